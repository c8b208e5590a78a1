package com.welvovia.claire.core.views.extensions

import com.welvovia.claire.core.network.extensions.ErrorMessage
import com.welvovia.claire.core.network.extensions.errorMessage
import com.welvovia.claire.core.views.UiText

/**
 * The message to show for a failure, as UI text (see [errorMessage]).
 */
fun Throwable.getErrorMessage(): UiText = when (val message = errorMessage) {
    is ErrorMessage.GenericMessage -> UiText.DynamicString(message.message)
    is ErrorMessage.GenericMessageById -> UiText.StringResource(message.messageId)
}

@JvmName("errorMessageOf")
fun getErrorMessage(throwable: Throwable): UiText = throwable.getErrorMessage()
