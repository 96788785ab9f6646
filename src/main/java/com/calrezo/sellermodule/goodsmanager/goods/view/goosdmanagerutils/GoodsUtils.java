/*
 * Builds the bottom-sheet dialogs and drop-down menus of the goods screens. showAddGoodsDialog
 * chains up to two CustomDialog sheets: each sheet is dismissed first, then a delayed post opens
 * the next sheet or calls a GoodsManagerPresenter2 navigation method. showBatchOperationDialog
 * maps six batch-action ids to a toast. showPopupWindow and showGoodsClassifyListMenu both inflate
 * the same menu layout into a new popup stored in the one static mPopupWindow. A later call
 * therefore replaces the earlier window, and the dismiss and release methods act on whichever was
 * shown last. The caller's arrow view turns 0→180 degrees on open and 180→360 on close.
 */
package com.calrezo.sellermodule.goodsmanager.goods.view.goosdmanagerutils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.cyvirel.baseframework.common.view.CustomDialog;
import com.cyvirel.baseframework.common.view.MyToast;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goodsmanager.goods.adapter.GoodsClassifyListMenuAdapter;
import com.calrezo.sellermodule.goodsmanager.goods.adapter.PopupWindowAdapter;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsClassifyViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.presenter.GoodsManagerPresenter2;
import com.calrezo.sellermodule.goodsmanager.goods.view.CustomPopupWindow;
import com.calrezo.sellermodule.order.utils.OrderUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.List;

/**
 * 说明: 商品界面操作PopupWindow、Dialog、筛选商品分类下拉菜单
 */

public class GoodsUtils {
    /**
     * The popup shared by both menu builders; it keeps the last window and its Activity-inflated
     * views reachable until releasePopupWindow sets it to null.
     */
    private static PopupWindow mPopupWindow;

