/*
 * Shows a scrollable list with a header row before each of three sections: weekdays, numbers and
 * dates. The adapter is built in onCreateView, and this fragment is passed to it as the listener.
 * In onActivityCreated, the fragment observes calendar data from the view model. It sets the
 * adapter's picked date to today's entries and fills in the weekdays. showPicker opens a date
 * picker and maps the chosen month and day onto the same calendar lists. The adapter must exist
 * before either observer fires, because it is a lateinit property.
 */
package com.zalratec.kanaoriginlite.quick_lookup.number_date

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalratec.kanaoriginlite.AnalyzeEventTrack
import com.zalratec.kanaoriginlite.R
import com.zalratec.kanaoriginlite.custom_view.DatePickerFragment
import com.zalratec.kanaoriginlite.localizedString
import com.zalratec.kanaoriginlite.purchase.PurchaseDialog
import java.util.Calendar
import java.util.Date

/**
 * A fragment representing a list of Items.
 */
class NumberAndDateFragment : Fragment(), OnNumberAndDateListFragmentInteractionListener {

    lateinit var numberAndDateAdapter: NumberAndDateAdapter
    private var purchaseDialog: PurchaseDialog? = null
    private var columnCount = 1
    private val viewModel: NumberAndDateViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.number_and_date_fragment, container, false)
        val context = requireContext()

        // Each HEADER row carries the same localized title as the section after it, giving six
        // rows in a fixed order.
        val sections = mutableListOf(
            NumberAndDateData(NumberAndDateSectionType.HEADER, context.localizedString(R.string.weekday)),
            NumberAndDateData(NumberAndDateSectionType.WEEKDAY, context.localizedString(R.string.weekday)),
            NumberAndDateData(NumberAndDateSectionType.HEADER, context.localizedString(R.string.numbers)),
            NumberAndDateData(NumberAndDateSectionType.NUMBER, context.localizedString(R.string.numbers)),
            NumberAndDateData(NumberAndDateSectionType.HEADER, context.localizedString(R.string.date)),
            NumberAndDateData(NumberAndDateSectionType.DATE, context.localizedString(R.string.date))
        )

        numberAndDateAdapter = NumberAndDateAdapter(sections, this)

        // Set the adapter
        if (view is RecyclerView) {
            with(view) {
                // columnCount starts at 1 and is never reassigned in this class, so the linear
                // branch is the one taken.
                layoutManager = when {
                    columnCount <= 1 -> LinearLayoutManager(context)
                    else -> GridLayoutManager(context, columnCount)
                }

                adapter = numberAndDateAdapter
            }
        }
        return view
    }

    companion object {

        @JvmStatic
        fun newInstance() = NumberAndDateFragment()
    }

    override fun showPicker() {
        val datePicker = DatePickerFragment()

        // month is used directly as an index into months, while day is shifted down by one, so day
        // 1 selects days[0].
        datePicker.dateHasPicked = { _, month, day ->
            viewModel.getCalender(requireContext()).observe(this, {
                val calenderMonth = it.months[month]
                val calenderDay = it.days[day - 1]

                numberAndDateAdapter.pickedDate = PickedDate(calenderMonth, calenderDay)
                numberAndDateAdapter.notifyDataSetChanged()
            })
        }

        // The picker is shown only when fragmentManager is non-null, but the event is tracked
        // either way.
        fragmentManager?.let { datePicker.show(it, "date picker") }
        AnalyzeEventTrack.trackEvent("date-picker")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val calendar = Calendar.getInstance()
        calendar.time = Date()

        // Calendar.MONTH is zero-based and DATE is one-based, so on March 15 this yields months[2]
        // and days[14].
        val dayOfMonth = calendar.get(Calendar.DATE)
        val month = calendar.get(Calendar.MONTH)

        viewModel.getCalender(requireContext()).observe(viewLifecycleOwner, {
            val calenderMonth = it.months[month]
            val calenderDay = it.days[dayOfMonth - 1]
            numberAndDateAdapter.pickedDate = PickedDate(calenderMonth, calenderDay)
            // Weekdays are assigned only here, not when a date is picked.
            numberAndDateAdapter.weekdays = it.weekdays
            numberAndDateAdapter.notifyDataSetChanged()
        })
    }
}
