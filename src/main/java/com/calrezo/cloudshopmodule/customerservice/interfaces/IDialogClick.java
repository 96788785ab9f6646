/*
 * Single callback, cilck, with no arguments and no return value, for a dialog click.
 */
package com.calrezo.cloudshopmodule.customerservice.interfaces;

public interface IDialogClick {
    void cilck();
}
