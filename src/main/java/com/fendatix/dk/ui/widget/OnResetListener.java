/*
 * Single-method callback interface; implementers supply onReset, which takes no arguments.
 */
package com.fendatix.dk.ui.widget;

public interface OnResetListener {
    void onReset();
}
