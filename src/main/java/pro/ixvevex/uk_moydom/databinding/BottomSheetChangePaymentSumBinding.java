/*
 * Binds the views of the bottom_sheet_change_payment_sum layout: a drag handle, a title, a payment
 * name text, a sum input with its TextInputLayout, and a save button. Callers build the tree
 * through an inflate method, which hands the new root to bind, or call bind on an existing tree.
 * bind finds every child by id and only then calls the private constructor. A layout missing any
 * of them makes bind throw a NullPointerException naming the first id not found, so a returned
 * binding has every field set.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import pro.ixvevex.uk_moydom.R;

public final class BottomSheetChangePaymentSumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomSheetDragHandleView dragHandle;

  @NonNull
  public final MaterialTextView fragmentTitle;

  @NonNull
  public final MaterialTextView paymentName;

  /**
   * The editable field for the amount; it is held as a TextInputEditText, so its text is read
   * through getText().
   */
  @NonNull
  public final TextInputEditText paymentSumInput;

  /**
   * A TextInputLayout, the Material widget that shows hint and error text for an input field.
   */
  @NonNull
  public final TextInputLayout paymentSumLayout;

  @NonNull
  public final MaterialButton saveButton;

  /**
   * Only bind calls this, after checking that each argument is non-null.
   */
  private BottomSheetChangePaymentSumBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomSheetDragHandleView dragHandle, @NonNull MaterialTextView fragmentTitle,
      @NonNull MaterialTextView paymentName, @NonNull TextInputEditText paymentSumInput,
      @NonNull TextInputLayout paymentSumLayout, @NonNull MaterialButton saveButton) {
    this.rootView = rootView;
    this.dragHandle = dragHandle;
    this.fragmentTitle = fragmentTitle;
    this.paymentName = paymentName;
    this.paymentSumInput = paymentSumInput;
    this.paymentSumLayout = paymentSumLayout;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetChangePaymentSumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must add the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetChangePaymentSumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the new root rather than parent; parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_change_payment_sum, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path, since the root is added to it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetChangePaymentSumBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // Lookups run from drag_handle to save_button, and id is set before each one. If
    // payment_sum_input is the first absent view, id holds it at the break and the error names it,
    // even if save_button is also absent.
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

      id = R.id.payment_name;
      MaterialTextView paymentName = ViewBindings.findChildViewById(rootView, id);
      if (paymentName == null) {
        break missingId;
      }

      id = R.id.payment_sum_input;
      TextInputEditText paymentSumInput = ViewBindings.findChildViewById(rootView, id);
      if (paymentSumInput == null) {
        break missingId;
      }

      id = R.id.payment_sum_layout;
      TextInputLayout paymentSumLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentSumLayout == null) {
        break missingId;
      }

      id = R.id.save_button;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here; any other root type fails with
      // ClassCastException, not the missing-view message.
      return new BottomSheetChangePaymentSumBinding((ConstraintLayout) rootView, dragHandle,
          fragmentTitle, paymentName, paymentSumInput, paymentSumLayout, saveButton);
    }
    // Runs only after a break, and turns the stored int id back into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
