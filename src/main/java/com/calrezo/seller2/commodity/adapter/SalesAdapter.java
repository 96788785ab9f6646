/*
 * Binds GoodsModel rows to the sale_item layout. Each row shows a logo, name, commission and
 * price, plus a commission or door marker chosen by goods type. Button clicks go to the owning
 * CommodityFragment as pin, unpin, shelf-removal and share requests. The model's recommend field
 * holds the pin state, with "1" meaning pinned and "0" not, and isTopEnable caps pinned rows at
 * four by counting over the current data list. When a pin or unpin request reports status 0, the
 * callback flips recommend, moves the model within the list from getDataList and calls
 * notifyDataSetChanged, so pinned rows stay grouped at the top.
 */
package com.calrezo.seller2.commodity.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.commodity.fragment.BaseCommodityFragment;
import com.calrezo.seller2.commodity.fragment.CommodityFragment;
import com.calrezo.seller2.commodity.model.GoodsModel;
import com.calrezo.seller2.common.adapter.DataAdapter;
import com.calrezo.seller2.common.adapter.DataViewHolder;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.common.image.ImageManager;

import java.util.List;

public class SalesAdapter extends DataAdapter<GoodsModel> {
    private int paddingWave;

    public SalesAdapter(Context context, BaseFragment fragment) {
        super(context, fragment);
        init(context);
    }

    public SalesAdapter(Context context, BaseFragment fragment, boolean circle) {
        super(context, fragment, circle);
        init(context);
    }

    private void init(Context context) {
        // getDimension returns pixels as a float, and the cast truncates, so 12.75 would become
        // 12.
        paddingWave = (int) (context.getResources().getDimension(R.dimen.title_bar_wave_height));
    }

    // Another item may be pinned only while fewer than four are pinned.
    private boolean isTopEnable() {
        // Rows with a null model or an empty recommend are skipped, and only the exact string "1"
        // counts. With three pinned rows the method returns true, and with four it returns false.
        int sum = 0;
        List<GoodsModel> list = getDataList();
        if (list!= null && list.size() > 0){
            for (GoodsModel model: list) {
                if (model!= null){
                    String result = model.getRecommend();
                    if (!TextUtils.isEmpty(result) && result.equals("1")){
                        sum++;
                    }
                }
            }
        }
        return sum < 4;
    }

    @Override
    public int[] getFindViewByIDs() {
        // Ids of the row views that renderData fetches through the holder, one for each view it
        // reads.
        return new int[]{R.id.logo, R.id.name, R.id.commission_layout, R.id.commission, R.id.price, R.id.door,
            R.id.to_home_tv, R.id.to_down_tv, R.id.to_top_tv, R.id.to_share_tv};
    }

    @Override
    public View getLayout(int position, DataViewHolder vh, ViewGroup viewGroup) {
        // Every position uses the same sale_item layout.
        return getResourceView(R.layout.sale_item);
    }

