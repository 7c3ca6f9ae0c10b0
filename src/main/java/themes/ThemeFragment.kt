/*
 * Shows the app's themes in a four-column grid, marks the stored one, and stores a theme when the
 * user taps one. The adapter holds GlobalApp's theme list, the same list that setupViews and pick
 * mark. Redrawing the grid is therefore enough to move the check. A premium theme is locked while
 * REMOVE_ADS is false. Tapping it opens PremiumActivity and stores nothing.
 */
package themes

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.SharedPrefsUtil
import binding.FragmentThemeBinding
import binding.ItemThemeBinding
import com.calsanor.writediary.dinotes.R
import com.calsanor.writediary.dinotes.base.BaseFragment
import com.calsanor.writediary.dinotes.base.GlobalApp
import com.calsanor.writediary.dinotes.model.HeaderBuilder
import com.calsanor.writediary.dinotes.model.Theme
import com.calsanor.writediary.dinotes.ui.activities.premium.PremiumActivity
import ui.binding.LayoutHeaderBinding

/**
 * The colour themes, the current one marked. A premium theme is locked while ads are not removed
 * and leads to the premium screen; another is stored as the theme, for the screens to draw in once
 * the theme screen is left.
 */
class ThemeFragment : BaseFragment<FragmentThemeBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_theme

    override fun setupViews(root: View) {
        val themes = GlobalApp.instance.themes
        // With nothing stored, the theme of type "DEFAULT" is the one marked; if no theme has that
        // type, none is marked.
        val current = SharedPrefsUtil.getString("theme", "DEFAULT")
        // Every theme's flag is reset, so a mark left from an earlier visit is cleared.
        themes.forEach { it.isSelected = it.type == current }
        binding.rcvTheme.layoutManager = GridLayoutManager(context, 4)
        binding.rcvTheme.adapter = ThemeAdapter(themes)
    }

    /** Whether the theme waits for the premium purchase. */
    fun isLocked(theme: Theme) = theme.isPremium && !SharedPrefsUtil.getBoolean("REMOVE_ADS", false)

    fun pick(theme: Theme) {
        // A locked theme is never stored, and the current selection stays as it was.
        if (isLocked(theme)) {
            startActivity(Intent(activity, PremiumActivity::class.java))
            return
        }
        SharedPrefsUtil.putString("theme", theme.type)
        // This flag is raised on every allowed pick, even of the theme already current.
        SharedPrefsUtil.putBoolean("is_change_theme", true)
        // Rewrites the flags on the list the adapter holds, so the redraw moves the check from the
        // old theme to the new one.
        GlobalApp.instance.themes.forEach { it.isSelected = it.type == theme.type }
        binding.rcvTheme.adapter?.notifyDataSetChanged()
    }

    override fun createHeader(): HeaderBuilder = HeaderBuilder.Builder()
        .showLeftSectionButtonBack(true, object : HeaderBuilder.OnThisOptionClick {
            override fun onClicked() {
                activity?.onBackPressed()
            }
        })
        .title(getString(R.string.setting_themes))
        .build()

    override fun getHeaderConfig(): LayoutHeaderBinding = binding.header

    /**
     * An inner class, so rows can call the fragment's isLocked and pick.
     */
    inner class ThemeAdapter(val themes: List<Theme>) : RecyclerView.Adapter<ThemeAdapter.Holder>() {
        inner class Holder(val binding: ItemThemeBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_theme, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val theme = themes[position]
            holder.binding.imgThemeColor.setColorFilter(theme.colorPrimary)
            holder.binding.tvThemeName.text = theme.name
            /**
             * The lock wins over the check. A premium theme that is stored while ads are not
             * removed still shows the lock.
             */
            when {
                isLocked(theme) -> holder.binding.imgThemeState.setImageResource(R.drawable.ic_dialog_lock)
                theme.isSelected -> holder.binding.imgThemeState.setImageResource(R.drawable.ic_check_white_24dp)
                else -> holder.binding.imgThemeState.setImageDrawable(null)
            }
            holder.binding.root.setOnClickListener { pick(theme) }
        }

        override fun getItemCount() = themes.size
    }
}
