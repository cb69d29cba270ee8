/*
 * Declares two hooks for a display: updateUI receives a VMusicItem, and onRelease.
 */
package kaixin1.yinyue2.interfaces;

import kaixin1.yinyue2.bean.VMusicItem;

public interface VAudioUI {
    void updateUI(VMusicItem musicItem4);

    void onRelease();
}
