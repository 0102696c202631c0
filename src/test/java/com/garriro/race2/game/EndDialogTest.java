/*
 * Exercises the end-of-race dialogs on a real MainActivity without running a race. The first test
 * fills the activity's endData by hand, runs EndDialogTask directly and lets 5 s of delayed steps
 * play out. It then reads the TournamentDialog the activity keeps in a field and checks its texts
 * and ranking image. Finally it presses Restart, which must close the dialog and advance the round
 * counter. The second test shows an EndGameDialog with no end data and only checks that its
 * animations run without closing it.
 */
package com.garriro.race2.game;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.garriro.race2.data.GameState;
import com.garriro.race2.data.RaceType;
import com.garriro.race2.dialog.EndGameDialog;
import com.garriro.race2.dialog.TournamentDialog;
import com.garriro.race2.model.EndGameData;
import com.garriro.race2.util.StringUtils;
import com.xdsw.threeDs7sc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The end-of-race dialog as the race opens it (EndDialogTask): rank, time and coins show, then
 * the buttons, which go back to the race activity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class EndDialogTest {

    @Test
    public void tournamentEndShowsRankTimeAndCoinsThenRestarts() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tournament mode with rank 2, which must select the number-2 ranking image; 83450L is the
        // time later formatted into tv_cur_time, and 1200 is the award text expected in
        // tv_cur_award.
        activity.endData = new EndGameData(RaceType.Tournament, 2, 83450L, 300, 1200, 0, R.drawable.img_big_coin);
        new EndDialogTask(activity).run();
        // Five seconds of looper time lets the dialog's delayed reveals finish before its views
        // are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        TournamentDialog dialog = activity.tournamentDialog;
        assertTrue(dialog.isShowing());
        assertEquals(StringUtils.formatTime(83450L), ((TextView) dialog.findViewById(R.id.tv_cur_time)).getText().toString());
        assertEquals("1200", ((TextView) dialog.findViewById(R.id.tv_cur_award)).getText().toString());
        // The background is checked by the resource id it was created from, because drawables
        // cannot be compared directly.
        assertEquals(R.drawable.img_game_end_winer_no_2_new,
                shadowOf(dialog.findViewById(R.id.img_ranking).getBackground()).getCreatedFromResId());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_cur_time).getVisibility());

        View restart = dialog.findViewById(R.id.btn_restart_game);
        assertEquals(View.VISIBLE, restart.getVisibility());
        restart.performClick();
        assertFalse(dialog.isShowing());
        // After one restart the round counter reads 2, as MainActivityTest also expects after its
        // restart.
        assertEquals(2, activity.raceRound);
    }

    @Test
    public void anEndDialogWithoutEndDataRunsItsAnimations() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // No endData is set on the activity, so the dialog must cope with missing end data while
        // its animations run.
        EndGameDialog dialog = new EndGameDialog(activity);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(dialog.isShowing());
    }
}
