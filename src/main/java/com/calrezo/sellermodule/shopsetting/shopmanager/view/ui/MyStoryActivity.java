/*
 * Lets a seller write a shop story and attach photos, keeps a per-shop draft in shared
 * preferences, and publishes it through the presenter. The draft is read on start, or arrives from
 * the presenter through receiveData. Either way, loadData fills the text field and the shared
 * image list that the grid adapter renders. It also records a baseline copy of the text and
 * images. On leaving, finish compares the current content with that baseline and asks whether to
 * save the draft only when they differ. Publishing resets the baseline first, so a successful
 * publish closes the page without the save prompt.
 */
package com.calrezo.sellermodule.shopsetting.shopmanager.view.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyvirel.baseframework.common.ApiConstants;
import com.cyvirel.baseframework.common.utils.SharePreferenceUtils;
import com.cyvirel.baseframework.common.utils.network.NetWorkApiUntil;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.common.view.photoview.ShowPhotosActivity;
import com.cyvirel.baseframework.network.api.interfaces.builder.IUrlBuilder;
import com.cyvirel.baseframework.photo.common.BasePhotoSelect;
import com.cyvirel.baseframework.photo.common.PhotoHelper;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.calrezo.commonframework.common.base.WebActivity;
import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.base.frame.ToolBarModel;
import com.calrezo.commonframework.view.NetProgressBar;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.common.data.ShopIndexData;
import com.calrezo.sellermodule.goodsmanager.publish.view.dialog.TipsDialog;
import com.calrezo.sellermodule.main.model.entity.TabShopEntity;
import com.calrezo.sellermodule.shopsetting.common.dialog.ConfirmSaveDialog;
import com.calrezo.sellermodule.shopsetting.shopmanager.adapter.ImagePickerAdapter;
import com.calrezo.sellermodule.shopsetting.shopmanager.model.entity.MyStoryEntity;
import com.calrezo.sellermodule.shopsetting.shopmanager.presenter.MyStoryPresenter;
import com.calrezo.sellermodule.shopsetting.shopmanager.view.interfaces.MyStoryView;
import com.calrezo.sellermodule.shopsetting.shopmanager.view.interfaces.OnImageClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 我的故事发布页面
 */

