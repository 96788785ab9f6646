/*
 * Renders gift rows for a package list in two modes. bindFreeabie fills this view's own inflated
 * row for one gift and picks which divider line shows from isList. bindFreeabieData instead
 * removes that row and adds one child OrderPackagePresenterItemView per gift, each bound in list
 * mode. A tap on a filled row reaches the listener as a PackageListGoodsVM built from the gift, so
 * the same handler serves goods and gifts.
 */
package com.cyvirel.esunny.mbl.order.view.weiget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.order.entity.PackageListGiftVM;
import com.cyvirel.esunny.mbl.order.entity.PackageListGoodsVM;
import com.cyvirel.esunny.mbl.order.interfaces.OrderPackageListEventHandler;

import java.util.List;

public class OrderPackagePresenterItemView extends LinearLayout {
    private Context mContext;
    private LinearLayout mLlRoot;
    private ImageView mIvIcon;
    private TextView mTvFreeabieFlag;
    private TextView mTvGoodsName;
    private TextView mTvGoodsPrice;
    private TextView mTvGoodsCount;
    private TextView mTvGoodsSpec;
    private TextView mTvGoodsAmount;
    /**
     * Divider lines: mLine1 shows for a gift placed under its goods row, mLine2 for a gift inside
     * a list.
     */
    private View mLine1;
    private View mLine2;
    private OrderPackageListEventHandler mListener;

    public OrderPackagePresenterItemView(Context context) {
        this(context, null);
    }

    public OrderPackagePresenterItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Keeps the context for Glide and for building child rows.
        mContext = context;
        setOrientation(LinearLayout.VERTICAL);
        View view = View.inflate(context, R.layout.item_item_order_presenter_package_list, null);
        initView(view);
        addView(view);
    }

    private void initView(View view) {
        mLlRoot = (LinearLayout) view.findViewById(R.id.ll_item_item_order_package_list);
        mIvIcon = (ImageView) view.findViewById(R.id.iv_goods_icon);
        mTvGoodsName = (TextView) view.findViewById(R.id.tv_goods_name);
        mTvGoodsPrice = (TextView) view.findViewById(R.id.tv_goods_price);
        mTvGoodsCount = (TextView) view.findViewById(R.id.tv_goods_count);
        mTvGoodsSpec = (TextView) view.findViewById(R.id.tv_goods_spec);
        mTvFreeabieFlag = (TextView) view.findViewById(R.id.tv_goods_freebie_flag);
        mTvGoodsAmount = (TextView)view.findViewById(R.id.tv_goods_amount);
        mLine1 = view.findViewById(R.id.view_line_package_list_1);
        mLine2 = view.findViewById(R.id.view_line_package_list_2);
    }

    public void bindFreeabieData(List<PackageListGiftVM> items) {
        // This view's own row is hidden and then removed, so only the per-gift children remain; an
        // empty list leaves no children at all.
        mLlRoot.setVisibility(GONE);
        try {
            removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (int i = 0; i < items.size(); i++) {
            PackageListGiftVM packageListGiftVM = items.get(i);
            // Each child inflates its own row and, bound in list mode, shows mLine2 instead of
            // mLine1.
            OrderPackagePresenterItemView itemView  = new OrderPackagePresenterItemView(mContext);
            itemView.bindFreeabie(packageListGiftVM,true);
            addView(itemView);
        }
    }

    public void bindFreeabie(PackageListGiftVM giftVM,boolean isList) {
        if(isList){
            mLine1.setVisibility(GONE);
            mLine2.setVisibility(VISIBLE);
        }else{
            mLine1.setVisibility(VISIBLE);
            mLine2.setVisibility(GONE);
        }
        // The freebie flag is always shown. An empty amount leaves the amount's visibility and
        // text as they were, and the other empty fields likewise keep their previous values.
        mTvFreeabieFlag.setVisibility(VISIBLE);
        if (!TextUtils.isEmpty(giftVM.getGoodsAmount())) {
            mTvGoodsAmount.setVisibility(VISIBLE);
            mTvGoodsAmount.setText("¥" + giftVM.getGoodsAmount());
        }
        if (!TextUtils.isEmpty(giftVM.getGoodsIcon())) {
            if(mContext!=null){
                Glide.with(mContext).load(giftVM.getGoodsIcon()).into(mIvIcon);
            }
        }
        if (!TextUtils.isEmpty(giftVM.getGoodsName())) {
            mTvGoodsName.setText(giftVM.getGoodsName());
        }
        if (!TextUtils.isEmpty(giftVM.getGoodsPrice())) {
            mTvGoodsPrice.setText("¥" + giftVM.getGoodsPrice());
        }
        if (!TextUtils.isEmpty(giftVM.getGoodsCount())) {
            // Unlike the goods row, an empty count is not cleared here.
            mTvGoodsCount.setText("x" + giftVM.getGoodsCount());
        }
        if (!TextUtils.isEmpty(giftVM.getGoodsSpec())) {
            mTvGoodsSpec.setText(" " + giftVM.getGoodsSpec());
        }

        // Wrapping the gift in a PackageListGoodsVM lets the same OrderPackageListEventHandler
        // serve gift taps; the wrapper is made once per bind.
        final PackageListGoodsVM packageListGoodsVM = new PackageListGoodsVM(giftVM);
        mLlRoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onItemClick(packageListGoodsVM);
                }
            }
        });
    }

    /**
     * Read when the row is tapped, so it may be set before or after binding.
     */
    public void setOnItemClickedListener(OrderPackageListEventHandler listener) {
        mListener = listener;
    }
}
