/*
 * Adapter that shows a list of header, weekday, number and date sections in a RecyclerView,
 * picking each row's layout from the type of its NumberAndDateData item. getItemViewType hands the
 * type's ordinal to onCreateViewHolder, which inflates the matching binding and holder, and
 * onBindViewHolder then fills the holder by the same type. The context captured on creation, the
 * weekdays list and pickedDate are shared across binds, and the caller must set the last two
 * before the rows they feed are bound. The number cell updates itself from its own text watcher,
 * while the date cell hands clicks to the listener.
 */
package com.zalratec.kanaoriginlite.quick_lookup.number_date

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.zalratec.kanaoriginlite.R
import com.zalratec.kanaoriginlite.custom_view.NumberConverter
import com.zalratec.kanaoriginlite.database.KOCalender
import com.zalratec.kanaoriginlite.database.kanjiLocalized
import com.zalratec.kanaoriginlite.databinding.DateCellBinding
import com.zalratec.kanaoriginlite.databinding.NumberAndDateWeekdayListBinding
import com.zalratec.kanaoriginlite.databinding.NumberCellBinding
import com.zalratec.kanaoriginlite.databinding.TodaySmallHeaderBinding
import com.zalratec.kanaoriginlite.localizedString
import java.util.Calendar
import java.util.Date

