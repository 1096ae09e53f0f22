/*
 * Shows the kana table as a grid and opens a card dialog when an entry is tapped. After the
 * activity is created, the fragment observes the kanas from the view model and copies them into
 * `result`. It then inserts header rows and blank spacer cells into that list and refreshes the
 * adapter. The adapter built in onCreateView and the span-size lookup both read that same list.
 * Taps come back through onKanaListFragmentInteraction into showKanaCardWithKanaData, which counts
 * each lookup and may open the purchase dialog instead of the card. The mode fields must be set
 * before onCreateView, because the adapter receives them there.
 */
package com.zalratec.kanaoriginlite.kanaLookup.kanalist

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalratec.kanaoriginlite.AnalyzeEventTrack
import com.zalratec.kanaoriginlite.KanaOriginUtils
import com.zalratec.kanaoriginlite.R
import com.zalratec.kanaoriginlite.database.KanaData
import com.zalratec.kanaoriginlite.databinding.KanaCardBinding
import com.zalratec.kanaoriginlite.getStyleColor
import com.zalratec.kanaoriginlite.kanaLookup.KanaLookUpItem
import com.zalratec.kanaoriginlite.kanaLookup.kanaSelect.OnKanaSelectedListenerInterface
import com.zalratec.kanaoriginlite.localizedString
import com.zalratec.kanaoriginlite.purchase.PurchaseDialog
import com.zalratec.kanaoriginlite.purchase.PurchaseStatus
import com.zalratec.kanaoriginlite.stroke.StrokeActivity

const val KANA_ORIGIN_SHARED_PREF = "com.zalratec.kanaorigin.prefs"

class KanaListFragment : Fragment(), OnKanaListFragmentInteractionListener {

    private val viewModel: KanaListViewModel by viewModels()
    private lateinit var kanaCardBinding: KanaCardBinding
    /**
     * Single backing list shared by the adapter and the span-size lookup; it is mutated in place
     * and survives view recreation along with the fragment instance.
     */
    private val result: MutableList<KanaData> = mutableListOf()
    private lateinit var kanaAdapter: KanaListRecyclerViewAdapter
    var mKanaMode: KanaLookUpItem = KanaLookUpItem.ALL
    var mSelectMode: Boolean = false

    var mKanaSelectUpdateListener: OnKanaSelectedListenerInterface? = null

    /**
     * Needs onCreateView to have assigned kanaAdapter first, otherwise the lateinit access throws.
     */
    public fun getSelectedKanas(): List<KanaData> {
        return kanaAdapter.selectedKanas
    }

    /**
     * With a count of 50 or less this is false. At 51 the count is odd, so false. At 52 it is true
     * unless the user has paid. Past 50 lookups, every even count gates unpaid users.
     */
    private val shouldShowPurchase: Boolean
        get() {
            val utils = KanaOriginUtils(requireContext())
            return if (utils.kanaLookupCount <= 50) false
            else utils.kanaLookupCount % 2 == 0 && !utils.isPaidUserFor50KanaLession
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Restores the mode from the ordinal written in onSaveInstanceState; with no saved state
        // the value is null and the default or newInstance mode stays.
        val kanaModeIndex = savedInstanceState?.getInt("kanaMode")
        if (kanaModeIndex !== null) {
            mKanaMode = KanaLookUpItem.values()[kanaModeIndex]
        }
        print("mKanaMode ${mKanaMode}")
    }

    private fun showPurchaseDialog() {
        val dialog = PurchaseDialog(requireContext(), R.style.CardDialog)
        activity?.let { dialog.setActivity(it) }
        // RESTORING and ERROR only show a toast, SUCCESS hides the dialog, and any other status is
        // ignored.
        dialog.setPurchaseListener {
            when (it) {
                PurchaseStatus.RESTORING -> {
                    Toast.makeText(requireContext(), requireContext().localizedString(R.string.restore_loading), Toast.LENGTH_SHORT).show()
                }

                PurchaseStatus.ERROR -> {
                    Toast.makeText(requireContext(), requireContext().localizedString(R.string.restore_failed), Toast.LENGTH_SHORT).show()
                }

                PurchaseStatus.SUCCESS -> {
                    dialog.hide()
                }

                else -> {

                }
            }

        }
        dialog.show()
    }

