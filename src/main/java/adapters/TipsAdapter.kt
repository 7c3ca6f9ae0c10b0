package adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.calsanor.writediary.dinotes.model.TipsModel

/**
 * The intro's pages: one fragment each, in the list's order.
 */
class TipsAdapter(activity: FragmentActivity, private val tips: List<TipsModel>) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = tips.size

    override fun createFragment(position: Int): Fragment = tips[position].fragment
}
