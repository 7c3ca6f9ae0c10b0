/*
 * Binds each Diary to an item_diary row and reports actions by the diary's id. A tap calls
 * onItemClick, and a long press calls onItemLongClick with ACTION_DELETE. insertData, setItems and
 * update all replace the whole list and redraw it.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.calsanor.writediary.dinotes.R
import com.calsanor.writediary.dinotes.model.Diary
import ui.binding.ItemBindingBase

/** The calendar, status and stats screens list their diaries with the same adapter. */
typealias DiaryAdapter = EntryAdapter

/**
 * The entries list: one item_diary row a diary. A tap opens the diary; a long press asks to delete
 * it.
 */
class EntryAdapter(var diaries: MutableList<Diary>?, context: Context?) :
    RecyclerView.Adapter<EntryAdapter.Holder>() {

    var listener: ItemListener? = null

    /**
     * onItemListener and onItemClick both read and write listener, so setting any one of the three
     * replaces the one listener.
     */
    var onItemListener: ItemListener?
        get() = listener
        set(value) {
            listener = value
        }
    var onItemClick: ItemListener?
        get() = listener
        set(value) {
            listener = value
        }

    /** Shows these diaries instead of the ones listed. */
    fun insertData(items: List<Diary?>?) {
        // A null list shows nothing, and null entries are dropped. For example, [a, null, b] gives
        // two rows.
        diaries = items.orEmpty().filterNotNull().toMutableList()
        notifyDataSetChanged()
    }

    fun setItems(items: MutableList<Diary>) = insertData(items)

    fun update(items: MutableList<Diary>) = insertData(items)

    interface ItemListener {
        fun onItemClick(itemId: Long)
        fun onItemLongClick(actionCode: Int, itemId: Long)
    }

    class Holder(val binding: ItemBindingBase) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_diary, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val diary = diaries!![position]
        holder.binding.setDiary(diary)
        holder.binding.executePendingBindings()
        holder.binding.root.setOnClickListener { listener?.onItemClick(diary.id) }
        holder.binding.root.setOnLongClickListener {
            listener?.onItemLongClick(ACTION_DELETE, diary.id)
            // Returning true consumes the long press.
            true
        }
    }

    override fun getItemCount(): Int = diaries?.size ?: 0

    companion object {
        /**
         * The action code passed with every long press.
         */
        const val ACTION_DELETE = 1
    }
}
