/*
 * Returns the settings manager's display-averages subject as a Subject and not a plain Observable,
 * so callers can push values into it as well as observe it.
 */
package com.ralrivan.common.domain

import com.common.domain.UseCaseRx2LiveData
import com.ralrivan.common.managers.SettingsManager

import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.Subject

import javax.inject.Inject

class ObserveDisplayAveragesUseCase @Inject constructor(
    private val settingsManager: SettingsManager
) : UseCaseRx2LiveData<Unit, Boolean>(Schedulers.io()) {

    override fun observable(parameter: Unit): Subject<Boolean> {
        return settingsManager.displayAveragesPubSub
    }

}
