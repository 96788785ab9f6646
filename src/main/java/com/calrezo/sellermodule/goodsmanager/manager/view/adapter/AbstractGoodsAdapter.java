/*
 * Base for the goods list adapters: it binds GoodsViewModel items into the item_goods_manager row
 * and leaves onUpdate to subclasses. It also gives a batch-selection mode, where onBatchItemShow
 * swaps the recommend and more controls for a category label and a check icon. Clicking the whole
 * row flips the item's select flag, updates the icon and reports the new state through
 * OnCheckedListener.
 */
package com.calrezo.sellermodule.goodsmanager.manager.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsViewModel;

import java.util.List;

public abstract class AbstractGoodsAdapter extends CommonRecyclerAdapter<GoodsViewModel> {

    public AbstractGoodsAdapter(Context context) {
        super(context, R.layout.item_goods_manager);
    }

    public AbstractGoodsAdapter(Context context, List<GoodsViewModel> data) {
        super(context, R.layout.item_goods_manager, data);
    }

    /**
     * Applied to a row for batch mode; the selection is stored on the item itself, so it survives
     * scrolling and rebinding of the row.
     */
    public void onBatchItemShow(final BaseAdapterHelper helper, final GoodsViewModel item, final int position, final OnCheckedListener onCheckedListener) {

        helper.setText(R.id.category_tv, "分类：" + item.getTagName());
        helper.setVisible(R.id.category_tv, true);
        helper.setVisible(R.id.op, true);
        helper.setVisible(R.id.tv_recommend, false);
        helper.setVisible(R.id.tv_more, false);
        TextView tv_ms_price = (TextView) helper.getView(R.id.tv_ms_price);
        // Clears any drawables attached around the spike price text so they don't crowd the batch
        // row.
        tv_ms_price.setCompoundDrawables(null, null, null, null);

        //选中
        if (item.isSelect()) {
            helper.setImageResource(R.id.op, R.drawable.common_icon_choice_s);
        } else {
            helper.setImageResource(R.id.op, R.drawable.common_icon_choice_n);
        }

        // 批量操作点击整个条目切换选中状态
        helper.setOnClickListener(R.id.layout_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView checkView = (ImageView) helper.getView(R.id.op);
                // The icon and the flag change together so the row stays in step with the model
                // without a full refresh.
                if (item.isSelect()) {
                    checkView.setImageResource(R.drawable.common_icon_choice_n);
                    item.setSelect(false);
                } else {
                    checkView.setImageResource(R.drawable.common_icon_choice_s);
                    item.setSelect(true);
                }
                // The listener is optional and gets the position captured at bind time along with
                // the new checked state.
                if (onCheckedListener != null) {
                    onCheckedListener.onChecked(position, item, item.isSelect());
                }
            }
        });


    }

    /**
     * Callback for batch selection changes, fired after the item's flag has been updated.
     */
    public interface OnCheckedListener {
        void onChecked(int position, GoodsViewModel model, boolean isChecked);
    }


}
