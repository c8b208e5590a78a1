/*
 * Draws one month as a title above a grid of day cells, with a Monday-first week. Assigning
 * adapter refreshes the title and rebuilds the grid from scratch. The number of cells is fixed at
 * construction from the grid's column and row counts. createDayView maps each grid index to a day
 * number and asks the Adapter for either a day view or a blank view, and subclasses of Adapter can
 * restyle the day cells and the title.
 */
package com.welvovia.claire.ui.calendars

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.welvovia.claire.databinding.ViewCalendarListItemBinding
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter

class CalendarListItemView(context: Context): LinearLayout(context) {

    companion object {
        /**
         * Width 0 with weight 1 on both axes makes every cell take an equal share of the grid.
         */
        private fun createLayoutParams() = GridLayout.LayoutParams(
            GridLayout.spec(GridLayout.UNDEFINED, 1f),
            GridLayout.spec(GridLayout.UNDEFINED, 1f)
        ).also { it.width = 0 }

        // Shifts the grid index so that day 1 lands in its weekday column (weeks start on Monday)
        private fun createDayView(view: CalendarListItemView, index: Int): View =
            (index - (view.adapter.getDate().dayOfWeek.value - 2)).let { day ->
                if (day > 0 && day <= view.adapter.getDate().lengthOfMonth()) {
                    // For a month starting on Wednesday (value 3) the offset is 1, so indices 0
                    // and 1 map to days -1 and 0 and get blank cells, and index 2 shows day 1.
                    view.adapter.getView(view.context, day).also {
                        it.layoutParams = createLayoutParams()
                    }
                } else {
                    // Indices before day 1 or past the month's last day get blank views, so every
                    // grid slot is still filled.
                    view.adapter.getEmptyView(view.context).also {
                        it.layoutParams = createLayoutParams()
                    }
                }
            }
    }

    private val binding: ViewCalendarListItemBinding

    /**
     * The initializer writes the backing field without calling the setter, so no cells are drawn
     * until an adapter is assigned.
     */
    var adapter: Adapter = Adapter(YearMonth.now())
        set(value) {
            field = value
            updateData()
        }

    private var calendarFieldsAmount: Int

    init {
        binding = ViewCalendarListItemBinding.inflate(LayoutInflater.from(context), this, true)
        // Every rebuild adds exactly this many cells, whatever the month's length.
        calendarFieldsAmount = binding.gridLayoutCalendar.columnCount * binding.gridLayoutCalendar.rowCount
    }

    private fun updateData() {
        updateDate()
        updateCalendar()
    }

    private fun updateDate() {
        binding.textViewDate.text = adapter.getTitle()
    }

    private fun updateCalendar() {
        // Clearing first keeps the cells from piling up across rebinds.
        binding.gridLayoutCalendar.removeAllViews()
        for (index in 0 until calendarFieldsAmount) {
            createDayView(this, index).also {
                binding.gridLayoutCalendar.addView(it)
            }
        }
    }

    open class Adapter(val yearMonth: YearMonth) {

        /**
         * Subclasses override this to change how a day cell looks.
         */
        open fun getView(context: Context, day: Int): View {
            return TextView(context).apply {
                text = day.toString()
                textAlignment = View.TEXT_ALIGNMENT_CENTER
                setPadding(8, 8, 8, 8)
            }
        }

        fun getEmptyView(context: Context) = View(context)

        /**
         * The first of the month supplies both the weekday offset and the month length for the
         * grid.
         */
        fun getDate(): LocalDate = LocalDate.of(yearMonth.year, yearMonth.monthValue, 1)

        open fun getTitle(): String = getDate().format(DateTimeFormatter.ofPattern("MMMM yyyy"))
    }
}
