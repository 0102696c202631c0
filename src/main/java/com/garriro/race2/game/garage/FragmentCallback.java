/*
 * On any result, refreshes the task fragment's view with argument 0; the status value itself is
 * ignored.
 */
package com.garriro.race2.game.garage;

import com.garriro.race2.util.ResultListener;

class FragmentCallback implements ResultListener{
	 final TaskFragment fragment;

	FragmentCallback(TaskFragment taskFragment) {
		fragment = taskFragment;
	}

	@Override
	public void onResult(int status) {
		fragment.refreshView(0);
	}
	 
 }
