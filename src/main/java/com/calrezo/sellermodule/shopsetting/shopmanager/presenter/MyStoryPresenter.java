/*
 * Loads and publishes the seller's story. An optional fetch on attach fills the view. Publishing
 * first turns every remote image URL into a local file, uploads the whole list through
 * UploadManager, then posts the text together with the uploaded paths. The image work runs on a
 * cached thread pool created in onAttach, so onAttach must run before publishMyStory. Remote
 * images are fetched through Glide's cache and copied to the public Download folder, or to the app
 * cache when external storage isn't mounted.
 */
package com.calrezo.sellermodule.shopsetting.shopmanager.presenter;

import android.os.Environment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.ea.net.transformer.LifecycleTransformer;
import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.network.storage.storage.UploadManager;
import com.cyvirel.offline.weboffline.utils.HttpDownLoader;
import com.google.gson.reflect.TypeToken;
import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.commonframework.net.rx.HideLoadingSubscriber;
import com.calrezo.sellermodule.common.upload.UploadResult;
import com.calrezo.sellermodule.shopsetting.shopmanager.model.entity.MyStoryEntity;
import com.calrezo.sellermodule.shopsetting.shopmanager.model.request.MyStoryModel;
import com.calrezo.sellermodule.shopsetting.shopmanager.view.interfaces.MyStoryView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MyStoryPresenter extends SellerCommonPresenter<MyStoryView> {
    private MyStoryModel mMyStoryModel;
    private MyStoryView mMyStoryView;
    /**
     * Read only in onAttach: when it is true before attach, the saved story is fetched; setting it
     * afterwards triggers nothing.
     */
    private boolean isEdited;
    /**
     * Created on attach; publish tasks run on it so that the blocking image downloads stay off the
     * caller's thread.
     */
    private ExecutorService newCachedThreadPool;

    @Override
    public void onAttach() {
        // Keeps the base class view; every later callback in this presenter goes through this
        // copy.
        mMyStoryView = view;

        mMyStoryModel = new MyStoryModel();
        newCachedThreadPool = Executors.newCachedThreadPool();

        // The progress bar shown here is hidden in both onNext and onError of requestMyStory.
        if (isEdited) {
            mMyStoryView.showProgressBar();
            requestMyStory();
        }
    }


    /**
     * 请求网络获取我的故事相关数据
     */
    public void requestMyStory() {
        mMyStoryModel
                .requestMyStory()
                .compose(new LifecycleTransformer<>(mMyStoryView))
                .subscribe(new HideLoadingSubscriber<MyStoryEntity.MyStoryBean>(mMyStoryView) {
                    @Override
                    public void onNext(MyStoryEntity.MyStoryBean myStoryBean) {
                        mMyStoryView.hideProgressBar();

                        handleMyStoryResult(myStoryBean);

                    }

                    @Override
                    public void onError(int code, String message) {
                        // Base error handling runs first, then the bar started in onAttach is
                        // hidden.
                        super.onError(code, message);
                        mMyStoryView.hideProgressBar();
                    }
                });
    }


    /**
     * 因为要对内容和图片进行上传,所以我们需要分别对其进行处理
     * <p>
     * 图片上传的规则: 将一个完整的图片集合上传,如果没有上传成功,则不调用下一步
     * 成功发送之后,调用完成接口,完成发布
     */
    public void publishMyStory(final String myStory, final List<String> imgLists) {

        // The whole chain starts on a pool thread because downloadServerImg blocks on Glide. A
        // failed upload is reported through publishFailure and the story text is then never
        // posted.
        newCachedThreadPool.submit(new Runnable() {
            @Override
            public void run() {
                // Returns local paths in the same order as imgLists, so the uploaded order matches
                // the user's order.
                List<String> lists = downloadServerImg(imgLists);

                UploadManager uploadManager = new UploadManager();
                // The second argument is passed as null; the callback alone decides between
                // reporting failure and posting the story.
                uploadManager.put(lists, null, new UploadManager.Callback() {
                    @Override
                    public void onFailure(String errorMsg, String data) {
                        mMyStoryView.publishFailure(errorMsg, data);
                    }

                    @Override
                    public void onResponse(String result) {
                        StringBuilder sb = new StringBuilder();
                        // The upload reply is parsed as a JSON array of UploadResult; if parsing
                        // yields null, the story is still posted, with an empty image string.
                        List<UploadResult> uploadResults = JsonUtils.parseJsonList(result, new TypeToken<List<UploadResult>>(){}.getType());
                        if (uploadResults != null) {
                            int size = uploadResults.size();
                            for (int i = 0; i < size; i++) {

                                UploadResult uploadResult = uploadResults.get(i);
                                if(uploadResult==null)
                                    continue;
                                String fullPath = uploadResult.getFullFilePath();

                                // Paths are joined with commas and no separator after the final
                                // index, so results a and b give "a,b"; null entries are skipped.
                                if (i == size - 1) {
                                    sb.append(fullPath);
                                } else {
                                    sb.append(fullPath);
                                    sb.append(",");
                                }
                            }
                        }

                        // Runs only after the upload callback reports a response; the string built
                        // above becomes picurl.
                        mMyStoryModel
                                .uploadMyStory(myStory, sb.toString())
                                .compose(new LifecycleTransformer<>(mMyStoryView))
                                .subscribe(new HideLoadingSubscriber<Object>(mMyStoryView) {
                                    @Override
                                    public void onNext(Object value) {
                                        // On success the view hides progress and is told the
                                        // publish finished.
                                        mMyStoryView.hideProgressBar();
                                        mMyStoryView.publishSuccess();

                                    }

                                    @Override
                                    public void onError(int code, String message) {
                                        super.onError(code, message);
                                        mMyStoryView.hideProgressBar();
                                    }
                                });
                    }
                });
            }
        });

    }


    /**
     * Maps each image to a local path. Entries starting with "http" are downloaded, and all others
     * are treated as existing local paths and kept as they are. The list and its entries must be
     * non-null.
     */
    private List<String> downloadServerImg(List<String> imgLists) {
        List<String> lists = new ArrayList<>();
        for (int i = 0; i < imgLists.size(); i++) {
            String img = imgLists.get(i);
            if (img.startsWith("http")) {
                File file = null;
                try {
                    // downloadOnly(...).get() blocks until Glide holds the original-size file in
                    // its cache. On interruption or failure, file stays null and generateFilePath
                    // falls back to HttpDownLoader.
                    file = Glide.with(getContext())
                            .load(img)
                            .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .get();
                } catch (InterruptedException | ExecutionException e) {
                    e.printStackTrace();
                }

                lists.add(generateFilePath(img, file));
            } else {
                lists.add(img);
            }

        }
        return lists;
    }


    /**
     * Picks a target folder and file name for a downloaded image and makes sure a copy exists
     * there. The path is built before any copying and is returned whatever the copy step does.
     */
    private String generateFilePath(String img, File file) {
        String sdDir = Environment.getExternalStoragePublicDirectory("Download").getAbsolutePath();
        String fileDir = "";
        // The public Download folder is used only when external storage is mounted; otherwise the
        // app's cache directory is used.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            fileDir = sdDir;
        } else {
            fileDir = getContext().getCacheDir().getAbsolutePath();
        }
        String fileName = "";
        // The Glide cache file name gets an extension from the URL: a URL ending in "png" gives
        // name + ".png", and any other ending gives name + ".jpg". Without a cache file, the
        // current time in milliseconds becomes the name.
        if (file != null) {
            if (img.endsWith("png")) {
                fileName = file.getName() + ".png";
            } else {
                fileName = file.getName() + ".jpg";
            }
        } else {
            if (img.endsWith("png")) {
                fileName = System.currentTimeMillis() + ".png";
            } else {
                fileName = System.currentTimeMillis() + ".jpg";
            }
        }

        String newPath = fileDir + "/" + fileName;
        File cacheFile = new File(newPath);

        // An existing file at the target path is reused without copying, so one Glide cache name
        // maps to one stored copy.
        if (!cacheFile.exists())
            if (file != null) {
                copyFile(file.getAbsolutePath(), newPath);
            } else {
                // Without a Glide file, HttpDownLoader is asked to fetch the URL into fileDir
                // under fileName.
                HttpDownLoader.INSTANCES.downLoadFile(img, fileDir, fileName);
            }

        return newPath;
    }

    /**
     * 复制文件，从oldPath到newPath
     *
     * @param oldPath 要复制的文件
     * @param newPath 新生成的文件路径
     */
    public void copyFile(String oldPath, String newPath) {
        FileInputStream inStream = null;
        FileOutputStream fs = null;
        // Copies in 1024-byte chunks. A missing source leaves the target untouched, and any I/O
        // exception is printed and swallowed, so callers get no signal that the copy failed.
        try {
            int byteread = 0; // 读取的字节数
            File oldfile = new File(oldPath);
            if (oldfile.exists()) { // 文件存在时
                inStream = new FileInputStream(oldPath); // 读入原文件
                fs = new FileOutputStream(newPath);
                byte[] buffer = new byte[1024];

                while ((byteread = inStream.read(buffer)) != -1) {
                    fs.write(buffer, 0, byteread);
                }

                inStream.close();
                fs.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (inStream != null) inStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (fs != null) fs.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置是否编辑的状态
     */
    public void setIsEdited(boolean isEdited) {
        this.isEdited = isEdited;
    }

    /**
     * 处理网络返回的数据
     */
    private void handleMyStoryResult(MyStoryEntity.MyStoryBean myStoryBean) {
        // Passes the fetched bean straight to the view with no transformation.
        mMyStoryView.receiveData(myStoryBean);
    }

}
