/*
 * Serializable holder for a receiver's address, phone and name as three unchecked strings. The
 * address accessors are getReceiverAddrress and setReceiverAddrress, matching the field name
 * exactly, and callers must use those names.
 */
package com.calrezo.cloudshopmodule.shopcart.model.entity;

import java.io.Serializable;

/**
 * 收货人信息
 */
public class ReceiverInfoEntity implements Serializable{

    private String receiverAddrress;
    private String receiverPhone;
    private String receiverName;

    public void setReceiverAddrress(String receiverAddrress) {
        this.receiverAddrress = receiverAddrress;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverAddrress() {
        return receiverAddrress;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public String getReceiverName() {
        return receiverName;
    }

    @Override
    public String toString() {
        // Prints all three fields quoted, so unset values appear as 'null' rather than being left
        // out.
        return "ReceiverInfoEntity{" +
                "receiverAddrress='" + receiverAddrress + '\'' +
                ", receiverPhone='" + receiverPhone + '\'' +
                ", receiverName='" + receiverName + '\'' +
                '}';
    }
}
