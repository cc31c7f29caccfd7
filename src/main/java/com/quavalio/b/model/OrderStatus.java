/*
 * Order states keyed by the status code the server sends, each with a display label; getName and
 * getInstance map a code back by scanning values() for an exact match. Every code here is
 * distinct, so the first match is the only one and declaration order does not affect lookups.
 */
package com.quavalio.b.model;

public enum OrderStatus {
                WHOLE("whole","全部"),   //全部
                UN_PAY("un_pay","未付款"),   //未付款
                WAIT_PAY("wait_pay","待付款"),   //待付款
                WAIT_GRABING("wait_grab_order","待抢单"),
                GRABING_NOT_EMPTY("grabing_not_empty","抢单中-未报名"),//抢单中-未报名
                GRABING_EMPTY("grabing_empty","抢单中-未满员"),
                GRABING_FULL("grabing_full","抢单中-已满员"),
                STARTING("processing","进行中"),
                UN_CONFIRM("be_confirmed","待确认"),
                UN_APPRAISE("comment","待评价"),
                CANCEL("cancelled","已取消"),
                MERCHANT_CANCEL("merchant_cancel","商家取消"),
                BEE_CANCEL("bee_cancel","小海绵取消"),
                COMPLETE("completed","已完成"),
                NO_START("not_started","未开始"),
                /**
                 * SYSTEM_CANCEL and TIMEOUT_OFF carry the same label as NO_START, so a label alone
                 * cannot identify the state; compare codes or constants instead.
                 */
                SYSTEM_CANCEL("system_cancel","未开始"),
                TIMEOUT_OFF("timeout_off","未开始"),
                UNPAY_CANCEL("un_pay_cancel","取消了未付款的订单");


    private String status;

    private String name;


    OrderStatus(String status, String name) {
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

    public void setStatus(String status) {
        this.status = status;
    }

    public static String getName(String status){
        for(OrderStatus payMode:OrderStatus.values()){
            if(payMode.getStatus().equals(status)){
                return payMode.name;
            }
        }
        return null;
    }

    /**
     * Unlike getName, an unknown or null code falls back to CANCEL instead of null: "processing"
     * gives STARTING, but "foo" gives CANCEL.
     */
    public static OrderStatus getInstance(String status){
        for(OrderStatus payMode:OrderStatus.values()){
            if(payMode.getStatus().equals(status)){
                return payMode;
            }
        }
        return CANCEL;
    }
}
