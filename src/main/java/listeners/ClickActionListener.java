package listeners;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.lifecycle.MutableLiveData;

import com.applovin.exoplayer2.a.f0_2;
import com.calsanor.writediary.dinotes.R;
import com.calsanor.writediary.dinotes.model.Mood;
import com.calsanor.writediary.dinotes.ui.activities.MainActivity;
import com.calsanor.writediary.dinotes.ui.fragment.add_diary.AddDiaryFragment;

import java.util.Calendar;
import java.util.Objects;

import io.realm.w_2;

import app.filter.FilterFragment;
import app.realm.RealmProvider;
import app.stats.StatsFragment;
import status.StatusFragment;
import app.diary.db.DiaryEditorViewModel;
import app.viewmodel.FilterViewModel;
import app.diary.db.StatsViewModel;
import ui.binding.BaseSettingsBinding;
import ui.dialog.MoodPickerDialog;

/**
 * A click handler chosen by type. The target must suit the case: 0 main activity, 1 mood picker, 2
 * filter, 3 stats, any other value status.
 */
public final class ClickActionListener implements View.OnClickListener {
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
                if (lockSwitch != null) {
                    boolean checked = true;
                    CompoundButton button;
                    // Sets the switch to the opposite of its current state, so checked becomes
                    // unchecked and the reverse.
                    if (binding == null || (button = binding.lockSwitch) == null || button.isChecked()) {
                        checked = false;
                    }
                    lockSwitch.setChecked(checked);
                }
                break;
            }
            case 1: {
                MoodPickerDialog dialog = (MoodPickerDialog) target;
                MoodPickerDialog.Listener listener = dialog.listener;
                long moodId = dialog.selectedMoodId;
                // The dialog listener must be an f0_2, and its c field must be an
                // AddDiaryFragment, or the cast fails.
                AddDiaryFragment fragment = (AddDiaryFragment) ((f0_2) listener).c;
                DiaryEditorViewModel viewModel = fragment.viewModel;
                MutableLiveData moodData = viewModel.mood;
                // An id of 0 or below leaves the mood unchanged, but the dialog still closes.
                if (moodId > 0L) {
                    RealmProvider provider = viewModel.realmProvider;
                    w_2 realm = provider.realm;
                    Mood mood = provider.getMood(moodId);
                    // Fails at once if the id has no stored mood.
                    Objects.requireNonNull(mood);
                    moodData.l(realm.p(mood));
                }
                fragment.moodDialog.dismiss();
                break;
            }
            case 2: {
                FilterFragment fragment = (FilterFragment) target;
                FilterViewModel viewModel = fragment.viewModel;
                viewModel.filterVisible.j(Boolean.FALSE);
                break;
            }
            case 3: {
                StatsFragment fragment = (StatsFragment) target;
                // Moves the date forward one week, so the 3rd becomes the 10th. Then resets the
                // activity id to -1 and the label to its default text.
                fragment.calendar.add(Calendar.DAY_OF_YEAR, 7);
                StatsViewModel viewModel = fragment.viewModel;
                viewModel.dateMillis.l(fragment.calendar.getTimeInMillis());
                viewModel.activityId.l(-1L);
                viewModel.activityLabel.l(fragment.getString(R.string.stats_filter_by_activity));
                break;
            }
            default:
                ((StatusFragment) target).setYearMode(true);
                break;
        }
    }
}
