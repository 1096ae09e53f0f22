/*
 * Immutable data for one purchase intro row, shown by PurchaseIntroItemsRecyclerViewAdapter.
 */
package com.zalratec.kanaoriginlite.lesson

class PurchaseIntroItem(
    val title: String,
    val subtitle: String,
    val imageName: String
)
