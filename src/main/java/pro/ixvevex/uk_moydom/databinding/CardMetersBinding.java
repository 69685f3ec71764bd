/*
 * Wraps the card_meters layout, a MaterialCardView holding two icon images plus a title and a
 * content text, as typed fields. The inflate overloads create the card and pass it to bind. bind
 * resolves the four children in order and throws, naming the first absent id, if any is missing.
 * Otherwise it returns a binding whose getRoot is the card itself.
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

public final class CardMetersBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView cardMetersImageviewIcon;

  @NonNull
  public final AppCompatImageView cardMetersImageviewRedIcon;

  @NonNull
  public final MaterialTextView cardMetersTextviewContent;

  @NonNull
  public final MaterialTextView cardMetersTextviewTitle;

  private CardMetersBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView cardMetersImageviewIcon,
      @NonNull AppCompatImageView cardMetersImageviewRedIcon,
      @NonNull MaterialTextView cardMetersTextviewContent,
      @NonNull MaterialTextView cardMetersTextviewTitle) {
    this.rootView = rootView;
    this.cardMetersImageviewIcon = cardMetersImageviewIcon;
    this.cardMetersImageviewRedIcon = cardMetersImageviewRedIcon;
    this.cardMetersTextviewContent = cardMetersTextviewContent;
    this.cardMetersTextviewTitle = cardMetersTextviewTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardMetersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card's own layout_* attributes are not turned into LayoutParams until
    // the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardMetersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here because attachToRoot is false. The inflater
    // therefore returns the card itself for bind, and addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.card_meters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardMetersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups go icon, red icon, content, title. If the red icon and the title were both missing,
    // the block breaks at the red icon and only card_meters_imageview_red_icon is reported.
    missingId: {
      id = R.id.card_meters_imageview_icon;
      AppCompatImageView cardMetersImageviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardMetersImageviewIcon == null) {
        break missingId;
      }

      id = R.id.card_meters_imageview_red_icon;
      AppCompatImageView cardMetersImageviewRedIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardMetersImageviewRedIcon == null) {
        break missingId;
      }

      id = R.id.card_meters_textview_content;
      MaterialTextView cardMetersTextviewContent = ViewBindings.findChildViewById(rootView, id);
      if (cardMetersTextviewContent == null) {
        break missingId;
      }

      id = R.id.card_meters_textview_title;
      MaterialTextView cardMetersTextviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardMetersTextviewTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a MaterialCardView; another root type throws
      // ClassCastException here.
      return new CardMetersBinding((MaterialCardView) rootView, cardMetersImageviewIcon,
          cardMetersImageviewRedIcon, cardMetersTextviewContent, cardMetersTextviewTitle);
    }
    // Reached only through a break, with id holding the first missing view. getResourceName
    // converts it to the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
