/*
 * Test fixture: users as the sign-in and backend stand-ins keep them, made through the app's own
 * adapter and managers, so that a test of a later job can start from a user who has signed up,
 * confirmed, filled in the profile and (optionally) scanned. The phone then logs in through the
 * screens ([Phone.logIn]).
 */
package com.ralrivan.driver

import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.auth.options.AuthSignUpOptions
import com.google.gson.Gson
import com.ralrivan.common.DiComponentManager
import com.ralrivan.common.models.AmplifyProfile
import com.ralrivan.common.models.AmplifySignUpModel
import com.ralrivan.common.models.Gender
import com.ralrivan.common.networking.AmplifyNetworkAdapterImpl
import com.ralrivan.common.networking.model.AmplifyCreateScanRequestModel
import com.ralrivan.common.networking.model.AmplifyProfileResponseModel
import com.ralrivan.common.networking.model.AmplifyScanResponseModel
import okhttp3.Headers
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.shadows.ShadowLog
import java.io.ByteArrayOutputStream
import java.util.Calendar
import java.util.UUID

object Accounts {
    const val PASSWORD = "Secret-123"

    private val adapter = AmplifyNetworkAdapterImpl

    fun newEmail(): String = "user-${UUID.randomUUID().toString().take(8)}@example.com"

    /** The last code the sign-in stand-in wrote to the log for this user. */
    fun codeFromLog(username: String): String {
        val pattern = Regex("code for ${Regex.escape(username)}: (\\d{6})")
        return ShadowLog.getLogsForTag("CognitoStandIn").mapNotNull { pattern.find(it.msg)?.groupValues?.get(1) }.last()
    }

    /** Signs up and confirms [email] (signed out afterwards). */
    fun confirmedUser(email: String = newEmail()): String {
        Phone.installProviders()
        val options = AuthSignUpOptions.builder().userAttributes(listOf(
            AuthUserAttribute(AuthUserAttributeKey.email(), email),
            AuthUserAttribute(AuthUserAttributeKey.name(), "Ada"),
            AuthUserAttribute(AuthUserAttributeKey.familyName(), "Lovelace"))).build()
        adapter.signUp(email, PASSWORD, options).blockingGet()
        adapter.confirmAmplifyProfile(email, codeFromLog(email)).blockingGet()
        return email
    }

    /**
     * A confirmed user whose profile is complete (agreements signed, male, born 1990, 180 cm, 80 kg weighed now,
     * single-person account confirmed; the settings also saved as the backend's preferences) with [scans] processed scans; signed out, ready
     * for [Phone.logIn].
     */
    fun readyUser(email: String = newEmail(), scans: Int = 1, failedScans: Int = 0): String {
        confirmedUser(email)
        adapter.login(email, PASSWORD).blockingGet()
        val signUp = AmplifySignUpModel("source-app", email, null, null, "Ada", null, "Lovelace", null)
        val profile = AmplifyProfile.map(AmplifyProfileResponseModel.map(adapter.createProfile(signUp).blockingGet().data.asString()))
        adapter.userId = profile.userId
        adapter.setAmplifyProfileGender(profile.userId, Gender.MALE).blockingGet()
        adapter.setDateOfBirth(profile.userId, Calendar.getInstance().apply { set(1990, Calendar.MARCH, 15) }).blockingGet()
        val profiles = DiComponentManager.appComponent.provideProfileManager()
        profiles.signMultipleAgreements(profile, profiles.getAgreementsForApp().blockingGet()).blockingGet()
        repeat(scans) { scan(profile.userId, ok = true) }
        repeat(failedScans) { scan(profile.userId, ok = false) }
        val settings = DiComponentManager.appComponent.provideSettingsManager()
        settings.isMetric = true
        settings.height = 180f
        settings.weight = 80f
        settings.hasConfirmedSinglePersonAccount = true
        settings.weightUpdateTime = System.currentTimeMillis()
        // Kept on the backend too, as the app syncs them (stamped now): a login restores them from
        // there (the app's start signs out and wipes the local ones).
        val goals = DiComponentManager.appComponent.provideGoalsManager()
        goals.triggerRemoteUpdateIfNecessary(System.currentTimeMillis())
        goals.loadGoalsAndPrefs().blockingLast()
        adapter.logout().blockingAwait()
        return email
    }

    private var lastScanDate = 0L

    /** Now, or a second after the previous scan: the app keys a scan's measurements by its date in seconds. */
    private fun nextScanDate(): Long = maxOf(System.currentTimeMillis(), lastScanDate + 1000).also { lastScanDate = it }

    /** Creates, claims and uploads a scan of a body of [weightKg] dated [date] (a failed one lacks the side photo). */
    fun scan(userId: String, ok: Boolean = true, weightKg: Int = 80, date: Long = nextScanDate()) {
        val entry = Gson().fromJson(adapter.createScanEntry(AmplifyCreateScanRequestModel(date, "2d3d", "test-app", null))
            .blockingGet().data.asString(), AmplifyScanResponseModel::class.java)
        adapter.claimScanEntry(userId, entry.id!!).blockingGet()
        val target = Gson().fromJson(adapter.getScanById(entry.id!!).blockingGet().data.asString(), AmplifyScanResponseModel::class.java)
        val files = mutableListOf("front.jpg" to byteArrayOf(1, 2, 3),
            "information.json" to """{"gender":1,"age":35,"height":180,"weight":$weightKg}""".toByteArray())
        if (ok) files += "side.jpg" to byteArrayOf(4, 5, 6)
        val fields = target.links!!.uploadLink.fields!!
        fun part(name: String, value: String) = Headers.headersOf("Content-Disposition", "form-data; name=\"$name\"") to value.toRequestBody()
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).apply {
            listOf(part("key", fields.key!!), part("AWSAccessKeyId", fields.awsAccessKey!!), part("policy", fields.policy!!),
                part("x-amz-security-token", fields.securityToken!!), part("signature", fields.signature!!))
                .forEach { addPart(it.first, it.second) }
            addPart(Headers.headersOf("Content-Disposition", "form-data; name=\"file\""), tar(files).toRequestBody())
        }.build()
        OkHttpClient().newCall(Request.Builder().url(target.links!!.uploadLink.url!!).post(body).build()).execute().close()
    }

    /** A tar archive of [files], as the capture leaves a session. */
    fun tar(files: List<Pair<String, ByteArray>>): ByteArray {
        val out = ByteArrayOutputStream()
        for ((name, bytes) in files) {
            val header = ByteArray(512)
            name.toByteArray().copyInto(header, 0)
            String.format("%011o", bytes.size).toByteArray().copyInto(header, 124)
            header[156] = '0'.code.toByte()
            out.write(header)
            out.write(bytes)
            out.write(ByteArray((512 - bytes.size % 512) % 512))
        }
        out.write(ByteArray(1024))
        return out.toByteArray()
    }
}
