/*
 * Drives the shopping cart screen: it finds the list and bottom-bar views, hands the adapter and
 * bottom widgets to the presenter, and reacts to the presenter's callbacks by showing either a
 * filled list or an empty-cart layout. The right toolbar button switches between a normal mode,
 * which shows the total and settle area, and an edit mode, which shows a delete button in their
 * place. The static flags toolBarEditFlag and mTitleFlag hold that mode and are shared by every
 * instance of the class in the process. Click handlers and list callbacks use fields set in
 * setTooBarVm and initView, so those must run first.
 */
package com.calrezo.cloudshopmodule.shopcart.viewui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvirel.baseframework.common.ui.refreshview.listener.OnRefreshListener;
import com.cyvirel.baseframework.common.ui.widget.refreshView.RefreshRecyclerView;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.main.view.activity.MainCloudActivity;
import com.calrezo.cloudshopmodule.shopcart.adapter.CartAdapter;
import com.calrezo.cloudshopmodule.shopcart.model.bean.Cart;
import com.calrezo.cloudshopmodule.shopcart.model.bean.CartList;
import com.calrezo.cloudshopmodule.shopcart.model.bean.Goods;
import com.calrezo.cloudshopmodule.shopcart.presenter.ShopCartListPresenter;
import com.calrezo.cloudshopmodule.shopcart.viewui.interfaces.CartListView;
import com.calrezo.cloudshopmodule.shopcart.viewui.widget.DividerItemDecoration;
import com.calrezo.commonframework.common.base.BaseCommonActivity;
import com.calrezo.commonframework.common.base.vm.ToolBarBaseViewModel;
import com.calrezo.commonframework.common.view.CommonCustomDialog;
import com.orhanobut.dialogplus.DialogPlus;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车界面
 */
@RequiresPresenter(ShopCartListPresenter.class)
public class ShopCartActivity extends BaseCommonActivity<ShopCartListPresenter> implements OnRefreshListener, CartListView {

    /**
     * When true, the next right-toolbar click enters edit mode; when false, it returns to normal
     * mode. loadingList resets it to true.
     */
    public static boolean toolBarEditFlag = true;
    /**
     * Mode marker read by upDataList to choose the right-toolbar label: 1 means edit mode (finish
     * label), 2 means normal mode (edit label).
     */
    public static int mTitleFlag = 2;
    public static boolean mSettleFlag = true;
    private CartAdapter mCartAdapter;
    private RefreshRecyclerView mRefreshRecyclerView;
    private RecyclerView mRecyclerView;
    private ShopCartListPresenter mPresenter;
    private ToolBarBaseViewModel mToolBarBaseViewModel;
    private List<Goods> mCheckedItems = new ArrayList<>();
    private LinearLayout mEmptyLlayout;
    private Button mEmptyBtn;
    // 非空情况下的底部信息
    private LinearLayout mNormalLlayout;
    private View mNormalView;
    private CheckBox mBottomCheckAll;
    private TextView mBottomTotal;
    private LinearLayout mSettleLlayout;
    private TextView mSettleCount;
    private TextView mDeleteBtn;

    private DialogPlus dialogPlus;
    private RelativeLayout mAccountRlayout;

    @Override
    protected void setTooBarVm(ToolBarBaseViewModel mToolBarBaseViewModel) {
        mToolBarBaseViewModel.getToolBarLeftViewModel().setDrawableID(R.drawable.common_nav_btn_back);
        mToolBarBaseViewModel.getToolBarCenterViewModel().setTxtColorId(R.color.Seller_333333);
        mToolBarBaseViewModel.getToolBarCenterViewModel().setContentResId(R.string.shopcart_list_title);
        mToolBarBaseViewModel.getToolBarRightViewModel().setContentResId(R.string.shopcart_list_empty);

        this.mToolBarBaseViewModel = mToolBarBaseViewModel;
    }

    @Override
    protected void onLeftToolBarViewClick(View v) {
        // Toolbar clicks are ignored until setTooBarVm has stored the model.
        if(mToolBarBaseViewModel != null){
            finish();
        }
    }

