/*
 * Keeps the user's goals and preferences in sync between the local repository and storage and a
 * remote copy reached through an Amplify network adapter. A millisecond timestamp kept in storage
 * marks when local data last changed. Local edits stamp the current time and start
 * loadGoalsAndPrefs. That call compares the timestamp with the remote dateModified: newer local
 * data is pushed, newer remote data overwrites local settings and goals, and equal stamps change
 * nothing. Callers get a subject that emits one Unit and completes, or errors if a push fails.
 */
package com.ralrivan.common.managers

import com.common.extensions.rx.ExtConsumer
import com.common.extensions.rx.subscribe
import com.common.models.data
import com.common.models.error
import com.common.models.isError
import com.common.models.isSuccess
import com.google.common.base.Optional
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.ralrivan.common.DiComponentManager
import com.ralrivan.common.domain.amplify.AmplifyObserveProfileUseCase
import com.ralrivan.common.models.Goal
import com.ralrivan.common.models.MeasureType
import com.ralrivan.common.networking.AmplifyNetworkAdapter
import com.ralrivan.common.networking.AmplifyNetworkAdapterImpl
import com.ralrivan.common.networking.model.GoalAndPrefDataModel
import com.ralrivan.common.networking.model.GoalAndPrefRequestModel
import com.ralrivan.common.networking.model.GoalAndPrefResponseModel
import com.ralrivan.common.networking.model.GoalResponseModel
import com.ralrivan.common.persistance.db.Repository
import com.ralrivan.common.persistance.prefs.IStorage
import io.reactivex.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import timber.log.Timber

class GoalsManager {
    @Inject
    internal lateinit var observeAmplifyProfileUseCase: AmplifyObserveProfileUseCase
    @Inject
    internal lateinit var repository: Repository
    @Inject
    internal lateinit var storage: IStorage

    private var amplifyNetworkAdapter: AmplifyNetworkAdapter = AmplifyNetworkAdapterImpl

    init {
        // Injection runs here, before any method reads the lateinit repository, storage or use
        // case fields; reading those fields before this call would throw.
        DiComponentManager.getAppComponent().inject(this)
    }

    /**
     * Reads and writes go straight to storage, so the stamp survives restarts and every comparison
     * sees the latest saved value.
     */
    private var updateDate: Long
        get() = storage.getLastPrefUpdateDate()
        private set(value) {
            storage.saveLastPrefUpdateDate(value)
        }

    /**
     * Only a strictly newer time advances the stamp and starts a sync. With a stored 1000, passing
     * 1000 does nothing, while 1500 saves 1500 and then loads.
     */
    fun triggerRemoteUpdateIfNecessary(dateInMillis: Long) {
        if (dateInMillis > updateDate) {
            updateDate = dateInMillis
            loadGoalsAndPrefs()
        }
    }

    fun setGoal(goal: Goal) {
        val isMetric = storage.isMetric()
        // The goal is stored together with the current unit system.
        repository.setGoal(goal, isMetric)
        triggerRemoteUpdateIfNecessary(System.currentTimeMillis())
    }

    /**
     * The storage flag makes the merge of existing local goals happen only on the first
     * replacement. Those goals are marked with the current unit system and kept alongside the
     * remote ones.
     */
    private fun replaceGoals(goals: List<Goal>) {
        val goalsToPersist = goals.toMutableList()

        if (!storage.remainingGoalsHaveBeenPersisted()) {
            // Local goals are read here, before clearGoals below, because afterwards they would be
            // gone.
            getAllGoals().toMutableList().forEach {
                it.createdAsMetric = storage.isMetric()
                goalsToPersist.add(it)
            }
            storage.setRemainingGoalsPersisted()
        }

        repository.clearGoals()
        val isMetric = storage.isMetric()
        goalsToPersist.forEach {
            repository.setGoal(it, isMetric)
        }
        // Passing the stamp itself makes the strict comparison false, so rewriting goals never
        // starts another sync.
        triggerRemoteUpdateIfNecessary(updateDate)
    }

    fun getGoalByType(type: MeasureType): Optional<Goal> {
        return repository.getGoalByType(type)
    }

    fun deleteGoalByType(type: MeasureType) {
        repository.deleteGoalByType(type)
        triggerRemoteUpdateIfNecessary(System.currentTimeMillis())
    }

    fun getAllGoals(): List<Goal> = repository.getAllGoals()

    fun observeAllGoals(): Observable<List<Goal>> = repository.observeAllGoals()

