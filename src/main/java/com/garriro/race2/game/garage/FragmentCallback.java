package com.garriro.race2.game.garage;

import com.garriro.race2.util.ResultListener;

class FragmentCallback implements ResultListener{
	 final GarageFragment2 fragment;

	FragmentCallback(GarageFragment2 garageFragment2) {
		fragment = garageFragment2;
	}

	@Override
	public void onResult(int status) {
		fragment.refreshView(0);
	}
	 
 }
