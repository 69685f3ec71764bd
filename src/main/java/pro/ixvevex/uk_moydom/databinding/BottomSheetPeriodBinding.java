/*
 * Wraps the period bottom sheet layout in a holder of typed fields: start and end text inputs with
 * their input layouts, a title, a send button and several ConstraintLayout sections. inflate
 * produces the view tree and passes it to bind. bind resolves eight children below the root in a
 * fixed order, takes the root itself as fragmentAdress, and throws on the first child it cannot
 * find. Only the private constructor sets the final fields, so each binding stays tied to one
 * tree.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import pro.ixvevex.uk_moydom.R;

public final class BottomSheetPeriodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind assigns it by casting the root rather than by looking it
   * up.
   */
  @NonNull
  public final ConstraintLayout fragmentAdress;

  @NonNull
  public final MaterialButton periodButtonSend;

  @NonNull
  public final ConstraintLayout periodConstraint;

  @NonNull
  public final TextInputEditText periodEtEnd;

  @NonNull
  public final TextInputEditText periodEtStart;

  @NonNull
  public final TextInputLayout periodTilEnd;

  @NonNull
  public final TextInputLayout periodTilStart;

  @NonNull
  public final MaterialTextView periodTitle;

  @NonNull
  public final ConstraintLayout topConstraint;

  private BottomSheetPeriodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentAdress, @NonNull MaterialButton periodButtonSend,
      @NonNull ConstraintLayout periodConstraint, @NonNull TextInputEditText periodEtEnd,
      @NonNull TextInputEditText periodEtStart, @NonNull TextInputLayout periodTilEnd,
      @NonNull TextInputLayout periodTilStart, @NonNull MaterialTextView periodTitle,
      @NonNull ConstraintLayout topConstraint) {
    this.rootView = rootView;
    this.fragmentAdress = fragmentAdress;
    this.periodButtonSend = periodButtonSend;
    this.periodConstraint = periodConstraint;
    this.periodEtEnd = periodEtEnd;
    this.periodEtStart = periodEtStart;
    this.periodTilEnd = periodTilEnd;
    this.periodTilStart = periodTilStart;
    this.periodTitle = periodTitle;
    this.topConstraint = topConstraint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, leaving the root without parent-derived layout
   * parameters.
   */
  @NonNull
  public static BottomSheetPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout's own root instead of the parent,
    // which bind requires. A given parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.bottom_sheet_period, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPeriodBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Taken by cast before any lookup, because findChildViewById only searches below the root. A
      // root of another type throws ClassCastException here.
      ConstraintLayout fragmentAdress = (ConstraintLayout) rootView;

      id = R.id.period_button_send;
      MaterialButton periodButtonSend = ViewBindings.findChildViewById(rootView, id);
      if (periodButtonSend == null) {
        break missingId;
      }

      id = R.id.period_constraint;
      ConstraintLayout periodConstraint = ViewBindings.findChildViewById(rootView, id);
      if (periodConstraint == null) {
        break missingId;
      }

      // Order matters only for reporting: with period_et_end and period_title both absent,
      // period_et_end is the id named in the exception.
      id = R.id.period_et_end;
      TextInputEditText periodEtEnd = ViewBindings.findChildViewById(rootView, id);
      if (periodEtEnd == null) {
        break missingId;
      }

      id = R.id.period_et_start;
      TextInputEditText periodEtStart = ViewBindings.findChildViewById(rootView, id);
      if (periodEtStart == null) {
        break missingId;
      }

      id = R.id.period_til_end;
      TextInputLayout periodTilEnd = ViewBindings.findChildViewById(rootView, id);
      if (periodTilEnd == null) {
        break missingId;
      }

      id = R.id.period_til_start;
      TextInputLayout periodTilStart = ViewBindings.findChildViewById(rootView, id);
      if (periodTilStart == null) {
        break missingId;
      }

      id = R.id.period_title;
      MaterialTextView periodTitle = ViewBindings.findChildViewById(rootView, id);
      if (periodTitle == null) {
        break missingId;
      }

      id = R.id.top_constraint;
      ConstraintLayout topConstraint = ViewBindings.findChildViewById(rootView, id);
      if (topConstraint == null) {
        break missingId;
      }

      return new BottomSheetPeriodBinding((ConstraintLayout) rootView, fragmentAdress,
          periodButtonSend, periodConstraint, periodEtEnd, periodEtStart, periodTilEnd,
          periodTilStart, periodTitle, topConstraint);
    }
    // The numeric id becomes its full resource name, for example one ending in id/period_et_end,
    // and the message concatenates it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
