/*
 * Builds the main screen from the tabs list: onCreate inflates the binding, adds one equal-width
 * button per tab to the tab bar in list order and opens tab 0. showTab relies on that shared
 * order, so the button at position i and tabs[i] always describe the same tab.
 */
package com.drabedex.master

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.children
import androidx.fragment.app.Fragment
import com.drabedex.master.databinding.ActivityMainBinding
import com.drabedex.master.ui.FarmPage1Fragment
import com.drabedex.master.ui.FarmPage2Fragment
import com.drabedex.master.ui.FeedFragment
import com.drabedex.master.ui.MineFragment
import com.drabedex.master.ui.NextFragmentType1
import com.drabedex.master.ui.NextFragmentType2
import com.drabedex.master.ui.TitleListFragment2

/** The app's start: a row of tabs over the page of the selected tab. */
class MainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMainBinding

    /** Each tab's word and the page it shows. */
    private val tabs: List<Pair<String, () -> Fragment>> = listOf(
        "首页" to { FarmPage1Fragment() },
        "农场" to { FarmPage2Fragment.newInstance("农场") },
        "推荐" to { FeedFragment.newInstance("推荐") },
        "百科" to { NextFragmentType1.newInstance(getString(R.string.tab1_title)) },
        "图文" to { NextFragmentType2.newInstance(getString(R.string.tab1_title)) },
        "对联" to { TitleListFragment2.newInstance("春联") },
        "我的" to { MineFragment.create() },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Buttons are added in the order of tabs, which is what lets showTab use the same index
        // for the bar's children and for the list.
        tabs.forEachIndexed { index, (word, _) ->
            val button = Button(this).apply {
                text = word
                minWidth = 0
                minimumWidth = 0
                setPadding(0, 0, 0, 0)
                background = AppCompatResources.getDrawable(context, R.drawable.button_states)
                setTextColor(getColorStateList(R.drawable.button_text_colors))
                setOnClickListener { showTab(index) }
            }
            // Width 0 with weight 1 splits the bar evenly; with seven tabs each button gets a
            // seventh, which is why minimum widths and padding are cleared above.
            binding.tabBar.addView(button, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
        showTab(0)
    }

    /**
     * Makes a new fragment from the tab's factory each time, so reselecting a tab starts that page
     * afresh; an index outside 0 until tabs.size throws from tabs[index].
     */
    fun showTab(index: Int) {
        binding.tabBar.children.forEachIndexed { i, tab -> tab.isSelected = i == index }
        // commitNow runs the replacement before showTab returns.
        supportFragmentManager.beginTransaction().replace(R.id.container, tabs[index].second()).commitNow()
    }
}
