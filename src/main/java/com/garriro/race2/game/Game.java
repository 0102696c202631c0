/*
 * Runs a single race. build loads the road and cars into the jPCT World and ends in reset, which
 * puts cars on the grid and starts the countdown. onStart then switches to racing, and update
 * advances cars, weapons, coins, rank, HUD and camera each frame. Touches arrive through onTouch,
 * which also answers the tutorial's prompts. Mutable race state is read and written under the
 * Game's own monitor, which the Engine's tick also takes, so frame updates, clock ticks and
 * touches see one consistent state. State only moves from countdown to racing to finished, and
 * reset returns it to countdown.
 */
package com.garriro.race2.game;

import android.graphics.Rect;

import com.garriro.race2.car.CarFactory;
import com.garriro.race2.config.Car;
import com.garriro.race2.data.Constants;
import com.garriro.race2.data.GameState;
import com.garriro.race2.data.MissionManager;
import com.garriro.race2.data.RaceType;
import com.garriro.race2.game.hud.RaceHud;
import com.garriro.race2.model.CarSpec;
import com.garriro.race2.model.CarUtils;
import com.garriro.race2.scene.ObjectLoader;
import com.garriro.race2.scene.SensitivityConfig;
import com.garriro.race2.scene.Track;
import com.garriro.race2.scene.TrackSpec;
import com.garriro.race2.config.LayoutKey;
import com.garriro.race2.ui.FloatingText;
import com.garriro.race2.ui.HudSprite;
import com.garriro.race2.ui.Scene;
import com.garriro.race2.ui.StartListener;
import com.garriro.race2.util.GameLogger;
import com.garriro.race2.util.ScreenScaler;
import com.garriro.race2.util.StringUtils;
import com.threed.jpct.FrameBuffer;
import com.threed.jpct.Object3D;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.World;
import com.xdsw.threeDs7sc.R;

/**
 * One race on the track: the player's car, the AI cars, the weapons, the coins on the road and the
 * HUD. The activity advances it frame by frame (update) and the race clock of the gold road second
 * by second (engine.tick). When the player finishes (or the gold road's time runs out) the
 * activity is told once through onRaceFinished.
 */
public class Game implements StartListener {
    private static final GameLogger LOG = GameLogger.getLogger(Game.class);

    /**
     * A race only moves forward through these states until reset sets STATE_COUNTDOWN again.
     */
    public static final int STATE_COUNTDOWN = 0;
    public static final int STATE_RACING = 1;
    public static final int STATE_FINISHED = 2;

    /** AI cars in a normal race; the player makes the eighth. */
    static final int AI_COUNT = 7;
    /** The player starts behind the last AI car. */
    static final int PLAYER_OFFSET = 50;
    /** A coin lies on the road every COIN_SPACING metres. */
    static final float COIN_SPACING = 40.0f;
    /** A coin is picked up when the car passes within this many metres of its lane. */
    static final float COIN_REACH = 2.0f;
    /** An AI car right behind the player fires a rocket at it this often, in ms. */
    static final int AI_ROCKET_INTERVAL = 12000;
    /** Coins paid for ranks 1 to 8 on the first road; road n pays n times as much. */
    static final int[] RANK_AWARD = {3000, 2000, 1500, 1000, 800, 600, 400, 200};
    /** Coins a picked-up coin is worth. */
    static final int COIN_VALUE = 10;
    /** Road levels (road index + 1) whose first win completes missions 1 to 9. */
    static final int[] AWARD_LEVELS = {1, 2, 3, 5, 7, 10, 15, 20, 25};
    /** How long a run on the gold road lasts, in ms. */
    static final long GOLD_RUN_TIME = 60000L;

    /** How long each tutorial step lets the race run before its prompt, in ms. */
    static final int TUTORIAL_STEP_TIME = 3000;

