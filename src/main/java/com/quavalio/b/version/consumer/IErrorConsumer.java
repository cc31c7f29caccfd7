/*
 * Callback that receives one display-ready message for a failed request.
 */
package com.quavalio.b.version.consumer;

public interface IErrorConsumer {
    void error(String errorMsg);
}
