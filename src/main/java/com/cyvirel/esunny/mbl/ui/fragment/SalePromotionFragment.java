/*
 * Switches between two promotion lists, single-product and whole-order, which live as tagged child
 * fragments in one container of the host activity's fragment manager. initView first sets up the
 * fragments, dropping ones restored under the same tags, and then hooks the two tab clicks. A
 * click adds the chosen fragment if its tag is not yet found; otherwise it hides the other
 * fragment, shows the chosen one and restyles the tab headers. The tags
 * "salepromotion_singleproduct" and "salepromotion_wholeorder" are the shared key between setup
 * and clicks.
 */
package com.cyvirel.esunny.mbl.ui.fragment;

import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.common.base.BaseCloudFragment;
import com.cyvirel.esunny.mbl.databinding.FragmentSalepromotionBinding;
import com.cyvirel.esunny.mbl.product.view.fragment.SingleProductActivityFragment;
import com.cyvirel.esunny.mbl.product.view.fragment.WholeOrderSalePromotionFragment;
import com.cyvirel.esunny.mbl.ui.activity.MainActivity;
import com.cyvirel.esunny.mbl.ui.fragment.presenter.SalePromotionFragmentPresent;

@RequiresPresenter(SalePromotionFragmentPresent.class)
public class SalePromotionFragment extends BaseCloudFragment<SalePromotionFragmentPresent> implements View.OnClickListener {
    /**
     * The activity's manager, not the child manager, so these tags are looked up among all of the
     * activity's fragments.
     */
    private FragmentManager mFragmentManager;
    /**
     * Index 0 holds the single-product fragment and index 1 the whole-order fragment; both are
     * created fresh in initData.
     */
    private Fragment[] mFragments = new Fragment[2];

    private FragmentSalepromotionBinding mDataBinding;

    /**
     * Set true only when initData added a fresh fragment because no tagged one existed.
     */
    private boolean hasFragmentSingleProductAdded = false;
    private boolean hasFragmentWholeOrderSalePromotionAdded = false;

    @Override
    public void initView(ViewDataBinding dataBinding) {
        mDataBinding = (FragmentSalepromotionBinding) dataBinding;
        mFragmentManager = getActivity().getSupportFragmentManager();
        // The fragment manager and binding must be assigned before these calls, since both methods
        // use them.
        initData();
        initEvent();
    }

    private void initData() {

        mFragments[0] = new SingleProductActivityFragment();
        // A fragment found under this tag is one restored by the system; it is removed rather than
        // reused.
        if (mFragmentManager.findFragmentByTag("salepromotion_singleproduct") != null) {

            mFragmentManager.beginTransaction().remove(mFragmentManager.findFragmentByTag("salepromotion_singleproduct")).commit();

        } else {

            mFragmentManager.beginTransaction().add(R.id.fl_salepromotion_fragment, mFragments[0], "salepromotion_singleproduct").show(mFragments[0]).commit();
            hasFragmentSingleProductAdded = true;
        }
        // This runs only on the branch that removed an old fragment, because the other branch set
        // the flag to true. Example: restored fragment found, mIsRecover false, so the old one
        // goes and the new one is added shown; with mIsRecover true nothing is added here.
        if ( !((MainActivity) getActivity()).mIsRecover && !hasFragmentSingleProductAdded ) {

            mFragmentManager.beginTransaction().add(R.id.fl_salepromotion_fragment, mFragments[0], "salepromotion_singleproduct").show(mFragments[0]).commit();
            hasFragmentSingleProductAdded = false;
        }

        // Same steps as the single-product block, but the new fragment is added hidden so the
        // single-product list is the one on screen.
        mFragments[1] = new WholeOrderSalePromotionFragment();
        if (mFragmentManager.findFragmentByTag("salepromotion_wholeorder") != null) {

            mFragmentManager.beginTransaction().remove(mFragmentManager.findFragmentByTag("salepromotion_wholeorder")).commit();

        } else {

            mFragmentManager.beginTransaction().add(R.id.fl_salepromotion_fragment, mFragments[1], "salepromotion_wholeorder").hide(mFragments[1]).commit();
            hasFragmentWholeOrderSalePromotionAdded = true;
        }
        if ( !((MainActivity) getActivity()).mIsRecover && !hasFragmentWholeOrderSalePromotionAdded) {

            mFragmentManager.beginTransaction().add(R.id.fl_salepromotion_fragment, mFragments[1], "salepromotion_wholeorder").hide(mFragments[1]).commit();
            hasFragmentWholeOrderSalePromotionAdded = false;
        }

        ((MainActivity) getActivity()).mIsRecover = false;

    }

