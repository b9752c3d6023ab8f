package com.drabedex.master.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.drabedex.master.adapter.FarmImage1Adapter
import com.drabedex.master.databinding.LayoutTitleListBinding
import com.drabedex.master.viewmodel.MainViewModel

/** One page of the farm pager: its title and its farm items; a tap opens the item. */
open class FarmImage1PageActivity : AppCompatActivity() {
    /** The page's title, which is also its category in farm.csv. */
    protected open val page = "农物科普"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = LayoutTitleListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.title.text = page
        val items = MainViewModel.farmItems(page)
        binding.rvList.adapter = FarmImage1Adapter(items).apply {
            setOnItemClickListener(object : FarmImage1Adapter.OnItemClickListener {
                override fun onItemClick(position: Int) = GardenDetailActivity2.start(this@FarmImage1PageActivity, items[position])
            })
        }
    }
}

class FarmImage2PageActivity : FarmImage1PageActivity() {
    override val page = "种植养护"
}

class FarmImage3PageActivity : FarmImage1PageActivity() {
    override val page = "病害防治"
}

class FarmImage4PageActivity : FarmImage1PageActivity() {
    override val page = "植物养生"
}
