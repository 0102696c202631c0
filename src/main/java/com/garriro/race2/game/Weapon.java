/*
 * A timed visual effect attached to an obstacle. WeaponManager builds one prototype per type,
 * which loads the textures and model, and then clones it with copyFor for each use. Each frame,
 * update counts down the lifetime, keeps shield, accelerator, explosion and car shadow models
 * locked to the owner, hands rockets to a RocketController, and cycles the animation textures.
 * When update returns false, the manager calls release to tear the model and rocket down.
 */
package com.garriro.race2.game;

import android.content.Context;

import com.garriro.race2.scene.ObjectLoader;
import com.garriro.race2.scene.Obstacle;
import com.garriro.race2.scene.ObstacleType;
import com.garriro.race2.scene.RocketController;
import com.garriro.race2.util.GameLogger;
import com.threed.jpct.CollisionListener;
import com.threed.jpct.Logger;
import com.threed.jpct.Matrix;
import com.threed.jpct.Object3D;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.World;
import com.xdsw.threeDs7sc.R;

public class Weapon {
    private static final GameLogger log = GameLogger.getLogger(Weapon.class);

    /**
     * Drawable ids of the animation frames, loaded as textures named animPrefix plus 1, 2 and so
     * on.
     */
    private int[] textureIds;
    private Object3D model;
    private Context context;
    private Obstacle owner;
    /**
     * Keeps the model hidden during the first update, so it is not drawn before it has been
     * positioned once.
     */
    private Boolean firstFrame = true;
    private WeaponType type;
    private CollisionListener collisionListener;
    private Obstacle target;
    private RocketController rocket;
    private int rocketId;
    private int frameCount;
    private int modelResId;
    /**
     * Milliseconds left before update reports expiry.
     */
    private long remaining;
    /**
     * Default of 5000 ms; configure replaces it per type.
     */
    private long lifetime = 5000;
    private long frameInterval = 50;
    /**
     * Counts down from frameInterval; when it reaches zero or below, the texture advances one
     * frame.
     */
    private long frameTimer;
    private int frameIndex;
    /**
     * Starts at 0 and only decreases, so a rocket starts moving on its first update.
     */
    private int launchCountdown = 0;
    World world;
    private String animPrefix;

    private Weapon() {
    }

    /**
     * remaining is taken from the 5000 ms default before configure sets the type's lifetime.
     * Copies made by copyFor start from the configured lifetime instead.
     */
    public Weapon(WeaponType type, Context context, World world) {
        this.type = type;
        this.remaining = this.lifetime;
        this.context = context;

        this.frameTimer = frameInterval;
        this.frameIndex = 0;
        this.world = world;

        configure(this, type);
        this.loadFrames();
    }

    /**
     * Sets frame textures, texture prefix, model resource and lifetime for the given type. Types
     * without a case, Landmine and Type_end, only log and leave these fields unset.
     */
    private void configure(Weapon weapon, WeaponType type) {
        switch (type) {
        case Rocket:
            weapon.frameCount = 3;
            weapon.textureIds = new int[] { R.drawable.weapon_rocket_1, R.drawable.weapon_rocket_2,
                    R.drawable.weapon_rocket_3 };
            weapon.animPrefix = "Rocket_anim_";
            weapon.modelResId = R.raw.weapon_rocket;
            weapon.lifetime = 8000;
            break;

        case Shield:
            weapon.frameCount = 1;
            weapon.textureIds = new int[] { R.drawable.weapon_shield };
            weapon.animPrefix = "Shield_anim_";
            weapon.modelResId = R.raw.weapon_shield;
            weapon.lifetime = 30000;
            break;

        case Accelerator:
            weapon.frameCount = 3;
            weapon.textureIds = new int[] { R.drawable.weapon_accelerator_1, R.drawable.weapon_accelerator_2,
                    R.drawable.weapon_accelerator_3 };
            weapon.animPrefix = "Accelerate_anim_";
            weapon.modelResId = R.raw.weapon_accelerator;
            weapon.lifetime = 2000;
            break;

        case Explosion:
            weapon.frameCount = 3;
            weapon.textureIds = new int[] { R.drawable.weapon_boom_1, R.drawable.weapon_boom_2,
                    R.drawable.weapon_boom_3 };
            weapon.animPrefix = "Explosion_anim_";
            weapon.modelResId = R.raw.weapon_boom;
            weapon.lifetime = 500;
            break;

        case Car_Ty:
            weapon.frameCount = 1;
            weapon.textureIds = new int[] { R.drawable.car_ty };
            weapon.animPrefix = "car_ty_";
            weapon.modelResId = R.raw.car_ty;
            // Integer.MAX_VALUE milliseconds is about 24 days, so the car shadow does not expire
            // during play.
            weapon.lifetime = java.lang.Integer.MAX_VALUE;
            break;

        default:
            Logger.log("Error: CreateWeapon type invalid value = " + type);
            break;
        }
    }

