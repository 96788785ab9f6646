/*
 * Shows a store's profile screen and routes each row to its own editing screen. The
 * StoreInfoSchema comes from the arguments under SHOP_KEY or, when that is absent, from
 * NetCommon.getShopInfo. That reply, request 5003, is parsed, kept here and in MyInfomation, and
 * drawn by updateUI. Most edit rows pass the current schema on under SHOP_KEY. Edit screens that
 * post REFRESH over EventBus make onEvent fetch the store again. The fragment registers with
 * EventBus in onAttach and unregisters in onDetach, so it receives events only while attached.
 */
package com.calrezo.seller2.shop.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.application.MyInfomation;
import com.calrezo.seller2.application.Platform;
import com.calrezo.seller2.application.Sell2Application;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.common.base.ContentActivity;
import com.calrezo.seller2.common.model.HeaderModel;
import com.calrezo.seller2.common.model.HttpRequestModel;
import com.calrezo.seller2.common.onekeyshare.ShareInfo;
import com.calrezo.seller2.common.utils.JsonUtils;
import com.calrezo.seller2.common.view.CustomDialog;
import com.calrezo.seller2.common.view.MyToast;
import com.calrezo.seller2.common.volley.VolleyError;
import com.calrezo.seller2.order.utils.ShowUtils;
import com.calrezo.seller2.personal.fragment.FillInTheInfoFragment;
import com.calrezo.seller2.shop.commonnet.NetCommon;
import com.calrezo.seller2.shop.model.StoreInfoSchema;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.Objects;

import org.json.JSONObject;

public class ShopInfoFragment extends BaseFragment {
    /**
     * Argument key under which the schema is handed to the edit screens, and under which this
     * fragment may receive it.
     */
    public static final String SHOP_KEY = "shop_key";
    /**
     * Event string that triggers a reload; ShopAddressFragment posts it after a successful save.
     */
    public static final String REFRESH = "shop_refresh";

    private View mGoBack;
    private TextView mShopReview;
    private LinearLayout mShopLink;
    private TextView mShopLinkTv;
    private LinearLayout mShopName;
    private TextView mShopNameTv;
    private LinearLayout mWXNo;
    private TextView mWXNoTv;
    private LinearLayout mShopAddress;
    private TextView mShopAddressTv;
    private LinearLayout mQrcode;
    private LinearLayout mShopLogo;
    private ImageView mShopLogoImage;
    private LinearLayout mQualification;
    private TextView mQualificationTv;
    private LinearLayout shopIntro;
    private TextView shopIntroContent;
    private LinearLayout sendToHomeSetting;
    private View sendToHomeDivider;
    private ContentActivity mParentActivity;
    /**
     * Null until loaded, either from the arguments or from the network. While it is null, onClick
     * ignores every row except back.
     */
    private StoreInfoSchema storeInfoSchema;
    private View infoDivider;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        //此处进行订阅
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getViewId() {
         return R.layout.fragment_shop_info;
    }

    @Override
    protected void initView(View v) {
        mGoBack = v.findViewById(R.id.left);
        mShopReview = (TextView) v.findViewById(R.id.shop_review_tv);
        mShopLink = (LinearLayout) v.findViewById(R.id.shop_link_ll);
        mShopLinkTv = (TextView) v.findViewById(R.id.shop_link_tv);
        mShopName = (LinearLayout) v.findViewById(R.id.shop_name_ll);
        mShopNameTv = (TextView) v.findViewById(R.id.shop_name_tv);
        mWXNo = (LinearLayout) v.findViewById(R.id.weixin_ll);
        mWXNoTv = (TextView) v.findViewById(R.id.weixin_tv);
        mShopAddress = (LinearLayout) v.findViewById(R.id.shop_address_ll);
        mShopAddressTv = (TextView) v.findViewById(R.id.shop_address_tv);
        mQrcode = (LinearLayout) v.findViewById(R.id.shop_qrcode_ll);
        mShopLogo = (LinearLayout) v.findViewById(R.id.shop_logo_ll);
        mShopLogoImage = (ImageView) v.findViewById(R.id.shop_logo_image);
        mQualification = (LinearLayout) v.findViewById(R.id.shop_qualification_ll);
        mQualificationTv = (TextView) v.findViewById(R.id.shop_qualification_tv);
        sendToHomeDivider = v.findViewById(R.id.shop_delivery_divider);
        infoDivider = v.findViewById(R.id.last_devider);
        shopIntro = (LinearLayout) v.findViewById(R.id.shop_desc_ll);
        shopIntroContent = (TextView) v.findViewById(R.id.shop_desc_tv);
        sendToHomeSetting = (LinearLayout) v.findViewById(R.id.shop_delivery_ll);

        // getData may call updateUI right away, so it must run after every view field is assigned.
        getData();


        mParentActivity = (ContentActivity) getActivity();

        mGoBack.setOnClickListener(this);
        mShopReview.setOnClickListener(this);
        mShopLink.setOnClickListener(this);             //复制店铺链接
        mShopName.setOnClickListener(this);
        mWXNo.setOnClickListener(this);
        mShopAddress.setOnClickListener(this);
        mQrcode.setOnClickListener(this);
        mShopLogo.setOnClickListener(this);
        mQualification.setOnClickListener(this);
        shopIntro.setOnClickListener(this);
        sendToHomeSetting.setOnClickListener(this);
    }

