package com.lorsaza.interfaces;

/**
 * The Interface ListAdapter
 */
public interface ListAdapter {

}
