/*
 * Lays goods out two per row in a RecyclerView, so adapter position p is a row that shows goods 2p
 * on the left and 2p + 1 on the right. Row count, view type and footer position all use the same
 * ceiling of half the list size. The footer row comes after the goods rows. Binding fills each
 * half through updateView, which chooses the shelve icon from the goods state and loads the photo
 * only when its URL differs from the one already requested. Item clicks open the details screen,
 * and a flag shared by every listener blocks repeat clicks for one second.
 */
package com.calrezo.seller2.commodity.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.application.Platform;
import com.calrezo.seller2.commodity.fragment.GoodsDetailsFragment;
import com.calrezo.seller2.commodity.model.GoodsModel;
import com.calrezo.seller2.common.base.ContentActivity;
import com.calrezo.seller2.common.image.ImageManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 为你推荐Adapter
 */
public class RecommendGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared by every instance: corners are rounded with radius 20, and RGB_565 stores 2 bytes per
     * pixel instead of 4 for ARGB_8888.
     */
    public static final DisplayImageOptions NORMAL_IMAGE_OPTIONS = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.ic_loading_img_default)
            .showImageForEmptyUri(R.drawable.ic_loading_img_default)
            .showImageOnFail(R.drawable.ic_loading_img_default)
            .cacheOnDisk(true)
            .cacheInMemory(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .displayer(new RoundedBitmapDisplayer(20))
            .build();

    /**
     * getItemViewType returns only TYPE_ITEM or TYPE_FOOTER, and onCreateViewHolder inflates a
     * layout only for those two.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_ITEM = 2;
    private static final int TYPE_EMPTY = 3;
    private final int dpItemPadding;
    /**
     * Image height for each half of a row, equal to half the screen width minus 12dp, so photos
     * come out close to square. On a 1080-pixel screen where 12dp is 36 px, this gives 540 - 36 =
     * 504.
     */
    private final int eachW;
    private Context mContext;
    private List<GoodsModel> mDataList;
    private View.OnClickListener onImageViewClickListener;
    private View mHeaderView;
    private View mFooterView;
    private View mEmptyView;
    /**
     * Extra top padding given only to the first row, on top of the normal item padding.
     */
    private final int wavePaddingTip;
    /**
     * Debounce flag shared by all click listeners this adapter creates. It is set on a click and
     * cleared 1000 ms later through the handler.
     */
    private boolean isClicked;
    private Handler handler;

    public List<GoodsModel> getList() {
        return mDataList;
    }

    /**
     * Stores the caller's list itself and sends no change notification. Later append calls add
     * into this same list.
     */
    public void setList(List<GoodsModel> list) {
        this.mDataList = list;
    }

    public View getmFooterView() {
        return mFooterView;
    }

    public RecommendGoodsAdapter(Context context) {
        mContext = context;
        mDataList = new ArrayList<>();
        eachW = (Platform.getScreenWidth(context)) / 2 - Platform.dip2px(context, 12);
        wavePaddingTip = (int) context.getResources().getDimension(R.dimen.title_bar_wave_height);
        dpItemPadding = Platform.dip2px(context, 9);
        handler = new Handler();
    }


    public void registerShelveImageViewListener(View.OnClickListener onImageViewClickListener) {
        this.onImageViewClickListener = onImageViewClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than item or footer.
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_recommend_goods_list, parent, false);
            // Both halves get the fixed height eachW once, at inflation, so recycled holders keep
            // it.
            view.findViewById(R.id.layout_left).findViewById(R.id.iv_img).getLayoutParams().height = eachW;
            view.findViewById(R.id.layout_right).findViewById(R.id.iv_img).getLayoutParams().height = eachW;
            holder = new MyViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.swipe_refresh_footer, parent, false);
            holder = new VHFooter(view);
        }


        return holder;
    }

    @Override
    public int getItemCount() {

        // Example: with 5 goods and a footer set, this returns 5 / 2 + 1 = 3 rows plus 1 footer =
        // 4. With no goods, no empty view and no footer, it returns 0.
        int size = mDataList.size();

        // 如果数据是空的, 直接返回一个EmptyView
        if (size == 0 && mEmptyView != null) {
            return 1;
        }


        return (size % 2 > 0 ? size / 2 + 1 : size / 2) + getFooterViewSize();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder mHolder, final int position) {
        if (mHolder instanceof MyViewHolder) {
            MyViewHolder mMyViewHolder = ((MyViewHolder) mHolder);
            GoodsModel modelRight, modelLeft;
            // Row p holds goods 2p and 2p + 1. For example, row 2 shows indices 4 and 5.
            int iRight = position * 2 + 1;
            int iLeft = position * 2;

            // Only the first row gets the extra wave-height top padding. Every other row resets to
            // the normal padding, because recycled holders keep whatever padding they were given
            // last.
            if (position == 0) {
                mMyViewHolder.parentView.setPadding(dpItemPadding, wavePaddingTip + dpItemPadding,
                        dpItemPadding, 0);
            } else {
                mMyViewHolder.parentView.setPadding(dpItemPadding, dpItemPadding,
                        dpItemPadding, 0);
            }
            // On the last row of an odd-sized list, the right half becomes INVISIBLE instead of
            // GONE, so the left half keeps its width. updateView makes it visible again when a
            // recycled holder later binds a full row.
            if (iRight < mDataList.size()) {
                modelRight = mDataList.get(iRight);
                mMyViewHolder.layoutRight.setOnClickListener(onClickListener(modelRight, position));

                updateView(mMyViewHolder.layoutRight, modelRight, iRight);
            } else {
                mMyViewHolder.layoutRight.setVisibility(View.INVISIBLE);
            }
            // Always true for an item row, because item rows exist only while 2p is below the list
            // size.
            if (iLeft < mDataList.size()) {
                modelLeft = mDataList.get(iLeft);
                mMyViewHolder.layoutLeft.setOnClickListener(onClickListener(modelLeft, position));

                updateView(mMyViewHolder.layoutLeft, modelLeft, iLeft);
            }
        } else if (mHolder instanceof VHFooter) {
        }

    }

    /**
     * The listener captures both the goods and the row number. The isClicked check drops any click
     * that arrives within a second of the last accepted one.
     */
    private View.OnClickListener onClickListener(final GoodsModel goodsModel, final int position) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goodsModel != null && !isClicked) {
                    isClicked = true;
                    Intent intent = new Intent(mContext, ContentActivity.class);
                    intent.putExtra("goods", goodsModel);
                    // The row number, which the list screen maps back to goods 2p and 2p + 1.
                    intent.putExtra("goods_index_in_list", position);
                    intent.putExtra("key.class", GoodsDetailsFragment.class.getName());
                    mContext.startActivity(intent);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isClicked = false;
                        }
                    }, 1000);
                }
            }
        };
    }

    @Override
    public int getItemViewType(int position) {
        // (size + 1) / 2 is the number of goods rows. With 5 goods this is 3, so positions 0 to 2
        // are items and position 3 is the footer.
        int num = mDataList.size() > 0 ? (mDataList.size() + 1) / 2 : 0;
        return position < num ? TYPE_ITEM : TYPE_FOOTER; //positon 少于总数，那么它是在正常中。否则就是底部布局类型。
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }


    /**
     * @Description:add lists
     */
    public void append(List<GoodsModel> list) {
        // A null list makes addAll throw a NullPointerException. On success, the whole list is
        // redrawn, because the row split can change.
        mDataList.addAll(list);
        notifyDataSetChanged();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        View layoutLeft;
        View layoutRight, parentView;

        public MyViewHolder(View view) {
            super(view);
            layoutLeft = view.findViewById(R.id.layout_left);
            layoutRight = view.findViewById(R.id.layout_right);
            parentView = view;
        }
    }

    /**
     * Counted in getItem and in the footer position used by addFooter and removeFooter.
     */
    private int getHeadViewSize() {
        return mHeaderView == null ? 0 : 1;
    }

    private int getFooterViewSize() {
        return mFooterView == null ? 0 : 1;
    }

    private GoodsModel getItem(int position) {
        // Shifts the index back by one when a header view is set.
        return mDataList.get(position - getHeadViewSize());
    }

    public void addHeader(View header) {
        mHeaderView = header;
        notifyDataSetChanged();
    }

    public void removeHeader(View header) {
        // The removal is announced before the header is cleared.
        notifyItemRemoved(0);
        mHeaderView = null;
    }

    public void addFooter(View footer) {
        mFooterView = footer;
        // The footer sits right after the last goods row. With 5 goods and no header, it is
        // inserted at position 3.
        notifyItemInserted(getHeadViewSize() + (mDataList.size() + 1) / 2);
    }

    public void removeFooter() {
        // Uses the same position formula as addFooter, so this must run while the list size
        // matches what the footer was inserted with.
        notifyItemRemoved(getHeadViewSize() + (mDataList.size() + 1) / 2);
        mFooterView = null;
    }

    //每个子View的相关数据，这里根据自己的查看自己根据需求而用
    private void updateView(View view, GoodsModel goodsModel, final int position) {
        // Undoes the INVISIBLE set on the right half of an odd last row when this holder is
        // reused.
        view.setVisibility(View.VISIBLE);
        ImageView iv_img = (ImageView) view.findViewById(R.id.iv_img);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        TextView tv_commission_content = (TextView) view.findViewById(R.id.tv_commission_content);
        TextView tv_price = (TextView) view.findViewById(R.id.tv_price);
        ImageView iv_goods_item_shelve = (ImageView) view.findViewById(R.id.iv_goods_item_shelve);
        tv_name.setText("" + goodsModel.getName());
        String imgUrl = goodsModel.getUrl();
        tv_commission_content.setText(String.format(mContext.getString(R.string.commission_money), goodsModel.getDrawPrice()));
        tv_price.setText(String.format(mContext.getString(R.string.goods_price), goodsModel.getStorePrice()));

        // One listener is shared by every shelve icon, and the tag set below tells it which goods
        // was tapped.
        iv_goods_item_shelve.setOnClickListener(onImageViewClickListener);
        int displayShelveTxtInfoResID = R.drawable.ic_add_red_goods;
        // State 0 shows the grey down icon, and states 3 and 4 show the animated progress
        // drawable. States 1, 2, 5 and any other value keep the red add icon.
        switch (goodsModel.getGoodsState()) {
            case 0:
                displayShelveTxtInfoResID = R.drawable.ic_down_grey_goods;
                break;
            case 1:
                displayShelveTxtInfoResID = R.drawable.ic_add_red_goods;
                break;
            case 2:
                displayShelveTxtInfoResID = R.drawable.ic_add_red_goods;
                break;
            case 3:
                displayShelveTxtInfoResID = R.drawable.animation_circle_shelves_process;
                break;
            case 4:
                displayShelveTxtInfoResID = R.drawable.animation_circle_shelves_process;
                break;
            case 5:
                displayShelveTxtInfoResID = R.drawable.ic_add_red_goods;
                break;
        }
        iv_goods_item_shelve.setTag(goodsModel);
        iv_goods_item_shelve.setImageResource(displayShelveTxtInfoResID);

        // The tag holds the URL already requested for this ImageView. Rebinding the same goods
        // skips a second network load. With a null URL, no load happens and the image view shows
        // the default image.
        if (imgUrl != null && !imgUrl.equals(iv_img.getTag())) {
            ImageManager.displayNetworkImage(imgUrl, iv_img, NORMAL_IMAGE_OPTIONS, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    super.onLoadingComplete(imageUri, view, loadedImage);
                    // Fades the loaded bitmap in over 100 ms.
                    FadeInBitmapDisplayer.animate(view, 100);
                }
            });
            iv_img.setTag(imgUrl);
        } else if (imgUrl == null) {
            iv_img.setImageResource(R.drawable.ic_loading_img_default);
            iv_img.setTag(null);
        }
    }

    class VHFooter extends RecyclerView.ViewHolder {
        View id_footer_rl;

        public VHFooter(View itemView) {
            super(itemView);
            id_footer_rl = itemView.findViewById(R.id.id_footer_rl);
        }
    }

}
