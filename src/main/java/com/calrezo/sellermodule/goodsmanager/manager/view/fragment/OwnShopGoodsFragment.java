/*
 * Shows the seller's own-shop goods as a list tab and reacts to GoodsOptCommand objects. update()
 * branches on the command type: types 0 and 2 remove id-matched rows locally, and most others
 * refetch the list, some also calling loadTitles. getAdapter wires per-row clicks and three
 * drop-down menus for on-sale, sold-out and warehouse rows, each entry mapped by index to a
 * presenter call keyed on goodsId or to the drawer. Warehouse rows differ: recommend is hidden,
 * detail and edit are opened with a flag of 1, and shelving first requires a main image URL.
 */
package com.calrezo.sellermodule.goodsmanager.manager.view.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.cyvirel.baseframework.common.view.MyToast;
import com.calrezo.commonframework.common.view.BoxDialog;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsViewModel;
import com.calrezo.sellermodule.goodsmanager.manager.presenter.OwnShopGoodsPresenter;
import com.calrezo.sellermodule.goodsmanager.manager.view.adapter.AbstractOwnGoodsAdapter;
import com.calrezo.sellermodule.goodsmanager.manager.view.iview.IGoodsManagerView;
import com.calrezo.sellermodule.goodsmanager.manager.view.widget.DropDownPopWindow;
import com.calrezo.sellermodule.goodsmanager.observable.GoodsOptCommand;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的商品页签
 */
