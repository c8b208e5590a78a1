package com.welvovia.claire.core.views.extensions

import android.content.Context
import com.welvovia.claire.core.network.extensions.ErrorMessage

/**
 * The text of the message, resolved with [context].
 */
fun ErrorMessage.toString(context: Context): String = when (this) {
    is ErrorMessage.GenericMessage -> message
    is ErrorMessage.GenericMessageById -> context.getString(messageId)
}
