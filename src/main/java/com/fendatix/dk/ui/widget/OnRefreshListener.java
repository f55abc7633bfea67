/*
 * Single-method callback interface; implementers supply onRefresh, which takes no arguments.
 */
package com.fendatix.dk.ui.widget;

public interface OnRefreshListener {
    void onRefresh();
}
