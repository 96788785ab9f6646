/*
 * Shows a shop's qualification form (company, license number, contact, address, two document
 * photos and four store attributes), lets the user edit it while review allows, and submits it.
 * initView wires the views and asks NetCommon for the saved data; the statusCode 5000 branch of
 * onSuccess parses it into shopQualInfoModel, and showInfo uses its verify state to choose what is
 * shown and whether the text fields stay editable. Picker screens, map and zone results, and
 * cropped photos come back through onActivityResult, which writes ids, coordinates and uploaded
 * image ids into that same shared model. The commit button runs check, then saveQualInfo; the 5001
 * branch then either creates the store or goes back, and the 5007 branch restarts MainActivity.
 */
package com.calrezo.seller2.personal.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.calrezo.seller2.R;
import com.calrezo.seller2.application.MyInfomation;
import com.calrezo.seller2.application.Sell2Application;
import com.calrezo.seller2.common.base.BaseActivity;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.common.image.ImageUpLoader;
import com.calrezo.seller2.common.image.upload.http.ResponseInfo;
import com.calrezo.seller2.common.listener.ImageUploaderListener;
import com.calrezo.seller2.common.model.HeaderModel;
import com.calrezo.seller2.common.model.HttpRequestModel;
import com.calrezo.seller2.common.model.UploadResult;
import com.calrezo.seller2.common.utils.BitmapUtils;
import com.calrezo.seller2.common.utils.JsonUtils;
import com.calrezo.seller2.common.utils.SharePreferenceUtils;
import com.calrezo.seller2.common.utils.StringUtils;
import com.calrezo.seller2.common.view.CustomDialog;
import com.calrezo.seller2.common.view.MyToast;
import com.calrezo.seller2.common.volley.VolleyError;
import com.calrezo.seller2.common.watchers.LimitMaxWatcher;
import com.calrezo.seller2.fragment.IndexFragment;
import com.calrezo.seller2.order.utils.ShowUtils;
import com.calrezo.seller2.shop.ImageHelper.ImagePick;
import com.calrezo.seller2.shop.commonnet.NetCommon;
import com.calrezo.seller2.shop.fragment.ProvinceFragment;
import com.calrezo.seller2.shop.model.PropertyObject;
import com.calrezo.seller2.shop.model.ShopQualInfoModel;
import com.calrezo.seller2.start.MainActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

/**修改信息
 */
public class FillInTheInfoFragment extends BaseFragment {
    /**
     * Each of these keys is sent to SelectItemFragment as "return_key" and is also kept in curTag,
     * so onActivityResult reads the chosen index under the same key and knows which list it
     * indexes.
     */
    public static final String RETURN_TYPE="return_type";
    public static final String RETURN_AREA="return_area";
    public static final String RETURN_LOCATION="return_location";
    public static final String RETURN_CLIENT="return_client";
    /**
     * Cast from getActivity() in initDatas; the statusCode 5001 branch in onSuccess uses it to
     * leave this screen after a save.
     */
    private BaseActivity mParentActivity;
    private TextView title;
    private EditText companyName;
    private EditText licenseNumber;
    private EditText contacts;
    private EditText contactsPhone;
    private EditText detailAddress;

    private TextView corporateIdentity;
    private TextView businessLicense;
    private TextView uploadIdcard;
    private TextView uploadLicense;
    private TextView commitInfo;
    private TextView stateInfo;
    private ImageView mIdcardIv;
    private ImageView mBusinessLicenseIv;
    /**
     * Non-empty only when a photo is known: the server URL after setData, the local file path
     * after a crop, or "" after a failed upload; check() refuses to submit while either one is
     * empty.
     */
    private String idcardImg;
    private String licenseImg;

    private RelativeLayout zone;
    private RelativeLayout mapLocation;
    private RelativeLayout storeType;
    private RelativeLayout businessArea;
    private RelativeLayout location;
    private RelativeLayout majorClient;
    private RelativeLayout checkState;
    private TextView mZoneTv;
    private TextView mMapLocationTv;
    private TextView mStoreType;
    private TextView mBusinessArea;
    private TextView mLocation;
    private TextView mMajorClient;

    private View bottomDivider;
    private View bottomRoot;

