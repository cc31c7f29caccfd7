/*
 * Payment methods keyed by a short code with a display label; getInstance("YU") scans values() and
 * returns BALANCE_PAY.
 */
package com.quavalio.b.model;

public enum PayMode {
            ALIPAY("ALIPAY","支付宝付款"),
             CHAIN_PAY("TOTAL","总店余额付款"),
                BALANCE_PAY("YU","余额付款");

    private String status;

    private String name;


    PayMode(String status, String name) {
        this.status = status;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Changes the code that lookups match, for every user of this shared constant.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public static String getName(String status){
        for(PayMode payMode:PayMode.values()){
            if(payMode.getStatus().equals(status)){
                return payMode.name;
            }
        }
        return null;
    }

    /**
     * Returns null for an unknown or null code, so callers must check before dereferencing; the
     * match is exact and case-sensitive, so "yu" finds nothing.
     */
    public static PayMode getInstance(String status){
        for(PayMode payMode:PayMode.values()){
            if(payMode.getStatus().equals(status)){
                return payMode;
            }
        }
        return null;
    }


}
