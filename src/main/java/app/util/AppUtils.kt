/*
 * Shared helpers for a diary app: period arithmetic and date formatting, Base64 coding of images
 * and of the stored user email, view sizing, note file cleanup, theme lookup and a feedback mail.
 * The helpers keep no state of their own. They read settings through AppResources and
 * SharedPrefsUtil and strings through GlobalApp.context. getWeekDiaries chains getPeriodStart,
 * getPeriodEnd and getWeekdayName into per-day Realm counts for the Monday-based week.
 * encodeBitmap and decodeBitmap form a pair, and parseDate and formatDate pick their pattern from
 * the same day-first setting.
 */
package app.util

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.database.RealmProvider
import app.files.FileUtils
import com.calsanor.writediary.dinotes.R
import com.calsanor.writediary.dinotes.base.GlobalApp
import com.calsanor.writediary.dinotes.model.DayDiary
import com.calsanor.writediary.dinotes.model.Diary
import com.calsanor.writediary.dinotes.model.enums.EnumTypeDate
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Base64
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Stateless singleton; its theme helper forwards to DiaryUtils so both entry points give the same
 * result.
 */
object AppUtils {
    /**
     * Despite the name, this returns a resource id from resolveThemeAttr, not a packed ARGB color,
     * so callers must resolve it through resources.
     */
    fun getThemeColor(attrResId: Int, context: Context?): Int {
        return DiaryUtils.resolveThemeAttr(attrResId, context)
    }

