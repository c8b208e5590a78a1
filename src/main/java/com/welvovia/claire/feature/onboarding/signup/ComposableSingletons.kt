/*
 * Holds ready-made composable lambdas, grouped into one nested object per sign-up screen, so each
 * can be referenced as a single stored value. Some render a whole screen with no-op handlers and
 * fixed inputs. Others render white text or a progress indicator for use inside other composables.
 * Each field is a var, so code holding the object can swap a lambda at runtime.
 */
package com.welvovia.claire.feature.onboarding.signup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.feature.onboarding.R
import com.welvovia.claire.feature.onboarding.signup.models.PersonalInfoViewState

/**
 * Shared composable lambdas used by the sign-up screens.
 */
internal object ComposableSingletons {
    /**
     * Renders the personal-information screen with every lambda argument a no-op, a default
     * PersonalInfoViewState and a final flag of true.
     */
    internal object SignUpPersonalInformationScreenKt {
        internal var lambda_1: @Composable () -> Unit =
            {
                SignUpPersonalInformationScreen(
                    {},
                    {},
                    {},
                    PersonalInfoViewState(),
                    {},
                    {},
                    {},
                    {},
                    {},
                    {},
                    {},
                    {},
                    true
                )
            }
    }

    internal object SignUpRegistrationMandatoryScreenKt {
        /**
         * The RowScope receiver lets this fill a Row-based content slot, such as a button's.
         */
        internal var lambda_1: @Composable RowScope.() -> Unit =
            {
                DefaultRegularText(text = stringResource(R.string.need_help), color = Color.White)
            }

        /**
         * Renders the mandatory registration screen with a fixed email string and no-op handlers.
         */
        internal var lambda_2: @Composable () -> Unit =
            {
                SignUpRegistrationMandatoryScreen(
                    {},
                    "aaa@bb.cc",
                    {},
                    {},
                    {}
                )
            }
    }

    internal object VerifyAccountScreenKt {
        internal var lambda_1: @Composable () -> Unit =
            {
                CircularProgressIndicator(color = Color.White)
            }

        /**
         * Differs from lambda_3 only in using semi-bold text and the resend-email string.
         */
        internal var lambda_2: @Composable RowScope.() -> Unit =
            {
                DefaultSemiBoldText(text = stringResource(R.string.verify_account_resend_email), color = Color.White)
            }

        internal var lambda_3: @Composable RowScope.() -> Unit =
            {
                DefaultRegularText(text = stringResource(R.string.need_help), color = Color.White)
            }
    }
}
