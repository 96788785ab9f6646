/*
 * Shows one supplier's home page: a header with logo, name, minimum order amount and promotion
 * text, over three tabs (all goods, promotions, introduction) whose content fragments the
 * presenter displays. The presenter drives it through three callbacks: initFragment builds the tab
 * fragments for a supplier id, appendData fills the header from a store entity, and onExit shows
 * an error and closes the screen. Tab changes and clicks come back through onCheckedChanged and
 * onClick, which recolour the tab labels and delegate to the presenter. onCheckedChanged hands the
 * presenter whichever fragment initFragment stored, so those fields are null until initFragment
 * has run.
 */
package com.calrezo.cloudshopmodule.supplierHome.view;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.supplierHome.model.entity.SupplierHomeStoreEntity;
import com.calrezo.cloudshopmodule.supplierHome.presenter.SupplierHomePresenter;
import com.calrezo.cloudshopmodule.supplierHome.view.fragment.AllCommodityFragment;
import com.calrezo.cloudshopmodule.supplierHome.view.fragment.SalesPromotionFragment;
import com.calrezo.cloudshopmodule.supplierHome.view.fragment.SupplierIntroduceFragment;
import com.calrezo.cloudshopmodule.supplierHome.view.interfaces.SupplierHomeView;
import com.calrezo.cloudshopmodule.supplierHome.view.widget.SalesDialog;
import com.calrezo.commonframework.common.base.BaseCommonActivity;

import java.util.ArrayList;
import java.util.List;

