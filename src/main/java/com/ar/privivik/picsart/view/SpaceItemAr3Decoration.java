/*
 * Passes a column count of 3 to the spacing rules of SpaceItemArDecoration.
 */
package com.ar.privivik.picsart.view;

/**
 * Even spacing for the three-column grid.
 */
public class SpaceItemAr3Decoration extends SpaceItemArDecoration {
    public SpaceItemAr3Decoration(int space) {
        super(space, 3);
    }
}
