/*
 * Renders one recommended-supplier row of the home list: an optional gold-supplier ad strip, the
 * supplier's logo, name, category and minimum purchase amount, up to three goods, and a promotion
 * summary that opens a bottom dialog. updata fills the views and stores the promotion list, which
 * showSellMsgDialog reads later. Click handlers are wired once and do not use the bound entity.
 * They look the supplier up again in the shared MainModel at this holder's adapter position minus
 * 3, so that list must stay aligned with the adapter.
 */
package com.calrezo.cloudshopmodule.main.adapter.viewholder;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.commodity.view.ui.CommodityDetailsActivity;
import com.calrezo.cloudshopmodule.common.utils.CalculateUtil;
import com.calrezo.cloudshopmodule.goods.model.SearchParam;
import com.calrezo.cloudshopmodule.main.model.MainModel;
import com.calrezo.cloudshopmodule.main.model.entity.GoodsListEntity;
import com.calrezo.cloudshopmodule.main.model.entity.PromoActvEntity;
import com.calrezo.cloudshopmodule.main.model.entity.RecommSuppliersEntity;
import com.calrezo.cloudshopmodule.main.model.entity.SupplierAdEntity;
import com.calrezo.cloudshopmodule.router.utils.PageRouterRqBuilder;
import com.calrezo.cloudshopmodule.search.view.ui.SearchResultActivity;
import com.calrezo.cloudshopmodule.supplierHome.view.SupplierHomePageActivity;

import java.util.List;

/**
 * 云商首页Item内容页面的ViewHolder
 */

public class MainNormalViewHolder extends RecyclerView.ViewHolder {
    private LinearLayout mLayoutAllUp;
    private LinearLayout mLayoutAllLow;
    private ImageView mGoldPoster;
    private RelativeLayout mGoldRlayout;
    private RelativeLayout mSupplierRlayout;
    private ImageView mSupplierIcon;
    private TextView mSupplierName;
    private TextView mEnterSupplier;
    private TextView mSupplierCategory;
    private TextView mSupplierMOQ;

    private TextView mGoodsPrice1;
    private TextView mGoodsPrice2;
    private TextView mGoodsPrice3;
    private ImageView mGoodsIcon1;
    private ImageView mGoodsIcon2;
    private ImageView mGoodsIcon3;
    private RelativeLayout mGoodsRlayout1;
    private RelativeLayout mGoodsRlayout2;
    private RelativeLayout mGoodsRlayout3;
    private LinearLayout mGoodsListLlayout;
    private RelativeLayout mSellRlayout;
    private TextView mSellMsg;
    private TextView mQuota;
    /**
     * Promotion list of the last supplier bound with promotions; updata replaces it only when the
     * new list is non-empty.
     */
    private List<PromoActvEntity> mPromoActvList;

    /**
     * Shared model that the click handlers index by adapter position.
     */
    private MainModel mModel;//数据Model，获取各种数据
    private final Context context;
    public MainNormalViewHolder(ViewGroup parent ,View itemView, MainModel model) {
        super(itemView);
        this.context = parent.getContext();
        this.mModel = model;
        initView(itemView);
        addEvent();
    }

