/*
 * A screen listing the ActivityDiary rows held in the activity-scoped ActivityDiaryHolder. The
 * same holder instance is shared with AddActivityFragment, so refreshing it after an add, a rename
 * or a delete updates this list. The adapter reads the holder's current value on every call rather
 * than keeping a copy. Rename and delete each open a dialog and change the database only when it
 * is confirmed.
 */
package app.root

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.database.RealmProvider
import app.diary.db.ActivityDiaryDeleteTransaction
import app.diary.db.ActivityDiaryHolder
import app.util.ImageBindingAdapter
import base.BaseDialog
import binding.DialogShowRenameBinding
import binding.RowItemEditActivityBinding
import com.calsanor.writediary.dinotes.R
import com.calsanor.writediary.dinotes.base.BaseFragment
import com.calsanor.writediary.dinotes.model.ActivityDiary
import com.calsanor.writediary.dinotes.model.HeaderBuilder
import listeners.LiveDataObserver
import ui.binding.BaseEditListLayoutBinding
import ui.binding.LayoutHeaderBinding
import ui.dialog.ConfirmEditDialog

/**
 * The activities diaries can carry, in their order: one is added on the add screen, renamed in a
 * dialog, or deleted after a warning.
 */
class RootFragment : BaseFragment<BaseEditListLayoutBinding>() {
    lateinit var holder: ActivityDiaryHolder

    @JvmField
    var adapter: RecyclerView.Adapter<*>? = null

    override fun getLayoutId(): Int = R.layout.fragment_edit_activity

    override fun setupViews(root: View) {
        // Using the activity as owner gives the same holder as AddActivityFragment, which
        // refreshes it after saving.
        holder = ViewModelProvider(requireActivity())[ActivityDiaryHolder::class.java]
        binding.setVariable(38, holder)
        adapter = EditAdapter()
        binding.rcvListEdit.layoutManager = LinearLayoutManager(context)
        binding.rcvListEdit.adapter = adapter
        holder.activities.observe(viewLifecycleOwner, LiveDataObserver(this, 1))
        // The "no entries" view shows only while the list is empty.
        holder.activities.observe(viewLifecycleOwner) {
            binding.sampleCircleNoEntries.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }
        binding.btnAddEdit.setOnClickListener {
            // add rather than replace keeps this screen underneath, and the back stack entry lets
            // popBackStack from the add screen return here.
            parentFragmentManager.beginTransaction().add(R.id.fr_root, AddActivityFragment())
                .addToBackStack(AddActivityFragment::class.java.name).commit()
        }
        // Loads the list once the observers are in place.
        holder.refresh()
    }

    /** Asks for the new name; OK stores it. */
    fun rename(item: ActivityDiary) {
        val dialog = BaseDialog(requireContext())
        val rename: DialogShowRenameBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_show_rename, null, false)
        dialog.setContentView(rename.root)
        rename.edtRename.setText(item.name)
        rename.tvRenameCancel.setOnClickListener { dialog.dismiss() }
        rename.tvRenameOk.setOnClickListener {
            val name = rename.edtRename.text.toString().trim()
            // An empty name leaves the dialog open and stores nothing.
            if (name.isNotEmpty()) {
                // Looked up again by id inside the transaction; if the row is gone, findFirst
                // gives null and nothing changes.
                RealmProvider().realm.executeTransaction { realm ->
                    realm.where(ActivityDiary::class.java).equalTo("id", item.id).findFirst()?.name = name
                }
                // Refresh after the transaction has committed, so the list reads the new name.
                holder.refresh()
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    /** Warns that the activity leaves its diaries too; OK deletes it. */
    fun delete(item: ActivityDiary) {
        val dialog = ConfirmEditDialog(requireContext(), getString(R.string.dialog_delete_title), item.name,
            getString(R.string.edit_activity_delete_warning), "")
        dialog.listener = object : ConfirmEditDialog.ConfirmEditListener() {
            override fun onOk() {
                RealmProvider().realm.executeTransaction(ActivityDiaryDeleteTransaction(item.id, holder))
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    override fun createHeader(): HeaderBuilder = HeaderBuilder.Builder()
        .showLeftSectionButtonBack(true, object : HeaderBuilder.OnThisOptionClick {
            override fun onClicked() {
                activity?.onBackPressed()
            }
        })
        .title(getString(R.string.setting_edit_activity))
        .build()

    override fun getHeaderConfig(): LayoutHeaderBinding = binding.headerBinding

    inner class EditAdapter : RecyclerView.Adapter<EditAdapter.Holder>() {
        inner class Holder(val row: RowItemEditActivityBinding) : RecyclerView.ViewHolder(row.root)

        /**
         * Read afresh on each call, so item count and bound rows both follow the holder's latest
         * value; a null value counts as empty.
         */
        private val items get() = holder.activities.value.orEmpty()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.row_item_edit_activity, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            ImageBindingAdapter.loadImage(item.icon, holder.row.imgEditIcon)
            holder.row.tvEditName.text = item.name
            /**
             * Each listener captures the item bound at this position, so a recycled row acts on
             * its new item.
             */
            holder.row.imgEditRename.setOnClickListener { rename(item) }
            holder.row.imgEditDelete.setOnClickListener { delete(item) }
        }

        override fun getItemCount() = items.size
    }
}
