// Stand-in for androidx.viewbinding.ViewBinding (Android Gradle Plugin's view binding library),
// which Maven Central does not serve: the one member that the hand-written bindings implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