    /**
     * Opens the first add-goods sheet; the Context must be able to host a dialog, and the delayed
     * runnables hold the presenter until they fire.
     */
    public static void showAddGoodsDialog(final GoodsManagerPresenter2 presenter, final Context context) {
        CustomDialog.showDialog(context,
                new ViewHolder(R.layout.goods_management_dialog2),
                Gravity.BOTTOM,android.R.color.transparent,
                null, null, new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        // Every tap closes the sheet first, whatever view was hit, so the branches
                        // below only schedule follow-up work.
                        dialog.dismiss();
                        int i = view.getId();
                        if (i == R.id.one_key_shelves_goods) {
                            // Waits 1000 ms after dismissal before opening the one-key shelving
                            // sheet, so the second sheet appears only after the first has been
                            // closed for a second.
                            view.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    CustomDialog.showDialog(context,
                                            new ViewHolder(R.layout.one_key_shelves_goods_dialog),
                                            Gravity.BOTTOM,android.R.color.transparent,
                                            null, null, new OnClickListener() {
                                                @Override
                                                public void onClick(DialogPlus dialog, View view) {
                                                    dialog.dismiss();
                                                    int i = view.getId();
                                                    // Store-common leads to presenter.goToH5Choice and
                                                    // distribution to forwardToAddGoodsHtml, each 500 ms
                                                    // after this sheet is dismissed; the cancel id does
                                                    // nothing beyond that dismissal.
                                                    if (i == R.id.store_common_layout) {
                                                        view.postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                presenter.goToH5Choice();
                                                            }
                                                        }, 500);

                                                    } else if (i == R.id.distribution_layout) {
                                                        view.postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                presenter.forwardToAddGoodsHtml();
                                                            }
                                                        }, 500);
                                                    } else if (i == R.id.cancel) {
                                                    }
                                                }
                                            }, null, null, false);
                                }
                            }, 1000);

                        } else if (i == R.id.add_own_goods_layout) {
                            // The same 1000 ms hand-off, here to the own-goods sheet, whose scan
                            // and manual rows lead to the QR capture screen and the goods editor.
                            view.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    CustomDialog.showDialog(context,
                                            new ViewHolder(R.layout.own_store_shelves_goods_dialog),
                                            Gravity.BOTTOM,android.R.color.transparent,
                                            null, null, new OnClickListener() {
                                                @Override
                                                public void onClick(DialogPlus dialog, View view) {
                                                    dialog.dismiss();
                                                    int i = view.getId();
                                                    if (i == R.id.scan_layout) {
                                                        view.postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                presenter.forwardToQRCodeCaptureActivity();
                                                            }
                                                        }, 500);
                                                    } else if (i == R.id.manual_layout) {
                                                        view.postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                presenter.forwardToEditPublishGoodsActivity();
                                                            }
                                                        }, 500);
                                                    } else if (i == R.id.cancel) {
                                                    }
                                                }
                                            }, null, null, false);
                                }
                            }, 1000);
                        } else if (i == R.id.distribution_layout) {
                            // Distribution on the first sheet skips any second sheet and calls
                            // forwardToAddGoodsHtml directly after 500 ms.
                            view.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    presenter.forwardToAddGoodsHtml();
                                }
                            }, 500);
                        } else if (i == R.id.cancel) {
                            dialog.dismiss();
                        }
                    }
                }, null, null, false);
    }

    /**
     * Shows the batch-operation sheet from the layout resource id the caller passes, so any layout
     * holding some of the six batch ids can be used.
     */
    public static void showBatchOperationDialog(final Context context, int batch_operation_dialog) {
        CustomDialog.showDialog(context, new ViewHolder(batch_operation_dialog),
                Gravity.BOTTOM,android.R.color.transparent, null, null, new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        dialog.dismiss();
                        // -1 marks a tap on none of the six batch rows; e.g. batch_off_shelves
                        // sets 4, while a view with another id leaves -1 and only closes the
                        // sheet.
                        int itemSelectorIndex = -1;
                        int i = view.getId();
                        if (i == R.id.batch_goods_classify) {
                            itemSelectorIndex = 0;
                        } else if (i == R.id.batch_goods_recommend) {
                            itemSelectorIndex = 1;
                        } else if (i == R.id.batch_cancel_recommend) {
                            itemSelectorIndex = 2;
                        } else if (i == R.id.batch_goods_shelves) {
                            itemSelectorIndex = 3;
                        } else if (i == R.id.batch_off_shelves) {
                            itemSelectorIndex = 4;
                        } else if (i == R.id.batch_delete) {
                            itemSelectorIndex = 5;
                        }
                        // Every recognised row gets the same toast 500 ms later; the index itself
                        // is not passed on.
                        if (itemSelectorIndex != -1) {
                            view.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    MyToast.show(context, "item跳转");
                                }
                            }, 500);
                        }
                    }
                }, null, null, false);
    }

    /**
     * Shows a drop-down under titleBarLayout that lists filterGoodsList in a grid of size columns,
     * with item taps sent to itemClick through PopupWindowAdapter; context must be the Activity
     * whose window opacity is reset on dismiss.
     */
    public static void showPopupWindow(final Activity context, View titleBarLayout,
                                       List<String> filterGoodsList, int size, final View imsgeArrow, PopupWindowAdapter.ItemClick itemClick) {
        // Turns the arrow from 0 to 180 degrees as the menu opens; the dismiss paths turn it from
        // 180 to 360, which brings it back to its starting look.
        OrderUtils.showAnimation(imsgeArrow, 0, 180);
        //获取布局加载器
        context.getLayoutInflater();
        //引用布局
        View contentView = LayoutInflater.from(context).inflate(R.layout.goods_classify_list_menu, null);
        // A new window is created on every call and overwrites mPopupWindow without dismissing any
        // window already stored there.
        mPopupWindow = new CustomPopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background, together with outside touch and focus, lets a tap outside the
        // window or the back key dismiss it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true); //设置PopupWindow外部可点击
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Sets the Activity window's alpha back to fully opaque and turns the arrow back
                // on every dismissal path, outside taps included.
                WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                lp.alpha = 1f;
                context.getWindow().setAttributes(lp);
                OrderUtils.showAnimation(imsgeArrow, 180, 360);
            }
        });
        // A tap that reaches the content view itself closes the menu.
        mPopupWindow.getContentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                OrderUtils.showAnimation(imsgeArrow, 180, 360);
            }
        });
        // The window is shown before its views are set up, so the hidden header, the grid and the
        // cancel icon are configured on the window already on screen.
        mPopupWindow.showAsDropDown(titleBarLayout);
        RelativeLayout layout_popup = (RelativeLayout) mPopupWindow.getContentView().findViewById(R.id.layout_popup);
        View v_line = mPopupWindow.getContentView().findViewById(R.id.v_line);
        // Hides the header block and divider of the shared layout for this menu.
        layout_popup.setVisibility(View.GONE);
        v_line.setVisibility(View.GONE);
        GridView mGridView = (GridView) mPopupWindow.getContentView().findViewById(R.id.grid_view);
        // The grid wraps after size items; e.g. size 4 with six entries lays them out as a row of
        // 4 and a row of 2.
        mGridView.setNumColumns(size);
        PopupWindowAdapter mMenuAdapter = new PopupWindowAdapter(context);
        mMenuAdapter.setItemClick(itemClick);
        mGridView.setAdapter(mMenuAdapter);
        mMenuAdapter.append(filterGoodsList);

        // The cancel icon only dismisses; the dismiss listener then resets alpha and turns the
        // arrow back.
        ImageView imageView = (ImageView) mPopupWindow.getContentView().findViewById(R.id.cancel);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Does nothing when no menu was shown yet, after release, or when the window is already
     * closed.
     */
    public static void dismissPopupWindow() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) mPopupWindow.dismiss();
    }

    /**
     * Call this when the hosting screen goes away so the static field no longer holds the window
     * and its views; after that, both dismiss methods do nothing until a menu is shown again.
     */
    public static void releasePopupWindow() {
        mPopupWindow = null;
    }

    /**
     * Sets up the window the same way as showPopupWindow, but lists menuData through a
     * GoodsClassifyListMenuAdapter constructed with 1, leaves the grid's column count unchanged
     * and registers no item listener here.
     */
    public static void showGoodsClassifyListMenu(final Activity context, List<GoodsClassifyViewModel> menuData,
                                                 View titleBarLayout, final View imsgeArrow) {
        OrderUtils.showAnimation(imsgeArrow, 0, 180);
        //获取布局加载器
        context.getLayoutInflater();
        //引用布局
        View contentView = LayoutInflater.from(context).inflate(R.layout.goods_classify_list_menu, null);
        // Replaces whatever window mPopupWindow held, including one opened by showPopupWindow.
        mPopupWindow = new CustomPopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true); //设置PopupWindow外部可点击
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                lp.alpha = 1f;
                context.getWindow().setAttributes(lp);
                OrderUtils.showAnimation(imsgeArrow, 180, 360);
            }
        });
        mPopupWindow.getContentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                OrderUtils.showAnimation(imsgeArrow, 180, 360);
            }
        });
        mPopupWindow.showAsDropDown(titleBarLayout);
        RelativeLayout layout_popup = (RelativeLayout) mPopupWindow.getContentView().findViewById(R.id.layout_popup);
        View v_line = mPopupWindow.getContentView().findViewById(R.id.v_line);
        layout_popup.setVisibility(View.GONE);
        v_line.setVisibility(View.GONE);
        GridView mGridView = (GridView) mPopupWindow.getContentView().findViewById(R.id.grid_view);
        // Unlike showPopupWindow, no item click listener is passed to the adapter here.
        GoodsClassifyListMenuAdapter mMenuAdapter = new GoodsClassifyListMenuAdapter(context, 1);
        mGridView.setAdapter(mMenuAdapter);
        mMenuAdapter.append(menuData);
        ImageView imageView = (ImageView) mPopupWindow.getContentView().findViewById(R.id.cancel);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Acts on the same shared field as dismissPopupWindow, so it closes whichever of the two menus
     * was opened last.
     */
    public static void dismissGoodsClassifyListMenu() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) mPopupWindow.dismiss();
    }
}
