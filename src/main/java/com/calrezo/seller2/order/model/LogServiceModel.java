/*
 * One order log line: the log text and its time, both kept as the strings they were set to, with
 * no parsing.
 */
package com.calrezo.seller2.order.model;

import java.io.Serializable;

/**
 * 订单日志
 */
public class LogServiceModel implements Serializable {

    private String log;
    private String logTime;

    public String getLog() {
        return log;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public String getLogTime() {
        return logTime;
    }

    public void setLogTime(String logTime) {
        this.logTime = logTime;
    }

}
