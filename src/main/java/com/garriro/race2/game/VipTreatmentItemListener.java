/*
 * Maps a choice in the VIP treatment list to a guide activity screen. 0 shows the last locked car,
 * 1 and 2 the speed racer tab, 3 the props page and 4 the diamond page.
 */
package com.garriro.race2.game;

import com.garriro.race2.util.ItemSelectListener;

class VipTreatmentItemListener implements ItemSelectListener {
    final GuideActivity activity;

    VipTreatmentItemListener(GuideActivity activity) {
        this.activity = activity;
    }

    /**
     * Modes 1 and 2 share the speed racer tab. Any value outside 0 to 4 is ignored.
     */
    @Override
    public void onSelect(int mode) {
        // For example, a selection of 2 runs openSpeedRacerTab, the same as 1.
        switch (mode) {
            case 0: {
                this.activity.showLastLockedCar();
                break;
            }
            case 1: 
            case 2: {
                this.activity.openSpeedRacerTab();
                break;
            }
            case 3: {
                this.activity.openPropsPage();
                break;
            }
            case 4: {
                this.activity.openDiamondPage();
                break;
            }
        }

    }
}
