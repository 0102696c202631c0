/*
 * Shows the task tab as a TaskTabView built with a FragmentCallback listener and the shared
 * tracker. Its refresh redraws nothing itself; once the view exists, it only reports a STAGE_MAGIC
 * event to the event listener. The background animation starts in onResume and stops in onPause.
 */
package com.garriro.race2.game.garage;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garriro.race2.game.layout.TaskTabView;
import com.garriro.race2.config.EventType;
import com.garriro.race2.util.GameLogger;
import com.garriro.race2.util.ResultListener;

public class TaskFragment extends BaseFragment{
	/**
	 * Null until onCreateView. refreshView and updateLayout check for null, but the resume and
	 * pause calls do not.
	 */
	private TaskTabView garageView;
	private GameLogger log = GameLogger.getLogger(TaskFragment.class);
	private ResultListener listener=new FragmentCallback(this);
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		garageView = new TaskTabView(getActivity(),listener,tracker);
		super.onCreateView(inflater, container, savedInstanceState);
		return garageView;
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only defers to the base class, as onCreate and onStop below also do.
		super.onActivityResult(requestCode, resultCode, data);
	}
	@Override
	public void refreshView(int position) {
		if(garageView != null){
			if(eventListener != null){
				eventListener.onEvent(EventType.STAGE_MAGIC, 0L, 0L);
			}
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	public void onResume() {
		// garageView has no null check here, so this must only run after the view has been
		// created.
		garageView.background.start();
		super.onResume();
	}

	@Override
	public void onPause() {
		// Same precondition as the resume call above: garageView must already exist.
		garageView.background.stop();
		super.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
	}
	@Override
	public void updateLayout() {
		if(garageView != null) garageView.applyLayout();
	}
	
}
