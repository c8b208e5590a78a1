package com.welvovia.claire.core.network.extensions

import androidx.annotation.StringRes
import com.welvovia.claire.core.network.exceptions.NoConnectivityException
import com.welvovia.claire.core.network.exceptions.ServiceException
import com.welvovia.claire.core.network.exceptions.ServiceResponseException
import java.io.IOException
import retrofit2.HttpException
import com.welvovia.claire.core.android.R as CoreR

/**
 * A message to show for a failure: a text of its own, or a string resource.
 */
sealed class ErrorMessage {
    data class GenericMessage(val message: String) : ErrorMessage()

    data class GenericMessageById(@StringRes val messageId: Int) : ErrorMessage()
}

/**
 * The message for a failure, chosen as the snackbars of the views choose theirs: the server's own
 * text where it sent one, else a fixed text for no connection or an unavailable service.
 */
val Throwable.errorMessage: ErrorMessage
    get() = when (this) {
        is ServiceResponseException -> ErrorMessage.GenericMessage(responseMessage.errors ?: message.orEmpty())
        is ServiceException -> ErrorMessage.GenericMessage(message.orEmpty())
        is NoConnectivityException -> ErrorMessage.GenericMessageById(CoreR.string.no_internet_connection)
        is IOException, is HttpException -> ErrorMessage.GenericMessageById(CoreR.string.general_service_not_available)
        else -> ErrorMessage.GenericMessage(message ?: toString())
    }
