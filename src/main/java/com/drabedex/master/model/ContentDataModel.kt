package com.drabedex.master.model

import java.io.Serializable

/** One content item; Serializable so that it travels in Intents. */
data class ContentDataModel(
    var title: String? = null,
    var desc: String? = null,
    var imageUrl: String = "",
    var topLabel: String? = null,
) : Serializable
