package com.garriro.race2.user;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The date rules behind the daily resets and card periods. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DateUtilTest {

    @Test
    public void compareDatesGivesExactlyMinusOneZeroOne() {
        assertEquals(-1, DateUtil.compareDates("2024-01-31", "2024-02-01", "yyyy-MM-dd"));
        assertEquals(0, DateUtil.compareDates("2024-02-01", "2024-02-01", "yyyy-MM-dd"));
        assertEquals(1, DateUtil.compareDates("2024-12-31", "2024-02-01", "yyyy-MM-dd"));
    }

    @Test
    public void wholeDaysBetweenDatesAndEmptyDateIsZero() {
        long day = 24L * 3600 * 1000;
        assertEquals(1, (DateUtil.parseDate("2024-03-01", "yyyy-MM-dd") - DateUtil.parseDate("2024-02-29", "yyyy-MM-dd")) / day);
        assertEquals(0L, DateUtil.parseDate("", "yyyy-MM-dd"));
        assertEquals(0L, DateUtil.parseDate("garbage", "yyyy-MM-dd"));
        assertEquals(0, DateUtil.compareDates(DateUtil.getToday(), DateUtil.getToday(), "yyyy-MM-dd"));
    }
}
