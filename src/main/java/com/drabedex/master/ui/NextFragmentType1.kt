/*
 * Shows one content item at a time from a list that MainViewModel publishes on commonData2Flow,
 * with a next button that cycles through it. onViewCreated asks the view model for the tab1 page,
 * and each list emission replaces items and jumps back to the first entry. initPageView fills the
 * title, description and image. Remote images are loaded with a Referer derived from the image
 * host and a desktop browser User-Agent.
 */
package com.drabedex.master.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.drabedex.master.R
import com.drabedex.master.databinding.FragmentNextType1Binding
import com.drabedex.master.ktx.collectFlow
import com.drabedex.master.ktx.viewBinding
import com.drabedex.master.ktx.viewModels
import com.drabedex.master.model.ContentDataModel
import com.drabedex.master.viewmodel.MainViewModel
import unnamed.ResourceUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

class NextFragmentType1 : Fragment() {

    companion object {
        private const val TITLE_KEY = "title"

        @JvmStatic
        fun newInstance(title: String): NextFragmentType1 {
            val fragment = NextFragmentType1()
            fragment.arguments = Bundle().apply {
                putString(TITLE_KEY, title)
            }
            return fragment
        }
    }

    private val binding by viewBinding(FragmentNextType1Binding::bind)

    /**
     * Index into items, kept between 0 and items.size - 1 by the click handler and reset to 0 on
     * each non-empty emission.
     */
    var currentItem: Int = 0

    /**
     * Assigned only by the flow collector, so it stays uninitialized until the first emission.
     */
    private lateinit var items: List<ContentDataModel>

    private val viewModel: MainViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_next_type1, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val mTitle = ResourceUtils.getString(R.string.tab1_title)

        viewModel.getDataByPage(mTitle)

        collectFlow(viewModel.commonData2Flow, owner = this) { list ->
            items = list
            // items was assigned even when empty, so later next taps return early while the
            // previous page stays shown.
            if (list.isNotEmpty()) {
                currentItem = 0
                initPageView(list[currentItem])
            }
        }
        binding.next.setOnClickListener {
            // Nothing to page through until data has arrived
            if (!::items.isInitialized || items.isEmpty()) return@setOnClickListener
            // Wraps to the start: with three items the index goes 0, 1, 2, 0.
            if (currentItem < items.size - 1) {
                currentItem++
            } else {
                currentItem = 0
            }
            initPageView(items[currentItem])
        }
    }

    private fun onNextClick(child: TextView, selected: Boolean) {
        child.setTextColor(ResourceUtils.getColor(if (selected) R.color.white else R.color.unselect_color))
        child.setBackgroundColor(ResourceUtils.getColor(if (selected) R.color.select_color else R.color.transparent))
    }

    private fun initPageView(item: ContentDataModel) {
        binding.run {
            // Returns the scroll view to the top so a new item is not shown partway down.
            scroll.smoothScrollTo(0, 0)
            tvTitle.setText(item.title ?: "")
            tvDesc.setText(item.desc ?: "")
            // Matches "http" anywhere in the URL, not only as the scheme.
            if (item.imageUrl.contains("http")) {
                // The lookbehind captures the host between "//" and the next slash.
                val regex = Regex("(?<=//)[^/]+")
                val value = regex.find(item.imageUrl)?.value
                val host = "${value}".split(".").takeLast(2).joinToString(".")
                val referer = "http://www.${host}/"
                // The lambda supplies the headers sent with this image request.
                val glideUrl = GlideUrl(item.imageUrl) {
                    hashMapOf(
                        "Referer" to referer,
                        "User-Agent" to "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/96.0.4664.93 Safari/537.36"
                    )
                }
                Glide.with(tvImg)
                    .load(glideUrl)
                    .apply(RequestOptions().placeholder(R.drawable.bg_card_corner_shape))
                    .into(tvImg)
            } else {
                // Other strings go to Glide unchanged, with a cross-fade that the header branch
                // does not use.
                Glide.with(tvImg).load(item.imageUrl)
                    .placeholder(R.drawable.bg_card_corner_shape)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(tvImg)
            }
        }
    }
}
