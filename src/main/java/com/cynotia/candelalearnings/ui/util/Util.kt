/*
 * Gathers helpers that Android screens call directly: form-field validators, date and time
 * conversion, distance maths, media and file copying, a blocking HTTP text fetch, and Firebase
 * short-link sharing. The hint-based validators share one flow. They return false at once when the
 * hint holds the mandatory marker string, attach a TextWatcher that keeps error and hint in step
 * with later edits, then check the current text, setting an error and returning false on failure.
 * createDynamicLink requests a short link asynchronously and, on success, passes it to the private
 * shareLink, which opens a share chooser. File helpers write under the app cache directory and
 * return the resulting path.
 */
package com.cynotia.candelalearnings.ui.util

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.ActivityOptions
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Paint
import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection
import android.net.Uri
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.util.Patterns
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.cynotia.candelalearnings.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.iosParameters
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.dynamiclinks.ktx.socialMetaTagParameters
import com.google.firebase.ktx.Firebase
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern

/**
 * A Kotlin object, so a single instance lives for the whole process and every caller shares its
 * var fields with no synchronization.
 */
object Util {
    /**
     * Both start empty and keep whatever value a caller last assigned until the process ends.
     */
    var fromDate: String = ""
    var toDate: String = ""
    /**
     * Being const, the key string is inlined wherever it is referenced.
     */
    const val INTENT_NOTIFICATION_DATA = "notifyData"

    /**
     * Clearing both focusable and enabled makes the field unreachable by touch and by keyboard
     * focus; viewEditable sets both back to true.
     */
    fun viewTextview(view: EditText, context: Context) {
        view.apply {
            isFocusable = false
            isEnabled = false
        }
    }

    fun viewEditable(view: EditText, context: Context) {
        view.apply {
            isFocusable = true
            isEnabled = true
        }
    }

    /**
     * Shorthand for the extension below with show set to true.
     */
    fun showStrikeTrough(textView: TextView) {
        textView.showStrikeThrough(true)
    }

    /**
     * Only the strike-through bit is touched: OR sets it and AND with its inverse clears it, so
     * underline or other paint flags already on the TextView survive.
     */
    fun TextView.showStrikeThrough(show: Boolean) {
        paintFlags = if (show) paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        else paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }

    /**
     * Parses with one pattern and reformats with another; for example, inFormat "yyyy-MM-dd" to
     * outFormat "dd/MM/yyyy" just reorders the same fields. Both formatters use Locale.ENGLISH, so
     * month and day names are read and written in English whatever the device language. Text that
     * does not fit inFormat raises ParseException.
     */
    @Throws(ParseException::class)
    fun changeDateFormat(startDate: String?, inFormat: String, outFormat: String): String {
        val inputFormat = SimpleDateFormat(inFormat, Locale.ENGLISH)
        val outputFormat = SimpleDateFormat(outFormat, Locale.ENGLISH)
        val inputDate = inputFormat.parse(startDate)
        return outputFormat.format(inputDate)
    }

