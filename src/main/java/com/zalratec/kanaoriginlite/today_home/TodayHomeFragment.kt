/*
 * Shows the home screen's list of today's cards and turns taps on them into navigation to the
 * learning, training, history, settings and feedback screens. The list comes from
 * TodayHomeViewModel's LiveData, is copied into todayDataList and is drawn by
 * MyHistoryRecyclerViewAdapter, which gets this fragment as its listener. onCreate reads the
 * column count, wires the purchase dialog and may show the terms dialog. The view and adapter must
 * exist before onActivityCreated starts observing. onResume asks for a refresh only after a first
 * non-empty load.
 */
package com.zalratec.kanaoriginlite.today_home

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zalratec.kanaoriginlite.AnalyzeEventTrack
import com.zalratec.kanaoriginlite.KanaOriginUtils
import com.zalratec.kanaoriginlite.KanaPresent
import com.zalratec.kanaoriginlite.R
import com.zalratec.kanaoriginlite.custom_view.KOWebviewActivity
import com.zalratec.kanaoriginlite.database.History
import com.zalratec.kanaoriginlite.database.htmlNameLocalized
import com.zalratec.kanaoriginlite.database.nameLocalized
import com.zalratec.kanaoriginlite.kanaLookup.kanaSelect.KanaSelectActivity
import com.zalratec.kanaoriginlite.localizedString
import com.zalratec.kanaoriginlite.memo.MemoControlActivity
import com.zalratec.kanaoriginlite.purchase.PurchaseDialog
import com.zalratec.kanaoriginlite.purchase.PurchaseStatus
import com.zalratec.kanaoriginlite.settings.SettingsActivity

class TodayHomeFragment : Fragment(), OnListFragmentInteractionListener {

