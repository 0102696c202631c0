/*
 * Builds and runs the race HUD on a jPCT `World` and a `Scene`: sprites, labels, toggle buttons,
 * cooldown bars, flash banners and frame animations, each added to the scene. The constructor only
 * stores references, so `build(opponentCount)` must run before any other public method. Several
 * creators, and the public setters, return at once when `AppConfig.hudDisabled` is set, which
 * leaves those fields null. The item slot is four stacked `itemButtons`, and the visible one marks
 * the current item. `queueItem` sets a target and a tick budget, `tickItemCooldown` cycles the
 * icons at a slowing pace until the budget runs out, and `getCurrentItem` reads the visible index
 * back. Tutorial prompts exist only when `GameState.isTutorial()`, and `rescale` touches them
 * under the same test.
 */
package com.garriro.race2.game.hud;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.garriro.race2.config.AppConfig;
import com.garriro.race2.config.LayoutKey;
import com.garriro.race2.config.TextStyle;
import com.garriro.race2.data.GameState;
import com.garriro.race2.data.RaceType;
import com.garriro.race2.game.WeaponType;
import com.garriro.race2.scene.ObjectLoader;
import com.garriro.race2.ui.CooldownBar;
import com.garriro.race2.ui.Direction;
import com.garriro.race2.ui.FlashEffect;
import com.garriro.race2.ui.FloatingText;
import com.garriro.race2.ui.FontStyle;
import com.garriro.race2.ui.FrameSprite;
import com.garriro.race2.ui.HudSprite;
import com.garriro.race2.ui.LabelText;
import com.garriro.race2.ui.Scene;
import com.garriro.race2.ui.SkipAnimation;
import com.garriro.race2.ui.StartListener;
import com.garriro.race2.ui.ToggleButton;
import com.garriro.race2.model.Limits;
import com.garriro.race2.util.GameLogger;
import com.garriro.race2.util.ScreenScaler;
import com.garriro.race2.util.StringUtils;
import com.threed.jpct.RGBColor;
import com.threed.jpct.Texture;
import com.threed.jpct.TextureManager;
import com.threed.jpct.World;
import com.xdsw.threeDs7sc.R;

public class RaceHud {

	private static GameLogger LOG = GameLogger.getLogger(RaceHud.class);

	private World world;
	private Scene scene;
	private Context context;
	private StartListener startListener;
	/**
	 * The shared `ScreenScaler` instance turns rectangles and points written in an 800 by 480
	 * layout into screen pixels. That layout is the one the skip animation and the turn-button
	 * halves use.
	 */
	ScreenScaler scaler = null;
	/**
	 * These are read only by `build`, which sets the scene area to cover the whole screen.
	 */
	int screenWidth, screenHeight;

	/**
	 * The scene ids of these buttons are 9 and 10, and `updateControls` enables or disables those
	 * ids with the control mode.
	 */
	private ToggleButton turnLeftBtn, turnRightBtn;
	private LabelText timeText, boostCountText, rocketCountText, shieldCountText, speedText, rankText, lapText;
	/**
	 * Slot 0 is the empty slot, 1 is `Accelerator`, 2 is `Shield` and 3 is `Rocket`.
	 * `applyItemSelection` writes this mapping and `getCurrentItem` reads it back.
	 */
	private ToggleButton[] itemButtons = new ToggleButton[4];

	private HudSprite[] itemIcons = new HudSprite[6];
	/**
	 * These five "+1" gold labels are built in `initTreasure` and handed to callers through
	 * `getFloatTexts`.
	 */
	private FloatingText[] floatTexts = new FloatingText[5];
	/**
	 * This is the total budget of the current item roll and the divisor of its progress.
	 * `queueItem` keeps it at 1 or above, so the division in `tickItemCooldown` never divides by
	 * zero.
	 */
	private int maxTicks = 1;
	/**
	 * Each `tickItemCooldown` call subtracts its delta from this count. At zero or below, the roll
	 * ends and `pendingItem` is shown.
	 */
	private int remainingTicks = 1;
	/**
	 * This item is shown once the roll ends. `Type_end` maps to the empty slot 0.
	 */
	private WeaponType pendingItem = WeaponType.Type_end;
	/**
	 * This holds how many more tick calls to skip before the next icon change. It is recomputed
	 * from the interpolator each time it runs out.
	 */
	private int tickDelay = 0;
	/**
	 * This index cycles through 1, 2 and 3, picking `Accelerator`, `Shield` and `Rocket` in turn
	 * for the rolling icon.
	 */
	private int nextItemIndex = 1;
	/**
	 * It stays null until the first `queueItem` with a positive delay. While it is null,
	 * `tickItemCooldown` changes the icon on every call.
	 */
	private DecelerateInterpolator interpolator;

	/**
	 * `initCarPositions` creates `mapIcon`, `initLapCounter` creates `lapRing` and `initRankText`
	 * creates `rankIcon`. All three stay null when the HUD is disabled.
	 */
	HudSprite mapIcon;
	HudSprite lapRing;
	HudSprite rankIcon;
	/**
	 * `initCarPositions` fills this array with opponent markers first and the player's marker in
	 * the last slot.
	 */
	private HudSprite[] carPosIcons;

	/**
	 * The constructor only keeps references. Nothing is loaded or added to the scene until `build`
	 * runs.
	 */
	public RaceHud(Context context, StartListener startListener, World world, Scene scene, int screenW, int screenH) {
		LOG.info("Create start UI");
		this.world = world;
		this.scene = scene;
		this.context = context;
		this.startListener = startListener;
		this.scaler = ScreenScaler.getInstance(context);
		this.screenWidth = screenW;
		this.screenHeight = screenH;
	}

	private void initSkipAnim() {
		// The texture is added to `TextureManager` by hand under its own name. The animation
		// covers the full 800 by 480 layout scaled to the screen and runs with a 1000 argument.
		Texture animTex = ObjectLoader.loadTexture(context, R.drawable.img_skip_ani, "img_skip_ani", true, true);
		TextureManager.getInstance().addTexture("texture_img_skip_ani", animTex);
		skipAnim = new SkipAnimation(scaler.scaleRect(new Rect(0, 0, 800, 480)), 1000, animTex);
		scene.add(skipAnim);
	}

