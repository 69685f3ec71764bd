/*
 * Gives typed access to the views of the registration_step_two layout so callers need not look
 * each one up by id. Both inflate methods inflate the layout and pass its root to bind. bind finds
 * fifteen child views by id and only then calls the private constructor, so a returned instance
 * has every child field set to a found view. A caller with an already inflated view can call bind
 * directly, and the layout root is read back through getRoot.
 */
package pro.ixvevex.uk_moydom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import pro.ixvevex.uk_moydom.R;

public final class RegistrationStepTwoBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as ConstraintLayout rather
   * than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintTop;

  @NonNull
  public final FragmentContainerView inputPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout preloaderConstraint;

  @NonNull
  public final ProgressBar preloaderProgressbar;

  @NonNull
  public final TextInputEditText registrEtLastname;

  @NonNull
  public final TextInputEditText registrEtName;

  @NonNull
  public final TextInputEditText registrEtThirdname;

  @NonNull
  public final MaterialTextView registrTextviewPublicOffer;

  @NonNull
  public final TextInputLayout registrTilLastname;

  @NonNull
  public final TextInputLayout registrTilName;

  @NonNull
  public final TextInputLayout registrTilThirdname;

  @NonNull
  public final MaterialButton registrTvBtnNext;

  @NonNull
  public final TextView registrTvStepTitle;

  @NonNull
  public final TextView registrTvTitle;

  /**
   * Private so that instances come only from bind, which passes views it has already found, in the
   * same order as the fields.
   */
  private RegistrationStepTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintTop, @NonNull FragmentContainerView inputPhone,
      @NonNull ImageView ivBack, @NonNull ConstraintLayout preloaderConstraint,
      @NonNull ProgressBar preloaderProgressbar, @NonNull TextInputEditText registrEtLastname,
      @NonNull TextInputEditText registrEtName, @NonNull TextInputEditText registrEtThirdname,
      @NonNull MaterialTextView registrTextviewPublicOffer,
      @NonNull TextInputLayout registrTilLastname, @NonNull TextInputLayout registrTilName,
      @NonNull TextInputLayout registrTilThirdname, @NonNull MaterialButton registrTvBtnNext,
      @NonNull TextView registrTvStepTitle, @NonNull TextView registrTvTitle) {
    this.rootView = rootView;
    this.constraintTop = constraintTop;
    this.inputPhone = inputPhone;
    this.ivBack = ivBack;
    this.preloaderConstraint = preloaderConstraint;
    this.preloaderProgressbar = preloaderProgressbar;
    this.registrEtLastname = registrEtLastname;
    this.registrEtName = registrEtName;
    this.registrEtThirdname = registrEtThirdname;
    this.registrTextviewPublicOffer = registrTextviewPublicOffer;
    this.registrTilLastname = registrTilLastname;
    this.registrTilName = registrTilName;
    this.registrTilThirdname = registrTilThirdname;
    this.registrTvBtnNext = registrTvBtnNext;
    this.registrTvStepTitle = registrTvStepTitle;
    this.registrTvTitle = registrTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's layout attributes that need a parent are not
    // resolved and the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the call returns the layout root
    // itself and not the parent; a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.registration_step_two, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a required view is absent the exception comes after the
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static RegistrationStepTwoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Lookups run in a fixed order, and id always holds the one being tried. For example, if
      // both iv_back and registr_et_name were absent, the third lookup breaks out and the message
      // names iv_back.
      id = R.id.constraint_top;
      ConstraintLayout constraintTop = ViewBindings.findChildViewById(rootView, id);
      if (constraintTop == null) {
        break missingId;
      }

      id = R.id.input_phone;
      FragmentContainerView inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.preloader_constraint;
      ConstraintLayout preloaderConstraint = ViewBindings.findChildViewById(rootView, id);
      if (preloaderConstraint == null) {
        break missingId;
      }

      id = R.id.preloader_progressbar;
      ProgressBar preloaderProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (preloaderProgressbar == null) {
        break missingId;
      }

      id = R.id.registr_et_lastname;
      TextInputEditText registrEtLastname = ViewBindings.findChildViewById(rootView, id);
      if (registrEtLastname == null) {
        break missingId;
      }

      id = R.id.registr_et_name;
      TextInputEditText registrEtName = ViewBindings.findChildViewById(rootView, id);
      if (registrEtName == null) {
        break missingId;
      }

      id = R.id.registr_et_thirdname;
      TextInputEditText registrEtThirdname = ViewBindings.findChildViewById(rootView, id);
      if (registrEtThirdname == null) {
        break missingId;
      }

      id = R.id.registr_textview_public_offer;
      MaterialTextView registrTextviewPublicOffer = ViewBindings.findChildViewById(rootView, id);
      if (registrTextviewPublicOffer == null) {
        break missingId;
      }

      id = R.id.registr_til_lastname;
      TextInputLayout registrTilLastname = ViewBindings.findChildViewById(rootView, id);
      if (registrTilLastname == null) {
        break missingId;
      }

      id = R.id.registr_til_name;
      TextInputLayout registrTilName = ViewBindings.findChildViewById(rootView, id);
      if (registrTilName == null) {
        break missingId;
      }

      id = R.id.registr_til_thirdname;
      TextInputLayout registrTilThirdname = ViewBindings.findChildViewById(rootView, id);
      if (registrTilThirdname == null) {
        break missingId;
      }

      id = R.id.registr_tv_btn_next;
      MaterialButton registrTvBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (registrTvBtnNext == null) {
        break missingId;
      }

      id = R.id.registr_tv_step_title;
      TextView registrTvStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (registrTvStepTitle == null) {
        break missingId;
      }

      id = R.id.registr_tv_title;
      TextView registrTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (registrTvTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view. The cast requires the layout root
      // itself to be a ConstraintLayout, otherwise ClassCastException is thrown here.
      return new RegistrationStepTwoBinding((ConstraintLayout) rootView, constraintTop, inputPhone,
          ivBack, preloaderConstraint, preloaderProgressbar, registrEtLastname, registrEtName,
          registrEtThirdname, registrTextviewPublicOffer, registrTilLastname, registrTilName,
          registrTilThirdname, registrTvBtnNext, registrTvStepTitle, registrTvTitle);
    }
    // After a break, id still holds the id of the failed lookup, so getResourceName can turn it
    // into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning, means callers never receive a binding with a null
    // child field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
