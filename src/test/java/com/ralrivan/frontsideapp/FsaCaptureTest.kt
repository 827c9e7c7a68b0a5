package com.ralrivan.frontsideapp

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Looper
import com.welrivel.frontsideacquisition.ui.CaptureActivity
import com.welrivel.frontsideacquisition.viewmodel.CaptureViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FsaCaptureTest {

    /** A capture screen that stays off the camera, to host the view model. */
    class HostActivity : CaptureActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }

        override fun resolveNavigationToOtherScreens() = true
    }

    private class Outcome : CaptureViewModel.ClaimDelegate {
        val calls = mutableListOf<String>()
        override fun onClaimSuccess() {
            calls += "success"
        }

        override fun onClaimFailed() {
            calls += "failed"
        }
    }

    @Test
    fun claimFailsAtOnceWithoutANetworkAndCreatesNoScan() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val connectivity = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val viewModel = FsaCaptureViewModel(activity)
        val outcome = Outcome()

        viewModel.requestClaim(outcome)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("failed"), outcome.calls)
        assertNull(viewModel.scanId)
    }
}
