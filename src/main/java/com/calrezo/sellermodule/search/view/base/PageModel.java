/*
 * Holds paging state for a list request: the current page, the page size, the previous page's size
 * and number, and a cursor. It is a plain mutable holder with no logic, so callers advance it
 * through the setters. The no-arg defaults are page 1, size 20, lastPageSize -1, cursor 0 and
 * lastPageNum 0.
 */
package com.calrezo.sellermodule.search.view.base;

public class PageModel {

    /**
     * 当前页
     */
    private int pageNum=1;
    /**
     * 每页展示条数
     */
    private int pageSize=20;
    /**
     * 上一页展示条数
     */
    private int lastPageSize=-1;
    /**
     * 上一页面
     */
    private int lastPageNum;

    /**
     * 游标
     */
    private int cursor;

    public PageModel(){

    }

    /**
     * Sets all four values directly with no range checks; lastPageNum stays 0 in every
     * constructor.
     */
    public PageModel(int pageNum, int pageSize, int lastPageSize, int cursor) {
        this.pageNum = pageNum;
        this.lastPageSize = lastPageSize;
        this.cursor = cursor;
        this.pageSize=pageSize;
    }

    /**
     * Chains to the three-argument form with lastPageSize 0, which then passes cursor -1. So
     * PageModel(2, 10) gives lastPageSize 0 and cursor -1, unlike the no-arg defaults of -1 and 0.
     */
    public PageModel(int pageNum, int pageSize) {
        this(pageNum, pageSize, 0);
    }
    public PageModel(int pageNum, int pageSize, int lastPageSize) {
        this(pageNum, pageSize, lastPageSize, -1);
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getCursor() {
        return cursor;
    }

    public void setCursor(int cursor) {
        this.cursor = cursor;
    }

    public int getLastPageSize() {
        return lastPageSize;
    }

    public void setLastPageSize(int lastPageSize) {
        this.lastPageSize = lastPageSize;
    }

    public int getLastPageNum() {
        return lastPageNum;
    }

    public void setLastPageNum(int lastPageNum) {
        this.lastPageNum = lastPageNum;
    }

    @Override
    public String toString() {
        return "PageModel{" +
                "pageNum=" + pageNum +
                ", pageSize=" + pageSize +
                ", lastPageSize=" + lastPageSize +
                ", lastPageNum=" + lastPageNum +
                ", cursor=" + cursor +
                '}';
    }
}
