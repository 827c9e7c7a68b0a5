/*
 * Backs the date-of-birth setup screen. onAttach must come from a SetupActivity, which injects the
 * dependencies; it then watches the stored profile to learn the user id and prefill any saved
 * date. Every date, whether picked through the Presenter or loaded from the profile, goes through
 * setSelected. setSelected moves to the main thread, fills the month, day and year LiveData and
 * relabels the bottom button. The button opens the picker until a date exists, then saves it over
 * the network. On success it emits SetupSteps.AGE to the setup flow's shared emitter, and failures
 * open a retry dialog.
 */
package com.ralrivan.common.ui.setup

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.common.extensions.lifecycle.postEvent
import com.common.extensions.rx.ExtConsumer
import com.common.extensions.rx.subscribe
import com.common.models.AlertDialogActionModel
import com.common.models.AlertDialogText
import com.common.models.Event
import com.common.models.LoadingModel
import com.common.models.Result
import com.common.models.data
import com.common.models.error
import com.common.models.isError
import com.common.models.isSuccess
import com.common.mvvm.BaseFragmentViewModel
import com.common.mvvm.Navigation
import com.google.common.base.Optional
import com.ralrivan.common.CommonApp
import com.ralrivan.common.R
import com.ralrivan.common.domain.GetProfileDateOfBirthUseCase
import com.ralrivan.common.domain.amplify.AmplifyObserveProfileUseCase
import com.ralrivan.common.domain.amplify.AmplifySetProfileDateOfBirthUseCase
import com.ralrivan.common.managers.FeatureManager
import com.ralrivan.common.models.AmplifyProfile
import com.ralrivan.common.models.ToolbarModel
import com.ralrivan.common.ui.setup.SetupActivityViewModel.SetupSteps
import com.ralrivan.common.utils.DateUtils
import com.ralrivan.common.utils.NetworkUtils
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

