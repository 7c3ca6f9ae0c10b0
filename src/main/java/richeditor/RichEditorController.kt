package richeditor

import android.webkit.WebView

/** Runs the editor page's commands in its WebView. */
class RichEditorController(val webView: WebView) {
    /** Runs a "javascript:..." line in the page, on the WebView's thread. */
    fun runScript(script: String) {
        webView.post { webView.evaluateJavascript(script.removePrefix("javascript:"), null) }
    }

    /** Applies the command of a toggled format on the text at the cursor. */
    fun command(action: IconState) {
        val name = when (action) {
            IconState.BOLD -> "bold"
            IconState.ITALIC -> "italic"
            IconState.UNDERLINE -> "underline"
            IconState.STRIKETHROUGH -> "strikethrough"
            IconState.SUBSCRIPT -> "subscript"
            IconState.SUPERSCRIPT -> "superscript"
            IconState.NORMAL -> "formatPara"
            IconState.H1 -> "formatH1"
            IconState.H2 -> "formatH2"
            IconState.H3 -> "formatH3"
            IconState.H4 -> "formatH4"
            IconState.H5 -> "formatH5"
            IconState.H6 -> "formatH6"
            IconState.JUSTIFY_LEFT -> "justifyLeft"
            IconState.JUSTIFY_CENTER -> "justifyCenter"
            IconState.JUSTIFY_RIGHT -> "justifyRight"
            IconState.JUSTIFY_FULL -> "justifyFull"
            IconState.ORDERED -> "insertOrderedList"
            IconState.UNORDERED -> "insertUnorderedList"
            IconState.INDENT -> "indent"
            IconState.OUTDENT -> "outdent"
            IconState.LINE -> "insertHorizontalRule"
            IconState.BLOCK_QUOTE -> "formatBlockquote"
            IconState.BLOCK_CODE -> "formatBlockCode"
            IconState.CODE_VIEW -> "codeView"
            else -> return
        }
        runScript("javascript:$name()")
    }

    fun createLink(text: String, address: String) {
        runScript("javascript:createLink('" + text.replace("'", "&#39;") + "','" + address.replace("'", "%27") + "')")
    }

    fun insertTable(cols: Int, rows: Int) {
        runScript("javascript:insertTable('${cols}x$rows')")
    }

    /** Asks the page for its HTML; it comes back through RichEditorCallback.returnHtml. */
    fun refreshHtml() {
        runScript("javascript:refreshHTML()")
    }
}
