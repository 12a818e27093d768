/*
 * Abstract FrameLayout base with a type parameter T and just the two inflation constructors; the
 * two-argument one passes defStyle 0.
 */
package com.selterex.app.ui.views.ad

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

public abstract class NativeAdContainer<T> : FrameLayout {
    public constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    public constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)
}
