/*
 * Drives the backup screen from the signed-in Google account. refresh rebuilds the Drive handle
 * and the backups list that the inner adapter draws, and backing up, restoring and deleting
 * through the confirm dialog all call refresh afterwards. A backup uploads the local database
 * file. A restore downloads one into a temporary database, copies its diaries out, deletes that
 * database and replaces the stored diaries in one transaction. Export writes the stored diaries to
 * a path the user chooses as quoted CSV.
 */
package com.calsanor.writediary.dinotes.ui.fragment.backup

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.database.RealmProvider
import app.database.copyDiaryToRealm
import app.util.AppUtils
import base.BaseDialog
import binding.DialogSavePathExportBinding
import binding.FragmentBackupBinding
import binding.ItemDriveBinding
import com.calsanor.writediary.dinotes.R
import com.calsanor.writediary.dinotes.base.BaseFragment
import com.calsanor.writediary.dinotes.model.Diary
import com.calsanor.writediary.dinotes.model.GoogleDrive
import com.calsanor.writediary.dinotes.model.HeaderBuilder
import com.calsanor.writediary.dinotes.model.enums.LogEvents
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.api.services.drive.Drive
import io.realm.Realm
import io.realm.RealmConfiguration
import ui.binding.LayoutHeaderBinding
import ui.dialog.BackupDialog
import ui.dialog.ConfirmDeleteDialog
import java.io.File

/**
 * Back up, restore and export: signed in, the diary database goes to the user's Drive as one
 * file, a listed backup replaces the diaries (through DinotesTemp.realm) or is deleted, and the
 * entries are exported as a CSV file, a row an entry.
 */
class BackupFragment : BaseFragment<FragmentBackupBinding>() {
    /**
     * Null while signed out; each Drive action returns early or is skipped when it is null.
     */
    var drive: Drive? = null
    /**
     * Shared by refresh, which fills it, and by the adapter, which reads it by position.
     */
    val backups = ArrayList<GoogleDrive>()

    override fun getLayoutId(): Int = R.layout.fragment_backup

    override fun setupViews(root: View) {
        binding.rcvDrive.layoutManager = LinearLayoutManager(context)
        binding.rcvDrive.adapter = DriveAdapter()
        binding.btnBackupLogin.setOnClickListener {
            val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()
            startActivityForResult(GoogleSignIn.getClient(requireActivity(), options).signInIntent, SIGN_IN)
        }
        binding.btnBackupNow.setOnClickListener { backUp() }
        binding.btnExport.setOnClickListener { showExportDialog() }
        // Runs once the views are set, so the first screen already reflects a saved sign-in.
        refresh()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed sign-in leaves the screen as it was.
        if (requestCode == SIGN_IN && resultCode == Activity.RESULT_OK) {
            GoogleSignIn.getSignedInAccountFromIntent(data)
            refresh()
        }
    }

    /** Shows the account and its backups, or the sign-in when no one is signed in. */
    fun refresh() {
        val account = GoogleSignIn.getLastSignedInAccount(requireContext())
        val signedIn = account != null
        binding.btnBackupLogin.visibility = if (signedIn) View.GONE else View.VISIBLE
        binding.btnBackupNow.visibility = if (signedIn) View.VISIBLE else View.GONE
        binding.tvBackupAccount.text = if (account == null) getString(R.string.backup_sign_in)
            else getString(R.string.backup_account, account.email)
        // email!! throws if the account carries no email; the sign-in asks for one with
        // requestEmail.
        drive = account?.let { Drive(requireContext(), it.email!!) }
        backups.clear()
        // Cleared first so entries from a previous account do not linger; when signed out, drive
        // is null and the list stays empty.
        drive?.files()?.list()?.mapTo(backups) { GoogleDrive(it.id, it.name, it.modifiedTime, it.size, it.createdTime) }
        binding.rcvDrive.adapter?.notifyDataSetChanged()
    }

    fun backUp() {
        val drive = drive ?: return
        val dialog = BackupDialog(requireContext(), getString(R.string.backup_running))
        dialog.show()
        val realm = RealmProvider().realm
        // The file in filesDir named by the realm's configuration is uploaded under that same
        // name; the progress dialog covers only this call.
        drive.files().create(realm.configuration.realmFileName, File(requireContext().filesDir, realm.configuration.realmFileName))
        dialog.dismiss()
        logEvent(LogEvents.ACT_BACKUP_DB)
        refresh()
    }

