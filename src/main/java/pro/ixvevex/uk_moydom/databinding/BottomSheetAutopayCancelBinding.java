/*
 * Gives typed access to the views of the bottom_sheet_autopay_cancel layout: a comment input with
 * its TextInputLayout, a send button, a title, an info text, a drag handle and an inner
 * ConstraintLayout. The inflate methods build the tree from the layout and pass its root to bind.
 * bind alone calls the private constructor, and only after finding every child by id. If the
 * layout lacks any of these ids, bind throws a NullPointerException naming the first one missing,
 * so an instance never holds a null field.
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

public final class BottomSheetAutopayCancelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelButSend;

  @NonNull
  public final ConstraintLayout constraintCancel;

  @NonNull
  public final BottomSheetDragHandleView dragHandle;

  @NonNull
  public final TextInputEditText etKomment;

  @NonNull
  public final MaterialTextView fragmentTitle;

  @NonNull
  public final MaterialTextView info;

  @NonNull
  public final TextInputLayout tilKomment;

  /**
   * Stores the references as given; the only caller is bind, which has already checked each one
   * for null.
   */
  private BottomSheetAutopayCancelBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelButSend, @NonNull ConstraintLayout constraintCancel,
      @NonNull BottomSheetDragHandleView dragHandle, @NonNull TextInputEditText etKomment,
      @NonNull MaterialTextView fragmentTitle, @NonNull MaterialTextView info,
      @NonNull TextInputLayout tilKomment) {
    this.rootView = rootView;
    this.cancelButSend = cancelButSend;
    this.constraintCancel = constraintCancel;
    this.dragHandle = dragHandle;
    this.etKomment = etKomment;
    this.fragmentTitle = fragmentTitle;
    this.info = info;
    this.tilKomment = tilKomment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAutopayCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAutopayCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the return value is the new root, which bind needs; a non-null
    // parent still supplies its layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_autopay_cancel, parent, false);
    if (attachToParent) {
      // Attaching is done here, so a true flag with a null parent cannot succeed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAutopayCancelBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // The ids are checked in a fixed order, from cancel_but_send to til_komment. Each id is stored
    // before its search, so after a break id names the first view found missing, even if later
    // ones are missing too.
    missingId: {
      id = R.id.cancel_but_send;
      MaterialButton cancelButSend = ViewBindings.findChildViewById(rootView, id);
      if (cancelButSend == null) {
        break missingId;
      }

      id = R.id.constraint_cancel;
      ConstraintLayout constraintCancel = ViewBindings.findChildViewById(rootView, id);
      if (constraintCancel == null) {
        break missingId;
      }

      id = R.id.drag_handle;
      BottomSheetDragHandleView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.et_komment;
      TextInputEditText etKomment = ViewBindings.findChildViewById(rootView, id);
      if (etKomment == null) {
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

      id = R.id.til_komment;
      TextInputLayout tilKomment = ViewBindings.findChildViewById(rootView, id);
      if (tilKomment == null) {
        break missingId;
      }

      // The root is used through a cast, so a layout whose top view is not a ConstraintLayout
      // fails here with ClassCastException instead of the missing-view message.
      return new BottomSheetAutopayCancelBinding((ConstraintLayout) rootView, cancelButSend,
          constraintCancel, dragHandle, etKomment, fragmentTitle, info, tilKomment);
    }
    // getResourceName maps the int id back to its package:id/name text, so the error shows the
    // view's name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
