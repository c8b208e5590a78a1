/*
 * Shows a vertically scrolling list of month calendars and appends older months as the user nears
 * the end of the list. CalendarListAdapter holds no data of its own: it asks sizeCallback for the
 * count and adapterCreator for each position's month adapter. OnScrollListener appends a month to
 * the shared dataList, reports it through itemAddedCallback and then posts an insert notification
 * to the RecyclerView adapter. The loading flag blocks further appends until the layout manager
 * reports more items than before, so each growth step adds one month.
 */
package com.welvovia.claire.ui.calendars

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.time.LocalDate
import java.time.YearMonth

abstract class CalendarListFragment : Fragment() {

    class CalendarListAdapter(
        private val adapterCreator: (Int) -> CalendarListItemView.Adapter,
        private val sizeCallback: () -> Int
    ): RecyclerView.Adapter<CalendarListAdapter.MyViewHolder>() {

        class MyViewHolder(val rootView: CalendarListItemView) : RecyclerView.ViewHolder(rootView)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val context = parent.context
            val view = CalendarListItemView(context)
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return MyViewHolder(view)
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            // Each bind replaces the item view's adapter, and that setter rebuilds the whole month
            // grid.
            holder.rootView.adapter = adapterCreator(position)
        }

        override fun getItemCount(): Int {
            return sizeCallback()
        }
    }

    class OnScrollListener<T: CalendarListItemView.Adapter>(
        private val layoutManager: LinearLayoutManager,
        val adapter: RecyclerView.Adapter<CalendarListAdapter.MyViewHolder>,
        private val dataList: MutableList<T>,
        val itemAddedCallback: (Int, T) -> Unit,
        val adapterCreator: (YearMonth) -> T,
        private val minDate: LocalDate
    ) : RecyclerView.OnScrollListener() {

        private var visibleItemCount: Int = 0
        private var totalItemCount: Int = 0
        private var firstVisibleItem: Int = 0
        private val visibleThreshold: Int = 3
        /**
         * Starts true, so the first append waits until the layout manager reports more than
         * previousTotal (0) items, that is, at least one.
         */
        private var loading: Boolean = true
        private var previousTotal: Int = 0

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            visibleItemCount = recyclerView.childCount
            totalItemCount = layoutManager.itemCount
            firstVisibleItem = layoutManager.findFirstVisibleItemPosition()

            if (loading) {
                if (totalItemCount > previousTotal) {
                    loading = false
                    previousTotal = totalItemCount
                }
            }

            val oldDataCount = dataList.count()
            // Gives the 1st of the month that would be appended next; with 2 months in dataList
            // during March, this is January 1st.
            val now = LocalDate.now().minusMonths(dataList.count().toLong()).withDayOfMonth(1)
            val minDateWithoutDay = minDate.withDayOfMonth(1)

            // Appends only when no load is pending, minDate's month is not after that next month,
            // and the end is close: with 10 items, 4 visible and first visible 3, 10 - 4 <= 3 + 3
            // holds.
            if (!loading &&
                !minDateWithoutDay.isAfter(now) &&
                totalItemCount - visibleItemCount <= firstVisibleItem + visibleThreshold
            ) {
                val newDate = LocalDate.now().minusMonths(dataList.count().toLong())
                val newAdapter = adapterCreator(YearMonth.from(newDate))
                dataList.add(newAdapter)
                val newSize = dataList.count()
                itemAddedCallback(newSize, newAdapter)
                // The insert notification is posted so that it runs after this scroll callback
                // returns instead of inside it.
                recyclerView.post {
                    adapter.notifyItemRangeInserted(oldDataCount, newSize - oldDataCount)
                }
                // Blocks further appends until a later scroll sees the grown item count.
                loading = true
            }
        }
    }
}
