/*
 * Opens externally hosted web pages (registration, data protection, terms of service, legal
 * notice, FAQ, contact and account deletion) from any Context, with no instance needed because
 * everything lives in the companion object. Each country-based opener turns a Country into a
 * string resource id through its matching getter, resolves that id with Context.getString, and
 * passes the resulting URL to openUrl. openUrl is the single place that builds and launches the
 * ACTION_VIEW intent. The FAQ and contact lookups also take a study-participation flag, and a true
 * flag takes precedence over the country.
 */
package com.welvovia.claire.core.android.utilities

import android.content.Context
import android.content.Intent
import android.content.Intent.ACTION_VIEW
import android.net.Uri
import com.welvovia.claire.core.android.R
import com.welvovia.claire.core.utils.models.Country
import com.welvovia.claire.core.utils.models.Country.*

class WebIntent {
    companion object {
        /**
         * Uses the URL exactly as given, with no resource lookup and no country mapping.
         */
        fun openRegistrationPortal(context: Context, url: String) {
            openUrl(context, url)
        }

        /**
         * Country-based openers all run the same sequence: choose the resource id, resolve it
         * against the context's current resources, then open it; a new page type should follow
         * this pattern.
         */
        fun openDataProtectionPolicy(context: Context, country: Country) {
            val urlId = getDataProtectionPolicyUrlResourceId(country)
            val url = context.getString(urlId)
            openUrl(context, url)
        }

        fun openTermsOfService(context: Context, country: Country) {
            val urlId = getTermsOfServiceUrlResourceId(country)
            val url = context.getString(urlId)
            openUrl(context, url)
        }

        fun openLegalNoticePolicy(context: Context, country: Country) {
            val urlId = getLegalNoticeUrlResourceId(country)
            val url = context.getString(urlId)
            openUrl(context, url)
        }

        /**
         * When isParticipatingInStudy is true, the country argument has no effect on which page
         * opens.
         */
        fun openFaq(context: Context, country: Country, isParticipatingInStudy: Boolean) {
            val urlId = getFaqUrlResourceId(country, isParticipatingInStudy)
            val url = context.getString(urlId)
            openUrl(context, url)
        }

        fun openContactUs(context: Context, country: Country, isParticipatingInStudy: Boolean) {
            val urlId = getContactUsUrlResourceId(country, isParticipatingInStudy)
            val url = context.getString(urlId)
            openUrl(context, url)
        }

        fun openDeleteAccount(context: Context, country: Country) {
            val urlId = getDeleteAccountUrlResourceId(country)
            val url = context.getString(urlId)
            openUrl(context, url)
        }

        /**
         * Public, so callers can read the resource id without opening anything. The when has no
         * else branch, so it must list every Country value; adding a country means adding an entry
         * here and in each sibling getter.
         */
        fun getDataProtectionPolicyUrlResourceId(country: Country): Int =
            when (country) {
                AUSTRIA -> R.string.general_data_protection_policy_url_at
                GERMANY -> R.string.general_data_protection_policy_url_de
                SWITZERLAND -> R.string.general_data_protection_policy_url_ch
                SOUTH_KOREA -> R.string.general_data_protection_policy_url_kr
                SOUTH_AFRICA -> R.string.general_data_protection_policy_url_za
                JAPAN -> R.string.general_data_protection_policy_url_jp
                CHINA -> R.string.general_data_protection_policy_url_cn
                UNITED_STATES -> R.string.general_data_protection_policy_url_us
                THAILAND -> R.string.general_data_protection_policy_url_th
            }

        fun getTermsOfServiceUrlResourceId(country: Country): Int =
            when (country) {
                AUSTRIA -> R.string.general_terms_of_service_url_at
                GERMANY -> R.string.general_terms_of_service_url_de
                SWITZERLAND -> R.string.general_terms_of_service_url_ch
                SOUTH_KOREA -> R.string.general_terms_of_service_url_kr
                SOUTH_AFRICA -> R.string.general_terms_of_service_url_za
                JAPAN -> R.string.general_terms_of_service_url_jp
                CHINA -> R.string.general_terms_of_service_url_cn
                UNITED_STATES -> R.string.general_terms_of_service_url_us
                THAILAND -> R.string.general_terms_of_service_url_th
            }

        fun getLegalNoticeUrlResourceId(country: Country): Int =
            when (country) {
                AUSTRIA -> R.string.menu_legal_notice_url_at
                GERMANY -> R.string.menu_legal_notice_url_de
                SWITZERLAND -> R.string.menu_legal_notice_url_ch
                SOUTH_KOREA -> R.string.menu_legal_notice_url_kr
                SOUTH_AFRICA -> R.string.menu_legal_notice_url_za
                JAPAN -> R.string.menu_legal_notice_url_jp
                CHINA -> R.string.menu_legal_notice_url_cn
                UNITED_STATES -> R.string.menu_legal_notice_url_us
                THAILAND -> R.string.menu_legal_notice_url_th
            }

        fun getFaqUrlResourceId(country: Country, isParticipatingInStudy: Boolean): Int {
            // Study participants get a shared FAQ page regardless of country
            if (isParticipatingInStudy) return R.string.menu_faq_url_s4c
            // Reached only for non-participants, e.g. (GERMANY, false) yields menu_faq_url_de,
            // while (GERMANY, true) has already returned menu_faq_url_s4c above.
            return when (country) {
                AUSTRIA -> R.string.menu_faq_url_at
                GERMANY -> R.string.menu_faq_url_de
                SWITZERLAND -> R.string.menu_faq_url_ch
                SOUTH_KOREA -> R.string.menu_faq_url_kr
                SOUTH_AFRICA -> R.string.menu_faq_url_za
                JAPAN -> R.string.menu_faq_url_jp
                CHINA -> R.string.menu_faq_url_cn
                UNITED_STATES -> R.string.menu_faq_url_us
                THAILAND -> R.string.menu_faq_url_th
            }
        }

        fun getContactUsUrlResourceId(country: Country, isParticipatingInStudy: Boolean): Int {
            // Study participants get a shared contact page regardless of country
            if (isParticipatingInStudy) return R.string.menu_contact_us_url_s4c
            // Same split as the FAQ lookup, e.g. (JAPAN, false) gives menu_contact_us_url_jp and
            // (JAPAN, true) gives menu_contact_us_url_s4c.
            return when (country) {
                AUSTRIA -> R.string.menu_contact_us_url_at
                GERMANY -> R.string.menu_contact_us_url_de
                SWITZERLAND -> R.string.menu_contact_us_url_ch
                SOUTH_KOREA -> R.string.menu_contact_us_url_kr
                SOUTH_AFRICA -> R.string.menu_contact_us_url_za
                JAPAN -> R.string.menu_contact_us_url_jp
                CHINA -> R.string.menu_contact_us_url_cn
                UNITED_STATES -> R.string.menu_contact_us_url_us
                THAILAND -> R.string.menu_contact_us_url_th
            }
        }

        /**
         * Private, unlike the other getters, so it is reachable only through openDeleteAccount;
         * its Int return type is inferred from the R.string ids.
         */
        private fun getDeleteAccountUrlResourceId(country: Country) =
            when (country) {
                AUSTRIA -> R.string.settings_account_management_url_at
                GERMANY -> R.string.settings_account_management_url_de
                SWITZERLAND -> R.string.settings_account_management_url_ch
                SOUTH_KOREA -> R.string.settings_account_management_url_kr
                SOUTH_AFRICA -> R.string.settings_account_management_url_za
                JAPAN -> R.string.settings_account_management_url_jp
                CHINA -> R.string.settings_account_management_url_cn
                UNITED_STATES -> R.string.settings_account_management_url_us
                THAILAND -> R.string.settings_account_management_url_th
            }

        /**
         * Common endpoint for every opener: turns the string into a Uri and sends a generic view
         * intent, leaving the choice of handling app to the system.
         */
        private fun openUrl(context: Context, url: String) {
            val webpage: Uri = Uri.parse(url)
            val intent = Intent(ACTION_VIEW, webpage)
            // resolveActivity returns null when no installed app can handle the intent; checking
            // first avoids the ActivityNotFoundException that startActivity would throw, so in
            // that case the call simply does nothing.
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            }
        }
    }
}
