/*
 * Wraps the country-selection bottom sheet layout in a holder whose fields point straight at its
 * views. Either inflate overload builds the view tree and passes it to bind. bind looks up each
 * required child in turn, then either throws naming the first absent id or calls the private
 * constructor with everything it found. The fields are final and set once, so a binding always
 * describes one view tree, and getRoot returns its outer ConstraintLayout, the same object
 * masterBottomsheet holds.
 */
package pro.ixvevex.uk_moydom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import pro.ixvevex.uk_moydom.R;

public final class BottomSheetCountrySelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView countryList;

  @NonNull
  public final ConstraintLayout linearlayot;

  @NonNull
  public final MaterialTextView listTitle;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root rather than by a
   * child lookup.
   */
  @NonNull
  public final ConstraintLayout masterBottomsheet;

  @NonNull
  public final NestedScrollView nestedscroll;

  @NonNull
  public final ConstraintLayout topConstraint;

  private BottomSheetCountrySelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView countryList, @NonNull ConstraintLayout linearlayot,
      @NonNull MaterialTextView listTitle, @NonNull ConstraintLayout masterBottomsheet,
      @NonNull NestedScrollView nestedscroll, @NonNull ConstraintLayout topConstraint) {
    this.rootView = rootView;
    this.countryList = countryList;
    this.linearlayot = linearlayot;
    this.listTitle = listTitle;
    this.masterBottomsheet = masterBottomsheet;
    this.nestedscroll = nestedscroll;
    this.topConstraint = topConstraint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no parent-based layout parameters and stays
   * detached.
   */
  @NonNull
  public static BottomSheetCountrySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCountrySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because with attachment LayoutInflater would return the
    // parent instead of the layout's root. A non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.bottom_sheet_country_select, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCountrySelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.country_list;
      RecyclerView countryList = ViewBindings.findChildViewById(rootView, id);
      if (countryList == null) {
        break missingId;
      }

      id = R.id.linearlayot;
      ConstraintLayout linearlayot = ViewBindings.findChildViewById(rootView, id);
      if (linearlayot == null) {
        break missingId;
      }

      id = R.id.list_title;
      MaterialTextView listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own view is taken by cast. A
      // root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout masterBottomsheet = (ConstraintLayout) rootView;

      id = R.id.nestedscroll;
      NestedScrollView nestedscroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedscroll == null) {
        break missingId;
      }

      id = R.id.top_constraint;
      ConstraintLayout topConstraint = ViewBindings.findChildViewById(rootView, id);
      if (topConstraint == null) {
        break missingId;
      }

      return new BottomSheetCountrySelectBinding((ConstraintLayout) rootView, countryList,
          linearlayot, listTitle, masterBottomsheet, nestedscroll, topConstraint);
    }
    // Lookups stop at the first miss. If list_title and top_constraint are both absent, only
    // list_title is named, and its full resource name ends in id/list_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
