/*
 * Hosts the shop and cloud certification fragments in one container and switches between them with
 * two tab labels. The fragments are created in the constructor and held for the activity's
 * lifetime. initView adds both fragments, with the cloud one hidden, and addEvents then wires the
 * tab clicks. The activity relays fragment callbacks (submits, photo picks, area checks) to the
 * presenter. It also pushes presenter results (view objects, visibility flags, area existence)
 * back into the fragments.
 */
package com.calrezo.sellermodule.shopsetting.shoplegalize.view.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.base.frame.ToolBarModel;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.common.utils.JumpUtil;
import com.calrezo.sellermodule.shopsetting.shoplegalize.presenter.ShopLegalizePresenter;
import com.calrezo.sellermodule.shopsetting.shoplegalize.view.interfaces.ICloudFragmentView;
import com.calrezo.sellermodule.shopsetting.shoplegalize.view.interfaces.IShopFragmentView;
import com.calrezo.sellermodule.shopsetting.shoplegalize.view.interfaces.IShopLegalizeView;
import com.calrezo.sellermodule.shopsetting.shoplegalize.view.viewobj.ShopLegalizeViewObject;
import com.calrezo.sellermodule.shopsetting.shoplegalize.view.widget.ShopLegalizeView;

import java.util.Map;

/**
 * 商家认证页
 */
public class ShopLegalizeActivity extends SellerCommonActivity<ShopLegalizePresenter> implements IShopLegalizeView, IShopFragmentView, ICloudFragmentView, View.OnClickListener {

    public static final int TAB_SHOP = 0x04;//商家认证Tab索引
    public static final int TAB_CLOUD = 0x05;//云享认证 Tab索引

    /**
     * Starts as TAB_SHOP to match initFragments, which leaves the shop fragment visible; changeTab
     * compares against it to skip re-selecting the current tab.
     */
    private int tab = TAB_SHOP;

    //切换Tab列表
    private LinearLayout llShopType;
    private TextView tvShopTab;
    private ImageView ivShopTabCursor;
    private TextView tvCloudTab;
    private ImageView ivCloudTabCursor;

    //fragment
    private ShopLegalizeFragment shopLegalizeFragment;
    private CloudLegalizeFragment cloudLegalizeFragment;


    /**
     * The fragments are built here rather than in initView, so setShopView, setCloudView and
     * getShopParams always have a non-null fragment to call into.
     */
    public ShopLegalizeActivity() {
        shopLegalizeFragment = ShopLegalizeFragment.newInstance();
        cloudLegalizeFragment = CloudLegalizeFragment.newInstance();
    }

    /**
     * No super call, so nothing is written into outState here.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_legalize;
    }

    @Override
    protected void setToolbarTitle(ToolBarModel toolBarModel) {
        toolBarModel.centerText = getString(R.string.shop_Legalize_label);
        toolBarModel.rightText = "认证帮助";
    }

    @Override
    protected void onRightToolBarViewClick(View v) {
        JumpUtil.jumpWeb(this, "/m-store/assets/pages/identify-help.html");
    }

    @Override
    public void initView() {

        llShopType = (LinearLayout) findViewById(R.id.ll_shop_type);
        tvShopTab = (TextView) findViewById(R.id.tv_shop_tab);
        ivShopTabCursor = (ImageView) findViewById(R.id.iv_shop_tab_cursor);
        tvCloudTab = (TextView) findViewById(R.id.tv_cloud_tab);
        ivCloudTabCursor = (ImageView) findViewById(R.id.iv_cloud_tab_cursor);

        initFragments();
    }

    /**
     * 初始化Fragment
     */
    private void initFragments() {
        // Both fragments share one container; visibility is switched with show/hide rather than
        // replace, so each keeps its views and entered data between tab switches.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.fl_legalize_container, shopLegalizeFragment, ShopLegalizeFragment.class.getName());
        ft.add(R.id.fl_legalize_container, cloudLegalizeFragment, CloudLegalizeFragment.class.getName());
        ft.hide(cloudLegalizeFragment);
        // Unlike commit, this does not throw when the activity state has already been saved.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void addEvents() {
        tvShopTab.setOnClickListener(this);
        tvCloudTab.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // Tab clicks are ignored until the presenter exists.
        if (presenter == null) {
            return;
        }

        if (v == tvShopTab) {
            changeTab(TAB_SHOP);
        } else if (v == tvCloudTab) {
            changeTab(TAB_CLOUD);
        }
    }

