/*
 * Keeps fixed composable lambdas for a calendar screen in one place: two white icons, a tall empty
 * spacer and an "unavailable" message. Each lambda is created once, when the object is first used,
 * and every caller shares that same instance.
 */
package com.welvovia.claire.feature.calendars.calendar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.theme.sizing

object ComposableSingletons {

    object CalendarScreen {

        /**
         * White question-mark icon whose accessibility description is "info".
         */
        internal var lambda_1: @Composable () -> Unit = {
            Icon(
                painter = painterResource(id = com.welvovia.claire.core.views.R.drawable.questionmark),
                contentDescription = "info",
                tint = Color.White
            )
        }

        /**
         * White settings icon whose accessibility description is "settings".
         */
        internal var lambda_2: @Composable () -> Unit = {
            Icon(
                painter = painterResource(id = com.welvovia.claire.core.views.R.drawable.calendar_settings),
                contentDescription = "settings",
                tint = Color.White
            )
        }

        /**
         * Runs in a LazyItemScope, so it fits a lazy list item, and draws nothing. It is full
         * width and twice the xxxLarge sizing token tall, so it serves as blank space.
         */
        internal var lambda_3: @Composable LazyItemScope.() -> Unit = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(MaterialTheme.sizing.xxxLarge * 2)
            )
        }

        /**
         * Runs in a ColumnScope and shows the calendar_unavailable string in semi-bold text,
         * padded by the large sizing token.
         */
        internal var unavailableMessage: @Composable ColumnScope.() -> Unit = {
            DefaultSemiBoldText(
                modifier = Modifier.padding(MaterialTheme.sizing.large),
                text = stringResource(id = com.welvovia.claire.feature.calendars.R.string.calendar_unavailable)
            )
        }
    }
}
