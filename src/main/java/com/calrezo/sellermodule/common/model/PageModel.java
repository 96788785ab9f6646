/*
 * Mutable paging state for list requests: page number and size, a cursor, and fields describing
 * the last page. It holds values only. Nothing here advances the page or derives isLastPage, so
 * callers set each field themselves. The no-argument constructor keeps the field defaults: page 1,
 * size 20, lastPageSize -1 and cursor 0.
 */
package com.calrezo.sellermodule.common.model;

public class PageModel {
    private int pageNum = 1; //当前页为第一页
    private int pageSize = 20; //页面大补20
    private int lastPageSize = -1;//最后一页尺寸
    private int lastPageNum;//最后一页数量
    private int cursor;
    private boolean isLastPage;


    public PageModel() {
    }

    /**
     * lastPageNum and isLastPage are not set here, so they stay 0 and false.
     */
    public PageModel(int pageNum, int pageSize, int lastPageSize, int cursor) {
        this.pageNum = pageNum;
        this.lastPageSize = lastPageSize;
        this.cursor = cursor;
        this.pageSize = pageSize;
    }

    /**
     * Unlike the default constructor, this chain sets lastPageSize to 0 and cursor to -1. For
     * example, new PageModel(1, 20) gives cursor -1, while new PageModel() gives cursor 0.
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