	private void initPrompts() {
		// This is a 16 by 16 texture of black at alpha 128, which is half transparent, registered
		// under the name `dimOverlay` draws with.
		Texture tex = new Texture(16, 16, new RGBColor(0, 0, 0, 128));
		TextureManager.getInstance().addTexture("textureheiping", tex);

		// These four loads drop their return values. The frame sprites below refer to the same
		// textures by these names.
		ObjectLoader.loadTexture(context, R.drawable.img_new_weight_up, "img_new_weight_up", true, true);
		ObjectLoader.loadTexture(context, R.drawable.img_new_weight_down, "img_new_weight_down", true, true);

		ObjectLoader.loadTexture(context, R.drawable.img_touch_up, "img_touch_up", true, true);
		Texture touchDown = ObjectLoader.loadTexture(context, R.drawable.img_touch_down, "img_touch_down", true, true);

		ObjectLoader.loadTexture(context, R.drawable.img_point_up, "img_point_up", true, true);
		Texture pointDown = ObjectLoader.loadTexture(context, R.drawable.img_point_down, "img_point_down", true, true);

		// The overlay and the three prompts below are created hidden, and callers show them
		// through their getters.
		dimOverlay = new HudSprite(world, scaler.scaleRect(LayoutKey.DIM_OVERLAY), -1, "textureheiping");
		scene.add(dimOverlay);
		dimOverlay.setVisible(false);

		Texture rocketPrompt = ObjectLoader.loadTexture(context, R.drawable.img_rockets_prompt, "img_rockets_prompt", true, true);
		// The three prompts use id -97 and are sized from their own textures fitted to their
		// layout keys.
		this.rocketPrompt = new HudSprite(world, scaler.fitTexture(rocketPrompt, LayoutKey.ROCKET_PROMPT), -97, "img_rockets_prompt");
		scene.add(this.rocketPrompt);
		this.rocketPrompt.setVisible(false);

		Texture shieldPromptTex = ObjectLoader.loadTexture(context, R.drawable.img_shield_prompt, "img_shield_prompt", true, true);
		shieldPrompt = new HudSprite(world, scaler.fitTexture(shieldPromptTex, LayoutKey.SHIELD_PROMPT), -97, "img_shield_prompt");
		scene.add(shieldPrompt);
		shieldPrompt.setVisible(false);

		Texture accPrompt = ObjectLoader.loadTexture(context, R.drawable.img_accelerate_the_prompt, "img_accelerate_the_prompt", true, true);
		accelPrompt = new HudSprite(world, scaler.fitTexture(accPrompt, LayoutKey.BOOST_PROMPT), -97, "img_accelerate_the_prompt");
		scene.add(accelPrompt);
		accelPrompt.setVisible(false);

		ObjectLoader.loadTexture(context, R.drawable.it_daodan_ico, "daodan", true, true);

		// This loads the same drawables under the same names as `initPropBars`. The ids 2, 3 and 1
		// given to these icons match the ids of `rocketButton`, `shieldButton` and `boostButton`.
		Texture rocketIconTexDown = ObjectLoader.loadTexture(context, R.drawable.it_daodan_ico_down, "daodanDown", true, true);
		rocketIconTexDown.setClamping(true);
		rocketIcon = new ToggleButton(world, scaler.fitTexture(rocketIconTexDown, LayoutKey.ROCKET_BUTTON), 2, "daodanDown", "daodan");
		scene.add(rocketIcon);
		rocketIcon.setVisible(false);

		ObjectLoader.loadTexture(context, R.drawable.it_baohu, "baohu", true, true);
		Texture shieldIconTexDown = ObjectLoader.loadTexture(context, R.drawable.it_baohu_down, "baohuDown", true, true);
		shieldIconTexDown.setClamping(true);
		shieldIcon = new ToggleButton(world, scaler.fitTexture(shieldIconTexDown, LayoutKey.SHIELD_BUTTON), 3, "baohuDown", "baohu");
		scene.add(shieldIcon);
		shieldIcon.setVisible(false);

		ObjectLoader.loadTexture(context, R.drawable.it_jiasu_ico, "jiasu", true, true);
		Texture speedIconTexDown = ObjectLoader.loadTexture(context, R.drawable.it_jiasu_icon_down, "jiasuDown", true, true);
		speedBoostIcon = new ToggleButton(world, scaler.fitTexture(speedIconTexDown, LayoutKey.BOOST_BUTTON), 1, "jiasuDown", "jiasu");

		scene.add(speedBoostIcon);
		speedBoostIcon.setVisible(false);

		// `countdown` passes its per-frame share (5000 / 5) in the same argument, so this guide
		// flips between its two frames every 500 ms. It loops with an `Integer.MAX_VALUE` duration
		// and starts at once. `pauseTiltGuide` and `resumeTiltGuide` stop and restart it.
		tiltGuide = new FrameSprite(world, scaler.fitTexture(touchDown, LayoutKey.TOUCH_GUIDE), 9527, 500, new String[] { "img_new_weight_up", "img_new_weight_down" });
		tiltGuide.setLoop(true);
		tiltGuide.setDuration(Integer.MAX_VALUE);
		tiltGuide.setPersistent(true);
		scene.add(tiltGuide);
		tiltGuide.start();

		// It shares the `TOUCH_GUIDE` rect with `tiltGuide` and is sized from the `touchDown`
		// texture, so the two guides sit on the same spot.
		touchGuide = new FrameSprite(world, scaler.fitTexture(touchDown, LayoutKey.TOUCH_GUIDE), 9527, 500, new String[] { "img_touch_up", "img_touch_down" });
		touchGuide.setLoop(true);
		touchGuide.setDuration(Integer.MAX_VALUE);
		touchGuide.setPersistent(true);
		scene.add(touchGuide);
		touchGuide.start();

		// Each of the three pointers is sized from the `pointDown` texture at its own layout key,
		// carries its own id from 9528 to 9530, and loops the up and down pointer frames.
		rocketPointer = new FrameSprite(world, scaler.fitTexture(pointDown, LayoutKey.ROCKET_POINTER), 9528, 500, new String[] { "img_point_up", "img_point_down" });
		rocketPointer.setLoop(true);
		rocketPointer.setDuration(Integer.MAX_VALUE);
		rocketPointer.setPersistent(true);
		scene.add(rocketPointer);
		rocketPointer.start();

		shieldPointer = new FrameSprite(world, scaler.fitTexture(pointDown, LayoutKey.SHIELD_POINTER), 9529, 500, new String[] { "img_point_up", "img_point_down" });
		shieldPointer.setLoop(true);
		shieldPointer.setDuration(Integer.MAX_VALUE);
		shieldPointer.setPersistent(true);
		scene.add(shieldPointer);
		shieldPointer.start();

		boostPointer = new FrameSprite(world, scaler.fitTexture(pointDown, LayoutKey.BOOST_POINTER), 9530, 500, new String[] { "img_point_up", "img_point_down" });
		boostPointer.setLoop(true);
		boostPointer.setDuration(Integer.MAX_VALUE);
		boostPointer.setPersistent(true);
		scene.add(boostPointer);
		boostPointer.start();
	}