    /**
     * With gold true, the lower block and the gold strip are hidden and the method returns before
     * reading suppliersEntity. With gold false, every view below is rewritten, which a recycled
     * holder needs.
     */
    public void updata(RecommSuppliersEntity suppliersEntity, List<SupplierAdEntity> mSupplierAd,boolean gold){
        if(gold){
            mLayoutAllLow.setVisibility(View.GONE);
            mGoldRlayout.setVisibility(View.GONE);
            return;
        }else{
            mLayoutAllLow.setVisibility(View.VISIBLE);
        }
        //显示
        if(mSupplierAd!=null){

                // Reached only with gold false, so a non-null ad list always shows the gold strip.
                if(gold){
                    mGoldRlayout.setVisibility(View.GONE);
                }else{
                    mGoldRlayout.setVisibility(View.VISIBLE);
                }

            mGoldPoster.setVisibility(View.VISIBLE);
            // Only the first ad's image is loaded, so a non-null list must hold at least one
            // entry.
            String iconUrl = mSupplierAd.get(0).getIconsUrl();//广告图片的URL
            Glide.with(context).load(iconUrl).into(mGoldPoster);
        }else{
            // No ad list: both the gold "more" strip and the poster are hidden.
            mGoldRlayout.setVisibility(View.GONE);
            mGoldPoster.setVisibility(View.GONE);
        }

        String logoUrl = suppliersEntity.getLogoUrl();
        Glide.with(context).load(logoUrl).into(mSupplierIcon);
        //给供应商的名字赋值
        mSupplierName.setText(suppliersEntity.getSupplierName());//供应商的名字
        //给供应商的类别赋值
        String mainCategs = suppliersEntity.getMainCategs();//品类
        // The label is the prefix string resource followed by the raw category text.
        mSupplierCategory.setText(context.getResources().getString(R.string.main_supplier_category) + mainCategs);//品类标签
        //供应商的起购金额
        String minBuyPrice = suppliersEntity.getMinBuyPrice();
        // The amount row is hidden for an empty string or any value CalculateUtil.getDouble
        // returns 0 for; minBuyPrice must be non-null. Otherwise it shows the prefix followed by
        // the string as given, e.g. prefix + "500".
        if(minBuyPrice.equals("")||CalculateUtil.getDouble(minBuyPrice)==0){
            mSupplierMOQ.setVisibility(View.GONE);
        }else{
            mSupplierMOQ.setVisibility(View.VISIBLE);
            String moq = new StringBuffer(context.getResources().getString(R.string.main_supplier_moq)).append(minBuyPrice).toString();
            mSupplierMOQ.setText(moq);//最小购买金额
        }
        //给商品列表信息赋值
        List<GoodsListEntity> goodsList = suppliersEntity.getGoodsList();
        // The list and slots 2 and 3 are made visible first, since a recycled holder may have
        // hidden them; then the count hides what it does not fill. Three or more fills slots 1 to
        // 3 from indices 0 to 2 and ignores the rest. Two hides slot 3, one hides slots 2 and 3,
        // and zero hides the whole list. goodsList must be non-null.
        int i = goodsList.size();
        mGoodsListLlayout.setVisibility(View.VISIBLE);
        mGoodsRlayout2.setVisibility(View.VISIBLE);
        mGoodsRlayout3.setVisibility(View.VISIBLE);
        if(i>=3){
            // Each price text is the currency prefix string with getGoodsPrice() appended as-is.
            String str1 = new StringBuffer(context.getResources().getString(R.string.main_goods_rmb)).append(goodsList.get(0).getGoodsPrice()).toString();
            mGoodsPrice1.setText(str1);
            String stringUrl = goodsList.get(0).getLogoUrl();
            Glide.with(context).load(stringUrl).into(mGoodsIcon1);
            String str2 = new StringBuffer(context.getResources().getString(R.string.main_goods_rmb)).append(goodsList.get(1).getGoodsPrice()).toString();
            mGoodsPrice2.setText(str2);
            String stringUr2 = goodsList.get(1).getLogoUrl();
            Glide.with(context).load(stringUr2).into(mGoodsIcon2);
            String str3 = new StringBuffer(context.getResources().getString(R.string.main_goods_rmb)).append(goodsList.get(2).getGoodsPrice()).toString();
            mGoodsPrice3.setText(str3);
            String stringUr3 = goodsList.get(2).getLogoUrl();
            Glide.with(context).load(stringUr3).into(mGoodsIcon3);
        }else if(i==2){
            String str1 = new StringBuffer(context.getResources().getString(R.string.main_goods_rmb)).append(goodsList.get(0).getGoodsPrice()).toString();
            mGoodsPrice1.setText(str1);
            String stringUrl = goodsList.get(0).getLogoUrl();
            Glide.with(context).load(stringUrl).into(mGoodsIcon1);
            String str2 = new StringBuffer(context.getResources().getString(R.string.main_goods_rmb)).append(goodsList.get(1).getGoodsPrice()).toString();
            mGoodsPrice2.setText(str2);
            String stringUr2 = goodsList.get(1).getLogoUrl();
            Glide.with(context).load(stringUr2).into(mGoodsIcon2);
            mGoodsRlayout3.setVisibility(View.GONE);
        }else if(i==1){
            String str1 = new StringBuffer(context.getResources().getString(R.string.main_goods_rmb)).append(goodsList.get(0).getGoodsPrice()).toString();
            mGoodsPrice1.setText(str1);
            String stringUrl = goodsList.get(0).getLogoUrl();
            Glide.with(context).load(stringUrl).into(mGoodsIcon1);
            mGoodsRlayout2.setVisibility(View.GONE);
            mGoodsRlayout3.setVisibility(View.GONE);
        }else{
            mGoodsListLlayout.setVisibility(View.GONE);
        }

        //游创销售活动
        if(suppliersEntity.getPromoActv() == null ||suppliersEntity.getPromoActv().size() == 0){
            mSellRlayout.setVisibility(View.GONE);
        }else{
            mPromoActvList = suppliersEntity.getPromoActv();
            if(mPromoActvList == null || mPromoActvList.size() == 0){
                //没有数据
                mSellRlayout.setVisibility(View.GONE);
            }else{
                mSellRlayout.setVisibility(View.VISIBLE);
                StringBuffer sb = new StringBuffer();
                for(int j = 0;j<mPromoActvList.size();j++){
                    // An activity with null or empty contents hides the whole row, and a later
                    // activity with contents does not make it visible again.
                    if(mPromoActvList.get(j).getContents() == null || mPromoActvList.get(j).getContents().size() == 0){
                        mSellRlayout.setVisibility(View.GONE);
                    }else{
                        // Set for each activity with contents in turn, so it ends with the last
                        // such activity's name.
                        mQuota.setText(mPromoActvList.get(j).getName());
                        for (int k = 0; k<mPromoActvList.get(j).getContents().size(); k++){
                            if (k != mPromoActvList.get(j).getContents().size() -1){
                                sb.append(mPromoActvList.get(j).getContents().get(k).toString() + ",");
                            }else {
                                sb.append(mPromoActvList.get(j).getContents().get(k).toString());
                            }
                        }
                    }
                }
                mSellMsg.setText(sb.toString());

            }
        }

    }

