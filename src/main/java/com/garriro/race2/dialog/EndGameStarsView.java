/*
 * Draws four stars over the end-game screen. Each constructor creates the four ImageViews,
 * setPositions places them from starRects scaled by a ScreenScaler, startStars runs a
 * linear-interpolated animation on each star, and show plays a show animation on the whole view.
 * starRects, starDrawables and starAnimations are parallel arrays indexed by star 0 to 3, and
 * every loop assumes exactly four entries. A paused flag lets pause and resume stop and restart
 * the star animations, and makes startStars attach animations without running them.
 */
package com.garriro.race2.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import com.garriro.race2.model.DesignRect;
import com.garriro.race2.util.ScreenScaler;
import com.xdsw.threeDs7sc.R;

public class EndGameStarsView extends AbsoluteLayout {

	// EndGame Star
	private static final DesignRect[] starRects = {
			new DesignRect(51, 51, 221, 96),
			new DesignRect(51, 51, 530, 92),
			new DesignRect(40, 39, 292, 11),
			new DesignRect(41, 41, 497, 27) };
	
	private static final int[] starDrawables = new int[] {
			R.drawable.img_endgame_star1,R.drawable.img_endgame_star1,R.drawable.img_endgame_star2,R.drawable.img_endgame_star3};
	
	private static final int[] starAnimations = new int[] {
		R.anim.endgame_start_rot_anim,R.anim.endgame_start_rot_reverse,R.anim.endgame_start_rot_reverse,R.anim
		.endgame_start_rot_anim};
	
	private boolean paused = false;
	
	private ImageView[] starViews;

	public EndGameStarsView(Context context) {
		super(context);
		initStarViews();
	}
	
	public EndGameStarsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initStarViews();
	}
	
	public EndGameStarsView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initStarViews();
	}
	
	private void initStarViews(){

		starViews = new ImageView[4];
		for (int i = 0; i < 4; i++) {
			ImageView imageView = new ImageView(getContext());
			imageView.setBackgroundResource(starDrawables[i]);
			addView(imageView);
			starViews[i] = imageView;
		}
	}

	final void startStars() {
		startStarAnimations();
	}

	private void startStarAnimations() {
		for (int i = 0; i < 4; i++) {
			Animation animation = AnimationUtils.loadAnimation(getContext(),
					starAnimations[i]);
			animation.setInterpolator(new LinearInterpolator());
			// While paused the animation is only attached, so resume can start it later through
			// getAnimation.
			if (paused) {
				starViews[i].setAnimation(animation);
			} else {
				starViews[i].startAnimation(animation);
			}
		}
	}

	public void pause() {
		paused = true;
		if (starViews != null) {
			for (int i = 0; i < 4; i++) {
				if (starViews[i] != null && starViews[i].getAnimation() != null) {
					starViews[i].getAnimation().cancel();
				}
			}
		}
	}

	public void resume() {
		paused = false;
		if (starViews != null) {
			for (int i = 0; i < 4; i++) {
				if (starViews[i] != null	&& starViews[i].getAnimation() != null) {
					starViews[i].getAnimation().start();
				}
			}
		}
	}
	
	public void show(){
		setVisibility(View.VISIBLE);
		Animation showAnim = AnimationUtils.loadAnimation(getContext(), R.anim.endgame_star_show_anim);
		showAnim.setAnimationListener(animationListener);
		startAnimation(showAnim);
	}
	
	/**
	 * Built by a field initializer, so it exists before show can be called, whichever constructor
	 * ran.
	 */
	private Animation.AnimationListener animationListener = new StarsAnimationListener(this);

	public void setPositions(ScreenScaler layoutScaler) {
		// Set star positions
		for (int i = 0; i < 4; i++) {
			// The rects are design coordinates that applyRect scales. Until this runs the stars
			// keep AbsoluteLayout's default placement.
			layoutScaler.applyRect(starViews[i],starRects[i]);
		}
	}
}
