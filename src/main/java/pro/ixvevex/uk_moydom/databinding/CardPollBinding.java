/*
 * Holds typed references to the views of the card_poll layout, so callers can reach them without
 * doing their own lookups. Both inflate overloads end in bind. bind looks up every required child
 * by id, throws if any is absent, and only then calls the private constructor, so a built instance
 * never has a null field. The cardPollDetail field is never searched for: bind fills it by casting
 * the root, so it is the same object that getRoot returns.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import pro.ixvevex.uk_moydom.R;

public final class CardPollBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final CircleImageView avatar1;

  @NonNull
  public final CircleImageView avatar2;

  @NonNull
  public final CircleImageView avatar3;

  @NonNull
  public final ConstraintLayout avatars;

  /**
   * This is the same object as rootView, because bind obtains it by casting the root instead of
   * looking up a child.
   */
  @NonNull
  public final MaterialCardView cardPollDetail;

  @NonNull
  public final MaterialButton joinButton;

  @NonNull
  public final MaterialTextView period;

  @NonNull
  public final MaterialTextView pollsCount;

  @NonNull
  public final MaterialTextView theme;

  /**
   * The constructor is private, so bind is its only caller, and every argument has already passed
   * bind's null check.
   */
  private CardPollBinding(@NonNull MaterialCardView rootView, @NonNull CircleImageView avatar1,
      @NonNull CircleImageView avatar2, @NonNull CircleImageView avatar3,
      @NonNull ConstraintLayout avatars, @NonNull MaterialCardView cardPollDetail,
      @NonNull MaterialButton joinButton, @NonNull MaterialTextView period,
      @NonNull MaterialTextView pollsCount, @NonNull MaterialTextView theme) {
    this.rootView = rootView;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.avatars = avatars;
    this.cardPollDetail = cardPollDetail;
    this.joinButton = joinButton;
    this.period = period;
    this.pollsCount = pollsCount;
    this.theme = theme;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPollBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes have no container to build params
    // from, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can build the root's layout params from it
    // while leaving attachment to the addView call below. If attachToParent is true and parent is
    // null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.card_poll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPollBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.avatar1;
      CircleImageView avatar1 = ViewBindings.findChildViewById(rootView, id);
      if (avatar1 == null) {
        break missingId;
      }

      id = R.id.avatar2;
      CircleImageView avatar2 = ViewBindings.findChildViewById(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.avatar3;
      CircleImageView avatar3 = ViewBindings.findChildViewById(rootView, id);
      if (avatar3 == null) {
        break missingId;
      }

      id = R.id.avatars;
      ConstraintLayout avatars = ViewBindings.findChildViewById(rootView, id);
      if (avatars == null) {
        break missingId;
      }

      // The card is taken from the root by a cast rather than by a child lookup. If the root is
      // not a MaterialCardView, the cast throws ClassCastException here, after the four avatar
      // checks have passed and before the remaining lookups run.
      MaterialCardView cardPollDetail = (MaterialCardView) rootView;

      id = R.id.join_button;
      MaterialButton joinButton = ViewBindings.findChildViewById(rootView, id);
      if (joinButton == null) {
        break missingId;
      }

      id = R.id.period;
      MaterialTextView period = ViewBindings.findChildViewById(rootView, id);
      if (period == null) {
        break missingId;
      }

      id = R.id.polls_count;
      MaterialTextView pollsCount = ViewBindings.findChildViewById(rootView, id);
      if (pollsCount == null) {
        break missingId;
      }

      id = R.id.theme;
      MaterialTextView theme = ViewBindings.findChildViewById(rootView, id);
      if (theme == null) {
        break missingId;
      }

      return new CardPollBinding((MaterialCardView) rootView, avatar1, avatar2, avatar3, avatars,
          cardPollDetail, joinButton, period, pollsCount, theme);
    }
    // This line is reached only through a break, with id holding the first missing view in lookup
    // order. For example, if period and theme are both absent, id is R.id.period and
    // getResourceName returns a name such as pro.ixvevex.uk_moydom:id/period, which completes the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
