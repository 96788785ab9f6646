/*
 * Holds a message count and a number as two independent strings, set and read through plain
 * accessors with no checks or conversion.
 */
package com.calrezo.sellermodule.main.model.event;

public class UpdateMsgCountInfo {

    private String MsgCount;

    public String getMsgCount() {
        return MsgCount;
    }

    public void setMsgCount(String MsgCount) {
        this.MsgCount = MsgCount;
    }

    public void setNumber(String number)
    {
        this.number = number;
    }

    public String getNumber()
    {
        return this.number;
    }

    private String number;

}
