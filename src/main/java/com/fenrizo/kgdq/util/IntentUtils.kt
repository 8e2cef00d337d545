/*
 * Helpers for passing data between screens. obtainArg packs alternating key/value arguments into a
 * Bundle; result() and its success/fail wrappers set an activity result and finish the activity.
 * Two lookups turn a Fragment, Activity or Context passed as Any? into a FragmentManager or
 * Context.
 */
package com.fenrizo.kgdq.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.io.Serializable

object IntentUtils {

    /**
     * 参数 args k, v, k, v, k,v 键值对形式
     * @return Bundle
     */
    fun obtainArg(vararg args: Any): Bundle {
        val bundle = Bundle()
        var i = 0
        while (i < args.size) {
            val key = args[i].toString()
            val value = args[i + 1]
            // The checks run in order and the first matching type decides how the value is stored;
            // any CharSequence, a StringBuilder for example, is saved as a String.
            if (value is CharSequence) {
                bundle.putString(key, value.toString())
            } else if (value is Boolean) {
                bundle.putBoolean(key, value)
            } else if (value is Int) {
                bundle.putInt(key, value)
            } else if (value is Parcelable) {
                bundle.putParcelable(key, value)
            } else if (value is Serializable) {
                bundle.putSerializable(key, value)
            } else if (value.javaClass.isEnum) {
                bundle.putSerializable(key, value as Serializable)
            } else if (value is List<*>) {
                // A list is typed by its first element, so an empty list, or one starting with
                // anything but a String or Parcelable, adds nothing to the bundle.
                if (value.isNotEmpty()) {
                    val first = value[0]
                    if (first is String) {
                        val list = value as ArrayList<String>
                        bundle.putStringArrayList(key, list)
                    } else if (first is Parcelable) {
                        val list = value as ArrayList<Parcelable>
                        bundle.putParcelableArrayList(key, list)
                    }
                }
            } else {
                // An unsupported value is logged and skipped; the remaining pairs are still read.
                Log.d("obtainArg", "$value is not role")
            }
            i += 2
        }
        return bundle
    }

    fun result(isSuccess: Boolean, contextObj: Any?, bundle: Bundle?) {
        // A null target does nothing; any other object that is not a Fragment must be an Activity,
        // or the cast throws.
        contextObj ?: return
        val activity = if (contextObj is Fragment) {
            // A Fragment that is not attached gives a null activity, and then nothing happens.
            contextObj.activity
        } else {
            contextObj as Activity
        }
        // An activity that is already finishing gets no result and no finish() call.
        if (activity != null && !activity.isFinishing) {
            val resultCode = if (isSuccess) Activity.RESULT_OK else Activity.RESULT_CANCELED
            // With a bundle, the extras go in a new Intent; without one, only the result code is
            // set.
            if (bundle != null) {
                val intent = Intent().apply {
                    putExtras(bundle)
                }
                activity.setResult(resultCode, intent)
            } else {
                activity.setResult(resultCode)
            }
            activity.finish()
        }
    }

    /**
     * 结束activity发送成功
     */
    fun success(atyOrFrag: Any?, bundle: Bundle?) {
        result(true, atyOrFrag, bundle)
    }

    /**
     * 结束activity发送失败
     */
    fun fail(atyOrFrag: Any?, bundle: Bundle?) {
        result(false, atyOrFrag, bundle)
    }

    fun success(atyOrFrag: Any?) {
        result(true, atyOrFrag, null)
    }

    fun fail(atyOrFrag: Any?) {
        result(false, atyOrFrag, null)
    }

    /**
     * 通过activity或者fragment获取fm
     */
    fun contextObjGetFragmentManager(contextObj: Any?): FragmentManager? {
        // A Fragment yields its child manager, not the one it is hosted in; an AppCompatActivity
        // yields its support manager; anything else, null included, gives null.
        var fragmentManager: FragmentManager? = null
        if (contextObj is Fragment) {
            fragmentManager = contextObj.childFragmentManager
        } else if (contextObj is AppCompatActivity) {
            fragmentManager = contextObj.supportFragmentManager
        } else if (contextObj is Context) {

        }
        return fragmentManager
    }

    /**
     * 通过context获取上下文
     */
    fun contextObjToContext(contextObj: Any?): Context? {

        // A Fragment gives its host activity, which is null when it is detached; an Activity or
        // any other Context is returned as it is, and anything else gives null.
        return if (contextObj is Fragment) {
            contextObj.activity
        } else contextObj as? Activity ?: (contextObj as? Context)
    }

}
