/*
 * Lists classification tags as tappable text and colours the tapped tag. A tap passes the tag's
 * name, id and count to the IClassificationItemClick, marks that item selected and rebinds every
 * row. Each bind paints the colour from the item's select flag and then clears the flag, so the
 * highlight appears only on the rebind that the tap triggers.
 */
package com.calrezo.sellermodule.shopsetting.ad.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.shopsetting.ad.model.viewmodel.ClassificationVM;
import com.calrezo.sellermodule.shopsetting.ad.view.interfaces.IClassificationItemClick;

import java.util.List;

public class ClassificationAdapter extends RecyclerView.Adapter<ClassificationAdapter.ClassificationViewHolder> {
    private int selectedPosition = 0;
    private Context context;
    private List<ClassificationVM> list;
    private IClassificationItemClick itemClick;

    public ClassificationAdapter(Context context, List<ClassificationVM> list) {
        this.context = context;
        this.list = list;
    }

    public void setData(List<ClassificationVM> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ClassificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the item root's layout_ attributes are not applied.
        return new ClassificationViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_classification_item, null));
    }

    @Override
    public void onBindViewHolder(final ClassificationViewHolder holder, int position) {
        final ClassificationVM vm = list.get(position);
        holder.tv_item.setText(vm.getTagName());
        holder.tv_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap neither reports the tag nor changes any colour.
                if (null != itemClick) {
                    itemClick.onItemClick(vm.getName(), vm.getTagId(), vm.getNum());
                    vm.setSelect(true);
                    // Colours this holder at once, before notifyDataSetChanged rebinds every row.
                    holder.tv_item.setTextColor(vm.isSelect() ? context.getResources().getColor(R.color.Seller_066B89) : context.getResources().getColor(R.color.Seller_333333));
                    notifyDataSetChanged();
                }
            }
        });

        holder.tv_item.setTextColor(vm.isSelect() ? context.getResources().getColor(R.color.Seller_066B89) : context.getResources().getColor(R.color.Seller_333333));
        // The flag is cleared straight after painting. A later rebind of this row, for example
        // after scrolling, therefore shows the default colour again.
        vm.setSelect(false);
    }

    @Override
    public int getItemCount() {
        return null == list ? 0 : list.size();
    }

    public void setItemClick(IClassificationItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public class ClassificationViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_item;

        public ClassificationViewHolder(View itemView) {
            super(itemView);
            tv_item = (TextView) itemView.findViewById(R.id.tv_item);
        }
    }
}
