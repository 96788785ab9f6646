/*
 * Lists an order's goods for a return request and, unless the order's isFullCut flag is "1", lets
 * the user toggle rows on and off. Each toggle updates the row's GoodsListVM, the selected-row map
 * keyed by position and the list of line totals. The map is then copied into arrayList, which
 * getArrayList hands out, and the summed totals are pushed to the IClickItem listener. When
 * isFullCut is "1", the selector icons are hidden and rows cannot be clicked.
 */
package com.calrezo.cloudshopmodule.customerservice.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.customerservice.customerutil.CustomerUtil;
import com.calrezo.cloudshopmodule.customerservice.interfaces.IClickItem;
import com.calrezo.cloudshopmodule.customerservice.viewmodel.GoodsListRequestVM;
import com.calrezo.cloudshopmodule.customerservice.viewmodel.GoodsListVM;
import com.calrezo.cloudshopmodule.customerservice.viewmodel.ReturnGoodsVM;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class ReturnGoodsAdapter extends RecyclerView.Adapter<ReturnGoodsAdapter.ReturnGoodsViewHolder> {

    private Context context;
    /**
     * True when isFullCut is "1"; it then hides the selectors and disables row clicks.
     */
    private boolean isShowSelect = false;
    private List<GoodsListVM> list;
    /**
     * Selected rows keyed by adapter position. arrayList is rebuilt from this, and lineTotals
     * holds one line total (number × money) per selected row.
     */
    private SparseArray<GoodsListRequestVM> goodsListRequestVMSparseArray = new SparseArray<>();
    /**
     * Returned by reference from getArrayList and cleared and refilled on every toggle, so a
     * caller holding it sees later changes.
     */
    private List<GoodsListRequestVM> arrayList = new ArrayList<>();
    private List<Double> lineTotals = new ArrayList<>();


    /**
     * Optional; when null, toggles still update state but no total is reported.
     */
    private IClickItem iClickItem;

    @Override
    public ReturnGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReturnGoodsViewHolder(LayoutInflater.from(context).inflate(R.layout.include_return_goods_item, parent, false));
    }

    public ReturnGoodsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Expects a non-null ReturnGoodsVM; its list is held as given and all rows are rebound.
     */
    public void setData(ReturnGoodsVM returnGoodsVM) {
        list = returnGoodsVM.getList();
        isShowSelect = TextUtils.equals(returnGoodsVM.getIsFullCut(), "1");
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ReturnGoodsViewHolder holder, final int position) {
        // Rows are recycled, so icon visibility and the selector image are reset on every bind
        // from the view model, not from the previous view state.
        holder.return_iv_selector.setVisibility(isShowSelect ? View.GONE : View.VISIBLE);
        final GoodsListVM vm = list.get(position);
        holder.return_iv_selector.setImageResource(vm.isSelector() ? R.drawable.common_icon_select_s : R.drawable.common_icon_select_n);

        holder.return_tv_name.setText(vm.getName());
        holder.return_tv_specifications.setText("规格:  " + vm.getSpecifications());
        holder.return_tv_num.setText("数量:  " + vm.getNumber());
        holder.return_tv_money.setText("¥" + vm.getMoney());
        Glide.with(context).load(vm.getImageUrl()).centerCrop().crossFade().into(holder.return_iv_image);

        if (isShowSelect) {
            // A listener set on an earlier bind may still be attached, but a disabled view does
            // not perform clicks, so it never fires.
            holder.return_layout_item.setEnabled(false);
        } else {
            holder.return_layout_item.setEnabled(true);
            holder.return_layout_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    vm.setSelector(!vm.isSelector());
                    holder.return_iv_selector.setImageResource(vm.isSelector() ? R.drawable.common_icon_select_s : R.drawable.common_icon_select_n);
                    // Built on every click but stored only when the row becomes selected.
                    GoodsListRequestVM listRequestVM = new GoodsListRequestVM(vm.getGoodsId(),vm.getGoodsSpecId());
                    try {
                        if (arrayList != null) {
                            arrayList.clear();
                        }
                        // Number and money are parsed as doubles, so "2" and "9.5" give a line
                        // total of 19.0; a parse failure jumps to the catch below and no total is
                        // reported.
                        double all =Double.valueOf(vm.getNumber())*Double.valueOf(vm.getMoney());
                        if (vm.isSelector()) {
                            goodsListRequestVMSparseArray.put(position, listRequestVM);
                            lineTotals.add(all);
                        } else {
                            goodsListRequestVMSparseArray.remove(position);
                            // List.remove(Object) drops the first Double equal to this total,
                            // which can be one added by another row with the same line total; the
                            // sum comes out the same either way.
                            lineTotals.remove(all);
                        }
                        // SparseArray iterates in ascending key order, so arrayList lists the
                        // selected rows by position, not by click order.
                        for (int i = 0; i < goodsListRequestVMSparseArray.size(); i++) {
                            GoodsListRequestVM goodsListRequestVM = goodsListRequestVMSparseArray.valueAt(i);
                            arrayList.add(goodsListRequestVM);
                        }
                    //通过拼接之后，计算订单总金额
                    double money =CustomerUtil.getGoodsAllMoney(lineTotals);
                    // The reported total is the sum of all selected line totals, so 19.0 and 5.0
                    // report 24.0.
                    if (iClickItem!=null){
                        //接口回调
                        iClickItem.clickGoodsItem(money);
                    }
                    Logger.e("~~~~~mmmm~~~"+money);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // With no data set yet, the view shows no rows.
        return list == null ? 0 : list.size();
    }
    /**
     * Returns the live list, not a copy, holding the rows selected as of the last toggle.
     */
    public List<GoodsListRequestVM> getArrayList(){
        Logger.e("~~~111~~~"+arrayList.size()+"~~~~~~~~~~~~~~~");
        return arrayList;
    }

    public class ReturnGoodsViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout return_layout_item;
        private ImageView return_iv_selector;
        private ImageView return_iv_image;
        private TextView return_tv_name;
        private TextView return_tv_specifications;
        private TextView return_tv_num;
        private TextView return_tv_money;

        public ReturnGoodsViewHolder(View itemView) {
            super(itemView);
            return_layout_item = (LinearLayout) itemView.findViewById(R.id.return_layout_item);
            return_iv_selector = (ImageView) itemView.findViewById(R.id.return_iv_selector);
            return_iv_image = (ImageView) itemView.findViewById(R.id.return_iv_image);
            return_tv_name = (TextView) itemView.findViewById(R.id.return_tv_name);
            return_tv_specifications = (TextView) itemView.findViewById(R.id.return_tv_specifications);
            return_tv_num = (TextView) itemView.findViewById(R.id.return_tv_num);
            return_tv_money = (TextView) itemView.findViewById(R.id.return_tv_money);
        }
    }

    public void setiClickItem(IClickItem iClickItem) {
        this.iClickItem = iClickItem;
    }
}
