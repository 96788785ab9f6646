/*
 * Drives the template chooser screen. It asks ShopTemplateModel for templates, receives the
 * results through EventBus subscriptions, and tells the view which page to show and whether the
 * commit button is enabled. The shop's current template is found in the fetched list by equality
 * with the entity passed in the bundle, and its position is kept in index. The view must be
 * attached before any request, because bus registration happens in onAttachView and the handlers
 * use the view.
 */
package com.calrezo.sellermodule.shopsetting.shopmanager.presenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.cyvirel.baseframework.mvp.presenter.Presenter;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.shopsetting.common.constant.RefreshCommand;
import com.calrezo.sellermodule.shopsetting.shopmanager.model.entity.ChangeTemplateSuccessEvent;
import com.calrezo.sellermodule.shopsetting.shopmanager.model.entity.ShopTemplateEntity;
import com.calrezo.sellermodule.shopsetting.shopmanager.model.request.ShopTemplateModel;
import com.calrezo.sellermodule.shopsetting.shopmanager.view.interfaces.IChooseTemplateView;
import com.calrezo.sellermodule.shopsetting.shopmanager.view.viewobj.ShopTemplateViewObject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChooseTemplatePresenter extends Presenter<IChooseTemplateView> {
    /**
     * Bundle key under which the caller passes the shop's current template entity.
     */
    public static final String SHOP_TEMPLATE = "shop_template";
    /**
     * Page the user asked to commit; -1 until the first commit.
     */
    private int newIndex = -1;
    private IChooseTemplateView view;
    private ArrayList<ShopTemplateViewObject> templateViewObjects;
    private ShopTemplateEntity userEntity;
    private List<ShopTemplateEntity> list;
    /**
     * Position of the template in use within list, or -1 when the bundled template is not in it.
     */
    private int index;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onAttachView(IChooseTemplateView view) {
        super.onAttachView(view);
        this.view = view;
        userEntity = getBundle().getParcelable(SHOP_TEMPLATE);
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onDetachView() {
        super.onDetachView();
        // Unregistering before clearing view keeps late network events away from handlers that
        // dereference it.
        EventBus.getDefault().unregister(this);
        view = null;
    }


    /**
     * 获取模板
     */
    public void getTemplateList() {
        ShopTemplateModel model = new ShopTemplateModel();
        model.getTemplateList();
        view.showLoading();
    }

    /**
     * 提交模板切换
     */
    public void commitTemplateList(int position) {
        // Held until the save succeeds. Only then does changeTemplate mark this page as in use.
        newIndex = position;
        ShopTemplateEntity entity = list.get(position);
        if (entity != null) {
            String id = entity.getId();
            if (!TextUtils.isEmpty(id)) {
                ShopTemplateModel model = new ShopTemplateModel();
                view.showLoading();
                model.commitTemplate(id);
            }
        }
    }

    /**
     * 检查当前模板
     */
    public void changeTemplate(int position) {
        if (index == position) {
            // The in-use page disables the button; any other page enables it with the
            // use-this-template label.
            view.showInUse(false, getContext().getString(R.string.in_use));
        } else {
            view.showInUse(true, getContext().getString(R.string.use_this_template));
        }
    }

    @Subscribe
    public void onEvent(List<ShopTemplateEntity> list) {
        view.hideLoading();
        this.list = list;
        // indexOf relies on ShopTemplateEntity equality with the bundled entity; with three
        // templates and the current one second, index is 1.
        index = list.indexOf(userEntity);
        templateViewObjects = new ArrayList<>(list.size());
        for (int i = 0; i < list.size(); i++) {
            ShopTemplateEntity shopTemplateEntity = list.get(i);
            ShopTemplateViewObject templateViewObject = new ShopTemplateViewObject();
            templateViewObject.setLogoUrl(shopTemplateEntity.getLogoUrl());
            templateViewObjects.add(templateViewObject);
        }
        view.showTemplate(templateViewObjects);
        // When the current template is found, the pager moves to it and shows it as in use;
        // otherwise it opens on the first page with the button enabled.
        if (index != -1) {
            view.smoothScroll(index);
            view.showInUse(false, getContext().getString(R.string.in_use));
        } else {
            view.smoothScroll(0);
            view.showInUse(true, getContext().getString(R.string.use_this_template));

        }

    }


    @Subscribe
    public void onEvent(ChangeTemplateSuccessEvent event) {
        view.hideLoading();
        // Taking over newIndex makes later page changes compare against the new template, so
        // returning to that page shows it as in use.
        index = newIndex;
        view.showToast(getContext().getString(R.string.change_template_success));
        view.showInUse(false, getContext().getString(R.string.in_use));
        // Posts the shop manager refresh command so its subscribers can reload after the change.
        EventBus.getDefault().post(new RefreshCommand.ShopManagerRefresh());

    }


}