	private void initTreasure() {
		Texture treasureTex = ObjectLoader.loadTexture(context, R.drawable.baoxiang_ico, "baoxiang_ico", true, true);
		// Both point arguments are the scaled top-left of `TREASURE`, so the icon plays in place.
		// It does not loop, it has a 500 ms duration, and it starts at once.
		treasureIcon = new FrameSprite(world, scaler.fitTexture(treasureTex, LayoutKey.TREASURE), -1, 500, 1, "baoxiang_ico", toScreenPoint(LayoutKey.TREASURE), toScreenPoint(LayoutKey.TREASURE));
		treasureIcon.setLoop(false);
		treasureIcon.setDuration(500);
		scene.add(treasureIcon);
		treasureIcon.start();

		Texture coinTex = ObjectLoader.loadTexture(context, R.drawable.gold_dig_font, "gold_dig_font", true, true);
		coinTex.setClamping(true);
		FontStyle goldStyle = new FontStyle(16);
		// Each float wraps its own `LabelText`, starts at the top-left of `GOLD_TEXT`, is given
		// `scaler.scalePoint(150, 0)` and a 1000 duration, and eases with a
		// `DecelerateInterpolator`. It stays hidden until a caller shows it.
		for (int ix = 0; ix < 5; ix++) {
			LabelText label = new LabelText(world, -1, "gold_dig_font", "+1", scaler.scaleRect(LayoutKey.GOLD_TEXT), 2, scaler.getScaleX(), scaler.getScaleY(), goldStyle, TextStyle.GOLD);
			label.setSpacing(3);
			floatTexts[ix] = new FloatingText(scene, world, -1, label, toScreenPoint(LayoutKey.GOLD_TEXT), scaler.scalePoint(150, 0), 1000);
			scene.add(floatTexts[ix]);
			floatTexts[ix].setVisible(false);
			floatTexts[ix].setInterpolator(new DecelerateInterpolator(1f));
		}

		initEffects();

		ObjectLoader.loadTexture(context, R.drawable.acc_ani_ui_0, "acc_ani_ui_0", true, true);
		ObjectLoader.loadTexture(context, R.drawable.acc_ani_ui_1, "acc_ani_ui_1", true, true);
		String[] images = { "acc_ani_ui_0", "acc_ani_ui_1" };
		// This rect spans the scaler's full screen size, and `rescale` resets it after an
		// orientation change. It uses a 50 frame argument, a 2000 duration, and starts hidden and
		// stopped.
		accAnim = new FrameSprite(world, new Rect(0, 0, ScreenScaler.getInstance(context).getWidth(), ScreenScaler.getInstance(context).getHeight()), 10002, 50, images);
		accAnim.setLoop(true);
		accAnim.setDuration(2000);
		accAnim.setVisible(false);
		scene.add(accAnim);
	}

	private void initEffects() {
		// `drawableIds` and `names` are paired by position, and the name both registers the
		// texture and names the sprite's texture. The array order also decides which field gets
		// which banner, so a reorder has to keep all three lists in step.
		FlashEffect[] effects = new FlashEffect[4];
		int[] drawableIds = { R.drawable.race_get_shooting, R.drawable.race_shield_perfect, R.drawable.race_driver_perfect, R.drawable.race_driver_danger };
		String[] names = { "race_get_shooting", "race_shield_perfect", "race_driver_perfect", "race_driver_danger" };

		for (int i = 0; i < effects.length; i++) {
			Texture tex = ObjectLoader.loadTexture(context, drawableIds[i], names[i], true, true);
			tex.setClamping(true);
			HudSprite sprite = new HudSprite(world, scaler.fitTexture(tex, LayoutKey.EFFECT_BANNER), -1, names[i]);
			// Each banner is given the scaled points (800, 117), (500, 117) and (500, 117) and the
			// values 300 and 1000. It starts hidden with an accelerating interpolator.
			effects[i] = new FlashEffect(scene, world, -1, sprite, scaler.scalePoint(800, 117), scaler.scalePoint(500, 117), scaler.scalePoint(500, 117), 300, 1000);
			scene.add(effects[i]);
			effects[i].setVisible(false);
			effects[i].setInterpolator(new AccelerateInterpolator(1f));
		}

		shootingFx = effects[0];
		shieldPerfectFx = effects[1];
		driverPerfectFx = effects[2];
		dangerFx = effects[3];
	}

	private void applyItemSelection(WeaponType weapon) {
		// `itemButtons` is never filled when the HUD is disabled, so this return is what stops a
		// null dereference in the loop below.
		if (AppConfig.hudDisabled) {
			return;
		}

		// Any other value, including `Type_end` and null, falls to slot 0. For example, `Shield`
		// gives index 2, so after the loop only `itemButtons[2]` is visible.
		int index = -1;
		if (weapon == WeaponType.Accelerator) {
			index = 1;
		} else if (weapon == WeaponType.Shield) {
			index = 2;
		} else if (weapon == WeaponType.Rocket) {
			index = 3;
		} else {
			index = 0;
		}

		// After this loop exactly one slot is visible, which is what `getCurrentItem` and
		// `allItemsInactive` rely on.
		for (int i = 0; i < itemButtons.length; i++) {
			if (i == index) {
				itemButtons[i].setVisible(true);
			} else {
				itemButtons[i].setVisible(false);
			}
		}
	}

	/**
	 * The auto and manual buttons share the `CONTROL_MODE` rect and have ids 6 and 7.
	 * `updateControls` shows one and enables its id. The item slot is built here too, so it exists
	 * only when the HUD is enabled.
	 */
	private void initControls() {
		if (AppConfig.hudDisabled) {
			return;
		}

		Texture autoTex = ObjectLoader.loadTexture(context, R.drawable.zhongli, "ctrl_auto", true, true);
		autoTex.setClamping(true);
		autoCtrlBtn = new ToggleButton(world, scaler.fitTexture(autoTex, LayoutKey.CONTROL_MODE), 6, "ctrl_auto", "ctrl_auto");
		scene.add(autoCtrlBtn);

		Texture manualTex = ObjectLoader.loadTexture(context, R.drawable.chuping, "ctrl_manual", true, true);
		manualTex.setClamping(true);
		manualCtrlBtn = new ToggleButton(world, scaler.fitTexture(manualTex, LayoutKey.CONTROL_MODE), 7, "ctrl_manual", "ctrl_manual");
		scene.add(manualCtrlBtn);

		initItemButtons();
	}

	/**
	 * All four slots share the `ITEM_SLOT` rect and id 8, so they are stacked and only visibility
	 * tells them apart.
	 */
	private void initItemButtons() {
		Texture normal = ObjectLoader.loadTexture(context, R.drawable.item_n, "item_n", true, true);
		itemButtons[0] = new ToggleButton(world, scaler.fitTexture(normal, LayoutKey.ITEM_SLOT), 8, "item_n", "item_n");
		scene.add(itemButtons[0]);

		Texture speed = ObjectLoader.loadTexture(context, R.drawable.jiasu_r, "jiasu_r", true, true);
		itemButtons[1] = new ToggleButton(world, scaler.fitTexture(speed, LayoutKey.ITEM_SLOT), 8, "jiasu_r", "jiasu_r");
		scene.add(itemButtons[1]);

		Texture shield = ObjectLoader.loadTexture(context, R.drawable.baohu_r, "baohu_r", true, true);
		itemButtons[2] = new ToggleButton(world, scaler.fitTexture(shield, LayoutKey.ITEM_SLOT), 8, "baohu_r", "baohu_r");
		scene.add(itemButtons[2]);

		Texture rocket = ObjectLoader.loadTexture(context, R.drawable.daodan_r, "daodan_r", true, true);
		itemButtons[3] = new ToggleButton(world, scaler.fitTexture(rocket, LayoutKey.ITEM_SLOT), 8, "daodan_r", "daodan_r");
		scene.add(itemButtons[3]);

		// This must follow the four assignments, because the zero delay calls `applyItemSelection`
		// at once. That shows slot 0 and sets `remainingTicks` to 0, so the slot starts empty with
		// no roll pending.
		queueItem(WeaponType.Type_end, 0);
	}

