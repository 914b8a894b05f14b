/*
 * Shows a chapter's study material as a swipeable pager of one or two cards, each of which opens
 * either the chapter's notes or its test. onCreate reads the chapter and subject from the intent,
 * picks the card layouts and a chapterType from the chapter's isNote and isMcq flags, and hands
 * all of them to MyViewPagerAdapter. The adapter inflates one card per layout and wires its image
 * to start NoteDetailActivity with the chapter id, or TestActivity with the whole chapter and the
 * subject id. The adapter reads chapterType only when there is a single card.
 */
package com.cynotia.candelalearnings.ui.note_page

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import com.cynotia.candelalearnings.R
import com.cynotia.candelalearnings.data.model.TopicsItemData
import com.cynotia.candelalearnings.databinding.ActivityNotePageBinding
import com.cynotia.candelalearnings.ui.test.TestActivity

class NotePageActivity : AppCompatActivity() {
    var viewPagerAdapter: MyViewPagerAdapter? = null
    /**
     * Starts empty and stays empty when no case in onCreate matches, so the pager then has no
     * pages.
     */
    private var layouts = intArrayOf()
    /**
     * 0 means the single card opens notes and 1 means it opens the test; the two-card case leaves
     * it at 0 because the adapter then chooses by position.
     */
    private var chapterType: Int = 0
    private var subjectId: Int? = null
    private var selectedTopic: TopicsItemData? = null
    private var chapterPosition: Int = 0
    lateinit var binding: ActivityNotePageBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotePageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (intent.hasExtra("chapterData")) {
            // The extra must be a TopicsItemData, and this same object is passed on to
            // TestActivity.
            selectedTopic = intent.getSerializableExtra("chapterData") as TopicsItemData
            Log.e("chapterPosition", "== $chapterPosition")
        }

        if (intent.hasExtra("subjectId")) {
            subjectId = intent.getIntExtra("subjectId", 0)
        }
        binding.back.setOnClickListener {
            onBackPressed()
        }
        // Example: isNote 0 and isMcq 1 gives one single-card layout with chapterType 1, so the
        // card reads "Your Tests" and opens TestActivity. A missing topic, or any other pair of
        // flag values, falls to the else branch.
        layouts = when {
            selectedTopic?.isNote == 1 && selectedTopic?.isMcq == 1 -> {
                intArrayOf(
                    R.layout.layout_workbook_lay_one,
                    R.layout.layout_workbook_lay_two
                )

            }
            selectedTopic?.isNote == 1 && selectedTopic?.isMcq == 0 -> {
                chapterType = 0
                intArrayOf(
                    R.layout.layout_workbook_lay_single
                )
            }
            selectedTopic?.isNote == 0 && selectedTopic?.isMcq == 1 -> {
                chapterType = 1
                intArrayOf(
                    R.layout.layout_workbook_lay_single
                )
            }
            else -> layouts
        }
        viewPagerAdapter = MyViewPagerAdapter(
            this,
            layouts,
            selectedTopic,
            chapterType,
            subjectId
        )
        binding.viewPager.adapter = viewPagerAdapter
    }
     /**
      * Builds page views on demand from the layout ids, so the number of layouts fixes the number
      * of pages.
      */
     class MyViewPagerAdapter(
        val context: Context,
        val layouts: IntArray,
        var selectedTopic: TopicsItemData?,
        var chapterType: Int,
        var subjectId: Int?) : PagerAdapter() {

        override fun instantiateItem(
            container: ViewGroup,
            position: Int
        ): Any {
            val layoutInflater = LayoutInflater.from(context)
            val view = layoutInflater.inflate(
                layouts[position],
                container, false
            )
            // With one layout, chapterType picks the card's label and target; with two, page 0
            // always opens notes and page 1 always opens the test.
            if (layouts.size == 1) {
                val imageView1 = view.findViewById<ImageView>(R.id.iView10)
                val textView2 = view.findViewById<TextView>(R.id.text2)
                val textView1 = view.findViewById<TextView>(R.id.text1)
                // A null topic or name shows the text "null", since toString is called on a
                // nullable value.
                textView2.text = selectedTopic?.name.toString()
                textView1.text = if (chapterType == 0) "Your Notes" else "Your Tests"
                imageView1.setOnClickListener {
                    if (chapterType == 0) {
                        context.startActivity(
                            Intent(
                                context,
                                NoteDetailActivity::class.java
                            ).putExtra("chapterId", selectedTopic?.chapterId)
                        )
                    } else {
                        context.startActivity(
                            Intent(
                                context,
                                TestActivity::class.java
                            ).putExtra("chapterData", selectedTopic)
                                .putExtra("subjectId", subjectId)
                        )
                    }
                }
            } else when (position) {
                0 -> {
                    val imageView1 = view.findViewById<ImageView>(R.id.iView10)
                    val textView2 = view.findViewById<TextView>(R.id.text2)
                    textView2.text =  selectedTopic?.name.toString()
                    imageView1.setOnClickListener {
                        context.startActivity(
                            Intent(
                                context,
                                NoteDetailActivity::class.java
                            ).putExtra("chapterId", selectedTopic?.chapterId)
                        )
                    }
                }
                1 -> {
                    // The test card uses its own view ids, so its layout must define iView11 and
                    // text22.
                    val imageView11 = view.findViewById<ImageView>(R.id.iView11)
                    val textView22 = view.findViewById<TextView>(R.id.text22)
                    textView22.text =  selectedTopic?.name.toString()
                    imageView11.setOnClickListener {
                        context.startActivity(
                            Intent(
                                context,
                                TestActivity::class.java
                            ).putExtra("chapterData", selectedTopic)
                                .putExtra("subjectId", subjectId)
                        )
                    }
                }
            }
            // The view itself is returned as the page key, which is why isViewFromObject compares
            // by identity and destroyItem casts the key back to a View.
            container.addView(view)
            return view
        }

        override fun getCount(): Int {
            return layouts.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        override fun destroyItem(
            container: ViewGroup,
            position: Int,
            `object`: Any
        ) {
            val view = `object` as View
            container.removeView(view)
        }
    }
}
