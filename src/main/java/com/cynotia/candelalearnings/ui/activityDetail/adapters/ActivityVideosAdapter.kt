/*
 * Shows a list of topic videos as rows with a thumbnail, a title and a duration, marks the row at
 * itemPosition as playing, and allows taps only on rows whose item is not locked. onBindViewHolder
 * works out a thumbnail URL for each row, then either loads it plainly and hides the lock icon, or
 * blurs it and shows the lock. Binding the row just after the playing one can set that item's
 * locked flag to false in topicList, so the list changes while it is being drawn. A tap on an
 * unlocked row moves itemPosition, redraws every row and then calls onClick.
 */
package com.cynotia.candelalearnings.ui.activityDetail.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.cynotia.candelalearnings.R
import com.cynotia.candelalearnings.data.model.VideosItem
import com.cynotia.candelalearnings.databinding.LayoutTopicVideoActivityBinding
import com.cynotia.candelalearnings.ui.activityDetail.ActivityDetailActivity
import com.cynotia.candelalearnings.ui.util.App
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.BlurTransformation

/**
 * itemPosition is the index of the playing row and is read on every bind. Items in topicList are
 * the same VideosItem objects the caller holds, so a change to locked made here is visible to the
 * caller.
 */
class ActivityVideosAdapter(
    var topicList: List<VideosItem>,
    var itemPosition: Int,
    var onClick: (video: VideosItem, position: Int) -> Unit
) :
    RecyclerView.Adapter<ActivityVideosAdapter.ViewHolder>() {

    class ViewHolder(var binding: LayoutTopicVideoActivityBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutTopicVideoActivityBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding)
    }


    override fun getItemCount(): Int {
        return topicList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context
        // A thumbImage that contains "http" is used as it stands; any other value gets
        // App.image_url put in front of it, e.g. "a.png" becomes App.image_url + "a.png". A null
        // thumbImage becomes App.image_url + "null", because Kotlin writes null as text when
        // joining strings.
        val thumbnailUrl = if (topicList[position].thumbImage?.contains("https") == true) {
            topicList[position].thumbImage
        } else if (topicList[position].thumbImage?.contains("http") == true) {
            topicList[position].thumbImage
        } else {
            App.image_url + topicList[position].thumbImage
        }
        // Only an explicit false counts as unlocked; a null locked takes the locked path.
        if (topicList[position].locked == false) {
            Glide.with(context)
                .load(thumbnailUrl)
                .placeholder(R.drawable.img_placeholder)
                .into(holder.binding.imageView6)
            holder.binding.imageView9.visibility = View.GONE
        } else {
            // Only the row right after the playing one is checked for unlocking, e.g. with
            // itemPosition 2 only row 3 is checked, and rows 4 and later stay blurred.
            if (itemPosition + 1 == position) {
                // The next item unlocks once the current one has any uploaded data
                if (topicList[itemPosition].uploadData?.audio == null && topicList[itemPosition].uploadData?.video == null && topicList[itemPosition].uploadData?.thumbNail ==null && topicList[itemPosition].uploadData?.comment ==null){
                    loadThumbnail(holder, thumbnailUrl)
                } else {
                    if (itemPosition + 1 < topicList.size){
                        // Thumbnail of the row after the playing one, now unlocked.
                        val nextThumbnailUrl = if (topicList[itemPosition + 1].thumbImage?.contains("https") == true) {
                            topicList[itemPosition + 1].thumbImage
                        } else if (topicList[itemPosition + 1].thumbImage?.contains("http") == true) {
                            topicList[itemPosition + 1].thumbImage
                        } else {
                            App.image_url + topicList[itemPosition + 1].thumbImage
                        }
                        // Once this is cleared, later binds of this row take the plain path above,
                        // and taps on it are accepted.
                        topicList[itemPosition + 1].locked = false
                        Glide.with(context)
                            .load(nextThumbnailUrl)
                            .placeholder(R.drawable.img_placeholder)
                            .into(holder.binding.imageView6)
                        holder.binding.imageView9.visibility = View.GONE
                    }
                }
            } else {
                loadThumbnail(holder, thumbnailUrl)
            }
        }
        holder.binding.title.text = topicList[position].videoTitle.toString()
        if (itemPosition == position) {
            holder.binding.time.text = "Playing now"
            holder.binding.time.setTextColor(ContextCompat.getColor(context, R.color.orange))
        } else {
            // A null duration shows as "0 min".
            holder.binding.time.text = (topicList[position].duration ?: "0") + " min"
            holder.binding.time.setTextColor(ContextCompat.getColor(context, R.color.smalltext_color))
        }
        // The lock icon image is set on every bind, while the branches above decide whether it is
        // visible.
        holder.binding.imageView9.setImageResource(R.drawable.locked)
        holder.itemView.setOnClickListener {
            // locked is read when the tap happens rather than at bind time, so an item unlocked
            // during a bind can be tapped.
            if (topicList[position].locked == false) {
                // The tapped row becomes the playing one.
                itemPosition = position
                // A full redraw is needed because the old playing row must lose its label and the
                // next row must be checked again against the new itemPosition. onClick runs only
                // after this.
                notifyDataSetChanged()
                onClick(topicList[position], position)
            } else {
                (context as ActivityDetailActivity).showToast("Complete your current activity to unlock this.")
            }
        }
    }

    /**
     * Locked rows get a blur of radius 25 with sampling 3, and unlike the unlocked path they get
     * no placeholder.
     */
    private fun loadThumbnail(holder: ViewHolder, thumbnailUrl: String?) {
        Glide.with(holder.itemView.context)
            .load(thumbnailUrl)
            .apply(RequestOptions.bitmapTransform(BlurTransformation(25, 3)))
            .into(holder.binding.imageView6)
        holder.binding.imageView9.visibility = View.VISIBLE
    }
}
