package com.welvovia.claire.core.utils

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

inline fun <reified T> type(): Type {
    return object : TypeToken<T>() {}.type
}
