/*
 * Gives typed access to the eleven child views of the card_review layout under its
 * ConstraintLayout root: author name, avatar image, content, date, a rating bar, a reply_uk
 * container, three reply_uk text views, a nested card and an avatar container. Both inflate
 * overloads end in bind. bind searches for each child by id in a fixed order, stops at the first
 * one that is absent and throws with that id's resource name. Only when all eleven are found does
 * it call the private constructor, so every public field is non-null.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import pro.ixvevex.uk_moydom.R;

public final class CardReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView authorName;

  @NonNull
  public final CircleImageView circleimageviewAvatar;

  @NonNull
  public final MaterialTextView content;

  @NonNull
  public final MaterialTextView date;

  @NonNull
  public final MaterialRatingBar ratingbar;

  @NonNull
  public final ConstraintLayout replyUkConstraint;

  @NonNull
  public final MaterialTextView replyUkContent;

  @NonNull
  public final MaterialTextView replyUkDate;

  @NonNull
  public final MaterialTextView replyUkTitle;

  @NonNull
  public final MaterialCardView reviewCardview;

  @NonNull
  public final ConstraintLayout reviewConstraintAvatar;

  /**
   * The constructor is private, so bind is its only caller. bind passes only views that passed a
   * null check, plus the root cast to ConstraintLayout.
   */
  private CardReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView authorName, @NonNull CircleImageView circleimageviewAvatar,
      @NonNull MaterialTextView content, @NonNull MaterialTextView date,
      @NonNull MaterialRatingBar ratingbar, @NonNull ConstraintLayout replyUkConstraint,
      @NonNull MaterialTextView replyUkContent, @NonNull MaterialTextView replyUkDate,
      @NonNull MaterialTextView replyUkTitle, @NonNull MaterialCardView reviewCardview,
      @NonNull ConstraintLayout reviewConstraintAvatar) {
    this.rootView = rootView;
    this.authorName = authorName;
    this.circleimageviewAvatar = circleimageviewAvatar;
    this.content = content;
    this.date = date;
    this.ratingbar = ratingbar;
    this.replyUkConstraint = replyUkConstraint;
    this.replyUkContent = replyUkContent;
    this.replyUkDate = replyUkDate;
    this.replyUkTitle = replyUkTitle;
    this.reviewCardview = reviewCardview;
    this.reviewConstraintAvatar = reviewConstraintAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout attributes have no container to build params from, and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself; attachment is left to addView, which throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.card_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardReviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.author_name;
      MaterialTextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.circleimageview_avatar;
      CircleImageView circleimageviewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (circleimageviewAvatar == null) {
        break missingId;
      }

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

      id = R.id.ratingbar;
      // The lookup is generic. A view found with this id but of a different type would fail here
      // with ClassCastException rather than being reported as missing, and the same holds for
      // every lookup in bind.
      MaterialRatingBar ratingbar = ViewBindings.findChildViewById(rootView, id);
      if (ratingbar == null) {
        break missingId;
      }

      id = R.id.reply_uk_constraint;
      ConstraintLayout replyUkConstraint = ViewBindings.findChildViewById(rootView, id);
      if (replyUkConstraint == null) {
        break missingId;
      }

      id = R.id.reply_uk_content;
      MaterialTextView replyUkContent = ViewBindings.findChildViewById(rootView, id);
      if (replyUkContent == null) {
        break missingId;
      }

      id = R.id.reply_uk_date;
      MaterialTextView replyUkDate = ViewBindings.findChildViewById(rootView, id);
      if (replyUkDate == null) {
        break missingId;
      }

      id = R.id.reply_uk_title;
      MaterialTextView replyUkTitle = ViewBindings.findChildViewById(rootView, id);
      if (replyUkTitle == null) {
        break missingId;
      }

      id = R.id.review_cardview;
      MaterialCardView reviewCardview = ViewBindings.findChildViewById(rootView, id);
      if (reviewCardview == null) {
        break missingId;
      }

      id = R.id.review_constraint_avatar;
      ConstraintLayout reviewConstraintAvatar = ViewBindings.findChildViewById(rootView, id);
      if (reviewConstraintAvatar == null) {
        break missingId;
      }

      // Reached only after all eleven checks pass. The root cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new CardReviewBinding((ConstraintLayout) rootView, authorName, circleimageviewAvatar,
          content, date, ratingbar, replyUkConstraint, replyUkContent, replyUkDate, replyUkTitle,
          reviewCardview, reviewConstraintAvatar);
    }
    // Worked case: if author_name through reply_uk_date are present but reply_uk_title is missing,
    // id was last set to R.id.reply_uk_title. The message then names that id, even if
    // review_cardview is also missing, because the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
