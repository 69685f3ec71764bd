/*
 * Holds a small card whose ConstraintLayout root contains one text view, comfort_day. Inflating
 * and binding an existing view both go through bind, which finds that text view and either wraps
 * it with the root or throws with its resource name.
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

import com.google.android.material.textview.MaterialTextView;

import pro.ixvevex.uk_moydom.R;

public final class CardComfortPayDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView comfortDay;

  private CardComfortPayDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView comfortDay) {
    this.rootView = rootView;
    this.comfortDay = comfortDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardComfortPayDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardComfortPayDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so bind receives the inflated card itself, not the
    // parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.card_comfort_pay_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardComfortPayDayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.comfort_day;
      MaterialTextView comfortDay = ViewBindings.findChildViewById(rootView, id);
      if (comfortDay == null) {
        break missingId;
      }

      // When the root has a different type, this throws ClassCastException rather than the
      // missing-view NullPointerException.
      return new CardComfortPayDayBinding((ConstraintLayout) rootView, comfortDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
