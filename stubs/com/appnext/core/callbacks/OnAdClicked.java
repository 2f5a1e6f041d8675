/*
 * Stand-in for the Appnext ad SDK's callback for a click.
 */
package com.appnext.core.callbacks;

public interface OnAdClicked {
    void adClicked();
}
