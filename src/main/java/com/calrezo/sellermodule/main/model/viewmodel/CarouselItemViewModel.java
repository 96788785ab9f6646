/*
 * Holds a single public url string for one carousel item and has no behaviour.
 */
package com.calrezo.sellermodule.main.model.viewmodel;

public class CarouselItemViewModel {
    public String url;
}
