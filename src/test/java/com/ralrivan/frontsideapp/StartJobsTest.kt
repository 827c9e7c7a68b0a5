package com.ralrivan.frontsideapp

import com.ralrivan.common.ui.authorization.AuthorizationActivity
import com.ralrivan.common.ui.intro.IntroActivity
import com.ralrivan.driver.Accounts
import com.ralrivan.driver.Phone
import com.ralrivan.common.ui.home.HomeActivity
import com.ralrivan.stubs.backend.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** Jobs 1, 3 and 4 from the launcher, as a user meets them. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {

    @Before
    fun backend() {
        BackendServer.ensureStarted()
    }

    @Test
    fun aSignedOutStartRoutesToIntro() {
        val phone = Phone().start()
        assertEquals(IntroActivity::class.java, phone.top!!.javaClass)
    }

    @Test
    fun aReadyUserLogsInToHome() {
        val email = Accounts.readyUser()
        val phone = Phone().start().logInToHome(email)
        assertEquals(HomeActivity::class.java, phone.top!!.javaClass)
    }

    @Test
    fun signUpSendsAConfirmationCode() {
        val phone = Phone().start().tap("btnSignUp")
        assertEquals(AuthorizationActivity::class.java, phone.top!!.javaClass)
        phone.type("name_input", "Ann").type("last_name_input", "Lee")
            .type("email_input", "ann.lee@example.com").type("password_input", "Secret123")
            .tap("accept_terms_check_box").tap("age_check_box").tap("sign_up_btn")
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
}