    /**
     * Registers every frame texture under its prefixed name; for a rocket these are Rocket_anim_1
     * to Rocket_anim_3. It then loads the model and starts it hidden on frame 1.
     */
    private void loadFrames() {
        this.frameCount = this.textureIds.length;
        for (int i = 0; i < this.frameCount; i++) {
            ObjectLoader.loadTexture(this.context, this.textureIds[i], this.animPrefix + (i + 1), true, true, false);
        }
        this.model = ObjectLoader.loadModel(this.context, this.modelResId);
        this.model.setTexture(this.animPrefix + 1);
        this.model.setVisibility(false);
        this.model.setTransparency(0xF0F0F0);

        // Shield, accelerator and explosion blend additively, while rockets and car shadows keep
        // normal transparency.
        if (this.type != WeaponType.Car_Ty && this.type != WeaponType.Rocket)
            this.model.setTransparencyMode(Object3D.TRANSPARENCY_MODE_ADDITIVE);

        this.model.setSortOffset(-10001);
        // Culling is turned off so both faces of the shield mesh draw.
        if (this.type == WeaponType.Shield)
            model.setCulling(false);

    }

    // Updates positions and returns false when weapon expires
    // and should be destroyed.
    public Boolean update(int dt, boolean simulating) {
        Boolean alive = true;

        // All three timers drop by the same dt. remaining and launchCountdown are never reset
        // here, while frameTimer is reset when a frame advances.
        this.frameTimer -= dt;
        this.remaining -= dt;
        this.launchCountdown -= dt;
        if (this.remaining <= 0) {
            alive = false; // weapon expired, will be destroyed
            if (this.type == WeaponType.Accelerator) {
                // An expiring accelerator ends its owner's boost, so the boost lasts exactly the
                // 2000 ms lifetime.
                this.owner.endBoost(true);
            }
        } else {

            // Keep the model locked to its owner during the lifetime of the
            // weapon
            Object3D ownerModel = this.owner.getModel();
            // With no owner model, positioning and visibility are skipped but the animation still
            // runs.
            if (ownerModel != null) {

                // Only rockets reach the inner branch. The other follower types copy the owner's
                // placement below.
                if (this.type != WeaponType.Car_Ty && this.type != WeaponType.Shield
                        && this.type != WeaponType.Accelerator && this.type != WeaponType.Explosion) {
                    // Rockets advance on their own once the launch countdown has run out
                    if ((this.type == WeaponType.Rocket) && (this.launchCountdown <= 0)) {
                        // Start rocket in motion
                        if (this.rocket == null) {
                            // This name matches getRocketName, which lets
                            // WeaponManager.removeByRocketName find this weapon later.
                            this.model.setName("rocket" + this.rocketId);
                            // The controller is created once, on the first update after the
                            // countdown, and is reused afterwards.
                            this.rocket = new RocketController(this.model, this.owner, this.target, this.collisionListener);
                        }
                        if (target != null) {
                            // When the controller reports hit state 1 against the user's car, the
                            // car's lock-on flag is cleared.
                            if (rocket.getHitState(target) == 1
                                    && target
                                            .getObstacleType() == ObstacleType.OBS_TYPE_USERCAR) {
                                target.setLockedOn(false);
                            }

                        }
                        rocket.advance(dt, simulating);
                    }
                }

                else {
                    // Followers copy the owner's pivot, center, translation and rotation every
                    // frame, so they never drift from it.
                    this.model.setRotationPivot(ownerModel.getRotationPivot());
                    this.model.setCenter(ownerModel.getCenter());
                    this.model.clearTranslation();
                    if (this.type == WeaponType.Car_Ty) {
                        // offset the model from the owner's position
                        SimpleVector v = new SimpleVector(owner.getForwardVector());
                        v.scalarMul(owner.getForwardOffset());
                        SimpleVector h = new SimpleVector(owner.getSideVector());
                        h.scalarMul(0.0f - owner.getSideOffset());
                        this.model.translate(ownerModel.getTranslation().calcAdd(v).calcAdd(h));
                    } else {
                        this.model.translate(ownerModel.getTranslation());
                    }

                    // The rotation matrix is copied into a new Matrix, not shared with the owner
                    // model.
                    Matrix ownerRotation = new Matrix(ownerModel.getRotationMatrix());
                    this.model.clearRotation();
                    this.model.setRotationMatrix(ownerRotation);

                    if (this.type == WeaponType.Car_Ty) {
                        this.model.setVisibility(this.owner.getModel().getVisibility());
                    }
                }
                if (this.firstFrame) {
                    this.firstFrame = false;
                } else if (this.type != WeaponType.Car_Ty) {
                    // The shadow keeps the visibility of its car, set above.
                    this.model.setVisibility(true);
                }
            }

            // With a 50 ms interval and 3 frames, textures cycle 1, 2, 3 and repeat every 150 ms.
            // Leftover time is dropped because the timer resets to the full interval.
            if (this.frameTimer <= 0) {
                // goto next animation frame
                this.frameIndex += 1;
                if (this.frameIndex >= this.frameCount)
                    this.frameIndex = 0; // restart at 0
                this.frameTimer = this.frameInterval;
                try {
                    // A failed texture switch is only printed, and the weapon stays alive.
                    this.model.setTexture(animPrefix + (this.frameIndex + 1));
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        }
        return alive;
    }

    /**
     * Destroys the rocket controller, if any, and removes the model from the world. The manager
     * calls this after taking the weapon out of its list.
     */
    public void release() {
        if (this.rocket != null) {
            rocket.destroy(true);
        }
        world.removeObject(model);
        this.rocket = null;
    }

    public void setRocketId(int rocketId) {
        this.rocketId = rocketId;
    }

    public void setOwner(Obstacle owner) {
        this.owner = owner;
    }

    /**
     * Builds a live instance from this prototype. It clones and builds the model, resets timers
     * and the first-frame flag, and reruns configure because the private constructor leaves
     * prefix, textures and lifetime unset. Textures are not reloaded, since the prototype already
     * registered them, and the clone is added to the world. The rocket id starts at 0 and no
     * target is set; the manager sets both afterwards.
     */
    public Weapon copyFor(Obstacle newOwner) {
        log.debug("Weapon", "colonWeapon. m_type = " + this.type);
        Weapon weapon = new Weapon();
        weapon.type = this.type;
        weapon.context = this.context;
        weapon.model = this.model.cloneObject();
        weapon.model.build();
        weapon.frameCount = this.frameCount;
        weapon.frameIndex = 0;
        weapon.frameTimer = frameInterval;
        weapon.remaining = this.lifetime;
        weapon.world = this.world;
        weapon.firstFrame = true;
        configure(weapon, this.type);

        weapon.model.setTexture(weapon.animPrefix + 1);

        this.world.addObject(weapon.model);
        weapon.setOwner(newOwner);

        return weapon;
    }

    public Obstacle getOwner() {
        return this.owner;
    }

    /**
     * Resets both the lifetime and the countdown, so the weapon restarts with the full new
     * lifetime.
     */
    public void setLifetime(int lifetime) {
        this.lifetime = lifetime;
        this.remaining = lifetime;
    }

    public WeaponType getType() {
        return this.type;
    }

    public void setTarget(Obstacle target) {
        this.target = target;
    }

    /**
     * Returns null for every type except rockets, so name lookups never match other weapons.
     */
    public String getRocketName() {
        String rocketName = null;

        if (this.type == WeaponType.Rocket) {
            rocketName = "rocket" + this.rocketId;
        }
        return rocketName;
    }

    public RocketController getRocket() {
        return this.rocket;
    }
}
