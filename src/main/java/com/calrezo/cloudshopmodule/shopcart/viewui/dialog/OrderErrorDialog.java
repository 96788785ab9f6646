/*
 * Bottom dialog that shows a title and a list of goods status entries, both passed in through the
 * constructor. onCreate finds the views, builds a DialogAdapter over the list and sets the title,
 * so both values must be supplied before the dialog is shown. Both the return-edit button and the
 * close icon dismiss the dialog, and only the button also calls the optional ClickListener.
 */
package com.calrezo.cloudshopmodule.shopcart.viewui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.common.dialog.BottomDialog;
import com.calrezo.cloudshopmodule.shopcart.adapter.DialogAdapter;
import com.calrezo.cloudshopmodule.shopcart.model.entity.SettleEntity;

import java.util.List;

public class OrderErrorDialog extends BottomDialog implements View.OnClickListener {

    private String titleContent;
    private List<SettleEntity.GoodsStatusListEntity> checkedItems;
    private RecyclerView recyclerView;
    private DialogAdapter adapter;
    private TextView title;
    private TextView btn;
    private ImageView close;
    private ClickListener clickListener;


    /**
     * The title and list are only stored here; they are read when onCreate runs findViews.
     */
    public OrderErrorDialog(Context context, String titleContent, List<SettleEntity.GoodsStatusListEntity> checkedItems) {
        super(context);
        this.titleContent = titleContent;
        this.checkedItems = checkedItems;
    }

    /**
     * Optional; while null, the return-edit button only dismisses the dialog.
     */
    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_shopcart_no_repertory;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViews();
        addEvents();
    }

    private void findViews(){
        recyclerView = ((RecyclerView) findViewById(R.id.dialog_recyclerview));
        title = ((TextView) findViewById(R.id.dialog_title));
        // The view is cast to Button but kept in a TextView field, which works because Button
        // extends TextView; onClick identifies it by reference.
        btn = ((Button) findViewById(R.id.dialog_return_edit));
        close = ((ImageView) findViewById(R.id.dialog_close));

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);


        adapter = new DialogAdapter(checkedItems);
        recyclerView.setAdapter(adapter);

        title.setText(titleContent);
    }

    private void addEvents(){
        btn.setOnClickListener(this);
        close.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        // dismiss runs for either control, and the listener is called afterwards only for the
        // button and only if one was set.
        dismiss();
        if (v == btn && clickListener != null){
            clickListener.onClick();
        }
    }

    public interface ClickListener{
        void onClick();
    }

}
