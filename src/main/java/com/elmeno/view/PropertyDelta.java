/*
 * Holds one animated property as a fixed triple: which property bit it is, the value it starts
 * from, and how far it moves.
 */
package com.elmeno.view;

/**
 * One property (a FLAG_ of ViewPropertyAnimatorImpl) animated from startValue by deltaValue.
 */
class PropertyDelta {
    final int property;
    final float startValue;
    final float deltaValue;

    PropertyDelta(int property, float startValue, float deltaValue) {
        this.property = property;
        this.startValue = startValue;
        this.deltaValue = deltaValue;
    }
}