@RequiresPresenter(SupplierHomePresenter.class)
public class SupplierHomePageActivity extends BaseCommonActivity<SupplierHomePresenter> implements SupplierHomeView,
        RadioGroup.OnCheckedChangeListener,View.OnClickListener,
        AllCommodityFragment.FragmentInteraction{
    //初始页面内化部分
    private ImageView mBackIv;//返回键
    private LinearLayout mSearchLl;//搜索栏

    private RadioGroup mRadioGroup;//更新Fragment的RadioGroup
    private RadioButton mAllRb;//全部
    private RadioButton mSalesRb;//活动
    private RadioButton mIntroduceRb;//简介
    private TextView mShowAllCountTv;
    private TextView mShowSaleCountTv;
    private ImageView mShowImageIv;//简介标签

    /**
     * Resolved once in initView; updateTv uses blue for the selected tab's count label and grey
     * for the others.
     */
    private int seller_066B89_blue,seller_626262_grey;//蓝色和灰色
    //头部内容
    private ImageView mIconIv;
    private TextView mNameTv;
    private TextView mMoneyTv;
    private LinearLayout mSalesLl;
    private TextView mSalesNameTv;
    private TextView mSalesPromotionTv;
    private ImageView mShowSalesIv;

    //Fragment
    private AllCommodityFragment allCommodityFragment;
    private SalesPromotionFragment salesPromotionFragment;
    private SupplierIntroduceFragment supplierIntroduceFragment;

    //数量
    private String sizeAll;

    /**
     * Starts as an empty list so the promotion dialog has data before appendData runs; appendData
     * then replaces it with the entity's list, which the code allows to be null.
     */
    private List<SupplierHomeStoreEntity.SupplierInfoBean.PromoActvBean> promoActvList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_supplier_home_page;
    }

    /**
     * Created in initView; onExit posts its delayed finish through it.
     */
    private Handler handler;
    @Override
    public void initView() {
        super.initView();
        handler = new Handler();
        getToolbar().setVisibility(View.GONE);
        //初始化View
        mBackIv = (ImageView) findViewById(R.id.supplier_back_iv);
        mSearchLl = (LinearLayout) findViewById(R.id.supplier_search_ll);

        mRadioGroup = (RadioGroup) findViewById(R.id.supplier_home_rg);
        mAllRb = (RadioButton) findViewById(R.id.supplier_home_all_rb);
        mSalesRb = (RadioButton) findViewById(R.id.supplier_home_sales_rb);
        mIntroduceRb = (RadioButton) findViewById(R.id.supplier_home_introduce_rb);
        mShowAllCountTv = (TextView) findViewById(R.id.supplier_show_all_count_tv);
        mShowSaleCountTv = (TextView) findViewById(R.id.supplier_show_sale_count_tv);
        mShowImageIv = (ImageView)findViewById(R.id.supplier_show_image_iv);
        //初始化颜色
        seller_066B89_blue = getResources().getColor(R.color.Seller_066B89);
        seller_626262_grey = getResources().getColor(R.color.Seller_626262);
        // The "all" count starts blue to match the all tab checked a few lines below.
        mShowAllCountTv.setTextColor(seller_066B89_blue);
        //初始化头部View
        mIconIv = (ImageView)findViewById(R.id.supplier_home_left_logo_iv);
        mNameTv = (TextView)findViewById(R.id.supplier_home_name_tv);
        mMoneyTv = (TextView)findViewById(R.id.supplier_home_money_tv);
        mSalesLl = (LinearLayout) findViewById(R.id.supplier_home_sales_ll);
        mSalesNameTv = (TextView) findViewById(R.id.supplier_home_sales_name_tv);
        mSalesPromotionTv = (TextView) findViewById(R.id.supplier_home_sales_promotion_tv);
        mShowSalesIv = (ImageView) findViewById(R.id.supplier_home_show_sales_promotion_iv);


        // Only marks the all tab as checked; initFragment separately shows the all-goods fragment.
        mRadioGroup.check(R.id.supplier_home_all_rb);

    }

    @Override
    public void appendData(SupplierHomeStoreEntity supplierHomeStoreEntity) {
        //更新头部内容
        SupplierHomeStoreEntity.SupplierInfoBean data = supplierHomeStoreEntity.getSupplierInfo();
        // Both getSupplierInfo and getSupplierGoods must return non-null here, or the following
        // calls throw.
        SupplierHomeStoreEntity.SupplierGoodsBean supplierGoods = supplierHomeStoreEntity.getSupplierGoods();
        supplierGoods.getGoodsList();
        sizeAll = data.getGoodsNums();
        mShowAllCountTv.setText(sizeAll);//全部更新
        Glide.with(this).load(data.getLogoUrl()).into(mIconIv);//更新头像
        mNameTv.setText(data.getSupplierName());
        // Builds the label by concatenation, e.g. a minimum price of 100 gives "起订金额: ¥100".
        mMoneyTv.setText("起订金额: ¥" + data.getMinBuyPrice());
        //更新促销内容
        promoActvList = data.getPromoActv();
        // Accumulates promotion text across the loop; within one activity with contents
        // ["满100减10", "满200减30"] the result is "满100减10 , 满200减30".
        StringBuffer sb = new StringBuffer();
        if (promoActvList != null) {
            for (int j = 0; j < promoActvList.size(); j++) {
                SupplierHomeStoreEntity.SupplierInfoBean.PromoActvBean promoActvBean = promoActvList.get(j);//取出个体
                List<String> contents = promoActvBean.getContents();
                // contents must be non-null. An activity with no contents hides the promotion row
                // and its arrow only while no earlier activity had contents.
                if (contents.size() > 0) {//说明有促销信息更新数据
                    for (int i = 0; i < contents.size(); i++) {
                        // Visibility is forced on at each content item, so any activity with
                        // contents shows the promotion row, arrow and sale count.
                        mSalesLl.setVisibility(View.VISIBLE);
                        mShowSalesIv.setVisibility(View.VISIBLE);
                        mShowSaleCountTv.setVisibility(View.VISIBLE);
                        // Overwritten for each activity with contents, so the name shown is the
                        // last such activity's.
                        mSalesNameTv.setText(promoActvBean.getName());
                        if (i == contents.size() - 1) {
                            sb.append(contents.get(i));
                        } else {
                            sb.append(contents.get(i) + " , ");
                        }
                        // Rewritten after each append, so the view ends with the complete joined
                        // string.
                        mSalesPromotionTv.setText(sb.toString());//最终的值
                    }
                } else if (sb.length() == 0) {
                    mSalesLl.setVisibility(View.GONE);
                    mShowSalesIv.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onExit(String errorMsg) {
        MyToast.show(this,errorMsg);
        // The finish is delayed 1000 ms after the toast is shown, rather than closing at once.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        },1000);
    }

    @Override
    public void addEvents() {
        super.addEvents();
        mRadioGroup.setOnCheckedChangeListener(this);
        mBackIv.setOnClickListener(this);
        mSearchLl.setOnClickListener(this);
        mShowSalesIv.setOnClickListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each branch highlights the chosen tab (a text colour for the two count tabs, an icon
        // swap for the introduction tab), resets the other two, then asks the presenter to show
        // the matching fragment.
        if (checkedId == R.id.supplier_home_all_rb) {//当全部被点击的时候，加载全部商品的Fragment
            updateTv(mShowAllCountTv, true);
            updateTv(mShowSaleCountTv, false);
            updateIv(mShowImageIv,false);
            getPresenter().showFragment(allCommodityFragment);
        } else if (checkedId == R.id.supplier_home_sales_rb) {//当活动被点选的时候，加载活动展示的Fragment
            updateTv(mShowSaleCountTv, true);
            updateTv(mShowAllCountTv, false);
            updateIv(mShowImageIv,false);
            getPresenter().showFragment(salesPromotionFragment);
        } else if (checkedId == R.id.supplier_home_introduce_rb) {//当简介被点选时候
            updateIv(mShowImageIv, true);
            updateTv(mShowAllCountTv, false);
            updateTv(mShowSaleCountTv, false);
            getPresenter().showFragment(supplierIntroduceFragment);
        }
    }


    /**
     * 更新tv的文字颜色
     *
     * @param tv
     * @param isBlue
     */
    private void updateTv(TextView tv, boolean isBlue) {
        tv.setTextColor(isBlue ? seller_066B89_blue : seller_626262_grey);
    }
    private void updateIv(ImageView iv , boolean isBlue) {
        // true shows the selected (_s) icon, false the normal (_n) one.
        iv.setImageResource(isBlue? R.drawable.supplier_icon_shop_logo_s: R.drawable.supplier_icon_shop_logo_n);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.supplier_back_iv) {
            finish();
        } else if (id == R.id.supplier_search_ll) {//搜索
            getPresenter().forwardSearchActivity();

        } else if (id == R.id.supplier_home_show_sales_promotion_iv) {//点击弹出选项卡
           // Opened by the arrow that appendData makes visible only when some activity has
           // contents.
           showSaleMsgDialog();
        }
    }

    private void showSaleMsgDialog() {
        // The dialog gets the list as it stands now: empty before appendData, the entity's list
        // after.
        com.calrezo.cloudshopmodule.supplierHome.view.widget.SalesDialog salesDialog = new SalesDialog(this,promoActvList);
        salesDialog.showDialog();
    }


    @Override
    public void initFragment(String supplierid) {
        // Only the all-goods and introduction fragments take the supplier id; calling this again
        // replaces all three with new instances.
        allCommodityFragment = AllCommodityFragment.newInstance(supplierid);
        salesPromotionFragment = SalesPromotionFragment.newInstance();
        supplierIntroduceFragment = SupplierIntroduceFragment.newInstance(supplierid);
        getPresenter().showFragment(allCommodityFragment);
    }
    private boolean mIsAdd;
    @Override
    public void process(boolean isAdd) {
        this.mIsAdd = isAdd;

    }

}
