/*
 * Implements the app's Repository on a Room database, converting domain models to entities on the
 * way in and back on the way out through each entity class's map functions. Callers either read
 * once through get methods that return Guava Optionals or lists, or subscribe through observe
 * methods that wrap the DAOs' reactive queries and mostly drop repeated emissions. Body types and
 * their measurements sit in separate tables linked only by the body type's creation date:
 * setBodyTypes writes both, mapAndPopulate joins them on read, and deleteMeasurementByCreateDate
 * removes both. Profile edits read the stored profile entity, change one field and insert it
 * again. ROOM_DB_NAME names the SQLite file that backs the Room database.
 */
package com.ralrivan.common.persistance.db.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.google.common.base.Optional
import com.ralrivan.common.managers.GoogleFitManager
import com.ralrivan.common.models.AmplifyProfile
import com.ralrivan.common.models.AmplifyScanDataModel
import com.ralrivan.common.models.AmplifyScanStatusModel
import com.ralrivan.common.models.BodyType
import com.ralrivan.common.models.Gender
import com.ralrivan.common.models.Goal
import com.ralrivan.common.models.MeasureType
import com.ralrivan.common.models.Notification
import com.ralrivan.common.models.NotificationStatus
import com.ralrivan.common.models.Profile
import com.ralrivan.common.networking.model.FutureSelfDataModel
import com.ralrivan.common.persistance.db.Repository
import com.ralrivan.common.persistance.db.room.dao.AmplifyProfileDao
import com.ralrivan.common.persistance.db.room.dao.AmplifyScanDataDao
import com.ralrivan.common.persistance.db.room.dao.BodyTypeDao
import com.ralrivan.common.persistance.db.room.dao.FutureSelfDao
import com.ralrivan.common.persistance.db.room.dao.GoalDao
import com.ralrivan.common.persistance.db.room.dao.MeasurementDao
import com.ralrivan.common.persistance.db.room.dao.NotificationDao
import com.ralrivan.common.persistance.db.room.dao.ProfileDao
import com.ralrivan.common.persistance.db.room.entity.AmplifyProfileEntity
import com.ralrivan.common.persistance.db.room.entity.AmplifyScanDataEntity
import com.ralrivan.common.persistance.db.room.entity.BodyTypeEntity
import com.ralrivan.common.persistance.db.room.entity.FutureSelfEntity
import com.ralrivan.common.persistance.db.room.entity.GoalEntity
import com.ralrivan.common.persistance.db.room.entity.MeasurementEntity
import com.ralrivan.common.persistance.db.room.entity.NotificationEntity
import com.ralrivan.common.persistance.db.room.entity.ProfileEntity
import io.reactivex.Observable
import timber.log.Timber

private const val ROOM_DB_NAME = "data.db"

/**
 * Abstract because Room generates the concrete class and the DAO implementations behind the
 * abstract getters below; instances come from createInstance.
 */
@Database(
    entities = [
        ProfileEntity::class,
        AmplifyProfileEntity::class,
        BodyTypeEntity::class,
        GoalEntity::class,
        MeasurementEntity::class,
        NotificationEntity::class,
        AmplifyScanDataEntity::class,
        FutureSelfEntity::class
    ],
    version = 10,
    exportSchema = false
)
@TypeConverters(RoomConverter::class)
abstract class RepositoryRoom : RoomDatabase(), Repository {

    abstract fun profileDao(): ProfileDao

    abstract fun amplifyProfileDao(): AmplifyProfileDao

    abstract fun bodyTypeDao(): BodyTypeDao

    abstract fun goalDao(): GoalDao

    abstract fun measurementDao(): MeasurementDao

    abstract fun notificationDao(): NotificationDao

    abstract fun amplifyScanDataDao(): AmplifyScanDataDao

    abstract fun futureSelfDao(): FutureSelfDao

    /**
     * Holds the date-sorted list from the most recent setBodyTypes call; only that method reads or
     * writes it, and every getter queries the database instead.
     */
    private var bodyTypes: List<BodyType> = emptyList()

