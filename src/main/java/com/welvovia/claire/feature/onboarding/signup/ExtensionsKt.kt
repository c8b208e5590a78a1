/*
 * Maps sign-up domain values to display data: gender to a Title, enum values to Android string
 * resource ids, and the per-language text lists of a Consent to one string for the app's current
 * language. The four consent text getters share one lookup order (app language, then English, then
 * an empty string) and match codes ignoring case. getConsentLanguage reports which language that
 * order picks from summaryText.
 */
@file:JvmName("ExtensionsKt")

package com.welvovia.claire.feature.onboarding.signup

import com.welvovia.claire.core.utils.models.BeardAge
import com.welvovia.claire.core.utils.models.BeardStyle
import com.welvovia.claire.core.utils.models.Country
import com.welvovia.claire.core.utils.models.Gender
import com.welvovia.claire.core.utils.models.HairColor
import com.welvovia.claire.core.utils.models.HeightUnit
import com.welvovia.claire.core.utils.models.ShaveFrequency
import com.welvovia.claire.core.utils.models.WeightUnit
import com.welvovia.claire.data.localizations.LocalizationRepository
import com.welvovia.claire.data.study.Consent
import com.welvovia.claire.data.user.Title
import com.welvovia.claire.feature.onboarding.R

/**
 * UNRECOGNIZED has no title of its own and falls back to MS, the same as FEMALE; the when has no
 * else branch, so a new Gender constant fails compilation here.
 */
fun Gender.getTitle(): Title {
    return when (this) {
        Gender.MALE -> Title.MR
        Gender.FEMALE -> Title.MS
        Gender.DIVERSE -> Title.DIVERSE
        Gender.UNRECOGNIZED -> Title.MS // fallback
    }
}

/**
 * The lookup takes the first entry whose languageCode equals the app language ignoring case, else
 * the first English entry, else an empty string; for example, app language "de" with entries "EN"
 * and "fr" yields the "EN" content. The three getters below repeat this order on other fields.
 */
fun Consent.localizedConsentText(localizationRepository: LocalizationRepository): String {
    val appLanguage = localizationRepository.getCurrentLanguage()
    return this.consentText.firstOrNull { localizedContent ->
        localizedContent.languageCode.uppercase() == appLanguage.uppercase()
    }?.content ?: this.consentText.firstOrNull { localizedContent ->
        localizedContent.languageCode.uppercase() == "en".uppercase()
    }?.content ?: ""
}

fun Consent.localizedConsentTitle(localizationRepository: LocalizationRepository): String {
    val appLanguage = localizationRepository.getCurrentLanguage()
    return this.consentTitle.firstOrNull { localizedContent ->
        localizedContent.languageCode.uppercase() == appLanguage.uppercase()
    }?.content ?: this.consentTitle.firstOrNull { localizedContent ->
        localizedContent.languageCode.uppercase() == "en".uppercase()
    }?.content ?: ""
}

/**
 * Reads summaryText, the same list getConsentLanguage inspects, so both resolve to the same
 * language whenever the app language or English is present.
 */
fun Consent.localizedConsentButtonText(localizationRepository: LocalizationRepository): String {
    val appLanguage = localizationRepository.getCurrentLanguage()
    return this.summaryText.firstOrNull { localizedContent ->
        localizedContent.languageCode.uppercase() == appLanguage.uppercase()
    }?.content ?: this.summaryText.firstOrNull { localizedContent ->
        localizedContent.languageCode.uppercase() == "en".uppercase()
    }?.content ?: ""
}

fun Consent.localizedConsentCheckboxText(localizationRepository: LocalizationRepository): String {
    val appLanguage = localizationRepository.getCurrentLanguage()
    return this.optInCheckmarkText.firstOrNull { localizedContent ->
        localizedContent.languageCode.uppercase() == appLanguage.uppercase()
    }?.content ?: this.optInCheckmarkText.firstOrNull { localizedContent ->
        localizedContent.languageCode.uppercase() == "en".uppercase()
    }?.content ?: ""
}

/**
 * Returns the app language string as given rather than its uppercased form, or "en" when only
 * English matches; with neither, it returns the first entry's code, and null when summaryText is
 * empty.
 */
