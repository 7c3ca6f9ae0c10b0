package utils

import app.util.SharedPrefsUtil

/** The app's flags that are kept for good, such as a rating already given. */
object DataStoreManager {
    suspend fun readBoolean(key: String): Boolean? =
        if (SharedPrefsUtil.preferences.contains(key)) SharedPrefsUtil.getBoolean(key, false) else null
}
