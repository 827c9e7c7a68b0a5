/*
 * Holds the settings screen's navigation and toolbar live data, injected from a SettingsComponent
 * it builds on top of the app component. Injection runs in init, so the lateinit fields are set
 * before any caller can read them.
 */
package com.ralrivan.common.ui.settings

import androidx.lifecycle.MutableLiveData
import com.common.models.Event
import com.common.mvvm.Navigation
import com.ralrivan.common.DiComponentManager
import com.ralrivan.common.models.ToolbarModel
import com.ralrivan.common.ui.BaseAuthorizedActivityViewModel
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class SettingsActivityViewModel : BaseAuthorizedActivityViewModel() {
    @Inject
    lateinit var navigation: MutableLiveData<Event<Navigation>>

    @Inject
    lateinit var toolbarModelLiveData: MutableLiveData<ToolbarModel>

    /**
     * Built on first access, which happens during construction through init. Later injector()
     * calls return this same instance.
     */
    val injector: SettingsComponent by lazy {
        DaggerSettingsComponent.builder()
            .appComponent(DiComponentManager.appComponent)
            .build()
    }

    init {
        injector.inject(this)
    }

    /**
     * Disposed and set to null in onDestroy.
     */
    private var compositeDisposable: CompositeDisposable? = CompositeDisposable()

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable?.dispose()
        compositeDisposable = null
    }
}
