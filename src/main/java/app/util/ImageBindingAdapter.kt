/*
 * Shows an icon by looking up a drawable of the app's own package by its stored name. loadImage
 * and setImage only forward to setIcon, so all three clear the view on a null, empty or unknown
 * name.
 */
package app.util

import android.widget.ImageView

/**
 * Shows the app's named icons (moods, activities), stored by drawable name.
 */
object ImageBindingAdapter {
    @JvmStatic
    fun setIcon(iconName: String?, imageView: ImageView) {
        if (iconName.isNullOrEmpty()) {
            imageView.setImageDrawable(null)
            return
        }
        val context = imageView.context
        // getIdentifier returns 0 when no drawable has this name, for example a name saved before
        // a drawable was renamed.
        val id = context.resources.getIdentifier(iconName, "drawable", context.packageName)
        if (id != 0) {
            imageView.setImageResource(id)
        } else {
            imageView.setImageDrawable(null)
        }
    }

    @JvmStatic
    fun loadImage(iconName: String?, imageView: ImageView) {
        setIcon(iconName, imageView)
    }

    @JvmStatic
    fun setImage(iconName: String?, imageView: ImageView) {
        setIcon(iconName, imageView)
    }
}
