package com.lorsaza.interfaces;

/**
 * The Interface ActionBarCallback
 */
public interface ActionBarCallback {

    /**
     * On left button click
     */
    void onLeftButtonClick();

    /**
     * On right button click
     */
    void onRightButtonClick();

}
