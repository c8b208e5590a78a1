/*
 * Draws the profile-data settings rows in Compose: a section header, one field row whose behaviour
 * depends on the field's subtype, and a dropdown wrapper around that row. ProfileDataFieldRow
 * checks whether data is an InlineField, FullScreenField, ReadOnlyField or DropDownField to pick
 * its click handling, focus reporting, error text, trailing icon and colors. It holds no field
 * values itself: edits, taps and focus loss go back to the caller through callbacks.
 * DropDownFieldRow uses ProfileDataFieldRow as its menu anchor and keeps only its own expanded
 * flag. The previews render sample fields inside SkinlyTheme.
 */
package com.welvovia.claire.feature.settings.profiledata

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welvovia.claire.core.android.R
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.styleRegularText
import com.welvovia.claire.core.views.styleSemiBoldText
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_gray_60
import com.welvovia.claire.core.views.theme.color_greyish_brown
import com.welvovia.claire.core.views.theme.color_peacock_blue
import com.welvovia.claire.core.views.theme.sizing

/**
 * Shows a full-width section label between two dividers, on the background color and padded large
 * horizontally and medium vertically.
 */
@Composable
fun ProfileDataHeaderRow(data: ProfileDataHeader) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        HorizontalDivider()

        DefaultSemiBoldText(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.background)
                .padding(
                    horizontal = MaterialTheme.sizing.large,
                    vertical = MaterialTheme.sizing.medium
                ),
            text = stringResource(data.labelRes)
        )

        HorizontalDivider()



    }

}

/**
 * Renders one profile field. The subtype of data decides whether the row takes taps, reports typed
 * text and focus loss, or shows an error and which trailing icon appears. The enabled flag turns
 * most of this off.
 */
@Composable
fun ProfileDataFieldRow(
    data: ProfileDataField,
    enabled: Boolean,
    isSaving: Boolean,
    modifier: Modifier = Modifier,
    hasTopPadding: Boolean = false,
    onReadOnlyFieldClick: () -> Unit = {},
    onValueChange: (ProfileDataField.InlineField, String) -> Unit = { _, _ -> },
    onInlineFieldFocusLost: (ProfileDataField.InlineField) -> Unit = {},
    onFullScreenFieldClick: (ProfileDataField.FullScreenField) -> Unit = {}
) {
    // Keeps the previous focus state across recompositions so onFocusChanged can detect a change
    // from focused to unfocused. Without it, the first unfocused callback would also report focus
    // loss.
    var isFocused by remember {
        mutableStateOf(false)
    }

    val isInlineField = data is ProfileDataField.InlineField
    // For any type other than InlineField, the safe cast gives null, and null != false is true, so
    // such fields count as required. For example, an enabled FullScreenField with an empty value
    // shows the empty-field error.
    val isFieldRequired = (data as? ProfileDataField.InlineField)?.isRequiredField != false
    val isFullScreenField = data is ProfileDataField.FullScreenField
    val showEmptyFieldError = enabled && isFieldRequired && data.value.asString().isEmpty()

    // Modifier order matters here. The bottom padding comes before clickable, so that strip gets
    // the surface background but does not respond to taps, while the inner padding comes after
    // clickable and focus handling and so lies inside the tap area.
    TextField(
        modifier = modifier
            .background(MaterialTheme.colorScheme.surface)
            .padding(bottom = if (hasTopPadding) MaterialTheme.sizing.medium else 0.dp)
            .then(
                if (isFullScreenField && enabled) {
                    // This cast holds because the branch is taken only when isFullScreenField is
                    // true. Disabled full-screen rows get a plain Modifier and cannot be tapped.
                    Modifier.clickable { onFullScreenFieldClick(data as ProfileDataField.FullScreenField) }
                } else {
                    Modifier
                }
            )
            .onFocusChanged { focusState ->
                // Report leaving an inline field only after it had focus
                if (data is ProfileDataField.InlineField && !focusState.isFocused && isFocused) {
                    // Fires once for each focused-to-unfocused change of an inline field, so the
                    // caller can validate or save the value when the user leaves it.
                    onInlineFieldFocusLost(data)
                }
                // Updated after the check, so the check above compares against the state before
                // this event.
                isFocused = focusState.isFocused
            }
            .padding(
                start = MaterialTheme.sizing.large,
                top = MaterialTheme.sizing.xSmall,
                end = MaterialTheme.sizing.large
            )
            .fillMaxWidth(),
        value = data.value.asString(),
        onValueChange = { value ->
            data.let {
                // Only inline fields pass typed text up. Input for other subtypes is dropped, and
                // the shown value changes only when the caller changes data.
                if (it is ProfileDataField.InlineField && value.length <= it.maxChars) {
                    onValueChange(it, value)
                }
            }
        },
        keyboardOptions = KeyboardOptions(
            keyboardType = if (data is PhoneNumberField) KeyboardType.Phone else KeyboardType.Text,
            imeAction = ImeAction.Next
        ),
        label = { Text(stringResource(data.labelRes)) },
        placeholder = { Text(stringResource(data.labelRes)) },
        supportingText = if (showEmptyFieldError) {
            { Text(stringResource(R.string.edit_profile_empty_field_error)) }
        } else null,
        enabled = isInlineField && enabled,
        isError = showEmptyFieldError,
        trailingIcon = when {
            // The branches are checked in order, so the first match wins. The chevron and the
            // pencil come before isSaving, so the spinner appears only on enabled fields that are
            // neither full-screen nor read-only. For example, an enabled read-only field that is
            // saving still shows the pencil.
            !enabled -> null
            // Full screen fields show a chevron
            isFullScreenField -> {
                {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                        contentDescription = null,
                        tint = color_peacock_blue
                    )
                }
            }
            // Read-only fields show an edit (pencil) icon
            data is ProfileDataField.ReadOnlyField -> {
                {
                    // The medium offset moves the pencil toward the end edge, which makes up for
                    // the IconButton's own touch padding.
                    IconButton(
                        onClick = onReadOnlyFieldClick,
                        modifier = Modifier.offset(x = MaterialTheme.sizing.medium)
                    ) {
                        Icon(
                            imageVector = Icons.Default.Edit,
                            contentDescription = null,
                            tint = color_peacock_blue
                        )
                    }
                }
            }
            // Progress indicator while saving
            isSaving -> {
                {
                    CircularProgressIndicator(
                        modifier = Modifier.size(MaterialTheme.sizing.large)
                    )
                }
            }
            else -> null
        },
        colors = TextFieldDefaults.colors(
            focusedTextColor = color_peacock_blue,
            unfocusedTextColor = color_peacock_blue,
            disabledTextColor = when {
                // These disabled colors are checked in order. A disabled row is always greyish
                // brown. Otherwise, full-screen and dropdown fields keep the blue text color, and
                // every other kind turns gray.
                !enabled -> color_greyish_brown
                isFullScreenField -> color_peacock_blue
                data is ProfileDataField.DropDownField -> color_peacock_blue
                else -> color_gray_60
            },
            disabledLabelColor = color_greyish_brown
        ),
        textStyle = if (enabled) styleSemiBoldText(Color.Unspecified) else styleRegularText(Color.Unspecified)
    )
}