    companion object {

        // Builds the "data.db" database with every migration from Migrations.all registered; if no
        // registered path covers a version change, fallbackToDestructiveMigration makes Room drop
        // and recreate the tables, losing stored rows. Each call builds a separate instance.
        fun createInstance(context: Context): RepositoryRoom {

            val migrations = Migrations.all

            val db: RepositoryRoom = Room
                    .databaseBuilder(context, RepositoryRoom::class.java, "data.db")
                    .fallbackToDestructiveMigration()
                    .also { databaseBuilder ->
                        migrations.forEach {
                            databaseBuilder.addMigrations(it)
                        }
                    }
                    .build()

            return db
        }

    }

    override fun setProfile(profile: Profile) {
        profileDao().insert(ProfileEntity.map(profile)!!)
    }

    override fun setAmplifyProfile(profile: AmplifyProfile) {
        Timber.i("Setting Amplify Profile to $profile")
        amplifyProfileDao().insert(AmplifyProfileEntity.map(profile)!!)
    }

    /**
     * The DAO result goes straight to the mapper, and a null from the mapper becomes an absent
     * Optional.
     */
    override fun getProfile(): Optional<Profile> {
        val profile = ProfileEntity.map(profileDao().getProfile())
        return Optional.fromNullable(profile)
    }

    override fun getAmplifyProfile(): Optional<AmplifyProfile> {
        val profile = AmplifyProfileEntity.map(amplifyProfileDao().getProfile())
        return Optional.fromNullable(profile)
    }

    /**
     * The DAO emits a list; every row is mapped but only the first is kept, so an empty table
     * emits an absent Optional rather than nothing.
     */
    override fun observeProfile(): Observable<Optional<Profile>> {
        return profileDao()
                .observeProfile()
                .map { models ->
                    models.map { ProfileEntity.map(it) }
                }
                .map {
                    val model = if (it.isNotEmpty()) it[0] else null
                    Optional.fromNullable(model)
                }
    }

    override fun observeAmplifyProfile(): Observable<Optional<AmplifyProfile>> {
        return amplifyProfileDao()
                .observeProfile()
                .map { models ->
                    models.map { AmplifyProfileEntity.map(it) }
                }
                .map {
                    val model = if (it.isNotEmpty()) it[0] else null
                    Optional.fromNullable(model)
                }
    }

    /**
     * The creation date of the newest stored body type, or absent when the table is empty.
     */
    override fun getLastSyncMeasurementDate(): Optional<Long> {
        val bodyType = bodyTypeDao().getLatest()
        return Optional.fromNullable(bodyType?.dateCreate)
    }

    /**
     * Sorting by dateCreate ascending means Google Fit and both inserts see readings oldest first,
     * whatever order the caller passed.
     */
    override fun setBodyTypes(list: List<BodyType>) {
        this.bodyTypes = list.sortedBy { it.dateCreate }

        if (this.bodyTypes.isNotEmpty()) {
            // Skipped for an empty list, so an empty call writes nothing anywhere.
            GoogleFitManager.insertBodyFatData(this.bodyTypes)
        }

        // Each measurement row is stamped with its parent's dateCreate, which is the only link
        // mapAndPopulate later uses to find it; a reading created at 1000 with three measurements
        // yields three rows with create date 1000.
        this.bodyTypes.forEach { bodyFatReading ->
            measurementDao().insert(bodyFatReading.measurements.map {
                MeasurementEntity.map(bodyFatReading.dateCreate, it)!!
            })
        }

        val bodyTypeEntities = this.bodyTypes
                .map {
                    val map = BodyTypeEntity.map(it)!!

                    Timber.i("Inserting Body Type = ${map.dateCreate}")

                    return@map map
                }

        // All body type rows go in with one DAO call, after their measurements are already stored.
        bodyTypeDao().insert(bodyTypeEntities)

    }

    /**
     * Each row triggers its own measurement query, so N stored body types cost N + 1 queries.
     */
    override fun getBodyTypes(): List<BodyType> {
        val bodyTypes = bodyTypeDao().getAll()
                .map { mapAndPopulate(it) }
        return bodyTypes
    }

    override fun getFirstBodyType(): Optional<BodyType> {
        val firstEntity = bodyTypeDao().getFirst()
        val all = firstEntity?.let { mapAndPopulate(it) }
        return Optional.fromNullable(all)
    }

