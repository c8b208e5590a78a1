/*
 * Carries a timestamped float graph point through an Android Parcel. writeToParcel writes the
 * timestamp as a Serializable and then the float, and the parcel constructor reads them back in
 * that order.
 */
package com.welvovia.claire.utilities.extensions

import android.os.Parcel
import android.os.Parcelable
import java.time.OffsetDateTime

data class GraphValueParcel(val timestamp: OffsetDateTime, val value: Float) : Parcelable {
    /**
     * The cast throws if the next parcel value is not an OffsetDateTime, so reads must stay in
     * step with writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as OffsetDateTime,
        parcel.readFloat()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(timestamp)
        parcel.writeFloat(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The framework rebuilds instances through this object.
     */
    companion object CREATOR : Parcelable.Creator<GraphValueParcel> {
        override fun createFromParcel(parcel: Parcel): GraphValueParcel {
            return GraphValueParcel(parcel)
        }

        override fun newArray(size: Int): Array<GraphValueParcel?> {
            return arrayOfNulls(size)
        }
    }
}