    /**
     * Looks up every view once per holder; updata and the listeners reuse these references on each
     * rebind.
     */
    private void initView(View view) {
        mLayoutAllUp = (LinearLayout) view.findViewById(R.id.item_main_normal_llayout_all_up);
        mLayoutAllLow = (LinearLayout) view.findViewById(R.id.item_main_normal_llayout_all_low);
        mGoldPoster = (ImageView)view.findViewById(R.id.item_main_gold_poster);
        mGoldRlayout = (RelativeLayout) view.findViewById(R.id.item_main_gold_more_rlayout);
        mSupplierRlayout = (RelativeLayout) view.findViewById(R.id.item_main_normal_supplier_rlayout);
        mSupplierIcon = (ImageView) view.findViewById(R.id.item_main_normal_supplier_icon);
        mSupplierName = (TextView) view.findViewById(R.id.item_main_normal_supplier_name);
        mEnterSupplier = (TextView) view.findViewById(R.id.item_main_normal_supplier_enter);
        mSupplierCategory = (TextView) view.findViewById(R.id.item_main_normal_supplier_category);
        mSupplierMOQ = (TextView) view.findViewById(R.id.item_main_normal_supplier_moq);
        mGoodsPrice1 = (TextView) view.findViewById(R.id.item_main_normal_goods1_price);
        mGoodsPrice2 = (TextView) view.findViewById(R.id.item_main_normal_goods2_price);
        mGoodsPrice3 = (TextView) view.findViewById(R.id.item_main_normal_goods3_price);
        mGoodsIcon1 = (ImageView) view.findViewById(R.id.item_main_normal_goods1_icon);
        mGoodsIcon2 = (ImageView) view.findViewById(R.id.item_main_normal_goods2_icon);
        mGoodsIcon3 = (ImageView) view.findViewById(R.id.item_main_normal_goods3_icon);
        mGoodsRlayout1 = (RelativeLayout) view.findViewById(R.id.item_main_normal_goods1_rlayout);
        mGoodsRlayout2 = (RelativeLayout) view.findViewById(R.id.item_main_normal_goods2_rlayout);
        mGoodsRlayout3 = (RelativeLayout) view.findViewById(R.id.item_main_normal_goods3_rlayout);
        mGoodsListLlayout = (LinearLayout) view.findViewById(R.id.item_main_normal_goods_list_llayout);
        mSellRlayout = (RelativeLayout) view.findViewById(R.id.item_main_normal_sell_msg_rlayout);
        mSellMsg = (TextView) view.findViewById(R.id.item_main_normal_sell_msg);
        mQuota = (TextView) view.findViewById(R.id.text_goods_quota);

    }
    private void addEvent() {
        //金牌供应商更多事件
        mGoldRlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b=new Bundle();
                SearchParam searchParam = new SearchParam.Builder().type("2").supplierId("").build();
                b.putSerializable("search_param", searchParam);
                b.putString("search_type", "2");
                PageRouterRequest pageRouterRequest = PageRouterRqBuilder.INSTANCE.getBuilder().alias(SearchResultActivity.class.getName()).paramBundle(b).build();
                RootComponentJumping.INSTANCES.onJump(context,pageRouterRequest);
            }
        });
        //供应商的点击事件
        mSupplierRlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adapter position minus 3 is this row's index in getRecommSuppliers(), e.g.
                // position 5 reads index 2. The index must be in range; a null entry makes the
                // click do nothing.
                if (mModel.getRecommSuppliers().get(getPosition() - 3) != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("supplierid",mModel.getRecommSuppliers().get(getPosition() - 3).getSupplierId());
                    jumpActivity(SupplierHomePageActivity.class, bundle);
                }

            }
        });
        //销售活动的点击事件
        mSellRlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog shows mPromoActvList as last set by updata for this holder.
                showSellMsgDialog();
            }
        });
        //给商品的第一个位置设置点击事件
        mGoodsRlayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Opens details for goods index 0 of the supplier found by the same position minus
                // 3 lookup, passing its goods_id and spec_id.
                bundle.putString("goods_id",mModel.getRecommSuppliers().get(getPosition()-3).getGoodsList().get(0).getGoodsId());
                bundle.putString("spec_id",mModel.getRecommSuppliers().get(getPosition()-3).getGoodsList().get(0).getSpecId());
                jumpActivity(CommodityDetailsActivity.class, bundle);
            }
        });
        //给商品的第2个位置设置点击事件
        mGoodsRlayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Goods index 1; this slot is visible only when updata saw at least two goods.
                bundle.putString("goods_id",mModel.getRecommSuppliers().get(getPosition()-3).getGoodsList().get(1).getGoodsId());
                bundle.putString("spec_id",mModel.getRecommSuppliers().get(getPosition()-3).getGoodsList().get(1).getSpecId());
                jumpActivity(CommodityDetailsActivity.class, bundle);
            }
        });
        //给商品的第3个位置设置点击事件
        mGoodsRlayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Goods index 2; this slot is visible only when updata saw three or more goods.
                bundle.putString("goods_id",mModel.getRecommSuppliers().get(getPosition()-3).getGoodsList().get(2).getGoodsId());
                bundle.putString("spec_id",mModel.getRecommSuppliers().get(getPosition()-3).getGoodsList().get(2).getSpecId());
                jumpActivity(CommodityDetailsActivity.class, bundle);
            }
        });
    }

    /**
     * The router resolves the screen by the class's full name, and bundle is passed through as
     * given.
     */
    public void jumpActivity(Class cls,Bundle bundle){
        PageRouterRequest request =PageRouterRqBuilder.INSTANCE.getBuilder().alias(cls.getName()).paramBundle(bundle).build();
        RootComponentJumping.INSTANCES.onJump(context,request);
    }

    /**
     * 显示游创销售对话框
     */
    public void showSellMsgDialog(){
        // Each call builds a new dialog, placed at the bottom, full width with content height, and
        // with the decor padding removed so it reaches the screen edges.
        final Dialog dialog = new Dialog(context, R.style.Theme_Light_Dialog);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_main_sell_msg, null);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);//底部
        window.setWindowAnimations(R.style.dialogStyle);//设置dialog动画
        window.getDecorView().setPadding(0, 0, 0, 0);//消除内边距
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度占满父亲
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.setContentView(dialogView);

        // Lists each content item of every non-null activity on its own line with a trailing
        // newline, with no commas: ["A","B"] and ["C"] give "A\nB\nC\n". The text view is set
        // again after each activity, so it ends holding all of them.
        StringBuffer sb = new StringBuffer();
        if(mPromoActvList!=null){
        for(int j = 0;j<mPromoActvList.size();j++){
            PromoActvEntity promoActvEntity = mPromoActvList.get(j);
            if(promoActvEntity!=null){
                List<String> contents = promoActvEntity.getContents();
                if(mPromoActvList.size()!=0 && contents!=null){
                    for(int i = 0;i<contents.size();i++){
                        sb.append(contents.get(i).toString()+"\n");
                    }
                    TextView view  = (TextView) dialogView.findViewById(R.id.dialog_msg);
                    view .setText(sb.toString());
                }
            }
        }

        }
        // The close icon dismisses this dialog instance.
        ImageView close = (ImageView) dialogView.findViewById(R.id.dialog_close);
        dialog.show();

       close.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               dialog.dismiss();
           }
       });
    }
}
