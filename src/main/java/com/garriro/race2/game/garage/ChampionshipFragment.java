/*
 * Shows the championship page. It builds a ParticularsView, attaches listeners to its buttons, and
 * on refresh sets the explanation text and a blinking start button. The configured description is
 * used while today falls within the config's start–end range; otherwise a fixed string is used.
 * Starting a tournament sets the tournament-road flag in GameState before launching the gold race.
 */
package com.garriro.race2.game.garage;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import com.garriro.race2.Widgets.BlinkAnimation;
import com.garriro.race2.data.GameState;
import com.garriro.race2.game.layout.ParticularsView;
import com.garriro.race2.user.DateUtil;
import com.garriro.race2.util.StringUtils;
import com.xdsw.threeDs7sc.R;

import java.util.Date;

public class ChampionshipFragment extends BaseFragment {

    private ParticularsView panel;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        panel = new ParticularsView(this.getActivity());
        super.onCreateView(layoutInflater, viewGroup, bundle);
        return panel;
    }

    @Override
    public void refreshView(int i) {
        if (panel != null) {
            // Only codes 0 and 1 update the page; other codes do nothing.
            if (i == 0 || i == 1) {
                updateExplainText();
                animateStartButton();
            }
        }
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void setupViews() {
        super.setupViews();
        bindClickListeners();
    }

    /**
     * Each listener is attached only if its button exists.
     */
    public void bindClickListeners() {
        if (panel != null) {
            if (panel.startBtn != null) {
                panel.startBtn.setOnClickListener(new TournamentClickListener(this));
            }
            if (panel.rankListBtn != null) {
                panel.rankListBtn.setOnClickListener(new WebLinkClickListener(this));
            }
            if (panel.particularsBtn != null) {
                panel.particularsBtn.setOnClickListener(new RaceDetailClickListener(this));
            }
            // The more-activity button gets a listener only when a config exists and enables it;
            // otherwise the button is hidden.
            if (GameState.getGameConfig() != null && panel.moreActivityBtn != null && GameState.getGameConfig().isMoreActivityEnabled()) {
                panel.moreActivityBtn.setOnClickListener(new HelpClickListener(this));
            } else {
                panel.moreActivityBtn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The tournament runs on the tournament road; the race activity is picked by the mode set before.
     */
    final void startTournament() {
        GameState.setTournamentRoad(true);
        GameState.startGoldRace(this.getActivity());
    }

    @Override
    public void updateLayout() {
        if (panel != null) {
            panel.applyLayout();
        }
    }

    private void updateExplainText() {
        if (panel.simpleExplain != null) {
            // The configured description is used only if a config exists, the description is not
            // empty, and the championship is open; otherwise the fixed championship_explain text
            // is used.
            if (GameState.getGameConfig() != null && !StringUtils.isEmpty((CharSequence) GameState.getGameConfig().getDescription()) && !isChampionshipClosed())
                panel.simpleExplain.setText(Html.fromHtml(GameState.getGameConfig().getDescription()));
            else
                panel.simpleExplain.setText(Html.fromHtml(getString(R.string.championship_explain)));
        }
    }

    private void animateStartButton() {
        if (panel.startBtn != null) {
            // A hidden start button has its blink cancelled and cleared, so a fresh one is built
            // once the button shows again.
            if (panel.startBtn.getVisibility() == View.GONE) {
                if (panel.startBlink != null) {
                    panel.startBlink.cancel();
                    panel.startBtn.clearAnimation();
                    panel.startBlink = null;
                }

            } else {
                // The blink is built once: it alternates two images over 1.2 s, linear and
                // repeating without end. It is restarted on every refresh.
                if (panel.startBlink == null) {
                    panel.startBlink = new BlinkAnimation(new int[]{R.drawable.img_game_start_1, R.drawable.img_game_start_2}, panel.startBtn);
                    panel.startBlink.setDuration(1200L);
                    panel.startBlink.setInterpolator(new LinearInterpolator());
                    panel.startBlink.setRepeatMode(Animation.RESTART);
                    panel.startBlink.setRepeatCount(Animation.INFINITE);
                    panel.startBlink.setFillAfter(false);
                    panel.startBtn.setAnimation(panel.startBlink);
                }
                panel.startBlink.start();
            }
        }
    }
    /**
     * Formats today with the config's date format and compares it to the start and end dates. The
     * championship is closed only before the start or after the end, so both end days count as
     * open.
     */
    private boolean isChampionshipClosed(){
        boolean championshipClosed = true;
        try {
            if(DateUtil.compareDates(DateUtil.format(new Date(),GameState.getGameConfig().getDateFormat()),GameState.getGameConfig().getStartDate(),GameState.getGameConfig().getDateFormat())<0
                    ||DateUtil.compareDates(DateUtil.format(new Date(),GameState.getGameConfig().getDateFormat()),GameState.getGameConfig().getEndDate(),GameState.getGameConfig().getDateFormat())>0){
                championshipClosed = true;
            }else{
                championshipClosed = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, such as a missing config or an unparsable date, counts as open.
            championshipClosed = false;
        }
        return championshipClosed ;
    }
}
