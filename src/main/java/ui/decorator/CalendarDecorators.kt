package ui.decorator

import android.app.Activity
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.style.LineBackgroundSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import com.calsanor.writediary.dinotes.R
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

/** Marks a day that has diaries with a dot per mood of them, in the moods' colours; without a day it marks none. */
class EventDecorator(val activity: Activity?, val colors: List<Int?> = emptyList(), val day: CalendarDay? = null) :
    DayViewDecorator {
    override fun shouldDecorate(date: CalendarDay) = day != null && date == day

    override fun decorate(view: DayViewFacade) {
        view.addSpan(MoodDotsSpan(colors.filterNotNull()))
    }

    /** The dots in a row under the day's number. */
    class MoodDotsSpan(val colors: List<Int>) : LineBackgroundSpan {
        override fun drawBackground(canvas: Canvas, paint: Paint, left: Int, right: Int, top: Int, baseline: Int,
                                    bottom: Int, text: CharSequence, start: Int, end: Int, lineNum: Int) {
            val radius = 5f
            val oldColor = paint.color
            var x = (left + right) / 2f - (colors.size - 1) * radius * 1.5f
            for (color in colors) {
                paint.color = color
                canvas.drawCircle(x, bottom + radius, radius, paint)
                x += radius * 3
            }
            paint.color = oldColor
        }
    }
}

/** Circles the selected day in the theme's colour. */
class SelectionDecorator(val activity: Activity?, val day: CalendarDay) : DayViewDecorator {
    override fun shouldDecorate(date: CalendarDay) = date == day

    override fun decorate(view: DayViewFacade) {
        activity?.let { view.setSelectionDrawable(ContextCompat.getDrawable(it, R.drawable.bg_circle_dialog)!!) }
    }
}

/** Today's number is bold. */
class TodayDecorator(val activity: Activity?) : DayViewDecorator {
    override fun shouldDecorate(date: CalendarDay) = date == CalendarDay.today()

    override fun decorate(view: DayViewFacade) {
        view.addSpan(StyleSpan(Typeface.BOLD))
    }
}
