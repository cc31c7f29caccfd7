/*
 * Holds job positions, each with an id, a name and two salary figures kept as strings. It exposes
 * a shared registry, alls, filled once when the class loads and keyed by the position's display
 * name. Callers look up a position by that name and read its fields through the getters.
 */
package com.quavalio.b.model;

import java.util.HashMap;
import java.util.Map;

/**
 * 工种
 */

public class BeePostion {
    /**
     * Public, mutable and unsynchronized HashMap, so an entry put or removed by any caller changes
     * the registry for all callers. Its iteration order does not follow the order of the puts
     * below.
     */
    public static final Map<String, BeePostion> alls = new HashMap<>();
    private String id;
    private String name;
    private String salary;
    private String authSalary;

    static {
        alls.put("服务员", new BeePostion("00accdb9aaa14b6da97e49d82d253e03", "服务员", "12", "15"));
        alls.put("传菜员", new BeePostion("019911b76de241329212fb64cf419021", "传菜员", "12", "15"));
        alls.put("迎宾", new BeePostion("039960aa5c4f49bdb6a9e458ac36995f", "迎宾", "15", "20"));
        alls.put("派单员", new BeePostion("04d24aa4563549868a6f5d16abf01b6f", "派单员", "12", "15"));
        alls.put("活动人偶", new BeePostion("06475a3f184d4c71994ae0a7bd4f9c9f", "活动人偶", "15", "20"));
        alls.put("洗碗工", new BeePostion("07d7058a4fca4980a0e5c310214d9082", "洗碗工", "15", "20"));
    }

    /**
     * Stores the values exactly as given, with no parsing or range check. salary and authSalary
     * therefore stay strings that callers must convert themselves.
     */
    public BeePostion(String id, String name, String salary, String authSalary) {
        this.id = id;
        this.name = name;
        this.salary = salary;
        this.authSalary = authSalary;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAuthSalary() {
        return authSalary;
    }

    public void setAuthSalary(String authSalary) {
        this.authSalary = authSalary;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }
}
