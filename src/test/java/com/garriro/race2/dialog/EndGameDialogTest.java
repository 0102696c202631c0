package com.garriro.race2.dialog;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.garriro.race2.data.GameState;
import com.garriro.race2.data.RaceType;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The end-of-race dialogs as the race opens them (MainDialogTask): rank, time and coins show,
 * then the buttons, which the race's exit listener receives.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class EndGameDialogTest {

    @Test
    public void showsRankTimeAndCoinsThenButtons() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GameState.initData(activity);
        final View[] clicked = new View[1];
        EndGameData data = new EndGameData(RaceType.Tournament, 2, 83450L, 300, 1200, 0, R.drawable.img_big_coin);
        TournamentDialog dialog = new TournamentDialog(activity);
        dialog.setEndData(data);
        dialog.setExitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicked[0] = v;
            }
        });
        dialog.show();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertEquals(StringUtils.formatTime(83450L), ((TextView) dialog.findViewById(R.id.tv_cur_time)).getText().toString());
        assertEquals("1200", ((TextView) dialog.findViewById(R.id.tv_cur_award)).getText().toString());
        assertEquals(R.drawable.img_game_end_winer_no_2_new,
                shadowOf(dialog.findViewById(R.id.img_ranking).getBackground()).getCreatedFromResId());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_cur_time).getVisibility());

        View restart = dialog.findViewById(R.id.btn_restart_game);
        assertEquals(View.VISIBLE, restart.getVisibility());
        assertNull(clicked[0]);
        restart.performClick();
        assertTrue(clicked[0] == restart);
    }
}
