/*
 * Binds each activity to an item_activity_diary row through data binding and sets the row's
 * opacity from the selection state. That state is the selected flag on each ActivityDiary, so a
 * tap flips the flag on the item and redraws only that row. updateItems swaps in a new list and
 * redraws every row. With ADAPTER_WITHOUT_SPAN, rows never toggle and always show at full opacity,
 * but taps still reach the listener.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.calsanor.writediary.dinotes.R
import com.calsanor.writediary.dinotes.model.ActivityDiary
import com.calsanor.writediary.dinotes.model.enums.EnumTypeAdapter
import ui.binding.DiaryRowBindingBase

/**
 * Activities, an icon and a name each. When selectable, a tap toggles an activity's selection,
 * which shows by its row being faded or not; the listener hears of every tap.
 */
class ActivityAdapter(items: List<ActivityDiary>?, val type: EnumTypeAdapter, val selectable: Boolean) :
    RecyclerView.Adapter<ActivityAdapter.Holder>() {
    /**
     * A null list gives an empty adapter. The list is copied into a new mutable list.
     */
    var items: MutableList<ActivityDiary> = items.orEmpty().toMutableList()
    var listener: ItemListener? = null

    fun interface ItemListener {
        fun onItemClick(item: ActivityDiary)
    }

    class Holder(val binding: DiaryRowBindingBase) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_activity_diary, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.setDiary(item)
        holder.binding.executePendingBindings()
        /**
         * For example, a selectable adapter of another type shows an unselected item at 0.4 and a
         * selected one at 1. A non-selectable adapter shows every row at 1.
         */
        holder.binding.root.alpha = if (!selectable || item.selected || type == EnumTypeAdapter.ADAPTER_WITHOUT_SPAN) 1f else 0.4f
        holder.binding.root.setOnClickListener {
            if (selectable && type != EnumTypeAdapter.ADAPTER_WITHOUT_SPAN) {
                item.selected = !item.selected
                // adapterPosition gives the row's current place, which may differ from the
                // position bound earlier. Only that row is rebound, which updates its opacity.
                notifyItemChanged(holder.adapterPosition)
            }
            // Runs after the toggle, so the listener sees the item's new selected value.
            listener?.onItemClick(item)
        }
    }

    override fun getItemCount() = items.size

    fun updateItems(list: List<ActivityDiary>?) {
        items = list.orEmpty().toMutableList()
        notifyDataSetChanged()
    }
}
