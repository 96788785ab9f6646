/*
 * Generic list adapter for the return pages that hands its item list to CloudBaseAdapter and adds
 * nothing else.
 */
package com.calrezo.cloudshopmodule.customerservice.adapter;

import com.calrezo.cloudshopmodule.common.CloudBaseAdapter;

import java.util.List;

/**
 * 退货页的列表适配器基类, 即 CloudBaseAdapter.
 */
public abstract class ReturnBaseAdapter<T> extends CloudBaseAdapter<T> {

    public ReturnBaseAdapter(List<T> data) {
        super(data);
    }
}
