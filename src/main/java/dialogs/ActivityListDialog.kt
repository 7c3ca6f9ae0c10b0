/*
 * Shows the given activities' names in a plain ListView on the dialog background, one
 * simple_list_item_1 row each, in list order. Rows have no click handling, and an empty list shows
 * an empty view.
 */
package dialogs

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.ListView
import base.BaseDialog
import com.calsanor.writediary.dinotes.model.ActivityDiary

/** Lists a diary's activities by name. */
class ActivityListDialog(context: Context, val items: List<ActivityDiary>) : BaseDialog(context) {
    init {
        setContentView(ListView(context).apply {
            setBackgroundResource(com.calsanor.writediary.dinotes.R.drawable.bg_dialog)
            adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, items.map { it.name })
        })
    }
}