	private void initTimer() {
		if (AppConfig.hudDisabled) {
			return;
		}

		Texture timeTex = ObjectLoader.loadTexture(context, R.drawable.number_small, "number_small", true, true);
		timeTex.setClamping(true);
		FontStyle style = new FontStyle(18);
		// The label starts as "00:00.00", and `setTimeText` later replaces the whole string.
		timeText = new LabelText(world, -1, "number_small", "00:00.00", scaler.scaleRect(LayoutKey.TIMER), 1, scaler.getScaleX(), scaler.getScaleY(), style, TextStyle.NUMBER);
		timeTex.setClamping(true);
		scene.add(timeText);
	}

	private void initLapCounter() {
		if (AppConfig.hudDisabled) {
			return;
		}

		Texture lapTex;
		FontStyle style;
		// In a tournament the same `lapText` field becomes a six-digit gold score label at
		// `SCORE_TEXT`, which `setScoreText` writes. In other race types it shows "lap/circles",
		// which `setLapText` writes.
		if (GameState.getRaceType() == RaceType.Tournament) {
			lapTex = ObjectLoader.loadTexture(context, R.drawable.gold_dig_font_big, "gold_dig_font_big", true, true);
			style = new FontStyle(31);
			lapText = new LabelText(world, -1, "gold_dig_font_big", "000000", scaler.scaleRect(LayoutKey.SCORE_TEXT), 0, scaler.getScaleX(), scaler.getScaleY(), style, TextStyle.GOLD_BIG);
		} else {
			lapTex = ObjectLoader.loadTexture(context, R.drawable.number_small, "number_small", true, true);
			style = new FontStyle(18);
			lapText = new LabelText(world, -1, "number_small", "1/" + GameState.getMapCircle(), scaler.scaleRect(LayoutKey.LAP_TEXT), 0, scaler.getScaleX(), scaler.getScaleY(), style, TextStyle.NUMBER);
		}
		lapTex.setClamping(true);
		scene.add(lapText);

		// Both branches register the ring under the name "quan" but load different drawables, and
		// they place it at `SCORE_ICON` or at `LAP_ICON`.
		if (GameState.getRaceType() == RaceType.Tournament) {
			Texture ringTex = ObjectLoader.loadTexture(context, R.drawable.mi, "quan", true, true);
			ringTex.setClamping(true);
			lapRing = new HudSprite(world, scaler.fitTexture(ringTex, LayoutKey.SCORE_ICON), -1, "quan");
		} else {
			Texture ringTex = ObjectLoader.loadTexture(context, R.drawable.quan, "quan", true, true);
			ringTex.setClamping(true);
			lapRing = new HudSprite(world, scaler.fitTexture(ringTex, LayoutKey.LAP_ICON), -1, "quan");
		}
		scene.add(lapRing);
	}

	private void initRankText() {
		if (AppConfig.hudDisabled) {
			return;
		}

		Texture rankTex = ObjectLoader.loadTexture(context, R.drawable.number_small, "number_small", true, true);
		rankTex.setClamping(true);
		FontStyle style = new FontStyle(18);
		// The denominator 8 is fixed text here and in `setRankText`, whatever the opponent count
		// passed to `build`.
		rankText = new LabelText(world, -1, "number_small", "8/8", scaler.scaleRect(LayoutKey.RANK_TEXT), 0, scaler.getScaleX(), scaler.getScaleY(), style, TextStyle.NUMBER);
		scene.add(rankText);

		Texture rankIconTex = ObjectLoader.loadTexture(context, R.drawable.ming_ci_wei, "ming_ci_wei", true, true);
		rankIconTex.setClamping(true);
		rankIcon = new HudSprite(world, scaler.fitTexture(rankIconTex, LayoutKey.RANK_ICON), -2, "ming_ci_wei");
		scene.add(rankIcon);

		setRankText(8);
	}

	private void initSpeedText() {
		if (AppConfig.hudDisabled) {
			return;
		}

		Texture speedBgTex = ObjectLoader.loadTexture(context, R.drawable.speed_bg, "speed_bg", true, true);
		speedBgTex.setClamping(true);
		speedBg = new HudSprite(world, scaler.fitTexture(speedBgTex, LayoutKey.SPEED_BG), -1, "speed_bg");
		scene.add(speedBg);

		Texture speedTex = ObjectLoader.loadTexture(context, R.drawable.number_big, "number_big", true, true);
		speedTex.setClamping(true);
		FontStyle style = new FontStyle(25);
		speedText = new LabelText(world, -1, "number_big", "000", scaler.scaleRect(LayoutKey.SPEED_TEXT), 1, scaler.getScaleX(), scaler.getScaleY(), style, TextStyle.NUMBER);
		scene.add(speedText);
		Texture kmTex = ObjectLoader.loadTexture(context, R.drawable.speed_km, "speed_text_km", true, true);
		kmTex.setClamping(true);
		speedKmText = new HudSprite(world, scaler.fitTexture(kmTex, LayoutKey.SPEED_UNIT), -1, "speed_text_km");
		scene.add(speedKmText);
		kmTex.setClamping(true);
	}

	private void initPropBars() {
		if (AppConfig.hudDisabled) {
			return;
		}

		float[] propUse = GameState.getPropCooldowns();

		// This font texture is registered as "number_yellow", and all three item count labels
		// below draw with it.
		Texture counterTex = ObjectLoader.loadTexture(context, R.drawable.number, "number_yellow", true, true);
		counterTex.setClamping(true);
		FontStyle style = new FontStyle(12);

		ObjectLoader.loadTexture(context, R.drawable.prop_cd_bg, "propCdBg", true, true);

		// The float is truncated before the integer arithmetic. A cooldown of 7.8 gives a bar
		// maximum of 7 * 3 / 2 = 10 and a starting value of 7 / 2 = 3. The rocket bar reads index
		// 2, the shield bar index 1 and the boost bar index 0.
		rocketCooldown = new CooldownBar(world, R.drawable.prop_cd_bg, "propCdBg", scaler.scaleRect(new Rect(680, 230, 808, 358)),
				(int) propUse[2] * 3 / 2, Direction.UP);
		rocketCooldown.setValue((int) propUse[2] / 2);
		rocketCooldown.refresh();
		scene.add(rocketCooldown);

		// This bar and boostCooldown use twice the cooldown as their maximum and half of it as their
		// value, so they start a quarter full. rocketCooldown uses one and a half times, so it starts a
		// third full.
		shieldCooldown = new CooldownBar(world, R.drawable.prop_cd_bg, "propCdBg", scaler.scaleRect(new Rect(680, 140, 808, 268)),
				(int) propUse[1] * 2, Direction.UP);
		shieldCooldown.setValue((int) propUse[1] / 2);
		shieldCooldown.refresh();
		scene.add(shieldCooldown);

		boostCooldown = new CooldownBar(world, R.drawable.prop_cd_bg, "propCdBg", scaler.scaleRect(new Rect(680, 320, 808, 448)),
				(int) propUse[0] * 2, Direction.UP);
		boostCooldown.setValue((int) propUse[0] / 2);
		boostCooldown.refresh();
		scene.add(boostCooldown);

		ObjectLoader.loadTexture(context, R.drawable.it_daodan_ico, "daodan", true, true);
		Texture rocketTexDown = ObjectLoader.loadTexture(context, R.drawable.it_daodan_ico_down, "daodanDown", true, true);
		rocketTexDown.setClamping(true);
		rocketButton = new ToggleButton(world, scaler.fitTexture(rocketTexDown, LayoutKey.ROCKET_BUTTON), 2, "daodanDown", "daodan");
		scene.add(rocketButton);
		// Each count label starts at its long rect. The short rect for a one-digit count is chosen
		// only when the matching `refresh...Count` method or `rescale` runs.
		rocketCountText = new LabelText(world, -1, "number_yellow", GameState.getRocketCountText(), scaler.scaleRect(LayoutKey.ROCKET_COUNT), 2, scaler.getScaleX(),
				scaler.getScaleY(), style, TextStyle.NUMBER);
		rocketTexDown.setClamping(true);
		scene.add(rocketCountText);

		ObjectLoader.loadTexture(context, R.drawable.it_baohu, "baohu", true, true);
		Texture shieldTexDown = ObjectLoader.loadTexture(context, R.drawable.it_baohu_down, "baohuDown", true, true);
		shieldTexDown.setClamping(true);
		shieldButton = new ToggleButton(world, scaler.fitTexture(shieldTexDown, LayoutKey.SHIELD_BUTTON), 3, "baohuDown", "baohu");
		scene.add(shieldButton);
		shieldCountText = new LabelText(world, -1, "number_yellow", GameState.getSafeText(), scaler.scaleRect(LayoutKey.SHIELD_COUNT), 2, scaler.getScaleX(),
				scaler.getScaleY(), style, TextStyle.NUMBER);
		scene.add(shieldCountText);

		ObjectLoader.loadTexture(context, R.drawable.it_jiasu_ico, "jiasu", true, true);
		Texture boostTexDown = ObjectLoader.loadTexture(context, R.drawable.it_jiasu_icon_down, "jiasuDown", true, true);
		boostButton = new ToggleButton(world, scaler.fitTexture(boostTexDown, LayoutKey.BOOST_BUTTON), 1, "jiasuDown", "jiasu");
		scene.add(boostButton);
		boostCountText = new LabelText(world, -1, "number_yellow", GameState.getSpeedText(), scaler.scaleRect(LayoutKey.BOOST_COUNT), 2, scaler.getScaleX(),
				scaler.getScaleY(), style, TextStyle.NUMBER);
		scene.add(boostCountText);
	}

