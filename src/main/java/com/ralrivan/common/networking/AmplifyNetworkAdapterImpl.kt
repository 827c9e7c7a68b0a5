/*
 * Holds the private constants used to build backend requests: JSON field names for request bodies
 * and endpoint path templates. Templates with %s slots are filled with String.format, in the order
 * the slots appear. Because these constants are private to the file, only code in this same file
 * can use them.
 */
package com.ralrivan.common.networking

import android.os.Build

import com.amplifyframework.api.rest.RestOptions
import com.amplifyframework.api.rest.RestResponse
import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.auth.options.AuthSignUpOptions
import com.amplifyframework.auth.result.AuthResetPasswordResult
import com.amplifyframework.auth.result.AuthSignInResult
import com.amplifyframework.auth.result.AuthSignUpResult
import com.amplifyframework.rx.RxAmplify
import com.google.gson.Gson
import com.ralrivan.common.models.AgreementModel
import com.ralrivan.common.models.AmplifyProfile
import com.ralrivan.common.models.AmplifySignUpModel
import com.ralrivan.common.models.Gender
import com.ralrivan.common.models.ShareRequestModel
import com.ralrivan.common.networking.model.AcceptedAgreementModel
import com.ralrivan.common.networking.model.AmplifyCreateScanRequestModel
import com.ralrivan.common.networking.model.ChangePasswordModel
import com.ralrivan.common.networking.model.GoalAndPrefRequestModel
import com.ralrivan.common.utils.DateUtils

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import java.util.Calendar
import java.util.TimeZone

import kotlin.Pair

import net.gotev.uploadservice.extensions.utf8Bytes

import timber.log.Timber

private const val ACCEPTED = "accepted"
private const val AGREEMENT_KEY = "agreement"
private const val AGREEMENT_NAME_KEY = "name"
private const val APP_ID_KEY = "appId"
private const val APP_KEY = "app"
private const val BRAND = "brand"
private const val DATE_KEY = "date"
private const val DATE_OF_BIRTH_KEY = "dateOfBirth"

private const val ENDPOINT_AGREEMENTS = "/agreements"
/**
 * Has two slots, app id first and user id second. Formatting with "a1" and "u9" gives
 * "/apps/a1/users/u9".
 */
private const val ENDPOINT_APPS_USERS = "/apps/%s/users/%s"
private const val ENDPOINT_MULTIPLE_AGREEMENTS = "/users/%s/multipleAgreements"

/**
 * Uses the same slot order as ENDPOINT_APPS_USERS, with a fixed "/preferences" suffix.
 */
private const val ENDPOINT_PREFERENCES = "/apps/%s/users/%s/preferences"
private const val ENDPOINT_SCANS = "/scans"
private const val ENDPOINT_SCANS_SCANID = "/scans/%s"
/**
 * Has one slot, for the scan id. Formatting with "s42" gives "/scans/s42/data/body-mesh".
 */
private const val ENDPOINT_SCANS_SCANID_DATA_BODY_MESH = "/scans/%s/data/body-mesh"
private const val ENDPOINT_SCANS_SCANID_DATA_FUTURE_SELF ="/scans/%s/data/future-self"
private const val ENDPOINT_SCAN_METADATA = "/scans/%s/scanMetadata"
private const val ENDPOINT_SCAN_DEBUG_IMAGES = "/scans/%s/compressedImageUpload"
private const val ENDPOINT_SHARES = "/shares"
private const val ENDPOINT_USERS = "/users"
private const val ENDPOINT_USERS_APP_MEASURES_BRIDGE = "/users/%s/data/bridge-app-measures"
/**
 * Has one slot, for the user id. The final path segment is fixed text and is not filled by format.
 */
