/*
 * Shows a chapter's topics as cards with a thumbnail, a play or locked icon, a watched marker and
 * the name, optionally followed by a trailing view-all card. getItemCount decides whether that
 * extra card exists. onBindViewHolder tells topic cards from it by comparing position with
 * topicList.size. Every tap goes to the onClick callback with a topic and its index. Whether a
 * card looks locked depends only on subscriptionStatus, which the caller sets per chapter.
 */
package com.cynotia.candelalearnings.ui.course_detail.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.cynotia.candelalearnings.R
import com.cynotia.candelalearnings.data.model.TopicsItems
import com.cynotia.candelalearnings.databinding.LayoutCoursedetailTopicBinding
import com.cynotia.candelalearnings.ui.util.App
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.BlurTransformation

class TopicAdapter(
    val topicList: List<TopicsItems>,
    var topicCount: Int?,
    var subscriptionStatus: Int?,
    var onClick: (TopicsItems, Int) -> Unit)
    : RecyclerView.Adapter<TopicAdapter.ViewHolder>(){

    class ViewHolder(var binding: LayoutCoursedetailTopicBinding)
        : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutCoursedetailTopicBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val ctx = holder.itemView.context

        with(holder.binding){
                if (position < topicList.size){
                    topicList[position].thumbNail?.let {
                        // Relative thumbnail paths are resolved against the image base URL
                        var thumbNail = if(topicList[position].thumbNail?.contains("http") == true){
                            topicList[position].thumbNail
                        }else{
                            if(topicList[position].thumbNail?.contains("https") == true){
                                topicList[position].thumbNail
                            }else{
                                App.image_url+topicList[position].thumbNail
                            }

                        }

                        // Any status other than 1, including null, loads a blurred thumbnail and
                        // the locked icon. Status 1 loads it sharp with a placeholder and the play
                        // icon.
                        if(subscriptionStatus == null || subscriptionStatus != 1){
                            Glide.with(ctx)
                                .load(thumbNail)
                                .apply(RequestOptions.bitmapTransform(BlurTransformation(25, 3)))
                                .into(imageView7)
                            imageView9.setImageResource(R.drawable.locked)
                        }else{
                            Glide.with(ctx)
                                .load(thumbNail)
                                .placeholder(R.drawable.img_placeholder)
                                .into(imageView7)
                            imageView9.setImageResource(R.drawable.play_button)
                        }
                    }
                    // Reset here because holders are reused; a holder last bound as the view-all
                    // card would otherwise keep showing it.
                    viewAll.visibility = View.GONE
                    // Shown only when fullyWatched is true; false and null both hide it.
                    imageView21.visibility = when {
                        topicList[position].fullyWatched == true -> View.VISIBLE
                        else -> View.GONE
                    }
                    textView19.text = topicList[position].name
                    // The listener captures this bind's position, so it is correct only while the
                    // list does not shift without a rebind.
                    holder.itemView.setOnClickListener {
                        onClick(topicList[position], position)
                    }
                }else{
                    // Trailing "view all" item opens the last topic
                    viewAll.visibility = View.VISIBLE
                    holder.itemView.setOnClickListener {
                        // Here position equals topicList.size, so position-1 is the last valid
                        // index.
                        onClick(topicList[position-1], position-1)
                    }
                }

            // The cast requires card to sit directly in a ConstraintLayout; any other parent's
            // params would throw ClassCastException.
            val params =
                card.layoutParams as ConstraintLayout.LayoutParams
            // The last item gets a 50 px right margin, the others none, as in the layout.
            params.setMargins(0, 0, if (position == itemCount - 1) 50 else 0, 0)
            card.layoutParams = params
        }


    }

    override fun getItemCount(): Int {
        // topicCount takes precedence over the list length when deciding on the extra card, but
        // the returned count is always based on topicList.size. Example: topicCount 5 with 5
        // topics gives 6 items, with positions 0–4 as topics and 5 as the view-all card. A null
        // topicCount with 3 topics gives 3.
        val size = topicCount ?: topicList.size

        // One extra item for "view all" when there are more than three topics
        return if (size > 3){
            topicList.size+1
        }else{
            topicList.size
        }
    }
}
