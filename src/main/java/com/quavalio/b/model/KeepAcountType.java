/*
 * Enumerates bill categories for the account ledger, each with a code string and a display label.
 * Codes resolve back to labels or constants by scanning values() in declaration order. An unknown
 * or null code yields null.
 */
package com.quavalio.b.model;

/**
 * 帐单类型
 */

public enum KeepAcountType {
    PUBLISH_ORDER("PUBLISH_ORDER", "发单支出-支付宝"),
    BALANCE_TAKE_OUT("BALANCE_TAKE_OUT", "余额-扣款"),
    BALANCE_TAKE_IN("BALANCE_TAKE_IN", "余额-收入"),
    /**
     * The stored code here is not spelled like the constant's name. Lookups must pass this exact
     * stored string; passing "BALANCE_RECHARGE" does not find this constant.
     */
    BALANCE_RECHARGE("BALANCE_RECHAEGE", "余额充值-支付宝"),
    ADVANCE_RUNDS_DRAWDOWN("ADVANCE_RUNDS_DRAWDOWN", "预存金-退款"),
    REWARD("REWARD","打赏-余额"),
    ADVANCE_FUNDS_RECHARGE("ADVANCE_FUNDS_RECHARGE", "预存金-充值"),
    BALANCE_WITHDRAW("BALANCE_WITHDRAW", "余额提现-支付宝");
    private String type;
    private String name;

    private KeepAcountType(String type, String name) {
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

    public void setType(String type) {
        this.type = type;
    }

    public static String getName(String type) {
        for (KeepAcountType item: KeepAcountType.values()) {
            if (item.getType().equals(type)) {
                return item.name;
            }

        }
        return null;
    }

    /**
     * Returns the first constant whose stored code equals the argument. The declared codes are all
     * distinct, so at most one constant can match.
     */
    public static KeepAcountType getInstance(String type) {
        for (KeepAcountType item: KeepAcountType.values()) {
            if (item.getType().equals(type)) {
                return item;
            }

        }
        return null;
    }
}
