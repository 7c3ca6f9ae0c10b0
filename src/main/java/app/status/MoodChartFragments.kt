package app.status

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.calsanor.writediary.dinotes.R
import com.calsanor.writediary.dinotes.base.BaseFragment
import com.calsanor.writediary.dinotes.model.CountData
import com.calsanor.writediary.dinotes.model.HeaderBuilder
import ui.binding.LayoutHeaderBinding

/**
 * A chart of how often each mood came up, from the "list_mood" counts it is given: one bar a mood,
 * as long as its count, in the mood's colour.
 */
abstract class MoodChartFragment<T : ViewDataBinding>(val horizontalBars: Boolean) : BaseFragment<T>() {
    override fun setupViews(root: View) {
        val container = root.findViewById<LinearLayout>(R.id.chart_container)!!
        container.removeAllViews()
        val counts = requireArguments().getParcelableArrayList<CountData>("list_mood").orEmpty()
        val most = counts.maxOfOrNull { it.count }?.coerceAtLeast(1) ?: 1
        val colors = resources.obtainTypedArray(R.array.mood_colors)
        counts.forEachIndexed { i, item ->
            val bar = TextView(requireContext()).apply {
                text = item.count.toString()
                gravity = Gravity.CENTER
                setTextColor(Color.WHITE)
                setBackgroundColor(colors.getColor(i % colors.length(), Color.GRAY))
                contentDescription = item.name
            }
            val share = item.count.toFloat() / most
            val params = if (horizontalBars) {
                LinearLayout.LayoutParams((share * 600).toInt().coerceAtLeast(40), 0, 1f)
            } else {
                LinearLayout.LayoutParams(0, (share * 120 * resources.displayMetrics.density).toInt().coerceAtLeast(40), 1f)
            }
            params.setMargins(4, 4, 4, 4)
            container.addView(bar, params)
        }
        colors.recycle()
    }

    override fun createHeader(): HeaderBuilder? = null

    override fun getHeaderConfig(): LayoutHeaderBinding? = null
}

/** The month's moods as columns. */
class MonthMoodFragment : MoodChartFragment<binding.FragmentBarchartBinding>(false) {
    override fun getLayoutId() = R.layout.fragment_barchart
}

/** The month's moods as rows. */
class YearMoodFragment : MoodChartFragment<binding.FragmentHorizontalbarchartBinding>(true) {
    override fun getLayoutId() = R.layout.fragment_horizontalbarchart
}
