/*
 * IStorage kept in one private SharedPreferences file. Each setter writes its key with apply(); the
 * preference-change listener, held here because SharedPreferences keeps listeners only weakly,
 * passes each changed key on to getPreferencesChangeSubject. Units default to the ones of the
 * phone's locale, the tutorial flag to true and every other flag to false.
 */
package com.ralrivan.common.persistance.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralrivan.common.ui.history.ChartRange;
import com.ralrivan.common.utils.UnitLocale;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Getters read SharedPreferences' in-memory copy and setters use apply(), which updates that copy
 * at once and writes the file in the background, so a get right after a set sees the new value.
 */
public class PreferencesStorage implements IStorage {

    /**
     * Name of the preferences file; under another name the store would start empty, as saved
     * values stay in the old file.
     */
    private static final String PREFERENCES_NAME = "ralrivan_preferences";

    // The change stream's subscribers filter on these names, so they must stay as they are.
    private static final String IS_METRIC = "is_metric_key";
    private static final String DISPLAY_AVERAGES = "is_display_averages";
    private static final String CHART_RANGE = "chart_range";
    private static final String HAS_SEEN_CONNECT = "has_seen_connect";
    private static final String HAS_CONFIRMED_SINGLE_PERSON_ACCOUNT = "has_confirmed_single_person_account";
    private static final String HAS_LOCAL_SCANS = "has_local_scans";

    /**
     * Each constant is the key its value is saved under; renaming one makes the getter fall back
     * to its default.
     */
    private static final String CURRENT_USER_EMAIL = "current_user_email";
    private static final String SHARE_CODE = "share_code";
    private static final String HEIGHT = "height";
    private static final String WEIGHT = "weight";
    private static final String WEIGHT_UPDATE_DATE = "weight_update_date";
    private static final String IS_LOW_DETAILS_VIEW = "is_low_details_view";
    private static final String ASKED_ABOUT_SCAN_KIT = "asked_about_scan_kit";
    private static final String ASKED_ABOUT_GOOGLE_FIT = "asked_about_google_fit";
    private static final String SHOW_SAMPLE_DATA = "show_sample_data";
    private static final String NEED_TO_SHOW_TUTORIAL = "need_to_show_tutorial";
    private static final String LAST_PREF_UPDATE_DATE = "last_pref_update_date";
    private static final String REMAINING_GOALS_PERSISTED = "remaining_goals_persisted";
    private static final String NOTIFIED_FAILURES = "notified_failures";

    private final SharedPreferences preferences;

    /**
     * PublishSubject replays nothing, so a subscriber hears only about keys written after it
     * subscribed; toSerialized makes concurrent onNext calls arrive one at a time.
     */
    private final Subject<String> preferencesChangeSubject = PublishSubject.<String>create().toSerialized();

    // A clear() reports a null key on newer Android versions; there is no single key to pass on then.
    private final SharedPreferences.OnSharedPreferenceChangeListener changeListener = (sharedPreferences, key) -> {
        if (key != null) {
            preferencesChangeSubject.onNext(key);
        }
    };

    public PreferencesStorage(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        // Android calls this listener on the main thread, so keys reach subscribers there unless
        // they switch threads.
        preferences.registerOnSharedPreferenceChangeListener(changeListener);
    }

    @Override
    public Observable<String> getPreferencesChangeSubject() {
        // The stream never completes or fails here; it lasts as long as this storage object.
        return preferencesChangeSubject;
    }

    @Override
    public void clear() {
        // Subscribers get no key from a clear: the listener either is not called or gets the null
        // key that it drops.
        preferences.edit().clear().apply();
    }

    @Override
    public String getCurrentUserEmail() {
        // Null until an email is set.
        return preferences.getString(CURRENT_USER_EMAIL, null);
    }

    @Override
    public void setCurrentUserEmail(String email) {
        preferences.edit().putString(CURRENT_USER_EMAIL, email).apply();
    }

    @Override
    public String getShareCode() {
        return preferences.getString(SHARE_CODE, "");
    }

