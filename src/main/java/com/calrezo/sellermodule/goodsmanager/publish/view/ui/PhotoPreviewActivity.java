/*
 * Full-screen pager that previews the goods photos passed in the launching intent and lets the
 * user delete the photo on screen. initVars builds one PreviewFragment per photo from its
 * getLogoUrll value, opens the pager at the requested index and sets the toolbar title. Page
 * changes and deletions keep the toolbar's "n of total" text in step. A delete is confirmed
 * through a dialog, then the current index is posted on EventBus as DeletePos and the entry at
 * that index is dropped from both lists. Both lists must therefore keep the same length and order.
 */
package com.calrezo.sellermodule.goodsmanager.publish.view.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.calrezo.commonframework.common.base.BaseCommonActivity;
import com.calrezo.commonframework.common.base.vm.ToolBarBaseViewModel;
import com.calrezo.commonframework.common.base.vm.ToolBarViewModel;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsPhotoEntity;
import com.calrezo.sellermodule.goodsmanager.goods.view.ui.fragment.PreviewFragment;
import com.calrezo.sellermodule.goodsmanager.publish.view.adapter.PreviewViewPagerAdapter;
import com.calrezo.sellermodule.goodsmanager.publish.view.dialog.TipsDialog;
import com.calrezo.sellermodule.goodsmanager.publish.view.viewobj.DeletePos;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//商品发布  相册 预览
public class PhotoPreviewActivity extends BaseCommonActivity implements ViewPager.OnPageChangeListener {

    /**
     * Found in initView and then read by initVars, the delete flow and setTitle.
     */
    private ViewPager preview;

    private PreviewViewPagerAdapter adapter;
    /**
     * Runs in parallel with goodsPhotoEntityList: index i of each refers to the same photo, so a
     * delete removes the same position from both.
     */
    private List<PreviewFragment> fragments;
    public static final String DATA_KEY = "goods_photo_model_data";

    // 使用第几张图片预览的标记
    public static final String INDEX_KEY = "goods_photo_model_index";
    /**
     * Centre toolbar item, assigned in setTooBarVm and rewritten by every setTitle call.
     */
    private ToolBarViewModel title;
    private List<GoodsPhotoEntity> goodsPhotoEntityList;

    @Override
    protected void onSaveInstanceState(Bundle outState) { // 重
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) { // 重
        super.onCreate(savedInstanceState);
        initVars();
    }

    @Override
    public int getLayoutId() { // 实
        return R.layout.preview_crop_image; /// 布局文件
    }

    @Override
    public void initView() { // 实
        preview = (ViewPager) findViewById(R.id.vp_preview);
    }

    public void initVars() {
        // 取出关键数据
        Bundle bundle = getIntent().getExtras(); // 数据
        if (bundle != null) { // 不为空
            goodsPhotoEntityList = (List<GoodsPhotoEntity>) bundle.getSerializable(DATA_KEY);
            if (null != goodsPhotoEntityList) { // 不为空
                int size = goodsPhotoEntityList.size(); // 数量
                fragments = new ArrayList<PreviewFragment>(size); // 初始化
                for (int i = 0; i < size; i++) { // 填充数据
                    fragments.add(PreviewFragment.newInstance(goodsPhotoEntityList.get(i).getLogoUrll())); // 添加
                }

                adapter = new PreviewViewPagerAdapter(this.getSupportFragmentManager(), fragments); // 该适配器
                // preview must already be set here, since setAdapter is called on it directly.
                preview.setAdapter(adapter); // 设置适配器
                // 取出关键数据; 图片位置
                int index = bundle.getInt(INDEX_KEY, 1); // 角标默认为1
                preview.setCurrentItem(index); // 设置选中
                setTitle();
            }
        }
    }

    @Override
    protected void setTooBarVm(ToolBarBaseViewModel mToolBarBaseViewModel) {
        title = mToolBarBaseViewModel.getToolBarCenterViewModel();
        // The right-hand toolbar item carries the delete_goods label, and onRightToolBarViewClick
        // opens the delete dialog.
        mToolBarBaseViewModel.getToolBarRightViewModel().setContentResId(R.string.delete_goods);
    }

    @Override
    public void addEvents() { // 实
        preview.addOnPageChangeListener(this); // 添加滚动监听
    }

    @Override
    protected void onRightToolBarViewClick(View view) {
        deletePhoto();
    }

    private void deletePhoto() {
        TipsDialog tipsDialog = new TipsDialog(this, new TipsDialog.Listener() {
            @Override
            public void confirm() {
                if (preview != null) {
                    int position = preview.getCurrentItem();
                    // Posted before either list changes, so the index matches the original order;
                    // deleting the third of five photos posts 2.
                    EventBus.getDefault().post(new DeletePos(position));

                    if (fragments != null) {
                        fragments.remove(position);
                    }

                    if (goodsPhotoEntityList != null) {
                        goodsPhotoEntityList.remove(position);
                    }

                    // When the last photo has been removed the screen is closed.
                    if (fragments.size() == 0) {
                        finish();
                    }

                    // Refreshes the pager after the removal; setTitle then recounts, so "of 5"
                    // becomes "of 4".
                    adapter.notifyDataSetChanged();
                    setTitle();
                }
            }
        });
        tipsDialog.setContent("确定要放弃使用当前图片?");
        tipsDialog.show();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { // 实

    }

    @Override
    public void onPageSelected(int position) { // 实
        if (fragments != null) { // 不为空
            setTitle();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) { // 实

    }

    private void setTitle() {
        if (preview != null && fragments != null) {
            // The pager index starts at 0, so adding 1 gives the number shown to the user.
            int cur = preview.getCurrentItem() + 1;
            int sum = fragments.size();
            // Falls back to a plain title when the position is past the count: an empty list gives
            // cur 1 and sum 0. Otherwise item 0 of 3 reads 第1张，共3张.
            if (cur < 0 || sum < 0 || sum < cur) {
                title.setContent("图片预览");
            } else {
                title.setContent("第" + cur + "张，共" + sum + "张");
            }
        }
    }
}
