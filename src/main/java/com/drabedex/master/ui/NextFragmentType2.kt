/*
 * Shows one content item at a time as a title, description and image, and cycles through the list
 * with a "next" button. On view creation it asks the shared view model for the page's data and
 * observes commonData2Flow. Each emission replaces the list and shows its first item. The click
 * handler and the observer share items and currentItem, and both render through initPageView.
 * Clicks before any data has arrived are ignored.
 */
package com.drabedex.master.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.drabedex.master.R
import com.drabedex.master.databinding.FragmentNextType2Binding
import com.drabedex.master.ktx.observe
import com.drabedex.master.ktx.viewBinding
import com.drabedex.master.ktx.viewModels
import com.drabedex.master.model.ContentDataModel
import com.drabedex.master.viewmodel.MainViewModel
import unnamed.ResourceUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

class NextFragmentType2 : Fragment() {
    private lateinit var items: List<ContentDataModel>
    /**
     * Index into items of the entry on screen; reset to 0 whenever a new non-empty list arrives.
     */
    var currentItem = 0
    private val binding: FragmentNextType2Binding by viewBinding(FragmentNextType2Binding::bind)

    private val viewModel: MainViewModel by viewModels()

    companion object {

        private const val TITLE_KEY = "title"

        @JvmStatic
        fun newInstance(title: String) = NextFragmentType2().apply {
            arguments = Bundle().apply {
                putString(TITLE_KEY, title)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_next_type2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getDataByPage(ResourceUtils.getString(R.string.tab1_title))
        // An empty emission still replaces items but leaves the previous page on screen, and a
        // later click then returns early.
        viewModel.commonData2Flow.observe(this) { data ->
            items = data
            if (items.isNotEmpty()) {
                currentItem = 0
                initPageView(items[currentItem])
            }
        }

        binding.next.setOnClickListener {
            // The isInitialized check guards against the lateinit list being read before the first
            // emission.
            if (!::items.isInitialized || items.isEmpty()) return@setOnClickListener
            // Wraps around: with 3 items, index 0 goes to 1, 1 goes to 2, and 2 goes back to 0.
            if (currentItem < items.size - 1) {
                currentItem++
            } else {
                currentItem = 0
            }
            initPageView(items[currentItem])
        }
    }

    private fun initPageView(item: ContentDataModel) {
        binding.apply {
            // Scrolls back to the top so each new item starts at its beginning.
            scroll.smoothScrollTo(0, 0)
            tvTitle.text = item.title ?: ""
            tvDesc.text = item.desc ?: ""
            val hostRegex = "(?<=//)[^/]+".toRegex()
            val url = item.imageUrl
            // Any URL containing "http" goes through GlideUrl with extra request headers and no
            // cross-fade. Other values are loaded as-is with a cross-fade.
            if (url.contains("http")) {
                // Referer is built from the domain (the last two labels) of the image host
                val host =
                    hostRegex.find(url)?.value.toString().split(".").takeLast(2).joinToString(".")
                val referer = "http://www.${host}/"
                // The lambda is the Glide Headers provider, called to supply the header map for
                // the request.
                val glideUrl = GlideUrl(item.imageUrl) {
                    val headers = HashMap<String, String>()
                    headers["Referer"] = referer
                    headers["User-Agent"] =
                        "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/96.0.4664.93 Safari/537.36"
                    headers
                }
                Glide.with(tvImg).load(glideUrl)
                    .apply(RequestOptions().placeholder(R.drawable.bg_card_corner_shape)).into(tvImg)
            } else {
                Glide.with(tvImg).load(item.imageUrl)
                    .placeholder(R.drawable.bg_card_corner_shape).transition(DrawableTransitionOptions.withCrossFade())
                    .into(tvImg)
            }
        }
    }

    private fun onNextClick(child: TextView, selected: Boolean) {
        child.setTextColor(
            ResourceUtils.getColor(if (selected) R.color.white else R.color.unselect_color)
        )
        child.setBackgroundColor(
            ResourceUtils.getColor(if (selected) R.color.select_color else R.color.transparent)
        )
    }
}
