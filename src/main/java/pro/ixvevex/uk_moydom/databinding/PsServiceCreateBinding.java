/*
 * Gives typed, final references to the views of the ps_service_create layout, so callers need no
 * repeated findViewById lookups. Either inflate overload builds the view tree from that layout and
 * hands its root to bind. A caller can also pass an already built root straight to bind. bind
 * finds every required descendant by ID and only then calls the private constructor, so no
 * instance ever exists with a missing view. A lookup miss ends bind with a NullPointerException
 * naming the missing ID, and a root that is not a ConstraintLayout fails the cast in bind. Nothing
 * is cached, so each bind call walks the tree anew.
 */
package pro.ixvevex.uk_moydom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import pro.ixvevex.uk_moydom.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * every field is set there once and never changes afterwards.
 */
public final class PsServiceCreateBinding implements ViewBinding {
  /**
   * Holds the same object bind received, after its cast to ConstraintLayout; it is private and is
   * reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the descendant whose ID matches its name in snake case, e.g.
   * jobCreateButtonSend comes from R.id.job_create_button_send; all are non-null once bind
   * returns.
   */
  @NonNull
  public final ConstraintLayout constraintResult;

  @NonNull
  public final ConstraintLayout constraintTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MaterialButton jobCreateButtonSend;

  @NonNull
  public final MaterialCardView jobCreateCardviewAddress;

  @NonNull
  public final MaterialCardView jobCreateCardviewAuthor;

  @NonNull
  public final ConstraintLayout jobCreateConstraintPsServiceName;

  @NonNull
  public final TextInputEditText jobCreateEdittextPsServiceName;

  /**
   * The name keeps its ID's spelling as it stands, R.id.job_create_imagevie_author.
   */
  @NonNull
  public final CircleImageView jobCreateImagevieAuthor;

  @NonNull
  public final AppCompatImageView jobCreateImageviewGps;

  @NonNull
  public final RadioGroup jobCreateRadiogroupComfortTime;

  /**
   * Comes from R.id.job_create_textview_adress_title, spelled as it stands, like
   * jobCreateTextviewAuthorAdress below.
   */
  @NonNull
  public final MaterialTextView jobCreateTextviewAdressTitle;

  @NonNull
  public final MaterialTextView jobCreateTextviewAuthorAdress;

  @NonNull
  public final MaterialTextView jobCreateTextviewAuthorName;

  @NonNull
  public final MaterialTextView jobCreateTextviewAuthorPhone;

  @NonNull
  public final MaterialTextView jobCreateTextviewTitle;

  @NonNull
  public final TextInputLayout jobCreateTilPsServiceName;

  @NonNull
  public final ConstraintLayout preloaderConstraint;

  @NonNull
  public final ProgressBar preloaderProgressbar;

  /**
   * Both radio buttons are looked up from the root, not from jobCreateRadiogroupComfortTime, so
   * bind checks each of them on its own, apart from the group.
   */
  @NonNull
  public final MaterialRadioButton radioButtonAnyTime;

  @NonNull
  public final MaterialRadioButton radioButtonCurrentTime;

  @NonNull
  public final MaterialButton resultButton;

  @NonNull
  public final AppCompatImageButton resultButtonClose;

  @NonNull
  public final ImageView resultImage;

  @NonNull
  public final TextView resultText;

  /**
   * Distinct from constraintTop: this field comes from R.id.top_constraint, the other from
   * R.id.constraint_top, and bind requires both.
   */
  @NonNull
  public final ConstraintLayout topConstraint;

