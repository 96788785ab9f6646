/*
 * Shows the seller's EA-sourced goods as a list tab and reacts to goods operations delivered as
 * GoodsOptCommand objects. update() branches on the command's numeric type. Types 0 and 2 drop the
 * matching row from the adapter in place, and most other types call loadData, some after
 * loadTitles. getAdapter builds the row adapter, whose click handlers open one of three drop-down
 * menus chosen by the row's sale state. Each menu entry is dispatched by its index, mostly to
 * presenter calls keyed on productId, while promotion uses goodsId and classify opens the drawer.
 */
package com.calrezo.sellermodule.goodsmanager.manager.view.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.calrezo.commonframework.common.view.BoxDialog;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsViewModel;
import com.calrezo.sellermodule.goodsmanager.manager.presenter.EAShareGoodsPresenter;
import com.calrezo.sellermodule.goodsmanager.manager.view.adapter.AbstractEAGoodsAdapter;
import com.calrezo.sellermodule.goodsmanager.manager.view.iview.IGoodsManagerView;
import com.calrezo.sellermodule.goodsmanager.manager.view.widget.DropDownPopWindow;
import com.calrezo.sellermodule.goodsmanager.observable.GoodsOptCommand;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * EAShare商品页签
 */
public class EAShareGoodsFragment extends BaseGoodsFragment<EAShareGoodsPresenter> implements IGoodsManagerView.IEAShareGoodsView {

    /**
     * Attaches an empty Bundle as arguments, so no per-instance values are passed in.
     */
    public static EAShareGoodsFragment newInstance() {
        Bundle args = new Bundle();

        EAShareGoodsFragment fragment = new EAShareGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * isOperatePage is read only by the type 1 branch. Types with no branch below fall through
     * with no effect.
     */
    @Override
    public void update(final boolean isOperatePage, GoodsOptCommand operate) {
        Logger.d("EAShare -> " + isOperatePage + "  -> " + operate);
        // Type 0 removes the affected goods locally instead of refetching the page, but still
        // calls loadTitles first.
        if(operate.getType() == 0) {
            loadTitles();
            int size = adapter.getItemCount();
            GoodsViewModel item;
            for (int i = 0; i < size; i++) {
                item = adapter.getItem(i);
                if(item == null) continue;
                String tempId;
                // The row field compared depends on the command's kind. For example, an EA command
                // with goods id "p1" removes the row whose getProductId() is "p1", whatever that
                // row's goodsId is.
                if (operate.isEAGoods()) {
                    tempId = adapter.getItem(i).getProductId();
                } else {
                    tempId = adapter.getItem(i).getGoodsId();
                }
                if (TextUtils.equals(tempId, operate.getGoodsId())) {
                    adapter.remove(i);
                }
            }
            // If the removals emptied the list, the empty view is shown, with false passed
            // straight through to showEmptyView.
            if (adapter.getItemCount() == 0) showEmptyView(false);
        } else if (operate.getType() == 1) {
            // Type 1 refetches only when isOperatePage is false.
            if (!isOperatePage) loadData();
        } else if (operate.getType() == 8) {
            // Types 8, 9 and 3 reload both titles and list, while the plain loadData branches
            // leave titles untouched.
            loadTitles();
            loadData();
        } else if(operate.getType() == 13) {
            loadData();
        } else if (operate.getType() == 2) {
            // This does the same id-matched removal as type 0, null rows skipped.
            loadTitles();
            int size = adapter.getItemCount();
            for (int i = 0; i < size; i++) {
                if (adapter.getItem(i) == null) continue;
                if (TextUtils.equals(operate.isEAGoods() ? adapter.getItem(i).getProductId() : adapter.getItem(i).getGoodsId(), operate.getGoodsId())) {
                    adapter.remove(i);
                }
            }
            if (adapter.getItemCount() == 0) showEmptyView(false);
        } else if (operate.getType() == 4) {
            // Types 4, 6, 13, 14, 5, 12, 11 and 7 only refetch the list.
            loadData();
        } else if (operate.getType() == 6) {
            loadData();
        } else if (operate.getType() == 13) {
            loadData();
        } else if (operate.getType() == 14) {
            loadData();
        } else if (operate.getType() == 5) {
            loadData();
        } else if (operate.getType() == 12) {
            loadData();
        } else if (operate.getType() == 9) {
            loadTitles();
            loadData();
        } else if (operate.getType() == 3) {
            loadTitles();
            loadData();
        } else if (operate.getType() == 11) {
            loadData();
        } else if (operate.getType() == 7) {
            loadData();
        }
    }

    /**
     * The anonymous subclass of AbstractEAGoodsAdapter adds per-row click wiring and the three
     * state menus. It reaches the fragment's presenter and dropDownPopWindow fields.
     */
    @Override
    public CommonRecyclerAdapter<GoodsViewModel> getAdapter() {
        return new AbstractEAGoodsAdapter(getActivity()) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, final GoodsViewModel item, final int position) {
                // Base binding runs first. The listeners below are set again on every bind and
                // replace the previous ones, so each captures the item now shown in this recycled
                // view.
                super.onUpdate(helper, item, position);

                // Tapping the spike price only shows an info dialog and calls no presenter method.
                helper.setOnClickListener(R.id.tv_ms_price, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showSpikeTipsDialog();
                    }
                });

