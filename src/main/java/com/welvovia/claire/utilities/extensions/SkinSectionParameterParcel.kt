/*
 * Flattens one skin-section parameter into an Android Parcel and rebuilds it from one.
 * writeToParcel emits the fields one after another, and Creator.createFromParcel reads them back
 * in exactly that order, so the two methods must change together. Each nullable value is preceded
 * by a 1/0 presence flag. Maps are written as their entry count followed by alternating key and
 * value strings, and enums as their constant name. Graph values are written and read by
 * GraphValueParcel itself.
 */
package com.welvovia.claire.utilities.extensions

import android.os.Parcel
import android.os.Parcelable
import com.welvovia.claire.data.skinstatus.models.Kind
import com.welvovia.claire.data.skinstatus.models.Trend

/**
 * Data class for using skin section parameters as a parcelable
 * @see Parcelable
 */
data class SkinSectionParameterParcel(
    val id: Int?,
    val iconId: String,
    val sortOrder: Int,
    val isHighlight: Boolean,
    val isNew: Boolean,
    val classification: Map<String, String>,
    val trend: Trend,
    val graphValue: List<GraphValueParcel>?,
    val description: Map<String, String>,
    val numberValue: Int?,
    val unit: Map<String, String>?,
    val name: Map<String, String>,
    val isHistoryAvailable: Boolean?,
    val section: Kind
) : Parcelable {

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence flag then value: an id of 7 is written as 1, 7 and a null id as a single 0,
        // which the reader turns back into null without reading a second int.
        id?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        dest.writeString(iconId)
        dest.writeInt(sortOrder)
        // Booleans travel as ints; the reader treats any non-zero value as true.
        dest.writeInt(if (isHighlight) 1 else 0)
        dest.writeInt(if (isNew) 1 else 0)
        // The count comes first so the reader knows how many key/value string pairs to consume; an
        // empty map writes only 0.
        dest.writeInt(classification.size)
        classification.entries.map { (key, value) ->
            dest.writeString(key)
            dest.writeString(value)
        }
        // Enums are stored by constant name, and the reader's valueOf throws if the name matches
        // no constant.
        dest.writeString(trend.name)
        // Presence flag, then list size, then each element in its own format, which must match
        // GraphValueParcel.CREATOR used by the reader.
        graphValue?.let { gv ->
            dest.writeInt(1)
            dest.writeInt(gv.size)
            gv.map { graphValueParcel ->
                graphValueParcel.writeToParcel(dest, flags)
            }
        } ?: dest.writeInt(0)
        dest.writeInt(description.size)
        description.entries.forEach { (key, value) ->
            dest.writeString(key)
            dest.writeString(value)
        }
        numberValue?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        // The flag is always written, but the size and entries only when unit is non-null,
        // matching the reader, which reads a size only after a 1 flag.
        dest.writeInt(unit?.let {
            1
        } ?: 0)
        unit?.size?.let { dest.writeInt(it) }
        unit?.entries?.forEach {
            dest.writeString(it.key)
            dest.writeString(it.value)
        }
        dest.writeInt(name.size)
        name.entries.forEach {
            dest.writeString(it.key)
            dest.writeString(it.value)
        }
        // Three states: 0 for null, 1 then 1 for true, 1 then 0 for false.
        isHistoryAvailable?.let { isHA ->
            dest.writeInt(1)
            dest.writeInt(if (isHA) 1 else 0)
        } ?: dest.writeInt(0)
        dest.writeString(section.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SkinSectionParameterParcel> = Creator()
    }

    class Creator : Parcelable.Creator<SkinSectionParameterParcel> {
        // Map entries are read back as written; a null entry is passed through unchecked.
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): SkinSectionParameterParcel {

            // The second readInt runs only when the flag is non-zero, so exactly the ints the
            // writer wrote are consumed.
            val id = if (parcel.readInt() == 0) null else parcel.readInt()
            val iconId = parcel.readString()!!
            val sortOrder = parcel.readInt()
            val isHighlight = parcel.readInt() != 0
            val isNew = parcel.readInt() != 0

            val classificationSize = parcel.readInt()
            val classification = mutableMapOf<String?, String?>().also { c ->
                repeat(times = classificationSize) {
                    // Kotlin evaluates the index before the assigned value, so the key string is
                    // read before its value, as written.
                    c[parcel.readString()] = parcel.readString()
                }
            }
            val trend = Trend.valueOf(parcel.readString()!!)

            val hasGraphValues = parcel.readInt() != 0
            val graphValue =
                if (hasGraphValues) {
                    // The size is read only when the presence flag was set; the elements are then
                    // parsed in order.
                    val gvSize = parcel.readInt()
                    mutableListOf<GraphValueParcel>().also { gv ->
                        repeat(times = gvSize) {
                            gv.add(GraphValueParcel.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else null

            val descriptionSize = parcel.readInt()
            val description = mutableMapOf<String?, String?>().also { d ->
                repeat(times = descriptionSize) { d[parcel.readString()] = parcel.readString() }
            }

            val hasNumberValue = parcel.readInt() != 0
            val numberValue = if (hasNumberValue) {
                parcel.readInt()
            } else null

            val hasUnit = parcel.readInt() != 0
            val unit = if (hasUnit) mutableMapOf<String?, String?>().also { u ->
                repeat(times = parcel.readInt()) {
                    u[parcel.readString()] = parcel.readString()
                }
            } else null

            val nameSize = parcel.readInt()
            val name = mutableMapOf<String?, String?>().also { n ->
                repeat(times = nameSize) {
                    n[parcel.readString()] = parcel.readString()
                }
            }

            val hasHistoryAvailable = parcel.readInt() != 0
            // A flag of 0 gives null; otherwise the next int gives true when non-zero.
            val historyAvailable = if (hasHistoryAvailable) { parcel.readInt() != 0 } else null

            val section = Kind.valueOf(parcel.readString()!!)

            // The maps were built with nullable types and are cast to the declared non-null types
            // here.
            return SkinSectionParameterParcel(
                id = id,
                iconId = iconId,
                sortOrder = sortOrder,
                isHighlight = isHighlight,
                isNew = isNew,
                classification = classification as Map<String, String>,
                trend = trend,
                graphValue = graphValue,
                description = description as Map<String, String>,
                numberValue = numberValue,
                unit = unit as Map<String, String>?,
                name = name as Map<String, String>,
                isHistoryAvailable = historyAvailable,
                section = section
            )
        }

        /**
         * Android uses this to allocate typed arrays whose entries start as null.
         */
        override fun newArray(size: Int): Array<SkinSectionParameterParcel?> =
            arrayOfNulls(size = size)
    }
}
