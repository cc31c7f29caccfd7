package com.quavalio.b.application.constant;

/**
 * 系统参数
 */
public class SystemConfig {

    /**
     * 默认分页每页大小
     */
    public static int DEFAULT_PAGE_SIZE = 10;

    /**
     * 状态栏高度
     */
    public static int STATUS_BAR_HEIGHT;

}
