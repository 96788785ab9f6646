/*
 * Hosts the goods management screen: three tabs (recommended, star league and own goods), each a
 * list fragment inside goods_list_container, plus a locked side drawer that lists goods
 * categories. Other components call setGoodsViewModel and setGoodsClassifyViewModel and then
 * openDrawerLayout; the drawer's OK button uses both to move one goods item into a category, or to
 * create a category first. The presenter fills the drawer through appendData, and onResume and
 * clearData re-request the per-tab category data. The active tab is tracked by the RadioButtons'
 * selected flag, not their checked state. The batch, filter and add-goods handlers all read that
 * flag, or the shop status loaded in onResume, to decide which bottom dialog to show and which
 * presenter route to take.
 */
package com.calrezo.sellermodule.goodsmanager.goods.view.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.IntDef;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cyvirel.baseframework.common.Platform;
import com.cyvirel.baseframework.common.view.CustomDialog;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.calrezo.commonframework.common.base.BaseCommonActivity;
import com.calrezo.commonframework.common.base.store.StoreInfo;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.common.data.ShopManagerData;
import com.calrezo.sellermodule.finance.financeutils.FinanceDialogs;
import com.calrezo.sellermodule.finance.interfaces.IDialogClick;
import com.calrezo.sellermodule.goodsmanager.goods.GoodsHelper;
import com.calrezo.sellermodule.goodsmanager.goods.adapter.GoodsClassifyListAdapter2;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsClassifyEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsClassifyListViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsClassifyViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.presenter.GoodsManagerPresenter;
import com.calrezo.sellermodule.goodsmanager.goods.view.goosdmanagerutils.GoodsUtils;
import com.calrezo.sellermodule.goodsmanager.goods.view.interfaces.GoodsManagerView;
import com.calrezo.sellermodule.goodsmanager.goods.view.ui.fragment.OwnGoodsListFragment;
import com.calrezo.sellermodule.goodsmanager.goods.view.ui.fragment.RecommendGoodsListFragment;
import com.calrezo.sellermodule.goodsmanager.goods.view.ui.fragment.StarLeagueGoodsListFragment;
import com.calrezo.sellermodule.main.TabShopRefreshEvent;
import com.calrezo.sellermodule.shopsetting.shopmanager.view.viewobj.ShopManagerViewObject;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品管理主页面
 * <p>
 * 推荐商品
 * 星联商品
 * 自营商品
 */
@RequiresPresenter(GoodsManagerPresenter.class)
public class GoodsManagerActivity2 extends BaseCommonActivity<GoodsManagerPresenter> implements GoodsManagerView {

    public static final String KEY_WORD = "key.word";
    /**
     * Bundle key for the batch type flag: one of the FROM_* codes, or -1 when no branch matched.
     */
    public static final String KEY_FROM_TYPE = "key.from.type";
    /**
     * Bundle key for the last category list from appendData; it is null until the presenter has
     * delivered one.
     */
    public static final String KEY_CLASSIFY_LIST = "key.classify.list";

    /**
     * Type codes sent to the batch screen. Recommended lists use 0, 1 and 7, star league lists use
     * 2, 3, 9 and 10, and own goods lists use 4, 5, 6 and 8. The batch handler writes 7 and 8 as
     * literals, which equal FROM_ON_SALE_OF_RECOMMEND_ALL and FROM_ON_SALE_ALL.
     */
    public static final int FROM_ON_SALE_OF_RECOMMEND = 0;
    public static final int FROM_SELL_OUT_OF_RECOMMEND = 1;
    public static final int FROM_ON_SALE_OF_STARLEAGUE = 2;
    public static final int FROM_HISTORICAL_OF_STARLEAGUE = 3;
    public static final int FROM_ON_SALE_OF_OWN = 4;
    public static final int FROM_SELL_OUT_OF_OWN = 5;
    public static final int FROM_STOCK_OF_OWN = 6;
    public static final int FROM_ON_SALE_OF_RECOMMEND_ALL = 7;
    public static final int FROM_ON_SALE_ALL = 8;
    public static final int FROM_EA_ALL = 9;
    public static final int FROM_EA_SELL_OUT = 10;

