/*
 * Receives the FeeAlertDialog whose confirm, close or cancel action fired.
 */
package com.garriro.race2.dialog;

public interface ConfirmCallback {

	public void onConfirmed(FeeAlertDialog sender);
}
