/*
 * Empty event type posted to the default EventBus after a successful getGoodsShelves request.
 */
package com.calrezo.sellermodule.search.model.viewmodel;

public class SearchNotifyEventBus {
}