    private fun showKanaCardWithKanaData(kana: KanaData) {
        // increase look up count
        val utils = KanaOriginUtils(requireContext())
        // The count is raised before the purchase check, so the gate sees this lookup included.
        // Taps on blank cells are counted too, since they are only filtered out afterwards.
        utils.kanaLookupCount += 1

        if (shouldShowPurchase) {
            showPurchaseDialog()
            return
        }

        // Blank spacer cells inserted in onActivityCreated have every text field set to "xx", so
        // they open no card.
        if (kana.romaji == "xx") {
            return
        }

        val dialog = Dialog(requireContext(), R.style.CardDialog)

        // A new binding is inflated per dialog, so the field only ever refers to the most recently
        // opened card.
        kanaCardBinding = KanaCardBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(kanaCardBinding.root)
        dialog.setCanceledOnTouchOutside(true)

        kanaCardBinding.sourceLabel.text = kana.romaji
        kanaCardBinding.hiraganaImageView.text = kana.hiragana
        kanaCardBinding.katakanaImageView.text = kana.katakana

        // Only plain kana show origin labels. INVISIBLE hides the labels for other types while
        // keeping their space in the card layout.
        if (kana.type != "kana") {
            kanaCardBinding.katakanaOriginLabel.visibility = View.INVISIBLE
            kanaCardBinding.hiraganaOriginLabel.visibility = View.INVISIBLE
        } else {
            // The image resource name comes from the romaji, e.g. "ka" gives "ka_kanji_cao_svg".
            // The hiragana image is tinted and the katakana one is not.
            kanaCardBinding.hiraganaOriginLabel.text = createSpanStringWithTextAndImageName(requireContext().getString(R.string.kana_relation, kana.hiraganaOrigin, requireContext().localizedString(R.string.cursive_script_short)), "${kana.romaji}_kanji_cao_svg")
            kanaCardBinding.katakanaOriginLabel.text = createSpanStringWithTextAndImageName(requireContext().getString(R.string.kana_relation, kana.katakanaOrigin, requireContext().localizedString(R.string.regular_script_short)), "${kana.romaji}_katakana_kanji_svg", tint = false)
        }

        // Digraph cards drop the stroke button entirely. Other cards pass id, type and mode
        // ordinal to StrokeActivity.
        if (kana.type == "digraph") {
            kanaCardBinding.cardLayout.removeView(kanaCardBinding.strokeButtonLayout)
        } else {
            kanaCardBinding.StrokeButton.setOnClickListener {
                val intent = Intent(context, StrokeActivity::class.java).apply {
                    putExtra("kanaId", kana.id)
                    putExtra("kanaType", kana.type)
                    putExtra("kanaMode", mKanaMode.ordinal)
                }
                startActivity(intent)
            }
        }

        kanaCardBinding.speakButton.setOnClickListener {
            println("Speak!")
            KanaOriginUtils(requireContext()).playSound("kana/${kana.romaji}.mp3")
        }

        // The sound plays once when the card opens and again on each speak tap, e.g. "kana/ka.mp3"
        // for romaji "ka".
        KanaOriginUtils(requireContext()).playSound("kana/${kana.romaji}.mp3")

        dialog.show()

    }

