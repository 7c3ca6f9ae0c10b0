/*
 * A form for a new activity. setupViews selects the first icon and fills a five-column grid from
 * icons. Tapping an icon moves the single selection, and save writes a new ActivityDiary with the
 * typed name and the selected icon. It then refreshes the activity-scoped ActivityDiaryHolder and
 * leaves the screen. save relies on setupViews having run, since it needs one icon to be selected.
 */
package app.root

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.database.RealmProvider
import app.diary.db.ActivityDiaryHolder
import app.util.ImageBindingAdapter
import binding.FragmentEditAddBinding
import binding.ItemEditActivityBinding
import com.calsanor.writediary.dinotes.R
import com.calsanor.writediary.dinotes.base.BaseFragment
import com.calsanor.writediary.dinotes.model.ActivityDiary
import com.calsanor.writediary.dinotes.model.AddEditActivityModel
import com.calsanor.writediary.dinotes.model.HeaderBuilder
import ui.binding.LayoutHeaderBinding

/**
 * A new activity: its name and one of the icons. Save stores it last in the order and returns to
 * the list.
 */
class AddActivityFragment : BaseFragment<FragmentEditAddBinding>() {
    /**
     * Each model's second field is the resource name without the prefix, e.g. "ic_activity_work"
     * gives "work"; the full name is the icon loaded.
     */
    val icons = ICONS.map { AddEditActivityModel(it, it.removePrefix("ic_activity_"), it, false) }

    override fun getLayoutId(): Int = R.layout.fragment_edit_add

    override fun setupViews(root: View) {
        // Exactly one icon is selected from the start, so save's first { it.isSelected } finds one
        // without the user tapping.
        icons.firstOrNull()?.isSelected = true
        binding.rcvIcon.layoutManager = GridLayoutManager(context, 5)
        binding.rcvIcon.adapter = IconAdapter()
    }

    fun save() {
        val name = binding.edtActivityName.text.toString().trim()
        // A blank or all-space name saves nothing, and the screen stays open.
        if (name.isEmpty()) return
        val icon = icons.first { it.isSelected }.linkIcon
        RealmProvider().realm.executeTransaction { realm ->
            val all = realm.where(ActivityDiary::class.java).findAll()
            // New id and position are one past the current maxima, e.g. ids 3 and 7 give 8; an
            // empty table gives id 1 and position 1, which puts the new activity last.
            val id = (all.maxOfOrNull { it.id } ?: 0L) + 1
            val position = (all.maxOfOrNull { it.position } ?: 0) + 1
            realm.copyToRealm(ActivityDiary(id, icon, name, position))
        }
        // The holder is scoped to the activity, so the list screen behind this one sees the new
        // row.
        ViewModelProvider(requireActivity())[ActivityDiaryHolder::class.java].refresh()
        activity?.let { hideKeyboard(it) }
        parentFragmentManager.popBackStack()
    }

    override fun createHeader(): HeaderBuilder = HeaderBuilder.Builder()
        .showLeftSectionButtonBack(true, object : HeaderBuilder.OnThisOptionClick {
            override fun onClicked() {
                activity?.onBackPressed()
            }
        })
        .title(getString(R.string.edit_activity_add))
        .showRightSectionButtonSave(true, object : HeaderBuilder.OnThisOptionClick {
            override fun onClicked() = save()
        })
        .build()

    override fun getHeaderConfig(): LayoutHeaderBinding = binding.header

    inner class IconAdapter : RecyclerView.Adapter<IconAdapter.Holder>() {
        inner class Holder(val item: ItemEditActivityBinding) : RecyclerView.ViewHolder(item.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_edit_activity, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val model = icons[position]
            ImageBindingAdapter.loadImage(model.linkIcon, holder.item.imgIcon)
            /**
             * Resource 0 clears the background, so only the selected icon keeps a border after the
             * redraw.
             */
            holder.item.root.setBackgroundResource(if (model.isSelected) R.drawable.custom_bg_border else 0)
            holder.item.root.setOnClickListener {
                // Compares by identity, so only the tapped model ends up selected; the full redraw
                // clears the border of the one selected before.
                icons.forEach { it.isSelected = it === model }
                notifyDataSetChanged()
            }
        }

        override fun getItemCount() = icons.size
    }

    companion object {
        /** The activity icons the app draws. */
        val ICONS = listOf("ic_activity_work", "ic_activity_family", "ic_activity_friends", "ic_activity_sport",
            "ic_activity_reading", "ic_activity_shopping", "ic_activity_travel", "ic_activity_relax")
    }
}