    /**
     * The distinct check runs on the Optional entity before mapAndPopulate, so an emission equal
     * to the previous one never reaches the measurement query.
     */
    override fun observeFirstBodyType(): Observable<Optional<BodyType>> {
        return bodyTypeDao()
                .observeFirst()
                .map {
                    val entity = it.getOrNull(0)
                    Optional.fromNullable(entity)
                }
                .distinctUntilChanged()
                .map { mapAndPopulate(it) }
                .toObservable()

    }

    override fun getLastBodyType(): Optional<BodyType> {
        val lastEntity = bodyTypeDao().getLatest()
        val all = lastEntity?.let { mapAndPopulate(it) }
        return Optional.fromNullable(all)
    }

    /**
     * Same pipeline as observeFirstBodyType, fed by the latest row instead of the first.
     */
    override fun observeLastBodyType(): Observable<Optional<BodyType>> {
        return bodyTypeDao()
                .observeLatest()
                .map {
                    val entity = it.getOrNull(0)
                    Optional.fromNullable(entity)
                }
                .distinctUntilChanged()
                .map { mapAndPopulate(it) }
                .toObservable()
    }

    /**
     * Only the first row of each emission is mapped; an empty result emits absent, and repeats
     * equal to the previous Optional are dropped.
     */
    override fun observeLatestSuccessfulScanDataModel(): Observable<Optional<AmplifyScanDataModel>> {
        return amplifyScanDataDao()
                .observeLatestSuccessful()
                .map {
                    val entity = it.firstOrNull()
                    Timber.i("Observer Latest Scan Data Model = ${entity?.id}")
                    Optional.fromNullable(entity?.let { model -> AmplifyScanDataEntity.map(model) })
                }
                .distinctUntilChanged()
                .toObservable()

    }

    /**
     * No distinct filtering here, so every emission reloads the measurements of every body type.
     */
    override fun observeAllBodyType(): Observable<List<BodyType>> {
        return bodyTypeDao()
                .observeAll()
                .map { bodyTypeEntities ->
                    bodyTypeEntities
                            .map { mapAndPopulate(it) }
                }
                .toObservable()
    }

    override fun getBodyTypeByCreateDate(date: Long): Optional<BodyType> {
        val entity = Optional.fromNullable(bodyTypeDao().getByCreateDate(date))
        return mapAndPopulate(entity)
    }

    /**
     * Present entities are joined with their measurements; an absent input stays absent without
     * touching the measurement table.
     */
    private fun mapAndPopulate(bodyTypeEntity: Optional<BodyTypeEntity>): Optional<BodyType> {
        val bodyType = if (bodyTypeEntity.isPresent) mapAndPopulate(bodyTypeEntity.get()) else null
        return Optional.fromNullable(bodyType)
    }

    /**
     * Measurements are fetched by the entity's dateCreate, so a body type created at 1000 receives
     * exactly the measurement rows written with create date 1000, or an empty list if none exist.
     */
    private fun mapAndPopulate(bodyTypeEntity: BodyTypeEntity): BodyType {
        val map = BodyTypeEntity.map(bodyTypeEntity)!!
        map.measurements = measurementDao()
                .getMeasurementsByCreatedDate(bodyTypeEntity.dateCreate)
                .map { MeasurementEntity.map(it)!! }
        return map
    }

    /**
     * Wipes every table Room manages through clearAllTables, unlike emptyTables, which deletes
     * table by table.
     */
    override fun clear() {
        clearAllTables()
    }

    /**
     * Deletes seven tables one after another; Amplify scan data is left in place and is removed
     * only by deleteAllScanDataModels.
     */
    override fun emptyTables() {
        bodyTypeDao().deleteAll()
        futureSelfDao().deleteAll()
        goalDao().deleteAll()
        measurementDao().deleteAll()
        notificationDao().deleteAll()
        profileDao().deleteAll()
        amplifyProfileDao().deleteAll()
    }


    /**
     * apply returns the profile entity itself, so the result is true when a stored profile existed
     * and was re-inserted with the new name, and false, with nothing written, when there is none.
     */
    override fun setProfileName(name: String): Boolean {

        return profileDao().getProfile()?.apply {
            this.name = name
            profileDao().insert(this)
        }.let {
            it != null
        }
    }

