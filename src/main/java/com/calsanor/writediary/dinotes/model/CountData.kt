/*
 * Parcelable holder of an id, an optional icon and name, and a count, so instances can pass
 * between Android components in bundles or intents.
 */
package com.calsanor.writediary.dinotes.model

import android.os.Parcel
import android.os.Parcelable

class CountData(var id: Long, var icon:String? = "", var name:String?="", var count: Int): Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them (long, string, string, int);
     * reordering either side corrupts every value.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(icon)
        parcel.writeString(name)
        parcel.writeInt(count)
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<CountData> {
        override fun createFromParcel(parcel: Parcel): CountData {
            return CountData(parcel)
        }

        override fun newArray(size: Int): Array<CountData?> {
            return arrayOfNulls(size)
        }
    }


}
