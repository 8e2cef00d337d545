/*
 * Collects Serializable extras in a scratch Intent and copies them into the Intent that starts the
 * target activity.
 */
package com.fenrizo.kgdq.util

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import java.io.Serializable

/**
 * 页面跳转：ActivityStarter.create(activity).withData(key, value).startActivity(Target::class.java)
 */
class ActivityStarter private constructor(private val activity: FragmentActivity) {
    /**
     * Holds only extras. startActivity copies them with putExtras, so one starter can launch
     * several times with the same data.
     */
    private val extras = Intent()

    fun withData(key: String, value: Serializable?): ActivityStarter {
        extras.putExtra(key, value)
        return this
    }

    fun startActivity(clazz: Class<out Activity>) {
        activity.startActivity(Intent(activity, clazz).putExtras(extras))
    }

    companion object {
        fun create(activity: FragmentActivity) = ActivityStarter(activity)
    }
}
