/*
 * Wraps the offer-approval bottom sheet layout so callers get its OK button, drag handle, title
 * and info text as typed fields. inflate builds the tree without attaching it during inflation,
 * optionally adds it to a parent, then delegates to bind. bind checks each of the four children
 * under the root and either constructs the holder or throws, naming the first id it could not
 * find.
 */
package pro.ixvevex.uk_moydom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import pro.ixvevex.uk_moydom.R;

public final class BottomSheetOfferApproveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonOk;

  @NonNull
  public final BottomSheetDragHandleView dragHandle;

  @NonNull
  public final MaterialTextView fragmentTitle;

  @NonNull
  public final MaterialTextView info;

  private BottomSheetOfferApproveBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonOk, @NonNull BottomSheetDragHandleView dragHandle,
      @NonNull MaterialTextView fragmentTitle, @NonNull MaterialTextView info) {
    this.rootView = rootView;
    this.buttonOk = buttonOk;
    this.dragHandle = dragHandle;
    this.fragmentTitle = fragmentTitle;
    this.info = info;
  }

  /**
   * Returns the outer ConstraintLayout, typed narrower than the View that ViewBinding declares, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetOfferApproveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null. When it is false, a given parent only
   * shapes the root's layout parameters.
   */
  @NonNull
  public static BottomSheetOfferApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_offer_approve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetOfferApproveBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in the order button_ok, drag_handle, fragment_title, info. If drag_handle and
    // info are both absent, the exception names drag_handle.
    missingId: {
      id = R.id.button_ok;
      MaterialButton buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.drag_handle;
      BottomSheetDragHandleView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.fragment_title;
      MaterialTextView fragmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTitle == null) {
        break missingId;
      }

      id = R.id.info;
      MaterialTextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      return new BottomSheetOfferApproveBinding((ConstraintLayout) rootView, buttonOk, dragHandle,
          fragmentTitle, info);
    }
    // getResourceName expands the numeric id into a readable name, such as one ending in id/info,
    // which goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
