/*
 * Shows the user's learning words in a RecyclerView, as a list or as a grid depending on a column
 * count passed in the fragment arguments. updateWords gets a LiveData from WordbookViewModel, and
 * its observer refills the shared `words` list that the adapter also holds, then refreshes the
 * adapter. onCreateView must run first, because it creates that adapter. A tap on a row comes back
 * through onListFragmentInteraction, which opens WordActivity for the tapped word's id.
 */
package com.zalratec.kanaoriginlite.quick_lookup.word_book

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalratec.kanaoriginlite.R
import com.zalratec.kanaoriginlite.database.Word

/**
 * A fragment representing a list of Items.
 */
class WordbookFragment : Fragment(), OnWordbookListFragmentInteractionListener {

    /**
     * Defaults to 1, a single-column linear list, until onCreate reads the argument.
     */
    private var columnCount = 1
    private val viewModel: WordbookViewModel by viewModels()


    /**
     * Built in onCreateView; the observer in updateWords calls notifyDataSetChanged on it, so it
     * must exist before the LiveData delivers a value.
     */
    private lateinit var wordBookAdapter: MyWordbookRecyclerViewAdapter
    /**
     * This same instance is handed to the adapter and refilled in place by the observer, so
     * reassigning it would leave the adapter showing a stale list.
     */
    private val words: MutableList<WordPresent> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // getInt gives 0 when the key is absent, which still selects the linear layout because
            // 0 <= 1.
            columnCount = it.getInt(ARG_COLUMN_COUNT)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
       updateWords()

    }

    /**
     * Each call gets a new LiveData from the view model, which starts a new load, and observes it
     * with the view lifecycle so delivery stops once the view is destroyed.
     */
    fun updateWords() {
        viewModel.getWords(requireContext()).observe(viewLifecycleOwner, Observer { learningWords ->
            words.clear()

            // An empty list still shows one placeholder row
            if (learningWords.size == 0) {
                words.add(WordPresent(WordPresentType.EMPTY, null))
            } else {
                words.addAll(learningWords.map { WordPresent(WordPresentType.WORD, it) })
            }

            // The whole list is refreshed because its contents were replaced wholesale.
            wordBookAdapter.notifyDataSetChanged()
        })
    }

    override fun onResume() {
        super.onResume()
        println("word book resume")
        // Reloads on every resume, so the list reflects learning records that changed while the
        // fragment was not in front.
        updateWords()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_wordbook_list, container, false)

        wordBookAdapter = MyWordbookRecyclerViewAdapter(words, this)


        // Only a RecyclerView root gets the layout manager and adapter; any other root is returned
        // as it is.
        if (view is RecyclerView) {
            with(view) {
                // For example, a columnCount of 3 gives a grid with 3 spans, while 0 or 1 gives a
                // vertical list.
                this.layoutManager = if (columnCount <= 1) {
                    LinearLayoutManager(context)
                } else {
                    GridLayoutManager(context, columnCount)
                }
                this.adapter = wordBookAdapter

                this.addItemDecoration(MarginItemDecoration(60))

            }
        }
        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
    }

    companion object {

        /**
         * The same key is written by newInstance and read back in onCreate.
         */
        const val ARG_COLUMN_COUNT = "column-count"

        /**
         * The column count goes into the arguments Bundle, which the framework keeps when it
         * recreates the fragment.
         */
        @JvmStatic
        fun newInstance(columnCount: Int) =
            WordbookFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_COLUMN_COUNT, columnCount)
                }
            }
    }

    override fun onListFragmentInteraction(item: WordPresent?) {
        // A null item, or the placeholder row whose word is null, returns here without navigating.
        val word = item?.word ?: return
        val intent = Intent(this.context, WordActivity::class.java).apply {
            putExtra("wordID", word.id)
        }

        startActivity(intent)
    }
}
