/*
 * The start command's program (see README, ./run-app): runs the app under Robolectric as a phone
 * runs it and plays the user's steps, read one a line from the file that -Dapp.steps names. After
 * the start and after each step it prints the screen and saves it as a PNG under target/screens.
 *
 * Steps: tap:<id name or text>, type:<id name, hint or text>=<text>, pick:<item text>, page:<n>,
 * back, wait:<seconds>, qr:<payload> (hands the QR scanner a code), picture:<file> (what the
 * camera sees), pose:front|side (the camera sees a figure in that pose, see Poses),
 * tilt:<pitch>,<roll> (the phone's tilt in degrees; upright is 0,0). The first line may be
 * link:<url> to open the app from a deep link; open:<url> opens a link later, as from a mail (the
 * browser prints the page; a link on the app's deep-link host opens the app). The backend
 * replacement server runs on 127.0.0.1 for the run; confirmation codes and activation links that
 * the sign-in stand-in sends are printed.
 */
package com.ralrivan.driver

import com.ralrivan.stubs.backend.BackendServer
import com.welrivel.frontsideacquisition.PhoneStandIn
import me.dm7.barcodescanner.zxing.QrCameraStandIn
import me.dm7.barcodescanner.zxing.ZXingScannerView
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import standin.camera.StandInCamera
import timber.log.Timber
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppDriver {

    @Test
    fun run() {
        val steps = System.getProperty("app.steps")?.let { File(it) }?.takeIf { it.exists() }
            ?.readLines()?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList()
        if (System.getProperty("app.log") != null) {
            // -Dapp.log=true: the app's own log on the console
            ShadowLog.stream = System.out
            Timber.plant(Timber.DebugTree())
        }
        BackendServer.ensureStarted()
        PhoneStandIn.install(RuntimeEnvironment.getApplication())
        val phone = Phone(File(System.getProperty("app.screens", "target/screens")))
        val link = steps.firstOrNull()?.takeIf { it.startsWith("link:") }?.removePrefix("link:")
        phone.start(link)
        show(phone, "start")
        for (step in steps.drop(if (link != null) 1 else 0)) {
            println("\n>> $step")
            try {
                play(phone, step)
            } catch (e: AssertionError) {
                println("!! ${e.message}")
            }
            show(phone, step.substringBefore(':'))
        }
    }

    private fun play(phone: Phone, step: String) {
        val verb = step.substringBefore(':')
        val arg = step.substringAfter(':', "")
        when (verb) {
            "tap" -> phone.tap(arg)
            "type" -> phone.type(arg.substringBefore('='), arg.substringAfter('='))
            "pick" -> phone.pick(arg)
            "page" -> phone.page(arg.toInt())
            "back" -> phone.back()
            "launch" -> phone.start()
            "open" -> phone.open(arg)
            "wait" -> phone.waitFor(arg.toLong())
            "qr" -> {
                QrCameraStandIn.show(phone.top as ZXingScannerView.ResultHandler, arg)
                phone.settle()
            }
            "picture" -> StandInCamera.picture = File(arg).absoluteFile
            "pose" -> StandInCamera.picture = Poses.picture(if (arg == "side") Poses.SIDE else Poses.FRONT)
            "tilt" -> {
                PhoneStandIn.pitchDegrees = arg.substringBefore(',').toDouble()
                PhoneStandIn.rollDegrees = arg.substringAfter(',', "0").toDouble()
                phone.settle()
            }
            else -> throw AssertionError("Unknown step \"$step\"")
        }
    }

    private var logsSeen = 0

    private fun show(phone: Phone, name: String) {
        val codes = ShadowLog.getLogsForTag("CognitoStandIn")
        codes.drop(logsSeen).forEach { println("[sign-in] ${it.msg}") }
        logsSeen = codes.size
        print(phone.screen())
        phone.screenshot(name)?.let { println("screenshot: $it") }
    }
}
