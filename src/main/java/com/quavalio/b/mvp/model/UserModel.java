package com.quavalio.b.mvp.model;

/**
 * M层
 */
public class UserModel {
}