    fun loadGoalsAndPrefs(): Observable<Unit> {
        val resultEmitter = PublishSubject.create<Unit>()

        amplifyNetworkAdapter.getGoalsAndPrefs().map {
            Timber.i("Goals and prefs response = " + it.data.asString())
            try {
                // The response data is JSON whose preferences field is itself a JSON string, so it
                // is parsed twice. Malformed JSON at either step becomes absent, which leads to
                // pushing local data.
                Optional.of(Gson().fromJson(
                    Gson().fromJson(it.data.asString(), GoalAndPrefResponseModel::class.java).preferences,
                    GoalAndPrefDataModel::class.java))
            } catch(e: JsonSyntaxException) {
                e.printStackTrace()
                Optional.absent()
            }
        }.subscribe(ExtConsumer {
            when {
                it.isError() -> {
                    // A failed fetch still pushes local data, so the caller's subject is finished
                    // by the push.
                    Timber.e("ERROR loading goals: " + it.error)
                    saveGoalsAndPrefs(resultEmitter)
                }

                it.isSuccess() -> {
                    if (!it.data.isPresent) {
                        // Nothing stored remotely, so push the local data
                        saveGoalsAndPrefs(resultEmitter)
                    } else if (updateDate > it.data.get().dateModified) {
                        // Local data is newer than the remote copy, so push it
                        saveGoalsAndPrefs(resultEmitter)
                    } else if (updateDate < it.data.get().dateModified) {
                        // Remote data is newer, so its values replace the local settings, enabled
                        // tiles and goals.
                        val data = it.data.get()

                        // The remote stamp is adopted before replaceGoals, so that call's sync
                        // check finds no newer time.
                        updateDate = data.dateModified

                        MeasureTypeManager.INSTANCE.parseAndSetEnabledTypes(data.measureTiles)
                        storage.saveIsMetric(data.settings.isMetric)
                        storage.saveHeight(data.settings.height)
                        storage.saveWeight(data.settings.weight)
                        storage.saveWeightUpdateDate(data.settings.weightUpdateDate)
                        storage.setHasSeenConnect(data.hasSeenConnect)
                        storage.setHasConfirmedSinglePersonAccount(data.hasConfirmedSinglePersonAccount)

                        replaceGoals(createGoals(data.goalResponseModels))
                        sendLastIfNotDisposed(resultEmitter, Unit)
                    } else {
                        // Equal timestamps mean both sides already match, so the subject is
                        // finished without any writes.
                        sendLastIfNotDisposed(resultEmitter, Unit)
                    }
                }
            }
        })

        return resultEmitter
    }

    /**
     * Goal.map may return null, and those entries are dropped: three response models with one
     * unmappable give two goals.
     */
    private fun createGoals(goalResponseModels: List<GoalResponseModel>): List<Goal> {
        val isMetric = storage.isMetric()
        val goalsToPersist: MutableList<Goal> = mutableListOf()

        goalResponseModels.forEach {
            val goalToPersist = Goal.map(it, isMetric)
            goalToPersist?.let {
                goalsToPersist.add(it)
            }
        }

        return goalsToPersist
    }

    /**
     * Snapshots the current local state and uploads it, using updateDate as the modification time
     * that later fetches compare against.
     */
    private fun saveGoalsAndPrefs(resultEmitter: Subject<Unit>) {
        val isMetric = storage.isMetric()
        val height = storage.getHeight()
        val weight = storage.getWeight()
        val weightUpdateDate = storage.getWeightUpdateDate()
        val displayInitialMeasurements = storage.displayAverages()
        val goals = repository.getAllGoals()
        val hasSeenConnect = storage.hasSeenConnect()
        val hasConfirmedSinglePersonAccount = storage.hasConfirmedSinglePersonAccount()
        val measureTiles = mutableListOf<Int>()

        for (goalTile in MeasureTypeManager.INSTANCE.getEnabledTypes()) {
            // Enabled measure types are sent as their integer enumValue.
            measureTiles.add(goalTile.enumValue)
        }

        val preferencesData = GoalAndPrefDataModel.map(
            goals, isMetric, height, weight, weightUpdateDate, measureTiles, displayInitialMeasurements,
            updateDate, hasSeenConnect, hasConfirmedSinglePersonAccount
        )

        // The payload is serialized to a JSON string, matching the nested preferences string that
        // loadGoalsAndPrefs parses.
        val goalsAndPrefRequestModel = GoalAndPrefRequestModel(preferencesData.toJsonString()!!)

        amplifyNetworkAdapter.saveGoalsAndPrefs("your-app-id".lowercase(), goalsAndPrefRequestModel)
        .subscribe(Consumer {
            sendLastIfNotDisposed(resultEmitter, Unit)
        }, Consumer {
            Timber.e("ERROR: " + it)
            sendErrorIfNotDisposed(resultEmitter, it)
        })
    }

    /**
     * The subject emits exactly one value and then terminates.
     */
    private fun <T: Any> sendLastIfNotDisposed(subject: Subject<T>, value: T) {
        subject.onNext(value)
        subject.onComplete()
    }

    /**
     * onError already terminates the subject, so the onComplete that follows has no effect on
     * subscribers.
     */
    private fun <T> sendErrorIfNotDisposed(subject: Subject<T>, error: Throwable) {
        subject.onError(error)
        subject.onComplete()
    }
}
