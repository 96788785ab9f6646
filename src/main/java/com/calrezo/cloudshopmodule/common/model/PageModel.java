/*
 * Holds paging state for list requests: the page number and size to ask for, plus a cursor, the
 * last page's size and number, and a last-page flag. No method here derives one field from
 * another; each value changes only through a constructor or setter.
 */
package com.calrezo.cloudshopmodule.common.model;

public class PageModel {
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * The no-argument default is -1, but the two-argument constructor sets 0, so the value marking
     * an unknown last page differs by constructor.
     */
    private int lastPageSize = -1;// 最后一个页面的数量
    private int lastPageNum;
    private int cursor;
    private boolean isLastPage;


    /**
     * Defaults give page 1 of 20 items, lastPageSize -1 and cursor 0, unlike the chained
     * constructors below, which set cursor to -1.
     */
    public PageModel(){}

    public PageModel(int pageNum, int pageSize, int lastPageSize, int cursor){
        this.pageNum = pageNum;
        this.lastPageSize = lastPageSize;
        this.cursor = cursor;
        this.pageSize = pageSize;
    }

    public PageModel(int pageNum, int pageSize){
        // Chains to the three-argument form with lastPageSize 0, which passes cursor -1. For
        // example, PageModel(2, 10) gives pageNum 2, pageSize 10, lastPageSize 0 and cursor -1.
        this(pageNum, pageSize, 0);
    }

    public PageModel(int pageNum, int pageSize,int lastPageSize){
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

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    @Override
    public String toString() {
        return "PageModel{" +
                "pageNum=" + pageNum +
                ", pageSize=" + pageSize +
                ", lastPageSize=" + lastPageSize +
                ", lastPageNum=" + lastPageNum +
                ", cursor=" + cursor +
                ", isLastPage=" + isLastPage +
                '}';
    }
}
