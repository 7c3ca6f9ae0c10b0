/*
 * Hosts the theme picker screen. onCreate puts a ThemeFragment into the fr_root container, tagged
 * with its class name. onBackPressed looks the fragment up by that same tag to decide what result
 * to send back to the caller. The "is_change_theme" preference carries the outcome between the
 * two. When it is set, back returns RESULT_OK, clears the flag and logs the theme name and primary
 * color. Otherwise back returns RESULT_CANCELED and logs a discard.
 */
package com.calsanor.writediary.dinotes.ui.activities.theme

import android.app.Activity
import android.os.Bundle
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.calsanor.writediary.dinotes.R
import com.calsanor.writediary.dinotes.base.BaseActivity
import com.calsanor.writediary.dinotes.model.enums.LogEvents
import themes.ThemeFragment
import app.util.SharedPrefsUtil

class ThemeActivity : BaseActivity() {

    private val fragmentManager: FragmentManager = this.supportFragmentManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is applied before setContentView so that the inflated layout resolves
        // attributes such as themePrimary against the selected theme.
        setTheme(BaseActivity.themeResId)
        setContentView(R.layout.activity_theme)

        val themeFragment = ThemeFragment()
        val fragmentName = ThemeFragment::class.java.name
        val transaction = fragmentManager.beginTransaction()
        transaction.replace(R.id.fr_root, themeFragment, fragmentName)
        // commitAllowingStateLoss does not throw if the activity state is already saved, but the
        // replacement may then be lost.
        transaction.commitAllowingStateLoss()
    }

    override fun onBackPressed() {
        val themeFragment = fragmentManager.findFragmentByTag(ThemeFragment::class.java.name)
        if (themeFragment != null && themeFragment is ThemeFragment) {
            // Đã chọn theme mới -> trả kết quả RESULT_OK
            if (SharedPrefsUtil.getBoolean("is_change_theme", false)) {
                setResult(Activity.RESULT_OK)
                // Clearing the flag makes the next visit start as unchanged; otherwise a later
                // back press without a new pick would still report RESULT_OK.
                SharedPrefsUtil.putBoolean("is_change_theme", false)
                val bundle = Bundle()
                val typedValue = TypedValue()
                theme.resolveAttribute(R.attr.themePrimary, typedValue, true)
                val hexColor = Integer.toHexString(ContextCompat.getColor(this, typedValue.resourceId))
                bundle.putString("key_theme_name", SharedPrefsUtil.getString("theme", "DEFAULT"))
                bundle.putString("key_theme_color", "#" + hexColor.substring(2, hexColor.length))
                logEvent(LogEvents.ACT_CHANGE_THEME, bundle)
            } else {
                setResult(Activity.RESULT_CANCELED)
                logEvent(LogEvents.ACT_DISCARD_IN_THEME, null)
            }
        }
        // setResult runs before super.onBackPressed, so the result is already in place when the
        // activity finishes.
        super.onBackPressed()
    }
}
