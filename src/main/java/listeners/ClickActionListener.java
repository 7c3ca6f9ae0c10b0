/*
 * Dispatches a view click to one of four actions by the type fixed at construction: flipping the
 * main screen's lock switch, applying a picked mood to the diary editor, moving the stats date
 * forward a week, or hiding the status year picker. The target is stored as a context-menu
 * listener and cast inside each case, so a type and target that don't match throw
 * ClassCastException on the first click. Results go out through view model LiveData and fragment
 * fields, not return values.
 */
package listeners;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.lifecycle.MutableLiveData;

import diaryeditor.MoodPickListener;
import com.calsanor.writediary.dinotes.R;
import com.calsanor.writediary.dinotes.model.Mood;
import com.calsanor.writediary.dinotes.ui.activities.MainActivity;
import com.calsanor.writediary.dinotes.ui.fragment.add_diary.AddDiaryFragment;

import java.util.Calendar;
import java.util.Objects;

import io.realm.Realm;

import app.database.RealmProvider;
import app.stats.StatsFragment;
import status.StatusFragment;
import app.diary.db.DiaryEditorViewModel;
import app.diary.db.StatsViewModel;
import ui.binding.BaseSettingsBinding;
import dialog.SelectionDialog;

/**
 * A click handler chosen by type. The target must suit the case: 0 main activity, 1 mood picker, 3
 * stats, any other value status.
 */
public final class ClickActionListener implements View.OnClickListener {
    /**
     * Values 2 and any unlisted value fall to the default status case.
     */
    public final int type ;
    public final View.OnCreateContextMenuListener target;

    public ClickActionListener(View.OnCreateContextMenuListener target , int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {

        switch (type) {
            case 0: {
                MainActivity activity = (MainActivity) target;
                BaseSettingsBinding binding = activity.binding;
                Switch lockSwitch = null;
                if (binding != null) {
                    lockSwitch = binding.lockSwitch;
                }
                // Nothing happens when the binding or its switch is missing, so the click is then
                // a no-op.
                if (lockSwitch != null) {
                    boolean checked = true;
                    CompoundButton button;
                    // The switch is read again through the binding: a checked switch yields false
                    // and an unchecked one true, so each click inverts it.
                    if (binding == null || (button = binding.lockSwitch) == null || button.isChecked()) {
                        checked = false;
                    }
                    lockSwitch.setChecked(checked);
                }
                break;
            }
            case 1: {
                SelectionDialog dialog = (SelectionDialog) target;
                MoodPickListener listener = dialog.getMoodListener();
                long moodId = dialog.getSelectedMoodId();
                AddDiaryFragment fragment = listener.fragment;
                DiaryEditorViewModel viewModel = fragment.viewModel;
                MutableLiveData moodData = viewModel.mood;
                // Only a positive id is looked up; for 0 or a negative id the mood LiveData keeps
                // its value, but the dialog is still dismissed. The Realm copy gives the LiveData
                // a detached object, and requireNonNull throws when no mood has that id.
                if (moodId > 0L) {
                    RealmProvider provider = viewModel.realmProvider;
                    Realm realm = provider.getRealm();
                    Mood mood = provider.getMood(moodId);
                    Objects.requireNonNull(mood);
                    moodData.setValue(realm.copyFromRealm(mood));
                }
                fragment.moodDialog.dismiss();
                break;
            }
            case 3: {
                StatsFragment fragment = (StatsFragment) target;
                // Moves the date forward one week, so the 3rd becomes the 10th. The activity id is
                // reset to -1 and the label to its default text first, so the week loads unfiltered.
                fragment.calendar.add(Calendar.DAY_OF_YEAR, 7);
                StatsViewModel viewModel = fragment.viewModel;
                viewModel.getSelectedActivityId().setValue(-1L);
                viewModel.getFilterTitle().setValue(fragment.getString(R.string.stats_filter_by_activity));
                viewModel.getSelectedTime().setValue(fragment.calendar.getTimeInMillis());
                break;
            }
            // Any type without its own case treats the target as the status fragment.
            default:
                ((StatusFragment) target).setYearPickerHidden(true);
                break;
        }
    }
}
