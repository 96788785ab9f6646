/*
 * Callback that receives the list position of a clicked item.
 */
package com.calrezo.cloudshopmodule.customerservice.interfaces;

public interface IRecycleViewIitemClick {
    void itemClick(int position);
}
