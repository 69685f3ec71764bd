/*
 * Binds the card_notifications_date layout, whose frame layout root holds a single date text view.
 * With only one child there is no labelled block: bind checks that one lookup directly and builds
 * the binding from it.
 */
package pro.ixvevex.uk_moydom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import pro.ixvevex.uk_moydom.R;

public final class CardNotificationsDateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView cardDateTextview;

  private CardNotificationsDateBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView cardDateTextview) {
    this.rootView = rootView;
    this.cardDateTextview = cardDateTextview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardNotificationsDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardNotificationsDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_notifications_date, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardNotificationsDateBinding bind(@NonNull View rootView) {
    // Searches under rootView for the date text view; null means no view with that id sits beneath
    // the root.
    MaterialTextView cardDateTextview = ViewBindings.findChildViewById(rootView, R.id.card_date_textview);
    if (cardDateTextview == null) {
      String missingId = rootView.getResources().getResourceName(R.id.card_date_textview);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a FrameLayout, or this cast throws a ClassCastException.
    return new CardNotificationsDateBinding((FrameLayout) rootView, cardDateTextview);
  }
}
