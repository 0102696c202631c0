/*
 * View tag holding a car dot's ImageView, its list position and the CarDotAdapter that created it.
 */
package com.garriro.race2.game.select;

import android.widget.ImageView;

public class CarDotHolder {
	public ImageView    		image;
	public int				position;
	final CarDotAdapter owner;
	
	
	
	public CarDotHolder(CarDotAdapter carDotAdapter) {
		this.owner = carDotAdapter;
	}
}
