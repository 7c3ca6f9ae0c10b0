package actions

import com.calsanor.writediary.dinotes.ui.fragment.add_diary.AddDiaryFragment
import richeditor.IconState
import widget.StatefulIconView

/** The format bar's link and table buttons (kind 3) open their dialogs. */
class ExternalActionListener(val fragment: AddDiaryFragment, val kind: Int) : StatefulIconView.ExternalAction {
    override fun onAction(action: IconState) {
        when (action) {
            IconState.LINK -> fragment.showHyperlinkDialog()
            IconState.TABLE -> fragment.showTableDialog()
            else -> {}
        }
    }
}
