/*
 * The start command's program (see README, ./run-app): runs the app under Robolectric as a phone
 * runs it and plays the user's steps, read one a line from the file that -Dapp.steps names. After
 * the start and after each step it prints the screen and saves it as a PNG under target/screens.
 *
 * Steps: tap:<id name or text>, type:<id name, hint or text>=<text>, pick:<item text>, page:<n>,
 * back, wait:<seconds>. The first line may be link:<url> to open the app from a deep link.
 */
package com.ralrivan.driver

import org.junit.Test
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
            "wait" -> phone.waitFor(arg.toLong())
            else -> throw AssertionError("Unknown step \"$step\"")
        }
    }

    private fun show(phone: Phone, name: String) {
        print(phone.screen())
        phone.screenshot(name)?.let { println("screenshot: $it") }
    }
}
