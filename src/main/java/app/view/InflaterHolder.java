/*
 * Keeps one LayoutInflater in a static field, which stays null until setLayoutInflater is first
 * called.
 */
package app.view;

import android.view.LayoutInflater;

/**
 * Holds the application's layout inflater.
 */
public final class InflaterHolder {
    public static LayoutInflater layoutInflater;

    public static void setLayoutInflater(LayoutInflater inflater) {
        layoutInflater = inflater;
    }
}
