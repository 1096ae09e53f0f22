/*
 * Shows the lessons in a one-column list, opening the learning screen for unlocked lessons and a
 * purchase dialog for locked ones. refreshData asks LessonViewModel for lessons and copies each
 * delivery into the `lessons` list, which the adapter holds by reference, then tells the adapter
 * to redraw. A successful purchase or a redeem calls refreshData again so the changed lock state
 * shows. The dialog is built in onCreate, the adapter in onCreateView, and the first load runs in
 * onViewCreated, so a view must exist before any reload.
 */
package com.zalratec.kanaoriginlite.lesson

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalratec.kanaoriginlite.AnalyzeEventTrack
import com.zalratec.kanaoriginlite.KanaOriginUtils
import com.zalratec.kanaoriginlite.R
import com.zalratec.kanaoriginlite.databinding.LessonFragmentBinding
import com.zalratec.kanaoriginlite.localizedString
import com.zalratec.kanaoriginlite.memo.MemoControlActivity
import com.zalratec.kanaoriginlite.purchase.PurchaseDialog
import com.zalratec.kanaoriginlite.purchase.PurchaseStatus

class LessonFragment : Fragment(), OnLessonFragmentInteractionListener {

    /**
     * The adapter is given this same list object, so rows change only by mutating it in place and
     * then notifying the adapter.
     */
    private val lessons = mutableListOf<LessonPresent>()
    private val viewModel: LessonViewModel by viewModels()
    private lateinit var kanasAdapter: LessonListRecyclerViewAdapter
    private lateinit var binding: LessonFragmentBinding
    private lateinit var purchaseDialog: PurchaseDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The dialog is made once per fragment, before any view exists. Its listeners call
        // refreshData, which reads viewLifecycleOwner, and that only works while the fragment has
        // a view.
        purchaseDialog = PurchaseDialog(requireContext(), R.style.CardDialog)

        // The activity is passed to the dialog only when the fragment is attached to one.
        if (activity != null) {
            purchaseDialog.setActivity(activity as Activity)
        }
        // SUCCESS reloads so that lessons unlocked by the purchase lose their lock, then hides the
        // dialog. RESTORING and ERROR only show a toast, and any other status is ignored.
        purchaseDialog.setPurchaseListener { status ->
            when (status) {
                PurchaseStatus.SUCCESS -> {
                    refreshData()
                    purchaseDialog.hide()
                }
                PurchaseStatus.RESTORING -> {
                    Toast.makeText(requireContext(),
                        localizedString(requireContext(), R.string.restore_loading),
                        Toast.LENGTH_SHORT).show()
                }
                PurchaseStatus.ERROR -> {
                    Toast.makeText(requireContext(),
                        localizedString(requireContext(), R.string.restore_failed),
                        Toast.LENGTH_SHORT).show()
                }
                else -> {}
            }
        }

        purchaseDialog.setRedeemListener {
            refreshData()
        }
    }

    private fun showPurchaseDialog() {
        purchaseDialog.show()
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LessonFragmentBinding.inflate(inflater, container, false)
        val view = binding.root

        if (binding.lessonlist is RecyclerView) {
            with(binding.lessonlist) {
                // A span count of 1 makes the grid a single vertical column.
                layoutManager = GridLayoutManager(this@LessonFragment.context, 1, RecyclerView.VERTICAL, false)
                kanasAdapter = LessonListRecyclerViewAdapter(lessons, this@LessonFragment)
                adapter = kanasAdapter
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshData()
    }

    private fun refreshData() {
        lessons.clear()

        // Bound to viewLifecycleOwner, so this needs a live view and updates stop once the view is
        // destroyed.
        // An earlier call's load can finish after this one and post to the same LiveData, so each
        // delivery replaces the list rather than appending to it.
        viewModel.getLessons(requireContext()).observe(viewLifecycleOwner) {
            lessons.clear()
            lessons.addAll(it)
            kanasAdapter.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        // The adapter is set in onCreateView, so this guard skips the reload when no view has been
        // built yet. The reload picks up lock changes made while the fragment was paused.
        if (::kanasAdapter.isInitialized) {
            refreshData()
            kanasAdapter.notifyDataSetChanged()
        }

    }

    override fun onKanaListFragmentInteraction(item: LessonPresent?) {
        // A null item is ignored, and no analytics event is sent for it.
        if (item == null) return

        if (item.locked) {
            showPurchaseDialog()

        } else {
            // The language type and the mode are sent as enum ordinals, so MemoControlActivity
            // must map them back using the same enum order.
            val intent = Intent(context, MemoControlActivity::class.java).apply {
                putExtra("kanaRow", item.kana.row)
                putExtra("kanaSection", item.kana.section)
                putExtra("kanaType", item.kana.type)
                putExtra("kanaLangType", item.langType.ordinal)
                putExtra("mode", KanaOriginUtils.MemoMode.LEARNING.ordinal)
            }
            startActivity(intent)
        }

        // The event is tracked for both locked and unlocked taps, after either branch has run.
        AnalyzeEventTrack.trackEvent("lesson", hashMapOf("lesson" to item.kana.romaji, "lang" to item.langType.ordinal.toString()))
    }

    companion object {
        fun newInstance(): LessonFragment {
            return LessonFragment()
        }
    }


}