    @Override
    protected void onRightToolBarViewClick(View v) {
        if(mToolBarBaseViewModel != null){
            //点击完成或者编辑需要进行的重绘
            if(toolBarEditFlag) {
                mToolBarBaseViewModel.getToolBarRightViewModel().setContentResId(R.string.shopcart_list_finish);
                mAccountRlayout.setVisibility(View.GONE);
                mDeleteBtn.setVisibility(View.VISIBLE);
                if(mPresenter.getCheckItem() != 0){
                    mDeleteBtn.setBackgroundColor(getResources().getColor(R.color.Seller_066B89));
                }else {
                    mDeleteBtn.setBackgroundColor(getResources().getColor(R.color.Seller_B2B2B2));
                }
                mTitleFlag = 1;
                mBottomCheckAll.setChecked(false);
                mPresenter.setItemCheckedCancel();
            }else{
                mToolBarBaseViewModel.getToolBarRightViewModel().setContentResId(R.string.shopcart_list_edit);
                mDeleteBtn.setVisibility(View.GONE);
                mAccountRlayout.setVisibility(View.VISIBLE);
                mTitleFlag = 2;
                mBottomCheckAll.setChecked(false);
                mPresenter.setItemCheckedCancel();
            }
            // Flipping after the branch makes clicks alternate: true takes the edit branch and
            // becomes false, so the next click takes the normal branch.
            toolBarEditFlag = !toolBarEditFlag;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shopcart_list;
    }

    @Override
    public void initView() {
        super.initView();

        getToolbar().setBackgroundColor(getResources().getColor(R.color.Seller_F2F2F2));
        mPresenter = getPresenter();
        //准备初始化的显示
        mEmptyLlayout = (LinearLayout) findViewById(R.id.shopcart_list_empty_llayout);
        mEmptyBtn = (Button) findViewById(R.id.shopcart_list_empty_btn);
        mNormalLlayout = (LinearLayout) findViewById(R.id.shopcart_list_normal_rlayout);
        mNormalView = findViewById(R.id.shopcart_list_normal_view);
        ///initialize Value
        mRefreshRecyclerView = (RefreshRecyclerView) findViewById(R.id.shopcartlistrecclerview);
        // RefreshRecyclerView wraps the real RecyclerView, so the layout manager, fixed size and
        // divider are applied to its content view rather than to the wrapper.
        mRecyclerView = mRefreshRecyclerView.getContentView();
        mRefreshRecyclerView.setOnRefreshListener(this);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(llm);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getBaseContext(), 1, R.drawable.divider_recycler_view));
        // The adapter is created here but attached to the RecyclerView only in loadingList, once a
        // non-empty cart arrives.
        mCartAdapter = new CartAdapter();
        //和mPresenter进行数据绑定
        mCartAdapter.setViewModel(mPresenter);
        //底部数据
        mBottomCheckAll = (CheckBox) findViewById(R.id.shopcart_list_image_all);
        mBottomTotal = (TextView) findViewById(R.id.shopcart_list_total);
        mSettleLlayout = (LinearLayout) findViewById(R.id.shopcart_list_account_llayout);
        mSettleCount = (TextView) findViewById(R.id.shopcart_list_account_count);
        mDeleteBtn = (TextView) findViewById(R.id.shopcart_list_account_delete);
        mAccountRlayout = (RelativeLayout) findViewById(R.id.shopcart_list_total_rlayout);
        // Runs after every findViewById above, so the presenter receives the actual widgets. It
        // then updates the check-all box, total and settle count directly.
        mPresenter.setView(mCartAdapter,mBottomCheckAll,mBottomTotal,mSettleCount);
    }

    @Override
    public void addEvents() {
        super.addEvents();

        // A click listener is used rather than a checked-change listener, so the setChecked(false)
        // calls in onRightToolBarViewClick change the box without calling onAllCheckedClick.
        mBottomCheckAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onAllCheckedClick(v);
            }
        });

        mSettleLlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Settling with no checked goods only shows a toast; otherwise the presenter
                // handles checkout with this activity as context.
                if(mPresenter.getCheckItem() == 0){
                    MyToast.show(ShopCartActivity.this,"还没有选中商品");
                }else {
                    mPresenter.settle(ShopCartActivity.this);
                }
            }
        });

        mDeleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no checked goods the delete button does nothing. Otherwise the returned
                // dialog is kept in dialogPlus so both button callbacks can dismiss it; the
                // confirm button removes the checked items before dismissing.
                if(mPresenter.getCheckItem() != 0){
                    dialogPlus = CommonCustomDialog.showDialogWithTwoButtonNoTitle(ShopCartActivity.this,"确定删除商品?",
                            "取消","确认",new CommonCustomDialog.OnDialogClickListener(){

                                @Override
                                public void onLeftClickListener(View view) {
                                    if(dialogPlus != null){
                                        dialogPlus.dismiss();
                                    }
                                }

                                @Override
                                public void onRightClickListener(View view) {
                                    mPresenter.removeCheckItem();
                                    if(dialogPlus != null){
                                        dialogPlus.dismiss();
                                    }
                                }
                            });
                }
            }
        });

        mEmptyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty-cart button asks the presenter to open MainCloudActivity.
                mPresenter.jumpActivity(MainCloudActivity.class);
            }
        });

    }

    @Override
    public void loadingList(Cart cart) {
        mRefreshRecyclerView.refreshComplete();
        List<CartList> lists = cart.getCartList();
        if( lists != null && lists.size() != 0 ){
            //显示底部信息
            mNormalLlayout.setVisibility(View.VISIBLE);
            mNormalView.setVisibility(View.VISIBLE);
            mRefreshRecyclerView.setVisibility(View.VISIBLE);
            // A full load always shows the edit label and resets the static flags to match it.
            mToolBarBaseViewModel.getToolBarRightViewModel().setContentResId(R.string.shopcart_list_edit);
            toolBarEditFlag = true;
            mTitleFlag = 2;
            mEmptyLlayout.setVisibility(View.GONE);
            mCartAdapter.setLists(lists);
            mCartAdapter.setCart(cart);
            // The adapter is re-attached on every full load, after its lists and cart have been
            // set.
            mRecyclerView.setAdapter(mCartAdapter);
        }else {
            //隐藏底部信息
            mNormalLlayout.setVisibility(View.GONE);
            mNormalView.setVisibility(View.GONE);
            mRefreshRecyclerView.setVisibility(View.GONE);
            mToolBarBaseViewModel.getToolBarRightViewModel().setContentResId(R.string.shopcart_list_empty);
            mEmptyLlayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void upDataList(Cart cart) {
        mRefreshRecyclerView.refreshComplete();
        List<CartList> lists = cart.getCartList();
        if( lists != null && lists.size() != 0 ){
            //显示底部信息
            mNormalLlayout.setVisibility(View.VISIBLE);
            mNormalView.setVisibility(View.VISIBLE);
            mRefreshRecyclerView.setVisibility(View.VISIBLE);
            mEmptyLlayout.setVisibility(View.GONE);
            if(mTitleFlag == 1){
                mToolBarBaseViewModel.getToolBarRightViewModel().setContentResId(R.string.shopcart_list_finish);
            }else{
                mToolBarBaseViewModel.getToolBarRightViewModel().setContentResId(R.string.shopcart_list_edit);
            }
            mCartAdapter.upDateCart(cart);
            mCartAdapter.upDateLists(lists);
        }else {
            //隐藏底部信息
            mNormalLlayout.setVisibility(View.GONE);
            mNormalView.setVisibility(View.GONE);
            mRefreshRecyclerView.setVisibility(View.GONE);
            mToolBarBaseViewModel.getToolBarRightViewModel().setContentResId(R.string.shopcart_list_empty);
            mEmptyLlayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateDeleteBg(int itemCheck) {
        if(itemCheck != 0){
            mDeleteBtn.setBackgroundColor(getResources().getColor(R.color.Seller_066B89));
        }else {
            mDeleteBtn.setBackgroundColor(getResources().getColor(R.color.Seller_B2B2B2));
        }
    }

    @Override
    public void upDateGoodsCount(String s) {

    }

    @Override
    public void onRefresh() {
        mPresenter.initData(3);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

}
