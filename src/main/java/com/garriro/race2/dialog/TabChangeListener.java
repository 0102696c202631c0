/*
 * Calls updateRadioBackgrounds on every TabHost tab change so the radio images are repainted.
 */
package com.garriro.race2.dialog;

import android.widget.TabHost;

class TabChangeListener implements TabHost.OnTabChangeListener
{
	final GiftDialog owner;

	TabChangeListener(GiftDialog owner)
	{
		this.owner = owner;
	}

	public void onTabChanged(String tabId)
	{
		this.owner.updateRadioBackgrounds();
	}
}