class SelectDateOfBirthFragmentViewModel(bundle: Bundle?,
                                         private val presenter: Presenter): BaseFragmentViewModel() {

    @Inject
    internal lateinit var app: CommonApp

    @Inject
    internal lateinit var navigation: MutableLiveData<Event<Navigation>>

    @Inject
    internal lateinit var amplifySetProfileDateOfBirthUseCase: AmplifySetProfileDateOfBirthUseCase

    @Inject
    lateinit var getProfileDateOfBirthUseCase: GetProfileDateOfBirthUseCase

    /**
     * Set only inside setSelected's main-thread post, together with hasDateSelectedLiveData, so a
     * true flag means this is non-null.
     */
    private var selectedDateCalendar: Calendar? = null

    /**
     * Taken from the SetupActivity component in onAttach; receiving SetupSteps.AGE tells the setup
     * flow this step is done.
     */
    internal lateinit var setupCompletedEmitter: PublishSubject<SetupSteps>

    lateinit var toolbarModel: ToolbarModel

    /**
     * These start empty so the view shows blanks until setSelected fills them.
     */
    val monthOfBirth = MutableLiveData<String>().apply { value = "" }
    val dayOfBirth = MutableLiveData<String>().apply { value = "" }
    val yearOfBirth = MutableLiveData<String>().apply { value = ""}

    val hasDateSelectedLiveData = MutableLiveData(false)

    // Opened from an existing profile (with backstack) rather than during initial setup
    val updateMode = bundle != null && bundle.containsKey("type_arg") && bundle.getString("type_arg") == SelectDateOfBirthNavigationWithBackstack.type
    /**
     * Same condition as updateMode; initDisplayData reads it to choose the Update label over Next.
     */
    var showBackButton = bundle != null && bundle.containsKey("type_arg") && bundle.getString("type_arg") == SelectDateOfBirthNavigationWithBackstack.type
    val bottomButtonStringResId = MutableLiveData<Int>()

    /**
     * Same condition as updateMode and showBackButton.
     */
    var hideBackButton = bundle != null && bundle.containsKey("type_arg") && bundle.getString("type_arg") == SelectDateOfBirthNavigationWithBackstack.type

    /**
     * Assigned only when an observed profile is present; saveDobAndProceed reads it, so that
     * emission has to arrive before a save.
     */
    private lateinit var userId: String

    @Inject
    lateinit var amplifyObserveProfileUseCase: AmplifyObserveProfileUseCase
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Only a SetupActivity can supply the component, and injection must happen before the use
        // cases below are touched, or their lateinit fields throw.
        if (context is SetupActivity) {
            context.setupComponent.inject(this)
            setupCompletedEmitter = context.setupComponent.provideSetupCompletedEmitterPubSub()
        } else {
            throw UnsupportedOperationException("Unsupported context type: ${context.javaClass.simpleName}")
        }

        // Subscribed on the io scheduler, so the callback can run off the main thread; setSelected
        // deals with that. Each present profile refreshes userId and, when it holds a date of
        // birth in epoch millis, prefills that date.
        amplifyObserveProfileUseCase.observable(Unit).subscribeOn(Schedulers.io()).subscribe(ExtConsumer({ profileOpt: Result<Optional<AmplifyProfile>> ->
            if (profileOpt.isSuccess()) {
                if (profileOpt.data.isPresent) {
                    userId = profileOpt.data.get().userId
                    profileOpt.data.get().dateOfBirth?.let {
                        Timber.i("getProfileDateOfBirthUseCase: date of birth =${DateUtils.getFormattedDeleteLastMeasurementDate(it)}")
                        val calendar = Calendar.getInstance()
                        calendar.timeInMillis = it
                        setSelected(calendar)
                    }
                }
            } else if (profileOpt.isError()) {
                Timber.e("observeAmplifyProfileUseCase failed: ${profileOpt.error.message}")
            }
        }))
    }

    /**
     * Runs after the property initialisers above, so initDisplayData sees no date yet and labels
     * the button with the pick-date text.
     */
    init {

        initDisplayData()
    }

    fun onDateClicked() {
        Timber.i("onDateClicked")
        showDatePicker()
    }

    /**
     * With no date the button opens the picker; once a date is set the same button saves it.
     */
    fun onButtonClicked() {
        if (hasDateSelected()) {
            saveDobAndProceed()
        } else {
            showDatePicker()
        }
    }

    fun hasDateSelected(): Boolean {
        // A null value counts as no date.
        return hasDateSelectedLiveData.value ?: false
    }

    private fun saveDobAndProceed() {
        if (!::userId.isInitialized) {
            Timber.e("saveDobAndProceed: profile not loaded yet")
            showSavingFailedDialog(msgResId = R.string.something_went_wrong_on_server)
            return
        }
        if (NetworkUtils.isNetworkAvailable(app)) {
            progressDialogLiveData.postEvent(LoadingModel("Saving Date of Birth"))
            // The !! holds because this is reached only when hasDateSelected is true, which
            // setSelected sets together with selectedDateCalendar.
            amplifySetProfileDateOfBirthUseCase.disposable(userId, selectedDateCalendar!!).subscribe(
            ExtConsumer ({ result: Result<Boolean> ->
                progressDialogLiveData.postEvent(LoadingModel.DEFAULT)
                // The loading dialog is dismissed above for every outcome. A successful call that
                // returns false is shown as a server-side failure, and an error result shows its
                // own message.
                if(result.isSuccess()) {
                    Timber.i("setProfileDateOfBirthUseCase: result=${result.data}")
                    if (result.data) {
                        // Tells the setup flow that the age step is complete.
                        setupCompletedEmitter.onNext(SetupSteps.AGE)
                    } else {
                        showSavingFailedDialog(msgResId = R.string.something_went_wrong_on_server)
                    }
                } else if (result.isError()) {
                    Timber.e("setProfileDateOfBirthUseCase: failed=${result.error.message}")
                    showSavingFailedDialog(msgText = result.error.message)
                }
            })
            )
        } else {
            // Offline, no request is made and this dialog offers no retry action.
            showAlertDialog(title = AlertDialogText.from(R.string.error),
                message = AlertDialogText.from(R.string.check_internet_connection_try_again)
            )
        }
    }

    /**
     * One of the two message arguments is expected. Retry reruns the whole save, including the
     * network check, and Cancel only closes the dialog.
     */
    private fun showSavingFailedDialog(msgResId: Int? = null, msgText: String? = null) {
        showAlertDialog(
            title = AlertDialogText.from(R.string.error),
            message = AlertDialogText(text = msgText, resId = msgResId),
            positiveAction = AlertDialogActionModel(
                text = AlertDialogText.from(R.string.retry),
                callback = {
                    saveDobAndProceed()
                }
            ),
            negativeAction = AlertDialogActionModel(
                text = AlertDialogText.from(R.string.cancel)
            )
        )
    }

    private fun showDatePicker() {
        Timber.i("showDatePicker")
        // The latest allowed date is today minus minimumAge years; with a minimumAge of 18, the
        // picker stops at the date exactly 18 years ago.
        val maxDate = Calendar.getInstance()
        maxDate.add(Calendar.YEAR, FeatureManager.minimumAge * -1)
        // The picker opens on the current selection, or on today minus defaultAge years when
        // nothing is picked yet.
        val startCalendar = selectedDateCalendar ?: let {
            val cal = Calendar.getInstance()
            cal.add(Calendar.YEAR, FeatureManager.defaultAge * -1)
            cal
        }
        presenter.showDatePicker(startCalendar, maxDate.getTimeInMillis()) {
            year, month, day ->

            Timber.i("showDatePicker: selected yy/mm/dd: $year/$month/$day")

            val cal = Calendar.getInstance()
            // Calendar.set takes a zero-based month, so the callback's month is stored as given,
            // and the time of day is set to midnight.
            cal.set(year, month, day, 0, 0, 0)
            setSelected(cal)

        }
    }

    private fun setSelected(cal: Calendar) {
        // Posting to the main looper lets both the io-thread profile callback and the picker
        // callback use setValue, which must run on the main thread. The update therefore happens
        // after this method returns.
        Handler(Looper.getMainLooper()).post {

            selectedDateCalendar = cal
            hasDateSelectedLiveData.setValue(true)
            // Short month name in the device locale, upper-cased.
            monthOfBirth.value = cal.getDisplayName(
                Calendar.MONTH,
                Calendar.SHORT,
                Locale.getDefault()
            )
                .uppercase(Locale.getDefault())
            dayOfBirth.value = cal.get(Calendar.DAY_OF_MONTH).toString()
            yearOfBirth.value = cal.get(Calendar.YEAR).toString()
            // Rerun now that a date exists, so the button switches to Update or Next.
            initDisplayData()
        }
    }

    /**
     * Picks the button label: the pick-date text with no selection, Update when showBackButton is
     * set, otherwise Next.
     */
    private fun initDisplayData() {
        if (hasDateSelected()) {
            if (showBackButton) {
                bottomButtonStringResId.value = R.string.update
            } else {
                bottomButtonStringResId.value = R.string.next
            }
        } else {
            bottomButtonStringResId.value = R.string.select_age_pick_date_btn_text
        }
    }

    /**
     * The view implements this; its callback receives the chosen year, month and day, and the view
     * model passes them to setSelected.
     */
    interface Presenter {
        fun showDatePicker(startCal: Calendar? = null, maxDate: Long, callback: (year: Int, month: Int, day: Int) -> Unit)
    }
}
