/*
 * Shows a screen listing all history records, and a tap logs an analytics event and opens that
 * record's localized HTML page in a web view activity. onCreate sets up the list with an empty
 * adapter, then creates the view model and observes its data. Each emission swaps the adapter's
 * list and redraws it. The activity itself is the adapter's click listener, receiving the tapped
 * record.
 */
package com.zalratec.kanaoriginlite.history

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.zalratec.kanaoriginlite.AnalyzeEventTrack
import com.zalratec.kanaoriginlite.R
import com.zalratec.kanaoriginlite.custom_view.KOWebviewActivity
import com.zalratec.kanaoriginlite.database.History
import com.zalratec.kanaoriginlite.database.htmlNameLocalized
import com.zalratec.kanaoriginlite.database.nameLocalized
import com.zalratec.kanaoriginlite.databinding.ActivityHistoryListBinding
import com.zalratec.kanaoriginlite.localizedString

class HistoryListActivity : AppCompatActivity(), OnHistoryListFragmentInteractionListener {
    private lateinit var historyAdapter: HistoryAllRecyclerViewAdapter
    private lateinit var viewModel: HistoryAllViewModel
    private lateinit var binding: ActivityHistoryListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = this
        title = context.localizedString(R.string.kana_history)
        binding = ActivityHistoryListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Set the adapter
        with(binding.list) {
            // Starts with an empty list, so the screen shows no rows until the first database
            // result arrives.
            historyAdapter = HistoryAllRecyclerViewAdapter(emptyList(), this@HistoryListActivity)
            layoutManager = LinearLayoutManager(this.context)
            adapter = historyAdapter
        }

        // Built directly rather than through a ViewModelProvider, so every onCreate makes a new
        // instance and queries the database again.
        viewModel = HistoryAllViewModel(context)
        // Tied to this activity's lifecycle, so results are delivered on the main thread only
        // while the screen is active.
        viewModel.getHistoryData().observe(this, { todayData ->
            historyAdapter.mTodayData = todayData
            historyAdapter.notifyDataSetChanged()
        })
    }

    // History list item interactions
    override fun onHistoryListFragmentInteraction(item: History?) {
        // A null item is ignored and nothing opens.
        if (item != null) {
            // The event carries the record's raw name, not the localized one.
            AnalyzeEventTrack.trackEvent(
                "view-history",
                hashMapOf("historyName" to item.name)
            )

            val context = this
            val intent = Intent(context, KOWebviewActivity::class.java)
            // The web view gets a path under historyHTML/ built from the locale-specific HTML
            // name, plus the localized title.
            intent.putExtra("filename", "historyHTML/" + item.htmlNameLocalized(context))
            intent.putExtra("name", item.nameLocalized(context))

            startActivity(intent)
        }
    }
}
