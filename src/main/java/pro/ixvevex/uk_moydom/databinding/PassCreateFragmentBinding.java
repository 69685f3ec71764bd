/*
 * Looks up the views of the pass_create_fragment layout once and holds them as typed final fields,
 * so callers reach each input, button and panel without searching by id again. Callers start with
 * one of the inflate methods or with bind on a view that is already inflated, and both inflate
 * paths end in bind. bind resolves every required id under the root in a fixed order and builds
 * the instance through the private constructor, or throws naming the first id it could not find.
 * After that the instance is read-only: getRoot returns the root ConstraintLayout, and the public
 * fields keep pointing at the same views for as long as the binding is held.
 */
package pro.ixvevex.uk_moydom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import info.hoang8f.android.segmented.SegmentedGroup;

import pro.ixvevex.uk_moydom.R;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the root through
 * getRoot; instances come only from bind, since the constructor is private and bind is its one
 * caller.
 */
public final class PassCreateFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind fills it with the view it was given, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and non-null once bind returns, because bind builds an
   * instance only after every lookup has found its view.
   */
  @NonNull
  public final ConstraintLayout autoBlock;

  @NonNull
  public final MaterialCardView cardviewAuthor;

  @NonNull
  public final MaterialCardView cardviewPeriod;

  @NonNull
  public final ConstraintLayout constraintResult;

  @NonNull
  public final ConstraintLayout constraintTop;

  @NonNull
  public final MaterialButton createButtonSend;

  /**
   * The et fields are the editable text views and the til fields further down are their
   * TextInputLayout containers; each is looked up by its own id, so a layout that keeps one of a
   * pair but drops the other still fails in bind.
   */
  @NonNull
  public final TextInputEditText etAutoColor;

  @NonNull
  public final TextInputEditText etAutoModel;

  @NonNull
  public final TextInputEditText etAutoNumber;

  @NonNull
  public final TextInputEditText etComment;

  @NonNull
  public final TextInputEditText etDocument;

  @NonNull
  public final TextInputEditText etFio;

  @NonNull
  public final CircleImageView imageviewAuthor;

  @NonNull
  public final AppCompatImageView imageviewPeriod;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout passDetailBlock;

  /**
   * Both radio buttons and passSwitchType are resolved separately by id under the root, not
   * through the group, so each must carry its own id in the layout.
   */
  @NonNull
  public final RadioButton passRbAuto;

  @NonNull
  public final RadioButton passRbPerson;

  @NonNull
  public final SegmentedGroup passSwitchType;

  @NonNull
  public final MaterialTextView periodTitle;

  @NonNull
  public final ConstraintLayout personBlock;

  @NonNull
  public final ConstraintLayout preloaderConstraint;

  @NonNull
  public final ProgressBar preloaderProgressbar;

  @NonNull
  public final MaterialButton resultButton;

  @NonNull
  public final AppCompatImageButton resultButtonClose;

  @NonNull
  public final ImageView resultImage;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final MaterialTextView textviewAuthorAddress;

  @NonNull
  public final MaterialTextView textviewAuthorName;

  @NonNull
  public final MaterialTextView textviewAuthorPhone;

  @NonNull
  public final MaterialTextView textviewPeriod;

  @NonNull
  public final TextInputLayout tilAutoColor;

  @NonNull
  public final TextInputLayout tilAutoModel;

  @NonNull
  public final TextInputLayout tilAutoNumber;

  @NonNull
  public final TextInputLayout tilComment;

  @NonNull
  public final TextInputLayout tilDocument;

  @NonNull
  public final TextInputLayout tilFio;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final ConstraintLayout topConstraint;

  /**
   * Only stores the references and does no lookup or null check of its own, so the non-null
   * contract on every parameter rests on bind having checked each view first.
   */
  private PassCreateFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout autoBlock, @NonNull MaterialCardView cardviewAuthor,
      @NonNull MaterialCardView cardviewPeriod, @NonNull ConstraintLayout constraintResult,
      @NonNull ConstraintLayout constraintTop, @NonNull MaterialButton createButtonSend,
      @NonNull TextInputEditText etAutoColor, @NonNull TextInputEditText etAutoModel,
      @NonNull TextInputEditText etAutoNumber, @NonNull TextInputEditText etComment,
      @NonNull TextInputEditText etDocument, @NonNull TextInputEditText etFio,
      @NonNull CircleImageView imageviewAuthor, @NonNull AppCompatImageView imageviewPeriod,
      @NonNull ImageView ivBack, @NonNull ConstraintLayout passDetailBlock,
      @NonNull RadioButton passRbAuto, @NonNull RadioButton passRbPerson,
      @NonNull SegmentedGroup passSwitchType, @NonNull MaterialTextView periodTitle,
      @NonNull ConstraintLayout personBlock, @NonNull ConstraintLayout preloaderConstraint,
      @NonNull ProgressBar preloaderProgressbar, @NonNull MaterialButton resultButton,
      @NonNull AppCompatImageButton resultButtonClose, @NonNull ImageView resultImage,
      @NonNull TextView resultText, @NonNull MaterialTextView textviewAuthorAddress,
      @NonNull MaterialTextView textviewAuthorName, @NonNull MaterialTextView textviewAuthorPhone,
      @NonNull MaterialTextView textviewPeriod, @NonNull TextInputLayout tilAutoColor,
      @NonNull TextInputLayout tilAutoModel, @NonNull TextInputLayout tilAutoNumber,
      @NonNull TextInputLayout tilComment, @NonNull TextInputLayout tilDocument,
      @NonNull TextInputLayout tilFio, @NonNull MaterialTextView title,
      @NonNull ConstraintLayout topConstraint) {
    // Every field is final, so each must be assigned exactly once here before the constructor
    // returns; the order of these assignments has no effect.
    this.rootView = rootView;
    this.autoBlock = autoBlock;
    this.cardviewAuthor = cardviewAuthor;
    this.cardviewPeriod = cardviewPeriod;
    this.constraintResult = constraintResult;
    this.constraintTop = constraintTop;
    this.createButtonSend = createButtonSend;
    this.etAutoColor = etAutoColor;
    this.etAutoModel = etAutoModel;
    this.etAutoNumber = etAutoNumber;
    this.etComment = etComment;
    this.etDocument = etDocument;
    this.etFio = etFio;
    this.imageviewAuthor = imageviewAuthor;
    this.imageviewPeriod = imageviewPeriod;
    this.ivBack = ivBack;
    this.passDetailBlock = passDetailBlock;
    this.passRbAuto = passRbAuto;
    this.passRbPerson = passRbPerson;
    this.passSwitchType = passSwitchType;
    this.periodTitle = periodTitle;
    this.personBlock = personBlock;
    this.preloaderConstraint = preloaderConstraint;
    this.preloaderProgressbar = preloaderProgressbar;
    this.resultButton = resultButton;
    this.resultButtonClose = resultButtonClose;
    this.resultImage = resultImage;
    this.resultText = resultText;
    this.textviewAuthorAddress = textviewAuthorAddress;
    this.textviewAuthorName = textviewAuthorName;
    this.textviewAuthorPhone = textviewAuthorPhone;
    this.textviewPeriod = textviewPeriod;
    this.tilAutoColor = tilAutoColor;
    this.tilAutoModel = tilAutoModel;
    this.tilAutoNumber = tilAutoNumber;
    this.tilComment = tilComment;
    this.tilDocument = tilDocument;
    this.tilFio = tilFio;
    this.title = title;
    this.topConstraint = topConstraint;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind; on the inflate paths this is the
   * top view of the inflated layout, which the caller can attach or show.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach, so the root gets no layout params from a
   * parent; suited to callers that attach the view themselves later.
   */
  @NonNull
  public static PassCreateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because the attach step
   * calls addView on it.
   */
  @NonNull
  public static PassCreateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachToParent is true: with attach false,
    // LayoutInflater returns the inflated layout root itself rather than parent, and that root is
    // the view bind needs; parent is still passed so the root gets layout params built for it.
    View root = inflater.inflate(R.layout.pass_create_fragment, parent, false);
    // Attaching here, after inflation, has the same effect as letting the inflater attach while
    // keeping root pointing at the new view; with attachToParent false the view stays detached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any required id missing from the layout makes this throw before a binding is returned, so
    // inflate never hands back a partial result.
    return bind(root);
  }

  /**
   * Usable on a view inflated elsewhere. rootView must be a ConstraintLayout, because the cast to
   * that type runs only after all lookups succeed; a root of another type fails there with
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static PassCreateFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // Each step stores the id before its lookup, so when a break leaves the block, id still holds
    // the one that failed. Lookups run in the written order and only the first absence is
    // reported: if both et_comment and til_fio were absent, et_comment is checked first and the
    // message names it.
    missingId: {
      id = R.id.auto_block;
      // findChildViewById searches the views below rootView and returns null on no match; its
      // generic return type lets the result go straight into the declared widget type, so a view
      // of another type under this id would fail with ClassCastException at the assignment.
      ConstraintLayout autoBlock = ViewBindings.findChildViewById(rootView, id);
      if (autoBlock == null) {
        break missingId;
      }

      id = R.id.cardview_author;
      MaterialCardView cardviewAuthor = ViewBindings.findChildViewById(rootView, id);
      if (cardviewAuthor == null) {
        break missingId;
      }

      id = R.id.cardview_period;
      MaterialCardView cardviewPeriod = ViewBindings.findChildViewById(rootView, id);
      if (cardviewPeriod == null) {
        break missingId;
      }

      id = R.id.constraint_result;
      ConstraintLayout constraintResult = ViewBindings.findChildViewById(rootView, id);
      if (constraintResult == null) {
        break missingId;
      }

      id = R.id.constraint_top;
      ConstraintLayout constraintTop = ViewBindings.findChildViewById(rootView, id);
      if (constraintTop == null) {
        break missingId;
      }

      id = R.id.create_button_send;
      MaterialButton createButtonSend = ViewBindings.findChildViewById(rootView, id);
      if (createButtonSend == null) {
        break missingId;
      }

      id = R.id.et_auto_color;
      TextInputEditText etAutoColor = ViewBindings.findChildViewById(rootView, id);
      if (etAutoColor == null) {
        break missingId;
      }

      id = R.id.et_auto_model;
      TextInputEditText etAutoModel = ViewBindings.findChildViewById(rootView, id);
      if (etAutoModel == null) {
        break missingId;
      }

      id = R.id.et_auto_number;
      TextInputEditText etAutoNumber = ViewBindings.findChildViewById(rootView, id);
      if (etAutoNumber == null) {
        break missingId;
      }

      id = R.id.et_comment;
      TextInputEditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.et_document;
      TextInputEditText etDocument = ViewBindings.findChildViewById(rootView, id);
      if (etDocument == null) {
        break missingId;
      }

      id = R.id.et_fio;
      TextInputEditText etFio = ViewBindings.findChildViewById(rootView, id);
      if (etFio == null) {
        break missingId;
      }

      // CircleImageView comes from a separate library, but the lookup and null check treat it like
      // any other View subclass.
      id = R.id.imageview_author;
      CircleImageView imageviewAuthor = ViewBindings.findChildViewById(rootView, id);
      if (imageviewAuthor == null) {
        break missingId;
      }

      id = R.id.imageview_period;
      AppCompatImageView imageviewPeriod = ViewBindings.findChildViewById(rootView, id);
      if (imageviewPeriod == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pass_detail_block;
      ConstraintLayout passDetailBlock = ViewBindings.findChildViewById(rootView, id);
      if (passDetailBlock == null) {
        break missingId;
      }

      id = R.id.pass_rb_auto;
      RadioButton passRbAuto = ViewBindings.findChildViewById(rootView, id);
      if (passRbAuto == null) {
        break missingId;
      }

      id = R.id.pass_rb_person;
      RadioButton passRbPerson = ViewBindings.findChildViewById(rootView, id);
      if (passRbPerson == null) {
        break missingId;
      }

      // The group is checked after its two radio buttons; this order decides only which id the
      // error message names when several are missing.
      id = R.id.pass_switch_type;
      SegmentedGroup passSwitchType = ViewBindings.findChildViewById(rootView, id);
      if (passSwitchType == null) {
        break missingId;
      }

      id = R.id.period_title;
      MaterialTextView periodTitle = ViewBindings.findChildViewById(rootView, id);
      if (periodTitle == null) {
        break missingId;
      }

      id = R.id.person_block;
      ConstraintLayout personBlock = ViewBindings.findChildViewById(rootView, id);
      if (personBlock == null) {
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

      // result_text is bound as a plain TextView while most other text views here are
      // MaterialTextView; the declared type must match the view in the layout or the assignment
      // fails.
      id = R.id.result_text;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.textview_author_address;
      MaterialTextView textviewAuthorAddress = ViewBindings.findChildViewById(rootView, id);
      if (textviewAuthorAddress == null) {
        break missingId;
      }

      id = R.id.textview_author_name;
      MaterialTextView textviewAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (textviewAuthorName == null) {
        break missingId;
      }

      id = R.id.textview_author_phone;
      MaterialTextView textviewAuthorPhone = ViewBindings.findChildViewById(rootView, id);
      if (textviewAuthorPhone == null) {
        break missingId;
      }

      id = R.id.textview_period;
      MaterialTextView textviewPeriod = ViewBindings.findChildViewById(rootView, id);
      if (textviewPeriod == null) {
        break missingId;
      }

      id = R.id.til_auto_color;
      TextInputLayout tilAutoColor = ViewBindings.findChildViewById(rootView, id);
      if (tilAutoColor == null) {
        break missingId;
      }

      id = R.id.til_auto_model;
      TextInputLayout tilAutoModel = ViewBindings.findChildViewById(rootView, id);
      if (tilAutoModel == null) {
        break missingId;
      }

      id = R.id.til_auto_number;
      TextInputLayout tilAutoNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilAutoNumber == null) {
        break missingId;
      }

      id = R.id.til_comment;
      TextInputLayout tilComment = ViewBindings.findChildViewById(rootView, id);
      if (tilComment == null) {
        break missingId;
      }

      id = R.id.til_document;
      TextInputLayout tilDocument = ViewBindings.findChildViewById(rootView, id);
      if (tilDocument == null) {
        break missingId;
      }

      id = R.id.til_fio;
      TextInputLayout tilFio = ViewBindings.findChildViewById(rootView, id);
      if (tilFio == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Last check in the chain; getting past it means every local above holds a non-null view.
      id = R.id.top_constraint;
      ConstraintLayout topConstraint = ViewBindings.findChildViewById(rootView, id);
      if (topConstraint == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after all lookups. The arguments must follow the
      // constructor's parameter order; swapping two of the same type, such as two
      // TextInputEditText values, would still compile but put views in the wrong fields.
      return new PassCreateFragmentBinding((ConstraintLayout) rootView, autoBlock, cardviewAuthor,
          cardviewPeriod, constraintResult, constraintTop, createButtonSend, etAutoColor,
          etAutoModel, etAutoNumber, etComment, etDocument, etFio, imageviewAuthor, imageviewPeriod,
          ivBack, passDetailBlock, passRbAuto, passRbPerson, passSwitchType, periodTitle,
          personBlock, preloaderConstraint, preloaderProgressbar, resultButton, resultButtonClose,
          resultImage, resultText, textviewAuthorAddress, textviewAuthorName, textviewAuthorPhone,
          textviewPeriod, tilAutoColor, tilAutoModel, tilAutoNumber, tilComment, tilDocument, tilFio,
          title, topConstraint);
    }
    // Gives the full name, e.g. pro.ixvevex.uk_moydom:id/auto_block, so the message shows which
    // view is absent rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException instead of returning null, so callers never receive a partly
    // bound instance; any layout variant lacking one of the listed views fails here on its first
    // bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
