/*
 * Announcement management screen. The presenter pushes the blank-page state and the shown and
 * hidden lists through IShopAnnouncementView. The activity builds the list adapter on the first
 * push and sends long presses back to the presenter. The toolbar's right button checks permission
 * first. It then opens a drop-down with add and clear-all choices when data exists, and otherwise
 * goes straight to adding. Clearing goes through a confirmation dialog before the presenter
 * deletes everything. The popup and the dialog are each built once and reused.
 */
package com.calrezo.sellermodule.shopsetting.shopannouncement.view.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyvirel.baseframework.common.view.MyToast;
import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.base.frame.ToolBarModel;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.shopsetting.common.dialog.DeleteDialog;
import com.calrezo.sellermodule.shopsetting.shopannouncement.model.AnnouncementEntity;
import com.calrezo.sellermodule.shopsetting.shopannouncement.presenter.ShopAnnouncementPresenter;
import com.calrezo.sellermodule.shopsetting.shopannouncement.view.adapter.AnnouncementAdapter;
import com.calrezo.sellermodule.shopsetting.shopannouncement.view.interfaces.IShopAnnouncementView;

import java.util.List;

public class ShopAnnouncementActivity extends SellerCommonActivity<ShopAnnouncementPresenter> implements IShopAnnouncementView {
    private LinearLayout llShopAnnouncementBlank;
    private RecyclerView rvAnnouncementList;
    /**
     * Built on the first toolbar tap that needs it, then reused.
     */
    private PopupWindow popupWindow;
    private AnnouncementAdapter adapter;
    private DeleteDialog deleteDialog;
    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_announcement;
    }

    @Override
    protected void setToolbarTitle(ToolBarModel toolBarModel) {
        toolBarModel.centerText = "店铺公告管理";
        toolBarModel.rightImageRes = R.drawable.common_btn_unfold;
    }

    @Override
    protected void onRightToolBarViewClick(View view) {
        // Without permission only a toast appears. With no announcements the menu is skipped,
        // since add is the only useful action.
        if (presenter != null) {
            if (!presenter.hasPermission()){
                MyToast.show(getApplicationContext(),"您的店铺未认证，暂无操作权限！");
            }else if (presenter.hasData()){
                showPopupList(view);
            }else {
                presenter.addNewAnnouncement();
            }
        }
    }
    @Override
    public void initView() {
        llShopAnnouncementBlank = (LinearLayout) findViewById(R.id.ll_shop_announcement_blank);
        rvAnnouncementList = (RecyclerView) findViewById(R.id.rv_announcement_list);
    }

    @Override
    public void setBlankPage(boolean show) {
        // The blank page and the list are never visible at the same time.
        if (show){
            llShopAnnouncementBlank.setVisibility(View.VISIBLE);
            rvAnnouncementList.setVisibility(View.GONE);
        }else {
            llShopAnnouncementBlank.setVisibility(View.GONE);
            rvAnnouncementList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setAnnouncementList(List<AnnouncementEntity> showList, List<AnnouncementEntity> hideList) {
        // The first call builds the adapter, layout manager and long-press listener. Later calls
        // only swap the lists, so the listener is attached once.
        if (adapter == null) {
            adapter = new AnnouncementAdapter(showList, hideList);
            rvAnnouncementList.setLayoutManager(new LinearLayoutManager(this));
            rvAnnouncementList.setAdapter(adapter);
            adapter.setAnnouncementLongClick(new AnnouncementAdapter.AnnouncementLongClick() {
                @Override
                public void onShowLongClick(int position) {
                   if (presenter != null) {
                       // The adapter passes list-relative indexes, and they are forwarded
                       // unchanged.
                       presenter.onShowLongClick(position);
                   }
                }

                @Override
                public void onHideLongClick(int position) {
                    if (presenter != null) {
                        presenter.onHideLongClick(position);
                    }
                }
            });
        } else {
            adapter.setDataList(showList, hideList);
        }
    }

    public void showPopupList(View view) {
        if (popupWindow == null) {
            View popupView = getLayoutInflater().inflate(R.layout.popup_window_add_announcement, null);
            TextView tvAddAnnouncement = (TextView) popupView.findViewById(R.id.tv_add_announcement);
            TextView tvDeleteAllList = (TextView) popupView.findViewById(R.id.tv_delete_all_list);
            tvAddAnnouncement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (presenter != null) {
                        presenter.addNewAnnouncement();
                    }
                    // The popup closes after either choice.
                    popupWindow.dismiss();
                }
            });
            tvDeleteAllList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // hasData is checked again at tap time, because the data may have changed
                    // since the popup was built.
                    if (presenter != null && presenter.hasData()) {
                        showDeleteDialog();
                    }
                    popupWindow.dismiss();
                }
            });
            // A focusable popup takes touch and key input while it is open.
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
                    .WRAP_CONTENT, true);
            // A background drawable lets outside touches close the popup on older Android
            // versions; a transparent one keeps the layout's own look.
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(true);
        }
        // Prevents the same popup from being shown twice.
        if (!popupWindow.isShowing()) {
            popupWindow.showAsDropDown(view);
        }
    }

    private void showDeleteDialog() {
        if (deleteDialog == null) {
            // Built once, with a confirm listener that asks the presenter to delete all
            // announcements.
            deleteDialog = new DeleteDialog(this, "确定清空当前列表？");
            deleteDialog.setConfirmListener(new DeleteDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    if (presenter != null) {
                        presenter.deleteAllAnnouncement();
                    }
                }
            });
        }

        // Reuses the existing dialog and avoids showing it a second time.
        if (!deleteDialog.isShowing()) {
            deleteDialog.show();
        }
    }
}
