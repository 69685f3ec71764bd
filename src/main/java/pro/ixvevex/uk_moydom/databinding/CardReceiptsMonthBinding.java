/*
 * Gives typed access to the card_receipts_month layout, a MaterialCardView root holding two text
 * views. Inflation goes through bind, which looks up the count text before the month name. It
 * returns a binding only when both views exist, so the binding's fields are never null.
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

public final class CardReceiptsMonthBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView cardReceiptsCount;

  @NonNull
  public final MaterialTextView monthName;

  private CardReceiptsMonthBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView cardReceiptsCount, @NonNull MaterialTextView monthName) {
    this.rootView = rootView;
    this.cardReceiptsCount = cardReceiptsCount;
    this.monthName = monthName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardReceiptsMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardReceiptsMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the parent only shapes the layout params. The addView call then
    // attaches the view when asked, and it throws if parent is null.
    View root = inflater.inflate(R.layout.card_receipts_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardReceiptsMonthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.card_receipts_count;
      MaterialTextView cardReceiptsCount = ViewBindings.findChildViewById(rootView, id);
      if (cardReceiptsCount == null) {
        break missingId;
      }

      id = R.id.month_name;
      MaterialTextView monthName = ViewBindings.findChildViewById(rootView, id);
      if (monthName == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast throws ClassCastException if the root
      // is not a MaterialCardView.
      return new CardReceiptsMonthBinding((MaterialCardView) rootView, cardReceiptsCount, monthName);
    }
    // If both views are absent, the count view's id is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
