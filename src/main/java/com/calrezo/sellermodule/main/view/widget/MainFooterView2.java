/*
 * Shows a three-column grid of goods under the main tab and forwards item taps and the "more" tap
 * to an outside handler. The view inflates its layout through data binding and passes itself as
 * the event handler to both the binding and the grid adapter. It keeps one list that the adapter
 * is built around. setFooterData refills that list with view models made by parse2ViewModel and
 * stores the entity's target condition, which the "more" tap passes on later. Taps are dropped
 * until setMainFooterEventHandler has been called.
 */
package com.calrezo.sellermodule.main.view.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.cyvirel.baseframework.common.adapter.WrapperGridLayoutManager;
import com.cyvirel.baseframework.common.bindingdata.BaseClickListener;
import com.cyvirel.baseframework.common.bindingdata.adapter.BindingAdapter;
import com.calrezo.commonframework.push.model.TargetCondition;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.databinding.FooterMainBinding;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsEntity;
import com.calrezo.sellermodule.main.model.entity.TabShopIconEntity;
import com.calrezo.sellermodule.main.model.viewmodel.ItemGoodsViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab主界面的页脚2
 */

public class MainFooterView2 extends LinearLayout implements BaseClickListener {
    private FooterMainBinding mFooterBinding;
    private BindingAdapter<ItemGoodsViewModel> mBindingAdapter;
    /**
     * This list object is handed to the adapter in initRecyclerView, and setFooterData refreshes
     * it in place before notifying the adapter.
     */
    private List<ItemGoodsViewModel> mData = new ArrayList<>();
    /**
     * Taken from the last non-null footer entity and passed as is to the handler's "more"
     * callback; it is null until setFooterData has received an entity.
     */
    private TargetCondition mTargetCondition;
    private MainFooterEventHandler mMainFooterEventHandler;

    public MainFooterView2(Context context) {
        this(context, null);
    }

    public MainFooterView2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainFooterView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this view as parent and attach set to true adds the footer layout as this
        // LinearLayout's child.
        mFooterBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.footer_main, this, true);
        mFooterBinding.setEventHandler(this);
        initRecyclerView(context);
    }

    public void initRecyclerView(Context context) {
        RecyclerView mRecyclerView = mFooterBinding.recyclerViewFooter;
        // Nested scrolling is turned off so the grid does not handle nested scrolls itself and an
        // enclosing scroll container moves the whole footer.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new WrapperGridLayoutManager(context, 3));
        mBindingAdapter = new BindingAdapter<>(R.layout.item_share_market_goods, this, mData);
        mRecyclerView.setAdapter(mBindingAdapter);
    }

    /**
     * 设置Footer数据
     *
     * @param tabShopIconEntity
     */
    public void setFooterData(TabShopIconEntity tabShopIconEntity) {
        // A null entity is ignored, so the previous goods and target condition stay as they were.
        if (tabShopIconEntity != null) {
            mTargetCondition = tabShopIconEntity.getTargetConditonSchema();
            mData.clear();
            mData.addAll(parse2ViewModel(tabShopIconEntity.getGoodsList()));
            mBindingAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Maps each goods entity to a view model in list order, and a null list gives an empty result,
     * which empties the grid. Both prices are prefixed with the yuan sign, so a sell price of 9.9
     * shows as "¥9.9".
     */
    public List<ItemGoodsViewModel> parse2ViewModel(List<GoodsEntity> goodsList) {
        List<ItemGoodsViewModel> itemGoodsViewModels = new ArrayList<>();
        if (goodsList != null && goodsList != null) {
            for (int i = 0; i < goodsList.size(); i++) {
                ItemGoodsViewModel viewModel = new ItemGoodsViewModel();
                GoodsEntity goodsEntity = goodsList.get(i);
                viewModel.setGoodsId(goodsEntity.getGoodsId());
                viewModel.setProductId(goodsEntity.getProductId());
                viewModel.setGoodsImage(goodsEntity.getLogoUrl());
                viewModel.setGoodsPrice("¥" + goodsEntity.getSellPrice());
                viewModel.setGoodsName(goodsEntity.getGoodsName());
                viewModel.setGoodsProfitPrice("¥" + goodsEntity.getDrawPrice());
                itemGoodsViewModels.add(viewModel);
            }
        }
        return itemGoodsViewModels;
    }

    public void onClickGoodsItem(ItemGoodsViewModel viewModel) {
        if (mMainFooterEventHandler != null) {
            mMainFooterEventHandler.onClickGoodsItem(viewModel);
        }
    }

    /**
     * Passes the stored target condition, which is null if no footer data has been set yet.
     */
    public void onClickMoreShareMarketGoods() {
        if (mMainFooterEventHandler != null) {
            mMainFooterEventHandler.onClickMoreShareMarketGoods(mTargetCondition);
        }
    }

    public void setMainFooterEventHandler(MainFooterEventHandler eventHandler) {
        mMainFooterEventHandler = eventHandler;
    }

    public interface MainFooterEventHandler {
        void onClickGoodsItem(ItemGoodsViewModel viewModel);

        void onClickMoreShareMarketGoods(TargetCondition targetCondition);
    }
}
