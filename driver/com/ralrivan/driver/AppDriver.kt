/*
 * The start command's program (see README, ./run-app): runs the app under Robolectric as a phone
 * runs it and plays the user's steps, read one a line from the file that -Dapp.steps names. After
 * the start and after each step it prints the screen and saves it as a PNG under target/screens.
 *
 * Steps: tap:<id name or text>, longtap:<id name or text>, tapin:<row text>=<id name or text> (a
 * view in a list's row), scroll:<id name or text> (a list scrolls to it), type:<id name, hint or
 * text>=<text> ({code} in it is the last code the sign-in stand-in sent), pick:<item text>,
 * page:<n>, date:<yyyy-mm-dd> (the date picker), back, wait:<seconds>, airplane:on|off,
 * qr:<payload> (hands the QR scanner a code), picture:<file> (what the camera sees),
 * pose:front|side (the camera sees a figure in that pose, see Poses), tilt:<pitch>,<roll> (the
 * phone's tilt in degrees; upright is 0,0), slide:<id name or text>=<position> (drags a slider's
 * thumb to that position). The first line may be airplane:on (before the
 * start), the first after it link:<url> to open the app from a deep link; open:<url> opens a link later, as from a mail (the
 * browser prints the page; a link on the app's deep-link host opens the app). The backend
 * replacement server runs on 127.0.0.1 for the run; confirmation codes and activation links that
 * the sign-in stand-in sends are printed. The app's data directory (databases, preferences,
 * files) is kept in the state folder, so that a later run with it is the same phone reopened.
 */
package com.ralrivan.driver

import com.ralrivan.stubs.backend.BackendServer
import com.ralrivan.stubs.backend.BackendSettings
import com.welrivel.frontsideacquisition.PhoneStandIn
import me.dm7.barcodescanner.zxing.QrCameraStandIn
import me.dm7.barcodescanner.zxing.ZXingScannerView
import org.junit.Test
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import standin.camera.StandInCamera
import timber.log.Timber
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File
import java.nio.file.Files
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppDriver {

    @Test
    fun run() {
        keepAppData()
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
        BackendSettings.stateDir()?.let { phone.permissionsFile = File(it, "permissions") }
        val before = steps.take(1).filter { it.startsWith("airplane:") }
        before.forEach { play(phone, it) }
        val link = steps.getOrNull(before.size)?.takeIf { it.startsWith("link:") }?.removePrefix("link:")
        phone.start(link)
        show(phone, "start")
        for (step in steps.drop(before.size + if (link != null) 1 else 0)) {
            println("\n>> $step")
            try {
                play(phone, step)
            } catch (e: AssertionError) {
                println("!! ${e.message}")
            }
            show(phone, step.substringBefore(':'))
        }
    }

    /**
     * Before FrontSideApp is created (lazily, on first use): its data directory, which Robolectric
     * makes in the run's temporary folder, is the state folder's app-data.
     */
    private fun keepAppData() {
        val state = BackendSettings.stateDir() ?: return
        val data = File(state, "app-data").apply { mkdirs() }.toPath().toAbsolutePath()
        Files.createSymbolicLink(RuntimeEnvironment.getTempDirectory().basePath.resolve("${com.ralrivan.frontsideapp.BuildConfig.APPLICATION_ID}-dataDir"), data)
    }

    private fun play(phone: Phone, step: String) {
        val verb = step.substringBefore(':')
        val arg = step.substringAfter(':', "").let { if ("{code}" in it) it.replace("{code}", lastCode()) else it }
        when (verb) {
            "tap" -> phone.tap(arg)
            "longtap" -> phone.longTap(arg)
            "tapin" -> phone.tapIn(arg.substringBefore('='), arg.substringAfter('='))
            "scroll" -> phone.scrollTo(arg)
            "date" -> arg.split('-').map { it.toInt() }.let { (y, m, d) -> phone.setDate(y, m, d) }
            "airplane" -> phone.airplaneMode(arg == "on")
            "type" -> phone.type(arg.substringBefore('='), arg.substringAfter('='))
            "pick" -> phone.pick(arg)
            "page" -> phone.page(arg.toInt())
            "back" -> phone.back()
            "slide" -> phone.slide(arg.substringBeforeLast('='), arg.substringAfterLast('=').toInt())
            "launch" -> phone.start()
            "open" -> phone.open(arg)
            "wait" -> phone.waitFor(arg.toLong())
            "qr" -> {
                val scanner = phone.top as? ZXingScannerView.ResultHandler ?: throw AssertionError("No QR scanner on the screen")
                QrCameraStandIn.show(scanner, arg)
                phone.settle()
            }
            "picture" -> StandInCamera.picture = File(arg).absoluteFile
            "pose" -> StandInCamera.picture = Poses.picture(if (arg == "side") Poses.SIDE else Poses.FRONT)
            "tilt" -> {
                PhoneStandIn.pitchDegrees = arg.substringBefore(',').toDouble()
                PhoneStandIn.rollDegrees = arg.substringAfter(',', "0").toDouble()
                // the sensors report (every 50 ms) before the screen is shown
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
                phone.settle()
            }
            else -> throw AssertionError("Unknown step \"$step\"")
        }
    }

    /** The last code the sign-in stand-in sent (a confirmation or password-reset code), as read from the mail. */
    private fun lastCode(): String = ShadowLog.getLogsForTag("CognitoStandIn")
        .mapNotNull { Regex("code for \\S+: (\\d+)").find(it.msg)?.groupValues?.get(1) }.lastOrNull()
        ?: throw AssertionError("No code was sent")

    private var logsSeen = 0

    private fun show(phone: Phone, name: String) {
        val codes = ShadowLog.getLogsForTag("CognitoStandIn")
        codes.drop(logsSeen).forEach { println("[sign-in] ${it.msg}") }
        logsSeen = codes.size
        print(phone.screen())
        phone.screenshot(name)?.let { println("screenshot: $it") }
    }
}
