/*
 * Exposes stored user settings as read/write properties, and five of them also as reactive
 * streams. Every getter and setter goes straight to IStorage, so nothing is cached here. The
 * constructor seeds each BehaviorSubject with the stored value. It then listens to the storage's
 * preference-change stream, filtered by key, and re-reads the setting on each match so subscribers
 * see later writes. The PubSub getters save the current value back to storage before returning the
 * subject.
 */
package com.ralrivan.common.managers

import com.common.extensions.rx.ExtConsumer
import com.common.extensions.rx.subscribe
import com.common.models.getData
import com.common.models.getError
import com.common.models.isError
import com.common.models.isSuccess
import com.ralrivan.common.BuildConfig
import com.ralrivan.common.DiComponentManager
import com.ralrivan.common.persistance.prefs.IStorage
import com.ralrivan.common.ui.history.ChartRange
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import timber.log.Timber

class SettingsManager {

  @Inject
  internal lateinit var storage: IStorage

  /**
   * BehaviorSubject replays its latest value, so a subscriber that joins after init gets the
   * current setting at once and then each change.
   */
  private val isMetricSubject: Subject<Boolean> = BehaviorSubject.create()
  private val displayAveragesSubject: Subject<Boolean> = BehaviorSubject.create()
  private val chartRangeSubject: Subject<ChartRange> = BehaviorSubject.create()
  private val hasSeenConnectSubject: Subject<Boolean> = BehaviorSubject.create()
  private val hasConfirmedSinglePersonAccountSubject: Subject<Boolean> = BehaviorSubject.create()

  init {
    // This must run first: storage is lateinit and every seed read below goes through it, so any
    // earlier read would throw.
    DiComponentManager.getAppComponent().inject(this)

    isMetricSubject.onNext(isMetric)
    // The key string must match the key storage reports on change. The map ignores the key and
    // re-reads isMetric, so the value pushed is whatever storage holds when the event arrives.
    storage.getPreferencesChangeSubject()
        .filter { it == "is_metric_key" }
        .map { isMetric }
        .subscribe(ExtConsumer {
          if (it.isSuccess()) {
            Timber.i("preferencesChangeSubject: isMetric=${it.getData()}")

            isMetricSubject.onNext(it.getData())

          } else if (it.isError()) {
            // Failures are only logged, and the subject keeps its last value.
            Timber.e("preferencesChangeSubject: failed=${it.getError().message}")
          }
        })

    displayAveragesSubject.onNext(displayAverages
        || (BuildConfig.FLAVOR == "prod" && BuildConfig.BUILD_TYPE == "release"))
    storage.getPreferencesChangeSubject()
        .filter { it == "is_display_averages" }
        .map { displayAverages }
        .subscribe(ExtConsumer {
          if (it.isSuccess()) {
            Timber.i("preferencesChangeSubject: displayAverages=${it.getData()}")

            // Production release builds always display averages
            if (BuildConfig.FLAVOR == "prod"
                && BuildConfig.BUILD_TYPE == "release") {
              displayAveragesSubject.onNext(true)
            } else {
              displayAveragesSubject.onNext(it.getData())
            }

          } else if (it.isError()) {
            Timber.e("preferencesChangeSubject: failed=${it.getError().message}")
          }
        })

    chartRangeSubject.onNext(storage.getChartRange())
    storage.getPreferencesChangeSubject()
        .filter { it == "chart_range" }
        .map { chartRange }
        .subscribe(ExtConsumer {
          // Unlike the first two streams, error results here are dropped without logging.
          if (it.isSuccess()) {
            Timber.i("preferencesChangeSubject: chartRange=${it.getData()}")

            chartRangeSubject.onNext(it.getData())
          }
        })

    hasSeenConnectSubject.onNext(hasSeenConnect)
    storage.getPreferencesChangeSubject()
        .filter { it == "has_seen_connect" }
        .map { hasSeenConnect }
        .subscribe(ExtConsumer {
          if (it.isSuccess()) {
            hasSeenConnectSubject.onNext(it.getData())
          }
        })

    hasConfirmedSinglePersonAccountSubject.onNext(hasConfirmedSinglePersonAccount)
    storage.getPreferencesChangeSubject()
        .filter { it == "has_confirmed_single_person_account" }
        .map { hasConfirmedSinglePersonAccount }
        .subscribe(ExtConsumer {
          if (it.isSuccess()) {
            hasConfirmedSinglePersonAccountSubject.onNext(it.getData())
          }
        })
  }

  var height: Float?
    get() = storage.getHeight()
    set(height) = storage.saveHeight(height)

  var weight: Float?
    get() = storage.getWeight()
    set(weight) = storage.saveWeight(weight)

  var weightUpdateTime: Long?
    get() = storage.getWeightUpdateDate()
    set(updateDate) = storage.saveWeightUpdateDate(updateDate)

  var isMetric: Boolean
    get() = storage.isMetric()
    set(newIsMetric) = storage.saveIsMetric(newIsMetric)

  /**
   * On the JVM the property's getter is already named isMetric(), so this adds a get-prefixed name
   * returning the same stored value.
   */
  fun getIsMetric() = isMetric

  val isMetricPubSub: Subject<Boolean>
    get() {
      // Reads the stored value and saves it back through saveIsMetric before returning the
      // subject. The subject is not touched here, so any new emission can only come from the
      // storage change stream.
      this.isMetric = isMetric
      return isMetricSubject
    }

  var isLowDetailsView: Boolean
    get() = storage.isLowDetailsView()
    set(newIsLowDetailsView) = storage.saveIsLowDetailsView(newIsLowDetailsView)

  /**
   * The same getter feeds the map step of the chart range stream, so both paths read through
   * getChartRange.
   */
  var chartRange: ChartRange
    get() = storage.getChartRange()
    set(chartRange) = storage.saveChartRange(chartRange)

  var displayAverages: Boolean
    get() = storage.displayAverages()
    set(displayAverages) = storage.setDisplayAverages(displayAverages)

  /**
   * This flag has no stream, so callers must read it again to see changes.
   */
  var askedAboutScanKit: Boolean
    get() = storage.askedAboutScanKit()
    set(askedAboutScanKit) = storage.setAskedAboutScanKit(askedAboutScanKit)

  var hasSeenConnect: Boolean
    get() = storage.hasSeenConnect()
    set(displayAverages) = storage.setHasSeenConnect(displayAverages)

  var hasConfirmedSinglePersonAccount: Boolean
    get() = storage.hasConfirmedSinglePersonAccount()
    set(value) = storage.setHasConfirmedSinglePersonAccount(value)


  /**
   * Follows isMetricPubSub: it re-saves the stored flag and returns a subject that already holds a
   * value from init.
   */
  val hasSeenConnectPubSub: Subject<Boolean>
    get() {
      this.hasSeenConnect = hasSeenConnect
      return hasSeenConnectSubject
    }

  val chartRangePubSub: Subject<ChartRange>
    get() {
      this.chartRange = chartRange
      return chartRangeSubject
    }

  val displayAveragesPubSub: Subject<Boolean>
    get() {
      this.displayAverages = displayAverages
      return displayAveragesSubject
    }

  val hasConfirmedSinglePersonAccountPubSub: Subject<Boolean>
    get() {
      this.hasConfirmedSinglePersonAccount = hasConfirmedSinglePersonAccount
      return hasConfirmedSinglePersonAccountSubject
    }
}
