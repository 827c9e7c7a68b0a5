/*
 * Defines the storage contract for the profile, body types, goals, notifications, Amplify scan
 * data and future-self values. Most data has both a one-shot getter and an RxJava Observable
 * counterpart for reacting to changes. Single-row lookups wrap their result in a Guava Optional,
 * so an absent row is Optional.absent() rather than a thrown error.
 */
package com.ralrivan.common.persistance.db

import com.google.common.base.Optional
import com.ralrivan.common.models.AmplifyProfile
import com.ralrivan.common.models.AmplifyScanDataModel
import com.ralrivan.common.models.BodyType
import com.ralrivan.common.models.Gender
import com.ralrivan.common.models.Goal
import com.ralrivan.common.models.MeasureType
import com.ralrivan.common.models.Notification
import com.ralrivan.common.models.Profile
import com.ralrivan.common.networking.model.FutureSelfDataModel
import com.ralrivan.common.persistance.db.room.entity.FutureSelfEntity

import io.reactivex.Observable

interface Repository {
    fun clear()
    fun emptyTables()

    fun setProfile(profile: Profile)

    fun getProfile(): Optional<Profile>

    fun observeProfile(): Observable<Optional<Profile>>

    /**
     * Each profile field setter reports a Boolean result instead of returning nothing, unlike
     * setProfile.
     */
    fun setProfileName(name: String): Boolean

    fun setProfileEmail(email: String): Boolean

    fun setProfileGender(isMale: Boolean): Boolean

    fun setProfileDateOfBirth(date: Long): Boolean

    fun getBodyTypes(): List<BodyType>

    fun observeAllBodyType(): Observable<List<BodyType>>

    /**
     * First and last body types are exposed both as snapshots and as streams that emit Optional,
     * so an empty table still emits absent.
     */
    fun getFirstBodyType(): Optional<BodyType>

    fun observeFirstBodyType(): Observable<Optional<BodyType>>

    fun getLastBodyType(): Optional<BodyType>

    fun observeLastBodyType(): Observable<Optional<BodyType>>

    /**
     * Body types and measurements are addressed by their creation timestamp, the same Long key
     * used by deleteMeasurementByCreateDate.
     */
    fun getBodyTypeByCreateDate(date: Long): Optional<BodyType>

    fun setBodyTypes(bodyTypes: List<BodyType>)

    fun deleteMeasurementByCreateDate(createDate: Long)

    fun getGoalByType(type: MeasureType): Optional<Goal>

    fun getAllGoals(): List<Goal>

    fun observeAllGoals(): Observable<List<Goal>>

    fun deleteGoalByType(type: MeasureType)

    fun clearGoals()

    /**
     * The isMetric flag travels with the goal; the Goals table gained a createdAsMetric column in
     * migration 6 to 7.
     */
    fun setGoal(goal: Goal, isMetric: Boolean)

    fun addNotifications(notifications: List<Notification>)

    fun observeAllNotifications(): Observable<List<Notification>>

    fun observeNewNotificationCount(): Observable<Int>

    fun getAllVisibleNotifications(): List<Notification>

    fun getAllNotifications(): List<Notification>

    fun getAllDeleteNotifications(): List<Notification>

    /**
     * Notifications can be removed by id or by claim code; claimCode is the primary key of the
     * Notifications table.
     */
    fun deleteNotificationsById(ids: List<String>)

    fun deleteNotificationsByClaimCode(ids: List<String>)

    /**
     * As for the profile, an absent Amplify profile is an absent Optional.
     */
    fun getAmplifyProfile(): Optional<AmplifyProfile>

    fun observeAmplifyProfile(): Observable<Optional<AmplifyProfile>>

    fun setAmplifyProfile(profile: AmplifyProfile)

    fun markNotificationsAsVisible()

    fun getNotificationByClaimCode(claimCode: String): Notification

    fun markNotificationAsDeleted(claimCode: String)

    fun getLatestSuccessfulNotification(): Notification?

    /**
     * Emits Optional so subscribers still receive a value when no successful scan data exists.
     */
    fun observeLatestSuccessfulScanDataModel(): Observable<Optional<AmplifyScanDataModel>>

    fun observeNewMeasurementsCount(): Observable<Int>

    fun getLastSyncMeasurementDate(): Optional<Long>

    fun getAmplifyScanDataModels(): List<AmplifyScanDataModel>

    fun observeScanDataModels(): Observable<List<AmplifyScanDataModel>>

    fun addAmplifyScanDataModels(amplifyScanDataModels: List<AmplifyScanDataModel>)

    fun getGppNotifications(): List<AmplifyScanDataModel>

    fun deleteAllScanDataModels()

    fun observeGppNotificationByClaimCode(claimCode: String): Observable<AmplifyScanDataModel>

    /**
     * A measurement is located by the pair of creation date and type, and both unit values are
     * written together so imperial and metric stay in step; displayName maps to the column added
     * in migration 9 to 10.
     */
    fun updateMeasurementByCreateDateAndType(
        createDate: Long,
        type: MeasureType,
        valueImperial: Float,
        valueMetric: Float,
        displayName: String
    )

    /**
     * The version and gender arguments fill the FutureSelfValues columns added in migration 5 to
     * 6.
     */
    fun addFutureSelfValue(dateCreate: String, futureSelfData: FutureSelfDataModel, version: Int, gender: Gender)

    fun valuesExistForScanId(scanId: String): Boolean
    fun deleteFutureSelfByScanId(scanId: String)

    /**
     * Absent when no values are stored for the scan.
     */
    fun getFutureSelfValue(scanId: String): Optional<FutureSelfEntity>

    fun getFutureSelfByScanId(scanId: String): Observable<FutureSelfEntity>
}
