package com.calsanor.writediary.dinotes.ui.activities.share_text

import android.content.Intent
import android.os.Bundle
import com.calsanor.writediary.dinotes.base.BaseActivity
import com.calsanor.writediary.dinotes.ui.activities.splash.SplashActivity

/**
 * Activity that receives plain text from other apps via ACTION_SEND,
 * then forwards it to SplashActivity as EXTRA_TEXT_SHARE.
 */
class ShareTextActivity : BaseActivity() {
    /**
     * Only ACTION_SEND with type exactly "text/plain" and a non-null EXTRA_TEXT is forwarded;
     * finish() runs on every path.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val theme = BaseActivity.themeResId
        setTheme(theme)
        super.onCreate(savedInstanceState)
        animationEnabled = false

        val intent = intent
        val action = intent.action
        val type = intent.type

        if (Intent.ACTION_SEND == action && type != null) {
            if ("text/plain" == type) {
                val sharedText = intent.getCharSequenceExtra(Intent.EXTRA_TEXT)?.toString()
                if (sharedText != null) {
                    val mainIntent = Intent(this, SplashActivity::class.java)
                    mainIntent.putExtra("EXTRA_GOTO_MAIN", true)
                    mainIntent.putExtra("EXTRA_TEXT_SHARE", sharedText)
                    // Unlike the search path, SplashActivity is started with
                    // FLAG_ACTIVITY_NEW_TASK, so it need not join the sending app's task.
                    mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(mainIntent)
                }
            }
        }
        finish()
    }
}
