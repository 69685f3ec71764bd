/*
 * Wraps the container_add_file layout: a ConstraintLayout root holding a MaterialButton and a
 * RecyclerView. Both inflate overloads end in bind, and bind also accepts a view inflated
 * elsewhere. It looks up the button first and the list second, returns a holder only when both are
 * found, and otherwise throws, naming the first missing id.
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

import com.google.android.material.button.MaterialButton;

import pro.ixvevex.uk_moydom.R;

public final class ContainerAddFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonAddFile;

  @NonNull
  public final RecyclerView recycleviewFiles;

  private ContainerAddFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonAddFile, @NonNull RecyclerView recycleviewFiles) {
    this.rootView = rootView;
    this.buttonAddFile = buttonAddFile;
    this.recycleviewFiles = recycleviewFiles;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerAddFileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerAddFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; adding it happens separately and needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.container_add_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerAddFileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Because the button is searched first, a layout missing both views reports button_add_file,
    // and the RecyclerView is not searched.
    missingId: {
      id = R.id.button_add_file;
      MaterialButton buttonAddFile = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddFile == null) {
        break missingId;
      }

      id = R.id.recycleview_files;
      RecyclerView recycleviewFiles = ViewBindings.findChildViewById(rootView, id);
      if (recycleviewFiles == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ContainerAddFileBinding((ConstraintLayout) rootView, buttonAddFile,
          recycleviewFiles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a holder with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
