package com.calsanor.writediary.dinotes.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/** A row of colour swatches; a tap picks one and tells the listener its "#rrggbb". */
class ColorPaletteView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    var listener: ((String) -> Unit)? = null
    private val colors = listOf("#000000", "#E53935", "#FB8C00", "#FDD835", "#43A047", "#1E88E5", "#8E24AA", "#FFFFFF")

    init {
        orientation = HORIZONTAL
        for (color in colors) {
            addView(View(context).apply {
                setBackgroundColor(Color.parseColor(color))
                tag = color
                setOnClickListener { pick(color) }
            }, LayoutParams(0, (28 * resources.displayMetrics.density).toInt(), 1f).apply { setMargins(4, 4, 4, 4) })
        }
    }

    private fun pick(color: String) {
        setSelectedColor(color)
        listener?.invoke(color)
    }

    /** Marks the swatch of this colour, if the palette has it. */
    fun setSelectedColor(color: String?) {
        for (i in 0 until childCount) {
            val swatch = getChildAt(i)
            swatch.alpha = if (color == null || swatch.tag == color.uppercase()) 1f else 0.35f
        }
    }
}