    /** Fetches the backup to DinotesTemp.realm and puts its diaries in place of the stored ones. */
    fun restore(idDrive: String) {
        val drive = drive ?: return
        val tempConfig = RealmConfiguration.Builder().apply { b = TEMP_REALM }.build()
        // Writes the backup into filesDir under TEMP_REALM, which is also the value the
        // configuration above is given.
        drive.files().download(idDrive, File(requireContext().filesDir, TEMP_REALM))
        val temp = Realm.getInstance(tempConfig)
        // copyFromRealm returns unmanaged copies, so the diaries stay readable after the temporary
        // database is deleted on the next line.
        val restored = temp.copyFromRealm(temp.where(Diary::class.java).findAll())
        Realm.deleteRealm(tempConfig)
        // The delete and the re-insert share one transaction, so an exception part way through
        // cancels it and the old diaries stay.
        RealmProvider().realm.executeTransaction { realm ->
            realm.where(Diary::class.java).findAll().deleteAllFromRealm()
            for (diary in restored) realm.copyDiaryToRealm(diary)
        }
        logEvent(LogEvents.ACT_RESTORE_DB)
    }

    /** Asks before a restore or a delete of one backup. */
    fun confirm(item: GoogleDrive, restoreMode: Boolean) {
        val title = getString(if (restoreMode) R.string.backup_restore_title else R.string.backup_delete_title)
        val dialog = ConfirmDeleteDialog(requireContext(), title, item.name, 0L, item.id, restoreMode = restoreMode)
        dialog.confirmListener = object : ConfirmDeleteDialog.ConfirmDeleteListener() {
            override fun onOkLocal(actionCode: Int, id: String) {
                // The id is the one the dialog hands back, which it was given as item.id.
                if (restoreMode) restore(id) else drive?.files()?.delete(id)
                dialog.dismiss()
                refresh()
            }
        }
        dialog.show()
    }

    fun showExportDialog() {
        val dialog = BaseDialog(requireContext())
        val export: DialogSavePathExportBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.dialog_save_path_export, null, false)
        dialog.setContentView(export.root)
        // Only a default suggestion; the user may type any path.
        export.edtExportPath.setText(File(requireContext().getExternalFilesDir(null), "Dinotes.csv").path)
        export.tvExportCancel.setOnClickListener { dialog.dismiss() }
        export.tvExportOk.setOnClickListener {
            // Trimmed so that stray spaces typed around the path do not end up in the file name.
            val file = File(export.edtExportPath.text.toString().trim())
            exportCsv(file)
            dialog.dismiss()
            Toast.makeText(requireContext(), getString(R.string.backup_exported, file.path), Toast.LENGTH_LONG).show()
        }
        dialog.show()
    }

    /** Writes the entries, newest first, a row each: date, mood, title, text, activities. */
    fun exportCsv(file: File) {
        val provider = RealmProvider()
        // The order follows the provider's sort field and sort order settings.
        val diaries = provider.realm.where(Diary::class.java).sort(provider.sortField, provider.sortOrder).findAll()
        // Creates any missing folders of a typed path; a bare file name has no parent, so this
        // step is skipped.
        file.parentFile?.mkdirs()
        // Rows are joined with no separator because each ends in its own newline. Every field is
        // quoted with inner quotes doubled, e.g. Say "hi" becomes "Say ""hi""". Activity names
        // share one field joined by semicolons, e.g. Run;Read.
        file.writeText(diaries.joinToString("") { diary ->
            listOf(AppUtils.DiaryUtils.formatDate(diary.createdTime), diary.mood?.name.orEmpty(), diary.title,
                diary.describe, diary.listActivities.orEmpty().joinToString(";") { it.name })
                .joinToString(",") { "\"" + it.replace("\"", "\"\"") + "\"" } + "\n"
        })
        logEvent(LogEvents.ACT_EXPORT_CSV)
    }

    override fun createHeader(): HeaderBuilder = HeaderBuilder.Builder()
        .showLeftSectionButtonBack(true, object : HeaderBuilder.OnThisOptionClick {
            override fun onClicked() {
                activity?.onBackPressed()
            }
        })
        .title(getString(R.string.text_backup))
        .build()

    override fun getHeaderConfig(): LayoutHeaderBinding = binding.header

    inner class DriveAdapter : RecyclerView.Adapter<DriveAdapter.Holder>() {
        inner class Holder(val row: ItemDriveBinding) : RecyclerView.ViewHolder(row.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_drive, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = backups[position]
            /**
             * A missing creation time is shown as time 0.
             */
            val time = item.createdTime?.value ?: 0L
            holder.row.tvDriveName.text = item.name + "\n" + AppUtils.DiaryUtils.formatDate(time) + " " +
                AppUtils.DiaryUtils.formatTime(time) + " · " + item.size + " B"
            /**
             * Listeners are set on every bind, so a recycled row acts on the item it now shows.
             */
            holder.row.imgDriveRestore.setOnClickListener { confirm(item, true) }
            holder.row.imgDriveDelete.setOnClickListener { confirm(item, false) }
        }

        override fun getItemCount() = backups.size
    }

    companion object {
        /**
         * The request code that onActivityResult matches to recognise the sign-in result.
         */
        const val SIGN_IN = 200
        const val TEMP_REALM = "DinotesTemp.realm"
    }
}