    /**
     * Built in onCreate, so callbacks that show it must not run before onCreate.
     */
    private lateinit var purchaseDialog :PurchaseDialog
    /**
     * With no arguments this stays 1, which gives a linear list.
     */
    private var columnCount = 1
    private lateinit var historyAdapter: MyHistoryRecyclerViewAdapter
    /**
     * One list instance is shared with the adapter and refilled in place. It is empty until the
     * first LiveData value arrives.
     */
    private var todayDataList: MutableList<TodayCellData> = mutableListOf()
    private val viewModel: TodayHomeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // getInt gives 0 when the key is missing, and 0 also picks the linear layout.
            columnCount = it.getInt(ARG_COLUMN_COUNT)
        }

        purchaseDialog = PurchaseDialog(requireContext() , R.style.CardDialog)
        if (activity != null) {
            // The dialog gets the activity only if the fragment is attached at this point.
            purchaseDialog.setActivity(activity!!)
        }

        // SUCCESS hides the dialog, RESTORING and ERROR show a toast, and every other status is
        // ignored.
        purchaseDialog.setPurchaseListener {
            when(it) {
                PurchaseStatus.SUCCESS -> {
                    purchaseDialog.hide()
                }
                PurchaseStatus.RESTORING -> {
                    Toast.makeText(requireContext() , localizedString(requireContext(), R.string.restore_loading) , Toast.LENGTH_SHORT).show()
                }
                PurchaseStatus.ERROR -> {
                    Toast.makeText(requireContext() , localizedString(requireContext(), R.string.restore_failed) , Toast.LENGTH_SHORT).show()
                }
                else -> {

                }
            }
        }

        showTermsAccept()
    }

    fun showTermsAccept() {

        // Both dialog buttons set this flag, so the dialog stops appearing once either button is
        // tapped, whatever the choice.
        val hasAgreed = KanaOriginUtils(requireContext()).isTermsRead

        if (hasAgreed == true) {
            return
        }

        // If this flag is not true, nothing is shown and the terms stay unread, so the check runs
        // again on the next onCreate.
        if (KanaOriginUtils(requireContext()).mjdpayEnabled == true) {
            MessageHelper.showCreditsDialog(requireContext())
        }

    }

    /**
     * Takes a Context rather than the fragment, so it can be called without a fragment instance.
     */
    object MessageHelper {

        fun showCreditsDialog(context: Context) {
            val alertDialogBuilder = MaterialAlertDialogBuilder(context, R.style.MyAlertDialogTheme)
            alertDialogBuilder.setTitle(localizedString(context, R.string.terms_and_privacy))

            // The message is HTML in legacy mode. Closing the dialog without a button leaves both
            // terms flags unchanged.
            var dialog =  alertDialogBuilder
                .setMessage(HtmlCompat.fromHtml(localizedString(context, R.string.read_terms_intro), HtmlCompat.FROM_HTML_MODE_LEGACY, null, null))
                .setNegativeButton(localizedString(context, R.string.decline)){ _, _ ->
                    KanaOriginUtils(context).isTermsRead = true
                    KanaOriginUtils(context).isTermsAgree = false
                }.setPositiveButton(localizedString(context, R.string.agree)) { _, _ ->
                    KanaOriginUtils(context).isTermsRead = true
                    KanaOriginUtils(context).isTermsAgree = true
                    // Only agreeing starts this, and it gets the application context cast to
                    // Application.
                    KanaOriginUtils(context).startAppcenter(context.applicationContext as Application)
                }.show()

                // The message view can only be looked up after show(). LinkMovementMethod makes
                // the links in the HTML tappable.
                var textView = dialog.findViewById<TextView>(android.R.id.message)
            textView?.movementMethod = LinkMovementMethod.getInstance()
        }
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_history_list, container, false)

        // A new adapter is made on each view creation, but it wraps the same todayDataList.
        historyAdapter = MyHistoryRecyclerViewAdapter(todayDataList , this)
        // Set the adapter
        if (view is RecyclerView) {
            with(view) {
                // For example, a columnCount of 2 gives a grid with two columns. Any value of 1 or
                // less gives a vertical list.
                layoutManager = when {
                    columnCount <= 1 -> LinearLayoutManager(context)
                    else -> GridLayoutManager(context, columnCount)
                }
                adapter = historyAdapter
            }
        }
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Tying the observer to viewLifecycleOwner removes it when the view is destroyed. Clearing
        // and then adding keeps the list instance the adapter holds.
        viewModel.getTodayData(requireContext()).observe(viewLifecycleOwner, Observer { todayData ->
                todayDataList.clear()
                todayDataList.addAll(todayData.items)
                historyAdapter.mTodayData = todayDataList
                historyAdapter.notifyDataSetChanged()
            })
    }

    override fun onResume() {
        super.onResume()

        // No refresh runs while the fragment is hidden.
        if (!isVisible) {
           return
        }

        // An empty list means the first load has not arrived, so the refresh waits for it.
        if (todayDataList.isEmpty()) {
            return
        }

       viewModel.refreshData(requireContext())

    }

    override fun onHistoryListFragmentInteraction(item: History?) {
        if (item != null) {
            // A null item is ignored. A real item logs an event with its name and then opens its
            // localized HTML page.
            AnalyzeEventTrack.trackEvent("view-history", hashMapOf("kanaName" to item.name))
            val intent = Intent(requireContext(), KOWebviewActivity::class.java)
            // The page path is "historyHTML/" followed by the item's localized HTML file name.
            intent.putExtra("filename" , "historyHTML/" + item.htmlNameLocalized(requireContext()))
            intent.putExtra("name" , item.nameLocalized(requireContext()))
            startActivity(intent)
        }
    }

    companion object {

        const val ARG_COLUMN_COUNT = "column-count"

        @JvmStatic
        fun newInstance(columnCount: Int) =
            TodayHomeFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_COLUMN_COUNT, columnCount)
                }
            }
    }

    /**
     * item is matched against TrainingType ordinals. A value that matches none of them does
     * nothing.
     */
    override fun onTrainingStart(item: Int) {
        println("Prepare tranning ${item}")

        if (item == TrainingType.SPELL.ordinal) {

            // The LiveData is kept across taps, so an earlier tap's observer goes before the new
            // one is added; otherwise one value would start the training once per tap.
            val kanasToSpell = viewModel.getKanasToSpell(requireContext())
            kanasToSpell.removeObservers(this)
            // This observer is tied to the fragment's lifecycle, not the view's, so it stays until
            // the fragment is destroyed or the next tap removes it.
            kanasToSpell.observe(this, Observer { kanas ->
                if (kanas.isEmpty()) {
                    // No kana to spell gives a hint toast instead of starting training.
                    Toast.makeText(requireContext() , localizedString(requireContext(), R.string.special_training_hint) , Toast.LENGTH_SHORT).show()
                } else {
                    val intent = Intent(getContext() , MemoControlActivity::class.java)
                    // MemoControlActivity picks its behaviour from the MemoMode ordinal passed in
                    // "mode".
                    intent.putExtra("mode", KanaOriginUtils.MemoMode.SPELL.ordinal)
                    startActivity(intent)
                }
            })

        } else if (item == TrainingType.NUMBER.ordinal) {
            val intent = Intent(getContext() , MemoControlActivity::class.java)
            intent.putExtra("mode", KanaOriginUtils.MemoMode.NUMBER.ordinal)
            startActivity(intent)
        } else if (item == TrainingType.CALENDER.ordinal) {
            val intent = Intent(getContext() , MemoControlActivity::class.java)
            intent.putExtra("mode", KanaOriginUtils.MemoMode.CALENDER.ordinal)
            startActivity(intent)
        } else  if (item == TrainingType.PRACTICE.ordinal){
            // Practice opens kana selection and passes no mode extra.
            val intent = Intent(getContext() , KanaSelectActivity::class.java)
            startActivity(intent)
        }
    }

    override fun onReviewShouldStart() {
        val intent = Intent(requireContext() , MemoControlActivity::class.java)
        intent.putExtra("mode" , KanaOriginUtils.MemoMode.REVIEW.ordinal)
        startActivity(intent)
    }

    override fun onShowAllHistory() {
        val intent = Intent(requireContext() , com.zalratec.kanaoriginlite.history.HistoryListActivity::class.java)
        startActivity(intent)
    }

    override fun onLearningStart(item: KanaPresent) {
        // Only an exact false paywalls kana ids above 15. For example, id 16 opens the purchase
        // dialog and id 15 starts the lesson.
        if (KanaOriginUtils(requireContext()).isPaidUserFor50KanaLession == false && item.kana.id > 15) {
            purchaseDialog.show()
        } else {
            val intent = Intent(getContext() , MemoControlActivity::class.java)
            // Row, section, language ordinal and type tell MemoControlActivity which lesson to
            // load.
            intent.putExtra("kanaRow", item.kana.row)
            intent.putExtra("kanaSection", item.kana.section)
            intent.putExtra("kanaLangType", item.langType.ordinal)
            intent.putExtra("kanaType", item.kana.type)
            intent.putExtra("mode" , KanaOriginUtils.MemoMode.LEARNING.ordinal)
            startActivity(intent)
        }
    }

    override fun onFeedbackInteraction() {
        // startActivity throws when no app can handle the mail intent, and the catch turns that
        // into a toast.
        val intent = MailSender(requireContext()).createSendMailIntent()
        try { startActivity(intent) }
        catch (e: Exception) {
            Toast.makeText(getContext(), localizedString(requireContext(), R.string.email_client_missing), Toast.LENGTH_LONG).show()
        }
    }

    override fun onSettingsInteraction() {
        val intent = Intent(getContext() , SettingsActivity::class.java)
        startActivity(intent)
    }

    override fun onPengduInteraction() {
        var rateIntent = Intent(Intent.ACTION_VIEW)
        // The market scheme needs an installed app-store app. Without one, startActivity throws
        // and the toast below is shown.
        rateIntent.data = Uri.parse("market://details?id=com.example.pengdu")
        try { startActivity(rateIntent) }
        catch (e: Exception) {
            Toast.makeText(getContext(), localizedString(requireContext(), R.string.missing_app_store), Toast.LENGTH_LONG).show()
        }
    }

}
