/*
 * Form view for a shop's legal details: shop type, company name, license number and image, contact
 * name, phone and ID card, and business address. The constructor inflates the layout, then creates
 * the address chooser, binds the child views and attaches listeners; findViews must follow
 * inflation and precede addEvents, which dereferences the bound views. Text edits, address picks,
 * license image loads and company row toggles each rerun hasFillInOk and push the result to the
 * FillInOkListener. The host fills the form through setData, supplies image URLs through the setIv
 * methods, and switches editing with setEnable.
 */
package com.calrezo.sellermodule.shopsetting.shoplegalize.view.widget;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyvirel.baseframework.address.Address;
import com.cyvirel.baseframework.address.AddressSelectListener;
import com.cyvirel.baseframework.address.ChooseAddressUtil_1;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.shopsetting.shoplegalize.view.viewobj.ShopLegalizeViewObject;

/**
 *<p>
 * 填写店铺合法化信息的视图
 *</p>
 * */

public  class ShopLegalizeView extends LinearLayout implements   View.OnClickListener{
    protected ShopLegalizeViewObject data;
    private RadioGroup rgUserType;
    private RadioButton rbUserPersonal;
    private RadioButton rbUserEnterprise;
    private TextView tvUserTypeContent;
    private TextView tvBlue1;
    private TextView tvBlue2;
    public LinearLayout llCompanyName;
    public EditText etCompanyName;
    private TextView tvCompanyName;
    private TextView tvBlue3;
    public TextView tvUploadBusinessLicense;
    public EditText etLicenseNumber;
    public ImageView ivLicenseImage;
    private TextView tvBlue4;
    private TextView tvBlue5;
    public BusinessNameEditText etBusinessPerson;
    public EditText etBusinessPhone;
    private TextView tvBlue5_1;
    public EditText etBusinessIdCard;
    private TextView tvIdCardFace;
    public ImageView ivIdCardFace;
    private TextView tvIdCardBg;
    public ImageView ivIdCardBg;
    private  TextView    tvBlue8;
    private  TextView    tvBlue9;
    public View vCompanyNameLine;
    public View vLicenseLine;
    public LinearLayout llBusinessPhone;

    private RelativeLayout rlBusinessAddress;
    private ImageView ivRightArrow2;
    public TextView  tvBusinessAddress;
    public EditText etDetailAddress;


    public TextView tvSalesmanPhoneLabel;
    public EditText etSalesmanPhoneNumber;
    /**
     * Rows of the ID card section, shown or hidden together by setIdCardInfoVisible.
     */
    private View idCardNumber,idCardDivider,idCardPhotos,idCardDivider1;

    /**
     * Host callbacks for the three image areas; each stays null until its setter runs, and until
     * then onClick ignores taps on that area.
     */
    private DialogListener licenseListener,idCardFaceListener,idCardBgListener;
    private AddressListener addressListener;
    /**
     * Current address selection: setData writes its province, city and area codes, and
     * showAddressDialog hands it to the chooser and replaces it with the chosen one.
     */
    public Address address;
    private ChooseAddressUtil_1 addressSelectUtils;

    private FillInOkListener fillInOkListener;

    public ShopLegalizeView(Context context) {
        this(context, null);
    }

