/*
 * Creates a GameCallback for the screen in onCreate and applies its settings, then turns the
 * platform's onResumeFragments into an onFragmentsResumed hook for subclasses. A subclass that
 * overrides onCreate must call super first for tracker to be set.
 */
package com.garriro.race2.util;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.garriro.race2.game.GameCallback;

/**
 * Base of the fragment screens: owns the UI sound tracker that the screen hands to its fragments,
 * dialogs and dealers.
 */
public class BaseActivity extends FragmentActivity {
   /**
    * Set in onCreate, before the subclass builds its components.
    */
   public GameCallback tracker;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.tracker = new GameCallback(this);
      // The saved music setting is put in force as the screen starts.
      this.tracker.applySettings();
   }

   @Override
   protected void onResumeFragments() {
      super.onResumeFragments();
      // Called after super so the fragments have resumed before subclasses touch them.
      onFragmentsResumed();
   }

   /**
    * Runs once the fragments have resumed. Subclasses refresh their panels here.
    */
   protected void onFragmentsResumed() {
   }
}
