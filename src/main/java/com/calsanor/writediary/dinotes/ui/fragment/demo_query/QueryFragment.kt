/*
 * Builds a plain-text report of the Realm store for this screen. Every Diary, Mood and
 * ActivityDiary row is read, each set sorted by id, and the result is written into the tv_query
 * text view when the views are set up. The report is one block per model: a header line with the
 * model name and row count, then one line per row, then a blank line.
 */
package com.calsanor.writediary.dinotes.ui.fragment.demo_query

import android.view.View
import android.widget.TextView
import app.database.RealmProvider
import binding.FragmentQueryBinding
import com.calsanor.writediary.dinotes.R
import com.calsanor.writediary.dinotes.base.BaseFragment
import com.calsanor.writediary.dinotes.model.ActivityDiary
import com.calsanor.writediary.dinotes.model.Diary
import com.calsanor.writediary.dinotes.model.HeaderBuilder
import com.calsanor.writediary.dinotes.model.Mood
import ui.binding.LayoutHeaderBinding

/** The debug screen of the store's queries: each model with its count, and a line per row (its id and its title or name). */
class QueryFragment : BaseFragment<FragmentQueryBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_query

    override fun setupViews(root: View) {
        val realm = RealmProvider().realm
        // Each query is mapped at once to id and text pairs, so the report is built from plain
        // Kotlin lists rather than from live query results.
        val diaries = realm.where(Diary::class.java).sort("id").findAll().map { it.id to it.title }
        val moods = realm.where(Mood::class.java).sort("id").findAll().map { it.id to it.name }
        val activities = realm.where(ActivityDiary::class.java).sort("id").findAll().map { it.id to it.name }
        // The `!!` makes setup throw if the layout has no tv_query. Example: two diaries and no
        // moods give "Diary: 2", two "id  title" lines and a blank line, then "Mood: 0" followed
        // directly by a blank line.
        root.findViewById<TextView>(R.id.tv_query)!!.text = buildString {
            for ((model, rows) in listOf("Diary" to diaries, "Mood" to moods, "ActivityDiary" to activities)) {
                append(model).append(": ").append(rows.size).append('\n')
                rows.forEach { (id, text) -> append(id).append("  ").append(text).append('\n') }
                append('\n')
            }
        }
    }

    /**
     * Both header hooks return null, so this screen supplies no header builder or header binding
     * of its own.
     */
    override fun createHeader(): HeaderBuilder? = null

    override fun getHeaderConfig(): LayoutHeaderBinding? = null
}
