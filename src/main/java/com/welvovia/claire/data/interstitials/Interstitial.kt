/*
 * Models an interstitial message parsed from JSON with Gson: a card, an optional modal, buttons
 * and optional survey questions, with per-locale text held in maps of strings. The nested types
 * only carry data. The outer class adds checks that callers can use to decide how to treat an
 * interstitial: isValid checks each button's action, isInterstitialSurvey detects a survey, and
 * isMultipleOption detects an all-option button set.
 */
package com.welvovia.claire.data.interstitials

import com.google.gson.annotations.SerializedName

class Interstitial(
        val id: Long,
        val priority: Int,
        val cardOnly: Boolean,
        val content: Content
) {
    class Content(
            val card: Interstitial.CardInfo,
            val modal: Interstitial.ModalInfo?,
            val buttons: List<Interstitial.ButtonInfo>,
            val questions: Array<InterstitialQuestion>?,
            val questionsTotal: Int?
    )

    /**
     * Gson skips transient fields, so this flag is never read from or written to JSON and stays
     * local, runtime-only state.
     */
    @Transient
    var isShown: Boolean = false

    /**
     * Returns false as soon as one button fails its check. A null or unlisted action type falls to
     * else and fails. An empty button list passes, so it returns true.
     */
    fun isValid(): Boolean {
        // The loop variable is a ButtonInfo that shadows the content property, so inside the loop,
        // content means the current button.
        for (content in content.buttons) {
            val isValid = when (content.action.type) {
                ButtonAction.Type.SUBMIT, ButtonAction.Type.DISMISS -> true
                // URL and SCREEN buttons pass only when actionValue is non-null and the url or
                // screen value taken from it is also non-null.
                ButtonAction.Type.URL ->
                    content.action.actionValue?.run { url } != null
                ButtonAction.Type.SCREEN -> {
                    content.action.actionValue?.run { screen } != null
                }
                // An OPTION button is valid only when every button is OPTION. For example, OPTION
                // plus SUBMIT fails because SUBMIT is not OPTION.
                ButtonAction.Type.OPTION -> isMultipleOption()
                else -> false
            }

            if (!isValid) return false
        }

        return true
    }

    fun isInterstitialSurvey(): Boolean {
        // A null questions array and an empty one both give false.
        return content.questions?.isNotEmpty() == true
    }

    fun isMultipleOption(): Boolean {
        // The any() check stops an empty list from passing, because all() alone is true for an
        // empty list.
        return content.buttons.any() &&
                content.buttons.all { it.action.type == ButtonAction.Type.OPTION }
    }

    data class CardInfo(
            val callToActionText: Map<String, String>,
            val interstitialImage: Interstitial.InterstitialImage,
            val title: Map<String, String>,
            val text: Map<String, String>
    )

    data class InterstitialQuestion(
            val answers: List<ButtonInfo>,
            val id: String,
            val interstitialImage: InterstitialImage?,
            val isFirst: Boolean,
            val isLast: Boolean,
            val linkId: String?,
            val nextLinkId: String?,
            val questionNumber: Int,
            val questionType: InterstitialQuestionType,
            val rangedAnswer: RangedAnswer?,
            val singleQuestion: Map<String, String>,
    )

    data class InterstitialImage(
            val url: String
    )

    enum class InterstitialQuestionType {
        SINGLE_CHOICE,
        MULTIPLE_CHOICE,
        SLIDER,
        RATING,
        INPUT
    }

    data class ModalInfo(
            val interstitialImage: InterstitialImage,
            val title: Map<String, String>,
            val summary: Map<String, String>?,
            val text: Map<String, String>
    )

    enum class RangeStartingPosition {
        CENTER,
        LEFT,
        RIGHT
    }

    /**
     * numberOfDecimals is read from the JSON key lengthAfterComma.
     */
    data class RangedAnswer(
            val dataType: TextInputDataType?,
            val id: String,
            val label: Map<String, String>?,
            val labelCenter: Map<String, String>?,
            val labelMax: Map<String, String>?,
            val labelMin: Map<String, String>?,
            @SerializedName("lengthAfterComma") val numberOfDecimals: Int?,
            val maxLength: Int?,
            val maxValue: Int?,
            val minLength: Int?,
            val minValue: Int?,
            val startingPosition: RangeStartingPosition?
    )

    enum class TextInputDataType {
        DOUBLE,
        INTEGER,
        TEXT,
        TEXTAREA
    }

    class ButtonInfo(
            val id: Long,
            val action: Interstitial.ButtonAction,
            val label: Map<String, String>,
            var style: ButtonStyle?,
            val nextLinkId: String?,
            val priority: Int?
    )

    enum class ButtonStyle {
        PRIMARY,
        SECONDARY,
        TERTIARY
    }

    class ButtonAction(
            val type: Type?,
            val actionValue: String?
    ) {
        /**
         * isSurveyType is true only for SUBMIT and OPTION.
         */
        enum class Type(val isSurveyType: Boolean) {
            SUBMIT(true),
            DISMISS(false),
            URL(false),
            SCREEN(false),
            OPTION(true)
        }

        enum class Screen {
            SETTINGS, FITBIT, DATA, ADDRESSINFO
        }
    }
}
