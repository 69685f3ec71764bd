/*
 * Gives typed access to the card_video layout, whose root is a ConstraintLayout holding a
 * shapeable image view, a second image view and a text view. Inflating goes through inflate, which
 * hands the new root to bind. bind can also be called on its own with an existing view. It finds
 * the three children by id in a fixed order and either returns a filled holder or throws, naming
 * the first child it could not find.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import pro.ixvevex.uk_moydom.R;

public final class CardVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView cardVideoImageview;

  @NonNull
  public final AppCompatImageView cardVideoImageviewPlay;

  @NonNull
  public final MaterialTextView cardVideoTextviewDescription;

  private CardVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView cardVideoImageview,
      @NonNull AppCompatImageView cardVideoImageviewPlay,
      @NonNull MaterialTextView cardVideoTextviewDescription) {
    this.rootView = rootView;
    this.cardVideoImageview = cardVideoImageview;
    this.cardVideoImageviewPlay = cardVideoImageviewPlay;
    this.cardVideoTextviewDescription = cardVideoTextviewDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent lets the inflater build matching layout params while still leaving
    // attachment to the explicit addView call, which fails if parent is null and attachToParent is
    // true.
    View root = inflater.inflate(R.layout.card_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id always holds the view being searched for, so after a break it identifies the missing one;
    // if card_video_imageview_play is missing, the description text view is not looked up and the
    // message names card_video_imageview_play.
    missingId: {
      id = R.id.card_video_imageview;
      ShapeableImageView cardVideoImageview = ViewBindings.findChildViewById(rootView, id);
      if (cardVideoImageview == null) {
        break missingId;
      }

      id = R.id.card_video_imageview_play;
      AppCompatImageView cardVideoImageviewPlay = ViewBindings.findChildViewById(rootView, id);
      if (cardVideoImageviewPlay == null) {
        break missingId;
      }

      id = R.id.card_video_textview_description;
      MaterialTextView cardVideoTextviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (cardVideoTextviewDescription == null) {
        break missingId;
      }

      // Casting requires the passed root to be a ConstraintLayout; any other type raises
      // ClassCastException here.
      return new CardVideoBinding((ConstraintLayout) rootView, cardVideoImageview,
          cardVideoImageviewPlay, cardVideoTextviewDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception rather than returning null keeps the @NonNull promise on bind's
    // return value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
