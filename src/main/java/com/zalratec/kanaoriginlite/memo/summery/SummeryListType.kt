package com.zalratec.kanaoriginlite.memo.summery

/**
 * Ordinals serve as RecyclerView view type ids in MySummeryRecyclerViewAdapter.
 */
enum class SummeryListType {
    HEADER,
    ITEM,
    FOOTER
}