    /**
     * Ticks the race clock of the gold road, one second a tick. At 0 the run ends, unless the
     * activity first offers the last extra time (the run then waits, and a later tick at 0 ends it).
     */
    public class Engine {
        public void tick() {
            // Takes the Game's own monitor, the same one its synchronized methods use, so the
            // clock can't change in the middle of an update or touch.
            synchronized (Game.this) {
                if (state == STATE_RACING) {
                    // Math.max holds the clock at 0 instead of going negative. Example: with 1500
                    // ms left, one tick leaves 500 and the next leaves 0, not -500.
                    timeLeft = Math.max(0, timeLeft - 1000);
                    // When offerLastTime returns true, the race stays in racing and finish is
                    // skipped for this tick. Whether a later tick at 0 finishes depends on what
                    // offerLastTime returns then.
                    if (timeLeft == 0 && !activity.offerLastTime()) {
                        finish();
                    }
                }
            }
        }
    }

    /**
     * Being an inner class, it reaches this Game's fields and lock. The activity drives the clock
     * through this field.
     */
    public final Engine engine = new Engine();

    private final MainActivity activity;
    private final World world;
    private final Scene scene;
    private final RaceHud hud;
    private final RaceType type;
    private WeaponManager weapons;
    /**
     * Set by build and null before it. build calls reset last, and update needs it too, so both
     * depend on build having run.
     */
    private com.garriro.race2.model.Car player;
    /**
     * Stays empty on the gold road, so every loop over AI cars does nothing there and the rank is
     * computed with no rivals.
     */
    private com.garriro.race2.model.Car[] aiCars = new com.garriro.race2.model.Car[0];
    private int state = STATE_COUNTDOWN;
    /**
     * Milliseconds raced, summed from update's dt. The HUD shows it on every road except the gold
     * road.
     */
    private long raceTime;
    /**
     * Gold road only: ms left on the clock, lowered by Engine.tick and raised by addTime. It is 0
     * on other roads.
     */
    private long timeLeft;
    private int coinsPicked;
    /**
     * Index of the last coin slot passed; slot n lies at n * COIN_SPACING metres of track
     * distance.
     */
    private int nextCoin;
    private int overtakes;
    /**
     * The rank at the previous frame, compared with the new rank to count overtakes.
     */
    private int lastRank;
    /**
     * Ms until the next AI rocket attempt. fireAiRocket counts it down and refills it to
     * AI_ROCKET_INTERVAL.
     */
    private int aiRocketTimer;
    private int rank;
    private boolean paused = false;
    /** The settings screen's view mode: 0 follows the car from behind, 1 from close over the bonnet. */
    private int viewMode;
    /** The tutorial's step (-1: none; odd: a prompt waits for its button) and its time in the step. */
    private int tutorialStep = -1;
    private int tutorialTime;

    /**
     * Only wires fields and creates the HUD; the world stays empty until build. The race type is
     * read from GameState once, here.
     */
    public Game(MainActivity activity, World world, Scene scene, int screenWidth, int screenHeight) {
        this.activity = activity;
        this.world = world;
        this.scene = scene;
        this.hud = new RaceHud(activity, this, world, scene, screenWidth, screenHeight);
        this.type = GameState.getRaceType();
    }

    public RaceHud getHud() {
        return hud;
    }

    public WeaponManager getWeapons() {
        return weapons;
    }

