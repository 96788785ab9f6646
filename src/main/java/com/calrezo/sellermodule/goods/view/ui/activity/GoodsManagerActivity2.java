/*
 * Runs the seller's goods management screen. A radio group swaps one of three goods-list fragments
 * into a single container. A side drawer lists goods categories so one goods item can be moved
 * into a category. Toolbar buttons open chains of bottom-sheet dialogs for adding goods or for
 * batch operations. The presenter fills the drawer through appendData, and other components set
 * the goods item and chosen category through the public setters before the drawer's confirm button
 * acts on them. The radio buttons' selected flags record which tab is active, and the batch,
 * filter and popup-menu logic all read those flags.
 */
package com.calrezo.sellermodule.goods.view.ui.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.cyvirel.baseframework.common.Platform;
import com.cyvirel.baseframework.common.view.CustomDialog;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.calrezo.commonframework.common.base.BaseCommonActivity;
import com.calrezo.commonframework.common.base.store.StoreInfo;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.common.data.ShopManagerData;
import com.calrezo.sellermodule.goods.adapter.GoodsClassifyListAdapter2;
import com.calrezo.sellermodule.goods.adapter.GoodsClassifyListMenuAdapter;
import com.calrezo.sellermodule.goods.model.entity.GoodsClassifyEntity;
import com.calrezo.sellermodule.goods.model.viewmodel.GoodsClassifyListViewModel;
import com.calrezo.sellermodule.goods.model.viewmodel.GoodsClassifyViewModel;
import com.calrezo.sellermodule.goods.model.viewmodel.GoodsViewModel;
import com.calrezo.sellermodule.goods.presenter.GoodsManagerPresenter;
import com.calrezo.sellermodule.goods.view.CustomPopupWindow;
import com.calrezo.sellermodule.goods.view.interfaces.GoodsManagerView;
import com.calrezo.sellermodule.goods.view.ui.fragment.OwnGoodsListFragment;
import com.calrezo.sellermodule.goods.view.ui.fragment.RecommendGoodsListFragment;
import com.calrezo.sellermodule.goods.view.ui.fragment.StarLeagueGoodsListFragment;
import com.calrezo.sellermodule.main.TabShopRefreshEvent;
import com.calrezo.sellermodule.search.view.utils.SearchUtils;
import com.calrezo.sellermodule.shopsetting.shopmanager.view.viewobj.ShopManagerViewObject;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Binds GoodsManagerPresenter as the presenter for this view; every getPresenter() call below
 * returns that presenter.
 */
@RequiresPresenter(GoodsManagerPresenter.class)
public class GoodsManagerActivity2 extends BaseCommonActivity<GoodsManagerPresenter> implements GoodsManagerView {
    public static final String KEY_WORD = "key.word";
    /**
     * Bundle keys: the batch button stores the source tab type under KEY_FROM_TYPE and the
     * category list model under KEY_CLASSIFY_LIST before forwarding to the batch screen.
     */
    public static final String KEY_CLASSIFY_LIST = "key.classify.list";
    public static final String KEY_FROM_TYPE = "key.from.type";
    @IntDef({FROM_ON_SALE_OF_RECOMMEND, FROM_SELL_OUT_OF_RECOMMEND, FROM_ON_SALE_OF_STARLEAGUE, FROM_HISTORICAL_OF_STARLEAGUE, FROM_ON_SALE_OF_OWN, FROM_SELL_OUT_OF_OWN, FROM_STOCK_OF_OWN})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    /**
     * Each constant names a tab and one of its sub-lists. The batch button derives one from the
     * active tab and sub-list and pairs it with a dialog layout. For example, the own goods tab on
     * ViewPager page 2 gives FROM_STOCK_OF_OWN with batch_goods_dialog7.
     */
    public static final int FROM_ON_SALE_OF_RECOMMEND = 0;
    public static final int FROM_SELL_OUT_OF_RECOMMEND = 1;
    public static final int FROM_ON_SALE_OF_STARLEAGUE = 2;
    public static final int FROM_HISTORICAL_OF_STARLEAGUE = 3;
    public static final int FROM_ON_SALE_OF_OWN = 4;
    public static final int FROM_SELL_OUT_OF_OWN = 5;
    public static final int FROM_STOCK_OF_OWN = 6;

