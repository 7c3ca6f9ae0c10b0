/*
 * Lets the user build an entry search from text, chosen moods and activities, and the favourite
 * and note boxes, then hands the query on in a LIST_SEARCH event. setupViews needs the arguments
 * written by newInstance: it loads every mood and activity from the store and marks those named in
 * the passed tags. The grids work on the same objects held in moods and activities. search() then
 * collects whatever is marked, closes the screen and posts the event. Closing through the header's
 * back button posts nothing.
 */
package search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.ActivityAdapter
import app.database.RealmProvider
import binding.FragmentSearchBinding
import com.calsanor.writediary.dinotes.R
import com.calsanor.writediary.dinotes.base.BaseFragment
import com.calsanor.writediary.dinotes.model.ActivityDiary
import com.calsanor.writediary.dinotes.model.HeaderBuilder
import com.calsanor.writediary.dinotes.model.MessageEvent
import com.calsanor.writediary.dinotes.model.Mood
import com.calsanor.writediary.dinotes.model.TagView
import com.calsanor.writediary.dinotes.model.enums.EnumTagView
import com.calsanor.writediary.dinotes.model.enums.EnumTypeAdapter
import io.realm.Sort
import org.greenrobot.eventbus.EventBus
import ui.binding.LayoutHeaderBinding
import ui.binding.MoodItemBindingBase

/**
 * The search of entries, opened with a query: its text, tags, and the favourite and note marks.
 * Search hands the query to the entries screen as LIST_SEARCH and closes.
 */
class SearchFragment : BaseFragment<FragmentSearchBinding>() {
    /**
     * These are detached copies, so toggling their selected flag never writes to the store. The
     * adapters and search() share these same objects.
     */
    var moods: List<Mood> = emptyList()
    var activities: List<ActivityDiary> = emptyList()

    override fun getLayoutId(): Int = R.layout.fragment_search

    override fun setupViews(root: View) {
        val args = requireArguments()
        // Missing tags read as an empty list, so nothing starts chosen.
        val tags = args.getParcelableArrayList<TagView>("tags").orEmpty()
        val realm = RealmProvider().realm
        moods = realm.copyFromRealm(realm.where(Mood::class.java).sort("id").findAll())
        activities = realm.copyFromRealm(realm.where(ActivityDiary::class.java).sort("position", Sort.ASCENDING).findAll())
        // A tag matches only on both kind and id, so a mood and an activity can share an id. For
        // example, tag (MOOD, 3) marks mood 3 but not activity 3.
        moods.forEach { mood -> mood.selected = tags.any { it.anEnum == EnumTagView.MOOD && it.id == mood.id } }
        activities.forEach { item -> item.selected = tags.any { it.anEnum == EnumTagView.ACTIVITY && it.id == item.id } }

        binding.searchBar.edtSearch.setText(args.getString("text"))
        binding.cbSearchFavorite.isChecked = args.getBoolean("favorite")
        binding.cbSearchNote.isChecked = args.getBoolean("note")
        // Moods show five to a row and activities three.
        binding.rcvSearchMood.layoutManager = GridLayoutManager(context, 5)
        binding.rcvSearchMood.adapter = MoodTagAdapter(moods)
        binding.rcvSearchActivity.layoutManager = GridLayoutManager(context, 3)
        binding.rcvSearchActivity.adapter = ActivityAdapter(activities, EnumTypeAdapter.ADAPTER_IN_SEARCH, true)
        binding.searchBar.imvSearch.setOnClickListener { search() }
        // Returns true only for the search action, so any other IME action keeps its default
        // handling.
        binding.searchBar.edtSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search()
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
    }

    /** Closes the search and hands its text, chosen tags and marks to the entries screen. */
    fun search() {
        // The text is trimmed, so a query of only spaces posts an empty text.
        val event = MessageEvent(MessageEvent.LIST_SEARCH, 0L, binding.searchBar.edtSearch.text.toString().trim())
        // Chosen moods come first, then chosen activities. Each group keeps its list order: moods
        // by id, activities by position.
        moods.filter { it.selected }.mapTo(event.listChoiceTagView) { TagView(it.id, it.name, it.icon, EnumTagView.MOOD) }
        activities.filter { it.selected }.mapTo(event.listChoiceTagView) { TagView(it.id, it.name, it.icon, EnumTagView.ACTIVITY) }
        event.isFavorite = binding.cbSearchFavorite.isChecked
        event.isNote = binding.cbSearchNote.isChecked
        // Every value is read from the views before the back press pops this screen, and the event
        // is posted only after it.
        activity?.let { BaseFragment.hideKeyboard(it) }
        mainActivity?.onBackPressed()
        EventBus.getDefault().post(event)
    }

    override fun createHeader(): HeaderBuilder = HeaderBuilder.Builder()
        .showLeftSectionButtonBack(true, object : HeaderBuilder.OnThisOptionClick {
            override fun onClicked() {
                mainActivity?.onBackPressed()
            }
        })
        .title(getString(R.string.header_search))
        .build()

    override fun getHeaderConfig(): LayoutHeaderBinding = binding.header

    /** The moods to search by; a tap chooses or drops one, and a chosen mood shows in full. */
    class MoodTagAdapter(val moods: List<Mood>) : RecyclerView.Adapter<MoodTagAdapter.Holder>() {
        class Holder(val binding: MoodItemBindingBase) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_mood_in_search, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val mood = moods[position]
            holder.binding.setMood(mood)
            holder.binding.executePendingBindings()
            /**
             * Moods that are not chosen are drawn at 40% opacity.
             */
            holder.binding.root.alpha = if (mood.selected) 1f else 0.4f
            holder.binding.root.setOnClickListener {
                // Flips the shared Mood object, so search() sees the choice without any callback;
                // only this row is redrawn.
                mood.selected = !mood.selected
                notifyItemChanged(holder.adapterPosition)
            }
        }

        override fun getItemCount() = moods.size
    }

    companion object {
        /**
         * A null tags list is stored as an empty one. setupViews calls requireArguments, so the
         * fragment must be built here.
         */
        fun newInstance(text: String, tags: ArrayList<TagView>?, isFavorite: Boolean, isNote: Boolean) =
            SearchFragment().apply {
                arguments = Bundle().apply {
                    putString("text", text)
                    putParcelableArrayList("tags", tags ?: ArrayList<TagView>())
                    putBoolean("favorite", isFavorite)
                    putBoolean("note", isNote)
                }
            }
    }
}
