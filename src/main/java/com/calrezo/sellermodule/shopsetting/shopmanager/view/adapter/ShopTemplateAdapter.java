/*
 * Shows shop templates in a RecyclerView as one header row, one row per template, then one footer
 * row. setData stores the template list and the code of the template in use, then refreshes.
 * getItemViewType maps each position to a row type, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills only the template rows. The row whose code equals the stored
 * code is marked as in use. A tap on any template row hands that template and the stored code to
 * the listener set through setiShopTemplateClick.
 */
package com.calrezo.sellermodule.shopsetting.shopmanager.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.shopsetting.shopmanager.model.entity.ShopTemplateListEntity;
import com.calrezo.sellermodule.shopsetting.shopmanager.view.viewobj.ShopTemplateObject;

import java.util.List;

public class ShopTemplateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int ITEM_TYPE_HEADER = 0;
    public static final int ITEM_TYPE_CONTENT = 1;
    public static final int ITEM_TYPE_BOTTOM = 2;
    private List<ShopTemplateObject> list;
    /**
     * Header and footer counts are both fixed at 1, so getItemCount is the list size plus 2 and
     * template i sits at position i + 1.
     */
    private int mHeaderCount = 1;//头部View个数
    private int mBottomCount = 1;//底部View个数
    private Context context;
    /**
     * Code of the template in use; it is compared with each row's code when binding and passed
     * along with every click.
     */
    private String code;
    private IShopTemplateClick iShopTemplateClick;

    public ShopTemplateAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces both the list and the in-use code from the entity, then redraws every row; the
     * entity must not be null.
     */
    public void setData(ShopTemplateListEntity entity) {
        list = entity.getList();
        code = entity.getCode();
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The template-row branch tests viewType against mHeaderCount; with mHeaderCount at 1 this
        // equals ITEM_TYPE_CONTENT, so each of the three types from getItemViewType reaches a
        // layout.
        if (viewType == ITEM_TYPE_HEADER) {
            //可根据viewType差异化生成不同的ViewHolder
            return new HeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.shop_template_header_layout, parent, false));
        } else if (viewType == mHeaderCount) {
            //可根据viewType差异化生成不同的ViewHolder
            return new ShopTemplateViewHolder(LayoutInflater.from(context).inflate(R.layout.shop_template_layout, parent, false));
        } else if (viewType == ITEM_TYPE_BOTTOM) {
            //可根据viewType差异化生成不同的VieHolder
            return new BottomViewHolder(LayoutInflater.from(context).inflate(R.layout.shop_template_footer_layout, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer rows use static layouts, so only template rows need data bound.
        if (holder instanceof HeaderViewHolder) {

        } else if (holder instanceof ShopTemplateViewHolder) {
            onShopTemplateBindViewHolder((ShopTemplateViewHolder) holder, position);
        } else if (holder instanceof BottomViewHolder) {

        }

    }

    public void onShopTemplateBindViewHolder(ShopTemplateViewHolder holder, int position) {
        // Subtracting the header rows turns the adapter position into a list index, e.g. position
        // 1 reads list item 0.
        final ShopTemplateObject object = list.get(position - mHeaderCount);
        // Glide loads the template's logo into the row image, center-cropped and with a
        // cross-fade.
        Glide.with(context).load(object.getLogoUrl()).centerCrop().crossFade().into(holder.iv_template_image);

        // TextUtils.equals treats two nulls as equal, so a template with no code matches when the
        // stored code is also null. The in-use row shows the marker icon and a fixed highlighted
        // label in place of the template name.
        if (TextUtils.equals(code, object.getCode())) {
            holder.iv_currentTempCode.setVisibility(View.VISIBLE);
            holder.tv_name.setText("正在使用");
            holder.tv_name.setTextColor(Color.parseColor("#066B89"));
        } else {
            // Both branches set visibility, text and color, because a recycled holder keeps the
            // values from the row it last showed.
            holder.iv_currentTempCode.setVisibility(View.GONE);
            holder.tv_name.setText(object.getName());
            holder.tv_name.setTextColor(Color.parseColor("#333333"));
        }

        // The listener field is read at tap time, so a listener set after binding still gets
        // clicks, and taps do nothing while none is set; the row's own template is captured in the
        // final local.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iShopTemplateClick != null) {
                    iShopTemplateClick.onClick(object, code);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // With a null or empty list this is 2, the header and footer only.
        return mHeaderCount + getContentItemCount() + mBottomCount;
    }

    // 获取数据的数量
    public int getContentItemCount() {
        // Before setData runs, list is null and this counts 0 templates.
        return list == null ? 0 : list.size();
    }


    public boolean isHeaderView(int position) {
        return mHeaderCount != 0 && position < mHeaderCount;
    }

    public boolean isBottomView(int position) {
        // Every position from the header count plus the list size onward counts as footer; with 3
        // templates that is position 4.
        return mBottomCount != 0 && position >= (mHeaderCount + getContentItemCount());
    }

    @Override
    public int getItemViewType(int position) {
        int dataItemCount = getContentItemCount();
        // Uses the same tests as isHeaderView and isBottomView: with n templates, position 0 is
        // the header, 1 to n are templates and n + 1 is the footer.
        if (mHeaderCount != 0 && position < mHeaderCount) {
            //头部View
            return ITEM_TYPE_HEADER;
        } else if (mBottomCount != 0 && position >= (mHeaderCount + dataItemCount)) {
            //底部View
            return ITEM_TYPE_BOTTOM;
        } else {
            //内容View
            return ITEM_TYPE_CONTENT;
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }


    }

    public class ShopTemplateViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_template_image;
        TextView tv_name;
        ImageView iv_currentTempCode;
        RelativeLayout layout;

        /**
         * Looks up the four child views once per holder, so binding does not repeat findViewById.
         */
        public ShopTemplateViewHolder(View itemView) {
            super(itemView);
            iv_template_image = (ImageView) itemView.findViewById(R.id.iv_template_image);
            iv_currentTempCode = (ImageView) itemView.findViewById(R.id.iv_currentTempCode);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            layout = (RelativeLayout) itemView.findViewById(R.id.layout);
        }
    }

    public static class BottomViewHolder extends RecyclerView.ViewHolder {

        public BottomViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Can be replaced at any time or cleared with null, which turns row taps into no-ops.
     */
    public void setiShopTemplateClick(IShopTemplateClick iShopTemplateClick) {
        this.iShopTemplateClick = iShopTemplateClick;
    }

    /**
     * Receives the tapped template and the adapter's in-use code at the moment of the tap.
     */
    public interface IShopTemplateClick {
        void onClick(ShopTemplateObject object, String code);
    }

}
