/*
 * Binds the item_payment layout's eight child views, a checkbox, an image view and six text views,
 * to typed fields on one object. inflate creates the view tree and hands its root to bind, or a
 * caller passes an existing root to bind directly. bind finds each view by ID in a fixed order and
 * constructs the object only when all are present; otherwise it throws, naming the first ID not
 * found.
 */
package pro.ixvevex.uk_moydom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import pro.ixvevex.uk_moydom.R;

public final class ItemPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null in any instance, as with the other public fields, since only bind calls the private
   * constructor and it checks each lookup first.
   */
  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final MaterialTextView companyName;

  @NonNull
  public final AppCompatImageView optionsMenuButton;

  @NonNull
  public final MaterialTextView paymentSumCommission;

  @NonNull
  public final MaterialTextView paymentSumKop;

  @NonNull
  public final MaterialTextView paymentSumRub;

  @NonNull
  public final MaterialTextView personalAccount;

  @NonNull
  public final MaterialTextView title;

  private ItemPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull MaterialTextView companyName,
      @NonNull AppCompatImageView optionsMenuButton,
      @NonNull MaterialTextView paymentSumCommission, @NonNull MaterialTextView paymentSumKop,
      @NonNull MaterialTextView paymentSumRub, @NonNull MaterialTextView personalAccount,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.companyName = companyName;
    this.optionsMenuButton = optionsMenuButton;
    this.paymentSumCommission = paymentSumCommission;
    this.paymentSumKop = paymentSumKop;
    this.paymentSumRub = paymentSumRub;
    this.personalAccount = personalAccount;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no layout parameters from a parent; the other
    // overload is the one to use when they are needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflated root, not parent, comes back for
    // bind; attachment, when asked for, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out of this block with id still holding that lookup's ID. For
    // example, if payment_sum_kop is absent, the first four lookups succeed, id is left at
    // R.id.payment_sum_kop, and the exception message names it.
    missingId: {
      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.company_name;
      MaterialTextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.options_menu_button;
      AppCompatImageView optionsMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (optionsMenuButton == null) {
        break missingId;
      }

      id = R.id.payment_sum_commission;
      MaterialTextView paymentSumCommission = ViewBindings.findChildViewById(rootView, id);
      if (paymentSumCommission == null) {
        break missingId;
      }

      id = R.id.payment_sum_kop;
      MaterialTextView paymentSumKop = ViewBindings.findChildViewById(rootView, id);
      if (paymentSumKop == null) {
        break missingId;
      }

      id = R.id.payment_sum_rub;
      MaterialTextView paymentSumRub = ViewBindings.findChildViewById(rootView, id);
      if (paymentSumRub == null) {
        break missingId;
      }

      id = R.id.personal_account;
      MaterialTextView personalAccount = ViewBindings.findChildViewById(rootView, id);
      if (personalAccount == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even though all eight views were found.
      return new ItemPaymentBinding((ConstraintLayout) rootView, checkbox, companyName,
          optionsMenuButton, paymentSumCommission, paymentSumKop, paymentSumRub, personalAccount,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
