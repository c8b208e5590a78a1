/* Stand-in for androidx.compose.ui:ui-viewbinding (AndroidViewBinding), which the registry does not serve: only the members the app calls. */
package androidx.compose.ui.viewinterop

import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding

/**
 * Shows the layout of a view binding in the composition: [factory] inflates it once, and [update]
 * runs on the binding after that and again on each recomposition. When the layout leaves the
 * composition, the fragments its FragmentContainerViews hold are removed (unless the state is
 * already saved), so that the next inflation creates them anew.
 */
@Composable
fun <T : ViewBinding> AndroidViewBinding(
    factory: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> T,
    modifier: Modifier = Modifier,
    update: T.() -> Unit = {}
) {
    AndroidView(
        factory = { context ->
            val binding = factory(LayoutInflater.from(context), FrameLayout(context), false)
            binding.root.apply { tag = binding }
        },
        modifier = modifier,
        onRelease = { view: View ->
            // Inflated with the context's inflater, the containers added their fragments to the
            // FragmentManager of the activity behind that context.
            val fragmentManager = generateSequence(view.context) { (it as? ContextWrapper)?.baseContext }
                .filterIsInstance<FragmentActivity>().firstOrNull()?.supportFragmentManager
            if (fragmentManager != null && !fragmentManager.isStateSaved) {
                view.fragmentContainerViews().mapNotNull { fragmentManager.findFragmentById(it.id) }.forEach {
                    fragmentManager.beginTransaction().remove(it).commitNow()
                }
            }
        },
        update = { view: View ->
            (view.tag as T).update()
        }
    )
}

/** The FragmentContainerViews of a layout, not those inside the fragments they hold. */
private fun View.fragmentContainerViews(): List<FragmentContainerView> = when (this) {
    is FragmentContainerView -> listOf(this)
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).fragmentContainerViews() }
    else -> emptyList()
}