                helper.setOnClickListener(R.id.tv_recommend, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.recommend(item);
                    }
                });
                // A whole-row tap routes by origin: isOwnShopGoods sends it to the own-goods
                // detail, and anything else goes to the EA goods detail.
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

                // The more icon is captured so the popup can anchor to it. The menu is chosen by
                // checking on sale, then sold out, then history, and a row in none of these states
                // opens no menu.
                final ImageView view = helper.getView(R.id.tv_more);
                helper.setOnClickListener(R.id.tv_more, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isOnsale(item)) {
                            dropEAOnSale(item, view);
                        } else if (isSaleOut(item)) {
                            dropEASaleOut(view, item);
                        } else if (isHistory(item)) {
                            dropEAHistory(item, view);
                        }
                    }
                });
            }

            /**
             * 历史商品下拉框
             */
            public void dropEAHistory(final GoodsViewModel item, ImageView view) {
                // onItemClick compares indexes, not names, so the order of entries added here and
                // the branches below must stay in step.
                List<DropDownPopWindow.PopItemView> items = new ArrayList<>();
                items.add(new DropDownPopWindow.PopItemView("分类"));
                items.add(new DropDownPopWindow.PopItemView("上架"));
                // Price change is offered only when the price is added or editable and the item is
                // not a spike item, so the list has three or four entries.
                if ((isAddedPrice(item) || isCanEditPrice(item)) && !item.getIsSpike()) {//可以修改价格的，才能进行修改
                    items.add(new DropDownPopWindow.PopItemView("改价"));
                }
                items.add(new DropDownPopWindow.PopItemView("删除"));
                dropDownPopWindow.show(view, items, new DropDownPopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(String name, int position) {
                        if (position == 0) {//分类
                            openDrawerLayout(item);
                        } else if (position == 1) {//上架
                            // Shelving, deleting and price lookup here all key on productId.
                            presenter.shelvesEAGoods(item.getProductId());
                        } else if (position == 2) {//修改价格，无改价项时为删除
                            // Index 2 depends on the same condition that built the list. A spike
                            // item gets classify, shelve, delete, so index 2 means delete. A
                            // non-spike item with an editable price gets the price entry at index
                            // 2, and delete moves to 3.
                            if ((isAddedPrice(item) || isCanEditPrice(item)) && !item.getIsSpike()) {
                                presenter.getIncreaseInfo(item.getProductId());
                            } else {
                                presenter.deleteEAGoods(item.getProductId());
                            }
                        } else if (position == 3) {//删除
                            presenter.deleteEAGoods(item.getProductId());
                        }
                    }
                });
            }

            /**
             * 售罄下拉框 分类 下架 删除
             */
            public void dropEASaleOut(ImageView view, final GoodsViewModel item) {
                // The sold-out menu always has three entries, so indexes 0 to 2 map directly to
                // classify, take down and delete.
                List<DropDownPopWindow.PopItemView> items = new ArrayList<>();
                items.add(new DropDownPopWindow.PopItemView("分类"));
                items.add(new DropDownPopWindow.PopItemView("下架"));
                items.add(new DropDownPopWindow.PopItemView("删除"));
                dropDownPopWindow.show(view, items, new DropDownPopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(String name, int position) {
                        if (position == 0) {/**分类**/
                            openDrawerLayout(item);
                        } else if (position == 1) {/**下架**/
                            presenter.underEACarriageGoods(item.getProductId());
                        } else if (position == 2) {/**删除**/
                            presenter.deleteEAGoods(item.getProductId());
                        }
                    }
                });
            }


            /**
             * 上架下拉框
             * 分类 推广 下架 改价
             */
            public void dropEAOnSale(final GoodsViewModel item, ImageView view) {
                // Classify, promote and take down are always present. Price change is appended
                // last under the same rule as the history menu.
                List<DropDownPopWindow.PopItemView> items = new ArrayList<>();
                items.add(new DropDownPopWindow.PopItemView("分类"));
                items.add(new DropDownPopWindow.PopItemView("推广"));
                items.add(new DropDownPopWindow.PopItemView("下架"));
                if ((isAddedPrice(item) || isCanEditPrice(item)) && !item.getIsSpike()) {//可以修改价格的，才能进行修改
                    items.add(new DropDownPopWindow.PopItemView("改价"));
                }
                dropDownPopWindow.show(view, items, new DropDownPopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(String name, int position) {
                        if (position == 0) {//分类
                            openDrawerLayout(item);
                        } else if (position == 1) {//推广
                            // Promotion is the only action in this menu that passes goodsId rather
                            // than productId.
                            presenter.shareEAGoods(item.getGoodsId());
                        } else if (position == 2) {//下架商品
                            presenter.underEACarriageGoods(item.getProductId());
                        } else if (position == 3) {//修改价格
                            // Index 3 exists only when the price entry was appended, so no second
                            // check is needed.
                            presenter.getIncreaseInfo(item.getProductId());
                        }
                    }
                });
            }

            /***
             * EA秒杀价Dialog
             */
            public void showSpikeTipsDialog() {
                // A new titleless, one-button BoxDialog with style 1 is built on every tap. It
                // only informs, and no button listener is attached here.
                Dialog dialog = new BoxDialog.Builder(getActivity()).style(1).withTitle(false).content("该商品已开启活动秒杀价\n数量有限时间有限，赶快去分享吧！").buttons(new String[]{"我知道了"}).build();
                dialog.show();
            }
        };
    }
}
