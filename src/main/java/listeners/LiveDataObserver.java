/*
 * Observes LiveData and routes each new value to one of four owners by type: binding a user into
 * the profile header, refreshing a root fragment's list, publishing the size of a stats list, or
 * loading moods into the status screen. Owner and value are cast inside each case, so type, owner
 * and the LiveData's value type must match, or the first change throws ClassCastException.
 */
package listeners;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.calsanor.writediary.dinotes.model.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.adapter.MoodAdapter;
import app.root.RootFragment;
import app.stats.StatsFragment;
import app.status.MonthMoodFragment;
import status.StatusFragment;
import app.status.YearMoodFragment;
import app.diary.db.StatsViewModel;
import ui.binding.ProfileHeaderBinding;

public final class LiveDataObserver implements Observer {

    public final int type;
    public final Object owner;

    public LiveDataObserver(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object o) {
        switch (type) {
            case 0:
                ((ProfileHeaderBinding) owner).setUser((User) o);
                break;
            case 1: {
                RootFragment fragment = (RootFragment) owner;
                RecyclerView.Adapter adapter = fragment.adapter;
                if (adapter != null) {
                    // The new value is ignored; the adapter redraws from the data it already
                    // holds, and nothing happens before the adapter exists.
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            case 2: {
                StatsFragment fragment = (StatsFragment) owner;
                List list = (List) o;
                StatsViewModel viewModel = fragment.viewModel;
                // Only the count is forwarded, so an empty list publishes 0.
                viewModel.itemCount.setValue(list.size());
                break;
            }
            default: {
                StatusFragment fragment = (StatusFragment) owner;
                ArrayList list = (ArrayList) o;
                MoodAdapter adapter = fragment.moodAdapter;
                if (adapter != null) {
                    Collections.emptyList();
                    // The adapter receives the observed list itself, not a copy, before the child
                    // fragment is shown.
                    adapter.items = list;
                    adapter.notifyDataSetChanged();
                }
                // Both modes pass the same list to a new child fragment under the "list_mood" key,
                // so it must be an ArrayList of Parcelables. Only the child fragment class depends
                // on monthMode; the tag is the same.
                if (!fragment.monthMode) {
                    YearMoodFragment yearFragment = new YearMoodFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("list_mood", list);
                    yearFragment.setArguments(bundle);
                    fragment.showFragment(yearFragment, "javaClass");
                } else {
                    MonthMoodFragment monthFragment = new MonthMoodFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("list_mood", list);
                    monthFragment.setArguments(bundle);
                    fragment.showFragment(monthFragment, "javaClass");
                }
                break;
            }
        }
    }

}
