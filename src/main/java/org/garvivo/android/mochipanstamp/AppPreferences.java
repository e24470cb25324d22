/*
 * Keeps the app's settings as typed values in one SharedPreferences file, reached through a single
 * shared instance. Each named getter reads a fixed key with a default, and each setter writes that
 * key through the generic put methods. Every put opens its own editor and hands it to commitEdit,
 * so each call is a separate write. The default shown by a getter is what callers get until the
 * matching setter has run once.
 */
package org.garvivo.android.mochipanstamp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

/**
 * Single store for app settings in the private "PREF_GARVIVO" file. init() must run before any
 * get or put; until then every accessor throws NullPointerException on the null preferences field.
 */
@SuppressLint({"CommitPrefEdits", "NewApi"})
public class AppPreferences {
    // Evaluated once at class load, so the choice between apply and commit is fixed for the life
    // of the process.
    private static boolean useApply = Build.VERSION.SDK_INT >= 9;

    // Created eagerly when the class loads, so every caller shares the same preferences field that
    // init fills in.
    private static final AppPreferences instance = new AppPreferences();
    private SharedPreferences preferences;

    protected AppPreferences() {
    }

    // apply updates the in-memory values at once and writes to disk in the background. commit
    // writes synchronously on the calling thread, so on the older path each put blocks until the
    // file is written.
    private void commitEdit(SharedPreferences.Editor editor) {
        if (useApply) {
            editor.apply();
        } else {
            editor.commit();
        }
    }

    public static synchronized AppPreferences getInstance() {
        return instance;
    }

    // The three first-time flags default to true, so a missing key reads as "not done yet" until
    // the matching setter stores false.
    public boolean isFirstGacha() {
        return getBoolean("pref_is_first_gacha", true);
    }

    public boolean isFirstClickClockBtn() {
        return getBoolean("pref_is_first_click_clock_btn", true);
    }

    public boolean isFirstRequestPermission() {
        return getBoolean("pref_is_first_request_permission", true);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void init(Context context) {
        preferences = context.getSharedPreferences("PREF_GARVIVO", Context.MODE_PRIVATE);
    }

    public void setBonusStamp(String value) {
        putString("pref_4bouns_stamp", value);
    }

    public void setClockType(int value) {
        putInt("pref_key_clock_type", value);
    }

    public void setContinuouslyLose(int value) {
        putInt("pref_continuously_lose", value);
    }

    public void setGachaNotificationEnabled(boolean enabled) {
        putBoolean("pref_enable_gacha_notification", enabled);
    }

    public void setSoundEnabled(boolean enabled) {
        putBoolean("pref_enable_sound", enabled);
    }

    // Builds the key from both indices with underscores, so setIndex 1, stampIndex 12 gives
    // "pref_stamp_enable_1_12". Setting 11 and 2 gives "pref_stamp_enable_11_2", so the two pairs
    // never collide.
    public void setStampEnabled(int setIndex, int stampIndex, boolean enabled) {
        putBoolean("pref_stamp_enable_" + setIndex + "_" + stampIndex, enabled);
    }

    public void setGameGachaStar(int value) {
        putInt("pref_game_gacha_star", value);
    }

    public void setHeaderPosition(int value) {
        putInt("pref_header_position", value);
    }

    public void setInstallReferrer(String value) {
        putString("pref_install_referrer", value);
    }

    public void setFirstClickClockBtn(boolean value) {
        putBoolean("pref_is_first_click_clock_btn", value);
    }

    public void setFirstGacha(boolean value) {
        putBoolean("pref_is_first_gacha", value);
    }

    public void setFirstRequestPermission(boolean value) {
        putBoolean("pref_is_first_request_permission", value);
    }

    public void setLastChristmasYear(int year) {
        putInt("pref_key_last_christmas_year", year);
    }

    public void setLastCompleteRate(int rate) {
        putInt("pref_key_last_complete_rate", rate);
    }

    public void setLastHalloweenYear(int year) {
        putInt("pref_key_last_halloween_year", year);
    }

    public void setLastLaunchTime(long time) {
        putLong("pref_last_launch_time", time);
    }

    public void setLastNewYearEveYear(int year) {
        putInt("pref_key_last_newyeareve_year", year);
    }

    public void setLastNewYearYear(int year) {
        putInt("pref_key_last_newyear_year", year);
    }

    public void setLastRewardVideoTime(long time) {
        putLong("pref_last_reward_videwo_time", time);
    }

    public void setLastSettingTapTime(long time) {
        putLong("pref_get_last_setting_tap_time", time);
    }

    public String getBonusStamp() {
        return getString("pref_4bouns_stamp", "");
    }

    public void setLocalPushStartTime(long time) {
        putLong("pref_key_local_push_start_time", time);
    }

    // Returns 0 for an install that has never stored a clock type.
    public int getClockType() {
        return getInt("pref_key_clock_type", 0);
    }

    public void setLocalPushStatus(int status) {
        putInt("pref_local_push_status", status);
    }

    public int getContinuouslyLose() {
        return getInt("pref_continuously_lose", 0);
    }

    public void setNewCreatorEnabled(int creator, boolean enabled) {
        putBoolean("pref_new_creator_" + creator, enabled);
    }

    public boolean isGachaNotificationEnabled() {
        return getBoolean("pref_enable_gacha_notification", false);
    }

    public void setRecoverTimeForStar(long time) {
        putLong("pref_recover_time_for_star", time);
    }

    public boolean isSoundEnabled() {
        return getBoolean("pref_enable_sound", true);
    }

    public void setTappedReviewInSetting(boolean tapped) {
        putBoolean("pref_tapped_review_in_setting", tapped);
    }

    // The caller picks the default, so the same stamp can read differently for two callers until a
    // value is stored. It uses the same key format as setStampEnabled.
    public boolean isStampEnabled(int setIndex, int stampIndex, boolean defValue) {
        return getBoolean("pref_stamp_enable_" + setIndex + "_" + stampIndex, defValue);
    }

    // This and the other put methods each write one key per editor. Several settings changed
    // together are therefore written one after another rather than as one batch.
    public void putInt(String key, int value) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt(key, value);
        commitEdit(edit);
    }

