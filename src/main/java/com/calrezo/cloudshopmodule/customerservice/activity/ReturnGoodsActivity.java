/*
 * Runs the application form for a return or a refund: it shows the order's goods, a reason picker,
 * an amount with its allowed maximum, an explanation and photos, and submits them through its
 * presenter. Loaded data arrives in callBack, which relabels the form for refund or return, fills
 * the goods list and, when isAgain is set, restores earlier answers. Full-cut orders submit every
 * goods item and prefill the amount; others submit the adapter's own list. Photo paths arrive as
 * events, pass through a Handler to the thread that created the activity, and are added by the
 * presenter before the photo strip is refreshed.
 */
package com.calrezo.cloudshopmodule.customerservice.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.cyvirel.baseframework.common.Platform;
import com.cyvirel.baseframework.common.utils.InputUtil;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.common.widget.NoEmojiEditText;
import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.customerservice.adapter.RecycleViewAdapter;
import com.calrezo.cloudshopmodule.customerservice.adapter.ReturnGoodsAdapter;
import com.calrezo.cloudshopmodule.customerservice.customerutil.CustomerUtil;
import com.calrezo.cloudshopmodule.customerservice.customerutil.NetProgressUtil;
import com.calrezo.cloudshopmodule.customerservice.interfaces.IClickItem;
import com.calrezo.cloudshopmodule.customerservice.interfaces.IReturnGoodsView;
import com.calrezo.cloudshopmodule.customerservice.model.FinishRturnEventBus;
import com.calrezo.cloudshopmodule.customerservice.model.UpdateUI;
import com.calrezo.cloudshopmodule.customerservice.presenter.ReturnGoodsPresenter;
import com.calrezo.cloudshopmodule.customerservice.view.LimitMaxWatcher;
import com.calrezo.cloudshopmodule.customerservice.view.ReturnScrollView;
import com.calrezo.cloudshopmodule.customerservice.viewmodel.GoodsListRequestVM;
import com.calrezo.cloudshopmodule.customerservice.viewmodel.GoodsListVM;
import com.calrezo.cloudshopmodule.customerservice.viewmodel.ReturnGoodsVM;
import com.calrezo.commonframework.common.base.BaseCommonActivity;
import com.calrezo.commonframework.common.base.vm.ToolBarBaseViewModel;
import com.calrezo.commonframework.view.NetProgressBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

@RequiresPresenter(ReturnGoodsPresenter.class)
public class ReturnGoodsActivity extends BaseCommonActivity<ReturnGoodsPresenter> implements IReturnGoodsView, View.OnClickListener, IClickItem {
    private TextView returnOneItemTwoName;
    private RecyclerView returnRecycleview;
    private LinearLayout returnLayoutMore;
    private ReturnGoodsAdapter adapter;
    private EditText returnMoney;
    private TextView returnAtMostMoney;
    private TextView returnTvSubmit;
    private NoEmojiEditText returnEtExplain;
    private RecyclerView recycleview;
    /**
     * Layout params of the goods list, shared by setAdapter, setRecycleViewHeight and the more
     * toggle, all of which change its height.
     */
    private ViewGroup.LayoutParams lp;
    private ReturnGoodsPresenter presenter;
    private NetProgressBar netProgressBar;
    private TextView return_tv_more;
    private ImageView return_iv_arrow;
    private TextView returnThreeItemOneName;
    private TextView returnTvCause;
    private ImageView returnIvCause;
    /**
     * Last read text of the amount field, refreshed whenever the code sets the field and again
     * just before submit.
     */
    private String edittextMoney;
    /**
     * True while the goods list is expanded by the more toggle.
     */
    private boolean isMore;
    private ReturnScrollView returnScrollView;
    private TextView returnThreeItemTwoName;
    /**
     * Goods currently shown; its size decides whether the list is collapsed behind the more
     * button.
     */
    private List<GoodsListVM> list;
    private ReturnGoodsVM goodsVM;
    /**
     * Goods id and spec pairs gathered for full-cut orders and submitted in place of the adapter's
     * list.
     */
    private List<GoodsListRequestVM> arrayList;
    private TextView returnTvTextNum;
    private ListPopupWindow popupWindow;
    /**
     * Maximum refundable amount as raw text, passed to submit together with the entered amount.
     */
    private String textviewMoney;
    private RecycleViewAdapter recycleViewAdapter;
    /**
     * Kept so changeName can switch the toolbar title after setup.
     */
    private ToolBarBaseViewModel mToolBarBaseViewModel;
    public static final String GOODID_KEY = "goodId";
    public static final String GOODSSPECID_KEY = "goodsSpecId";
    public static final String ORDERSN_KEY = "orderSn";
    public static final String POSTALORDERSN_KEY = "postalordersn";
    public static final String ISREFUND = "isRefund";

