/*
 * Declares the contract for reaching the account and body-scan backend through the Amplify
 * library. Authentication calls return Amplify auth results, while profile, preference, agreement,
 * scan and share calls return raw RestResponse values that callers must parse themselves. All but
 * two methods are wrapped in an RxJava 3 Single or Completable, so no network work starts until
 * the caller subscribes. Many methods take a userId, scanId or profile that must already exist, so
 * those values have to come from an earlier sign-in, profile load or scan creation.
 */
package com.ralrivan.common.networking

import com.amplifyframework.api.rest.RestResponse
import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.auth.options.AuthSignUpOptions
import com.amplifyframework.auth.result.AuthResetPasswordResult
import com.amplifyframework.auth.result.AuthSignInResult
import com.amplifyframework.auth.result.AuthSignUpResult
import com.ralrivan.common.models.AgreementModel
import com.ralrivan.common.models.AmplifyProfile
import com.ralrivan.common.models.AmplifySignUpModel
import com.ralrivan.common.models.Gender
import com.ralrivan.common.models.ShareRequestModel
import com.ralrivan.common.networking.model.AmplifyCreateScanRequestModel
import com.ralrivan.common.networking.model.ChangePasswordModel
import com.ralrivan.common.networking.model.GoalAndPrefRequestModel

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import java.util.Calendar

import kotlin.Pair

interface AmplifyNetworkAdapter
{
    // Auth
    fun signUp(userId: String, password: String, attributes: AuthSignUpOptions): Single<AuthSignUpResult>
    // Emits the full sign-in result rather than a flag, so callers must check it to tell a
    // finished sign-in from one that still needs another step.
    fun login(username: String, password: String): Single<AuthSignInResult>
    fun requestResetPassword(username: String): Single<AuthResetPasswordResult>
    // Takes only the new password and the verification code and no username, so this call does not
    // itself choose which account the reset applies to.
    fun confirmAmplifyPasswordReset(newPassword: String, verificationCode: String): Completable
    fun resendConfirmationEmail(username: String): Single<AuthSignUpResult>
    fun confirmAmplifyProfile(username: String, code: String): Single<AuthSignUpResult>
    fun getUserAttributes(): Single<List<AuthUserAttribute>>
    // Reports only a Boolean, unlike setName, which takes the same Pair of two strings but returns
    // a RestResponse.
    fun setCognitoName(names: Pair<String, String>): Single<Boolean>
    fun changePassword(model: ChangePasswordModel): Completable
    fun logout(): Completable

    //User Profile and details
    fun createProfile(signUpModel: AmplifySignUpModel): Single<RestResponse>
    fun setDateOfBirth(userId: String, calendar: Calendar): Single<RestResponse>
    fun setAmplifyProfileGender(userId: String, gender: Gender): Single<RestResponse>
    fun setName(userId: String, names: Pair<String, String>): Single<RestResponse>
    // The date is a bare Long with no unit fixed by the type, and the call reports only a Boolean.
    fun changeUpdatedDate(date: Long): Single<Boolean>
    fun loadProfile(): Single<RestResponse>
    fun loadProfileByUsername(username: String): Single<RestResponse>

    //Remote calculations
    fun triggerRemoteCalculations(): Single<RestResponse>

    //Goals and preferences
    fun getGoalsAndPrefs(): Single<RestResponse>
    // Needs both an app id and the request model, while getGoalsAndPrefs takes neither.
    fun saveGoalsAndPrefs(appId: String, prefRequestModel: GoalAndPrefRequestModel): Single<RestResponse>

    //Agreement endpoints
    fun signAgreement(profile: AmplifyProfile, signedAgreement: AgreementModel): Single<RestResponse>
    // Sends a whole list in one call, where signAgreement sends a single agreement for the same
    // profile.
    fun signMultipleAgreements(profile: AmplifyProfile, agreements: List<AgreementModel>): Single<RestResponse>
    fun getAppAgreements(): Single<RestResponse>
    fun getUserAgreements(userId: String): Single<RestResponse>

    //scan data endpoints
    fun getUsersScans(): Single<RestResponse>
    fun getAllScans(): Single<RestResponse>
    fun getDerivedDataFromBridge(date: String?): Single<RestResponse>
    fun getBlobPath(scanId: String): Single<RestResponse>
    // Returns Unit rather than an Rx type, so the caller has no result or error to subscribe to.
    // The same holds for postDebugPhoto.
    fun postScanMetaData(body: String, scanId: String)
    fun deleteScanById(scanId: String): Single<RestResponse>
    fun getScanById(scanId: String): Single<RestResponse>
    fun createScanEntry(modelCreate: AmplifyCreateScanRequestModel): Single<RestResponse>
    fun postDebugPhoto(bytes: ByteArray, key: String, scanId: String)
    fun getFutureSelfValues(scanId: String,gender: Gender): Single<RestResponse>

    //share endpoints
    fun createNewShare(userId: String, shareRequestModel: ShareRequestModel): Single<RestResponse>

    // Takes only the user id, unlike createNewShare, which also needs a ShareRequestModel.
    fun postInitialUserShare(userId: String): Single<RestResponse>
    fun claimScanEntry(userId: String, scanId: String): Single<RestResponse>

    //delete account
    fun deleteAccount(userId : String) : Single<RestResponse>
}
