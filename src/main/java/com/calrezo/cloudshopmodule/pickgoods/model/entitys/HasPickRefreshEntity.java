package com.calrezo.cloudshopmodule.pickgoods.model.entitys;

/**
 * 通知已经处理的bean
 */

public class HasPickRefreshEntity {
}
