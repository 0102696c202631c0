/*
 * Weapon kinds; Landmine and Type_end have no configuration or prototype.
 */
package com.garriro.race2.game;

public enum WeaponType {

    Rocket,
    Landmine,
    Shield,
    Accelerator,
    Explosion,
    Car_Ty,
    Type_end;
    
}
