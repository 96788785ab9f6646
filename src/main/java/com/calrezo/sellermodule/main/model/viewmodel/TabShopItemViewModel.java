package com.calrezo.sellermodule.main.model.viewmodel;

/**
 * 实体类1
 */

public class TabShopItemViewModel {
}
