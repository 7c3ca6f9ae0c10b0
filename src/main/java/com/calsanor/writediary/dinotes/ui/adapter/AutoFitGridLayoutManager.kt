/*
 * A one-column GridLayoutManager with no context, built only by subclasses, whose final
 * onLayoutChildren only delegates.
 */
package com.calsanor.writediary.dinotes.ui.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class AutoFitGridLayoutManager protected constructor() : GridLayoutManager(null, 1) {
    final override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        super.onLayoutChildren(recycler, state)
    }
}