    /**
     * Same read, change and insert pattern as setProfileName, applied to the email.
     */
    override fun setProfileEmail(email: String): Boolean {

        return profileDao().getProfile()?.apply {
            this.email = email
            profileDao().insert(this)
        }.let {
            it != null
        }
    }

    override fun setProfileGender(isMale: Boolean): Boolean {

        return profileDao().getProfile()?.apply {
            // Only two values are reachable: true maps to MALE, false to FEMALE.
            this.gender = if (isMale) Gender.MALE else Gender.FEMALE
            profileDao().insert(this)
        }.let {
            it != null
        }
    }

    /**
     * Same pattern; the date is stored as the Long passed in, without conversion.
     */
    override fun setProfileDateOfBirth(date: Long): Boolean {

        return profileDao().getProfile()?.apply {
            this.dateOfBirth = date
            profileDao().insert(this)
        }.let {
            it != null
        }
    }

    /**
     * The isMetric flag goes to the entity mapper together with the goal, so the stored row
     * depends on the unit system chosen by the caller.
     */
    override fun setGoal(goal: Goal, isMetric: Boolean) {
        val entity = GoalEntity.map(goal, isMetric)
        Timber.i("Entity = $entity")
        goalDao().insert(entity)
    }

    /**
     * Goals are looked up by the enum's name string, so renaming a MeasureType constant would stop
     * matching rows stored under the old name.
     */
    override fun getGoalByType(type: MeasureType): Optional<Goal> {
        val goalEntity = goalDao().getByType(type.name)
        return Optional.fromNullable(goalEntity?.let { GoalEntity.map(it) })
    }

    override fun deleteGoalByType(type: MeasureType) {
        goalDao().deleteByType(type.name)
    }

    override fun getAllGoals(): List<Goal> {
        return goalDao().getAll().map { GoalEntity.map(it) }
    }

    override fun observeAllGoals(): Observable<List<Goal>> {
        return goalDao().observeAll().map { listUserGoalEntities ->
            listUserGoalEntities.map { UserGoalEntity -> GoalEntity.map(UserGoalEntity) }
        }.toObservable()
    }

    override fun clearGoals() {
        goalDao().deleteAll()
    }


    /**
     * Removes the measurements and the body type that share this creation date, keeping the
     * date-based link between the two tables consistent.
     */
    override fun deleteMeasurementByCreateDate(date: Long) {
        measurementDao().deleteByCreateDate(date)
        bodyTypeDao().deleteByCreateDate(date)
    }

    /**
     * The entity is built entirely from the arguments; no stored row is read first.
     */
    override fun updateMeasurementByCreateDateAndType(createDate: Long, type: MeasureType, valueImperial: Float, valueMetric: Float, displayName: String) {
        measurementDao().update(MeasurementEntity(createDate, type, valueImperial, valueMetric, displayName))
    }

    override fun observeNewNotificationCount(): Observable<Int> {
        return notificationDao()
                .observeNewNotificationCount()
                .distinctUntilChanged()
                .toObservable()
    }

    override fun observeNewMeasurementsCount(): Observable<Int> {
        return notificationDao()
                .observeNewMeasurementsCount()
                .distinctUntilChanged()
                .toObservable()
    }

    override fun markNotificationsAsVisible() {

    }

    override fun addNotifications(notifications: List<Notification>) {
        notificationDao().insert(notifications.map { NotificationEntity.map(it) })
    }

    override fun observeAllNotifications(): Observable<List<Notification>> {
        // Repeats are dropped on the raw entity lists before mapping; the mapped notifications are
        // then ordered by scanId, highest first.
        return notificationDao()
                .observeAll()
                .distinctUntilChanged()
                .map { entities -> entities.map { NotificationEntity.map(it) } }
                .map { it.sortedByDescending { notification -> notification.scanId } }
                .toObservable()
    }

    /**
     * first throws when no scan entity has this claim code as its id, which ends the stream with
     * an error instead of emitting.
     */
    override fun observeGppNotificationByClaimCode(claimCode: String): Observable<AmplifyScanDataModel> {
        return amplifyScanDataDao()
                .observeAll()
                .map {
                    it.first { entity -> entity.id == claimCode }
                }
                .distinctUntilChanged()
                .map { AmplifyScanDataEntity.map(it) }
                .toObservable()
    }

