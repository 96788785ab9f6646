package com.calrezo.sellermodule.goodsmanager.goods.view.interfaces;

/**
 * 管理商品、设为推荐后更新界面，EventBus的通信
 */

public class RecommendEventBus {
}
