/*
 * Both reminders go through one setup, which picks the night or day preference keys, draws its row
 * from NotificationHelper.Reminder, and wires the toggle and the time picker. Every change writes
 * a preference, calls refresh, then redraws. The screen therefore reads stored state back rather
 * than keeping its own copy.
 */
package reminder

import android.app.TimePickerDialog
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import app.notification.NotificationHelper
import app.util.SharedPrefsUtil
import com.calsanor.writediary.dinotes.R
import com.calsanor.writediary.dinotes.base.BaseFragment
import com.calsanor.writediary.dinotes.model.HeaderBuilder
import ui.binding.LayoutHeaderBinding
import ui.binding.ReminderSettingsBindingBase

/**
 * The morning and night reminders, each on or off with its time. A change is stored and the
 * reminders' alarms are armed again.
 */
class ReminderFragment : BaseFragment<ReminderSettingsBindingBase>() {
    override fun getLayoutId(): Int = R.layout.fragment_reminder

    override fun setupViews(root: View) {
        setup(false, binding.btnRadioReminderMorning, binding.radioReminder, binding.btnDialogMorning, binding.txtMorning)
        setup(true, binding.btnRadioReminderNight, binding.radioReminderNight, binding.btnDialogNight, binding.txtNight)
    }

    private fun setup(isNight: Boolean, row: View, radio: RadioButton, timeRow: View, time: TextView) {
        // setup runs twice, with false for the morning views and true for the night views; only
        // these keys differ between them.
        val onKey = if (isNight) NotificationHelper.KEY_NIGHT_ON else NotificationHelper.KEY_DAY_ON
        val timeKey = if (isNight) NotificationHelper.KEY_NIGHT_TIME else NotificationHelper.KEY_DAY_TIME
        fun show() {
            radio.isChecked = NotificationHelper.Reminder.isOn(isNight)
            val minutes = NotificationHelper.Reminder.minutesOf(isNight)
            // Times are minutes after midnight: 1290 shows as 21:30 (1290 / 60 = 21, 1290 % 60 =
            // 30).
            time.text = "%02d:%02d".format(minutes / 60, minutes % 60)
        }
        show()
        val toggle = View.OnClickListener {
            // The flip reads the stored state, not the radio's. show() then sets the radio back to
            // the stored value, whatever the click did to it.
            SharedPrefsUtil.putBoolean(onKey, !NotificationHelper.Reminder.isOn(isNight))
            NotificationHelper.Reminder.refresh()
            show()
        }
        // The row and its radio share one listener, so a tap on either flips the same preference.
        row.setOnClickListener(toggle)
        radio.setOnClickListener(toggle)
        timeRow.setOnClickListener {
            val minutes = NotificationHelper.Reminder.minutesOf(isNight)
            // The picker opens at the stored time in 24-hour mode.
            TimePickerDialog(requireContext(), { _, hour, minute ->
                SharedPrefsUtil.putLong(timeKey, hour * 60L + minute)
                NotificationHelper.Reminder.refresh()
                show()
            }, (minutes / 60).toInt(), (minutes % 60).toInt(), true).show()
        }
    }

    override fun createHeader(): HeaderBuilder = HeaderBuilder.Builder()
        .showLeftSectionButtonBack(true, object : HeaderBuilder.OnThisOptionClick {
            override fun onClicked() {
                activity?.onBackPressed()
            }
        })
        .title(getString(R.string.setting_reminder))
        .build()

    override fun getHeaderConfig(): LayoutHeaderBinding = binding.layoutHeader
}
