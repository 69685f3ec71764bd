/*
 * Binds the card_notification_not_read layout: a card root with a red point image and three text
 * views for text, theme and time. Both inflate overloads pass the inflated root to bind. bind
 * looks up the four children in order and throws, naming the first missing one, rather than
 * returning a partly filled binding.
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

public final class CardNotificationNotReadBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * This image view is the only field this binding has beyond those of
   * CardNotificationReadBinding, which holds the same text, theme and time views.
   */
  @NonNull
  public final AppCompatImageView redPoint;

  @NonNull
  public final MaterialTextView text;

  @NonNull
  public final MaterialTextView theme;

  @NonNull
  public final MaterialTextView time;

  private CardNotificationNotReadBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView redPoint, @NonNull MaterialTextView text,
      @NonNull MaterialTextView theme, @NonNull MaterialTextView time) {
    this.rootView = rootView;
    this.redPoint = redPoint;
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
  public static CardNotificationNotReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardNotificationNotReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only supplies layout params; attaching is left to the check below,
    // so a null parent works when attachToParent is false.
    View root = inflater.inflate(R.layout.card_notification_not_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardNotificationNotReadBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run red_point, text, theme, time; a break from any of them skips the constructor and
    // leaves id on the view that failed.
    missingId: {
      id = R.id.red_point;
      AppCompatImageView redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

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

      // Casts the root to MaterialCardView, so the top element of the layout must be that type or
      // a subclass.
      return new CardNotificationNotReadBinding((MaterialCardView) rootView, redPoint, text, theme,
          time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
