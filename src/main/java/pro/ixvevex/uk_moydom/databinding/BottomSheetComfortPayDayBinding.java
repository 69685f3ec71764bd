/*
 * Binds the views of the bottom_sheet_comfort_pay_day layout: a send button, a title, a drag
 * handle and a RecyclerView, under a ConstraintLayout root. The inflate methods build the tree
 * from the layout and pass its root to bind. bind finds each child by id before it calls the
 * private constructor, and throws a NullPointerException naming the first id it cannot find.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import pro.ixvevex.uk_moydom.R;

public final class BottomSheetComfortPayDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonSend;

  @NonNull
  public final MaterialTextView comfortDayTitle;

  @NonNull
  public final BottomSheetDragHandleView dragHandle;

  /**
   * The binding holds only the list view; its adapter and layout manager are not set here.
   */
  @NonNull
  public final RecyclerView fragmentComfortDayRecycleview;

  /**
   * Private; bind is its only caller and has already rejected any null argument.
   */
  private BottomSheetComfortPayDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSend, @NonNull MaterialTextView comfortDayTitle,
      @NonNull BottomSheetDragHandleView dragHandle,
      @NonNull RecyclerView fragmentComfortDayRecycleview) {
    this.rootView = rootView;
    this.buttonSend = buttonSend;
    this.comfortDayTitle = comfortDayTitle;
    this.dragHandle = dragHandle;
    this.fragmentComfortDayRecycleview = fragmentComfortDayRecycleview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetComfortPayDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetComfortPayDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is fixed at false so the returned view is the new root, which bind needs;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_comfort_pay_day, parent, false);
    if (attachToParent) {
      // Adding happens here, so parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetComfortPayDayBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // The order is button_send, comfort_day_title, drag_handle, fragment_comfort_day_recycleview.
    // If only the RecyclerView is absent, the first three lookups pass, id ends as
    // fragment_comfort_day_recycleview, and that is the name reported.
    missingId: {
      id = R.id.button_send;
      MaterialButton buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.comfort_day_title;
      MaterialTextView comfortDayTitle = ViewBindings.findChildViewById(rootView, id);
      if (comfortDayTitle == null) {
        break missingId;
      }

      id = R.id.drag_handle;
      BottomSheetDragHandleView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.fragment_comfort_day_recycleview;
      RecyclerView fragmentComfortDayRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentComfortDayRecycleview == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another type ends in ClassCastException
      // here.
      return new BottomSheetComfortPayDayBinding((ConstraintLayout) rootView, buttonSend,
          comfortDayTitle, dragHandle, fragmentComfortDayRecycleview);
    }
    // Reached only by a break, so id here is always the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
