/*
 * Lets a caller react when a FeeAlertDialog is cancelled; CancelDialogListener invokes it.
 */
package com.garriro.race2.dialog;

public interface CancelCallback {

	public void onCancelled(FeeAlertDialog sender);
}