    /** Loads the road, the cars and the weapons into the world and builds the HUD. */
    public void build() {
        world.setAmbientLight(255, 255, 255);
        // The settings screen's choices: low quality (0) drops the cars' shadows.
        boolean shadows = Constants.getInstance(activity).getQuality() == 1;
        viewMode = Constants.getInstance(activity).getViewMode();
        Object3D road = ObjectLoader.loadModel(activity, R.raw.race_road);
        ObjectLoader.loadTexture(activity, GameState.getMapBgId(), GameState.getMapBgName(), false, false);
        road.setTexture(GameState.getMapBgName());
        world.addObject(road);

        weapons = new WeaponManager(null, activity, world);

        Car config = GameState.getCurrentCar();
        Object3D model = ObjectLoader.loadCar(world, activity, GameState.getCarIndex(), "car_user");
        world.addObject(model);
        player = new com.garriro.race2.model.Car(model, new CarSpec(GameState.getCarIndex(), 1.0f), 0, PLAYER_OFFSET, 0.0f);
        player.setPlayer(true);
        // Speed (km/h), acceleration, handling and braking with refits and wear; the refits count
        // here, so the tuning is the driver's factor alone.
        float[] stats = GameState.getCarStats();
        // Example: stats {180, 10, 4} give 50 m/s, 300 / 10 = 30 and 6 + 4 / 2 = 8. An
        // acceleration stat under 1 is treated as 1, so the division never goes by zero.
        player.setPhysics(stats[0] / 3.6f, 300.0f / Math.max(1.0f, stats[1]), 6.0f + stats[2] / 2.0f);
        player.setTuning(GameState.getCarFactor());
        player.setup();
        player.setActivity(activity);
        ObjectLoader.setupCar(world, activity, model, config, player);
        if (shadows) {
            weapons.add(player, WeaponType.Car_Ty);
        }

        // The gold road is raced alone: no AI cars are made, so aiCars keeps its empty array.
        if (type != RaceType.Gold) {
            int roadIndex = GameState.getRoadIndex();
            CarSpec[] specs = new CarSpec[AI_COUNT];
            for (int i = 0; i < AI_COUNT; i++) {
                // Each AI car takes a car index after the player's, wrapping by the car count, so
                // with eight or more cars none repeats the player's. Its factor grows 0.02 per
                // road and 0.01 per slot. Example: road index 5, slot 3 gives 0.70 + 0.10 + 0.03 =
                // 0.83.
                specs[i] = new CarSpec((GameState.getCarIndex() + i + 1) % GameState.getCarCount(), 0.70f + 0.02f * roadIndex + 0.01f * i);
            }
            CarFactory factory = new CarFactory(activity, world, AI_COUNT);
            aiCars = factory.createCars(specs, new TrackSpec[1]);
            for (com.garriro.race2.model.Car car : aiCars) {
                if (shadows) {
                    weapons.add(car, WeaponType.Car_Ty);
                }
            }
        }

        hud.build(AI_COUNT);
        hud.updateControls();
        if (GameState.isTutorial()) {
            // The tutorial's pointers show one at a time, at their steps.
            hud.pauseTiltGuide();
            hud.pauseTouchGuide();
            hud.pauseRocketPointer();
            hud.pauseShieldPointer();
            hud.pauseBoostPointer();
        }
        // reset needs the player, the AI cars and the weapon manager made above, so it runs last.
        reset();
    }

    /** Puts every car back on the grid with the laps of the current road and starts the countdown. */
    public synchronized void reset() {
        // The gold road runs on the clock: update never ends it by isFinished, and its lap count
        // is simply set high.
        int laps = type == RaceType.Gold ? 1000 : GameState.getMapCircle();
        player.setMap(com.garriro.race2.config.AppConfig.mapConfig, laps);
        player.reset();
        for (com.garriro.race2.model.Car car : aiCars) {
            car.setMap(com.garriro.race2.config.AppConfig.mapConfig, laps);
            car.reset();
        }
        // Drops any rocket, shield or boost the player had running, so none carries over into the
        // restarted race.
        weapons.removeFor(player, WeaponType.Rocket);
        weapons.removeFor(player, WeaponType.Shield);
        weapons.removeFor(player, WeaponType.Accelerator);
        state = STATE_COUNTDOWN;
        paused = false;
        raceTime = 0;
        timeLeft = type == RaceType.Gold ? GOLD_RUN_TIME : 0;
        coinsPicked = 0;
        nextCoin = 0;
        overtakes = 0;
        // lastRank starts equal to rank, so the grid order itself counts as no overtakes.
        rank = lastRank = CarUtils.getRank(player, aiCars);
        aiRocketTimer = AI_ROCKET_INTERVAL;
        hud.setRankText(rank);
        hud.setLapText(1);
        hud.stopSkipAnim();
        // The tutorial starts at step 0 only off the gold road; -1 turns it off.
        tutorialStep = GameState.isTutorial() && type != RaceType.Gold ? 0 : -1;
        tutorialTime = 0;
        hud.resumeCountdown();
        // The camera is placed here because update moves it only while racing, so during the
        // countdown it stays at the grid.
        placeCamera();
    }

    /** The countdown is over: the race starts. */
    @Override
    public synchronized void onStart() {
        // Acts only in countdown, so a repeated or late call can't restart a running or finished
        // race.
        if (state == STATE_COUNTDOWN) {
            state = STATE_RACING;
            hud.showHud();
            // The tutorial's first step: the pointer of the steering by tilt or by touch.
            if (tutorialStep == 0 && GameState.controlMode == 0) {
                hud.resumeTiltGuide();
            } else if (tutorialStep == 0) {
                hud.resumeTouchGuide();
            }
        }
    }

