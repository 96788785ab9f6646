/*
 * Empty event type posted to the default EventBus by SearchCovenantModel whenever a request fails.
 */
package com.calrezo.sellermodule.search.model.viewmodel;

public class SearchDismissAnimation {
}
