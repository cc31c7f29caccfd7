/*
 * Integer codes 0 through 8; LOAD_ONE and LOAD_TWO continue the OPER sequence at 7 and 8, so no
 * two constants share a value.
 */
package com.quavalio.b.model;

public class OperateConstant {
    public static final int OPER_ZERO = 0;
    public static final int OPER_ONE = 1;
    public static final int OPER_TWO = 2;
    public static final int OPER_THREE = 3;
    public static final int OPER_FOUR = 4;
    public static final int OPER_FIVE = 5;
    public static final int OPER_SIX = 6;
    public static final int LOAD_ONE = 7;
    public static final int LOAD_TWO = 8;
}
