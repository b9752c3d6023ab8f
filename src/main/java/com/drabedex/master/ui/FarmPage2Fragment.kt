/*
 * Shows catalog items read from a CSV asset as a grid, with one tab per category and paged
 * loading. readCategories parses the asset once in onViewCreated into an insertion-ordered map of
 * category to items. The first category becomes allItemsList, and its first 39 entries become
 * itemsList, which FarmAdapter draws into the GridLayout. A tab click swaps allItemsList to that
 * category, rebuilds itemsList and resets currentPage, while load-more appends the next 39-item
 * slice of allItemsList. The tabs, the paging and the grid all share these fields, so a category
 * switch must reset currentPage before the next load-more.
 */
package com.drabedex.master.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.Button
import android.widget.GridLayout
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.github.doyaaaaaken.kotlincsv.dsl.csvReader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.drabedex.master.R
import com.drabedex.master.databinding.FarmPage2Binding
import com.drabedex.master.ktx.viewBinding
import java.io.IOException
import unnamed.FarmAdapter
import unnamed.FarmItem
import unnamed.sp

class FarmPage2Fragment : Fragment(R.layout.farm_page_2) {
    companion object {
        private const val TITLE_KEY = "农场"
        /**
         * Puts the given title into the arguments Bundle under TITLE_KEY, so the value is kept
         * when the system recreates the fragment.
         */
        fun newInstance(title: String) =

            FarmPage2Fragment().apply {
                arguments = Bundle().apply {
                    putString(TITLE_KEY, title)
                }
            }
    }

    private lateinit var refreshLayout: SmartRefreshLayout
    /**
     * Index of the last 39-item page appended; 0 means only the first slice from getItems is
     * shown. Load-more pre-increments it, and a tab click resets it to 0.
     */
    private var currentPage = 0
    private var isLoading = false
    /**
     * View id of the selected tab; tab ids run from 1 to the category count, so the first tab
     * counts as selected at start.
     */
    private var selectedButtonId = 1


    private val binding by viewBinding(FarmPage2Binding::bind)
    /**
     * Items currently drawn in the grid: the first 39 of allItemsList plus every page appended
     * since.
     */
    private var itemsList: MutableList<FarmItem> = mutableListOf()
    /**
     * All items of the selected category, the source that pages are sliced from.
     */
    private var allItemsList: List<FarmItem> = mutableListOf()
    private var itemMap: Map<String, List<FarmItem>> = mutableMapOf()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layout = binding.gridLayout
        refreshLayout = binding.refreshLayout
        val adapter = context?.let { FarmAdapter(it) }

        val map = context?.let { readCategories(it) }
        itemMap = map!!

        // Entries keep file order, so index 0 is the first category in the CSV; an empty map
        // yields an empty list and an empty grid.
        allItemsList = map.entries.toList().getOrNull(0)?.value ?: emptyList()
        itemsList = getItems(allItemsList)

        if (adapter != null) {
            updateGridData(adapter, layout)
        }
        addButtonsToLayout(itemMap, adapter!!, layout)

        refreshLayout.setOnRefreshListener {
            refreshData()
        }

