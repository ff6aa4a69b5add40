package app.ui.listeners

import com.eltevio.unitconverter.R
import com.eltevio.unitconverter.view.DateGapActivity
import java.util.Calendar

class DateGapUpdater(private val activity: DateGapActivity) : (String, String) -> Unit {
    override fun invoke(start: String, end: String) {
        activity.binding.resultDateTitle.text =
            activity.getString(R.string.date_gap_between, start, end)

        // fails if the calculation view model is not initialized yet
        activity.calculationViewModel

        // The swap writes into the activity's own Calendar objects, so after this call startDate
        // is never after endDate.
        var startCal = activity.startDate
        var endCal = activity.endDate
        if (endCal.before(startCal)) {
            val temp = startCal.clone() as Calendar
            startCal.timeInMillis = endCal.timeInMillis
            endCal.timeInMillis = temp.timeInMillis
        }

        var years = endCal.get(Calendar.YEAR) - startCal.get(Calendar.YEAR)
        var months = endCal.get(Calendar.MONTH) - startCal.get(Calendar.MONTH)
        var days = endCal.get(Calendar.DATE) - startCal.get(Calendar.DATE)

        // Borrows the length of the month before the end month. Example: Jan 15 to Mar 10 of 2023
        // gives 2 months and -5 days, which becomes 1 month and 23 days (February 2023 has 28
        // days).
        if (days < 0) {
            --months
            val prevMonth = (endCal.get(Calendar.MONTH) + 11) % 12
            val year = endCal.get(Calendar.YEAR)
            days += when (prevMonth) {
                1 -> if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) 29 else 28
                0, 2, 4, 6, 7, 9, 11 -> 31
                3, 5, 8, 10 -> 30
                else -> 0
            }
        }
        // A start day past the end of February, such as Jan 31 to Mar 1, is still short after that
        // borrow, so January's 31 days are borrowed too: 0 months and 29 days.
        if (days < 0) {
            --months
            days += 31
        }

        // Borrows a year. Example: Nov to Feb gives -9 months, which becomes 3 months and one year
        // less.
        if (months < 0) {
            --years
            months += 12
        }

        val yearsTxt = years.toString()
        val monthsTxt = months.toString()
        val daysTxt = days.toString()

        val toPrint = activity.getString(R.string.date_gap, yearsTxt, monthsTxt, daysTxt)
        activity.binding.selectedGapText.text = toPrint
    }
}
