/*
 * Binds a list of picked goods to RecyclerView rows, each showing a logo loaded through Glide, the
 * goods name, the spec text and an unpack marker. The adapter keeps the list it is given and reads
 * it at bind time, so the caller's later changes to that list appear once the RecyclerView is
 * notified. Tapping a row passes that item's goods id and supplier id to the presenter's
 * jumpEditCommodityActivity.
 */
package com.calrezo.cloudshopmodule.pickgoods.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.pickgoods.model.entitys.HasPickGoodsEntity;
import com.calrezo.cloudshopmodule.pickgoods.presenter.HasPickGoodsPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 已经挑选的商品
 */

public class HasPickGoodsAdapter extends RecyclerView.Adapter<HasPickGoodsAdapter.HasViewHolder> {

    private Context context;
    private List<HasPickGoodsEntity.ListBean> listBeanList=new ArrayList<>();
    private HasPickGoodsPresenter hasPickGoodsPresenter;
    /**
     * The list is held by reference and not copied, which replaces the field's initial empty list;
     * if null is passed, getItemCount reports zero rows.
     */
    public HasPickGoodsAdapter(Context context, List<HasPickGoodsEntity.ListBean> listBeanList, HasPickGoodsPresenter presenter) {
        this.context = context;
        this.listBeanList = listBeanList;
        this.hasPickGoodsPresenter=presenter;
    }
    @Override
    public HasViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the item layout's own width and height attributes are not applied, and
        // the RecyclerView's layout manager gives the row default layout params.
        View view= LayoutInflater.from(context).inflate(R.layout.has_pick_goods_recyclerview_item,null);
        return new HasViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HasViewHolder holder, int position) {
        // Declared final so the click listener below can capture the item bound at this position.
        final HasPickGoodsEntity.ListBean listBean=listBeanList.get(position);
        Glide.with(context).load(listBean.getLogoUrl()).into(holder.iconIv);
        // Only the exact string "0" hides the unpack marker; any other value, including an empty
        // string, shows it. A null unpack value throws here because equals is called on it.
        if (listBean.getUnpack().equals("0")){
            holder.unpackTv.setVisibility(View.GONE);
        }else {
            holder.unpackTv.setVisibility(View.VISIBLE);
        }
        holder.nameTV.setText(listBean.getGoodsName());
        holder.standardTV.setText(listBean.getSpecProperties());
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击跳转到的是商品编辑页面
                String goodsId=listBean.getGoodsId();
                String supplierId=listBean.getSupplierId();
                // The ids are read when the row is tapped, from the item that was captured when
                // the row was bound.
                hasPickGoodsPresenter.jumpEditCommodityActivity(goodsId,supplierId);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listBeanList==null?0:listBeanList.size();
    }

     /**
      * Looks up the row's child views once, so onBindViewHolder can bind without calling
      * findViewById again.
      */
     class HasViewHolder extends RecyclerView.ViewHolder{
         LinearLayout linearLayout;
         ImageView iconIv;
         TextView unpackTv;
         TextView nameTV;
         TextView standardTV;
         ImageView jumpRightIv;
        public HasViewHolder(View itemView) {
            super(itemView);
            linearLayout= (LinearLayout) itemView.findViewById(R.id.recyclerview_jump_right_ll);
            iconIv= (ImageView) itemView.findViewById(R.id.recyclerview_icon_iv);
            unpackTv= (TextView) itemView.findViewById(R.id.recyclerview_unpack_tv);
            nameTV= (TextView) itemView.findViewById(R.id.recyclerview_name_tv);
            standardTV= (TextView) itemView.findViewById(R.id.recyclerview_stadard_tv);
            jumpRightIv= (ImageView) itemView.findViewById(R.id.recyclerview_jump_right_iv);
        }
    }
}
