/*
 * With no arguments, a listener must hold its own reference to the picker it reads.
 */
package com.fendatix.dk.ui.widget;

public interface OnDateChangedListener {
    /**
     * Fired when a picker's selection changes; it carries no data, the picker is read instead.
     */
    void onDateChanged();
}
