/*
 * Binds the container_list_files layout, whose single required child is the RecyclerView exposed
 * as recycleviewFiles. Either inflate overload passes the root to bind, which throws a
 * NullPointerException naming that ID if the list is absent.
 */
package pro.ixvevex.uk_moydom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pro.ixvevex.uk_moydom.R;

public final class ContainerListFilesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycleviewFiles;

  private ContainerListFilesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycleviewFiles) {
    this.rootView = rootView;
    this.recycleviewFiles = recycleviewFiles;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerListFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; the inflater is given false, so the root
   * is added only once, by the addView call below.
   */
  @NonNull
  public static ContainerListFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.container_list_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerListFilesBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // With a single lookup, a break can only mean that recycleview_files was not found below the
    // root.
    missingId: {
      id = R.id.recycleview_files;
      RecyclerView recycleviewFiles = ViewBindings.findChildViewById(rootView, id);
      if (recycleviewFiles == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ContainerListFilesBinding((ConstraintLayout) rootView, recycleviewFiles);
    }
    // Converts the numeric ID into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
