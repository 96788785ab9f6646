/*
 * Empty EventBus marker posted when a template save does not report isSuccess "1".
 */
package com.calrezo.sellermodule.shopsetting.shopmanager.model.entity;

public class ChangeTemplateFailureEvent {
}
