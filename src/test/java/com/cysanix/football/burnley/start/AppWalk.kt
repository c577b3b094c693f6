package com.cysanix.football.burnley.start

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.core.graphics.withTranslation
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cysanix.football.burnley.App
import com.cysanix.football.burnley.splash.SplashActivity
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * Not a test: the README's start command (scripts/start.sh) runs it against the replacement server.
 * It starts the real App from the launcher, prints each screen's texts and saves a screenshot of it,
 * then taps the texts of the "taps" property ("|" between them) in order. It plays the phone's part:
 * it starts the activities the app asks for, prints the pages it opens in a browser and, for the
 * replacement server's sign-in page, hands its redirect back to the app. Besides texts it takes
 * `back` (the system back), `type:TEXT` (into the focused text field, else the first empty one, else
 * the first), `scroll:TEXT` (scrolls until TEXT shows; `scroll:` alone to the end), `icon:TEXT`
 * (the first control with no text, printed "(icon)", after TEXT) and `wait:SECONDS` (lets the app
 * run on, as for its next poll); a switch's label taps the switch.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = App::class, qualifiers = "w360dp-h780dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppWalk {
    /** Runs Compose on a test clock, which measures, lays out and advances animations on waitForIdle. */
    @get:Rule
    val compose = createEmptyComposeRule()

    private class Item(val text: String, val tap: (() -> Unit)?)

    private val app: Context = ApplicationProvider.getApplicationContext()
    private val stack = mutableListOf<ActivityController<out Activity>>()
    private val callers = mutableMapOf<Activity, Pair<Activity, Intent>>()
    private val out = File("target/start").apply { deleteRecursively(); mkdirs() }
    private var shots = 0
    private var asked: Pair<Activity, Intent>? = null
    private var page: String? = null
    private val top get() = stack.last().get()
    private val ICON = "(icon)"

    @Test
    fun walk() {
        open(SplashActivity::class.java, Intent(app, SplashActivity::class.java), -1)
        show()
        for (text in System.getProperty("taps").orEmpty().split('|').filter { it.isNotBlank() }) {
            println("\n> tap \"$text\"")
            when {
                text == "back" -> back()
                text.startsWith("icon:") -> icon(text.removePrefix("icon:")) ?: return
                text.startsWith("type:") -> type(text.removePrefix("type:")) ?: return println("No text field on the screen: stopped.")
                text.startsWith("wait:") -> repeat(text.removePrefix("wait:").toInt() * 10) {
                    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                    compose.waitForIdle()
                    Thread.sleep(100)
                }
                text.startsWith("scroll:") -> if (!scroll(text.removePrefix("scroll:"))) return println("\"${text.removePrefix("scroll:")}\" is not on the screen after scrolling: stopped.")
                else -> tap(text) ?: return
            }
            show()
        }
    }

    /** Taps the first item whose text equals [text], else contains it; null when none taps. */
    private fun tap(text: String): Unit? {
        val items = items()
        val found = items.filter { it.text.equals(text, true) }.ifEmpty { items.filter { it.text.contains(text, true) } }
        val tap = found.firstNotNullOfOrNull { it.tap }
        if (tap == null) return println(if (found.isEmpty()) "\"$text\" is not on the screen: stopped." else "\"$text\" taps nothing: stopped.").let { null }
        return tap()
    }

    /** Taps the first "(icon)", a control with no text, after the first item holding [text]. */
    private fun icon(text: String): Unit? {
        val items = items()
        val from = items.indexOfFirst { it.text.contains(text, true) }
        val tap = items.drop(from + 1).firstOrNull { it.text == ICON }?.tap?.takeIf { from >= 0 }
        return tap?.invoke() ?: println("No icon after \"$text\" on the screen: stopped.").let { null }
    }

    /** The phone's back key: closes the browser page, else goes to the top window (a dialog's, else the activity's). */
    private fun back() {
        if (page != null) return run { page = null }
        val w = windows().last()
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) w.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
    }

    private fun nodes(): List<SemanticsNode> =
        windows().flatMap { it.all() }.filterIsInstance<RootForTest>().flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }

    /** Enters [text] into the focused text field, else the first empty one, else the first. */
    private fun type(text: String): Unit? {
        val fields = nodes().filter { it.config.contains(SemanticsActions.SetText) }
        val field = fields.firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true }
            ?: fields.firstOrNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text.isNullOrEmpty() } ?: fields.firstOrNull() ?: return null
        field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
        return Unit
    }

    /** Scrolls the first list that can go further down until a node holding [text] shows in its window, or to the end. */
    private fun scroll(text: String): Boolean {
        fun shows() = text.isNotEmpty() && nodes().any { n ->
            (n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty())
                .any { it.contains(text, true) } && n.boundsInWindow.height > 0
        }
        repeat(100) {
            if (shows()) return true
            val list = nodes().firstOrNull { n ->
                n.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange)?.let { it.value() < it.maxValue() } == true &&
                    n.config.contains(SemanticsActions.ScrollBy)
            } ?: return text.isEmpty()
            list.config[SemanticsActions.ScrollBy].action?.invoke(0f, list.size.height * 0.8f)
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            compose.waitForIdle()
        }
        return shows() || text.isEmpty()
    }

    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /** Lets the app settle, then prints the top activity's texts and saves its screenshot. */
    private fun show() {
        var last = ""
        var same = 0
        for (i in 0 until 400) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            compose.waitForIdle()
            Thread.sleep(25)
            follow()
            val now = top.javaClass.name + items().joinToString { it.text }
            same = if (now == last) same + 1 else 0
            last = now
            if (same >= 25) break
        }
        val file = File(out, "screen-${shots++}.png")
        println("\n== ${top.javaClass.simpleName}  ($file)")
        items().forEach { println("  ${it.text.replace('\n', ' ')}") }
        screenshot(file)
    }

    /** Plays the phone: starts what the app asks for and ends what has finished. */
    private fun follow() {
        while (true) {
            val started = shadowOf(top).nextStartedActivityForResult ?: break
            val intent = started.intent
            val name = intent.component?.className ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
            when {
                name != null && name.startsWith("com.cysanix.") ->
                    @Suppress("UNCHECKED_CAST") open(Class.forName(name) as Class<out Activity>, intent, started.requestCode)
                intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS -> asked = top to intent
                intent.action == Intent.ACTION_VIEW && intent.data?.scheme in setOf("http", "https") -> browse(intent.data.toString())
                else -> println("  (the app asks the phone for ${described(intent)})")
            }
        }
        for (c in stack.filter { it.get().isFinishing }) {
            val a = c.get()
            callers.remove(a)?.let { (caller, request) -> shadowOf(caller).receiveResult(request, shadowOf(a).resultCode, shadowOf(a).resultIntent) }
            if (c.state() == Lifecycle.State.RESUMED) c.pause()
            if (c.state() == Lifecycle.State.STARTED) c.stop()
            stack.remove(c.destroy())
        }
        if (page == null) stack.last().apply { if (state() == Lifecycle.State.CREATED) restart() }.apply { if (state() == Lifecycle.State.STARTED) resume() }
    }

    /** An intent with its extras, and those of an intent it carries (a chooser's share text). */
    private fun described(intent: Intent): String =
        "$intent " + intent.extras?.let { b -> b.keySet().associateWith { b.get(it).let { v -> if (v is Intent) described(v) else v } } }.orEmpty()

    /** Starts an activity of the app, or hands the intent to the waiting instance of a singleTask one. */
    private fun open(cls: Class<out Activity>, intent: Intent, requestCode: Int) {
        val existing = stack.firstOrNull { it.get().javaClass == cls }
        val mode = app.packageManager.getActivityInfo(ComponentName(app, cls), 0).launchMode
        if (existing != null && mode == ActivityInfo.LAUNCH_SINGLE_TASK) {
            stack.drop(stack.indexOf(existing) + 1).forEach { it.get().finish() }
            existing.newIntent(intent)
            return
        }
        val caller = stack.lastOrNull()?.takeUnless { it.get().isFinishing }
        caller?.takeIf { it.state() == Lifecycle.State.RESUMED }?.pause()
        val c = Robolectric.buildActivity(cls, intent).setup()
        if (caller != null && requestCode >= 0) callers[c.get()] = caller.get() to intent
        caller?.stop()
        stack += c
    }

    /** A browser tab over the app: the replacement server's pages are fetched and their redirect followed. */
    private fun browse(url: String) {
        println("  opens in a browser: $url")
        stack.last().takeIf { it.state() == Lifecycle.State.RESUMED }?.pause()
        page = url
        if (!url.startsWith("http://localhost:8089/")) return
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        val location = connection.getHeaderField("Location")
        println("  the page answers ${connection.responseCode}${location?.let { ", redirect to $it" } ?: ""}")
        connection.disconnect()
        val back = Intent(Intent.ACTION_VIEW, Uri.parse(location ?: return)).also { page = null }.addCategory(Intent.CATEGORY_BROWSABLE)
        val target = app.packageManager.resolveActivity(back, 0)?.activityInfo?.name ?: return println("  nothing in the app opens it")
        @Suppress("UNCHECKED_CAST") open(Class.forName(target) as Class<out Activity>, back, -1)
    }

    private fun ActivityController<*>.state() = (get() as ComponentActivity).lifecycle.currentState

    private tailrec fun Context.activity(): Activity? = this as? Activity ?: (this as? ContextWrapper)?.baseContext?.activity()

    /** The windows of the top activity, its own first, then its dialogs'. */
    private fun windows(): List<View> = WindowManagerGlobal.getInstance().let { wm ->
        wm.viewRootNames.map { wm.getRootView(it) }
            .filter { it.isShown && (it === top.window.decorView || it.context.activity() === top) }
    }

    private fun items(): List<Item> = if (page != null) listOf(Item("(browser) $page", null)) else mutableListOf<Item>().also { items ->
        windows().forEachIndexed { i, w -> if (i > 0) items.add("(dialog)", null); collect(w, null, items) }
    } + permission()

    /** The phone's permission dialog over the app: "Allow" or "Don't allow" answers it. */
    private fun permission(): List<Item> {
        val (caller, request) = asked ?: return emptyList()
        val names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES).orEmpty()
        fun answer(grant: Boolean) = {
            asked = null
            if (grant) shadowOf(app as Application).grantPermissions(*names)
            val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
            shadowOf(caller).receiveResult(request, Activity.RESULT_OK, Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(names.size) { result }))
        }
        return listOf(Item("(phone) Allow ${names.joinToString()}?", null), Item("Allow", answer(true)), Item("Don't allow", answer(false)))
    }

    private fun collect(view: View, tap: (() -> Unit)?, into: MutableList<Item>) {
        if (!view.isShown) return
        val here = if (view.isClickable) ({ view.performClick(); Unit }) else tap
        if (view is RootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode, null, into)
        if (view is TextView) into.add(view.text.toString(), here)
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), here, into)
    }

    private fun collect(node: SemanticsNode, tap: (() -> Unit)?, into: MutableList<Item>) {
        val config = node.config
        if (config.contains(SemanticsProperties.InvisibleToUser)) return
        val here = config.getOrNull(SemanticsActions.OnClick)?.action?.let { { it(); Unit } } ?: tap
        (config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text) +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty())
            .forEach { into.add(it, here) }
        if (config.contains(SemanticsActions.OnClick) && node.all().none { it.config.contains(SemanticsProperties.Text) || it.config.contains(SemanticsProperties.ContentDescription) })
            into.add(ICON, here)
        // A text beside a switch or checkbox (overlapping it on the screen) taps that control.
        val toggles = node.children.filter { it.config.contains(SemanticsProperties.ToggleableState) && it.config.contains(SemanticsActions.OnClick) }
        node.children.forEach { c ->
            val label = toggles.firstOrNull { it.boundsInRoot.top < c.boundsInRoot.bottom && c.boundsInRoot.top < it.boundsInRoot.bottom }
            collect(c, here ?: label?.let { t -> { t.config[SemanticsActions.OnClick].action?.invoke(); Unit } }, into)
        }
    }

    /** A text, once where the same stands twice in a row (an icon's description beside its label). */
    private fun MutableList<Item>.add(text: String, tap: (() -> Unit)?) {
        if (text.isNotBlank() && lastOrNull()?.text != text) add(Item(text, tap))
    }

    /** Draws the top activity's windows, dimming under a dialog that dims, into a PNG. */
    private fun screenshot(file: File) {
        val decor = top.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (w in windows()) {
            (w.layoutParams as? WindowManager.LayoutParams)?.takeIf { w !== decor && it.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0 }
                ?.let { canvas.drawColor(Color.argb((it.dimAmount * 255).toInt(), 0, 0, 0)) }
            val at = IntArray(2).also { w.getLocationOnScreen(it) }
            canvas.withTranslation(at[0].toFloat(), at[1].toFloat()) { w.draw(this) }
        }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
