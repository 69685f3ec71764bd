/*
 * Binds the card_notification_read layout, a card root holding text, theme and time text views. It
 * resolves the same three ids as the not-read binding but looks up no red point image. inflate
 * hands its root to bind, which stops with a NullPointerException naming the first absent id.
 */
package pro.ixvevex.uk_moydom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import pro.ixvevex.uk_moydom.R;

public final class CardNotificationReadBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView text;

  @NonNull
  public final MaterialTextView theme;

  @NonNull
  public final MaterialTextView time;

  private CardNotificationReadBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView text, @NonNull MaterialTextView theme,
      @NonNull MaterialTextView time) {
    this.rootView = rootView;
    this.text = text;
    this.theme = theme;
    this.time = time;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardNotificationReadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there are no layout params from a container, and the caller must attach
    // getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardNotificationReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_notification_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardNotificationReadBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the throw after the labelled block reports which id was missing;
    // for example, R.id.time when text and theme exist but time does not.
    int id;
    missingId: {
      id = R.id.text;
      MaterialTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.theme;
      MaterialTextView theme = ViewBindings.findChildViewById(rootView, id);
      if (theme == null) {
        break missingId;
      }

      id = R.id.time;
      MaterialTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a MaterialCardView, or the
      // cast throws.
      return new CardNotificationReadBinding((MaterialCardView) rootView, text, theme, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
