/*
 * Displays a fixed version label plus an HTML description fetched through
 * MainViewModel.settingsList and rendered when a Success result arrives. Results other than
 * Success leave the description as it was.
 */
package com.cynotia.candelalearnings.ui.about_us

import android.os.Bundle
import android.text.Html
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.cynotia.candelalearnings.api.NetworkCall
import com.cynotia.candelalearnings.data.MainViewModel
import com.cynotia.candelalearnings.databinding.ActivityAboutUsBinding

class AboutUsActivity : AppCompatActivity() {
    lateinit var binding: ActivityAboutUsBinding
    private val viewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutUsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.aboutBack.setOnClickListener {
            onBackPressed()
        }

        // The version label is a fixed string, not read from the package info.
        binding.textVersion.text = "Candela Learnings v1.9.7"

        // Api Call.
        viewModel.settingsList(this).observe(this) {
            when (it) {
                is NetworkCall.Success -> {
                    // A null data or about field falls back to an empty string, which renders as
                    // blank text.
                    val aboutString = it.response.data?.about ?: ""
                    binding.textDesc1.text = Html.fromHtml(aboutString) // Convert HTML to formatted text
                }

                else -> Unit
            }
        }
    }
}
