/*
 * Helpers that serialize a PreferenceStore into a URL string, measure which views cover an ad and
 * schedule exposure reports, and restore a RenderController from its expanded state. Other helpers
 * move WorkManager's database files and read or create the "nimbus" extension items on a
 * NimbusConfig. appendUri delegates the authority and path to buildAuthority and buildPath, and
 * setPath writes segments that buildPath reads back. scheduleExposure coordinates through the
 * ExposureView fields needsExposureUpdate and exposureScheduled, so repeated calls share one
 * pending launch.
 */
package app.util

import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.scores.schedule.stats.football.nfl.R
import pq.DispatcherProvider
import pq.delay
import pq.launch
import pq.withContext
import tb.Scopes
import ub.NimbusConfig
import ub.NimbusExtension
import ub.NimbusItem
import v9.WorkLogger
import w9.WorkDatabasePaths
import ad.companion.ExposureView
import ad.companion.RenderController
import wo.PreferenceStore
import wo.UrlPaths
import app.ad.model.WebViewLayoutChangeListener
import app.ad.model.appendStateChangeScript
import app.ad.model.appendStateScript
import java.io.File
import kotlin.math.roundToInt

// Alignment, content scale and alpha are always drawn as Center, Fit and 1f.
@Composable
fun renderImage(painter: Painter, contentDescription: String?, modifier: Modifier, alignment: Alignment, contentScale: ContentScale, alpha: Float) {
    Image(painter, contentDescription, modifier, Alignment.Center, ContentScale.Fit, 1f)
}

/**
 * Picks the output shape from the protocol name. For example, mailto with user "u", no password
 * and host "h" gives "mailto:u@h", and tel or about gives "scheme:host".
 */
fun appendUri(uri: PreferenceStore, sb: StringBuilder) {
    sb.append(uri.protocol.name)
    // Despite its name, this holds the protocol name, which selects the branch below.
    val authority = uri.protocol.name
    if (authority == "mailto") {
        val userInfo = StringBuilder()
        val user = uri.user
        val password = uri.password
        if (user != null) {
            userInfo.append(user)
            password?.let {
                userInfo.append(':')
                userInfo.append(it)
            }
            userInfo.append("@")
        }
        val userInfoStr = userInfo.toString()
        val host = uri.host
        sb.append(":")
        sb.append(userInfoStr)
        sb.append(host)
        return
    }
    if (authority == "tel" || authority == "data") {
        sb.append(":")
        sb.append(uri.host)
        return
    }
    if (authority == "file") {
        val host = uri.host
        val fileName = buildPath(uri)
        sb.append("://")
        sb.append(host)
        if (fileName.isNotEmpty() && fileName[0] == '/') {
            sb.append(fileName)
        } else {
            sb.append('/')
            sb.append(fileName)
        }
        return
    }
    if (authority == "about") {
        sb.append(":")
        sb.append(uri.host)
        return
    }
    // Any except of the above
    sb.append("://")
    sb.append(uri.buildAuthority())
    val path = buildPath(uri)
    val parameters = uri.parameters
    val trailingQuery = uri.trailingQuery
    // A slash is inserted only for a non-blank path that lacks one, so an empty path leaves "host"
    // bare.
    if (path.isNotBlank() && !path.startsWith("/")) {
        sb.append('/')
    }
    sb.append(path)
    // trailingQuery lets "?" appear even with no parameters, giving "host/p?".
    if (!parameters.isEmpty() || trailingQuery) {
        sb.append("?")
    }
    val list = mutableListOf<Pair<String, String?>>()
    // Each value repeats its key, and a key with no values is written bare. For example, a=[1,2],
    // b=[] gives "a=1&a=2&b".
    for ((key, valueList) in parameters.entries()) {
        val entryList: List<Pair<String, String?>> =
            if (valueList.isEmpty()) {
                listOf(Pair(key, null as String?))
            } else {
                valueList.map { Pair(key, it) }
            }
        list.addAll(entryList)
    }
    list.joinTo(sb, "&") { (key, value) ->
        if (value == null) key else "$key=$value"
    }
    if (uri.fragment.isNotEmpty()) {
        sb.append('#')
        sb.append(uri.fragment)
    }
}

suspend fun collectAnalytics(visibleAdView: ExposureView) {
    val visibleViews = LinkedHashMap<View, Rect>()
    val obstructedViews = LinkedHashMap<View, Rect>()
    // The ExposureView fills two fresh insertion-ordered maps on DispatcherProvider.Default, not
    // on the calling thread.
    withContext(DispatcherProvider.Default) {
        visibleAdView.collectAnalytics(visibleViews, obstructedViews)
    }
}

