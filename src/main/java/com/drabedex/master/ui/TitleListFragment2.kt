/*
 * Shows a titled list of couplet cards, plus a popup that shows one card's three texts. The title
 * and type arrive in the argument bundle built by newInstance. onViewCreated reads the title,
 * displays it and asks MainViewModel for data under that title. It then collects coupletDataFlow
 * into a MultiTypeAdapter whose only delegate is ItemCardType7Delegate. The delegate's callback
 * fills and shows frameLayout, and buttonClose hides it again, so the popup state lives only in
 * those views.
 */
package com.drabedex.master.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.drakeet.multitype.MultiTypeAdapter
import com.drabedex.master.R
import com.drabedex.master.adapter.ItemCardType7Delegate
import com.drabedex.master.databinding.FragmentListWithPopupBinding
import com.drabedex.master.ktx.collectFlow
import com.drabedex.master.ktx.viewBinding
import com.drabedex.master.ktx.viewModels
import com.drabedex.master.ktx.setItems
import com.drabedex.master.model.CoupletDataModel
import com.drabedex.master.viewmodel.MainViewModel

import unnamed.singleClick
import unnamed.dp2px
import com.drakeet.multitype.ItemViewDelegate
import com.drakeet.multitype.JavaClassLinker

/**
 * 标题展示fragment
 */
@Suppress("DEPRECATION")
class TitleListFragment2 : Fragment(R.layout.fragment_list_with_popup) {

    private val binding by viewBinding(FragmentListWithPopupBinding::bind)
    private val viewModel: MainViewModel by viewModels()

    companion object {

        private const val TITLE_KEY = "title"
        private const val TYPE_KEY = "type"

        /**
         * 创建fragment
         * @param title 标题
         * @param type 类型
         */
        fun newInstance(title: String, type: Int = 0) =
            TitleListFragment2().apply {
                // The arguments must be set here because onViewCreated and createAdapter read the
                // title and type back from this bundle under the same keys.
                arguments = Bundle().apply {
                    putString(TITLE_KEY, title)
                    putInt(TYPE_KEY, type)
                }
            }

    }

    private fun createAdapter(): MultiTypeAdapter {
        val adapter = MultiTypeAdapter()
        arguments?.getInt(TYPE_KEY)
        // Registering CoupletDataModel through a one-to-many to(...) call needs a linker, and
        // DelegateResolver supplies it.
        adapter.register(CoupletDataModel::class)
            .to(
                ItemCardType7Delegate(requireActivity()) {
                    // The callback receives a CoupletDataModel, copies its text1, text2 and text3
                    // into the popup views and makes the popup visible. It touches binding, so it
                    // only works while the fragment's view exists.
                    binding.frameLayout.visibility = View.VISIBLE
                    binding.textView1.text = it.text1
                    binding.textView2.text = it.text2
                    binding.textView3.text = it.text3
                }
            )
            .withJavaClassLinker(DelegateResolver())

        return adapter
    }

    // 所有条目都使用 ItemCardType7Delegate 展示
    class DelegateResolver : JavaClassLinker<CoupletDataModel> {
        override fun index(
            position: Int,
            item: CoupletDataModel
        ): Class<out ItemViewDelegate<CoupletDataModel, *>> {
            // The same delegate class is returned for every position and item, so each row is
            // drawn by ItemCardType7Delegate.
            return ItemCardType7Delegate::class.java
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = arguments?.getString(TITLE_KEY) ?: ""
        val multiAdapter = createAdapter()
        with(binding) {
            buttonClose.singleClick {
                frameLayout.visibility = View.GONE
            }
            tvTitle.text = title
            rvList.adapter = multiAdapter
            // Zero durations and disabled change animations make list updates appear at once
            // instead of animating or cross-fading rows.
            rvList.itemAnimator?.let {
                it.addDuration = 0
                it.moveDuration = 0
                it.removeDuration = 0
                it.changeDuration = 0
                if (it is SimpleItemAnimator) {
                    it.supportsChangeAnimations = false
                }
            }
            rvList.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Every item, including the last, gets a 25 dp gap below it and no offset on
                    // the other three sides.
                    outRect.set(0, 0, 0, dp2px(25).toInt())
                }
            })
            // Requests the data for this title before the flow below is collected, and the results
            // reach the list only through coupletDataFlow.
            viewModel.getDataByPage(title)
        }
        viewModel.coupletDataFlow.collectFlow(this) {
            // The first lambda accepts any pair of items as the same item. The second reports
            // equal contents only when text1, text2 and text3 all match.
            multiAdapter.setItems(
                this,
                it,
                false,
                { _, _ -> true },
                { oldItem: CoupletDataModel, newItem: CoupletDataModel ->
                    oldItem.text1 == newItem.text1 && oldItem.text3 == newItem.text3 && oldItem.text2 == newItem.text2
                }
            )
        }
    }
}
