/*
 * Holds the intro screen's views. inflate reads the layout with no parent, and the private
 * constructor then looks up the indicator, ad container, shimmer, start text and pager by id once,
 * so callers reach them as fields while getRoot returns the layout's root.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.calsanor.writediary.dinotes.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import me.relex.circleindicator.CircleIndicator3;

/**
 * The view binding of activity_tip, the intro: its pages, their dots, the start button and the
 * ad slot.
 */
public final class ActivityTipBinding implements ViewBinding {
    @NonNull private final RelativeLayout rootView;
    @NonNull public final CircleIndicator3 indicatorTip;
    @NonNull public final LinearLayout llAds;
    @NonNull public final ShimmerFrameLayout shimmerAds;
    @NonNull public final TextView tvStart;
    @NonNull public final ViewPager2 vpTip;

    private ActivityTipBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
        this.indicatorTip = rootView.findViewById(R.id.indicatorTip);
        this.llAds = rootView.findViewById(R.id.llAds);
        this.shimmerAds = rootView.findViewById(R.id.shimmerAds);
        this.tvStart = rootView.findViewById(R.id.tvStart);
        this.vpTip = rootView.findViewById(R.id.vpTip);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTipBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not applied. The cast also
        // requires the layout's root to be a RelativeLayout, or a ClassCastException is thrown.
        return new ActivityTipBinding((RelativeLayout) inflater.inflate(R.layout.activity_tip, null, false));
    }
}
