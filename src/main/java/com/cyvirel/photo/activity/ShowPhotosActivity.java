/*
 * Shows a full-screen pager of image URLs, with an optional video page placed first at index 0.
 * onCreate reads the intent extras, builds one PrePhotoFragment per page, and then wires the
 * pager, download, close and pull-down listeners, in that order. The field currentItem is set by
 * onPageSelected and read by the download, pull-down and finish code. When a video is present,
 * finish returns the player position, pause state and current page to the caller through
 * setResult. Pulling down fades the root background, and closing from a pull uses a separate exit
 * animation.
 */
package com.cyvirel.photo.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.cyvirel.photo.R;
import com.cyvirel.photo.model.VideoViewModel;
import com.cyvirel.photo.widget.FixViewPager;
import com.cyvirel.photo.widget.NestedPullDownView;
import com.cyvirel.photo.widget.TabsSwitchView;
import com.cyvirel.photo.widget.photoview.PhotoView;
import com.cyvirel.photo.widget.subscaleview.SubsamplingScaleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

public class ShowPhotosActivity extends FragmentActivity implements ViewPager.OnPageChangeListener {

    public static int REQUEST_CODE = 323;
    /**
     * Extra keys shared with the caller: IMG_LIST, VIDEO_DATA, IS_ENABLE_LONG_CLICK and
     * CURRENT_ITEM are read on start, and VIDEO_PLAY_POSITION, VIDEO_IS_PAUSE and CURRENT_ITEM are
     * written into the result intent.
     */
    public static String CURRENT_ITEM = "currentItem";
    public static String IMG_LIST = "imgList";
    public static String IS_ENABLE_LONG_CLICK = "is_enable_long_click";
    public static String VIDEO_DATA = "video_data";
    public static String VIDEO_PLAY_POSITION = "video_play_position";
    public static String VIDEO_IS_PAUSE = "video_is_pause";

    /**
     * Holds image URLs only, while mFragments holds every page, so with a video the fragment index
     * is the image index plus one.
     */
    private ArrayList<String> mImageDatas = new ArrayList<>();
    private ArrayList<PrePhotoFragment> mFragments = new ArrayList<>();

    private NestedPullDownView mNestedPullDownView;// 嵌套下拉布局
    private LinearLayout mLlIndicatorContainer;//指示器容器
    private TextView mTvImageIndex; // 图片数量
    private FixViewPager mViewPager;// 预览图片容器
    private PreViewAdapter mPreViewAdapter;// 预览图片适配器
    private ImageView mIvDownload;//下载按钮
    private ImageView mIvClose;// 关闭预览
    private TabsSwitchView mVTabsSwitch;// 视频预览图与视频切换

    /**
     * Mutated in initView so that alpha changes here do not reach other users of the same
     * background drawable.
     */
    private Drawable backgroundDrawable; // 背景颜色

