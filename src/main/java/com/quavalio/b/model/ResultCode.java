/*
 * Integer status constants: 1 for success and 2 for failure.
 */
package com.quavalio.b.model;

public class ResultCode {
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_FAIL = 2;
}
