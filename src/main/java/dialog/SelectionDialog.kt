/*
 * Runs one dialog on dialog_show_list_activity in two modes, chosen by type. Type 0 loads all
 * moods, sorted by id, into a five-column MoodPicks grid; there a tap records selectedMoodId and
 * passes the click to ClickActionListener. Any other type loads all activities, sorted by
 * position, into an ActivityAdapter. In that mode the given chosen list sets the initial marks,
 * and every dismissal reports the selected activities to activityListener. Rows are copied out of
 * Realm as unmanaged objects, so their selected flag can be changed without a write transaction.
 */
package dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.ActivityAdapter
import app.database.RealmProvider
import base.BaseDialog
import com.calsanor.writediary.dinotes.R
import com.calsanor.writediary.dinotes.model.ActivityDiary
import com.calsanor.writediary.dinotes.model.Mood
import com.calsanor.writediary.dinotes.model.enums.EnumTypeAdapter
import diaryeditor.MoodPickListener
import io.realm.Sort
import listeners.ClickActionListener
import ui.binding.MoodItemBindingBase
import ui.binding.RecyclerDialogBindingBase

/**
 * The editor's picker: of the mood (type 0), where a tap picks a mood, or of the activities
 * (type 1), where taps toggle activities and closing hands the chosen ones on.
 */
class SelectionDialog(context: Context, title: String?, val type: Int, val mood: Mood?, chosen: List<ActivityDiary>?) :
    BaseDialog(context) {
    val mBinding: RecyclerDialogBindingBase =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_show_list_activity, null, false)
    var items: MutableList<ActivityDiary>? = null
    var adapter: ActivityAdapter? = null
    var moodListener: MoodPickListener? = null
    var activityListener: ActivityListener? = null
    /**
     * With no mood given this starts at 0, so no cell shows as selected unless some mood has id 0.
     */
    var selectedMoodId = mood?.id ?: 0L

    fun interface ActivityListener {
        fun onActivitiesSelected(activities: ArrayList<ActivityDiary>)
    }

    init {
        setContentView(mBinding.root)
        mBinding.txtTitle.text = title
        mBinding.imvClose.setOnClickListener { dismiss() }
        val realm = RealmProvider().realm
        if (type == 0) {
            val moods = realm.copyFromRealm(realm.where(Mood::class.java).sort("id").findAll())
            mBinding.recyclerView.layoutManager = GridLayoutManager(context, 5)
            mBinding.recyclerView.adapter = MoodPicks(moods)
        } else {
            // Position order is the activities' user-facing order; items stays null in mood mode.
            items = realm.copyFromRealm(realm.where(ActivityDiary::class.java).sort("position", Sort.ASCENDING).findAll())
            adapter = ActivityAdapter(items, EnumTypeAdapter.ADAPTER_WITH_SPAN, true)
            mBinding.recyclerView.layoutManager = createLayoutManager(items!!)
            mBinding.recyclerView.adapter = adapter
            // This runs after the adapter is created, so updateItems reaches the adapter instead
            // of being skipped by the null-safe call.
            updateList(chosen)
            // This fires on every dismissal, whether by the close icon, back or an outside tap.
            // When nothing is selected, an empty list is reported.
            setOnDismissListener {
                activityListener?.onActivitiesSelected(ArrayList(items.orEmpty().filter { it.selected }))
            }
        }
    }

    /**
     * Uses one column per item, up to four, and never fewer than one, since GridLayoutManager
     * rejects a span count below 1. For example, 0 items give 1 column, 2 give 2 and 7 give 4.
     */
    fun createLayoutManager(list: List<ActivityDiary>): RecyclerView.LayoutManager =
        GridLayoutManager(context, if (list.size < 4) list.size.coerceAtLeast(1) else 4)

    /** Marks the chosen activities selected, and the rest not. */
    fun updateList(chosen: List<ActivityDiary>?) {
        // A null chosen list clears every mark, and duplicate ids collapse in the set. For
        // example, chosen ids {3, 5} over items 1 to 5 select only 3 and 5.
        val ids = chosen.orEmpty().map { it.id }.toSet()
        items?.forEach { it.selected = it.id in ids }
        adapter?.updateItems(items)
        // This passes all items, not just the selected ones, so "no data" shows only when there
        // are no activities at all.
        applySelection(ArrayList(items.orEmpty()))
    }

    /** With no activity to pick, the dialog says so. */
    fun applySelection(list: ArrayList<ActivityDiary>) {
        mBinding.txtNoData.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
    }

    /** The moods, a cell each; a tap picks one. */
    inner class MoodPicks(val moods: List<Mood>) : RecyclerView.Adapter<MoodPicks.Holder>() {
        inner class Holder(val binding: MoodItemBindingBase) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_mood, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = moods[position]
            holder.binding.setMood(item)
            /**
             * The selected mood is looked up by id on every bind; if the id matches no mood in the
             * list, null is passed.
             */
            holder.binding.setSelectedMood(moods.firstOrNull { it.id == selectedMoodId })
            holder.binding.executePendingBindings()
            holder.binding.root.setOnClickListener {
                // selectedMoodId already holds this cell's mood by the time ClickActionListener
                // runs with this dialog and code 1.
                selectedMoodId = item.id
                ClickActionListener(this@SelectionDialog, 1).onClick(it)
            }
        }

        override fun getItemCount() = moods.size
    }
}
