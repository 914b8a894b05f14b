/*
 * Shows recently learned topics as RecyclerView rows, with each row unlocked or locked according
 * to the subscription status passed in at construction. onCreateViewHolder inflates the row
 * binding. onBindViewHolder works out the thumbnail URL, loads it with Glide, sets the watched
 * badge and the text fields, and, for subscribed users, sends clicks to onClick with the item and
 * its position. topicList is only read here, so the item count is its size.
 */
package com.cynotia.candelalearnings.ui.performance_graph.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cynotia.candelalearnings.R
import com.cynotia.candelalearnings.data.model.TopicsItem
import com.cynotia.candelalearnings.databinding.LayoutRecentlyLearnedTopicBinding
import com.cynotia.candelalearnings.ui.util.App
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import jp.wasabeef.glide.transformations.BlurTransformation

/**
 * Rows read subscriptionStatus when they are bound, so a new value appears only on rows bound
 * after it is set.
 */
class RecentlyLearnedTopicAdapter(
    val topicList: List<TopicsItem>,
    var subscriptionStatus: Int?,
    var onClick: (item: TopicsItem, position: Int) -> Unit
) : RecyclerView.Adapter<RecentlyLearnedTopicAdapter.ViewHolder>() {

    class ViewHolder(var binding: LayoutRecentlyLearnedTopicBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding =
            LayoutRecentlyLearnedTopicBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ViewHolder(binding)

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.itemView.apply {
            // Relative thumbnail paths are prefixed with the image base URL
            var image = if (topicList[position].thumbNail?.contains("https") == true) {
                topicList[position].thumbNail
            } else if (topicList[position].thumbNail?.contains("http") == true) {
                topicList[position].thumbNail
            } else {
                // A null thumbNail also ends up here, because both contains checks give null
                // rather than true.
                App.image_url + topicList[position].thumbNail
            }
            holder.binding.apply {

                // Only a status of 1 counts as subscribed. A null or any other value gets the
                // blurred, locked row.
                if (subscriptionStatus == 1) {
                    Glide.with(context)
                        .load(image)
                        .placeholder(R.drawable.img_placeholder)
                        .into(imageView7)
                    if (topicList[position].fullyWatched == true) {
                        imageView21.visibility = View.VISIBLE
                    } else {
                        imageView21.visibility = View.GONE
                    }
                    imageView9.setImageResource(R.drawable.play_button)

                    // The click listener is attached only in the subscribed branch. The position
                    // is captured at bind time and passed to onClick together with the item.
                    setOnClickListener {

                        onClick.invoke(topicList[position], position)
                    }

                } else {
                    Glide.with(context)
                        .load(image)
                        .transform(MultiTransformation(BlurTransformation(25)))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(imageView7)
                    imageView9.setImageResource(R.drawable.locked)
                    if (topicList[position].fullyWatched == true) {
                        imageView21.visibility = View.VISIBLE
                    } else {
                        imageView21.visibility = View.GONE
                    }
                }

                // These fields are set after both branches, so locked rows still show the
                // duration, chapters and name.
                textView19.text = topicList[position].duration
                title.text = topicList[position].chapters
                description.text = topicList[position].name

            }

        }

    }

    override fun getItemCount(): Int {
        return topicList.size
    }

}
