/*
 * Switches between an on-sale list and a sold-out list without a ViewPager. Two TextViews act as
 * tabs: their selected flags record which list is showing, and the matching child fragment is
 * swapped into goods_list_container. Both children are built once in the constructor and reused on
 * every switch. onFilterClassify reads the selected flags to choose which child gets the tag and
 * reloads it. SellOutGoodsListFragment checks for this parent type to choose its recommend loading
 * calls.
 */
package com.calrezo.sellermodule.goods.view.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.calrezo.commonframework.common.base.BaseCommonFragment;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goods.model.viewmodel.GoodsClassifyViewModel;

public class RecommendGoodsListFragment extends BaseCommonFragment {
    private TextView mOnSale;
    private TextView mOnSellOut;
    private OnSaleGoodsListFragment mOnSaleGoodsListFragment;
    private SellOutGoodsListFragment mSellOutGoodsListFragment;

    /**
     * Created here, so the getters return the same child instances before and after the view
     * exists.
     */
    public RecommendGoodsListFragment() {
        mOnSaleGoodsListFragment = new OnSaleGoodsListFragment();
        mSellOutGoodsListFragment = new SellOutGoodsListFragment();
    }

    public OnSaleGoodsListFragment getOnSaleGoodsListFragment() {
        return mOnSaleGoodsListFragment;
    }

    public SellOutGoodsListFragment getSellOutGoodsListFragment() {
        return mSellOutGoodsListFragment;
    }

    public TextView getOnSale() {
        return mOnSale;
    }

    public TextView getOnSellOut() {
        return mOnSellOut;
    }

    @Override
    protected int getViewId() {
        return R.layout.goods_manager_list_of_recommend;
    }

    @Override
    public void initView(View view) {
        getToolbar().setVisibility(View.GONE);

        if (view != null) {
            mOnSale = (TextView) view.findViewById(R.id.on_sale);
            mOnSellOut = (TextView) view.findViewById(R.id.sell_out);
        }

        // Starts with on-sale selected to match the child placed below; onFilterClassify depends
        // on the flags matching the list that is shown.
        mOnSale.setSelected(true);
        // Replace removes whichever child is in the container, so only one list is attached at a
        // time.
        getChildFragmentManager().beginTransaction().replace(R.id.goods_list_container, mOnSaleGoodsListFragment).commitAllowingStateLoss();
    }

    @Override
    public void addEvents() {
        mOnSale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flags are always changed in pairs, leaving exactly one tab selected.
                mOnSale.setSelected(true);
                mOnSellOut.setSelected(false);
                getChildFragmentManager().beginTransaction().replace(R.id.goods_list_container, mOnSaleGoodsListFragment).commitAllowingStateLoss();
            }
        });

        mOnSellOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnSale.setSelected(false);
                mOnSellOut.setSelected(true);
                getChildFragmentManager().beginTransaction().replace(R.id.goods_list_container, mSellOutGoodsListFragment).commitAllowingStateLoss();
            }
        });
    }

    public void onFilterClassify(GoodsClassifyViewModel goodsClassifyViewModel) {
        if (goodsClassifyViewModel != null) {
            String tagId = goodsClassifyViewModel.getTagId();

            // Only the visible list gets the new tag and a reload; the hidden list keeps its
            // earlier tag.
            if (mOnSale.isSelected()) {
                mOnSaleGoodsListFragment.setTagId(tagId);
                mOnSaleGoodsListFragment.getFirstPageGoodsList();
            } else if (mOnSellOut.isSelected()) {
                mSellOutGoodsListFragment.setTagId(tagId);
                mSellOutGoodsListFragment.getFirstPageGoodsList();
            }
        }
    }
}