internal fun RenderController.applyState() {
    val rootView = view
    // In the "default" state, the page is told it is hidden through one combined script, and the
    // controller is dismissed without any resizing.
    if (currentState().State == "default") {
        ((rootView.findViewById<View>(R.id.nimbus_web_view)) as? WebView)?.let {
            val script = buildString {
                appendStateScript("hidden", this)
                appendStateChangeScript("hidden", this)
            }
            it.evaluateJavascript(script, null)
        }
        dismiss()
        return
    }
    runCatching {
        if (currentState().State == "expanded") {
            // A view that still has a parent cannot be added to another ViewGroup, because Android
            // throws IllegalStateException, so it is detached first.
            val parent = rootView.parent as? ViewGroup
            parent?.removeView(rootView)
            val button = rootView.findViewById<View>(R.id.nimbus_close)
            if (button != null) {
                rootView.removeView(button)
            }
            val placeholder = (rootView.getTag(R.id.placeholder) as? View)
            if (placeholder != null) {
                // The view takes over the placeholder's layout params. addView then appends it at
                // the end of the group, not at the placeholder's former index.
                rootView.layoutParams = placeholder.layoutParams
                val group = placeholder.parent as ViewGroup
                group.removeView(placeholder)
                group.addView(rootView)
            }
            val container = (rootView.getTag(R.id.expand_container) as? Dialog)
            container?.dismiss()
            // Clearing the tag keeps a later call from finding and dismissing the same dialog
            // again.
            rootView.setTag(R.id.expand_container, null)
        }
        (rootView.findViewById<View>(R.id.nimbus_web_view) as? WebView)?.apply {
            addOnLayoutChangeListener(WebViewLayoutChangeListener(this, this@applyState))
            val d = this.resources.displayMetrics
            val layoutParams = this.layoutParams
                ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")

            // DefaultPosition is in dp. For example, width 320 at density 2.0 becomes 640 px.
            layoutParams.width = (currentState().DefaultPosition.width * d.density).roundToInt()
            layoutParams.height = (currentState().DefaultPosition.height * d.density).roundToInt()
            this.layoutParams = layoutParams
        }
    }.onFailure {
        dismiss()
    }
}

// Returns true when the visible rect is fully covered by a drawn child.
fun ViewGroup.collectVisibleViews(
    visibleRect: Rect,
    visibleViews: LinkedHashMap<View, Rect>,
    parent: ViewGroup,
    testRect: Rect
): Boolean = runCatching<Boolean> {
    var result = false
    // visibleRect arrives in the parent's coordinates and is shifted into this group's
    // coordinates, so it matches the child hit rects below.
    parent.offsetRectIntoDescendantCoords(this, visibleRect)

    for (index in 0 until childCount) {
        val child = getChildAt(index)
        child.getHitRect(testRect)

        // Rect.intersect also shrinks testRect to the overlap, so everything stored or tested
        // below is only the overlapping part.
        val visibleChild =
            child.takeIf { testRect.intersect(visibleRect) &&
                    it.visibility == View.VISIBLE && it.alpha > 0f }

        if (visibleChild != null) {
            // if a view is a viewgroup and hasn't dimmed its content then go down a level
            if (visibleChild is ViewGroup && visibleChild.childCount > 0) {
                // Recursion passes this group as the parent, and a full cover found deeper stops
                // the whole walk.
                if (visibleChild.collectVisibleViews(visibleRect, visibleViews, this, testRect)) {
                    result = true
                    break
                }
            } else {
                // A child counts as not drawn only if it skips drawing and its background and
                // foreground are each null, invisible or fully transparent. The "!= false" check
                // treats null as not drawn.
                val notDrawn =
                    visibleChild.willNotDraw() &&
                            visibleChild.background?.run {
                                !isVisible || alpha <= 0
                            } != false && visibleChild.foreground?.run {
                        !isVisible || alpha <= 0
                    } != false

                if (!notDrawn) {
                    // Stores a copy of the overlap, or overwrites an existing entry in place, so
                    // the shared testRect can be reused.
                    visibleViews[visibleChild]?.apply { set(testRect) } ?: visibleViews.put(visibleChild, Rect(testRect))
                    if (testRect.contains(visibleRect)) {
                        result = true
                        break
                    }
                }
            }
        }
    }

    if (this.parent == parent) {
        parent.offsetDescendantRectToMyCoords(this, visibleRect)
    }
    result
}.getOrDefault(false)


/**
 * Builds "user:password@host:port". The port is left out when it is 0 or the protocol default, so
 * http on 8080 gives "h:8080" and http on 80 gives "h".
 */
