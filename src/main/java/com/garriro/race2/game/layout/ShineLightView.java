/*
 * Shows nine images at fixed scaled positions, each bound to its own animation loaded from
 * resources. The constructor order is required: initViews fills the image fields, and applyLayout
 * positions them. loadAnimations then attaches an animation to each image and so needs them, and
 * setListeners needs the loaded animations. start and stop launch or cancel each of the nine,
 * skipping any that is null, already started or already ended.
 */
package com.garriro.race2.game.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.xdsw.threeDs7sc.R;

public class ShineLightView extends ScalableLayout
{
	private ImageView	shineLight1;
	private ImageView	shineLight2;
	private ImageView	shineLight3;
	private ImageView	shineLight4;
	private ImageView	shineLight5;
	private ImageView	shineLight6;
	private ImageView	shineLight7;
	private ImageView	shineLight8;
	private ImageView	shineLight9;

	private View		rootView;

	/**
	 * Kept because loadAnimations passes it to AnimationUtils, and the constructor assigns it
	 * before that call.
	 */
	private Context		context;

	/**
	 * Package-visible so the listeners can reach them; ShineLightListener uses shineAnim1 to
	 * restart it on repeat.
	 */
	Animation			shineAnim1;
	Animation			shineAnim2;
	Animation			shineAnim3;
	Animation			shineAnim4;
	Animation			shineAnim5;
	Animation			shineAnim6;
	Animation			shineAnim7;
	Animation			shineAnim8;
	Animation			shineAnim9;

	public ShineLightView(Context context)
	{
		super(context);
		this.context = context;
		initViews();
		applyLayout();
		loadAnimations();
		setListeners();
	}

	private void setListeners()
	{
		// Each animation gets a separate listener instance, and every listener is constructed with
		// this view.
		shineAnim1.setAnimationListener(new ShineLightListener(this));

		shineAnim2.setAnimationListener(new ShineLight2Listener(this));

		shineAnim3.setAnimationListener(new ShineLight3Listener(this));

		shineAnim4.setAnimationListener(new ShineLight4Listener(this));

		shineAnim5.setAnimationListener(new ShineLight5Listener(this));

		shineAnim6.setAnimationListener(new ShineLight6Listener(this));

		shineAnim7.setAnimationListener(new ShineLight7Listener(this));

		shineAnim8.setAnimationListener(new ShineLight8Listener(this));

		shineAnim9.setAnimationListener(new ShineLight9Listener(this));

	}

	private void loadAnimations()
	{
		shineAnim1 = AnimationUtils.loadAnimation(context, R.anim.animation_shine_light_01);

		shineAnim2 = AnimationUtils.loadAnimation(context, R.anim.animation_shine_light_02);

		shineAnim3 = AnimationUtils.loadAnimation(context, R.anim.animation_shine_light_03);

		shineAnim4 = AnimationUtils.loadAnimation(context, R.anim.animation_shine_light_04);

		shineAnim5 = AnimationUtils.loadAnimation(context, R.anim.animation_shine_light_05);

		shineAnim6 = AnimationUtils.loadAnimation(context, R.anim.animation_shine_light_06);

		shineAnim7 = AnimationUtils.loadAnimation(context, R.anim.animation_shine_light_07);

		shineAnim8 = AnimationUtils.loadAnimation(context, R.anim.animation_shine_light_08);

		shineAnim9 = AnimationUtils.loadAnimation(context, R.anim.animation_shine_light_09);

		// Image n is bound to animation n, keeping the numbering shared with the ShineLightLayout
		// rects.
		shineLight1.setAnimation(shineAnim1);
		shineLight2.setAnimation(shineAnim2);
		shineLight3.setAnimation(shineAnim3);
		shineLight4.setAnimation(shineAnim4);
		shineLight5.setAnimation(shineAnim5);
		shineLight6.setAnimation(shineAnim6);
		shineLight7.setAnimation(shineAnim7);
		shineLight8.setAnimation(shineAnim8);
		shineLight9.setAnimation(shineAnim9);

	}

