/*
 * These Robolectric tests drive MainActivity through its tab bar and check what each tab shows and
 * opens. They cover the farm pager and news list, and the catalogue grid with its categories and
 * load-more. They also cover button contrast and selection, the feed's choice of cards, the
 * wrapping content pagers and the couplet popup. The settings are tested both without and with a
 * host bridge. Started activities are checked through the Intents that Robolectric's shadow
 * records, and posted main-looper work runs when the looper is idled.
 */
package com.drabedex.master

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.widget.Button
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.drabedex.master.adapter.ItemHuoGuoType1Delegate
import com.drabedex.master.adapter.ItemHuoGuoType2Delegate
import com.drabedex.master.adapter.ItemHuoGuoType3Delegate
import com.drabedex.master.adapter.ItemHuoGuoType4Delegate
import com.drabedex.master.adapter.ItemImageDelegate2
import com.drabedex.master.model.ContentDataModel
import com.drabedex.master.ui.FarmImage1PageActivity
import com.drabedex.master.ui.FarmImage2PageActivity
import com.drabedex.master.ui.FarmImage3PageActivity
import com.drabedex.master.ui.FarmImage4PageActivity
import com.drabedex.master.ui.GardenDetailActivity2
import com.drabedex.master.ui.GridActivity
import com.drabedex.master.ui.ImageDetailActivity
import com.drabedex.master.ui.WebViewActivity
import com.drabedex.master.viewmodel.MainViewModel
import com.bumptech.glide.load.model.GlideUrl
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.material.switchmaterial.SwitchMaterial
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import unnamed.AppHost

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * JUnit makes a new test instance for each test, so lazy builds a fresh, fully set-up activity
     * once per test, on first use.
     */
    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }

    /**
     * Tabs are chosen by child index; as the tests use them: 0 farm page, 1 catalogue, 2 feed, 3
     * and 4 content pagers, 5 couplets, 6 settings. Idling runs the work the click posted.
     */
    private fun open(tab: Int) {
        activity.findViewById<LinearLayout>(R.id.tabBar).getChildAt(tab).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun list() = activity.findViewById<RecyclerView>(R.id.rvList)

    /** The view of the list's item at position, scrolled into place. */
    private fun item(position: Int): View {
        // RecyclerView only creates holders for laid-out positions, so the list scrolls first and
        // the holder stays null until layout runs.
        list().scrollToPosition(position)
        waitFor { list().findViewHolderForAdapterPosition(position) != null }
        return list().findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * The bridge is held in a static field, so it is cleared after each test; otherwise the tests
     * that expect the standalone fallbacks would see it.
     */
    @After
    fun noBridge() = AppHost.Bridge.set(null)

    @Test
    fun farmPageOneOpensItsFourPagesAndItsNews() {
        val tabs = activity.findViewById<LinearLayout>(R.id.tabBar)
        // Tab 0 starts selected.
        assertTrue(tabs.getChildAt(0).isSelected)
        assertFalse(tabs.getChildAt(1).isSelected)
        val pager = activity.findViewById<ViewPager>(R.id.viewPager)
        val pages = listOf("农物科普" to FarmImage1PageActivity::class.java, "种植养护" to FarmImage2PageActivity::class.java,
            "病害防治" to FarmImage3PageActivity::class.java, "植物养生" to FarmImage4PageActivity::class.java)
        assertEquals(4, pager.adapter!!.count)
        pages.forEachIndexed { position, (title, page) ->
            val view = pager.adapter!!.instantiateItem(pager, position) as View
            assertEquals(title, view.findViewById<TextView>(R.id.title).text.toString())
            view.findViewById<View>(R.id.imageViewPaper).performClick()
            // nextStartedActivity removes the Intent it returns, so each iteration sees only its
            // own page's start.
            assertEquals(page.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }

        // The first news row is vertical and the second horizontal. Tapping the second must send
        // its item under the key "item", which GardenDetailActivity2 uses.
        assertEquals(LinearLayout.VERTICAL, (item(0) as LinearLayout).orientation)
        assertEquals(LinearLayout.HORIZONTAL, (item(1) as LinearLayout).orientation)
        item(1).performClick()
        val shown = activity.started<GardenDetailActivity2>().getSerializableExtra("item") as ContentDataModel
        assertEquals("梨园春季管理要点", shown.title)
    }

    @Test
    fun farmCatalogueShowsItsCategoriesAndLoadsMore() {
        open(1)
        val grid = activity.findViewById<GridLayout>(R.id.gridLayout)
        val buttons = activity.findViewById<LinearLayout>(R.id.buttonContainer)
        // Three category buttons; the first, 果树, starts selected with 39 cells.
        assertEquals(3, buttons.childCount)
        assertEquals("果树", text(R.id.title))
        assertEquals(39, grid.childCount)
        activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoLoadMore()
        // idleFor moves the looper clock three seconds ahead, so work posted with a delay up to
        // then also runs. Here that adds six cells, making 45.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(45, grid.childCount)

        val vegetables = buttons.getChildAt(1) as Button
        vegetables.performClick()
        assertEquals("蔬菜", text(R.id.title))
        // 蔬菜 has 5 items, and its first cell's title, the TextView at child 1, reads 番茄.
        assertEquals(5, grid.childCount)
        assertTrue(vegetables.isSelected)
        assertFalse(buttons.getChildAt(0).isSelected)
        assertEquals("番茄", ((grid.getChildAt(0) as LinearLayout).getChildAt(1) as TextView).text.toString())
        activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoLoadMore()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals("a short category has no second page", 5, grid.childCount)
        buttons.getChildAt(0).performClick()
        // Switching back shows 39, not 45, so a category switch drops the pages loaded earlier.
        assertEquals("a category shows its first page again", 39, grid.childCount)
    }

    /** Text over what lies behind it: the state's colour, which the selected button keeps under its strip. */
    private fun look(button: Button): Pair<Int, Int> {
        // current is the drawable for the button's present state, and it must be a plain
        // ColorDrawable to read its colour.
        val background = button.background.let { if (it is LayerDrawable) it.getDrawable(1) else it }
        assertTrue("${button.text} keeps its state background", background is StateListDrawable)
        return button.currentTextColor to (background.current as ColorDrawable).color
    }

    /**
     * The ratio of the two luminances, each plus 0.05, lighter over darker. Example: white on
     * black gives 1.05 / 0.05 = 21, and black on black gives 1.
     */
    private fun contrast(look: Pair<Int, Int>): Float {
        val (light, dark) = listOf(Color.luminance(look.first), Color.luminance(look.second)).sortedDescending()
        return (light + 0.05f) / (dark + 0.05f)
    }

    @Test
    fun categoryAndTabWordsReadAndShowTheSelection() {
        open(1)
        val buttons = activity.findViewById<LinearLayout>(R.id.buttonContainer)
        // 蔬菜, 花卉, then 花卉 again; the tab row once, with 农场 selected.
        for ((rows, tap) in listOf(buttons to 1, buttons to 2, buttons to 2, activity.findViewById<LinearLayout>(R.id.tabBar) to null)) {
            // A null tap checks the row as it stands, here the tab bar.
            tap?.let { rows.getChildAt(it).performClick() }
            val looks = (0 until rows.childCount).map { look(rows.getChildAt(it) as Button) }
            // Every button, selected or not, needs a ratio of at least 4.5 between its text and
            // its state colour.
            looks.forEach { assertTrue("text ${Integer.toHexString(it.first)} on ${Integer.toHexString(it.second)}", contrast(it) >= 4.5f) }
            // single throws unless exactly one button in the row is selected.
            val selected = (0 until rows.childCount).single { rows.getChildAt(it).isSelected }
            val others = looks.filterIndexed { i, _ -> i != selected }
            // The selected button's text colour must differ from the text colour of every other
            // button.
            assertFalse("the selection stands apart", others.any { it.first == looks[selected].first })
        }
    }

    @Test
    fun feedPicksEachCardFromItsItemAndOpensIt() {
        open(2)
        // Waits for the five feed items to arrive through feedFlow.
        waitFor { list().adapter!!.itemCount == 5 }
        val adapter = list().adapter as MultiTypeAdapter
        // Maps each position's view type back to its delegate class. This gives content cards of
        // types 1, 2 and 3, then a group with members and a group without any.
        val cards = (0 until 5).map { adapter.types.getType<Any>(adapter.getItemViewType(it)).delegate.javaClass }
        assertEquals(listOf(ItemHuoGuoType1Delegate::class.java, ItemHuoGuoType2Delegate::class.java, ItemHuoGuoType3Delegate::class.java,
            ItemHuoGuoType4Delegate::class.java, ItemImageDelegate2::class.java), cards)

        // Position 2 is the type 3 card; tapping it sends its own item to the detail screen.
        item(2).performClick()
        assertEquals("叶面追肥的方法", (activity.started<GardenDetailActivity2>().getSerializableExtra("item") as ContentDataModel).title)
        val group = item(3)
        assertEquals("时令水果", group.findViewById<TextView>(R.id.tvTitle).text.toString())
        // In the group card, tvDesc opens the grid with the group's four members and ivShow2 opens
        // one member's image.
        group.findViewById<View>(R.id.tvDesc).performClick()
        assertEquals(4, (activity.started<GridActivity>().getSerializableExtra("list") as ArrayList<*>).size)
        group.findViewById<View>(R.id.ivShow2).performClick()
        assertEquals("梨", (activity.started<ImageDetailActivity>().getSerializableExtra("item") as ContentDataModel).title)
        // The empty group's image card opens ImageDetailActivity with an asset file URL.
        item(4).performClick()
        val image = activity.started<ImageDetailActivity>().getSerializableExtra("item") as ContentDataModel
        assertEquals("file:///android_asset/img/orange.png", image.imageUrl)
    }

    @Test
    fun contentPagersShowTheFirstItemAndWrap() {
        for (tab in listOf(3, 4)) {
            open(tab)
            waitFor { text(R.id.tvTitle).isNotEmpty() }
            // This reads the title, then taps next, four times. The fourth read shows the first
            // item again, so next wraps after three items.
            val titles = (0..3).map { text(R.id.tvTitle).also { activity.findViewById<View>(R.id.next).performClick() } }
            assertEquals(listOf("苹果的修剪", "梨树的授粉", "桃树的施肥", "苹果的修剪"), titles)
            // After four taps the pager sits on the second item, 梨树的授粉, whose description is
            // checked.
            assertTrue(text(R.id.tvDesc).startsWith("梨树多数品种"))
            // Reads Glide's pending request from the view tag, then its private model field by
            // reflection, to check the URL carries a Referer header.
            val request = activity.findViewById<ImageView>(R.id.tvImg).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)
            val image = request.javaClass.getDeclaredField("model").apply { isAccessible = true }.get(request) as GlideUrl
            assertEquals("http://www.farm-assets.example/", image.headers["Referer"])
        }
    }

    @Test
    fun coupletTapShowsItInThePopup() {
        open(5)
        assertEquals("春联", text(R.id.tvTitle))
        // Three couplets are listed, and the popup starts hidden.
        waitFor { list().childCount == 3 }
        val popup = activity.findViewById<View>(R.id.frameLayout)
        assertEquals(View.GONE, popup.visibility)
        // Tapping the second couplet shows its three texts in the popup; the close button hides it
        // again.
        item(1).performClick()
        assertEquals(View.VISIBLE, popup.visibility)
        assertEquals(listOf("五谷丰登家家乐", "六畜兴旺户户欢", "人寿年丰"), listOf(R.id.textView1, R.id.textView2, R.id.textView3).map(::text))
        activity.findViewById<View>(R.id.buttonClose).performClick()
        assertEquals(View.GONE, popup.visibility)
        // This gets the MainViewModel scoped to the fragment in the container and replaces its
        // couplet list. copy keeps text1 and text3.
        val couplets = ViewModelProvider(activity.supportFragmentManager.findFragmentById(R.id.container)!!)[MainViewModel::class.java].coupletDataFlow
        couplets.value = couplets.value.mapIndexed { i, couplet -> if (i == 1) couplet.copy(text2 = "六畜兴旺年年欢") else couplet }
        // item looks the holder up again each time, because the rebind may bind a different view.
        waitFor { item(1).findViewById<TextView>(R.id.tvTitle).text.contains("年年欢") }
    }

    @Test
    fun settingsKeepThePushSwitchAndOpenTheDocuments() {
        open(6)
        val switch = { activity.findViewById<SwitchMaterial>(R.id.switch_view) }
        // The push switch starts on.
        assertTrue(switch().isChecked)
        switch().performClick()
        // Opening the tab again reads the stored value, so the earlier click must have been saved.
        open(6)
        assertFalse("read back on resume", switch().isChecked)
        // With no bridge, More and Logout stay hidden. The two documents open in WebViewActivity,
        // with the title and the asset HTML path as extras.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.settingMore).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.settingLogout).visibility)

        activity.findViewById<View>(R.id.settingProtocol).performClick()
        val protocol = activity.started<WebViewActivity>()
        assertEquals("用户协议", protocol.getStringExtra("title"))
        assertEquals("file:///android_asset/doc/智慧果农用户协议.html", protocol.getStringExtra("load_data"))
        activity.findViewById<View>(R.id.settingPolicy).performClick()
        assertEquals("file:///android_asset/doc/智慧果农隐私政策.html", activity.started<WebViewActivity>().getStringExtra("load_data"))
    }

    @Test
    fun settingsGoThroughTheHostBridge() {
        val calls = mutableListOf<String>()
        var loggedIn = true
        // Records every bridge call. The closure reads loggedIn live, so changing it later changes
        // what isLoggedIn returns.
        AppHost.Bridge.set(object : AppHost.Bridge {
            override fun openUserAgreement() { calls += "agreement" }
            override fun openPrivacyPolicy() { calls += "policy" }
            override fun openFeedback() { calls += "feedback" }
            override fun openMore() { calls += "more" }
            override fun logout() { calls += "logout" }
            override fun isLoggedIn() = loggedIn
        })
        open(6)
        // While logged in all five rows show, and each click must reach the bridge, in this order.
        for (id in listOf(R.id.settingProtocol, R.id.settingPolicy, R.id.settingFeedback, R.id.settingMore, R.id.settingLogout)) {
            assertEquals(View.VISIBLE, activity.findViewById<View>(id).visibility)
            activity.findViewById<View>(id).performClick()
        }
        assertEquals(listOf("agreement", "policy", "feedback", "more", "logout"), calls)
        // With a bridge set, no row falls back to starting an activity.
        assertNull(shadowOf(activity).nextStartedActivity)
        loggedIn = false
        // Once isLoggedIn returns false, reopening the tab hides More and Logout again.
        open(6)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.settingMore).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.settingLogout).visibility)
    }
}
