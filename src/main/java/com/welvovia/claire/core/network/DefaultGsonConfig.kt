/*
 * Builds a new Gson on each call with adapters for OffsetDateTime, LocalDateTime and LocalDate;
 * both builders in DefaultRetrofitBuilder use it for their JSON converter.
 */
package com.welvovia.claire.core.network

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime

class DefaultGsonConfig {

    companion object {

        fun get(): Gson {

            return GsonBuilder()
                    .registerTypeAdapter(OffsetDateTime::class.java, OffsetDateTimeAdapter())
                    .registerTypeAdapter(LocalDateTime::class.java, LocalDateTimeAdapter())
                    .registerTypeAdapter(LocalDate::class.java, LocalDateAdapter())
                    .create()

        }

    }

}
