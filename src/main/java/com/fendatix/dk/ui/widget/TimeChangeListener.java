/*
 * Single-method callback; TimePicker calls onChanged after any wheel selection.
 */
package com.fendatix.dk.ui.widget;

public interface TimeChangeListener {
    void onChanged();
}
