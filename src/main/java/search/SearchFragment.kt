package search

import android.os.Bundle
import android.view.View
import binding.FragmentSearchBinding
import com.calsanor.writediary.dinotes.R
import com.calsanor.writediary.dinotes.base.BaseFragment
import com.calsanor.writediary.dinotes.model.HeaderBuilder
import com.calsanor.writediary.dinotes.model.TagView
import ui.binding.LayoutHeaderBinding

/** The search of entries, opened with a query: its text, tags, and the favourite and note marks. */
class SearchFragment : BaseFragment<FragmentSearchBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_search

    override fun setupViews(root: View) {}

    override fun createHeader(): HeaderBuilder? = null

    override fun getHeaderConfig(): LayoutHeaderBinding? = null

    companion object {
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
