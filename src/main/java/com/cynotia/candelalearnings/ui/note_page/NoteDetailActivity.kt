package com.cynotia.candelalearnings.ui.note_page

import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.cynotia.candelalearnings.api.ApiUiHelper
import com.cynotia.candelalearnings.api.NetworkCall
import com.cynotia.candelalearnings.data.MainViewModel
import com.cynotia.candelalearnings.databinding.ActivityNoteDetailBinding
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import java.io.BufferedInputStream
import java.io.IOException
import java.io.InputStream
import java.net.URL
import javax.net.ssl.HttpsURLConnection

class NoteDetailActivity : AppCompatActivity() {
    lateinit var binding: ActivityNoteDetailBinding
    private var chapterId: Int? =null
    private val viewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivityNoteDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (intent.hasExtra("chapterId")) {
            chapterId = intent.getIntExtra("chapterId", 0)
        }
        viewModel.getchapterpdf(
            this,
            chapterId
        ).observe(this) {
            when (it) {
                is NetworkCall.Error -> {
                    binding.layEmpty.visibility = View.VISIBLE
                    binding.idPDFView.visibility = View.GONE
                    binding.textView29.text= it.exception.toString()
                }
                is NetworkCall.Success -> {
                    // The dialog opened here is closed by stopLoading() in loadComplete, after
                    // the PDF view has parsed the document, or when no document came back.
                    ApiUiHelper.defaultLoadingDialog(this)
                    // The response data is read as a VideoUrlBean. Its url is the single
                    // parameter, read as params[0] in doInBackground.
                    RetrievePdfFromUrl().execute(it.response.data?.url)
                }
            }
        }
        binding.imageView10.setOnClickListener {
            onBackPressed()
        }
    }
    /**
     * Inner class so the callbacks can reach the activity's binding. onPostExecute runs on the
     * main thread, where the PDF view may be touched.
     */
    inner class RetrievePdfFromUrl : AsyncTask<String?, Void?, InputStream?>() {
        override fun onPreExecute() {
            super.onPreExecute()
        }

        override fun onPostExecute(inputStream: InputStream?) {
            // A failed or refused download, or a missing url, shows the empty notes instead.
            if (inputStream == null) {
                ApiUiHelper.stopLoading()
                binding.layEmpty.visibility = View.VISIBLE
                binding.idPDFView.visibility = View.GONE
                return
            }
            // after the execution of our async
            // task we are loading our pdf in our pdf view.
            binding.idPDFView.fromStream(inputStream).onLoad(object : OnLoadCompleteListener {
                override fun loadComplete(nbPages: Int) {
                    ApiUiHelper.stopLoading()
                }
            }).load()
        }

        override fun doInBackground(vararg params: String?): InputStream? {
            // we are using inputstream
            // for getting out PDF.
            var inputStream: InputStream? = null
            try {
                val url = URL(params[0])
                // below is the step where we are
                // creating our connection.
                val urlConnection: HttpsURLConnection =
                    url.openConnection() as HttpsURLConnection
                // Only a 200 response yields a stream. Any other status leaves it null, and
                // onPostExecute then shows the empty notes.
                if (urlConnection.responseCode == 200) {
                    inputStream = BufferedInputStream(urlConnection.inputStream)
                }
            } catch (e: IOException) {
                e.printStackTrace()
                // A failed connection or read also ends with a null result.
                return null
            }
            return inputStream
        }
    }
}
