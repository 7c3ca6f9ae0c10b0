/*
 * Draws a full-size overlay that dims everything but a target view and shows a title and text
 * beside it. On each layout, onLayout finds the target's box inside this view and places the text
 * box; onDraw then shades around that box. Every touch is consumed. dismiss() removes the view
 * from its parent and tells the listener once, but only while isShowing is true. Nothing here sets
 * that flag to true, so whoever adds the view must set it.
 */
package tutorial

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.text.Html
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A tutorial step over the whole window: the screen is dimmed except around the target view, and a
 * title and a text explain it, below the target (gravityType 2) or above it. With dismissType 2 a
 * touch anywhere dismisses it.
 */
class TutorialView(context: Context, private val target: View) : FrameLayout(context) {
    interface Listener {
        fun onDismiss(view: TutorialView)
    }

    var gravityType = 0
    var dismissType = 0
    var listener: Listener? = null
    var isShowing = false

    /**
     * Black at alpha 170 of 255, about two-thirds opaque.
     */
    private val dim = Paint().apply { color = Color.argb(170, 0, 0, 0) }
    private val hole = RectF()
    private val titleView = TextView(context).apply { textSize = 18f }
    private val contentView = TextView(context).apply { textSize = 15f }
    private val textBox = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        // 16 dp in pixels; for example, at density 2 the padding is 32 px.
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        addView(titleView)
        addView(contentView)
    }

    init {
        // A FrameLayout skips onDraw by default; this turns it on so the shade is drawn.
        setWillNotDraw(false)
        addView(textBox, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP))
    }

    fun setTitleHtml(html: String) {
        titleView.text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
    }

    fun setContentTextHtml(html: String) {
        contentView.text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
    }

    fun setTitleColor(color: Int) {
        titleView.setTextColor(color)
    }

    fun setContentColor(color: Int) {
        contentView.setTextColor(color)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Both positions are in window coordinates, so subtracting this view's own gives the
        // target's box inside it. For example, a target at (40, 300) and this view at (0, 80) put
        // the hole's top-left at (40, 220).
        val own = IntArray(2).also { getLocationInWindow(it) }
        val at = IntArray(2).also { target.getLocationInWindow(it) }
        hole.set((at[0] - own[0]).toFloat(), (at[1] - own[1]).toFloat(),
            (at[0] - own[0] + target.width).toFloat(), (at[1] - own[1] + target.height).toFloat())
        // Below puts the box's top at the hole's bottom. Above puts its bottom at the hole's top,
        // clamped at 0. For example, a hole top of 100 and a box height of 150 give 0, and the box
        // then overlaps the target.
        textBox.y = if (gravityType == 2) hole.bottom else (hole.top - textBox.height).coerceAtLeast(0f)
    }

    override fun onDraw(canvas: Canvas) {
        val shade = Path().apply {
            // With EVEN_ODD, the area inside both rectangles is left unfilled, so the target shows
            // undimmed.
            fillType = Path.FillType.EVEN_ODD
            addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            addRect(hole, Path.Direction.CW)
        }
        canvas.drawPath(shade, dim)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (dismissType == 2 && event.action == MotionEvent.ACTION_UP) {
            dismiss()
        }
        // Returns true for every event, whatever dismissType is, so no touch reaches the views
        // beneath.
        return true
    }

    fun dismiss() {
        // The guard also keeps a second call from notifying the listener again.
        if (!isShowing) {
            return
        }
        isShowing = false
        (parent as? ViewGroup)?.removeView(this)
        // The listener is told after the view has left its parent.
        listener?.onDismiss(this)
    }
}
