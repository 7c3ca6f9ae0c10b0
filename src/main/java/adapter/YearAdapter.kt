package adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The list of years of the status screen's year picker; a tap picks a year. */
class YearAdapter(val context: Context, val items: List<YearItem>, val listener: OnYearSelectedListener) :
    RecyclerView.Adapter<YearAdapter.Holder>() {

    /** A year, and whether it is the current one. */
    class YearItem(val year: String, val isCurrent: Boolean)

    interface OnYearSelectedListener {
        fun onYearSelected(year: String)
    }

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.text.text = item.year
        holder.text.setTypeface(null, if (item.isCurrent) Typeface.BOLD else Typeface.NORMAL)
        holder.text.setOnClickListener { listener.onYearSelected(item.year) }
    }

    override fun getItemCount() = items.size
}
