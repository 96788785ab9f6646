/*
 * Shows the seller's recommended goods list and, when an automatic recommendation leaves it empty,
 * swaps in a prompt whose button asks the presenter to auto-set. The lazy first start and every
 * update both reload titles, then data. Each row bound by the adapter from getAdapter gets a
 * drop-down menu on its more icon. The menu's entries depend on whether the item is own-shop goods
 * and whether it is on sale or sold out, and each position maps to one presenter call keyed by
 * goods id or product id. The cached prompt view is shared between showAutoSettingView and
 * dismissEmptyView.
 */
package com.calrezo.sellermodule.goodsmanager.manager.view.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.calrezo.commonframework.common.view.BoxDialog;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsViewModel;
import com.calrezo.sellermodule.goodsmanager.manager.presenter.RecommendGoodsPresenter;
import com.calrezo.sellermodule.goodsmanager.manager.view.adapter.AbstractRecommendGoodsAdapter;
import com.calrezo.sellermodule.goodsmanager.manager.view.iview.IGoodsManagerView;
import com.calrezo.sellermodule.goodsmanager.manager.view.widget.DropDownPopWindow;
import com.calrezo.sellermodule.goodsmanager.observable.GoodsOptCommand;

import java.util.ArrayList;
import java.util.List;

public class RecommendGoodsFragment extends BaseGoodsFragment<RecommendGoodsPresenter> implements IGoodsManagerView.IRecommendView {

    /**
     * Inflated on the first showAutoSettingView call that finds a live activity, then reused. It
     * stays null until then, so the null check before addView skips adding it.
     */
    View mRecommendedSaleEmptyView;

