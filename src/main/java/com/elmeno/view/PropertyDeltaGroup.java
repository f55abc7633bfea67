/*
 * Tracks which properties one animation still owns, as a bitmask plus one delta per property.
 * affects() takes a property out of both places, so that a later animation can claim it.
 */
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

    /**
     * Whether this group animates the property; if it does, the property (its bit and its delta)
     * is taken out of the group, so that a newer animation of it takes over.
     */
    boolean affects(int property) {
        // The property is expected to be a single bit. Delta removal below matches with ==, so a
        // mask made of several bits would clear those bits here but remove no delta.
        if ((propertyMask & property) == 0) {
            return false;
        }
        propertyMask &= ~property;
        // The null check lets a group built without a delta list still drop its mask bit. Only the
        // first matching delta is removed.
        for (int i = 0; deltas != null && i < deltas.size(); ++i) {
            if (deltas.get(i).property == property) {
                deltas.remove(i);
                break;
            }
        }
        return true;
    }
}
