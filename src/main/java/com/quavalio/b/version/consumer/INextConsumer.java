/*
 * Result callbacks: success gets the payload and server message, and fail gets the message only.
 */
package com.quavalio.b.version.consumer;

public interface INextConsumer<T> {
    void success(T data, String msg);

    void fail(String msg);
}
