package com.cyvirel.baseframework.common.bindingdata;

/**
 * Marker for the click handler object that BindingAdapter hands to each item binding.
 */
public interface BaseClickListener {
}
