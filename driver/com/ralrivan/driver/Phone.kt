/*
 * Stand-in for the phone and its user, under Robolectric (the app's host): starts the app from
 * its manifest's launcher or with a deep link, keeps the activity stack as Android does (activities
 * started for a result get their results back), lets background work and timers run, and acts as
 * a user: tap a view by its id name or text, type into a view, pick an item of a list or a dialog,
 * press back. It reports the screen that shows (activity, fragments, each visible view's id name,
 * text and state, dialogs, toasts) and saves it as a PNG.
 */
package com.ralrivan.driver

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.Context
import android.content.pm.PackageManager
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AbsListView
import android.widget.AbsSeekBar
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ListView
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.firebase.FirebaseApp
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigStorageClient
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.ralrivan.common.managers.FeatureManager
import com.ralrivan.common.managers.MeasureTypeManager
import com.ralrivan.common.models.UserJourney
import com.ralrivan.common.models.HomeTabs
import com.ralrivan.common.ui.splash.SplashActivity
import com.ralrivan.common.ui.widgets.RalrivanPagerAdapter
import com.welrivel.frontsideacquisition.DisplayStandIn
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import java.util.concurrent.atomic.AtomicReference

class Phone(private val screenshotDir: File? = null) {

    private class Entry(val controller: ActivityController<out Activity>, val caller: Entry?, val requestCode: Int) {
        val activity: Activity get() = controller.get()
    }

    private val stack = ArrayList<Entry>()
    private var shots = 0
    private var toastsSeen = 0

    val top: Activity? get() = stack.lastOrNull()?.activity