    @Override
    public void saveShareCode(String shareCode) {
        preferences.edit().putString(SHARE_CODE, shareCode).apply();
    }

    @Override
    public boolean isMetric() {
        // The locale decides only while nothing is saved; once saveIsMetric runs, the saved value
        // wins even if the locale changes.
        return preferences.getBoolean(IS_METRIC, UnitLocale.getDefault() == UnitLocale.METRIC);
    }

    @Override
    public void saveIsMetric(boolean isMetric) {
        preferences.edit().putBoolean(IS_METRIC, isMetric).apply();
    }

    @Override
    public Float getHeight() {
        // contains tells an unsaved height from a saved 0: nothing saved gives null, a saved 0f
        // gives 0f.
        return preferences.contains(HEIGHT) ? preferences.getFloat(HEIGHT, 0f) : null;
    }

    @Override
    public void saveHeight(Float height) {
        putOrRemove(HEIGHT, height);
    }

    @Override
    public Float getWeight() {
        return preferences.contains(WEIGHT) ? preferences.getFloat(WEIGHT, 0f) : null;
    }

    @Override
    public void saveWeight(Float weight) {
        putOrRemove(WEIGHT, weight);
    }

    @Override
    public Long getWeightUpdateDate() {
        // Same contains check as getHeight, so an unsaved date is null and not 0.
        return preferences.contains(WEIGHT_UPDATE_DATE) ? preferences.getLong(WEIGHT_UPDATE_DATE, 0L) : null;
    }

    @Override
    public void saveWeightUpdateDate(Long date) {
        // Null removes the key, so getWeightUpdateDate returns null again.
        if (date == null) {
            preferences.edit().remove(WEIGHT_UPDATE_DATE).apply();
        } else {
            preferences.edit().putLong(WEIGHT_UPDATE_DATE, date).apply();
        }
    }

    @Override
    public boolean isLowDetailsView() {
        return preferences.getBoolean(IS_LOW_DETAILS_VIEW, false);
    }

    @Override
    public void saveIsLowDetailsView(boolean isLowDetailsView) {
        preferences.edit().putBoolean(IS_LOW_DETAILS_VIEW, isLowDetailsView).apply();
    }

    // Stored by the constant's name; a name that no longer exists reads as the first range.
    @Override
    public ChartRange getChartRange() {
        // Null when nothing is saved; since equals(null) is false for every name, an unsaved range
        // falls through to MONTH.
        String name = preferences.getString(CHART_RANGE, null);
        for (ChartRange range : ChartRange.values()) {
            if (range.name().equals(name)) {
                return range;
            }
        }
        return ChartRange.MONTH;
    }

    @Override
    public void saveChartRange(ChartRange chartRange) {
        // Saved by constant name, so chartRange must not be null; after a constant is renamed its
        // saved value reads as MONTH.
        preferences.edit().putString(CHART_RANGE, chartRange.name()).apply();
    }

    @Override
    public boolean displayAverages() {
        return preferences.getBoolean(DISPLAY_AVERAGES, false);
    }

    @Override
    public void setDisplayAverages(boolean displayAverages) {
        preferences.edit().putBoolean(DISPLAY_AVERAGES, displayAverages).apply();
    }

    @Override
    public boolean askedAboutScanKit() {
        return preferences.getBoolean(ASKED_ABOUT_SCAN_KIT, false);
    }

    @Override
    public void setAskedAboutScanKit(boolean askedAboutScanKit) {
        preferences.edit().putBoolean(ASKED_ABOUT_SCAN_KIT, askedAboutScanKit).apply();
    }

    @Override
    public boolean askedAboutGoogleFit() {
        return preferences.getBoolean(ASKED_ABOUT_GOOGLE_FIT, false);
    }

    @Override
    public void saveAskedAboutGoogleFit(boolean askedAboutGoogleFit) {
        preferences.edit().putBoolean(ASKED_ABOUT_GOOGLE_FIT, askedAboutGoogleFit).apply();
    }

