/*
 * Keeps the order list screens' paging state for the whole process: one page number and one
 * accumulated list for each status tab, an all-orders entry under the empty tab, and the selected
 * tab. saveOrderList and reset are the only writers of the lists and page numbers. In
 * saveOrderList, a page of 1 replaces a tab's list and any other page appends to it. Callers read
 * the page back to know where they stopped. The getters return the stored lists themselves, so
 * changes callers make show up in the cache. reset sets every page back to 1, the tab back to
 * empty, and clears every list.
 */
package com.cyvirel.esunny.mbl.order.utils;

import com.cyvirel.esunny.mbl.order.entity.OrderAllListVM;

import java.util.ArrayList;
import java.util.List;

public class OrderListNewManger {
    /**
     * Created lazily by getInstance and then kept for the life of the process.
     */
    private static OrderListNewManger manger;

    //------------------------------------储存上次加载的页数---------------------------------
    private int mCurrentPageWPA = 1;//待付款
    /**
     * Like the other page counters, starts at 1 and holds the last page saved for its tab, not the
     * next page to fetch.
     */
    private int mCurrentPageWAU = 1;//待审核
    private int mCurrentPageWSN = 1;//待发货
    private int mCurrentPageCLO = 1;
    private int mCurrentPageAll = 1;//全部


    //--------------------------------储存对应的数据集合-------------------------------------
    private List<OrderAllListVM> mWPAs = new ArrayList<>();
    /**
     * Each list is created once and afterwards only cleared or appended to, never replaced, so
     * references returned by the getters stay the live ones even after reset.
     */
    private List<OrderAllListVM> mWAUs = new ArrayList<>();
    private List<OrderAllListVM> mWSNs = new ArrayList<>();
    private List<OrderAllListVM> mCLOs = new ArrayList<>();
    private List<OrderAllListVM> mAlls = new ArrayList<>();


    //--------------------------------------储存订单类型tab-------------------------------------
    private String mOrderTab = "";


    //--------------------------------------------对外提供方法---------------------------------------------


    private OrderListNewManger() {

    }

    /**
     * The outer null test skips the lock once the instance exists; the inner test stops two
     * threads that both saw null from each creating one.
     */
    public static OrderListNewManger getInstance() {
        if (manger == null) {
            synchronized (OrderListNewManger.class) {
                if (manger == null) {
                    manger = new OrderListNewManger();
                }
            }
        }
        return manger;
    }

    /**
     * 获取对应页码页数
     *
     * @return 随着取值有可能发生变化
     */
    public int getCurrentPageWPA() {
        return mCurrentPageWPA;
    }

    public int getCurrentPageWAU() {
        return mCurrentPageWAU;
    }

    public int getCurrentPageWSN() {
        return mCurrentPageWSN;
    }

    public int getCurrentPageCLO() {
        return mCurrentPageCLO;
    }

    public int getCurrentPageAll() {
        return mCurrentPageAll;
    }


    /**
     * 获取对应数据源
     */

    public List<OrderAllListVM> getWPAs() {
        // Returns the stored list itself, not a copy, so adding to or clearing it changes the
        // cache.
        return mWPAs;
    }

    public List<OrderAllListVM> getWAUs() {
        return mWAUs;
    }

    public List<OrderAllListVM> getWSNs() {
        return mWSNs;
    }

    public List<OrderAllListVM> getCLOs() {
        return mCLOs;
    }

    public List<OrderAllListVM> getAlls() {
        return mAlls;
    }


    /**
     * 获取订单类型tab
     */
    public String getOrderTab() {
        // Empty by default and after reset, which is the value saveOrderList maps to the
        // all-orders list.
        return mOrderTab;
    }


    /**
     * 设置订单类型tab
     *
     * @param orderTab 对应请求的后台tab值
     */
    public void setOrderTab(String orderTab) {
        // Only records the tab; pages and lists are untouched, and saveOrderList takes its tab as
        // a separate argument.
        mOrderTab = orderTab;
    }

    /**
     * 保存订单数据
     *
     * @param orderTab    订单类型tab
     * @param currentPage 当前页数
     * @param list        当前加载的数据
     */
    public void saveOrderList(String orderTab, int currentPage, List<OrderAllListVM> list) {
        // A null tab makes the String switch throw NullPointerException; any tab other than the
        // five cases below is ignored and nothing is saved.
        switch (orderTab) {
            case "WPA"://待付款
                // Clearing depends on currentPage: page 1 replaces the list, later pages append.
                if (currentPage == 1) {
                    mWPAs.clear();
                    // Example: saving page 1 with 10 orders and then page 2 with 10 leaves 20
                    // orders and a page of 2; saving page 1 again brings it back to the new 10. A
                    // null list throws from addAll after the clear has already run.
                    mWPAs.addAll(list);
                } else {
                    // Any page other than 1, including 0 or a negative number, appends to the
                    // list.
                    mWPAs.addAll(list);
                }
                try {
                    mCurrentPageWPA = currentPage;
                } catch (Exception e) {
                    e.printStackTrace();
                    mCurrentPageWPA = 1;
                }
                break;
            case "WAU"://待审核

                if (currentPage == 1) {
                    mWAUs.clear();
                    mWAUs.addAll(list);
                } else {
                    mWAUs.addAll(list);
                }
                try {
                    mCurrentPageWAU = currentPage;
                } catch (Exception e) {
                    e.printStackTrace();
                    mCurrentPageWAU = 1;
                }
                break;
            case "WSN"://待发货
                if (currentPage == 1) {
                    mWSNs.clear();
                    mWSNs.addAll(list);
                } else {
                    mWSNs.addAll(list);
                }
                try {
                    mCurrentPageWSN = currentPage;
                } catch (Exception e) {
                    e.printStackTrace();
                    mCurrentPageWSN = 1;
                }
                break;
            case "CLO":
                if (currentPage == 1) {
                    mCLOs.clear();
                    mCLOs.addAll(list);
                } else {
                    mCLOs.addAll(list);
                }
                try {
                    mCurrentPageCLO = currentPage;
                } catch (Exception e) {
                    e.printStackTrace();
                    mCurrentPageCLO = 1;
                }
                break;
            // The empty tab stands for all orders and feeds mAlls.
            case "":
                if (currentPage == 1) {
                    mAlls.clear();
                    mAlls.addAll(list);
                } else {
                    mAlls.addAll(list);
                }
                try {
                    mCurrentPageAll = currentPage;
                } catch (Exception e) {
                    e.printStackTrace();
                    mCurrentPageAll = 1;
                }
                break;
        }
    }



    public void reset() {
        mOrderTab="";
        mCurrentPageWPA = 1;
        mCurrentPageWAU = 1;
        mCurrentPageWSN = 1;
        mCurrentPageCLO = 1;
        mCurrentPageAll = 1;
        // Lists are cleared in place rather than replaced, so anyone still holding them from the
        // getters sees them empty.
        try {
            mWPAs.clear();
            mWAUs.clear();
            mWSNs.clear();
            mCLOs.clear();
            mAlls.clear();
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
