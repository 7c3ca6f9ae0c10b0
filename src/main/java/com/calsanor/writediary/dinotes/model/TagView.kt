/*
 * Parcelable tag with an id, a name, an icon and an EnumTagView kind, so it can be passed between
 * Android components. writeToParcel and the Parcel constructor must keep the same field order. The
 * kind is stored as its enum name and restored with valueOf.
 */
package com.calsanor.writediary.dinotes.model

import android.os.Parcel
import android.os.Parcelable
import com.calsanor.writediary.dinotes.model.enums.EnumTagView

class TagView(var id: Long = 0, var name: String = "", var icon: String = "", var anEnum: EnumTagView = EnumTagView.MOOD) : Parcelable {

    /**
     * Reads in the same order writeToParcel writes: id, name, icon, kind. Null strings throw here.
     */
    constructor(parcel: Parcel) : this(parcel.readLong(), parcel.readString()!!, parcel.readString()!!,
        EnumTagView.valueOf(parcel.readString()!!)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(icon)
        // Storing the name rather than the ordinal survives reordered enum constants, but renaming
        // a constant makes valueOf throw on read.
        parcel.writeString(anEnum.name)
    }

    override fun describeContents(): Int {
        // Zero means the parcel carries no file descriptors.
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild TagView instances and arrays from parcels.
     */
    companion object CREATOR : Parcelable.Creator<TagView> {
        override fun createFromParcel(parcel: Parcel): TagView {
            return TagView(parcel)
        }

        override fun newArray(size: Int): Array<TagView?> {
            return arrayOfNulls(size)
        }
    }


}
