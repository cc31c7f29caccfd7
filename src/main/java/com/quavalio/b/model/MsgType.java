/*
 * Message types keyed by a server status code, each paired with a display label; the static
 * lookups turn a code into its constant or label by a linear scan over values().
 */
package com.quavalio.b.model;

public enum MsgType {
    SHOP_AUTH_SUCCESS("shop_auth_success","店铺认证成功"),
    SHOP_AUTH_FAIL("shop_auth_fail","商铺认证失败"),
    ADVANCE_FUNDS_RECHARGE("ADVANCE_FUNDS_RECHARGE ","信用金充值成功"),
    ADVANCE_FUNDS_DRAWBACK("ADVANCE_DRAWBACK ","信用金退款成功"),
    BALANCE_PAYMENT("not_started ","余额扣款通知"),
    BALANCE_RECHARGE("BALANCE_RECHARGE","余额充值通知"),
    ;

    private String status;

    private String name;


    MsgType(String status, String name) {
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
     * Changes the code that the lookups match, for every user of this constant in the process.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Uses an exact, case-sensitive match, so a code defined with a trailing space matches only
     * input that also ends with that space; unknown or null input returns null.
     */
    public static String getName(String status){
        for(MsgType payMode:MsgType.values()){
            if(payMode.getStatus().equals(status)){
                return payMode.name;
            }
        }
        return null;
    }

    public static MsgType getInstance(String status){
        for(MsgType payMode:MsgType.values()){
            if(payMode.getStatus().equals(status)){
                return payMode;
            }
        }
        return null;
    }
}
