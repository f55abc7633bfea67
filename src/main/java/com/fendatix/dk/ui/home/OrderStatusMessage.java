/*
 * Gson fills this from order broadcast JSON; transient keeps the activity field out of that
 * mapping.
 */
package com.fendatix.dk.ui.home;

/**
 * 订单状态消息判断
 */
class OrderStatusMessage {
    long specialId;
    int status;
    final transient OrderCabCancelApprovalActivity activity;
    private OrderStatusMessage(OrderCabCancelApprovalActivity activity){
        this.activity = activity;
    }
}
