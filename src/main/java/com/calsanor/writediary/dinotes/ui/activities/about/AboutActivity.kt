/*
 * Hosts a single fragment. onCreate applies the shared theme and inflates the layout. It then
 * replaces the fr_root container with a StatefulIconView, tagged with RootFragment's class name.
 */
package com.calsanor.writediary.dinotes.ui.activities.about

import android.os.Bundle

import androidx.fragment.app.FragmentManager

import app.root.RootFragment

import com.calsanor.writediary.dinotes.R
import com.calsanor.writediary.dinotes.base.BaseActivity

import view.StatefulIconView

class AboutActivity : BaseActivity(), FragmentManager.OnBackStackChangedListener {

    @JvmField
    var fragmentManager: FragmentManager = supportFragmentManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setTheme is called before setContentView, so the views inflated from the layout pick up
        // the chosen theme.
        setTheme(BaseActivity.themeResId)
        setContentView(R.layout.activity_edit_activity)

        val fragment = StatefulIconView()
        val entityName = RootFragment::class.java.name

        val transaction = fragmentManager.beginTransaction()
        transaction.replace(R.id.fr_root, fragment, entityName)
        transaction.commitAllowingStateLoss()
    }

    override fun onBackStackChanged() {

    }
}
