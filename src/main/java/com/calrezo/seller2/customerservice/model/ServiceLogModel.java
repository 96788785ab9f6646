/*
 * Holds one service log entry, its text and its time, both as strings exposed through plain
 * getters and setters.
 */
package com.calrezo.seller2.customerservice.model;

public class ServiceLogModel {
    private String log; //日志内容
    private String logDate; //日志时间

    public String getLog() {
        return log;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public String getLogDate() {
        return logDate;
    }

    public void setLogDate(String logDate) {
        this.logDate = logDate;
    }
}
