/*
 * Callback contract for index changes, item selections and index resets.
 */
package com.fendatix.dk.util;

public interface ActionListener {
    void onIndexChanged(int index);

    void onItemSelected(int index, String item);

    void onIndexReset(int index);
}