public class MyStoryActivity extends SellerCommonActivity<MyStoryPresenter> implements MyStoryView, OnImageClickListener {
    /**留在当前页继续编辑*/
    public static String MY_STORY_EDITED = "my_story_edited";
    private EditText mEtMyStory;
    private TextView mTvStoryLength;
    private RecyclerView mRecyclerView;
    private NetProgressBar mProgressBar;
    private ImagePickerAdapter mImagePickerAdapter;
    /**
     * Image paths shown by the grid. The adapter holds this same list, so every add, remove or
     * replace here must be followed by a notify call on the adapter.
     */
    private ArrayList<String> mImgLists = new ArrayList<>();
    private BasePhotoSelect mPhotoSelect;
    private String EXAMPLE_URL = "/m-store/assets/pages/my-story.html";
    private TextView mShowExample;
    private String shopId = "";
    /**
     * Baseline text used by checkStoryChanged. A null baseline makes the page always count as
     * changed on exit.
     */
    private String mOriginalStory = "";/**原始故事内容*/
    /**
     * Baseline image paths, copied from mImgLists after loading and after each publish click.
     */
    private ArrayList<String> mOriginalImgLists = new ArrayList<>();/**原始存入的图片*/
    /**
     * Read from the MY_STORY_EDITED intent extra. It is forwarded to the presenter only when no
     * local draft exists.
     */
    private boolean hasEdited; ///是否还在继续编辑
    private TipsDialog mDeleteImageDialog;
    private ConfirmSaveDialog mIsSaveDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_story;
    }

    @Override
    public void initView() {
        /**获取当前的店铺*/
        TabShopEntity shopEntity = ShopIndexData.getInstance().getShopEntity(this);
        if (shopEntity != null) {
            // If no shop entity is found, shopId stays empty, and the preference keys below are
            // used without a shop prefix.
            shopId = shopEntity.getShopId();
        }
        hasEdited = getIntent().getBooleanExtra(MY_STORY_EDITED, false);
        mProgressBar = new NetProgressBar(this);
        mPhotoSelect = new BasePhotoSelect(this);

        mEtMyStory = (EditText) findViewById(R.id.et_my_story);
        mTvStoryLength = (TextView) findViewById(R.id.tv_story_length);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mShowExample = (TextView) findViewById(R.id.btn_publish);

        initData();
    }

    @Override
    protected void setToolbarTitle(ToolBarModel toolBarModel) {
        toolBarModel.centerText = getString(R.string.my_story_pate_my_story);
        toolBarModel.rightText = getString(R.string.my_story_pate_publish);
    }



    private void initData() {
        // Four images per row. Vertical scrolling of the grid itself is turned off.
        mRecyclerView.setLayoutManager(new GridLayoutManager(MyStoryActivity.this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mImagePickerAdapter = new ImagePickerAdapter(MyStoryActivity.this, mImgLists, this);
        mRecyclerView.setAdapter(mImagePickerAdapter);

        /**读取本地保存的数据*/
        String myStory = SharePreferenceUtils.getString(MyStoryActivity.this, shopId+"myStory");
        String sImgLists = SharePreferenceUtils.getString(MyStoryActivity.this, shopId+"imgLists");

        // A draft counts as empty when the text is empty and the image string is empty or exactly
        // "[]". In that case nothing is loaded and only the edited flag may reach the presenter.
        if(TextUtils.isEmpty(myStory) && (TextUtils.isEmpty(sImgLists) || "[]".equals(sImgLists))){
            if (hasEdited){
                presenter.setIsEdited(hasEdited);
            }
        }else{
            loadData(myStory, sImgLists);
        }
    }

    /**加载数据*/
    private void loadData(String myStory, String sImgLists) {
        List<String> imgLists;
        // The image string may be a JSON array written by saveMyStory, or a comma-separated list
        // from the server. For example, "a.jpg,b.jpg" fails JSON parsing, falls through to the
        // split, and adds two paths.
        if(!TextUtils.isEmpty(sImgLists)){/**先按JSON数组解析*/
            imgLists = null;
            try {
                imgLists = JSONObject.parseArray(sImgLists,String.class);
            } catch (Exception e) {
                // A parse failure is swallowed, which leaves imgLists null and selects the
                // comma-split branch.
                e.printStackTrace();
            }
            if (imgLists!=null && imgLists.size() > 0) {
                mImgLists.addAll(imgLists);
            } else {/**传过来的字符串是1，2，3，4，5类似于以","号隔开的*/
                String[] arr = sImgLists.split(",");
                /**“[]”直接添加，会出现只有一张图片的空白数据*/
                if(arr.length > 0 && !arr[0].equals("[]")){
                    Collections.addAll(mImgLists,arr);
                }
            }
            mImagePickerAdapter.notifyDataSetChanged();
        }

        if(!TextUtils.isEmpty(myStory)){
            mEtMyStory.setText(myStory);
            mEtMyStory.setSelection(myStory.length());
        }
        // Set here as well, because the text watcher updates the counter only on later edits.
        mTvStoryLength.setText(String.valueOf(myStory != null ? myStory.length():0));

        // The baseline must be taken after both text and images are loaded, so that an untouched
        // page closes without the save dialog.
        mOriginalStory = myStory;
        mOriginalImgLists.clear();
        mOriginalImgLists.addAll(mImgLists);
    }

    @Override
    public void addEvents() {
        toolbarBinding.rlRightToolBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String myStory = mEtMyStory.getText().toString();
                // Checks run in this order: text present, at least 100 characters, at least one
                // image. The first failure shows its toast and stops the publish.
                if(TextUtils.isEmpty(myStory)){
                    MyToast.show(MyStoryActivity.this,getString(R.string.my_story_need_description));
                    return;
                }else if(myStory.length() < 100){
                    MyToast.show(MyStoryActivity.this,getString(R.string.my_story_need_one_hundred_length));
                    return;
                }else if(mImgLists.isEmpty()){
                    MyToast.show(MyStoryActivity.this,getString(R.string.my_story_need_upload_image));
                    return;
                }
                /**保存一下记录。退出的时候进行判断*/
                mOriginalStory = myStory;
                mOriginalImgLists.clear();
                mOriginalImgLists.addAll(mImgLists);

                // The image list is stored as a JSON array string, which loadData's first parse
                // branch reads back.
                saveMyStory(JSON.toJSONString(mImgLists), mOriginalStory);
                publishMyStory(myStory, mImgLists);
            }
        });

        /**查看示例*/
        mShowExample.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The example page URL is the configured WAP host followed by the relative
                // EXAMPLE_URL path. It is opened in WebActivity through the router.
                IUrlBuilder iUrlBuilder = NetWorkApiUntil.instance.getNetWorkApi().getNetWorkApiBuilder().getUrlBuilder();
                String EASA_HOST = iUrlBuilder.getTargetHost(ApiConstants.HOST_WAP_KEY);
                String scheme = "EASA";
                Bundle extras = new Bundle();
                extras.putString("url",EASA_HOST + EXAMPLE_URL);
                RootComponentJumping.INSTANCES.onJump(MyStoryActivity.this,new PageRouterRequest(scheme,WebActivity.class.getName(),extras));
                return;
            }
        });

        mEtMyStory.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                /**显示字数*/
                mTvStoryLength.setText(String.valueOf(s.length()));
            }
        });
    }

    //发布我的故事
    public void publishMyStory(String myStory,List<String> imgLists){
        // The progress bar stays up until the presenter calls publishFailure, which hides it. The
        // success path closes the page instead.
        showProgressBar();
        presenter.publishMyStory(myStory, imgLists);
    }

    @Override
    public void onAddImage(int position) {
        mPhotoSelect.show();
    }

    @Override
    public void onDeleteImage(final int position) {
        // Removal happens only after the user confirms. The position is captured at the time the
        // dialog opens.
        mDeleteImageDialog = new TipsDialog(this, new TipsDialog.Listener() {
            @Override
            public void confirm() {
                mImgLists.remove(position);
                mImagePickerAdapter.notifyItemRemoved(position);
                // After removing, a trailing null entry (if present) is refreshed. Otherwise, when
                // exactly one item remains, item 0 is refreshed.
                if (mImgLists.size() - 1 >= 0 && mImgLists.get(mImgLists.size() - 1) == null) {
                    mImagePickerAdapter.notifyItemChanged(mImgLists.size() - 1);
                }else if(mImgLists.size() - 1 == 0){
                    mImagePickerAdapter.notifyItemChanged(0);
                }
            }
        });
        mDeleteImageDialog.setContent(getString(R.string.do_you_sure));
        mDeleteImageDialog.show();
    }

    @Override
    public void onClickImage(int position) {
        // A position equal to the list size is the cell past the last image, so it opens the
        // picker. The limit is 3 minus the current count; for example, 1 image allows 2 more.
        if(position == mImgLists.size()){
            mPhotoSelect.setMax(3-mImgLists.size());
            onAddImage(position);
        }else{
            Intent i = new Intent(this,ShowPhotosActivity.class);
            Bundle b = new Bundle();
            b.putInt(ShowPhotosActivity.CURRENT_ITEM,position);
            b.putStringArrayList(ShowPhotosActivity.IMG_LIST,mImgLists);
            i.putExtras(b);
            // Request code 4433 ties the photo viewer's result to the replace branch in
            // onActivityResult.
            startActivityForResult(i,4433);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**拍照*/
        if (requestCode == PhotoHelper.TAKE_REQUEST && resultCode == Activity.RESULT_OK) {
            ArrayList<String> datas =  mPhotoSelect.getImgPath();
            // Each camera path is appended. Its position and the one after it are refreshed so the
            // grid redraws the cell that follows the new image.
            for (String s : datas) {
                mImgLists.add(s);
                mImagePickerAdapter.notifyItemChanged(mImgLists.size() -1);
                mImagePickerAdapter.notifyItemChanged(mImgLists.size());
            }
        }
        /**相册*/
        else if (requestCode == PhotoHelper.PICK_REQUEST && resultCode == Activity.RESULT_OK) {
            ArrayList<String>albumImgUrls = data.getStringArrayListExtra("data");
            if(albumImgUrls!= null && albumImgUrls.size()>0){
                mImgLists.addAll(albumImgUrls);
                mImagePickerAdapter.notifyDataSetChanged();
            }
        }else if (requestCode == 4433 && resultCode == Activity.RESULT_OK){/**需要删除哪些图片*/
            mImgLists.clear();
            mImgLists.addAll(data.getStringArrayListExtra("data"));
            mImagePickerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void finish() {
        final String myStory = mEtMyStory.getText().toString();
        final String value = JSON.toJSONString(mImgLists);
        // checkStoryChanged returns true when nothing differs, so the dialog appears only when
        // text or images have changed. Confirm saves the draft; cancel leaves without saving. Both
        // then close the page.
        if(!checkStoryChanged(myStory)){
            mIsSaveDialog = new ConfirmSaveDialog(this, new ConfirmSaveDialog.ConfirmListener() {
                @Override
                public void confirm() {
                    saveMyStory(value, myStory);
                    MyStoryActivity.super.finish();
                }
            });
            mIsSaveDialog.setContent(getString(R.string.my_story_is_save));
            mIsSaveDialog.setOnCancelListener(new ConfirmSaveDialog.CancelListener() {
                @Override
                public void cancel() {
                    MyStoryActivity.super.finish();
                }
            });
            mIsSaveDialog.show();
        }else{
            super.finish();
        }
    }

    /**保存我的故事内容*/
    private void saveMyStory(String value, String myStory) {
        SharePreferenceUtils.setValue(MyStoryActivity.this, shopId+"imgLists", value);
        SharePreferenceUtils.setValue(MyStoryActivity.this, shopId+"myStory", myStory);
    }

    /**比较我的故事内容*/
    private boolean checkStoryChanged(String myStory) {
        // Returns true only when the baseline text equals the current text and both image lists
        // have the same size with every current path in the baseline. Order is ignored: ["a","b"]
        // matches ["b","a"].
        return (mOriginalStory != null && mOriginalStory.equals(myStory) &&
                ((mOriginalImgLists == null || mImgLists == null) ?
                        mOriginalImgLists == mImgLists :
                        mOriginalImgLists.size() == mImgLists.size() &&
                                mOriginalImgLists.containsAll(mImgLists)));
    }

    @Override
    public void showProgressBar() {
        mProgressBar.show();
    }

    @Override
    public void hideProgressBar() {
        mProgressBar.dismiss();
    }

    @Override
    public void publishFailure(String error,String msg) {
        // Posted to the UI thread so the presenter can call this from a background callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideProgressBar();
                MyToast.show(MyStoryActivity.this,getString(R.string.my_story_need_publish_failure));
            }
        });
    }

    @Override
    public void publishSuccess() {
        MyToast.show(this, getString(R.string.my_story_need_publish_success));
        finish();
    }

    @Override
    public void receiveData(MyStoryEntity.MyStoryBean entity) {
        // The server sends picUrl as a comma-separated string. It is saved as a JSON array for the
        // local draft, then passed unchanged to loadData, which handles either form.
        String[] imgArr = entity.picUrl.split(",");
        if(imgArr.length > 0){
            saveMyStory(JSON.toJSONString(imgArr), entity.content);
        }
        loadData(entity.content, entity.picUrl);
    }

    @Override
    protected void onDestroy() {
        // Open dialogs and the progress bar are dismissed before super.onDestroy so no window
        // outlives the activity.
        if(mProgressBar.isShowing()){
            mProgressBar.dismiss();
        }

        if(mOriginalImgLists!=null){
            mOriginalImgLists.clear();
        }

        if(mImgLists!=null){
            mImgLists.clear();
        }

        if(mDeleteImageDialog != null){
            if (mDeleteImageDialog.isShowing()) {
                mDeleteImageDialog.dismiss();
            }
        }

        if(mIsSaveDialog != null){
            if(mIsSaveDialog.isShowing()){
                mIsSaveDialog.dismiss();
            }
        }
        super.onDestroy();
    }
}
