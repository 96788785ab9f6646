/*
 * Shows new orders as rows of the order_manager_item_two layout. Instead of a nested RecyclerView,
 * each bind clears a LinearLayout and inflates one goods row per item into it. One listener serves
 * all rows: every clickable view carries its row's order as a tag, and the listener picks call,
 * cancel or accept by the tapped view's id. The callbacks are read only when a tap happens, and
 * any that are still unset make their button do nothing.
 */
package com.calrezo.sellermodule.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.order.interfaces.ICallPhone;
import com.calrezo.sellermodule.order.interfaces.INewOrderCancel;
import com.calrezo.sellermodule.order.interfaces.INewOrderDetermine;
import com.calrezo.sellermodule.order.viewmodel.NewoderGoodsListVM;
import com.calrezo.sellermodule.order.viewmodel.NeworderVM;

import java.util.List;

public class NewOrderAdapterTwo extends RecyclerView.Adapter<NewOrderAdapterTwo.NewOrderViewHolder> {
    private List<NeworderVM> list;
    private ICallPhone iCallPhone;
    private INewOrderCancel iNewOrderCancel;
    private INewOrderDetermine iNewOrderDetermine;
    private NewOrderGoodsAdapter adapter;
    /**
     * Overwritten on each bind, so it holds the order bound last. Clicks do not read it and take
     * the order from the tapped view's tag.
     */
    private NeworderVM vm;

    private Context context;
    /**
     * Shared by every row. Example: a tap on bt_order_jiedan in row 2 reads row 2's order from the
     * tag and calls determine with that order's SN and delivery type. Each view has one id, so at
     * most one branch runs per tap.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            //取被点击条目自己的订单
            NeworderVM clickedVm = (NeworderVM) view.getTag();
            if (view.getId() == R.id.layout_phone) {
                if (iCallPhone != null) {
                    iCallPhone.callPhone(clickedVm.getPhone());
                }
            }
            //取消订单
            if (view.getId() == R.id.bt_order_wuxiao) {
                if (iNewOrderCancel != null) {
                    iNewOrderCancel.cancel(clickedVm.getOrderSN());
                }
            }


            if (view.getId() == R.id.bt_order_jiedan) {
                if (iNewOrderDetermine != null) {
                    iNewOrderDetermine.determine(clickedVm.getOrderSN(), clickedVm.getDeliveryType());
                }
            }
        }
    };


    public NewOrderAdapterTwo(Context context, List<NeworderVM> list) {
        this.list = list;
        this.context = context;
    }

    public void setData(List<NeworderVM> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public NewOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.order_manager_item_two, parent, false);
        return new NewOrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NewOrderViewHolder holder, int position) {
        // Writes the shared field, so anything that reads vm after binding sees the row bound
        // last, not a chosen row.
        vm = list.get(position);
        List<NewoderGoodsListVM> newoderGoodsListVMs = vm.getListVMs();
        if (newoderGoodsListVMs != null) {
            //清空布局
            holder.goodsList.removeAllViews();
            int size = vm.getListVMs().size();
            for (int i = 0; i < size; i++) {
                NewoderGoodsListVM newoderGoodsListVM = newoderGoodsListVMs.get(i);
                // Null entries are skipped, so fewer goods rows can appear than the list has
                // entries.
                if (newoderGoodsListVM != null) {
                    // Inflated with no parent, so the root's layout attributes are dropped and
                    // addView gives the row the container's default layout params.
                    View columnChangeName = LayoutInflater.from(context).inflate(R.layout.order_manager_goods_item, null);
                    TextView name = (TextView) columnChangeName.findViewById(R.id.tv_order_goods_name);
                    TextView num = (TextView) columnChangeName.findViewById(R.id.tv_order_goods_num);
                    TextView money = (TextView) columnChangeName.findViewById(R.id.tv_order_goods_money);
                    name.setText(newoderGoodsListVM.getGoodsName());
                    num.setText(newoderGoodsListVM.getGoodsNum());
                    money.setText(newoderGoodsListVM.getGoodsMoney());

                    // The order of the rows follows the goods list.
                    holder.goodsList.addView(columnChangeName);
                }
            }
        }


        //订单号
        holder.tv_order_orderNum.setText(vm.getOrderNum());
        //订单标题
        holder.tv_order_title.setText(vm.getTitle());
        //下单时间
        holder.tv_order_time.setText(vm.getTime());
        //商品总数量
        holder.tv_order_goodsNum.setText(vm.getGoodsNum());
        //订单状态
        holder.tv_order_state.setText(vm.getState());
        holder.tv_order_name.setText(vm.getName());
        holder.tv_order_phone.setText(vm.getPhone());
        holder.tv_order_address.setText(vm.getAddress());

        // The tag is set on every bind, so after recycling a tap always gets the order the row now
        // shows.
        holder.layout_phone.setTag(vm);
        holder.layout_phone.setOnClickListener(listener);


        holder.tv_payType.setText(vm.getPayType());
        holder.tv_order_money.setText(vm.getMoney());
        holder.tv_order_allMoney.setText(vm.getAllMoney());
        holder.tv_order_remarks.setText(vm.getRemarks());

        // Set on every bind, so each row shows the new-order buttons and hides the waiting panel.
        holder.layout_newOrder.setVisibility(View.VISIBLE);
        holder.layout_wait.setVisibility(View.GONE);
        // Both buttons get the same order as their tag; the listener tells them apart by view id.
        holder.bt_order_wuxiao.setTag(vm);
        holder.bt_order_wuxiao.setOnClickListener(listener);
        holder.bt_order_jiedan.setTag(vm);
        holder.bt_order_jiedan.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        // One row per order in the current list.
        return list.size();
    }

    /**
     * Finds the row views once per inflated row; the ids must exist in order_manager_item_two with
     * the types cast here.
     */
    public class NewOrderViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_order_orderNum;
        private TextView tv_order_title;
        private TextView tv_order_time;
        private TextView tv_order_goodsNum;
        private TextView tv_order_state;
        private LinearLayout goodsList;//动态添加商品容器
        private TextView tv_order_name;
        private TextView tv_order_phone;
        private TextView tv_order_address;
        private LinearLayout layout_phone;
        private RecyclerView rl_order_manager;
        private TextView tv_payType;
        private TextView tv_order_money;
        private TextView tv_order_allMoney;
        private TextView tv_order_remarks;
        private RelativeLayout layout_newOrder;
        private LinearLayout layout_wait;
        private TextView bt_order_wuxiao;
        private TextView bt_order_jiedan;

