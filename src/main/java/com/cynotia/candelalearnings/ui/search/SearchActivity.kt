/*
 * Shows the search screen from its view binding and sends the back control to the activity's
 * normal back handling.
 */
package com.cynotia.candelalearnings.ui.search

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cynotia.candelalearnings.databinding.ActivitySearchBinding

class SearchActivity : AppCompatActivity() {
    lateinit var binding: ActivitySearchBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.back.setOnClickListener {
            onBackPressed()
        }
    }
}
