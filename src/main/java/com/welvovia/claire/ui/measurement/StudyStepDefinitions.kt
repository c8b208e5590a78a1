/*
 * Maps a measurement area id to the string and drawable resources shown for that step of a
 * measurement. Callers pass either a StepInfo or a raw area id, together with the study flag. On
 * each lookup, the companion rebuilds the whole list of definitions. That list mixes four fixed
 * entries with entries whose resource ids are resolved by name at run time, and the lookup returns
 * the first entry with a matching id.
 */
package com.welvovia.claire.ui.measurement

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.welvovia.claire.ClaireApplication
import com.welvovia.claire.R
import com.welvovia.claire.feature.measurement.StepInfo

class StudyStepDefinitions {

    /**
     * Resource ids for one area: label, tip text and overlay image for the measuring screen, plus
     * title, text and image for its info card. Every field is nullable, so an unknown area can be
     * represented by an all-null instance.
     */
    data class StepDefinition(
        val areaId: Int?,
        @StringRes val titleResourceId: Int?,
        @StringRes val tipResourceId: Int?,
        @DrawableRes val imageResourceId: Int?,
        @StringRes val infoTitleResourceId: Int?,
        @StringRes val infoTextResourceId: Int?,
        @DrawableRes val infoImageResourceId: Int?,
    )

    companion object {
        fun definition(stepInfo: StepInfo, isParticipatingInStudy: Boolean): StepDefinition =
            getDefinitionFor(stepInfo.areaId, isParticipatingInStudy)

        /**
         * Searches a freshly built list from the start. If no entry has the given areaId (for
         * example 5 or 200), the result has every field null instead of throwing, so callers must
         * handle null resource ids.
         */
        fun getDefinitionFor(areaId: Int, isParticipatingInStudy: Boolean): StepDefinition =
            definitions(isParticipatingInStudy)
                .firstOrNull { it.areaId == areaId } ?: StepDefinition(
                null, null, null, null, null, null, null
            )

        private fun definitions(isParticipatingInStudy: Boolean): MutableList<StepDefinition> {
            // Areas 1 to 4 use compile-time resource references and are the same whether or not
            // the user takes part in the study.
            val definitions = mutableListOf(
                StepDefinition(
                    1,
                    R.string.measurement_cheek_label,
                    R.string.cheek_measuring_text,
                    R.drawable.woman_left_cheek_overlay,
                    R.string.cheek_info_cardview_title,
                    R.string.cheek_info_cardview_text,
                    R.drawable.woman_left_cheek
                ),
                StepDefinition(
                    2,
                    R.string.measurement_eye_wrinkles_label,
                    R.string.eye_wrinkles_measuring_text,
                    R.drawable.woman_eye_wrinkles_overlay,
                    R.string.eye_wrinkles_info_cardview_title,
                    R.string.eye_wrinkles_info_cardview_text,
                    R.drawable.woman_eye_wrinkles
                ),
                StepDefinition(
                    3,
                    R.string.measurement_forehead_label,
                    R.string.forehead_measuring_text,
                    R.drawable.woman_forehead_overlay,
                    R.string.forehead_info_cardview_title,
                    R.string.forehead_info_cardview_text,
                    R.drawable.woman_forehead
                ),
                StepDefinition(
                    4,
                    R.string.measurement_forearm_label,
                    R.string.forearm_measuring_text,
                    R.drawable.woman_forearm_overlay,
                    R.string.forearm_info_cardview_title,
                    R.string.forearm_info_cardview_text,
                    R.drawable.woman_forearm
                )
            )
            // The resource names below are resolved against the application's own package through
            // Resources.getIdentifier. It returns 0 for a name that does not exist, so a missing
            // resource yields id 0 rather than null.
            val context = ClaireApplication.context
            val pkg = context.packageName
            // Study participants get the "s4c_" variants of the area resources
            val prefix = if (isParticipatingInStudy) "s4c_area" else "area"
            // Areas 11 to 16 and 100 to 144 inclusive add 51 entries, for 55 in total. For i = 12
            // and a study participant, the title lookup is s4c_area_12_title. The image is ic_12
            // in both modes and is used for both the overlay and the info image.
            for (i in 11..16) {
                definitions.add(
                    StepDefinition(
                        i,
                        context.resources.getIdentifier("${prefix}_${i}_title", "string", pkg),
                        context.resources.getIdentifier("${prefix}_${i}_tip_text", "string", pkg),
                        context.resources.getIdentifier("ic_$i", "drawable", pkg),
                        context.resources.getIdentifier("${prefix}_${i}_hint_title", "string", pkg),
                        context.resources.getIdentifier("${prefix}_${i}_hint_text", "string", pkg),
                        context.resources.getIdentifier("ic_$i", "drawable", pkg)
                    )
                )
            }
            // Same name scheme as the loop above, applied to the 45 ids from 100 to 144.
            for (i in 100..144) {
                definitions.add(
                    StepDefinition(
                        i,
                        context.resources.getIdentifier("${prefix}_${i}_title", "string", pkg),
                        context.resources.getIdentifier("${prefix}_${i}_tip_text", "string", pkg),
                        context.resources.getIdentifier("ic_$i", "drawable", pkg),
                        context.resources.getIdentifier("${prefix}_${i}_hint_title", "string", pkg),
                        context.resources.getIdentifier("${prefix}_${i}_hint_text", "string", pkg),
                        context.resources.getIdentifier("ic_$i", "drawable", pkg)
                    )
                )
            }
            return definitions
        }
    }
}