    private ImageView mBack;
    private TextView mSearch;
    private DrawerLayout mDrawerLayout;
    private LinearLayout mClassifyDrawerLayout;
    private TextView mCancel;
    private TextView mOk;
    private ListView mClassifyListView;
    /**
     * Backs the drawer's category list; appendData replaces its whole content.
     */
    private GoodsClassifyListAdapter2 mGoodsClassifyListAdapter;

    private RadioGroup mRadioGroup;
    private View mLine;
    /**
     * Only the selected flag of these three buttons marks the active tab, and the batch and filter
     * handlers test it in this order: recommended, star league, own.
     */
    private RadioButton mRecommendGoods;
    private RadioButton mStarLeagueGoods;
    private RadioButton mOwnGoods;

    private TextView mAddGoods;
    private TextView mBatchGoods;
    private TextView mClassifyManagement;

    FragmentManager fragmentManager;
    /**
     * The fragment that is currently shown. switchContent hides it and replaces it, so it must
     * always be the one that was last added or shown.
     */
    public Fragment mFragment;

    /**
     * The category picked in the drawer, set from outside through setGoodsClassifyViewModel; the
     * OK handler needs it to be non-null.
     */
    private GoodsClassifyViewModel mGoodsClassifyViewModel;
    /**
     * The goods item to recategorise, set through setGoodsViewModel; its goods type drives
     * mGoodsType.
     */
    private GoodsViewModel mGoodsViewModel;
    /**
     * Derived request code, "1" or "2". It stays empty until the OK handler has seen a goods type
     * it maps, and while empty no request is sent.
     */
    private String mGoodsType = "";
    private List<GoodsClassifyViewModel> mMenuData;
    /**
     * The last model given to appendData; the batch handler passes it on in the bundle.
     */
    private GoodsClassifyListViewModel mGoodsClassifyListViewModel;

    /**
     * Each tab fragment is created once per activity, so switching tabs reuses the same instances
     * and keeps their list state.
     */
    private RecommendGoodsListFragment mRecommendGoodsListFragment = new RecommendGoodsListFragment();
    private OwnGoodsListFragment mOwnGoodsListFragment = new OwnGoodsListFragment();
    private StarLeagueGoodsListFragment mStarLeagueGoodsListFragment = new StarLeagueGoodsListFragment();


    /**
     * Shop data is reloaded on every resume. While it is null, the add-goods button posts a
     * refresh event instead of showing its dialog.
     */
    private ShopManagerViewObject shopManagerViewObject;