	/**
	 * This is built even when the HUD is disabled. It has five frames (4, 3, 2, 1, go) of 1000 ms
	 * each, because 5000 / 5 is 1000, and runs 5000 ms without looping. It starts hidden and
	 * stopped until `resumeCountdown`.
	 */
	private void initCountdown() {
		ObjectLoader.loadTexture(context, R.drawable.start_djs_4, "start_djs_4", true, true);
		ObjectLoader.loadTexture(context, R.drawable.start_djs_3, "start_djs_3", true, true);
		ObjectLoader.loadTexture(context, R.drawable.start_djs_2, "start_djs_2", true, true);
		ObjectLoader.loadTexture(context, R.drawable.start_djs_1, "start_djs_1", true, true);

		Texture goTex = ObjectLoader.loadTexture(context, R.drawable.start_djs_go, "start_djs_go", true, true);

		String[] strings = { "start_djs_4", "start_djs_3", "start_djs_2", "start_djs_1", "start_djs_go" };
		countdown = new FrameSprite(world, scaler.fitTexture(goTex, LayoutKey.COUNTDOWN), 10001, 5000 / strings.length, strings, strings.length);
		countdown.setLoop(false);
		// The `startListener` given to the constructor is attached here and goes nowhere else in
		// this class.
		countdown.setListener(startListener);
		countdown.setDuration(5000);
		countdown.setVisible(false);
		scene.add(countdown);
	}

	private void initTurnButtons() {
		if (AppConfig.hudDisabled) {
			return;
		}

		Texture leftTex = ObjectLoader.loadTexture(context, R.drawable.turn_left, "turn_left", true, true);
		leftTex.setClamping(true);
		Texture leftPressed = ObjectLoader.loadTexture(context, R.drawable.turn_left_pressed, "turn_left_pressed", true, true);
		leftPressed.setClamping(true);
		// The drawn button is fitted to `TURN_LEFT`, but the touch area is the whole left half of
		// the 800 by 480 layout, so a press anywhere on that half counts.
		turnLeftBtn = new ToggleButton(world, scaler.fitTexture(leftPressed, LayoutKey.TURN_LEFT), 9, "turn_left_pressed", "turn_left");
		turnLeftBtn.setTouchArea(scaler.scaleBounds(0, 0, 400, 480));
		scene.add(turnLeftBtn);

		ObjectLoader.loadTexture(context, R.drawable.turn_right, "turn_right", true, true);
		Texture rightPressed = ObjectLoader.loadTexture(context, R.drawable.turn_right_pressed, "turn_right_pressed", true, true);
		turnRightBtn = new ToggleButton(world, scaler.fitTexture(rightPressed, LayoutKey.TURN_RIGHT), 10, "turn_right_pressed", "turn_right");
		// This covers the right half, from 400 to 800 across the full height. Together with the
		// left area it splits the screen with no gap.
		turnRightBtn.setTouchArea(scaler.scaleBounds(400, 0, 800, 480));
		scene.add(turnRightBtn);
	}

	private void initPauseButton() {
		Texture tex = ObjectLoader.loadTexture(context, R.drawable.img_pause, "img_pause", true, true);
		tex.setClamping(true);
		// The pause button has id 11 and a single texture name, unlike the other toggle buttons
		// here. It is built even when the HUD is disabled.
		this.pauseBtn = new ToggleButton(world, scaler.fitTexture(tex, LayoutKey.PAUSE), 11, "img_pause");
		scene.add(pauseBtn);
	}

	private void initReservedA() {
	}

	private void initReservedB() {
	}

	/**
	 * This returns true only when no slot is visible, which happens after `hideHud`.
	 * `tickItemCooldown` then does nothing, so a roll freezes while the HUD is hidden.
	 */
	private boolean allItemsInactive() {
		boolean result = true;
		for (int i = 0; i < itemButtons.length; i++) {
			if (itemButtons[i].isVisible()) {
				result = false;
				break;
			}
		}
		return result;
	}

	private void initCarPositions(int opponentCount) {
		if (AppConfig.hudDisabled) {
			return;
		}

		// The minimap texture id and name both come from `GameState`, and the sprite draws it by
		// that name at `MINIMAP`.
		Texture customMap = ObjectLoader.loadTexture(context, GameState.getMapTextureId(), GameState.getMapTextureName(), true, true);
		customMap.setClamping(true);
		mapIcon = new HudSprite(world, scaler.scaleRect(LayoutKey.MINIMAP), -1, GameState.getMapTextureName());
		scene.add(mapIcon);

		// Opponent markers fill indices 0 to opponentCount - 1, and the player's marker goes
		// last, at index opponentCount: 7 gives eight markers, with the player at index 7. A
		// negative value makes the array allocation throw.
		carPosIcons = new HudSprite[opponentCount + 1];
		Texture posTex = ObjectLoader.loadTexture(context, R.drawable.car_my_pos, "car_my_pos", true, true);
		posTex.setClamping(true);
		Texture enemyTex = ObjectLoader.loadTexture(context, R.drawable.car_other_pos, "car_other_pos", true, true);
		enemyTex.setClamping(true);
		for (int i = 0; i < opponentCount; i++) {
			// Every marker starts at the same `CAR_MARKER` rect. Callers move them through
			// `getCarPosIcons`.
			HudSprite sprite = new HudSprite(world, scaler.scaleRect(LayoutKey.CAR_MARKER), -1, "car_other_pos");
			scene.add(sprite);
			carPosIcons[i] = sprite;
		}
		HudSprite playerSprite = new HudSprite(world, scaler.scaleRect(LayoutKey.CAR_MARKER), -1, "car_my_pos");
		scene.add(playerSprite);
		carPosIcons[opponentCount] = playerSprite;
	}

