// Stand-in for ViewBinding of androidx.databinding:viewbinding, which no registry serves (the
// Android Gradle plugin ships it): the type of the generated view-binding classes.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
  @NonNull
  View getRoot();
}
