package com.drabedex.master.viewmodel

import androidx.lifecycle.ViewModel
import com.drabedex.master.App
import com.drabedex.master.model.ContentDataModel
import com.drabedex.master.model.CoupletDataModel
import com.github.doyaaaaaken.kotlincsv.dsl.csvReader
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.ContentGroupModel
import unnamed.FarmItem

class MainViewModel : ViewModel() {
    val commonData2Flow = MutableStateFlow<List<ContentDataModel>>(emptyList())
    val coupletDataFlow = MutableStateFlow<List<CoupletDataModel>>(emptyList())

    /** The page's feed: its content items and its groups, in the order of the asset. */
    val feedFlow = MutableStateFlow<List<Any>>(emptyList())

    /**
     * Loads the rows of content.csv whose first column is the page's title. The second column
     * tells the row's kind: content (title, desc, imageUrl, topLabel), couplet (text1, text2,
     * text3), group (title) and member (content of the group above it).
     */
    fun getDataByPage(title: String) {
        val feed = mutableListOf<Any>()
        val couplets = mutableListOf<CoupletDataModel>()
        for (row in readAsset("content.csv").filter { it[0] == title }) {
            val content = ContentDataModel(row[2], row[3], row[4], row[5])
            when (row[1]) {
                "couplet" -> couplets += CoupletDataModel(row[2], row[3], row[4])
                "group" -> feed += ContentGroupModel(row[2])
                "member" -> (feed.last() as ContentGroupModel).dataList += content
                else -> feed += content
            }
        }
        feedFlow.value = feed
        commonData2Flow.value = feed.filterIsInstance<ContentDataModel>()
        coupletDataFlow.value = couplets
    }

    companion object {
        private fun readAsset(name: String) = App.instance.assets.open(name).use { csvReader().readAll(it) }

        /** The items of one category of farm.csv: category, title, author, date, desc, info, imageUrl. */
        fun farmItems(category: String) = readAsset("farm.csv").filter { it[0] == category }
            .map { FarmItem(it[1], it[2], it[3], it[4], it[5], it[6]) }
    }
}
