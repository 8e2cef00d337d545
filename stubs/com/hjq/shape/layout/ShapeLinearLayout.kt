/*
 * Stand-in for the ShapeView library's ShapeLinearLayout (com.hjq.shape is not served here): a
 * plain LinearLayout, so the layouts that name it inflate.
 */
package com.hjq.shape.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Ignores shape_ attributes, which ShapeView draws backgrounds from.
 */
class ShapeLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs)
