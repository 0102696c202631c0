/*
 * Keeps one looping MediaPlayer that is created lazily. start builds it on first use and resumes
 * it after that, and stop releases it so the next start builds a fresh one.
 */
package com.garriro.race2.game;

import android.content.Context;
import android.media.MediaPlayer;

import com.xdsw.threeDs7sc.R;

/**
 * The game's background music: R.raw.race3d_music looped by a MediaPlayer. State 0 = stopped,
 * 1 = playing.
 */
public class MusicPlayer {
   private final Context context;
   private MediaPlayer player;
   /**
    * Becomes 1 only after a player has started. stop always sets it back to 0, even when no player
    * existed.
    */
   private int state;

   MusicPlayer(Context context) {
      this.context = context;
   }

   public int getState() {
      return this.state;
   }

   public void start() {
      if (this.player == null) {
         this.player = MediaPlayer.create(this.context, R.raw.race3d_music);
         // No player when the sound can't be opened; the music then stays stopped.
         if (this.player == null) {
            return;
         }
         this.player.setLooping(true);
      }
      this.player.start();
      this.state = 1;
   }

   void stop() {
      if (this.player != null) {
         this.player.release();
         // Nulling the field after release keeps start from reusing a released player.
         this.player = null;
      }
      this.state = 0;
   }
}
