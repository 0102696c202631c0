package com.garriro.race2.dialog;

/**
 * Confirm button of a ConfirmDialog; the listener decides whether the dialog closes.
 */
public interface ConfirmClickListener2 {
	public void onConfirmClick(ConfirmDialog dialog);
}