fun Consent.getConsentLanguage(localizationRepository: LocalizationRepository): String? {
    val appLanguage = localizationRepository.getCurrentLanguage()
    return if(this.summaryText.map { it.languageCode.uppercase() }.contains(appLanguage.uppercase())) {
        appLanguage
    } else if(this.summaryText.map { it.languageCode.uppercase() }.contains("en".uppercase())) {
        "en"
    } else {
        this.summaryText.firstOrNull()?.languageCode
    }
}

/**
 * The mapping has no else branch and yields a non-null resource id, so every Country constant must
 * have its own branch.
 */
val Country.stringResId: Int
    get() = when (this) {
        Country.GERMANY -> R.string.country_de
        Country.THAILAND -> R.string.country_th
        Country.SOUTH_KOREA -> R.string.country_kr
        Country.JAPAN -> R.string.country_jp
        Country.AUSTRIA -> R.string.country_at
        Country.SWITZERLAND -> R.string.country_ch
        Country.CHINA -> R.string.country_cn
        Country.SOUTH_AFRICA -> R.string.country_za
        Country.UNITED_STATES -> R.string.country_us
    }

val Gender.stringResId: Int
    get() = when (this) {
        Gender.MALE -> R.string.sign_up_male
        Gender.FEMALE -> R.string.sign_up_female
        Gender.DIVERSE -> R.string.sign_up_gender_diverse
        // UNRECOGNIZED shows the female label, matching the MS fallback in getTitle.
        Gender.UNRECOGNIZED -> R.string.sign_up_female
    }

/**
 * Both units are mapped, so the result is never null.
 */
val HeightUnit.stringResId: Int
    get() = when (this) {
        HeightUnit.CM -> R.string.sign_up_cm
        HeightUnit.IN -> R.string.sign_up_inch
    }

val WeightUnit.stringResId: Int
    get() = when (this) {
        WeightUnit.KG -> R.string.sign_up_kilogram
        WeightUnit.LBS -> R.string.sign_up_pound
    }

/**
 * Nullable because any constant not listed falls to else and gets null, so callers must handle a
 * missing label; BeardStyle, BeardAge and ShaveFrequency below follow the same rule.
 */
val HairColor.stringResId: Int?
    get() = when (this) {
        HairColor.BLACK -> R.string.hair_color_black
        HairColor.BLONDE -> R.string.hair_color_blonde
        HairColor.BROWN -> R.string.hair_color_brown
        HairColor.GREY -> R.string.hair_color_grey
        HairColor.RED -> R.string.hair_color_red
        else -> null
    }

val BeardStyle.stringResId: Int?
    get() = when (this) {
        BeardStyle.NONE -> R.string.beard_style_none
        BeardStyle.STUBBLE -> R.string.beard_style_stubble
        BeardStyle.MOUSTACHE -> R.string.beard_style_moustache
        BeardStyle.HORSESHOE -> R.string.beard_style_horseshoe
        BeardStyle.FULL_BEARD -> R.string.beard_style_full
        BeardStyle.OTHER -> R.string.beard_style_other
        else -> null
    }

val BeardAge.stringResId: Int?
    get() = when (this) {
        BeardAge.ONE_WEEK -> R.string.beard_age_one_week
        BeardAge.FEW_WEEKS -> R.string.beard_age_few_weeks
        BeardAge.ONE_MONTH -> R.string.beard_age_one_month
        BeardAge.FEW_MONTHS -> R.string.beard_age_few_months
        BeardAge.LONGER -> R.string.beard_age_longer
        else -> null
    }

val ShaveFrequency.stringResId: Int?
    get() = when (this) {
        ShaveFrequency.DAILY -> R.string.shave_frequency_daily
        ShaveFrequency.SEVERAL_TIMES_A_WEEK -> R.string.shave_frequency_several_times_a_week
        ShaveFrequency.WEEKLY -> R.string.shave_frequency_weekly
        ShaveFrequency.RARELY -> R.string.shave_frequency_rarely
        ShaveFrequency.NEVER -> R.string.shave_frequency_never
        else -> null
    }
