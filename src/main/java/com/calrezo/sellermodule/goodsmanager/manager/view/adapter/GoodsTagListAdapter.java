/*
 * Single-choice list of goods categories: selectedPosition marks the checked row, onUpdate sets
 * each check icon from it, and a row click moves it. notifyDataSetChanged redraws every row, so
 * only one shows as checked. Callers can also move the selection to the last row or to the row
 * whose tag name matches a goods item, and read the selected category back.
 */
package com.calrezo.sellermodule.goodsmanager.manager.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonAdapter;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsClassifyViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsViewModel;

import java.util.List;

public class GoodsTagListAdapter extends CommonAdapter<GoodsClassifyViewModel> {


    /**
     * Values a caller passes as fromType to say which screen built the adapter.
     */
    public static final int FROM_BATCH_GOODS_MANAGER = 1;

    public static final int FROM_GOODS_MANAGER = 2;
    private int fromType = -1;
    public GoodsTagListAdapter(Context context, int fromType) {
        super(context, R.layout.goods_classify_list_item2);
        this.fromType = fromType;
    }

    public GoodsTagListAdapter(Context context, List<GoodsClassifyViewModel> data, int fromType) {
        super(context, R.layout.goods_classify_list_item2, data);
        this.fromType = fromType;
    }


    /**
     * -1 means no row is selected, so no check icon is set.
     */
    public int selectedPosition = -1;

    private GoodsViewModel goodsViewModel = new GoodsViewModel();
    public void setSelectedPosition(int position){
        this.selectedPosition = position;
        this.notifyDataSetChanged();
    }


    /**
     * 添加完或者编辑完成后跳到当前分类 设置为最后一个
     */
    public void setSelectLastPosition(){
        // Selects the last row; on an empty list this becomes -1.
        this.selectedPosition = getCount() - 1;
        notifyDataSetChanged();
    }

    /**
     * 设置当前分类
     * @param goodsViewModel
     */
    public void setSelectCurrentClassifyPosition(GoodsViewModel goodsViewModel){
        // The first row whose tag name equals the item's is selected; with no match or a null
        // item, the earlier selection stays and the list is only redrawn.
        this.goodsViewModel = goodsViewModel;

        if(goodsViewModel!=null){
            int size = mData.size();
            for(int i=0; i<size; i++){
                if(TextUtils.equals(this.goodsViewModel.getTagName(),mData.get(i).getTagName())){
                    this.selectedPosition = i;
                    break;
                }
            }
        }

        notifyDataSetChanged();
    }

    public GoodsClassifyViewModel getSelectClassifyModel(){
        try{
            // If getItem throws for the stored position, the exception is caught and a placeholder
            // category with tag id "10000" is returned instead.
            return getItem(selectedPosition);
        }catch (Exception e){
            e.printStackTrace();
            GoodsClassifyViewModel temp = new GoodsClassifyViewModel();
            temp.setTagId("10000");
            return temp;
        }
    }

    @Override
    public void onUpdate(BaseAdapterHelper helper, final GoodsClassifyViewModel item, final int position) {

        helper.setText(R.id.classify_name,item.getTagName());
        ImageView checkView = helper.getView(R.id.check);
        // The check is selected only on the row whose position equals selectedPosition.
        checkView.setSelected(selectedPosition == position);

        helper.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at bind time, then redraws all rows so the
                    // earlier check clears.
                    selectedPosition = position;
                    notifyDataSetChanged();
                }
            });


    }
}
