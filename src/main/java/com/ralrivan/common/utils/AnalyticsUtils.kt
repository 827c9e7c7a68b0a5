/*
 * Holds the Firebase Analytics, Crashlytics and Performance handles in a singleton and exposes
 * event-name constants plus small logging helpers. setupAnalyticsWithID must run first, since it
 * fills the handles and tags analytics and crash reports with the user id. Every helper goes
 * through nullable handles, so events logged before setup are silently dropped and getNewTrace
 * returns null.
 */
package com.ralrivan.common.utils

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.ralrivan.common.models.Notification

object AnalyticsUtils {

    /**
     * These string values are the event names sent to Firebase Analytics, so changing one starts a
     * new event series rather than renaming the old one.
     */
    const val ANALYTIC_EVENT_VISIT_SUPPORT = "event_visit_support"
    const val ANALYTIC_EVENT_SHARE = "view_appear_share"
    const val ANALYTIC_EVENT_HISTORY = "view_appear_history"
    const val ANALYTIC_EVENT_MEASUREDETAIL = "view_appear_measuredetail"
    const val ANALYTIC_EVENT_MEASUREMENTS = "view_appear_measurements"
    const val ANALYTIC_EVENT_HISTORYMODEL = "view_appear_historymodel"
    const val ANALYTIC_EVENT_COMPARE = "view_appear_compare_scans"

    const val ANALYTIC_EVENT_SCAN = "view_appear_scan"
    const val ANALYTIC_EVENT_SCAN_DELETED = "event_delete_scan"
    const val ANALYTIC_EVENT_SETTINGS = "view_appear_settings"
    const val ANALYTIC_EVENT_SHOP = "view_appear_shop"
    const val ANALYTIC_EVENT_NOTIFICATION_RECEIVED = "event_notification_recieved"
    const val ANALYTIC_EVENT_MODEL = "view_appear_model"
    const val ANALYTIC_EVENT_GOALS = "view_appear_goals"
    const val ANALYTIC_EVENT_ADDGOAL = "view_appear_addgoal"
    const val ANALYTIC_EVENT_SCAN_START = "event_scan_start"
    const val ANALYTIC_EVENT_UPDATE_FAILED = "event_android_update_failed"
    const val ANALYTIC_EVENT_UPLOAD_START = "scan_upload_started"
    const val ANALYTIC_EVENT_UPLOAD_COMPLETE = "scan_upload_complete"
    const val ANALYTIC_EVENT_SCAN_UPLOAD_LATER = "scan_upload_later"
    const val TRACE_LOGIN = "login_trace"

    /**
     * Stay null until setupAnalyticsWithID runs; nothing else assigns them.
     */
    private var firebaseCrashlytics: FirebaseCrashlytics? = null
    private var firebasePerformance: FirebasePerformance? = null
    private var firebaseAnalytics: FirebaseAnalytics? = null

    /**
     * Calling this again re-reads the shared instances and replaces the user id on both analytics
     * and crash reports.
     */
    fun setupAnalyticsWithID(id: String, context: Context) {
        println("Initializing Firebase Analytics and Crashlytics")
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics?.setUserId(id)

        firebaseCrashlytics = FirebaseCrashlytics.getInstance()
        firebaseCrashlytics?.setUserId(id)

        firebasePerformance = FirebasePerformance.getInstance()
    }

    fun getNewTrace(name: String): Trace? {
        // Callers must start and stop the returned Trace themselves, and must handle null when
        // setup has not run.
        return firebasePerformance?.newTrace(name)
    }

    fun logEventWithName(eventName: String) {
        firebaseAnalytics?.logEvent(eventName, null)
    }

    fun logUpdateFailed(error: String?) {
        val params = Bundle()
        // The error text is cut to 93 characters
        error?.let {
            if (it.length > 93) {
                params.putString("update_error", it.substring(0, 93))
            } else {
                params.putString("update_error", it)
            }
        }
        firebaseAnalytics?.logEvent(ANALYTIC_EVENT_UPDATE_FAILED, params)
    }

    fun logReceivedNotifications(notifications: List<Notification>) {
        // Logs one separate event per notification, so an empty list logs nothing.
        for (notif in notifications) {
            val params = Bundle()
            params.putString("claim_code", notif.scanId)
            params.putString("status", notif.status.name)
            firebaseAnalytics?.logEvent(ANALYTIC_EVENT_NOTIFICATION_RECEIVED, params)
        }
    }

    /**
     * Null scanId or error are stored as null bundle values rather than being left out.
     */
    fun logScanUploadEventWithParams(eventName: String, scanId: String?, error: String?) {
        val params = Bundle()
        params.putString("scan_id", scanId)
        params.putString("error", error)
        firebaseAnalytics?.logEvent(eventName, params)
    }

    /**
     * Always throws an unchecked RuntimeException with no message, and nothing catches it here.
     */
    fun testCrashlytics() {
        throw RuntimeException()
    }
}
