/*
 * Wraps a layout whose root view is itself the time text view, so no child lookup is needed. bind
 * only checks for null and casts, and both fields end up pointing at the same MaterialTextView.
 */
package pro.ixvevex.uk_moydom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import pro.ixvevex.uk_moydom.R;

public final class CardComfortTimeBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  /**
   * This is the same object as rootView, so setting text through either reference changes the one
   * view.
   */
  @NonNull
  public final MaterialTextView cardComfortTimeTextviewTime;

  private CardComfortTimeBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView cardComfortTimeTextviewTime) {
    this.rootView = rootView;
    this.cardComfortTimeTextviewTime = cardComfortTimeTextviewTime;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardComfortTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardComfortTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_comfort_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardComfortTimeBinding bind(@NonNull View rootView) {
    // The check is made explicitly because there is no id lookup to fail on. Without it, a null
    // argument would pass through the casts and be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaterialTextView cardComfortTimeTextviewTime = (MaterialTextView) rootView;

    return new CardComfortTimeBinding((MaterialTextView) rootView, cardComfortTimeTextviewTime);
  }
}