    public ShopLegalizeView(Context context,   @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopLegalizeView(Context context,   @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot true adds the layout's children to this LinearLayout, so the findViewById
        // calls below search them.
        LayoutInflater.from(context).inflate(R.layout.personal_shop_legalize, this, true);
        initViews();
        findViews();
        addEvents();
    }
    /**
     * 初始化地址选择器和地址对象
     */
    private void initViews() {

        // prepare receives the context before showAddressDialog ever calls show.
        addressSelectUtils=new ChooseAddressUtil_1();
        addressSelectUtils.prepare(getContext());
        address=new Address();

    }

    /**
     * 寻找变量，通过findViewById找到对应的控件
     */
    private void findViews() {
        tvBlue1 = (TextView) findViewById(R.id.tv_blue_1);
        rgUserType = (RadioGroup) findViewById(R.id.rg_user_type);
        rbUserPersonal = (RadioButton) findViewById(R.id.rb_user_personal);
        rbUserEnterprise = (RadioButton) findViewById(R.id.rb_user_enterprise);
        tvUserTypeContent = (TextView) findViewById(R.id.tv_user_type_content);

        vCompanyNameLine = findViewById(R.id.v_company_name_line);
        llCompanyName = (LinearLayout) findViewById(R.id.ll_company_name);
        tvBlue2 = (TextView) findViewById(R.id.tv_blue_2);
        etCompanyName = (EditText) findViewById(R.id.et_company_name);
        tvCompanyName = (TextView) findViewById(R.id.tv_company_name);

        vLicenseLine = findViewById(R.id.v_license_line);
        tvBlue3 = (TextView) findViewById(R.id.tv_blue_3);
        etLicenseNumber = (EditText) findViewById(R.id.et_license_number);
        tvBlue4 = (TextView) findViewById(R.id.tv_blue_4);
        tvUploadBusinessLicense = (TextView) findViewById(R.id.tv_upload_business_license);
        ivLicenseImage = (ImageView) findViewById(R.id.iv_license_image);
        tvBlue5 = (TextView) findViewById(R.id.tv_blue_5);
        etBusinessPerson = (BusinessNameEditText) findViewById(R.id.et_business_person);
        tvBlue5_1 = (TextView) findViewById(R.id.tv_blue_5_1);
        etBusinessPhone = (EditText) findViewById(R.id.et_business_phone);
        etBusinessIdCard = (EditText) findViewById(R.id.et_business_id_card);
        tvIdCardFace = (TextView) findViewById(R.id.tv_id_card_face);
        ivIdCardFace = (ImageView) findViewById(R.id.iv_id_card_face);
        tvIdCardBg = (TextView) findViewById(R.id.tv_id_card_bg);
        ivIdCardBg = (ImageView) findViewById(R.id.iv_id_card_bg);
        rlBusinessAddress = (RelativeLayout) findViewById(R.id.rl_business_address);
        tvBlue8= (TextView) findViewById(R.id.tv_blue_8);
        ivRightArrow2 = (ImageView) findViewById(R.id.iv_right_arrow_2);
        tvBusinessAddress = (TextView) findViewById(R.id.tv_business_address);
        tvBlue9 = (TextView) findViewById(R.id.tv_blue_9);
        etDetailAddress = (EditText) findViewById(R.id.et_detail_address);

        llBusinessPhone=(LinearLayout) findViewById(R.id.ll_salesman_phone);
        tvSalesmanPhoneLabel = (TextView) findViewById(R.id.tv_salesman_phone_label);
        etSalesmanPhoneNumber = (EditText) findViewById(R.id.et_salesman_phone_number);

        idCardNumber=findViewById(R.id.ll_id_card_number);
        idCardDivider=findViewById(R.id.v_id_card_divider);
        idCardPhotos=findViewById(R.id.ll_id_card_photos);
        idCardDivider1=findViewById(R.id.v_id_card_divider1);


    }

    /**
     * 为控件设置点击、选中和文本变化的监听
     */
    private void addEvents() {
        // All seven views route to onClick, which tells them apart by reference.
        View[] clickViews = new View[]{rlBusinessAddress, tvIdCardFace, ivIdCardFace, tvUploadBusinessLicense,
                ivLicenseImage, tvIdCardBg, ivIdCardBg};
        int size = clickViews.length;
        for (int i = 0; i < size; i++) {
            clickViews[i].setOnClickListener(this);
        }
        rgUserType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Any checked id other than the personal button's shows the company row, and the
                // setChecked calls in setData also land here when they change the selection.
                setCompanyVisible(checkedId != rbUserPersonal.getId());
            }
        });


        // Only these five fields rerun the completeness check as they change; the ID card number
        // and salesman phone are not watched.
        EditText[] textViews=new EditText[]{etCompanyName,etLicenseNumber,etBusinessPerson,etBusinessPhone,etDetailAddress};

        for(int i=0,len=textViews.length;i<len;i++){
            textViews[i].addTextChangedListener(textWatcher);
        }

    }

    /**
     * 设置身份信息的可见性
     * @param visible
     * */
    public void setIdCardInfoVisible(boolean visible){
        // GONE rather than INVISIBLE, so hidden rows take no space.
        int visibility=visible?View.VISIBLE:View.GONE;
        idCardNumber.setVisibility(visibility);
        idCardDivider.setVisibility(visibility);
        idCardPhotos.setVisibility(visibility);
        idCardDivider1.setVisibility(visibility);

    }

    private TextWatcher textWatcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Fires on every keystroke and also for the setText calls in setData, so the listener
            // can be told about completeness while the form is being filled.
            if(fillInOkListener!=null){
                fillInOkListener.onFillInOk(hasFillInOk());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * 是否已经填完
     * */
    private boolean hasFillInOk(){
        // Same five fields that addEvents watches.
        EditText[] textViews=new EditText[]{etCompanyName,etLicenseNumber,etBusinessPerson,etBusinessPhone,etDetailAddress};
        for(int i=0,len=textViews.length;i<len;i++){
            // A field counts only when its direct parent is VISIBLE, so hiding a field's container
            // takes it out of the check; a field hidden higher up the tree still counts.
            if(((View)textViews[i].getParent()).getVisibility()==View.VISIBLE&&textViews[i].getText().length()==0){
                return false;
            }
        }
        // The license image becomes visible only through setIvLicenseImage with a non-empty URL,
        // so without one the form is never complete.
        if(ivLicenseImage.getVisibility()!=View.VISIBLE)return false;

        // Fewer than 3 characters, such as the empty text before any address is picked, counts as
        // no address.
        if(tvBusinessAddress.getText().length()<3)return false;
        return  true;
    }

    @Override
    public void onClick(View v) {
        // Views are compared by reference; a click from any other view does nothing.
        if (v == rlBusinessAddress) {
            showAddressDialog();
        } else if (v == tvIdCardFace || v == ivIdCardFace) {
            if (idCardFaceListener != null) {
                idCardFaceListener.onClick();
            }
        } else if (v == tvUploadBusinessLicense || v == ivLicenseImage) {
            if (licenseListener != null) {
                licenseListener.onClick();
            }
        } else if (v == tvIdCardBg || v == ivIdCardBg) {
            if (idCardBgListener != null) {
                idCardBgListener.onClick();
            }
        }
    }


    /**
     * 显示选择地址的对话框
     */
    private void showAddressDialog() {
        addressSelectUtils.show(address, new AddressSelectListener() {
            @Override
            public void onAddressSelected(Address chooseAddress) {
                // The parts of the full address are joined with a tab character.
                tvBusinessAddress.setText(chooseAddress.getFullAddress("\t"));
                if (addressListener != null) {
                    addressListener.onAddressCb(chooseAddress.getCityCode());
                }
                // Stored after the callbacks, so the next showAddressDialog passes this choice to
                // the chooser.
                address=chooseAddress;
                // Runs after the setText above, so the length check in hasFillInOk sees the new
                // address.
                if(fillInOkListener!=null){
                    fillInOkListener.onFillInOk(hasFillInOk());
                }
            }
        }, -11551523);
    }

    /**
     * 设置必填星号是否显示
     * @param visibility
     * */
    public void setAsteriskVisible(boolean visibility){
        // Eight required-field markers, shown or hidden as a group.
        View[] views=new View[]{tvBlue1, tvBlue2, tvBlue3, tvBlue4, tvBlue5,tvBlue5_1, tvBlue8, tvBlue9};
        for(int i=0,len=views.length;i<len;i++){
            views[i].setVisibility(visibility?VISIBLE:GONE);
        }
    }


    /**
     * 设置数据
     * @param data
     * */
    public void setData(ShopLegalizeViewObject data){
        this.data=data;
        // A null argument changes nothing on screen, but it still replaces the stored data.
        if(data!=null) {
            setAsteriskVisible(data.canEdit);
            // shopType "1", null or empty means a personal shop; any other value, for example "2",
            // means an enterprise shop.
            if(TextUtils.equals(data.shopType,"1")||TextUtils.isEmpty(data.shopType)) {
                tvUserTypeContent.setText("个体店铺");
                rbUserPersonal.setChecked(true);
            }else{
                tvUserTypeContent.setText("企业店铺");
                rbUserEnterprise.setChecked(true);
            }
            // Editable forms show the radio buttons, and read-only forms show the plain label.
            rgUserType.setVisibility(data.canEdit?VISIBLE:GONE);
            tvUserTypeContent.setVisibility(data.canEdit?GONE:VISIBLE);
            // Both the edit box and the read-only label get the name; setEnable decides which one
            // is visible.
            etCompanyName.setText(data.companyName);
            tvCompanyName.setText(data.companyName);
            etLicenseNumber.setText(data.businessLicense);;
            // Images load only when data.isEmpty() returns false, and the setters also skip empty
            // URLs, so earlier images stay in place.
            if(!data.isEmpty())
            {
                setIvLicenseImage(data.licenseUrl);
                setIvIdCardFace(data.businessUrl);
                setIvIdCardBg(data.businessBgUrl);
            }
            // setContent skips the name pattern check and leaves the field untouched when contacts
            // is empty.
            etBusinessPerson.setContent(data.contacts);
            etBusinessPhone.setText(data.contactsPhone);
            etBusinessIdCard.setText(data.idCard);
            tvBusinessAddress.setText(data.businessAddress);
            etDetailAddress.setText(data.detailAddress);
            // The region codes go into the existing address object, which showAddressDialog passes
            // to the chooser.
            this.address.setProvinceCode(data.provinceId);
            this.address.setCityCode(data.cityId);
            this.address.setAreaCode(data.areaId);
        }
    }
    /**
     * @param listener 设置营业执照的点击事件
     */
    public void setLicenseDialogListener(DialogListener listener) {
        this.licenseListener = listener;
    }

    /**
     * @param listener 设置身份证正面的点击事件
     */
    public void setIdCardFaceListener(DialogListener listener) {
        this.idCardFaceListener = listener;
    }

    /**
     * 设置身份证反面的点击事件
     *
     * @param listener
     */
    public void setIdCardBgListener(DialogListener listener) {
        this.idCardBgListener = listener;
    }

    /**
     * 设置营业执照是否显示，显示图片
     *
     * @param imgUrl 营业执照图片地址
     */
    public void setIvLicenseImage(String imgUrl) {
        // An empty URL leaves both the placeholder and any earlier image as they are.
        if (!TextUtils.isEmpty(imgUrl)) {
            ivLicenseImage.setVisibility(VISIBLE);
            tvUploadBusinessLicense.setVisibility(GONE);
            // If loading fails, Glide shows the default drawable in place of the license.
            Glide.with(getContext()).load(imgUrl).error(R.drawable.goods_details_default_bg).into(ivLicenseImage);
            //通知监听者当前是否已填写完成
            if(fillInOkListener!=null){
                fillInOkListener.onFillInOk(hasFillInOk());
            }
        }
    }

    /**
     * 设置身份证正面的图片地址
     *
     * @param imgUrl
     */
    public void setIvIdCardFace(String imgUrl) {
        // Unlike the license image, the ID card images are not part of hasFillInOk, so no
        // completeness notice is sent here.
        if (!TextUtils.isEmpty(imgUrl)) {
            ivIdCardFace.setVisibility(VISIBLE);
            tvIdCardFace.setVisibility(GONE);
            Glide.with(getContext()).load(imgUrl).error(R.drawable.goods_details_default_bg).into(ivIdCardFace);

        }
    }

    /**
     * 设置身份证背面的图片地址
     *
     * @param imgUrl
     */
    public void setIvIdCardBg(String imgUrl) {
        if (!TextUtils.isEmpty(imgUrl)) {
            ivIdCardBg.setVisibility(VISIBLE);
            tvIdCardBg.setVisibility(GONE);
            Glide.with(getContext()).load(imgUrl).error(R.drawable.goods_details_default_bg).into(ivIdCardBg);

        }
    }

    /**
     * 隐藏经营地址后面的箭头
     *
     * @param visible 是否可以点击，如果不可以点击，则隐藏箭头
     */
    public void hideSelectAddressArrow(boolean visible) {
        // true shows the arrow and false hides it; setEnable passes its own flag.
        ivRightArrow2.setVisibility(visible ? VISIBLE : GONE);
    }

    public void hideUserType() {
        findViewById(R.id.ll_user_type).setVisibility(GONE);
    }

    /**
     * 隐藏业务员手机号码
     */
    public void hideSalesmanPhone(){
        // ll_salesman_phone is the same row that the llBusinessPhone field holds.
        findViewById(R.id.v_business_phone_line).setVisibility(GONE);
        findViewById(R.id.ll_salesman_phone).setVisibility(GONE);
    }
    /**
     * 设置公司信息是否隐藏，如果隐藏，就表示是个人店铺
     *
     * @param visible 是否需要显示公司信息
     */
    public void setCompanyVisible(boolean visible) {
        // The company row's visibility feeds hasFillInOk, which is why the listener is told
        // afterwards.
        vCompanyNameLine.setVisibility(visible?VISIBLE:GONE);
        llCompanyName.setVisibility(visible ? VISIBLE : GONE);

        if(fillInOkListener!=null){
            fillInOkListener.onFillInOk(hasFillInOk());
        }
    }

    /**
     * 隐藏商家手机号码
     */
    public void hideBusinessPhone() {
        // If etBusinessPhone sits directly in this row, hiding it also removes the phone from
        // hasFillInOk.
        findViewById(R.id.ll_business_phone).setVisibility(GONE);
        findViewById(R.id.v_phone_line).setVisibility(GONE);
    }

    /**
     * @param enable 设置是否可编辑修改
     */
    public void setEnable(boolean enable) {
        // Read-only mode covers every input, every image area and the address row.
        View[] views = new View[]{etCompanyName, etLicenseNumber, tvUploadBusinessLicense,
                ivLicenseImage, etBusinessPerson, etBusinessPhone, etBusinessIdCard, tvIdCardFace,
                ivIdCardFace, tvIdCardBg, ivIdCardBg, etSalesmanPhoneNumber, rlBusinessAddress, etDetailAddress};

        for (int i = 0, len = views.length; i < len; i++) {
            // EditTexts, including BusinessNameEditText, only lose focusability, so they stay
            // enabled but cannot be typed into; other views are disabled and made unclickable,
            // which stops them reaching onClick.
            if (views[i] instanceof EditText) {
                views[i].setFocusable(enable);
                views[i].setFocusableInTouchMode(enable);
            } else {
                views[i].setEnabled(enable);
                views[i].setClickable(enable);
            }
        }
        // The company name switches between the editable field and the read-only label that
        // setData fills.
        if (enable) {
            tvCompanyName.setVisibility(GONE);
            etCompanyName.setVisibility(VISIBLE);
            etCompanyName.setFocusable(true);
            etCompanyName.setFocusableInTouchMode(true);
        } else {
            tvCompanyName.setVisibility(VISIBLE);
            etCompanyName.setVisibility(GONE);
        }
        // The address arrow follows editability.
        hideSelectAddressArrow(enable);
    }

    /**
     * @param listener 设置地址选择后的回调
     */
    public void setAddressListener(AddressListener listener) {
        addressListener = listener;
    }

    public interface AddressListener {
        /**
         * Receives the city code of the address just chosen.
         */
        void onAddressCb(String cityCode);
    }

    public interface DialogListener {
        /**
         * Carries no data; it only signals that the matching image area was tapped.
         */
        void onClick();
    }



    public interface FillInOkListener{
        /**
         * Receives the latest result of hasFillInOk each time it is recomputed.
         */
        void onFillInOk(boolean fillInOk);
    }

    public void setFillInOkListener(FillInOkListener fillInOkListener){
        // Replaces any earlier listener; null stops the notifications.
        this.fillInOkListener=fillInOkListener;
    }
}
