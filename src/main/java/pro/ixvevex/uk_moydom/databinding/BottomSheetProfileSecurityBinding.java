/*
 * Wraps the profile-security bottom sheet layout, exposing its drag handle and a RecyclerView as
 * typed fields. inflate builds the tree and delegates to bind. bind looks up the two children
 * below the root, reuses the root itself as masterBottomsheet, and throws naming the first missing
 * id. Otherwise the private constructor stores all references once.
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

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

import pro.ixvevex.uk_moydom.R;

public final class BottomSheetProfileSecurityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomSheetDragHandleView dragHandle;

  /**
   * Holds the very object that rootView does, since bind takes it by casting the root.
   */
  @NonNull
  public final ConstraintLayout masterBottomsheet;

  @NonNull
  public final RecyclerView profileSecurityRecyclerSelector;

  private BottomSheetProfileSecurityBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomSheetDragHandleView dragHandle, @NonNull ConstraintLayout masterBottomsheet,
      @NonNull RecyclerView profileSecurityRecyclerSelector) {
    this.rootView = rootView;
    this.dragHandle = dragHandle;
    this.masterBottomsheet = masterBottomsheet;
    this.profileSecurityRecyclerSelector = profileSecurityRecyclerSelector;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetProfileSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetProfileSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation, so the returned view is the layout's root.
    // Attaching, when requested, follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_profile_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetProfileSecurityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.drag_handle;
      BottomSheetDragHandleView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      // findChildViewById only searches the root's descendants and cannot find the root, so it is
      // cast instead. A root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout masterBottomsheet = (ConstraintLayout) rootView;

      id = R.id.profile_security_recycler_selector;
      RecyclerView profileSecurityRecyclerSelector = ViewBindings.findChildViewById(rootView, id);
      if (profileSecurityRecyclerSelector == null) {
        break missingId;
      }

      return new BottomSheetProfileSecurityBinding((ConstraintLayout) rootView, dragHandle,
          masterBottomsheet, profileSecurityRecyclerSelector);
    }
    // If drag_handle is absent, the profile_security_recycler_selector check never runs, and the
    // message names drag_handle by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
