package menu

import richeditor.IconState

/** Applies a format picked in the editor's panel, with its value when it has one. */
interface ActionListener {
    fun applyAction(action: IconState, vararg args: Any?)
}
