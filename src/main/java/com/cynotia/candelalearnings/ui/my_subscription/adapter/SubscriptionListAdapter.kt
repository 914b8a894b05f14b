/*
 * Binds PackItem entries to subscription cards in a RecyclerView. Each card shows the pack's name
 * and price and a nested list of description lines. It also has a button whose text and colours
 * depend on the pack's type, validUpto and isExpired values. Taps on that button reach the
 * subscribe callback given at construction, but only for packs of type 1.
 */
package com.cynotia.candelalearnings.ui.my_subscription.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.cynotia.candelalearnings.R
import com.cynotia.candelalearnings.data.model.PackItem
import com.cynotia.candelalearnings.databinding.LayoutSubscriptionListItemsBinding
import com.cynotia.candelalearnings.ui.dashboard.adapter.CurrentPlanDescriptionAdapter

class SubscriptionListAdapter(
    var packList: List<PackItem>,
    var subscribe: (PackItem) -> Unit
) : RecyclerView.Adapter<SubscriptionListAdapter.ViewHolder>() {

    class ViewHolder(var binding: LayoutSubscriptionListItemsBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutSubscriptionListItemsBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context
        // A fresh list on every bind collects the nested description lines in a fixed order: the
        // plain subject strings first, then each subName from subjects, then the description last.
        val list = ArrayList<String>()
        with(holder.binding) {
            textView26.text = packList[position].name
            textView27.text = packList[position].price+"/"
            if(packList[position].subject != null){
                list.addAll(packList[position].subject!!)
            }
            if(packList[position].subjects != null){
                for(item in packList[position].subjects!!) {
                    // Entries whose subName is null are skipped rather than added as blank lines.
                    if(item.subName != null)
                    list.add(item.subName!!)
                }
            }

            if(packList[position].description != null){
                list.add(packList[position].description?:"")
            }

            // Only type 2 packs with a validUpto value show validity text. For example, type 2
            // with isExpired true reads "Expired on" plus validUpto, while isExpired false or null
            // reads "Expires on". Type 2 without validUpto, and every other type including null,
            // get the orange "Purchase Now" styling.
            if(packList[position].type != null && packList[position].type == 2){
                submit.setBackgroundResource(R.drawable.curvedbg_unselected)
                submit.setTextColor(ContextCompat.getColor(context,R.color.orange))
                if(packList[position].validUpto != null){
                    if(packList[position].isExpired == true){
                        submit.text = "Expired on ${packList[position].validUpto}"
                        submit.setTextColor(ContextCompat.getColor(context,R.color.tab_bg_white))
                    }else{
                        submit.text = "Expires on ${packList[position].validUpto}"
                        submit.setTextColor(ContextCompat.getColor(context,R.color.green2))
                    }
                }else{
                    submit.setBackgroundResource(R.drawable.curvedbg_orange)
                    submit.setTextColor(ContextCompat.getColor(context,R.color.white))
                    submit.text = "Purchase Now"
                }
            }else{
                submit.setBackgroundResource(R.drawable.curvedbg_orange)
                submit.setTextColor(ContextCompat.getColor(context,R.color.white))
                submit.text = "Purchase Now"
            }
            // A new nested adapter is set on each bind, so a recycled holder never keeps
            // description lines from the row it showed before.
            recyclerView2.adapter = CurrentPlanDescriptionAdapter(list)
            // The listener checks the type at the bound position, so taps on type 2 or null-typed
            // rows do nothing, even when they show "Purchase Now".
            submit.setOnClickListener {
                if(packList[position].type == 1){
                    subscribe(packList[position])
                }
            }

        }
    }

    override fun getItemCount(): Int {
        return packList.size
    }
}
