package com.calsanor.writediary.dinotes.ui.fragment.demo_query

import android.view.View
import binding.FragmentQueryBinding
import com.calsanor.writediary.dinotes.R
import com.calsanor.writediary.dinotes.base.BaseFragment
import com.calsanor.writediary.dinotes.model.HeaderBuilder
import ui.binding.LayoutHeaderBinding

/** The debug screen of the store's queries. */
class QueryFragment : BaseFragment<FragmentQueryBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_query

    override fun setupViews(root: View) {}

    override fun createHeader(): HeaderBuilder? = null

    override fun getHeaderConfig(): LayoutHeaderBinding? = null
}
