/*
 * Lists the counters a Mission can track; Mission.getCondition returns one of these values.
 */
package com.garriro.race2.model;

/**
 * What a mission counts.
 */
public enum MissionCondition {
    missionAward, usePropsTimes, continueWinTimes, winTimes, finishRaceTimes, overtakeCarTimes, firstChampionInDay,
    finishRaceNoCrash, buyPropsNum, unLockDriverNum, driverFullLevelNum, haveCarNum, firstUpGradeDriver, firstUpGCar,
    rechargeByRMB, useRocketTimes
}
