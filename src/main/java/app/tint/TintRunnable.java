package app.tint;

import androidx.core.content.ContextCompat;

import richeditor.IconState;
import widget.StatefulIconView;

/**
 * Applies the activated or deactivated color to one icon view. The view, state and text are fixed
 * at construction, so a later change to the state has no effect on a runnable already built.
 */
public final class TintRunnable implements Runnable {
    public final StatefulIconView view;
    public final IconState state;
    public final String described;


    public TintRunnable(StatefulIconView view, IconState state, String described) {
        this.view = view;
        this.state = state;
        this.described = described;
    }

    @Override
    public final void run() {
        // Only the states with ordinals 6 through 24 tint the icon from the boolean value.
        switch (state.ordinal()) {
            // The cases match ordinals, not constant names. Reordering or inserting IconState
            // constants changes which states get tinted.
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            {
                // parseBoolean returns true only for "true" in any letter case. Null or any other
                // text selects the deactivated color. The chosen value is a color resource id,
                // resolved against the view's context.
                view.setColorFilter(ContextCompat.getColor(view.getContext(),
                        Boolean.parseBoolean(described) ? view.getActivatedColor() : view.getDeactivatedColor()));
                break;
            }
            default:
                break;
        }
    }
}