public class OwnShopGoodsFragment extends BaseGoodsFragment<OwnShopGoodsPresenter> implements IGoodsManagerView.IOwnShopGoodsView {
    /**
     * Creates the fragment with an empty argument Bundle, so nothing per instance is passed in.
     */
    public static OwnShopGoodsFragment newInstance() {
        Bundle args = new Bundle();

        OwnShopGoodsFragment fragment = new OwnShopGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only the type 1 branch reads isOperatePage. Any type without a branch below is ignored.
     */
    @Override
    public void update(final boolean isOperatePage, GoodsOptCommand operate) {
        Logger.d("OwnShop -> " + isOperatePage + "  -> " + operate);
        // Type 0 edits the adapter in place rather than refetching, after calling loadTitles.
        if (operate.getType() == 0) {
            loadTitles();
            int size = adapter.getItemCount();
            GoodsViewModel item;
            for (int i = 0; i < size; i++) {
                item = adapter.getItem(i);
                if (item == null) continue;
                String tempId;
                // EA commands are matched on each row's productId and all others on its goodsId.
                // For example, a non-EA command with goods id "g7" removes the row whose
                // getGoodsId() is "g7".
                if (operate.isEAGoods()) {
                    tempId = adapter.getItem(i).getProductId();
                } else {
                    tempId = adapter.getItem(i).getGoodsId();
                }
                if (TextUtils.equals(tempId, operate.getGoodsId())) {
                    adapter.remove(i);
                }
            }
            // Once no rows remain, the empty view is shown, with false passed through to
            // showEmptyView.
            if (adapter.getItemCount() == 0) showEmptyView(false);
        } else if (operate.getType() == 1) {
            // Type 1 reloads only when isOperatePage is false.
            if (!isOperatePage) loadData();
        } else if (operate.getType() == 8) {
            // Types 8, 9 and 3 refresh titles as well as the list.
            loadTitles();
            loadData();
        } else if (operate.getType() == 13) {
            loadData();
        } else if (operate.getType() == 2) {
            // This is the same id-matched removal as type 0; null rows are skipped.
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
            // Types 4, 6, 13, 14, 5, 12, 11 and 7 only call loadData.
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
     * The anonymous subclass of AbstractOwnGoodsAdapter adds click handling and state menus on top
     * of the base row binding, using the fragment's presenter and dropDownPopWindow.
     */
    @Override
    public CommonRecyclerAdapter<GoodsViewModel> getAdapter() {
        return new AbstractOwnGoodsAdapter(getActivity()) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, final GoodsViewModel item, final int position) {
                super.onUpdate(helper, item, position);
                // Visibility is set in both branches because views are recycled, so a row reused
                // from a warehouse item would otherwise keep recommend hidden.
                if (isInWareHouse(item)) {
                    helper.setVisible(R.id.tv_recommend, false);
                } else {
                    helper.setVisible(R.id.tv_recommend, true);
                }

                // The spike price tap opens only an informational dialog.
                helper.setOnClickListener(R.id.tv_ms_price, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showSpikeDialog();
                    }
                });

                helper.setOnClickListener(R.id.tv_recommend, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.recommend(item);
                    }
                });
                helper.setOnClickListener(R.id.layout_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isOwnShopGoods(item)) {
                            // The second argument flags warehouse goods: 1 when isInWareHouse,
                            // else 0.
                            presenter.forwardOwnGoodsDetail(item, isInWareHouse(item) ? 1 : 0);
                        } else {
                            presenter.forwardEAGoodsDetail(item);
                        }
                    }
                });

                // Menus are tried in order on sale, sold out, in warehouse. A row matching none of
                // them gets no menu, and the icon is the popup's anchor.
                final ImageView view = helper.getView(R.id.tv_more);
                helper.setOnClickListener(R.id.tv_more, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isOnsale(item)) {
                            showOwnSopOnSale(view, item);
                        } else if (isSaleOut(item)) {
                            showOwnShopSaleOut(view, item);
                        } else if (isInWareHouse(item)) {
                            showOwnShopInWareHouse(view, item);
                        }
                    }
                });
            }

            /**
             * 仓库商品下拉框
             * 编辑 上架 删除
             */
            public void showOwnShopInWareHouse(ImageView view, final GoodsViewModel item) {
                // Warehouse menu entries are edit, shelve and delete, handled by index 0 to 2.
                List<DropDownPopWindow.PopItemView> items = new ArrayList<>();
                items.add(new DropDownPopWindow.PopItemView("编辑"));
                items.add(new DropDownPopWindow.PopItemView("上架"));
                items.add(new DropDownPopWindow.PopItemView("删除"));
                dropDownPopWindow.show(view, items, new DropDownPopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(String name, int position) {
                        if (position == 0) {/**编辑**/
                            // Edit from the warehouse passes the flag 1, while the other menus
                            // call the one-argument overload.
                            presenter.forwardToEditPublishGoodsActivity(item.getGoodsId(), 1);
                        } else if (position == 1) {/**上架**/
                            // Shelving needs a main image. Without a logo URL the user sees a
                            // toast and is taken to the editor instead, so shelveGoods is never
                            // called for such an item.
                            if (TextUtils.isEmpty(item.getLogoUrl())) {
                                MyToast.show(getActivity(), "请添加主图或其它商品信息");
                                presenter.forwardToEditPublishGoodsActivity(item.getGoodsId(), 1);
                            } else {
                                presenter.shelvesGoods(item.getGoodsId());
                            }
                        } else if (position == 2) {/**删除**/
                            presenter.deleteGoods(item.getGoodsId());
                        }
                    }
                });
            }

            /**
             * 售罄下拉框 分类 编辑 删除
             */
            public void showOwnShopSaleOut(ImageView view, final GoodsViewModel item) {
                // The sold-out menu is fixed at classify, edit and delete, so indexes 0 to 2 map
                // directly.
                List<DropDownPopWindow.PopItemView> items = new ArrayList<>();
                items.add(new DropDownPopWindow.PopItemView("分类"));
                items.add(new DropDownPopWindow.PopItemView("编辑"));
                items.add(new DropDownPopWindow.PopItemView("删除"));
                dropDownPopWindow.show(view, items, new DropDownPopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(String name, int position) {
                        if (position == 0) {/**分类**/
                            openDrawerLayout(item);
                        } else if (position == 1) {/**编辑**/
                            // Editing here calls the one-argument overload, without the warehouse
                            // flag.
                            presenter.forwardToEditPublishGoodsActivity(item.getGoodsId());
                        } else if (position == 2) {/**删除**/
                            presenter.deleteGoods(item.getGoodsId());
                        }
                    }
                });
            }

            /**
             * 上架下拉框
             * 分类 推广 编辑 下架 删除
             */
            public void showOwnSopOnSale(ImageView view, final GoodsViewModel item) {
                // All five entries are always present, so indexes 0 to 4 map to classify, promote,
                // edit, take down and delete in that order.
                List<DropDownPopWindow.PopItemView> items = new ArrayList<>();
                items.add(new DropDownPopWindow.PopItemView("分类"));
                items.add(new DropDownPopWindow.PopItemView("推广"));
                items.add(new DropDownPopWindow.PopItemView("编辑"));
                items.add(new DropDownPopWindow.PopItemView("下架"));
                items.add(new DropDownPopWindow.PopItemView("删除"));
                dropDownPopWindow.show(view, items, new DropDownPopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(String name, int position) {
                        if (position == 0) {/**分类**/
                            openDrawerLayout(item);
                        } else if (position == 1) {/**推广**/
                            // Unlike the EA tab, promotion and every other action here use
                            // goodsId.
                            presenter.shareGoods(item.getGoodsId());
                        } else if (position == 2) {/**编辑**/
                            presenter.forwardToEditPublishGoodsActivity(item.getGoodsId());
                        } else if (position == 3) {/**下架**/
                            presenter.underCarriageGoods(item.getGoodsId());
                        } else if (position == 4) {/**删除**/
                            presenter.deleteGoods(item.getGoodsId());
                        }
                    }
                });
            }

            /***
             * 我的商品秒杀Dialog
             */
            public void showSpikeDialog() {
                // Each tap builds a fresh titleless BoxDialog with style 1 and a single button. No
                // button listener is set here, so it only informs.
                Dialog dialog = new BoxDialog.Builder(getActivity()).style(1).withTitle(false).content("该商品已开启活动秒杀价\n数量有限时间有限，赶快去分享吧！").buttons(new String[]{"我知道了"}).build();
                dialog.show();
            }
        };
    }
}
