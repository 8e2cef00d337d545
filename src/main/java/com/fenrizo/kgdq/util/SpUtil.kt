/*
 * Wraps one private SharedPreferences file behind typed getters and setters, plus Fragment-taking
 * wrappers that use the same store. init must run before any other call, because reading the
 * lateinit field first throws UninitializedPropertyAccessException.
 */
package com.fenrizo.kgdq.util

import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.Fragment
import org.json.JSONArray

/**
 * 应用的 SharedPreferences，须在 Application.onCreate 中先 init
 */
object SpUtil {
    private const val SP_NAME = "kgdq_sp"
    private lateinit var sp: SharedPreferences

    fun init(context: Context) {
        sp = context.applicationContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
    }

    fun spGetBoolean(key: String, defValue: Boolean): Boolean = sp.getBoolean(key, defValue)

    fun spPutBoolean(key: String, value: Boolean) {
        // apply writes to disk asynchronously, but the next get sees the new value at once.
        sp.edit().putBoolean(key, value).apply()
    }

    fun spGetString(key: String, defValue: String): String? = sp.getString(key, defValue)

    fun spPutString(key: String, value: String) {
        sp.edit().putString(key, value).apply()
    }

    /**
     * Kept as a JSON array so the set reads back in the order it was saved.
     */
    fun spGetStringSet(key: String, defValue: Set<String>): Set<String>? {
        // A missing key returns defValue. A stored string that is not a JSON array, such as one
        // written by spPutString under the same key, makes JSONArray throw.
        val json = sp.getString(key, null) ?: return defValue
        val array = JSONArray(json)
        return (0 until array.length()).mapTo(LinkedHashSet()) { array.getString(it) }
    }

    fun spPutStringSet(key: String, value: Set<String>) {
        sp.edit().putString(key, JSONArray(value.toList()).toString()).apply()
    }
}

/**
 * 页面读写的字符串值，与 SpUtil 共用同一份存储
 */
fun spGetString(owner: Fragment, key: String, defValue: String): String? {
    return SpUtil.spGetString(key, defValue)
}

fun spPutString(owner: Fragment, key: String, value: String) {
    SpUtil.spPutString(key, value)
}
