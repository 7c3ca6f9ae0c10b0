/*
 * Binds each CountData to an item_stats cell through setCountData and passes the tapped item to
 * listener when one is set. A null items list shows no cells. Assigning a new items list does not
 * redraw anything by itself.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.calsanor.writediary.dinotes.R
import com.calsanor.writediary.dinotes.model.CountData
import ui.binding.CountItemBindingBase

/** How often each activity came up in the week: one item_stats cell an activity; a tap picks it. */
class CountAdapter(var items: List<CountData>?) : RecyclerView.Adapter<CountAdapter.Holder>() {
    var listener: ItemListener? = null

    interface ItemListener {
        fun onItemClick(item: CountData)
    }

    class Holder(val binding: CountItemBindingBase) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_stats, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        /**
         * Binding only runs for positions below getItemCount, which is 0 when items is null.
         */
        val item = items!![position]
        holder.binding.setCountData(item)
        holder.binding.executePendingBindings()
        holder.binding.root.setOnClickListener { listener?.onItemClick(item) }
    }

    override fun getItemCount(): Int = items?.size ?: 0
}
