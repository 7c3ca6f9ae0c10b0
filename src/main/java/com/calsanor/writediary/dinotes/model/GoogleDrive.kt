/*
 * Plain mutable holder for one file's metadata; every field has a default, and both timestamps
 * stay null until assigned.
 */
package com.calsanor.writediary.dinotes.model

import com.google.api.client.util.DateTime as i_2

data class GoogleDrive (
    var id: String = "",
    var name: String = "",
    var modifiedTime : i_2? = null,
    var size : Long = 0,
    var createdTime : i_2? = null,
    )
