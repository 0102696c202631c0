/*
 * Drives one activity named by a system property. Robolectric builds and sets it up, and
 * findRenderer then looks for its GL renderer by reflection. If one is found, the test calls the
 * renderer in the order a GL thread would, advancing the main looper 16 ms after each frame. The
 * looper then runs on so animations can finish, and save draws the decor view, with any showing
 * dialog over it, into a PNG. Nothing is asserted; the output is the image and the console lines.
 */
package com.garriro.race2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.view.View;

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

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): runs the game as Android would, with Robolectric as the host:
 * the manifest's Application, then the launcher (or -Dstart.activity=...) through its lifecycle,
 * the main looper run; for a GL activity it does the GL thread's part (the renderer's callbacks,
 * then frames until the first dialog: a race's end dialog, or the gold road's last extra-time
 * offer). Writes the screen to target/start-&lt;Activity&gt;.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = GameApplication.class, qualifiers = "w800dp-h480dp-land-mdpi")
public class Start {

    @Test
    public void start() throws Exception {
        String name = System.getProperty("start.activity", "com.garriro.race2.game.GuideActivity");
        // Caps the frame loop; 20000 frames at 16 ms each is about 320 seconds of looper time.
        int frames = Integer.getInteger("start.frames", 20000);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        // setup() runs create, start, post-create, resume and visible, so the views and fields
        // exist before the renderer is looked for.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        GLSurfaceView.Renderer renderer = findRenderer(activity);
        if (renderer != null) {
            renderer.onSurfaceCreated(null, null);
            // 800 x 480 matches the configured qualifiers and the design canvas.
            renderer.onSurfaceChanged(null, 800, 480);
            // Also stops once the activity is finishing, so a screen that closes itself does not
            // spin through every remaining frame.
            for (int i = 0; i < frames && ShadowDialog.getLatestDialog() == null && !activity.isFinishing(); i++) {
                renderer.onDrawFrame(null);
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            }
            System.out.println("frames run until the first dialog or the frame limit");
        }
        // 100 steps of 50 ms advance the looper by 5 seconds in all.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); // lets the dialogs' reveal animations run
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        save(activity.getWindow().getDecorView(), dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null,
                new File("target/start-" + cls.getSimpleName() + ".png"));
    }

    private static GLSurfaceView.Renderer findRenderer(Activity activity) throws IllegalAccessException {
        // Walks up from the concrete class to just below Activity, so a renderer declared in a
        // base class is found too; the first non-null renderer field wins.
        for (Class<?> c = activity.getClass(); c != null && c != Activity.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (GLSurfaceView.Renderer.class.isAssignableFrom(f.getType())) {
                    f.setAccessible(true);
                    if (f.get(activity) != null) {
                        return (GLSurfaceView.Renderer) f.get(activity);
                    }
                }
            }
        }
        return null;
    }

    /** The screen, with the dialog that shows (if any) drawn over it in the middle. */
    private static void save(View view, View dialog, File file) throws Exception {
        // A view that was never laid out reports 0, so the 800 x 480 design size is used instead.
        int w = view.getWidth() > 0 ? view.getWidth() : 800;
        int h = view.getHeight() > 0 ? view.getHeight() : 480;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        if (dialog != null) {
            // Alpha 120 of 255 darkens the screen behind the dialog.
            canvas.drawARGB(120, 0, 0, 0);
            // Centres the dialog; a dialog larger than the screen gets a negative offset and is
            // cut on both sides.
            canvas.translate((w - dialog.getWidth()) / 2f, (h - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to " + file.getAbsolutePath());
    }
}