    public synchronized boolean isPaused() {
        return paused;
    }

    public synchronized int getState() {
        return state;
    }

    public com.garriro.race2.model.Car getPlayer() {
        return player;
    }

    public com.garriro.race2.model.Car[] getAiCars() {
        return aiCars;
    }

    public synchronized int getRank() {
        return rank;
    }

    public synchronized int getCoinsPicked() {
        return coinsPicked;
    }

    public synchronized long getRaceTime() {
        return raceTime;
    }

    public synchronized long getTimeLeft() {
        return timeLeft;
    }

    /** Adds seconds to the gold road's clock. */
    public synchronized void addTime(long ms) {
        timeLeft += ms;
    }

    /** Advances the race by dt ms and draws the HUD. */
    public synchronized void update(int dt, FrameBuffer buffer) {
        // While paused, the scene is drawn but scene.update is skipped, so HUD animations freeze
        // along with the race.
        if (paused) {
            scene.draw(buffer);
            return;
        }
        scene.update(dt);
        // tutorial runs only while racing. When it returns true, the whole race step is skipped,
        // freezing cars, weapons and the raced time behind a prompt.
        if (state == STATE_RACING && !tutorial(dt)) {
            raceTime += dt;
            steer();
            player.update(dt);
            for (com.garriro.race2.model.Car car : aiCars) {
                car.update(dt);
            }
            player.setShielded(weapons.contains(player, WeaponType.Shield));
            fireAiRocket(dt);
            weapons.advanceNonRockets(dt);
            weapons.advanceRockets(dt, false);
            pickCoins();
            rank = CarUtils.getRank(player, aiCars);
            // Example: a rank going from 5 to 3 loops i = 3 and 4, adding two overtakes and
            // completing mission 24 twice. Losing places counts nothing.
            if (rank < lastRank) {
                for (int i = rank; i < lastRank; i++) {
                    overtakes++;
                    MissionManager.completeMission(24);
                }
            }
            lastRank = rank;
            // %03d pads to three digits, so 85 km/h shows as 085.
            hud.setSpeedText(String.format("%03d", player.getSpeedKmh()));
            // The gold road shows the time left, other roads the time raced.
            hud.setTimeText(StringUtils.formatTime(type == RaceType.Gold ? timeLeft : raceTime));
            hud.setLapText(player.getLap());
            hud.setRankText(rank);
            if (type == RaceType.Tournament) {
                // The tournament score is ten points per unit of track distance.
                hud.setScoreText(player.getTrackDistance() * 10.0f);
            }
            hud.tickItemCooldown(dt);
            placeMarkers();
            placeCamera();
            // The gold road ends only through Engine.tick. Here a lap finish ends the other races,
            // once, because finish moves the state out of racing.
            if (type != RaceType.Gold && player.isFinished()) {
                finish();
            }
        }
        scene.draw(buffer);
    }

    /**
     * The tutorial: the steering pointer for the first seconds, then the rocket, shield and boost
     * prompts in turn over the dimmed race, each with its pointer, waiting for a tap on its button.
     * True while the race waits.
     */
    private boolean tutorial(int dt) {
        // Java's % keeps the sign, so step -1 gives -1 and lands here too, returning false so the
        // race runs.
        if (tutorialStep % 2 != 0) {
            // -1: no tutorial; odd: a prompt waits.
            return tutorialStep > 0;
        }
        // tutorialTime is not cleared here; tutorialTap and reset clear it. Example: at step 2,
        // after 3000 ms of racing, prompt 1 (the shield) shows and the step becomes 3, which then
        // waits.
        tutorialTime += dt;
        if (tutorialTime < TUTORIAL_STEP_TIME) {
            return false;
        }
        // Both steering guides are paused, whichever one was shown.
        hud.pauseTiltGuide();
        hud.pauseTouchGuide();
        // Halving maps the even steps 0, 2 and 4 to prompts 0, 1 and 2.
        showPrompt(tutorialStep / 2, true);
        tutorialStep++;
        return true;
    }

