/*
 * Shows the plan-update screen with a list of six subject entries built in code and handed to a
 * recycler adapter, plus a spinner of month durations. Both lists are filled once in onCreate. The
 * activity registers itself as the spinner's selection listener, but its callbacks have empty
 * bodies, so picking a duration changes no state here.
 */
package com.cynotia.candelalearnings.ui.update_plan

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.appcompat.app.AppCompatActivity

import com.cynotia.candelalearnings.databinding.ActivityUpdatePlanBinding
import com.cynotia.candelalearnings.ui.update_plan.adapter.UpdatePlanSubjectAdapter

class UpdatePlanActivity : AppCompatActivity(), AdapterView.OnItemSelectedListener {

    lateinit var binding: ActivityUpdatePlanBinding

    /**
     * Filled once in onCreate, and the adapter receives this same list instance.
     */
    var subjectItems: MutableList<SubjectModel> = mutableListOf()

    var spinnerArray = arrayOf("1 Month", "2 Month", "3 Month", "5 Month")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpdatePlanBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Colours are hex strings passed as given. Some entries use the same value for both
        // background and border.
        subjectItems.add(SubjectModel("History", "#CBE8E7", "#70B8B6"))
        subjectItems.add(SubjectModel("Geography", "#E6DFF1", "#E6DFF1"))
        subjectItems.add(SubjectModel("Biology", "#F2EEE9", "#F2EEE9"))
        subjectItems.add(SubjectModel("Physics", "#F1DFDE", "#DC8E8A"))
        subjectItems.add(SubjectModel("Chemistry", "#EFF3C5", "#EFF3C5"))
        subjectItems.add(SubjectModel("Mathematics", "#D2E3F4", "#D2E3F4"))

        binding.recyclerView3.adapter = UpdatePlanSubjectAdapter(this, subjectItems)

        // The listener is attached before the adapter is set, and both of its callbacks below are
        // no-ops.
        binding.spinner.onItemSelectedListener = this

        val staticAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_item, spinnerArray
        )

        staticAdapter
            .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        binding.spinner.adapter = staticAdapter

        binding.toolbar.back.setOnClickListener {
            onBackPressed()
        }


    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    /**
     * Holds a subject label and two colour strings, all of them nullable and mutable.
     */
    data class SubjectModel(var name: String?, var backgroundColor: String?, var borderColor: String?)
}
