/*
 * Two chart fragments that draw the same "list_mood" CountData argument, coloured by index from
 * R.array.mood_colors. MonthMoodFragment builds the columns itself as weighted TextViews, while
 * YearMoodFragment hands the counts to an MPAndroidChart bar chart. Neither has a header.
 */
package app.status

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import binding.FragmentBarchartBinding
import binding.FragmentHorizontalbarchartBinding
import com.calsanor.writediary.dinotes.R
import com.calsanor.writediary.dinotes.base.BaseFragment
import com.calsanor.writediary.dinotes.model.CountData
import com.calsanor.writediary.dinotes.model.HeaderBuilder
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import ui.binding.LayoutHeaderBinding

/**
 * The month's moods as columns, from the "list_mood" counts it is given: one a mood, as tall as
 * its count, in the mood's colour.
 */
class MonthMoodFragment : BaseFragment<FragmentBarchartBinding>() {
    override fun getLayoutId() = R.layout.fragment_barchart

    override fun setupViews(root: View) {
        // Cleared first, so building the view again does not leave the previous columns behind.
        val container = root.findViewById<LinearLayout>(R.id.chart_container)!!
        container.removeAllViews()
        val counts = requireArguments().getParcelableArrayList<CountData>("list_mood").orEmpty()
        // The largest count, but at least 1, so an all-zero or empty list never divides by zero.
        val most = counts.maxOfOrNull { it.count }?.coerceAtLeast(1) ?: 1
        val colors = resources.obtainTypedArray(R.array.mood_colors)
        counts.forEachIndexed { i, item ->
            val bar = TextView(requireContext()).apply {
                text = item.count.toString()
                gravity = Gravity.CENTER
                setTextColor(Color.WHITE)
                // Colours repeat by index, so mood i takes colour i modulo the array length; gray
                // when the entry is not a colour.
                setBackgroundColor(colors.getColor(i % colors.length(), Color.GRAY))
                contentDescription = item.name
            }
            // Example: counts 3 and 6 give most 6, so count 3 is 3 / 6 * 120 = 60 dp, 120 px at
            // density 2; a zero count still gets the 40 px floor.
            val height = (item.count.toFloat() / most * 120 * resources.displayMetrics.density).toInt()
            // Width 0 with weight 1 gives every column an equal share of the row.
            val params = LinearLayout.LayoutParams(0, height.coerceAtLeast(40), 1f)
            params.setMargins(4, 4, 4, 4)
            container.addView(bar, params)
        }
        // The typed array is released only after every column has taken its colour.
        colors.recycle()
    }

    override fun createHeader(): HeaderBuilder? = null

    override fun getHeaderConfig(): LayoutHeaderBinding? = null
}

/** The month's moods as rows of the bar chart, a row a mood in its colour. */
class YearMoodFragment : BaseFragment<FragmentHorizontalbarchartBinding>() {
    override fun getLayoutId() = R.layout.fragment_horizontalbarchart

    override fun setupViews(root: View) {
        val counts = requireArguments().getParcelableArrayList<CountData>("list_mood").orEmpty()
        val colors = resources.obtainTypedArray(R.array.mood_colors)
        // The x value is the list index, so bars keep the order of the argument list.
        val set = BarDataSet(counts.mapIndexed { i, item -> BarEntry(i.toFloat(), item.count.toFloat()) },
            getString(R.string.status_day_chart))
        // Uses the same index-based colour cycle as the columns, so a mood keeps one colour in
        // both charts.
        set.colors = counts.indices.map { colors.getColor(it % colors.length(), Color.GRAY) }
        colors.recycle()
        binding.chart.data = BarData(set)
    }

    override fun createHeader(): HeaderBuilder? = null

    override fun getHeaderConfig(): LayoutHeaderBinding? = null
}
