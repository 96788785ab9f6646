/*
 * Shows the shopping cart as its own screen by hosting ShoppingCartFragment, with the fragment's
 * back icon turned on. The domain and cookie are written into the activity's intent before the
 * fragment is found or created. The cart count comes from CartController and goes to the fragment
 * as a capped string, and a "refreshCartNum" notification on the EventBus fetches it again. A
 * response status of "101" is treated as an invalid session, which logs the user out and shows a
 * toast.
 */
package com.cyvirel.esunny.mbl.ui.activity;

import android.databinding.ViewDataBinding;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;

import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.classify.model.entity.CartNumChangeEvent;
import com.cyvirel.esunny.mbl.common.base.BaseCloudActivity;
import com.cyvirel.esunny.mbl.controller.CartController;
import com.cyvirel.esunny.mbl.core.callback.SimpleCallback;
import com.cyvirel.esunny.mbl.core.net.AppAssembly;
import com.cyvirel.esunny.mbl.dao.ConfigDao;
import com.cyvirel.esunny.mbl.entity.BaseResEntity;
import com.cyvirel.esunny.mbl.entity.CartCntEntity;
import com.cyvirel.esunny.mbl.ui.fragment.ShoppingCartFragment;
import com.calrezo.commonframework.handler.model.ReceiveNativeNotificationParam;
import com.calrezo.commonframework.login.LoginCenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShoppingCartActivity extends BaseCloudActivity {

    private ShoppingCartFragment mCartFragment;

    @Override
    public void initToolbar() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    public void initView(ViewDataBinding binder) {
        // Registered before the first count request; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        // The intent extras are set before the fragment lookup below, so they are already present
        // when the fragment is created or restored.
        getIntent().putExtra("domain", AppAssembly.getECUrl());
        getIntent().putExtra("cookie", ConfigDao.getInstance().getCookie());

        // A fragment restored under its class-name tag is reused, so the container never gets a
        // second instance.
        mCartFragment = (ShoppingCartFragment) getSupportFragmentManager()
                .findFragmentByTag(ShoppingCartFragment.class.getSimpleName());
        if (mCartFragment == null) {
            mCartFragment = new ShoppingCartFragment();
            mCartFragment.setGoBackIconVisibility(true);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // A new fragment is added only when none exists under its tag.
            ft.add(R.id.fl_container_shopping_cart, mCartFragment, mCartFragment.getClass().getSimpleName()).show(mCartFragment).commit();
        } else {
            // A restored fragment still gets the back icon turned on, matching a newly created
            // one.
            mCartFragment.setGoBackIconVisibility(true);
        }
        reqCartCnt();

    }


    private void reqCartCnt(){
        new CartController().reqCartCount(new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                // A null result is ignored; status "101" goes to the logout path, and only status
                // "0" with a non-empty count updates the fragment.
                if (data != null) {
                    CartCntEntity entity = (CartCntEntity) data;
                    if(isCookieInvalid(entity)){
                        showCookieTimeoutTims(entity);
                    } else {
                        if("0".equals(entity.status) && !TextUtils.isEmpty(entity.data.count)){
                            setCartCnt(Integer.parseInt(entity.data.count));
                        }
                    }
                }
            }
        });
    }
    /**
     * 设置购物车数量
     *
     * @param iCnt
     */
    public void setCartCnt(int iCnt) {
        CartNumChangeEvent cartNumChangeEvent = new CartNumChangeEvent();
        // There is no badge on this screen, only the fragment event: 150 becomes "99+" and 12
        // becomes "12".
        if (iCnt > 99) {
            cartNumChangeEvent.cartNum = "99+";
        } else {
            cartNumChangeEvent.cartNum = String.valueOf(iCnt);
        }
        mCartFragment.onEvent(cartNumChangeEvent);
    }

    public void showCookieTimeoutTims(BaseResEntity data) {
        // The response argument is not used; any invalid-cookie result logs out through
        // LoginCenter and shows the same toast.
        LoginCenter.getInstance().requestLogout();
        MyToast.show(this, "你的账号已在其他客户端登陆");
    }

    public boolean isCookieInvalid(BaseResEntity data) {
        // Only status "101" counts as an invalid session; any other status, or null, returns
        // false.
        return "101".equals(data.status);
    }

    @Subscribe
    public void onEvent(ReceiveNativeNotificationParam param) {
        if (param.getNotificationPostObserverParams() != null
                && TextUtils.equals(param.getNotificationPostObserverParams().getName(), "refreshCartNum")) {
            // Only the "refreshCartNum" notification triggers a new count request.
            reqCartCnt();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
