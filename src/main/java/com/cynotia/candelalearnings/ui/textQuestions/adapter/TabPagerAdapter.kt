/*
 * Shows a list of test questions in a ViewPager2 with one TestQuestionFragment per question,
 * handing each fragment its question and the from string through its arguments bundle.
 */
package com.cynotia.candelalearnings.ui.textQuestions.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cynotia.candelalearnings.data.model.TestQuestionBean
import com.cynotia.candelalearnings.ui.textQuestions.fragment.TestQuestionFragment

class TabPagerAdapter(
    fragmentActivity: FragmentActivity,
    var testList: ArrayList<TestQuestionBean>,
    var from: String?
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = testList.size

    override fun createFragment(position: Int): Fragment {
        val fragment = TestQuestionFragment()
        val bundle = Bundle()
        // A null from is stored as a null TYPE entry, and the question for this page goes under
        // testData.
        bundle.putString("TYPE", from)
        bundle.putSerializable("testData", testList.get(position))
        fragment.arguments = bundle
        return fragment
    }


}
