/*
 * Shows a fixed list of topics as rows with a thumbnail, a title and a duration, and marks the row
 * at pos as playing now. Thumbnails load plainly when subscriptionStatus is 1 and blurred
 * otherwise. A tap passes the row's item and its position to onClick. The caller can then call
 * setPosition to move the playing marker, which rebinds every row.
 */
package com.cynotia.candelalearnings.ui.chapeter_detail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.cynotia.candelalearnings.R
import com.cynotia.candelalearnings.data.model.TopicsItem
import com.cynotia.candelalearnings.databinding.LayoutTopicVideoListBinding
import com.cynotia.candelalearnings.ui.util.App
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import jp.wasabeef.glide.transformations.BlurTransformation

/**
 * pos is compared with adapter positions, so a value outside 0 until topicList.size marks no row
 * as playing.
 */
class RecentChapterWiseAdapter(
    var topicList: List<TopicsItem>,
    var subscriptionStatus: Int,
    var pos: Int,
    var onClick: (data: TopicsItem?, position: Int) -> Unit
) : RecyclerView.Adapter<RecentChapterWiseAdapter.ViewHolder>() {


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
            if (topicList[position].thumbNail?.contains("https") == true || topicList[position].thumbNail?.contains(
                    "http"
                ) == true
            ) {
                topicList[position].thumbNail
            } else {
                "${App.image_url}${topicList[position].thumbNail}"
            }
        holder.binding.apply {
            // Any status other than 1 blurs the thumbnail with radius 25 and sampling 1, and sets
            // no placeholder.
            if (subscriptionStatus == 1) {
                Glide.with(context).load(url).placeholder(R.drawable.img_placeholder).into(imageView6)
            } else {
                Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(BlurTransformation(25, 1))).into(imageView6)

            }
            title.text = "${topicList[position].name}"
            if (pos == position) {
                time.text = "Playing now"
                time.setTextColor(ContextCompat.getColor(context, R.color.orange))
            } else {
                // The duration falls back from vedioDuration to duration and then to "0", so a
                // topic with neither shows "0 min".
                time.text =
                    "${topicList[position].vedioDuration ?: (topicList[position].duration ?: "0")} min"
                time.setTextColor(ContextCompat.getColor(context, R.color.smalltext_color))
            }
        }



        // The listener keeps the position from this bind, so it reports the index the row had when
        // it was last bound.
        holder.itemView.setOnClickListener {
            onClick.invoke(topicList[position], position)
        }
    }

    override fun getItemCount(): Int {
        return topicList.size
    }

    /**
     * Rebinding all rows is what clears the orange label from the old row and draws it on the new
     * one; moving from 2 to 5 redraws both.
     */
    fun setPosition(position: Int){
        pos = position
        notifyDataSetChanged()
    }
}