  /**
   * Only stores its arguments and does no null checks of its own; it relies on bind having checked
   * each view before the call.
   */
  private PsServiceCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintResult, @NonNull ConstraintLayout constraintTop,
      @NonNull ImageView ivBack, @NonNull MaterialButton jobCreateButtonSend,
      @NonNull MaterialCardView jobCreateCardviewAddress,
      @NonNull MaterialCardView jobCreateCardviewAuthor,
      @NonNull ConstraintLayout jobCreateConstraintPsServiceName,
      @NonNull TextInputEditText jobCreateEdittextPsServiceName,
      @NonNull CircleImageView jobCreateImagevieAuthor,
      @NonNull AppCompatImageView jobCreateImageviewGps,
      @NonNull RadioGroup jobCreateRadiogroupComfortTime,
      @NonNull MaterialTextView jobCreateTextviewAdressTitle,
      @NonNull MaterialTextView jobCreateTextviewAuthorAdress,
      @NonNull MaterialTextView jobCreateTextviewAuthorName,
      @NonNull MaterialTextView jobCreateTextviewAuthorPhone,
      @NonNull MaterialTextView jobCreateTextviewTitle,
      @NonNull TextInputLayout jobCreateTilPsServiceName,
      @NonNull ConstraintLayout preloaderConstraint, @NonNull ProgressBar preloaderProgressbar,
      @NonNull MaterialRadioButton radioButtonAnyTime,
      @NonNull MaterialRadioButton radioButtonCurrentTime, @NonNull MaterialButton resultButton,
      @NonNull AppCompatImageButton resultButtonClose, @NonNull ImageView resultImage,
      @NonNull TextView resultText, @NonNull ConstraintLayout topConstraint) {
    this.rootView = rootView;
    this.constraintResult = constraintResult;
    this.constraintTop = constraintTop;
    this.ivBack = ivBack;
    this.jobCreateButtonSend = jobCreateButtonSend;
    this.jobCreateCardviewAddress = jobCreateCardviewAddress;
    this.jobCreateCardviewAuthor = jobCreateCardviewAuthor;
    this.jobCreateConstraintPsServiceName = jobCreateConstraintPsServiceName;
    this.jobCreateEdittextPsServiceName = jobCreateEdittextPsServiceName;
    this.jobCreateImagevieAuthor = jobCreateImagevieAuthor;
    this.jobCreateImageviewGps = jobCreateImageviewGps;
    this.jobCreateRadiogroupComfortTime = jobCreateRadiogroupComfortTime;
    this.jobCreateTextviewAdressTitle = jobCreateTextviewAdressTitle;
    this.jobCreateTextviewAuthorAdress = jobCreateTextviewAuthorAdress;
    this.jobCreateTextviewAuthorName = jobCreateTextviewAuthorName;
    this.jobCreateTextviewAuthorPhone = jobCreateTextviewAuthorPhone;
    this.jobCreateTextviewTitle = jobCreateTextviewTitle;
    this.jobCreateTilPsServiceName = jobCreateTilPsServiceName;
    this.preloaderConstraint = preloaderConstraint;
    this.preloaderProgressbar = preloaderProgressbar;
    this.radioButtonAnyTime = radioButtonAnyTime;
    this.radioButtonCurrentTime = radioButtonCurrentTime;
    this.resultButton = resultButton;
    this.resultButtonClose = resultButtonClose;
    this.resultImage = resultImage;
    this.resultText = resultText;
    this.topConstraint = topConstraint;
  }

  /**
   * Returns the very object bind received, typed as ConstraintLayout, so it is the view a caller
   * attaches or shows.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and attachToParent false, so the root is left
   * unattached and is inflated without a parent's layout params.
   */
  @NonNull
  public static PsServiceCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflater.inflate is always given false, so the parent only supplies layout params and any
   * attaching is done by addView afterwards.
   */
  @NonNull
  public static PsServiceCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ps_service_create, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it. Since bind
    // runs after the attach, a failed lookup leaves the new view already added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root whose descendants carry all 26 required IDs. The same root can be bound more
   * than once, and each call returns a new instance over the same views.
   */
  @NonNull
  public static PsServiceCreateBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets each failed check jump to the error code below with a single break,
    // and only the return inside the block skips that code. id is written before each lookup, so
    // after a break it still holds the ID that failed; a missing iv_back, for instance, leaves id
    // equal to R.id.iv_back.
    missingId: {
      id = R.id.constraint_result;
      // findChildViewById searches the root's children in order and returns the first match below
      // them, never the root itself. A view with the right ID but an incompatible class fails with
      // ClassCastException here instead of giving null.
      ConstraintLayout constraintResult = ViewBindings.findChildViewById(rootView, id);
      if (constraintResult == null) {
        break missingId;
      }

      id = R.id.constraint_top;
      ConstraintLayout constraintTop = ViewBindings.findChildViewById(rootView, id);
      if (constraintTop == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.job_create_button_send;
      MaterialButton jobCreateButtonSend = ViewBindings.findChildViewById(rootView, id);
      if (jobCreateButtonSend == null) {
        break missingId;
      }

      id = R.id.job_create_cardview_address;
      MaterialCardView jobCreateCardviewAddress = ViewBindings.findChildViewById(rootView, id);
      if (jobCreateCardviewAddress == null) {
        break missingId;
      }

      id = R.id.job_create_cardview_author;
      MaterialCardView jobCreateCardviewAuthor = ViewBindings.findChildViewById(rootView, id);
      if (jobCreateCardviewAuthor == null) {
        break missingId;
      }

      id = R.id.job_create_constraint_ps_service_name;
      ConstraintLayout jobCreateConstraintPsServiceName = ViewBindings.findChildViewById(rootView, id);
      if (jobCreateConstraintPsServiceName == null) {
        break missingId;
      }

      id = R.id.job_create_edittext_ps_service_name;
      TextInputEditText jobCreateEdittextPsServiceName = ViewBindings.findChildViewById(rootView, id);
      if (jobCreateEdittextPsServiceName == null) {
        break missingId;
      }

      id = R.id.job_create_imagevie_author;
      CircleImageView jobCreateImagevieAuthor = ViewBindings.findChildViewById(rootView, id);
      if (jobCreateImagevieAuthor == null) {
        break missingId;
      }

      id = R.id.job_create_imageview_gps;
      AppCompatImageView jobCreateImageviewGps = ViewBindings.findChildViewById(rootView, id);
      if (jobCreateImageviewGps == null) {
        break missingId;
      }

      id = R.id.job_create_radiogroup_comfort_time;
      RadioGroup jobCreateRadiogroupComfortTime = ViewBindings.findChildViewById(rootView, id);
      if (jobCreateRadiogroupComfortTime == null) {
        break missingId;
      }

      id = R.id.job_create_textview_adress_title;
      MaterialTextView jobCreateTextviewAdressTitle = ViewBindings.findChildViewById(rootView, id);
      if (jobCreateTextviewAdressTitle == null) {
        break missingId;
      }

      id = R.id.job_create_textview_author_adress;
      MaterialTextView jobCreateTextviewAuthorAdress = ViewBindings.findChildViewById(rootView, id);
      if (jobCreateTextviewAuthorAdress == null) {
        break missingId;
      }

      id = R.id.job_create_textview_author_name;
      MaterialTextView jobCreateTextviewAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (jobCreateTextviewAuthorName == null) {
        break missingId;
      }

      id = R.id.job_create_textview_author_phone;
      MaterialTextView jobCreateTextviewAuthorPhone = ViewBindings.findChildViewById(rootView, id);
      if (jobCreateTextviewAuthorPhone == null) {
        break missingId;
      }

      id = R.id.job_create_textview_title;
      MaterialTextView jobCreateTextviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (jobCreateTextviewTitle == null) {
        break missingId;
      }

      id = R.id.job_create_til_ps_service_name;
      TextInputLayout jobCreateTilPsServiceName = ViewBindings.findChildViewById(rootView, id);
      if (jobCreateTilPsServiceName == null) {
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

      id = R.id.radio_button_any_time;
      MaterialRadioButton radioButtonAnyTime = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonAnyTime == null) {
        break missingId;
      }

      id = R.id.radio_button_current_time;
      MaterialRadioButton radioButtonCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonCurrentTime == null) {
        break missingId;
      }

      id = R.id.result_button;
      MaterialButton resultButton = ViewBindings.findChildViewById(rootView, id);
      if (resultButton == null) {
        break missingId;
      }

      id = R.id.result_button_close;
      AppCompatImageButton resultButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (resultButtonClose == null) {
        break missingId;
      }

      id = R.id.result_image;
      ImageView resultImage = ViewBindings.findChildViewById(rootView, id);
      if (resultImage == null) {
        break missingId;
      }

      id = R.id.result_text;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.top_constraint;
      ConstraintLayout topConstraint = ViewBindings.findChildViewById(rootView, id);
      if (topConstraint == null) {
        break missingId;
      }

      // The cast happens only after all 26 lookups succeed, so a root of another type fails here
      // rather than being reported as a missing ID. Arguments follow the constructor's parameter
      // order exactly.
      return new PsServiceCreateBinding((ConstraintLayout) rootView, constraintResult,
          constraintTop, ivBack, jobCreateButtonSend, jobCreateCardviewAddress,
          jobCreateCardviewAuthor, jobCreateConstraintPsServiceName, jobCreateEdittextPsServiceName,
          jobCreateImagevieAuthor, jobCreateImageviewGps, jobCreateRadiogroupComfortTime,
          jobCreateTextviewAdressTitle, jobCreateTextviewAuthorAdress, jobCreateTextviewAuthorName,
          jobCreateTextviewAuthorPhone, jobCreateTextviewTitle, jobCreateTilPsServiceName,
          preloaderConstraint, preloaderProgressbar, radioButtonAnyTime, radioButtonCurrentTime,
          resultButton, resultButtonClose, resultImage, resultText, topConstraint);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name, so a missing iv_back is reported as
    // pro.ixvevex.uk_moydom:id/iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
