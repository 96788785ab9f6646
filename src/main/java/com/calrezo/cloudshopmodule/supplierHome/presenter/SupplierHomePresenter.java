/*
 * Runs the supplier home screen: on attach it resolves the supplier id, has the view set up its
 * fragments, and asks SupplierHomeModel for the first page. The answer arrives as a
 * SupplierHomeStoreEntity on the default EventBus, where this presenter is registered from
 * onCreate to onDetachView. showFragment switches the visible fragment inside one container, and
 * forwardSearchActivity opens search scoped to the same supplier.
 */
package com.calrezo.cloudshopmodule.supplierHome.presenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.cyvirel.baseframework.mvp.presenter.Presenter;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.goods.model.SearchParam;
import com.calrezo.cloudshopmodule.router.utils.PageRouterRqBuilder;
import com.calrezo.cloudshopmodule.search.view.ui.SearchTransitionActivity;
import com.calrezo.cloudshopmodule.supplierHome.model.SupplierHomeModel;
import com.calrezo.cloudshopmodule.supplierHome.model.entity.SupplierHomeParamEntity;
import com.calrezo.cloudshopmodule.supplierHome.model.entity.SupplierHomeStoreEntity;
import com.calrezo.cloudshopmodule.supplierHome.view.interfaces.SupplierHomeView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SupplierHomePresenter extends Presenter<SupplierHomeView> {

    /**
     * This is the attached view itself, cast in onAttachView, so the view must be an
     * AppCompatActivity or the cast throws.
     */
    private AppCompatActivity activity;
    private SupplierHomeView supplierHomeView;
    private SupplierHomeModel supplierHomeModel;
    private String supplierId;
    /**
     * Fragment shown by the last showFragment call; it is null until the first call, which only
     * adds the target.
     */
    private Fragment mCurrentFragment;
    private FragmentManager supportFragmentManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        supplierHomeModel = new SupplierHomeModel();
    }

    @Override
    protected void onAttachView(SupplierHomeView view) {
        super.onAttachView(view);
        activity = (AppCompatActivity) view;
        supplierHomeView = view;
        // The id comes from the "supplierid" bundle entry first, then from the JSON parameter
        // entity. initFragment gets the id so resolved, which may be empty.
        supplierId = getBundle().getString("supplierid");
        if (TextUtils.isEmpty(supplierId)) {
            SupplierHomeParamEntity supplierHomeParamEntity = getParamEntityJsonString(SupplierHomeParamEntity.class);
            if (supplierHomeParamEntity != null) {
                supplierId = supplierHomeParamEntity.getShopId();
            }
        }
        supplierHomeView.initFragment(supplierId);
        // An empty id closes the screen with a message and sends no request.
        if (TextUtils.isEmpty(supplierId)) {
            supplierHomeView.onExit("供应商id为空");
        } else {
            // First page, page size 20, sort code "3" and no category filter.
            supplierHomeModel.getData(supplierId, "20", 1, "3", "");
        }
    }

    @Override
    protected void onDetachView() {
        super.onDetachView();
        EventBus.getDefault().unregister(this);

    }

    @Subscribe
    public void onEvent(SupplierHomeStoreEntity supplierHomeStoreEntity) {
        // An answer whose supplier name is empty is not passed to the view.
        SupplierHomeStoreEntity.SupplierInfoBean supplierInfo = supplierHomeStoreEntity.getSupplierInfo();
        String supplierName = supplierInfo.getSupplierName();
        if (!TextUtils.isEmpty(supplierName)) {
            supplierHomeView.appendData(supplierHomeStoreEntity);
        }
    }

    /**
     * 隐藏当前的fragment,显示所需要的fragment
     */
    public void showFragment(Fragment fragment) {
        supportFragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();

        if (mCurrentFragment != null) {
            if (mCurrentFragment.isAdded()) {
                transaction.hide(mCurrentFragment);
            }
        }
        // A fragment is added to the container once; later calls show the same instance again.
        if (!fragment.isAdded()) {
            transaction.add(R.id.supplier_home_framelayout, fragment);
        } else {
            transaction.show(fragment);
        }
        transaction.commit();
        // Recorded after the commit so the next call knows which fragment to hide.
        mCurrentFragment = fragment;
    }

    /**
     * 跳转至搜索页面
     */
    public void forwardSearchActivity() {
        Bundle b = new Bundle();
        // The supplier id travels twice: inside the SearchParam with type "1", and under
        // "supplieId" next to search_type "1".
        SearchParam searchParam = new SearchParam.Builder()
                .type("1")
                .supplierId(supplierId)
                .build();
        b.putSerializable("search_param", searchParam);
        b.putString("search_type", "1");
        b.putString("supplieId", supplierId);

        PageRouterRequest build = PageRouterRqBuilder.INSTANCE.getBuilder()
                .alias(SearchTransitionActivity.class.getName()).paramBundle(b)
                .build();
        RootComponentJumping.INSTANCES.onJump(getContext(), build);
    }
}
