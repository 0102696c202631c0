/*
 * Plays short UI sounds from raw resources by name through a SoundPool made on first use. It also
 * holds one MusicPlayer in a static field shared by every instance. A name's first track() looks
 * up its raw id and starts a load, which onLoadComplete plays; later calls play the cached sample
 * at once. applySettings starts or stops the shared music to match the saved setting.
 */
package com.garriro.race2.game;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.garriro.race2.data.Constants;

import java.util.HashMap;
import java.util.Map;

/**
 * UI sound player shared by a screen, its fragments and dialogs. track(name) plays the raw sound
 * of that name ("race3d_button", "race3d_click_ok") when sound effects are on.
 */
public class GameCallback implements SoundPool.OnLoadCompleteListener {
   private final Context context;
   private SoundPool soundPool;
   /**
    * Raw resource name to loaded sample id.
    */
   private final Map<String, Integer> sampleIds = new HashMap<String, Integer>();
   /**
    * Static: the first GameCallback to call getMusic creates it, and every later instance gets the
    * same one.
    */
   private static MusicPlayer music;

   public GameCallback(Context context) {
      // The application context is kept when there is one, so the shared MusicPlayer built from it
      // doesn't hold a screen.
      this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
   }

   public void track(String name) {
      if (!Constants.getInstance(this.context).isSoundOn()) {
         return;
      }
      if (this.soundPool == null) {
         // At most four sounds play at once, on the music stream.
         this.soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
         this.soundPool.setOnLoadCompleteListener(this);
      }
      Integer sampleId = this.sampleIds.get(name);
      if (sampleId == null) {
         int resId = this.context.getResources().getIdentifier(name, "raw", this.context.getPackageName());
         // An unknown name (id 0) is ignored and not cached, so every call looks it up again.
         if (resId == 0) {
            return;
         }
         // The first play of a name happens when its sample has loaded.
         this.sampleIds.put(name, Integer.valueOf(this.soundPool.load(this.context, resId, 1)));
      } else {
         this.soundPool.play(sampleId.intValue(), 1f, 1f, 0, 0, 1f);
      }
   }

   /**
    * The one background music of the app, shared by every screen's player.
    */
   public MusicPlayer getMusic() {
      if (music == null) {
         music = new MusicPlayer(this.context);
      }
      return music;
   }

   /**
    * Puts the saved music setting in force: music off stops it, music on starts it. Sound effects
    * follow the setting at each track().
    */
   public void applySettings() {
      if (Constants.getInstance(this.context).isMusicOn()) {
         // start is called only when getState returns 0, so music already running is left alone.
         if (getMusic().getState() == 0) {
            getMusic().start();
         }
      } else {
         getMusic().stop();
      }
   }

   @Override
   public void onLoadComplete(SoundPool pool, int sampleId, int status) {
      // Only a load that reports status 0 is played.
      if (status == 0) {
         pool.play(sampleId, 1f, 1f, 0, 0, 1f);
      }
   }
}