    private void initEvent() {
        mDataBinding.rlSalepromotionSingleproduct.setOnClickListener(this);
        mDataBinding.rlSalepromotionWholeorder.setOnClickListener(this);
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_salepromotion;
    }

    @Override
    public void onClick(View v) {

        // With no fragment under the tag, the click only adds the stored instance; it does not
        // hide the other list or restyle the tabs.
        if (v.getId() == R.id.rl_salepromotion_singleproduct) {//单品优惠

            if (mFragmentManager.findFragmentByTag("salepromotion_singleproduct") == null) {

                mFragmentManager.beginTransaction().add(R.id.fl_salepromotion_fragment, mFragments[0], "salepromotion_singleproduct").show(mFragments[0]).commit();

            } else {

                singleProductSalePromotionClick();

            }


        } else if (v.getId() == R.id.rl__salepromotion_wholeorder) {//满减优惠

            if (mFragmentManager.findFragmentByTag("salepromotion_wholeorder") == null) {

                mFragmentManager.beginTransaction().add(R.id.fl_salepromotion_fragment, mFragments[1], "salepromotion_wholeorder").commit();

            } else {

                wholeOrderSalePromotionClick();

            }

        }

    }



    private void singleProductSalePromotionClick() {

        // Both tags must resolve; if either is missing the click changes nothing.
        if (mFragmentManager.findFragmentByTag("salepromotion_wholeorder") != null && mFragmentManager.findFragmentByTag("salepromotion_singleproduct") != null) {

            mFragmentManager.beginTransaction()
                    .hide(mFragmentManager.findFragmentByTag("salepromotion_wholeorder"))
                    .show(mFragmentManager.findFragmentByTag("salepromotion_singleproduct"))
                    .commit();

            setRelativityViewChoose(1);

        }

    }

    private void wholeOrderSalePromotionClick() {

        if (mFragmentManager.findFragmentByTag("salepromotion_wholeorder") != null && mFragmentManager.findFragmentByTag("salepromotion_singleproduct") != null) {

            mFragmentManager.beginTransaction()
                    .hide(mFragmentManager.findFragmentByTag("salepromotion_singleproduct"))
                    .show(mFragmentManager.findFragmentByTag("salepromotion_wholeorder"))
                    .commit();

            setRelativityViewChoose(2);

        }

    }

    // 1: single product tab selected, 2: whole order tab selected
    private void setRelativityViewChoose(int selectedTab) {

        // Any value other than 1 or 2 leaves both headers as they are.
        switch (selectedTab){

            case 1:
                // The selected tab shows its icon and turns its text #F23030, while the other tab
                // hides its icon and turns #333333.
                mDataBinding.ivSalepromotionSingleproduct.setVisibility(View.VISIBLE);
                mDataBinding.tvSalepromotionSingleproduct.setTextColor(Color.parseColor("#F23030"));

                mDataBinding.ivSalepromotionWholeorder.setVisibility(View.GONE);
                mDataBinding.tvSalepromotionWholeorder.setTextColor(Color.parseColor("#333333"));

                break;
            case 2:
                mDataBinding.ivSalepromotionSingleproduct.setVisibility(View.GONE);
                mDataBinding.tvSalepromotionSingleproduct.setTextColor(Color.parseColor("#333333"));

                mDataBinding.ivSalepromotionWholeorder.setVisibility(View.VISIBLE);
                mDataBinding.tvSalepromotionWholeorder.setTextColor(Color.parseColor("#F23030"));

                break;
            default:
                break;
        }


    }

}