	private HudSprite dimOverlay;
	/**
	 * These bars are public, so game code sets their values directly. `showHud`, `hideHud` and
	 * `rescale` only touch their visibility and rects.
	 */
	public CooldownBar rocketCooldown, shieldCooldown, boostCooldown;

	public void refreshBoostCount() {
		// The text is set first, then the rect is chosen by digit count. A value from 0 to 9 gets
		// `BOOST_COUNT_SHORT`, while 12 or a negative value gets `BOOST_COUNT`.
		boostCountText.setText(GameState.getSpeedText());
		if (GameState.getSpeedAmount() >= 0 && 10 > GameState.getSpeedAmount()) {
			boostCountText.setRect(scaler.scaleRect(LayoutKey.BOOST_COUNT_SHORT));
		} else {
			boostCountText.setRect(scaler.scaleRect(LayoutKey.BOOST_COUNT));
		}
	}

	public void refreshRocketCount() {
		// This uses the same 0 to 9 rule as `refreshBoostCount`, applied to the rocket count and
		// the rocket rects.
		rocketCountText.setText(GameState.getRocketCountText());
		if (GameState.getRocketCount() >= 0 && 10 > GameState.getRocketCount()) {
			rocketCountText.setRect(scaler.scaleRect(LayoutKey.ROCKET_COUNT_SHORT));
		} else {
			rocketCountText.setRect(scaler.scaleRect(LayoutKey.ROCKET_COUNT));
		}
	}

	public void refreshShieldCount() {
		// This uses the same 0 to 9 rule, applied to the shield amount and the shield rects.
		shieldCountText.setText(GameState.getSafeText());
		if (GameState.getSafeAmount() >= 0 && 10 > GameState.getSafeAmount()) {
			shieldCountText.setRect(scaler.scaleRect(LayoutKey.SHIELD_COUNT_SHORT));
		} else {
			shieldCountText.setRect(scaler.scaleRect(LayoutKey.SHIELD_COUNT));
		}
	}

	public HudSprite[] getCarPosIcons() {
		return carPosIcons;
	}

	public void stopTreasureAnim() {
		treasureIcon.stop();
	}

	public FloatingText[] getFloatTexts() {
		return floatTexts;
	}

	/**
	 * The null checks keep this usable when the HUD is disabled and the turn buttons were never
	 * built. A left press gives -5 and a right press gives +5. Both or neither give 0, so opposite
	 * presses cancel.
	 */
	public int getTurnOffset() {
		int offset = 0;

		boolean left = turnLeftBtn != null ? turnLeftBtn.isPressed() : false;
		boolean right = turnRightBtn != null ? turnRightBtn.isPressed() : false;

		if (left && right) {
			offset = 0;
		} else if (left) {
			offset = -5;
		} else if (right) {
			offset = 5;
		}

		return offset;
	}

	private SkipAnimation skipAnim;
	private FlashEffect shootingFx, shieldPerfectFx, driverPerfectFx, dangerFx;
	private ToggleButton speedBoostIcon, shieldIcon, rocketIcon;
	private ToggleButton boostButton, shieldButton, rocketButton;
	private HudSprite rocketPrompt, shieldPrompt, accelPrompt;
	private HudSprite speedBg, speedKmText;
	private FrameSprite countdown, treasureIcon, accAnim;
	private FrameSprite tiltGuide, touchGuide, rocketPointer, shieldPointer, boostPointer;
	ToggleButton autoCtrlBtn, manualCtrlBtn, pauseBtn;

	public SkipAnimation getSkipAnim() {
		return skipAnim;
	}

	public ToggleButton getTurnLeftBtn() {
		return turnLeftBtn;
	}

	public ToggleButton getTurnRightBtn() {
		return turnRightBtn;
	}

	public ToggleButton getRocketButton() {
		return rocketButton;
	}

	public ToggleButton getBoostButton() {
		return boostButton;
	}

	public ToggleButton getShieldButton() {
		return shieldButton;
	}

	public HudSprite getDimOverlay() {
		return dimOverlay;
	}

	public ToggleButton getSpeedBoostIcon() {
		return speedBoostIcon;
	}

	public ToggleButton getShieldIcon() {
		return shieldIcon;
	}

	public ToggleButton getRocketIcon() {
		return rocketIcon;
	}

	public HudSprite getRocketPrompt() {
		return rocketPrompt;
	}

	public HudSprite getShieldPrompt() {
		return shieldPrompt;
	}

	public HudSprite getAccelPrompt() {
		return accelPrompt;
	}

	/**
	 * This shows the fixed HUD parts and slot 0 only. `updateControls` then decides which control
	 * button and turn buttons appear, so it has to run after these calls. In a tournament, rank is
	 * hidden again afterwards because `lapText` shows the score there.
	 */
	public void showHud() {
		if (AppConfig.hudDisabled) {
			return;
		}
		speedText.setVisible(true);
		boostCountText.setVisible(true);
		rocketCountText.setVisible(true);
		shieldCountText.setVisible(true);
		lapText.setVisible(true);
		rankText.setVisible(true);
		boostButton.setVisible(true);
		shieldButton.setVisible(true);
		rocketButton.setVisible(true);
		speedBg.setVisible(true);
		speedKmText.setVisible(true);
		itemButtons[0].setVisible(true);
		mapIcon.setVisible(true);
		timeText.setVisible(true);
		lapRing.setVisible(true);
		rankIcon.setVisible(true);
		rocketCooldown.setVisible(true);
		shieldCooldown.setVisible(true);
		boostCooldown.setVisible(true);
		pauseBtn.setVisible(true);
		updateControls();

		if (GameState.getRaceType() == RaceType.Tournament) {
			rankText.setVisible(false);
			rankIcon.setVisible(false);
		}
	}

	/**
	 * Hiding every item slot here makes `allItemsInactive` true, so `tickItemCooldown` stops until
	 * `showHud` shows slot 0 again.
	 */
	public void hideHud() {
		if (AppConfig.hudDisabled) {
			return;
		}
		speedText.setVisible(false);
		boostCountText.setVisible(false);
		rocketCountText.setVisible(false);
		shieldCountText.setVisible(false);
		lapText.setVisible(false);
		rankText.setVisible(false);
		boostButton.setVisible(false);
		shieldButton.setVisible(false);
		rocketButton.setVisible(false);
		speedBg.setVisible(false);
		speedKmText.setVisible(false);
		turnLeftBtn.setVisible(false);
		turnRightBtn.setVisible(false);
		mapIcon.setVisible(false);
		timeText.setVisible(false);
		lapRing.setVisible(false);
		rankIcon.setVisible(false);
		autoCtrlBtn.setVisible(false);
		manualCtrlBtn.setVisible(false);
		rocketCooldown.setVisible(false);
		shieldCooldown.setVisible(false);
		boostCooldown.setVisible(false);
		pauseBtn.setVisible(false);
		for (ToggleButton btn : itemButtons) {
			btn.setVisible(false);
		}
	}

