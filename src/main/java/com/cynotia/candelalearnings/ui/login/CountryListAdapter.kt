/*
 * Shows a list of countries as tappable rows, each with a name and, when type is 1, a flag image,
 * and passes the tapped country to the onClick callback. Two lists are involved: list keeps the
 * set given at construction and is the only source the filter searches, while countryList is what
 * the rows display. The filter's results and updateList both replace countryList and then redraw
 * every row.
 */
package com.cynotia.candelalearnings.ui.login

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.cynotia.candelalearnings.data.model.CountryBean
import com.cynotia.candelalearnings.databinding.LayoutSelectDialogOptionBinding
import com.bumptech.glide.Glide
import java.util.Locale

class CountryListAdapter(
    var countryList: ArrayList<CountryBean>, var type: Int,
    var onClick: (CountryBean) -> Unit
) :
    RecyclerView.Adapter<CountryListAdapter.ViewHolder>(), Filterable {
    /**
     * Filtering always searches this original set, so clearing the query shows every country again
     * even after countryList was narrowed.
     */
    var list: List<CountryBean> = countryList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutSelectDialogOptionBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context
        val binding = holder.binding
        // The flag is loaded on every bind, even when type hides the image.
        Glide.with(context).load(countryList[position].flag).into(binding.imageView)
        binding.textView.text = countryList[position].name
        // Only type 1 shows the flag; any other value hides it with GONE, so it also takes up no
        // space.
        if (type == 1) binding.imageView.visibility = View.VISIBLE else binding.imageView.visibility =
            View.GONE
        // The lambda reads countryList at tap time using the position captured when the row was
        // bound.
        holder.itemView.setOnClickListener {
            onClick(countryList[position])
        }
    }

    override fun getItemCount(): Int {
        return countryList.size
    }

    /**
     * Only the displayed rows change; list stays as it was, so later searches still run against
     * the original set.
     */
    fun updateList(cList: ArrayList<CountryBean>) {
        countryList = cList
        Log.e("list::1::", list.size.toString())
        Log.e("cList::::", cList.size.toString())
        notifyDataSetChanged()
    }

    class ViewHolder(var binding: LayoutSelectDialogOptionBinding) : RecyclerView.ViewHolder(
        binding.root
    )

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * An empty query returns the whole of list; otherwise a country is kept when its name
             * contains the query, both lowercased with the default locale, and a null name never
             * matches. For example, "ind" keeps "India" and "Indonesia".
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString()
                val filteredList: List<CountryBean>
                if (charString.isEmpty()) {
                    filteredList = list
                } else {
                    val newFilterList: MutableList<CountryBean> =
                        ArrayList()
                    for (country in list) {
                        if (country.name?.lowercase(Locale.getDefault())?.contains(
                                charString.lowercase(
                                    Locale.getDefault()
                                )
                            ) == true
                        ) newFilterList.add(country)
                    }
                    filteredList = newFilterList
                }
                val filterResults = FilterResults()
                filterResults.count = filteredList.size
                filterResults.values = filteredList
                return filterResults
            }

            override fun publishResults(
                charSequence: CharSequence,
                filterResults: FilterResults
            ) {
                // Both branches above yield an ArrayList (the constructor's list or
                // newFilterList), so this cast holds.
                countryList = filterResults.values as ArrayList<CountryBean>
                notifyDataSetChanged()
            }
        }
    }
}
