/*
 * Shared string names for app events such as appraisal, fast confirm, address selection, order
 * cancellation, payment success and logout, so senders and listeners use one spelling.
 */
package com.quavalio.b.version.config;

public class EventConfig {
    public static final String EVENT_APPRAISE="event_appraise";
    public static final String EVENT_BEE_FAST_CONFIRM="event_fast_confirm";
    public static final String EVENT_ADDRESS_SELECTED ="event_address_selected";
    public static final String EVENT_CANCEL_ORDER ="event_cancel_order";
    public static final String EVENT_PAY_SUCCESS_ORDER ="event_pay_success";
    public static final String EVENT_FAST_APPRAISE ="event_fast_appraise";
    public static final String EVENT_UPDATE_UN_PAY_ORDER_STATUS ="event_fast_confirm";


    public static final String EVENT_LOGOUT="event_logout";
}
