/*
 * Drives a goods-editing screen: it loads one goods record through EditCommodityModel, fills the
 * view from it, validates the user's edits and sends them back as either a save or a put request.
 * The goods id and supplier id come from the screen's bundle, and every model request reports back
 * to this presenter's onSuccess or onFailure, which tell the responses apart by request code. The
 * load response sets the entity field and the default category, so checkAndSubmit and clickAdd do
 * nothing until that response has arrived. When the goods is marked as unpacked, local unpack
 * pictures are compressed and uploaded first, and only after that does the request go out. A
 * progress bar is shown before each network step and is dismissed in the callbacks.
 */
package com.calrezo.cloudshopmodule.pickgoods.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyvirel.baseframework.common.utils.ImageCompressUtil;
import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.common.utils.VolleyErrorUtil;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.mvp.presenter.Presenter;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.volley.VolleyError;
import com.calrezo.cloudshopmodule.common.dialog.DialogListener;
import com.calrezo.cloudshopmodule.common.dialog.OneBtnDialog;
import com.calrezo.cloudshopmodule.common.dialog.TwoBtnDialog;
import com.calrezo.cloudshopmodule.common.upload.UploadImage;
import com.calrezo.cloudshopmodule.common.upload.UploadResult;
import com.calrezo.cloudshopmodule.common.utils.ActivityUtil;
import com.calrezo.cloudshopmodule.common.utils.CalculateUtil;
import com.calrezo.cloudshopmodule.common.utils.JumpUtil;
import com.calrezo.cloudshopmodule.common.utils.ShowUtil;
import com.calrezo.cloudshopmodule.customerservice.customerutil.NetProgressUtil;
import com.calrezo.cloudshopmodule.pickgoods.model.EditCommodityModel;
import com.calrezo.cloudshopmodule.pickgoods.model.entitys.EditGoodsEntity;
import com.calrezo.cloudshopmodule.pickgoods.model.entitys.EditGoodsParams;
import com.calrezo.cloudshopmodule.pickgoods.model.entitys.GoodsPictureSchema;
import com.calrezo.cloudshopmodule.pickgoods.model.entitys.HasPickRefreshEntity;
import com.calrezo.cloudshopmodule.pickgoods.model.entitys.TagEntity;
import com.calrezo.cloudshopmodule.pickgoods.model.entitys.UnpackGoodsEntity;
import com.calrezo.cloudshopmodule.pickgoods.view.dialog.GoodsClassifyDialog;
import com.calrezo.cloudshopmodule.pickgoods.view.interfaces.EditCommodityView;
import com.calrezo.cloudshopmodule.pickgoods.view.ui.SelectGoodsPictureActivity;
import com.calrezo.commonframework.view.NetProgressBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as both the presenter and the HTTP callback for all of its model requests, so load, put
 * and save responses all arrive at the same onSuccess and onFailure methods.
 */
public class EditCommodityPresenter extends Presenter<EditCommodityView> implements HttpConnectionCallBack {

    /**
     * Bundle keys read in onAttachView; the opening screen must put the goods id and supplier id
     * under these names.
     */
    public static final String GOODS_ID = "goods_id_key";
    public static final String SUPPLIER_ID = "supplier_id_key";

    private EditCommodityView view;
    private EditCommodityModel model;
    /**
     * Goods data parsed from the load response; it stays null until that response succeeds, and
     * submitting or adding pictures is ignored while it is null.
     */
    private EditGoodsEntity entity;
    private String goodsId;
    private String supplierId;
    /**
     * Created lazily in setDialogData, so it stays null when the loaded tag list is null, and
     * clickClassify then does nothing.
     */
    private GoodsClassifyDialog dialog;
    /**
     * The category that will be submitted; initView sets it to the tag marked selected, and the
     * dialog's confirm callback replaces it; checkAndSubmit refuses to send while it is null.
     */
    private TagEntity tagEntity;
    private NetProgressBar progressBar;
    /**
     * Rebuilt on each unpacked submit; remote pictures are added while scanning, and uploaded
     * pictures are added later in the upload callback.
     */
    private JSONArray unpackImgArray;

