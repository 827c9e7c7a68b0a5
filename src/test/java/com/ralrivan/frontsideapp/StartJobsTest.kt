/*
 * Robolectric tests that follow a new user from launch to the first scan, each building its own
 * Phone from a fresh start, often with a deep link, and checking the top activity, the visible
 * fragment or text on screen. Before each test the stub backend is made sure to be running and any
 * signed-in user is signed out, and remote config values a test puts in FirebaseServers are
 * cleared after it. Sign-up, activation and password reset are checked through the log lines
 * ShadowLog keeps under the CognitoStandIn tag, from which the activation link and reset code are
 * also read. Helpers at the end find the visible fragment, read a text field, check the session
 * and walk sign-up and login.
 */
package com.ralrivan.frontsideapp

import androidx.fragment.app.FragmentActivity
import com.amplifyframework.rx.RxAmplify
import com.ralrivan.common.DiComponentManager
import com.ralrivan.common.ui.authorization.AuthorizationActivity
import com.ralrivan.common.ui.authorization.LoginFragment
import com.ralrivan.common.ui.authorization.ResetPasswordFragment
import com.ralrivan.common.ui.authorization.SignUpFragment
import com.ralrivan.common.ui.home.HomeActivity
import com.ralrivan.common.ui.intro.IntroActivity
import com.ralrivan.common.ui.setup.AgreeToTermsFragment
import com.ralrivan.common.ui.setup.ProfileConfirmationFragment
import com.ralrivan.common.ui.setup.ScanNowFragment
import com.ralrivan.common.ui.setup.SelectDateOfBirthFragment
import com.ralrivan.common.ui.setup.SelectGenderFragment
import com.ralrivan.common.ui.setup.SelectHeightFragment
import com.ralrivan.common.ui.setup.SelectWeightFragment
import com.ralrivan.common.ui.setup.SetupActivity
import com.ralrivan.common.ui.splash.SplashActivity
import com.ralrivan.driver.Accounts
import com.ralrivan.driver.Phone
import com.ralrivan.stubs.backend.BackendServer
import com.ralrivan.stubs.backend.FirebaseServers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** Jobs 1 to 9 from the launcher, as a user meets them. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {

    @Before
    fun backend() {
        BackendServer.ensureStarted()
        // A new test is a new install: no one is signed in from the test before.
        runCatching { RxAmplify.Auth.signOut().blockingAwait() }
    }

    @After
    fun noRemoteConfig() {
        // Tests set FirebaseServers.values to change what the app reads from remote config;
        // resetting it after each test keeps one test's values out of the next.
        FirebaseServers.values = null
    }

    // Job 1: start, routing, forced update

    @Test
    fun aSignedOutStartRoutesToIntro() {
        // A plain start with no one signed in ends on the intro screen.
        val phone = Phone().start()
        assertEquals(IntroActivity::class.java, phone.top!!.javaClass)
    }

    @Test
    fun aNewerProductionVersionAsksToUpdateFromTheStore() {
        // The test expects the app to take this remote production_version_code as newer than its
        // own.
        FirebaseServers.values = mapOf("production_version_code" to "1594921241")
        // Values fetched at one start apply from the next.
        val phone = Phone().start().start()
        assertTrue(phone.screen().contains("This version of the app is out of date"))
        phone.tap("Update")
        // Exactly one intent leaves the app, a market scheme link to the store listing of the
        // package it names.
        assertEquals("market://details?id=com.ralrivan.sah", phone.intentsToOtherApps.single().data.toString())
    }

    @Test
    fun logOutInTheUpdateDialogEndsTheSession() {
        FirebaseServers.values = mapOf("production_version_code" to "1594921241")
        // Logs in first, then starts again so the out-of-date dialog appears with a session open.
        val phone = Phone().start().logInToHome(Accounts.readyUser()).start()
        assertTrue(signedIn())
        phone.tap("Log out")
        // Log out in the dialog ends the session in the sign-in library itself, checked through
        // fetchAuthSession, and returns to splash.
        assertFalse(signedIn())
        assertEquals(SplashActivity::class.java, phone.top!!.javaClass)
    }

    @Test
    fun withoutNetworkSplashOffersARetry() {
        // Airplane mode is on before the start, so splash can't reach the network.
        val phone = Phone().airplaneMode(true).start()
        assertTrue(phone.screen().contains("No connection"))
        // The network is back before Ok, so the retry goes through to intro.
        phone.airplaneMode(false).tap("Ok")
        assertEquals(IntroActivity::class.java, phone.top!!.javaClass)
    }

    // Job 2: deep links

    @Test
    fun aLoginLinkOpensTheLoginFormWithTheEmail() {
        // The email query parameter of the login link fills the login form.
        val phone = Phone().start("https://frontside.page.link/login?email=ann@example.com")
        assertEquals(LoginFragment::class.java, fragment(phone))
        assertEquals("ann@example.com", text(phone, "email_edit_text"))
    }

    @Test
    fun anInviteLinkFillsTheSignUpForm() {
        val phone = Phone().start("https://frontside.page.link/invite?email=ann@example.com&first=Ann&last=Lee")
        assertEquals(SignUpFragment::class.java, fragment(phone))
        // Read in the order first name, last name, email, matching the link's first, last and
        // email parameters.
        assertEquals(listOf("Ann", "Lee", "ann@example.com"), listOf("name_input", "last_name_input", "email_input").map { text(phone, it) })
    }

    @Test
    fun aPartnerShareLinkStoresItsShareCode() {
        val link = "https://frontside.page.link/partnershare?appId=org-1&name=Gym&terms=https://gym.example.com/terms"
        val phone = Phone().start(link)
        // Signed out, the user still goes to intro, but the whole link is kept as the share code
        // for later.
        assertEquals(IntroActivity::class.java, phone.top!!.javaClass)
        assertEquals(link, DiComponentManager.appComponent.provideProfileManager().shareCode)
    }

    @Test
    fun aLinkForAnotherUserWarnsToLogOutFirst() {
        val email = Accounts.readyUser()
        val phone = Phone().start().logInToHome(email)
        // Opened while another user is signed in; the app warns and, after OK, stays on Home.
        phone.open("https://frontside.page.link/login?email=someone.else@example.com")
        assertTrue(phone.screen().contains("You must log out with the current user before you can log in."))
        phone.tap("OK")
        assertEquals(HomeActivity::class.java, phone.top!!.javaClass)
    }

    // Job 3: intro

    @Test
    fun introLeadsToSignUpOrToLogIn() {
        val phone = Phone().start().tap("btnSignUp")
        assertEquals(SignUpFragment::class.java, fragment(phone))
        // Back returns from sign-up to intro, where tvLogin opens the login form.
        phone.back().tap("tvLogin")
        assertEquals(LoginFragment::class.java, fragment(phone))
    }

    // Job 4: sign up

    @Test
    fun signUpSendsAConfirmationCode() {
        val phone = Phone().start().tap("btnSignUp")
        assertEquals(AuthorizationActivity::class.java, phone.top!!.javaClass)
        phone.type("name_input", "Ann").type("last_name_input", "Lee")
            .type("email_input", "ann.lee@example.com").type("password_input", "Secret123")
        // greyed until the terms are accepted: a tap on it fails
        assertThrows(AssertionError::class.java) { phone.tap("sign_up_btn") }
        // Both checkboxes enable the button; the email is then typed again in the confirmation
        // field before Submit.
        phone.tap("accept_terms_check_box").tap("age_check_box").tap("sign_up_btn")
            .type("confirmEmailET", "ann.lee@example.com").tap("Submit")
        assertTrue(ShadowLog.getLogsForTag("CognitoStandIn").any { it.msg.contains("ann.lee@example.com") })
        assertTrue(phone.screen().contains("Activate your account"))
    }

    @Test
    fun aMismatchedEmailConfirmationIsRefused() {
        val phone = Phone().start().tap("btnSignUp")
            .type("name_input", "Ann").type("last_name_input", "Lee")
            .type("email_input", "ann.other@example.com").type("password_input", "Secret123")
            .tap("accept_terms_check_box").tap("age_check_box").tap("sign_up_btn")
            .type("confirmEmailET", "someone@example.com").tap("Submit")
        assertTrue(ShadowLog.getLogsForTag("CognitoStandIn").none { it.msg.contains("ann.other@example.com") })
        assertEquals(AuthorizationActivity::class.java, phone.top!!.javaClass)
    }

    // Job 5: activation

    @Test
    fun theActivationLinkConfirmsAndLoginPasses() {
        val email = Accounts.newEmail()
        val phone = signUp(email)
        // Opens the link read from the log; the page text it leads to is then compared.
        phone.open(activationLink(email))
        assertEquals("Your registration has been confirmed.", phone.page)
        logInHere(phone, email)
        // Login after confirming goes on to setup, not to the confirm prompt.
        assertEquals(SetupActivity::class.java, phone.top!!.javaClass)
    }

    @Test
    fun aWrongCodeInTheLinkIsRefusedAndLoginStillAsksToConfirm() {
        val email = Accounts.newEmail()
        val phone = signUp(email)
        // Replaces the digits after code= with a value that is not the issued code, keeping the
        // rest of the link.
        phone.open(activationLink(email).replace(Regex("code=\\d+"), "code=000000x"))
        assertFalse(phone.page!!.contains("confirmed"))
        logInHere(phone, email)
        // The account stays unconfirmed, so login asks for confirmation instead of moving on.
        assertTrue(phone.screen().contains("Please confirm your account to continue."))
    }

    // Job 6: log in

    @Test
    fun aConfirmedUserLogsInToSetup() {
        // A user from Accounts.confirmedUser lands in setup, not on Home.
        val phone = Phone().start().logIn(Accounts.confirmedUser())
        assertEquals(SetupActivity::class.java, phone.top!!.javaClass)
    }

    @Test
    fun aWrongPasswordIsShownAtTheField() {
        // The second argument is typed in place of the account's password.
        val phone = Phone().start().logIn(Accounts.confirmedUser(), "Wrong-123")
        assertTrue(phone.screen().contains("Incorrect username or password."))
        assertEquals(AuthorizationActivity::class.java, phone.top!!.javaClass)
    }

    @Test
    fun aReadyUserLogsInToHome() {
        val email = Accounts.readyUser()
        val phone = Phone().start().logInToHome(email)
        assertEquals(HomeActivity::class.java, phone.top!!.javaClass)
    }

    // Job 7: reset password

    @Test
    fun aResetPasswordLogsIn() {
        val email = Accounts.confirmedUser()
        // From login, the reset link asks for the email; OK sends the code and Ok closes the
        // notice that follows.
        val phone = Phone().start().tap("tvLogin").tap("reset_password_txt")
            .type("reset_password_email_edit_text", email).tap("OK").tap("Ok")
        assertEquals(ResetPasswordFragment::class.java, fragment(phone))
        // The verification code is read from the log for this email.
        phone.type("verification_code_edit_text", Accounts.codeFromLog(email)).type("new_password_edit_text", "Renewed-456")
            .tap("reset_password_button").tap("Ok")
        // After the reset the login form is shown again, where the new password is then used.
        assertEquals(LoginFragment::class.java, fragment(phone))
        logInHere(phone, email, "Renewed-456")
        assertEquals(SetupActivity::class.java, phone.top!!.javaClass)
    }

    // Jobs 8 and 9: setup, scan now

    @Test
    fun setupWalksEveryStepToScanNow() {
        val phone = Phone().start().logIn(Accounts.confirmedUser())
        // Setup is walked one fragment at a time, each checked before its input.
        assertEquals(AgreeToTermsFragment::class.java, fragment(phone))
        phone.tap("accept_button")
        assertEquals(SelectGenderFragment::class.java, fragment(phone))
        phone.tap("maleRadio").tap("continueBtn")
        assertEquals(SelectDateOfBirthFragment::class.java, fragment(phone))
        // setDate(1990, 5, 5) shows MAY, so the month is counted from 1 here; Set closes the
        // picker.
        phone.tap("selected_date_view").setDate(1990, 5, 5).tap("Set")
        assertTrue(listOf("#month \"MAY\"", "#day \"5\"", "#year \"1990\"").all { it in phone.screen() })
        phone.tap("button")
        assertEquals(SelectHeightFragment::class.java, fragment(phone))
        // Metric is picked first so 180 is read as centimetres.
        phone.tap("select_height_rb_metric").type("select_height_edit_text_main", "180").tap("buttonNext")
        assertEquals(SelectWeightFragment::class.java, fragment(phone))
        phone.type("select_weight_edit_text_main", "80").tap("buttonNext")
        assertEquals(ProfileConfirmationFragment::class.java, fragment(phone))
        phone.tap("confirm_button")
        assertEquals(ScanNowFragment::class.java, fragment(phone))
    }

    @Test
    fun aWeightOfOnlyADecimalPointKeepsTheWeightStepWithNextGreyed() {
        val phone = Phone().start().logIn(Accounts.confirmedUser()).tap("accept_button")
            .tap("maleRadio").tap("continueBtn")
            .tap("selected_date_view").setDate(1990, 5, 5).tap("Set").tap("button")
            .tap("select_height_rb_metric").type("select_height_edit_text_main", "180").tap("buttonNext")
        // A lone decimal point is not a number: the step stays and Next stays greyed.
        phone.type("select_weight_edit_text_main", ".")
        assertEquals(SelectWeightFragment::class.java, fragment(phone))
        assertFalse(phone.view("buttonNext").isEnabled)
    }

    @Test
    fun scanNowOpensTheCapture() {
        // A ready user with no scans gets the scan-now screen after login; its button opens the
        // capture guide.
        val phone = Phone().start().logIn(Accounts.readyUser(scans = 0)).tap("scan_now_button")
        assertEquals(FsaGuideActivity::class.java, phone.top!!.javaClass)
    }

    @Test
    fun aWeightConfirmedAtScanNowLeadsToTheCapture() {
        // A weight period of 0 from remote config makes scan now ask to confirm the weight first.
        FirebaseServers.values = mapOf("feature_update_weight_period" to "0")
        val phone = Phone().start().logIn(Accounts.readyUser(scans = 0)).tap("scan_now_button")
        assertTrue(phone.screen(), phone.screen().contains("Confirm your weight"))
        // Ok opens the weight step; after Next the capture guide opens.
        phone.tap("Ok").type("select_weight_edit_text_main", "81").tap("buttonNext")
        assertEquals(FsaGuideActivity::class.java, phone.top!!.javaClass)
    }

    // Helpers

    private fun fragment(phone: Phone): Class<*> =
        (phone.top as FragmentActivity).supportFragmentManager.fragments.last { it.isVisible }.javaClass

    /**
     * Throws ClassCastException when the view is not a TextView.
     */
    private fun text(phone: Phone, id: String): String = (phone.view(id) as android.widget.TextView).text.toString()

    /**
     * Asks the sign-in library for the current session and blocks until it answers.
     */
    private fun signedIn(): Boolean = RxAmplify.Auth.fetchAuthSession().blockingGet().isSignedIn

    /**
     * Walks the sign-up form with Accounts.PASSWORD and a matching email confirmation, then closes
     * the notice with Ok, so the activation link can be opened next.
     */
    private fun signUp(email: String): Phone = Phone().start().tap("btnSignUp")
        .type("name_input", "Ann").type("last_name_input", "Lee")
        .type("email_input", email).type("password_input", Accounts.PASSWORD)
        .tap("accept_terms_check_box").tap("age_check_box").tap("sign_up_btn")
        .type("confirmEmailET", email).tap("Submit").tap("Ok")

    /**
     * Fills and submits the login form on the current screen without starting the phone again.
     */
    private fun logInHere(phone: Phone, email: String, password: String = Accounts.PASSWORD) =
        phone.type("email_edit_text", email).type("password_edit_text", password).tap("login")

    private fun activationLink(email: String): String {
        // Regex.escape makes the dots in the email literal; group 1 is the link, up to the first
        // whitespace.
        val pattern = Regex("Activation link for ${Regex.escape(email)}: (\\S+)")
        // Takes the newest matching line; last throws NoSuchElementException when none was logged.
        return ShadowLog.getLogsForTag("CognitoStandIn").mapNotNull { pattern.find(it.msg)?.groupValues?.get(1) }.last()
    }
}
