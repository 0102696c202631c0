/*
 * Decides what the award dialog shows once a flip ends. Confirm mode is chosen when the award has
 * no days, or when the play count equals the total days and the stored date is at most maxGapDays
 * back. Confirm mode shows only the button with a confirm label and allows closing. Every other
 * case shows the button, tip and click text and blocks closing.
 */
package com.garriro.race2.dialog;

import android.view.View;
import android.view.animation.Animation;

import com.garriro.race2.user.DateUtil;
import com.garriro.race2.data.GameState;
import com.xdsw.threeDs7sc.R;

class FlipEndListener implements Animation.AnimationListener {
    final AwardDialog owner;

    FlipEndListener(AwardDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animation animation) {

        if (owner.awardInfo.getTotalDays() > 0) {
            if (GameState.getPlayCount() != owner.awardInfo.getTotalDays()) {
                owner.awardButton.setVisibility(View.VISIBLE);
                owner.tipText.setVisibility(View.VISIBLE);
                owner.clickText.setVisibility(View.VISIBLE);
                owner.canClose = false;
            } else {
                // An empty award date is treated like the unmatched case above.
                if ("".equals(GameState.getAwardDate())) {
                    owner.awardButton.setVisibility(View.VISIBLE);
                    owner.tipText.setVisibility(View.VISIBLE);
                    owner.clickText.setVisibility(View.VISIBLE);
                    owner.canClose = false;
                } else {
                    // Whole days between the stored date and today
                    long diff = (DateUtil.parseDate(DateUtil.getToday(), "yyyy-MM-dd") -
                            DateUtil.parseDate(GameState.getAwardDate(), "yyyy-MM-dd")) / (1000 * 60 * 60 * 24);
                    // Integer division truncates. Dates 172,800,000 ms apart give 2, which with a
                    // maxGapDays of 1 selects the blocked state. A gap equal to maxGapDays selects
                    // confirm.
                    if (diff > owner.awardInfo.getMaxGapDays()) {
                        owner.awardButton.setVisibility(View.VISIBLE);
                        owner.tipText.setVisibility(View.VISIBLE);
                        owner.clickText.setVisibility(View.VISIBLE);
                        owner.canClose = false;
                    } else {

                        // The tip text stays hidden here, and the click text's HTML title is
                        // replaced by the plain confirm string.
                        owner.awardButton.setVisibility(View.VISIBLE);
                        owner.clickText.setVisibility(View.VISIBLE);
                        owner.clickText.setText(owner.context.getResources().getString(R.string.confirm));
                        owner.canClose=true;
                    }
                }
            }
        } else {

            owner.awardButton.setVisibility(View.VISIBLE);
            owner.clickText.setVisibility(View.VISIBLE);
            owner.clickText.setText(owner.context.getResources().getString(R.string.confirm));
            owner.canClose=true;
        }
    }

    /**
     * Start and repeat events need no handling.
     */
    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

}
