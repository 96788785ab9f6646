/*
 * Lists the shop's banner and floor ads and lets the seller add, edit or delete them, and the
 * toolbar's right button asks the presenter for a preview. Tapping an empty slot starts a photo
 * pick and crop; the result goes to the presenter, together with whether the slot was a banner, to
 * open the ad detail page. A tap on a filled slot, or a delete tap, forwards the ad id to the
 * presenter. Crop images are deleted when the screen is destroyed.
 */
package com.calrezo.sellermodule.shopsetting.ad.view.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.cyvirel.baseframework.common.Platform;
import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.base.frame.ToolBarModel;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.shopsetting.ad.presenter.ShopAdSettingPresenter;
import com.calrezo.sellermodule.shopsetting.ad.view.adapter.AdListAdapter;
import com.calrezo.sellermodule.shopsetting.ad.view.dialog.SelectPhotoDialog;
import com.calrezo.sellermodule.shopsetting.ad.view.interfaces.IShopAdSettingView;
import com.calrezo.sellermodule.shopsetting.ad.view.viewobj.AdListViewObj;

import java.util.List;

public class ShopAdSettingActivity extends SellerCommonActivity<ShopAdSettingPresenter> implements IShopAdSettingView {
	private RecyclerView rv;
	private AdListAdapter adapter;
	private SelectPhotoDialog selectPhotoDialog;

	/**
	 * Records which kind of slot opened the photo dialog, because onActivityResult uses it for the
	 * crop height and the presenter call; it has to be set before the dialog is shown.
	 */
	private boolean isBanner;

	@Override
	public int getLayoutId() {
		return R.layout.activity_shop_ad_setting;
	}

	@Override
	protected void setToolbarTitle(ToolBarModel toolBarModel) {
		toolBarModel.centerText = "广告设置";
		toolBarModel.rightText = "预览";
	}

	@Override
	public void initView() {
		rv = (RecyclerView) findViewById(R.id.rv_ad_list);
		rv.setLayoutManager(new LinearLayoutManager(this));
	}

	@Override
	protected void addEvents() {
		toolbarBinding.rlRightToolBar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (presenter != null) {
					presenter.preview();
				}
			}
		});
	}

	@Override
	public void setData(List<AdListViewObj> resp) {
		// Null or empty lists are ignored, which leaves the current rows on screen.
		if (resp == null || resp.size() == 0)
			return;
		if (adapter == null) {
			// The first non-empty list builds the adapter with an item width equal to the screen
			// width minus 17dp on each side; if 17dp converts to 51px, a 1080px screen gives 1080
			// − 2 × 51 = 978px. Later lists only refresh the adapter.
			adapter = new AdListAdapter(this, resp, getResources().getDisplayMetrics().widthPixels - Platform.dip2px(getApplicationContext(), 17) * 2);
			adapter.setItemClickListener(new AdListAdapter.ItemClickListener() {
				@Override
				public void onBannerClick(int position, String id) {
					// An empty id marks a free banner slot, so a new image is picked and the
					// slot's position is stored for the presenter; otherwise the existing ad is
					// edited.
					if (TextUtils.isEmpty(id)) {
						isBanner = true;
						showPhotoDialog();
						if (presenter != null)
							presenter.setPosition(position);
					} else {
						if (presenter != null)
							presenter.modifyBannerAd(id);
					}
				}

				@Override
				public void onFloorClick(String id) {
					// Same rule for the floor slot, except that the stored position is always 1.
					if (TextUtils.isEmpty(id)) {
						isBanner = false;
						showPhotoDialog();
						if (presenter != null)
							presenter.setPosition(1);
					} else {
						if (presenter != null)
							presenter.modifyFloorAd(id);
					}
				}

				@Override
				public void onDeleteClick(String id) {
					if (presenter != null)
						presenter.deleteAd(id);
				}
			});
			rv.setAdapter(adapter);
		} else
			adapter.setData(resp);
	}

	private void showPhotoDialog() {
		if (selectPhotoDialog == null) {
			selectPhotoDialog = new SelectPhotoDialog(this);
		}
		if (!selectPhotoDialog.isShowing()) {
			selectPhotoDialog.show();
		}
	}

	/**
	 * Results are interpreted only when the photo dialog exists; otherwise the superclass handles
	 * them.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (selectPhotoDialog != null) {
			if (!selectPhotoDialog.onActivityResult(requestCode, resultCode, data)) {
				// A successful result under code 4371 that the dialog does not take carries the
				// cropped image; its first path and the slot type go to the presenter, and an
				// empty or null list does nothing.
				if ((requestCode == 4371) && resultCode == RESULT_OK && presenter != null) {
					List<String> list = selectPhotoDialog.getTargetList();
					if (list != null && list.size() > 0) {
						presenter.goAdDetailPage(isBanner, list.get(0));
					}
				} else {
					super.onActivityResult(requestCode, resultCode, data);
				}
			} else if (resultCode == RESULT_OK && selectPhotoDialog != null) {
				// When the dialog takes a successful result, the image is cropped to 800×200 for
				// floor ads or 800×250 for banners, under the same code 4371.
				if (!isBanner) {
					selectPhotoDialog.cropImage(800, 200, 4371);
				} else {
					selectPhotoDialog.cropImage(800, 250, 4371);
				}
			} else {
				super.onActivityResult(requestCode, resultCode, data);
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the dialog's crop images once the screen is gone; if the dialog was never opened
		// there is nothing to remove.
		if (selectPhotoDialog != null) {
			selectPhotoDialog.deleteAllCropImage();
		}
	}
}