    @Override
    protected void onResume() {
        super.onResume();
        // Requests category data for eleven argument pairs: first "1" and "2" with second "1" to
        // "4", then "3" with "1" to "3". clearData repeats the same eleven calls.
        getPresenter().getClassifyOfGoodsList("1", "1");
        getPresenter().getClassifyOfGoodsList("1", "2");
        getPresenter().getClassifyOfGoodsList("1", "3");
        getPresenter().getClassifyOfGoodsList("1", "4");
        getPresenter().getClassifyOfGoodsList("2", "1");
        getPresenter().getClassifyOfGoodsList("2", "2");
        getPresenter().getClassifyOfGoodsList("2", "3");
        getPresenter().getClassifyOfGoodsList("2", "4");
        getPresenter().getClassifyOfGoodsList("3", "1");
        getPresenter().getClassifyOfGoodsList("3", "2");
        getPresenter().getClassifyOfGoodsList("3", "3");

        // Re-read on each resume, so changes to the shop status made on other screens reach the
        // add-goods gating.
        shopManagerViewObject = ShopManagerData.getInstance().getShopEntity(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_manager2;
    }

    @Override
    public void initView() {
        // The screen draws its own header with back and search views, so the base toolbar is
        // hidden.
        getToolbar().setVisibility(View.GONE);
        mBack = (ImageView) findViewById(R.id.back);
        mSearch = (TextView) findViewById(R.id.search);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mClassifyDrawerLayout = (LinearLayout) findViewById(R.id.classify_drawer_layout);
        mCancel = (TextView) findViewById(R.id.cancel);
        mOk = (TextView) findViewById(R.id.ok);
        mClassifyListView = (ListView) findViewById(R.id.classify_list);

        mRadioGroup = (RadioGroup) findViewById(R.id.radio_group);
        mLine = findViewById(R.id.line);
        mRecommendGoods = (RadioButton) findViewById(R.id.recommend_goods);
        mStarLeagueGoods = (RadioButton) findViewById(R.id.star_league_goods);
        mOwnGoods = (RadioButton) findViewById(R.id.own_goods);
        mAddGoods = (TextView) findViewById(R.id.add_goods);
        mBatchGoods = (TextView) findViewById(R.id.batch_goods);
        mClassifyManagement = (TextView) findViewById(R.id.classify_management);
        // The adapter starts empty and is filled once the presenter calls appendData.
        mGoodsClassifyListAdapter = new GoodsClassifyListAdapter2(this, 0);
        mClassifyListView.setAdapter(mGoodsClassifyListAdapter);
        // Marks the recommended tab active, to match the fragment added at the end of this method.
        mRecommendGoods.setSelected(true);

        // Locked closed, so the user cannot swipe the drawer open. openDrawerLayout can still open
        // it from code.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // The empty listener makes the layout clickable, so touches on it are consumed there.
        mDrawerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        fragmentManager = getSupportFragmentManager();
        // Set before the initial add so that the first switchContent hides the recommended list.
        mFragment = mRecommendGoodsListFragment;
        FragmentTransaction initTransaction = fragmentManager.beginTransaction();
        // Lists restored by the system after recreation are removed so only the new ones remain.
        List<Fragment> restoredFragments = fragmentManager.getFragments();
        if (restoredFragments != null) {
            for (Fragment restored : restoredFragments) {
                if (restored != null && restored.getId() == R.id.goods_list_container) {
                    initTransaction.remove(restored);
                }
            }
        }
        // Commits asynchronously; the recommended fragment becomes the only list in the container.
        initTransaction.add(R.id.goods_list_container, mRecommendGoodsListFragment).commit();
    }

    @Override
    public void addEvents() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter starts the search screen.
                getPresenter().forwardSearchGoodsActivity();
            }
        });

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the drawer and leaves both selections in place.
                closeDrawerLayout();
            }
        });


        mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawer closes before any checks run, so it also closes when no request is
                // sent.
                closeDrawerLayout();


                // Goods type "0" maps to "1", and "1" or an empty type (a shop item, as
                // RecommendedSaleAdapter binds it) maps to "2". Any other value leaves
                // mGoodsType as it was. It starts empty, so the request below is skipped until a
                // mapped type has been seen once.
                if (mGoodsViewModel != null) {
                    String goodsType = mGoodsViewModel.getGoodsType();
                    if ("0".equals(goodsType)) {
                        mGoodsType = "1";
                    } else if ("1".equals(goodsType) || TextUtils.isEmpty(goodsType)) {
                        mGoodsType = "2";
                    }
                }

                // A move needs a goods item, a category and a mapped type. If any is missing, OK
                // only closes the drawer.
                if (null != mGoodsViewModel && null != mGoodsClassifyViewModel && !TextUtils.isEmpty(mGoodsType)) {

                    // "10000" is the tag id of the extra entry that appendData adds to the list.
                    // Choosing it first asks for a new category name, creates the category, and
                    // then moves the goods into it.
                    if ("10000".equals(mGoodsClassifyViewModel.getTagId())) {
                        DialogPlus dialogPlus = CustomDialog.showDialog(GoodsManagerActivity2.this, new ViewHolder(R.layout.dialog_new_classify), null, null, new com.orhanobut.dialogplus.OnClickListener() {
                            @Override
                            public void onClick(DialogPlus dialog, View view) {

                                // The input field is looked up again on each click, from the
                                // dialog that received the click.
                                EditText et = (EditText) dialog.findViewById(R.id.et_add_classify);
                                int id = view.getId();
                                // Cancel dismisses the dialog and calls Platform.close with the
                                // field, which matches the keyboard opened for it below.
                                if (id == R.id.tv_cancel) {
                                    dialog.dismiss();
                                    Platform.close(GoodsManagerActivity2.this, et);
                                } else if (id == R.id.tv_ok) {
                                    String goodsClassifyName = et.getText().toString();
                                    if (TextUtils.isEmpty(goodsClassifyName)) {
                                        // An empty name shows a toast and leaves the dialog open,
                                        // so the user can type a name and retry.
                                        MyToast.show(GoodsManagerActivity2.this, "请输入分类名称", 0);
                                    } else {
                                        dialog.dismiss();
                                        Platform.close(GoodsManagerActivity2.this, et);

                                        // The move runs only once the presenter reports the new
                                        // category, and it uses the new entity's tag id.
                                        // mGoodsViewModel and mGoodsType are read when the
                                        // callback runs, not when OK was tapped.
                                        getPresenter().addGoodsClassify(goodsClassifyName, new AddClassifyCallback() {
                                            @Override
                                            public void addClassifyCallback(GoodsClassifyEntity entity) {
                                                getPresenter().modifyGoodsToClassify(mGoodsViewModel.getGoodsId(), mGoodsType, entity.getTagId());
                                            }
                                        });
                                    }
                                }
                            }
                        }, null, null, false);
                        // Focus and the keyboard go to the name field as soon as the dialog is
                        // shown.
                        EditText et = (EditText) dialogPlus.findViewById(R.id.et_add_classify);
                        et.requestFocus();
                        Platform.openKeyBoard(GoodsManagerActivity2.this, et);
                    } else {
                        // An existing category is used directly with its own tag id.
                        getPresenter().modifyGoodsToClassify(mGoodsViewModel.getGoodsId(), mGoodsType, mGoodsClassifyViewModel.getTagId());
                    }
                }

            }
        });

        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Resets the selected flags to the recommended tab first; the star league and own
                // branches then overwrite them.
                mRecommendGoods.setSelected(true);
                mStarLeagueGoods.setSelected(false);
                mOwnGoods.setSelected(false);
                if (checkedId == R.id.recommend_goods) {
                    // switchContent hides mFragment, whichever tab that is, and shows or adds the
                    // target.
                    switchContent(mFragment, mRecommendGoodsListFragment);
                    // GoodsHelper's tab numbers do not follow button order: recommended is 0, own
                    // is 1 and star league is 2.
                    GoodsHelper.INSTANCES.setTab(0);
                } else if (checkedId == R.id.star_league_goods) {
                    mRecommendGoods.setSelected(false);
                    mStarLeagueGoods.setSelected(true);
                    mOwnGoods.setSelected(false);
                    switchContent(mFragment, mStarLeagueGoodsListFragment);
                    // Star league is tab 2 in GoodsHelper.
                    GoodsHelper.INSTANCES.setTab(2);
                } else if (checkedId == R.id.own_goods) {
                    mRecommendGoods.setSelected(false);
                    mStarLeagueGoods.setSelected(false);
                    mOwnGoods.setSelected(true);
                    switchContent(mFragment, mOwnGoodsListFragment);
                    // Own goods is tab 1 in GoodsHelper.
                    GoodsHelper.INSTANCES.setTab(1);
                }
            }
        });

        mAddGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shopManagerViewObject != null) {
                    // Copied into finals for the nested listeners. A toHomeInfoStatus of "1" is
                    // the condition for the store-common and own-goods paths.
                    final String auditStatus = shopManagerViewObject.auditStatus;
                    final String toHomeInfoStatus = shopManagerViewObject.toHomeInfoStatus;
                    CustomDialog.showDialog(GoodsManagerActivity2.this, new ViewHolder(R.layout.goods_management_dialog2), Gravity.BOTTOM, android.R.color.transparent, null, null, new com.orhanobut.dialogplus.OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View v) {
                            // Every dialog in this chain dismisses itself first. Each follow-up
                            // dialog or screen is posted 500 ms later, so it opens after the
                            // dismissal.
                            dialog.dismiss();
                            int id = v.getId();
                            // One-key shelving opens a second bottom dialog that offers
                            // store-common or distribution goods.
                            if (id == R.id.one_key_shelves_goods) {//一键上架
                                v.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        CustomDialog.showDialog(GoodsManagerActivity2.this, new ViewHolder(R.layout.one_key_shelves_goods_dialog), Gravity.BOTTOM, android.R.color.transparent, null, null, new com.orhanobut.dialogplus.OnClickListener() {
                                            @Override
                                            public void onClick(DialogPlus dialog, View v) {
                                                dialog.dismiss();
                                                int id = v.getId();
                                                if (id == R.id.store_common_layout) {
                                                    // Only status "1" leads to the presenter's
                                                    // goToH5Choice. Any other value, including null,
                                                    // shows the delivery-service prompt from
                                                    // showSettingDailog.
                                                    if (TextUtils.equals(toHomeInfoStatus, "1")) {
                                                        v.postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                getPresenter().goToH5Choice();
                                                            }
                                                        }, 500);

                                                    } else {
                                                        dialog.dismiss();
                                                        showSettingDailog();
                                                    }
                                                } else if (id == R.id.distribution_layout) {
                                                    v.postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            getPresenter().forwardToAddGoodsHtml();
                                                        }
                                                    }, 500);

                                                } else if (id == R.id.cancel) {
                                                }
                                            }
                                        }, null, null, false);


                                    }
                                }, 500);

                            } else if (id == R.id.add_own_goods_layout) {
                                // Adding own goods also needs status "1". Otherwise the prompt is
                                // shown instead of the scan-or-manual dialog.
                                if (TextUtils.equals(toHomeInfoStatus, "1")) {
                                    v.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {


                                            CustomDialog.showDialog(GoodsManagerActivity2.this, new ViewHolder(R.layout.own_store_shelves_goods_dialog), Gravity.BOTTOM, android.R.color.transparent, null, null, new com.orhanobut.dialogplus.OnClickListener() {
                                                @Override
                                                public void onClick(DialogPlus dialog, View v) {
                                                    dialog.dismiss();
                                                    int id1 = v.getId();
                                                    if (id1 == R.id.scan_layout) {
                                                        //只有物流服务通过之后才能扫码
                                                        v.postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                // Opens the presenter's QR capture screen; the
                                                                // status check above is the only gate shown for it.
                                                                getPresenter().forwardToQRCodeCaptureActivity();

                                                            }
                                                        }, 500);
                                                    } else if (id1 == R.id.manual_layout) {
                                                        v.postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                // Manual entry opens the goods edit and publish
                                                                // screen.
                                                                getPresenter().forwardToEditPublishGoodsActivity();
                                                            }
                                                        }, 500);
                                                    } else if (id1 == R.id.cancel) {
                                                    }
                                                }
                                            }, null, null, false);

                                        }
                                    }, 500);

                                } else {
                                    dialog.dismiss();
                                    showSettingDailog();
                                }

                            } else if (id == R.id.distribution_layout) {
                                v.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Same route as the distribution option in the one-key
                                        // dialog, and likewise not status gated.
                                        getPresenter().forwardToAddGoodsHtml();
                                    }
                                }, 500);

                            } else if (id == R.id.cancel) {
                                dialog.dismiss();
                            }
                        }
                    }, null, null, false);


                } else {
                    // With no shop data, a TabShopRefreshEvent is posted on the default EventBus
                    // for its subscribers, and no dialog is shown.
                    EventBus.getDefault().post(new TabShopRefreshEvent());
                }


            }
        });

        mBatchGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both values start at -1. If no tab flag is set or the sub-tab position matches
                // no branch, layoutId stays -1 and no dialog appears.
                int typeFlag = -1;
                int layoutId = -1;
                final Bundle bundle = new Bundle();
                // Example: on the recommended tab with sub-tab 2 holding goods, typeFlag becomes 1
                // (FROM_SELL_OUT_OF_RECOMMEND) and the layout is batch_goods_dialog2. If that list
                // is empty, a toast shows and the method returns before the bundle is built.
                if (mRecommendGoods.isSelected()) {//当前是推荐商品列表
                    int selectPosition = mRecommendGoodsListFragment.getSelectPosition();
                    if (selectPosition == 0) {//全部
                        // The "all" sub-tab at position 0 is checked with isEmpty2, while
                        // positions 1 and above are checked with isEmpty, except position 1 of the
                        // recommended tab, which also uses isEmpty2.
                        if (mRecommendGoodsListFragment.getAllRecommendFragment().isEmpty2()) {
                            MyToast.show(GoodsManagerActivity2.this, "页面内容为空，无商品可批量操作");
                            return;
                        } else {
                            typeFlag = 7;
                            layoutId = R.layout.batch_goods_dialog1;
                        }
                    } else if (selectPosition == 1) {//上架
                        if (mRecommendGoodsListFragment.getOnSaleGoodsListFragment().isEmpty2()) {
                            MyToast.show(GoodsManagerActivity2.this, "页面内容为空，无商品可批量操作");
                            return;
                        } else {
                            typeFlag = FROM_ON_SALE_OF_RECOMMEND;
                            layoutId = R.layout.batch_goods_dialog1;
                        }
                    } else if (selectPosition == 2) {//售罄
                        if (mRecommendGoodsListFragment.getSellOutGoodsListFragment().isEmpty()) {
                            MyToast.show(GoodsManagerActivity2.this, "页面内容为空，无商品可批量操作");
                            return;
                        } else {
                            typeFlag = FROM_SELL_OUT_OF_RECOMMEND;
                            layoutId = R.layout.batch_goods_dialog2;
                        }
                    }
                } else if (mStarLeagueGoods.isSelected()) {//当前是星联的列表
                    int selectPosition = mStarLeagueGoodsListFragment.getSelectPosition();
                    if (selectPosition == 0) {
                        if (mStarLeagueGoodsListFragment.getAllStarLeagueFragment().isEmpty2()) {
                            MyToast.show(GoodsManagerActivity2.this, "页面内容为空，无商品可批量操作");
                            return;
                        } else {
                            // The star league "all" list sends 9 and shares batch_goods_dialog8
                            // with the own goods "all" list.
                            typeFlag = FROM_EA_ALL;
                            layoutId = R.layout.batch_goods_dialog8;
                        }
                    } else if (selectPosition == 1) {//上架
                        if (mStarLeagueGoodsListFragment.getOnSaleGoodsListFragment().isEmpty()) {
                            MyToast.show(GoodsManagerActivity2.this, "页面内容为空，无商品可批量操作");
                            return;
                        } else {
                            typeFlag = FROM_ON_SALE_OF_STARLEAGUE;
                            layoutId = R.layout.batch_goods_dialog3;
                        }
                    } else if (selectPosition == 2) {
                        if (mStarLeagueGoodsListFragment.getSellOutGoodsListFragment().isEmpty()) {
                            MyToast.show(GoodsManagerActivity2.this, "页面内容为空，无商品可批量操作");
                            return;
                        } else {
                            // The star league sell-out list sends 10 and shares
                            // batch_goods_dialog6 with the own goods sell-out list.
                            typeFlag = FROM_EA_SELL_OUT;
                            layoutId = R.layout.batch_goods_dialog6;
                        }
                    } else if (selectPosition == 3) {
                        if (mStarLeagueGoodsListFragment.getHistoricalGoodsListFragment().isEmpty()) {
                            MyToast.show(GoodsManagerActivity2.this, "页面内容为空，无商品可批量操作");
                            return;
                        } else {
                            typeFlag = FROM_HISTORICAL_OF_STARLEAGUE;
                            layoutId = R.layout.batch_goods_dialog4;
                        }
                    }

                } else if (mOwnGoods.isSelected()) {//当前自营商品的列表
                    int selectPosition = mOwnGoodsListFragment.getSelectPosition();
                    if (selectPosition == 0) {
                        if (mOwnGoodsListFragment.getAllOwnGoodsFragment().isEmpty2()) {
                            MyToast.show(GoodsManagerActivity2.this, "页面内容为空，无商品可批量操作");
                            return;
                        } else {
                            // Own goods "all" sends the literal 8, the value of FROM_ON_SALE_ALL.
                            typeFlag = 8;
                            layoutId = R.layout.batch_goods_dialog8;
                        }
                    } else if (selectPosition == 1) {
                        if (mOwnGoodsListFragment.getOnSaleGoodsListFragment().isEmpty()) {
                            MyToast.show(GoodsManagerActivity2.this, "页面内容为空，无商品可批量操作");
                            return;
                        } else {
                            typeFlag = FROM_ON_SALE_OF_OWN;
                            layoutId = R.layout.batch_goods_dialog5;
                        }
                    } else if (selectPosition == 2) {
                        if (mOwnGoodsListFragment.getSellOutGoodsListFragment().isEmpty()) {
                            MyToast.show(GoodsManagerActivity2.this, "页面内容为空，无商品可批量操作");
                            return;
                        } else {
                            typeFlag = FROM_SELL_OUT_OF_OWN;
                            layoutId = R.layout.batch_goods_dialog6;
                        }
                    } else if (selectPosition == 3) {
                        if (mOwnGoodsListFragment.getStockGoodsListFragment().isEmpty()) {
                            MyToast.show(GoodsManagerActivity2.this, "页面内容为空，无商品可批量操作");
                            return;
                        } else {
                            typeFlag = FROM_STOCK_OF_OWN;
                            layoutId = R.layout.batch_goods_dialog7;
                        }
                    }

                }
                // One bundle per tap, captured by the dialog listener, which adds the action type
                // only once a button is chosen.
                bundle.putInt(KEY_FROM_TYPE, typeFlag);
                // May be null if the presenter has not called appendData yet.
                bundle.putParcelable(KEY_CLASSIFY_LIST, mGoodsClassifyListViewModel);

                if (layoutId != -1) {
                    CustomDialog.showDialog(GoodsManagerActivity2.this, new ViewHolder(layoutId), Gravity.BOTTOM, android.R.color.transparent, null, null, new com.orhanobut.dialogplus.OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View v) {
                            dialog.dismiss();
                            // Action codes: categorise 0, recommend 1, cancel recommend 2, shelve
                            // 3, take off shelves 4, delete 5. Any other view id leaves -1, and
                            // the tap only dismisses the dialog.
                            int type = -1;
                            int i = v.getId();
                            if (i == R.id.batch_goods_classify) {
                                type = 0;

                            } else if (i == R.id.batch_goods_recommend) {
                                type = 1;
                            } else if (i == R.id.batch_cancel_recommend) {
                                type = 2;
                            } else if (i == R.id.batch_goods_shelves) {
                                type = 3;
                            } else if (i == R.id.batch_off_shelves) {
                                type = 4;

                            } else if (i == R.id.batch_delete) {
                                type = 5;
                            }
                            if (type != -1) {
                                // "batch.type" is a literal key, unlike the KEY_* constants above.
                                bundle.putInt("batch.type", type);
                                v.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Posted 500 ms after the dismiss, like the other screen
                                        // changes started from dialogs.
                                        getPresenter().forwardBatchGoodsActivity(bundle);
                                    }
                                }, 500);


                            }
                        }
                    }, null, null, false);

                }

            }
        });
        mClassifyManagement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the category management screen through the presenter.
                getPresenter().forwardGoodsClassifyManagerActivity();
            }
        });


        // A request with no arguments, separate from the eleven paired requests sent in onResume.
        getPresenter().getClassifyOfGoodsList();

    }

    @Override
    public void appendData(GoodsClassifyListViewModel model) {
        // Stored even when null, so a later batch bundle then carries a null list.
        this.mGoodsClassifyListViewModel = model;
        if (model != null) {
            // The drawer shows the model's tag list with one extra entry added at the end.
            mMenuData = model.getTagList();
            // Clears old rows so that repeated deliveries do not stack duplicates in the adapter.
            if (!mGoodsClassifyListAdapter.isEmpty()) {
                mGoodsClassifyListAdapter.clear();
            }
            // The extra entry's tag id "10000" is what the OK handler checks to start the
            // create-category dialog.
            GoodsClassifyViewModel data = new GoodsClassifyViewModel();
            data.setTagId("10000");
            data.setTagName("新建分类");
            mMenuData.add(data);
            mGoodsClassifyListAdapter.append(mMenuData);
        }
    }

    @Override
    public void setStoreInfo(StoreInfo storeInfo) {
    }

    @Override
    public void onFilterClassify(GoodsClassifyViewModel model) {
        // The popup is dismissed even when model is null; only a non-null model reaches a
        // fragment.
        GoodsUtils.dismissGoodsClassifyListMenu();
        if (model != null) {
            // Goes only to the fragment whose tab button is selected; with no flag set, nothing is
            // forwarded.
            if (mRecommendGoods.isSelected()) {
                mRecommendGoodsListFragment.onFilterClassify(model);
            } else if (mStarLeagueGoods.isSelected()) {
                mStarLeagueGoodsListFragment.onFilterClassify(model);
            } else if (mOwnGoods.isSelected()) {
                mOwnGoodsListFragment.onFilterClassify(model);
            }
        }

    }

    @Override
    public void clearData() {
        // The requests are posted through mBack, so they run on the UI thread 1000 ms after the
        // call rather than at once.
        mBack.postDelayed(new Runnable() {
            @Override
            public void run() {
                getPresenter().getClassifyOfGoodsList("1", "1");
                getPresenter().getClassifyOfGoodsList("1", "2");
                getPresenter().getClassifyOfGoodsList("1", "3");
                getPresenter().getClassifyOfGoodsList("1", "4");
                getPresenter().getClassifyOfGoodsList("2", "1");
                getPresenter().getClassifyOfGoodsList("2", "2");
                getPresenter().getClassifyOfGoodsList("2", "3");
                getPresenter().getClassifyOfGoodsList("2", "4");
                getPresenter().getClassifyOfGoodsList("3", "1");
                getPresenter().getClassifyOfGoodsList("3", "2");
                getPresenter().getClassifyOfGoodsList("3", "3");
            }
        }, 1000);
    }

    /**
     * Source-retention marker for the type codes, used only by static checks. It lists ten of the
     * FROM_* constants.
     */
    @IntDef(value = {FROM_ON_SALE_OF_RECOMMEND,
            FROM_SELL_OUT_OF_RECOMMEND,
            FROM_ON_SALE_OF_STARLEAGUE,
            FROM_HISTORICAL_OF_STARLEAGUE,
            FROM_ON_SALE_OF_OWN,
            FROM_SELL_OUT_OF_OWN,
            FROM_STOCK_OF_OWN,
            FROM_ON_SALE_ALL,
            FROM_EA_ALL,
            FROM_EA_SELL_OUT
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {

    }


    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and leaves the screen only when the drawer is already
        // closed.
        if (mDrawerLayout.isDrawerOpen(mClassifyDrawerLayout)) {
            mDrawerLayout.closeDrawer(mClassifyDrawerLayout);
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Gives outside callers the drawer adapter that appendData fills.
     */
    public GoodsClassifyListAdapter2 getGoodsClassifyListAdapter() {
        return mGoodsClassifyListAdapter;
    }

    /**
     * Callers set this before the user taps OK in the drawer; it is not cleared afterwards.
     */
    public void setGoodsClassifyViewModel(GoodsClassifyViewModel model) {
        this.mGoodsClassifyViewModel = model;
    }

    /**
     * Like the category setter, it stays set after a move, so a later OK reuses it.
     */
    public void setGoodsViewModel(GoodsViewModel goodsViewModel) {
        this.mGoodsViewModel = goodsViewModel;
    }

    /**
     * Guarded, so calling it while the drawer is already open does nothing.
     */
    public void openDrawerLayout() {
        if (!mDrawerLayout.isDrawerOpen(mClassifyDrawerLayout)) {
            mDrawerLayout.openDrawer(mClassifyDrawerLayout);
        }
    }

    /**
     * Guarded like openDrawerLayout; the OK and Cancel buttons both call it.
     */
    public void closeDrawerLayout() {
        if (mDrawerLayout.isDrawerOpen(mClassifyDrawerLayout)) {
            mDrawerLayout.closeDrawer(mClassifyDrawerLayout);

        }
    }

    public void test(int type) {

    }

    @Override
    protected void onDestroy() {
        // Releases the GoodsUtils popup before the base class tears down the activity.
        GoodsUtils.releasePopupWindow();
        super.onDestroy();
    }

    /**
     * 切换
     *
     * @param from    从哪一个fragment开始切换
     * @param to      即将切换到哪一个Fragment
     */
    public void switchContent(Fragment from, Fragment to) {
        // Example: starting on the recommended tab, tapping own goods hides the recommended list
        // and adds the own list. Tapping recommended again hides the own list and shows the
        // recommended one. Tapping the current tab does nothing. Lists are hidden, never removed,
        // so each keeps its state. mFragment is updated before the asynchronous commit.
        if (mFragment != to) {
            mFragment = to;
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (!to.isAdded()) {    // 先判断是否被add过
                transaction.hide(from).add(R.id.goods_list_container, to).commit(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                transaction.hide(from).show(to).commit(); // 隐藏当前的fragment，显示下一个
            }
        }
    }

    private void showSettingDailog() {
        // The Handler is built on the calling thread. Here that is the UI thread, since the
        // callers are click handlers, and the prompt appears 500 ms later, after the dismissing
        // dialog has gone.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                FinanceDialogs.shopAuthenticationDialog(GoodsManagerActivity2.this, "请先设置配送服务", "我知道了", "设置配送服务", new IDialogClick() {
                    @Override
                    public void cilck() {
                        // The prompt's action button leads to the delivery-service settings
                        // screen.
                        getPresenter().goToSendServiceSetting();
                    }
                });
            }
        }, 500);

    }

    /**
     * Lets the presenter return the newly created category, so the OK handler can move the goods
     * into it with the new tag id.
     */
    public interface AddClassifyCallback {
        void addClassifyCallback(GoodsClassifyEntity classifyEntity);
    }


}
