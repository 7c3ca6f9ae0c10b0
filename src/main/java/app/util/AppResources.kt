package app.util

import android.content.Context
import androidx.core.content.ContextCompat

/**
 * Resource and view helpers shared by the screens.
 */
object AppResources {
    @JvmStatic
    fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
}
