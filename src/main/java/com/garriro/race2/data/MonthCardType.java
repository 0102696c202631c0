/*
 * The names are stored as text by MonthCardStore, so renaming a constant stops saved cards from
 * loading.
 */
package com.garriro.race2.data;

/**
 * The two VIP cards: the week card (15) and the month card (30).
 */
public enum MonthCardType {
    monthCard15, monthCard30
}
