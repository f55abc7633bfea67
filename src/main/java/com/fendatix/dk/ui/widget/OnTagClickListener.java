/*
 * Read v.getTag() to tell rows apart; UITableView never registers rows that are not clickable.
 */
package com.fendatix.dk.ui.widget;

import android.view.View;

public interface OnTagClickListener {
    /**
     * Called when a clickable row of a UITableView is tapped; the row's tag is its item's tag.
     */
    void onClick(View v);
}
