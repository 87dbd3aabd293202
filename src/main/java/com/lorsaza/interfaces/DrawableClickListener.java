package com.lorsaza.interfaces;

/**
 * The Interface DrawableClickListener
 */
public interface DrawableClickListener {

    /**
     * On click
     * @param target the target
     */
    void onClick(DrawablePosition target);

    /**
     * The enum DrawablePosition.
     */
    public static enum DrawablePosition {

        /** The top. */
        TOP,

        /** The bottom. */
        BOTTOM,

        /** The left. */
        LEFT,

        /** The right. */
        RIGHT
    };
}