        refreshLayout.setOnLoadMoreListener {
            // The pre-increment means the first load-more asks for page 1, indices 39 to 77,
            // following the 39 items from getItems.
            loadMoreData(++currentPage, adapter, layout)
        }
    }

    /**
     * A row with a non-empty first column starts a new category with an empty list; any other row
     * is an item whose name, desc and info come from columns 1 to 3, with an image URL built from
     * the base URL, the name and .webp. Item rows before any category row find no list and are
     * dropped, and a repeated category name replaces the earlier list. On an IOException the stack
     * trace is printed and whatever was parsed so far is returned, possibly an empty map.
     */
    private fun readCategories(context: Context): Map<String, MutableList<FarmItem>> {
        val assetManager = context.assets
        val itemMap: MutableMap<String, MutableList<FarmItem>> = mutableMapOf()
        //从assert中读取数据
        try {
            val inputStream = assetManager.open("page2.csv")
            val rows = csvReader().readAll(inputStream)
            var currentCategory: String? = null
            var baseUrl: String? = null

            for (row in rows) {
                if (row[0] != "") {
                    currentCategory = row[0]
                    itemMap[currentCategory] = mutableListOf()
                    baseUrl = "https://farm-assets.example/catalog/page2"
                } else {
                    val name = row[1]
                    val desc = row[2]
                    val info = row[3]
                    val imageUrl = "$baseUrl/$name.webp"
                    val item = FarmItem(name, null, null, desc, info, imageUrl)
                    itemMap[currentCategory]?.add(item)
                }
            }
            inputStream.close()
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
        return itemMap
    }

    /**
     * Only resets isLoading and ends the pull-to-refresh animation after 300 ms; no data is reread
     * and the grid is left as it is.
     */
    private fun refreshData() {
        isLoading = true
        Handler(Looper.getMainLooper()).postDelayed({
            isLoading = false
            refreshLayout.finishRefresh(true)
        }, 300)
    }

    /**
     * The delayed task runs on the main thread, so it may touch itemsList and the GridLayout
     * directly; after 300 ms it appends the page, redraws the whole list and ends the load-more
     * animation.
     */
    private fun loadMoreData(page: Int, adapter: FarmAdapter?, gridLayout: GridLayout) {
        isLoading = true
        //Handler用来处理异步任务，Looper.getMainLooper()用来获取主线程的Looper对象，postDelayed用来延迟执行任务
        Handler(Looper.getMainLooper()).postDelayed({
            val newItems = getNextPageItems(page)
            addDataToList(newItems)
            if (adapter != null) {
                updateGridData(adapter, gridLayout)
            }
            isLoading = false
            refreshLayout.finishLoadMore(true)
        }, 300)
    }

    private fun getItems(items: List<FarmItem>): MutableList<FarmItem> {
        val list = mutableListOf<FarmItem>()
        // Caps the first page at 39 items: 100 items give 39, and 12 items give all 12.
        val size = if (items.size > 39) 39 else items.size
        for (i in 0 until size) {
            list.add(items[i])
        }
        return list
    }

    private fun getNextPageItems(page: Int): MutableList<FarmItem> {
        val list = mutableListOf<FarmItem>()
        // Page p covers indices p*39 to p*39+38. With 100 items, page 2 is 78 to 99 because the
        // end is capped at 100; page 3 starts at 117, past the end, so the range is empty and
        // nothing is added.
        val startIndex = page * 39
        val endIndex = (startIndex + 39).coerceAtMost(allItemsList.size)
        for (i in startIndex until endIndex) {
            list.add(allItemsList[i])
        }
        return list
    }

    private fun addDataToList(newData: List<FarmItem>) {
        itemsList.addAll(newData)

    }

    private fun updateGridData(adapter: FarmAdapter, layout: GridLayout) {
        // populate receives the whole itemsList each time, not only the newly appended page.
        adapter.populate(layout, itemsList)
    }

    @SuppressLint("ResourceType")
    fun addButtonsToLayout(
        categoryMap: Map<String, List<FarmItem>>,
        adapter: FarmAdapter,
        gridLayout: GridLayout
    ) {
        val categoryCount = categoryMap.size

        // Button i shows map entry i-1 and gets view id i, which is the id the click listener
        // later finds through selectedButtonId.
        for (i in 1..categoryCount) {
            //用来动态创建按钮，并将其添加到界面中去
            val button = Button(binding.root.context).apply {
                background =
                    AppCompatResources.getDrawable(binding.root.context, R.drawable.button_states)
                setTextColor(binding.root.context.getColorStateList(R.drawable.button_text_colors))
            }

            // Colour of the strip under the selected tab; without a context it is null, and the
            // selected tab's background then becomes null.
            val bottomColor = context?.let { ContextCompat.getColor(it, R.color.buttonGreen) }
            val category = categoryMap.entries.toList().getOrNull(i - 1)

            button.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )


            button.setTypeface(null, Typeface.BOLD)
            button.textSize = sp(5)
            // Ids run from 1 to the category count, and selectedButtonId starts at 1, so the first
            // button counts as the current selection until another is clicked.
            button.id = i

            val buttonText = category?.let { resources.getString(R.string.tab_message, it.key) }

            // The first tab starts selected: it sets the page title, gets the coloured strip under
            // its background, and its whole text is underlined and bold.
            if (i == 1) {
                binding.title.text = category?.key
                button.isSelected = true
                button.background = bottomColor?.let {
                    setButtonBottomDrawable(button, it)
                }

                val spannableText = SpannableString(buttonText)
                if (buttonText != null) {
                    spannableText.setSpan(UnderlineSpan(), 0, buttonText.length, 0)
                    spannableText.setSpan(
                        StyleSpan(Typeface.BOLD), 0, spannableText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                button.text = spannableText
            } else {
                button.text = buttonText
                button.isSelected = false
            }
            // Deselect the previously chosen tab, highlight this one and show its items
            button.setOnClickListener { view ->
                val previousButton = binding.root.findViewById<Button>(selectedButtonId)
                // The previous tab is found before selectedButtonId moves on. Clicking the
                // selected tab again makes previous and clicked the same button, and it still ends
                // up selected with styled text.
                selectedButtonId = view.id
                previousButton.isSelected = false
                view.isSelected = true
                val clickedButton = view as Button
                val text = clickedButton.text.toString()
                // Reassigning the plain string drops the underline and bold spans from the tab
                // being deselected.
                previousButton.text = previousButton.text.toString()
                val spannableText = SpannableString(text)
                spannableText.setSpan(UnderlineSpan(), 0, text.length, 0)
                previousButton.background =
                    AppCompatResources.getDrawable(binding.root.context, R.drawable.button_states)
                spannableText.setSpan(
                    StyleSpan(Typeface.BOLD), 0, spannableText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                clickedButton.text = spannableText
                button.background = bottomColor?.let { setButtonBottomDrawable(button, it) }
                // category is captured separately for each tab, so each listener loads its own
                // entry; the grid restarts at the first 39 items, and the next load-more starts
                // again at page 1.
                if (category != null) {
                    allItemsList = category.value
                    itemsList = getItems(allItemsList)
                }
                currentPage = 0
                updateGridData(adapter, gridLayout)
                binding.title.text = category?.key
            }
            binding.buttonContainer.addView(button)
        }
    }

    /**
     * Stacks the coloured rectangle as layer 0 beneath the button's current background; insets of
     * 100 left, 120 top, 100 right and 0 bottom pixels confine it to the lower middle of the
     * bounds.
     */
    private fun setButtonBottomDrawable(button: Button, bottomColor: Int): LayerDrawable {
        // 创建 GradientDrawable
        val bottomDrawable = createBottomDrawable(bottomColor)

        // 获取按钮的背景
        val backgroundDrawable = button.background

        // 创建 LayerDrawable
        val layerDrawable = LayerDrawable(arrayOf(bottomDrawable, backgroundDrawable))

        // 设置 GradientDrawable 的位置和大小
        layerDrawable.setLayerInset(0, 100, 120, 100, 0)

        return layerDrawable
    }

    /**
     * Solid rectangle in the given colour with a 10-pixel corner radius, used as the bottom layer
     * in setButtonBottomDrawable.
     */
    private fun createBottomDrawable(color: Int): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.setColor(color)
        drawable.cornerRadius = 10f
        drawable.shape = GradientDrawable.RECTANGLE

        return drawable
    }

}
