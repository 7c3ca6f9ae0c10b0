/*
 * Tints a stateful icon view to show whether a formatting state is on. The view, the state and the
 * state's value as text are fixed at construction. The tint is applied only when run is called.
 */
package app.tint;

import androidx.core.content.ContextCompat;

import richeditor.IconState;
import widget.StatefulIconView;

public final class TintRunnable implements Runnable {
    public final StatefulIconView view;
    public final IconState state;
    /**
     * The state's value as text; only "true" in any letter case counts as on.
     */
    public final String described;


    public TintRunnable(StatefulIconView view, IconState state, String described) {
        this.view = view;
        this.state = state;
        this.described = described;
    }

    @Override
    public final void run() {
        // Only the states from BOLD through UNORDERED tint the icon from the boolean value.
        switch (state) {
            case BOLD:
            case ITALIC:
            case UNDERLINE:
            case SUBSCRIPT:
            case SUPERSCRIPT:
            case STRIKETHROUGH:
            case NORMAL:
            case H1:
            case H2:
            case H3:
            case H4:
            case H5:
            case H6:
            case JUSTIFY_LEFT:
            case JUSTIFY_CENTER:
            case JUSTIFY_RIGHT:
            case JUSTIFY_FULL:
            case ORDERED:
            case UNORDERED:
            {
                // The two view colors are resource ids resolved through the view's context; null
                // or any text other than "true" selects the deactivated color.
                view.setColorFilter(ContextCompat.getColor(view.getContext(),
                        Boolean.parseBoolean(described) ? view.getActivatedColor() : view.getDeactivatedColor()));
                break;
            }
            // Any other state leaves the icon's current filter untouched.
            default:
                break;
        }
    }
}
