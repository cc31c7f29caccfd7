package com.quavalio.b.version.config.event;

/**
 * 用户登出事件
 */
public class LogoutEvent {
}