private const val ENDPOINT_USERS_APP_MEASURES_BRIDGE_JHILBURN = "/users/%s/data/bridge-jhilburn-custom-measures/3"
private const val ENDPOINT_USERS_USERID = "/users/%s"
private const val ENDPOINT_USERS_USERID_AGREEMENTS = "/users/%s/agreements"
private const val ENDPOINT_USERS_USERID_SCANS = "/users/%s/scans"
private const val ENTITY = "entity"
private const val FIRST_NAME_KEY = "firstName"
private const val FROM_KEY = "from"
private const val FROM_TYPE_KEY = "fromType"
private const val FULL_ACCESS = "full_access"
private const val FUTURE_ME_VERSION_KEY = "futureMeVersion"
private const val GENDER_KEY = "gender"
private const val LAST_NAME_KEY = "lastName"
private const val LEGACY_RETURN_KEY = "legacyReturn"
private const val ORG_KEY = "org"
private const val SCAN_ID_KEY = "scanId"
private const val SCOPES_KEY = "scopes"
private const val SIGNATURE_KEY = "signature"
private const val SOURCE_SYSTEM_KEY = "sourceSystem"
private const val STATUS_KEY = "status"
private const val TERMS_KEY = "terms"
private const val TO_KEY = "to"
private const val TO_TYPE_KEY = "toType"
private const val TYPE_KEY = "type"
private const val USER_HANDLE_KEY = "userHandle"
private const val USER_ID_KEY = "userId"
private const val USER_KEY = "user"

/*
 * Wraps Amplify's Auth and REST API features, through their RxJava bindings, behind the
 * AmplifyNetworkAdapter methods. Auth methods pass the Rx call straight back to the caller. REST
 * methods build a RestOptions with a path, optional query parameters and a JSON body, log it
 * through logRequest, and return the Single without subscribing, so nothing is sent until the
 * caller subscribes. Most bodies start as maps that getMapAsJsonByteArray turns into UTF-8 JSON.
 * Several paths read the shared mutable userId field instead of taking a parameter, so that field
 * must be set before those calls. The two upload methods subscribe on their own and only log the
 * outcome.
 */
/**
 * There is a single process-wide instance, so the userId field below is shared by every caller and
 * thread that uses the adapter.
 */
object AmplifyNetworkAdapterImpl : AmplifyNetworkAdapter {
    /**
     * Read by getUsersScans, getDerivedDataFromBridge, triggerRemoteCalculations,
     * saveGoalsAndPrefs and getGoalsAndPrefs; while it is null, String.format writes the text
     * "null" into those paths, so it has to be assigned first.
     */
    var userId: String? = null

    /**
     * Returns the signed-in user's attributes exactly as Amplify reports them, with no mapping.
     */
    override fun getUserAttributes(): Single<List<AuthUserAttribute>> {
        return RxAmplify.Auth.fetchUserAttributes()
    }

    /**
     * Completes the reset that requestResetPassword started, using the code sent to the user.
     */
    override fun confirmAmplifyPasswordReset(newPassword: String, verificationCode: String): Completable {
        return RxAmplify.Auth.confirmResetPassword(newPassword, verificationCode)
    }

    /**
     * Confirms the sign-up started by signUp with the code delivered to the user;
     * resendConfirmationEmail asks for a new code.
     */
    override fun confirmAmplifyProfile(username: String, code: String): Single<AuthSignUpResult> {
        return RxAmplify.Auth.confirmSignUp(username, code)
    }

    /**
     * Changes the password of the current session's user, so a user must be signed in.
     */
    override fun changePassword(model: ChangePasswordModel): Completable {
        return RxAmplify.Auth.updatePassword(model.currentPassword, model.newPassword)
    }

    override fun login(username: String, password: String): Single<AuthSignInResult> {
        return RxAmplify.Auth.signIn(username, password)
    }

    /**
     * The value passed as userId becomes the Auth username, and attributes carries the sign-up
     * options built by the caller.
     */
    override fun signUp(
        userId: String,
        password: String,
        attributes: AuthSignUpOptions
    ): Single<AuthSignUpResult> {
        return RxAmplify.Auth.signUp(userId, password, attributes)
    }

