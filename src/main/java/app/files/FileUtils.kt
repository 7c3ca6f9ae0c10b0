package app.files

import java.io.File

/**
 * File helpers for the app's files.
 */
object FileUtils {
    @JvmStatic
    fun exists(file: File): Boolean = file.exists()
}
