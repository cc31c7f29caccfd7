/*
 * Maps each advance-funds bookkeeping entry to a code string and a display label. The static
 * lookups scan values() in declaration order and return the first match on the code. They return
 * null when nothing matches, including for a null code.
 */
package com.quavalio.b.model;

/**
 * 预存金记账类型
 */

public enum AdvanceFundsType {
    RECHARGE("RECHARGE", "预存金-充值"),
    DRAWDOWN("DRAWDOWN", "预存金-退款"),
    TAKE_OUT("TAKE_OUT","预存金-扣款");
    private String type;
    private String name;

    private AdvanceFundsType(String type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Each enum constant is a single shared instance, so a label set here is seen by every later
     * caller, including the static getName lookup.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Compares with item.getType().equals(type), so a null argument matches nothing and yields
     * null instead of throwing.
     */
    public static String getName(String type) {
        for (AdvanceFundsType item: AdvanceFundsType.values()) {
            if (item.getType().equals(type)) {
                return item.name;
            }
        }
        return null;
    }

    public static AdvanceFundsType getInstance(String type) {
        for (AdvanceFundsType item: AdvanceFundsType.values()) {
            if (item.getType().equals(type)) {
                return item;
            }
        }
        return null;
    }
}
