package richeditor

import android.webkit.JavascriptInterface
import org.json.JSONObject

/**
 * The editor page's bridge: the page reports the style at the cursor as a JSON object of
 * IconState names to values, and hands back its HTML when asked.
 */
abstract class RichEditorCallback {
    private val styles = HashMap<IconState, String>()

    /** The page's HTML as it last handed it back, or null before it has. */
    @Volatile
    var html: String? = null

    /** Tells onEditorAction of each style that changed since the last report. */
    @JavascriptInterface
    fun updateCurrentStyle(json: String) {
        val report = JSONObject(json)
        for (key in report.keys()) {
            val state = runCatching { IconState.valueOf(key) }.getOrNull() ?: continue
            val value = report.optString(key)
            if (styles[state] != value) {
                styles[state] = value
                onEditorAction(state, value)
            }
        }
    }

    @JavascriptInterface
    fun returnHtml(html: String) {
        this.html = html
    }

    abstract fun onEditorAction(action: IconState, value: String?)
}
