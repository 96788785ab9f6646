/*
 * Shows one item of a media preview inside ShowPhotosActivity, either an image or a video. For an
 * image, a local path is loaded directly and a remote URL is first downloaded through Glide. The
 * page then uses the zoomable PhotoView, or the tiled large-image view when the picture, scaled to
 * screen width, is taller than the screen. For a video, the player is either set up fresh or given
 * a state copied through SwichVideoUtil when the model shares one player. The host must call
 * setImageUrl, setEnableLongClick and setVideoViewModel before the view is created, because
 * onCreateView and onViewCreated read them. setVideoPlayerIsResume then drives play and pause, and
 * onDestroyView saves play state for a later clone.
 */
package com.cyvirel.photo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.cyvirel.photo.R;
import com.cyvirel.photo.model.VideoViewModel;
import com.cyvirel.photo.widget.photoview.PhotoView;
import com.cyvirel.photo.widget.subscaleview.ImageSource;
import com.cyvirel.photo.widget.subscaleview.SubsamplingScaleImageView;
import com.cyvirel.video.GoodsDetailVideoPlayer;
import com.cyvirel.video.SwichVideoUtil;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import java.io.File;
import java.io.FileNotFoundException;

/*
 * 预览图片的fragment
 */
public class PrePhotoFragment extends Fragment {

    private PhotoView photoView;
    private GoodsDetailVideoPlayer videoPlayer;
    /**
     * Used instead of photoView for images whose height at screen width exceeds the screen height.
     */
    private SubsamplingScaleImageView largeImageView;

    /**
     * Shown only when imageUrl is null; the image path takes precedence.
     */
    private VideoViewModel videoViewModel;

    private String imageUrl;
    /**
     * Built on the first long press and reused for every later one.
     */
    private LongClickDialog longClickDialog;
    //该参数表示图片是否能够长按保存
    private boolean enableLongClick;
    //true重新播放视频
    private boolean videoIsNeedPlay;

    /**
     * Set only after loadFile has picked and filled a view.
     */
    private boolean isLoadFinish;
    //视频播放信息是否是clone
    private boolean isNeedClone;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // enableLongClick is read in this method, so changing it after the view exists has no
        // effect on the listeners.
        View mRootView = inflater.inflate(R.layout.photo_preview_photoinfo_fragment, container, false);

