/*
 * Shows the feed of one page, whose title arrives as a fragment argument. onViewCreated registers
 * the card delegates for each item class and asks the view model to load that page. It then swaps
 * the adapter's whole list each time feedFlow emits. newInstance is the way to supply the title.
 */
package com.drabedex.master.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.drabedex.master.R
import com.drabedex.master.adapter.ItemHuoGuoType1Delegate
import com.drabedex.master.adapter.ItemHuoGuoType2Delegate
import com.drabedex.master.adapter.ItemHuoGuoType3Delegate
import com.drabedex.master.adapter.ItemHuoGuoType4Delegate
import com.drabedex.master.adapter.ItemImageDelegate2
import com.drabedex.master.databinding.LayoutTitleListBinding
import com.drabedex.master.ktx.collectFlow
import com.drabedex.master.ktx.viewBinding
import com.drabedex.master.ktx.viewModels
import com.drabedex.master.model.ContentDataModel
import com.drabedex.master.viewmodel.MainViewModel
import com.drakeet.multitype.MultiTypeAdapter
import unnamed.ContentGroupModel

/**
 * The content feed of a page. An item's own fields pick its card: a top label gives type 3, a
 * description type 2, else type 1; a group with items gives type 4, one without an image card.
 */
class FeedFragment : Fragment(R.layout.layout_title_list) {
    private val binding by viewBinding(LayoutTitleListBinding::bind)
    private val viewModel: MainViewModel by viewModels()

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing title becomes the empty string, so only content.csv rows with an empty first
        // column would load.
        val title = requireArguments().getString(TITLE_KEY).orEmpty()
        val context = requireActivity()
        // Each model class gets several delegates; the linker below picks one per item when it is
        // bound.
        val adapter = MultiTypeAdapter()
        adapter.register(ContentDataModel::class)
            .to(ItemHuoGuoType1Delegate(context), ItemHuoGuoType2Delegate(context), ItemHuoGuoType3Delegate(context))
            .withKotlinClassLinker { _, item ->
                when {
                    // This is checked first, so an item with both a top label and a description
                    // gets type 3, not type 2.
                    !item.topLabel.isNullOrEmpty() -> ItemHuoGuoType3Delegate::class
                    // isNullOrEmpty treats null and "" alike, so a blank CSV cell falls through to
                    // type 1.
                    !item.desc.isNullOrEmpty() -> ItemHuoGuoType2Delegate::class
                    else -> ItemHuoGuoType1Delegate::class
                }
            }
        // A group row with no member rows after it has an empty dataList and gets the image card.
        adapter.register(ContentGroupModel::class)
            .to(ItemHuoGuoType4Delegate(context), ItemImageDelegate2(context))
            .withKotlinClassLinker { _, item ->
                if (item.dataList.isEmpty()) ItemImageDelegate2::class else ItemHuoGuoType4Delegate::class
            }
        binding.title.text = title
        binding.rvList.adapter = adapter
        // The load runs to completion here. feedFlow is a StateFlow, so the collector started
        // below still receives the latest list.
        viewModel.getDataByPage(title)
        viewModel.feedFlow.collectFlow(this) {
            // The whole list is replaced, so only a full refresh fits, hence the lint suppression
            // on the method.
            adapter.items = it
            adapter.notifyDataSetChanged()
        }
    }

    companion object {
        private const val TITLE_KEY = "title"

        /**
         * Use this rather than the constructor: onViewCreated calls requireArguments, which throws
         * when no arguments were set.
         */
        fun newInstance(title: String) = FeedFragment().apply { arguments = bundleOf(TITLE_KEY to title) }
    }
}