        public NewOrderViewHolder(View itemView) {
            super(itemView);
            tv_order_orderNum = (TextView) itemView.findViewById(R.id.tv_order_orderNum);
            tv_order_title = (TextView) itemView.findViewById(R.id.tv_order_title);
            tv_order_time = (TextView) itemView.findViewById(R.id.tv_order_time);
            tv_order_goodsNum = (TextView) itemView.findViewById(R.id.tv_order_goodsNum);
            tv_order_state = (TextView) itemView.findViewById(R.id.tv_order_state);
            goodsList = (LinearLayout) itemView.findViewById(R.id.ll_goods_list);
            tv_order_name = (TextView) itemView.findViewById(R.id.tv_order_name);
            tv_order_phone = (TextView) itemView.findViewById(R.id.tv_order_phone);
            tv_order_address = (TextView) itemView.findViewById(R.id.tv_order_address);
            layout_phone = (LinearLayout) itemView.findViewById(R.id.layout_phone);
            rl_order_manager = (RecyclerView) itemView.findViewById(R.id.rl_order_manager);
            tv_payType = (TextView) itemView.findViewById(R.id.tv_payType);
            tv_order_money = (TextView) itemView.findViewById(R.id.tv_order_money);
            tv_order_allMoney = (TextView) itemView.findViewById(R.id.tv_order_allMoney);
            tv_order_remarks = (TextView) itemView.findViewById(R.id.tv_order_remarks);
            layout_newOrder = (RelativeLayout) itemView.findViewById(R.id.layout_newOrder);
            layout_wait = (LinearLayout) itemView.findViewById(R.id.layout_wait);
            bt_order_wuxiao = (TextView) itemView.findViewById(R.id.bt_order_wuxiao);
            bt_order_jiedan = (TextView) itemView.findViewById(R.id.bt_order_jiedan);

        }
    }

    /**
     * Stored as given and read at tap time; a null makes cancel taps do nothing.
     */
    public void setiNewOrderCancel(INewOrderCancel iNewOrderCancel) {
        this.iNewOrderCancel = iNewOrderCancel;
    }

    /**
     * Stored as given and read at tap time; a null makes phone taps do nothing.
     */
    public void setiCallPhone(ICallPhone iCallPhone) {
        this.iCallPhone = iCallPhone;
    }

    /**
     * Stored as given and read at tap time; a null makes accept taps do nothing.
     */
    public void setiNewOrderDetermine(INewOrderDetermine iNewOrderDetermine) {
        this.iNewOrderDetermine = iNewOrderDetermine;
    }
}
