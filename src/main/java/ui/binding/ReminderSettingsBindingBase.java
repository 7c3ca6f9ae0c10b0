/*
 * Holds the views of the reminder settings screen, in two parallel sets for morning and night,
 * each with a dialog row, a radio row, a sky icon and two texts. Alongside them sit two alarm
 * images, two radio buttons, the nested header binding and a top icon. All fields are final and
 * set once in the constructor, and no variable is declared for binding, so the screen drives these
 * views directly.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of fragment_reminder.
 */
public abstract class ReminderSettingsBindingBase extends ViewDataBinding {
    @NonNull public final LinearLayout btnDialogMorning;
    @NonNull public final LinearLayout btnDialogNight;
    @NonNull public final RelativeLayout btnRadioReminderMorning;
    @NonNull public final RelativeLayout btnRadioReminderNight;
    /**
     * A nested binding, so the header's buttons are reached through it, for example
     * layoutHeader.btnBack.
     */
    @NonNull public final LayoutHeaderBinding layoutHeader;
    @NonNull public final ImageView icSkyMorning;
    @NonNull public final ImageView icSkyNight;
    @NonNull public final ImageView icTopReminder;
    @NonNull public final ImageView imgAlarm1;
    @NonNull public final ImageView imgAlarm2;
    @NonNull public final RadioButton radioReminder;
    @NonNull public final RadioButton radioReminderNight;
    @NonNull public final TextView txtGetMorning;
    @NonNull public final TextView txtGetNight;
    @NonNull public final TextView txtMorning;
    @NonNull public final TextView txtNight;

    protected ReminderSettingsBindingBase(Object component, View root, LinearLayout btnDialogMorning, LinearLayout btnDialogNight, RelativeLayout btnRadioReminderMorning, RelativeLayout btnRadioReminderNight, LayoutHeaderBinding layoutHeader, ImageView icSkyMorning, ImageView icSkyNight, ImageView icTopReminder, ImageView imgAlarm1, ImageView imgAlarm2, RadioButton radioReminder, RadioButton radioReminderNight, TextView txtGetMorning, TextView txtGetNight, TextView txtMorning, TextView txtNight) {
        // One observable local field is tracked, although this class declares no bindable
        // variable.
        super(component, root, 1);
        this.btnDialogMorning = btnDialogMorning;
        this.btnDialogNight = btnDialogNight;
        this.btnRadioReminderMorning = btnRadioReminderMorning;
        this.btnRadioReminderNight = btnRadioReminderNight;
        this.layoutHeader = layoutHeader;
        this.icSkyMorning = icSkyMorning;
        this.icSkyNight = icSkyNight;
        this.icTopReminder = icTopReminder;
        this.imgAlarm1 = imgAlarm1;
        this.imgAlarm2 = imgAlarm2;
        this.radioReminder = radioReminder;
        this.radioReminderNight = radioReminderNight;
        this.txtGetMorning = txtGetMorning;
        this.txtGetNight = txtGetNight;
        this.txtMorning = txtMorning;
        this.txtNight = txtNight;
    }
}
