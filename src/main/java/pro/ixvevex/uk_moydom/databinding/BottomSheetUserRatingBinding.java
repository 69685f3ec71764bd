/*
 * Wraps the user-rating bottom sheet layout in a holder of typed fields: a MaterialRatingBar, a
 * comment text input with its layout, a send button, a checkbox container, a title and several
 * ConstraintLayout sections. inflate builds the tree and passes it to bind. bind checks ten
 * children below the root in a fixed order, reuses the root as fragmentUserRating, and throws on
 * the first missing id. Only the private constructor sets the final fields, so a binding stays
 * tied to the single tree it was bound from.
 */
package pro.ixvevex.uk_moydom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import pro.ixvevex.uk_moydom.R;

public final class BottomSheetUserRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contantAuthorConstraint;

  @NonNull
  public final MaterialTextView fragmentTitle;

  /**
   * Same object as rootView, because bind fills it by casting the root instead of searching for
   * it.
   */
  @NonNull
  public final ConstraintLayout fragmentUserRating;

  @NonNull
  public final ConstraintLayout topConstraint;

  @NonNull
  public final MaterialButton userRatingButtonSend;

  @NonNull
  public final ConstraintLayout userRatingConstraintOtherCauses;

  @NonNull
  public final TextInputEditText userRatingKomment;

  /**
   * Typed as a plain LinearLayout, so the binding exposes the container only, not any checkbox
   * inside it.
   */
  @NonNull
  public final LinearLayout userRatingLinearlayoutForCheckbox;

  /**
   * MaterialRatingBar comes from a separate rating-bar library. A view with this id of another
   * type fails at the assignment in bind with ClassCastException.
   */
  @NonNull
  public final MaterialRatingBar userRatingRatingbar;

  @NonNull
  public final MaterialTextView userRatingTextviewOtherCausesTitle;

  @NonNull
  public final TextInputLayout userRatingTilKomment;

  private BottomSheetUserRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contantAuthorConstraint, @NonNull MaterialTextView fragmentTitle,
      @NonNull ConstraintLayout fragmentUserRating, @NonNull ConstraintLayout topConstraint,
      @NonNull MaterialButton userRatingButtonSend,
      @NonNull ConstraintLayout userRatingConstraintOtherCauses,
      @NonNull TextInputEditText userRatingKomment,
      @NonNull LinearLayout userRatingLinearlayoutForCheckbox,
      @NonNull MaterialRatingBar userRatingRatingbar,
      @NonNull MaterialTextView userRatingTextviewOtherCausesTitle,
      @NonNull TextInputLayout userRatingTilKomment) {
    this.rootView = rootView;
    this.contantAuthorConstraint = contantAuthorConstraint;
    this.fragmentTitle = fragmentTitle;
    this.fragmentUserRating = fragmentUserRating;
    this.topConstraint = topConstraint;
    this.userRatingButtonSend = userRatingButtonSend;
    this.userRatingConstraintOtherCauses = userRatingConstraintOtherCauses;
    this.userRatingKomment = userRatingKomment;
    this.userRatingLinearlayoutForCheckbox = userRatingLinearlayoutForCheckbox;
    this.userRatingRatingbar = userRatingRatingbar;
    this.userRatingTextviewOtherCausesTitle = userRatingTextviewOtherCausesTitle;
    this.userRatingTilKomment = userRatingTilKomment;
  }

  /**
   * Returns the outer ConstraintLayout, narrower than the View declared by ViewBinding, so call
   * sites need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the root gets no parent-derived layout parameters.
   */
  @NonNull
  public static BottomSheetUserRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetUserRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's root rather than the parent,
    // which is what bind must receive.
    View root = inflater.inflate(R.layout.bottom_sheet_user_rating, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers asking for attachment
    // must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetUserRatingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every break below exits here with id holding the lookup that failed. Only a full pass
    // reaches the return at the end of the block.
    missingId: {
      id = R.id.contant_author_constraint;
      ConstraintLayout contantAuthorConstraint = ViewBindings.findChildViewById(rootView, id);
      if (contantAuthorConstraint == null) {
        break missingId;
      }

      id = R.id.fragment_title;
      MaterialTextView fragmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTitle == null) {
        break missingId;
      }

      // Cast rather than looked up, since findChildViewById only searches below the root. A
      // non-ConstraintLayout root throws ClassCastException.
      ConstraintLayout fragmentUserRating = (ConstraintLayout) rootView;

      id = R.id.top_constraint;
      ConstraintLayout topConstraint = ViewBindings.findChildViewById(rootView, id);
      if (topConstraint == null) {
        break missingId;
      }

      id = R.id.user_rating_button_send;
      MaterialButton userRatingButtonSend = ViewBindings.findChildViewById(rootView, id);
      if (userRatingButtonSend == null) {
        break missingId;
      }

      id = R.id.user_rating_constraint_other_causes;
      ConstraintLayout userRatingConstraintOtherCauses = ViewBindings.findChildViewById(rootView, id);
      if (userRatingConstraintOtherCauses == null) {
        break missingId;
      }

      // With user_rating_komment and user_rating_til_komment both absent, the exception names
      // user_rating_komment, since its check runs first.
      id = R.id.user_rating_komment;
      TextInputEditText userRatingKomment = ViewBindings.findChildViewById(rootView, id);
      if (userRatingKomment == null) {
        break missingId;
      }

      id = R.id.user_rating_linearlayout_for_checkbox;
      LinearLayout userRatingLinearlayoutForCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (userRatingLinearlayoutForCheckbox == null) {
        break missingId;
      }

      id = R.id.user_rating_ratingbar;
      MaterialRatingBar userRatingRatingbar = ViewBindings.findChildViewById(rootView, id);
      if (userRatingRatingbar == null) {
        break missingId;
      }

      id = R.id.user_rating_textview_other_causes_title;
      MaterialTextView userRatingTextviewOtherCausesTitle = ViewBindings.findChildViewById(rootView, id);
      if (userRatingTextviewOtherCausesTitle == null) {
        break missingId;
      }

      id = R.id.user_rating_til_komment;
      TextInputLayout userRatingTilKomment = ViewBindings.findChildViewById(rootView, id);
      if (userRatingTilKomment == null) {
        break missingId;
      }

      return new BottomSheetUserRatingBinding((ConstraintLayout) rootView, contantAuthorConstraint,
          fragmentTitle, fragmentUserRating, topConstraint, userRatingButtonSend,
          userRatingConstraintOtherCauses, userRatingKomment, userRatingLinearlayoutForCheckbox,
          userRatingRatingbar, userRatingTextviewOtherCausesTitle, userRatingTilKomment);
    }
    // getResourceName gives the full name of the failing id, for example one ending in
    // id/user_rating_ratingbar, for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
