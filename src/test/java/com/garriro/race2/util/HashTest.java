package com.garriro.race2.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The cipher of the stored balances. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HashTest {
    private static final String KEY = "U2FsdGVkX1/xOgAzAQsPzefoxQuer1r4dj+j6WoQhyzIuhaiz0gm7eb6rp83cBJI";

    @Test
    public void balanceRoundTripsAndIsNotStoredPlain() {
        String enc = Hash.encrypt(KEY, "1234567");
        assertNotEquals("1234567", enc);
        assertEquals("1234567", Hash.decrypt(KEY, enc));
        assertEquals("", Hash.decrypt("another key", enc));
    }

    @Test
    public void missingOrDamagedValueReadsAsEmpty() {
        assertEquals("", Hash.decrypt(KEY, null));
        assertEquals("", Hash.decrypt(KEY, ""));
        assertEquals("", Hash.decrypt(KEY, "not base64 !!"));
        assertEquals("", Hash.decrypt(KEY, "AAAA"));
    }
}
