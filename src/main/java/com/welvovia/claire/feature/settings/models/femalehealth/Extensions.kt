/*
 * Maps each ovulation answer enum to the string resource that labels it, and decides which setup
 * step follows a hormone status or cycle influence answer. HormoneStatus.nextStep opens the flow.
 * Its result can lead to CycleInfluence.nextStep, whose results go on to CONTRACEPTION or
 * CYCLE_LENGTH. Each when is used as an expression over an enum, so it must be exhaustive, and
 * adding a constant fails to compile until every mapping here handles it.
 */
package com.welvovia.claire.feature.settings.models.femalehealth

import androidx.annotation.StringRes
import com.welvovia.claire.data.ovulation.models.Contraception
import com.welvovia.claire.data.ovulation.models.CycleInfluence
import com.welvovia.claire.data.ovulation.models.HormoneReplacementTherapy
import com.welvovia.claire.data.ovulation.models.HormoneStatus
import com.welvovia.claire.feature.settings.R

/**
 * Contraception has no UNKNOWN case, so none of its values maps to the shared option_empty label.
 */
@get:StringRes
val Contraception.textResource: Int
    get() {
        return when (this) {
            Contraception.NO_ANSWER -> R.string.contraception_no_answer
            Contraception.MICRO_PILL -> R.string.contraception_micro_pill
            Contraception.VAGINAL_RING -> R.string.contraception_vaginal_ring
            Contraception.MINI_PILL -> R.string.contraception_mini_pill
            Contraception.HORMONAL_IUD -> R.string.contraception_hormonal_iud
            Contraception.COMBINED -> R.string.contraception_combined
            Contraception.OTHER -> R.string.contraception_other
        }
    }

/**
 * UNKNOWN maps to option_empty, the same blank label HormoneReplacementTherapy and HormoneStatus
 * use for an unset value.
 */
@get:StringRes
val CycleInfluence.textResource: Int
    get() {
        return when (this) {
            CycleInfluence.UNKNOWN -> R.string.option_empty
            CycleInfluence.YES -> R.string.cycle_influence_yes
            CycleInfluence.NO -> R.string.cycle_influence_no
            CycleInfluence.DO_NOT_KNOW -> R.string.cycle_influence_unknown
            CycleInfluence.NO_ANSWER -> R.string.cycle_influence_no_answer
        }

    }

/**
 * UNKNOWN keeps the user on CYCLE_INFLUENCE so the question is asked again. Only NO skips
 * contraception and goes to CYCLE_LENGTH, and every other answer goes to CONTRACEPTION.
 */
val CycleInfluence.nextStep: ConfigureFemaleHealthStep
    get() {
        return when (this) {
            CycleInfluence.UNKNOWN -> ConfigureFemaleHealthStep.CYCLE_INFLUENCE
            CycleInfluence.YES -> ConfigureFemaleHealthStep.CONTRACEPTION
            CycleInfluence.NO -> ConfigureFemaleHealthStep.CYCLE_LENGTH
            CycleInfluence.DO_NOT_KNOW -> ConfigureFemaleHealthStep.CONTRACEPTION
            CycleInfluence.NO_ANSWER -> ConfigureFemaleHealthStep.CONTRACEPTION
        }
    }

/**
 * No nextStep is defined here for HormoneReplacementTherapy, so the step after REPLACEMENT_THERAPY
 * is not chosen in this file.
 */
@get:StringRes
val HormoneReplacementTherapy.textResource: Int
    get() {
        return when (this) {
            HormoneReplacementTherapy.UNKNOWN -> R.string.option_empty
            HormoneReplacementTherapy.NONE -> R.string.hrt_none
            HormoneReplacementTherapy.NO_ANSWER -> R.string.hrt_no_answer
            HormoneReplacementTherapy.ESTROGEN -> R.string.hrt_estrogen
            HormoneReplacementTherapy.COMBINED -> R.string.hrt_combined
            HormoneReplacementTherapy.OTHER -> R.string.hrt_other
        }
    }

@get:StringRes
val HormoneStatus.textResource: Int
    get() {
        return when (this) {
            HormoneStatus.UNKNOWN -> R.string.option_empty
            HormoneStatus.PERIOD -> R.string.hormone_status_period
            HormoneStatus.CONTRACEPTION -> R.string.hormone_status_contraception
            HormoneStatus.PRE_MENOPAUSE -> R.string.hormone_status_pre_menopause
            HormoneStatus.MENOPAUSE -> R.string.hormone_status_menopause
            HormoneStatus.POST_MENOPAUSE -> R.string.hormone_status_post_menopause
            HormoneStatus.PREGNANT -> R.string.hormone_status_pregnant
            HormoneStatus.BREASTFEEDING -> R.string.hormone_status_breastfeeding
            HormoneStatus.OTHER -> R.string.hormone_status_other
            HormoneStatus.NO_ANSWER -> R.string.hormone_status_no_answer
        }
    }

/**
 * UNKNOWN repeats HORMONE_STATUS. PREGNANT ends the flow at once with COMPLETED. The three
 * menopause states go to REPLACEMENT_THERAPY, and CONTRACEPTION skips the cycle influence
 * question. For example, PERIOD leads to CYCLE_INFLUENCE, and answering NO there leads to
 * CYCLE_LENGTH.
 */
val HormoneStatus.nextStep: ConfigureFemaleHealthStep
    get() {
        return when (this) {
            HormoneStatus.UNKNOWN -> ConfigureFemaleHealthStep.HORMONE_STATUS
            HormoneStatus.PERIOD -> ConfigureFemaleHealthStep.CYCLE_INFLUENCE
            HormoneStatus.CONTRACEPTION -> ConfigureFemaleHealthStep.CONTRACEPTION
            HormoneStatus.PRE_MENOPAUSE -> ConfigureFemaleHealthStep.REPLACEMENT_THERAPY
            HormoneStatus.MENOPAUSE -> ConfigureFemaleHealthStep.REPLACEMENT_THERAPY
            HormoneStatus.POST_MENOPAUSE -> ConfigureFemaleHealthStep.REPLACEMENT_THERAPY
            HormoneStatus.PREGNANT -> ConfigureFemaleHealthStep.COMPLETED
            HormoneStatus.BREASTFEEDING -> ConfigureFemaleHealthStep.CYCLE_INFLUENCE
            HormoneStatus.OTHER -> ConfigureFemaleHealthStep.CYCLE_INFLUENCE
            HormoneStatus.NO_ANSWER -> ConfigureFemaleHealthStep.CYCLE_INFLUENCE
        }
    }
