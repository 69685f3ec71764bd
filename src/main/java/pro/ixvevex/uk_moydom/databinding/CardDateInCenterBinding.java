/*
 * Binds a card whose ConstraintLayout root holds one date text view, card_date_textview. inflate
 * creates the card_date_in_center layout, and bind resolves the text view or throws an error
 * naming it.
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

public final class CardDateInCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The id name is shared with CardDateInCenterForMyJobBinding. bind looks only for this id, not
   * for a particular layout, so it accepts any ConstraintLayout root that contains a
   * MaterialTextView with this id.
   */
  @NonNull
  public final MaterialTextView cardDateTextview;

  private CardDateInCenterBinding(@NonNull ConstraintLayout rootView,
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
  public static CardDateInCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardDateInCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled after inflation, so bind always receives the card root. Passing true
    // with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.card_date_in_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardDateInCenterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_date_textview;
      MaterialTextView cardDateTextview = ViewBindings.findChildViewById(rootView, id);
      if (cardDateTextview == null) {
        break missingId;
      }

      return new CardDateInCenterBinding((ConstraintLayout) rootView, cardDateTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
