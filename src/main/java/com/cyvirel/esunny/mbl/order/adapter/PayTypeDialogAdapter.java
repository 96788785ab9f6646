/*
 * Lists payment-type choices as single-choice text rows and highlights the chosen one. The
 * selected index lives in the adapter. A tap stores that index, reports it through the callback,
 * then redraws all rows so that only the tapped row takes the highlight color.
 */
package com.cyvirel.esunny.mbl.order.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.order.interfaces.IPayTypeInterface;
import com.cyvirel.esunny.mbl.ui.entity.UISingleChoiceEntity;

import java.util.ArrayList;

public class PayTypeDialogAdapter extends RecyclerView.Adapter<PayTypeDialogAdapter.MyHolder> {

    private Context context;
    private ArrayList<UISingleChoiceEntity> list;
    private IPayTypeInterface callBack;
    /**
     * Index of the highlighted row. The constructor's position sets its starting value, and a
     * value that matches no row, such as -1, highlights nothing.
     */
    private int indexPosition=-1;

    public PayTypeDialogAdapter(Context context,ArrayList<UISingleChoiceEntity> list,int position,IPayTypeInterface callback) {
        this.context = context;
        this.list = list;
        this.callBack = callback;
        this.indexPosition=position;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.pay_type_item,parent,false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        holder.mPayTypeName.setText(list.get(position).showTxt);
        holder.mPayTypeName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is updated before notifying, and notifyDataSetChanged redraws
                // every row so the previously selected one loses its highlight.
                indexPosition = position;
                callBack.payTypeItemCallBack(position);
                notifyDataSetChanged();
            }
        });

        // The color is set on every bind, in both branches, because a recycled row would otherwise
        // keep the color from its earlier position.
        if(indexPosition == position){
            holder.mPayTypeName.setTextColor(Color.parseColor("#FDA737"));
        }else{
            holder.mPayTypeName.setTextColor(Color.parseColor("#B2B2B2"));
        }

    }


    @Override
    public int getItemCount() {
        return list!=null?list.size():0;
    }

    /**
     * Swaps the choices without touching the selected index, so the same position stays
     * highlighted in the new list.
     */
    public void setData(ArrayList<UISingleChoiceEntity> list){
        this.list = list;
        notifyDataSetChanged();
    }

    class MyHolder extends RecyclerView.ViewHolder{
        private TextView mPayTypeName;

        public MyHolder(View itemView) {
            super(itemView);
            mPayTypeName = (TextView) itemView.findViewById(R.id.payType_name);
        }
    }
}
