/*
 * Numeric order-status codes, each paired with a string name and a display text. The static block
 * walks nameArray by index, so code i maps to nameArray[i] in sNameMap, and that name maps to
 * valueArray[i] in sValueMap. The int constants and both arrays must therefore stay in the same
 * order. An instance only carries one status code through its getter and setter.
 */
package com.quavalio.b.version.module;

import java.util.HashMap;
import java.util.Map;

public class OrderStatus {
    public static final int STATUS_WHOLE = 0;
    public static final int STATUS_UN_PAY = 1;
    public static final int STATUS_WAIT_PAY = 2;
    public static final int STATUS_WAIT_GRAB = 3;
    public static final int STATUS_GRAB_NOT_EMPTY = 4;
    public static final int STATUS_GRAB_EMPTY = 5;
    /**
     * 人数已满
     */
    public static final int STATUS_GRAB_FULL = 6;
    /**
     * 进行中
     */
    public static final int STATUS_STARTING = 7;
    public static final int STATUS_UN_CONFIRM = 8;
    public static final int STATUS_UN_APPRAISE = 9;
    public static final int STATUS_CANCEL = 10;
    public static final int STATUS_MERCHANT_CANCEL = 11;
    public static final int STATUS_BEE_CANCEL = 12;
    public static final int STATUS_COMPLETE = 13;
    /**
     * 未开始
     */
    public static final int STATUS_NO_START = 14;
    public static final int STATUS_SYSTEM_CANCEL = 15;
    public static final int STATUS_TIMEOUT_OFF = 16;
    //未支付取消
    public static final int STATUS_UN_PAY_CANCEL = 17;



    // 状态字段
    private static String[] nameArray = {
            "whole", "un_pay", "wait_pay", "wait_grab_order",
            "grabing_not_empty", "grabing_empty", "grabing_full",
            "processing", "be_confirmed", "comment", "cancelled",
            "merchant_cancel", "bee_cancel", "completed",
            "not_started", "system_cancel", "timeout_off","un_pay_cancel"
    };
    // 状态值
    private static String[] valueArray = {
            "全部", "未付款", "待付款", "待抢单",
            "抢单中-未报名", "抢单中-未满员", "抢单中-已满员",
            "进行中", "待确认", "待评价", "已取消",
            "商家取消", "小海绵取消", "已完成",
            "未开始", "未开始", "未开始","取消了未付款的订单"
    };
    // key-value maps
    public static Map<Integer, String> sNameMap = new HashMap<Integer, String>();
    public static Map<String, String> sValueMap = new HashMap<String, String>();

    static {
        // Both arrays are indexed by the same i, so valueArray must be at least as long as
        // nameArray or class loading fails with an out-of-bounds error. not_started, system_cancel
        // and timeout_off all map to the same text.
        for (int i = 0; i < nameArray.length; i++) {
            sNameMap.put(i, nameArray[i]);
            sValueMap.put(nameArray[i], valueArray[i]);
        }
    }

    /**
     * Takes a status name, not a code: getStatusText(sNameMap.get(STATUS_COMPLETE)) looks up
     * "completed" and returns "已完成". A name that is not in the map gives null.
     */
    public static String getStatusText(String status) {
        return sValueMap.get(status);
    }

    private int orderStatus;

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getOrderStatus() {
        return orderStatus;
    }
}
