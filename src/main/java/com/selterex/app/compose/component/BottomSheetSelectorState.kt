/*
 * Holds a selector sheet's title, selected index and options, and turns them into a Parcel or into
 * JSON text. writeToParcel writes the title, the option count, each Option through its own
 * writeToParcel, and then selectedIndex, so the CREATOR objects must read back in that same order.
 * equals and hashCode use all three fields, and the list comparison relies on Option's own
 * equality.
 */
package com.selterex.app.compose.component

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.k0_2
import com.squareup.moshi.n0_2
import com.squareup.moshi.p_2
import com.squareup.moshi.u

@u(generateAdapter = true)
class BottomSheetSelectorState(
    val title: String,
    val selectedIndex: Int,
    val options: List<Option>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // The count comes first so a reader knows how many Option records follow; an empty list
        // writes 0 and no records.
        dest.writeInt(options.size)
        options.forEach { option: Option ->
            option.writeToParcel(dest, flags)
        }

        dest.writeInt(selectedIndex)
    }

    /**
     * A new adapter is built on every call, so printing the state costs a full JSON serialization
     * each time.
     */
    override fun toString(): String {
        val moshi = n0_2(k0_2())
        val adapter = moshi.a(BottomSheetSelectorState::class.java)
        return adapter.toJson(this)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BottomSheetSelectorState) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (options != other.options) {
            return false
        }
        return if (selectedIndex != other.selectedIndex) {
            false
        } else {
            true
        }
    }

    override fun hashCode(): Int {
        val titleHash = title.hashCode()
        // Example: title "A" hashes to 65 and an empty list to 1, so 65*31+1 = 2016, times 31
        // gives 62496, and selectedIndex 2 yields 62498; overflow wraps.
        val partial = titleHash * 31 + options.hashCode()
        val shifted = partial * 31
        return shifted + selectedIndex.hashCode()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BottomSheetSelectorState> = BottomSheetSelectorStateCreator()
    }

    @u(generateAdapter = true)
    data class Option(
        @p_2(name = "l")
        val label: String,
        @p_2(name = "c")
        val color: Long? = null
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The label comes first, then the presence flag, so a null color costs only one Int
            // after the label.
            dest.writeString(label)
            // A leading flag marks whether a color follows
            if (color == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(color)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Option) {
                return false
            }
            if (label != other.label) {
                return false
            }
            return if (color != other.color) {
                false
            } else {
                true
            }
        }

        override fun hashCode(): Int {
            val labelHash = label.hashCode()
            val shifted = labelHash * 31
            // A null color hashes to 0, so label "A" with no color gives 65*31 = 2015.
            val colorHash = color.hashCode()
            return shifted + colorHash
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BottomSheetSelectorState.Option> = OptionCreator()
        }
    }
}
