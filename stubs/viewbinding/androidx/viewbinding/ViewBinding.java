package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Stand-in for androidx.viewbinding's ViewBinding, which no registry here serves: the interface the
 * generated bindings implement.
 */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