    /** Opens the app's page in the store, or on the web when no store app is there. */
    fun openAppInStore(context: android.content.Context, packageName: String) {
        try {
            context.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW,
                android.net.Uri.parse("market://details?id=$packageName")))
        } catch (e: android.content.ActivityNotFoundException) {
            // Reached only when no activity handles the market scheme; an
            // ActivityNotFoundException thrown here is not caught.
            context.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW,
                android.net.Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }

    /**
     * Nested singleton holding the date, encoding, sizing and file helpers; every method is a pure
     * function of its arguments plus the device clock, preferences or Realm.
     */
    object DiaryUtils {
        /**
         * True when the current time and the timestamp fall in the same day, week or month. Both
         * calendars are first cut to local midnight, so any other type value compares whole days.
         */
        fun isSamePeriod(timestamp: Long, typeDate: EnumTypeDate): Boolean {
            val calendar1 = Calendar.getInstance()
            calendar1.timeInMillis = System.currentTimeMillis()
            calendar1[Calendar.MINUTE] = 0
            calendar1[Calendar.SECOND] = 0
            calendar1[Calendar.MILLISECOND] = 0
            calendar1[Calendar.HOUR_OF_DAY] = 0
            val calendar2 = Calendar.getInstance()
            calendar2.timeInMillis = timestamp
            calendar2[Calendar.MINUTE] = 0
            calendar2[Calendar.SECOND] = 0
            calendar2[Calendar.MILLISECOND] = 0
            calendar2[Calendar.HOUR_OF_DAY] = 0
            when (typeDate) {
                EnumTypeDate.MONTH -> {
                    // Snapping both dates to day 1 makes any two days of the same month compare
                    // equal.
                    calendar1[Calendar.DAY_OF_MONTH] = 1
                    calendar2[Calendar.DAY_OF_MONTH] = 1
                }

                EnumTypeDate.WEEK -> {
                    // Both dates snap to the same first weekday taken from the default locale, so
                    // two days of one week map to one instant.
                    calendar1[Calendar.DAY_OF_WEEK] = calendar1.firstDayOfWeek
                    calendar2[Calendar.DAY_OF_WEEK] = calendar1.firstDayOfWeek
                }

                else -> {}
            }
            return calendar1.timeInMillis == calendar2.timeInMillis
        }

        @SuppressLint("SimpleDateFormat")
        fun parseDate(date: String): Long {
            var dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy/MM/dd")
            if (AppResources.isDayFirst()) {
                dateFormat = SimpleDateFormat("dd/MM/yyyy")
            }
            dateFormat.timeZone = TimeZone.getDefault()
            return dateFormat.parse(date).time
        }

        @SuppressLint("SimpleDateFormat")
        fun parseDuration(hours: String): Long {
            val arr = hours.split(":")
            val min = arr[1].toLong() * 60000
            val hour = arr[0].toLong() * 3600000
            return hour + min
        }

        /**
         * Type 0 gives the day number, 2 a month name from app resources, 3 the month as 1 to 12
         * (Calendar.MONTH is zero-based, so index 2 gives "3"), 4 the year, and 5 the locale month
         * name plus the year. Any other type, including 1, gives an empty string.
         */
        fun getDateLabel(type: Int, timestamp: Long): String {
            val calendar = Calendar.getInstance(
                Locale.getDefault()
            )
            calendar.timeInMillis = timestamp
            val dayOfMonth = calendar[Calendar.DAY_OF_MONTH]
            val month = calendar[Calendar.MONTH]
            val nameOfMonth = calendar.getDisplayName(
                Calendar.MONTH,
                Calendar.LONG,
                Locale.getDefault()
            )
            val year = calendar[Calendar.YEAR]
            when (type) {
                0 -> return dayOfMonth.toString()
                2 -> {
                    return when (month) {
                        0 -> GlobalApp.context.resources.getString(R.string.name_month_jan)

                        1 -> GlobalApp.context.resources.getString(R.string.name_month_feb)

                        2 -> GlobalApp.context.resources.getString(R.string.name_month_mar)

                        3 -> GlobalApp.context.resources.getString(R.string.name_month_apr)

                        4 -> GlobalApp.context.resources.getString(R.string.name_month_may)

                        5 -> GlobalApp.context.resources.getString(R.string.name_month_jun)

                        6 -> GlobalApp.context.resources.getString(R.string.name_month_jul)

                        7 -> GlobalApp.context.resources.getString(R.string.name_month_aug)

                        8 -> GlobalApp.context.resources.getString(R.string.name_month_sep)

                        9 -> GlobalApp.context.resources.getString(R.string.name_month_oct)

                        10 -> GlobalApp.context.resources.getString(R.string.name_month_nov)

                        11 -> GlobalApp.context.resources.getString(R.string.name_month_dec)

                        else -> ""
                    }
                }

                3 -> return (month + 1).toString()
                4 -> return year.toString()
                5 -> return "$nameOfMonth $year"
                else -> return ""
            }
        }

        /**
         * Accepts output of encodeBitmap from either API branch, since both branches here handle
         * the line breaks that the Android codec may insert.
         */
        fun decodeBitmap(imageString: String): Bitmap {
            var bytes: ByteArray
            // java.util.Base64 exists only from API 26, so older devices use the Android codec.
            // The MIME decoder skips the line breaks that the Android codec writes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                bytes = Base64.getMimeDecoder().decode(imageString)
            } else {
                bytes = android.util.Base64.decode(imageString, android.util.Base64.DEFAULT)
            }
            return BitmapFactory.decodeByteArray(
                bytes,
                0,
                bytes.size
            )
        }

        /**
         * Base64-encodes the local part and the domain separately and keeps a literal "@" between
         * them. arr[1] is only the text between the first and second "@". The method returns null
         * when no email is stored or the value has no "@".
         */
        fun encodeEmail(): String? {
            val email =
                SharedPrefsUtil.getString(
                    "KEY_USER_EMAIL",
                    ""
                )
            val encoded = StringBuilder()
            if (email != null && email.contains("@")) {
                val arr = email.split("@")
                encoded.append(
                    android.util.Base64.encodeToString(
                        arr[0].toByteArray(
                            Charsets.UTF_8
                        ), android.util.Base64.DEFAULT
                    )
                ).append("@")
                    .append(
                        android.util.Base64.encodeToString(
                            arr[1].toByteArray(
                                Charsets.UTF_8
                            ), android.util.Base64.DEFAULT
                        )
                    )
            } else {
                return null
            }
            return encoded.toString()
        }

        /**
         * Returns "" when no email is stored. Otherwise it expects an "@", because arr[1] is read
         * without a check.
         */
        fun maskEmail(): String? {
            val mailOrigin =
                SharedPrefsUtil.getString(
                    "KEY_USER_EMAIL",
                    ""
                )
            val len = mailOrigin.length
            if (len == 0) {
                return ""
            }
            val arr = mailOrigin.split("@")
            var mail = arr[0]
            var start = 0
            var count = 0
            // Local parts of six or more characters keep two leading characters, shorter ones keep
            // one. For example "johnsmith" becomes "jo******h" and "anna" becomes "a**a".
            if (mail.length >= 6) {
                count = 1
            }
            start = count
            // Masks the local part, keeping its first character(s) and its last one
            for (i in start..mail.length) {
                if (i > start && i < mail.length - 1) {
                    val mailBuilder = StringBuilder(mail)
                    mailBuilder.setCharAt(i, '*')
                    mail = mailBuilder.toString()
                }
                if (i == mail.length) {
                    break
                }
            }
            return mail + "@" + arr[1]
        }

        /**
         * Always re-encodes the image as PNG, a lossless format, so the quality value 100 has no
         * effect. A null stream or undecodable data leaves bm null before compress is called.
         */
        fun encodeBitmap(stream: InputStream?): String {
            val baos = ByteArrayOutputStream()
            val bm = BitmapFactory.decodeStream(stream)
            bm.compress(
                Bitmap.CompressFormat.PNG,
                100,
                baos
            )
            val b = baos.toByteArray()
            var encodeString = ""
            // API 26+ writes one unbroken line, while the Android DEFAULT flag wraps lines;
            // decodeBitmap reads both.
            encodeString = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Base64.getEncoder().encodeToString(b)
            } else {
                android.util.Base64.encodeToString(b, android.util.Base64.DEFAULT)
            }
            return encodeString
        }

        /**
         * Returns local midnight after the period for day (0) and month (2). For week (1) it
         * returns the start of that week's Sunday, not the following Monday; getWeekDiaries relies
         * on this to query Sunday separately.
         */
        fun getPeriodEnd(type: Int, timestamp: Long): Calendar {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = timestamp
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar.clear(Calendar.MINUTE)
            calendar.clear(Calendar.SECOND)
            calendar.clear(Calendar.MILLISECOND)
            when (type) {
                0 -> calendar.add(Calendar.DAY_OF_MONTH, 1)
                1 -> {
                    // A Monday jumps a full week ahead, because the while loop below would stop at
                    // once on it. Both paths reach the next Monday and then step back one day. For
                    // example a Wednesday reaches the following Monday, then steps back to the
                    // Sunday.
                    if (calendar[Calendar.DAY_OF_WEEK] == Calendar.MONDAY) {
                        calendar.add(Calendar.DAY_OF_MONTH, 7)
                    } else {
                        while (calendar[Calendar.DAY_OF_WEEK] != Calendar.MONDAY) {
                            calendar.add(Calendar.DAY_OF_MONTH, 1)
                        }
                    }
                    calendar.add(Calendar.DAY_OF_MONTH, -1)
                }

                2 -> {
                    // Moves to the last day of the month, then adds one day in milliseconds to
                    // land on the 1st of the next month. On a day with a DST shift this lands an
                    // hour off midnight.
                    calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMaximum(Calendar.DATE)
                    calendar.timeInMillis = calendar.timeInMillis + 86400000
                }
            }
            return calendar
        }

        /**
         * Midnight that opens the period. Type 0 keeps the given day, 2 moves to the 1st of the
         * month, and other values also keep the day.
         */
        fun getPeriodStart(type: Int, timestamp: Long): Calendar {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = timestamp
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar.clear(Calendar.MINUTE)
            calendar.clear(Calendar.SECOND)
            calendar.clear(Calendar.MILLISECOND)
            when (type) {
                // The week starts on the Monday on or before the day, as getPeriodEnd counts to
                // the Monday after it.
                1 -> while (calendar[Calendar.DAY_OF_WEEK] != Calendar.MONDAY) calendar.add(Calendar.DAY_OF_MONTH, -1)
                2 -> calendar[Calendar.DAY_OF_MONTH] = 1
            }
            return calendar
        }

        @SuppressLint("SimpleDateFormat")
        fun formatDate(timestamp: Long): String {
            // A timestamp of 0 means "now": the Date keeps its construction time.
            val date = Date()
            if (timestamp != 0L) {
                date.time = timestamp
            }
            var dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy/MM/dd")
            if (AppResources.isDayFirst()) {
                dateFormat = SimpleDateFormat("dd/MM/yyy")
            }
            dateFormat.timeZone = TimeZone.getDefault()
            return dateFormat.format(date)
        }

        @SuppressLint("SimpleDateFormat")
        fun formatTime(timestamp: Long): String {
            val date = Date()
            if (timestamp == 0L) {
                val dateFormat = SimpleDateFormat("HH:mm")
                dateFormat.timeZone = TimeZone.getDefault()
                return dateFormat.format(date)
            }
            date.time = timestamp
            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar.timeInMillis = timestamp
            return calendar[Calendar.HOUR_OF_DAY].toString() + ":" + "%02d".format(calendar[Calendar.MINUTE])
        }

        /**
         * Returns seven entries with Sunday first, then Monday to Saturday. Each entry holds a
         * weekday name, whether any diary exists that day, and the count. The Realm instance is
         * refreshed before the queries so recent writes are counted, and closed before returning.
         */
        fun getWeekDiaries(timestamp: Long): ArrayList<DayDiary> {
            val result = ArrayList<DayDiary>()
            val startWeek = DiaryUtils.getPeriodStart(1, timestamp)
            val calStart = DiaryUtils.getPeriodEnd(1, timestamp)
            var start = startWeek.timeInMillis
            val end = calStart.timeInMillis
            val realm = RealmProvider().realm
            realm.refresh()
            for (i in 0..6) {
                // end is Sunday's midnight from getPeriodEnd. The query stops one minute before
                // the next midnight, so Sunday entries in its last minute are not counted.
                if (i == 0) {
                    val query = realm
                        .where(Diary::class.java)
                    query.between("createdTime", end, end + 86400000 - 60000)
                    val diaries = query.findAll()
                    result.add(
                        DayDiary(
                            getWeekdayName(6),
                            diaries.size > 0, diaries.size
                        )
                    )
                } else {
                    val query = realm
                        .where(Diary::class.java)
                    // between is inclusive at both ends, so an entry made exactly at the next
                    // midnight is counted on this day and on the next.
                    query.between("createdTime", start, start + 86400000)
                    val diaries = query.findAll()
                    result.add(
                        DayDiary(
                            getWeekdayName(i - 1),
                            diaries.size > 0, diaries.size
                        )
                    )
                    // Advances start to the next day; after Saturday it stops, and Sunday was
                    // already covered at i == 0.
                    startWeek.add(Calendar.DAY_OF_MONTH, 1)
                    start = startWeek.timeInMillis
                }
            }
            realm.close()
            return result
        }

        /**
         * 0 is Monday through 6 Sunday; any other value gives an empty string.
         */
        fun getWeekdayName(order: Int): String {
            var name: String = ""
            when (order) {
                0 -> name =
                    GlobalApp.context.resources.getString(R.string.name_week_mon)

                1 -> name =
                    GlobalApp.context.resources.getString(R.string.name_week_tue)

                2 -> name =
                    GlobalApp.context.resources.getString(R.string.name_week_wed)

                3 -> name =
                    GlobalApp.context.resources.getString(R.string.name_week_thu)

                4 -> name =
                    GlobalApp.context.resources.getString(R.string.name_week_fri)

                5 -> name =
                    GlobalApp.context.resources.getString(R.string.name_week_sat)

                6 -> name =
                    GlobalApp.context.resources.getString(R.string.name_week_sun)
            }
            return name
        }

        /**
         * With a null context or a zero attribute, it returns the id of colorAccent. Otherwise it
         * returns the resource id the attribute refers to after references are followed. This id
         * is 0 when the theme holds a raw value instead of a resource.
         */
        fun resolveThemeAttr(attrResId: Int, context: Context?): Int {
            if (context == null || attrResId == 0) {
                return R.color.colorAccent
            }
            val typedValue = TypedValue()
            context.theme
                .resolveAttribute(
                    attrResId,
                    typedValue,
                    true
                )
            return typedValue.resourceId
        }

        @Throws(NoSuchAlgorithmException::class)
        fun md5(input: String): String {
            val md = MessageDigest.getInstance("MD5")
            // The signum 1 keeps the number positive. Leading zero bytes are lost in the hex form,
            // so padStart restores the fixed 32-character width.
            return BigInteger(
                1,
                md.digest(input.toByteArray(Charsets.UTF_8))
            ).toString(
                16
            ).padStart(32, '0')
        }

        /**
         * Concatenates milliseconds and a random Int without a separator. The Int can be negative,
         * so a minus sign may appear mid-string.
         */
        fun generateUniqueId(): String {
            val sb: StringBuilder = StringBuilder()
            sb.append(System.currentTimeMillis())
            sb.append(kotlin.random.Random.nextInt())
            return sb.toString()
        }

        /**
         * Removes the note file and its ".note" and ".lock" companions, plus the ".management"
         * directory. The directory's direct children are deleted first, because File.delete
         * removes a directory only when it is empty.
         */
        fun deleteNoteFiles(activity: FragmentActivity?, file: String) {
            var f = File(activity?.applicationContext?.filesDir, file)
            if (FileUtils.exists(f)) {
                f.delete()
            }
            f = File(activity?.applicationContext?.filesDir, "$file.note")
            if (FileUtils.exists(f)) {
                f.delete()
            }
            f = File(activity?.applicationContext?.filesDir, "$file.lock")
            if (FileUtils.exists(f)) {
                f.delete()
            }
            val fImage = File(activity?.applicationContext?.filesDir, "$file.management")
            if (FileUtils.exists(fImage)) {
                if (fImage.isDirectory) {
                    for (child in fImage.list()) {
                        File(fImage, child).delete()
                    }
                }
                fImage.delete()
            }
        }

        /**
         * Scales a size designed for a 1080-pixel-wide screen with integer math. For example 300
         * on a 720-pixel screen gives 300 * 720 / 1080 = 200 for both sides.
         */
        fun setSquareSize(originSize: Int, view: View) {
            val width =
                originSize * AppResources.getDisplayMetrics().widthPixels / 1080
            view.layoutParams.width = width
            view.layoutParams.height = width
        }

        /**
         * Scales the width as in setSquareSize and derives the height from the w:h ratio. For
         * example w 540, h 270 on 720 pixels gives width 360 and height 270 * 360 / 540 = 180.
         */
        fun setRatioSize(view: View, w: Int, h: Int) {
            val width =
                w * AppResources.getDisplayMetrics().widthPixels / 1080
            val height = h * width / w
            view.layoutParams.width = width
            view.layoutParams.height = height
        }

        /**
         * Drops nulls, joins without a separator and trims only the outer whitespace.
         */
        fun joinList(list: ArrayList<String?>): String {
            return list.filterNotNull().joinToString("").trim()
        }

        @SuppressLint("StringFormatMatches")
        fun sendFeedbackEmail(context: Context) {
            try {
                val subject = context.getString(
                    R.string.forgot_pass_subject,
                    context.getString(R.string.app_name),
                    context.packageName
                )
                val sentFrom = context.getString(
                    R.string.email_feedback_sent_from,
                    Build.MODEL,
                    "1.9",
                    Build.VERSION.SDK_INT
                )
                val body =
                    "\n\n\n\n-------------------------------\n\n-------------------------------\n$sentFrom"
                if (EmailSender.instance == null) {
                    EmailSender.instance = EmailSender()
                }
                EmailSender.instance!!.sendEmail(
                    context,
                    subject,
                    body,
                    arrayOf("feedback@app.example")
                )
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtil.showToast(context.getString(R.string.install_application_email))
            }
        }
    }
}
