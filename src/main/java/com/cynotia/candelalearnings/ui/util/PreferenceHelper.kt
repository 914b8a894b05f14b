/*
 * Wraps the app's default SharedPreferences with typed getters and setters keyed by the constants
 * in the companion object. Every call looks up the default preferences again for the stored
 * context. Writers return the same helper so calls can be chained. Readers return the stored
 * value, or the caller's default when the key is absent.
 */
package com.cynotia.candelalearnings.ui.util

import android.content.Context
import android.preference.PreferenceManager

class PreferenceHelper(private val mContext: Context = App.applicationContext()) {
    companion object {
        const val LANGUAGE = "lang"
        const val DEVICE_TOKEN = "device_token"
        const val USER_SESSION_STRING = "session"
        const val USER_ID = "USER_ID_STRING"
        const val USER_IMG_STRING = "userIMG"
        const val STUDENT_ID = "STUDENT_ID"

        const val IS_LOGGEDIN = "IS_LOGGEDIN"
        const val PHONE_NUMBER = "phonenumber"
        const val OTP = "OTP"
        const val USER_EMAIL = "email"


        const val FIRST_NAME = "FIRSTNAME"
        const val LAST_NAME = "lastname"

        const val GRADE_ID = "gradeid"
        const val GRADE_NAME = "gradename"

        const val DOB = "dob"

        const val COUNTRY_CODE_STRING = "countryCode"

        /**
         * Unlike the other constants, this is an Int request code, not a preference key.
         */
        const val PERMISSIONS_REQUEST_STORAGE = 0

        const val SHOW_BANNER = "show_banner"
        const val BANNER_URL = "url"
        const val IS_AD_SHOWN = "is_shown"

        const val NOTIFKEY = "key"
        const val PACKAGE_ID = "package_id"
        const val INVITE_URL = "inviteUrl"

        const val AMOUNT = "amount"

        const val SYLLABUS_ID = "syllabusId"
        const val SYLLABUS_GRADE_ID = "syllabusGradeId"

        const val WAITING_FOR_APPROVAL = "waiting_for_approval"
        const val IS_FROM_TO_DASHBOARD = "isfromdashboard"
        const val IS_FORCE_LOGOUT = "isforce"

        /**
         * Builds a new helper on each call; nothing is cached.
         */
        fun with(context: Context): PreferenceHelper {
            return PreferenceHelper(context)
        }
    }


    fun putInt(key: String?, value: Int): PreferenceHelper {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        val editor = PreferenceManager.getDefaultSharedPreferences(mContext).edit()
        editor.putInt(key, value)
        editor.apply()
        return this
    }


    fun putBoolean(key: String?, value: Boolean): PreferenceHelper {
        val editor = PreferenceManager.getDefaultSharedPreferences(mContext).edit()
        editor.putBoolean(key, value)
        editor.apply()

        return this
    }

    /**
     * Passing a null value removes the key, so a later getString returns the default.
     */
    fun putString(key: String?, value: String?): PreferenceHelper {
        val editor = PreferenceManager.getDefaultSharedPreferences(mContext).edit()
        editor.putString(key, value)
        editor.apply()
        return this
    }


    fun putFloat(key: String?, value: Float): PreferenceHelper {
        val editor = PreferenceManager.getDefaultSharedPreferences(mContext).edit()
        editor.putFloat(key, value)
        editor.apply()
        return this
    }

    fun putLong(key: String?, value: Long): PreferenceHelper {
        val editor = PreferenceManager.getDefaultSharedPreferences(mContext).edit()
        editor.putLong(key, value)
        editor.apply()
        return this
    }


    fun getLong(key: String?, _default: Long): Long {
        val sp = PreferenceManager.getDefaultSharedPreferences(mContext)

        return sp.getLong(key, _default)
    }

    fun getFloat(key: String?, _default: Float): Float {
        val sp = PreferenceManager.getDefaultSharedPreferences(mContext)

        return sp.getFloat(key, _default)
    }

    fun getString(key: String?, _default: String): String {
        val sp = PreferenceManager.getDefaultSharedPreferences(mContext)

        // The ?: only takes effect if the platform call yields null, and it keeps the return type
        // non-null.
        return sp.getString(key, _default) ?: _default
    }

    fun getString(key: String?): String {
        val sp = PreferenceManager.getDefaultSharedPreferences(mContext)

        // A missing key yields the string "0". For example, getString(USER_ID) returns "0" before
        // USER_ID is stored.
        return sp.getString(key, "0") ?: "0"
    }

    /**
     * Like the other typed getters, this throws ClassCastException when the key holds another
     * type, e.g. a value saved with putString under the same key.
     */
    fun getInt(key: String?, _default: Int): Int {
        val sp = PreferenceManager.getDefaultSharedPreferences(mContext)

        return sp.getInt(key, _default)
    }

    fun getBoolean(key: String?, _default: Boolean = false): Boolean {
        val sp = PreferenceManager.getDefaultSharedPreferences(mContext)

        return sp.getBoolean(key, _default)
    }

    /**
     * Tells an absent key apart from a stored value that equals the default.
     */
    fun hasKey(key: String?): Boolean {
        val sp = PreferenceManager.getDefaultSharedPreferences(mContext)

        return sp.contains(key)
    }


    fun clearPreferences(): PreferenceHelper {
        // clear() removes every key in the default preferences, including keys not named in this
        // class.
        PreferenceManager.getDefaultSharedPreferences(mContext).edit().clear().apply()

        return this
    }

    fun clearKeyPreferences(key: String?): PreferenceHelper {
        // Unlike the other writers, this uses commit(), which writes synchronously on the calling
        // thread; its boolean result is ignored.
        PreferenceManager.getDefaultSharedPreferences(mContext).edit().remove(key).commit()

        return this
    }
}
