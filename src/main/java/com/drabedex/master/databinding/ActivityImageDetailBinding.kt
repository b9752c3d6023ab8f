/*
 * Wraps the image detail layout, whose only named view is ivShow; inflate builds the layout and
 * bind looks the image up under the root.
 */
package com.drabedex.master.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.drabedex.master.R

/** View binding for layout/activity_image_detail.xml. */
class ActivityImageDetailBinding private constructor(
    private val rootView: View,
    val ivShow: ImageView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = ActivityImageDetailBinding(
            view,
            ViewCompat.requireViewById(view, R.id.ivShow),
        )

        /**
         * The root is inflated unattached and added to parent only when attachToParent is true and
         * parent is not null.
         */
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false) =
            bind(inflateLayout(inflater, R.layout.activity_image_detail, parent, attachToParent))
    }
}