    private VideoViewModel videoViewModel;
    /**
     * Pager index of the current page, counting the video page when there is one.
     */
    private int currentItem;// 当前下标
    private boolean enableLongClickSave; //是否触发长按保存监听事件

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added before the layout is set; finishBrowser clears it again before closing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Must run before initData, which reads mImageDatas, videoViewModel and currentItem.
        getIntentParams();
        setContentView(R.layout.photo_show_preview_photos_activity);
        initView();
        initData();
        initEvents();
    }

    private void getIntentParams() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            ArrayList<String> imageUrls = bundle.getStringArrayList(IMG_LIST);
            if (imageUrls != null && imageUrls.size() > 0) {
                mImageDatas.addAll(imageUrls);
            }

            videoViewModel = bundle.getParcelable(VIDEO_DATA);// 视屏数据
            enableLongClickSave = bundle.getBoolean(IS_ENABLE_LONG_CLICK, false);
            currentItem = bundle.getInt(CURRENT_ITEM);
            // 判断当前下标
            int position = videoViewModel == null ? mImageDatas.size() : mImageDatas.size() + 1;
            if (currentItem < 0 || currentItem >= position) {
                currentItem = 0;
            }
        }
    }

    /**
     * 初始化控件
     */
    private void initView() {
        RelativeLayout mRootContainer = (RelativeLayout) findViewById(R.id.root_container); // 根view
        mNestedPullDownView = (NestedPullDownView) findViewById(R.id.rl_nested_container);
        mLlIndicatorContainer = (LinearLayout) findViewById(R.id.ll_indicator_container);// 指示器容器
        mViewPager = (FixViewPager) findViewById(R.id.vp_preview_container);// 预览容器
        mIvDownload = (ImageView) findViewById(R.id.iv_download); // 下载按钮
        mTvImageIndex = (TextView) findViewById(R.id.tv_image_index); // 图片数量指示
        mIvDownload = (ImageView) findViewById(R.id.iv_download);//下载按钮
        mIvClose = (ImageView) findViewById(R.id.iv_close);// 关闭预览
        mVTabsSwitch = (TabsSwitchView) findViewById(R.id.v_tabs_switch); // 视频与视频预览图切换
        // The mutated copy is what the pull-down handlers fade.
        backgroundDrawable = mRootContainer.getBackground().mutate(); // 设置背景颜色
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // One-based image number for the counter; with a video, page 2 is image 2, because page 0
        // is the video.
        int index = currentItem + 1;
        PrePhotoFragment preVideoFragment = new PrePhotoFragment();
        if (videoViewModel != null) {
            // 初始化视频
            index = currentItem;
            preVideoFragment.setVideoViewModel(videoViewModel);
            // Added before any image fragment so the video sits at index 0, which onPageSelected
            // and finish depend on.
            mFragments.add(preVideoFragment);
            // 视频，第一个数据false,其他数据true
            mLlIndicatorContainer.setVisibility(currentItem == 0 ? View.GONE : View.VISIBLE);
            // The tab switch is shown only when the play position is -1, with its tab chosen by
            // whether the video page is the start page.
            if (videoViewModel.getPlayPosition() == -1) {
                mVTabsSwitch.setVisibility(View.VISIBLE);
                mVTabsSwitch.changeTabs(currentItem == 0);
            } else {
                mVTabsSwitch.setVisibility(View.GONE);
            }
        }
        // 初始化图片
        int size = mImageDatas.size();
        for (int i = 0; i < size; i++) {
            PrePhotoFragment prePhotoFragment = new PrePhotoFragment();
            prePhotoFragment.setImageUrl(mImageDatas.get(i));
            prePhotoFragment.setEnableLongClick(enableLongClickSave);
            mFragments.add(prePhotoFragment);
        }

        // Keeps every page alive up to a limit of 3; for example, 2 pages give 1 and 6 pages give
        // 3.
        mViewPager.setOffscreenPageLimit(mFragments.size() > 3 ? 3 : mFragments.size() - 1);
        mPreViewAdapter = new PreViewAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mPreViewAdapter);
        // Called after setAdapter, since the pager needs its pages before it can jump to one.
        mViewPager.setCurrentItem(currentItem);// 设置当前下标
        // 设置视频播放状态
        preVideoFragment.setVideoPlayerIsResume(currentItem == 0);
        // size counts images only, so the video page is never included in the total.
        mTvImageIndex.setText(getString(R.string.pre_show_image_index, index, size));
    }

    /**
     * 初始化监听事件
     */
    private void initEvents() {
        mViewPager.addOnPageChangeListener(this);

        //点击下载事件
        mIvDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadImage();
            }
        });
        // 关闭预览图片
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 下拉返回布局
        mNestedPullDownView.setOnPullDownListener(new NestedPullDownView.OnPullDownListener() {
            @Override
            public void closeCurrentPage() {
                // Reached when NestedPullDownView decides the pull is far enough to close the
                // page.
                finishBrowser();
            }

            @Override
            public void onPullDown(float distanceY) {
                mLlIndicatorContainer.setVisibility(View.GONE);
                // Fades with distance: 350 gives 0.65 and alpha 166, while 700 or more is clamped
                // to 0.3 and alpha 77.
                float mAlpha = 1.0f - distanceY / 1000.0f;
                if (mAlpha < 0.3f) {
                    mAlpha = 0.3f;
                }
                if (mAlpha > 1.0f) {
                    mAlpha = 1.0f;
                }
                backgroundDrawable.setAlpha(Math.round(255 * mAlpha));
            }

            @Override
            public void stopPullDown() {
                // On the video page the indicator stays hidden, matching onPageSelected, and the
                // background alpha is left as it is.
                if (videoViewModel == null || ShowPhotosActivity.this.currentItem != 0) {
                    mLlIndicatorContainer.setVisibility(View.VISIBLE);
                    backgroundDrawable.setAlpha(255);
                }
            }

            @Override
            public boolean canPullDown() {
                // Pulling down is allowed only once the current page has loaded and whichever
                // image view is visible is at its original scale, so a zoomed image can pan
                // instead.
                boolean isPhoto = false;
                // Guards the lookup when currentItem is beyond the fragment list.
                if (mFragments.size() > ShowPhotosActivity.this.currentItem) {
                    PrePhotoFragment item = mFragments.get(ShowPhotosActivity.this.currentItem);
                    View view = item.getView();
                    if (item.isLoadFinish() && view != null) {
                        PhotoView imageView = (PhotoView) view.findViewById(R.id.imagesView);
                        int visibility = imageView.getVisibility();
                        if (visibility == View.VISIBLE) {
                            isPhoto = imageView.getScale() == 1.0;
                        } else {
                            SubsamplingScaleImageView scaleImageView =
                                    (SubsamplingScaleImageView) view.findViewById(R.id.largeImageView);
                            isPhoto = scaleImageView.isOriginalScaleSize();
                        }
                    }
                }
                return isPhoto;
            }
        });
    }

    /**
     * 下载图片到sd卡
     */
    private void downloadImage() {
        // 有视频时第一页是视频，图片下标需要减一
        int imageIndex = videoViewModel != null ? currentItem - 1 : currentItem;
        if (mImageDatas != null && imageIndex >= 0 && mImageDatas.size() > imageIndex) {
            String imgUrl = mImageDatas.get(imageIndex);
            // Glide fetches the file through its cache and passes the local file to one of the two
            // callbacks below.
            Glide.with(this).load(imgUrl).downloadOnly(new SimpleTarget<File>() {
                @Override
                public void onResourceReady(File imageFile, GlideAnimation<? super File> glideAnimation) {
                    try {
                        // Copies the image into the MediaStore; if this throws, the error is only
                        // printed, and the scan broadcast and success toast still follow.
                        MediaStore.Images.Media.insertImage(getContentResolver(), imageFile.getAbsolutePath(),
                                imageFile.getName(), null);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    String path = imageFile.getPath();
                    // Asks the media scanner to index the downloaded file's path.
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
                    Toast.makeText(ShowPhotosActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    Toast.makeText(ShowPhotosActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * ------------------------------------------------------------------------------------------------
     * ---------------------------------  viewpage监听事件 -----------------------------------------
     * ------------------------------------------------------------------------------------------------
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * 点击哪一个显示哪一个播放状态
     *
     * @param position
     */
    @Override
    public void onPageSelected(int position) {
        // Recorded for the download, pull-down and finish code.
        currentItem = position;
        if (this.videoViewModel != null) {
            PrePhotoFragment prePhotoFragment = mFragments.get(0);
            // The video fragment at index 0 resumes only while its own page is selected.
            prePhotoFragment.setVideoPlayerIsResume(position == 0);
            mVTabsSwitch.changeTabs(position == 0);
            if (position == 0) { // 视频预览图，隐藏下标和保存图标
                mLlIndicatorContainer.setVisibility(View.GONE);
            } else {
                mLlIndicatorContainer.setVisibility(View.VISIBLE);
                // With a video, the page index is already the one-based image number.
                mTvImageIndex.setText(getString(R.string.pre_show_image_index, position, mImageDatas.size()));
            }
        } else {
            // Without a video, one is added to make the counter one-based.
            mTvImageIndex.setText(getString(R.string.pre_show_image_index, position + 1, mImageDatas.size()));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void finish() {
        // A result is set only when a video was passed in; otherwise the caller gets none from
        // here.
        if (this.videoViewModel != null) {
            Intent data = new Intent();
            if (!mFragments.isEmpty()) {
                PrePhotoFragment prePhotoFragment = mFragments.get(0);
                data.putExtra(VIDEO_PLAY_POSITION, prePhotoFragment.shareVideoPlayer());
                data.putExtra(VIDEO_IS_PAUSE, prePhotoFragment.getVideoPlayState());
            }
            // Reads the pager itself rather than the currentItem field.
            data.putExtra(CURRENT_ITEM, mViewPager.getCurrentItem());
            setResult(RESULT_OK, data);
        }
        super.finish();
        // finishBrowser calls overridePendingTransition again right after this, with its own exit
        // animation.
        overridePendingTransition(0, R.anim.photo_activity_scale_out);
    }

    @Override
    public void onBackPressed() {
        // Sends back presses through finish so that the video result is still delivered.
        finish();
    }

    private void finishBrowser() {
        // Makes the background fully transparent and brings back the status bar before the exit
        // animation runs.
        backgroundDrawable.setAlpha(0);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        finish();
        overridePendingTransition(0, R.anim.preview_exit_anim);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both lists are nulled after clearing, and getCount checks for a null mFragments.
        if (mImageDatas != null) {
            mImageDatas.clear();
            mImageDatas = null;
        }
        if (mFragments != null) {
            mFragments.clear();
            mFragments = null;
        }
    }

    /**
     * Serves the fragments already built in initData by their position instead of creating new
     * ones.
     */
    private class PreViewAdapter extends FragmentPagerAdapter {

        PreViewAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            // Returns 0 once onDestroy has released the list.
            return mFragments != null ? mFragments.size() : 0;
        }
    }
}
