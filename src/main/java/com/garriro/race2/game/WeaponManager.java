/*
 * Owns the active weapons of a race. The constructor builds one prototype per configured type, and
 * add clones the matching prototype for an owner, gives it the next id and stores it. Rockets and
 * all other weapons are updated by separate calls, and the simulating flag reaches rockets only. A
 * weapon whose update returns false, or that matches a removal query, is taken out of the list and
 * then released.
 */
package com.garriro.race2.game;

import android.content.Context;

import com.garriro.race2.scene.Obstacle;
import com.threed.jpct.Object3D;
import com.threed.jpct.World;

import java.util.ArrayList;
import java.util.List;

public class WeaponManager {
    World world;
    List<Weapon> weapons = new ArrayList<Weapon>();
    int nextId;
    Context context;
    /**
     * One prototype per type, loaded once. Live weapons are clones made by copyFor.
     */
    Weapon shieldWeapon, rocketWeapon, acceleratorWeapon, explosionWeapon, carTyWeapon;

    public WeaponManager(Object3D model, Context context, World world) {
        this.context = context;
        this.world = world;
        this.shieldWeapon = new Weapon(WeaponType.Shield, this.context, this.world);
        this.rocketWeapon = new Weapon(WeaponType.Rocket, this.context, this.world);
        this.acceleratorWeapon = new Weapon(WeaponType.Accelerator, this.context, this.world);
        this.explosionWeapon = new Weapon(WeaponType.Explosion, this.context, this.world);
        this.carTyWeapon = new Weapon(WeaponType.Car_Ty, this.context, this.world);
    }

    /**
     * Returns null for Landmine and Type_end, which have no prototype.
     */
    private Weapon findByType(WeaponType type) {
        Weapon prototype = null;
        switch (type) {
        case Rocket:
            prototype = this.rocketWeapon;
            break;
        case Shield:
            prototype = this.shieldWeapon;
            break;
        case Accelerator:
            prototype = this.acceleratorWeapon;
            break;
        case Explosion:
            prototype = this.explosionWeapon;
            break;
        case Car_Ty:
            prototype = this.carTyWeapon;
            break;
        default:
            break;
        }
        return prototype;
    }

    /**
     * Ids count up from 0 for each manager, so every rocket gets a distinct name, such as rocket0
     * and rocket1.
     */
    public Weapon add(Obstacle owner, WeaponType type) {
        Weapon prototype = this.findByType(type);
        Weapon weapon = prototype.copyFor(owner);
        weapon.setRocketId(nextId++);
        this.weapons.add(weapon);
        return weapon;
    }

    /**
     * The target is set right after cloning. A rocket reads it when it builds its controller on
     * its first update.
     */
    public Weapon addTargeted(Obstacle owner, Obstacle target, WeaponType type) {
        Weapon weapon = this.add(owner, type);
        weapon.setTarget(target);
        return weapon;
    }

    /**
     * Walks backwards so that removing an expired weapon does not skip the next one. A dt of zero
     * or less does nothing.
     */
    public void advanceNonRockets(int dt) {
        if (dt > 0) {
            for (int i = this.weapons.size() - 1; i >= 0; i--) {
                Weapon weapon = this.weapons.get(i);
                if (weapon.getType() != WeaponType.Rocket) {
                    // Non-rocket weapons are always updated with simulating set to false.
                    Boolean alive = weapon.update(dt, false);
                    if (!alive) {
                        this.weapons.remove(weapon);
                        weapon.release();
                    }
                }
            }
        }
    }

    /**
     * Updates only rockets and passes simulating on to the rocket controller.
     */
    public void advanceRockets(int dt, boolean simulating) {
        if (dt > 0) {
            for (int i = this.weapons.size() - 1; i >= 0; i--) {
                Weapon weapon = this.weapons.get(i);
                if (weapon.getType() == WeaponType.Rocket) {
                    Boolean alive = weapon.update(dt, simulating);
                    if (!alive) {
                        this.weapons.remove(weapon);
                        weapon.release();
                    }
                }
            }
        }
    }

    /**
     * rocketName must not be null, because equals is called on it. Every matching weapon is
     * removed and released.
     */
    public void removeByRocketName(String rocketName) {
        for (int i = this.weapons.size() - 1; i >= 0; i--) {
            Weapon weapon = this.weapons.get(i);
            if (rocketName.equals(weapon.getRocketName())) {
                this.weapons.remove(weapon);
                weapon.release();
            }
        }
    }

    /**
     * Matches the owner by reference, not by equals.
     */
    public boolean contains(Obstacle owner, WeaponType type) {
        boolean found = false;
        for (int i = this.weapons.size() - 1; i >= 0; i--) {
            Weapon weapon = this.weapons.get(i);
            if (weapon.getOwner() == owner && weapon.getType() == type) {
                found = true;
                break;
            }
        }
        return found;
    }

    /**
     * Because the scan runs from the end of the list, this returns the most recently added match.
     */
    public Weapon find(Obstacle owner, WeaponType type) {
        Weapon ret = null;
        for (int i = this.weapons.size() - 1; i >= 0; i--) {
            Weapon weapon = this.weapons.get(i);
            if (weapon.getOwner() == owner && weapon.getType() == type) {
                ret = weapon;
                break;
            }
        }
        return ret;
    }

    /**
     * Removes and releases every matching weapon, not just the first one.
     */
    public void removeFor(Obstacle owner, WeaponType type) {
        for (int i = this.weapons.size() - 1; i >= 0; i--) {
            Weapon weapon = this.weapons.get(i);
            if (weapon.getOwner() == owner && weapon.getType() == type) {
                this.weapons.remove(weapon);
                weapon.release();
            }
        }
    }
}