class NumberAndDateAdapter(
    private val mValues: MutableList<NumberAndDateData>,
    private val mListener: OnNumberAndDateListFragmentInteractionListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigned from the parent on every onCreateViewHolder call and read by binding and by the
     * number cell's watcher, so reading it before any holder has been created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    /**
     * Read only when the weekday row is bound, so a new list is shown only after that row binds
     * again.
     */
    var weekdays: List<KOCalender> = emptyList()

    /**
     * While this is null, binding the date cell wires its buttons but leaves all its labels as
     * they were.
     */
    var pickedDate: PickedDate? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        context = parent.context

        val layoutInflater = LayoutInflater.from(parent.context)

        // viewType is the enum ordinal from getItemViewType, so these checks map each section type
        // to its layout; any type not matched here, HEADER included, falls through to the header
        // layout.
        if (viewType == NumberAndDateSectionType.WEEKDAY.ordinal) {
            val binding = NumberAndDateWeekdayListBinding.inflate(layoutInflater, parent, false)
            return WeekdayCellHolder(binding)
        } else if  (viewType == NumberAndDateSectionType.NUMBER.ordinal) {
            val binding = NumberCellBinding.inflate(layoutInflater, parent, false)
            return NumberCellHolder(binding)
        } else if  (viewType == NumberAndDateSectionType.DATE.ordinal) {
            val binding = DateCellBinding.inflate(layoutInflater, parent, false)
            return DateCellHolder(binding)
        } else {
            // header
            val binding = TodaySmallHeaderBinding.inflate(layoutInflater, parent, false)
            return NumberAndDateCellHeaderHolder(binding)
        }
    }

    /**
     * Using the ordinal ties view types to the declaration order of NumberAndDateSectionType.
     */
    override fun getItemViewType(position: Int): Int {
        return mValues[position].type.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = mValues[position]

        when (item.type) {
            NumberAndDateSectionType.HEADER -> {
                (holder as NumberAndDateCellHeaderHolder).mTitle.text = item.text
                holder.mDetails.visibility = View.INVISIBLE
            }
            NumberAndDateSectionType.WEEKDAY -> {
                // A fresh adapter is built on every bind, so the inner list always reflects the
                // current weekdays value.
                val adapter = WeekdayListAdapter(weekdays)

                (holder as WeekdayCellHolder).mWeekdayList.adapter = adapter

                // Get day of week and jump to specific weekday cell
                val calendar = Calendar.getInstance()
                calendar.time = Date()
                var day = calendar.get(Calendar.DAY_OF_WEEK)
                // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, and the weekday rows run Monday
                // first whatever the locale's first day: Wednesday (4) becomes 2 and Sunday (1)
                // becomes -1.
                day -= 2

                println("day of week is $day")

                // A negative offset, here only Sunday, goes to the last cell.
                holder.mWeekdayList.smoothScrollToPosition(if (day < 0) {
                    6
                } else {
                    day
                })

            }
            // Nothing to bind here, because the number cell's content comes entirely from the
            // watcher set up in NumberCellHolder's init.
            NumberAndDateSectionType.NUMBER -> {
            }
            NumberAndDateSectionType.DATE -> {
                (holder as DateCellHolder).mMonthButton.setOnClickListener {
                    mListener?.showPicker()
                }

                holder.mDayButton.setOnClickListener {
                    mListener?.showPicker()
                }

                val date = pickedDate

                if (date != null) {

                    val month = date.month

                    holder.mMonthButton.text = month.kanjiLocalized(context)

                    val day = date.day

                    holder.mDayButton.text = day.kanjiLocalized(context)

                    // The month title joins the localized kanji with the month's traditional_name
                    // in parentheses, while the day title below uses the raw kanji field instead
                    // of the localized form.
                    holder.mMonthTitleLabel.text = "${month.kanjiLocalized(context)}(${date.month.traditional_name})"

                    holder.mMonthKanaLabel.text = date.month.hiragana

                    holder.mMonthRomajiLabel.text = date.month.romaji

                    holder.mDayTitleLabel.text = date.day.kanji

                    holder.mDayKanaLabel.text = date.day.hiragana

                    holder.mDayRomajiLabel.text = date.day.romaji
                }
            }
        }
    }

    override fun getItemCount(): Int = mValues.size

    /**
     * The bind code hides the details container with INVISIBLE, so it still takes up its layout
     * space.
     */
    inner class NumberAndDateCellHeaderHolder(val mView: TodaySmallHeaderBinding) : RecyclerView.ViewHolder(mView.root) {
        val mTitle: TextView = mView.cardTitleTextView
        val mDetails: LinearLayout = mView.detailsContainer
    }

    inner class WeekdayCellHolder(val mView: NumberAndDateWeekdayListBinding) : RecyclerView.ViewHolder(mView.root) {
        val mWeekdayList: RecyclerView = mView.weekdayList
    }

    inner class NumberCellHolder(val mView: NumberCellBinding) : RecyclerView.ViewHolder(mView.root) {
        val mTextEdit: TextInputEditText = mView.numberInputTextfield
        val mKanjiTextView: TextView = mView.numberKanjiTextView
        val mKanaTextView: TextView = mView.numberKanaTextView
        val mRomajiTextView: TextView = mView.numberRomajiTextView
        /**
         * Each holder owns its own converter, used only by its watcher.
         */
        val converter = NumberConverter()

        init {
            // Makes the keyboard show a Done action.
            mTextEdit.imeOptions = EditorInfo.IME_ACTION_DONE

            mTextEdit.addTextChangedListener(object : TextWatcher{
                override fun afterTextChanged(p0: Editable?) {
                    val number = p0.toString()

                    // The lone "." check comes first because it has length 1 and would otherwise
                    // reach the converter. Empty text matches no branch, so the labels keep their
                    // last values.
                    if (number == ".") {
                        mKanjiTextView.text = localizedString(context, R.string.number_invalid_dot)
                        mKanaTextView.text = ""
                        mRomajiTextView.text = ""
                    } else if (number.length in 1..9) {
                        // Success
                        val hira = converter.convert(number, NumberConverter.ConvertType.HIRAGANA)
                        val kanji = converter.convert(number, NumberConverter.ConvertType.KANJI)
                        val romaji = converter.convert(number, NumberConverter.ConvertType.ROMAJI)

                        mKanjiTextView.text = kanji
                        mKanaTextView.text = hira
                        mRomajiTextView.text = romaji
                    } else if (number.isNotEmpty()) {
                        // Invalid length

                        mKanjiTextView.text = localizedString(context, R.string.number_invalid_length)
                        // All three labels are overwritten, so no stale conversion stays on screen
                        // beside the error.
                        mKanaTextView.text = localizedString(context,R.string.number_length_support)
                        mRomajiTextView.text = "Too long"
                    }
                }

                // Only afterTextChanged does work; these two bodies exist because TextWatcher
                // requires them.
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

            })

        }
    }

    /**
     * Holds the month and day buttons, which open the picker, plus the kanji, kana and romaji
     * labels that the DATE branch of onBindViewHolder fills from pickedDate.
     */
    inner class DateCellHolder(val mView: DateCellBinding) : RecyclerView.ViewHolder(mView.root) {
        val mMonthButton: Button = mView.monthButton
        val mDayButton: Button = mView.dayButton
        val mMonthTitleLabel: TextView = mView.monthKanjiTextView
        val mMonthKanaLabel: TextView = mView.monthKanaTextView
        val mMonthRomajiLabel: TextView = mView.monthRomajiTextView
        val mDayTitleLabel: TextView = mView.dayKanjiTextView
        val mDayKanaLabel: TextView = mView.dayKanaTextView
        val mDayRomajiLabel: TextView = mView.dayRomajiTextView

    }

}
