/*
 * A GridLayoutManager that catches and logs exceptions thrown during child layout instead of
 * letting them propagate. It turns smooth scrollbar calculation off for every instance. Predictive
 * item animations are off by default and can be switched on through a property.
 */
package com.drabedex.master.ui

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SafeGridLayoutManager : GridLayoutManager {

    /**
     * Returned by supportsPredictiveItemAnimations(); set to true to let RecyclerView run
     * predictive animations.
     */
    var supportsPredictiveItemAnimations = false

    companion object {
        private const val TAG = "SafeGridLayoutManager"
    }

    override fun supportsPredictiveItemAnimations(): Boolean {
        return supportsPredictiveItemAnimations
    }

    constructor(context: Context, spanCount: Int): super(context, spanCount)
    constructor(context: Context, spanCount: Int, @RecyclerView.Orientation orientation: Int = RecyclerView.VERTICAL, reverseLayout: Boolean = false): super(context, spanCount, orientation, reverseLayout)
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    init {
        // Runs for every constructor, so scrollbar size and position are computed from item
        // positions instead of pixel estimates.
        setSmoothScrollbarEnabled(false)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        // A failed pass is only logged, so that layout pass may leave children partly laid out.
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: Exception) {
            Log.e("error", "RecyclerView异常${e.message}")
        }
    }
}
