package com.garriro.race2.dialog.tmpshot;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.garriro.race2.config.DialogType;
import com.garriro.race2.data.GameState;
import com.garriro.race2.dialog.*;
import com.garriro.race2.game.GameCallback;
import com.garriro.race2.model.DayAward;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class ShotTmp {
    static void save(Dialog d, String name) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        View v = d.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream("/tmp/dlg/" + name + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
        System.out.println(name + " " + v.getWidth() + "x" + v.getHeight());
    }
    @Test
    public void shots() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        GameState.initData(a);
        FeeAlertDialog f = new ShopPurchaseDialogs(a).showPurchaseDialog(DialogType.BUY_PROPS, 5000, false);
        f.setTitle("Not enough coins");
        save(f, "fee"); f.dismiss();
        ConfirmDialog c = new ConfirmDialog(a, "Tip", "A message for the player."); c.show(); save(c, "confirm"); c.dismiss();
        GameState.getUserInfo().setDayAward(DayAward.parse("{\"title\":\"Get all\",\"msg\":\"Pay for all\",\"curDay\":0,\"totalDays\":0,\"maxGap\":1,\"items\":[{\"props\":[{\"propsKey\":1,\"propsNum\":500}]},{\"props\":[{\"propsKey\":5,\"propsNum\":3}]},{\"props\":[{\"propsKey\":4,\"propsNum\":3}]}]}"));
        AwardDialog w = new AwardDialog(a, new GameCallback(a)); w.show(); save(w, "award"); w.dismiss();
        DriverUpgradeDialog du = new DriverUpgradeDialog(a, 0, new GameCallback(a)); du.show(); save(du, "driver");
    }
}
