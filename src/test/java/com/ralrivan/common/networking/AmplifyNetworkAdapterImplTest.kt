package com.ralrivan.common.networking

import android.app.Application
import com.amazonaws.services.cognitoidentityprovider.model.CodeMismatchException
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException
import com.amazonaws.services.cognitoidentityprovider.model.UserNotConfirmedException
import com.amazonaws.services.cognitoidentityprovider.model.UserNotFoundException
import com.amazonaws.services.cognitoidentityprovider.model.UsernameExistsException
import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.auth.options.AuthSignUpOptions
import com.amplifyframework.rx.RxAmplify
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.ralrivan.common.managers.AWSEnvironmentManager
import com.ralrivan.common.models.AmplifyProfile
import com.ralrivan.common.models.AmplifyScanDataModel
import com.ralrivan.common.models.AmplifyScanStatusModel
import com.ralrivan.common.models.AmplifySignUpModel
import com.ralrivan.common.models.Gender
import com.ralrivan.common.networking.model.AmplifyCreateScanRequestModel
import com.ralrivan.common.networking.model.AmplifyProfileResponseModel
import com.ralrivan.common.networking.model.AmplifyScanResponseModel
import com.ralrivan.common.networking.model.GetMeasurementsModel
import com.ralrivan.driver.Accounts
import com.ralrivan.stubs.backend.BackendServer
import com.ralrivan.stubs.backend.BackendSettings
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import okhttp3.Headers
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Calendar
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * The sign-in and backend jobs through the adapter, against the Cognito and REST backend stand-ins,
 * with Amplify configured as the app configures it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AmplifyNetworkAdapterImplTest {

    /**
     * AmplifyNetworkAdapterImpl is an object, so its state, such as the userId set in the scan
     * test, carries from one test to the next in the same process.
     */
    private val adapter = AmplifyNetworkAdapterImpl
    /**
     * One password for every account; the reset test later replaces it with another.
     */
    private val password = "Secret-123"

    @Before
    fun setUp() {
        // A port already given as a system property is kept; only when none is set does the test
        // supply "0".
        if (System.getProperty(BackendSettings.PORT_PROPERTY) == null) {
            System.setProperty(BackendSettings.PORT_PROPERTY, "0")
        }
        BackendServer.ensureStarted()
        // Configuration success needs no action; failure fails the test at once.
        AWSEnvironmentManager.applyEnvironmentSelection(RuntimeEnvironment.getApplication(), {}, {
            fail("Amplify could not be configured")
        })
        // Clears any session left by an earlier test before the test begins.
        adapter.logout().blockingAwait()
    }

    @Test
    fun signUpConfirmLogInThenCreateAndLoadTheProfile() {
        val email = newEmail()
        adapter.signUp(email, password, attributes(email)).blockingGet()
        // The sign-up is confirmed with the code Accounts.codeFromLog returns for this email; then
        // login must complete and Amplify must report a signed-in session.
        assertTrue(adapter.confirmAmplifyProfile(email, Accounts.codeFromLog(email)).blockingGet().isSignUpComplete)
        assertTrue(adapter.login(email, password).blockingGet().isSignInComplete)
        assertTrue(RxAmplify.Auth.fetchAuthSession().blockingGet().isSignedIn)
        val attributes = adapter.getUserAttributes().blockingGet()
        // The email attribute given at sign-up is read back from the signed-in user.
        assertEquals(email, attributes.first { it.key == AuthUserAttributeKey.email() }.value)

        // No profile yet: the list is empty, which the login screen takes as "create one"
        assertEquals("[]", adapter.loadProfile().blockingGet().data.asString())
        val created = createProfile(email)
        // Gender and date of birth are set against the created profile's userId; with them in
        // place, the reloaded profile is expected to count as set up.
        adapter.setAmplifyProfileGender(created.userId, Gender.MALE).blockingGet()
        val birth = Calendar.getInstance().apply { set(1990, Calendar.MARCH, 15) }
        adapter.setDateOfBirth(created.userId, birth).blockingGet()

        // The loaded JSON is mapped twice: first into the response model, then into the
        // AmplifyProfile the checks use.
        val loaded = AmplifyProfile.map(AmplifyProfileResponseModel.map(adapter.loadProfile().blockingGet().data.asString()))
        assertEquals(created.userId, loaded.userId)
        assertEquals("Ada", loaded.firstName)
        assertEquals(Gender.MALE, loaded.gender)
        assertTrue(loaded.hasCompletedSetup())
    }

    @Test
    fun oneScanFromEntryToResultsAndDeletion() {
        val email = newEmail()
        signedUpAndLoggedIn(email)
        val profile = createProfile(email)
        // Set before the scan calls, which, apart from claimScanEntry, are not passed a user id.
        adapter.userId = profile.userId

        // Creates the entry and reads its id from the JSON; id!! fails the test if the backend
        // returns none.
        val entry = Gson().fromJson(
            adapter.createScanEntry(AmplifyCreateScanRequestModel(System.currentTimeMillis(), "2d3d", "test-app", null))
                .blockingGet().data.asString(), AmplifyScanResponseModel::class.java)
        val scanId = entry.id!!
        // Claiming ties the scan to the user; until data is uploaded, its status is
        // WAITING_FOR_DATA.
        assertTrue(adapter.claimScanEntry(profile.userId, scanId).blockingGet().code.isSuccessful)
        assertEquals(AmplifyScanStatusModel.WAITING_FOR_DATA, usersScans().single().status)

        // The scan is fetched again to get its upload link and form fields.
        val target = Gson().fromJson(adapter.getScanById(scanId).blockingGet().data.asString(), AmplifyScanResponseModel::class.java)
        // The tar holds two images and an information.json with height 180 and weight 80, the
        // values checked after processing.
        upload(target, Accounts.tar(listOf(
            "front.jpg" to byteArrayOf(1, 2, 3),
            "side.jpg" to byteArrayOf(4, 5, 6),
            "information.json" to """{"gender":1,"age":30,"height":180,"weight":80}""".toByteArray())))

        // Read straight after the upload without polling, so processing must already have finished
        // when the upload call returns.
        val scan = usersScans().single()
        assertEquals(scanId, scan.id)
        assertEquals(AmplifyScanStatusModel.SUCCESSFUL, scan.status)
        val measures = Gson().fromJson(adapter.getDerivedDataFromBridge(null).blockingGet().data.asString(),
            GetMeasurementsModel::class.java).inputMeasures!!.single()
        // Height goes in as centimetres and comes back in inches: 180 / 2.54 ≈ 70.87, within 0.1.
        assertEquals(180f / 2.54f, measures.heightImperial, 0.1f)
        assertEquals(80f, measures.editedMeasurements!!.first { it.displayName == "Weight" }.value, 0.01f)

        // The blob path response points at the mesh, which is downloaded with a plain OkHttp
        // client outside the adapter.
        val meshUrl = adapter.getBlobPath(scanId).blockingGet().data.asJSONObject().getJSONObject("output").getString("url")
        val obj = OkHttpClient().newCall(Request.Builder().url(meshUrl).build()).execute().body!!.string()
        // The download must look like a Wavefront OBJ mesh, with at least one vertex line and one
        // face line.
        assertTrue(obj.lines().any { it.startsWith("v ") } && obj.lines().any { it.startsWith("f ") })
        val futureSelf = adapter.getFutureSelfValues(scanId, Gender.MALE).blockingGet().data.asJSONObject().getJSONObject("output")
        // The third aspirational value is expected to be 80.0.
        assertEquals(80.0, futureSelf.getJSONArray("aspirational").getDouble(2), 0.01)

        // After a successful delete, the user has no scans left.
        assertTrue(adapter.deleteScanById(scanId).blockingGet().code.isSuccessful)
        assertTrue(usersScans().isEmpty())
    }

    @Test
    fun resetPasswordWithTheCodeFromTheLog() {
        val email = newEmail()
        signedUpAndLoggedIn(email)
        adapter.logout().blockingAwait()

        adapter.requestResetPassword(email).blockingGet()
        // A code other than the issued one is refused with CodeMismatchException; the issued code
        // then sets the new password.
        assertAuthError(adapter.confirmAmplifyPasswordReset("New-pass-1", "000000x"), CodeMismatchException::class.java)
        adapter.confirmAmplifyPasswordReset("New-pass-1", Accounts.codeFromLog(email)).blockingAwait()
        // Once reset, the old password is refused and only the new one signs in.
        assertAuthError(adapter.login(email, password), NotAuthorizedException::class.java)
        assertTrue(adapter.login(email, "New-pass-1").blockingGet().isSignInComplete)
    }

    @Test
    fun wrongPasswordIsNotAuthorized() {
        val email = newEmail()
        signedUpAndLoggedIn(email)
        adapter.logout().blockingAwait()
        // A wrong password fails as NotAuthorizedException and leaves no signed-in session.
        assertAuthError(adapter.login(email, "Wrong-123"), NotAuthorizedException::class.java)
        assertFalse(RxAmplify.Auth.fetchAuthSession().blockingGet().isSignedIn)
    }

    @Test
    fun unconfirmedUserCannotLogIn() {
        val email = newEmail()
        adapter.signUp(email, password, attributes(email)).blockingGet()
        // Signed up but never confirmed, so login fails with UserNotConfirmedException.
        assertAuthError(adapter.login(email, password), UserNotConfirmedException::class.java)
    }

    @Test
    fun wrongConfirmationCodeIsAMismatch() {
        val email = newEmail()
        adapter.signUp(email, password, attributes(email)).blockingGet()
        // Picks whichever of two codes differs from the issued one, so the wrong code cannot match
        // by chance.
        val wrong = if (Accounts.codeFromLog(email) == "000000") "000001" else "000000"
        assertAuthError(adapter.confirmAmplifyProfile(email, wrong), CodeMismatchException::class.java)
    }

    @Test
    fun unknownUserIsNotFound() {
        // A fresh email has no account behind it.
        assertAuthError(adapter.login(newEmail(), password), UserNotFoundException::class.java)
    }

    @Test
    fun signingUpTwiceFindsTheUsernameTaken() {
        val email = newEmail()
        adapter.signUp(email, password, attributes(email)).blockingGet()
        // A second sign-up with the same email must fail as UsernameExistsException.
        assertAuthError(adapter.signUp(email, password, attributes(email)), UsernameExistsException::class.java)
    }

    /**
     * A random UUID keeps each address unique, so every test gets its own account.
     */
    private fun newEmail() = "user-${UUID.randomUUID()}@example.com"

    /**
     * Email, given name and family name go with each sign-up as user attributes.
     */
    private fun attributes(email: String): AuthSignUpOptions = AuthSignUpOptions.builder()
        .userAttributes(listOf(
            AuthUserAttribute(AuthUserAttributeKey.email(), email),
            AuthUserAttribute(AuthUserAttributeKey.name(), "Ada"),
            AuthUserAttribute(AuthUserAttributeKey.familyName(), "Lovelace")))
        .build()

    /**
     * Sign-up, confirmation and login run in order, each blocking, so the user is signed in when
     * this returns.
     */
    private fun signedUpAndLoggedIn(email: String) {
        adapter.signUp(email, password, attributes(email)).blockingGet()
        adapter.confirmAmplifyProfile(email, Accounts.codeFromLog(email)).blockingGet()
        adapter.login(email, password).blockingGet()
    }

    private fun createProfile(email: String): AmplifyProfile {
        // Only the email and two name fields are filled; the JSON answer is mapped the same way as
        // in the profile test.
        val signUp = AmplifySignUpModel("source-app", email, null, null, "Ada", null, "Lovelace", null)
        return AmplifyProfile.map(AmplifyProfileResponseModel.map(adapter.createProfile(signUp).blockingGet().data.asString()))
    }

    /**
     * The response is a JSON array; each element is turned back into a string and mapped on its
     * own.
     */
    private fun usersScans(): List<AmplifyScanDataModel> =
        JsonParser.parseString(adapter.getUsersScans().blockingGet().data.asString()).asJsonArray
            .map { AmplifyScanDataModel.map(it.toString()) }

    /** Posts the archive to the upload target the way the upload screen does. */
    private fun upload(model: AmplifyScanResponseModel, archive: ByteArray) {
        // Uses the presigned form fields from the scan's upload link; any missing field fails with
        // a NullPointerException.
        val fields = model.links!!.uploadLink.fields!!
        // Each form field gets its own part, and the archive is added last as the file part, the
        // order S3-style POST uploads expect.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addPart(Headers.headersOf("Content-Disposition", "form-data; name=\"key\""), fields.key!!.toRequestBody())
            .addPart(Headers.headersOf("Content-Disposition", "form-data; name=\"AWSAccessKeyId\""), fields.awsAccessKey!!.toRequestBody())
            .addPart(Headers.headersOf("Content-Disposition", "form-data; name=\"policy\""), fields.policy!!.toRequestBody())
            .addPart(Headers.headersOf("Content-Disposition", "form-data; name=\"x-amz-security-token\""), fields.securityToken!!.toRequestBody())
            .addPart(Headers.headersOf("Content-Disposition", "form-data; name=\"signature\""), fields.signature!!.toRequestBody())
            .addPart(Headers.headersOf("Content-Disposition", "form-data; name=\"file\""), archive.toRequestBody())
            .build()
        // Any non-2xx answer fails the test.
        val response = OkHttpClient().newCall(Request.Builder().url(model.links!!.uploadLink.url!!).post(body).build()).execute()
        assertTrue(response.isSuccessful)
    }


    /**
     * A Single is reduced to a Completable with ignoreElement, so both overloads share one check.
     */
    private fun assertAuthError(call: Single<*>, cause: Class<out Exception>) =
        checkAuthError(call.ignoreElement(), cause)

    private fun assertAuthError(call: Completable, cause: Class<out Exception>) = checkAuthError(call, cause)

    private fun checkAuthError(call: Completable, cause: Class<out Exception>) {
        // Waits up to ten seconds, then expects an AuthException whose cause is an instance of the
        // given Cognito exception; a success or any other error fails the assertion.
        call.test().awaitDone(10, TimeUnit.SECONDS)
            .assertError { it is AuthException && cause.isInstance(it.cause) }
    }
}
