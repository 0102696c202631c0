/*
 * Called by CancelButtonListener for both the cancel button and the back key.
 */
package com.garriro.race2.dialog;

/**
 * Cancel button of a ConfirmDialog; called after the dialog has been dismissed.
 */
public interface OnCancelClickListener {
	public void onCancelClick(ConfirmDialog dialog);
}
