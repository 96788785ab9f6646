/*
 * Drives the screen for creating or editing a seller's goods, filling the form and then publishing
 * it. On attach it loads goods data from the bundle: a goods ID first, else a barcode, else a
 * passed-in goods object. Results from the category picker and the photo picker come back through
 * onActivityResult. Publishing checks the form, uploads the images, and only then sends the save
 * request. Both network replies arrive in onSuccess, keyed by request code. EventBus is registered
 * in the constructor for upload progress and unregistered in onDestroy.
 */
package com.calrezo.sellermodule.goods.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.common.utils.VolleyErrorUtil;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.mvp.presenter.Presenter;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.volley.VolleyError;
import com.cyvirel.baseframework.photo.common.BasePhotoSelect;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.calrezo.commonframework.common.base.BaseCommonActivity;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goods.model.EditPublishGoodsTask;
import com.calrezo.sellermodule.goods.model.UploadImages;
import com.calrezo.sellermodule.goods.model.entity.GoodsPhotoEntity;
import com.calrezo.sellermodule.goods.model.entity.GoodsSpecEntity;
import com.calrezo.sellermodule.goods.model.entity.OnRefreshGoodsListEntity;
import com.calrezo.sellermodule.goods.model.entity.PublishResultEntity;
import com.calrezo.sellermodule.goods.model.entity.SelfGoodsEntity;
import com.calrezo.sellermodule.goods.model.event.ProgressEvent;
import com.calrezo.sellermodule.goods.view.ui.activity.GoodsClassActivity;
import com.calrezo.sellermodule.goods.view.ui.activity.IEditPublishGoodsView;
import com.calrezo.sellermodule.goods.view.ui.activity.PublishGoodsSuccessActivity;
import com.calrezo.sellermodule.goods.view.ui.viewobj.SpecViewObj;
import com.calrezo.sellermodule.goods.view.ui.viewobj.Tag;
import com.calrezo.sellermodule.router.utils.PageRouterRqBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ProjectName: SellerModule
 * Description:  编辑并发布商品P层
 */

public class EditPublishGoodsPresenter extends Presenter<IEditPublishGoodsView> implements HttpConnectionCallBack {

    /**
     * View cached in onAttachView; every call on it is null-checked because network and EventBus
     * callbacks can arrive while no view is attached.
     */
    private IEditPublishGoodsView view;

    //从  扫一扫 页面跳转的标识
    public static final String IS_FROM_SCAN = "is_from_scan";

    /**
     * Compared with the "scanResult" of a lookup reply; on a match the barcode is carried into an
     * empty publish form instead of loading goods info.
     */
    private static final String MATCH_NONE = "3";

    /**
     * Request code for the category picker, so onActivityResult can tell its result apart from
     * photo-picker results.
     */
    private final int CLASS_CODE = 0x1001;

    /**
     * Read from the bundle and forwarded unchanged to the success page as "is_jump_scan".
     */
    private boolean isFromScan = false;


    private EditPublishGoodsTask task;

    /**
     * Goods being edited; it supplies "goodsid" when publishing and the fallback ID after a save.
     * It stays null for a brand-new item until a lookup fills it.
     */
    private SelfGoodsEntity selfGoodsEntity;

    public EditPublishGoodsPresenter() {
        //注册EventBus
        EventBus.getDefault().register(this);
        task = new EditPublishGoodsTask();
    }

    @Override
    protected void onAttachView(IEditPublishGoodsView view) {
        super.onAttachView(view);
        this.view = getView();
        // Loading starts on attach, so the first reply can already be shown in the view.
        getDataFromCloud();
    }

    /**
     * 选择商品分类
     */
    public void clickSelectTag() {
        // Launched with CLASS_CODE; the picker returns a Tag under "return_data" that
        // onActivityResult reads.
        jump(CLASS_CODE, GoodsClassActivity.class.getName(), null);
    }