    private ImagePick imgPick;
    /**
     * Which photo the next crop result belongs to: 1 for the ID card, 2 for the license, 0 before
     * any pick; onActivityResult ignores a crop when it is 0.
     */
    private int currentIv=0;
    /**
     * Starts true and is only read in the 5000 branch of onSuccess, where it lets showInfo run.
     */
    private boolean isGet=true;
    /**
     * Set together with currentTv just before a selection screen opens; onActivityResult uses it
     * as the bundle key for the index and to pick the list, and while it is "" the index lookup
     * returns -1.
     */
    private String curTag="";
    private TextView currentTv;
    /**
     * Stays null until the statusCode 5000 response is parsed; every click past the first three in
     * onClick, and each result write, checks it first.
     */
    private ShopQualInfoModel shopQualInfoModel;
    @Override
    protected int getViewId() {
        return R.layout.fill_in_the_info;
    }

    /**
     * findViews must run first, because initDatas and addEvents attach listeners to the views it
     * looks up.
     */
    @Override
    protected void initView(View view) {
        findViews(view);
        initDatas();
    }

    private void findViews(View v){
        title= (TextView) v.findViewById(R.id.fragment_title);
        companyName= (EditText) v.findViewById(R.id.company_name_et);
        licenseNumber= (EditText) v.findViewById(R.id.license_number_et);
        contacts= (EditText) v.findViewById(R.id.contacts_et);
        contactsPhone= (EditText) v.findViewById(R.id.contacts_phone_et);
        detailAddress= (EditText) v.findViewById(R.id.store_address_et);

        corporateIdentity= (TextView) v.findViewById(R.id.corporate_identity_tv);
        businessLicense= (TextView) v.findViewById(R.id.business_license_tv);
        uploadIdcard= (TextView) v.findViewById(R.id.corporate_identity_upload);
        uploadLicense= (TextView) v.findViewById(R.id.business_license_upload);
        commitInfo= (TextView) v.findViewById(R.id.commit_info_btn);
        stateInfo= (TextView) v.findViewById(R.id.check_result);
        mIdcardIv= (ImageView) v.findViewById(R.id.corporate_identity_iv);
        mBusinessLicenseIv= (ImageView) v.findViewById(R.id.business_license_iv);

        zone= (RelativeLayout) v.findViewById(R.id.zone_rl);
        mapLocation= (RelativeLayout) v.findViewById(R.id.position_rl);
        storeType= (RelativeLayout) v.findViewById(R.id.store_type_rl);
        businessArea= (RelativeLayout) v.findViewById(R.id.business_area_rl);
        location= (RelativeLayout) v.findViewById(R.id.location_rl);
        majorClient= (RelativeLayout) v.findViewById(R.id.major_client_rl);
        checkState= (RelativeLayout) v.findViewById(R.id.check_root);

        mZoneTv= (TextView) v.findViewById(R.id.zone_tv);
        mMapLocationTv= (TextView) v.findViewById(R.id.position_tv);
        mStoreType= (TextView) v.findViewById(R.id.store_type_tv);
        mBusinessArea= (TextView) v.findViewById(R.id.business_area_tv);
        mLocation= (TextView) v.findViewById(R.id.location_tv);
        mMajorClient= (TextView) v.findViewById(R.id.major_client_tv);

        bottomDivider=v.findViewById(R.id.bottom_divider);
        bottomRoot=v.findViewById(R.id.bottom_root);
        // The title bar's back button; onClick handles it before the model check, so it works even
        // before data arrives.
        v.findViewById(R.id.left).setOnClickListener(this);

        // Each watcher gets a limit and a message: 50 for the company name, 20 for the license
        // number, 10 for the contact; LimitMaxWatcher enforces the limit.
        String CompanyName="公司名称不能超过50个字";
        companyName.addTextChangedListener(new LimitMaxWatcher(companyName,50,CompanyName));
        String BusinessLicense="营业执照不能超过20个数字";
        licenseNumber.addTextChangedListener(new LimitMaxWatcher(licenseNumber,20,BusinessLicense));
        String ContactPerson="联系人不能超过10个字";
        contacts.addTextChangedListener(new LimitMaxWatcher(contacts,10,ContactPerson));
        // Switches the button background on press and release for visual feedback; returning false
        // lets the event go on, so the click still reaches onClick.
        commitInfo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction()==MotionEvent.ACTION_DOWN){
                    v.setBackgroundResource(R.drawable.new_classify_red);
                }else if (event.getAction()==MotionEvent.ACTION_UP){
                    v.setBackgroundResource(R.drawable.new_classify);
                }
                return false;
            }
        });
    }

    /**
     * Sets up the parent activity, the two HTML hints, the image picker and the listeners,
     * prefills the phone from preferences, and then starts the qualification request, whose reply
     * comes back through onSuccess.
     */
    private void initDatas() {
        mParentActivity = (BaseActivity) getActivity();
        // The hint text in light grey is followed by non-breaking spaces and a blue "view example"
        // label; tapping the text opens showBigImg with a sample picture.
        String corporateIdentityStr="<font color='#d8d8d8'>请上传清晰的身份证正面照片或扫描</font>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<font color='#4995E1'>查看示例</font>";
        corporateIdentity.setText(Html.fromHtml(corporateIdentityStr));
        String businessLicenseStr="<font color='#d8d8d8'>请上传原件照片或扫描件</font>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<font color='#4995E1'>查看示例</font>";
        businessLicense.setText(Html.fromHtml(businessLicenseStr));
        imgPick=new ImagePick(getActivity(),this);

        corporateIdentity.setOnClickListener(this);
        businessLicense.setOnClickListener(this);
        addEvents();
        // This prefill can be overwritten by setData once server data with a non-empty status
        // message arrives.
        contactsPhone.setText(SharePreferenceUtils.getString(Sell2Application.getInstance(), "phone"));
        NetCommon.getInstance().getQualInfo(getActivity(),this);
    }

    private void addEvents() {
        companyName.setOnClickListener(this);
        licenseNumber.setOnClickListener(this);
        contacts.setOnClickListener(this);
        contactsPhone.setOnClickListener(this);
        detailAddress.setOnClickListener(this);
        uploadIdcard.setOnClickListener(this);
        uploadLicense.setOnClickListener(this);
        commitInfo.setOnClickListener(this);
        zone.setOnClickListener(this);
        mapLocation.setOnClickListener(this);
        storeType.setOnClickListener(this);
        businessArea.setOnClickListener(this);
        location.setOnClickListener(this);
        majorClient.setOnClickListener(this);
        mIdcardIv.setOnClickListener(this);
        mBusinessLicenseIv.setOnClickListener(this);
    }

    /**
     * Maps the verify state to the layout. "0" (under review) and "1" (approved) show the status
     * box, hide the submit bar and lock the text fields. "2" (rejected) shows the box with the
     * audit comment and keeps the bar. "3" (store closed) hides the box and keeps the bar. Any
     * other value, null included, hides the box and passes null text, so the form stays unfilled.
     */
    private void showInfo() {
        if (shopQualInfoModel==null){
            MyToast.show(mOwnerActivity,"未获取到网络数据");
        }else {
            String state=shopQualInfoModel.getVerifyState();
            if ("0".equals(state)){
                show(true,false,"信息加紧审核中，请保持通讯畅通！");
                setUnClick();
            }else if ("1".equals(state)){
                show(true,false,"资质审核通过！");
                setUnClick();
            }else if ("2".equals(state)){
                show(true,true,"资质失败，请更新后重新提交！\n"+shopQualInfoModel.getAuditComment());
            }else if ("3".equals(state)){
                show(false,true,"店铺已关闭，请修改后重新提交");
            }else {
                show(false,true,null);
            }
            // When the state matches the license audit status cached in MyInfomation, a
            // "shop_refresh" event is posted on EventBus.
            if (state!=null){
                if (state.equals(MyInfomation.storeInfoSchema.getLicenseAuditStatus())){
                    EventBus.getDefault().post("shop_refresh");
                }
            }
        }
    }

    /**
     * Only focus is removed from the EditTexts; taps on the rows and images still reach onClick,
     * where state "0" or "1" blocks them with a dialog.
     */
    private void setUnClick() {
        companyName.setFocusable(false);
        companyName.setFocusableInTouchMode(false);
        licenseNumber.setFocusable(false);
        licenseNumber.setFocusableInTouchMode(false);
        contacts.setFocusable(false);
        contacts.setFocusableInTouchMode(false);
        contactsPhone.setFocusable(false);
        contactsPhone.setFocusableInTouchMode(false);
        detailAddress.setFocusable(false);
        detailAddress.setFocusableInTouchMode(false);
    }

    /**
     * The status text also acts as the trigger to fill the form: only a non-empty str loads the
     * model into the views and reveals both image views.
     */
    private void show(boolean isShowCheck,boolean isShowBtn,String str){
        showCheckState(isShowCheck);
        showBottomBtn(isShowBtn);
        if (!TextUtils.isEmpty(str)){
            setData();
            stateInfo.setText(str);
            // The 0 passed to ShowUtils is the value of View.VISIBLE, which onActivityResult
            // passes to the same helper.
            ShowUtils.show(0,mIdcardIv,uploadIdcard);
            ShowUtils.show(0,mBusinessLicenseIv,uploadLicense);
        }
    }

    /**
     * Passes 0 when isCheck is true and 1 otherwise; both go to ShowUtils.show for the status box.
     */
    private void showCheckState(boolean isCheck){
        if (isCheck){
            ShowUtils.show(0,checkState);
        }else {
            ShowUtils.show(1,checkState);
        }
    }

    /**
     * The divider and the submit bar always change together, so the bar never shows without its
     * divider or the other way round.
     */
    private void showBottomBtn(boolean isShow){
        if (isShow){
            ShowUtils.show(0,bottomDivider);
            ShowUtils.show(0,bottomRoot);
        }else {
            ShowUtils.show(1,bottomDivider);
            ShowUtils.show(1,bottomRoot);
        }
    }

    /**
     * Copies the model into the form and stores the two image URLs in idcardImg and licenseImg, so
     * check() accepts them without a new upload. The map row only says "selected", with no
     * coordinates shown.
     */
    private void setData() {
        if (shopQualInfoModel!=null){
            companyName.setText(shopQualInfoModel.getCompanyName());
            licenseNumber.setText(shopQualInfoModel.getBusinessLicenseNo());
            contacts.setText(shopQualInfoModel.getConnectPerson());
            contactsPhone.setText(shopQualInfoModel.getConnectPhone());
            idcardImg=shopQualInfoModel.getLegalPersonIdcardUrl();
            licenseImg=shopQualInfoModel.getBusinessLicenseUrl();
            ImageLoader.getInstance().displayImage(shopQualInfoModel.getLegalPersonIdcardUrl(),mIdcardIv,Sell2Application.getDisplayImageOptions());
            ImageLoader.getInstance().displayImage(shopQualInfoModel.getBusinessLicenseUrl(),mBusinessLicenseIv,Sell2Application.getDisplayImageOptions());
            mZoneTv.setText(shopQualInfoModel.getProvinceName()+" "+shopQualInfoModel.getCityName()+" "+shopQualInfoModel.getAreaName());
            mMapLocationTv.setText("已选择");
            detailAddress.setText(shopQualInfoModel.getMyaddr());
            // Besides returning the label, each getSettingInfo call writes the chosen option's id
            // back into the model, so a resubmit sends the ids even if the user changes nothing.
            mStoreType.setText(getSettingInfo(shopQualInfoModel.getStoreTypeList(),"storeType"));
            mBusinessArea.setText(getSettingInfo(shopQualInfoModel.getStoreAcreageList(),"businessArea"));
            mLocation.setText(getSettingInfo(shopQualInfoModel.getStoreAreaList(),"location"));
            mMajorClient.setText(getSettingInfo(shopQualInfoModel.getStoreCustList(),"majorClient"));
        }
    }

    /**
     * Returns the name of the first option whose status is "1" and stores its id in the model
     * field named by tag. For example, options [A status "0", B status "1", C status "1"] with tag
     * "storeType" return B's name and set storeType to B's id. With no match, or an empty list, it
     * returns "" and sets nothing.
     */
    private String getSettingInfo(List<PropertyObject> list,String tag){
        String result="";
        int len=list.size();
        for (int i=0;i<len;i++){
            PropertyObject po=list.get(i);
            if ("1".equals(po.getStatus())){
                result=po.getProvName();
                if (tag.equals("storeType")){
                    shopQualInfoModel.setStoreType(po.getProvId());
                }else if (tag.equals("businessArea")){
                    shopQualInfoModel.setStoreSquare(po.getProvId());
                }else if (tag.equals("location")){
                    shopQualInfoModel.setStoreStreet(po.getProvId());
                }else if (tag.equals("majorClient")){
                    shopQualInfoModel.setCustomerType(po.getProvId());
                }
                break;
            }
        }
        return result;
    }

    /**
     * Validates fields in screen order and stops at the first failure, whose dialog goGetNext
     * shows. A phone that fails StringUtils.isMobileNO shows a format dialog and returns false. On
     * success, only the five typed fields are copied into the model; area, coordinates, option ids
     * and image ids were already written there by onActivityResult and setData.
     */
    private boolean check(){
        boolean next=false;
        String name=companyName.getText().toString().trim();
        String msg="请填写公司名称";
        if (goNext(name,msg)){
            String license=licenseNumber.getText().toString().trim();
            msg="请填写营业执照号";
            if (goNext(license,msg)){
                String contact=contacts.getText().toString().trim();
                msg="请填写联系人姓名";
                if (goNext(contact,msg)){
                    String phone=contactsPhone.getText().toString().trim();
                    msg="请填写联系人手机号码";
                    if (goNext(phone,msg)){
                        if (!StringUtils.isMobileNO(phone)){
                            msg="填写的手机号格式不正确";
                            CustomDialog.showDialogTextWithoutTitle(getActivity(),msg);
                        }else {
                            msg="请上传法人身份证照片";
                            if (goNext(idcardImg,msg)){
                                msg="请上传营业执照照片";
                                if (goNext(licenseImg,msg)){
                                    String zoneStr=mZoneTv.getText().toString().trim();
                                    msg="请选择公司所在区域";
                                    if (goNext(zoneStr,msg)){
                                        String position=mMapLocationTv.getText().toString().trim();
                                        msg="请选择经营位置";
                                        if (goNext(position,msg)){
                                            String detailAddr=detailAddress.getText().toString().trim();
                                            msg="请输入详细地址信息";
                                            if (goNext(detailAddr,msg)){
                                                String typeStr=mStoreType.getText().toString().trim();
                                                msg="请选择公司门店类型";
                                                if (goNext(typeStr,msg)){
                                                    String area=mBusinessArea.getText().toString().trim();
                                                    msg="请选择公司经营面积";
                                                    if (goNext(area,msg)){
                                                        String location=mLocation.getText().toString().trim();
                                                        msg="请选择公司所属地段";
                                                        if (goNext(location,msg)){
                                                            String client=mMajorClient.getText().toString().trim();
                                                            msg="请选择公司主要客户";
                                                            if (goNext(client,msg)){
                                                                next=true;
                                                                // With a null model the method still returns true,
                                                                // but nothing is copied.
                                                                if (shopQualInfoModel!=null){
                                                                    shopQualInfoModel.setCompanyName(name);
                                                                    shopQualInfoModel.setBusinessLicenseNo(license);
                                                                    shopQualInfoModel.setConnectPerson(contact);
                                                                    shopQualInfoModel.setConnectPhone(phone);
                                                                    shopQualInfoModel.setMyaddr(detailAddr);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return next;
    }

    /**
     * Treats null and "" alike, since TextUtils.isEmpty is true for both; the dialog shows the
     * message only when the value is missing.
     */
    private boolean goNext(String str,String msg){
        boolean next=false;
        if (!TextUtils.isEmpty(str)){
            next=true;
        }else {
            CustomDialog.showDialogTextWithoutTitle(getActivity(),msg);
        }
        return next;
    }
    /**
     * The back button and the two example links always work. Every other view first needs loaded
     * data, and then a state other than "0" or "1"; so null, "2", "3" or any other state allows
     * editing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.left:
                getOwnerActivity().backFragment();
                break;
            case R.id.corporate_identity_tv:
                showBigImg(R.drawable.idcard,R.string.idcard_tip);
                break;
            case R.id.business_license_tv:
                showBigImg(R.drawable.license,R.string.license_tip);
                break;
            default:
                if (shopQualInfoModel==null){
                    MyToast.show(mOwnerActivity,"未获取到网络数据，此功能暂不可用");
                }else {
                    String state=shopQualInfoModel.getVerifyState();
                    if ("0".equals(state)){
                        CustomDialog.showDialogTextWithoutTitle(getActivity(),"您的资质正在审核，不可更改！");
                    }else if ("1".equals(state)){
                        CustomDialog.showDialogTextWithoutTitle(getActivity(),"您的资质已通过审核，不可更改！");
                    }else {
                        switch (v.getId()) {
                            case R.id.commit_info_btn:
                                // The save is only sent after check() passes and has copied the
                                // typed values into the model; its reply arrives as statusCode
                                // 5001 in onSuccess.
                                if (check()){
                                    NetCommon.getInstance().saveQualInfo(getActivity(),this,shopQualInfoModel);
                                }
                                break;
                            case R.id.corporate_identity_upload:
                            case R.id.corporate_identity_iv:
                                // Both the upload label and the image view pick the same photo
                                // slot; currentIv tells the later crop result which slot it fills.
                                currentIv=1;
                                imgPick.show();
                                break;
                            case R.id.business_license_upload:
                            case R.id.business_license_iv:
                                currentIv=2;
                                imgPick.show();
                                break;
                            case R.id.zone_rl:
                                // The zone and map screens return their values through the
                                // 1000/200 branch of onActivityResult, which reads "code",
                                // "addressName" and "position_tag".
                                getOwnerActivity().forwardFragment(new ProvinceFragment());
                                break;
                            case R.id.position_rl:
                                mOwnerActivity.forwardFragment(new ChooseBusinessAreaFragment());
                                break;
                            case R.id.store_type_rl:
                                // currentTv and curTag must be set before navigating, because the
                                // result carries only an index; onActivityResult uses them to find
                                // the list and the label to update.
                                currentTv=mStoreType;
                                curTag=RETURN_TYPE;
                                goSelectFragment("选择门店类型",shopQualInfoModel.getStoreTypeList(),RETURN_TYPE);
                                break;
                            case R.id.business_area_rl:
                                currentTv=mBusinessArea;
                                curTag=RETURN_AREA;
                                goSelectFragment("选择经营面积",shopQualInfoModel.getStoreAcreageList(),RETURN_AREA);
                                break;
                            case R.id.location_rl:
                                currentTv=mLocation;
                                curTag=RETURN_LOCATION;
                                goSelectFragment("选择所属地段",shopQualInfoModel.getStoreAreaList(),RETURN_LOCATION);
                                break;
                            case R.id.major_client_rl:
                                currentTv=mMajorClient;
                                curTag=RETURN_CLIENT;
                                goSelectFragment("选择主要客户",shopQualInfoModel.getStoreCustList(),RETURN_CLIENT);
                                break;
                            default:
                                break;
                        }
                    }
                }
                break;
        }
    }

    /**
     * Opens ShowPictureFragment with the sample drawable under "show_path" and the tip text under
     * "show_tip".
     */
    private void showBigImg(int resId,int strId){
        Bundle idBundle=new Bundle();
        idBundle.putInt("show_path",resId);
        idBundle.putString("show_tip",getResources().getString(strId));
        getOwnerActivity().forwardFragment(new ShowPictureFragment(),idBundle);
    }

    /**
     * The list is passed whole under "data_key", and the returned index refers to its positions.
     * The Serializable cast throws ClassCastException if the list's runtime class does not
     * implement Serializable.
     */
    private void goSelectFragment(String title,List<PropertyObject> list,String key){
        Bundle bundle=new Bundle();
        bundle.putString("title",title);
        bundle.putString("return_key",key);
        bundle.putSerializable("data_key", (Serializable) list);
        getOwnerActivity().forwardFragment(new SelectItemFragment(),bundle);
    }

    public static final String GET_NET_DATA="get_data_from_net";
    /**
     * Filled from the "code" and "addressName" extras of a 1000/200 result; both must be non-null
     * before the zone label and area id change.
     */
    private String locationCode,locationName;

    /**
     * Has three paths: 1000 with result 200 applies zone, position and option choices; 0x5000
     * takes a cropped photo; any other code goes to ImagePick, whose URI is then sent to the crop
     * screen, which returns as 0x5000.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==1000&&resultCode==200){
            // One result bundle can carry the zone, the position and an option index together;
            // each is applied separately, and an early return skips only the parts below it.
            if (data==null) return;
            Bundle bundle=data.getExtras();
            if (bundle==null) return;
            locationCode = bundle.getString("code");
            locationName = bundle.getString("addressName");
            if (locationCode!=null&&locationName!=null){
                mZoneTv.setText(locationName);
                if (shopQualInfoModel!=null){
                    shopQualInfoModel.setAreaId(locationCode);
                }
            }
            // Expected as "latitude-longitude", split on "-", and only a result with exactly two
            // parts is stored; e.g. "30.5-114.3" gives latitude "30.5" and longitude "114.3".
            String tag=bundle.getString("position_tag");
            if (!TextUtils.isEmpty(tag)){
                String[] tags=tag.split("-");
                if (tags!=null&&tags.length==2&&shopQualInfoModel!=null){
                    shopQualInfoModel.setLatitude(tags[0]);
                    shopQualInfoModel.setLongitude(tags[1]);
                    mMapLocationTv.setText("已选择");
                }
            }
            // Looks up the index under the current curTag; -1 means this result carries no option
            // choice, so nothing more is done.
            int pos=bundle.getInt(curTag,-1);
            if (pos==-1){
                return;
            }
            // The index picks an option from the same model list that goSelectFragment sent; its
            // name goes into currentTv and its id into the matching model field.
            String selStr="";
            if ((shopQualInfoModel!=null)){
                PropertyObject po;
                if (curTag.equals(RETURN_TYPE)){
                    po=shopQualInfoModel.getStoreTypeList().get(pos);
                    selStr=po.getProvName();
                    shopQualInfoModel.setStoreType(po.getProvId());
                }else if (curTag.equals(RETURN_AREA)){
                    po=shopQualInfoModel.getStoreAcreageList().get(pos);
                    selStr=po.getProvName();
                    shopQualInfoModel.setStoreSquare(po.getProvId());
                }else if (curTag.equals(RETURN_LOCATION)){
                    po=shopQualInfoModel.getStoreAreaList().get(pos);
                    selStr=po.getProvName();
                    shopQualInfoModel.setStoreStreet(po.getProvId());
                }else if (curTag.equals(RETURN_CLIENT)){
                    po=shopQualInfoModel.getStoreCustList().get(pos);
                    selStr=po.getProvName();
                    shopQualInfoModel.setCustomerType(po.getProvId());
                }
                currentTv.setText(selStr);
            }
        }else if (requestCode==0x5000){
            if (data==null) return;
            Bitmap imgBitmap= (Bitmap) data.getParcelableExtra("data");
            if (currentIv==1){
                ShowUtils.show(View.VISIBLE,mIdcardIv,uploadIdcard);
                mIdcardIv.setImageBitmap(imgBitmap);
                // Saves the crop to a fixed file, upload/idCard.jpg under SD_DIR, so each new pick
                // replaces the last one; the third argument is 3*1024*1024 = 3145728.
                String path=Sell2Application.SD_DIR+"/upload";
                File dirs=new File(path);
                dirs.mkdirs();
                path+="/idCard.jpg";
                BitmapUtils.saveBitmapToFile(imgBitmap,path,3*1024*1024);
                // The local path is stored at once, so check() counts the photo as present; the
                // model's image id changes only when the upload callback succeeds.
                idcardImg=path;
                ImageUpLoader.getInstance().qiniuUpload(idcardImg, new ImageUploaderListener() {
                    @Override
                    public void onUploadComplete(String key, ResponseInfo info, JSONObject response) {
                        // An upload counts as done only when the response "state" is "0". The
                        // first UploadResult in data.uploadResultList supplies the material id
                        // saved as the ID card URL; an empty list changes nothing.
                        if (response!=null&&"0".equals(response.optString("state"))){
                            Type type=new TypeToken<List<UploadResult>>(){}.getType();
                            JSONObject jobj=response.optJSONObject("data");
                            if (jobj!=null){
                                List<UploadResult> lists= (List) JsonUtils.parseJsonList(jobj.optString("uploadResultList"),type);
                                if (lists.size()>0){
                                    if (shopQualInfoModel!=null){
                                        shopQualInfoModel.setLegalPersonIdcardUrl(lists.get(0).getMaterialId());
                                    }
                                }
                            }
                        }else {
                            MyToast.show(mOwnerActivity,"服务器发生未知错误");
                        }
                    }

                    @Override
                    public void onUploadFail(String key, ResponseInfo info, JSONObject response) {
                        // Clearing the path makes check() ask for this photo again before submit.
                        idcardImg="";
                        MyToast.show(getActivity(),"图片上传失败，请重新选择");
                    }
                });
            }else if (currentIv==2){
                // Same flow as the ID card branch, using upload/license.jpg and saving into the
                // business license URL.
                ShowUtils.show(View.VISIBLE,mBusinessLicenseIv,uploadLicense);
                mBusinessLicenseIv.setImageBitmap(imgBitmap);
                String path=Sell2Application.SD_DIR+"/upload";
                File dirs=new File(path);
                dirs.mkdirs();
                path+="/license.jpg";
                BitmapUtils.saveBitmapToFile(imgBitmap,path,3*1024*1024);
                licenseImg=path;
                ImageUpLoader.getInstance().qiniuUpload(licenseImg, new ImageUploaderListener() {
                    @Override
                    public void onUploadComplete(String key, ResponseInfo info, JSONObject response) {
                        if (response!=null&&"0".equals(response.optString("state"))){
                            Type type=new TypeToken<List<UploadResult>>(){}.getType();
                            JSONObject jobj=response.optJSONObject("data");
                            if (jobj!=null){
                                List<UploadResult> lists= (List) JsonUtils.parseJsonList(jobj.optString("uploadResultList"),type);
                                if (lists.size()>0){
                                    if (shopQualInfoModel!=null){
                                        shopQualInfoModel.setBusinessLicenseUrl(lists.get(0).getMaterialId());
                                    }
                                }
                            }
                        }else {
                            MyToast.show(mOwnerActivity,"服务器发生未知错误");
                        }
                    }
                    @Override
                    public void onUploadFail(String key, ResponseInfo info, JSONObject response) {
                        // Clearing the path makes check() ask for the license photo again before
                        // submit.
                        licenseImg="";
                        MyToast.show(getActivity(),"图片上传失败，请重新选择");
                    }
                });
            }
        }else {
            // ImagePick handles the camera or gallery result and returns a URI; a null URI starts
            // no crop.
            imgPick.onActivityResult(requestCode, resultCode, data, new ImagePick.MyUri() {
                @Override
                public void getUri(Uri uri) {
                    if (uri != null) {
                        // Asks the system crop action for a 3:2 crop scaled to 300x200 JPEG and
                        // returned as data; the request code 0x5000 sends it back to the branch
                        // above.
                        Intent intent = new Intent("com.android.camera.action.CROP");
                        intent.setDataAndType(uri, "image/*");
                        intent.putExtra("crop", "true");
                        // aspectX aspectY 是宽高的比例
                        intent.putExtra("aspectX", 3);
                        intent.putExtra("aspectY", 2);
                        // outputX outputY 是裁剪图片宽高
                        intent.putExtra("outputX", 300);
                        intent.putExtra("outputY", 200);
                        intent.putExtra("outputFormat", "JPEG");// 返回格式
                        intent.putExtra("noFaceDetection", true); // no face detection
                        intent.putExtra("return-data", true);
                        startActivityForResult(intent, 0x5000);
                    }
                }
            });
        }
    }

    /**
     * super runs first. A null header or a non-zero header state ends handling with a toast; only
     * a successful header goes on to the statusCode switch.
     */
    @Override
    public void onSuccess(int statusCode, JSONObject obj,HeaderModel headerModel, HttpRequestModel model) {
        super.onSuccess(statusCode, obj, headerModel, model);
        if (headerModel==null){
            MyToast.show(getActivity(),"获取网络数据失败");
        }else {
            if (headerModel.getState() != 0) {
                MyToast.show(getActivity(),headerModel.getMsg());
            }else {
                switch (statusCode) {
                    case 5000:
                        // Replaces the whole model, so any earlier local edits held in it are
                        // dropped before showInfo redraws the form.
                        shopQualInfoModel= JsonUtils.parseJson(obj.toString(), ShopQualInfoModel.class);
                        if (isGet){
                            showInfo();
                        }
                        break;
                    case 5001:
                        // After a save: an empty verify state leads to NetCommon.createStore with
                        // "2", whose reply comes back as 5007; otherwise "shop_refresh" is posted
                        // and the screen goes back. With a null model nothing happens.
                        if(shopQualInfoModel != null){
                            if (TextUtils.isEmpty(shopQualInfoModel.getVerifyState())){
                                NetCommon.getInstance().createStore(getActivity(),FillInTheInfoFragment.this,"2");
                            }else {
                                EventBus.getDefault().post("shop_refresh");
                                mParentActivity.backFragment();
                            }
                        }
                        break;
                    case 5007:
                        // Opens MainActivity set to IndexFragment via "key.class", with
                        // "first_in_show_shop_dialog" set to "2", then finishes the hosting
                        // activity so this flow cannot be returned to.
                        Intent createSuccess=new Intent(getActivity(),MainActivity.class);
                        createSuccess.putExtra("key.class", IndexFragment.class.getName());
                        Bundle bundle=new Bundle();
                        bundle.putString("first_in_show_shop_dialog","2");
                        createSuccess.putExtras(bundle);
                        startActivity(createSuccess);
                        getOwnerActivity().finish();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void onFailure(VolleyError error, HttpRequestModel httpRequestModel) {
        MyToast.show(getActivity(),"请求网络数据失败");
        super.onFailure(error, httpRequestModel);
    }

}
