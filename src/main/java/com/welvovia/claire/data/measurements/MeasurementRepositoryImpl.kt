/*
 * Fetches measurement summaries and measurements for a date range from a remote service, picks
 * which measurement flow to show, builds a placeholder week of empty days and uploads selfie
 * images. getMeasurementsInfo makes the summary call and a week-to-date range call, then works out
 * the flow through hasPeriodicInstructions. That check reads and rewrites quarter-scoped counters
 * in MeasurementPreferences, so each call can change what the next one returns.
 * updateCompletedFirstMeasurement reuses getMeasurementsInfo, so it carries the same side effects.
 */
package com.welvovia.claire.data.measurements

import com.welvovia.claire.core.auth.Authenticator
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.network.DateTimeFormat
import com.welvovia.claire.core.network.NetworkConfig
import com.welvovia.claire.core.network.buildMultipartBodyPart
import com.welvovia.claire.core.network.interceptors.ConnectivityInterceptor
import com.welvovia.claire.core.protobuf.Selfie
import com.welvovia.claire.core.utils.DateHelper
import com.google.protobuf.ByteString
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.temporal.ChronoField
import java.io.File
import javax.inject.Inject

class MeasurementRepositoryImpl @Inject constructor(
    networkConfig: NetworkConfig,
    networkChecker: ConnectivityInterceptor.NetworkChecker,
    private val measurementPreferences: MeasurementPreferences,
    private val userPreferences: UserPreferences,
    private val authenticator: Authenticator
) : MeasurementRepository {

    /**
     * The client is built on the first network call, not in the constructor; the constructor
     * arguments stay captured by this lambda until then.
     */
    private val measurementService by lazy {
        MeasurementService.create(
            networkConfig,
            networkChecker,
            authenticator
        )
    }

    override suspend fun updateCompletedFirstMeasurement() {
        // Once the flag is set, no network call is made; nothing here ever clears it.
        if (measurementPreferences.completedFirstMeasurement) return

        // Besides the network calls, this also updates the periodic-instruction counters and the
        // simplified-measurement preference.
        val measurementInfo = getMeasurementsInfo()
        measurementInfo?.let {
            if (it.lastMeasureTs != null) {
                measurementPreferences.completedFirstMeasurement = true
            }
        }
    }

    override suspend fun getMeasurementsInfo(): MeasurementsInfo? {
        val measurementInfo = measurementService.getMeasurementsInfo().info
        // In ISO, day-of-week 1 is Monday, so on a Thursday the range starts three days earlier,
        // and on a Monday it starts and ends today.
        val dateFrom = LocalDate.now().with(ChronoField.DAY_OF_WEEK, 1)
        val dateTo = LocalDate.now()
        val measurementsDays = getMeasurementsForPeriod(dateFrom, dateTo)

        // The week-to-date list replaces whatever day list the summary carried; with a null
        // summary the range call has still been made, but nothing is stored.
        measurementInfo?.measurementInfo = measurementsDays
        measurementInfo?.let {
            it.measurementFlow = getMeasurementFlow(it.useSimplifiedMeasurement, it.lastMeasureTs)
            measurementPreferences.useSimplifiedMeasurement = it.useSimplifiedMeasurement
        }

        return measurementInfo
    }

    /**
     * Users without the simplified setting always get the default flow; simplified users get
     * routine instructions while hasPeriodicInstructions returns true.
     */
    private fun getMeasurementFlow(useSimplifiedMeasurement: Boolean, lastMeasureTimestamp: Long?): MeasurementFlow {
        return if (useSimplifiedMeasurement) {
            if (hasPeriodicInstructions(lastMeasureTimestamp)) {
                MeasurementFlow.WITH_ROUTINE_INSTRUCTIONS
            } else {
                MeasurementFlow.SIMPLIFIED
            }
        } else {
            MeasurementFlow.default()
        }
    }

    /**
     * Allows routine instructions for up to four new measurements per quarter. A new quarter
     * resets the count to 4 and returns true. Each later call with a timestamp newer than the last
     * check takes one away: 4→3, 3→2 and 2→1 return true, and 1→0 returns false. After that it
     * stays false until the quarter changes. A call with no newer measurement returns true and
     * uses nothing up.
     */
    private fun hasPeriodicInstructions(lastMeasureTimestamp: Long?): Boolean {
        val currentQuarter = DateHelper.currentQuarter
        val lastCheck = measurementPreferences.lastPeriodicMeasurementInstructionCheck
        val currentMeasurementQuarter = measurementPreferences.currentPeriodicMeasurementInstructionQuarter
        var remainingMeasurementInstructions = measurementPreferences.remainingPeriodicMeasurementInstructions

        // A null on either side counts as a new quarter, so while the current quarter is null this
        // branch runs on every call.
        if (currentQuarter == null || currentMeasurementQuarter == null || !currentQuarter.isEqual(currentMeasurementQuarter)) {
            measurementPreferences.currentPeriodicMeasurementInstructionQuarter = currentQuarter
            measurementPreferences.remainingPeriodicMeasurementInstructions = 4
            measurementPreferences.lastPeriodicMeasurementInstructionCheck = lastMeasureTimestamp ?: 0

            return true
        }

        if (remainingMeasurementInstructions == 0) {
            measurementPreferences.lastPeriodicMeasurementInstructionCheck = lastMeasureTimestamp ?: 0
            return false
        }

        // The comparison is strict, so seeing the same timestamp again does not use up an
        // instruction.
        if (lastMeasureTimestamp != null && lastMeasureTimestamp > lastCheck) {
            measurementPreferences.lastPeriodicMeasurementInstructionCheck = lastMeasureTimestamp
            // Pre-decrement keeps the stored count and the returned check in step.
            measurementPreferences.remainingPeriodicMeasurementInstructions = --remainingMeasurementInstructions

            return (remainingMeasurementInstructions > 0)
        }

        measurementPreferences.lastPeriodicMeasurementInstructionCheck = lastMeasureTimestamp ?: 0

        return true
    }

    override suspend fun getMeasurementsForPeriod(dateFrom: LocalDate, dateTo: LocalDate): List<MeasurementsDay> {
        val formattedDateFrom = dateFrom.format(DateTimeFormat.DATE_FORMATTER)
        val formattedDateTo = dateTo.format(DateTimeFormat.DATE_FORMATTER)
        // The `!!` throws NullPointerException when no participant id is stored; a missing payload
        // gives an empty list.
        val measurementsInfo = measurementService.getMeasurementsForPeriod(userPreferences.participantId!!, formattedDateFrom, formattedDateTo).info
        return measurementsInfo?.measurementInfo ?: listOf()
    }

    override suspend fun getMeasurementsForMonth(year: Int, month: Int): List<MeasurementsDay> {
        val firstDayOfMonth = LocalDate.of(year, month, 1)
        val formattedFirstDay = firstDayOfMonth.format(DateTimeFormat.DATE_FORMATTER)
        // The month length accounts for leap years, so February 2024-style leap months end on day
        // 29.
        val formattedLastDay = firstDayOfMonth.withDayOfMonth(firstDayOfMonth.month.length(firstDayOfMonth.isLeapYear)).format(DateTimeFormat.DATE_FORMATTER)

        val measurementsInfo = measurementService.getMeasurementsForPeriod(userPreferences.participantId!!, formattedFirstDay, formattedLastDay).info
        return measurementsInfo?.measurementInfo ?: listOf()
    }

    override fun getEmptyMeasurementsADay(): List<MeasurementsDay> {
        val now = OffsetDateTime.now()
        val year = now.year
        val month = now.monthValue
        val dayOfMonth = now.dayOfMonth
        val day = LocalDate.of(year, month, dayOfMonth)

        val measurementConfigDays: MutableList<MeasurementsDay> = mutableListOf()
        // Until 04:00 UTC on Monday the previous week is still shown
        val targetTime = OffsetDateTime.of(year, month, dayOfMonth, 4, 0, 0, 0, ZoneOffset.UTC)

        // Holds the ISO day number (1–7), or 8 early on Monday. OffsetDateTime compares instants,
        // so the cutoff is 04:00 UTC whatever the device offset. On a Wednesday the value is 3,
        // and the loop yields Monday through Sunday of this week. Before the Monday cutoff it is
        // 8, and the loop yields the previous Monday through yesterday.
        val currentDay = if (now.dayOfWeek == DayOfWeek.MONDAY && now < targetTime) 8 else now.dayOfWeek.value

        for (index in 1..7) {
            val dayOfWeek = day.plusDays(index - currentDay.toLong())
            measurementConfigDays.add(
                MeasurementsDay(
                    dayOfWeek,
                    0,
                    0,
                    0
                )
            )
        }
        return measurementConfigDays
    }

    /**
     * Reads the whole file into memory. The timestamp comes from the file name, read in the system
     * time zone. The file is deleted only after uploadSelfie returns; if the call throws, the file
     * stays on disk.
     */
    override suspend fun handleUploadSelfieImage(file: File) {
        val imageMessage = Selfie.ImageContentMessage.newBuilder()
            .setName(file.name)
            .setContent(
                ByteString.copyFrom(file.readBytes()))
        val selfieBuilder = Selfie.SelfieMessage.newBuilder().setImage(imageMessage)

        val id = procedureIdFromFileName(file.name)

        val timestamp = DateHelper.getDateBySelfieFileName(file.name)
            .atZone(ZoneId.systemDefault())
            .toInstant()
            .toEpochMilli()
        selfieBuilder.timestamp = timestamp

        if (id != null) {
            selfieBuilder.procedureId = id
        }

        val part = selfieBuilder.buildMultipartBodyPart()
        measurementService.uploadSelfie(part)
        file.delete()
    }

    /**
     * Returns the text between the first and last underscore, so "selfie_abc_1.jpg" gives "abc".
     * With fewer than two underscores it returns null, and adjacent underscores give an empty
     * string.
     */
    private fun procedureIdFromFileName(fileName: String): String? {
        val openBracketIndex = fileName.indexOf("_")
        val closedBracketIndex = fileName.lastIndexOf("_")

        return if (closedBracketIndex == -1 || openBracketIndex == -1 || openBracketIndex == closedBracketIndex) null else fileName.substring(openBracketIndex + 1, closedBracketIndex)
    }
}
