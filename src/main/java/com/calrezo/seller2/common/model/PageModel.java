package com.calrezo.seller2.common.model;

/**
 * 分页信息（与 sellermodule 的 PageModel 相同）
 */
public class PageModel extends com.calrezo.sellermodule.common.model.PageModel {
}
