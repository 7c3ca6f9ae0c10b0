/*
 * Profile holder whose name, email and image Uri are all null by default.
 */
package com.calsanor.writediary.dinotes.model

import android.net.Uri

data class User(
    var name: String? = null,
    var email: String? = null,
    var image: Uri? = null
) {

}