    public void getDataFromCloud() {
        Bundle bundle = getBundle();
        // With no bundle nothing is loaded and isFromScan keeps false.
        if (bundle != null) {
            //传了商品ID时 按商品ID获取
            String goodsId = bundle.getString("my_goods_id_key");
            if (!TextUtils.isEmpty(goodsId)) {
                // The reply comes back to onSuccess as GET_CODE, where selfGoodsEntity is set.
                task.getSelfGoodsInfo(this, goodsId, null);
            } else {
                //传了条形码时 按条形码获取
                String barcode = bundle.getString("bar_code_key");
                if (!TextUtils.isEmpty(barcode)) {
                    if (view != null) {
                        // The barcode is shown at once, before the reply, so it stays in the form
                        // even when the lookup finds no goods.
                        view.setGoodsBarcode(barcode);
                    }
                    task.getSelfGoodsInfo(this, null, barcode);
                } else {
                    //否则直接使用传入的商品对象
                    selfGoodsEntity = bundle.getParcelable("my_goods_schema_key");
                    // No request here; a null or nameless object makes show() treat the page as a
                    // new item.
                    show(selfGoodsEntity);
                }
            }

            //区别从哪里跳转
            isFromScan = bundle.getBoolean(IS_FROM_SCAN, false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //选中分类
        if (requestCode == CLASS_CODE && resultCode == Activity.RESULT_OK && data != null) {
            Serializable serializable = data.getSerializableExtra("return_data");
            Tag tag = (Tag) serializable;
            if (view != null && tag != null) {
                view.setGoodsClass(tag.getTagName(),tag.getTagId());
            }
        } else if (view != null && resultCode == Activity.RESULT_OK) {
            BasePhotoSelect photoSelect = view.getPhotoSelect();
            if (photoSelect != null) {
                // A true return means a picture was just taken or picked and still needs cropping
                // to 800x800. A later result, after cropping, falls to the else branch and reads
                // the cropped paths.
                if (photoSelect.onActivityResult(requestCode, resultCode, data)) {
                    photoSelect.cropImage(800, 800);
                } else {
                    //得到图片路径
                    ArrayList<String> urlList = photoSelect.getCropImgList();
                    ArrayList<GoodsPhotoEntity> photoEntities = new ArrayList<>();
                    if (urlList != null) {
                        int size = urlList.size();
                        for (int i = 0; i < size; i++) {
                            String s = urlList.get(i);
                            GoodsPhotoEntity entity = new GoodsPhotoEntity();
                            // The local path goes into both URL fields until the upload replaces
                            // it.
                            entity.setLogoUrll(s);
                            entity.setLogoUrls(s);
                            photoEntities.add(entity);
                        }
                    }
                    // Called even when no paths came back, in which case an empty list is added.
                    view.addGoodsImage(photoEntities);
                }

            }
        }
    }

    /**
     * 页面跳转
     */
    public void jump(int requestCode, String alias, Bundle bundle) {
        PageRouterRequest.Builder builder = PageRouterRqBuilder.INSTANCE.getBuilder();
        PageRouterRequest request = builder
                .alias(alias)
                .requestCode(requestCode)
                .paramBundle(bundle)
                .build();
        // A requestCode of 0 is used for plain jumps that expect no result.
        RootComponentJumping.INSTANCES.onJump(getContext(), request);
    }

    /**
     * 发布商品
     */
    public void publishGoods() {
        // Final because the upload callback fills in "picurl" later, after this method has
        // returned.
        final Map<String, String> params = new HashMap<>();
        //商品id
        if (selfGoodsEntity != null) {
            String goodsId = selfGoodsEntity.getGoodsId();
            if (goodsId != null) {
                params.put("goodsid", goodsId);
            }
        }

        if (view != null) {
            //图片URL
            final List<GoodsPhotoEntity> goodsPictures = view.getGoodsPictures();
            // At least one picture is required before any other field is checked, so a form with
            // no pictures only ever shows the picture prompt.
            if (goodsPictures != null && goodsPictures.size() >= 1) {

                //商品名称
                String name = view.getGoodsName();
                if (!TextUtils.isEmpty(name)) {
                    params.put("name", name);
                } else {
                    MyToast.show(getContext(), "请输入产品标题");
                    return;
                }

                List<SpecViewObj> attr = view.getGoodsAttr();
                // Only two or more spec rows are sent as a "spec" JSON array. With zero or one
                // row, the single price, stock and barcode fields are used instead.
                if (attr != null && attr.size() > 1) {
                    boolean b = setSpecParams(params);
                    if (!b) return;
                } else {
                    //价格
                    String price = view.getGoodsPrice();
                    if (TextUtils.isEmpty(price)) {
                        MyToast.show(getContext(), "请输入产品价格");
                        return;
                    } else {
                        if (price.endsWith(".")) {
                            // A trailing decimal point is completed, e.g. "12." becomes "12.0".
                            price = price + "0";
                        }
                        params.put("price", price);
                    }

                    //库存
                    String goodsInventory = view.getInventory();
                    if (TextUtils.isEmpty(goodsInventory)) {
                        MyToast.show(getContext(), "请输入产品库存");
                        return;
                    } else {
                        params.put("goodsinventory", goodsInventory);
                    }

                    //条形码
                    String barcode = view.getBarcode();
                    // An empty barcode is still sent; only null is left out.
                    if (barcode != null) {
                        params.put("barcode", barcode);
                    }
                }

                //分类
                String tagId = view.getGoodsClassId();
                if (!TextUtils.isEmpty(tagId)) {
                    params.put("tagid", tagId);
                }

                //上传图片
                if (view != null) {
                    view.showLoading();
                }
                UploadImages uploadImages = new UploadImages();
                // Each toast ends the flow early, so the loading indicator appears only once all
                // checks pass. The save request starts only after every image has uploaded.
                uploadImages.upload(goodsPictures, new UploadImages.Callback() {
                    @Override
                    public void onSuccess(String picParam) {
                        //图片回调
                        params.put("picurl", picParam);
                        //提交
                        task.publish(EditPublishGoodsPresenter.this, params);
                    }

                    @Override
                    public void onFail(int position) {
                        if (view != null) {
                            view.dismissLoading();
                        }
                        // The position is shown exactly as the uploader reports it.
                        MyToast.show(getContext(), "第" + position + "张图上传失败");
                    }
                });
            } else {
                MyToast.show(getContext(), "请添加产品图片");
                return;
            }
        }
    }

    /**
     * Stops at the first row with an empty model, price or stock, showing a toast and returning
     * false so publishGoods aborts. A null row adds an empty object to the array. Returns false
     * only when no view is attached, and true when the view's list is null, leaving "spec" unset.
     */
    private boolean setSpecParams(Map<String, String> params) {
        if (view != null) {
            //规格
            List<SpecViewObj> attr = view.getGoodsAttr();
            if (attr != null) {
                JSONArray array = new JSONArray();
                int size = attr.size();
                for (int i = 0; i < size; i++) {
                    JSONObject jsonObject = new JSONObject();
                    SpecViewObj specViewObj = attr.get(i);
                    if (specViewObj != null) {
                        try {
                            //规格ID
                            jsonObject.put("specid", specViewObj.id);
                            //型号
                            if (!showNullTip(specViewObj.type, "存在未填写的型号")) {
                                return false;
                            }
                            jsonObject.put("model", specViewObj.type);
                            //价格
                            if (!showNullTip(specViewObj.price, "存在未填写的价格")) {
                                return false;
                            }
                            jsonObject.put("price", specViewObj.price);
                            //库存
                            if (!showNullTip(specViewObj.inventory, "存在未填写的库存")) {
                                return false;
                            }
                            jsonObject.put("goodsinventory", specViewObj.inventory);
                            //条码
                            jsonObject.put("barcode", specViewObj.barcode);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    array.put(jsonObject);
                }
                if (params != null) {
                    params.put("spec", array.toString());
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Returns true when the content is non-empty. Otherwise it shows the tip and returns false.
     */
    private boolean showNullTip(String content, String tip) {
        if (TextUtils.isEmpty(content)) {
            MyToast.show(getContext(), tip);
            return false;
        }
        return true;
    }

    /**
     * Always returns a list, which is empty for a null input, so the view never receives null.
     */
    private List<SpecViewObj> getSpecList(List<GoodsSpecEntity> list) {
        List<SpecViewObj> specViewObjList = new ArrayList<>();
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                SpecViewObj specViewObj = new SpecViewObj(list.get(i));
                specViewObjList.add(specViewObj);
            }
        }
        return specViewObjList;
    }

    private void show(SelfGoodsEntity entity) {
        if (view != null) {
            // A missing entity or an empty goods name puts the page into "publish new goods" mode
            // and leaves the form untouched.
            if (entity == null || TextUtils.isEmpty(entity.getGoodsName())) {
                //新增
                view.setPublishTxt("发布商品");
            } else {
                view.setGoodsImage(entity.getGoodsPics());
                view.setGoodsName(entity.getGoodsName());

                // An isSpec of "1" fills the spec rows; any other value fills the single price,
                // stock and barcode fields.
                if ("1".equals(entity.getIsSpec())) {
                    view.setGoodsAttr(getSpecList(entity.getSpecList()));
                } else {
                    view.setGoodsPrice(entity.getGoodsPrice());
                    view.setGoodsInventory(entity.getGoodsInventory());
                    view.setGoodsBarcode(entity.getBarcode());
                }
                view.setGoodsClass(entity.getTagName(), entity.getTagId());
            }
        }
    }


    /**
     * 上传图片进度条EventBus
     */
    @Subscribe
    public void onEvent(ProgressEvent event) {
        if (event != null) {
            if (view != null) {
                // Forwards per-image upload progress, posted by the uploader, to the matching
                // picture in the view.
                view.setProgress(event.position, event.progress);
            }
        }
    }

    @Override
    public void onSuccess(int requestCode, JSONObject response, HeaderModel headerModel, HttpRequestModel request) {
        if (view != null) {
            // Dismissed for both request codes, before the state is checked, so the indicator
            // never stays up after a reply.
            view.dismissLoading();
        }
        if (headerModel != null) {
            int state = headerModel.getState();
            // A non-zero header state shows the server message; the response body is not read.
            if (state != 0) {
                MyToast.show(getContext(), headerModel.getMsg());
            } else {
                switch (requestCode) {
                    case EditPublishGoodsTask.GET_CODE:
                        String scanResult = response.optString("scanResult");
                        //3、无对应商品信息（则传递条形码至发布新商品界面）
                        if (MATCH_NONE.equals(scanResult)) {
                            if (view != null) {
                                view.setGoodsBarcode(response.optString("barCode"));
                                view.setPublishTxt(getContext().getResources().getString(R.string.publish_goods));
                            }
                        } else {
                            selfGoodsEntity = JsonUtils.parseJson(response.optString("goodsInfo"), SelfGoodsEntity.class);
                            show(selfGoodsEntity);
                        }
                        break;

                    case EditPublishGoodsTask.SAVE_CODE:
                        PublishResultEntity publishResultEntity = JsonUtils.parseJson(response.toString(), PublishResultEntity.class);
                        Bundle bundle = new Bundle();

                        if (publishResultEntity != null && "1".equals(publishResultEntity.getIsSuccess())) {//发布是否成功
                            //刷新商品列表
                            EventBus.getDefault().post(new OnRefreshGoodsListEntity());
                            //跳转发布成功页面，传递商品id
                            bundle.putString("goods_id", TextUtils.isEmpty(publishResultEntity.getGoodsId()) && selfGoodsEntity != null ? selfGoodsEntity.getGoodsId() : publishResultEntity.getGoodsId());
                            bundle.putBoolean("is_jump_scan", isFromScan);

                            jump(0, PublishGoodsSuccessActivity.class.getName(), bundle);
                            // The edit page closes after starting the success page. On a failed
                            // save, nothing happens beyond dismissing the loading indicator.
                            finish();
                        }
                        break;
                }
            }
        }
    }

    @Override
    public void onFailure(VolleyError error, HttpRequestModel request) {
        if (view != null) {
            view.dismissLoading();
        }
        // Dismissing first keeps a failed lookup or save from leaving the loading indicator up.
        VolleyErrorUtil.showError(getContext(),error);
    }

    @Override
    protected void onDestroy() {
        //注销EventBus
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void finish() {
        Context context = getContext();
        // The instanceof test already rules out null, so finishing only happens when the context
        // is an activity of this base type.
        if (context != null && context instanceof BaseCommonActivity) {
            BaseCommonActivity activity = (BaseCommonActivity) context;
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
