/*
 * Switches the shop between three tabs chosen by the clicked view's Integer tag. Each case shows
 * the matching content and marks the selected tab with the light background and colour -10485759,
 * while the other tabs get the plain background and -7933441. The index is stored in currentTab,
 * which ShopItemClickListener reads to pick the array that a list click indexes.
 */
package com.garriro.race2.activity;

import android.view.View;

import com.garriro.race2.config.FeatureToggle;
import com.xdsw.threeDs7sc.R;

class TabClickListener implements View.OnClickListener {
	
	final ShopActivity activity;

	TabClickListener(ShopActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		// A non-Integer tag throws a ClassCastException, which is caught and printed; a null tag,
		// or a tag other than 0, 1 or 2, changes nothing.
		try {
			Integer tag = (Integer) view.getTag();
			if (tag != null) {
				switch (tag) {
				case 0:
					// The code panel is hidden on tabs 0 and 1 and shown only on tab 2.
					activity.setCodePanelVisibility(View.GONE);
					activity.viewHolder.tabOneList.setVisibility(View.VISIBLE);
					activity.viewHolder.tabTwoList.setVisibility(View.GONE);
					activity.viewHolder.tabOneBackground.setBackgroundResource(R.drawable.img_conversion_tab_light);
					activity.viewHolder.tabTwoBackground.setBackgroundResource(R.drawable.img_conversion_tab);
					activity.viewHolder.tabThreeBackground.setBackgroundResource(R.drawable.img_conversion_tab);
					activity.viewHolder.tabOneLabel.setTextColor(-10485759);
					activity.viewHolder.tabTwoLabel.setTextColor(-7933441);
					activity.viewHolder.tabThreeLabel.setTextColor(-7933441);
					activity.currentTab = 0;
					// Only the list now being shown is refreshed; the hidden list is left as it
					// is.
					activity.viewHolder.tabOneAdapter.notifyDataSetChanged();
					// The select-all checkbox appears only on this tab and only when
					// FeatureToggle.enabled is true; tabs 1 and 2 always hide it.
					if (FeatureToggle.enabled) {
						activity.viewHolder.selectAllCheckBox.setVisibility(View.VISIBLE);
					} else {
						activity.viewHolder.selectAllCheckBox.setVisibility(View.GONE);
					}
					break;
				case 1:
					activity.setCodePanelVisibility(View.GONE);
					activity.viewHolder.tabOneList.setVisibility(View.GONE);
					activity.viewHolder.tabTwoList.setVisibility(View.VISIBLE);
					activity.viewHolder.tabOneBackground.setBackgroundResource(R.drawable.img_conversion_tab);
					activity.viewHolder.tabTwoBackground.setBackgroundResource(R.drawable.img_conversion_tab_light);
					activity.viewHolder.tabThreeBackground.setBackgroundResource(R.drawable.img_conversion_tab);
					activity.viewHolder.tabOneLabel.setTextColor(-7933441);
					activity.viewHolder.tabTwoLabel.setTextColor(-10485759);
					activity.viewHolder.tabThreeLabel.setTextColor(-7933441);
					activity.currentTab = 1;
					activity.viewHolder.tabTwoAdapter.notifyDataSetChanged();
					activity.viewHolder.selectAllCheckBox.setVisibility(View.GONE);
					break;
				case 2:
					// Tab 2 hides both horizontal lists and shows the redeem-code panel; no
					// adapter is refreshed.
					activity.setCodePanelVisibility(View.VISIBLE);
					activity.viewHolder.tabOneList.setVisibility(View.GONE);
					activity.viewHolder.tabTwoList.setVisibility(View.GONE);
					activity.viewHolder.tabOneBackground.setBackgroundResource(R.drawable.img_conversion_tab);
					activity.viewHolder.tabTwoBackground.setBackgroundResource(R.drawable.img_conversion_tab);
					activity.viewHolder.tabThreeBackground.setBackgroundResource(R.drawable.img_conversion_tab_light);
					activity.viewHolder.tabOneLabel.setTextColor(-7933441);
					activity.viewHolder.tabTwoLabel.setTextColor(-7933441);
					activity.viewHolder.tabThreeLabel.setTextColor(-10485759);
					activity.currentTab = 2;
					activity.viewHolder.selectAllCheckBox.setVisibility(View.GONE);
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