    /**
     * What code for handler messages that carry a photo path.
     */
    private static final int MSG_SUCCESS = 0;

    /**
     * Both lists start empty, so the code that reads them before the first callBack does not see
     * null.
     */
    public ReturnGoodsActivity() {
        list = new ArrayList<>();
        arrayList = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_return_goods;
    }


    @Override
    protected void setTooBarVm(ToolBarBaseViewModel mToolBarBaseViewModel) {
        super.setTooBarVm(mToolBarBaseViewModel);
        // Stored because changeName sets the title later, so callBack must not run before this.
        this.mToolBarBaseViewModel = mToolBarBaseViewModel;
    }

    @Override
    public void initView() {
        presenter = getPresenter();
        netProgressBar = new NetProgressBar(this);
        popupWindow = new ListPopupWindow(this);
        returnScrollView = (ReturnScrollView) findViewById(R.id.returnScrollView);
        returnOneItemTwoName = (TextView) findViewById(R.id.return_one_itemTwo_name);
        returnRecycleview = (RecyclerView) findViewById(R.id.return_recycleview);
        returnLayoutMore = (LinearLayout) findViewById(R.id.return_layout_more);
        return_tv_more = (TextView) findViewById(R.id.return_tv_more);
        return_iv_arrow = (ImageView) findViewById(R.id.return_iv_arrow);
        returnThreeItemOneName = (TextView) findViewById(R.id.return_three_itemOne_name);
        returnTvCause = (TextView) findViewById(R.id.return_tv_cause);
        returnIvCause = (ImageView) findViewById(R.id.return_iv_cause);
        returnThreeItemTwoName = (TextView) findViewById(R.id.return_three_itemTwo_name);
        returnMoney = (EditText) findViewById(R.id.return_money);
        returnAtMostMoney = (TextView) findViewById(R.id.return_atMost_money);
        returnEtExplain = (NoEmojiEditText) findViewById(R.id.return_et_explain);
        returnTvTextNum = (TextView) findViewById(R.id.return_tv_textNum);
        recycleview = (RecyclerView) findViewById(R.id.recycleview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleview.setLayoutManager(linearLayoutManager);
        returnTvSubmit = (TextView) findViewById(R.id.return_tv_submit);
        //限制输入的字符
        LimitMaxWatcher.setLimitNumberDouble(returnEtExplain, returnTvTextNum, null, 40);
        //限制只输入小数位为两位的数字
        LimitMaxWatcher.setPricePoint(returnMoney);
        // Must run before setRecycleViewHeight or the more toggle, because both reuse the lp it
        // stores.
        setAdapter();
        presenter.setPopupWindow(popupWindow, returnTvCause);
        // Captures the amount text as it stands after setup.
        edittextMoney = getEtMoney();
    }

    /**
     * Points lp at the goods list's params and makes the list fill its parent;
     * setRecycleViewHeight later narrows the height when there are many goods.
     */
    private void setAdapter() {
        adapter = new ReturnGoodsAdapter(this);
        lp = returnRecycleview.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        returnRecycleview.setLayoutManager(CustomerUtil.getLinearLayout(this));
        returnRecycleview.setAdapter(adapter);
        returnRecycleview.setLayoutParams(lp);
    }


    @Override
    public void addEvents() {
        returnLayoutMore.setOnClickListener(this);
        returnTvSubmit.setOnClickListener(this);
        returnTvCause.setOnClickListener(this);
        returnIvCause.setOnClickListener(this);
        adapter.setiClickItem(this);
        returnScrollView.setScrollListener(scrollListener);
    }


    /**
     * Hides the amount field's soft keyboard once the scroll view's vertical offset passes 500
     * pixels, e.g. t = 520 closes it and t = 300 does not.
     */
    ReturnScrollView.ScrollListener scrollListener = new ReturnScrollView.ScrollListener() {
        @Override
        public void scrollOritention(int l, int t, int oldl, int oldt) {
            if (t > 500) {
                InputUtil.closeKeyboard(ReturnGoodsActivity.this, returnMoney);
            }
        }
    };


    /**
     * 展示
     */
    @Override
    public void showProgressBar() {
        NetProgressUtil.show(netProgressBar);
    }

    /**
     * 隐藏
     */
    @Override
    public void dismissProgressBar() {
        NetProgressUtil.dismiss(netProgressBar);
    }

    @Override
    public String getExplain() {
        return returnEtExplain.getText().toString();
    }

    @Override
    public String getEtMoney() {
        return returnMoney.getText().toString();
    }


    /**
     * 获取商品列表
     *
     * @param goodsVM
     */
    @Override
    public void callBack(ReturnGoodsVM goodsVM, boolean isAgain, boolean isRefund) {
        // Relabels first, even when goodsVM is null, so the form wording matches refund or return
        // mode.
        changeName(isRefund);
        if (goodsVM != null) {
            list = goodsVM.getList();
            this.goodsVM = goodsVM;
            adapter.setData(goodsVM);
            // Runs after adapter.setData; for full-cut orders it builds the submit list and sets
            // the amount fields.
            getListJosn(goodsVM, isAgain);
            // Uses the list assigned just above to decide whether to collapse.
            setRecycleViewHeight();
            // On a repeated application, restores the earlier amount, reason and memo, skipping
            // empty values so their hints stay visible.
            if (isAgain) {
                if (!TextUtils.isEmpty(goodsVM.getApplyAmount())) {
                    returnMoney.setText(goodsVM.getApplyAmount());
                }
                if (!TextUtils.isEmpty(goodsVM.getReason())) {
                    returnTvCause.setText(goodsVM.getReason());
                    // The restored reason is given to the presenter as well as shown in the label.
                    presenter.setReason(goodsVM.getReason());
                }
                if (!TextUtils.isEmpty(goodsVM.getMemo())) {
                    returnEtExplain.setText(goodsVM.getMemo());
                }
                if (goodsVM.getUrlList() != null) {
                }

            } else {
                // On a first application the cap is the order total; in full-cut mode getListJosn
                // has already filled the amount with this same total.
                returnAtMostMoneySetText(goodsVM.getTotalAmount());
            }
        }
    }

    @Override
    public void clickGoodsItem(double money) {
        returnMoneySetText(CustomerUtil.formatTwoDecimals(money));
        returnAtMostMoneySetText(CustomerUtil.formatTwoDecimals(money));
        CustomerUtil.setCursor(returnMoney);
    }


    /**
     * Acts only when isFullCut equals "1"; in other cases arrayList and the amount fields stay
     * untouched. Each goods item appends a goodsId and specId pair, and arrayList is not cleared
     * here, so a second callBack appends the pairs again.
     */
    private void getListJosn(ReturnGoodsVM goodsVM, boolean isAgain) {
        if (TextUtils.equals(goodsVM.getIsFullCut(), "1")) {
            List<GoodsListVM> goodsList = goodsVM.getList();
            for (int i = 0; i < goodsList.size(); i++) {
                GoodsListVM goodsListVm = goodsList.get(i);
                GoodsListRequestVM goodsListRequestVM = new GoodsListRequestVM(goodsListVm.getGoodsId(), goodsListVm.getGoodsSpecId());
                arrayList.add(goodsListRequestVM);
            }
            if (isAgain) {
                List<Double> lineTotals = new ArrayList<>();
                for (int j = 0; j < goodsList.size(); j++) {
                    GoodsListVM goodsListVm = goodsList.get(j);
                    double all = Double.valueOf(goodsListVm.getNumber()) * Double.valueOf(goodsListVm.getMoney());
                    lineTotals.add(all);
                }
                // A repeated application takes its cap from the stored maximum return amount
                // rather than the total.
                returnAtMostMoneySetText(goodsVM.getMaxReturnAmount());
            } else {
                // A first application prefills the amount with the order total.
                returnMoneySetText(goodsVM.getTotalAmount());
            }
        }
    }


    @Override
    public void onClick(View view) {

        if (view.getId() == returnLayoutMore.getId()) {
            //更多

            if (!isMore) {

                isMore = true;
                //箭头向上移动
                //更改按钮文字
                return_tv_more.setText("收起");
                //图标翻转
                CustomerUtil.showAnimation(return_iv_arrow, 0, 180);

                // Reuses lp so the expansion applies to the goods list's own params.
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                returnRecycleview.setLayoutParams(lp);

            } else {
                //箭头向下移动
                isMore = false;
                // Collapsing recomputes the height from the list size, which also resets the label
                // and the arrow.
                setRecycleViewHeight();
            }
        }

        if (view.getId() == returnTvSubmit.getId()) {
            // Without loaded data nothing is submitted, and a toast asks the user to retry.
            if (goodsVM != null) {
                // Full-cut orders submit every pair from arrayList; other orders submit the list
                // held by the goods adapter.
                if (TextUtils.equals(goodsVM.getIsFullCut(), "1")) {
                    // Reads the field again so that text typed after the last programmatic set is
                    // included.
                    edittextMoney = getEtMoney();
                    presenter.submit(edittextMoney, textviewMoney, arrayList);
                } else {
                    edittextMoney = getEtMoney();
                    presenter.submit(edittextMoney, textviewMoney, adapter.getArrayList());
                }
            } else {
                MyToast.show(this, "数据为空，请重试");
            }


        }
        // Tapping either the reason text or its icon opens the reason popup.
        if (view.getId() == returnIvCause.getId() || view.getId() == returnTvCause.getId()) {
            popupWindow.show();
        }
    }


    @Subscribe
    public void onEvent(FinishRturnEventBus finishRturnEventBus) {
        // Closes the form when the finish-return event is posted.
        finish();
    }

    @Subscribe
    public void onEvent(UpdateUI updateUI) {
        // The path is passed through the handler instead of updating views here, because
        // EventBus's default mode calls subscribers on the posting thread.
        Message msg = handler.obtainMessage();
        msg.what = MSG_SUCCESS;
        msg.obj = updateUI.getPath();
        handler.sendMessage(msg);
    }

    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread that
     * constructs the activity.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SUCCESS:
                    Object obj = msg.obj;
                    // Messages without a String path are ignored.
                    if (obj != null && obj instanceof String) {
                        updateUI((String) obj);
                    }
                    break;
            }
        }
    };

    private void updateUI(String path) {
        // The presenter records the path first; notifyUI then redraws the photo strip.
        presenter.addPhotoList(path);
        notifyUI();
    }

    private void returnMoneySetText(String text) {
        // Keeps edittextMoney in step with programmatic changes to the amount field.
        returnMoney.setText(text);
        edittextMoney = getEtMoney();
    }
    private void returnAtMostMoneySetText(String text) {
        // Stores the raw cap for submit and shows it inside the label, e.g. "35.00" appears as
        // (最多可退 ¥35.00 ).
        textviewMoney = text;
        returnAtMostMoney.setText("(最多可退 ¥" + textviewMoney + " )");
    }


    /**
     * 设置RecycleView的高度
     */
    private void setRecycleViewHeight() {
        // A null list leaves the layout unchanged.
        if (list != null) {
            // Two or fewer goods are shown at full height with no more button.
            if (list.size() <= 2) {
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                //更多隐藏
                returnLayoutMore.setVisibility(View.GONE);
            } else {
                // Three or more goods collapse to a fixed 260 dp (130 dp twice, converted to
                // pixels) and show the more button with its label and arrow reset.
                lp.height = Platform.dip2px(this, 130 * 2);
                return_tv_more.setText("更多");
                //图标翻转
                CustomerUtil.showAnimation(return_iv_arrow, 180, 0);
                //更多显示
                returnLayoutMore.setVisibility(View.VISIBLE);

            }

            //设置RecycleView的高度
            returnRecycleview.setLayoutParams(lp);
        }
    }

    private void changeName(boolean isRefund) {
        //换成退货或者退款的名字
        returnOneItemTwoName.setText(isRefund ? R.string.return_one_itemTwo_refund : R.string.return_one_itemTwo_goods);
        // Every label, hint and the toolbar title switch between refund and return wording;
        // mToolBarBaseViewModel must already have been set by setTooBarVm.
        returnThreeItemOneName.setText(isRefund ? R.string.return_three_itemOne_refund : R.string.return_three_itemOne_goods);
        returnTvCause.setHint(isRefund ? R.string.return_three_itemOne_hint_refund : R.string.return_three_itemOne_hint_goods);
        returnThreeItemTwoName.setText(isRefund ? R.string.return_three_itemTwo_refund : R.string.return_three_itemTwo_goods);
        returnEtExplain.setHint(isRefund ? R.string.return_three_explain_refund : R.string.return_three_explain_goods);
        mToolBarBaseViewModel.getToolBarCenterViewModel().setContentResId(isRefund ? R.string.customer_refund : R.string.customer_return_goods);
    }

    @Override
    public void setGridViewData(List<String> data) {
        // The first call creates the photo adapter and makes the presenter its item click handler;
        // later calls only replace its data.
        if (recycleViewAdapter == null) {
            recycleViewAdapter = new RecycleViewAdapter(this, data);
            recycleview.setAdapter(recycleViewAdapter);
            recycleViewAdapter.setiRecycleViewIitemClick(presenter);
        } else {
            recycleViewAdapter.setData(data);
        }
    }

    @Override
    public void notifyUI() {
        // Does nothing until setGridViewData has created the photo adapter.
        if (recycleViewAdapter!=null) {
            recycleViewAdapter.notifyDataSetChanged();
        }

    }

}
