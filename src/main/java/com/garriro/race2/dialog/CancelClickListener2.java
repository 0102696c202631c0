package com.garriro.race2.dialog;

/**
 * Cancel button of a ConfirmDialog; called after the dialog has been dismissed.
 */
public interface CancelClickListener2 {
	public void onCancelClick(ConfirmDialog dialog);
}
