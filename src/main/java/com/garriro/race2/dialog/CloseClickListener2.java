package com.garriro.race2.dialog;

import android.view.View;

/**
 * Tracks the click, then closes the gift dialog.
 */
class CloseClickListener2 implements View.OnClickListener
{
	final GiftDialog owner;

	CloseClickListener2(GiftDialog paramGiftDialog)
	{
		this.owner = paramGiftDialog;
	}

	public void onClick(View paramView)
	{
		this.owner.tracker.track("race3d_button");
		this.owner.dismiss();
	}
}
