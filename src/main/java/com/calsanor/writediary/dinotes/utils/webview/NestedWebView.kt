package com.calsanor.writediary.dinotes.utils.webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The web view the diary editor's page runs in, inside the editor's scrolling layout.
 */
open class NestedWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs)
