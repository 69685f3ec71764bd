/*
 * Binds the card_offer_home layout. Its constraint layout root nests a card view, an author avatar
 * inside its own constraint layout, an author name, the offer content and date, and a like area
 * with an image and a count. Both inflate overloads pass the inflated root to bind. bind resolves
 * all nine child views in a fixed order inside one labelled block and builds the binding only
 * after every lookup returns non-null; otherwise the first missing id becomes the message of a
 * NullPointerException.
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

import de.hdodenhof.circleimageview.CircleImageView;

import pro.ixvevex.uk_moydom.R;

public final class CardOfferHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Container for the like image and count; it is bound separately from them, so all three must
   * exist under the root.
   */
  @NonNull
  public final ConstraintLayout cardOfferConstraintLike;

  /**
   * The card is a child found by id, not the root, which here is a ConstraintLayout.
   */
  @NonNull
  public final MaterialCardView cardOfferHomeCardview;

  /**
   * The view with this id must be the imported CircleImageView type, or the assignment in bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final CircleImageView cardOfferHomeCircleimageviewAvatar;

  @NonNull
  public final ConstraintLayout cardOfferHomeConstraintAvatar;

  @NonNull
  public final MaterialTextView cardOfferHomeTextviewAuthorName;

  @NonNull
  public final AppCompatImageView cardOfferImageviewLike;

  @NonNull
  public final MaterialTextView cardOfferTextviewContent;

  @NonNull
  public final MaterialTextView cardOfferTextviewDate;

  @NonNull
  public final MaterialTextView cardOfferTextviewLikeCount;

  /**
   * Parameters arrive in the same order bind resolves them, which is alphabetical by id name.
   */
  private CardOfferHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardOfferConstraintLike, @NonNull MaterialCardView cardOfferHomeCardview,
      @NonNull CircleImageView cardOfferHomeCircleimageviewAvatar,
      @NonNull ConstraintLayout cardOfferHomeConstraintAvatar,
      @NonNull MaterialTextView cardOfferHomeTextviewAuthorName,
      @NonNull AppCompatImageView cardOfferImageviewLike,
      @NonNull MaterialTextView cardOfferTextviewContent,
      @NonNull MaterialTextView cardOfferTextviewDate,
      @NonNull MaterialTextView cardOfferTextviewLikeCount) {
    this.rootView = rootView;
    this.cardOfferConstraintLike = cardOfferConstraintLike;
    this.cardOfferHomeCardview = cardOfferHomeCardview;
    this.cardOfferHomeCircleimageviewAvatar = cardOfferHomeCircleimageviewAvatar;
    this.cardOfferHomeConstraintAvatar = cardOfferHomeConstraintAvatar;
    this.cardOfferHomeTextviewAuthorName = cardOfferHomeTextviewAuthorName;
    this.cardOfferImageviewLike = cardOfferImageviewLike;
    this.cardOfferTextviewContent = cardOfferTextviewContent;
    this.cardOfferTextviewDate = cardOfferTextviewDate;
    this.cardOfferTextviewLikeCount = cardOfferTextviewLikeCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardOfferHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardOfferHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // An inflate without attach returns the layout root rather than parent, which is what bind
    // needs; parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.card_offer_home, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardOfferHomeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the code after the block knows which of the nine views was
    // missing.
    int id;
    // Each of the nine lookups can break out; only the path through all nine reaches the return.
    missingId: {
      id = R.id.card_offer_constraint_like;
      ConstraintLayout cardOfferConstraintLike = ViewBindings.findChildViewById(rootView, id);
      if (cardOfferConstraintLike == null) {
        break missingId;
      }

      id = R.id.card_offer_home_cardview;
      MaterialCardView cardOfferHomeCardview = ViewBindings.findChildViewById(rootView, id);
      if (cardOfferHomeCardview == null) {
        break missingId;
      }

      id = R.id.card_offer_home_circleimageview_avatar;
      CircleImageView cardOfferHomeCircleimageviewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cardOfferHomeCircleimageviewAvatar == null) {
        break missingId;
      }

      id = R.id.card_offer_home_constraint_avatar;
      ConstraintLayout cardOfferHomeConstraintAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cardOfferHomeConstraintAvatar == null) {
        break missingId;
      }

      id = R.id.card_offer_home_textview_author_name;
      MaterialTextView cardOfferHomeTextviewAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (cardOfferHomeTextviewAuthorName == null) {
        break missingId;
      }

      id = R.id.card_offer_imageview_like;
      AppCompatImageView cardOfferImageviewLike = ViewBindings.findChildViewById(rootView, id);
      if (cardOfferImageviewLike == null) {
        break missingId;
      }

      id = R.id.card_offer_textview_content;
      MaterialTextView cardOfferTextviewContent = ViewBindings.findChildViewById(rootView, id);
      if (cardOfferTextviewContent == null) {
        break missingId;
      }

      id = R.id.card_offer_textview_date;
      MaterialTextView cardOfferTextviewDate = ViewBindings.findChildViewById(rootView, id);
      if (cardOfferTextviewDate == null) {
        break missingId;
      }

      id = R.id.card_offer_textview_like_count;
      MaterialTextView cardOfferTextviewLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (cardOfferTextviewLikeCount == null) {
        break missingId;
      }

      // The outer root must be a ConstraintLayout for this cast; a layout whose top element is
      // another type throws a ClassCastException.
      return new CardOfferHomeBinding((ConstraintLayout) rootView, cardOfferConstraintLike,
          cardOfferHomeCardview, cardOfferHomeCircleimageviewAvatar, cardOfferHomeConstraintAvatar,
          cardOfferHomeTextviewAuthorName, cardOfferImageviewLike, cardOfferTextviewContent,
          cardOfferTextviewDate, cardOfferTextviewLikeCount);
    }
    // Example: if the avatar container is absent, id holds card_offer_home_constraint_avatar,
    // because the first three lookups succeeded and the fourth broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
