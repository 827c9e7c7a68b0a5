/*
 * Asks the user to grant Google Fit write access for body-fat percentage, or to skip it, and
 * either way records that the question was asked, then opens the home screen and closes itself.
 * The authorize button first checks whether the account already holds the permission. If it does
 * not, it starts Google's permission flow, and the result comes back through onActivityResult
 * tagged with REQUEST_CODE. An OK result continues the same way skip does. Any other result posts
 * a retry-or-skip dialog through the view model's alert LiveData.
 */
package com.ralrivan.common.ui.googleFit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatButton
import com.common.models.AlertDialogActionModel
import com.common.models.AlertDialogModel
import com.common.models.AlertDialogText
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.DataType
import com.ralrivan.common.R
import com.ralrivan.common.databinding.ActivityGoogleFitBinding
import com.ralrivan.common.ui.BaseAuthorizedActivity
import com.ralrivan.common.ui.home.HomeActivity
import timber.log.Timber

/**
 * Tags the permission request started in fitSignIn so that onActivityResult handles only that
 * result and ignores results for other request codes.
 */
private const val REQUEST_CODE = 25122

class GoogleFitActivity : BaseAuthorizedActivity<GoogleFitActivityViewModel, ActivityGoogleFitBinding>() {

    override fun getLayoutResId() = R.layout.activity_google_fit

    override fun getViewModelClass() = GoogleFitActivityViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_google_fit)
        findViewById<AppCompatButton>(R.id.authorizeButton).setOnClickListener { fitSignIn() }
        findViewById<AppCompatButton>(R.id.skipButton).setOnClickListener {updateAndContinue() }
    }

    /**
     * Built once on first use, and the same instance serves the account lookup, the permission
     * check and the request, so all three always agree on the data type and access level.
     */
    private val fitnessOptions by lazy {
        FitnessOptions.builder()
                .addDataType(DataType.TYPE_BODY_FAT_PERCENTAGE, FitnessOptions.ACCESS_WRITE)
                .build()
    }

    private fun fitSignIn() {
        // When write access is already granted, no permission screen is shown and the flow
        // continues at once.
        if (oAuthPermissionsApproved()){
            Timber.i("OAuth Permissions Approved")
            updateAndContinue()
        } else {
            Timber.i("Requesting OAuth permissions")
            GoogleSignIn.requestPermissions(
                this,
                REQUEST_CODE,
                getGoogleAccount(),
                fitnessOptions
            )
        }
    }

    private fun oAuthPermissionsApproved() = GoogleSignIn.hasPermissions(getGoogleAccount(), fitnessOptions)

    private fun getGoogleAccount(): GoogleSignInAccount = GoogleSignIn.getAccountForExtension(this, fitnessOptions)

    /**
     * The asked-about flag is saved before navigating, and finish removes this screen so Back does
     * not return to the prompt.
     */
    private fun updateAndContinue(){
        viewModel.updateGoogleFitCheck()
        val intent = Intent(this, HomeActivity::class.java)
        startActivity(intent)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After super runs, results for any other request code fall through untouched.
        if (requestCode == REQUEST_CODE) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    updateAndContinue()
                }
                else -> {
                    // Every result other than RESULT_OK, including the user cancelling, ends up
                    // here.
                    oAuthErrorMsg(requestCode, resultCode)
                }
            }
        }
    }

    private fun oAuthErrorMsg(requestCode: Int, resultCode: Int){
        Timber.e(
            """
            There was an error signing into Fit. Check the troubleshooting section of the README
            for potential issues.
            Request code was: $requestCode
            Result code was: $resultCode
        """.trimIndent()
        )
        // The dialog's retry action runs fitSignIn again, which checks permissions afresh, and its
        // skip action behaves exactly like the skip button.
        viewModel.alertDialogLiveData.postValue(
            AlertDialogModel(
                true,
                AlertDialogText.from(R.string.error),
                AlertDialogText.from("Unable to connect your Google Fit account"),
                AlertDialogActionModel(AlertDialogText.from(R.string.retry)) {
                    fitSignIn()
                },
                AlertDialogActionModel(AlertDialogText.from(R.string.skip)) {
                    updateAndContinue()
                }
            )
        )
    }
}
