// Stand-in for androidx.viewbinding.ViewBinding (androidx.databinding:viewbinding), which no reachable repository serves.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
