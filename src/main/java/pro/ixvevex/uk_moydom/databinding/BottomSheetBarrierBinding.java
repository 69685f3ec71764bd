/*
 * Binds the views of the bottom_sheet_barrier layout: a RecyclerView for content, a ProgressBar, a
 * title, a drag handle and the ConstraintLayout root. The inflate methods build the view tree and
 * hand its root to bind, which finds each child by id and then builds the binding through the
 * private constructor. A missing child makes bind throw a NullPointerException that names its id.
 */
package pro.ixvevex.uk_moydom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.textview.MaterialTextView;

import pro.ixvevex.uk_moydom.R;

public final class BottomSheetBarrierBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final BottomSheetDragHandleView dragHandle;

  /**
   * Refers to the layout root; bind fills it by cast, so it is the same object that getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout masterBottomsheet;

  @NonNull
  public final ProgressBar preloaderProgressbar;

  @NonNull
  public final MaterialTextView title;

  private BottomSheetBarrierBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView content, @NonNull BottomSheetDragHandleView dragHandle,
      @NonNull ConstraintLayout masterBottomsheet, @NonNull ProgressBar preloaderProgressbar,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.content = content;
    this.dragHandle = dragHandle;
    this.masterBottomsheet = masterBottomsheet;
    this.preloaderProgressbar = preloaderProgressbar;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBarrierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBarrierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false so that the inflated root, not parent, is what bind receives;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_barrier, parent, false);
    // Here parent must be non-null, since the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBarrierBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // The lookups run in order: content, drag_handle, preloader_progressbar, title. If drag_handle
    // and title are both absent, the break at drag_handle means only that id is reported.
    missingId: {
      id = R.id.content;
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.drag_handle;
      BottomSheetDragHandleView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      // No lookup is made for the root, because findChildViewById searches only below rootView.
      // This cast and the one at the return throw ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout masterBottomsheet = (ConstraintLayout) rootView;

      id = R.id.preloader_progressbar;
      ProgressBar preloaderProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (preloaderProgressbar == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BottomSheetBarrierBinding((ConstraintLayout) rootView, content, dragHandle,
          masterBottomsheet, preloaderProgressbar, title);
    }
    // Reached only through a break, with id still holding the id whose view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
