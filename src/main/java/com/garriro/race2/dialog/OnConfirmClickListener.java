/*
 * Called by ConfirmButtonListener, which then leaves dismissal to the listener.
 */
package com.garriro.race2.dialog;

/**
 * Confirm button of a ConfirmDialog; the listener decides whether the dialog closes.
 */
public interface OnConfirmClickListener {
	public void onConfirmClick(ConfirmDialog dialog);
}
