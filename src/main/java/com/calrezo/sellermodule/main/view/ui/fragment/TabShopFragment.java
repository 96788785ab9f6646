/*
 * Shows the shop home tab as a four-column grid inside a pull-to-refresh list, with a header view
 * and a footer view attached as the adapter's header and footer rows. User actions such as a pull
 * refresh, header taps, grid item taps, carousel or advert taps and popup choices are passed
 * straight to the cached TabShopPresenter. Results come back through the ITabShopView methods,
 * which fill the header, grid and footer. A scroll listener fades the title bar in as the header
 * scrolls away and swaps its icons between a light and a dark style. The footer carousel and
 * header marquee run between onResume and onStop.
 */
package com.calrezo.sellermodule.main.view.ui.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvirel.baseframework.common.Platform;
import com.cyvirel.baseframework.common.ui.refreshview.enums.RefreshViewStatus;
import com.cyvirel.baseframework.common.ui.refreshview.listener.OnRefreshListener;
import com.cyvirel.baseframework.common.ui.widget.refreshView.RefreshRecyclerView;
import com.cyvirel.baseframework.mvp.base.MvpBaseFragment;
import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.calrezo.commonframework.common.base.BaseCommonActivity;
import com.calrezo.commonframework.common.share.ShareInfo;
import com.calrezo.commonframework.common.share.ShareUtils;
import com.calrezo.commonframework.view.NetProgressBar;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.common.data.ShopIndexData;
import com.calrezo.sellermodule.common.utils.JumpUtil;
import com.calrezo.sellermodule.finance.financeutils.FinanceDialogs;
import com.calrezo.sellermodule.finance.interfaces.IHomePageAdvertisement;
import com.calrezo.sellermodule.main.adapter.TabShopAdapter;
import com.calrezo.sellermodule.main.model.entity.TabShopEntity;
import com.calrezo.sellermodule.main.model.entity.TabShopIconEntity;
import com.calrezo.sellermodule.main.presenter.TabShopPresenter;
import com.calrezo.sellermodule.main.view.interfaces.ITabShopView;
import com.calrezo.sellermodule.main.view.widget.MainFooterView;
import com.calrezo.sellermodule.main.view.widget.MainHeaderView;
import com.calrezo.sellermodule.main.view.widget.TopPopupWindow;
import com.calrezo.sellermodule.poscashier.PosCashierActivity;

import java.util.List;

@RequiresPresenter(TabShopPresenter.class)
public class TabShopFragment extends MvpBaseFragment<TabShopPresenter> implements ITabShopView {

    /**
     * Scroll offset past which the shop name appears in the title bar; set in onCreateView from
     * Platform.dip2px with 75.
     */
    private int TITLE_HEIGHT;
    private RelativeLayout mainHeadRoot;
    private MainHeaderView mainHeaderView;
    private MainFooterView mainFooterView;
    private RecyclerView rvFunctions;
    private RefreshRecyclerView mRefreshRecyclerView;

