/*
 * Binds the card_date_in_center_for_my_job layout, a ConstraintLayout with one date text view. Its
 * fields and bind logic match CardDateInCenterBinding; the two differ only in which layout
 * resource inflate uses.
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

public final class CardDateInCenterForMyJobBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView cardDateTextview;

  private CardDateInCenterForMyJobBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView cardDateTextview) {
    this.rootView = rootView;
    this.cardDateTextview = cardDateTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardDateInCenterForMyJobBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root has no parent layout parameters until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardDateInCenterForMyJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_date_in_center_for_my_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardDateInCenterForMyJobBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the labelled block has a single exit: either the text view is found and the
    // holder returned, or id still names card_date_textview for the error message.
    missingId: {
      id = R.id.card_date_textview;
      MaterialTextView cardDateTextview = ViewBindings.findChildViewById(rootView, id);
      if (cardDateTextview == null) {
        break missingId;
      }

      // A root of any other type fails this cast with ClassCastException.
      return new CardDateInCenterForMyJobBinding((ConstraintLayout) rootView, cardDateTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
