/*
 * Sends body fat readings to Google Fit's history and turns Fit off again, as a singleton that
 * keeps the user's Fit-related values in shared mutable fields. Both operations look up the
 * signed-in account through the same fitnessOptions, so that account must already hold the body
 * fat write permission those options request. Results arrive through asynchronous task listeners
 * and are only logged.
 */
package com.ralrivan.common.managers

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataSource
import com.google.android.gms.fitness.data.DataType
import com.ralrivan.common.CommonApp
import com.ralrivan.common.models.BodyType
import com.ralrivan.common.models.MeasureType
import timber.log.Timber
import java.util.concurrent.TimeUnit

object GoogleFitManager {

    const val OAUTH_REQUEST_CODE = 25122
    /**
     * Reset to null, along with userWeight, once Fit is disabled in disconnectGoogleFit.
     */
    var lastGoogleFitUpdate: Long? = null
    var userHeight : Float? = null
    var userWeight : Float? = null
    /**
     * Requests only write access to body fat percentage; built on first use and reused for both
     * sign-in and account lookup.
     */
    private val fitnessOptions: FitnessOptions by lazy {
        FitnessOptions.builder()

            .addDataType(DataType.TYPE_BODY_FAT_PERCENTAGE, FitnessOptions.ACCESS_WRITE)
            .build()
    }

    fun disconnectGoogleFit(
        context: Context
    ) {
        val googleSignInOptions = GoogleSignInOptions.Builder()
            .addExtension(fitnessOptions)
            .build()

        val client = GoogleSignIn.getClient(context, googleSignInOptions)
        // Access is revoked only after disableFit succeeds, so a failure leaves the grant and the
        // cached values untouched.
        Fitness.getConfigClient(context, GoogleSignIn.getAccountForExtension(context, fitnessOptions)).disableFit()
            .addOnSuccessListener {
                userWeight = null
                lastGoogleFitUpdate = null
                client.revokeAccess()
            }
            .addOnFailureListener {
                Timber.w("There was an error disabling Google Fit $it")
            }
    }

    /**
     * Returns at once; the insert finishes asynchronously and its outcome is only logged.
     */
    fun insertBodyFatData(bodyTypeList : List<BodyType>) {
        val context = CommonApp.getInstance()

        val dataSource = DataSource.Builder()
            .setAppPackageName(context)
            .setDataType(DataType.TYPE_BODY_FAT_PERCENTAGE)
            .setStreamName("MeThreeSixty - Body Fat")
            .setType(DataSource.TYPE_RAW)
            .build()

        val dataSetBuilder = DataSet.builder(dataSource)

        // Entries without a body fat measurement are skipped, so an empty or fully skipped list
        // still sends an empty data set.
        bodyTypeList.forEach {bodyType ->
            val bodyFatMeasurement = bodyType.getMeasurementByType(MeasureType.BODY_FAT)
            if(bodyFatMeasurement != null) {
                // Each point uses the entry's creation time in milliseconds and its imperialValue
                // as the percentage.
                val newData = DataPoint.builder(dataSource)
                    .setTimestamp(bodyType.dateCreate, TimeUnit.MILLISECONDS)
                    .setFloatValues(bodyFatMeasurement.imperialValue)
                    .build()
                dataSetBuilder.add(newData)
            }
        }

        val dataSet = dataSetBuilder.build()

        Fitness.getHistoryClient(context, GoogleSignIn.getAccountForExtension(context, fitnessOptions))
            .insertData(dataSet)
            .addOnSuccessListener {
                Timber.i("Added data successfully")
            }.addOnFailureListener {
                Timber.i("Failed to add data")
            }

    }

}
