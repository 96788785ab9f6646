/*
 * Runs the network side of a return application. publishPost stores the form values, reuses
 * material ids of photos uploaded earlier, compresses and uploads the rest in one batch, then
 * sends the application with the comma-joined ids. As an HttpConnectionCallBack, onSuccess routes
 * replies by requestCode: goods data becomes a ReturnGoodsVM handed to the presenter, the reason
 * list fills the presenter's popup, and a returned returnSn brings up the success dialog. The form
 * fields and the id buffer sb are shared by publishPost, the upload callback and networkRequest,
 * so networkRequest depends on publishPost having created sb.
 */
package com.calrezo.cloudshopmodule.customerservice.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.common.utils.VolleyErrorUtil;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.volley.VolleyError;
import com.cyvirel.baseframework.network.storage.storage.UploadManager;
import com.google.gson.reflect.TypeToken;
import com.calrezo.cloudshopmodule.common.upload.UploadImage;
import com.calrezo.cloudshopmodule.customerservice.adapter.RefundAdapter;
import com.calrezo.cloudshopmodule.customerservice.customerutil.ImageCompressUtil;
import com.calrezo.cloudshopmodule.customerservice.model.GoodsListModel;
import com.calrezo.cloudshopmodule.customerservice.model.RefundModel;
import com.calrezo.cloudshopmodule.customerservice.model.ReturnDetailModel;
import com.calrezo.cloudshopmodule.customerservice.model.ReturnInfoModel;
import com.calrezo.cloudshopmodule.customerservice.model.UploadFileSchema;
import com.calrezo.cloudshopmodule.customerservice.model.ZUploadCallback;
import com.calrezo.cloudshopmodule.customerservice.network.ReturnNetWork;
import com.calrezo.cloudshopmodule.customerservice.viewmodel.ReturnGoodsVM;
import com.calrezo.commonframework.common.http.HeaderUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReturnGoodsModel implements HttpConnectionCallBack {
    /**
     * Latest view model built from a goods reply, replaced on each goods or repeat lookup reply.
     */
    private ReturnGoodsVM goodsVM;
    private RefundAdapter adapter;

    /**
     * Form values captured by publishPost and read by networkRequest, which may run later from the
     * upload callback; momey holds applyamount and postalordersn holds returnsn.
     */
    private String orderSn;
    private String types;
    private String postalordersn;
    private String momey;
    private String reason;
    private String memo;
    private String goodslist;

    /**
     * Comma-joined material ids for the current submission, created anew by each publishPost and
     * stripped of its trailing comma by networkRequest.
     */
    private StringBuffer sb;
    /**
     * Reason entries from the last reason reply; the popup click handler reads them by position.
     */
    private List<RefundModel> lists = new ArrayList<>();
    /**
     * Compressed output paths of photos not uploaded before, cleared by publishPost so an earlier
     * attempt's files are not sent again.
     */
    private List<String> compressedPaths = new ArrayList<>();
    private ReturnGoodsPresenter presenter;
    /**
     * Popup and its anchor are taken from the presenter once, here in the constructor, and
     * configured when the reason reply arrives.
     */
    private ListPopupWindow popupWindow;
    private TextView popupView;
    /**
     * Maps each original photo path to its uploaded material id; entries persist across
     * submissions.
     */
    private Map<String, String> uploadedImgs;

    /**
     * The presenter must already supply its popup window and view, because they are cached here
     * and never fetched again.
     */
    public ReturnGoodsModel(ReturnGoodsPresenter presenter) {
        this.presenter = presenter;
        this.popupWindow = presenter.getPopupWindow();
        this.popupView = presenter.getPopupView();
        uploadedImgs = new HashMap<String, String>();
    }

    /**
     * Argument order differs from goodsRequestHelper's (memo before reason here); networkRequest
     * passes the stored values back in the helper's own order.
     */
    public void publishPost(String ordersn, String returntype, String returnsn, String memo, String reason, String applyamount, String goodslist, List<String> photoList) {
        this.orderSn = ordersn;
        this.types = returntype;
        this.postalordersn = returnsn;
        this.momey = applyamount;
        this.memo = memo;
        this.reason = reason;
        this.goodslist = goodslist;
        sb = new StringBuffer();
        compressedPaths.clear();
        uploadImgs(photoList);
    }

    /**
     * Paths already in uploadedImgs are appended straight to sb; the rest are compressed and
     * queued in compressedPaths for one batch upload.
     */
    private void uploadImgs(List<String> photoList) {
        // The spinner is shown first and cleared by onSuccess, onFailure or either upload error
        // branch.
        presenter.showProgressBar();
        if (photoList != null) {
            int size = photoList.size();
            final List<String> pending = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                String inputPath = photoList.get(i);
                // Example: for photos [a, b] where a was uploaded earlier as id 12, sb gets "12,"
                // and only b is compressed and queued.
                if (uploadedImgs.containsKey(inputPath)) {
                    sb.append(uploadedImgs.get(inputPath));
                    sb.append(",");
                } else {
                    String outputPath = ImageCompressUtil.compress(photoList.get(i));
                    // pending and compressedPaths grow together, so pending index i holds the
                    // original path of the i-th uploaded file.
                    pending.add(inputPath);
                    compressedPaths.add(outputPath);
                }
            }

            // When every photo was already uploaded, or the list is empty, the application goes
            // out at once with no upload.
            if (compressedPaths == null || compressedPaths.size() <= 0) {
                networkRequest();
            } else {
                UploadManager uploadManager = new UploadManager();
                // A single batch upload of all new files; the callback pairs the i-th result with
                // the i-th pending path, so it relies on results returning in upload order.
                uploadManager.put(compressedPaths, null, UploadImage.getInstance().getUploadUrl(), new UploadManager.Callback() {
                    @Override
                    public void onFailure(IOException e) {
                        // Nothing is sent on upload failure and uploadedImgs is left unchanged, so
                        // a retry uploads the same files again.
                        presenter.dismissProgressBar();
                        presenter.showDialog("图片上传错误,请重试");
                    }

                    @Override
                    public void onResponse(String response) throws IOException {
                        // The Context-free parser shows no toast, so a null result covers both a
                        // bad reply and a rejected state.
                        List<UploadFileSchema> uploadFileSchemaList = ZUploadCallback.handleData(response);

                        if (uploadFileSchemaList != null) {

                            int size = uploadFileSchemaList.size();

                            for (int i = 0; i < size; i++) {
                                // Continuing the example, id 15 for b makes sb "12,15," and
                                // records b with id 15 for later submissions.
                                sb.append(uploadFileSchemaList.get(i).getMaterialId());
                                sb.append(",");
                                // Extra results beyond the files sent are appended but not cached;
                                // with fewer results, the later paths stay uncached and upload
                                // again next time.
                                if (i < pending.size()) {
                                    uploadedImgs.put(pending.get(i), String.valueOf(uploadFileSchemaList.get(i).getMaterialId()));
                                }
                            }
                            networkRequest();
                        } else {
                            presenter.dismissProgressBar();
                            presenter.showDialog("图片上传错误,请重试");
                        }
                    }
                });
            }

        }
    }

    public void networkRequest() {
        // Drops the one trailing comma, so "12,15," is sent as picids "12,15"; an empty buffer
        // stays empty and the helper then omits picids.
        if (sb.toString().endsWith(",")) {
            sb.deleteCharAt(sb.length() - 1);
        }

        // Arguments follow goodsRequestHelper's order, with reason before memo and momey passed as
        // applyamount.
        ReturnNetWork.goodsRequestHelper(this, orderSn, types, postalordersn, reason, memo, momey, sb.toString(), goodslist);
    }


    @Override
    public void onSuccess(int requestCode, JSONObject obj, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        presenter.dismissProgressBar();
        // The presenter's context is cast to Activity, so it has to be one or the cast throws.
        HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel, (Activity) presenter.getContext());

        // Only header state 0 gets per-command handling; any other state ends here after the
        // header handling above.
        if (headerModel != null && headerModel.getState() == 0) {

            switch (requestCode) {
                case ReturnNetWork.COMMAND_GOODS_LIST:      //商品信息
                    // The whole reply is parsed as GoodsListModel; a null result means nothing
                    // reaches the presenter.
                    GoodsListModel model = JsonUtils.parseJson(obj.toString(), GoodsListModel.class);
                    if (model != null) {
                        goodsVM = new ReturnGoodsVM(model);
                        // false here and true in the repeat lookup below let the presenter tell
                        // the two goods sources apart.
                        presenter.callback(goodsVM, false);
                    }
                    break;

                case ReturnNetWork.COMMAND_GOODS_LIST_AGAIN:  //从退换货列表页面进入申请页
                    // Each nesting level is null-checked, and a missing level drops the reply
                    // silently.
                    ReturnDetailModel returnDetailModel = JsonUtils.parseJson(obj.toString(), ReturnDetailModel.class);
                    if (returnDetailModel != null) {
                        ReturnInfoModel info = returnDetailModel.getReturnInfo();
                        if (info != null) {
                            GoodsListModel goodsListModel = info.getGoodsListModel();
                            if (goodsListModel != null) {
                                goodsVM = new ReturnGoodsVM(goodsListModel);
                                // setIsFullCut("1") is applied only on this repeat lookup path,
                                // not after the first lookup.
                                goodsVM.setIsFullCut("1");
                                presenter.callback(goodsVM, true);
                            }
                        }
                    }
                    break;

                case ReturnNetWork.COMMAND_REASON:      //退款原因
                    Type type = new TypeToken<List<RefundModel>>() {
                    }.getType();
                    // The parsed reasons replace lists, which the click handler below indexes by
                    // the clicked position.
                    lists = JsonUtils.parseJsonList(obj.optJSONArray("list").toString(), type);
                    // Each reason reply sets a new adapter and listener, replacing any earlier
                    // ones on the shared popup.
                    adapter = new RefundAdapter(presenter.getContext(), lists);
                    popupWindow.setAdapter(adapter);
                    popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                    popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                    popupWindow.setAnchorView(popupView);
                    popupWindow.setModal(true);
                    popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The chosen caption overwrites the stored reason, updates the anchor
                            // text and goes to the presenter before the popup closes.
                            reason = lists.get(position).getCaption();
                            popupView.setText(reason);
                            presenter.setReason(reason);
                            popupWindow.dismiss();

                        }
                    });
                    break;

                case ReturnNetWork.COMMAND_GOODS_REQUEST:               //提交信息后服务器返回
                    try {
                        // getString throws when returnSn is absent; the catch below only logs, so
                        // no dialog appears.
                        String returnSn = obj.getString("returnSn");

                        if (!TextUtils.isEmpty(returnSn)) {
                            // An empty returnSn also shows no dialog, leaving the user on the
                            // form.
                            presenter.showSuccessDialog("申请提交成功!", returnSn);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onFailure(VolleyError error, HttpRequestModel httpRequestModel) {
        presenter.dismissProgressBar();
        VolleyErrorUtil.showError(presenter.getContext(), error);
    }

}
