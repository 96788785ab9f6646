/*
 * Bottom dialog that shows a list of category strings in a looping picker. setData must run before
 * the dialog is first shown, because onCreate passes data and the initial index to the picker. On
 * confirm, the picked index and its string go to the listener and the dialog closes. Cancel only
 * closes it.
 */
package com.calrezo.cloudshopmodule.pickgoods.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cyvirel.baseframework.common.widget.LoopPickView;
import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.common.dialog.BottomDialog;

import java.util.List;

/**
 * 商品分类弹窗
 */
public class GoodsClassifyDialog extends BottomDialog implements View.OnClickListener {

    private TextView tvClassifyCancel , tvClassifyConfirm ;
    private LoopPickView lpvGoodsClassify;
    private ConfirmListener listener ;
    /**
     * Stored as given by setData, so confirm reads the caller's list.
     */
    private List<String> data ;

    public GoodsClassifyDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_goods_classify;
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViews();
        addEvents();
        lpvGoodsClassify.setDataList(data);
        // position is the index of the initial value found by setData, or -1 when there was no
        // match or no data.
        lpvGoodsClassify.setInitPosition(position);
    }

    private void findViews() {
        tvClassifyCancel = (TextView) findViewById(R.id.tv_classify_cancel);
        tvClassifyConfirm = (TextView) findViewById(R.id.tv_classify_confirm);
        lpvGoodsClassify = (LoopPickView)findViewById(R.id.lpv_goods_classify);
    }

    private void addEvents() {
        tvClassifyCancel.setOnClickListener(this);
        tvClassifyConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v == tvClassifyCancel){
            dismiss();
        }else if(v == tvClassifyConfirm){
            // With no listener or no data, confirm still closes the dialog but reports nothing.
            if(listener != null && data != null){
                int position = lpvGoodsClassify.getSelectedItem();
                listener.confirm(position , data.get(position));
            }
            dismiss();
        }
    }

    public interface ConfirmListener{
        void confirm(int index , String content);
    }

    /**
     * Index in data of the initial value; it stays -1 when no entry matches.
     */
    private int position = -1;

    /**
     * A null list leaves the earlier data and position as they were. With duplicate entries the
     * first match wins, so for ["A","B","A"] and init "A" the position is 0.
     */
    public void setData(List<String> data , String init) {
        if(data != null) {
            this.data = data;
            int size = data.size();
            for (int i = 0 ; i < size ; i++){
                if(init != null && init.equals(data.get(i))){
                    position = i;
                    break;
                }
            }
        }
    }

}
