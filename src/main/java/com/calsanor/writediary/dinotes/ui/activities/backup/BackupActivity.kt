/*
 * Hosts BackupFragment in the fl_root container, using the theme from BaseActivity.themeResId. On
 * destroy it deletes the temporary DinotesTemp.realm file in filesDir if that file exists. It then
 * posts two MessageEvents on the default EventBus, with first values 7 and 10 and second value 0
 * for both, before calling super.
 */
package com.calsanor.writediary.dinotes.ui.activities.backup

import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager

import app.files.FileUtils

import com.calsanor.writediary.dinotes.R
import com.calsanor.writediary.dinotes.base.BaseActivity
import com.calsanor.writediary.dinotes.model.MessageEvent
import com.calsanor.writediary.dinotes.ui.fragment.backup.BackupFragment

import java.io.File

import org.greenrobot.eventbus.EventBus

import databinding.ActivityBackupBinding

class BackupActivity : BaseActivity() {

    @JvmField
    var fragmentManager: FragmentManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(BaseActivity.themeResId)
        val binding: ActivityBackupBinding = DataBindingUtil.setContentView(this, R.layout.activity_backup)

        fragmentManager = supportFragmentManager

        val fragment = BackupFragment()
        val entityName = BackupFragment::class.java.name

        val transaction = fragmentManager!!.beginTransaction()
        transaction.replace(R.id.fl_root, fragment, entityName)
        // commitAllowingStateLoss lets the transaction proceed even after the activity's state has
        // been saved; in that case the change may be lost if the state is restored.
        transaction.commitAllowingStateLoss()
    }

    override fun onDestroy() {

        // If applicationContext were null, the File would resolve as a bare relative name instead
        // of a path under filesDir.
        val resultRealmFile = File(applicationContext?.filesDir, "DinotesTemp.realm")
        if (FileUtils.exists(resultRealmFile)) {
            resultRealmFile.delete()
        }

        // Both events are posted before super.onDestroy runs, so subscribers hear of the closing
        // while the activity still exists.
        EventBus.getDefault().post(MessageEvent(7, 0))
        EventBus.getDefault().post(MessageEvent(10, 0))
        super.onDestroy()

    }
}
