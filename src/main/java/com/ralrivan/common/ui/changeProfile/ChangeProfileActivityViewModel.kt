/*
 * Drives the change-profile host screen. It builds its own Dagger component, injects itself, and
 * immediately posts the first navigation event chosen from the launch bundle's type. In onCreate
 * it starts a background query for whether local scans exist and caches the answer in
 * hasLocalScans, and onDestroy disposes that query. Clearing local sessions is handed to the
 * injected app object with a callback that only logs.
 */
package com.ralrivan.common.ui.changeProfile

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.common.extensions.lifecycle.postEvent
import com.common.extensions.rx.ExtConsumer
import com.common.extensions.rx.subscribe
import com.common.models.Event
import com.common.models.data
import com.common.models.isSuccess
import com.common.mvvm.Navigation
import com.ralrivan.common.CommonApp
import com.ralrivan.common.DiComponentManager
import com.ralrivan.common.domain.GetHasLocalScansUseCase
import com.ralrivan.common.ui.BaseAuthorizedActivityViewModel
import com.ralrivan.common.ui.home.LocalSessionsClearedCallback
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class ChangeProfileActivityViewModel(val bundle: Bundle?) : BaseAuthorizedActivityViewModel() {

    val component: ChangeProfileComponent

    val compositeDisposable: CompositeDisposable

    init {
        component = DaggerChangeProfileComponent
            .builder()
            .appComponent(DiComponentManager.appComponent)
            .build()
        component.inject(this)

        compositeDisposable = CompositeDisposable()

        // Only the name, email and password types are matched. A null bundle, a missing
        // "type_arg", or any other value (such as "CLEAR_SESSIONS") yields null, and the !! then
        // throws.
        val initialNavigation = when (bundle?.getString("type_arg")) {
            ChangeNameNavigation.type -> ChangeNameNavigation
            ChangeEmailNavigation.type -> ChangeEmailNavigation
            ChangePasswordNavigation.type -> ChangePasswordNavigation
            else -> null
        }!!

        // Must come after inject, because navigation is lateinit and reading it earlier throws.
        navigation.postEvent(initialNavigation)
    }

    @Inject
    lateinit var navigation: MutableLiveData<Event<Navigation>>

    @Inject
    lateinit var app: CommonApp

    @Inject
    lateinit var getHasLocalScansUseCase: GetHasLocalScansUseCase

    /**
     * Its initializer runs after the init block, so it starts false until the query in onCreate
     * reports.
     */
    var hasLocalScans = false

    override fun onCreate() {
        super.onCreate()

        compositeDisposable.add(getHasLocalScansUseCase
            .observable(Unit)
            .subscribeOn(Schedulers.io())
            .subscribe(ExtConsumer {
                // Any failed result counts as no local scans.
                if (it.isSuccess()) {
                    hasLocalScans = it.data
                } else {
                    hasLocalScans = false
                }
            })
        )

    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    fun clearLocalSessions() {
        performClear(object : LocalSessionsClearedCallback {
            override fun onLocalSessionsCleared() {
                Timber.i("clearLocalSessions: successful")
            }
        })
    }

    private fun performClear(callback: LocalSessionsClearedCallback) {
        app.clearLocalSessions(callback)
    }
}