    /**
     * Bitmask with one bit per picture index that needs uploading; the upload callback reads it to
     * give each upload result its picture index.
     */
    private int localPosition = 0;

    @Override
    protected void onAttachView(EditCommodityView view) {
        super.onAttachView(view);
        this.view = view;
        this.model = new EditCommodityModel();
        progressBar = new NetProgressBar(getContext());
        Bundle b = getBundle();
        if (b != null) {
            goodsId = b.getString(GOODS_ID);
            supplierId = b.getString(SUPPLIER_ID);
            NetProgressUtil.show(progressBar);
            model.loadData(goodsId, supplierId, this);
        } else {
            MyToast.show(getContext(), "无法获取数据");
        }
    }

    /**
     * Shows the category dialog only once setDialogData has created it, and never re-shows it
     * while it is already open.
     */
    public void clickClassify() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Builds the names in list order, so the position the dialog reports is also the index into
     * tagEntityList; the confirm callback depends on that match.
     */
    private void setDialogData(final List<TagEntity> tagEntityList, String defTagName) {
        if (tagEntityList != null) {
            if (dialog == null) {
                dialog = new GoodsClassifyDialog(getContext());
            }
            List<String> keys = new ArrayList<>();
            int size = tagEntityList.size();
            for (int i = 0; i < size; i++) {
                keys.add(tagEntityList.get(i).getTagName());
            }
            dialog.setData(keys, defTagName);
            dialog.setListener(new GoodsClassifyDialog.ConfirmListener() {
                @Override
                public void confirm(int position, String content) {
                    // The text shown in the view is updated first, and then the tag at the same
                    // position is stored for submission.
                    try {
                        view.setGoodsClassify(content);
                        tagEntity = tagEntityList.get(position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    }

    /**
     * Parses the inventory text with CalculateUtil and counts down only while it is above zero, so
     * "5" becomes "4" and "0" stays "0".
     */
    public void clickMinus() {
        String content = view.getInventory();
        int num = CalculateUtil.getInt(content);
        if (num > 0) {
            num--;
            view.setGoodsInventory(String.valueOf(num));
        }
    }

    /**
     * Counts up only while the value is below 99999, so "99998" becomes "99999" and further clicks
     * leave it unchanged.
     */
    public void clickPlus() {
        String content = view.getInventory();
        int num = CalculateUtil.getInt(content);
        //最大值为99999
        if (num < 99999) {
            num++;
            view.setGoodsInventory(String.valueOf(num));
        }
    }
    /**
     * Same lower bound of zero as clickMinus, applied to the unpacked goods inventory.
     */
    public void clickCbMinus() {
        String content = view.getUnpackInventory();
        int num = CalculateUtil.getInt(content);
        if (num > 0) {
            num--;
            view.setUnpackInventory(String.valueOf(num));
        }
    }

    /**
     * Same 99999 cap as clickPlus, applied to the unpacked goods inventory.
     */
    public void clickCbPlus() {
        String content = view.getUnpackInventory();
        int num = CalculateUtil.getInt(content);
        //最大值为99999
        if (num < 99999) {
            num++;
            view.setUnpackInventory(String.valueOf(num));
        }
    }

    /**
     * Submits through model.putGoods; a success comes back as UP_CODE and opens the two-button
     * dialog.
     */
    public void clickPut() {
        checkAndSubmit(false);
    }

    /**
     * Submits through model.saveGoods; a success comes back as SAVE_CODE and opens the one-button
     * dialog.
     */
    public void clickSave() {
        checkAndSubmit(true);
    }

    /**
     * Checks the fields in a fixed order, and the first failure shows a tip and returns before any
     * request is made; isSave chooses between save and put in request.
     */
    private void checkAndSubmit(final boolean isSave) {
        if (entity == null) {
            return;
        }
        final EditGoodsParams params = new EditGoodsParams();
        // When the loaded record has no goods id, the id from the bundle is used instead; if both
        // are empty, the submit stops here.
        String goods_id = entity.getGoodsId();
        if (TextUtils.isEmpty(goods_id)) {
            if (TextUtils.isEmpty(goodsId)) {
                showTip("商品数据异常!");
                return;
            } else {
                goods_id = goodsId;
            }
        }
        params.setGoodsId(goods_id);

        if (tagEntity != null) {
            params.setTagId(tagEntity.getTagId());
        } else {
            showTip("请设置商品分类!");
            return;
        }


        String name = view.getGoodsName();
        if (TextUtils.isEmpty(name)) {
            showTip("请输入商品名称!");
            return;
        } else {
            params.setGoodsName(name);
        }

        // The purchase price comes from the loaded entity, not from the view; if it is empty, the
        // method returns without showing a tip.
        String primePrice = entity.getPurchasePrice();
        if (!TextUtils.isEmpty(primePrice)) {
            params.setPurchasePrice(primePrice);
        } else {
            return;
        }

        String retailPrice = view.getRetailPrice();
        if (TextUtils.isEmpty(retailPrice)) {
            showTip("请设置商品零售价格!");
            return;
        } else {
            // Any price below 0.01 is rejected, so "0" and "0.004" fail while "0.01" passes;
            // CalculateUtil.getDouble parses the text.
            if (CalculateUtil.getDouble(retailPrice) < 0.01) {
                showTip("商品零售价格不能为0!");
                return;
            }
            params.setSalePrice(retailPrice);
        }

        String inventory = view.getInventory();
        if (TextUtils.isEmpty(inventory)) {
            showTip("请设置商品库存!");
            return;
        } else {
            // Stock must be at least 1, so "0" is rejected while "1" is accepted.
            if (CalculateUtil.getInt(inventory) < 1) {
                showTip("商品库存必须大于0!");
                return;
            }
            params.setPurchaseNum(inventory);
        }
        
        final boolean isUnpacked = view.isUnpacked();
        // The server flag is "1" or "0"; the unpack fields below are filled only when it is "1".
        params.setUnpack(isUnpacked ? "1" : "0");

        if (isUnpacked) {
            String cbName = view.getUnpackGoodsName();
            if (TextUtils.isEmpty(cbName)) {
                showTip("请输入拆包后商品名称!");
                return;
            } else {
                params.setUnpkGoodsName(cbName);
            }

            String cbPrice = view.getUnpackRetailPrice();
            if (TextUtils.isEmpty(cbPrice)) {
                showTip("请设置拆包后商品零售价格!");
                return;
            } else {
                if (CalculateUtil.getDouble(cbPrice) < 0.01) {
                    showTip("拆包商品零售价格不能为0!");
                    return;
                }
                params.setUnpkSalePrice(cbPrice);
            }

            String cbInventory = view.getUnpackInventory();
            if (TextUtils.isEmpty(cbInventory)) {
                showTip("请设置拆包后商品库存!");
                return;
            } else {
                if (CalculateUtil.getInt(cbInventory) < 1) {
                    showTip("拆包后商品库存必须大于0!");
                    return;
                }
                params.setUnpkInventory(cbInventory);
            }

            // At least one unpack picture is required before anything is uploaded.
            List<GoodsPictureSchema> pics = view.getUnpackPics();
            if (pics == null || pics.size() == 0) {
                showTip("请添加拆包后商品的图片!");
                return;
            }

            // The bar is shown before any picture upload, so it stays up across both the upload
            // and the request that follows.
            NetProgressUtil.show(progressBar);
            unpackImgArray = new JSONArray();

            final List<String> localImg = new ArrayList<>();
            int size = pics.size();
            // Reset on each submit so that bits left from an earlier attempt do not misplace
            // upload results.
            localPosition = 0;
            for (int i = 0; i < size; i++) {
                GoodsPictureSchema schema = pics.get(i);
                if (schema != null) {
                    String imgUrl = schema.getThumbUrl();
                    if (imgUrl != null && imgUrl.startsWith("http://")) {
                        JSONObject obj = getJsonParams(schema.getPrefixUrl(), schema.getSuffixUrl(), schema.getThumbUrl(), String.valueOf(i));
                        if (obj != null) {
                            unpackImgArray.put(obj);
                        }
                    } else {
                        // Any other picture is compressed with ImageCompressUtil (arguments 800
                        // and 300) and queued; localImg follows picture-index order, which the
                        // upload callback relies on.
                        String url = ImageCompressUtil.compress(schema.getThumbUrl(), 800, 300);
                        localImg.add(url);
                        // bit i marks that picture i is a local image to upload
                        localPosition += Math.pow(2, i);
                    }
                }
            }

            // When every picture is already remote, the request goes out at once without an
            // upload.
            if (localImg.size() == 0) {
                params.setUnpkpics(unpackImgArray.toString());
                request(isSave, params);

            } else {
                // Uploads the queued local images with the size string "256*256"; the results come
                // back through the anonymous callback below.
                UploadImage.getInstance().uploadList(localImg, "256*256", new UploadImage.Callback() {
                    @Override
                    public void onSuccess(List<UploadResult> resultList) {
                        if (resultList != null) {
                            try {
                                // Maps the results, which arrive in localImg order, back to
                                // picture indexes: the n-th set bit gets resultList.get(n). For
                                // example, pictures [remote, local, local] give 4 + 2 = 6, so
                                // result 0 gets sortid "1" and result 1 gets "2". The cases cover
                                // masks up to 7, which means the first three pictures, and this
                                // matches the limit of three that clickAdd passes on. Uploaded
                                // entries use the material id as the suffix and an empty thumb.
                                switch (localPosition) {
                                    case (1):
                                        unpackImgArray.put(getJsonParams(resultList.get(0).getPrefixDomain(), resultList.get(0).getMaterialId(), "", "0"));
                                        break;
                                    case (2):
                                        unpackImgArray.put(getJsonParams(resultList.get(0).getPrefixDomain(), resultList.get(0).getMaterialId(), "", "1"));
                                        break;
                                    case (3):
                                        unpackImgArray.put(getJsonParams(resultList.get(0).getPrefixDomain(), resultList.get(0).getMaterialId(), "", "0"));
                                        unpackImgArray.put(getJsonParams(resultList.get(1).getPrefixDomain(), resultList.get(1).getMaterialId(), "", "1"));
                                        break;
                                    case (4):
                                        unpackImgArray.put(getJsonParams(resultList.get(0).getPrefixDomain(), resultList.get(0).getMaterialId(), "", "2"));
                                        break;
                                    case (5):
                                        unpackImgArray.put(getJsonParams(resultList.get(0).getPrefixDomain(), resultList.get(0).getMaterialId(), "", "0"));
                                        unpackImgArray.put(getJsonParams(resultList.get(1).getPrefixDomain(), resultList.get(1).getMaterialId(), "", "2"));
                                        break;
                                    case (6):
                                        unpackImgArray.put(getJsonParams(resultList.get(0).getPrefixDomain(), resultList.get(0).getMaterialId(), "", "1"));
                                        unpackImgArray.put(getJsonParams(resultList.get(1).getPrefixDomain(), resultList.get(1).getMaterialId(), "", "2"));
                                        break;
                                    case (7):
                                        unpackImgArray.put(getJsonParams(resultList.get(0).getPrefixDomain(), resultList.get(0).getMaterialId(), "", "0"));
                                        unpackImgArray.put(getJsonParams(resultList.get(1).getPrefixDomain(), resultList.get(1).getMaterialId(), "", "1"));
                                        unpackImgArray.put(getJsonParams(resultList.get(2).getPrefixDomain(), resultList.get(2).getMaterialId(), "", "2"));
                                        break;
                                }
                            } catch (Exception e) {
                                NetProgressUtil.dismiss(progressBar);
                            }
                            // Remote pictures come first in the array, followed by uploaded ones
                            // in index order; the sortid field, not array position, carries each
                            // picture's place.
                            params.setUnpkpics(unpackImgArray.toString());
                            request(isSave, params);
                        }
                    }

                    @Override
                    public void onFailure() {
                        // The toast and the dismissal are posted through the host activity's
                        // runOnUiThread; if no activity can be found from the context, nothing is
                        // shown.
                        Activity aty = ActivityUtil.getAty(getContext());
                        if (aty != null) {
                            aty.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MyToast.show(getContext(), "图片上传失败");
                                    NetProgressUtil.dismiss(progressBar);
                                }
                            });
                        }
                    }
                });
            }
        } else {
            // Without unpacking, no pictures are handled and the unpack fields in params stay
            // unset.
            NetProgressUtil.show(progressBar);
            request(isSave, params);
        }
    }

    /**
     * Both branches hand this presenter to the model as the callback, so the response goes to
     * onSuccess with SAVE_CODE or UP_CODE.
     */
    private void request(boolean isSave, EditGoodsParams p) {
        if (isSave) {
            model.saveGoods(p, this);
        } else {
            model.putGoods(p, this);
        }
    }

    /**
     * Any null argument is left out of the object, while an empty string is kept, as with the
     * empty thumb of an uploaded picture; a JSONException makes it return null.
     */
    private JSONObject getJsonParams(String url, String suffix, String cutImage, String sort) {
        JSONObject obj = new JSONObject();
        try {
            if (url != null) {
                obj.put("prefixUrl", url);
            }
            if (suffix != null) {
                obj.put("suffixUrl", suffix);
            }
            if (cutImage != null) {
                obj.put("thumbUrl", cutImage);
            }

            if (sort != null) {
                obj.put("sortid", sort);
            }
        } catch (JSONException e) {
            obj = null;
        }
        return obj;
    }

    @Override
    public void onSuccess(int requestCode, JSONObject obj, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        NetProgressUtil.dismiss(progressBar);
        if (headerModel != null) {
            if (headerModel.getState() != 0) {
                ShowUtil.showError(headerModel);
            } else {
                switch (requestCode) {
                    case EditCommodityModel.LOAD_CODE:
                        // The parsed entity is stored before initView so that later submits and
                        // clickAdd can use it.
                        entity = JsonUtils.parseJson(obj.toString(), EditGoodsEntity.class);
                        initView(entity);
                        break;
                    case EditCommodityModel.UP_CODE:
                        // Posts a refresh event so that any subscriber to HasPickRefreshEntity can
                        // reload its list after the put.
                        EventBus.getDefault().post(new HasPickRefreshEntity());
                        // The OK button opens a goods-manager screen named by a class string and
                        // then closes this screen; cancel only closes this screen.
                        TwoBtnDialog twoBtnDialog = new TwoBtnDialog(getContext(), "商品上架成功！", "返回", "查看商品", false);
                        twoBtnDialog.setListener(new DialogListener() {
                            @Override
                            public void onOkClick() {
                                JumpUtil.jump(getContext(), -1, "com.calrezo.sellermodule.goodsmanager.manager.view.activity.GoodsManagerActivity", null);
                                view.finish(true);
                            }

                            @Override
                            public void onCancelClick() {
                                view.finish(true);
                            }
                        });
                        twoBtnDialog.show();
                        break;
                    case EditCommodityModel.SAVE_CODE:
                        EventBus.getDefault().post(new HasPickRefreshEntity());
                        // After a save, the single button closes the screen, and the cancel
                        // callback is left empty.
                        OneBtnDialog oneBtnDialog = new OneBtnDialog(getContext(), "商品保存成功！", "确定", false);
                        oneBtnDialog.setConfirm(new DialogListener() {
                            @Override
                            public void onOkClick() {
                                view.finish(true);
                            }

                            @Override
                            public void onCancelClick() {

                            }
                        });
                        oneBtnDialog.show();
                        break;
                }
            }
        }
    }

    @Override
    public void onFailure(VolleyError error, HttpRequestModel httpRequestModel) {
        NetProgressUtil.dismiss(progressBar);
        VolleyErrorUtil.showError(getContext(), error);
    }

    /**
     * The dialog data must be set before the default tag is picked, so the dialog exists even when
     * no tag is marked selected.
     */
    private void initView(EditGoodsEntity entity) {
        if (entity != null && view != null) {
            view.setGoodsImages(entity.getGoodsPics());

            setDialogData(entity.getTagList(), null);

            tagEntity = getDefaultTag(entity);
            if (tagEntity != null) {
                view.setGoodsClassify(tagEntity.getTagName());
            }

            view.setGoodsPackageName(entity.getGoodsName());
            view.setGoodsPrimePrice(entity.getPurchasePrice());
            view.setGoodsRetailPrice(entity.getSalePrice());
            view.setGoodsInventory(entity.getPurchaseNum());

            UnpackGoodsEntity unpackGoodsEntity = entity.getUnpack();
            // The unpack switch follows the unpack status "1" whether or not an unpack entity
            // exists; the unpack fields are filled only when one does.
            view.setIsUnpack("1".equals(entity.getUnpackStatus()));

            if (unpackGoodsEntity != null) {
                view.setUnpackName(unpackGoodsEntity.getGoodsName());
                view.setUnpackPrice(unpackGoodsEntity.getSalePrice());
                view.setUnpackInventory(unpackGoodsEntity.getInventory());
                view.initUnpackGoodsImages(unpackGoodsEntity.getGoodsPics());
            }
        }
    }

    /**
     * Offers only those supplier pictures whose thumb URL is not already in the unpack list,
     * capped at 3 minus the number already added, so with one picture added the cap is 2. The
     * picker result returns under request code 4097.
     */
    public void clickAdd() {
        if (entity != null) {
            List<GoodsPictureSchema> supplierPics = entity.getGoodsPics();
            List<GoodsPictureSchema> hasAddPics = view.getUnpackPics();
            if (supplierPics != null) {
                List<GoodsPictureSchema> list = new ArrayList<>();
                int size = supplierPics.size();
                for (int i = 0; i < size; i++) {
                    GoodsPictureSchema schema = supplierPics.get(i);
                    if (schema != null && !hasInList(schema.getThumbUrl(), hasAddPics)) {
                        list.add(schema);
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("data_key", (Serializable) list);
                bundle.putInt("max_image_key", hasAddPics == null? 3 : 3 - hasAddPics.size());
                JumpUtil.jump(getContext(), 4097, SelectGoodsPictureActivity.class.getName(), bundle);
            }
        }
    }

    /**
     * Matches by thumb URL with TextUtils.equals, so two null URLs also count as a match.
     */
    private boolean hasInList(String path, List<GoodsPictureSchema> pics) {
        if (pics != null) {
            int size = pics.size();
            for (int i = 0; i < size; i++) {
                if (TextUtils.equals(path, pics.get(i).getThumbUrl())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the first tag whose selected flag is "1", or null when none is, when the list is
     * null, or when the entity is null.
     */
    private TagEntity getDefaultTag(EditGoodsEntity entity) {
        if (entity != null) {
            List<TagEntity> tagList = entity.getTagList();
            if (tagList != null) {
                int size = tagList.size();
                for (int i = 0; i < size; i++) {
                    TagEntity tag = tagList.get(i);
                    if ("1".equals(tag.getSelected())) {
                        return tag;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 4097 && resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
            List<GoodsPictureSchema> list = (List<GoodsPictureSchema>) data.getExtras().getSerializable("return_data_key");
            if (list != null && list.size() > 0) {
                view.addUnpackGoodsImages(list);
            }
        }
    }
    /**
     * All validation failures in checkAndSubmit use this single-button dialog, with the message
     * given as its text.
     */
    private void showTip(String content) {
        new OneBtnDialog(getContext(), content, "确定", true).show();
    }
}
