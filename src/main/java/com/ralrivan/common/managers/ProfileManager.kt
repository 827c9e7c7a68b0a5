/*
 * Wraps the profile-related calls of AmplifyNetworkAdapter together with the local Repository and
 * IStorage, turning raw REST responses into AmplifyProfile and AgreementModel values. Network
 * methods return Rx Singles whose map steps parse the JSON body with Gson. The methods that change
 * the profile also cache the parsed profile in the repository, where observeAmplifyProfile reads
 * it. Simple flags such as shareCode or the tutorial flag pass straight through to IStorage. Two
 * BehaviorSubjects mirror stored booleans, and construction must run DI injection before anything
 * reads storage.
 */
package com.ralrivan.common.managers

import com.amplifyframework.api.rest.RestResponse
import com.amplifyframework.auth.AuthUserAttribute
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
import com.ralrivan.common.NULL_MAPPED_VALUE
import com.ralrivan.common.models.AgreementModel
import com.ralrivan.common.models.AmplifyProfile
import com.ralrivan.common.models.AmplifySignUpModel
import com.ralrivan.common.models.Gender
import com.ralrivan.common.models.Profile
import com.ralrivan.common.models.ShareRequestModel
import com.ralrivan.common.networking.AmplifyNetworkAdapter
import com.ralrivan.common.networking.AmplifyNetworkAdapterImpl
import com.ralrivan.common.networking.model.AgreementResponseModel
import com.ralrivan.common.networking.model.AmplifyProfileResponseModel
import com.ralrivan.common.persistance.db.Repository
import com.ralrivan.common.persistance.prefs.IStorage
import io.reactivex.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import java.util.Calendar
import javax.inject.Inject
import timber.log.Timber

/**
 * Each instance injects itself from DiComponentManager.appComponent and subscribes to preference
 * changes while it is being built, so every new instance adds its own preference listener.
 */
class ProfileManager
{
	var isMale = false

	@Inject
	internal lateinit var repository: Repository
	@Inject
	internal lateinit var storage: IStorage

	// Not cached here: every read and write goes straight to IStorage.
	var shareCode: String
		get() = storage.shareCode
		set(value) = storage.saveShareCode(value)

	/**
	 * Publishes whether there are local scans, and again whenever that value changes
	 */
	private val hasLocalScansPubSub: Subject<Boolean> = BehaviorSubject.create()

	// This setter only writes to storage and does not push to hasLocalScansPubSub itself. The
	// subject is updated by the listener in init when storage reports a change to the
	// "has_local_scans" key.
	var hasLocalScans: Boolean
		get() = storage.hasLocalScans()
		set(value) = storage.setHasLocalScans(value)

	private val showSampleDataPubSub: Subject<Boolean> = BehaviorSubject.create()

	// No listener feeds later changes of this value into showSampleDataPubSub; the setter logs,
	// writes to storage and publishes the new value to the subject.
	var showSampleData: Boolean
		get() = storage.showSampleData()
		set(value) {
			Timber.i("Setting has scan kit to " + value)
			storage.setShowSampleData(value)
			showSampleDataPubSub.onNext(value)
		}

	var askedAboutGoogleFit: Boolean
		get() = storage.askedAboutGoogleFit()
		set(value) = storage.saveAskedAboutGoogleFit(value)

	private var amplifyNetworkAdapter: AmplifyNetworkAdapter

	init
	{
		// Injection has to come first because repository and storage are lateinit; reading storage
		// below before this would throw UninitializedPropertyAccessException.
		DiComponentManager.appComponent.inject(this)
		amplifyNetworkAdapter = AmplifyNetworkAdapterImpl

		// Seeding the BehaviorSubjects means a new subscriber gets the current stored value at
		// once instead of waiting for the first change.
		hasLocalScansPubSub.onNext(storage.hasLocalScans())
		showSampleDataPubSub.onNext(storage.showSampleData())

		// Each change to the "has_local_scans" key re-reads the value through the hasLocalScans
		// getter and republishes it. A failed result is only logged.
		storage.preferencesChangeSubject.filter { key -> key == "has_local_scans" }
			.map { hasLocalScans }
			.subscribe(ExtConsumer<Boolean> { result ->
				if (result.isSuccess()) {
					val hasLocalScans = result.data
					Timber.i("preferenceChangeSubject: hasLocalScans=" + hasLocalScans)

					hasLocalScansPubSub.onNext(hasLocalScans)
				} else if (result.isError()) {
					val throwable = result.error
					Timber.e("preferencesChangeSubject: hasLocalScans failed=" + throwable.message)
				}
			})
	}

