/*
 * Shows a backup dialog whose message text comes from the caller and whose key events go to
 * backKeyListener from BaseDialog.
 */
package ui.dialog

import android.content.Context
import android.view.LayoutInflater
import base.BaseDialog
import ui.binding.BackupBinding

class BackupDialog constructor(context: Context, private val message: String) : BaseDialog(context) {

    private lateinit var binding: BackupBinding
    private val subMessage = ""
    private var blockBackKey = true

    init {
        val layoutInflater = LayoutInflater.from(this.context)
        binding = BackupBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // An empty message leaves the layout's own text in place.
        if (message.isNotEmpty())
            binding.tvMessage.text = message

        if (subMessage.isNotEmpty()) {
            binding.tvSubMessage.text = subMessage
        }

        // blockBackKey starts true and nothing here changes it, so the key listener is always
        // installed.
        if (blockBackKey) {
            setOnKeyListener(backKeyListener)
        }
    }
}
