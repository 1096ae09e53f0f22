/*
 * Shows a fixed list of PurchaseIntroItem rows in a RecyclerView, each with a title, subtitle and
 * icon. onCreateViewHolder inflates the row binding and keeps the parent's context, which
 * onBindViewHolder then uses to resolve each icon by name.
 */
package com.zalratec.kanaoriginlite.lesson

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalratec.kanaoriginlite.KanaOriginUtils
import com.zalratec.kanaoriginlite.databinding.PurchaseIntroItemBinding

/**
 * [RecyclerView.Adapter] that can display a [PurchaseIntroItem].
 */
class PurchaseIntroItemsRecyclerViewAdapter(
    private val mValues: List<PurchaseIntroItem>
) : RecyclerView.Adapter<PurchaseIntroItemsRecyclerViewAdapter.ItemViewHolder>() {

    /**
     * Filled in onCreateViewHolder, which RecyclerView calls before binding any holder, so
     * onBindViewHolder can read it.
     */
    private lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        context = parent.context

        return ItemViewHolder(
            PurchaseIntroItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = mValues[position]
        holder.mTitle.text = item.title
        holder.mSubtitle.text = item.subtitle
        // The drawable is looked up by name with an "ic_" prefix, e.g. imageName "star" looks up
        // "ic_star".
        holder.mImage.setImageResource(KanaOriginUtils(context).getDrawableID("ic_${item.imageName}"))
    }

    override fun getItemCount(): Int = mValues.size

    inner class ItemViewHolder(val mView: PurchaseIntroItemBinding) : RecyclerView.ViewHolder(mView.root) {
        val mTitle: TextView = mView.itemTitleTextView
        val mSubtitle: TextView = mView.itemSubtitleTextView
        val mImage: ImageView = mView.itemImageView
    }

}