    override fun requestResetPassword(username: String): Single<AuthResetPasswordResult> {
        return RxAmplify.Auth.resetPassword(username)
    }

    /**
     * Stores the Long as its decimal text in the updated-at attribute, for example 1700000000000
     * becomes "1700000000000", and reduces the result to its isUpdated flag.
     */
    override fun changeUpdatedDate(date: Long): Single<Boolean> {
        return RxAmplify.Auth.updateUserAttribute(
            AuthUserAttribute(
                AuthUserAttributeKey.updatedAt(),
                date.toString()
            )
        )
            .map { it.isUpdated }
    }

    override fun resendConfirmationEmail(username: String): Single<AuthSignUpResult> {
        return RxAmplify.Auth.resendSignUpCode(username)
    }

    /**
     * The pair's first value fills the given-name attribute and its second value fills the
     * family-name attribute.
     */
    override fun setCognitoName(names: Pair<String, String>): Single<Boolean> {
        val attributes = ArrayList<AuthUserAttribute>()
        attributes.add(AuthUserAttribute(AuthUserAttributeKey.name(), names.first))
        attributes.add(AuthUserAttribute(AuthUserAttributeKey.familyName(), names.second))
        // Emits true only when every returned entry reports isUpdated; a null entry counts as
        // false, and an empty result map gives true because all() holds when there is nothing to
        // test.
        return RxAmplify.Auth.updateUserAttributes(attributes).map { map ->
            map.values.all { value -> value?.isUpdated ?: false }
        }
    }

    override fun logout(): Completable {
        return RxAmplify.Auth.signOut()
    }

    /**
     * The request is already built inside the sign-up model, so this method only logs and posts
     * it.
     */
    override fun createProfile(signUpModel: AmplifySignUpModel): Single<RestResponse> {
        logRequest(signUpModel.getRequest())
        return RxAmplify.API.post(signUpModel.getRequest())
    }

    override fun loadProfileByUsername(username: String): Single<RestResponse> {
        // The app id segment is lowercased before formatting, and the username is inserted as
        // given, without URL encoding.
        val request: RestOptions = RestOptions.builder()
            .addPath(
                String.format(
                    "/apps/%s/users/%s",
                    "your-app-id".lowercase(),
                    username
                )
            )
            .build()
        logRequest(request)
        return RxAmplify.API.get(request)
    }

    /**
     * The path holds no user id, so the server picks the profile from the authenticated session.
     */
    override fun loadProfile(): Single<RestResponse> {
        val request: RestOptions = RestOptions.builder()
            .addPath("/users")
            .build()
        logRequest(request)
        return RxAmplify.API.get(request)
    }

    override fun setDateOfBirth(userId: String, calendar: Calendar): Single<RestResponse> {
        val formattedDateOfBirth: String
        // Rebuilds the chosen day as midnight UTC so the device time zone cannot move it to the
        // next or previous day; for example, 15 March at 23:30 in a UTC+2 zone becomes 15 March
        // 00:00:00 UTC. The month is copied unchanged, so it stays zero-based as Calendar uses it.
        val temp = Calendar.getInstance()
        temp.timeZone = TimeZone.getTimeZone("UTC")
        temp.set(calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH], 0, 0, 0)

        // DateUtils decides the text format the server receives.
        formattedDateOfBirth = DateUtils.getFormattedDateOfBirthForRequest(temp.timeInMillis)
        val dateOfBirthMap: MutableMap<String, String> = HashMap()
        dateOfBirthMap["dateOfBirth"] = formattedDateOfBirth.toString()
        // The PATCH body carries only the dateOfBirth key.
        val request: RestOptions = RestOptions.builder()
            .addPath(
                String.format(
                    "/users/%s",
                    userId
                )
            )
            .addBody(getMapAsJsonByteArray(dateOfBirthMap))
            .build()
        logRequest(request)

