/*
 * Generic wrapper for a parsed reply that pairs a status code and message with a typed payload.
 */
package com.quavalio.b.version.module

/**
 * 类描述：json解析类
 */
class BaseResponse<T>(var code: String, var message: String, var data: T) {

    fun isSuccess(): Boolean {
        return !code.isNullOrBlank() && code == "200"
    }

    fun isTokenTimeout(): Boolean {
        return !code.isNullOrBlank() && code == "10001"
    }

}
