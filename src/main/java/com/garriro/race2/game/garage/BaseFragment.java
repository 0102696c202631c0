package com.garriro.race2.game.garage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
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
 * hooks. Two hook dialects are served: the readable one (onViewReady, onResumeView, onPauseView,
 * onVisibilityChanged) and the short one (a, c, f, g, w, A, setupViews, refreshView).
 */
public class BaseFragment extends Fragment {
   /**
    * Receives coin changes, tab requests and refresh steps from the screen.
    */
   protected ScreenCallbacks eventListener;
   protected CarDealer carDealer;
   protected GameCallback tracker;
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
    * Refreshes the screen through each dialect's refresh hook.
    */
   public void updateShow(int step) {
      if (getView() == null) {
         return;
      }
      refreshView(step);
      onVisibilityChanged(step);
   }

   public void refresh() {
      updateShow(0);
   }

   /**
    * Called before the host finishes.
    */
   public void onExit() {
      onPauseView();
   }

   // ---- support lifecycle -> hooks

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      c(savedInstanceState);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return a(inflater, container, savedInstanceState);
   }

   @Override
   public void onResume() {
      super.onResume();
      f();
   }

   @Override
   public void onPause() {
      g();
      super.onPause();
   }

   @Override
   public void onStop() {
      w();
      super.onStop();
   }

   @Override
   public void onDestroyView() {
      A();
      super.onDestroyView();
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      a(requestCode, resultCode, data);
   }

   // ---- short dialect

   /**
    * The subclass has built its panel; the base runs the view hooks. The base has no view of its
    * own.
    */
   public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      onViewReady();
      setupViews();
      updateLayout();
      return null;
   }

   public void c(Bundle savedInstanceState) {
      onRestoreState(savedInstanceState);
   }

   public void f() {
      onResumeView();
      if (this.animated) {
         this.animated = false;
         updateShow(0);
      }
   }

   public void g() {
      onPauseView();
   }

   public void w() {
   }

   public void A() {
   }

   public void a(int requestCode, int resultCode, Intent data) {
   }

   public Activity b() {
      return getActivity();
   }

   public Resources c() {
      return getResources();
   }

   public String a(int resId) {
      return getString(resId);
   }

   public void a(Intent intent) {
      startActivity(intent);
   }

   public void a(Intent intent, int requestCode) {
      startActivityForResult(intent, requestCode);
   }

   public void setupViews() {
   }

   public void refreshView(int step) {
   }

   public void updateLayout() {
   }

   // ---- readable dialect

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