    public int getGameGachaStar() {
        // Returns 5 when no star count has been stored yet.
        return getInt("pref_game_gacha_star", 5);
    }

    public void putLong(String key, long value) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putLong(key, value);
        commitEdit(edit);
    }

    public int getHeaderPosition() {
        // The default header position is 1, not 0.
        return getInt("pref_header_position", 1);
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(key, value);
        commitEdit(edit);
    }

    // Returns "organic" until setInstallReferrer stores a value.
    public String getInstallReferrer() {
        return getString("pref_install_referrer", "organic");
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean(key, value);
        commitEdit(edit);
    }

    public int getLastChristmasYear() {
        return getInt("pref_key_last_christmas_year", 0);
    }

    // Defaults to -1 rather than 0, so "never recorded" can be told apart from a real rate of 0.
    public int getLastCompleteRate() {
        return getInt("pref_key_last_complete_rate", -1);
    }

    public int getLastHalloweenYear() {
        return getInt("pref_key_last_halloween_year", 0);
    }

    // All time getters here default to 0L, which callers can read as "never set".
    // LineStampApplication uses this for the local push start time.
    public long getLastLaunchTime() {
        return getLong("pref_last_launch_time", 0L);
    }

    public int getLastNewYearEveYear() {
        return getInt("pref_key_last_newyeareve_year", 0);
    }

    public int getLastNewYearYear() {
        return getInt("pref_key_last_newyear_year", 0);
    }

    public long getLastRewardVideoTime() {
        return getLong("pref_last_reward_videwo_time", 0L);
    }

    public long getLastSettingTapTime() {
        return getLong("pref_get_last_setting_tap_time", 0L);
    }

    public long getLocalPushStartTime() {
        return getLong("pref_key_local_push_start_time", 0L);
    }

    public int getLocalPushStatus() {
        return getInt("pref_local_push_status", 0);
    }

    public boolean isNewCreator(int creator) {
        return getBoolean("pref_new_creator_" + creator, false);
    }

    public long getRecoverTimeForStar() {
        return getLong("pref_recover_time_for_star", 0L);
    }

    // The key follows the same setIndex_stampIndex format as the stamp enable flags, under the
    // "pref_stamp_get_time_" prefix. It returns 0L when nothing is stored.
    public long getStampGetTime(int setIndex, int stampIndex) {
        return getLong("pref_stamp_get_time_" + setIndex + "_" + stampIndex, 0L);
    }

    public boolean isTappedReviewInSetting() {
        return getBoolean("pref_tapped_review_in_setting", false);
    }
}
