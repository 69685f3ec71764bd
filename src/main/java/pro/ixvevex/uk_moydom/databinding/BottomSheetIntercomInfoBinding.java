/*
 * Wraps the intercom-info bottom sheet layout in a holder with one final field per required view:
 * a drag handle, two text views and two buttons. inflate creates the tree, and bind resolves the
 * five children under the root in a fixed order and hands them to the private constructor. Any
 * absent child aborts with an exception naming it. getRoot returns the outer ConstraintLayout the
 * binding was built from.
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

public final class BottomSheetIntercomInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomSheetDragHandleView dragHandle;

  @NonNull
  public final MaterialTextView fragmentTitle;

  @NonNull
  public final MaterialButton okButton;

  @NonNull
  public final MaterialTextView paymentName;

  @NonNull
  public final MaterialButton toBatterySettingsButton;

  private BottomSheetIntercomInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomSheetDragHandleView dragHandle, @NonNull MaterialTextView fragmentTitle,
      @NonNull MaterialButton okButton, @NonNull MaterialTextView paymentName,
      @NonNull MaterialButton toBatterySettingsButton) {
    this.rootView = rootView;
    this.dragHandle = dragHandle;
    this.fragmentTitle = fragmentTitle;
    this.okButton = okButton;
    this.paymentName = paymentName;
    this.toBatterySettingsButton = toBatterySettingsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with a null parent and no attachment, so the root is left without
   * parent-derived layout parameters.
   */
  @NonNull
  public static BottomSheetIntercomInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetIntercomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root itself, which bind needs.
    // Attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.bottom_sheet_intercom_info, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetIntercomInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed check leaves this block through break, with id still set to the lookup that failed.
    // Success leaves it only through the return.
    missingId: {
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

      id = R.id.ok_button;
      MaterialButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.payment_name;
      MaterialTextView paymentName = ViewBindings.findChildViewById(rootView, id);
      if (paymentName == null) {
        break missingId;
      }

      id = R.id.to_battery_settings_button;
      MaterialButton toBatterySettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (toBatterySettingsButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout. None of
      // the five children is the root, so every one came from a lookup.
      return new BottomSheetIntercomInfoBinding((ConstraintLayout) rootView, dragHandle,
          fragmentTitle, okButton, paymentName, toBatterySettingsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
