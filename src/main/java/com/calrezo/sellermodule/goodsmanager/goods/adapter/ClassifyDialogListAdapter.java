/*
 * Lists classification tags as single-choice rows in a RecyclerView. The chosen tag's id and name
 * are written into the ClassifyParams object shared with the caller. The imageView field remembers
 * the checked row's indicator, so a new choice can uncheck the old one. While that field is null,
 * binding preselects the row whose name equals the default tag text. Once it is set, binding
 * checks whichever row's id matches the id stored in classifyParams.
 */
package com.calrezo.sellermodule.goodsmanager.goods.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.ClassifyListEntityVm;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.ClassifyParams;

import java.util.ArrayList;
import java.util.List;

public class ClassifyDialogListAdapter extends RecyclerView.Adapter<ClassifyDialogListAdapter.ListViewHolder> {

    private List<ClassifyListEntityVm> list = new ArrayList<>();
    private Context context;
    private ClassifyParams classifyParams;
    /**
     * Indicator of the row currently drawn as checked. It is null after construction or setList,
     * and that is what triggers the default preselection.
     */
    private ImageView imageView;

    public ClassifyDialogListAdapter(List<ClassifyListEntityVm> list, Context context, ClassifyParams classifyParams) {
        this.list = list;
        this.context = context;
        this.classifyParams = classifyParams;
    }

    public void setList(List<ClassifyListEntityVm> list) {
        this.list = list;
        // Resetting the indicator makes the next bind pass reapply the default choice. No notify
        // call happens here, so the caller must trigger the refresh.
        imageView = null;
    }

    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.classify_dialog_list_item,parent,false);
        return new ListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ListViewHolder holder, int position) {
        final ClassifyListEntityVm classifyListEntityVm = list.get(position);
        final String name = classifyListEntityVm.getTagName();
        final String tagId = classifyListEntityVm.getTagId();
        holder.tvClassify.setText(name);
        // Holders are recycled, so each bind first resets the indicator to unchecked before
        // deciding whether this row is selected.
        holder.ivSelect.setImageResource(R.drawable.slide_bar_icon_choice_n);
        if (imageView == null){
            // Only the row named with the default tag text is checked here, and it is also stored
            // as the choice in classifyParams.
            if (name.equals("未分类")){
                holder.ivSelect.setImageResource(R.drawable.slide_bar_icon_choice_s);
                classifyParams.setTagid(tagId);
                classifyParams.setName(name);
                imageView = holder.ivSelect;
            }
        } else {
            String tagid = classifyParams.getTagid();
            // Rows are matched by tag id. An empty or null stored id leaves every row unchecked.
            if (!TextUtils.isEmpty(tagid) && tagid.equals(tagId)) {
                holder.ivSelect.setImageResource(R.drawable.slide_bar_icon_choice_s);
                imageView = holder.ivSelect;
            }
        }
        holder.rlClassify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The previous choice is unchecked and the params cleared, then this row's name
                // and id are written in at once.
                if (imageView != null){
                    imageView.setImageResource(R.drawable.slide_bar_icon_choice_n);
                    classifyParams.setName(null);
                    classifyParams.setTagid(null);
                }
                holder.ivSelect.setImageResource(R.drawable.slide_bar_icon_choice_s);
                classifyParams.setName(name);
                classifyParams.setTagid(tagId);
                imageView = holder.ivSelect;
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Caches the label, the clickable container and the selection indicator of a row.
     */
    class ListViewHolder extends RecyclerView.ViewHolder{
        TextView tvClassify;
        RelativeLayout rlClassify;
        ImageView ivSelect;
        public ListViewHolder(View itemView) {
            super(itemView);
            tvClassify = (TextView) itemView.findViewById(R.id.tv_classify);
            rlClassify = (RelativeLayout) itemView.findViewById(R.id.rl_classify);
            ivSelect = (ImageView) itemView.findViewById(R.id.iv_select);
        }
    }
}
