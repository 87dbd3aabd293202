/*
 * One no-argument method, onDismiss, for implementers to receive dismissal through.
 */
package com.lorsaza.interfaces;

public interface ErrorDialogCallback {
    void onDismiss();
}