    /**
     * The result is truncated by toInt. For example, 10 dp at density 1.5 gives 15 px, and 11 dp
     * at density 1.5 gives 16 rather than 16.5.
     */
    private fun dpToPx(context: Context, dp: Float) : Int{
        val displayMetrics = context.resources.displayMetrics
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            displayMetrics
        ).toInt()
    }

    /**
     * Appends "「 」" and puts the image over the space. For text "安", lastText is "安「" with length
     * 2, so the span covers index 2 to 3, which is the blank.
     */
    fun createSpanStringWithTextAndImageName(text: String, imageName: String, tint: Boolean = true): SpannableString {
        val lastText = "$text「"
        val contentBuilder = SpannableString("$lastText 」")

        // The image sits in the blank between the brackets
        val imageSpan by lazy {
            val bracketSpan: ImageSpan
            if (tint) {
                val drawableInt =
                    KanaOriginUtils(requireContext()).getDrawableIntWithName(imageName)
                val tintedDrawable = KanaOriginUtils(requireContext()).getTintedDrawable(
                    drawableInt,
                    getStyleColor(requireContext(), R.color.lightYellow)
                )
                bracketSpan = ImageSpan(tintedDrawable, DynamicDrawableSpan.ALIGN_BASELINE)
            } else {
                val drawable = KanaOriginUtils(requireContext()).getTintedDrawable(KanaOriginUtils(requireContext()).getDrawableIntWithName(imageName))
                bracketSpan = ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE)
            }
            bracketSpan
        }

        contentBuilder.setSpan(
            imageSpan,
            lastText.length,
            lastText.length + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return contentBuilder
    }

    /**
     * Null items are ignored. The tracked value joins romaji and mode, e.g. "ka-ALL".
     */
    override fun onKanaListFragmentInteraction(item: KanaData?) {
        if (item != null) {
            println("user select kana on list ${item.romaji}")
            AnalyzeEventTrack.trackEvent(
                "kana-quicklook",
                hashMapOf("kana" to "${item.romaji}-${mKanaMode}")
            )
            showKanaCardWithKanaData(item)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        println("create kanas view")

        // The layout root must be a RecyclerView. kanaAdapter is only assigned inside this branch,
        // yet getSelectedKanas and the observer use it.
        val view = inflater.inflate(R.layout.fragment_kana_list, container, false)

        // Set the adapter
        if (view is RecyclerView) {
            println("config kanas recycler view")
            with(view) {
                // Fifteen columns divide by both 3 and 5. Digraphs take 5 spans, so three fit per
                // row. Headers take the whole row. Other cells take 3 spans, so five fit per row.
                val totalColumn = 15
                val layoutManager = GridLayoutManager(this@KanaListFragment.context, totalColumn, GridLayoutManager.VERTICAL, false)

                layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup(){
                    override fun getSpanSize(position: Int): Int {
                        // Reads `result` by position, so it must stay in step with the list the
                        // adapter shows.
                        return if (result[position].type == "digraph") {
                            totalColumn / 3
                        } else if (result[position].type == "header") {
                            totalColumn
                        } else {
                            totalColumn / 5
                        }
                    }

                }
                // The mode, select flag and listener are handed over here once. Changing the
                // fields later does not reach this adapter.
                kanaAdapter = KanaListRecyclerViewAdapter(result, this@KanaListFragment, mKanaMode, mSelectMode, mKanaSelectUpdateListener)
                setLayoutManager(layoutManager)
                adapter = kanaAdapter
            }
        }
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // When the view is recreated on the same instance, `result` is already filled and padded,
        // so returning here avoids inserting the headers and spacers a second time.
        if (result.size > 0) {
            return
        }

        // Each index is looked up after the earlier insertions, because every add shifts later
        // positions. The code relies on "a", "ya", "wa", "ga" and "kya" being present. If one is
        // missing, indexOfFirst gives -1, which makes add throw or insert at the wrong place.
        viewModel.getKanas(requireContext()).observe(viewLifecycleOwner, Observer<List<KanaData>> { kanas ->
            result.addAll(kanas)

            val monographIndex = result.indexOfFirst { it.romaji == "a" }

            // Spacers and headers share id 1000 and "xx" fields. One spaceKana instance is
            // inserted five times, and the span lookup tells them apart by type.
            val spaceKana = KanaData(1000, "xx", "xx", "xx", "xx","xx", "xx", "xx", "kana", "xx")
            val monographHeaderLabel = KanaData(1000, requireContext().localizedString(R.string.monographs), "xx", "xx", "xx","xx", "xx", "xx", "header", "xx")
            val diacriticsHeaderLabel = KanaData(1000, requireContext().localizedString(R.string.diacritics), "xx", "xx", "xx","xx", "xx", "xx", "header", "xx")
            val digraphHeaderLabel = KanaData(1000, requireContext().localizedString(R.string.digraphs), "xx", "xx", "xx","xx", "xx", "xx", "header", "xx")

            result.add(monographIndex, monographHeaderLabel)

            val yaIndex = result.indexOfFirst { it.romaji == "ya" }
            // With ya at i, the blank goes to i+1 and yu moves to i+2. The second blank then lands
            // at i+3, so the row reads ya, blank, yu, blank.
            result.add(yaIndex + 1, spaceKana) // 添加在 ya <>
            result.add(yaIndex + 3, spaceKana) // 添加在 yu <>

            val waIndex = result.indexOfFirst { it.romaji == "wa" }
            // The three blanks take positions wa+1 to wa+3, directly after wa in insertion order.
            result.add(waIndex + 1, spaceKana) // 添加在 wa <>
            result.add(waIndex + 2, spaceKana) // 添加在 wo ん
            result.add(waIndex + 3, spaceKana) // 添加在 wo ん

            val gaIndex = result.indexOfFirst { it.romaji == "ga" }
            result.add(gaIndex, diacriticsHeaderLabel)

            val kyaIndex = result.indexOfFirst { it.romaji == "kya" }
            result.add(kyaIndex, digraphHeaderLabel)

            // The whole list changed shape, so the grid is fully refreshed rather than updated
            // item by item.
            kanaAdapter.notifyDataSetChanged()
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the mode is saved; the select flag and listener are not written here.
        outState.putInt("kanaMode", mKanaMode.ordinal)
    }

    companion object {

        /**
         * These values are set on the instance rather than in arguments. Only mKanaMode is saved
         * in onSaveInstanceState, so after a system recreation mSelectMode and the listener fall
         * back to their defaults until KanaSelectFragment hands them to its restored pages.
         */
        fun newInstance(
            mKanaMode: KanaLookUpItem,
            mSelectMode: Boolean = false,
            mKanaSelectUpdateListener: OnKanaSelectedListenerInterface? = null
        ): KanaListFragment =
            KanaListFragment().apply {
                this.mKanaMode = mKanaMode
                this.mSelectMode = mSelectMode
                this.mKanaSelectUpdateListener = mKanaSelectUpdateListener
            }
    }
}
