/*
 * Starts each screen as the app does, through its start method called on a bare caller activity,
 * then checks what the screen shows and which screen a click on it starts. The open helper builds
 * and sets up an activity from an intent, by default the next one recorded on caller, so each
 * start call must come just before its open. Lists are read only after waitFor sees child views,
 * and started checks the class of the next launched screen. The last test checks MainViewModel
 * alone.
 */
package com.drabedex.master

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.drabedex.master.model.ContentDataModel
import com.drabedex.master.ui.FarmImage2PageActivity
import com.drabedex.master.ui.GardenDetailActivity2
import com.drabedex.master.ui.GridActivity
import com.drabedex.master.ui.ImageDetailActivity
import com.drabedex.master.ui.WebViewActivity
import com.drabedex.master.viewmodel.MainViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The screens that another screen opens, each started through its own start method. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    private val app get() = RuntimeEnvironment.getApplication() as App

    /** The activity that a screen's start method is called from, as the app's callers do. */
    private val caller by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    /**
     * Reading nextStartedActivity takes the intent off the shadow's queue, so each recorded intent
     * is opened once. Setup runs create, start and resume before the activity is returned.
     */
    private inline fun <reified A : Activity> open(intent: Intent = shadowOf(caller).nextStartedActivity): A =
        Robolectric.buildActivity(A::class.java, intent).setup().get()

    /**
     * The adapter fills the list after setup, so this waits for the first child. It returns only
     * the children laid out at that moment, so the counts asserted below assume every row fits on
     * screen.
     */
    private fun Activity.items() = findViewById<RecyclerView>(R.id.rvList).let { list ->
        waitFor { list.childCount > 0 }
        (0 until list.childCount).map { list.getChildAt(it) }
    }

    @Test
    fun webViewShowsTheTitleLoadsThePageAndGoesBack() {
        val url = "file:///android_asset/doc/智慧果农用户协议.html"
        WebViewActivity.start(caller, "用户协议", url)
        val activity = open<WebViewActivity>()
        assertEquals("用户协议", activity.findViewById<TextView>(R.id.tvTitle).text.toString())
        val webView = activity.findViewById<WebView>(R.id.webView)
        // The shadow records the last URL given to the WebView, so this shows the extra reached
        // loadUrl unchanged.
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.settings.mixedContentMode)
        activity.findViewById<View>(R.id.ivBack).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun farmImagePageAlternatesItsLayoutsAndOpensAnItem() {
        val activity = open<FarmImage2PageActivity>(Intent(app, FarmImage2PageActivity::class.java))
        assertEquals("种植养护", activity.findViewById<TextView>(R.id.title).text.toString())
        val items = activity.items()
        assertEquals(3, items.size)
        // Each row is a LinearLayout, and an ImageView as its first child marks the image-first
        // layout. Only the first of the three rows uses that layout.
        val imageFirst = items.map { (it as LinearLayout).getChildAt(0) is ImageView }
        assertEquals(listOf(true, false, false), imageFirst)
        items[2].performClick()
        // started asserts that the click on the third row launched GardenDetailActivity2 and hands
        // back its intent. The detail screen's title and text then come from that row's data.
        val detail = open<GardenDetailActivity2>(activity.started<GardenDetailActivity2>())
        assertEquals("秋施基肥", detail.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertTrue(detail.findViewById<TextView>(R.id.tvDesc).text.startsWith("采果后"))
    }

    @Test
    fun gridShowsTheListInThreeColumnsAndOpensAnImage() {
        val list = arrayListOf("apple", "pear", "peach", "grape").map { ContentDataModel(it, null, "file:///android_asset/img/$it.png") }
        GridActivity.start(caller, ArrayList(list))
        val activity = open<GridActivity>()
        // With three columns, the four items below fill one full row and one cell of a second row.
        assertEquals(3, (activity.findViewById<RecyclerView>(R.id.rvList).layoutManager as GridLayoutManager).spanCount)
        val items = activity.items()
        assertEquals(4, items.size)
        items[1].performClick()
        val intent = activity.started<ImageDetailActivity>()
        // The click passes the second model as a Serializable extra under the key item, and
        // assertEquals compares it with equals.
        assertEquals(list[1], intent.getSerializableExtra("item"))
        val image = open<ImageDetailActivity>(intent).findViewById<ImageView>(R.id.ivShow)
        waitFor { image.drawable != null }
    }

    @Test
    fun anUnknownPageHasNoData() {
        // A page name that getDataByPage does not match must leave all three flows empty.
        val viewModel = MainViewModel().apply { getDataByPage("没有这一页") }
        assertTrue(viewModel.commonData2Flow.value.isEmpty())
        assertTrue(viewModel.coupletDataFlow.value.isEmpty())
        assertTrue(viewModel.feedFlow.value.isEmpty())
    }
}
