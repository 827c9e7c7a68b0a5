/*
 * Loads the user's age, gender, height and weight once at construction and exposes them as
 * read-only LiveData. Construction injects the use cases through the app component and then starts
 * four RxJava subscriptions. Each subscription does its work on the io scheduler and sets its
 * private MutableLiveData on the main thread. An empty Optional, Gender.NONE or an error result
 * leaves the matching LiveData unset, and errors are only logged. Height follows the isMetric flag
 * as it stands when the result arrives, while weight is always published in metric.
 */
package com.ralrivan.common.ui.capturing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.common.extensions.rx.ExtConsumer
import com.common.extensions.rx.subscribe
import com.common.models.Result
import com.common.models.data
import com.common.models.error
import com.common.models.isError
import com.common.models.isSuccess
import com.google.common.base.Optional
import com.ralrivan.common.DiComponentManager
import com.ralrivan.common.domain.GetGenderUseCase
import com.ralrivan.common.domain.GetHeightUseCase
import com.ralrivan.common.domain.GetIsMetricUseCase
import com.ralrivan.common.domain.GetProfileDateOfBirthUseCase
import com.ralrivan.common.domain.GetWeightUseCase
import com.ralrivan.common.domain.SetHeightUseCase
import com.ralrivan.common.domain.SetWeightUseCase
import com.ralrivan.common.models.Gender
import com.ralrivan.common.models.Measurement
import com.ralrivan.common.utils.DateUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import timber.log.Timber

class PersonalDataSource {

    /**
     * These lateinit fields are filled by the inject call in init, so reading one before that
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var getDateOfBirthUseCase: GetProfileDateOfBirthUseCase
    @Inject
    lateinit var getHeightUseCase: GetHeightUseCase
    @Inject
    lateinit var getIsMetricUseCase: GetIsMetricUseCase
    @Inject
    lateinit var getWeightUseCase: GetWeightUseCase
    @Inject
    lateinit var getGenderUseCase : GetGenderUseCase
    @Inject
    lateinit var setHeightUseCase : SetHeightUseCase
    @Inject
    lateinit var setWeightUseCase : SetWeightUseCase

    /**
     * Holds true for male and false for female, and is never set when the stored gender is NONE.
     */
    private val _genderLiveData = MutableLiveData<Boolean>()
    val genderLiveData : LiveData<Boolean>
        get() = _genderLiveData
    private val _isMetricLiveData = MutableLiveData<Boolean>()
    val isMetricLiveData : LiveData<Boolean>
        get() = _isMetricLiveData
    private val _heightLiveData = MutableLiveData<Float>()
    val heightLiveData : LiveData<Float>
    get() = _heightLiveData
    private val _weightLiveData = MutableLiveData<Float>()
    val weightLiveData : LiveData<Float>
        get() = _weightLiveData
    private val _ageLiveData = MutableLiveData<Int>()
    val ageLiveData : LiveData<Int>
        get() = _ageLiveData

    /**
     * Mirrors the last gender value published to _genderLiveData.
     */
    private var isMale = false
    /**
     * Read only inside the height callback, so changing it affects only results that arrive later,
     * such as one from a fresh getHeight call.
     */
    var isMetric = true
    private val compositeDisposable : CompositeDisposable

    init {
        // Injection must come before the get calls below, because they read the lateinit use
        // cases.
        DiComponentManager.getAppComponent().inject(this)
        // Must be assigned before getHeight and getWeight run, since both add their subscriptions
        // to it.
        compositeDisposable = CompositeDisposable()
        getProfileAge()
        getHeight()
        getWeight()
        getGender()
    }

    fun getProfileAge() {
        Timber.i("Get Profile Age")
        getDateOfBirthUseCase.observable(Unit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ExtConsumer { result: Result<Optional<Long>> ->
                    if (result.isSuccess) {
                        // An empty Optional means no date of birth is stored, and the age LiveData
                        // is then left without a value.
                        if (result.data!!.isPresent) {
                            Timber.i("getProfileDateOfBirthUseCase: date of birth =" + DateUtils.getFormattedDeleteLastMeasurementDate(
                                            result.data!!.get()!!))
                            // The stored value is a Long date that DateUtils turns into whole
                            // years of age.
                            _ageLiveData.value = DateUtils.getAgeInYears(result.data!!.get()!!)
                        }
                    } else if (result.isError) {
                        Timber.e("getProfileDateOfBirthUseCase: failed=" + result.error.message)
                    }
                })
    }

    fun getGender() {
        getGenderUseCase.observable(Unit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ExtConsumer { result: Result<Gender> ->
                    if (result.isSuccess) {
                        // NONE leaves both isMale and the LiveData unchanged, so observers keep
                        // any earlier value.
                        if (Gender.NONE != result.data) {
                            isMale = result.data == Gender.MALE
                            _genderLiveData.value = isMale
                        }
                    } else if (result.isError) {
                        Timber.e("hasGenderUseCase: failed=" + result.error.message)
                    }
                })
    }

    fun getHeight(){
        Timber.i("Get Profile Height")
        // Keeping the subscription in compositeDisposable lets it be disposed together with the
        // weight subscription.
        compositeDisposable.add(
        getHeightUseCase.observable(Unit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ExtConsumer { result: Result<Optional<Measurement>> ->
                if (result.isSuccess) {
                    if (result.data!!.isPresent) {
                        Timber.i("Get Height Value " + result.data!!.get())
                        // For example, with isMetric true the Measurement's metricValue is posted,
                        // and with it set to false the imperialValue is posted instead.
                        if (isMetric) {
                            _heightLiveData.value = result.data!!.get()!!.metricValue
                        } else {
                            _heightLiveData.value = result.data!!.get()!!.imperialValue
                        }
                    }
                } else if (result.isError) {
                    Timber.e("getHeightUseCase: failed=" + result.error.message)
                }
            }))
    }

    fun getWeight(){
        Timber.i("Get Profile Weight")
        compositeDisposable.add(getWeightUseCase.observable(Unit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ExtConsumer { result: Result<Optional<Measurement>> ->
                if (result.isSuccess) {
                    if (result.data!!.isPresent) {
                        Timber.i("Get Weight Value " + result.data!!.get())
                        // Unlike height, weight ignores isMetric and is always published as
                        // metricValue.
                        _weightLiveData.value = result.data!!.get()!!.metricValue
                    }
                } else if (result.isError) {
                    Timber.e("getWeightUseCase: failed=" + result.error.message)
                }
            }))
    }
}
