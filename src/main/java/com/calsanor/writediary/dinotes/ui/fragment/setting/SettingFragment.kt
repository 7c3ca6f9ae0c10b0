package com.calsanor.writediary.dinotes.ui.fragment.setting

import android.view.View
import binding.FragmentSettingBinding
import com.calsanor.writediary.dinotes.R
import com.calsanor.writediary.dinotes.base.BaseFragment
import com.calsanor.writediary.dinotes.model.HeaderBuilder
import ui.binding.LayoutHeaderBinding

/** The settings root screen of the bottom navigation. */
class SettingFragment : BaseFragment<FragmentSettingBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_setting

    override fun setupViews(root: View) {}

    override fun createHeader(): HeaderBuilder? = null

    override fun getHeaderConfig(): LayoutHeaderBinding? = null

    companion object
}
