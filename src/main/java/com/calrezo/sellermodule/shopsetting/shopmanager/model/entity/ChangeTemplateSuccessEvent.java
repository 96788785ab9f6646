/*
 * Empty EventBus marker posted when a template save reports isSuccess "1".
 */
package com.calrezo.sellermodule.shopsetting.shopmanager.model.entity;

public class ChangeTemplateSuccessEvent {
}
