/*
 * Binds the card_offer layout: a card with content and date text, a like image with its count, and
 * a result image. inflate builds the view tree and passes it to bind. bind fetches the five
 * children in declared order and constructs the binding only when none is missing; otherwise it
 * throws with the resource name of the first gap.
 */
package pro.ixvevex.uk_moydom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import pro.ixvevex.uk_moydom.R;

public final class CardOfferBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView content;

  @NonNull
  public final MaterialTextView date;

  /**
   * If the layout's view with this id is not an AppCompatImageView, the assignment in bind throws
   * a ClassCastException instead of returning null.
   */
  @NonNull
  public final AppCompatImageView like;

  @NonNull
  public final MaterialTextView likeCount;

  @NonNull
  public final AppCompatImageView result;

  private CardOfferBinding(@NonNull MaterialCardView rootView, @NonNull MaterialTextView content,
      @NonNull MaterialTextView date, @NonNull AppCompatImageView like,
      @NonNull MaterialTextView likeCount, @NonNull AppCompatImageView result) {
    this.rootView = rootView;
    this.content = content;
    this.date = date;
    this.like = like;
    this.likeCount = likeCount;
    this.result = result;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind always receives the inflated root itself, since an attaching
    // inflate would return the parent.
    View root = inflater.inflate(R.layout.card_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardOfferBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order content, date, like, like_count, result; the first null breaks out
    // with id pointing at that view.
    missingId: {
      id = R.id.content;
      MaterialTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date;
      MaterialTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.like;
      AppCompatImageView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.like_count;
      MaterialTextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.result;
      AppCompatImageView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      return new CardOfferBinding((MaterialCardView) rootView, content, date, like, likeCount,
          result);
    }
    // getResourceName turns the integer id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
