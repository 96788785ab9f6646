/*
 * Drives the announcement list screen: it fetches visible and hidden announcements, keeps them in
 * showList and hideList, and pushes them to the view. Long-pressing a row opens a reusable
 * two-button dialog whose buttons hide, show or delete that row's announcement, and every
 * successful change triggers a full list reload instead of a local edit. Adding goes through
 * AddAnnouncementActivity, started with a request code; a RESULT_OK for that code also reloads the
 * list. Row positions from the view index into whichever list was last loaded.
 */
package com.calrezo.sellermodule.shopsetting.shopannouncement.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.ea.net.transformer.LifecycleTransformer;
import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;
import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.commonframework.net.rx.HideLoadingSubscriber;
import com.calrezo.commonframework.net.rx.SellerDefaultSubscriber;
import com.calrezo.sellermodule.common.data.ShopIndexData;
import com.calrezo.sellermodule.common.utils.JumpUtil;
import com.calrezo.sellermodule.shopsetting.shopannouncement.model.AnnouncementEntity;
import com.calrezo.sellermodule.shopsetting.shopannouncement.model.ShopAnnouncementModel;
import com.calrezo.sellermodule.shopsetting.shopannouncement.view.dialog.AnnouncementOperationDialog;
import com.calrezo.sellermodule.shopsetting.shopannouncement.view.interfaces.IShopAnnouncementView;
import com.calrezo.sellermodule.shopsetting.shopannouncement.view.ui.AddAnnouncementActivity;

import java.util.List;

import org.json.JSONObject;

public class ShopAnnouncementPresenter extends SellerCommonPresenter<IShopAnnouncementView> {
    //------data---------
    private List<AnnouncementEntity> showList;
    /**
     * Both lists are replaced wholesale on each reload and may be null, so every reader
     * null-checks them.
     */
    private List<AnnouncementEntity> hideList;
    private ShopAnnouncementModel model;
    /**
     * Request code shared by addNewAnnouncement and onActivityResult; changing one without the
     * other stops the reload after adding.
     */
    private int code = 4097;
    /**
     * Each dialog is created on first use and then reused.
     */
    private AnnouncementOperationDialog showDialog;
    private AnnouncementOperationDialog hideDialog;


    @Override
    public void onAttach() {
        // The model must exist before the first fetch, hence this order.
        model = new ShopAnnouncementModel();
        getAnnouncementList();
    }

    public void addNewAnnouncement() {
        JumpUtil.jump(getContext(), code, AddAnnouncementActivity.class.getName(), null);
    }

    public void deleteAllAnnouncement() {
        if (view != null) {
            view.showLoading();
        }
        // Null is the whole-list case of deleteAnnouncement in the model.
        deleteAnnouncement(null);
    }