    /** The prompt of the tutorial's rocket (0), shield (1) or boost (2), shown or hidden. */
    private void showPrompt(int prompt, boolean show) {
        // The same dim overlay covers the race for every prompt.
        hud.getDimOverlay().setVisible(show);
        (prompt == 0 ? hud.getRocketPrompt() : prompt == 1 ? hud.getShieldPrompt() : hud.getAccelPrompt()).setVisible(show);
        (prompt == 0 ? hud.getRocketIcon() : prompt == 1 ? hud.getShieldIcon() : hud.getSpeedBoostIcon()).setVisible(show);
        // Hiding pauses all three pointers, not just this prompt's.
        if (prompt == 0 && show) {
            hud.resumeRocketPointer();
        } else if (prompt == 1 && show) {
            hud.resumeShieldPointer();
        } else if (show) {
            hud.resumeBoostPointer();
        } else {
            hud.pauseRocketPointer();
            hud.pauseShieldPointer();
            hud.pauseBoostPointer();
        }
    }

    /**
     * A tap while a tutorial prompt waits: on its button the prop is used and the next step
     * follows (after the boost the tutorial is done); anywhere else skips the tutorial. True when
     * the tap goes on to the button.
     */
    private boolean tutorialTap(int id) {
        int prompt = tutorialStep / 2;
        // The expected ids are 2 for the rocket prompt, 3 for the shield and 1 for the boost: the
        // same ids onTouch maps to useRocket, useShield and useBoost.
        boolean onButton = id == (prompt == 0 ? 2 : prompt == 1 ? 3 : 1);
        showPrompt(prompt, false);
        if (onButton) {
            hud.showDriverPerfectFx();
        } else {
            hud.startSkipAnim();
        }
        // Example: a right tap on the shield prompt (step 3) moves to step 4. A right tap on the
        // boost prompt (step 5), or any wrong tap, sets -1 and ends the tutorial.
        tutorialStep = onButton && prompt < 2 ? tutorialStep + 1 : -1;
        tutorialTime = 0;
        // tutorialDone becomes true both when the tutorial is completed and when it is skipped.
        GameState.tutorialDone = tutorialStep < 0;
        return onButton;
    }

    private void steer() {
        // Example: level 50 gives sensitivity 10, so a tilt of 2 steers 2 / 4 * 10 = 5.
        float sensitivity = (SensitivityConfig.level - 30) / 2.0f;
        if (GameState.controlMode == 1) {
            // Touch mode ignores the sensitivity level and uses the HUD's turn offset divided by
            // 5.
            player.setSteer(hud.getTurnOffset() / 5.0f);
        } else {
            player.setSteer(activity.tilt / 4.0f * sensitivity);
        }
    }

    /** The camera behind the player's car, as far back and high as the view mode says, looking ahead. */
    private void placeCamera() {
        float back = viewMode == 0 ? 8.0f : 1.0f;
        float up = viewMode == 0 ? 3.0f : 1.2f;
        SimpleVector car = Track.position(player.getTrackDistance(), player.getLane());
        SimpleVector forward = Track.forward(player.getTrackDistance());
        // jPCT's y axis points down.
        world.getCamera().setPosition(car.x - forward.x * back, car.y - up, car.z - forward.z * back);
        // forward is scaled in place, so the look-at point lies 20 units ahead of the car along
        // the track direction.
        forward.scalarMul(20.0f);
        world.getCamera().lookAt(car.calcAdd(forward));
    }

    /** Moves the cars' markers round the minimap: AI cars first, the player's marker last. */
    private void placeMarkers() {
        HudSprite[] icons = hud.getCarPosIcons();
        // When the HUD has no markers, nothing moves.
        if (icons == null) {
            return;
        }
        ScreenScaler scaler = ScreenScaler.getInstance(activity);
        Rect map = scaler.scaleRect(LayoutKey.MINIMAP);
        Rect marker = scaler.scaleRect(LayoutKey.CAR_MARKER);
        for (int i = 0; i < icons.length; i++) {
            // Slots past the AI cars take the player. On the gold road, with no AI cars, every
            // slot shows the player.
            com.garriro.race2.model.Car car = i < aiCars.length ? aiCars[i] : player;
            if (icons[i] == null || car == null) {
                continue;
            }
            // The fraction of a lap sets the angle, and distances beyond one lap wrap because sine
            // and cosine repeat every 2 pi. Example: a quarter of LAP_LENGTH gives pi / 2, which
            // puts the marker 0.4 of the map's width right of centre.
            double a = car.getTrackDistance() / Track.LAP_LENGTH * 2.0 * Math.PI;
            // Half the marker's size is subtracted so the marker is centred on the point.
            int x = map.centerX() + (int) (map.width() * 0.4 * Math.sin(a)) - marker.width() / 2;
            int y = map.centerY() - (int) (map.height() * 0.4 * Math.cos(a)) - marker.height() / 2;
            icons[i].setRect(new Rect(x, y, x + marker.width(), y + marker.height()));
        }
    }

