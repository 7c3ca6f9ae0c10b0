/*
 * Stand-in for the sticky-scroll-view library, which no registry here serves: a scroll view that
 * keeps a view tagged "sticky" pinned to its top edge once the view has scrolled past it.
 */
package com.emilsjolander.components.sticky;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class StickyScrollView extends ScrollView {
    public static final String STICKY_TAG = "sticky";

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        List<View> stickies = new ArrayList<>();
        collect(this, stickies);
        View pinned = null;
        for (View sticky : stickies) {
            sticky.setTranslationY(0);
            if (top(sticky) <= t && (pinned == null || top(sticky) > top(pinned))) {
                pinned = sticky;
            }
        }
        if (pinned != null) {
            pinned.setTranslationY(t - top(pinned));
        }
    }

    private int top(View view) {
        int top = 0;
        for (View v = view; v != this && v != null; v = (View) v.getParent()) {
            top += v.getTop();
        }
        return top;
    }

    private static void collect(View view, List<View> out) {
        // Only a tag equal to "sticky" counts here; the library also accepts tags that contain it
        // with flags added.
        if (STICKY_TAG.equals(view.getTag())) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
