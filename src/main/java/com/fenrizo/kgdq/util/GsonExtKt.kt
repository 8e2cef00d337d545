/*
 * Reads and writes JSON files with Gson. Both readers return null when the file is missing and
 * close the reader after parsing; the reified one builds the Type from T through a TypeToken.
 */
package com.fenrizo.kgdq.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.lang.reflect.Type

inline fun <reified T> Gson.fromFile(file: File): T? {
    return if (file.exists().not()) null else FileReader(file).use {
        fromJson(it, object : TypeToken<T>() {}.type)
    }
}

fun <T> Gson.fromFile(file: File, type: Type): T? {
    return if (file.exists().not()) null else FileReader(file).use {
        fromJson(it, type)
    }
}

fun <T> Gson.save2File(data: T, file: File) {
    // A missing file is created first; if creating it fails, nothing is written and no error is
    // raised.
    if (file.exists().not() && !file.createNewFile()) return
    FileWriter(file).use {
        toJson(data, it)
    }
}
