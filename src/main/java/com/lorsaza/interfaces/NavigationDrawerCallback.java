package com.lorsaza.interfaces;

/**
 * The Interface NavigationDrawerCallback
 */
public interface NavigationDrawerCallback {

    /**
     * On navigation drawer item click
     * @param position the position
     */
    void onNavigationDrawerItemClick(int position);
}
