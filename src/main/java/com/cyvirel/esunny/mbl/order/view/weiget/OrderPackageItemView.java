/*
 * Renders one goods row of a package list, followed by one row per gift of that goods. The
 * constructor inflates the goods layout as child 0. bindGoodsData strips any later children left
 * from a previous bind, adds fresh gift rows built as OrderPackagePresenterItemView, and fills the
 * goods fields. bindFreeabieData instead turns the view into a gifts-only block by removing every
 * child, the goods row included. Taps on the goods row go to the listener set through
 * setOnItemClickedListener.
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

public class OrderPackageItemView extends LinearLayout {
    private Context mContext;
    /**
     * Root of the inflated goods row; it carries the click listener and is hidden in gifts-only
     * mode.
     */
    private LinearLayout mLlRoot;
    private ImageView mIvIcon;
    private TextView mTvGoodsName;
    private TextView mTvGoodsPrice;
    private TextView mTvGoodsCount;
    private TextView mTvGoodsSpec;
    private OrderPackageListEventHandler mListener;
    private TextView mTvGoodsAmount;


    public OrderPackageItemView(Context context) {
        this(context, null);
    }

    public OrderPackageItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setOrientation(LinearLayout.VERTICAL);
        // Inflated with no parent and then added, so the goods row stays child 0 until
        // bindFreeabieData removes it.
        View view = View.inflate(context, R.layout.item_item_order_package_list, null);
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
        mTvGoodsAmount = (TextView)view.findViewById(R.id.tv_goods_amount);
    }

    public void bindGoodsData(final PackageListGoodsVM goodsVM) {
        if (mContext != null) {
            // The background is reset to white on every bind.
            mLlRoot.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        try {
            // keep only the goods row, drop previously added gift rows
            int count = getChildCount();
            // Walking down from the end keeps the indices valid during removal; with 3 children it
            // removes index 2, then 1, and stops before 0.
            for (int i = count - 1; i > 0; i--) {
                removeViewAt(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The amount is made visible only when gifts exist. Otherwise it is hidden.
        if (goodsVM.getGifts() != null && goodsVM.getGifts().size()>0) {
            mTvGoodsAmount.setVisibility(View.VISIBLE);
            List<PackageListGiftVM> freeabieVMs = goodsVM.getGifts();
            for (int i = 0; i < freeabieVMs.size(); i++) {
                OrderPackagePresenterItemView itemView  = new OrderPackagePresenterItemView(mContext);
                // false makes the gift row show mLine1 and hide mLine2.
                itemView.bindFreeabie(freeabieVMs.get(i),false);
                addView(itemView);
            }
        } else {
            mTvGoodsAmount.setVisibility(View.GONE);
        }
        // Empty fields skip their setter, so the view keeps whatever it showed before for that
        // field; only an empty count is cleared.
        if (!TextUtils.isEmpty(goodsVM.getGoodsIcon())) {
            if(mContext!=null){
                Glide.with(mContext).load(goodsVM.getGoodsIcon()).into(mIvIcon);
            }
        }
        if (!TextUtils.isEmpty(goodsVM.getGoodsName())) {
            mTvGoodsName.setText(goodsVM.getGoodsName());
        }
        if (!TextUtils.isEmpty(goodsVM.getGoodsPrice())) {
            mTvGoodsPrice.setText("¥" + goodsVM.getGoodsPrice());
        }
        if (!TextUtils.isEmpty(goodsVM.getGoodsCount())) {
            mTvGoodsCount.setText("x" + goodsVM.getGoodsCount());
        } else {
            mTvGoodsCount.setText("");
        }
       if (!TextUtils.isEmpty(goodsVM.getGoodsAmount())) {
            mTvGoodsAmount.setText("¥"+goodsVM.getGoodsAmount());
        }
        if (!TextUtils.isEmpty(goodsVM.getGoodsSpec())) {
            mTvGoodsSpec.setText(" " + goodsVM.getGoodsSpec());
        }
        // A new listener is set on each bind and captures this goodsVM; mListener is read at click
        // time, so it may be set after binding.
        mLlRoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onItemClick(goodsVM);
                }
            }
        });
    }

    public void bindFreeabieData(List<PackageListGiftVM> giftVMs) {
        mLlRoot.setVisibility(View.GONE);
        try {
            // This removes the goods row as well, so after the call the goods fields no longer
            // appear; only the gift-list view added below remains.
            removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
        OrderPackagePresenterItemView itemView  = new OrderPackagePresenterItemView(mContext);
        itemView.bindFreeabieData(giftVMs);
        addView(itemView);
    }

    /**
     * Stored for the goods row's click handler.
     */
    public void setOnItemClickedListener(OrderPackageListEventHandler listener) {
        mListener = listener;
    }


}
