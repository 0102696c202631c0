package com.garriro.race2.dialog;

import android.app.Activity;
import android.os.Looper;

import com.garriro.race2.config.AwardType;
import com.garriro.race2.data.GameState;
import com.garriro.race2.util.ResultListener;
import com.xdsw.threeDs7sc.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Props bought as the shop tab offers them (SkillBuyClickListener): paid with diamonds they are
 * credited; without diamonds the pack goes to billing, which refuses, and nothing is credited.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class PurchaseTest {

    private Activity activity;
    private int result = -1;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        GameState.initData(activity);
    }

    private SkillBuyDialog open() {
        SkillBuyDialog dialog = new SkillBuyDialog(activity, AwardType.KEY_SAFE, R.string.confirm, R.string.cancel, 2, true);
        dialog.setResultListener(new ResultListener() {
            @Override
            public void onResult(int r) {
                result = r;
            }
        });
        dialog.show();
        return dialog;
    }

    @Test
    public void diamondPaidPropsAreCredited() {
        GameState.addGoldAmount(SkillBuyDialog.DIAMOND_PRICE, false);
        int diamonds = GameState.getGoldAmount();
        int safes = GameState.getShieldCount();

        open().findViewById(R.id.l_alert_dialog_button_left).performClick();

        assertEquals(diamonds - SkillBuyDialog.DIAMOND_PRICE, GameState.getGoldAmount());
        assertEquals(safes + 2, GameState.getShieldCount());
        assertEquals(0, result);
    }

    @Test
    public void realMoneyPurchaseIsRefusedAndNothingCredited() {
        GameState.consumeGold(GameState.getGoldAmount(), false);
        int safes = GameState.getShieldCount();

        open().findViewById(R.id.l_alert_dialog_button_left).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, result);
        assertEquals(safes, GameState.getShieldCount());
        assertEquals(0, GameState.getGoldAmount());
    }
}
