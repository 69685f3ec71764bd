/*
 * Binds the card_hotel_statistics_month layout: a month label inside a FrameLayout, plus two views
 * for debt and income that are typed only as View. bind finds the four children in a fixed order
 * and throws NullPointerException naming the first one missing. Otherwise it builds the holder,
 * whose root getRoot returns.
 */
package pro.ixvevex.uk_moydom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import pro.ixvevex.uk_moydom.R;

public final class CardHotelStatisticsMonthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View debtValue;

  @NonNull
  public final View incomeValue;

  @NonNull
  public final MaterialTextView month;

  /**
   * A FrameLayout found separately from the month label; both are required, and each is looked up
   * by its own id.
   */
  @NonNull
  public final FrameLayout monthLayout;

  private CardHotelStatisticsMonthBinding(@NonNull ConstraintLayout rootView,
      @NonNull View debtValue, @NonNull View incomeValue, @NonNull MaterialTextView month,
      @NonNull FrameLayout monthLayout) {
    this.rootView = rootView;
    this.debtValue = debtValue;
    this.incomeValue = incomeValue;
    this.month = month;
    this.monthLayout = monthLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardHotelStatisticsMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardHotelStatisticsMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_hotel_statistics_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardHotelStatisticsMonthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order is debt, income, month, month layout. For example, with debt_value and
      // income_value present but month missing, id is R.id.month at the break and the message
      // names it.
      id = R.id.debt_value;
      View debtValue = ViewBindings.findChildViewById(rootView, id);
      if (debtValue == null) {
        break missingId;
      }

      id = R.id.income_value;
      View incomeValue = ViewBindings.findChildViewById(rootView, id);
      if (incomeValue == null) {
        break missingId;
      }

      id = R.id.month;
      MaterialTextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.month_layout;
      // Looked up last, so it is reported only when the three views before it were all found.
      FrameLayout monthLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthLayout == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all four children are found.
      return new CardHotelStatisticsMonthBinding((ConstraintLayout) rootView, debtValue, incomeValue,
          month, monthLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
