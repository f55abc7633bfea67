/*
 * Single-method callback that receives one boolean, on, through onToggled.
 */
package com.fendatix.dk.ui.widget;

public interface ToggleListener {
    void onToggled(boolean on);
}
