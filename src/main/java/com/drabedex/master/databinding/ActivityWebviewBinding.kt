/*
 * Wraps the web view screen's layout, keeping ivBack, the title text and the WebView; inflate
 * creates the root and bind looks each of the three views up by id.
 */
package com.drabedex.master.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.drabedex.master.R

/** View binding for layout/activity_webview.xml. */
class ActivityWebviewBinding private constructor(
    private val rootView: View,
    val ivBack: TextView,
    val tvTitle: TextView,
    val webView: WebView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * requireViewById makes a layout lacking any of the three ids throw
         * IllegalArgumentException, so no field is ever left null.
         */
        @JvmStatic
        fun bind(view: View) = ActivityWebviewBinding(
            view,
            ViewCompat.requireViewById(view, R.id.ivBack),
            ViewCompat.requireViewById(view, R.id.tvTitle),
            ViewCompat.requireViewById(view, R.id.webView),
        )

        /**
         * With the defaults the root is inflated without a parent and stays detached.
         */
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false) =
            bind(inflateLayout(inflater, R.layout.activity_webview, parent, attachToParent))
    }
}