    @Override
    public boolean hasSeenConnect() {
        return preferences.getBoolean(HAS_SEEN_CONNECT, false);
    }

    @Override
    public void setHasSeenConnect(Boolean hasSeenConnect) {
        putOrRemove(HAS_SEEN_CONNECT, hasSeenConnect);
    }

    @Override
    public boolean hasConfirmedSinglePersonAccount() {
        return preferences.getBoolean(HAS_CONFIRMED_SINGLE_PERSON_ACCOUNT, false);
    }

    @Override
    public void setHasConfirmedSinglePersonAccount(Boolean hasConfirmed) {
        // Resolves to the Boolean overload of putOrRemove: null removes the key and
        // hasConfirmedSinglePersonAccount then gives false.
        putOrRemove(HAS_CONFIRMED_SINGLE_PERSON_ACCOUNT, hasConfirmed);
    }

    @Override
    public boolean hasLocalScans() {
        return preferences.getBoolean(HAS_LOCAL_SCANS, false);
    }

    @Override
    public void setHasLocalScans(boolean hasLocalScans) {
        preferences.edit().putBoolean(HAS_LOCAL_SCANS, hasLocalScans).apply();
    }

    @Override
    public boolean showSampleData() {
        return preferences.getBoolean(SHOW_SAMPLE_DATA, false);
    }

    @Override
    public void setShowSampleData(boolean showSampleData) {
        preferences.edit().putBoolean(SHOW_SAMPLE_DATA, showSampleData).apply();
    }

    @Override
    public boolean isNeedToShowTutorial() {
        // Unlike the other flags this defaults to true, so the tutorial shows until
        // setNeedToShowTutorial(false) is saved.
        return preferences.getBoolean(NEED_TO_SHOW_TUTORIAL, true);
    }

    @Override
    public void setNeedToShowTutorial(boolean isNeed) {
        preferences.edit().putBoolean(NEED_TO_SHOW_TUTORIAL, isNeed).apply();
    }

    @Override
    public long getLastPrefUpdateDate() {
        return preferences.getLong(LAST_PREF_UPDATE_DATE, 0L);
    }

    @Override
    public void saveLastPrefUpdateDate(long date) {
        preferences.edit().putLong(LAST_PREF_UPDATE_DATE, date).apply();
    }

    @Override
    public boolean remainingGoalsHaveBeenPersisted() {
        return preferences.getBoolean(REMAINING_GOALS_PERSISTED, false);
    }

    @Override
    public void setRemainingGoalsPersisted() {
        // No method here sets this back to false; only clear() removes it.
        preferences.edit().putBoolean(REMAINING_GOALS_PERSISTED, true).apply();
    }

    // The set that getStringSet returns must not be changed, so callers get a copy.
    @Override
    public Set<String> loadNotifiedFailures() {
        // With nothing saved the empty default is copied, so callers always get a new set they may
        // change.
        return new HashSet<>(preferences.getStringSet(NOTIFIED_FAILURES, new HashSet<>()));
    }

    @Override
    public void addNotifiedFailure(List<String> scanIds) {
        // Read, merge, write: e.g. saved {a} plus [a, b] gives {a, b}, as the set drops
        // duplicates; a fresh set is written, not the one getStringSet returned.
        Set<String> notified = loadNotifiedFailures();
        notified.addAll(scanIds);
        preferences.edit().putStringSet(NOTIFIED_FAILURES, notified).apply();
    }

    // A null value removes the key, so the getter gives its default (null or false) again.
    private void putOrRemove(String key, Float value) {
        if (value == null) {
            preferences.edit().remove(key).apply();
        } else {
            preferences.edit().putFloat(key, value).apply();
        }
    }

    /**
     * Boolean overload used by the two account flags; removing the key makes their getters fall
     * back to false.
     */
    private void putOrRemove(String key, Boolean value) {
        if (value == null) {
            preferences.edit().remove(key).apply();
        } else {
            preferences.edit().putBoolean(key, value).apply();
        }
    }
}
