/*
 * Holds ready-made references to the views of the card_service_icon layout: a MaterialCardView
 * root, plus a constraint layout, an image view and a text view under it. Both inflate methods end
 * in bind, and a caller that already has the inflated view can call bind directly. bind looks up
 * every child by id and builds the holder only when all three are found, so the public fields can
 * be read afterwards without further lookups.
 */
package pro.ixvevex.uk_moydom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import pro.ixvevex.uk_moydom.R;

public final class CardServiceIconBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout cardServiceIconConstraint;

  @NonNull
  public final AppCompatImageView cardServiceIconImageview;

  @NonNull
  public final MaterialTextView cardServiceIconTextview;

  private CardServiceIconBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout cardServiceIconConstraint,
      @NonNull AppCompatImageView cardServiceIconImageview,
      @NonNull MaterialTextView cardServiceIconTextview) {
    this.rootView = rootView;
    this.cardServiceIconConstraint = cardServiceIconConstraint;
    this.cardServiceIconImageview = cardServiceIconImageview;
    this.cardServiceIconTextview = cardServiceIconTextview;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardServiceIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardServiceIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root gets layout params that suit it;
    // attaching is done separately below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.card_service_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardServiceIconBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first missing view
    // in this order; if the image view is absent, id holds R.id.card_service_icon_imageview and
    // the text view is never searched.
    missingId: {
      id = R.id.card_service_icon_constraint;
      ConstraintLayout cardServiceIconConstraint = ViewBindings.findChildViewById(rootView, id);
      if (cardServiceIconConstraint == null) {
        break missingId;
      }

      id = R.id.card_service_icon_imageview;
      AppCompatImageView cardServiceIconImageview = ViewBindings.findChildViewById(rootView, id);
      if (cardServiceIconImageview == null) {
        break missingId;
      }

      id = R.id.card_service_icon_textview;
      MaterialTextView cardServiceIconTextview = ViewBindings.findChildViewById(rootView, id);
      if (cardServiceIconTextview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a MaterialCardView.
      return new CardServiceIconBinding((MaterialCardView) rootView, cardServiceIconConstraint,
          cardServiceIconImageview, cardServiceIconTextview);
    }
    // getResourceName turns the numeric id into a readable package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
