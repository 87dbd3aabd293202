package com.lorsaza.model;

/**
 * One navigation drawer entry: its label, whether a divider follows it, and the position it
 * reports when clicked.
 */
public class NdItem {

    private String text;
    private boolean divider;
    private int position;

    public NdItem(String text, boolean divider, int position) {
        this.text = text;
        this.divider = divider;
        this.position = position;
    }

    public String getText() {
        return text;
    }

    public boolean isDivider() {
        return divider;
    }

    public int getPosition() {
        return position;
    }
}