fun PreferenceStore.buildAuthority(): String {
    val authority = StringBuilder()
    val userInfo = StringBuilder()
    val user = this.user
    val password = this.password
    if (user != null) {
        userInfo.append(user)
        password?.let {
            userInfo.append(':')
            userInfo.append(it)
        }
        userInfo.append("@")
    }
    authority.append(userInfo.toString())
    authority.append(host)

    // omit protocol default ports
    if (port != 0 && port != protocol.defaultPort) {
        authority.append(":")
        authority.append(port.toString())
    }
    return authority.toString()
}

internal fun buildPath(uri: PreferenceStore): String {
    val segments = uri.pathSegments
    // No segments gives an empty path, and a single empty segment stands for the root "/".
    if (segments.isEmpty()) return ""
    if (segments.size == 1) {
        return if (segments.first().isNotEmpty()) {
            segments.first()
        } else {
            "/"
        }
    }
    // A leading empty segment yields a leading slash. For example, ["", "a"] gives "/a".
    return segments.joinToString("/")
}

/**
 * Strings that are not integers are dropped, and duplicates collapse. For example, {"1","x","01"}
 * gives {1}.
 */
internal fun Set<String>.toIntSet(): Set<Int> =
    mapNotNull<String, Int> {
        it.toIntOrNull()
    }.toSet()

fun Set<Number>.toStringSet(): Set<String> =
    map {
        // toInt truncates, so 1.5 and 1 both become "1" and merge into one entry.
        it.toInt().toString()
    }.toSet()

fun migrateWorkDatabase(context: Context) {
    val databasePath = context.getDatabasePath("androidx.work.workdb")
    // Migration runs only while the main database file still exists in the default database
    // directory.
    if (databasePath.exists()) {
        WorkLogger.get().debug(WorkDatabasePaths.TAG, "Migrating WorkDatabase to the no-backup directory")

        // Old database path
        val oldDatabasePath = context.getDatabasePath("androidx.work.workdb")
        val newDatabasePath = File(context.noBackupFilesDir, "androidx.work.workdb")
        val migrationPaths = WorkDatabasePaths.EXTRA_FILES.associate { suffix ->
            File("${oldDatabasePath.path}$suffix") to File("${newDatabasePath.path}$suffix")
        } + mapOf(oldDatabasePath to newDatabasePath)
        for (entry in migrationPaths.entries) {
            val oldPath = entry.key
            val newPath = entry.value
            if (oldPath.exists()) {
                if (newPath.exists()) {
                    WorkLogger.get().warning(WorkDatabasePaths.TAG, "Over-writing contents of $newPath")
                }
                // The outcome of the rename is only logged, and a failed move does not stop the
                // remaining files.
                val message = if (oldPath.renameTo(newPath)) {
                    "Migrated ${oldPath}to $newPath"
                } else {
                    "Renaming $oldPath to $newPath failed"
                }
                WorkLogger.get().debug(WorkDatabasePaths.TAG, message)
            }
        }
    }
}

fun NimbusConfig.getOrCreateNimbusSet(): MutableSet<NimbusItem> {
    var nimbusExt = extensions?.firstOrNull { it.name == "nimbus" }
    if (nimbusExt == null) {
        nimbusExt = NimbusExtension()
        // Appends a new extension, or starts a one-element array when extensions is null.
        extensions = this.extensions?.plus(nimbusExt) ?: arrayOf(nimbusExt)
    }
    // The returned set is the same object assigned to items, so callers' additions are visible
    // through the extension.
    return (nimbusExt.items?.toMutableSet() ?: mutableSetOf()).also { nimbusExt.items = it }
}

internal fun ExposureView.scheduleExposure() {
    // The delay is measured from the last report. For example, lastReportTime 1000 and now 1100
    // gives 1000 + 184 - 1100 = 84 ms.
    val timeToNextReport = lastReportTime + 184 - System.currentTimeMillis()
    // Mark that we need a reportExposure when the current one is finished.
    needsExposureUpdate = true
    // Only one launch is pending at a time, and this function never clears exposureScheduled.
    if (!exposureScheduled) {
        exposureScheduled = true
        ((context as? LifecycleOwner)?.lifecycleScope ?: Scopes.defaultScope).launch {
            delay(timeToNextReport)
            reportExposure()
        }
    }
}

fun NimbusConfig.findNimbusItem(itemId: String): NimbusItem? {
    // Returns null when there are no extensions, no "nimbus" extension, null items or no id match.
    return extensions?.firstOrNull { it.name == "nimbus" }?.items?.firstOrNull { it.id == itemId }
}

fun PreferenceStore.setPath(value: String) {
    // Inverse of buildPath. For example, "/a/b" splits to ["", "a", "b"], which buildPath joins
    // back to "/a/b".
    pathSegments = if (value.isBlank()) emptyList() else if (value == "/") UrlPaths.rootPath else value.split('/').toMutableList()
}
