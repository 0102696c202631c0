/*
 * A themed dialog built from dialog_alert. The constructor looks up every view and wires the
 * buttons, so any setter can be called right after construction. Listeners live in package fields
 * that ConfirmButtonListener and CancelButtonListener read at click time. Setters return this for
 * chaining. When FeatureToggle.alipayEnabled is off, the Alipay box is hidden for the dialog's
 * whole life.
 */
package com.garriro.race2.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.garriro.race2.config.FeatureToggle;
import com.garriro.race2.util.ScreenScaler;
import com.xdsw.threeDs7sc.R;

/**
 * Title, message, an optional Alipay checkbox and two buttons: confirm (left) and cancel (right).
 * Without a confirm listener the confirm button only closes the dialog; the cancel button always
 * closes it and then calls the cancel listener, as the back key does unless a caller sets its own
 * OnCancelListener.
 */
public class ConfirmDialog extends Dialog {

	private TextView titleView;

	private TextView messageView;

	private CheckBox alipayCheckBox;

	private Button confirmButton;

	private Button cancelButton;

	OnConfirmClickListener confirmListener;

	OnCancelClickListener cancelListener;

	public ConfirmDialog(Context context) {
		super(context, R.style.l_alert_dialog_DialogAlert);
		setContentView(R.layout.dialog_alert);
		titleView = (TextView) findViewById(R.id.l_alert_dialog_title);
		messageView = (TextView) findViewById(R.id.l_alert_dialog_msg);
		alipayCheckBox = (CheckBox) findViewById(R.id.cb_alert_dialog_alipay);
		confirmButton = (Button) findViewById(R.id.l_alert_dialog_button_left);
		cancelButton = (Button) findViewById(R.id.l_alert_dialog_button_right);
		// The flag is read once per dialog, so changing it later does not show the box on an
		// existing dialog.
		if (!FeatureToggle.alipayEnabled) {
			alipayCheckBox.setVisibility(View.GONE);
		}
		confirmButton.setOnClickListener(new ConfirmButtonListener(this));
		CancelButtonListener cancel = new CancelButtonListener(this);
		cancelButton.setOnClickListener(cancel);
		setOnCancelListener(cancel);
	}

	public ConfirmDialog(Context context, String title, String message) {
		this(context);
		setTitle(title);
		setMessage(message);
	}

	@Override
	public void setTitle(CharSequence title) {
		// Keeps Dialog's own title in step with the title view shown in the layout.
		super.setTitle(title);
		titleView.setText(title);
	}

	@Override
	public void setTitle(int titleId) {
		// Goes through setTitle(CharSequence) so the title view is updated too.
		setTitle(getContext().getText(titleId));
	}

	public ConfirmDialog setMessage(CharSequence message) {
		messageView.setText(message);
		return this;
	}

	/**
	 * Exposed so callers such as MessageDialog can hide the button.
	 */
	public View getCancelButton() {
		return cancelButton;
	}

	public ConfirmDialog setConfirmText(int textId) {
		confirmButton.setText(textId);
		return this;
	}

	public ConfirmDialog setConfirmListener(OnConfirmClickListener listener) {
		confirmListener = listener;
		return this;
	}

	public ConfirmDialog setCancelListener(OnCancelClickListener listener) {
		cancelListener = listener;
		return this;
	}

	/**
	 * Replaces the confirm button's handler; a confirm listener is no longer called.
	 */
	public ConfirmDialog setConfirmClickListener(View.OnClickListener listener) {
		// The new handler does not dismiss the dialog unless it does so itself.
		confirmButton.setOnClickListener(listener);
		return this;
	}

	/**
	 * Width of the dialog in design units of the 800x480 canvas.
	 */
	public void setContentWidth(int width) {
		View root = findViewById(R.id.l_alert_dialog_root);
		ViewGroup.LayoutParams lp = root.getLayoutParams();
		// Only the width changes; the root's other layout params are kept.
		lp.width = ScreenScaler.getInstance(getContext()).scaleX(width);
		root.setLayoutParams(lp);
	}

	/**
	 * True when the Alipay box is shown and ticked.
	 */
	public boolean isChecked() {
		// Visibility is checked first, so a box that is ticked but hidden still counts as
		// unchecked.
		return alipayCheckBox.getVisibility() == View.VISIBLE && alipayCheckBox.isChecked();
	}
}