    private ImageView mBack;
    private TextView mSearch;
    private LinearLayout mClassifyDrawerLayout;
    private DrawerLayout mDrawerLayout;
    private TextView mCancel;
    private TextView mOk;
    private ListView mClassifyListView;
    private GoodsClassifyListAdapter2 mGoodsClassifyListAdapter;
    private RadioGroup mRadioGroup;
    private View mLine;
    private RadioButton mRecommendGoods;
    private RadioButton mStarLeagueGoods;
    private RadioButton mOwnGoods;
    private TextView mAddGoods;
    private TextView mBatchGoods;
    private TextView mClassifyManagement;

    /**
     * The three fragments are created once per activity and reused, so switching tabs with replace
     * shows the same instances again instead of building new ones.
     */
    private RecommendGoodsListFragment mRecommendGoodsListFragment = new RecommendGoodsListFragment();
    private StarLeagueGoodsListFragment mStarLeagueGoodsListFragment = new StarLeagueGoodsListFragment();
    private OwnGoodsListFragment mOwnGoodsListFragment = new OwnGoodsListFragment();

    /**
     * Set to the newest instance in onCreate; cleared in onDestroy if it still points here.
     */
    public static GoodsManagerActivity2 mGoodsManagerActivity2;

    /**
     * Goods item and target category for the drawer's confirm button; both must be non-null there
     * or the confirm only closes the drawer.
     */
    private GoodsViewModel mGoodsViewModel;
    private GoodsClassifyViewModel mGoodsClassifyViewModel;
    /**
     * Created anew on every showGoodsClassifyListMenu call; onFilterClassify dismisses it, so that
     * method expects the menu to have been shown at least once.
     */
    private PopupWindow mPopupWindow;

    private GridView mGridView;
    private GoodsClassifyListMenuAdapter mMenuAdapter;
    /**
     * Header of the popup menu, filled with the total goods count passed to
     * showGoodsClassifyListMenu.
     */
    TextView mClassifyLookFor;

    /**
     * Category list from the latest appendData, with the placeholder "new category" entry appended
     * at its end.
     */
    private List<GoodsClassifyViewModel> mMenuData;
    /**
     * Goods type sent with a category change, derived on confirm from the goods item's own type.
     * It keeps its previous value when that type is neither "0" nor "1". While it is still empty,
     * the confirm sends nothing.
     */
    private String mGoodsType = "";
    /**
     * Last model from appendData, passed to the batch screen in the bundle; it is null until the
     * first response arrives.
     */
    private GoodsClassifyListViewModel mGoodsClassifyListViewModel;

    public GoodsClassifyListAdapter2 getGoodsClassifyListAdapter() {
        return mGoodsClassifyListAdapter;
    }

    public void setGoodsClassifyViewModel(GoodsClassifyViewModel goodsClassifyViewModel) {
        mGoodsClassifyViewModel = goodsClassifyViewModel;
    }

    public void setGoodsViewModel(GoodsViewModel goodsViewModel) {
        mGoodsViewModel = goodsViewModel;
    }

    /**
     * Because initView locks the drawer closed against swipes, the drawer opens from code such as
     * this method; the isDrawerOpen check skips the call when it is already open.
     */
    public void openDrawerLayout() {
        if (!mDrawerLayout.isDrawerOpen(mClassifyDrawerLayout)) {
            mDrawerLayout.openDrawer(mClassifyDrawerLayout);
        }
    }

