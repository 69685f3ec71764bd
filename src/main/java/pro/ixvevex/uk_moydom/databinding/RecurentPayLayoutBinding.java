/*
 * Holds typed references to the views of the recurent_pay_layout layout: a ConstraintLayout root
 * with two cards, a RadioGroup, two radio buttons, a checkbox, two buttons, an image, several
 * nested ConstraintLayouts and seven text views. inflate creates the root, optionally adds it to a
 * parent, then calls bind, which looks up twenty-one child ids one after another. The binding is
 * built only when all of them are found. paymentConstraintRecurrentPay is the root itself rather
 * than a looked-up child, so the binding holds that view twice.
 */
package pro.ixvevex.uk_moydom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

import pro.ixvevex.uk_moydom.R;

/**
 * Every field is final and set once by the private constructor, so a binding always refers to the
 * one view hierarchy it was bound to; each inflate or bind call yields a new instance.
 */
public final class RecurentPayLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView constraintComfortDay;

  /**
   * Refers to the same ConstraintLayout object as rootView, so this field and getRoot return the
   * same view.
   */
  @NonNull
  public final ConstraintLayout paymentConstraintRecurrentPay;

  @NonNull
  public final MaterialRadioButton radioButtonAnyDay;

  @NonNull
  public final MaterialRadioButton radioButtonCurrentDay;

  /**
   * The RadioGroup and the two MaterialRadioButton fields come from separate lookups by id; bind
   * does not check how these views are nested relative to one another.
   */
  @NonNull
  public final RadioGroup radiogroupComfortDay;

  @NonNull
  public final MaterialTextView recurentTurnInfo;

  @NonNull
  public final MaterialTextView recurrentCancel;

  @NonNull
  public final MaterialCheckBox recurrentCheckboxTurn;

  @NonNull
  public final MaterialCardView recurrentConstraintCurrentPay;

  @NonNull
  public final ConstraintLayout recurrentConstraintPlannedPayDetail;

  @NonNull
  public final ConstraintLayout recurrentConstraintStatus;

  @NonNull
  public final ConstraintLayout recurrentConstraintStatusOn;

  @NonNull
  public final ConstraintLayout recurrentConstraintStatusOnTitle;

  @NonNull
  public final MaterialButton recurrentCurrentCancel;

  @NonNull
  public final MaterialButton recurrentCurrentReceipt;

  @NonNull
  public final AppCompatImageView recurrentImageviewStatus;

  @NonNull
  public final MaterialTextView recurrentPlannedAmount;

  @NonNull
  public final MaterialTextView recurrentPlannedDate;

  @NonNull
  public final MaterialTextView recurrentPlannedTitle;

  @NonNull
  public final MaterialTextView recurrentTextviewCurrentComfortDay;

  @NonNull
  public final MaterialTextView recurrentTextviewStatus;

  @NonNull
  public final ConstraintLayout recurrentTurnConstraint;

  /**
   * Seven MaterialTextView and seven ConstraintLayout parameters sit in this list. Same-typed
   * arguments swapped at the call in bind would compile yet bind the wrong views, so the parameter
   * order, the field assignments and that call must stay in step.
   */
  private RecurentPayLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView constraintComfortDay,
      @NonNull ConstraintLayout paymentConstraintRecurrentPay,
      @NonNull MaterialRadioButton radioButtonAnyDay,
      @NonNull MaterialRadioButton radioButtonCurrentDay, @NonNull RadioGroup radiogroupComfortDay,
      @NonNull MaterialTextView recurentTurnInfo, @NonNull MaterialTextView recurrentCancel,
      @NonNull MaterialCheckBox recurrentCheckboxTurn,
      @NonNull MaterialCardView recurrentConstraintCurrentPay,
      @NonNull ConstraintLayout recurrentConstraintPlannedPayDetail,
      @NonNull ConstraintLayout recurrentConstraintStatus,
      @NonNull ConstraintLayout recurrentConstraintStatusOn,
      @NonNull ConstraintLayout recurrentConstraintStatusOnTitle,
      @NonNull MaterialButton recurrentCurrentCancel,
      @NonNull MaterialButton recurrentCurrentReceipt,
      @NonNull AppCompatImageView recurrentImageviewStatus,
      @NonNull MaterialTextView recurrentPlannedAmount, @NonNull MaterialTextView recurrentPlannedDate,
      @NonNull MaterialTextView recurrentPlannedTitle,
      @NonNull MaterialTextView recurrentTextviewCurrentComfortDay,
      @NonNull MaterialTextView recurrentTextviewStatus,
      @NonNull ConstraintLayout recurrentTurnConstraint) {
    this.rootView = rootView;
    this.constraintComfortDay = constraintComfortDay;
    this.paymentConstraintRecurrentPay = paymentConstraintRecurrentPay;
    this.radioButtonAnyDay = radioButtonAnyDay;
    this.radioButtonCurrentDay = radioButtonCurrentDay;
    this.radiogroupComfortDay = radiogroupComfortDay;
    this.recurentTurnInfo = recurentTurnInfo;
    this.recurrentCancel = recurrentCancel;
    this.recurrentCheckboxTurn = recurrentCheckboxTurn;
    this.recurrentConstraintCurrentPay = recurrentConstraintCurrentPay;
    this.recurrentConstraintPlannedPayDetail = recurrentConstraintPlannedPayDetail;
    this.recurrentConstraintStatus = recurrentConstraintStatus;
    this.recurrentConstraintStatusOn = recurrentConstraintStatusOn;
    this.recurrentConstraintStatusOnTitle = recurrentConstraintStatusOnTitle;
    this.recurrentCurrentCancel = recurrentCurrentCancel;
    this.recurrentCurrentReceipt = recurrentCurrentReceipt;
    this.recurrentImageviewStatus = recurrentImageviewStatus;
    this.recurrentPlannedAmount = recurrentPlannedAmount;
    this.recurrentPlannedDate = recurrentPlannedDate;
    this.recurrentPlannedTitle = recurrentPlannedTitle;
    this.recurrentTextviewCurrentComfortDay = recurrentTextviewCurrentComfortDay;
    this.recurrentTextviewStatus = recurrentTextviewStatus;
    this.recurrentTurnConstraint = recurrentTurnConstraint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecurentPayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container until something adds it
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecurentPayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; adding to it happens below and only on
    // request, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.recurent_pay_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecurentPayLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the view it missed, and the
    // code after the block turns that id into the error message.
    missingId: {
      id = R.id.constraint_comfort_day;
      // findChildViewById is generic, so the declared type of the local decides the cast; a view
      // of another type under this id throws ClassCastException at this assignment rather than
      // returning null.
      MaterialCardView constraintComfortDay = ViewBindings.findChildViewById(rootView, id);
      if (constraintComfortDay == null) {
        break missingId;
      }

      // The root is used directly instead of through findChildViewById, which looks among the
      // root's children and not at the root itself, so this step has no failure branch. Because it
      // comes after the first lookup, a missing constraint_comfort_day is reported before a root
      // of the wrong type surfaces as a ClassCastException.
      ConstraintLayout paymentConstraintRecurrentPay = (ConstraintLayout) rootView;

      id = R.id.radio_button_any_day;
      MaterialRadioButton radioButtonAnyDay = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonAnyDay == null) {
        break missingId;
      }

      id = R.id.radio_button_current_day;
      MaterialRadioButton radioButtonCurrentDay = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonCurrentDay == null) {
        break missingId;
      }

      id = R.id.radiogroup_comfort_day;
      // RadioGroup is the framework widget rather than a Material one; only the declared type here
      // decides which class the found view must have.
      RadioGroup radiogroupComfortDay = ViewBindings.findChildViewById(rootView, id);
      if (radiogroupComfortDay == null) {
        break missingId;
      }

      id = R.id.recurent_turn_info;
      MaterialTextView recurentTurnInfo = ViewBindings.findChildViewById(rootView, id);
      if (recurentTurnInfo == null) {
        break missingId;
      }

      id = R.id.recurrent_cancel;
      MaterialTextView recurrentCancel = ViewBindings.findChildViewById(rootView, id);
      if (recurrentCancel == null) {
        break missingId;
      }

      id = R.id.recurrent_checkbox_turn;
      MaterialCheckBox recurrentCheckboxTurn = ViewBindings.findChildViewById(rootView, id);
      if (recurrentCheckboxTurn == null) {
        break missingId;
      }

      id = R.id.recurrent_constraint_current_pay;
      MaterialCardView recurrentConstraintCurrentPay = ViewBindings.findChildViewById(rootView, id);
      if (recurrentConstraintCurrentPay == null) {
        break missingId;
      }

      id = R.id.recurrent_constraint_planned_pay_detail;
      // Several nested ConstraintLayouts follow; only their ids keep them apart, since their types
      // are the same.
      ConstraintLayout recurrentConstraintPlannedPayDetail = ViewBindings.findChildViewById(rootView, id);
      if (recurrentConstraintPlannedPayDetail == null) {
        break missingId;
      }

      id = R.id.recurrent_constraint_status;
      ConstraintLayout recurrentConstraintStatus = ViewBindings.findChildViewById(rootView, id);
      if (recurrentConstraintStatus == null) {
        break missingId;
      }

      id = R.id.recurrent_constraint_status_on;
      ConstraintLayout recurrentConstraintStatusOn = ViewBindings.findChildViewById(rootView, id);
      if (recurrentConstraintStatusOn == null) {
        break missingId;
      }

      id = R.id.recurrent_constraint_status_on_title;
      ConstraintLayout recurrentConstraintStatusOnTitle = ViewBindings.findChildViewById(rootView, id);
      if (recurrentConstraintStatusOnTitle == null) {
        break missingId;
      }

      id = R.id.recurrent_current_cancel;
      MaterialButton recurrentCurrentCancel = ViewBindings.findChildViewById(rootView, id);
      if (recurrentCurrentCancel == null) {
        break missingId;
      }

      id = R.id.recurrent_current_receipt;
      MaterialButton recurrentCurrentReceipt = ViewBindings.findChildViewById(rootView, id);
      if (recurrentCurrentReceipt == null) {
        break missingId;
      }

      id = R.id.recurrent_imageview_status;
      AppCompatImageView recurrentImageviewStatus = ViewBindings.findChildViewById(rootView, id);
      if (recurrentImageviewStatus == null) {
        break missingId;
      }

      id = R.id.recurrent_planned_amount;
      MaterialTextView recurrentPlannedAmount = ViewBindings.findChildViewById(rootView, id);
      if (recurrentPlannedAmount == null) {
        break missingId;
      }

      id = R.id.recurrent_planned_date;
      MaterialTextView recurrentPlannedDate = ViewBindings.findChildViewById(rootView, id);
      if (recurrentPlannedDate == null) {
        break missingId;
      }

      id = R.id.recurrent_planned_title;
      MaterialTextView recurrentPlannedTitle = ViewBindings.findChildViewById(rootView, id);
      if (recurrentPlannedTitle == null) {
        break missingId;
      }

      id = R.id.recurrent_textview_current_comfort_day;
      MaterialTextView recurrentTextviewCurrentComfortDay = ViewBindings.findChildViewById(rootView, id);
      if (recurrentTextviewCurrentComfortDay == null) {
        break missingId;
      }

      id = R.id.recurrent_textview_status;
      MaterialTextView recurrentTextviewStatus = ViewBindings.findChildViewById(rootView, id);
      if (recurrentTextviewStatus == null) {
        break missingId;
      }

      id = R.id.recurrent_turn_constraint;
      // The last lookup, so an absent recurrent_turn_constraint is reported only when every
      // earlier id was found. For example, with both recurrent_cancel and
      // recurrent_turn_constraint missing, the message names recurrent_cancel.
      ConstraintLayout recurrentTurnConstraint = ViewBindings.findChildViewById(rootView, id);
      if (recurrentTurnConstraint == null) {
        break missingId;
      }

      // Reaching this line means all twenty-one lookups found a view, so every field of the result
      // is non-null. The root is cast again here and stored both as rootView and, through the
      // earlier local, as paymentConstraintRecurrentPay.
      return new RecurentPayLayoutBinding((ConstraintLayout) rootView, constraintComfortDay,
          paymentConstraintRecurrentPay, radioButtonAnyDay, radioButtonCurrentDay,
          radiogroupComfortDay, recurentTurnInfo, recurrentCancel, recurrentCheckboxTurn,
          recurrentConstraintCurrentPay, recurrentConstraintPlannedPayDetail,
          recurrentConstraintStatus, recurrentConstraintStatusOn, recurrentConstraintStatusOnTitle,
          recurrentCurrentCancel, recurrentCurrentReceipt, recurrentImageviewStatus,
          recurrentPlannedAmount, recurrentPlannedDate, recurrentPlannedTitle,
          recurrentTextviewCurrentComfortDay, recurrentTextviewStatus, recurrentTurnConstraint);
    }
    // The name has the form package:id/entry, for example
    // pro.ixvevex.uk_moydom:id/recurrent_planned_date.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever holds a binding with some views
    // unset; the failure shows up at bind time rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
