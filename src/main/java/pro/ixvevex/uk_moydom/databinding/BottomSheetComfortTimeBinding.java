/*
 * Binds the views of the bottom_sheet_comfort_time layout, whose root is a LinearLayoutCompat: a
 * CalendarView, a divider view, a drag handle, a time list and a send button. The inflate methods
 * build the tree and hand its root to bind. bind checks each child by id and only then calls the
 * private constructor; the root is taken directly. A missing child makes bind throw a
 * NullPointerException naming its id.
 */
package pro.ixvevex.uk_moydom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.applandeo.materialcalendarview.CalendarView;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.button.MaterialButton;

import pro.ixvevex.uk_moydom.R;

public final class BottomSheetComfortTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CalendarView calendar;

  /**
   * Typed as a plain View, so its lookup only checks that the id exists, whatever widget the
   * layout uses for it.
   */
  @NonNull
  public final View deliverLine;

  @NonNull
  public final BottomSheetDragHandleView dragHandle;

  /**
   * Refers to the root LinearLayoutCompat itself, the same object getRoot() returns.
   */
  @NonNull
  public final LinearLayoutCompat fragmentAuthor;

  @NonNull
  public final MaterialButton sendButton;

  @NonNull
  public final RecyclerView time;

  /**
   * Private; it stores what bind found, and bind has already ruled out nulls.
   */
  private BottomSheetComfortTimeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CalendarView calendar, @NonNull View deliverLine,
      @NonNull BottomSheetDragHandleView dragHandle,
      @NonNull LinearLayoutCompat fragmentAuthor, @NonNull MaterialButton sendButton,
      @NonNull RecyclerView time) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.deliverLine = deliverLine;
    this.dragHandle = dragHandle;
    this.fragmentAuthor = fragmentAuthor;
    this.sendButton = sendButton;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetComfortTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetComfortTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the new root, not parent; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_comfort_time, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since the root is added to it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetComfortTimeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // id is set before each search, so after a break it holds the first missing id, in the order
    // calendar, deliver_line, drag_handle, send_button, time.
    missingId: {
      id = R.id.calendar;
      CalendarView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.deliver_line;
      View deliverLine = ViewBindings.findChildViewById(rootView, id);
      if (deliverLine == null) {
        break missingId;
      }

      id = R.id.drag_handle;
      BottomSheetDragHandleView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      // The root is cast, not looked up, because findChildViewById searches only below rootView; a
      // root that is not a LinearLayoutCompat throws ClassCastException here.
      LinearLayoutCompat fragmentAuthor = (LinearLayoutCompat) rootView;

      id = R.id.send_button;
      MaterialButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.time;
      RecyclerView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached only when all five lookups have succeeded; the same root object fills both
      // rootView and fragmentAuthor.
      return new BottomSheetComfortTimeBinding((LinearLayoutCompat) rootView, calendar, deliverLine,
          dragHandle, fragmentAuthor, sendButton, time);
    }
    // Runs only after a break and converts the failing int id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
