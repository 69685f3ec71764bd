/*
 * Wraps the card_job_my_status layout, a ConstraintLayout holding one status image and one status
 * text, as typed fields. inflate builds the tree and passes it to bind. bind checks both children
 * in order and either returns a binding or throws, naming the first missing id.
 */
package pro.ixvevex.uk_moydom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import pro.ixvevex.uk_moydom.R;

public final class CardJobMyStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardJobMyStatusImageviewStatus;

  @NonNull
  public final MaterialTextView cardJobMyStatusTextviewStatus;

  private CardJobMyStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cardJobMyStatusImageviewStatus,
      @NonNull MaterialTextView cardJobMyStatusTextviewStatus) {
    this.rootView = rootView;
    this.cardJobMyStatusImageviewStatus = cardJobMyStatusImageviewStatus;
    this.cardJobMyStatusTextviewStatus = cardJobMyStatusTextviewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardJobMyStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes are not turned into LayoutParams, so the
    // container it is later added to decides them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardJobMyStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides LayoutParams at this step. Adding is done separately
    // below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.card_job_my_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardJobMyStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If the image is missing, the text is never looked up and the message names
    // card_job_my_status_imageview_status, even when the text is missing too.
    missingId: {
      id = R.id.card_job_my_status_imageview_status;
      ImageView cardJobMyStatusImageviewStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardJobMyStatusImageviewStatus == null) {
        break missingId;
      }

      id = R.id.card_job_my_status_textview_status;
      MaterialTextView cardJobMyStatusTextviewStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardJobMyStatusTextviewStatus == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new CardJobMyStatusBinding((ConstraintLayout) rootView,
          cardJobMyStatusImageviewStatus, cardJobMyStatusTextviewStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
