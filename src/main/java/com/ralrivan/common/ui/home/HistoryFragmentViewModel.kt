/*
 * Supplies the history screen with data. onStart subscribes to the measurement history use case on
 * the IO scheduler and posts each result into historyItemsLiveData, and onStop drops that
 * subscription. The use case is injected in onAttach, so onAttach must run before onStart.
 */
package com.ralrivan.common.ui.home

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.common.domain.UseCaseException
import com.common.extensions.rx.ExtConsumer
import com.common.extensions.rx.subscribe
import com.common.models.getData
import com.common.models.getError
import com.common.models.isError
import com.common.models.isSuccess
import com.common.mvvm.BaseFragmentViewModel
import com.ralrivan.common.domain.ObserveMeasurementHistoryItemsUseCase
import com.ralrivan.common.models.MeasurementHistoryItem
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class HistoryFragmentViewModel : BaseFragmentViewModel() {

    @Inject
    internal lateinit var observeMeasurementHistoryItemsUseCase: ObserveMeasurementHistoryItemsUseCase

    /**
     * Holds only the subscription made in onStart and is null while stopped.
     */
    private var startingCompositeDisposable: CompositeDisposable? = null

    /**
     * Written from background threads through postValue, which delivers values to observers on the
     * main thread.
     */
    val historyItemsLiveData = MutableLiveData<List<MeasurementHistoryItem>>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a HomeActivity host can inject; any other context throws.
        when (context) {
            is HomeActivity -> context.homeComponent.inject(this)
            else -> throw UnsupportedOperationException("Unsupported context type: " + context.javaClass.simpleName)
        }
    }

    override fun onStart() {
        // A new container is created on every start, because a disposed CompositeDisposable
        // immediately disposes anything added to it.
        startingCompositeDisposable = CompositeDisposable()

        startingCompositeDisposable?.add(
                observeMeasurementHistoryItemsUseCase.observable(Unit)
                        .subscribeOn(Schedulers.io())
                        .subscribe(ExtConsumer {
                            // Results that are neither success nor error are ignored, so the last
                            // posted list stays.
                            if (it.isSuccess()) {
                                historyItemsLiveData.postValue(it.getData())
                            } else if (it.isError()) {
                                // UseCaseException errors are not logged, other errors are, and
                                // both kinds post an empty list.
                                if (it.getError() !is UseCaseException) {
                                    Timber.e(it.getError())
                                }
                                historyItemsLiveData.postValue(emptyList())
                            }
                        })
        )
    }

    override fun onStop() {
        startingCompositeDisposable?.dispose()
        // Nulling the field leaves nothing for a later onStop to dispose again.
        startingCompositeDisposable = null
    }
}
