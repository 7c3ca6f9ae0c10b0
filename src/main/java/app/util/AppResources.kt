package app.util

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import java.text.DateFormat
import java.text.SimpleDateFormat
import android.view.View
import android.widget.ImageView
import android.content.res.Resources
import android.util.DisplayMetrics
import androidx.core.content.ContextCompat

/**
 * Resource and view helpers shared by the screens.
 */
object AppResources {
    /** The stand-in shown while a picture loads, or when it cannot. */
    @JvmField
    val mylibsutil_bg_null = com.calsanor.writediary.dinotes.R.drawable.ic_profile

    @JvmStatic
    fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    @JvmStatic
    fun getDisplayMetrics(): DisplayMetrics = Resources.getSystem().displayMetrics

    @JvmStatic
    fun isNullOrEmpty(text: String?): Boolean = text == null || text.isEmpty()

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    @JvmStatic
    fun setClickListener(view: View?, listener: View.OnClickListener) {
        view?.setOnClickListener(listener)
    }

    @JvmStatic
    fun loadImage(activity: Activity?, imageView: ImageView, drawableRes: Int) {
        imageView.setImageResource(drawableRes)
    }

    /** Whether the user's locale writes the day before the month in dates. */
    @JvmStatic
    fun isDayFirst(): Boolean {
        val format = DateFormat.getDateInstance(DateFormat.SHORT)
        val pattern = if (format is SimpleDateFormat) format.toPattern() else "M/d/y"
        return pattern.indexOf('d') < pattern.indexOf('M')
    }

    /** Whether the user's language is written right to left. */
    @JvmStatic
    fun isRtl(): Boolean = Resources.getSystem().configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
}
