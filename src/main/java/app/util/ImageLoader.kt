package app.util

import android.app.Activity
import android.net.Uri
import android.widget.ImageView

/** Shows pictures in image views: a drawable, or a picture by its address with a stand-in while none loads. */
object ImageLoader {
    @JvmStatic
    fun loadDrawable(activity: Activity?, imageView: ImageView, drawableRes: Int) {
        imageView.setImageResource(drawableRes)
    }

    /** Shows the picture at uri, or error when it cannot be read; placeholder shows meanwhile. */
    @JvmStatic
    fun loadUri(activity: Activity?, imageView: ImageView, uri: Uri?, placeholder: Int, error: Int) {
        imageView.setImageResource(placeholder)
        try {
            imageView.setImageURI(uri)
            if (imageView.drawable == null) imageView.setImageResource(error)
        } catch (e: RuntimeException) {
            imageView.setImageResource(error)
        }
    }
}