    /** The coins on the road the player passed since the last frame. */
    private void pickCoins() {
        boolean magnet = GameState.isMagnetActive();
        // Walks every coin slot passed since the last frame, so a frame that jumps several coins
        // still checks each one. Example: with nextCoin 2 and distance 130, slot 3 at 120 is
        // checked, then 160 > 130 stops.
        while ((nextCoin + 1) * COIN_SPACING <= player.getTrackDistance()) {
            nextCoin++;
            // Coin lanes cycle through -3.5, 0 and 3.5. Example: n = 1 gives 7 % 3 = 1, lane 0; n
            // = 2 gives 14 % 3 = 2, lane 3.5; n = 3 gives 0, lane -3.5.
            float coinLane = ((nextCoin * 7) % 3 - 1) * 3.5f;
            // With the magnet on, every passed coin is picked whatever the lane.
            if (magnet || Math.abs(player.getLane() - coinLane) <= COIN_REACH) {
                coinsPicked++;
                showCoinFloat();
                activity.onCoinPicked(coinsPicked);
            }
        }
    }

    private void showCoinFloat() {
        FloatingText[] texts = hud.getFloatTexts();
        // Shows the first hidden floating text. When all are visible, the coin shows none.
        for (FloatingText text : texts) {
            if (text != null && !text.isVisible()) {
                text.setVisible(true);
                return;
            }
        }
    }

    /** The nearest AI car behind the player, at most 60 m back, fires at it now and then. */
    private void fireAiRocket(int dt) {
        aiRocketTimer -= dt;
        if (aiRocketTimer > 0) {
            return;
        }
        // The timer refills whether or not a shooter is found, so the next try comes a full
        // interval later.
        aiRocketTimer = AI_ROCKET_INTERVAL;
        com.garriro.race2.model.Car shooter = null;
        for (com.garriro.race2.model.Car car : aiCars) {
            // A positive gap means the car is behind. Among those within 60 m, the one furthest
            // along shoots. Example: with AI cars 10 m and 40 m back, the one 10 m back fires.
            float gap = player.getTrackDistance() - car.getTrackDistance();
            if (gap > 0 && gap < 60.0f && (shooter == null || car.getTrackDistance() > shooter.getTrackDistance())) {
                shooter = car;
            }
        }
        // No rocket is added while player.isLockedOn() is true.
        if (shooter != null && !player.isLockedOn()) {
            weapons.addTargeted(shooter, player, WeaponType.Rocket);
            if (player.isShielded()) {
                hud.showShieldPerfectFx();
            } else {
                hud.showDangerFx();
            }
        }
    }

    /** The nearest car ahead of the player, or null when it leads. */
    com.garriro.race2.model.Car findTarget() {
        com.garriro.race2.model.Car target = null;
        for (com.garriro.race2.model.Car car : aiCars) {
            if (car.getTrackDistance() > player.getTrackDistance()
                    && (target == null || car.getTrackDistance() < target.getTrackDistance())) {
                target = car;
            }
        }
        return target;
    }

    /** Fires a rocket from the player's stock at the car ahead; with none in stock nothing happens. */
    public synchronized boolean useRocket() {
        // The state is tested first, and || short-circuits, so stock is spent only while racing.
        // The same order holds in useShield and useBoost.
        if (state != STATE_RACING || !GameState.useRocket()) {
            return false;
        }
        // findTarget gives null when the player leads, and that null is passed on as the target.
        weapons.addTargeted(player, findTarget(), WeaponType.Rocket);
        hud.refreshRocketCount();
        hud.showShootingFx();
        return true;
    }

