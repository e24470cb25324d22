/*
 * Exercises ClockManager's daily reward count and the 30 clock unlock flags. It also checks that a
 * restart reloads those flags and that the random pick draws only from clocks still locked.
 */
package org.garvivo.android.mochipanstamp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ClockManagerTest {
    private final ClockManager clocks = ClockManager.getInstance();

    /**
     * Moves the stored reward date back by the given years and days, then returns what
     * getRewardRemaining reports. For example, (0, 1) sets the date to yesterday.
     */
    private static int remainingWithRewardDate(int yearsBefore, int daysBefore) {
        Calendar today = Calendar.getInstance();
        Calendar date = Calendar.getInstance();
        date.set(Calendar.YEAR, today.get(Calendar.YEAR) - yearsBefore);
        // Calendar is lenient by default, so on 1 January a day of year of 0 rolls back into the
        // previous year rather than failing.
        date.set(Calendar.DAY_OF_YEAR, today.get(Calendar.DAY_OF_YEAR) - daysBefore);
        AppPreferences.getInstance().putLong("pref_key_reward_date", date.getTimeInMillis());
        return ClockManager.getRewardRemaining();
    }

    @Test
    public void fiveRewardsACalendarDay() {
        // With no reward date stored, a full 5 remains.
        assertEquals(5, ClockManager.getRewardRemaining());
        // The argument becomes the remaining count, so passing 3 leaves 3. The following calls
        // with 6 and -1 are rejected and leave it at 3.
        ClockManager.setRewardUsed(3);
        assertEquals(3, ClockManager.getRewardRemaining());
        ClockManager.setRewardUsed(6);
        ClockManager.setRewardUsed(-1);
        assertEquals(3, ClockManager.getRewardRemaining());

        assertEquals(5, remainingWithRewardDate(0, 1));
        // The count is set to 0 first, so the 5 on the next line can only come from the date being
        // reset. It cannot be left over from the previous assert.
        ClockManager.setRewardUsed(0);
        // The date has the same day of year but a year earlier, and still gives a fresh 5. The
        // comparison therefore includes the year, not just the day.
        assertEquals(5, remainingWithRewardDate(1, 0));
    }

    @Test
    public void onlyTheFirstClockIsUnlockedUntilAChangeThatSurvivesARestart() {
        assertTrue(clocks.isStampEnabled(0));
        for (int i = 1; i < 30; i++) {
            assertFalse(clocks.isStampEnabled(i));
        }
        clocks.setStampEnabled(0, false);
        clocks.setStampEnabled(29, true);
        // Rerunning the application's onCreate reloads the flags from the store. The changed
        // values survive a restart only because they were written there.
        RuntimeEnvironment.getApplication().onCreate();
        assertFalse(clocks.isStampEnabled(0));
        assertTrue(clocks.isStampEnabled(29));
    }

    @Test
    public void randomPickIsAnyLockedClockUntilNoneIsLeft() {
        for (int i = 0; i < 30; i++) {
            // Everything except 3 and 17 is unlocked, leaving exactly two candidates for the pick.
            clocks.setStampEnabled(i, i != 3 && i != 17);
        }
        Set<Integer> picked = new HashSet<>();
        // Across 200 draws, the chance of never seeing one of the two indices is about 2 in 2 to
        // the power 200, so the set check is effectively deterministic.
        for (int n = 0; n < 200; n++) {
            picked.add(clocks.pickRandomAvailableIndex());
        }
        assertEquals(Set.of(3, 17), picked);

        clocks.setStampEnabled(3, true);
        clocks.setStampEnabled(17, true);
        // Once every clock is unlocked, the pick returns -1.
        assertEquals(-1, clocks.pickRandomAvailableIndex());
    }
}