        return RxAmplify.API.patch(request)
    }

    /**
     * Sends firstName and lastName in one PATCH body, such as {"firstName":"A","lastName":"B"},
     * with key order following HashMap iteration. setCognitoName writes the same pair to the Auth
     * attributes.
     */
    override fun setName(userId: String, names: Pair<String, String>): Single<RestResponse> {
        val nameMap: MutableMap<String, String> = HashMap()
        nameMap["firstName"] = names.first
        nameMap["lastName"] = names.second
        val request: RestOptions = RestOptions.builder()
            .addPath(
                String.format(
                    "/users/%s",
                    userId
                )
            )
            .addBody(getMapAsJsonByteArray(nameMap))
            .build()
        logRequest(request)

        return RxAmplify.API.patch(request)
    }

    /**
     * Sends no body; the user is chosen only by the path segment.
     */
    override fun deleteAccount(userId: String): Single<RestResponse> {
        val request: RestOptions = RestOptions.builder()
            .addPath(
                String.format(
                    "/users/%s",
                    userId
                )
            )
            .build()
        logRequest(request)
        return RxAmplify.API.delete(request)
    }

    /**
     * Although the map is named dateOfBirthMap, it carries only the gender key, which holds
     * gender.text.
     */
    override fun setAmplifyProfileGender(userId: String, gender: Gender): Single<RestResponse> {
        val dateOfBirthMap: MutableMap<String, String> = HashMap()
        dateOfBirthMap["gender"] = gender.text
        val request: RestOptions = RestOptions.builder()
            .addPath(
                String.format(
                    "/users/%s",
                    userId
                )
            )
            .addBody(getMapAsJsonByteArray(dateOfBirthMap))
            .build()
        logRequest(request)

        return RxAmplify.API.patch(request)
    }

    /**
     * Puts date, app and sourceSystem in the JSON body and the scan type in the query string,
     * giving /scans?type=<type>.
     */
    override fun createScanEntry(modelCreate: AmplifyCreateScanRequestModel): Single<RestResponse> {
        val bodyMap: MutableMap<String, String?> = HashMap()
        bodyMap["date"] = modelCreate.formattedDate
        bodyMap["app"] = modelCreate.appId
        bodyMap["sourceSystem"] = modelCreate.sourceSystem

        val queryParams: MutableMap<String, String> = HashMap()
        queryParams["type"] = modelCreate.type
        val request: RestOptions = RestOptions.builder()
            .addPath("/scans")
            .addQueryParameters(queryParams)
            .addBody(getMapAsJsonByteArray(bodyMap))
            .build()
        logRequest(request)
        return RxAmplify.API.post(request)
    }

    /**
     * Attaches an existing scan to the given user by posting the scan id to that user's scan list.
     */
    override fun claimScanEntry(userId: String, scanId: String): Single<RestResponse> {
        val bodyMap: MutableMap<String, String> = HashMap()
        bodyMap["scanId"] = scanId

        val request: RestOptions = RestOptions.builder()
            .addPath(String.format("/users/%s/scans", userId))
            .addBody(getMapAsJsonByteArray(bodyMap))
            .build()
        logRequest(request)
        return RxAmplify.API.post(request)
    }

    /**
     * The query type is always "2d3d", so every fetch asks for the same representation.
     */
    override fun getScanById(scanId: String): Single<RestResponse> {
        val queryParams: MutableMap<String, String> = HashMap()
        queryParams["type"] = "2d3d"
        val request: RestOptions = RestOptions.builder()
            .addPath(String.format("/scans/%s", scanId))
            .addQueryParameters(queryParams)
            .build()
        logRequest(request)
        return RxAmplify.API.get(request)
    }

    /**
     * Takes the user from the shared userId field rather than from a parameter.
     */
    override fun getUsersScans(): Single<RestResponse> {
        val request: RestOptions = RestOptions.builder()
            .addPath(String.format("/users/%s/scans", userId))
            .build()
        logRequest(request)
        return RxAmplify.API.get(request)
    }

    /**
     * This request is not passed to logRequest, so it leaves no request trace in the log.
     */
    override fun getAllScans(): Single<RestResponse> {
        val request: RestOptions = RestOptions.builder()
            .addPath("/scans")
            .build()
        return RxAmplify.API.get(request)
    }

    override fun deleteScanById(scanId: String): Single<RestResponse> {
        val request: RestOptions = RestOptions.builder()
            .addPath(String.format("/scans/%s", scanId))
            .build()
        logRequest(request)
        return RxAmplify.API.delete(request)
    }

    /**
     * The body arrives as ready-made text and is encoded with toByteArray (UTF-8), so it does not
     * go through getMapAsJsonByteArray.
     */
    override fun postScanMetaData(body: String, scanId: String) {
        val request: RestOptions = RestOptions.builder()
            .addPath(String.format("/scans/%s/scanMetadata", scanId))
            .addBody(body.toByteArray())
            .build()
        logRequest(request)

        // Subscribes at once, so the PUT starts as soon as this method runs; the caller gets no
        // result, and the outcome appears only in the log.
        RxAmplify.API.put(request)
            .subscribe({ response: RestResponse? ->
                Timber.i(
                    "Post metadata finished with %s",
                    response?.data?.asString()
                )
            },
                { e: Throwable? -> Timber.e("Post metadata finished with error %s", e) })
    }

    /**
     * Sends the bytes Base64-encoded under the caller's key, as {"<key>":"<base64>"}, and like
     * postScanMetaData starts the PUT itself.
     */
    override fun postDebugPhoto(bytes: ByteArray, key: String, scanId: String) {

        val bodyMap: MutableMap<String, String> = HashMap()
        // java.util.Base64 exists only from API 26 (O), so older devices use the Android encoder
        // instead; its DEFAULT flag wraps long output into lines, so the same bytes can yield
        // different text on the two branches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            bodyMap[key] = java.util.Base64.getEncoder().encodeToString(bytes)
        } else {
            bodyMap[key] = android.util.Base64.encodeToString(bytes, android.util.Base64.DEFAULT)
        }

        val request: RestOptions = RestOptions.builder()
            .addPath(String.format("/scans/%s/compressedImageUpload", scanId))
            .addBody(getMapAsJsonByteArray(bodyMap))
            .build()
        logRequest(request)

        RxAmplify.API.put(request)
            .subscribe({ response: RestResponse? ->
                Timber.i(
                    "Debug photo upload succeeded %s",
                    response?.data?.asString()
                )
            },
                { e: Throwable? -> Timber.e("Debug photo upload failed %s", e) })
    }

    /**
     * Posts an empty JSON object with brand=methreesixty as a query parameter, and takes the user
     * from the shared userId field.
     */
    override fun getDerivedDataFromBridge(date: String?): Single<RestResponse> {

        // Compares the build's brand flavour with the partner brand
        val request: RestOptions = RestOptions.builder()
            .addPath(
                if ("meThreeSixtyFrontSide" == "partnerBrand")
                    String.format("/users/%s/data/bridge-partner-custom-measures/3", userId)
                else
                    String.format("/users/%s/data/bridge-app-measures", userId))
            .addBody(getMapAsJsonByteArray(HashMap()))
            .addQueryParameters(HashMap<String, String>().also { it["brand"] = "methreesixty" })
            .build()
        logRequest(request)
        return RxAmplify.API.post(request)
    }

    /**
     * Posts the same empty body to the bridge-app-measures path that getDerivedDataFromBridge can
     * use, but without the brand query parameter.
     */
    override fun triggerRemoteCalculations(): Single<RestResponse> {
        val request: RestOptions = RestOptions.builder()
            .addPath(String.format("/users/%s/data/bridge-app-measures", userId))
            .addBody(getMapAsJsonByteArray(HashMap()))
            .build()
        logRequest(request)
        return RxAmplify.API.post(request)
    }

    /**
     * Posts an empty JSON object; the scan id in the path selects which body mesh is returned.
     */
    override fun getBlobPath(scanId: String): Single<RestResponse> {
        val request: RestOptions = RestOptions.builder()
            .addPath(String.format("/scans/%s/data/body-mesh", scanId))
            .addBody(getMapAsJsonByteArray(HashMap()))
            .build()
        logRequest(request)
        return RxAmplify.API.post(request)
    }

    /**
     * The options go in the query string (legacyReturn=true, futureMeVersion=2 and the gender
     * text), while the body is just "{}". The gender is lowercased, so any casing of gender.text
     * arrives in lower case.
     */
    override fun getFutureSelfValues(scanId: String, gender: Gender): Single<RestResponse> {
        val requestData: MutableMap<String, String> =
            HashMap()
        requestData["legacyReturn"] = "true"
        requestData["futureMeVersion"] = "2"
        requestData["gender"] = gender.text.lowercase()
        val request: RestOptions = RestOptions.builder()
            .addQueryParameters(requestData)
            .addBody(getMapAsJsonByteArray(HashMap()))
            .addPath(
                String.format(
                    "/scans/%s/data/future-self",
                    scanId
                )
            )
            .build()
        logRequest(request)
        return RxAmplify.API.post(request)
    }

    /**
     * Builds an already accepted share from the user to the app itself with full_access. Typing
     * the map as Map<String, Any> lets the scopes array sit beside the strings, and Gson writes it
     * as a JSON array such as ["full_access"].
     */
    override fun postInitialUserShare(userId: String): Single<RestResponse> {
        val bookingRequest: MutableMap<String, Any> = HashMap()
        bookingRequest["from"] = userId
        bookingRequest["fromType"] = "user"
        bookingRequest["to"] = "your-app-id".lowercase()
        bookingRequest["toType"] = "app"
        bookingRequest["status"] = "accepted"
        bookingRequest["scopes"] = arrayOf("full_access")
        val request: RestOptions = RestOptions.builder()
            .addPath(
                "/shares"
            )
            .addBody(getMapAsJsonByteArray(bookingRequest))
            .build()
        logRequest(request)
        return RxAmplify.API.post(request)
    }

    /**
     * Uses the same body shape as postInitialUserShare, but the target is the id from the model
     * with toType "org", and the scopes come from the model.
     */
    override fun createNewShare(
        userId: String,
        shareRequestModel: ShareRequestModel
    ): Single<RestResponse> {

        val bookingRequest: MutableMap<String, Any> = HashMap()
        bookingRequest["from"] = userId
        bookingRequest["fromType"] = "user"
        bookingRequest["to"] = shareRequestModel.appId
        bookingRequest["toType"] = "org"
        bookingRequest["status"] = "accepted"
        bookingRequest["scopes"] = shareRequestModel.scopes
        val request: RestOptions = RestOptions.builder()
            .addPath(
                "/shares"
            )
            .addBody(getMapAsJsonByteArray(bookingRequest))
            .build()
        logRequest(request)
        return RxAmplify.API.post(request)

    }

    /**
     * Filters agreements by the lowercased app id, passed as the entity query parameter.
     */
    override fun getAppAgreements(): Single<RestResponse> {
        val options = mapOf("entity" to "your-app-id".lowercase())
        val request: RestOptions = RestOptions.builder()
            .addQueryParameters(options)
            .addPath("/agreements").build()
        logRequest(request)
        return RxAmplify.API.get(request)
    }

    override fun getUserAgreements(userId: String): Single<RestResponse> {
        val request: RestOptions = RestOptions.builder()
            .addPath(String.format("/users/%s/agreements", userId))
            .build()
        logRequest(request)
        return RxAmplify.API.get(request)
    }

    /**
     * Records one agreement as signed now: the date comes from the device clock through DateUtils,
     * and the signature is the profile's full name.
     */
    override fun signAgreement(
        profile: AmplifyProfile,
        signedAgreement: AgreementModel
    ): Single<RestResponse> {
        val bookingRequest: MutableMap<String, String> = HashMap()
        bookingRequest["date"] =
            DateUtils.getFormattedRequestDate(System.currentTimeMillis())
        bookingRequest["agreement"] = signedAgreement.id
        bookingRequest["signature"] = profile.fullName
        bookingRequest["status"] = "Signed"
        val request: RestOptions = RestOptions.builder()
            .addPath(
                String.format(
                    "/users/%s/agreements",
                    profile.userId
                )
            )
            .addBody(getMapAsJsonByteArray(bookingRequest))
            .build()
        logRequest(request)
        return RxAmplify.API.post(request)
    }

    /**
     * Turns each agreement into an AcceptedAgreementModel signed with the profile's full name and
     * posts them all as one JSON array; an empty list sends "[]". The list is serialized directly
     * because getMapAsJsonByteArray accepts only maps.
     */
    override fun signMultipleAgreements(profile: AmplifyProfile, agreements: List<AgreementModel>): Single<RestResponse> {
        val agreementsJson = Gson().toJson(agreements.map { AcceptedAgreementModel.map(it, profile.fullName) })

        val request: RestOptions = RestOptions.builder()
            .addPath(String.format("/users/%s/multipleAgreements", profile.userId))
            .addBody(agreementsJson.utf8Bytes)
            .build()

        Timber.i("Agreements JSON = %s", agreementsJson)

        logRequest(request)

        return RxAmplify.API.post(request)
    }

    /**
     * The app id comes from the caller, while the user comes from the shared userId field. The
     * model serializes itself, and toJsonString is called twice, once for the log and once for the
     * body.
     */
    override fun saveGoalsAndPrefs(
        appId: String,
        prefRequestModel: GoalAndPrefRequestModel
    ): Single<RestResponse> {
        Timber.i("GoalsAndPrefs String = %s", prefRequestModel.toJsonString())
        val request: RestOptions = RestOptions.builder()
            .addPath(
                String.format(
                    "/apps/%s/users/%s/preferences",
                    appId, userId
                )
            ).addBody(prefRequestModel.toJsonString().toByteArray())
            .build()
        logRequest(request)
        return RxAmplify.API.put(request)
    }

    /**
     * Reads back the preferences that saveGoalsAndPrefs writes, taking the app id from the
     * lowercased constant instead of a parameter.
     */
    override fun getGoalsAndPrefs(): Single<RestResponse> {
        val request: RestOptions = RestOptions.builder()
            .addPath(
                String.format(
                    "/apps/%s/users/%s/preferences", "your-app-id".lowercase(), userId
                )
            ).build()
        logRequest(request)
        return RxAmplify.API.get(request)
    }

    /**
     * Converts a Map<String, Object> to its JSON value as UTF-8 bytes
     * @param requestData Map<String,Object> request body details
     * @return ByteArray
     */
    private fun getMapAsJsonByteArray(requestData: Map<String, Any?>): ByteArray {
        // A new Gson is built on each call. An empty map gives "{}", which several of the POSTs
        // above send as their whole body.
        val stringRequest = Gson().toJson(requestData)
        return stringRequest.toByteArray()
    }

    /**
     * Writes the path, query parameters and body to the log at info level. A request with no data
     * is shown with the body "{}", so in the log it looks the same as one carrying an empty JSON
     * object.
     */
    private fun logRequest(request: RestOptions) {
        Timber.i("================== REQUEST ==================")
        Timber.i("URL: ${request.path}")
        Timber.i("Query Params: ${request.queryParameters}")
        Timber.i("Body: ${request.data?.let {String(it)} ?: "{}"}")
        Timber.i("=============================================")
    }
}
