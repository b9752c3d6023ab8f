/*
 * Converts sp and dp to pixels with the display metrics. It also reads dimensions, strings and
 * colours from resources, all through App.instance apart from DensityUtils, which takes a context.
 */
package unnamed

import android.content.Context
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.drabedex.master.App

/** Scaled pixels to pixels. */
fun sp(value: Int): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value.toFloat(), App.instance.resources.displayMetrics)

/** Density-independent pixels to pixels. */
fun dp2px(value: Int): Float = DensityUtils.dp2px(App.instance, value)

object DensityUtils {
    // The result is dp times the display density: at density 2, 72 dp becomes 144.0 px.
    fun dp2px(context: Context, dp: Int): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)
}

object DimensionUtils {
    /**
     * getDimension returns pixels, already scaled from the resource's unit.
     */
    fun getDimensionToPx(id: Int): Float = App.instance.resources.getDimension(id)
}

object ResourceUtils {
    fun getString(id: Int): String = App.instance.getString(id)

    fun getColor(id: Int): Int = ContextCompat.getColor(App.instance, id)
}
