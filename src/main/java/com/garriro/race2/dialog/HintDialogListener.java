/*
 * Callback a HintDialog invokes when its buy button is tapped.
 */
package com.garriro.race2.dialog;

public interface HintDialogListener {
    void onBuy();
}
