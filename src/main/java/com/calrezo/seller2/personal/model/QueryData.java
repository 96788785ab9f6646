/*
 * Carries one int registration flag, with a getter, a setter and a toString that prints the flag.
 */
package com.calrezo.seller2.personal.model;

public class QueryData {
    private int isRegist;//1已经注册, 0未 注册

    public int getIsRegist() {
        return isRegist;
    }

    public void setIsRegist(int isRegist) {
        this.isRegist = isRegist;
    }

    @Override
    public String toString() {
        return "QueryData{" +
                "isRegist=" + isRegist +
                '}';
    }
}
