/*
 * Inflates the given layout once in the constructor and makes it the dialog's content, so
 * findView, setTitle and setBody all search that one view tree. Views a layout lacks are skipped,
 * not treated as errors. The size, index and locked-car fields are only stored here for subclasses
 * to read.
 */
package com.garriro.race2.ui;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garriro.race2.util.ScreenScaler;
import com.xdsw.threeDs7sc.R;

/**
 * Base of the game's framed dialogs. The layout is inflated into contentView and set as the
 * dialog's content; subclasses place its children on the 800x480 design canvas through scaler.
 * Title and body go to the layout's l_alert_dialog_title / l_alert_dialog_msg views, when it has
 * them.
 */
public class BaseDialog extends Dialog {

	protected View contentView;

	protected ScreenScaler scaler;

	protected int width;

	protected int height;

	protected int index;

	protected int lockedCarIndex;

	public BaseDialog(Context context, int layoutRes, int styleRes) {
		super(context, styleRes);
		scaler = ScreenScaler.getInstance(context);
		// With a null root, the root view's layout attributes have no parent to apply to.
		contentView = LayoutInflater.from(context).inflate(layoutRes, null);
		setContentView(contentView);
	}

	/**
	 * Shows the dialog, or keeps it shown; it stays in the context it was built with.
	 */
	public void show(Context context) {
		show();
	}

	public View findView(int id) {
		return contentView.findViewById(id);
	}

	/**
	 * Sets the text size in pixels, scaled from the design size.
	 */
	public void scaleTextSize(TextView view, int size) {
		if (view != null) {
			// Sizes are given in design pixels and set in real pixels, so the system does not
			// scale them again for density.
			view.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleTextSize(size, false));
		}
	}

	@Override
	public void setTitle(int titleId) {
		// Resolves the string and goes through the CharSequence overload, so both forms update the
		// layout's title view.
		setTitle(getContext().getString(titleId));
	}

	@Override
	public void setTitle(CharSequence title) {
		// Sets the framework title too, then copies the text into the layout's own title view when
		// there is one.
		super.setTitle(title);
		TextView titleView = (TextView) findView(R.id.l_alert_dialog_title);
		if (titleView != null) {
			titleView.setText(title);
		}
	}

	public void setBody(int bodyId) {
		TextView bodyView = (TextView) findView(R.id.l_alert_dialog_msg);
		if (bodyView != null) {
			// Takes a string resource id, which setText resolves.
			bodyView.setText(bodyId);
		}
	}

	/**
	 * Width of the content in design units; subclasses that size their content read it.
	 */
	public void setWidth(int width) {
		this.width = width;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	/**
	 * Only stored; subclasses read the field.
	 */
	public void setIndex(int index) {
		this.index = index;
	}

	public void setLockedCarIndex(int lockedCarIndex) {
		this.lockedCarIndex = lockedCarIndex;
	}
}