    /**
     * 改变tab索引
     *
     * @param newTab 4:商家认证 5:云享认证
     */
    private void changeTab(int newTab) {

        if (tab == newTab) {
            return;
        }

        // For newTab = TAB_CLOUD the shop label gets 0xff333333 and its cursor GONE, while the
        // cloud label gets 0xff12728F and its cursor VISIBLE; TAB_SHOP gives the reverse.
        tvShopTab.setTextColor(newTab == TAB_SHOP ? 0xff12728F : 0xff333333);
        ivShopTabCursor.setVisibility(newTab == TAB_SHOP ? View.VISIBLE : View.GONE);
        tvCloudTab.setTextColor(newTab == TAB_SHOP ? 0xff333333 : 0xff12728F);
        ivCloudTabCursor.setVisibility(newTab == TAB_SHOP ? View.GONE : View.VISIBLE);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (newTab == TAB_SHOP) {
            ft.show(shopLegalizeFragment);
            ft.hide(cloudLegalizeFragment);
        } else {
            ft.hide(shopLegalizeFragment);
            ft.show(cloudLegalizeFragment);
        }
        ft.commitAllowingStateLoss();

        // Updated only after the transaction is queued, so an early return above leaves the stored
        // tab unchanged.
        tab = newTab;
    }


    @Override
    public void setTabVisible(boolean visible) {
        llShopType.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Only the hiding case touches the shop fragment's padding; making the tabs visible again
        // does not restore it.
        if (!visible) {
            shopLegalizeFragment.hideTopPadding();
        }
    }

    @Override
    public void setShopView(ShopLegalizeViewObject vo) {
        shopLegalizeFragment.setData(vo);
    }

    @Override
    public void setCloudView(boolean isSupportZone, ShopLegalizeViewObject vo, boolean isHaveIdcard) {
        cloudLegalizeFragment.setData(isSupportZone, vo, isHaveIdcard);
    }

    @Override
    public Map<String, String> getShopParams() {
        return shopLegalizeFragment.getParams();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded to the shop fragment first, whatever its request code.
        shopLegalizeFragment.onActivityResult(requestCode, resultCode, data);
        // A successful CHANGE_REQUEST closes this screen and skips the super call.
        if (requestCode == ShopLegalizePresenter.CHANGE_REQUEST && resultCode == Activity.RESULT_OK) {
            finish();
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setIdCardInfoVisible(boolean visible) {
        // Either fragment may not have its view yet, so each is null-checked and the flag is
        // applied to both.
        ShopLegalizeView shopLegalizeView = shopLegalizeFragment.getShopLegalizeView();
        if (shopLegalizeView != null) {
            shopLegalizeView.setIdCardInfoVisible(visible);
        }
        shopLegalizeView = cloudLegalizeFragment.getShopLegalizeView();
        if (shopLegalizeView != null) {
            shopLegalizeView.setIdCardInfoVisible(visible);
        }
    }

    @Override
    public void areaExist(String lastAddressCode) {
        // The answer comes back through onAreaExist, which toggles the cloud protocol section in
        // the shop fragment.
        presenter.onAreaExist(lastAddressCode);
    }

    @Override
    public void onAreaExist(boolean isExist) {
        shopLegalizeFragment.setLlCloudProtocolRoot(isExist);
    }

    /**
     * This and the following callbacks pass fragment events straight to the presenter; presenter
     * must be set by then or these calls fail.
     */
    @Override
    public void onApplyForPerson() {
        presenter.applyForPerson();
    }

    @Override
    public void onApplyForEnterprise() {
        presenter.applyForEnterprise();
    }

    @Override
    public void onShopSubmit() {
        presenter.submit();
    }

    @Override
    public void onSelectLicensePhoto(String localPath) {
        presenter.onSelectLicensePhoto(localPath);
    }

    @Override
    public void onSelectBusinessPhotoFace(String localPath) {
        presenter.onSelectBusinessPhotoFace(localPath);
    }

    @Override
    public void onSelectBusinessPhotoBg(String localPath) {
        presenter.onSelectBusinessPhotoBg(localPath);
    }

    /**
     * The salesperson phone is passed unchanged to the presenter's cloud submit.
     */
    @Override
    public void onCloudSubmit(String salesManPhone) {
        presenter.cloudSubmit(salesManPhone);
    }
}