    private void getData() {
        Bundle bundle = getArguments();
        // With no arguments, or with arguments that hold no schema, the data is fetched. The
        // screen stays empty until onSuccess draws it.
        if(bundle == null) {    // 去网络获取数据
            getShopMessage();
        }else {
            Serializable obj = bundle.getSerializable(SHOP_KEY);
            if(obj == null){
                getShopMessage();
            }else{
                storeInfoSchema = (StoreInfoSchema) obj;
                updateUI(storeInfoSchema);
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Until a schema has been loaded, every click except back is ignored.
        if(storeInfoSchema != null || v.getId() == R.id.left) {
            Bundle bundle;
            switch (v.getId()) {
                case R.id.left:
                    mParentActivity.backFragment();
                    break;
                case R.id.shop_review_tv:
                    bundle = new Bundle();
                    // The preview screen reads the page address under this key.
                    bundle.putString("webview_load_url", storeInfoSchema.getStoreUrl());               //店铺预览
                    mParentActivity.forwardFragment(new StorePreviewFragment(),bundle);
                    break;
                case R.id.shop_qrcode_ll:
                    if(TextUtils.isEmpty(storeInfoSchema.getStoreUrl())){
                        MyToast.show(getActivity(),"店铺链接不存在，无法生成二维码");
                    }else
                        CustomDialog.showImgDialog(mParentActivity,storeInfoSchema.getStoreUrl());       //显示二维码
                    break;
                case R.id.shop_link_ll:             // 复制店铺链接
                    if(!TextUtils.isEmpty(storeInfoSchema.getStoreUrl())){
                        // Copies the displayed text rather than the URL itself. The emptiness
                        // check above makes sure that text is the URL and not the "请填写"
                        // placeholder getStr shows for an empty link.
                        Platform.clipId(mParentActivity,"shopLink",mShopLinkTv.getText());
                        MyToast.show(getActivity(),"店铺链接已复制");
                    }else{
                        MyToast.show(getActivity(),"暂无店铺链接");
                    }
                    break;
                case R.id.shop_name_ll:
                    bundle = new Bundle();
                    bundle.putSerializable(SHOP_KEY, storeInfoSchema);
                    mParentActivity.forwardFragment(new ShopNameFragment(), bundle);        //店铺名称
                    break;
                case R.id.weixin_ll:
                    bundle = new Bundle();
                    bundle.putSerializable(SHOP_KEY, storeInfoSchema);
                    mParentActivity.forwardFragment(new WXSettingFragment(),bundle);            //微信号设置
                    break;
                case R.id.shop_logo_ll:
                    // The logo screen gets no arguments.
                    mParentActivity.forwardFragment(new ShopLogoFragment());                    //店铺图标
                    break;
                case R.id.shop_desc_ll:
                    bundle = new Bundle();
                    bundle.putSerializable(SHOP_KEY,storeInfoSchema);
                    mParentActivity.forwardFragment(new StoreIntroductionFragment(),bundle);                   //店铺描述
                    break;
                case R.id.shop_address_ll:
                    bundle = new Bundle();
                    bundle.putSerializable(SHOP_KEY,storeInfoSchema);
                    mParentActivity.forwardFragment(new ShopAddressFragment(),bundle);                          //店铺地址
                    break;
                case R.id.shop_delivery_ll:
                    bundle = new Bundle();
                    bundle.putSerializable(SHOP_KEY, storeInfoSchema);
                    mParentActivity.forwardFragment(new SendToHomeFragment(), bundle);                          //送货上门设置
                    break;
                case R.id.shop_qualification_ll:
                    bundle = new Bundle();
                    // Tells the qualification screen to load its own data from the network instead
                    // of receiving the schema.
                    bundle.putBoolean("get_data_from_net",true);
                    mParentActivity.forwardFragment(new FillInTheInfoFragment(), bundle);
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * 接收到分发到事件
     */
    public void onEvent(String msg) {
        // EventBus in this library calls methods named onEvent for posted Strings; any string
        // other than REFRESH is ignored.
        if(REFRESH.equals(msg)) {
            getShopMessage();
        }
    }


    private void getShopMessage() {
        // Results arrive in onSuccess or onFailure, and onSuccess acts on request code 5003.
        NetCommon.getInstance().getShopInfo(getActivity(),this);
    }
    @Override
    public void onSuccess(int requestCode, JSONObject json, HeaderModel header, HttpRequestModel request) {
        // A null header gives a generic failure message, a nonzero state shows the server's
        // message, and state 0 is handled only for request 5003.
        if(header == null) {
            MyToast.show(mOwnerActivity,"获取网络数据失败");
        }else if(header.getState() == 0) {
            if(5003 == requestCode) {
                // The "storeInfo" field is parsed as text. If parsing yields null, the previous
                // schema and screen stay as they were.
                StoreInfoSchema parsedSchema = JsonUtils.parseJson(json.optString("storeInfo"),StoreInfoSchema.class);
                if(parsedSchema != null){
                    storeInfoSchema = parsedSchema;
                    // Also kept in a static field so other screens can read the latest store
                    // record.
                    MyInfomation.storeInfoSchema = storeInfoSchema;
                    updateUI(storeInfoSchema);
                }
                //获取分享的信息
                JSONObject storeInfoJson = json.optJSONObject("storeInfo");
                // Share data sits inside the same "storeInfo" object and is parsed separately. If
                // that object is missing, MyInfomation.shareInfo keeps its old value.
                ShareInfo shareInfo = storeInfoJson == null ? null : JsonUtils.parseJson(storeInfoJson.optString("shareInfo"),ShareInfo.class);
                if(shareInfo != null){
                    MyInfomation.shareInfo = shareInfo;
                }
            }

        }else {
            MyToast.show(getActivity(),header.getMsg());
        }

    }

    @Override
    public void onFailure(VolleyError error, HttpRequestModel request) {
        // Shows a message first, then lets the base class do its own failure handling.
        MyToast.show(getActivity(),"请求网络数据失败");
        super.onFailure(error, request);
    }

    private String getStr(String src) {
        // Null, empty or whitespace-only text becomes the "请填写" placeholder. For example, "  "
        // gives the placeholder, while " a " is returned untrimmed.
        if(src == null || TextUtils.isEmpty(src.trim())) {
            return "请填写";
        }else {
            return src;
        }
    }

    private void updateUI(StoreInfoSchema storeInfoSchema) {
        if(storeInfoSchema != null) {
            // Type "2" shows the delivery and qualification rows and fills in the audit status. An
            // audit status other than "0", "1" or "2" leaves the status text unchanged. Other
            // types pass the same four views to ShowUtils.show.
            if(storeInfoSchema.getStoreType().equals("2")) {
                ShowUtils.showAll(sendToHomeDivider, sendToHomeSetting, infoDivider, mQualification);
                //连锁店显示资质审核
                String statu = storeInfoSchema.getLicenseAuditStatus();
                if("0".equals(statu)){
                    mQualificationTv.setText("审核中");
                }else if("1".equals(statu)){
                    mQualificationTv.setText("审核通过");
                }else if("2".equals(statu)){
                    mQualificationTv.setText("审核失败");
                }
            }else {
                ShowUtils.show(-1,sendToHomeDivider,sendToHomeSetting,infoDivider,mQualification);
            }
            // The dbar URL is set equal to the store URL on this schema before any edit screen
            // receives it.
            storeInfoSchema.setDbarUrl(storeInfoSchema.getStoreUrl());
            mShopLinkTv.setText(getStr(storeInfoSchema.getStoreUrl()));
            mShopNameTv.setText(getStr(storeInfoSchema.getStoreName()));
            mWXNoTv.setText(getStr(storeInfoSchema.getWeixin()));
            ImageLoader.getInstance().displayImage(storeInfoSchema.getStoreLogourl(),mShopLogoImage, Sell2Application.getDisplayImageOptions());
            shopIntroContent.setText(getStr(storeInfoSchema.getBrief()));

            // Null names become blanks, so the region line always has two separating spaces.
            String tmp = Objects.toString(storeInfoSchema.getProvinceName(), "") + " " + Objects.toString(storeInfoSchema.getCityName(), "") + " " + Objects.toString(storeInfoSchema.getAreaName(), "");

            // The region text may be at most 260dp wide, converted here to pixels for this screen.
            int maxWidth = Platform.dip2px(getOwnerActivity(), 260);
            // The first pass replaces the last two characters with "…". After that, each pass
            // drops one real character plus the old ellipsis. For example, "ABCDEF" becomes
            // "ABCD…", then "ABC…", then "AB…", until the measured width fits.
            while (mShopAddressTv.getPaint().measureText(tmp) > maxWidth) {
                int end = tmp.length() - 2;
                if (end > 0) {
                    tmp = tmp.substring(0, tmp.length() - 2);
                    tmp += "…";
                }
            }
            // Shows the region on the first line and the street address on the second.
            mShopAddressTv.setText(tmp + "\n" + storeInfoSchema.getStoreAddr());
        }

    }

    /**
     * 此处进行取消订阅
     */
    @Override
    public void onDetach() {
        // Unregisters before the base detach, matching the register in onAttach.
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }
}
