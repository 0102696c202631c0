/*
 * Three race modes; the enum only names them and holds no data.
 */
package com.garriro.race2.data;

/**
 * Game mode of the next race.
 */
public enum RaceType {
    Normal, Gold, Tournament
}