	// Amplify profile stuff

	fun loadAmplifyProfile(): Single<AmplifyProfile>
	{
		return amplifyNetworkAdapter.loadProfile()
			.map { profileResponse ->
				Timber.i("Raw Load Profiles Response = " + profileResponse.data.asString())
				var profile: AmplifyProfile? = null
				// Any exception while parsing or mapping is swallowed, and so is a response whose
				// error field is set. In both cases nothing is written to the repository and the
				// lambda has no profile to yield, so the returned Single fails with RxJava's null-mapper
				// error (NULL_MAPPED_VALUE), which the login reads as "no profile yet".
				try {
					val loadData = AmplifyProfileResponseModel.map(profileResponse.data.asString())
					if (loadData.error == null) {
						profile = AmplifyProfile.map(loadData)
						repository.setAmplifyProfile(profile)
					} else {
						Timber.i("Load profile error = " + loadData.error)
					}
				} catch (ignored: Exception) {
				}
				profile ?: throw NullPointerException(NULL_MAPPED_VALUE)
			}
	}

	fun getCognitoUserAttributes(): Single<List<AuthUserAttribute>>
	{
		return amplifyNetworkAdapter.getUserAttributes()
	}

	fun createProfile(signUpModel: AmplifySignUpModel): Single<AmplifyProfile>
	{
		return amplifyNetworkAdapter.createProfile(signUpModel)
			.map { profileResponse ->
				var profile: AmplifyProfile? = null
				// Unlike loadAmplifyProfile, parse failures are not caught here, so they surface
				// as an error of the returned Single.
				val profileResponseModel = AmplifyProfileResponseModel.map(profileResponse.data.asString())
				if (profileResponseModel.error == null) {
					profile = AmplifyProfile.map(profileResponseModel)
					// The initial share request is started and left to run on its own. Its outcome
					// does not affect the cache write that follows or the profile returned.
					amplifyNetworkAdapter.postInitialUserShare(profile.userId)
						.subscribe({ }, { throwable -> Timber.e("Initial user share failed=" + throwable.message) })
					repository.setAmplifyProfile(profile)
				}
				profile!!
			}
	}

	fun createNewShare(userId: String, shareRequestModel: ShareRequestModel): Single<RestResponse>
	{
		return amplifyNetworkAdapter.createNewShare(userId, shareRequestModel)
	}

	fun clearProfiles()
	{
		repository.emptyTables()
	}

	fun getProfile(): Optional<Profile>
	{
		return repository.getProfile()
	}

	fun getAmplifyProfile(): Optional<AmplifyProfile>
	{
		return repository.getAmplifyProfile()
	}

	fun observeAmplifyProfile(): Observable<Optional<AmplifyProfile>>
	{
		return repository.observeAmplifyProfile()
	}

	fun setIsNeedToShowTutorial(isNeed: Boolean)
	{
		storage.setNeedToShowTutorial(isNeed)
	}

	fun isNeedToShowTutorial(): Boolean
	{
		return storage.isNeedToShowTutorial()
	}

	fun setAmplifyProfileDateOfBirth(userId: String, cal: Calendar): Single<Boolean>
	{
		return amplifyNetworkAdapter.setDateOfBirth(userId, cal)
			.map { response ->
				Timber.i("Date of birth response = " + response.data.asString())
				this.updateProfile(response)
			}
	}

	fun setAmplifyProfileGender(userId: String, gender: Gender): Single<Boolean>
	{
		return amplifyNetworkAdapter.setAmplifyProfileGender(userId, gender)
			.map { response ->
				this.updateProfile(response)
			}
	}

	fun setAmplifyProfileName(userId: String, names: Pair<String, String>): Single<Boolean>
	{
		return amplifyNetworkAdapter.setName(userId, names)
			.map { response -> this.updateProfile(response) }
	}

	fun setCognitoName(names: Pair<String, String>): Single<Boolean>
	{
		return amplifyNetworkAdapter.setCognitoName(names)
	}