    /** Starts the launcher activity of the manifest, or the activity that handles [link]. */
    fun start(link: String? = null): Phone {
        closePreviousPhone()
        // Opened again from the launcher while it runs, the app starts as after its process ended.
        if (link == null && stack.isNotEmpty()) close()
        installProviders()
        installOtherApps()
        val app = RuntimeEnvironment.getApplication()
        permissionsFile?.takeIf { it.exists() }?.let { shadowOf(app).grantPermissions(*it.readLines().toTypedArray()) }
        val intent = if (link == null) {
            app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName)
        }
        val target = app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        launch(intent.setClassName(app, target), stack.lastOrNull(), -1)
        settle()
        return this
    }

    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: Intent, caller: Entry?, requestCode: Int) {
        caller?.controller?.pause()
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        val controller = Robolectric.buildActivity(cls, intent)
        stack += Entry(controller, caller, requestCode)
        controller.setup()
        caller?.controller?.stop()
    }

    /**
     * Lets the app run until it is quiet: the main looper's due tasks, background threads,
     * activities started or finished on the way.
     */
    fun settle(maxMillis: Long = 20_000): Phone {
        val end = System.currentTimeMillis() + maxMillis
        var quiet = 0
        while (System.currentTimeMillis() < end && quiet < 40) {
            val looper = shadowOf(Looper.getMainLooper())
            val busy = !looper.isIdle
            looper.idle()
            // The display draws the frames asked for on the screen's GL surfaces.
            val drawn = top?.window?.decorView?.let { DisplayStandIn.serve(it) } ?: false
            val moved = handleStarts() or handleFinishes()
            // The splash waits for Remote Config's fetch, background work that can take a while.
            val waiting = top is SplashActivity && dialogs().isEmpty()
            if (busy || moved || drawn || waiting) quiet = 0 else quiet++
            Thread.sleep(25)
        }
        return this
    }

    /** Advances the clock by [seconds] (timers and delayed tasks run), then settles. */
    fun waitFor(seconds: Long): Phone {
        var left = seconds * 1000
        while (left > 0) {
            val step = minOf(left, 1000)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            settle(2_000)
            left -= step
        }
        return this
    }

    private fun handleStarts(): Boolean {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var moved = false
        while (true) {
            // Activities and the application record their starts in one list; an activity's
            // shadow reads it with the request code.
            val any = stack.lastOrNull()?.activity
            val started = if (any != null) shadowOf(any).nextStartedActivityForResult else null
            val intent = started?.intent ?: app.nextStartedActivity ?: break
            if (started != null) app.nextStartedActivity
            if (intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS && any != null) {
                askPermissions(any, started?.requestCode ?: -1, intent)
                continue
            }
            if (intent.component == null) {
                // An implicit intent that leaves the app (browser, store, mail): shown, not run.
                println("[phone] intent to another app: ${intent.action} ${intent.data ?: ""}")
                intentsToOtherApps += intent
                continue
            }
            val callerEntry = stack.lastOrNull { !it.activity.isFinishing } ?: stack.lastOrNull()
            launch(intent, callerEntry, started?.requestCode ?: -1)
            moved = true
        }
        return moved
    }

    private fun handleFinishes(): Boolean {
        var moved = false
        for (entry in stack.toList().asReversed()) {
            if (!entry.activity.isFinishing && !entry.activity.isDestroyed) continue
            val wasTop = entry === stack.last()
            stack.remove(entry)
            if (!entry.activity.isDestroyed) entry.controller.pause().stop().destroy()
            val caller = entry.caller
            if (caller != null && stack.contains(caller) && entry.requestCode >= 0) {
                val shadow = shadowOf(entry.activity)
                shadowOf(caller.activity).callOnActivityResult(entry.requestCode, shadow.resultCode, shadow.resultIntent)
            }
            if (wasTop) stack.lastOrNull()?.let { if (!it.activity.isFinishing) it.controller.start().resume() }
            moved = true
        }
        return moved
    }

    // ---- what shows --------------------------------------------------------------------------

    /** The dialogs that show over the top activity (not those of the activities below it). */
    private fun dialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { d ->
        var owner = d.context
        while (owner !is Activity && owner is android.content.ContextWrapper) owner = owner.baseContext
        d.isShowing && (owner !is Activity || owner === top)
    }

    /** What a touch can reach, top first: the dialogs down to the first modal one, else the activity too. */
    private fun roots(): List<View> {
        val views = ArrayList<View>()
        for (d in dialogs().asReversed()) {
            d.window?.decorView?.let { views += it }
            if ((d.window?.attributes?.flags ?: 0) and WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL == 0) return views
        }
        top?.window?.decorView?.let { views += it }
        return views
    }

    private fun shown(view: View): Boolean {
        var v: View? = view
        while (v != null) {
            if (v.visibility != View.VISIBLE) return false
            v = v.parent as? View
        }
        return view.width > 0 || view.height > 0 || view.isShown
    }

    private fun idName(view: View): String? =
        if (view.id == View.NO_ID || view.id < 0) null else try {
            view.resources.getResourceEntryName(view.id)
        } catch (e: Exception) {
            null
        }

    private fun walk(view: View, out: MutableList<View>) {
        if (!shown(view)) return
        out += view
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i), out)
    }

    private fun visibleViews(root: View): List<View> = ArrayList<View>().also { walk(root, it) }

    fun describe(view: View): String {
        val parts = ArrayList<String>()
        parts += view.javaClass.simpleName
        idName(view)?.let { parts += "#$it" }
        if (view is TextView) {
            if (!view.text.isNullOrEmpty()) parts += "\"${view.text.toString().replace('\n', ' ')}\""
            if (view is EditText && view.text.isNullOrEmpty() && !view.hint.isNullOrEmpty()) parts += "hint=\"${view.hint}\""
            view.error?.let { parts += "error=\"$it\"" }
        }
        if (view is CompoundButton) parts += if (view.isChecked) "[checked]" else "[unchecked]"
        if (view is AbsSeekBar) parts += "${view.progress}/${view.max}"
        if (!view.isEnabled) parts += "[disabled]"
        if (view.isSelected) parts += "[selected]"
        return parts.joinToString(" ")
    }

    private fun fragmentsOf(activity: Activity): List<String> {
        if (activity !is FragmentActivity) return emptyList()
        val out = ArrayList<String>()
        fun add(list: List<Fragment>, depth: Int) {
            list.filter { it.isAdded && !it.isHidden }.forEach {
                out += "  ".repeat(depth) + it.javaClass.simpleName
                add(it.childFragmentManager.fragments, depth + 1)
            }
        }
        add(activity.supportFragmentManager.fragments, 0)
        return out
    }

    /** A text report of what the screen shows. */
    fun screen(): String {
        val sb = StringBuilder()
        val activity = top
        sb.append("== screen: ").append(activity?.javaClass?.simpleName ?: "(no activity)").append('\n')
        activity?.let { a -> fragmentsOf(a).forEach { sb.append("fragment: ").append(it).append('\n') } }
        activity?.window?.decorView?.let { root ->
            visibleViews(root).filter { interesting(it) }.forEach { sb.append("  ").append(describe(it)).append('\n') }
        }
        dialogs().forEach { d ->
            sb.append("dialog: ").append(d.javaClass.simpleName).append('\n')
            d.window?.decorView?.let { root ->
                visibleViews(root).filter { interesting(it) }.forEach { sb.append("  ").append(describe(it)).append('\n') }
            }
        }
        prompt?.let { sb.append("permission prompt: ").append(it.names.joinToString()).append(" [Allow] [Don't allow]\n") }
        val toasts = ShadowToast.shownToastCount()
        if (toasts > toastsSeen) {
            sb.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n')
            toastsSeen = toasts
        }
        return sb.toString()
    }

    private fun interesting(view: View): Boolean =
        idName(view) != null || (view is TextView && !view.text.isNullOrEmpty()) || view.isClickable

    /** Saves what the screen shows (activity window and dialogs on top) as a PNG; returns it. */
    fun screenshot(name: String? = null): File? {
        val dir = screenshotDir ?: return null
        val root = top?.window?.decorView ?: return null
        dir.mkdirs()
        val width = root.width.takeIf { it > 0 } ?: 360
        val height = root.height.takeIf { it > 0 } ?: 640
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        dialogs().forEach { d ->
            val view = d.window?.decorView ?: return@forEach
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            canvas.save()
            canvas.translate(location[0].toFloat(), location[1].toFloat())
            view.draw(canvas)
            canvas.restore()
        }
        val file = File(dir, String.format("%02d-%s.png", ++shots, name ?: top!!.javaClass.simpleName))
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    // ---- the user ----------------------------------------------------------------------------

    /** The view whose id name is [key], or else whose text or hint is [key] (dialogs first). */
    fun find(key: String): View? {
        for (root in roots()) {
            val views = visibleViews(root)
            views.firstOrNull { idName(it) == key }?.let { return it }
            views.firstOrNull { it is TextView && it.text?.toString()?.trim().equals(key, ignoreCase = true) }?.let { return it }
            views.firstOrNull { it is TextView && it.hint?.toString()?.trim().equals(key, ignoreCase = true) }?.let { return it }
            views.firstOrNull { it.contentDescription?.toString().equals(key, ignoreCase = true) }?.let { return it }
        }
        return null
    }

    fun view(key: String): View = find(key) ?: throw AssertionError("No view \"$key\" on the screen:\n${screen()}")

    fun tap(key: String): Phone {
        if (prompt != null && key in listOf("Allow", "Don't allow")) return answerPrompt(key == "Allow")
        var v: View? = view(key)
        // A text with a link in it (a clickable span): the tap lands on the link.
        val spans = ((v as? TextView)?.text as? android.text.Spanned)?.let { it.getSpans(0, it.length, android.text.style.ClickableSpan::class.java) }
        if (!spans.isNullOrEmpty() && !v!!.hasOnClickListeners()) {
            if (!v.isEnabled) throw AssertionError("\"$key\" is disabled")
            spans[0].onClick(v)
            return settle()
        }
        // A text inside a clickable row or button: the click goes to the nearest clickable parent.
        while (v != null && !v.isClickable && !v.hasOnClickListeners()) v = v.parent as? View
        click(v ?: view(key), key)
        return settle()
    }

    /**
     * A finger on [target]: a disabled view takes nothing (the step fails); a view that listens to
     * touches gets the touch (down, then up at its centre); any other is clicked (a check box or
     * radio button toggles, and its click listener runs too).
     */
    private fun click(target: View, key: String) {
        if (!target.isEnabled) throw AssertionError("\"$key\" is disabled:\n${screen()}")
        val info = View::class.java.getDeclaredField("mListenerInfo").apply { isAccessible = true }.get(target)
        val onTouch = info?.javaClass?.getDeclaredField("mOnTouchListener")?.apply { isAccessible = true }?.get(info)
        if (onTouch == null) {
            target.performClick()
            return
        }
        val now = SystemClock.uptimeMillis()
        for ((action, time) in listOf(MotionEvent.ACTION_DOWN to now, MotionEvent.ACTION_UP to now + 100)) {
            val event = MotionEvent.obtain(now, time, action, target.width / 2f, target.height / 2f, 0)
            target.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    fun type(key: String, text: String): Phone {
        val v = view(key)
        val edit = v as? EditText ?: (v as? ViewGroup)?.let { g -> visibleViews(g).firstOrNull { it is EditText } as? EditText }
            ?: throw AssertionError("\"$key\" is no text field")
        edit.requestFocus()
        edit.setText(text)
        return settle()
    }

    /** Picks the item showing [text] in a list, a recycler view or a dialog's list. */
    fun pick(text: String): Phone {
        for (root in roots()) {
            for (v in visibleViews(root)) {
                if (v is AdapterView<*>) {
                    for (i in 0 until v.count) {
                        val item = v.getItemAtPosition(i)?.toString() ?: continue
                        if (item.equals(text, ignoreCase = true)) {
                            if (v is ListView) v.performItemClick(v.getChildAt(i - v.firstVisiblePosition), i, v.getItemIdAtPosition(i))
                            else v.setSelection(i)
                            return settle()
                        }
                    }
                }
                if (v is RecyclerView) {
                    for (i in 0 until v.childCount) {
                        val child = v.getChildAt(i)
                        if (visibleViews(child).any { it is TextView && it.text?.toString()?.contains(text, ignoreCase = true) == true }) {
                            click(child, text)
                            return settle()
                        }
                    }
                }
            }
        }
        return tap(text)
    }

    /**
     * Scrolls the list or scroll view that holds [key] (id name or text) as a finger does, half a
     * list at a time, until [key] shows whole in it (an item below the fold).
     */
    fun scrollTo(key: String): Phone {
        val lists = roots().flatMap { visibleViews(it) }
            .filter { it is RecyclerView || it is AbsListView || it is ScrollView || it is NestedScrollView }
        for (list in lists.asReversed()) {
            var moves = 0
            while (true) {
                val v = visibleViews(list).firstOrNull { idName(it) == key || (it is TextView && it.text?.toString()?.trim().equals(key, ignoreCase = true)) }
                val rect = Rect()
                if (v != null && v.getGlobalVisibleRect(rect) && rect.height() >= minOf(v.height, list.height)) return settle()
                if (!list.canScrollVertically(1) || moves++ > 100) break
                if (list is AbsListView) list.scrollListBy(list.height / 2) else list.scrollBy(0, list.height / 2)
                settle()
            }
        }
        throw AssertionError("No \"$key\" in a list on the screen:\n${screen()}")
    }

    /** Sets the date picker on the screen to [year], [month] (1 to 12) and [day], as its three spinners do. */
    fun setDate(year: Int, month: Int, day: Int): Phone {
        val picker = roots().flatMap { visibleViews(it) }.firstOrNull { it is DatePicker } as? DatePicker
            ?: throw AssertionError("No date picker on the screen:\n${screen()}")
        picker.updateDate(year, month - 1, day)
        return settle()
    }

    private var network: NetworkInfo? = null

    /** Turns airplane mode on or off: with it on the phone has no network. */
    fun airplaneMode(on: Boolean): Phone {
        val app = RuntimeEnvironment.getApplication()
        val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        if (on) {
            network = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo ?: network
            connectivity.setActiveNetworkInfo(null)
        } else if (network != null) {
            connectivity.setActiveNetworkInfo(network)
        }
        Settings.Global.putInt(app.contentResolver, Settings.Global.AIRPLANE_MODE_ON, if (on) 1 else 0)
        app.sendBroadcast(Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED).putExtra("state", on))
        return settle()
    }

    /** Shows page [index] of the first pager on the screen. */
    fun page(index: Int): Phone {
        val pager = roots().flatMap { visibleViews(it) }.firstOrNull { it is ViewPager } as? ViewPager
            ?: throw AssertionError("No pager on the screen")
        pager.currentItem = index
        return settle()
    }

    /** From the intro screen: log in with the form. */
    fun logIn(email: String, password: String = Accounts.PASSWORD): Phone =
        tap("tvLogin").type("email_edit_text", email).type("password_edit_text", password).tap("login")

    /** [logIn], then past the Google Fit prompt (skipped) when it shows. */
    fun logInToHome(email: String, password: String = Accounts.PASSWORD): Phone =
        logIn(email, password).also { if (find("skipButton") != null) tap("skipButton") }

    /** Drags the thumb of the slider [key] (a SeekBar) from where it is to [position] and lets go. */
    fun slide(key: String, position: Int): Phone {
        val bar = view(key) as? AbsSeekBar ?: throw AssertionError("\"$key\" is no slider")
        val track = bar.width - bar.paddingLeft - bar.paddingRight
        fun x(p: Int) = bar.paddingLeft + track * (p - bar.min).toFloat() / (bar.max - bar.min)
        val downTime = SystemClock.uptimeMillis()
        for ((action, p) in listOf(MotionEvent.ACTION_DOWN to bar.progress, MotionEvent.ACTION_MOVE to position, MotionEvent.ACTION_UP to position)) {
            val event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x(p), bar.height / 2f, 0)
            bar.dispatchTouchEvent(event)
            event.recycle()
        }
        return settle()
    }

    fun back(): Phone {
        val dialog = dialogs().lastOrNull()
        if (dialog != null) dialog.onBackPressed() else top?.onBackPressed()
        return settle()
    }

    fun clockMillis(): Long = SystemClock.uptimeMillis()

    // ---- the system's permission prompt -------------------------------------------------------

    private class PermissionPrompt(val activity: Activity, val requestCode: Int, val names: Array<String>)

    /** The permission prompt that shows over the app, answered with tap("Allow") or tap("Don't allow"). */
    private var prompt: PermissionPrompt? = null

    /** Where the phone keeps the permissions that the user allowed, granted again at each start; none: a new phone asks. */
    var permissionsFile: File? = null

    private fun askPermissions(activity: Activity, requestCode: Int, intent: Intent) {
        val names = intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES) ?: emptyArray()
        val app = RuntimeEnvironment.getApplication()
        if (names.all { app.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }) {
            activity.onRequestPermissionsResult(requestCode, names, IntArray(names.size) { PackageManager.PERMISSION_GRANTED })
        } else {
            prompt = PermissionPrompt(activity, requestCode, names)
        }
    }

    private fun answerPrompt(allow: Boolean): Phone {
        val asked = prompt!!
        prompt = null
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*asked.names)
            permissionsFile?.appendText(asked.names.joinToString("") { "$it\n" })
        }
        val result = if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        asked.activity.onRequestPermissionsResult(asked.requestCode, asked.names, IntArray(asked.names.size) { result })
        return settle()
    }

    /** Lets time pass, a second at a time, until [done] holds; fails after [maxSeconds]. */
    fun waitUntil(maxSeconds: Long, what: String, done: () -> Boolean): Phone {
        for (i in 0 until maxSeconds) {
            if (done()) return this
            waitFor(1)
        }
        if (!done()) throw AssertionError("Waited $maxSeconds s for $what:\n${screen()}")
        return this
    }

    /** Moves the clock on by [seconds] at once (due timers run in order), then settles. */
    fun later(seconds: Long): Phone {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        return settle()
    }

    /** Presses and holds the view [key]; the press goes to its nearest long-clickable parent. */
    fun longTap(key: String): Phone {
        var v: View? = view(key)
        while (v != null && !v.isLongClickable) v = v.parent as? View
        val target = v ?: view(key)
        if (!target.isEnabled) throw AssertionError("\"$key\" is disabled:\n${screen()}")
        target.performLongClick()
        return settle()
    }

    /** Taps the [n]th (from 0) of the views whose id name or text is [key], e.g. a row of a list. */
    fun tapNth(key: String, n: Int): Phone {
        val matches = roots().flatMap { visibleViews(it) }
            .filter { idName(it) == key || (it is TextView && it.text?.toString()?.trim().equals(key, ignoreCase = true)) }
        var v: View? = matches.getOrNull(n) ?: throw AssertionError("No view \"$key\" number $n on the screen:\n${screen()}")
        while (v != null && !v.isClickable && !v.hasOnClickListeners()) v = v.parent as? View
        v?.let { click(it, key) }
        return settle()
    }

    /** The implicit intents that left the app (browser, store, mail), in order; shown, not run. */
    val intentsToOtherApps = ArrayList<Intent>()

    companion object {
        private var providersOf: Application? = null

        /**
         * Creates the content providers that the manifest declares, as Android does when the app's
         * process starts (Firebase starts through its provider); Robolectric leaves that out.
         */
        @JvmStatic
        fun installProviders() {
            val app = RuntimeEnvironment.getApplication()
            if (providersOf === app) return
            providersOf = app
            // Each test's app is a new process: ML Kit's process-wide context, which its provider
            // sets once, goes with the previous one.
            MlKitContext::class.java.declaredFields.first { it.type == AtomicReference::class.java }
                .apply { isAccessible = true }.let { (it.get(null) as AtomicReference<*>).set(null) }
            // So does the app's MeasureTypeManager.INSTANCE (a lazy singleton holding the previous
            // app's preferences and database): it is made anew on first use.
            makeAnew(MeasureTypeManager::class.java, "INSTANCE") { MeasureTypeManager() }
            // And UserJourney's flags (a scan just finished, say) start unset.
            UserJourney::class.java.declaredFields.filter { it.type == Boolean::class.javaPrimitiveType }
                .forEach { it.isAccessible = true; it.setBoolean(null, false) }
            // Firebase's apps and Remote Config's caches of its files too: the new process's
            // FirebaseInitProvider makes them, and Remote Config fetches anew.
            FirebaseApp.clearInstancesForTest()
            ConfigCacheClient.clearInstancesForTest()
            ConfigStorageClient.clearInstancesForTest()
            makeAnew(FeatureManager::class.java, "remoteConfig") { Firebase.remoteConfig }
            val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
            info.providers?.sortedByDescending { it.initOrder }?.forEach { provider ->
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(provider.name) as Class<ContentProvider>
                Robolectric.setupContentProvider(cls, provider.authority)
            }
        }

        /** Sets the lazy property [name] of [owner] back to unmade: [make] makes it on its next use. */
        private fun makeAnew(owner: Class<*>, name: String, make: () -> Any) {
            val lazy = owner.getDeclaredField("$name\$delegate").apply { isAccessible = true }.get(null)
            lazy.javaClass.getDeclaredField("initializer").apply { isAccessible = true }.set(lazy, make)
            lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }
                .set(lazy, Class.forName("kotlin.UNINITIALIZED_VALUE").getField("INSTANCE").get(null))
        }
    }

    /** Taps the view [key] (id name or text) inside the row of a list that shows [rowText], say a row's switch. */
    fun tapIn(rowText: String, key: String): Phone {
        for (list in roots().flatMap { visibleViews(it) }.filter { it is RecyclerView || it is AdapterView<*> }) {
            for (i in 0 until (list as ViewGroup).childCount) {
                val row = visibleViews(list.getChildAt(i))
                if (row.none { it is TextView && it.text?.toString()?.trim().equals(rowText, ignoreCase = true) }) continue
                val target = row.firstOrNull { idName(it) == key || (it is TextView && it.text?.toString() == key) } ?: continue
                click(target, key)
                return settle()
            }
        }
        throw AssertionError("No row \"$rowText\" with \"$key\" on the screen:\n${screen()}")
    }

    /** Settles until [key] shows (background work that outlasts one settle), at most [seconds] of real time. */
    fun until(key: String, seconds: Long = 15): Phone {
        val end = System.currentTimeMillis() + seconds * 1000
        while (find(key) == null && System.currentTimeMillis() < end) settle(1_000)
        return this
    }

    /**
     * Ends the app as the system does when its process goes: every activity is destroyed, top first.
     * Tests call it at their end, since the test process outlives the app.
     */
    fun close() {
        for (entry in stack.asReversed()) {
            if (entry.activity.isDestroyed) continue
            runCatching { entry.controller.pause() }
            runCatching { entry.controller.stop() }
            entry.controller.destroy()
        }
        stack.clear()
        prompt = null
        shadowOf(Looper.getMainLooper()).idle()
        // The next app is a new process, which builds the home tabs anew; HomeTabs, an object,
        // would otherwise hand it these fragments, bound to this app.
        val getTab = HomeTabs::class.java.getDeclaredMethod("getTab", String::class.java).apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        HomeTabs.allTabs = ArrayList(FeatureManager.getEnabledTabs().mapNotNull { getTab.invoke(HomeTabs, it) as Pair<HomeTabs.Tab, RalrivanPagerAdapter.Tab>? })
    }

    /** The text of the last page the browser showed ([open]). */
    var page: String? = null
        private set

    /**
     * Opens [url] as a tap on a link in a mail does: a link the app handles (an https link on its
     * deep-link host) opens the app; any other the phone's browser fetches, and the page's text is
     * printed as "[browser] <url>: <text>".
     */
    fun open(url: String): Phone {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(app.packageName)
        if (app.packageManager.resolveActivity(intent, 0) != null) return start(url)
        val connection = (java.net.URL(url).openConnection() as java.net.HttpURLConnection).apply {
            connectTimeout = 15_000
            readTimeout = 15_000
        }
        val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream ?: java.io.ByteArrayInputStream(ByteArray(0))
        page = stream.bufferedReader().use { it.readText() }.replace(Regex("<[^>]*>"), " ").replace(Regex("\\s+"), " ").trim()
        println("[browser] $url: $page")
        return settle()
    }

    /** The phone's other apps, so that the app's resolveActivity finds them: a browser, a store, a mail app. */
    private fun installOtherApps() {
        val app = RuntimeEnvironment.getApplication()
        if (app.packageManager.resolveActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details")), 0) != null) return
        val apps = listOf(Triple("com.android.browser", Intent.ACTION_VIEW, listOf("http", "https")),
            Triple("com.android.vending", Intent.ACTION_VIEW, listOf("market")), Triple("com.android.email", Intent.ACTION_SENDTO, listOf("mailto")))
        for ((pkg, action, schemes) in apps) {
            val component = android.content.ComponentName(pkg, "$pkg.Main")
            shadowOf(app.packageManager).addActivityIfNotPresent(component)
            shadowOf(app.packageManager).addIntentFilterForActivity(component, android.content.IntentFilter(action).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addCategory(Intent.CATEGORY_BROWSABLE)
                schemes.forEach { addDataScheme(it) }
            })
        }
    }

    /** A phone of an earlier test that was not closed ([close]) is closed when this one starts. */
    private fun closePreviousPhone() {
        val previous = lastStarted
        lastStarted = this
        if (previous != null && previous !== this && previous.stack.isNotEmpty()) runCatching { previous.close() }
    }
}

/** The phone started last (see [Phone.closePreviousPhone]). */
private var lastStarted: Phone? = null
