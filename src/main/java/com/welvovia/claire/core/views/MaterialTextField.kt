/*
 * Renders a single-line text field with an optional label, placeholder, length limit and error
 * message shown below it. The caller's value seeds local state that the field displays, and each
 * user edit passes the length check before it updates that state and reaches onValueChange. Secret
 * fields are masked by default, and an eye icon toggles the masking unless the caller supplies its
 * own trailing icon. The preview shows empty, filled, secret and error states.
 */
package com.welvovia.claire.core.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_textfield_error

/**
 * Every resource id is optional and nothing is drawn for a null one. A non-null errorResId both
 * turns on the field's error styling and supplies the message under it.
 */
@Composable
fun MaterialTextField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (newValue: String) -> Unit,
    keyboardType: KeyboardType = KeyboardType.Text,
    capitalization: KeyboardCapitalization = KeyboardCapitalization.None,
    imeAction: ImeAction = ImeAction.Default,
    labelResId: Int? = null,
    placeholderResId: Int? = null,
    isSecret: Boolean = false,
    maxLength: Int? = null,
    errorResId: Int? = null,
    enabled: Boolean = true,
    visualTransformation: VisualTransformation? = null,
    trailingIcon: (@Composable () -> Unit)? = null
) {
    // The shown text is seeded from value, reseeded whenever value changes, and otherwise kept
    // here. Edits reach the caller only through onValueChange.
    val stateText = remember(value) { mutableStateOf(value) }
    // Keyed on nothing, so the reveal choice survives changes to value and lasts as long as this
    // field stays in the composition.
    val showPassword = remember { mutableStateOf(false) }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The field is made 16dp wider than the space it gets and moved 8dp left, so it hangs 8dp
        // past each edge and the clip cuts that off. With a maxWidth of 300dp the field spans -8dp
        // to 308dp, and only 0dp to 300dp is drawn.
        BoxWithConstraints(modifier = Modifier.clipToBounds()) {
            // The callback is rebuilt whenever maxLength or onValueChange changes, so the length
            // check and the reported callback stay current. A caller passing a fresh lambda on
            // every recomposition rebuilds it each time.
            TextField(
                value = stateText.value,
                onValueChange = remember(maxLength, stateText, onValueChange) {
                    { newValue ->
                        // Input longer than maxLength is ignored
                        if (maxLength == null) {
                            // With no limit set, every edit is accepted, including clearing the
                            // text.
                            stateText.value = newValue
                            onValueChange(newValue)
                        } else if (newValue.length <= maxLength) {
                            // The whole change is dropped, not trimmed, and the caller is not
                            // told. With maxLength 5 and "abc" shown, pasting "defgh" leaves "abc".
                            // maxLength 0 allows only an empty text.
                            stateText.value = newValue
                            onValueChange(newValue)
                        }
                    }
                },
                modifier = Modifier
                    .requiredWidth(maxWidth + 16.dp)
                    .offset(x = (-8).dp, y = 0.dp),
                label = {
                    labelResId?.let {
                        Text(text = stringResource(it))
                    }
                },
                placeholder = {
                    placeholderResId?.let {
                        Text(text = stringResource(it))
                    }
                },
                enabled = enabled,
                trailingIcon = trailingIcon ?: {
                    // This default slot is used only when the caller passes no trailingIcon, and
                    // its content depends on isSecret.
                    Visibility(visible = isSecret) {
                        // The icon offers the opposite action: while the text is revealed it shows
                        // the hide drawable, and while masked it shows the show drawable.
                        val iconId = if (showPassword.value) R.drawable.ic_password_hide else R.drawable.ic_password_show
                        // The key is the state object itself, which stays the same across
                        // recompositions, so the click handler is built once. Flipping the flag
                        // recomposes the field and switches the visual transformation below.
                        IconButton(onClick = remember(showPassword) { { showPassword.value = !showPassword.value } }) {
                            Icon(
                                painter = painterResource(id = iconId),
                                contentDescription = null,
                            )
                        }
                    }
                },
                isError = errorResId != null,
                visualTransformation = visualTransformation ?: if (isSecret && !showPassword.value) PasswordVisualTransformation() else VisualTransformation.None,
                keyboardOptions = KeyboardOptions(
                    capitalization = capitalization,
                    keyboardType = keyboardType,
                    imeAction = imeAction
                ),
                singleLine = true,
                colors = TextFieldDefaults.textFieldColors(backgroundColor = Color.Transparent)
            )
        }
        // Reads the same errorResId that sets isError, so the message and the error styling always
        // appear together.
        Visibility(visible = errorResId != null) {
            errorResId?.let {
                DefaultRegularText(
                    text = stringResource(id = it),
                    color = color_textfield_error,
                    textSize = TextSize.SMALL.sp
                )
            }
        }
    }
}

/**
 * Each case uses no-op callbacks, so edits in an interactive preview only change the field's own
 * remembered text. A new value is never passed back in.
 */
@Preview(showBackground = true)
@Composable
fun Preview_MaterialTextField() {
    SkinlyTheme {
        Column(modifier = Modifier.padding(16.dp)) {
            MaterialTextField(
                value = "",
                onValueChange = {},
                labelResId = R.string.common_email,
            )
            Spacer(modifier = Modifier.size(16.dp))
            MaterialTextField(
                value = "name@mail.example",
                onValueChange = {},
                labelResId = R.string.common_email,
            )
            Spacer(modifier = Modifier.size(16.dp))
            // Masked by default, with the placeholder showing while the text is empty.
            MaterialTextField(
                value = "",
                onValueChange = {},
                labelResId = R.string.common_password,
                placeholderResId = R.string.common_password,
                isSecret = true,
            )
            Spacer(modifier = Modifier.size(32.dp))
            // Combines masking with an error, so the red text under the field can be checked
            // beside the eye icon.
            MaterialTextField(
                value = "",
                onValueChange = {},
                labelResId = R.string.common_password,
                isSecret = true,
                errorResId = R.string.registration_common_password_criteria_policy_criteria
            )
        }
    }
}