	/**
	 * Only the rect's top-left corner is scaled, and its width and height are ignored.
	 */
	public Point toScreenPoint(Rect rect) {
		return scaler.scalePoint(rect.left, rect.top);
	}

	public Scene getScene() {
		return scene;
	}

	public void setScoreText(float score) {
		if (AppConfig.hudDisabled) {
			return;
		}

		// Negative scores show as 0, so -3.5 displays as the zero value `formatNumber` produces
		// for 0.
		float clamped = score <= 0 ? 0 : score;
		lapText.setText(StringUtils.formatNumber(clamped, 0));
	}

	public void build(int opponentCount) {
		// The scene area covers the whole screen with a half-transparent colour but is hidden at
		// once.
		scene.setArea(new Rect(0, 0, screenWidth, screenHeight), Color.argb(127, 255, 0, 255));
		scene.setAreaVisible(false);
		// Order matters. `initControls` builds the item slots before their first `queueItem`.
		// `initRankText` builds `rankText` before it calls `setRankText`. The turn buttons exist
		// before any `showHud` calls `updateControls`. `initTreasure` builds the flash effects as
		// well.
		initSkipAnim();
		initCountdown();
		initCarPositions(opponentCount);
		initTimer();
		initControls();
		initLapCounter();
		initRankText();
		initSpeedText();
		initPropBars();
		initTreasure();
		initReservedA();
		initReservedB();
		initPauseButton();
		initTurnButtons();

		if (GameState.isTutorial()) {
			initPrompts();
		}
	}

	/**
	 * The orientation is set on the shared scaler first, so every rect below is computed for the
	 * new orientation. Button rects are refitted from each button's first texture. The count
	 * labels re-pick their short or long rect by the same 0 to 9 rule as the refresh methods.
	 */
	public void rescale(int orientation, int padding) {
		if (AppConfig.hudDisabled) {
			return;
		}

		ScreenScaler s = ScreenScaler.getInstance(context);
		s.setOrientation(orientation);

		boostButton.setRect(s.fitTexture(boostButton.getTextures()[0], LayoutKey.BOOST_BUTTON));
		shieldButton.setRect(s.fitTexture(shieldButton.getTextures()[0], LayoutKey.SHIELD_BUTTON));
		rocketButton.setRect(s.fitTexture(rocketButton.getTextures()[0], LayoutKey.ROCKET_BUTTON));

		if (GameState.getSpeedAmount() >= 0 && 10 > GameState.getSpeedAmount()) {
			boostCountText.setRect(s.scaleRect(LayoutKey.BOOST_COUNT_SHORT));
		} else {
			boostCountText.setRect(s.scaleRect(LayoutKey.BOOST_COUNT));
		}

		if (GameState.getSafeAmount() >= 0 && 10 > GameState.getSafeAmount()) {
			shieldCountText.setRect(s.scaleRect(LayoutKey.SHIELD_COUNT_SHORT));
		} else {
			shieldCountText.setRect(s.scaleRect(LayoutKey.SHIELD_COUNT));
		}
		if (GameState.getRocketCount() >= 0 && 10 > GameState.getRocketCount()) {
			rocketCountText.setRect(s.scaleRect(LayoutKey.ROCKET_COUNT_SHORT));
		} else {
			rocketCountText.setRect(s.scaleRect(LayoutKey.ROCKET_COUNT));
		}

		speedBg.setRect(s.fitTexture(speedBg.getTextures()[0], LayoutKey.SPEED_BG));
		speedText.setRect(s.scaleRect(LayoutKey.SPEED_TEXT));
		speedKmText.setRect(s.fitTexture(speedKmText.getTextures()[0], LayoutKey.SPEED_UNIT));

		turnLeftBtn.setRect(s.fitTexture(turnLeftBtn.getTextures()[0], LayoutKey.TURN_LEFT));
		turnRightBtn.setRect(s.fitTexture(turnRightBtn.getTextures()[0], LayoutKey.TURN_RIGHT));

		accAnim.setRect(new Rect(0, 0, s.getWidth(), s.getHeight()));
		shieldCooldown.setRect(s.scaleRect(new Rect(680, 140, 808, 268)));
		boostCooldown.setRect(s.scaleRect(new Rect(680, 320, 808, 448)));
		rocketCooldown.setRect(s.scaleRect(new Rect(680, 230, 808, 358)));

		// The prompts and icons exist only in a tutorial, so this test keeps the calls off null
		// fields.
		if (GameState.isTutorial()) {
			dimOverlay.setRect(s.scaleRect(LayoutKey.DIM_OVERLAY));

			rocketPrompt.setRect(s.fitTexture(rocketPrompt.getTextures()[0], LayoutKey.ROCKET_PROMPT));
			shieldPrompt.setRect(s.fitTexture(shieldPrompt.getTextures()[0], LayoutKey.SHIELD_PROMPT));
			accelPrompt.setRect(s.fitTexture(accelPrompt.getTextures()[0], LayoutKey.BOOST_PROMPT));
			rocketIcon.setRect(s.fitTexture(rocketIcon.getTextures()[0], LayoutKey.ROCKET_BUTTON));
			rocketIcon.setRect(s.fitTexture(rocketIcon.getTextures()[1], LayoutKey.ROCKET_BUTTON));
			shieldIcon.setRect(s.fitTexture(shieldIcon.getTextures()[0], LayoutKey.SHIELD_BUTTON));
			shieldIcon.setRect(s.fitTexture(shieldIcon.getTextures()[1], LayoutKey.SHIELD_BUTTON));
			speedBoostIcon.setRect(s.fitTexture(speedBoostIcon.getTextures()[0], LayoutKey.BOOST_BUTTON));
			speedBoostIcon.setRect(s.fitTexture(speedBoostIcon.getTextures()[1], LayoutKey.BOOST_BUTTON));
		}
	}

	public void queueItem(WeaponType item, int delayMs) {
		if (AppConfig.hudDisabled) {
			return;
		}

		// The target is stored in both branches. A delay of zero or less shows it at once and
		// leaves `remainingTicks` at 0, so later ticks only confirm it.
		pendingItem = item;
		if (delayMs <= 0) {
			this.maxTicks = 1;
			this.remainingTicks = 0;
			applyItemSelection(item);
		} else {
			// A positive delay starts a new roll. For example, `queueItem(Shield, 1000)` sets both
			// `maxTicks` and `remainingTicks` to 1000 and makes a fresh interpolator, so progress
			// starts again at 0.
			interpolator = new DecelerateInterpolator(1.0f);
			tickDelay = 0;
			maxTicks = delayMs;
			remainingTicks = maxTicks;
		}
	}

	public void setTimeText(String value) {
		if (AppConfig.hudDisabled) {
			return;
		}
		timeText.setText(value);
	}

