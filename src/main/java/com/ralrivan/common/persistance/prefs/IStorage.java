/*
 * The app's small key-value settings store: units, height and weight, chart range, the one-time
 * flags of the setup and home screens, the signed-in user's email and share code, the failed scans
 * already notified, and the goals-and-preferences sync stamp. getPreferencesChangeSubject emits
 * the key of each setting written, so managers can re-read it.
 */
package com.ralrivan.common.persistance.prefs;

import com.ralrivan.common.ui.history.ChartRange;

import io.reactivex.Observable;

import java.util.List;
import java.util.Set;

public interface IStorage {

    /**
     * Emits the key of every stored value that changes, e.g. "is_metric_key" after saveIsMetric.
     */
    Observable<String> getPreferencesChangeSubject();

    /**
     * Removes every stored value, so each getter returns its default afterwards.
     */
    void clear();

    String getCurrentUserEmail();

    void setCurrentUserEmail(String email);

    /**
     * Empty when none is stored.
     */
    String getShareCode();

    void saveShareCode(String shareCode);

    boolean isMetric();

    void saveIsMetric(boolean isMetric);

    /**
     * Null when none is stored; saving null removes the value.
     */
    Float getHeight();

    void saveHeight(Float height);

    Float getWeight();

    void saveWeight(Float weight);

    Long getWeightUpdateDate();

    void saveWeightUpdateDate(Long date);

    boolean isLowDetailsView();

    void saveIsLowDetailsView(boolean isLowDetailsView);

    ChartRange getChartRange();

    void saveChartRange(ChartRange chartRange);

    boolean displayAverages();

    void setDisplayAverages(boolean displayAverages);

    boolean askedAboutScanKit();

    void setAskedAboutScanKit(boolean askedAboutScanKit);

    boolean askedAboutGoogleFit();

    void saveAskedAboutGoogleFit(boolean askedAboutGoogleFit);

    boolean hasSeenConnect();

    /**
     * A null value, as a remote copy without the flag gives, removes the stored flag (false).
     */
    void setHasSeenConnect(Boolean hasSeenConnect);

    boolean hasConfirmedSinglePersonAccount();

    void setHasConfirmedSinglePersonAccount(Boolean hasConfirmed);

    boolean hasLocalScans();

    void setHasLocalScans(boolean hasLocalScans);

    boolean showSampleData();

    void setShowSampleData(boolean showSampleData);

    boolean isNeedToShowTutorial();

    void setNeedToShowTutorial(boolean isNeed);

    /**
     * Time in milliseconds of the last goals-and-preferences change, 0 when none is stored.
     */
    long getLastPrefUpdateDate();

    void saveLastPrefUpdateDate(long date);

    boolean remainingGoalsHaveBeenPersisted();

    void setRemainingGoalsPersisted();

    /**
     * Ids of the failed scans the user has already been told about.
     */
    Set<String> loadNotifiedFailures();

    /**
     * Adds the ids to the stored ones.
     */
    void addNotifiedFailure(List<String> scanIds);
}
