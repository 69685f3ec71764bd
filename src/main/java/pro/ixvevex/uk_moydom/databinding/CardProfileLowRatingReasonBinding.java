/*
 * Gives typed access to the two text views of the card_profile_low_rating_reason layout, whose
 * root is a ConstraintLayout. The inflate overloads build the view tree and pass it to bind. bind
 * finds both text views by id and builds the binding only when both exist; otherwise it throws and
 * names the first missing id. Instances come only from bind, so neither field is ever null.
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

public final class CardProfileLowRatingReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView cardProfileLowRatingReasonTextviewQuality;

  @NonNull
  public final MaterialTextView cardProfileLowRatingReasonTextviewTitle;

  private CardProfileLowRatingReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView cardProfileLowRatingReasonTextviewQuality,
      @NonNull MaterialTextView cardProfileLowRatingReasonTextviewTitle) {
    this.rootView = rootView;
    this.cardProfileLowRatingReasonTextviewQuality = cardProfileLowRatingReasonTextviewQuality;
    this.cardProfileLowRatingReasonTextviewTitle = cardProfileLowRatingReasonTextviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardProfileLowRatingReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardProfileLowRatingReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses false, even when attaching; the view is then added by hand, and the
    // parent still supplies layout params during inflation. A true flag with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.card_profile_low_rating_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardProfileLowRatingReasonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.card_profile_low_rating_reason_textview_quality;
      // The quality view is checked before the title, so when both are missing the error names the
      // quality view.
      MaterialTextView cardProfileLowRatingReasonTextviewQuality = ViewBindings.findChildViewById(rootView, id);
      if (cardProfileLowRatingReasonTextviewQuality == null) {
        break missingId;
      }

      id = R.id.card_profile_low_rating_reason_textview_title;
      MaterialTextView cardProfileLowRatingReasonTextviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardProfileLowRatingReasonTextviewTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a ConstraintLayout,
      // for example one inflated from a different layout.
      return new CardProfileLowRatingReasonBinding((ConstraintLayout) rootView,
          cardProfileLowRatingReasonTextviewQuality, cardProfileLowRatingReasonTextviewTitle);
    }
    // id still holds the id that failed the check, and getResourceName turns it into its full
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