    /**
     * 获取公告列表
     */
    private void getAnnouncementList() {
        model.getAnnouncementList()
                .compose(new LifecycleTransformer<>(view))
                .subscribe(new HideLoadingSubscriber<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject obj) {
                        // optString yields "" for a missing key, so each list is whatever
                        // parseJsonList makes of that, possibly null.
                        showList = JsonUtils.parseJsonList(obj.optString("displayList"),
                                new TypeToken<List<AnnouncementEntity>>() {
                                }.getType());
                        hideList = JsonUtils.parseJsonList(obj.optString("hideList"),
                                new TypeToken<List<AnnouncementEntity>>() {
                                }.getType());
                        if (ShopAnnouncementPresenter.this.view != null) {
                            // Blank page only when both lists are null or empty; e.g. 0 visible
                            // and 2 hidden still shows the list.
                            ShopAnnouncementPresenter.this.view.setBlankPage((showList == null || showList.size() == 0) &&
                                    (hideList == null || hideList.size() == 0));
                            ShopAnnouncementPresenter.this.view.setAnnouncementList(showList, hideList);
                        }
                    }
                });
    }

    private void deleteAnnouncement(String id) {
        // Mutations subscribe with SellerDefaultSubscriber; only the follow-up list fetch uses
        // HideLoadingSubscriber.
        model.deleteAnnouncement(id)
                .compose(new LifecycleTransformer<>(view))
                .subscribe(new SellerDefaultSubscriber<Object>(view) {
                    @Override
                    public void onNext(Object o) {
                        // Reloads from the server instead of editing the local lists, so positions
                        // match what the view shows next.
                        getAnnouncementList();
                    }
                });
    }

    private void showAnnouncement(String id) {
        model.showAnnouncement(id)
                .compose(new LifecycleTransformer<>(view))
                .subscribe(new SellerDefaultSubscriber<Object>(view) {
                    @Override
                    public void onNext(Object o) {
                        getAnnouncementList();
                    }
                });
    }

    private void hideAnnouncement(String id) {
        model.hideAnnouncement(id)
                .compose(new LifecycleTransformer<>(view))
                .subscribe(new SellerDefaultSubscriber<Object>(view) {
                    @Override
                    public void onNext(Object o) {
                        getAnnouncementList();
                    }
                });
    }

    public void onShowLongClick(final int position) {
        if (showDialog == null) {
            showDialog = new AnnouncementOperationDialog(getContext(), "隐藏", "删除");
        }
        // The callback is replaced on every long press because it captures position; reusing an
        // old one would act on a previously pressed row.
        showDialog.setClickCallback(new AnnouncementOperationDialog.ClickCallback() {
            @Override
            public void onTopClick() {
                // Position is re-checked against the current list, which a reload may have
                // shortened since the press.
                if (showList != null && showList.size() > position) {
                    AnnouncementEntity entity = showList.get(position);
                    if (entity != null) {
                        if (view != null) {
                            view.showLoading();
                        }
                        // The top button hides a visible announcement; the bottom one deletes it.
                        hideAnnouncement(entity.getAnnouncementId());
                    }
                }
            }

            @Override
            public void onBottomClick() {
                if (showList != null && showList.size() > position) {
                    AnnouncementEntity entity = showList.get(position);
                    if (entity != null) {
                        if (view != null) {
                            view.showLoading();
                        }
                        deleteAnnouncement(entity.getAnnouncementId());
                    }
                }
            }
        });
        // Avoids calling show on a dialog that is already open.
        if (!showDialog.isShowing()) {
            showDialog.show();
        }
    }

    public void onHideLongClick(final int position) {
        if (hideDialog == null) {
            hideDialog = new AnnouncementOperationDialog(getContext(), "显示", "删除");
        }
        hideDialog.setClickCallback(new AnnouncementOperationDialog.ClickCallback() {
            @Override
            public void onTopClick() {
                if (hideList != null && hideList.size() > position) {
                    AnnouncementEntity entity = hideList.get(position);
                    if (entity != null) {
                        if (view != null) {
                            view.showLoading();
                        }
                        // In the hidden-list dialog the top button makes the announcement visible
                        // again.
                        showAnnouncement(entity.getAnnouncementId());
                    }
                }
            }

            @Override
            public void onBottomClick() {
                if (hideList != null && hideList.size() > position) {
                    AnnouncementEntity entity = hideList.get(position);
                    if (entity != null) {
                        if (view != null) {
                            view.showLoading();
                        }
                        deleteAnnouncement(entity.getAnnouncementId());
                    }
                }
            }
        });
        if(!hideDialog.isShowing()){
            hideDialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return for this request code triggers a reload; a cancelled add leaves
        // the list as is.
        if (requestCode == code && resultCode == Activity.RESULT_OK) {
            getAnnouncementList();
        }
    }

    /**
     * 当前列表是否有数据
     */
    public boolean hasData() {
        // True if either list has an item, the inverse of the blank-page condition.
        return (showList != null && showList.size() > 0) || (hideList != null && hideList.size() > 0);
    }

    /**
     * 是否有编辑权限,1为有权限，其余无权限
     */
    public boolean hasPermission() {
        try {
            // Any exception on this chain, for instance a missing shop entity, is caught and
            // counted as no permission.
            String status = ShopIndexData.getInstance().getShopEntity(getContext()).getAuditStatus();
            // TextUtils.equals accepts a null status and then returns false, so only the exact
            // string "1" grants edit rights.
            if (TextUtils.equals("1", status)) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }
}
