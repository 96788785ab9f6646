/*
 * Fetches the bank list from the server and lets the user pick one bank to send back. initView
 * sets up a BankAdapter and calls updateListView, which requests "/portal/balance/banklist.do"
 * with no parameters. onSuccess parses the "banks" array with Gson into bankModelList and gives
 * that list to the adapter. A row tap reads bankModelList at the tapped position and sends the
 * bank name and id back through backFragmentByClass. bankModelList is shared by the response
 * handler and the click handler, and it stays null until a successful response arrives.
 */
package com.calrezo.seller2.finance.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.calrezo.seller2.R;
import com.calrezo.seller2.common.adapter.DataAdapter;
import com.calrezo.seller2.common.adapter.DataViewHolder;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.common.image.ImageManager;
import com.calrezo.seller2.common.log.Logger;
import com.calrezo.seller2.common.model.HeaderModel;
import com.calrezo.seller2.common.model.HttpRequestModel;
import com.calrezo.seller2.common.utils.JsonUtils;
import com.calrezo.seller2.finance.model.CashCardBaseSchema;
import com.calrezo.seller2.http.HttpConnection;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 选择银行类型页面
 */
public class ChooseBankFragment extends BaseFragment {

    private View gobackTextView;
    private ListView bankListView;
    private static final String TAG = "ChooseBankFragment";
    /**
     * Universal Image Loader options for the logo rows. A failed load falls back to the default
     * loading image, downloads are kept on disk, and RGB_565 uses 2 bytes per pixel instead of 4,
     * giving up transparency.
     */
    public static final DisplayImageOptions NORMAL_IMAGE_OPTIONS = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(null)
            .showImageOnFail(R.drawable.ic_loading_img_default)
            .cacheOnDisk(true).considerExifParams(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .imageScaleType(ImageScaleType.EXACTLY).build();

    private DataAdapter<CashCardBaseSchema> bankAdapter; //银行卡Adapter

    //联网获取数据
    private List<CashCardBaseSchema> bankModelList;

    @Override
    protected int getViewId() {
        return R.layout.fragment_choose_bank;
    }

    @Override
    protected void initView(View view) {
        gobackTextView = view.findViewById(R.id.left);
        gobackTextView.setOnClickListener(this);

        bankListView = (ListView)view.findViewById(R.id.bank_lv);
        bankAdapter = new BankAdapter(getOwnerActivity(), this);
        bankListView.setAdapter(bankAdapter);

        // This only starts the request. Rows appear later, when onSuccess fills the adapter, so
        // the listener below is attached before any data exists.
        updateListView();

        //设置item的点击事件，获取选定item的内容
        bankListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                //实体类取出来
                CashCardBaseSchema model = bankModelList.get(position);
                //获取到Item中的对象信息
                String bankName = model.getBankName();
                model.getLogoUrl();
                String bankId = model.getBankId();

                // The name and id go under "bankName" and "bankId" to whatever fragment
                // getLastWhichFragmentFromStack(1) returns; when it returns null the tap is
                // ignored.
                BaseFragment bf = getOwnerActivity().getLastWhichFragmentFromStack(1);
                if (bf != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("bankName", bankName);
                    bundle.putString("bankId", bankId);
                    Logger.i("bankinfo", "bankName:"+bankName+"bankId:"+bankId);
                    getOwnerActivity().backFragmentByClass(bf.getClass(), bundle);
                }
            }
        });

    }

    /**
     * 请求网络更新item数据
     */
    private void updateListView(){
        HttpConnection connection = new HttpConnection(this);
        Map<String, String> params = new HashMap<>();
        HttpRequestModel httpRequestModel = new HttpRequestModel();
        httpRequestModel.setShowProgress(false);
        httpRequestModel.setRequestTag(1008);
        // Request code 1008 travels with the path. onSuccess never checks requestCode, which holds
        // only because this fragment sends no other request.
        connection.request(getActivity(), 1008, 1, "/portal/balance/banklist.do", params);
    }

    @Override
    public void onClick(View v) {
        // No id check is made. In this class only the back view registers this fragment as its
        // click listener, so any click reaching here means going back.
        super.onClick(v);
        //实现点击左侧按钮，销毁当前界面
        getOwnerActivity().backFragment();
    }


    @Override
    public void onSuccess(int requestCode, JSONObject response, HeaderModel headerModel, HttpRequestModel paramModel) {
        super.onSuccess(requestCode, response, headerModel, paramModel);
        com.calrezo.seller2.finance.utils.Error.ErrorMsg(getOwnerActivity(), headerModel);
        if (headerModel == null) {
            return;
        }
        int state = headerModel.getState();
        // Only state 0 with a non-null body updates the list; any other state leaves the rows
        // already shown.
        if (state == 0 && response != null) {
            Logger.i(TAG, "json:" + response);
            // isNull is true both when "banks" is absent and when it is JSON null. optJSONArray
            // below also gives null when the value is not an array, and each of these cases leaves
            // the list as it was.
            if (!response.isNull("banks")) {
                JSONArray array = response.optJSONArray("banks");
                if (array != null) {
                    Type type = new TypeToken<ArrayList<CashCardBaseSchema>>() {
                    }.getType();
                    bankModelList = JsonUtils.parseJsonList(array.toString(), type);
                    // The adapter and the click handler are given the same list object, which
                    // keeps tapped positions aligned with list indexes.
                    bankAdapter.setDataList(bankModelList);
                }
            }
        }
    }

    /**
     * 自定义的Adapter
     */
    class BankAdapter extends DataAdapter<CashCardBaseSchema>{
        private List<CashCardBaseSchema> bankModelList;

        public BankAdapter(Context context, BaseFragment ownerActivity) {
            super(context, ownerActivity);
        }

        @Override
        public void renderData(int position, DataViewHolder vh) {
            CashCardBaseSchema bankModel = getItemT(position);
            // A null item skips all binding for that row.
            if (bankModel != null){
                // An empty bank name clears the text view.
                if (!TextUtils.isEmpty(bankModel.getBankName())){
                    vh.getView(TextView.class, R.id.bank_name_tv).setText(bankModel.getBankName());
                } else {
                    vh.getView(TextView.class, R.id.bank_name_tv).setText("");
                }

                String logoUrl = bankModel.getLogoUrl();
                if (!TextUtils.isEmpty(logoUrl)) {
                    ImageView logoImageView = vh.getView(ImageView.class, R.id.bank_logo_iv);
                    ImageManager.displayNetworkImage(logoUrl, logoImageView, NORMAL_IMAGE_OPTIONS);
                } else {
                    ImageManager.displayNetworkImage(null, vh.getView(ImageView.class, R.id.bank_logo_iv), NORMAL_IMAGE_OPTIONS);
                }
            }
        }

        @Override
        public int[] getFindViewByIDs() {
            // These match the two ids renderData looks up.
            return new int[]{R.id.bank_logo_iv, R.id.bank_name_tv};
        }

        @Override
        public View getLayout(int position, DataViewHolder vh, ViewGroup ll_container) {
            return getResourceView(R.layout.bank_item);
        }
    }
}
