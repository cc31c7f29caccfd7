/*
 * Five distinct integer request codes, 1 through 5, with no gap or overlap.
 */
package com.quavalio.b.model;

public class RequestCode {
    public static final int REQUEST_ONE = 1;
    public static final int REQUEST_TWO = 2;
    public static final int REQUEST_THREE = 3;
    public static final int REQUEST_FOUR = 4;
    public static final int REQUEST_FIVE = 5;
}
