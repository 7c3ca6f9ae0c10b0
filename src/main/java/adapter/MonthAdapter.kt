/*
 * Shows each month name as a plain text row that is as wide as its text, and draws the month at
 * selected in bold. A tap reports the row's current index and name to the listener but does not
 * change selected. The bold mark moves only when select is called.
 */
package adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.text.DateFormatSymbols

/** The row of month names of the status screen; a tap picks a month. */
class MonthAdapter(val context: Context, val months: List<String>, val listener: OnMonthSelectedListener) :
    RecyclerView.Adapter<MonthAdapter.Holder>() {
    /**
     * -1 leaves every month in normal weight.
     */
    var selected = -1

    interface OnMonthSelectedListener {
        fun onMonthSelected(monthIndex: Int, month: String)
    }

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
        /**
         * WRAP_CONTENT sizes each name to its text instead of the list's width.
         */
        view.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = months[position]
        holder.text.setTypeface(null, if (position == selected) Typeface.BOLD else Typeface.NORMAL)
        holder.text.setOnClickListener { listener.onMonthSelected(holder.adapterPosition, months[holder.adapterPosition]) }
    }

    override fun getItemCount() = months.size

    /** Marks the month shown. */
    fun select(monthIndex: Int) {
        selected = monthIndex
        // Rebinds every row, so the month that was bold before goes back to normal weight.
        notifyDataSetChanged()
    }

    companion object {
        /**
         * DateFormatSymbols.months has a thirteenth entry that is empty in the Gregorian calendar.
         * Dropping empty entries leaves twelve names, indexed 0 to 11 like Calendar.MONTH.
         */
        fun getMonths(context: Context): List<String> =
            DateFormatSymbols(context.resources.configuration.locales[0]).months.filter { it.isNotEmpty() }
    }
}
