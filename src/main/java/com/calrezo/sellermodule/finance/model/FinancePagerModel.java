package com.calrezo.sellermodule.finance.model;

import com.calrezo.sellermodule.common.model.PageModel;

/**
 * 分页模型：即 common.model.PageModel
 */
public class FinancePagerModel extends PageModel {
}
