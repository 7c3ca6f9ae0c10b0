/*
 * Binds each mood count to an item_status cell through setCountData and hands the tapped CountData
 * to onItemClick. items is untyped and a @JvmField, so Java code can assign it directly, and a
 * null list shows no cells.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.calsanor.writediary.dinotes.R
import com.calsanor.writediary.dinotes.model.CountData
import ui.binding.BaseCountItemBinding

/** How often each mood came up: one item_status cell a mood; a tap narrows the list to it. */
class MoodAdapter(@JvmField var items: List<*>?) : RecyclerView.Adapter<MoodAdapter.Holder>() {
    var onItemClick: ItemListener? = null

    interface ItemListener {
        fun onItemClick(item: CountData)
    }

    class Holder(val binding: BaseCountItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_status, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        /**
         * Every element must be a CountData, or this cast throws ClassCastException when the row
         * binds.
         */
        val item = items!![position] as CountData
        holder.binding.setCountData(item)
        holder.binding.executePendingBindings()
        holder.binding.root.setOnClickListener { onItemClick?.onItemClick(item) }
    }

    override fun getItemCount(): Int = items?.size ?: 0
}