	// Returns true only when the body parses, holds a profile and that profile's error field is
	// null; the profile is then cached. An object body "{...}" is parsed directly, "[{a},{b}]"
	// yields {a}, and "[]" gives null and so false. Only JsonSyntaxException becomes false; other
	// exceptions propagate out of the calling map step.
	private fun updateProfile(result: RestResponse): Boolean
	{
		var resultCode: Boolean
		try {
			val updatedModel: AmplifyProfileResponseModel?
			if (result.data.asString().startsWith("{")) {
				updatedModel = Gson().fromJson(result.data.asString(), AmplifyProfileResponseModel::class.java)
			} else {
				val updatedModels = Gson().fromJson(
					result.data.asString(), Array<AmplifyProfileResponseModel>::class.java)
				updatedModel = updatedModels.firstOrNull()
			}
			if (updatedModel != null) {
				if (updatedModel.error == null) {
					Timber.i("Updated Profile = " + updatedModel)
					val profile = AmplifyProfile.map(updatedModel)
					repository.setAmplifyProfile(profile)
					resultCode = true
				} else {
					resultCode = false
				}
			} else {
				Timber.e("Updated profile is null")
				resultCode = false
			}
		} catch (e: JsonSyntaxException) {
			Timber.e("JSON Syntax Exception: " + e)
			resultCode = false
		}

		return resultCode
	}

	fun deleteProfile(userId: String): Single<RestResponse>
	{
		return amplifyNetworkAdapter.deleteAccount(userId)
	}

	// A body that does not start with "[" is treated as one object, and its error field decides
	// between a one-element list and an empty list. An array body such as "[{a},{b}]" maps every
	// element, two here, with no per-element error check.
	fun getAgreements(userId: String): Single<List<AgreementModel>>
	{
		return amplifyNetworkAdapter.getUserAgreements(userId)
			.map { response ->
				Timber.i("User Agreements = " + response.data.asString())
				val agreements: List<AgreementModel>
				if (!response.data.asString().startsWith("[")) {
					val agreementModel = Gson().fromJson(
						response.data.asString(), AgreementResponseModel::class.java)
					agreements = if (agreementModel.error == null) listOf(agreementModel.agreementModel()) else
						emptyList()
				} else {
					val agreementModels = Gson().fromJson(
						response.data.asString(), Array<AgreementResponseModel>::class.java).toMutableList()
					val elements = ArrayList<AgreementModel>(agreementModels.size)
					for (model in agreementModels) {
						elements.add(model.agreementModel())
					}
					agreements = elements
				}
				agreements
			}
	}

	// Success is taken from the HTTP status code alone; the response body is not read.
	fun signAgreement(profile: AmplifyProfile, agreement: AgreementModel): Single<Boolean>
	{
		return amplifyNetworkAdapter.signAgreement(profile, agreement)
			.map { response -> response.code.isSuccessful }
	}

	// As with signAgreement, the result depends only on the status code of the single batch
	// request.
	fun signMultipleAgreements(profile: AmplifyProfile, agreements: List<AgreementModel>): Single<Boolean>
	{
		return amplifyNetworkAdapter.signMultipleAgreements(profile, agreements)
			.map { response -> response.code.isSuccessful }
	}

	// Parses the app-wide agreements with the same object-or-array rule as getAgreements.
	fun getAgreementsForApp(): Single<List<AgreementModel>>
	{
		return amplifyNetworkAdapter.getAppAgreements()
			.map { response ->
				Timber.i("App Agreements = " + response.data.asString())
				val agreements: List<AgreementModel>
				if (!response.data.asString().startsWith("[")) {
					val agreementModel = Gson().fromJson(
						response.data.asString(), AgreementResponseModel::class.java)
					agreements = if (agreementModel.error == null) listOf(agreementModel.agreementModel()) else
						emptyList()
				} else {
					val agreementModels = Gson().fromJson(
						response.data.asString(), Array<AgreementResponseModel>::class.java).toMutableList()
					val elements = ArrayList<AgreementModel>(agreementModels.size)
					for (model in agreementModels) {
						elements.add(model.agreementModel())
					}
					agreements = elements
				}
				agreements
			}
	}

	fun getHasLocalScansPubSub(): Subject<Boolean>
	{
		// Writes the stored value back to storage before handing out the subject
		hasLocalScans = hasLocalScans
		// Callers receive the subject itself, so besides subscribing and having the latest value
		// replayed, they can also push values into it.
		return this.hasLocalScansPubSub
	}

	fun getShowSampleDataPubSub(): Subject<Boolean>
	{
		// Writes the stored value back to storage before handing out the subject
		showSampleData = showSampleData
		// The subject returned holds the latest value, since the showSampleData setter publishes
		// each change to it.
		return this.showSampleDataPubSub
	}
}
