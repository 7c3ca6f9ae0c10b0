package widget

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import richeditor.IconState
import richeditor.RichEditorController

/**
 * A button of the editor's format bar: it runs its format command, and is tinted with the
 * activated or deactivated colour (colour resources) as the style at the cursor reports it.
 * Links, tables and images need a dialog first, so those go to the external action.
 */
class StatefulIconView(context: Context?, defStyle: Int) : AppCompatImageView(context!!) {
    private var actionType = IconState.NONE
    private var activatedColor = 0
    private var deactivatedColor = 0
    private var controller: RichEditorController? = null
    private var externalAction: ExternalAction? = null

    /** Does what a format needs that the page cannot do alone. */
    fun interface ExternalAction {
        fun onAction(action: IconState)
    }

    fun setActionType(type: IconState) {
        actionType = type
    }

    fun setActivatedColor(color: Int) {
        activatedColor = color
    }

    fun getActivatedColor() = activatedColor

    fun setDeactivatedColor(color: Int) {
        deactivatedColor = color
        if (color != 0) setColorFilter(ContextCompat.getColor(context, color))
    }

    fun getDeactivatedColor() = deactivatedColor

    fun setRichEditorAction(controller: RichEditorController) {
        this.controller = controller
    }

    fun setOnExternalAction(action: ExternalAction) {
        externalAction = action
    }

    fun command() {
        when (actionType) {
            IconState.LINK, IconState.TABLE, IconState.IMAGE -> externalAction?.onAction(actionType)
            else -> controller?.command(actionType)
        }
    }
}
