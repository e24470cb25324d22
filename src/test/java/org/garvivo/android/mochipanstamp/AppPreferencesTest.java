/*
 * Checks that AppPreferences writes through to its store, what each getter returns on an empty
 * store, and how stamp keys are built. The tests rely on Robolectric giving every test fresh app
 * data, so no value carries over from one test to the next.
 */
package org.garvivo.android.mochipanstamp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {
    private final AppPreferences preferences = AppPreferences.getInstance();

    @Test
    public void storedValuesAreReadBackAfterARestart() {
        preferences.setClockType(7);
        preferences.setSoundEnabled(false);
        preferences.setInstallReferrer("campaign");
        preferences.setLastRewardVideoTime(1234L);
        // Running init again after the setters makes the getters read back what was written to the
        // store. The asserts below therefore prove the values were persisted and were not only
        // kept in memory.
        preferences.init(RuntimeEnvironment.getApplication());
        assertEquals(7, preferences.getClockType());
        assertFalse(preferences.isSoundEnabled());
        assertEquals("campaign", preferences.getInstallReferrer());
        assertEquals(1234L, preferences.getLastRewardVideoTime());
    }

    @Test
    public void gettersGiveTheirDefaultsWhenNothingIsStored() {
        // On an empty store each getter falls back to its own default. These defaults are not
        // uniform: some flags default to true and others to false, and the numbers are 5, 1, -1
        // and 0.
        assertTrue(preferences.isFirstGacha());
        assertTrue(preferences.isFirstClickClockBtn());
        assertTrue(preferences.isFirstRequestPermission());
        assertTrue(preferences.isSoundEnabled());
        assertEquals(5, preferences.getGameGachaStar());
        assertEquals(1, preferences.getHeaderPosition());
        assertEquals("organic", preferences.getInstallReferrer());
        assertEquals(-1, preferences.getLastCompleteRate());
        assertEquals(0, preferences.getClockType());
        assertEquals("", preferences.getBonusStamp());
        assertFalse(preferences.isGachaNotificationEnabled());
    }

    @Test
    public void stampFlagsHaveOneKeyPerSetAndStamp() {
        // The last argument of isStampEnabled is the value returned when nothing is stored. With
        // true stored for (2, 15), asking for (15, 2) gives false with default false and true with
        // default true, so the set and stamp order is part of the key.
        preferences.setStampEnabled(2, 15, true);
        assertTrue(preferences.isStampEnabled(2, 15, false));
        assertFalse(preferences.isStampEnabled(15, 2, false));
        assertTrue(preferences.isStampEnabled(15, 2, true));
        assertEquals(0L, preferences.getStampGetTime(2, 15));
        // Writing the raw key pref_stamp_get_time_2_15 is picked up by getStampGetTime(2, 15).
        // This shows the key format is the set, then the stamp, joined by underscores.
        preferences.putLong("pref_stamp_get_time_2_15", 99L);
        assertEquals(99L, preferences.getStampGetTime(2, 15));
        assertEquals(0L, preferences.getStampGetTime(15, 2));
    }
}
