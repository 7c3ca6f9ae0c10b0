package com.calsanor.writediary.dinotes

import android.os.Looper
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf

/** Waits for loads that run partly off the main thread to show the expected value. */
fun <T> eventually(expected: T, actual: () -> T) {
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idle()
        if (actual() == expected) return
        Thread.sleep(20)
    }
    assertEquals(expected, actual())
}
