package com.drabedex.master.ktx

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import com.drakeet.multitype.MultiTypeAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.properties.ReadOnlyProperty
import androidx.fragment.app.viewModels as fragmentViewModels

/** The binding of the fragment's current view, made again when the view is. */
fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T): ReadOnlyProperty<Fragment, T> {
    var binding: T? = null
    return ReadOnlyProperty { fragment, _ ->
        val view = fragment.requireView()
        binding?.takeIf { it.root === view } ?: bind(view).also { binding = it }
    }
}

inline fun <reified VM : ViewModel> Fragment.viewModels(): Lazy<VM> = fragmentViewModels()

/** Collects the flow on the main thread while the owner is at least started. */
fun <T> Flow<T>.collectFlow(owner: LifecycleOwner, block: suspend (T) -> Unit): Job =
    owner.lifecycleScope.launchWhenStarted { collect { block(it) } }

@JvmName("collectFlowOf")
fun <T> collectFlow(flow: Flow<T>, owner: LifecycleOwner, block: suspend (T) -> Unit) = flow.collectFlow(owner, block)

fun <T> Flow<T>.observe(owner: LifecycleOwner, block: suspend (T) -> Unit) = collectFlow(owner, block)

/**
 * Shows list in place of the adapter's items, telling the adapter only what changed. The diff is
 * worked out off the main thread with the two comparators, in the owner's scope.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> MultiTypeAdapter.setItems(
    owner: LifecycleOwner,
    list: List<T>,
    detectMoves: Boolean,
    areItemsTheSame: (T, T) -> Boolean,
    areContentsTheSame: (T, T) -> Boolean,
) {
    val old = items
    owner.lifecycleScope.launch {
        val diff = withContext(Dispatchers.Default) {
            DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize() = old.size

                override fun getNewListSize() = list.size

                override fun areItemsTheSame(oldPosition: Int, newPosition: Int) =
                    areItemsTheSame(old[oldPosition] as T, list[newPosition])

                override fun areContentsTheSame(oldPosition: Int, newPosition: Int) =
                    areContentsTheSame(old[oldPosition] as T, list[newPosition])
            }, detectMoves)
        }
        items = list
        diff.dispatchUpdatesTo(this@setItems)
    }
}
