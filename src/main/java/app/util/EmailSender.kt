package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Hands an email to the user's mail app.
 */
class EmailSender {
    /** Throws ActivityNotFoundException when no mail app is installed. */
    fun sendEmail(context: Context, subject: String, body: String, to: Array<String>) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, to)
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, body)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    companion object {
        var instance: EmailSender? = null
    }
}
