/*
 * Fills the first tab once its view exists: a pager over four bundled drawables above a list of
 * the farm.csv rows in category 首页. Tapping a row opens it in GardenDetailActivity2.
 */
package com.drabedex.master.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.drabedex.master.R
import com.drabedex.master.adapter.FarmPage1Adapter
import com.drabedex.master.adapter.FarmViewPagerAdapter
import com.drabedex.master.databinding.FragmentFarmPage1Binding
import com.drabedex.master.ktx.viewBinding
import com.drabedex.master.viewmodel.MainViewModel

/** The first tab: the pager of the four farm pages above the list of farm news. */
class FarmPage1Fragment : Fragment(R.layout.fragment_farm_page1) {
    private val binding by viewBinding(FragmentFarmPage1Binding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val images = listOf(R.drawable.pager_image_1, R.drawable.pager_image_2, R.drawable.pager_image_3, R.drawable.pager_image_4)
        binding.viewPager.adapter = FarmViewPagerAdapter(images, requireActivity())
        // farmItems opens and parses farm.csv on every call, so each view creation reads the asset
        // again on the main thread.
        val items = MainViewModel.farmItems("首页")
        binding.rvList.adapter = FarmPage1Adapter(items).apply {
            setOnItemClickListener(object : FarmPage1Adapter.OnItemClickListener {
                // The listener captures items, so position indexes the same list the adapter was
                // built from.
                override fun onItemClick(position: Int) = GardenDetailActivity2.start(requireActivity(), items[position])
            })
        }
    }
}
