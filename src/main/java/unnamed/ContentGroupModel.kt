package unnamed

import com.drabedex.master.model.ContentDataModel

/** A titled group of content items. */
data class ContentGroupModel(val title: String, val dataList: MutableList<ContentDataModel> = mutableListOf())
