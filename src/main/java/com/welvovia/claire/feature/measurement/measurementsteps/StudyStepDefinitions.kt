/*
 * Maps a measurement area id to the string and drawable resources shown for that measurement step.
 * Each lookup builds the full definition list: four fixed areas (1–4) with compile-time resource
 * ids, then areas 11–16 and 100–144, whose ids are resolved by resource name. Whether the user
 * participates in the study picks the name prefix for those looked-up strings. An id that matches
 * no entry yields a definition with every field null. The StepInfo extension is a shortcut that
 * passes the step's own areaId.
 */
package com.welvovia.claire.feature.measurement.measurementsteps

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.welvovia.claire.feature.measurement.R
import com.welvovia.claire.feature.measurement.StepInfo

class StudyStepDefinitions {

    /**
     * Every field is nullable so that an unknown area can be represented as an all-null definition
     * instead of an error.
     */
    data class StepDefinition(
        val areaId: Int?,
        @param:StringRes val titleResourceId: Int?,
        @param:StringRes val tipResourceId: Int?,
        @param:DrawableRes val imageResourceId: Int?,
        @param:StringRes val infoTitleResourceId: Int?,
        @param:StringRes val infoTextResourceId: Int?,
        @param:DrawableRes val infoImageResourceId: Int?,
    )

    companion object {
        /**
         * The list is rebuilt on each call, which means 51 name-based entries times six
         * getIdentifier calls each. The first entry whose areaId matches wins. For example, areaId
         * 5 falls between the fixed and looked-up ranges and returns the all-null definition.
         */
        fun getDefinitionFor(context: Context, areaId: Int, isParticipatingInStudy: Boolean): StepDefinition =
            definitions(context, isParticipatingInStudy = isParticipatingInStudy).firstOrNull { it.areaId == areaId }
                ?: StepDefinition(null, null, null, null, null, null, null)

        fun StepInfo.definition(context: Context, isParticipatingInStudy: Boolean): StepDefinition = getDefinitionFor(context, areaId, isParticipatingInStudy)

        private fun definitions(
            context: Context,
            isParticipatingInStudy: Boolean,
        ): List<StepDefinition> {
            // These four areas use the same resources whether or not the user participates in the
            // study.
            val ret = mutableListOf(
                StepDefinition(
                    1,
                    R.string.measurement_cheek_label,
                    R.string.cheek_measuring_text,
                    R.drawable.woman_left_cheek_overlay,
                    R.string.cheek_info_cardview_title,
                    R.string.cheek_info_cardview_text,
                    R.drawable.woman_left_cheek,
                ),
                StepDefinition(
                    2,
                    R.string.measurement_eye_wrinkles_label,
                    R.string.eye_wrinkles_measuring_text,
                    R.drawable.woman_eye_wrinkles_overlay,
                    R.string.eye_wrinkles_info_cardview_title,
                    R.string.eye_wrinkles_info_cardview_text,
                    R.drawable.woman_eye_wrinkles,
                ),
                StepDefinition(
                    3,
                    R.string.measurement_forehead_label,
                    R.string.forehead_measuring_text,
                    R.drawable.woman_forehead_overlay,
                    R.string.forehead_info_cardview_title,
                    R.string.forehead_info_cardview_text,
                    R.drawable.woman_forehead,
                ),
                StepDefinition(
                    4,
                    R.string.measurement_forearm_label,
                    R.string.forearm_measuring_text,
                    R.drawable.woman_forearm_overlay,
                    R.string.forearm_info_cardview_title,
                    R.string.forearm_info_cardview_text,
                    R.drawable.woman_forearm,
                ),
            )

            val packageName = context.packageName

            // For example, area 12 for a study participant resolves "s4c_area_12_title", and
            // otherwise "area_12_title". Drawable names never take the prefix.
            val prefix = if (isParticipatingInStudy) "s4c_area" else "area"

            // Resources for these areas are looked up by name at runtime
            for (i in 11..16) {
                // getIdentifier returns 0 for a missing name, so an absent resource gives 0 rather
                // than null, and the area still matches by id.
                ret += StepDefinition(
                    i,
                    context.resources.getIdentifier("${prefix}_${i}_title", "string", packageName),
                    context.resources.getIdentifier("${prefix}_${i}_tip_text", "string", packageName),
                    context.resources.getIdentifier("ic_$i", "drawable", packageName),
                    context.resources.getIdentifier("${prefix}_${i}_hint_title", "string", packageName),
                    context.resources.getIdentifier("${prefix}_${i}_hint_text", "string", packageName),
                    context.resources.getIdentifier("ic_$i", "drawable", packageName),
                )
            }

            // This inclusive range adds 45 areas under the same naming scheme, again with ic_<id>
            // as both the step image and the info image.
            for (i in 100..144) {
                ret += StepDefinition(
                    i,
                    context.resources.getIdentifier("${prefix}_${i}_title", "string", packageName),
                    context.resources.getIdentifier("${prefix}_${i}_tip_text", "string", packageName),
                    context.resources.getIdentifier("ic_$i", "drawable", packageName),
                    context.resources.getIdentifier("${prefix}_${i}_hint_title", "string", packageName),
                    context.resources.getIdentifier("${prefix}_${i}_hint_text", "string", packageName),
                    context.resources.getIdentifier("ic_$i", "drawable", packageName),
                )
            }

            // Area ids are unique across all three groups, so list order does not change which
            // definition a lookup returns.
            return ret
        }
    }
}
