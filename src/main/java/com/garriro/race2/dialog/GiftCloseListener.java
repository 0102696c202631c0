/*
 * Click handler that records a "race3d_button" event through the owning GiftDialog's tracker, then
 * dismisses that dialog.
 */
package com.garriro.race2.dialog;

import android.view.View;

class GiftCloseListener implements View.OnClickListener
{
	final GiftDialog owner;

	GiftCloseListener(GiftDialog dialog)
	{
		this.owner = dialog;
	}

	public void onClick(View view)
	{
		this.owner.tracker.track("race3d_button");
		this.owner.dismiss();
	}
}
