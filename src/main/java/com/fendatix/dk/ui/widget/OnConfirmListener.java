/*
 * Single-method callback interface; implementers supply onConfirm, which takes no arguments.
 */
package com.fendatix.dk.ui.widget;

public interface OnConfirmListener {
    void onConfirm();
}