    /**
     * The arguments bundle is left empty; this fragment reads no arguments.
     */
    public static RecommendGoodsFragment newInstance() {
        Bundle args = new Bundle();
        RecommendGoodsFragment fragment = new RecommendGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Chooses the empty state: true shows the auto-setting prompt, and false falls back to the
     * base empty view with false.
     */
    @Override
    public void showEmptyView(boolean isAutoRecommend) {
        if (isAutoRecommend) {
            showAutoSettingView();
        } else {
            super.showEmptyView(false);
        }
    }

    /**
     * Lets subclasses reach the base empty view directly, skipping the auto-setting branch of the
     * override above.
     */
    public void showEmptyViewSubImpl() {
        super.showEmptyView(false);
    }

    /**
     * Clears both the base empty view passed in and the cached auto-setting prompt, so whichever
     * one is showing gets hidden.
     */
    @Override
    public void dismissEmptyView(View mEmptyView) {
        super.dismissEmptyView(mEmptyView);
        super.dismissEmptyView(mRecommendedSaleEmptyView);
    }

    /**
     * Hides the list, then inserts the cached prompt at index 0 of the list's parent with
     * MATCH_PARENT on both axes.
     */
    public void showAutoSettingView() {
        binding.rrGoodsListContent.setVisibility(View.GONE);
        final FragmentActivity activity = getActivity();
        // The click listener is attached only when the view is first inflated. A click dismisses
        // the prompt first and then calls presenter.autoSetting. With no activity the view stays
        // null and nothing is added below.
        if (mRecommendedSaleEmptyView == null && activity != null) {
            // Inflated with no root, which is why the layout params are supplied at addView below.
            mRecommendedSaleEmptyView = activity.getLayoutInflater().inflate(R.layout.empty_recommend_view, null);
            TextView tv_setting = (TextView) mRecommendedSaleEmptyView.findViewById(R.id.tv_setting);
            tv_setting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RecommendGoodsFragment.super.dismissEmptyView(mRecommendedSaleEmptyView);
                    presenter.autoSetting();
                }
            });
        } else {
            // On repeat calls the cached view goes through the base dismissEmptyView before the
            // addView below inserts it again.
            super.dismissEmptyView(mRecommendedSaleEmptyView);
        }
        binding.rrGoodsListContent.setVisibility(View.GONE);
        if (mRecommendedSaleEmptyView != null) {
            ((ViewGroup) binding.rrGoodsListContent.getParent()).addView(mRecommendedSaleEmptyView, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Titles load before data, the same order that update uses.
     */
    @Override
    protected void onFragmentStartLazy() {
        loadTitles();
        loadData();
    }

    /**
     * Both arguments are ignored; any operation triggers a full reload of titles and data.
     */
    @Override
    public void update(boolean isOperatePage, GoodsOptCommand operate) {
        loadTitles();
        loadData();
    }

    /**
     * Builds a new adapter on every call. Its onUpdate rebinds every click listener each time a
     * row is bound, and each listener closes over that row's item.
     */
    @Override
    public CommonRecyclerAdapter<GoodsViewModel> getAdapter() {
        return new AbstractRecommendGoodsAdapter(getActivity()) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, final GoodsViewModel item, int position) {
                super.onUpdate(helper, item, position);
                final ImageView view = (ImageView) helper.getView(R.id.tv_more);

                // Own-shop goods and other goods get different menus. If an item is neither on
                // sale nor sold out, its listener does nothing when tapped.
                if (isOwnShopGoods(item)) {
                    helper.setOnClickListener(R.id.tv_more, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isOnsale(item)) {
                                dropOwnShopOnSale(view, item);
                            } else if (isSaleOut(item)) {
                                dropOwnShopOnSaleOut(view, item);
                            }
                        }
                    });
                } else {
                    helper.setOnClickListener(R.id.tv_more, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isOnsale(item)) {
                                dropEAOnSale(view, item);
                            } else if (isSaleOut(item)) {
                                dropEASaleOut(view, item);
                            }
                        }
                    });
                }


                // The spike price label only opens an informational dialog.
                helper.setOnClickListener(R.id.tv_ms_price, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showSpikeTipsDialog();
                    }
                });


                // Tapping the recommend tag asks the presenter to cancel this item's
                // recommendation.
                helper.setOnClickListener(R.id.tv_recommend, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.recommendCancel(item);
                    }
                });

                // A tap on the whole row opens a detail page, chosen by the same own-shop test
                // that picks the menu.
                helper.setOnClickListener(R.id.layout_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isOwnShopGoods(item)) {
                            presenter.forwardOwnGoodsDetail(item);
                        } else {
                            presenter.forwardEAGoodsDetail(item);
                        }
                    }
                });

            }

            // Builds a dialog with no title, a fixed message and a single button, and shows it at
            // once.
            public void showSpikeTipsDialog() {
                Dialog tips = new BoxDialog.Builder(RecommendGoodsFragment.this.getActivity()).style(1).withTitle(false).content("该商品已开启活动秒杀价\n数量有限时间有限，赶快去分享吧！").buttons(new String[]{"我知道了"}).build();
                tips.show();

            }


            // Menu for non-own goods that are sold out. Index 0 opens the category drawer, 1 takes
            // the product down and 2 deletes it, both by product id.
            private void dropEASaleOut(final ImageView view,final GoodsViewModel item) {
                List<DropDownPopWindow.PopItemView> list = new ArrayList<>();
                list.add(new DropDownPopWindow.PopItemView("分类"));
                list.add(new DropDownPopWindow.PopItemView("下架"));
                list.add(new DropDownPopWindow.PopItemView("删除"));
                dropDownPopWindow.show(view, list, new DropDownPopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(String name, int position) {
                        if (position == 0) {
                            openDrawerLayout(item);
                        } else if (position == 1) {
                            presenter.underEACarriageGoods(item.getProductId());
                        } else if (position == 2) {
                            presenter.deleteEAGoods(item.getProductId());
                        }
                    }
                });
            }

            // Menu for non-own goods on sale. Sharing uses the goods id, while take-down and the
            // price-increase lookup use the product id.
            public void dropEAOnSale(final ImageView view,final GoodsViewModel item) {
                List<DropDownPopWindow.PopItemView> list = new ArrayList<>();
                list.add(new DropDownPopWindow.PopItemView("分类"));
                list.add(new DropDownPopWindow.PopItemView("推广"));
                list.add(new DropDownPopWindow.PopItemView("下架"));
                // The fourth entry is added only when the price is added or editable and the item
                // is not on spike. For a spike item the list has three entries, so position 3
                // never arrives and getIncreaseInfo is unreachable.
                if ((isAddedPrice(item) || isCanEditPrice(item)) && !item.getIsSpike()) {
                    list.add(new DropDownPopWindow.PopItemView("改价"));
                }
                dropDownPopWindow.show(view, list, new DropDownPopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(String name, int position) {
                        if (position == 0) {
                            openDrawerLayout(item);
                        } else if (position == 1) {
                            presenter.shareEAGoods(item.getGoodsId());
                        } else if (position == 2) {
                            presenter.underEACarriageGoods(item.getProductId());
                        } else if (position == 3) {
                            presenter.getIncreaseInfo(item.getProductId());
                        }
                    }
                });
            }

            // Own-shop sold-out menu: category drawer, edit screen and delete, all keyed by goods
            // id, with no take-down entry.
            public void dropOwnShopOnSaleOut(final ImageView view,final GoodsViewModel item) {
                List<DropDownPopWindow.PopItemView> list = new ArrayList<>();
                list.add(new DropDownPopWindow.PopItemView("分类"));
                list.add(new DropDownPopWindow.PopItemView("编辑"));
                list.add(new DropDownPopWindow.PopItemView("删除"));
                dropDownPopWindow.show(view, list, new DropDownPopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(String name, int position) {
                        if (position == 0) {
                            openDrawerLayout(item);
                        } else if (position == 1) {
                            presenter.forwardToEditPublishGoodsActivity(item.getGoodsId());
                        } else if (position == 2) {
                            presenter.deleteGoods(item.getGoodsId());
                        }
                    }
                });
            }

            // Own-shop on-sale menu with five fixed entries. Positions 0 to 4 map one-to-one to
            // drawer, share, edit, take down and delete, all by goods id.
            public void dropOwnShopOnSale(final ImageView view,final GoodsViewModel item) {
                List<DropDownPopWindow.PopItemView> list = new ArrayList<>();
                list.add(new DropDownPopWindow.PopItemView("分类"));
                list.add(new DropDownPopWindow.PopItemView("推广"));
                list.add(new DropDownPopWindow.PopItemView("编辑"));
                list.add(new DropDownPopWindow.PopItemView("下架"));
                list.add(new DropDownPopWindow.PopItemView("删除"));
                dropDownPopWindow.show(view, list, new DropDownPopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(String name, int position) {
                        if (position == 0) {
                            openDrawerLayout(item);
                        } else if (position == 1) {
                            presenter.shareGoods(item.getGoodsId());
                        } else if (position == 2) {
                            presenter.forwardToEditPublishGoodsActivity(item.getGoodsId());
                        } else if (position == 3) {
                            presenter.underCarriageGoods(item.getGoodsId());
                        }else if (position == 4) {
                            presenter.deleteGoods(item.getGoodsId());
                        }
                    }
                });
            }
        };
    }

}
