/*
 * Realm-stored text entry keyed by a primary id, with a Long creation time.
 */
package com.calsanor.writediary.dinotes.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Hisory(@PrimaryKey var id: Long = 0,
                var content: String = "",
                var createdTime: Long = 0) : RealmObject()
