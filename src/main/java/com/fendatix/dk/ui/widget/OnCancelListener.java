/*
 * Single-method callback interface; implementers supply onCancel, which takes no arguments.
 */
package com.fendatix.dk.ui.widget;

public interface OnCancelListener {
    void onCancel();
}
