package com.quavalio.b.model;

/**
 * Order kinds keyed by the type string the backend uses ("orderType"), each with a display label.
 * WholeOrder stands for "all kinds" in filters; its type is "" (no filter).
 */
public enum OrderType {
    WholeOrder("", "全部"),
    ShortOrder("TIMELY", "即时单"),
    LongOrder("SHORT", "短期单");

    private final String type;

    private final String name;

    OrderType(String type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    /**
     * The kind with this type string, or null for an unknown or null type.
     */
    public static OrderType getInstance(String type) {
        for (OrderType orderType : OrderType.values()) {
            if (orderType.type.equals(type)) {
                return orderType;
            }
        }
        return null;
    }
}
