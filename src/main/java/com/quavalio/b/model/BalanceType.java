/*
 * Lists the kinds of balance-account movement, each pairing a code string with a display label.
 * getName and getInstance turn a code back into a label or a constant by a linear scan over
 * values(). Both return null for an unknown or null code.
 */
package com.quavalio.b.model;

/**
 * 余额账户异动类型
 */

public enum BalanceType {
    BALANCE_RECHARGE("BALANCE_RECHARGE", "余额充值-支付宝"),
    BALANCE_TAKE_IN("BALANCE_TAKE_IN", "余额-收入"),
    BALANCE_TAKE_OUT("BALANCE_TAKE_OUT", "余额-扣款"),
    BALANCE_WITHDRAW("BALANCE_WITHDRAW", "余额提现-支付宝");
    private String type;
    private String name;

    private BalanceType(String type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    /**
     * Changing the code of a shared constant changes what the static lookups match for every
     * caller from then on.
     */
    public void setType(String type) {
        this.type = type;
    }

    public static String getName(String type) {
        for (BalanceType item: BalanceType.values()) {
            if (item.getType().equals(type)) {
                return item.name;
            }
        }
        return null;
    }

    /**
     * Matching is exact and case-sensitive, so "balance_recharge" returns null while
     * "BALANCE_RECHARGE" returns the first constant.
     */
    public static BalanceType getInstance(String type) {
        for (BalanceType item: BalanceType.values()) {
            if (item.getType().equals(type)) {
                return item;
            }
        }
        return null;
    }

}
