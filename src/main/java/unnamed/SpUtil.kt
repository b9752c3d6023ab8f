/*
 * Reads and writes booleans in the private "settings" SharedPreferences file of the app.
 */
package unnamed

import android.content.Context
import com.drabedex.master.App

/** The app's settings, kept in SharedPreferences. */
object SpUtil {
    private val prefs get() = App.instance.getSharedPreferences("settings", Context.MODE_PRIVATE)

    fun getInstance() = this

    fun getBoolean(key: String, default: Boolean) = prefs.getBoolean(key, default)

    /**
     * apply updates the in-memory value at once and writes to disk in the background.
     */
    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
}