    override fun getGppNotifications(): List<AmplifyScanDataModel> {
        // Keeps only successful scans whose GPP has not yet been claimed.
        return amplifyScanDataDao().getAll().map { AmplifyScanDataEntity.map(it) }.filter {
            it.status == AmplifyScanStatusModel.SUCCESSFUL && !it.gppClaimed
        }
    }

    override fun getNotificationByClaimCode(claimCode: String): Notification {
        return NotificationEntity.map(notificationDao().getNotificationByClaimCode(claimCode)!!)
    }

    override fun getAllVisibleNotifications(): List<Notification> {
        return notificationDao().getAllVisible().map { NotificationEntity.map(it) }.sortedByDescending { it.scanId }
    }

    override fun getAllDeleteNotifications(): List<Notification> {
        return notificationDao().getAllDelete().map { NotificationEntity.map(it) }.sortedByDescending { it.scanId }
    }

    override fun getAllNotifications(): List<Notification> {
        return notificationDao().getAll().map { NotificationEntity.map(it) }.sortedByDescending { it.scanId }
    }

    override fun deleteNotificationsByClaimCode(list: List<String>) {
        notificationDao().deleteNotificationsByClaimCode(list)
    }

    override fun markNotificationAsDeleted(claimCode: String) {
        notificationDao().markAsDeleted(claimCode)
    }

    /**
     * Walks the list in the order getAllNotifications returns it, scanId descending, and returns
     * the first notification whose status is SUCCESSFUL, or null if none is.
     */
    override fun getLatestSuccessfulNotification(): Notification? {
        getAllNotifications().let {
            it.sortedBy { it.date }
            for (notification in it) {

                if (notification.status == NotificationStatus.SUCCESSFUL) {
                    return notification
                }
            }
        }

        return null
    }


    override fun addFutureSelfValue(scanId: String, futureSelfData: FutureSelfDataModel, version: Int, gender: Gender) {
        futureSelfDao().insert(FutureSelfEntity.map(scanId, futureSelfData, version, gender))
    }

    /**
     * Emits the stored future-self row for the scan and repeats only when it differs from the
     * previous emission.
     */
    override fun getFutureSelfByScanId(scanId: String): Observable<FutureSelfEntity> {
        return futureSelfDao().getFutureSelfByScanId(scanId).distinctUntilChanged().toObservable()

    }

    override fun getFutureSelfValue(scanId: String): Optional<FutureSelfEntity> {
        val scan = futureSelfDao().getFutureSelfValueByScanId(scanId)
        return Optional.fromNullable(scan)
    }

    override fun valuesExistForScanId(scanId: String): Boolean {
        return futureSelfDao().valuesExist(scanId)

    }

    override fun deleteFutureSelfByScanId(scanId: String) {
        futureSelfDao().deleteFutureSelfByScanId(scanId)
    }


    /**
     * Newest scans first, by date.
     */
    override fun getAmplifyScanDataModels(): List<AmplifyScanDataModel> {
        return amplifyScanDataDao()
                .getAll().map { AmplifyScanDataEntity.map(it) }
                .sortedByDescending { it.date }
    }

    /**
     * Each model is logged and mapped, and the whole batch goes in with one insert.
     */
    override fun addAmplifyScanDataModels(list: List<AmplifyScanDataModel>) {

        amplifyScanDataDao().insert(list.map {
            Timber.i("Inserting scan data model $it")
            return@map AmplifyScanDataEntity.map(it)
        })
    }


    /**
     * Acts on the Amplify scan data table, not the notification table, despite sharing its wording
     * with deleteNotificationsByClaimCode.
     */
    override fun deleteNotificationsById(list: List<String>) {
        amplifyScanDataDao().deleteNotificationsByIds(list)
    }

    override fun deleteAllScanDataModels() {
        amplifyScanDataDao().deleteAll()
    }

    /**
     * Repeats are dropped on the raw entity lists, then the mapped models are ordered newest first
     * by date, matching getAmplifyScanDataModels.
     */
    override fun observeScanDataModels(): Observable<List<AmplifyScanDataModel>> {
        return amplifyScanDataDao()
                .observeAll()
                .distinctUntilChanged()
                .map { it.map { AmplifyScanDataEntity.map(it) } }
                .map { it.sortedByDescending { it.date } }
                .toObservable()
    }

}