    /**
     * The two-argument setDataSource takes a path or URL plus request headers, here an empty map.
     * getFrameAtTime works in microseconds, so 1 with OPTION_CLOSEST asks for the frame nearest
     * the very start. Any exception is rethrown as a plain Throwable carrying the original
     * message, and the finally block releases the retriever on both paths. A null result means the
     * retriever had no frame to return.
     */
    @Throws(Throwable::class)
    fun retriveVideoFrameFromVideo(videoPath: String?): Bitmap? {
        var bitmap: Bitmap? = null
        var mediaMetadataRetriever: MediaMetadataRetriever? = null
        try {
            mediaMetadataRetriever = MediaMetadataRetriever()
            mediaMetadataRetriever.setDataSource(videoPath, HashMap())
            bitmap = mediaMetadataRetriever.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST)
        } catch (e: Exception) {
            e.printStackTrace()
            throw Throwable("Exception in retriveVideoFrameFromVideo(String videoPath)" + e.message)
        } finally {
            mediaMetadataRetriever?.release()
        }
        return bitmap
    }
    /**
     * Performs blocking network I/O, so it must run off the Android main thread. Reading
     * responseCode opens the connection. Only a 200 response has its body read; any other status
     * returns an empty string. The reader decodes with the platform default charset.
     */
    @Throws(IOException::class)
    fun getJSON(url: String?): String {
        val builder = StringBuilder()
        val url1 = URL(url)
        Log.d("TAG", "URL: $url1")
        val httpURLConnection = url1.openConnection() as HttpURLConnection
        Log.e("TAG", "getJSON: ${httpURLConnection.responseCode}")
        if (httpURLConnection.responseCode == 200) {
            val inputStream = httpURLConnection.inputStream
            if (inputStream != null) {
                val inputStreamReader = InputStreamReader(
                    inputStream
                )
                // read the response in chunks of characters
                val buffer = CharArray(1024)
                while (true) {
                    val read = inputStreamReader.read(buffer)
                    if (read == -1) {
                        break
                    }
                    // Only the first read characters are appended, because the last chunk usually
                    // fills the buffer only partly.
                    builder.append(buffer, 0, read)
                }
                httpURLConnection.disconnect()
            }
        }

        return builder.toString()
    }

    @Throws(MalformedURLException::class)
    fun extractYoutubeId(url: String?): String? {
        var id: String? = null
        // A link without a query has no id, nor has a "v" without "=".
        val query = URL(url).query ?: return null
        val param = query.split("&").toTypedArray()
        for (row in param) {
            val param1 = row.split("=").toTypedArray()
            if (param1[0] == "v") {
                id = param1.getOrNull(1)
            }
        }
        return id
    }


    /**
     * Needs a locale whose country has at least two characters, or codePointAt throws. The offset
     * maps 'A' to the first regional indicator. For "US", 'U' (0x55) minus 0x41 is 0x14, plus
     * 0x1F1E6 gives 0x1F1FA, and 'S' is mapped the same way; the pair renders as a flag where
     * fonts support it.
     */
    fun localeToEmoji(locale: Locale): String {
        val countryCode = locale.country
        // map each letter of the country code to its regional indicator symbol
        val firstLetter = Character.codePointAt(countryCode, 0) - 0x41 + 0x1F1E6
        val secondLetter = Character.codePointAt(countryCode, 1) - 0x41 + 0x1F1E6
        return String(Character.toChars(firstLetter)) + String(Character.toChars(secondLetter))
    }


    /**
     * Validates a field whose value is [selecterdate].
     *
     * @return false while [selecterdate] still contains the mandatory marker, otherwise whether [editText] has text
     */
    fun isNotEmptyStr(editText: EditText, selecterdate: String, dateView: View): Boolean {
        // The marker check runs first, so when it fails no watcher is attached and the text is not
        // inspected.
        if (selecterdate
                .contains(editText.context.resources.getString(R.string.mandatory))
        ) {
            return false
        }
        // Each call attaches one more watcher that stays on the field. It only resets the hint to
        // selecterdate once text appears and never sets an error.
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                if (!TextUtils.isEmpty(editable)) {
                    editText.hint = selecterdate
                }
            }
        })
        // Reflects the text at call time; whitespace counts as content here because nothing is
        // trimmed.
        return !TextUtils.isEmpty(editText.text)
    }

    /**
     * Needs one to three digits, a dot, then any number of digits, and the pattern requires the
     * dot. So "12." and "12.5" pass while "12" and "1234.5" fail; an empty string returns false
     * before matching.
     */
    fun validateAcre(str: String): Boolean {
        return if (str.isNotEmpty()) {
            str.matches("^[0-9]{1,3}(\\.[0-9]*)$".toRegex())
        } else false
    }
    /**
     * Works on any TextView and, unlike isNotEmpty(EditText), does not trim, so a field holding
     * only spaces passes. Its error text is the hint, two spaces, then the mandatory-field
     * message.
     */
    fun isNotEmptyTxt(editText: TextView): Boolean {
        val hint = editText.hint
        if (hint != null) {
            if (hint
                    .contains(
                        editText.context.resources.getString(R.string.mandatory)
                    )
            ) {
                return false
            }
        }
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            // Later edits keep the state live: emptying the field puts the error back, and typing
            // clears it and re-applies the hint captured at call time.
            override fun afterTextChanged(editable: Editable) {
                if (TextUtils.isEmpty(editable)) {
                    editText.error = "$hint  " + editText.context.resources.getString(R.string.this_field_is_mandatory)
                } else {
                    editText.error = null
                    editText.hint = hint
                }
            }
        })
        if (TextUtils.isEmpty(editText.text)) {
            editText.error = "$hint  " + editText.context.resources.getString(R.string.this_field_is_mandatory)
            return false
        }
        return true
    }

    fun formatDecimal(value: String?): String{
        val df = DecimalFormat("####0.##") //Decimal Format
        return df.format(value?.toDouble())
    }

    /**
     * Trims before checking, so a field holding only spaces counts as empty. The hint is captured
     * once and written back with every error, so it stays the same after later edits.
     */
    fun isNotEmpty(editText: EditText): Boolean {
        val hint = editText.hint
        if (hint != null) {
            if (hint
                    .contains(
                        editText.context.resources.getString(R.string.mandatory)
                    )
            ) {
                return false
            }
        }
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                // Emptied or whitespace-only text sets the mandatory error again; any visible
                // character clears it.
                if (TextUtils.isEmpty(editable.trim())) {
                    editText.error =
                        editText.context.resources.getString(R.string.this_field_is_mandatory)
                    editText.hint =hint.toString()
                } else {
                    editText.error = null
                    editText.hint = hint
                }
            }
        })
        val text = editText.text
        if (TextUtils.isEmpty(text.trim())) {
            editText.error = editText.context.resources.getString(R.string.this_field_is_mandatory)
             editText.hint = hint.toString()
            return false
        }
        return true
    }

    /**
     * Matches the whole text against the platform email pattern. Unlike validateEmail, a valid
     * address returns true without clearing an error set earlier.
     */
    fun isValidEmail(editText: EditText): Boolean {
        if (!Patterns.EMAIL_ADDRESS.matcher(
                editText.text
            ).matches()
        ) {
            editText.error = editText.context.resources.getString(R.string.inavlid_email)
            return false
        }
        return true
    }
    /**
     * Same flow as isNotEmpty(EditText), but the hint is read from the TextInputLayout and errors
     * are shown there rather than on the edit text. A null text stays null after the safe call,
     * and TextUtils.isEmpty treats that as empty.
     */
    fun isNotEmpty(editText: TextInputEditText, textInputLayout: TextInputLayout): Boolean {
        val hint = textInputLayout.hint
        if (hint != null) {
            if (hint
                    .contains(editText.context.resources.getString(R.string.mandatory))
            ) {
                return false
            }
        }
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                if (TextUtils.isEmpty(editable.trim())) {
                    textInputLayout.error =
                        editText.context.resources.getString(R.string.this_field_is_mandatory)
                    textInputLayout.hint = hint.toString()
                } else {
                    textInputLayout.error = null
                    textInputLayout.hint = hint
                }
            }
        })
        if (TextUtils.isEmpty(
                editText.text?.trim()
            )
        ) {
            textInputLayout.error = editText.context.resources.getString(R.string.this_field_is_mandatory)
            textInputLayout.hint = hint.toString()
            return false
        }
        return true
    }

    /**
     * After the same mandatory-hint check as the other validators, returns true when the text has
     * at least six characters and false otherwise. Only length is tested, so six letters pass, and
     * a null text counts as length 0. The error message is fixed English text, not a string
     * resource.
     */
    fun isInvalidPin(editText: TextInputEditText, textInputLayout: TextInputLayout): Boolean {
        val hint = textInputLayout.hint
        if (hint != null) {
            if (hint
                    .contains(editText.context.resources.getString(R.string.mandatory))
            ) {
                return false
            }
        }
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                // Fewer than six characters after an edit shows the pincode error again; six or
                // more clears it.
                if (editable.length < 6) {
                    textInputLayout.error = "Invalid Pincode"
                    textInputLayout.hint = hint.toString()
                } else {
                    textInputLayout.error = null
                    textInputLayout.hint = hint
                }
            }
        })
        if ((editText.text?.length ?: 0) < 6
        ) {
            textInputLayout.error = "Invalid Pincode"
            textInputLayout.hint = hint.toString()
            return false
        }
        return true
    }

    /**
     * Same flow as the TextInputLayout variant of isNotEmpty, but the error is a single space.
     * That non-empty string puts the layout in its error state without readable message text.
     */
    fun isNotEmpty(editText: AutoCompleteTextView, textInputLayout: TextInputLayout): Boolean {
        val hint = textInputLayout.hint
        if (hint != null) {
            if (hint
                    .contains(editText.context.resources.getString(R.string.mandatory))
            ) {
                return false
            }
        }
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                if (TextUtils.isEmpty(editable.trim())) {
                    textInputLayout.error = " "
                    textInputLayout.hint = hint.toString()
                } else {
                    textInputLayout.error = null
                    textInputLayout.hint = hint
                }
            }
        })
        if (TextUtils.isEmpty(
                editText.text.trim()
            )
        ) {
            textInputLayout.error = " "
            textInputLayout.hint = hint.toString()
            return false
        }
        return true
    }

    /**
     * Accepts exactly ten ASCII digits and nothing else, so a leading "+", spaces or dashes fail.
     * Clears the error on success and sets the localized message on failure.
     */
    fun validatePhone(editText: EditText): Boolean {
        return if (editText.text.toString()
                .matches("^[0-9]{10}$".toRegex())
        ) {
            editText.error = null
            true
        } else {
            editText.error =
                editText.context.resources.getString(R.string.enter_a_valid_phone_number)
            false
        }
    }

    /**
     * An empty field fails and gets the localized error; a match clears any earlier error.
     */
    fun validateEmail(editText: EditText): Boolean {
        return if (!TextUtils.isEmpty(editText.text.toString()) && Patterns.EMAIL_ADDRESS.matcher(
                editText.text.toString()
            ).matches()
        ) {
            editText.error = null
            true
        } else {
            editText.error = editText.context.resources.getString(R.string.enter_a_valid_email)
            false
        }
    }
    /**
     * Writes the layout's own hint back in both branches and uses fixed English error text rather
     * than a string resource.
     */
    fun validateEmail(editText: TextInputEditText, textInputLayout: TextInputLayout): Boolean {
        val hint = textInputLayout.hint
        return if (!TextUtils.isEmpty(editText.text.toString()) && Patterns.EMAIL_ADDRESS.matcher(
                editText.text.toString()
            ).matches()
        ) {
            textInputLayout.error = null
            textInputLayout.hint = hint.toString()
            true
        } else {
            textInputLayout.error ="Invalid Email id"
            textInputLayout.hint = hint.toString()
            false
        }
    }

    /**
     * Wraps the platform's fade-in and fade-out animations as ActivityOptions, for the entering
     * and the exiting activity respectively.
     */
    fun anim(context: Context): ActivityOptions {
        return ActivityOptions.makeCustomAnimation(
            context, android.R.anim.fade_in,
            android.R.anim.fade_out
        )
    }

    /**
     * Null or whitespace-only input returns an empty list. Otherwise all ' ' characters are
     * removed and the rest is split on delimiter, which must then be non-null because of the !!.
     * For example, "a, b ,c" with "," gives [a, b, c]. Empty fields stay, so "a,,b" gives [a, , b]
     * and "a," gives [a, ].
     */
    fun convertStringToList(csv: String?, delimiter: String?): List<String> {
        val list: MutableList<String> = ArrayList()
        if (csv == null)
            return list

        // skip characters up to space at both ends to see whether anything is left
        var i = 0
        var j = csv.length - 1
        var trim = true
        // The trim flag lets one loop do both scans: i first moves past leading characters at or
        // below ' ', then j moves back past trailing ones. For "  ", i reaches 2 while j stays 1,
        // so the slice below is empty.
        while (i <= j) {
            val ch = if (trim) csv[i] else csv[j]
            if (trim) {
                if (ch > ' ') {
                    trim = false
                } else {
                    i++
                }
            } else {
                if (ch > ' ') {
                    break
                } else {
                    j--
                }
            }
        }

        val trimmedStr = csv.subSequence(i, j + 1).toString()
        if (trimmedStr.isEmpty()) {
            return list
        }
        // Only the space character is removed; tabs and newlines inside items survive.
        val csv2 = csv.replace(" ", "")
        val st = csv2.split(delimiter!!).toTypedArray()

        list.addAll(st)
        return list
    }

    /**
     * The dialog opens at the current time in 24-hour mode (the final true) with the datepicker
     * style. On confirmation it writes a 12-hour string with AM or PM into tvTime: hour 0 and
     * minute 30 give "12:30 AM", 12:30 gives "12:30 PM" and 15:30 gives "3:30 PM". The hour is not
     * zero-padded.
     */
    fun timePickerDialog(tvTime: TextView, context: Context) {
        var amPm = ""
        val c: Calendar = Calendar.getInstance()
        TimePickerDialog(context, R.style.datepicker, TimePickerDialog.OnTimeSetListener { view, hour, minute ->
            c.set(Calendar.MINUTE, minute)
            c.set(Calendar.HOUR_OF_DAY, hour)


            val mMinute: Int = c.get(Calendar.MINUTE)
            var mHour: Int = 0
            // AM_PM decider logic
            when {
                // Calendar.HOUR_OF_DAY is the 24-hour field and reads 0 for midnight, which is
                // shown as 12 AM.
                c.get(Calendar.HOUR_OF_DAY).also { mHour = it } == 0 -> {
                    mHour += 12
                    amPm = "AM"
                }
                // Noon keeps 12 and is PM; 13 to 23 drop by 12 and are PM; 1 to 11 stay as they
                // are and are AM.
                mHour == 12 -> {
                    amPm = "PM"
                }
                mHour > 12 -> {
                    mHour -= 12
                    amPm = "PM"
                }
                else -> {
                    amPm = "AM"
                }
            }
            tvTime.text = "$mHour:$mMinute $amPm"
        }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show()

    }

    /**
     * Returns "" for a null date. The input is parsed as Asia/Kolkata time and printed in the
     * device default zone, so the clock shifts by the difference between them. With both patterns
     * "HH:mm", "10:00" on a device set to UTC comes out as "04:30". A non-zero days moves the
     * result by that many calendar days, backwards when negative. Text not matching inputDate
     * throws ParseException.
     */
    fun dateFormat(date: String?, inputDate: String?, outputDat: String?, days: Int):String{
        var outputdate = ""

        if (date != null) {
            val sdf = SimpleDateFormat(inputDate, Locale.ENGLISH)

            sdf.timeZone = TimeZone.getTimeZone("Asia/Kolkata")

            val dfnext = SimpleDateFormat(outputDat, Locale.ENGLISH)

            dfnext.timeZone = TimeZone.getDefault()

            val d = sdf.parse(date)
            if (days!=0){
                //next date

                val c: Calendar = Calendar.getInstance()
                c.time = sdf.parse(date)
                // Calendar.add carries over month and year boundaries instead of producing an
                // invalid day.
                c.add(Calendar.DATE, days)
                outputdate = dfnext.format(c.time)
                Log.e("new date::", outputdate)
            }else{
                outputdate = dfnext.format(d)
            }
        }
        return outputdate
    }

    /**
     * Parses both times as "HH:mm" in the default locale and zone. A null endTime yields "00 hr:00
     * min", while a non-null endTime needs a non-null startTime. "09:15" to "11:45" gives 150
     * minutes, which is 2 hours and 30 minutes, printed "02 hr:30 min".
     */
    @SuppressLint("SimpleDateFormat")
    @Throws(ParseException::class)
    fun timeBreak(startTime: String?, endTime: String?): String{
        //SimpleDateFormat
        val sdf = SimpleDateFormat("HH:mm")
        // Date object
        val date1 = if (startTime != null) sdf.parse(startTime) else null
        val date2 = if (endTime != null) sdf.parse(endTime) else null

        // Getting the difference between Date objects
        // using getTime method
        val differenceInMilliSeconds = if (date2 != null) date2.time - date1!!.time else 0L

        // Dropping whole days from the difference
        val remainderInMilliSeconds = differenceInMilliSeconds - (differenceInMilliSeconds / (24 * 60 * 60 * 1000)).toInt() * 24 * 60 * 60 * 1000

        // Calculating the difference in Hours
        val hours = (remainderInMilliSeconds / (60 * 60 * 1000)).toInt()

        // Calculating the difference in Minutes
        val min = ((remainderInMilliSeconds - 60 * 60 * 1000 * hours).toInt() / (60 * 1000))


        var hours1 = hours

        // Integer division truncates toward zero, so a reversed range leaves both parts negative;
        // only the hour sign is dropped here.
        if (hours1 < 0) {
            hours1 = -hours1
        }
        // Pads single-digit values to two characters, so 2 becomes "02".
        val hoursText = if (hours1<10)"0$hours1" else "$hours1"

        val minutesText = if (min<10)"0$min" else "$min"


        Log.i("======= Hours", " :: $hours1::$min")
        // A negative minute count comes from an end before the start, and it drops the minutes
        // part. "11:45" to "09:15" gives −2 hours and −30 minutes, printed "02 hr".
        return if (min <0){
            "$hoursText hr"
        } else {
            "$hoursText hr:$minutesText min"
        }
    }
    private fun deg2rad(deg: Double): Double {
        return deg * Math.PI / 180.0
    }

    private fun rad2deg(rad: Double): Double {
        return rad * 180.0 / Math.PI
    }

    /**
     * Converts to radians, applies the spherical law of cosines to get the central angle, turns it
     * back into degrees and scales by 69.09 × 1.60934 ≈ 111.19 per degree. Two points one degree
     * of latitude apart on the same meridian return about 111.19; identical points return 0.
     */
    fun distance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        var theta = lon1 - lon2
        var dist = Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2)) + Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2)) * Math.cos(deg2rad(theta))
        // Rounding can put the same point just above 1, where acos gives NaN.
        dist = Math.acos(Math.min(dist, 1.0))
        dist = rad2deg(dist)
        dist *= 69.09
        dist *= 1.60934
        return dist
    }

    /**
     * Builds a Custom Tab with the app's orange toolbar and a URL bar that hides on scroll, then
     * opens url in it. Any exception during building or launch is logged and swallowed, so the
     * caller gets no signal of failure.
     */
    fun launchCustomTab(context: Context, url: String) {
        try {
            val builder = CustomTabsIntent.Builder()
            builder.setToolbarColor(ContextCompat.getColor(context, R.color.orange))
            builder.enableUrlBarHiding()
            val customTabsIntent: CustomTabsIntent = builder.build()
            customTabsIntent.launchUrl(context, Uri.parse(url))
        } catch (e: Exception) {
            Log.e("customTab", "exception", e)
        }
    }
    /**
     * Returns immediately while the Firebase task builds a short link around the chapter and topic
     * deep link, with Android, iOS and social preview parameters. On success the short link goes
     * to shareLink with the context captured here, so that context must still be able to start an
     * activity when the task completes. On failure the message is only logged.
     */
    fun createDynamicLink(context: Context, chapterId: Int?, topicId: Int?, chapterPosition: Int, thumbnail: String?,
                          chapterName: String?, topicName: String) {
        val url = "https://brightpath.example/topic/?chapter_id=$chapterId&topic_id=$topicId&chapter_no=$chapterPosition"
        Firebase.dynamicLinks.shortLinkAsync {
            link = Uri.parse(url)
            domainUriPrefix = "https://brightpath.example"


            androidParameters("com.example.brightpath.android") {
                minimumVersion =1
            }
            iosParameters("com.example.brightpath.ios") {

            }

            socialMetaTagParameters {
                title = topicName
                imageUrl = Uri.parse(thumbnail.toString())
                description = "I am having fun learning ${chapterName ?: ""} on  the Brightpath Studies app. Download the app for free now and take a look at it."
            }
        }
            .addOnSuccessListener { link ->
                shareLink(link.shortLink, context)
            }
            .addOnFailureListener { e->
                Log.e("TAG", "createDynamicLink: ${e.message}")
            }


    }

    /**
     * Does nothing for a null link; otherwise it sends the link as plain text through a system
     * chooser titled "Share via".
     */
    private fun shareLink(dynamicLinkUri: Uri?, context: Context) {
        val shortLinkPlusText: String
        if (dynamicLinkUri != null) {
            shortLinkPlusText = dynamicLinkUri.toString()

            Log.e("TAG", "shareProduct:LINK $dynamicLinkUri")

            val sendIntent = Intent(Intent.ACTION_SEND)
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            sendIntent.putExtra(Intent.EXTRA_TEXT, shortLinkPlusText)
            sendIntent.type = "text/plain"
            context.startActivity(Intent.createChooser(sendIntent, "Share via"))
        }
    }



    /**
     * getFilter returns a one-element array ready for a text field's filters. The filter checks
     * every char of each inserted range. A surrogate half, an OTHER_SYMBOL or a NON_SPACING_MARK
     * makes it return "", which rejects the whole insertion, not just that char; returning null
     * keeps the input unchanged. Characters outside the Basic Multilingual Plane, such as most
     * emoji, arrive as surrogate pairs and so are always blocked.
     */
    object EmojiFilter {
        fun getFilter(): Array<InputFilter?> {
            return arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
                var type: Int
                var index = start
                while (index < end) {
                    type = Character.getType(source[index])
                    if (type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt() || type == Character.NON_SPACING_MARK.toInt()) {
                        return@InputFilter ""
                    }
                    index++
                }
                null
            })
        }
    }

    // parses "HH:mm:ss" into milliseconds
    fun getTimeInMillis(inputString: String): Long{
        // Needs exactly two digits in each field, so "1:02:03" throws IllegalArgumentException.
        // "01:02:03" gives 3600000 + 120000 + 3000 = 3723000. Fields are not range-checked, so
        // "00:75:00" is accepted as 4500000.
        val mPattern = Pattern.compile("(\\d{2}):(\\d{2}):(\\d{2})")
        val mMatcher = mPattern.matcher(inputString)
        if (!mMatcher.matches())
            throw IllegalArgumentException("Invalid format $inputString")

        var hoursAsMillis =
            mMatcher.group(1).toLong() * 3600000L

        hoursAsMillis += mMatcher.group(2).toLong() * 60000
        return hoursAsMillis + mMatcher.group(3).toLong() * 1000
    }

    /**
     * A file that does not exist is left alone silently. Otherwise the delete result is printed to
     * standard output, not to Logcat.
     */
    fun deleteAudioFile(fileName:String?){
        val file = File(fileName)
        if (file.exists()) {
            val deleted: Boolean = file.delete()
            if (deleted) {
                println("file Deleted : $fileName")
            } else {
                println("file not Deleted : $fileName")
            }
        }
    }
    /**
     * Compresses to JPEG at quality 75 in memory, then writes the bytes to a file named by the
     * current millisecond in a folder under the cache directory. It asks the media scanner to
     * index the file and returns its absolute path. With a null bitmap nothing is compressed, yet
     * an empty file is still written. An IOException is printed and null returned.
     */
    fun saveImage(myBitmap: Bitmap?, context: Context): String?{
        var bytes = ByteArrayOutputStream()
        if (myBitmap != null) {
            myBitmap.compress(Bitmap.CompressFormat.JPEG, 75, bytes)
        }

        var imageDirectory = File(
            (context.cacheDir.absolutePath + "/brightpath"))
        Log.d("fee", imageDirectory.toString())
        // have the object build the directory structure, if needed.
        if (!imageDirectory.exists()) {
            imageDirectory.mkdirs()
        }

        try {
            Log.d("heel", imageDirectory.toString())
            val f = File(
                imageDirectory, Calendar.getInstance().timeInMillis.toString() + ".jpg"
            )
            f.createNewFile()
            FileOutputStream(f).use { it.write(bytes.toByteArray()) }
            MediaScannerConnection.scanFile(
                context,
                arrayOf(f.path),
                arrayOf("image/jpeg"), null
            )
            Log.d("TAG", "File Saved::--->" + f.absolutePath)

            return f.absolutePath
        } catch (e1: IOException) {
            e1.printStackTrace()
        }

        return null
    }

    /**
     * The default destination is built when the call is made, from the cache directory and the
     * current millisecond. sourceUri's path is opened as a plain file, so the Uri must carry a
     * readable filesystem path. The destination path is returned whether or not the copy
     * succeeded; an IOException is only printed.
     */
    fun saveFile(sourceUri: Uri?, context: Context, destFile: String = "${context.cacheDir?.absolutePath}/.hidden/brightpath${Calendar.getInstance().timeInMillis}.mp4"):String {
        val sourcePath = sourceUri?.path
        val destinationPath = destFile


        var inputStream: BufferedInputStream? = null
        var outputStream: BufferedOutputStream? = null

        // create dest file if it doesn't exist
        val destFile = File(destinationPath)
        if (!destFile.exists()) {
            // create parent directory if it doesn't exist
            destFile.parentFile.mkdirs()
        }

        try {
            // create the dest file
            destFile.createNewFile()
            // open stream to the source file
            inputStream = BufferedInputStream(FileInputStream(sourcePath))
            // open stream to the destination file
            outputStream = BufferedOutputStream(FileOutputStream(destFile, false))

            // Copies in 1 KB chunks, writing only the bytes each read returned.
            val inputBuffer = ByteArray(1024)
            // read the source file into the buffer
            var read = inputStream.read(inputBuffer)
            while (read != -1) {
                // write the bytes read to the destination file
                outputStream.write(inputBuffer, 0, read)
                // continue doing this until the whole file is copied
                read = inputStream.read(inputBuffer)
            }

        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // close the streams
            try {
                // Both streams are closed in finally, and closing the buffered output stream
                // flushes the last chunk before the path is returned.
                inputStream?.close()
                outputStream?.close()
            } catch (e1: IOException) {
                e1.printStackTrace()
            }
        }

        return destinationPath
    }

    /**
     * Returns false only when some process at IMPORTANCE_FOREGROUND lists this app's package in
     * its pkgList; with no such process the default true stands.
     */
    fun isAppIsInBackground(context: Context): Boolean {
        var isInBackground = true
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningProcesses = am.runningAppProcesses
        for (processInfo in runningProcesses) {
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                for (activeProcess in processInfo.pkgList) {
                    if (activeProcess == context.packageName) {
                        isInBackground = false
                    }
                }
            }
        }

        return isInBackground
    }

}