    private ImageView mPreviewIv;
    private TextView mShopName;
    private ImageView mRightMoreIv;
    private View headDivider;
    private TabShopPresenter presenter;
    /**
     * Alpha from the previous scroll event, kept so onScrolled can tell when the value crosses
     * 0.5; it starts at 0, which matches the light style.
     */
    private float headAlpha = 0;
    private TabShopAdapter adapter;
    private NetProgressBar netProgressBar;
    /**
     * Stays null when the host is not a BaseCommonActivity, and is then passed as null to the
     * layout manager, the adapter and the share helper.
     */
    private BaseCommonActivity mActivity;
    private TopPopupWindow topPopupWindow;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Runs before inflation so the inflated layout is measured with the forced font scale.
        setDefaultTypeFace();
        View rootView = inflater.inflate(R.layout.main_tab_shop, container, false);
        // The header and footer must exist before addEvents, which sets a listener on the header,
        // and before setFunctionList attaches them to the adapter.
        mainHeaderView = new MainHeaderView(getContext());
        mainFooterView = new MainFooterView(getContext());
        TITLE_HEIGHT = Platform.dip2px(getContext(), 75);
        initView(rootView);
        addEvents();
        return rootView;
    }

    /**
     * Pins fontScale to 1.0 and sets scaledDensity equal to density, so sp sizes match dp whatever
     * the system font size setting is; any exception is printed and ignored, leaving the text
     * scaling as it was.
     */
    private void setDefaultTypeFace() {
        try {
            Configuration newConfig = getResources().getConfiguration();
            newConfig.fontScale = 1.0f;
            DisplayMetrics defaultMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(defaultMetrics);
            defaultMetrics.scaledDensity = newConfig.fontScale * defaultMetrics.density;
            getActivity().getBaseContext().getResources().updateConfiguration(newConfig, defaultMetrics);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context != null && context instanceof BaseCommonActivity) {
            mActivity = (BaseCommonActivity) context;
        }
        // onAttach runs before onCreateView, so every click listener registered in addEvents
        // already sees a non-null presenter field.
        presenter = getPresenter();
    }

    private void initView(View rootView) {
        if (rootView != null) {
            mainHeadRoot = (RelativeLayout) rootView.findViewById(R.id.rl_main_title);
            mPreviewIv = (ImageView) rootView.findViewById(R.id.iv_preview);
            mShopName = (TextView) rootView.findViewById(R.id.shop_name);
            mRightMoreIv = (ImageView) rootView.findViewById(R.id.iv_right_more);
            headDivider = rootView.findViewById(R.id.v_main_head_divider);
            mRefreshRecyclerView = (RefreshRecyclerView) rootView.findViewById(R.id.rrv_refresh_view);
            rvFunctions = mRefreshRecyclerView.getContentView();
            // Four columns per row; the header and footer views are added as rows through the
            // adapter.
            rvFunctions.setLayoutManager(new GridLayoutManager(mActivity, 4));
        }
    }

    private void addEvents() {
        mPreviewIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.shopPreView();
            }
        });
        mRightMoreIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMore();
            }
        });

        mRefreshRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh spinner stays until refreshComplete is called.
                presenter.getIndex();
            }
        });

        mainHeaderView.setListener(new MainHeaderView.Listener() {
            @Override public void clickPreShop() {
                presenter.shopPreView();
            }

            @Override public void clickIncome() {
                // Both income entries open the same finance screen, and page views and new binds
                // both open account management.
                presenter.forwardToFinanceManagerActivity();
            }

            @Override public void clickAccumulateIncome() {
                presenter.forwardToFinanceManagerActivity();
            }

            @Override public void clickPageView() {
                presenter.forwardToAcountManage();
            }

            @Override public void clickNewBind() {
                presenter.forwardToAcountManage();
            }

            @Override public void clickTodayOrder() {
                presenter.forwardToDataStatistic();
            }

            @Override public void clickMarquee() {
                presenter.jumpTabMessageFragment();
            }

            @Override public void clickCloseMarquee() {
                // Closing the marquee does not hide it here; it only asks the presenter to
                // requestMessage.
                presenter.requestMessage();
            }
        });

        rvFunctions.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The header is the grid's first row, so its top goes negative as it scrolls up;
                // negating it gives the distance scrolled so far.
                int top = -mainHeaderView.getTop();
                mShopName.setVisibility(top > TITLE_HEIGHT ? View.VISIBLE : View.GONE);
                // The local variable shadows the field, which still holds the previous value.
                // Example: with a denominator of 400 and top of 300 the result is 0.75, so the
                // title background alpha becomes (int)(255 * 0.75) = 191.
                float headAlpha = (float) top / (mainHeaderView.getBlueHeight() - Platform.dip2px(getContext(), 50));

                if (headAlpha < 0.5f) {
                    if (headAlpha < 0) {
                        headAlpha = 0;
                    }
                    // Style changes only when the value crosses 0.5, not on every scroll event:
                    // dropping below it restores the light style, and rising to 0.5 or more
                    // switches to the dark one.
                    if (TabShopFragment.this.headAlpha >= 0.5f) {
                        changeHeadStyle(true);
                    }

                } else {
                    // Values beyond the fade distance are clamped to fully opaque.
                    if (headAlpha > 1) {
                        headAlpha = 1;
                    }
                    if (TabShopFragment.this.headAlpha < 0.5f) {
                        changeHeadStyle(false);
                    }
                }
                TabShopFragment.this.headAlpha = headAlpha;
                // Changes the alpha of the background drawable itself, which also affects anything
                // else sharing that drawable instance.
                mainHeadRoot.getBackground().setAlpha((int) (255 * headAlpha));
                mShopName.setAlpha(headAlpha);
            }
        });
    }

    private void changeHeadStyle(boolean isWhite) {
        // true gives the white icons and text with no divider, used over the header; false gives
        // the black icons with the divider shown.
        mPreviewIv.setImageResource(isWhite ? R.drawable.home_icon_preview_n : R.drawable.home_icon_shop_black);
        mShopName.setTextColor(isWhite ? Color.WHITE : Color.BLACK);
        mRightMoreIv.setImageResource(isWhite ? R.drawable.home_icon_plus_n : R.drawable.home_icon_shop__black);
        headDivider.setVisibility(isWhite ? View.GONE : View.VISIBLE);
    }

    private void showMore() {
        // The popup is built once and reused, so its listener and options are set only on the
        // first call.
        if (topPopupWindow == null) {
            topPopupWindow = new TopPopupWindow(getContext());
            // Hides the shop selection entry in the popup.
            topPopupWindow.setIsShowSelectShop(false);
            topPopupWindow.setClickListener(new TopPopupWindow.ClickListener() {
                @Override
                public void onFinish(int position) {
                    // Positions 1 and 2 map to scan and share (the popup's views); this tab has
                    // no shop switching, so position 3 is hidden and ignored.
                    switch (position) {
                        case 1:
                            presenter.forwardToQRCodeCaptureActivity();
                            break;
                        case 2:
                            ShareInfo shareInfo = ShopIndexData.getInstance().getShareInfo(mActivity);
                            ShareUtils.getInstance().setShareInfo(shareInfo).showShare(getActivity());
                            break;
                        default:
                            break;
                    }
                }
            });
        }
        // Anchored to the title bar.
        topPopupWindow.showPopupWindow(mainHeadRoot);
    }

    @Override
    public void refreshComplete() {
        // Ends the spinner only during a pull refresh, so calls after loads that were not started
        // by a pull leave the view alone.
        if (mRefreshRecyclerView.getCurrentRefreshViewStatus() == RefreshViewStatus.STATUS_REFRESHING) {
            mRefreshRecyclerView.refreshComplete();
        }
    }

    @Override
    public void setTitle(String shopName) {
        mShopName.setText(shopName);
    }

    @Override
    public void setHeadData(TabShopEntity tabShopEntity) {
        mainHeaderView.setData(tabShopEntity);
    }

    @Override
    public void closeMarquee() {
        mainHeaderView.closeMarquee();
    }

    @Override
    public void setFunctionList(List<TabShopIconEntity> list) {
        // The first call builds the adapter, attaches the header and footer and sets the click
        // listener; later calls only replace the data, keeping the scroll position and the
        // attached views.
        if (adapter == null) {
            adapter = new TabShopAdapter(mActivity, rvFunctions);
            adapter.setDataList(list);
            adapter.setHeaderView(mainHeaderView);
            adapter.setFooterView(mainFooterView);
            rvFunctions.setAdapter(adapter);
            adapter.setOnItemClickListener(new TabShopAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, boolean isNewFunction) {
                    // Guards against a tap arriving before onAttach has cached the presenter.
                    if (presenter != null) {
                        presenter.onItemClick(position, isNewFunction);
                    }
                }
            });
        } else {
            adapter.setDataList(list);
        }
    }

    @Override
    public void setCarouselList(List<TabShopIconEntity> list) {
        // The carousel, item advert and footer advert lists all pass taps on an entity to
        // presenter.jump2Target.
        mainFooterView.setAutoSvData(list, new MainFooterView.ItemClickListener() {
            @Override
            public void onClickListener(TabShopIconEntity entity) {
                presenter.jump2Target(entity);
            }
        });
    }

    @Override
    public void setAdvertFunctionsList(List<TabShopIconEntity> list) {
        mainFooterView.setItemAd(list, new MainFooterView.ItemClickListener() {
            @Override
            public void onClickListener(TabShopIconEntity entity) {
                presenter.jump2Target(entity);
            }
        });
    }

    @Override
    public void setAdvertShowList(List<TabShopIconEntity> list) {
        mainFooterView.setFooterAd(list, new MainFooterView.ItemClickListener() {
            @Override
            public void onClickListener(TabShopIconEntity entity) {
                presenter.jump2Target(entity);
            }
        });
    }

    @Override
    public void showLoading() {
        // The progress bar is created lazily once and reused; the isShowing check keeps repeated
        // calls from showing it twice.
        if (netProgressBar == null) {
            netProgressBar = new NetProgressBar(getContext());
        }
        if (!netProgressBar.isShowing()) {
            netProgressBar.show();
        }
    }

    @Override
    public void hideLoading() {
        // Does nothing if showLoading was never called or the bar is already hidden.
        if (netProgressBar != null && netProgressBar.isShowing()) {
            netProgressBar.dismiss();
        }
    }

    @Override
    public void showHomePageAdvertisementDialog(final TabShopEntity advertisementEntity) {
        // Expects the entity to carry a nested icon entity; its URL is the image the dialog shows.
        String iconsUrl = advertisementEntity.getTabShopIconEntity().getIconsUrl();
        FinanceDialogs.showHomePageAdvertisementDialog(getContext(), iconsUrl, new IHomePageAdvertisement() {
            @Override public void close() {
                presenter.closeAdvertisement();
            }

            @Override public void confirm() {
                // The entity is final so this callback can hand the same instance back to the
                // presenter.
                presenter.confirmAdvertisement(advertisementEntity);
            }
        });
    }

    @Override
    public void onResume() {
        // The carousel and marquee run only while the fragment is visible, resumed here and
        // stopped in onStop.
        mainFooterView.startAutoScroll();
        mainHeaderView.startMarquee(true);
        super.onResume();
    }

    @Override
    public void onStop() {
        mainFooterView.stopAutoScroll();
        // startMarquee(false) is the call that stops the marquee.
        mainHeaderView.startMarquee(false);
        super.onStop();
    }

    /**
     * These inherited view methods have empty bodies here, so toasts, dialogs, loading flags,
     * navigation and results requested through them have no effect in this fragment.
     */
    @Override
    public void showToast(String s) {

    }

    @Override
    public void showNormalDialog(String s) {

    }

    @Override
    public void loading(boolean b) {

    }

    @Override
    public void forward(String s) {

    }

    @Override
    public void forward(String s, Bundle bundle) {

    }

    @Override
    public void forwardForResult(String s, Bundle bundle, int i) {

    }

    @Override
    public void back() {

    }

    @Override
    public void setResult(int i, Bundle bundle) {

    }
}
