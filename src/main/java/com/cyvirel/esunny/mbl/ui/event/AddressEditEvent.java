/*
 * Wraps one ResAddressEntity.AddressEntity, supplied at construction, in a public field.
 */
package com.cyvirel.esunny.mbl.ui.event;

import com.cyvirel.esunny.mbl.entity.ResAddressEntity;

public class AddressEditEvent {
    public ResAddressEntity.AddressEntity address;

    public AddressEditEvent(ResAddressEntity.AddressEntity address) {
        this.address = address;
    }
}