    /**
     * Used by the drawer's cancel and confirm buttons; closing an already closed drawer is
     * skipped.
     */
    public void closeDrawerLayout() {
        if (mDrawerLayout.isDrawerOpen(mClassifyDrawerLayout)) {
            mDrawerLayout.closeDrawer(mClassifyDrawerLayout);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests five category lists from the presenter, one per argument pair. This runs on
        // every resume, including the first one right after creation, so coming back from other
        // screens reloads all five.
        getPresenter().getClassifyOfGoodsList("2", "1");
        getPresenter().getClassifyOfGoodsList("2", "2");
        getPresenter().getClassifyOfGoodsList("2", "3");
        getPresenter().getClassifyOfGoodsList("1", "1");
        getPresenter().getClassifyOfGoodsList("1", "2");
        // Posted on the search view's queue with a 500 ms delay, so the keyboard is closed after
        // onResume has returned rather than during it.
        mSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                SearchUtils.closeKeyBoard(GoodsManagerActivity2.this, mSearch);
            }
        }, 500);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGoodsManagerActivity2 = this;
    }

    @Override
    protected void onDestroy() {
        // Clears the static only when it still points at this instance, so destroying an older
        // activity after a newer one was created keeps the newer reference.
        if (mGoodsManagerActivity2 == this) {
            mGoodsManagerActivity2 = null;
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_manager2;
    }

    /**
     * Finds every view, sets up the drawer and its adapter, and shows the recommend fragment as
     * the first tab.
     */
    @Override
    public void initView() {
        // Hides the base class toolbar; this layout has its own back and search views.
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
        // The drawer adapter starts empty; appendData fills it once the presenter returns
        // categories.
        mGoodsClassifyListAdapter = new GoodsClassifyListAdapter2(this,0);
        mClassifyListView.setAdapter(mGoodsClassifyListAdapter);
        // Only the recommend button starts marked selected, matching the recommend fragment added
        // below; later tab checks read isSelected, so this flag must match the shown fragment.
        mRecommendGoods.setSelected(true);
        // Locked closed so edge swipes cannot open the drawer; openDrawerLayout still opens it
        // from code.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Setting even an empty click listener makes the drawer layout clickable, so taps on it
        // are consumed instead of falling through to views behind it.
        mDrawerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // commitAllowingStateLoss lets the swap go ahead even after state was saved, at the cost
        // of that swap not being part of the saved state.
        getSupportFragmentManager().beginTransaction().replace(R.id.goods_list_container, mRecommendGoodsListFragment).commitAllowingStateLoss();
    }

    @Override
    public void addEvents() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoodsManagerActivity2.this.finish();
            }
        });

        mSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPresenter().forwardSearchGoodsActivity();
            }
        });

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeDrawerLayout();
            }
        });
        mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The drawer closes before anything else. The goods type then maps origin "0" to
                // "1" and origin "1" to "2"; for example, an item whose type is "1" is sent with
                // type "2".
                closeDrawerLayout();
                if (mGoodsViewModel != null) {
                    String originType = mGoodsViewModel.getGoodsType();
                    if ("0".equals(originType)) {
                        mGoodsType = "1";
                    } else if ("1".equals(originType)) {
                        mGoodsType = "2";
                    }
                }
                // All three inputs must be present; otherwise the confirm only closes the drawer.
                if (mGoodsViewModel != null && mGoodsClassifyViewModel != null && !TextUtils.isEmpty(mGoodsType)) {
                    // Tag id "10000" marks the placeholder entry appended in appendData. Picking
                    // it creates a new category first, and the goods item is moved afterwards.
                    if ("10000".equals(mGoodsClassifyViewModel.getTagId())) {
                        // Shows a dialog with a name field; its clicks are told apart by view id
                        // into cancel and confirm.
                        DialogPlus dialog = CustomDialog.showDialog(GoodsManagerActivity2.this, new ViewHolder(R.layout.dialog_new_classify),
                                null, null, new OnClickListener() {
                            @Override
                            public void onClick(final DialogPlus dialog, View view) {
                                EditText editText = (EditText) dialog.findViewById(R.id.et_add_classify);
                                int id = view.getId();
                                if (id == R.id.tv_cancel) {
                                    dialog.dismiss();
                                    Platform.close(GoodsManagerActivity2.this, editText);
                                } else if (id == R.id.tv_ok) {
                                    // An empty name keeps the dialog open with a toast. A
                                    // non-empty name dismisses the dialog, hides the keyboard and
                                    // asks the presenter to create the category. The callback then
                                    // moves the goods item into the new tag id. It reads
                                    // mGoodsViewModel and mGoodsType when it runs, so a later
                                    // setter call changes which item is moved.
                                    final String classifyName = editText.getText().toString();
                                    if (TextUtils.isEmpty(classifyName)) {
                                        MyToast.show(GoodsManagerActivity2.this, "请输入分类名称", Toast.LENGTH_SHORT);
                                    } else {
                                        dialog.dismiss();
                                        Platform.close(GoodsManagerActivity2.this, editText);
                                        getPresenter().addGoodsClassify(classifyName, new AddClassifyCallback() {
                                            @Override
                                            public void addClassifyCallback(GoodsClassifyEntity goodsClassifyEntity) {
                                                getPresenter().modifyGoodsToClassify(mGoodsViewModel.getGoodsId(), mGoodsType, goodsClassifyEntity.getTagId());
                                            }
                                        });
                                    }
                                }
                            }
                        }, null, null, false);
                        // The field gets focus and the keyboard right after the dialog is shown,
                        // so the name can be typed at once.
                        EditText editText = (EditText) dialog.findViewById(R.id.et_add_classify);
                        editText.requestFocus();
                        Platform.openKeyBoard(GoodsManagerActivity2.this, editText);
                    } else {
                        // Any real category moves the goods item directly, with no dialog.
                        getPresenter().modifyGoodsToClassify(mGoodsViewModel.getGoodsId(), mGoodsType,
                                mGoodsClassifyViewModel.getTagId());
                    }
                }
            }
        });

        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // Marks recommend as selected first, and each other branch overrides this; the
                // recommend branch keeps the default. The selected flags must track the checked
                // button because batch, filter and menu code read only isSelected.
                mRecommendGoods.setSelected(true);
                mStarLeagueGoods.setSelected(false);
                mOwnGoods.setSelected(false);
                if (id == R.id.recommend_goods) {
                    getSupportFragmentManager().beginTransaction().replace(R.id.goods_list_container, mRecommendGoodsListFragment).commitAllowingStateLoss();
                } else if (id == R.id.star_league_goods) {
                    mRecommendGoods.setSelected(false);
                    mStarLeagueGoods.setSelected(true);
                    mOwnGoods.setSelected(false);
                    getSupportFragmentManager().beginTransaction().replace(R.id.goods_list_container, mStarLeagueGoodsListFragment).commitAllowingStateLoss();
                } else if (id == R.id.own_goods) {
                    mRecommendGoods.setSelected(false);
                    mStarLeagueGoods.setSelected(false);
                    mOwnGoods.setSelected(true);
                    getSupportFragmentManager().beginTransaction().replace(R.id.goods_list_container, mOwnGoodsListFragment).commitAllowingStateLoss();
                }
            }
        });

        mAddGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shop data must already be loaded. When it is null, a TabShopRefreshEvent is
                // posted on the default EventBus and no dialog opens.
                ShopManagerViewObject shopEntity = ShopManagerData.getInstance().getShopEntity(GoodsManagerActivity2.this);
                if (shopEntity != null) {
                    String auditStatus = shopEntity.auditStatus;
                    // Outside the star league tab, the shop needs auditStatus "1" and a
                    // toHomeInfoStatus other than "0". Failing either shows a toast, forwards to
                    // shop management and returns. The star league tab skips both checks.
                    if (!mStarLeagueGoods.isChecked()) {
                        if (!"1".equals(auditStatus)) {
                            MyToast.show(GoodsManagerActivity2.this, "暂无权限操作,请到店铺管理进行认证.");
                            getPresenter().forwardShopManagerActivity();
                            return;
                        } else {
                            String toHomeInfoStatus = shopEntity.toHomeInfoStatus;
                            if ("0".equals(toHomeInfoStatus)) {
                                MyToast.show(GoodsManagerActivity2.this, "暂无权限操作,请到店铺管理进行认证.");
                                getPresenter().forwardShopManagerActivity();
                                return;
                            }

                        }
                    }

                    // Bottom sheet of add options. Each click dismisses it first, and the chosen
                    // action is posted on the tapped view after a delay: 500 ms for navigation,
                    // 1000 ms before opening a second sheet.
                    CustomDialog.showDialog(GoodsManagerActivity2.this,
                            new ViewHolder(R.layout.goods_management_dialog2),
                            Gravity.BOTTOM, android.R.color.transparent, null, null, new OnClickListener() {
                        @Override
                        public void onClick(final DialogPlus dialog, View view) {
                            dialog.dismiss();
                            int id = view.getId();
                            if (id == R.id.distribution_layout) {
                                view.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        getPresenter().forwardToAddGoodsHtml();
                                    }
                                }, 500);
                            } else if (id == R.id.one_key_shelves_goods) {
                                // One-key shelving opens a second bottom sheet after 1000 ms; its
                                // entries post the H5 choice page or the add-goods page after 500
                                // ms, and its cancel entry only dismisses.
                                view.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        CustomDialog.showDialog(GoodsManagerActivity2.this, new ViewHolder(R.layout.one_key_shelves_goods_dialog),
                                                Gravity.BOTTOM, android.R.color.transparent, null,
                                                null, new OnClickListener() {
                                                    @Override
                                                    public void onClick(final DialogPlus dialog, View view) {
                                                        dialog.dismiss();
                                                        int id = view.getId();
                                                        if (id == R.id.store_common_layout) {
                                                            view.postDelayed(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    getPresenter().goToH5Choice();
                                                                }
                                                            }, 500);
                                                        } else if (id == R.id.distribution_layout) {
                                                            view.postDelayed(new Runnable() {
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
                                }, 1000);
                            } else if (id == R.id.cancel) {
                                dialog.dismiss();
                            } else if (id == R.id.add_own_goods_layout) {
                                // The own-goods entry opens a sheet offering a scan or manual
                                // entry, each forwarded 500 ms after that sheet is dismissed.
                                view.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        CustomDialog.showDialog(GoodsManagerActivity2.this, new ViewHolder(R.layout.own_store_shelves_goods_dialog),
                                                Gravity.BOTTOM, android.R.color.transparent, null, null, new OnClickListener() {
                                                    @Override
                                                    public void onClick(final DialogPlus dialog, View view) {
                                                        dialog.dismiss();
                                                        int id = view.getId();
                                                        if (id == R.id.scan_layout) {
                                                            view.postDelayed(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    getPresenter().forwardToQRCodeCaptureActivity();
                                                                }
                                                            }, 500);
                                                        } else if (id == R.id.manual_layout) {
                                                            view.postDelayed(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    getPresenter().forwardToEditPublishGoodsActivity();
                                                                }
                                                            }, 500);
                                                        } else if (id == R.id.cancel) {
                                                        }
                                                    }
                                                }, null, null, false);
                                    }
                                }, 1000);
                            }
                        }
                    }, null, null, false);
                } else {
                    EventBus.getDefault().post(new TabShopRefreshEvent());
                }

            }
        });

        mBatchGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // type and layout start at -1 and stay there when the active tab or sub-list
                // matches no branch, for example a recommend tab where neither sub-button is
                // selected. In that case no dialog is shown.
                int type = -1;
                int layout = -1;
                // The recommend tab finds its sub-list through the fragment's selected buttons,
                // while the star league and own goods tabs use their ViewPager page index.
                if (mRecommendGoods.isSelected()) {
                    if (mRecommendGoodsListFragment.getOnSale().isSelected()) {
                        // Each branch stops with a toast when the visible list is empty, so a
                        // batch dialog only opens when there are goods to act on.
                        if (mRecommendGoodsListFragment.getOnSaleGoodsListFragment().isEmpty2()) {
                            MyToast.show(GoodsManagerActivity2.this, "页面内容为空，无商品可批量操作");
                            return;
                        } else {
                            type = FROM_ON_SALE_OF_RECOMMEND;
                            layout = R.layout.batch_goods_dialog1;
                        }
                    } else if (mRecommendGoodsListFragment.getOnSellOut().isSelected()) {
                        if (mRecommendGoodsListFragment.getSellOutGoodsListFragment().isEmpty()) {
                            MyToast.show(GoodsManagerActivity2.this, "页面内容为空，无商品可批量操作");
                            return;
                        } else {
                            type = FROM_SELL_OUT_OF_RECOMMEND;
                            layout = R.layout.batch_goods_dialog2;
                        }
                    }
                } else if (mStarLeagueGoods.isSelected()) {
                    int currentItem = mStarLeagueGoodsListFragment.getViewPager().getCurrentItem();
                    if (currentItem == 0) {
                        if (mStarLeagueGoodsListFragment.getOnSaleGoodsListFragment().isEmpty()) {
                            MyToast.show(GoodsManagerActivity2.this, "页面内容为空，无商品可批量操作");
                            return;
                        } else {
                            type = FROM_ON_SALE_OF_STARLEAGUE;
                            layout = R.layout.batch_goods_dialog3;
                        }
                    } else if (currentItem == 1) {
                        if (mStarLeagueGoodsListFragment.getHistoricalGoodsListFragment().isEmpty()) {
                            MyToast.show(GoodsManagerActivity2.this, "页面内容为空，无商品可批量操作");
                            return;
                        } else {
                            type = FROM_HISTORICAL_OF_STARLEAGUE;
                            layout = R.layout.batch_goods_dialog4;
                        }
                    }
                } else if (mOwnGoods.isSelected()) {
                    int currentItem = mOwnGoodsListFragment.getViewPager().getCurrentItem();
                    if (currentItem == 0) {
                        if (mOwnGoodsListFragment.getOnSaleGoodsListFragment().isEmpty()) {
                            MyToast.show(GoodsManagerActivity2.this, "页面内容为空，无商品可批量操作");
                            return;
                        } else {
                            type = FROM_ON_SALE_OF_OWN;
                            layout = R.layout.batch_goods_dialog5;
                        }
                    } else if (currentItem == 1) {
                        if (mOwnGoodsListFragment.getSellOutGoodsListFragment().isEmpty()) {
                            MyToast.show(GoodsManagerActivity2.this, "页面内容为空，无商品可批量操作");
                            return;
                        } else {
                            type = FROM_SELL_OUT_OF_OWN;
                            layout = R.layout.batch_goods_dialog6;
                        }
                    } else if (currentItem == 2) {
                        if (mOwnGoodsListFragment.getStockGoodsListFragment().isEmpty()) {
                            MyToast.show(GoodsManagerActivity2.this, "页面内容为空，无商品可批量操作");
                            return;
                        } else {
                            type = FROM_STOCK_OF_OWN;
                            layout = R.layout.batch_goods_dialog7;
                        }
                    }
                }

                // The bundle is built before the dialog and captured by its listener, so the later
                // click adds batch.type to this same bundle before forwarding.
                final Bundle bundle = new Bundle();
                bundle.putInt(KEY_FROM_TYPE, type);
                bundle.putParcelable(KEY_CLASSIFY_LIST, mGoodsClassifyListViewModel);
                if (layout != -1) {
                    CustomDialog.showDialog(GoodsManagerActivity2.this, new ViewHolder(layout),
                            Gravity.BOTTOM, android.R.color.transparent, null, null, new OnClickListener() {
                        @Override
                        public void onClick(final DialogPlus dialog, final View view) {
                            dialog.dismiss();
                            int type = -1;
                            int id = view.getId();
                            // Maps the tapped dialog entry to a BatchGoodsActivity operation; for
                            // example, tapping batch_delete stores BATCH_DELETE under
                            // "batch.type". A tap that matches no entry only dismisses the dialog.
                            if (id == R.id.batch_goods_classify) {
                                type = BatchGoodsActivity.BATCH_CLASSIFY;
                            } else if (id == R.id.batch_goods_recommend) {
                                type = BatchGoodsActivity.BATCH_RECOMMEND;
                            } else if (id == R.id.batch_cancel_recommend) {
                                type = BatchGoodsActivity.BATCH_CANCEL_RECOMMEND;
                            } else if (id == R.id.batch_goods_shelves) {
                                type = BatchGoodsActivity.BATCH_SHELVES;
                            } else if (id == R.id.batch_off_shelves) {
                                type = BatchGoodsActivity.BATCH_OFF_SHELVES;
                            } else if (id == R.id.batch_delete) {
                                type = BatchGoodsActivity.BATCH_DELETE;
                            }
                            if (type != -1) {
                                bundle.putInt("batch.type", type);
                                // Forwarding waits 500 ms after the dismiss, matching the delay
                                // used by the add-goods sheets.
                                view.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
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
            public void onClick(View view) {
                getPresenter().forwardGoodsClassifyManagerActivity();
            }
        });

        // One request with no arguments, made while listeners are installed; the five requests
        // with arguments come from onResume and clearData.
        getPresenter().getClassifyOfGoodsList();
    }

    @Override
    public void appendData(GoodsClassifyListViewModel goodsClassifyListViewModel) {
        // The model is stored even when null, so the batch bundle then carries null. For a
        // non-null model, the drawer list is cleared and refilled, not merged.
        mGoodsClassifyListViewModel = goodsClassifyListViewModel;
        if (goodsClassifyListViewModel != null) {
            mMenuData = goodsClassifyListViewModel.getTagList();
            if (!mGoodsClassifyListAdapter.isEmpty()) {
                mGoodsClassifyListAdapter.clear();
            }
            // Appends a placeholder category with tag id "10000" as the last entry; choosing it in
            // the drawer leads to the create-category dialog on confirm.
            GoodsClassifyViewModel goodsClassifyViewModel = new GoodsClassifyViewModel();
            goodsClassifyViewModel.setTagId("10000");
            goodsClassifyViewModel.setTagName("新建分类");
            mMenuData.add(goodsClassifyViewModel);
            mGoodsClassifyListAdapter.append(mMenuData);
        }
    }

    @Override
    public void setStoreInfo(StoreInfo storeInfo) {

    }

    @Override
    public void onFilterClassify(GoodsClassifyViewModel goodsClassifyViewModel) {
        // Closes the menu first, then passes a non-null category to whichever tab is marked
        // selected; a null category only closes the menu.
        mPopupWindow.dismiss();
        if (goodsClassifyViewModel != null) {
            if (mRecommendGoods.isSelected()) {
                mRecommendGoodsListFragment.onFilterClassify(goodsClassifyViewModel);
            } else if (mStarLeagueGoods.isSelected()) {
                mStarLeagueGoodsListFragment.onFilterClassify(goodsClassifyViewModel);
            } else if (mOwnGoods.isSelected()) {
                mOwnGoodsListFragment.onFilterClassify(goodsClassifyViewModel);
            }
        }
    }

    @Override
    public void clearData() {
        // Re-runs the five category requests 1000 ms later, posted on the back button's message
        // queue.
        mBack.postDelayed(new Runnable() {
            @Override
            public void run() {
                getPresenter().getClassifyOfGoodsList("2", "1");
                getPresenter().getClassifyOfGoodsList("2", "2");
                getPresenter().getClassifyOfGoodsList("2", "3");
                getPresenter().getClassifyOfGoodsList("1", "1");
                getPresenter().getClassifyOfGoodsList("1", "2");
            }
        }, 1000);
    }

    public void showGoodsClassifyListMenu(final List<GoodsClassifyViewModel> menuData, String totalTagGoodsNum) {
        getLayoutInflater();
        View contentView = LayoutInflater.from(this).inflate(R.layout.goods_classify_list_menu, null);
        // Builds a new popup on each call and stores it in mPopupWindow, which the content click,
        // the close icon and onFilterClassify all dismiss.
        mPopupWindow = new CustomPopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // 需要设置一下此参数，点击外边可消失
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置点击外边可消失
        mPopupWindow.setOutsideTouchable(true);
        // Whenever the popup is dismissed, the window alpha is set back to 1 through
        // backgroundAlpha.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //恢复透明度
                backgroundAlpha(1f);
            }
        });
        // A tap anywhere on the popup's root view dismisses it.
        mPopupWindow.getContentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        // Anchored just below the view with id line, spanning the full width with its height set
        // by its content.
        mPopupWindow.showAsDropDown(mLine);
        mClassifyLookFor = (TextView) mPopupWindow.getContentView().findViewById(R.id.classify_look_for);
        mClassifyLookFor.setText("分类查看 (共" + totalTagGoodsNum + "件商品)");
        mGridView = (GridView) mPopupWindow.getContentView().findViewById(R.id.grid_view);
        // from is -1 for the recommend tab, 0 for star league and 1 for own goods, and is handed
        // to the menu adapter to tell it which tab opened the menu.
        int from = -1;
        if (mStarLeagueGoods.isSelected()) {
            from = 0;
        } else if (mOwnGoods.isSelected()) {
            from = 1;
        }
        mMenuAdapter = new GoodsClassifyListMenuAdapter(this,from);
        mGridView.setAdapter(mMenuAdapter);
        mMenuAdapter.append(menuData);
        ImageView cancel = (ImageView) mPopupWindow.getContentView().findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });
    }

    //设置添加屏幕的背景透明度
    private void backgroundAlpha(float bgAlpha) {
        // The alpha is written into a copy of the window's layout params and only takes effect
        // when those params are set back on the window.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    // 商品管理页面回退
    @Override
    public void onBackPressed() {
        // 如果是打开状态，就先关闭
        if (mDrawerLayout.isDrawerOpen(mClassifyDrawerLayout)) {
            mDrawerLayout.closeDrawer(mClassifyDrawerLayout);
        } else {// 如果是关闭状态，就走正常的回退逻辑
            super.onBackPressed();
        }
    }

    public void test(@Type int type) {

    }

    /**
     * Passed to the presenter's addGoodsClassify; it receives the created category entity, whose
     * tag id is used for the follow-up move of the goods item.
     */
    public interface AddClassifyCallback {
        void addClassifyCallback(GoodsClassifyEntity goodsClassifyEntity);
    }
}
