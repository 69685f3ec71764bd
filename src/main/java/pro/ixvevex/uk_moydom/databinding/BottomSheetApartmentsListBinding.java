/*
 * Binds the bottom_sheet_apartments_list layout to typed fields: a title, a container, a scroll
 * view, a list, a drag handle, and a preloader container with a progress bar. The inflate methods
 * expand the layout and pass its root to bind. That method finds seven children by ID and throws
 * on the first one missing. The root ConstraintLayout is also exposed as masterBottomsheet, so
 * that field and getRoot return the same object.
 */
package pro.ixvevex.uk_moydom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.textview.MaterialTextView;

import pro.ixvevex.uk_moydom.R;

public final class BottomSheetApartmentsListBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. It is the same object as masterBottomsheet.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView bottomApartmentListTitle;

  @NonNull
  public final ConstraintLayout bottomSheetApartmentsListLinearlayot;

  @NonNull
  public final NestedScrollView bottomSheetApartmentsListNestedscroll;

  @NonNull
  public final RecyclerView bottomSheetApartmentsListRecyclerview;

  @NonNull
  public final BottomSheetDragHandleView dragHandle;

  /**
   * Taken from the root view itself rather than found by ID, so it can never be the missing view.
   */
  @NonNull
  public final ConstraintLayout masterBottomsheet;

  @NonNull
  public final ConstraintLayout preloaderConstraint;

  @NonNull
  public final ProgressBar preloaderProgressbar;

  private BottomSheetApartmentsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView bottomApartmentListTitle,
      @NonNull ConstraintLayout bottomSheetApartmentsListLinearlayot,
      @NonNull NestedScrollView bottomSheetApartmentsListNestedscroll,
      @NonNull RecyclerView bottomSheetApartmentsListRecyclerview,
      @NonNull BottomSheetDragHandleView dragHandle, @NonNull ConstraintLayout masterBottomsheet,
      @NonNull ConstraintLayout preloaderConstraint, @NonNull ProgressBar preloaderProgressbar) {
    this.rootView = rootView;
    this.bottomApartmentListTitle = bottomApartmentListTitle;
    this.bottomSheetApartmentsListLinearlayot = bottomSheetApartmentsListLinearlayot;
    this.bottomSheetApartmentsListNestedscroll = bottomSheetApartmentsListNestedscroll;
    this.bottomSheetApartmentsListRecyclerview = bottomSheetApartmentsListRecyclerview;
    this.dragHandle = dragHandle;
    this.masterBottomsheet = masterBottomsheet;
    this.preloaderConstraint = preloaderConstraint;
    this.preloaderProgressbar = preloaderProgressbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetApartmentsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetApartmentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout parameters suit its type. Attaching happens below,
    // and only on request.
    View root = inflater.inflate(R.layout.bottom_sheet_apartments_list, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetApartmentsListBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // A failed lookup leaves this block with id still holding the ID that was not found. For
    // example, if drag_handle is absent, the first four lookups pass and id equals
    // R.id.drag_handle at the error code.
    missingId: {
      id = R.id.bottom_apartment_list_title;
      // findChildViewById looks below rootView and returns null when nothing matches, which is
      // what triggers the break.
      MaterialTextView bottomApartmentListTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomApartmentListTitle == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_apartments_list_linearlayot;
      ConstraintLayout bottomSheetApartmentsListLinearlayot = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetApartmentsListLinearlayot == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_apartments_list_nestedscroll;
      NestedScrollView bottomSheetApartmentsListNestedscroll = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetApartmentsListNestedscroll == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_apartments_list_recyclerview;
      RecyclerView bottomSheetApartmentsListRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetApartmentsListRecyclerview == null) {
        break missingId;
      }

      id = R.id.drag_handle;
      BottomSheetDragHandleView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      // The root is cast here instead of being looked up, so this step cannot fail on a missing
      // ID. It fails only with ClassCastException if the root is not a ConstraintLayout, and it
      // leaves id unchanged.
      ConstraintLayout masterBottomsheet = (ConstraintLayout) rootView;

      id = R.id.preloader_constraint;
      ConstraintLayout preloaderConstraint = ViewBindings.findChildViewById(rootView, id);
      if (preloaderConstraint == null) {
        break missingId;
      }

      id = R.id.preloader_progressbar;
      ProgressBar preloaderProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (preloaderProgressbar == null) {
        break missingId;
      }

      // Reached after all seven lookups succeed. rootView is cast again for the private root
      // field, so both fields refer to one object.
      return new BottomSheetApartmentsListBinding((ConstraintLayout) rootView,
          bottomApartmentListTitle, bottomSheetApartmentsListLinearlayot,
          bottomSheetApartmentsListNestedscroll, bottomSheetApartmentsListRecyclerview, dragHandle,
          masterBottomsheet, preloaderConstraint, preloaderProgressbar);
    }
    // Resolves the failed ID to its full resource name, so the message names the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception, not a null result, so a returned binding always has every view present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
