/*
 * Gson target for the balance object inside FinanceManagerModel, holding amounts as Strings. It
 * has no @SerializedName, so each field binds to the JSON key of the same name.
 */
package com.calrezo.sellermodule.finance.model;

/**
 * 我的财务model 之(balance-瑶财)model
 */
public class FinanceSchemaModel {

    /**
     * willDraw : 1417914
     * onDrawing : 222224
     * cashInway : 1875384
     * hasDraw : 21000
     * totalIncome : 3536522
     */

        private String willDraw;
        /**
         * Amounts stay as the raw Strings sent, so sums need parsing first: willDraw 1417914 plus
         * onDrawing 222224 gives 1640138 only after conversion to numbers, while string + would
         * join them.
         */
        private String onDrawing;
        private String cashInway;
        private String hasDraw;
        private String totalIncome;
        /**
         * curMonthIncome and saveMoney bind the same way although the sample above omits them;
         * missing keys leave them null.
         */
        private String curMonthIncome;
        private String saveMoney;

        public String getWillDraw() {
            return willDraw;
        }

        public void setWillDraw(String willDraw) {
            this.willDraw = willDraw;
        }

        public String getOnDrawing() {
            return onDrawing;
        }

        public void setOnDrawing(String onDrawing) {
            this.onDrawing = onDrawing;
        }

        public String getCashInway() {
            return cashInway;
        }

        public void setCashInway(String cashInway) {
            this.cashInway = cashInway;
        }

        public String getHasDraw() {
            return hasDraw;
        }

        public void setHasDraw(String hasDraw) {
            this.hasDraw = hasDraw;
        }

        public String getTotalIncome() {
            return totalIncome;
        }

        public void setTotalIncome(String totalIncome) {
            this.totalIncome = totalIncome;
        }

    public String getCurMonthIncome() {
        return curMonthIncome;
    }

    public void setCurMonthIncome(String curMonthIncome) {
        this.curMonthIncome = curMonthIncome;
    }

    public String getSaveMoney() {
        return saveMoney;
    }

    public void setSaveMoney(String saveMoney) {
        this.saveMoney = saveMoney;
    }
}
