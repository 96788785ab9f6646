/*
 * Shows the goods photos passed in the launching intent as a swipeable pager, with one
 * PreviewFragment per photo URL and a title giving the position and total. The toolbar's right
 * action asks for confirmation and then deletes the current photo. It posts a DeletePos event with
 * the index over EventBus and removes the photo from both local lists. It then refreshes the pager
 * and title, and finishes the activity when no photos remain.
 */
package com.calrezo.sellermodule.goods.view.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.calrezo.commonframework.common.base.BaseCommonActivity;
import com.calrezo.commonframework.common.base.vm.ToolBarBaseViewModel;
import com.calrezo.commonframework.common.base.vm.ToolBarViewModel;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goods.model.entity.GoodsPhotoEntity;
import com.calrezo.sellermodule.goods.view.ui.adapter.PreviewViewPagerAdapter;
import com.calrezo.sellermodule.goods.view.ui.dialog.TipsDialog;
import com.calrezo.sellermodule.goods.view.ui.fragment.PreviewFragment;
import com.calrezo.sellermodule.goods.view.ui.viewobj.DeletePos;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PhotoPreviewActivity extends BaseCommonActivity implements ViewPager.OnPageChangeListener {
	
	/**
	 * Intent extra keys: a Serializable list of GoodsPhotoEntity and the starting page index.
	 */
	public static final String DATA_KEY = "goods_photo_model_data";
	public static final String INDEX_KEY="goods_photo_model_index";

	private ViewPager preview;
	private List<PreviewFragment> fragments;

	private PreviewViewPagerAdapter adapter;
	private ToolBarViewModel title;

	private List<GoodsPhotoEntity> goodsPhotoEntityList;

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initVars uses preview and, through setTitle, title, so both must be set by the time
		// super.onCreate returns.
		initVars();
	}

	@Override
	public int getLayoutId() {
		return R.layout.preview_crop_image;
	}

	@Override
	public void initView() {
		preview = (ViewPager) findViewById(R.id.vp_preview);
	}

	/**
	 * 初始化图片数据
	 */
	public void initVars() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			goodsPhotoEntityList = (List<GoodsPhotoEntity>) bundle.getSerializable(DATA_KEY);
			if (goodsPhotoEntityList != null) {
				int s = goodsPhotoEntityList.size();
				fragments = new ArrayList<PreviewFragment>(s);
				for (int i = 0; i < s; i++) {
					fragments.add(PreviewFragment.newInstance(goodsPhotoEntityList.get(i).getLogoUrll()));
				}
				
				adapter = new PreviewViewPagerAdapter(getSupportFragmentManager(), fragments);
				preview.setAdapter(adapter);
				// Without the extra the pager opens on index 1, the second photo. setCurrentItem
				// comes after setAdapter so the index applies to the loaded pages.
				int index=bundle.getInt(INDEX_KEY,1);
				preview.setCurrentItem(index);
				setTitle();
			}
		}
	}

	@Override protected void setTooBarVm(ToolBarBaseViewModel mToolBarBaseViewModel) {
		title = mToolBarBaseViewModel.getToolBarCenterViewModel();
		mToolBarBaseViewModel.getToolBarRightViewModel().setContentResId(R.string.delete_goods);
	}

	@Override
	public void addEvents() {
		preview.addOnPageChangeListener(this);
	}

	@Override protected void onRightToolBarViewClick(View view) {
		deletePhoto();
	}

	private void deletePhoto() {
		
		TipsDialog dialog = new TipsDialog(this, new TipsDialog.Listener() {
			@Override public void confirm() {
				if (preview != null) {
					// The index is read and posted before anything is removed, so subscribers get
					// the photo's position in the list as it stood before this deletion.
					int pos = preview.getCurrentItem();
					EventBus.getDefault().post(new DeletePos(pos));
					
					if (fragments != null)
						fragments.remove(pos);
					if (goodsPhotoEntityList != null)
						goodsPhotoEntityList.remove(pos);
					// When the last photo is removed the activity finishes, but the adapter
					// refresh and title update below still run.
					if (fragments.size() == 0)
						finish();
					adapter.notifyDataSetChanged();
					setTitle();
				}
			}
		});
		dialog.setContent("确定要放弃使用当前图片?");
		dialog.show();
	}
	
	@Override
	public void onPageScrolled(int i, float v, int i1) {

	}

	@Override
	public void onPageSelected(int i) {
		if (fragments != null)
			setTitle();
	}

	@Override
	public void onPageScrollStateChanged(int i) {

	}

	private void setTitle() {
		if (preview == null || fragments == null)
			return;
		// Builds a one-based label: current item 0 of 3 photos reads as photo 1 of 3. If the
		// current page is past the total, a generic preview title is shown instead.
		int cur = preview.getCurrentItem() + 1;
		int sum = fragments.size();
		if (cur < 0 || sum < 0 || sum < cur) {
			title.setContent("图片预览");
		} else {
			title.setContent("第" + cur + "张，共" + sum + "张");
		}
	}
}
