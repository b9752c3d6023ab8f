/*
 * One farm.csv row; only title and imageUrl are non-null.
 */
package unnamed

data class FarmItem(
    val title: String,
    val author: String?,
    val date: String?,
    val desc: String?,
    val info: String?,
    val imageUrl: String,
)
