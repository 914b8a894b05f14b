/*
 * Paged counterpart of the topic row list: a PagedListAdapter gets its items from the submitted
 * paged list and diffs them with COMPARATOR. As in the fixed-list adapter, the row at pos reads
 * playing now, and thumbnails are blurred unless subscriptionStatus is 1. Taps report the item and
 * position to onClick, and setPosition rebinds every row to move the marker. Each getItem call
 * also tells the paged list to load around that position.
 */
package com.cynotia.candelalearnings.ui.chapeter_detail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.cynotia.candelalearnings.R
import com.cynotia.candelalearnings.data.model.TopicsItemData
import com.cynotia.candelalearnings.databinding.LayoutTopicVideoListBinding
import com.cynotia.candelalearnings.ui.util.App
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import jp.wasabeef.glide.transformations.BlurTransformation

class TopicVideoChapterWiseAdapter(
    var subscriptionStatus: Int,
    var pos: Int,
    var onClick: (data: TopicsItemData?, position: Int) -> Unit
) : PagedListAdapter<TopicsItemData, TopicVideoChapterWiseAdapter.ViewHolder>(COMPARATOR) {


    class ViewHolder(val binding: LayoutTopicVideoListBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutTopicVideoListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context


        // Absolute thumbnail URLs are used as they are; relative paths get the image base URL.
        val url =
            if (getItem(position)?.thumbNail != null && getItem(position)?.thumbNail?.contains("https") == true || getItem(position)?.thumbNail?.contains(
                    "http"
                ) == true
            ) {
                getItem(position)?.thumbNail
            } else {
                "${App.image_url}${getItem(position)?.thumbNail}"
            }
        holder.binding.apply {
            if (subscriptionStatus == 1) {
                Glide.with(context).load(url).placeholder(R.drawable.img_placeholder).into(imageView6)
            }else {
                // The blur uses radius 25 and sampling 2, so the image is scaled down by half
                // before blurring, and no placeholder is set.
                Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(BlurTransformation(25, 2))).into(imageView6)

            }
            // getItem returns null for a placeholder slot not yet loaded, so such a row shows an
            // empty title and "0 min".
            title.text = getItem(position)?.name ?: ""
            if (pos == position) {
                time.text = "Playing now"
                time.setTextColor(ContextCompat.getColor(context, R.color.orange))
            } else {
                time.text =
                    "${(getItem(position)?.vedioDuration ?: "0")} min"
                time.setTextColor(ContextCompat.getColor(context, R.color.smalltext_color))
            }
        }



        holder.itemView.setOnClickListener {
            // getItem runs at tap time, not at bind time, so it reads whatever the current list
            // holds at the kept position.
            onClick.invoke(getItem(position), position)
        }
    }

    fun setPosition(position: Int){
        pos = position
        notifyDataSetChanged()
    }


    companion object {
        private val COMPARATOR = object : DiffUtil.ItemCallback<TopicsItemData>() {
            override fun areItemsTheSame(
                oldItem: TopicsItemData,
                newItem: TopicsItemData
            ): Boolean {
                // Equal ids make DiffUtil treat two entries as one row, so it updates or moves
                // that row instead of removing and inserting it.
                return oldItem.id == newItem.id
            }

            // Contents compare every field, so an item that keeps its id but changes its name,
            // thumbnail or duration is bound again.
            override fun areContentsTheSame(
                oldItem: TopicsItemData,
                newItem: TopicsItemData
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
