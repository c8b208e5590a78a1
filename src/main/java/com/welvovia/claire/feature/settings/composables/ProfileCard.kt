/*
 * Draws a settings profile header: a 180dp primaryVariant band with an elevated card laid over its
 * top, showing name, email, address, a participant id line and a horizontally scrolling row of
 * profile properties. ProfileCard lays out the card and hands each property to ProfileDataItem,
 * which picks its value text through valueString. When profileData is null, the name and id show
 * "<>" and the optional rows are left out.
 */
package com.welvovia.claire.feature.settings.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.welvovia.claire.core.views.DefaultBoldText
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.core.views.theme.color_separator_strong
import com.welvovia.claire.feature.settings.R
import com.welvovia.claire.feature.settings.models.ProfileData

@Composable
fun ProfileCard(profileData: ProfileData?) {
    // Both children start at the top-left, so the card is drawn over the upper part of the band
    // rather than below it.
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.primaryVariant)
                .height(180.dp)
        )
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            shape = RoundedCornerShape(8.dp),
            elevation = 8.dp,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Only firstName is shown here, and "<>" appears when either profileData or
                // firstName is null.
                val fullName = profileData?.firstName ?: "<>"
                DefaultBoldText(
                    text = fullName,
                    textSize = TextSize.EXTRA_LARGE.sp
                )
                // Email and address rows are left out entirely when null, so the column closes up
                // instead of keeping an empty line.
                profileData?.email?.let {
                    DefaultSemiBoldText(
                        text = it,
                        textSize = TextSize.LARGE.sp
                    )
                }
                profileData?.fullAddress?.let {
                    DefaultRegularText(text = it)
                }
                DefaultRegularText(
                    text = skinlyIdText(profileData),
                    textSize = TextSize.MEDIUM.sp
                )
                LazyRow(
                    modifier = Modifier.padding(vertical = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Each property becomes one lazy item, and only the final index gets
                    // isLastItem. For example, with three properties only index 2 is drawn without
                    // a trailing separator. Null properties give an empty row.
                    profileData?.properties?.let { properties ->
                        properties.forEachIndexed { index, property ->
                            item {
                                ProfileDataItem(
                                    profileProperty = property,
                                    isLastItem = index == properties.size - 1
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun skinlyIdText(data: ProfileData?): String {
    // The result is the localized label, a space, then the id or "<>", for example "<label> <>"
    // when the id is missing.
    val skinlyId = data?.participantId ?: "<>"
    return "${stringResource(R.string.drawer_participant_id_label)} $skinlyId"
}

@Composable
fun ProfileDataItem(profileProperty: ProfileData.ProfileProperty, isLastItem: Boolean) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is decorative only, so contentDescription is null and the label text carries
        // the meaning.
        Image(
            painter = painterResource(profileProperty.iconResId),
            contentDescription = null
        )
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            DefaultRegularText(text = stringResource(profileProperty.labelResId))
            DefaultSemiBoldText(
                text = valueString(profileProperty),
                textSize = TextSize.LARGE.sp
            )
        }
        // Vertical separator after every item but the last
        if (isLastItem.not()) {
            Box(
                modifier = Modifier
                    .height(32.dp)
                    .width(1.dp)
                    .background(color_separator_strong)
            )
        }

    }
}

@Composable
private fun valueString(property: ProfileData.ProfileProperty): String {
    // When storedValue is set, valueResId takes priority: its string is used as a format pattern
    // for the stored value. Without it, value is appended as a suffix (storedValue 5 with value
    // "kg" gives "5 kg"), and otherwise the number is shown alone.
    return property.storedValue?.let {
        property.valueResId?.let { suffix ->
            stringResource(suffix)
                .format(it)
        } ?: property.value?.let { suffix ->
            String.format("%d %s", it, suffix)
        } ?: String.format("%d", it)
    } ?: property.valueResId?.let {
        stringResource(it)
    } ?: ""
}