	public void updateControls() {
		if (AppConfig.hudDisabled) {
			return;
		}
		// Scene ids 4 and 5 are switched in opposite ways. Id 5 is enabled unless alt-button mode
		// is on or forced, and in that case id 4 is enabled instead.
		if (!GameState.isAltButtonMode() && !GameState.isAltButtonForced()) {
			scene.setEnabled(5, true);
			scene.setEnabled(4, false);
		} else {
			scene.setEnabled(5, false);
			scene.setEnabled(4, true);
		}
		// In mode 0 the auto button shows and the turn buttons are hidden and disabled (ids 9 and
		// 10). Mode 1 does the reverse and enables turning. Any other mode leaves visibility and
		// ids as they were.
		if (GameState.controlMode == 0) {
			autoCtrlBtn.setVisible(true);
			manualCtrlBtn.setVisible(false);
			turnLeftBtn.setVisible(false);
			turnRightBtn.setVisible(false);
			scene.setEnabled(6, true);
			scene.setEnabled(7, false);
			scene.setEnabled(9, false);
			scene.setEnabled(10, false);
		} else if (GameState.controlMode == 1) {
			manualCtrlBtn.setVisible(true);
			autoCtrlBtn.setVisible(false);
			scene.setEnabled(6, false);
			scene.setEnabled(7, true);
			scene.setEnabled(9, true);
			scene.setEnabled(10, true);
			turnLeftBtn.setVisible(true);
			turnRightBtn.setVisible(true);
		}
	}

	public void setSpeedText(String value) {
		if (AppConfig.hudDisabled) {
			return;
		}
		speedText.setText(value);
	}

	public void setLapText(int lap) {
		if (AppConfig.hudDisabled) {
			return;
		}
		// The lap is clamped to the range 1 to `Limits.getMaxLap()` before formatting. With a
		// limit of 5 and 3 circles, 0 shows "1/3" and 9 shows "5/3".
		int clamped = lap;
		if (lap <= 0) {
			clamped = 1;
		} else if (lap >= Limits.getMaxLap()) {
			clamped = Limits.getMaxLap();
		}
		lapText.setText(clamped + "/" + GameState.getMapCircle());
	}

	public void startSkipAnim() {
		skipAnim.start();
	}

	public void setRankText(int rank) {
		if (AppConfig.hudDisabled) {
			return;
		}
		// There is no clamping here, so 0 shows as "0/8".
		rankText.setText(rank + "/8");
	}

	public void stopSkipAnim() {
		skipAnim.stop();
	}

	public void setPlaceholder(int value) {
		if (AppConfig.hudDisabled) {
		}
	}

	public void showShieldPerfectFx() {
		shieldPerfectFx.setVisible(true);
	}

	// Cycles the item slot icons, slowing down until the queued item is shown.
	public void tickItemCooldown(int delta) {
		if (AppConfig.hudDisabled) {
			return;
		}
		// A zero or negative delta is ignored, so the roll only moves forward.
		if (delta <= 0 || allItemsInactive()) {
			return;
		}

		// Once the budget is spent, the target is applied only if a different slot is showing.
		// Later calls keep taking this branch and do nothing more until `queueItem` starts a new
		// roll.
		remainingTicks -= delta;
		if (remainingTicks <= 0) {
			if (getCurrentItem() != pendingItem) {
				applyItemSelection(pendingItem);
			}
			return;
		}

		if (interpolator != null) {
			// The progress is the share of the budget used, and the decelerating curve 1 - (1 -
			// p)^2 turns it into a factor. With `maxTicks` 1000 and 750 left, p is 0.25 and the
			// factor is 0.4375.
			float progress = (float) (maxTicks - remainingTicks) / (float) maxTicks;
			float factor = interpolator.getInterpolation(progress);

			if (tickDelay <= 0) {
				// The delay is 1 / (1 - factor), and the 0.000001 keeps it finite when the factor
				// reaches 1. A factor of 0.4375 gives 1, so the icon changes on this same call. A
				// factor of 0.99 gives 99, so about 99 calls pass between changes and the roll
				// visibly slows near its end.
				tickDelay = (int) (1.0f / (1.0f - factor + 0.000001f));
			}
			tickDelay--;
			if (tickDelay > 0) {
				return;
			}
		}

		if (remainingTicks > 0) {
			WeaponType next = null;

			// Icons cycle in the order `Accelerator`, `Shield`, `Rocket`. For example, at index 3
			// `Rocket` is shown, the index becomes 4, and it wraps to 1 below.
			if (nextItemIndex == 1) {
				next = WeaponType.Accelerator;
			} else if (nextItemIndex == 2) {
				next = WeaponType.Shield;
			} else if (nextItemIndex == 3) {
				next = WeaponType.Rocket;
			}

			nextItemIndex++;
			applyItemSelection(next);

			if (nextItemIndex > 3) {
				nextItemIndex = 1;
			}
		} else {
			remainingTicks = -1000;
		}
	}

	public void showShootingFx() {
		shootingFx.setVisible(true);
	}

	public void showDriverPerfectFx() {
		driverPerfectFx.setVisible(true);
	}

	public void showDangerFx() {
		dangerFx.setVisible(true);
	}

	public void pauseCountdown() {
		countdown.stop();
	}

	public void resumeCountdown() {
		countdown.start();
	}

	public void pauseAccAnim() {
		accAnim.stop();
	}

	public void resumeAccAnim() {
		accAnim.start();
	}

	public FrameSprite getAccAnim() {
		return accAnim;
	}

	public void pauseTiltGuide() {
		tiltGuide.stop();
	}

	public void resumeTiltGuide() {
		tiltGuide.start();
	}

	public void pauseRocketPointer() {
		rocketPointer.stop();
	}

	public void resumeRocketPointer() {
		rocketPointer.start();
	}

	public void pauseShieldPointer() {
		shieldPointer.stop();
	}

	public void resumeShieldPointer() {
		shieldPointer.start();
	}

	public void pauseTouchGuide() {
		touchGuide.stop();
	}

	public void resumeTouchGuide() {
		touchGuide.start();
	}

	public void pauseBoostPointer() {
		boostPointer.stop();
	}

	public void resumeBoostPointer() {
		boostPointer.start();
	}

	public void pauseCountdownTimer() {
		// This calls `pause`, while `pauseCountdown` calls `stop`. The two pairs are separate
		// entry points on the same countdown sprite.
		countdown.pause();
	}

	public void resumeCountdownTimer() {
		countdown.resume();
	}

	public WeaponType getCurrentItem() {
		// This returns null rather than `Type_end` when the HUD is disabled, and
		// `tickItemCooldown` never reaches it in that case.
		if (AppConfig.hudDisabled) {
			return null;
		}

		WeaponType selected = WeaponType.Type_end;
		// The first visible slot in index order wins. If no slot is visible, as after `hideHud`,
		// the result is `Type_end`.
		for (int i = 0; i < itemButtons.length; i++) {
			if (itemButtons[i].isVisible()) {
				if (i == 0) {
					return WeaponType.Type_end;
				} else if (i == 1) {
					return WeaponType.Accelerator;
				} else if (i == 2) {
					return WeaponType.Shield;
				} else if (i == 3) {
					return WeaponType.Rocket;
				}
			}
		}

		return selected;
	}
}
