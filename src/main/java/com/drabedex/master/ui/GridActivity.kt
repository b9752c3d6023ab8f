/*
 * Shows a Serializable list of items from the Intent as a three-column grid under the fixed title
 * 更多. ItemImageDelegate is the only delegate, so every item binds as an image card. start puts the
 * list in.
 */
package com.drabedex.master.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.drabedex.master.adapter.ItemImageDelegate
import com.drabedex.master.databinding.LayoutTitleListBinding
import com.drabedex.master.model.ContentDataModel
import com.drakeet.multitype.MultiTypeAdapter

/** Shows a list of items as a grid of images, three a row. */
class GridActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = LayoutTitleListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        @Suppress("UNCHECKED_CAST")
        val list = intent.getSerializableExtra(LIST_KEY) as ArrayList<ContentDataModel>
        binding.title.text = "更多"
        // The span count is 3, so seven items fill two full rows and one cell of a third.
        binding.rvList.layoutManager = SafeGridLayoutManager(this, 3)
        binding.rvList.adapter = MultiTypeAdapter(list).apply { register(ItemImageDelegate(this@GridActivity)) }
    }

    companion object {
        private const val LIST_KEY = "list"

        fun start(context: Context, list: ArrayList<ContentDataModel>) {
            // The parameter is ArrayList because putExtra takes a Serializable, which ArrayList is
            // and List is not.
            context.startActivity(Intent(context, GridActivity::class.java).putExtra(LIST_KEY, list))
        }
    }
}
