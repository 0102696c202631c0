package com.garriro.race2.scratchw3;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.garriro.race2.data.GameState;
import com.garriro.race2.game.GuideActivity;
import com.xdsw.threeDs7sc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class W3Scratch {
    static void settle() { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); }

    static Object get(Object o, String name) throws Exception {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try { Field f = c.getDeclaredField(name); f.setAccessible(true); return f.get(o); } catch (NoSuchFieldException e) { }
        }
        throw new NoSuchFieldException(name);
    }

    static void info(String s) { System.out.println("INFO " + s + " coins=" + GameState.getCashAmount() + " dia=" + GameState.getGoldAmount() + " car=" + GameState.getCarIndex()); }

    //@Test
    public void walk() throws Exception {
        info("before");
        GuideActivity hub = Robolectric.buildActivity(GuideActivity.class).setup().get();
        settle();
        snap(hub, "00start");
        Dialog d = ShadowDialog.getLatestDialog();
        System.out.println("DIALOG " + d);
        if (d != null && d.isShowing()) { View b = d.findViewById(R.id.l_alert_dialog_button_left); if (b != null) b.performClick(); }
        settle();
        info("claimed");
        snap(hub, "01hub");
        Object frag = hub.currentFragment;
        Object panel = get(frag, "panel");
        View right = (View) get(panel, "rightArrow");
        View action = (View) get(panel, "actionButton");
        right.performClick(); settle();
        action.performClick(); settle();
        snap(hub, "10buy_dialog"); info("buy dialog");
        Dialog fee = ShadowDialog.getLatestDialog();
        System.out.println("FEE " + fee);
        ((com.garriro.race2.dialog.FeeAlertDialog) fee).getConfirmButton().performClick(); settle();
        snap(hub, "11bought"); info("bought car1 unlocked=" + GameState.getCurrentCar().isUnlocked());
        // too few coins
        right.performClick(); settle();
        GameState.addGoldAmount(1000, true);
        action.performClick(); settle();
        snap(hub, "12nocoin_dialog"); info("nocoin dialog");
        fee = ShadowDialog.getLatestDialog();
        System.out.println("FEE2 " + fee);
        ((com.garriro.race2.dialog.FeeAlertDialog) fee).getConfirmButton().performClick(); settle();
        snap(hub, "13after_pack"); info("after pack unlocked=" + GameState.getCurrentCar().isUnlocked());
        // repair
        GameState.getCurrentCar().setWear(100);
        ((com.garriro.race2.game.garage.BaseFragment) frag).refresh(); settle();
        snap(hub, "14worn"); info("worn");
        View repair = (View) get(panel, "repairIcon");
        System.out.println("REPAIR vis=" + repair.getVisibility());
        repair.performClick(); settle();
        snap(hub, "15repair_dialog"); info("repair dialog");
        Dialog rd = ShadowDialog.getLatestDialog();
        System.out.println("RD " + rd);
        rd.findViewById(R.id.l_alert_dialog_button_left).performClick(); settle();
        snap(hub, "16repaired"); info("repaired wear=" + GameState.getCurrentCar().getWear());
        while (GameState.getCarIndex() != 5) { right.performClick(); settle(); }
        action.performClick(); settle();
        snap(hub, "17treasure"); info("treasure tab=" + hub.currentFragment);
    }

    //@Test
    public void refitDriversAward() throws Exception {
        GameState.vipEnabled = false;
        GameState.getUserInfo().setDayAward(com.garriro.race2.model.DayAward.parse("{\"title\":\"Get all\",\"msg\":\"Pay for all\",\"curDay\":0,\"totalDays\":0,\"maxGap\":1,\"items\":[{\"props\":[{\"propsKey\":1,\"propsNum\":500},{\"propsKey\":4,\"propsNum\":2}]},{\"props\":[{\"propsKey\":5,\"propsNum\":3}]}]}"));
        GameState.addCashAmount(500000, true);
        info("before");
        GuideActivity hub = Robolectric.buildActivity(GuideActivity.class).setup().get();
        settle();
        snap(hub, "30award");
        for (Dialog d : ShadowDialog.getShownDialogs()) System.out.println("SHOWN " + d + " " + d.isShowing());
        com.garriro.race2.dialog.AwardDialog aw = (com.garriro.race2.dialog.AwardDialog) get(hub, "welcomeDialog");
        if (aw != null && aw.isShowing()) {
            ((View) ((java.util.List) get(aw, "cardViews")).get(0)).performClick();
            for (int k = 0; k < 20; k++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            snap(hub, "31flipped");
            aw.findViewById(R.id.imgAwardBtn).performClick(); settle();
            snap(hub, "32claimed"); info("claimed award boost=" + GameState.getBoostCount());
            Dialog s = ShadowDialog.getLatestDialog();
            View ok = s.findViewById(R.id.l_alert_dialog_button_left); if (ok != null) ok.performClick();
            settle();
            snap(hub, "33after"); info("after ok boost=" + GameState.getBoostCount() + " token=" + GameState.getSessionToken() + " okview=" + ok + " s=" + s);
        }
        Object frag = hub.currentFragment;
        Object panel = get(frag, "panel");
        View action = (View) get(panel, "actionButton");
        action.performClick(); settle();
        Intent refit = shadowOf(hub).getNextStartedActivity();
        System.out.println("REFIT intent " + refit);
        com.garriro.race2.activity.RefitActivity ra = Robolectric.buildActivity(com.garriro.race2.activity.RefitActivity.class, refit).setup().get();
        settle();
        snap(ra, "40refit");
        ra.findViewById(R.id.refit_confirm).performClick(); settle();
        snap(ra, "41refitted"); info("refit level=" + GameState.getCurrentCar().getLevel());
        ra.findViewById(R.id.refit_done).performClick();
        shadowOf(hub).receiveResult(refit, shadowOf(ra).getResultCode(), shadowOf(ra).getResultIntent());
        settle();
        snap(hub, "42back"); info("back tab=" + hub.currentFragment);
        // drivers
        View badge = (View) get(get(hub.currentFragment, "panel"), "carDriverBadgeIcon");
        badge.performClick(); settle();
        snap(hub, "50drivers"); info("drivers tab=" + hub.currentFragment);
        Object gv = get(hub.currentFragment, "garageView");
        Object[] items = (Object[]) get(gv, "racerItems");
        for (int r = 0; r < items.length; r++) System.out.println("DRIVER " + r + " unlocked=" + GameState.getDrivers()[r].isUnlocked());
        ((View) get(items[1], "actionButton")).performClick(); settle();
        snap(hub, "51buy_driver");
        Dialog fee = ShadowDialog.getLatestDialog();
        if (fee instanceof com.garriro.race2.dialog.FeeAlertDialog) { ((com.garriro.race2.dialog.FeeAlertDialog) fee).getConfirmButton().performClick(); settle(); }
        snap(hub, "52bought_driver"); info("driver1 unlocked=" + GameState.getDrivers()[1].isUnlocked() + " sel=" + GameState.getSelectedDriverIndex());
        ((View) get(items[1], "actionButton")).performClick(); settle();
        snap(hub, "53upgrade_dialog");
        Dialog up = ShadowDialog.getLatestDialog();
        up.findViewById(R.id.img_btn_upgrade).performClick(); settle();
        snap(hub, "54upgraded"); info("driver1 level=" + GameState.getDrivers()[1].getLevel());
        if (up.isShowing()) up.dismiss();
        settle();
        ((View) get(items[0], "iconView")).performClick(); settle();
        snap(hub, "55selected0"); info("sel=" + GameState.getSelectedDriverIndex());
        // restart: award not again
        GameState.initData(RuntimeEnvironment.getApplication());
        ShadowDialog.reset();
        GuideActivity hub2 = Robolectric.buildActivity(GuideActivity.class).setup().get();
        settle();
        for (Dialog d : ShadowDialog.getShownDialogs()) System.out.println("SHOWN2 " + d + " " + d.isShowing());
        snap(hub2, "60restart");
    }

    @Test
    public void serverAward() throws Exception {
        com.garriro.race2.api.StandInServer server = com.garriro.race2.api.StandInServer.start();
        GuideActivity hub = Robolectric.buildActivity(GuideActivity.class).setup().get();
        settle();
        snap(hub, "70starter");
        ShadowDialog.getLatestDialog().findViewById(R.id.l_alert_dialog_button_left).performClick(); settle();
        try { com.garriro.race2.api.ApiClient.fetchGameConfig((com.garriro.race2.GameApplication) RuntimeEnvironment.getApplication()); } finally { server.stop(); }
        GameState.initData(RuntimeEnvironment.getApplication());
        ShadowDialog.reset();
        GuideActivity hub2 = Robolectric.buildActivity(GuideActivity.class).setup().get();
        settle();
        for (Dialog d : ShadowDialog.getShownDialogs()) System.out.println("SHOWN " + d + " " + d.isShowing());
        snap(hub2, "71award");
    }

    static void snap(Activity a, String name) throws Exception {
        View view = a.getWindow().getDecorView();
        Dialog dlg = ShadowDialog.getLatestDialog();
        View dialog = dlg != null && dlg.isShowing() ? dlg.getWindow().getDecorView() : null;
        int w = view.getWidth() > 0 ? view.getWidth() : 800;
        int h = view.getHeight() > 0 ? view.getHeight() : 480;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        if (dialog != null) {
            canvas.drawARGB(120, 0, 0, 0);
            canvas.translate((w - dialog.getWidth()) / 2f, (h - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
        }
        File file = new File("/tmp/w3png/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) { bitmap.compress(Bitmap.CompressFormat.PNG, 100, out); }
        System.out.println("SNAP " + name + " dialog=" + dlg);
    }
}
