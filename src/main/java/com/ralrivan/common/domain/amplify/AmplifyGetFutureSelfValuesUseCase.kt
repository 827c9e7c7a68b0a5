/*
 * Requests future-self values for a scan. It sends the stored profile's gender, and the
 * FutureSelfWrapper version chosen for that gender, to the measurements manager.
 */
package com.ralrivan.common.domain.amplify

import com.ralrivan.common.futureself.FutureSelfWrapper
import com.ralrivan.common.managers.MeasurementsManager
import com.ralrivan.common.managers.ProfileManager
import com.ralrivan.common.models.Gender
import com.ralrivan.common.networking.model.FutureSelfDataModel

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

class AmplifyGetFutureSelfValuesUseCase @Inject constructor(
    private val measurementsManager: MeasurementsManager,
    private val profileManager: ProfileManager
) {

    fun disposable(scanId: String): Single<FutureSelfDataModel> {
        // The gender is read once, when the method is called, and used for both arguments, so the
        // two always agree.
        val selectedMorphGender: Gender = profileManager.getAmplifyProfile().get().gender
        return measurementsManager.getFutureMeValuesForScan(
            scanId,
            selectedMorphGender,
            FutureSelfWrapper.getVersion(selectedMorphGender)
        )
    }

}
