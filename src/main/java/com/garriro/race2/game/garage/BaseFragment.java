/*
 * Holds the helpers that a tab screen shares with its host and maps the support Fragment lifecycle
 * onto empty hooks for subclasses to override. updateShow does nothing until a view exists, and
 * the animated flag delays a full refresh to the next onResume.
 */
package com.garriro.race2.game.garage;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garriro.race2.game.GameCallback;
import com.garriro.race2.game.garage.callbacks.ScreenCallbacks;

/**
 * Base of the hub's tab screens. The host injects the screen callbacks, the car dealer and the
 * sound tracker. Subclasses build their panel and then call the base create, which runs the view
 * hooks onViewReady, setupViews and updateLayout. onCreate, onResume and onPause run
 * onRestoreState, onResumeView and onPauseView; updateShow runs refreshView and onVisibilityChanged.
 */
public class BaseFragment extends Fragment {
   /**
    * Receives coin changes, tab requests and refresh steps from the screen.
    */
   protected ScreenCallbacks eventListener;
   protected CarDealer carDealer;
   protected GameCallback tracker;
   /**
    * Created together with the fragment. With no Looper argument, it binds to the looper of the
    * thread that constructs it.
    */
   protected Handler uiHandler = new Handler();
   /**
    * Set by the host on every tab switch. The next resume lays out and refreshes the screen once.
    */
   private boolean animated;

   public void setScreenCallbacks(ScreenCallbacks screenCallbacks) {
      this.eventListener = screenCallbacks;
   }

   public void setCarDealer(CarDealer carDealer) {
      this.carDealer = carDealer;
   }

   public void setTracker(GameCallback tracker) {
      this.tracker = tracker;
   }

   public void setAnimated(boolean animated) {
      this.animated = animated;
   }

   /**
    * Refreshes the screen through both refresh hooks.
    */
   public void updateShow(int step) {
      // Without a view the hooks would touch widgets that do not exist, so the call is dropped,
      // not queued.
      if (getView() == null) {
         return;
      }
      refreshView(step);
      onVisibilityChanged(step);
   }

   public void refresh() {
      // Step 0 is the full refresh, the same one onResume uses after a tab switch.
      updateShow(0);
   }

   /**
    * Called before the host finishes.
    */
   public void onExit() {
      // Exit reuses the pause hook, so work that a subclass stops in onPauseView is also stopped
      // on exit.
      onPauseView();
   }

   // ---- support lifecycle -> hooks

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      onRestoreState(savedInstanceState);
   }

   /**
    * The subclass has built its panel; the base runs the view hooks. The base has no view of its
    * own.
    */
   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      onViewReady();
      setupViews();
      updateLayout();
      // Subclasses return their own panel after calling this. If this null were returned, getView
      // would stay null and updateShow would skip every refresh.
      return null;
   }

   @Override
   public void onResume() {
      super.onResume();
      onResumeView();
      // The flag is cleared before the refresh, so one tab switch leads to exactly one refresh.
      if (this.animated) {
         this.animated = false;
         updateShow(0);
      }
   }

   @Override
   public void onPause() {
      // The hook runs before the support class handles the pause.
      onPauseView();
      super.onPause();
   }

   public void setupViews() {
   }

   public void refreshView(int step) {
   }

   public void updateLayout() {
   }

   // ---- hooks

   public Context getHostContext() {
      return getActivity();
   }

   public GameCallback getDialogHost() {
      return this.tracker;
   }

   public void onViewReady() {
   }

   public void onVisibilityChanged(int visibility) {
   }

   protected void onPageChanged(int page) {
   }

   public void onRestoreState(Bundle savedInstanceState) {
   }

   public void onResumeView() {
   }

   public void onPauseView() {
   }
}