        photoView = (PhotoView) mRootView.findViewById(R.id.imagesView);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap at normal zoom closes the preview; a tap while zoomed animates back to
                // scale 1 instead.
                float scale = photoView.getScale();
                if (scale == 1) {
                    finishActivity();
                } else {
                    photoView.setScale(1.0f, true);
                }
            }
        });
        videoPlayer = (GoodsDetailVideoPlayer) mRootView.findViewById(R.id.video_player);

        largeImageView = (SubsamplingScaleImageView) mRootView.findViewById(R.id.largeImageView);
        largeImageView.setOnSingleClickListener(new SubsamplingScaleImageView.OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                finishActivity();
            }
        });
        if (enableLongClick) {
            photoView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    showSaveDialog();
                    return true;
                }
            });
            largeImageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    showSaveDialog();
                    return true;
                }
            });
        }
        return mRootView;
    }

    /**
     * Works only when hosted by ShowPhotosActivity. Saving downloads the original file through
     * Glide, inserts it into the MediaStore image collection, and broadcasts a media scan for the
     * file, then shows a toast.
     */
    private void showSaveDialog() {

        final Activity currentActivity = getActivity();
        if (currentActivity instanceof ShowPhotosActivity) {
            if (longClickDialog == null) {
                longClickDialog = new LongClickDialog(currentActivity, new LongClickDialog.OnClickSaveListener() {
                    @Override
                    public void onClickSave() {
                        Glide.with(currentActivity).load(imageUrl).downloadOnly(new SimpleTarget<File>() {

                            @Override
                            public void onResourceReady(File imageFile, GlideAnimation<? super File> glideAnimation) {
                                try {
                                    // If the insert throws, the exception is only printed, and the
                                    // scan broadcast and success toast still follow.
                                    MediaStore.Images.Media.insertImage(currentActivity.getContentResolver(), imageFile.getAbsolutePath(), imageFile.getName(), null);
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                }
                                String path = imageFile.getPath();
                                currentActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
                                Toast.makeText(currentActivity, "保存成功", Toast.LENGTH_SHORT).show();
                            }

                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                Toast.makeText(currentActivity, "保存失败", Toast.LENGTH_SHORT).show();
                            }


                        });
                    }
                });
            }
            longClickDialog.show();
        }
    }


    public void setImageUrl(String url) {
        this.imageUrl = url;
    }

    public void setEnableLongClick(boolean enableLongClick) {
        this.enableLongClick = enableLongClick;
    }

    /**
     * Returns the model's paused flag, or false when there is no video model.
     */
    public boolean getVideoPlayState() {
        return videoViewModel != null ? videoViewModel.getVideoIsPause() : false;
    }


    public void setVideoViewModel(VideoViewModel viewModel) {
        this.videoViewModel = viewModel;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (imageUrl != null) {
            //先要判断图片是否是本地图片
            File file = new File(imageUrl);
            if (file.exists()) {
                loadFile(file);
            } else {
                displayImg();
            }
        } else if (videoViewModel != null) {
            videoPlayer.setVisibility(View.VISIBLE);
            photoView.setVisibility(View.GONE);
            //视频是否共享播放器
            if (videoViewModel.isShareVideoPlayer()) {
                // Playback starts here only if the page is already marked to play; otherwise
                // setVideoPlayerIsResume(true) starts it later.
                if (videoIsNeedPlay) {
                    clonePlay();
                }
            } else {
                if (videoIsNeedPlay) {
                    startPlayLogic();
                }
            }
        }
    }

    /**
     * Sets up a fresh player. The callbacks copy user stop and resume into the model and hide the
     * bottom bar on completion, and a cover image is loaded only when a thumbnail URL is present.
     */
    private void startPlayLogic() {

        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                videoPlayer.getLayoutBottom().setVisibility(View.GONE);
            }

            @Override
            public void onClickStop(String url, Object... objects) {
                if (videoViewModel != null) {
                    videoViewModel.setVideoIsPause(true);
                }
            }

            @Override
            public void onClickResume(String url, Object... objects) {
                if (videoViewModel != null) {
                    videoViewModel.setVideoIsPause(false);
                }
            }

        });

        videoPlayer.setUp(videoViewModel.getVideoUrl(), true, "");

        //增加封面
        ImageView imageView = new ImageView(getActivity());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        String videoThumbnailUrl = videoViewModel.getVideoThumbnailUrl();
        if (!TextUtils.isEmpty(videoThumbnailUrl)) {
            Glide.with(this).load(videoThumbnailUrl).into(imageView);
        }
        videoPlayer.setThumbImageView(imageView);
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.setIsTouchWiget(true);
        videoPlayer.startPlayLogic();
    }

    /**
     * Marks the page as cloned so later resumes and shareVideoPlayer take the clone path. It
     * copies the saved shared state into this player, adds the cover and callbacks, then resumes
     * on this player's surface.
     */
    private void clonePlay() {

        isNeedClone = true;
        SwichVideoUtil.clonePlayState(videoPlayer);

        //增加封面
        ImageView imageView = new ImageView(getActivity());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        String videoThumbnailUrl = videoViewModel.getVideoThumbnailUrl();
        if (!TextUtils.isEmpty(videoThumbnailUrl)) {
            Glide.with(this).load(videoThumbnailUrl).into(imageView);
        }
        videoPlayer.setThumbImageView(imageView);

        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {

            // Taps on blank player area are swallowed so no controls are shown.
            @Override
            public void onClickBlank(String url, Object... objects) {
                //屏蔽点击事件 UI展示
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                videoPlayer.getLayoutBottom().setVisibility(View.GONE);
            }

            @Override
            public void onClickStop(String url, Object... objects) {
                if (videoViewModel != null) {
                    videoViewModel.setVideoIsPause(true);
                }
            }

            @Override
            public void onClickResume(String url, Object... objects) {
                if (videoViewModel != null) {
                    videoViewModel.setVideoIsPause(false);
                }
            }

        });
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.setSurfaceToPlay();
    }


    /**
     * Glide stores the remote image as a local file, and loadFile then decides which view displays
     * it.
     */
    private void displayImg() {
        Glide.with(this)
                .load(imageUrl)
                .downloadOnly(new SimpleTarget<File>() {

                    @Override
                    public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                        loadFile(resource);
                    }

                });
    }

    /**
     * Decodes only the image bounds and scales them to screen width. For example, a 1080x4000
     * image on a 1080x1920 screen gives scale 1.0 and endHeight 4000, which is more than 1930, so
     * the large-image view is used. A 720x1280 image gives scale 1.5 and endHeight 1920, so
     * PhotoView is used; the 10-pixel margin keeps near-screen-height images in PhotoView.
     */
    private void loadFile(File resource) {
        final Activity currentActivity = getActivity();
        // Outside ShowPhotosActivity nothing is displayed and isLoadFinish stays false.
        if (currentActivity instanceof ShowPhotosActivity) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(resource.getAbsolutePath(), opts);

            int height = getScreenHeight(currentActivity);
            int width = getScreenWidth(currentActivity);
            float scale = (float) width / (float) opts.outWidth;
            int endHeight = Math.round(opts.outHeight * scale);

            if (endHeight > height + 10) {
                photoView.setVisibility(View.GONE);
                largeImageView.setVisibility(View.VISIBLE);
                largeImageView.setMinimumScaleType(4);
                largeImageView.setImage(ImageSource.uri(Uri.fromFile(resource)));
            } else {
                largeImageView.setVisibility(View.GONE);
                photoView.setVisibility(View.VISIBLE);
                Glide.with(this).load(resource).into(photoView);
            }
            isLoadFinish = true;
        }
    }

    public boolean isLoadFinish() {
        return isLoadFinish;
    }

    /**
     * 复制当前的播放状态
     */
    public boolean shareVideoPlayer() {

        // State is saved only for a shared-player model whose page has cloned playback. The return
        // value tells the caller whether a save happened.
        if (videoViewModel != null && videoViewModel.isShareVideoPlayer() && videoPlayer != null && isNeedClone) {
            SwichVideoUtil.savePlayState(videoPlayer);
            return true;
        } else {
            return false;
        }
    }

    /**
     * The context must be an Activity because it is cast to one; the same holds for
     * getScreenHeight.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    private void finishActivity() {
        Activity currentActivity = getActivity();
        if (currentActivity instanceof ShowPhotosActivity) {
            currentActivity.finish();
        }
    }

    /**
     * Repeated calls with the same value are ignored. On resume, states 0 and -1 start playback,
     * using the clone path when the model shares the player or the page cloned before. Any other
     * state resumes, unless the user paused. On pause, only state 2 is paused.
     */
    public void setVideoPlayerIsResume(boolean isResume) {

        if (isResume != videoIsNeedPlay) {
            videoIsNeedPlay = isResume;
            if (videoViewModel != null && videoPlayer != null) {
                int currentState = videoPlayer.getCurrentState();
                if (isResume) {
                    if (currentState == 0 || currentState == -1) {
                        //播放
                        if (videoViewModel.isShareVideoPlayer() || isNeedClone) {
                            clonePlay();
                        } else {
                            startPlayLogic();
                        }
                    } else {
                        //恢复
                        if (!videoViewModel.getVideoIsPause()) {
                            videoPlayer.onVideoResume();
                        }
                    }
                } else {
                    if (currentState == 2) {
                        //暂停
                        videoPlayer.onVideoPause();
                    }
                }
            }
        }
    }

    /**
     * True for non-negative states other than 0, 6 and 7; for example, 2 gives true and -1 gives
     * false.
     */
    public boolean isInPlayingState(int mCurrentState) {
        return mCurrentState >= 0
                && mCurrentState != 0
                && mCurrentState != 6
                && mCurrentState != 7;
    }

    @Override
    public void onDestroyView() {
        // Saving a playing state here lets a recreated view restore it through clonePlay, since
        // isNeedClone is now set.
        if (videoPlayer != null) {
            int currentState = videoPlayer.getCurrentState();
            if (isInPlayingState(currentState)) {
                isNeedClone = true;
                SwichVideoUtil.savePlayState(videoPlayer);
            }
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoPlayer != null) {
            // The player is released only when the model's play position is not -1; its callbacks
            // are cleared first so the model stops receiving updates from this player.
            if (videoViewModel != null && videoViewModel.getPlayPosition() != -1) {
                videoPlayer.setVideoAllCallBack(null);
                videoPlayer.release();
            }
        }
    }
}
