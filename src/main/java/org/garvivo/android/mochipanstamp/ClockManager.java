/*
 * Manages 30 clock slots through three arrays whose positions line up: widget layout, preference
 * key and an in-memory enabled flag. load copies the stored flags into memory. setStampEnabled
 * writes to both memory and preferences, and the selection methods pick among slots that are not
 * yet enabled. Separate static methods track a daily allowance of five rewards in preferences.
 */
package org.garvivo.android.mochipanstamp;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class ClockManager {
    private static final ClockManager instance = new ClockManager();

    /**
     * Position i here matches clockEnableKeys[i] and stampEnabled[i]. All three arrays hold 30
     * entries, and the loops in this class rely on that count.
     */
    public static final int[] widgetLayouts = {
            R.layout.widget001,
            R.layout.widget002,
            R.layout.widget003,
            R.layout.widget004,
            R.layout.widget005,
            R.layout.widget006,
            R.layout.widget007,
            R.layout.widget008,
            R.layout.widget009,
            R.layout.widget010,
            R.layout.widget011,
            R.layout.widget012,
            R.layout.widget013,
            R.layout.widget014,
            R.layout.widget015,
            R.layout.widget016,
            R.layout.widget017,
            R.layout.widget018,
            R.layout.widget019,
            R.layout.widget020,
            R.layout.widget021,
            R.layout.widget022,
            R.layout.widget023,
            R.layout.widget024,
            R.layout.widget025,
            R.layout.widget026,
            R.layout.widget027,
            R.layout.widget028,
            R.layout.widget029,
            R.layout.widget030
    };

    /**
     * Every slot reads false until load runs, so calling the selection methods before load treats
     * all 30 slots as available.
     */
    private final boolean[] stampEnabled = new boolean[30];
    private static final String[] clockEnableKeys = {
          "pref_clock_enable_001",
          "pref_clock_enable_002",
          "pref_clock_enable_003",
          "pref_clock_enable_004",
          "pref_clock_enable_005",
          "pref_clock_enable_006",
          "pref_clock_enable_007",
          "pref_clock_enable_008",
          "pref_clock_enable_009",
          "pref_clock_enable_010",
          "pref_clock_enable_011",
          "pref_clock_enable_012",
          "pref_clock_enable_013",
          "pref_clock_enable_014",
          "pref_clock_enable_015",
          "pref_clock_enable_016",
          "pref_clock_enable_017",
          "pref_clock_enable_018",
          "pref_clock_enable_019",
          "pref_clock_enable_020",
          "pref_clock_enable_021",
          "pref_clock_enable_022",
          "pref_clock_enable_023",
          "pref_clock_enable_024",
          "pref_clock_enable_025",
          "pref_clock_enable_026",
          "pref_clock_enable_027",
          "pref_clock_enable_028",
          "pref_clock_enable_029",
          "pref_clock_enable_030"
    };

    protected ClockManager() {
    }

    public static synchronized ClockManager getInstance() {
        return instance;
    }

    // Same year and same day of year, so the same date in different years does not match.
    private static boolean isSameDay(Calendar first, Calendar second) {
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * With no stored date the value is 0, the 1970 epoch, which never matches today, so the first
     * call resets the count and returns 5. On the same day with a stored count of 2, it returns 5
     * - 2 = 3. The reset on a new day also stores today's date.
     */
    public static int getRewardRemaining() {
        Calendar now = Calendar.getInstance();
        Calendar rewardDate = Calendar.getInstance();
        rewardDate.setTimeInMillis(AppPreferences.getInstance().getLong("pref_key_reward_date", 0L));
        if (!isSameDay(rewardDate, now)) {
            AppPreferences.getInstance().putLong("pref_key_reward_date", now.getTimeInMillis());
            AppPreferences.getInstance().putInt("pref_key_reward_count", 0);
            return 5;
        }
        return 5 - AppPreferences.getInstance().getInt("pref_key_reward_count", 0);
    }

    /**
     * Stores the used count, not the remaining count: remaining 3 stores 2. Values outside 0 to 5
     * are ignored without an error.
     */
    public static void setRewardUsed(int remaining) {
        if (remaining >= 0 && remaining <= 5) {
            AppPreferences.getInstance().putInt("pref_key_reward_count", 5 - remaining);
        }
    }

    /**
     * Collects the slots that are not enabled. If only slots 0 and 4 are enabled, it returns the
     * other 28 indices in ascending order.
     */
    public List<Integer> getAvailableStampIndices() {
        List<Integer> indices = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            if (!this.stampEnabled[i]) {
                indices.add(i);
            }
        }
        return indices;
    }

    /**
     * Shuffling the whole list and taking the first entry gives each available slot the same
     * chance. It returns -1 once all 30 are enabled.
     */
    public int pickRandomAvailableIndex() {
        List<Integer> indices = getAvailableStampIndices();
        if (indices.size() > 0) {
            Collections.shuffle(indices);
            return indices.get(0);
        }
        return -1;
    }

    /**
     * Slot 0 defaults to enabled and every other slot to disabled, so a fresh install starts with
     * one clock. The loop assumes AppPreferences.init has already run.
     */
    public void load() {
        AppPreferences appPreferences = AppPreferences.getInstance();
        for (int i = 0; i < 30; ++i) {
            if (i == 0) {
                this.stampEnabled[i] = appPreferences.getBoolean(clockEnableKeys[i], true);
                continue;
            }
            this.stampEnabled[i] = appPreferences.getBoolean(clockEnableKeys[i], false);
        }
    }

    /**
     * Index must be between 0 and 29. Anything else throws ArrayIndexOutOfBoundsException.
     */
    public boolean isStampEnabled(int index) {
        return this.stampEnabled[index];
    }

    /**
     * Updates memory first and then preferences, so a later load returns the same value.
     */
    public void setStampEnabled(int index, boolean enabled) {
        stampEnabled[index] = enabled;
        AppPreferences.getInstance().putBoolean(clockEnableKeys[index], enabled);
    }
}
