/*
 * Holds typed references to the views of the card_meters_statistics_month layout: a month label,
 * three image views and a nested constraint layout. Both inflate overloads end in bind, and a
 * caller can also call bind directly on a view tree that already exists. bind resolves each child
 * id in a fixed order and builds an instance only when every one is found, so a returned binding
 * never holds a null field.
 */
package pro.ixvevex.uk_moydom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import pro.ixvevex.uk_moydom.R;

public final class CardMetersStatisticsMonthBinding implements ViewBinding {
  /**
   * Outer layout handed out by getRoot; it is private, so callers reach it only through that
   * method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardMetersStatisticsMonthConstraint;

  @NonNull
  public final MaterialTextView cardMetersStatisticsMonthTextviewMonth;

  /**
   * The three image views are told apart only by the numeric suffix of their ids, value1 to
   * value3, and the constructor takes them in that same order.
   */
  @NonNull
  public final ImageView cardMetersStatisticsMonthViewValue1;

  @NonNull
  public final ImageView cardMetersStatisticsMonthViewValue2;

  @NonNull
  public final ImageView cardMetersStatisticsMonthViewValue3;

  /**
   * Private, so the only way to get an instance is through bind, which checks every reference
   * first.
   */
  private CardMetersStatisticsMonthBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardMetersStatisticsMonthConstraint,
      @NonNull MaterialTextView cardMetersStatisticsMonthTextviewMonth,
      @NonNull ImageView cardMetersStatisticsMonthViewValue1,
      @NonNull ImageView cardMetersStatisticsMonthViewValue2,
      @NonNull ImageView cardMetersStatisticsMonthViewValue3) {
    this.rootView = rootView;
    this.cardMetersStatisticsMonthConstraint = cardMetersStatisticsMonthConstraint;
    this.cardMetersStatisticsMonthTextviewMonth = cardMetersStatisticsMonthTextviewMonth;
    this.cardMetersStatisticsMonthViewValue1 = cardMetersStatisticsMonthViewValue1;
    this.cardMetersStatisticsMonthViewValue2 = cardMetersStatisticsMonthViewValue2;
    this.cardMetersStatisticsMonthViewValue3 = cardMetersStatisticsMonthViewValue3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardMetersStatisticsMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardMetersStatisticsMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attachToParent is true, because an attaching inflate returns the
    // parent rather than the layout root that bind needs; parent still shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.card_meters_statistics_month, parent, false);
    // With attachToParent true, parent must be non-null, because a null parent reaches addView and
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardMetersStatisticsMonthBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id of the first view that was not
    // found.
    int id;
    // Any failed lookup breaks out of this labelled block to the throw below; the return is
    // reached only when all five views were found.
    missingId: {
      id = R.id.card_meters_statistics_month_constraint;
      ConstraintLayout cardMetersStatisticsMonthConstraint = ViewBindings.findChildViewById(rootView, id);
      if (cardMetersStatisticsMonthConstraint == null) {
        break missingId;
      }

      id = R.id.card_meters_statistics_month_textview_month;
      MaterialTextView cardMetersStatisticsMonthTextviewMonth = ViewBindings.findChildViewById(rootView, id);
      if (cardMetersStatisticsMonthTextviewMonth == null) {
        break missingId;
      }

      id = R.id.card_meters_statistics_month_view_value1;
      ImageView cardMetersStatisticsMonthViewValue1 = ViewBindings.findChildViewById(rootView, id);
      if (cardMetersStatisticsMonthViewValue1 == null) {
        break missingId;
      }

      id = R.id.card_meters_statistics_month_view_value2;
      ImageView cardMetersStatisticsMonthViewValue2 = ViewBindings.findChildViewById(rootView, id);
      if (cardMetersStatisticsMonthViewValue2 == null) {
        break missingId;
      }

      id = R.id.card_meters_statistics_month_view_value3;
      ImageView cardMetersStatisticsMonthViewValue3 = ViewBindings.findChildViewById(rootView, id);
      if (cardMetersStatisticsMonthViewValue3 == null) {
        break missingId;
      }

      // The inflated root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new CardMetersStatisticsMonthBinding((ConstraintLayout) rootView,
          cardMetersStatisticsMonthConstraint, cardMetersStatisticsMonthTextviewMonth,
          cardMetersStatisticsMonthViewValue1, cardMetersStatisticsMonthViewValue2,
          cardMetersStatisticsMonthViewValue3);
    }
    // Example: if the constraint and the month text are found but value2 is not, id still holds
    // card_meters_statistics_month_view_value2, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