/**
 * Wraps a field row in an exposed dropdown. The row is the anchor, and choosing an entry reports
 * the field and the entry's position through onItemSelected.
 */
@Composable
fun DropDownFieldRow(
    data: ProfileDataField.DropDownField,
    enabled: Boolean,
    isSaving: Boolean,
    onItemSelected: (field: ProfileDataField.DropDownField, index: Int) -> Unit,
) {
    // Only this composable keeps the open or closed state, and both choosing an item and
    // dismissing the menu close it again.
    var expanded by remember {
        mutableStateOf(false)
    }

    // When the row is disabled, expand toggles are ignored, so the menu cannot be opened.
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { if (enabled) expanded = !expanded }
    ) {
        // The anchor row gets only default callbacks, so typing and focus loss are not reported
        // from here; choices come only from the menu. PrimaryNotEditable makes the whole row a tap
        // target for opening the menu.
        ProfileDataFieldRow(
            data = data,
            enabled = enabled,
            isSaving = isSaving,
            modifier = Modifier
                .menuAnchor(
                    type = MenuAnchorType.PrimaryNotEditable,
                    enabled = enabled
                )
        )

        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false }
        ) {
            // Entries are the options in list order, and index is the position in that order. The
            // caller must map the index back using the same order. An empty list gives an empty
            // menu.
            data.options.forEachIndexed { index, option ->
                DropdownMenuItem(
                    text = { Text(option.asString()) },
                    onClick = {
                        onItemSelected(data, index)
                        expanded = false
                    }
                )
            }
        }
    }
}

/**
 * Stacks a plain TextField and an email row in one Box, so focus can move between them. Each typed
 * value is applied to the field with applyValue.
 */
@Preview
@Composable
fun Preview_InlineProfileDataFieldRow() {
    SkinlyTheme {
        Box(modifier = Modifier.background(Color.Blue)) {
            TextField(value = "Test", onValueChange = {})
            ProfileDataFieldRow(
                data = EmailField("user@mail.example"),
                enabled = true,
                isSaving = false,
                onValueChange = { inlineField, value ->
                    inlineField.applyValue(value)
                },
                onInlineFieldFocusLost = {}
            )
        }
    }
}


/**
 * Shows a full-screen birthday row with a sample value. It has no click handler, so the enabled
 * row shows its chevron but does nothing when tapped.
 */
@Preview
@Composable
fun Preview_FullScreenProfileDataFieldRow() {
    SkinlyTheme {
        ProfileDataFieldRow(
            data = BirthDayField("12.09.1995"),
            enabled = true,
            isSaving = false
        )
    }
}

/**
 * Uses a state row with nothing selected, so the preview shows an empty value and the full menu.
 */
@Preview
@Composable
fun Preview_DropDownProfileDataFieldRow() {
    SkinlyTheme {
        DropDownFieldRow(
            data = StateField(state = null),
            enabled = true,
            isSaving = false,
            onItemSelected = { field, index -> }
        )
    }
}
