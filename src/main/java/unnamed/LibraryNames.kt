package unnamed

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.drakeet.multitype.ItemViewDelegate
import com.drakeet.multitype.JavaClassLinker

// The names the app's files use for MultiType's and Glide's own classes.
typealias BaseItemDelegate<T, VH> = ItemViewDelegate<T, VH>
typealias TypeDelegate<T, VH> = ItemViewDelegate<T, VH>
typealias DelegateLinker<T> = JavaClassLinker<T>
typealias ImageLoader = Glide
typealias CenterCropTransform = CenterCrop
typealias RoundedCornersTransform = RoundedCorners