	public void start()
	{
		// An animation whose hasStarted is already true is left alone, so calling start again does
		// not reset animations that are running.
		if ((this.shineAnim1 != null) && (!this.shineAnim1.hasStarted()))
		{
			this.shineAnim1.start();
		}
		if ((this.shineAnim2 != null) && (!this.shineAnim2.hasStarted()))
		{
			this.shineAnim2.start();
		}
		if ((this.shineAnim3 != null) && (!this.shineAnim3.hasStarted()))
		{
			this.shineAnim3.start();
		}
		if ((this.shineAnim4 != null) && (!this.shineAnim4.hasStarted()))
		{
			this.shineAnim4.start();
		}
		if ((this.shineAnim5 != null) && (!this.shineAnim5.hasStarted()))
		{
			this.shineAnim5.start();
		}
		if ((this.shineAnim6 != null) && (!this.shineAnim6.hasStarted()))
		{
			this.shineAnim6.start();
		}
		if ((this.shineAnim7 != null) && (!this.shineAnim7.hasStarted()))
		{
			this.shineAnim7.start();
		}
		if ((this.shineAnim8 != null) && (!this.shineAnim8.hasStarted()))
		{
			this.shineAnim8.start();
		}
		if ((this.shineAnim9 != null) && (!this.shineAnim9.hasStarted()))
		{
			this.shineAnim9.start();
		}
	}

	public void stop()
	{
		// cancel is called only on animations whose hasEnded is false, so animations that have
		// already finished are not touched.
		if ((this.shineAnim1 != null) && (!this.shineAnim1.hasEnded()))
		{
			this.shineAnim1.cancel();
		}
		if ((this.shineAnim2 != null) && (!this.shineAnim2.hasEnded()))
		{
			this.shineAnim2.cancel();
		}
		if ((this.shineAnim3 != null) && (!this.shineAnim3.hasEnded()))
		{
			this.shineAnim3.cancel();
		}
		if ((this.shineAnim4 != null) && (!this.shineAnim4.hasEnded()))
		{
			this.shineAnim4.cancel();
		}
		if ((this.shineAnim5 != null) && (!this.shineAnim5.hasEnded()))
		{
			this.shineAnim5.cancel();
		}
		if ((this.shineAnim6 != null) && (!this.shineAnim6.hasEnded()))
		{
			this.shineAnim6.cancel();
		}
		if ((this.shineAnim7 != null) && (!this.shineAnim7.hasEnded()))
		{
			this.shineAnim7.cancel();
		}
		if ((this.shineAnim8 != null) && (!this.shineAnim8.hasEnded()))
		{
			this.shineAnim8.cancel();
		}
		if ((this.shineAnim9 != null) && (!this.shineAnim9.hasEnded()))
		{
			this.shineAnim9.cancel();
		}
	}

	public void initViews()
	{
		// Inflated with a null parent, then added whole as this view's single child; the images
		// stay inside that tree.
		this.rootView = LayoutInflater.from(getContext()).inflate(R.layout.lay_animation_view, null);

		this.shineLight1 = ((ImageView) this.rootView.findViewById(R.id.shineLight01));
		this.shineLight2 = ((ImageView) this.rootView.findViewById(R.id.shineLight02));
		this.shineLight3 = ((ImageView) this.rootView.findViewById(R.id.shineLight03));
		this.shineLight4 = ((ImageView) this.rootView.findViewById(R.id.shineLight04));
		this.shineLight5 = ((ImageView) this.rootView.findViewById(R.id.shineLight05));
		this.shineLight6 = ((ImageView) this.rootView.findViewById(R.id.shineLight06));
		this.shineLight7 = ((ImageView) this.rootView.findViewById(R.id.shineLight07));
		this.shineLight8 = ((ImageView) this.rootView.findViewById(R.id.shineLight08));
		this.shineLight9 = ((ImageView) this.rootView.findViewById(R.id.shineLight09));
		addView(this.rootView);
	}

	public void applyLayout()
	{
		// Runs after initViews so each image field is set; each image gets the rect with its own
		// number.
		this.scaler.applyRect(this.shineLight1, ShineLightLayout.shineLight1Bounds);
		this.scaler.applyRect(this.shineLight2, ShineLightLayout.shineLight2Bounds);
		this.scaler.applyRect(this.shineLight3, ShineLightLayout.shineLight3Bounds);
		this.scaler.applyRect(this.shineLight4, ShineLightLayout.shineLight4Bounds);
		this.scaler.applyRect(this.shineLight5, ShineLightLayout.shineLight5Bounds);
		this.scaler.applyRect(this.shineLight6, ShineLightLayout.shineLight6Bounds);
		this.scaler.applyRect(this.shineLight7, ShineLightLayout.shineLight7Bounds);
		this.scaler.applyRect(this.shineLight8, ShineLightLayout.shineLight8Bounds);
		this.scaler.applyRect(this.shineLight9, ShineLightLayout.shineLight9Bounds);
	}
}
