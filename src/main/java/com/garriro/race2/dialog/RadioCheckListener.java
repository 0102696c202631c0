/*
 * Keeps the TabHost in step with the radio selection: each check change switches to the tab whose
 * tag matches the checked radio, using the tags from setupTabs. It also decides whether the change
 * is tracked, using the dialog's skipCheck and trackCheck flags.
 */
package com.garriro.race2.dialog;

import android.widget.RadioGroup;

import com.xdsw.threeDs7sc.R;

class RadioCheckListener implements RadioGroup.OnCheckedChangeListener
{
	final GiftDialog owner;

	RadioCheckListener(GiftDialog owner)
	{
		this.owner = owner;
	}

	public void onCheckedChanged(RadioGroup group, int checkedId)
	{
		// the first check change comes from the initial selection and is not tracked
		if (this.owner.skipCheck)
		{
			this.owner.skipCheck = false;
		}
		else if ((this.owner.tracker != null) && (this.owner.trackCheck))
		{
			this.owner.tracker.track("race3d_button");
		}
		else
		{
			// This branch runs when trackCheck is false or there is no tracker; it leaves this
			// change untracked and turns tracking back on for the next one.
			this.owner.trackCheck = true;
		}

		switch (checkedId)
		{
		case R.id.rbNewman:
			this.owner.tabHost.setCurrentTabByTag("newman");
			break;
		case R.id.rbTyrant:
			this.owner.tabHost.setCurrentTabByTag("tyrant");
			break;
		case R.id.rbWeek:
			this.owner.tabHost.setCurrentTabByTag("week");
			break;
		case R.id.rbMonth:
			this.owner.tabHost.setCurrentTabByTag("month");
			break;
		default:
			break;
		}
	}
}