    @Override
    public void renderData(int position, DataViewHolder vh) {
        // A null item at this position leaves the row showing whatever it was last bound with.
        final GoodsModel model = getItemT(position);
        if (model != null) {
            String logo = model.getUrl();
            String name = model.getName();
            String commission = model.getDrawPrice();
            String price = model.getStorePrice();

            ImageView ivLogo = vh.getView(ImageView.class, R.id.logo);
            // The default drawable is decoded on every bind only to size the logo view, so network
            // images and the placeholder both get the placeholder bitmap's width and height.
            Bitmap map = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_loading_img_default);
            ivLogo.getLayoutParams().height = map.getHeight();
            ivLogo.getLayoutParams().width = map.getWidth();
            // A null or empty URL shows the placeholder resource instead of starting a network
            // load.
            if (!TextUtils.isEmpty(logo)) {
                ImageManager.displayNetworkImage(logo, ivLogo, CommodityFragment.NORMAL_IMAGE_OPTIONS);
            } else {
                ivLogo.setImageResource(R.drawable.ic_loading_img_default);
            }

            TextView txtName = vh.getView(TextView.class, R.id.name);
            // Setting an empty string when there is no name clears text left over from a recycled
            // row.
            if (!TextUtils.isEmpty(name)) {
                txtName.setText(name);
            } else {
                txtName.setText("");
            }

            TextView txtCommission = vh.getView(TextView.class, R.id.commission);
            // The value follows a space and a currency sign; a null commission appears as the text
            // null, because string concatenation converts it.
            txtCommission.setText(" \uffe5" + commission);

            TextView txtPrice = vh.getView(TextView.class, R.id.price);
            txtPrice.setText("价格:\uffe5" + price);

            LinearLayout commissionLayout = vh.getView(LinearLayout.class, R.id.commission_layout);
            TextView door = vh.getView(TextView.class, R.id.door);
            // Both markers are hidden first so a recycled row does not keep the previous item's
            // state. Goods type "0" then shows the commission layout, "1" shows the door label,
            // and any other or empty type leaves both hidden.
            if (commissionLayout.getVisibility() == View.VISIBLE) {
                commissionLayout.setVisibility(View.GONE);
            }
            if (door.getVisibility() == View.VISIBLE) {
                door.setVisibility(View.GONE);
            }
            String goodsType = model.getGoodsType();
            if (!TextUtils.isEmpty(goodsType)){
                if (goodsType.equals("0")){
                    if (commissionLayout.getVisibility() == View.GONE) {
                        commissionLayout.setVisibility(View.VISIBLE);
                    }
                    if (door.getVisibility() == View.VISIBLE) {
                        door.setVisibility(View.GONE);
                    }
                } else if (goodsType.equals("1")){
                    if (commissionLayout.getVisibility() == View.VISIBLE) {
                        commissionLayout.setVisibility(View.GONE);
                    }
                    if (door.getVisibility() == View.GONE) {
                        door.setVisibility(View.VISIBLE);
                    }
                }
            }

            TextView view = vh.getView(TextView.class, R.id.to_home_tv);
            final TextView topTv = vh.getView(TextView.class, R.id.to_top_tv);
            TextView downTv = vh.getView(TextView.class, R.id.to_down_tv);
            TextView shareTv = vh.getView(TextView.class, R.id.to_share_tv);
            // One listener serves several buttons and dispatches on the clicked view's id. Each
            // branch casts mFragment to CommodityFragment, so the adapter must be built with that
            // fragment type, and each branch does nothing when mFragment is null.
            View.OnClickListener opOnClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.to_home_tv:
                            if (mFragment != null){
                                CommodityFragment fragment = (CommodityFragment) mFragment;
                                // isToHome "0" maps to op type "1" and "1" maps to "2". Any other
                                // non-empty value sends an empty op type, and an empty isToHome
                                // sends no request at all.
                                String opType = "";
                                String isToHome = model.getIsToHome();
                                if (!TextUtils.isEmpty(isToHome)){
                                    if (isToHome.equals("0")){
                                        opType = "1";
                                    } else if (isToHome.equals("1")){
                                        opType = "2";
                                    }
                                }
                                if (!TextUtils.isEmpty(isToHome)){
                                    fragment.requestDoor(model.getGoodsId(), opType, new ItemCallback() {
                                        @Override
                                        public void itemCallback(int status) {
                                            if (status == 0){
                                                String isToHome = model.getIsToHome();
                                                if (!TextUtils.isEmpty(isToHome)){

                                                }
                                            }
                                        }
                                    });
                                }
                            }
                            break;
                        case R.id.to_down_tv:
                            if (mFragment != null){
                                CommodityFragment fragment = (CommodityFragment) mFragment;
                                // The model is handed to the fragment before the request, and the
                                // product id is turned into a string by concatenation.
                                fragment.setOpGoodsModel(model);
                                fragment.requestGoodsOp(model.getProductId()+"", BaseCommodityFragment.UNDERCARRIAGE_GOODS);
                            }
                            break;
                        case R.id.to_top_tv:
                            if (mFragment != null){
                                CommodityFragment fragment = (CommodityFragment) mFragment;
                                // recommend "0" asks to pin with op type "1", and "1" asks to
                                // unpin with "2"; any other non-empty value sends an empty op
                                // type.
                                String opType = "";
                                String isTopGoods = model.getRecommend();
                                if (!TextUtils.isEmpty(isTopGoods)){
                                    if (isTopGoods.equals("0")){
                                        // When four rows are already pinned, break leaves the
                                        // switch, so no request is sent and the row stays as it
                                        // is.
                                        if (isTopEnable()){
                                            opType = "1";
                                        } else {
                                            break;
                                        }
                                    } else if (isTopGoods.equals("1")){
                                        opType = "2";
                                    }
                                }
                                // An empty recommend sends no request.
                                if (!TextUtils.isEmpty(isTopGoods)){
                                    fragment.requestTop(model.getGoodsId(), opType, new ItemCallback() {
                                        @Override
                                        public void itemCallback(int status) {
                                            // Status 0 counts as success. recommend is read again
                                            // here, at callback time, so the branch follows the
                                            // model's current state rather than its state at the
                                            // click.
                                            if (status == 0){
                                                List<GoodsModel> list = getDataList();
                                                String recommend = model.getRecommend();
                                                if (!TextUtils.isEmpty(recommend)){
                                                    if (recommend.equals("0")){
                                                        topTv.setText("取消置顶");
                                                        model.setRecommend("1");
                                                        // The newly pinned model moves to index 0. If it is
                                                        // not in the list, its flag is still set to "1" but
                                                        // no row moves.
                                                        if (list != null && !list.isEmpty()){
                                                            int position = list.indexOf(model);
                                                            if (position != -1){
                                                                list.remove(position);
                                                                list.add(0,model);
                                                                notifyDataSetChanged();
                                                            }
                                                        }
                                                    } else if (recommend.equals("1")){
                                                        // Move the item down past the remaining pinned items
                                                        if (list != null && !list.isEmpty()){
                                                            int position = list.indexOf(model);
                                                            if (position != -1){
                                                                // The row is removed before add(i - 1, model), so it
                                                                // lands right before the first unpinned row. For
                                                                // example, [A1, B1, C0, D0] with A unpinned gives
                                                                // [B1, A, C0, D0]. If all later rows are pinned, the
                                                                // row moves to the end. A last row that is the
                                                                // unpinned row's position or has a null model or
                                                                // empty recommend ends the loop without a move.
                                                                if (position + 1 < list.size()){
                                                                    for (int i = position + 1; i < list.size(); i ++){
                                                                        GoodsModel goodsModel = list.get(i);
                                                                        if (goodsModel != null){
                                                                            String s = goodsModel.getRecommend();
                                                                            if (!TextUtils.isEmpty(s)){
                                                                                if (!s.equals("1")){
                                                                                    list.remove(position);
                                                                                    list.add(i - 1, model);
                                                                                    notifyDataSetChanged();
                                                                                    break;
                                                                                } else {
                                                                                    if (i == list.size() - 1){
                                                                                        list.remove(position);
                                                                                        list.add(model);
                                                                                        notifyDataSetChanged();
                                                                                        break;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        // Text, flag and icon are reset after the reorder
                                                        // whether or not the row moved, so the unpin takes
                                                        // effect even when the list is null or empty.
                                                        topTv.setText("置顶");
                                                        model.setRecommend("0");
                                                        // Resources come from the fragment's owner activity,
                                                        // which must still exist when the callback runs.
                                                        Drawable topDrawable = mFragment.getOwnerActivity().getResources().getDrawable(R.drawable.ic_order_top_rest);
                                                        if (topDrawable != null){
                                                            topTv.setCompoundDrawablesWithIntrinsicBounds(null, topDrawable, null, null);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    });
                                }
                            }
                            break;
                        case R.id.to_share_tv:
                            if (mFragment != null){
                                CommodityFragment fragment = (CommodityFragment) mFragment;
                                // Share sends only the goods id to the fragment.
                                fragment.requestShareInfo(model.getGoodsId());
                            }
                            break;
                    }
                }
            };
            // The listener is attached on every bind, which replaces the one that captured the
            // row's previous model, so clicks act on the current model.
            topTv.setOnClickListener(opOnClickListener);
            downTv.setOnClickListener(opOnClickListener);
            shareTv.setOnClickListener(opOnClickListener);
            model.getIsToHome();
            String recommend = model.getRecommend();
            // Button text and icon follow recommend: "0" shows the rest icon and "1" the pressed
            // icon, while other values leave whatever a recycled row had. This path calls
            // mFragment.getOwnerActivity() without a null check, so it needs a fragment that has
            // an activity.
            if (!TextUtils.isEmpty(recommend)){
                Drawable topButtonRes = null;
                if (recommend.equals("0")){
                    topTv.setText("置顶");
                    topButtonRes = mFragment.getOwnerActivity().getResources().getDrawable(R.drawable.ic_order_top_rest);
                } else if (recommend.equals("1")){
                    topTv.setText("取消置顶");
                    topButtonRes = mFragment.getOwnerActivity().getResources().getDrawable(R.drawable.ic_order_top_pressed);
                }
                if (topButtonRes != null){
                    topTv.setCompoundDrawablesWithIntrinsicBounds(null, topButtonRes, null, null);
                }
            }
        }
    }
}
