/*
 * Binds the card_payment layout, a card with a date text view and a sum text view. inflate builds
 * the tree and hands the root to bind. bind looks up the two children in turn and throws with the
 * resource name of whichever is missing first.
 */
package pro.ixvevex.uk_moydom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import pro.ixvevex.uk_moydom.R;

public final class CardPaymentBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The date and sum views are only held here; setting their text is left to the caller.
   */
  @NonNull
  public final MaterialTextView cardPaymentDate;

  @NonNull
  public final MaterialTextView cardPaymentSumm;

  private CardPaymentBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView cardPaymentDate, @NonNull MaterialTextView cardPaymentSumm) {
    this.rootView = rootView;
    this.cardPaymentDate = cardPaymentDate;
    this.cardPaymentSumm = cardPaymentSumm;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPaymentBinding bind(@NonNull View rootView) {
    int id;
    // If card_payment_date is found but card_payment_summ is not, the break leaves id on
    // card_payment_summ, so the message names the sum view.
    missingId: {
      id = R.id.card_payment_date;
      MaterialTextView cardPaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (cardPaymentDate == null) {
        break missingId;
      }

      id = R.id.card_payment_summ;
      MaterialTextView cardPaymentSumm = ViewBindings.findChildViewById(rootView, id);
      if (cardPaymentSumm == null) {
        break missingId;
      }

      // The root must be a MaterialCardView; otherwise this cast throws a ClassCastException.
      return new CardPaymentBinding((MaterialCardView) rootView, cardPaymentDate, cardPaymentSumm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
