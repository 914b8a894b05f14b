/*
 * Shows chat messages, picking a layout for each message from its userType: 1 or null uses the
 * user layout, and any other value uses the tutor layout. getItemViewType decides the type for
 * both onCreateViewHolder and onBindViewHolder, so the cast in the bind matches the holder created
 * for that type. Each row loads its icon with Glide, using a different placeholder for each side,
 * and shows the message text.
 */
package com.cynotia.candelalearnings.ui.activityDetail.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cynotia.candelalearnings.R
import com.cynotia.candelalearnings.data.model.TutorResponseItem
import com.cynotia.candelalearnings.databinding.LayoutChatTutorBinding
import com.cynotia.candelalearnings.databinding.LayoutChatUserBinding
import com.bumptech.glide.Glide

/**
 * The list is used directly, so its size is the item count and its order is the display order.
 */
class ChatAdapter(
    var newcommentList: ArrayList<TutorResponseItem>
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class UserHolder(var binding: LayoutChatUserBinding): RecyclerView.ViewHolder(binding.root)
    class TutorHolder(var binding: LayoutChatTutorBinding): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        /**
         * Any type other than 1 gets the tutor layout, e.g. userType 0 or 2.
         */
        return if (viewType==1){
            val binding = LayoutChatUserBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            UserHolder(binding)
        } else {
            val binding = LayoutChatTutorBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            TutorHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context
        // The type is worked out again from the position through the same function that made the
        // holder, so the cast to UserHolder or TutorHolder lines up.
        if (this.getItemViewType(position) == 1) {
            val myViewHolder = holder as UserHolder
            Glide.with(context)
                .load(newcommentList[position].icon)
                .placeholder(R.drawable.placeholder_user)
                .into(myViewHolder.binding.imageLogo)
            myViewHolder.binding.textDes.text = newcommentList[position].message
        } else {
            val myViewHolder = holder as TutorHolder
            // Tutor rows fall back to the group logo while the icon loads or when it is missing.
            Glide.with(context)
                .load(newcommentList[position].icon)
                .placeholder(R.drawable.ic_group_logo)
                .into(myViewHolder.binding.imageLogo)
            myViewHolder.binding.textDes.text = newcommentList[position].message
        }
    }

    override fun getItemCount(): Int {
        return newcommentList.size
    }

    override fun getItemViewType(position: Int): Int {
        // A null userType is shown as a user message.
        return newcommentList[position].userType ?: 1
    }
}
