/*
 * create sets the tip title and message, hides the cancel button and relabels confirm. No confirm
 * listener is set, so confirm just closes the dialog.
 */
package com.garriro.race2.dialog;

import android.content.Context;

import com.xdsw.threeDs7sc.R;

/**
 * A tip with one confirm button that closes it.
 */
public class MessageDialog extends ConfirmDialog {

	public MessageDialog(Context context) {
		super(context);
	}

	public static MessageDialog create(Context context, int messageRes) {
		MessageDialog dialog = new MessageDialog(context);
		dialog.setTitle(R.string.tip);
		dialog.setMessage(context.getText(messageRes));
		dialog.getCancelButton().setVisibility(android.view.View.GONE);
		dialog.setConfirmText(R.string.confirm);
		return dialog;
	}
}
