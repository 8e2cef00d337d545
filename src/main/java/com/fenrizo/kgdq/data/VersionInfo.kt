/*
 * Gson model for update data; each SerializedName fixes the JSON key, so renaming a property keeps
 * parsing unchanged.
 */
package com.fenrizo.kgdq.data

import com.google.gson.annotations.SerializedName

data class VersionInfo(
    @SerializedName("versionCode")
    val versionCode: Int = 0,
    @SerializedName("versionName")
    val versionName: String = "",
    @SerializedName("updateContent")
    val updateContent: String = "",
    @SerializedName("downloadUrl")
    val downloadUrl: String = "",
    @SerializedName("forceUpdate")
    val forceUpdate: Boolean = false,
    @SerializedName("fileSize")
    val fileSize: String = ""
)