    /** Puts up a shield from the player's stock. */
    public synchronized boolean useShield() {
        if (state != STATE_RACING || !GameState.useSafe()) {
            return false;
        }
        // Any running shield is removed first, so a second shield replaces the first instead of
        // stacking.
        weapons.removeFor(player, WeaponType.Shield);
        weapons.add(player, WeaponType.Shield);
        player.setShielded(true);
        hud.refreshShieldCount();
        return true;
    }

    /** Boosts the player's car from the stock. */
    public synchronized boolean useBoost() {
        if (state != STATE_RACING || !GameState.useSpeed()) {
            return false;
        }
        // As with the shield, a running boost is removed first, so a new one replaces it.
        weapons.removeFor(player, WeaponType.Accelerator);
        // The selected driver's accelerate time sets how long the boost lasts.
        weapons.add(player, WeaponType.Accelerator).setLifetime(GameState.getTargetScore());
        player.startBoost();
        hud.getAccAnim().start();
        hud.refreshBoostCount();
        return true;
    }

    /** A touch on the HUD: the prop buttons use a prop, the mode buttons switch the steering. */
    public synchronized void onTouch(int x, int y, boolean down) {
        // scene.touch gets both downs and ups, but only downs go on to act.
        int id = scene.touch(x, y, down);
        // && binds tighter than ||. While a prompt waits (an odd step), a tap off its button is
        // consumed by tutorialTap and returns here, while a tap on it goes on to use the prop
        // below. At step -1, -1 % 2 is -1, so ordinary touches pass.
        if (!down || tutorialStep % 2 == 1 && !tutorialTap(id)) {
            return;
        }
        switch (id) {
        case 1:
            useBoost();
            break;
        case 2:
            useRocket();
            break;
        case 3:
            useShield();
            break;
        case 11:
            // The pause button stops the race (and a running countdown) until pressed again.
            paused = !paused;
            if (paused) {
                hud.pauseCountdownTimer();
            } else {
                hud.resumeCountdownTimer();
            }
            break;
        case 6:
        case 7:
            // Ids 6 and 7 both flip between tilt (0) and touch (1) steering, the modes steer
            // reads.
            GameState.controlMode = GameState.controlMode == 0 ? 1 : 0;
            hud.updateControls();
            break;
        default:
            break;
        }
    }

    /**
     * Always called with the Game's lock held, from update or Engine.tick, so onRaceFinished also
     * runs under it. The rank is recomputed for the final standing, and leaving racing stops both
     * callers, so this runs once per race.
     */
    private void finish() {
        state = STATE_FINISHED;
        rank = CarUtils.getRank(player, aiCars);
        hud.hideHud();
        activity.onRaceFinished(this);
    }

    /** The coins the rank pays on the current road. */
    static int getRankAward(int rank) {
        // Ranks outside 1 to 8, such as 0 or 9, pay 0 instead of indexing past the table.
        if (rank < 1 || rank > RANK_AWARD.length) {
            return 0;
        }
        // Example: rank 2 on road index 2 pays RANK_AWARD[1] * 3 = 2000 * 3 = 6000 coins.
        return RANK_AWARD[rank - 1] * (GameState.getRoadIndex() + 1);
    }

    /**
     * Counts the missions a finished race feeds: finishes (23), wins (14), win streak (22), first
     * champion of the day (25), the road level award (1-9) and a race without a crash (11).
     */
    void countMissions() {
        MissionManager.completeMission(23);
        boolean won = rank == 1;
        // Mission 22 receives the result whether the race was won or lost.
        MissionManager.completeMission(22, won);
        if (won) {
            MissionManager.completeMission(14);
            MissionManager.completeMission(25);
            // Example: road index 4 is level 5, the fourth entry of AWARD_LEVELS, so mission 4
            // completes; level 4 matches no entry.
            int level = GameState.getRoadIndex() + 1;
            for (int i = 0; i < AWARD_LEVELS.length; i++) {
                if (AWARD_LEVELS[i] == level) {
                    MissionManager.completeMission(i + 1);
                }
            }
        }
        if (!player.hasCrashed()) {
            MissionManager.completeMission(11);
        }
    }

    public int getOvertakes() {
        return overtakes;
    }
}
