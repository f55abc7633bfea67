package com.elmeno.view;

import java.util.ArrayList;

/**
 * The properties one animator runs: their flags ORed together and their deltas.
 */
class PropertyDeltaGroup {
    int propertyMask;
    ArrayList<PropertyDelta> deltas;

    PropertyDeltaGroup(int propertyMask, ArrayList<PropertyDelta> deltas) {
        this.propertyMask = propertyMask;
        this.deltas = deltas;
    }

    /** Whether this group animates the property. */
    boolean affects(int property) {
        return (propertyMask & property) != 0;
    }
}
