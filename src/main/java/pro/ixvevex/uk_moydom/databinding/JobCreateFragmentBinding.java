/*
 * Gives typed, direct references to the views of the job_create_fragment layout, so callers need
 * not find each one by ID. An instance comes from inflate, which builds the layout and passes its
 * root to bind, or from bind alone when the tree already exists. bind looks up every required
 * child by ID in a fixed order and hands them to the private constructor only when all of them are
 * found. The first absent ID ends the search with a NullPointerException naming that resource.
 * Instances hold only these final references and no other state.
 */
package pro.ixvevex.uk_moydom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import pro.ixvevex.uk_moydom.R;

/**
 * Every public field is final and set once in the constructor, so a binding stays tied to the one
 * view tree it was built from; inflating again yields a new instance with new views.
 */
public final class JobCreateFragmentBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value of getRoot. bind casts the given view to
   * CoordinatorLayout only after all children are found, so a tree with a different root type
   * passes every lookup and then fails with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton addFileButton;

  @NonNull
  public final MaterialCardView addressCard;

  @NonNull
  public final AppCompatImageView addressIcon;

  @NonNull
  public final MaterialTextView addressTitle;

  @NonNull
  public final MaterialTextView authorAddress;

  @NonNull
  public final CircleImageView authorAvatar;

  @NonNull
  public final MaterialCardView authorCard;

  @NonNull
  public final MaterialTextView authorName;

  @NonNull
  public final MaterialTextView authorPhone;

  @NonNull
  public final MaterialButton buttonSend;

  @NonNull
  public final RadioGroup comfortTimeRadioGroup;

  @NonNull
  public final ConstraintLayout constraintResult;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final RecyclerView files;

  @NonNull
  public final TextInputEditText jobContentEdit;

  @NonNull
  public final TextInputLayout jobContentLayout;

  @NonNull
  public final ConstraintLayout preloaderConstraint;

  @NonNull
  public final ProgressBar preloaderProgressbar;

  @NonNull
  public final MaterialRadioButton radioButtonAnyTime;

  @NonNull
  public final MaterialRadioButton radioButtonCurrentTime;

  @NonNull
  public final MaterialButton resultButton;

  @NonNull
  public final AppCompatImageButton resultButtonClose;

  @NonNull
  public final AppCompatImageView resultImage;

  @NonNull
  public final MaterialTextView resultText;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarLayout;

  @NonNull
  public final ConstraintLayout topConstraint;

  /**
   * Private, so bind is the only way in. Since bind calls it only after every lookup returned
   * non-null, each field of a constructed binding refers to a real view.
   */
  private JobCreateFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton addFileButton, @NonNull MaterialCardView addressCard,
      @NonNull AppCompatImageView addressIcon, @NonNull MaterialTextView addressTitle,
      @NonNull MaterialTextView authorAddress, @NonNull CircleImageView authorAvatar,
      @NonNull MaterialCardView authorCard, @NonNull MaterialTextView authorName,
      @NonNull MaterialTextView authorPhone, @NonNull MaterialButton buttonSend,
      @NonNull RadioGroup comfortTimeRadioGroup, @NonNull ConstraintLayout constraintResult,
      @NonNull ConstraintLayout content, @NonNull RecyclerView files,
      @NonNull TextInputEditText jobContentEdit, @NonNull TextInputLayout jobContentLayout,
      @NonNull ConstraintLayout preloaderConstraint, @NonNull ProgressBar preloaderProgressbar,
      @NonNull MaterialRadioButton radioButtonAnyTime,
      @NonNull MaterialRadioButton radioButtonCurrentTime, @NonNull MaterialButton resultButton,
      @NonNull AppCompatImageButton resultButtonClose, @NonNull AppCompatImageView resultImage,
      @NonNull MaterialTextView resultText, @NonNull NestedScrollView scroll,
      @NonNull MaterialToolbar toolbar, @NonNull AppBarLayout toolbarLayout,
      @NonNull ConstraintLayout topConstraint) {
    this.rootView = rootView;
    this.addFileButton = addFileButton;
    this.addressCard = addressCard;
    this.addressIcon = addressIcon;
    this.addressTitle = addressTitle;
    this.authorAddress = authorAddress;
    this.authorAvatar = authorAvatar;
    this.authorCard = authorCard;
    this.authorName = authorName;
    this.authorPhone = authorPhone;
    this.buttonSend = buttonSend;
    this.comfortTimeRadioGroup = comfortTimeRadioGroup;
    this.constraintResult = constraintResult;
    this.content = content;
    this.files = files;
    this.jobContentEdit = jobContentEdit;
    this.jobContentLayout = jobContentLayout;
    this.preloaderConstraint = preloaderConstraint;
    this.preloaderProgressbar = preloaderProgressbar;
    this.radioButtonAnyTime = radioButtonAnyTime;
    this.radioButtonCurrentTime = radioButtonCurrentTime;
    this.resultButton = resultButton;
    this.resultButtonClose = resultButtonClose;
    this.resultImage = resultImage;
    this.resultText = resultText;
    this.scroll = scroll;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.topConstraint = topConstraint;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout, so callers get the root without a
   * cast; it returns the same instance on every call.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, LayoutInflater has nothing to build
   * layout params for the root from, so the root's own layout_* attributes from the XML are not
   * applied until it is added somewhere.
   */
  @NonNull
  public static JobCreateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobCreateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is always told not to attach, even when the caller asks, because with attach
    // true it returns the parent instead of the inflated root, and bind needs the layout root. The
    // parent is still passed so the root gets layout params from it.
    View root = inflater.inflate(R.layout.job_create_fragment, parent, false);
    // Attaching is done by hand here. With attachToParent true the parent must be non-null, or
    // addView runs on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants include all the IDs below, not just one from inflate.
   * findChildViewById searches only inside rootView, and each result is assigned to the declared
   * type unchecked, so a view of another class under one of these IDs throws ClassCastException at
   * that line.
   */
  @NonNull
  public static JobCreateFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every null check breaks out of this block and skips the return at its end, so any path that
    // reaches the code after the block means a view is missing. Lookups run in this order and stop
    // at the first gap, so when several views are absent only the earliest one here is reported.
    missingId: {
      id = R.id.add_file_button;
      // Every step below repeats this shape: set id, look up, break on null. Adding a view to the
      // layout means adding one such step plus a matching constructor parameter and field.
      MaterialButton addFileButton = ViewBindings.findChildViewById(rootView, id);
      if (addFileButton == null) {
        break missingId;
      }

      id = R.id.address_card;
      MaterialCardView addressCard = ViewBindings.findChildViewById(rootView, id);
      if (addressCard == null) {
        break missingId;
      }

      id = R.id.address_icon;
      AppCompatImageView addressIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressIcon == null) {
        break missingId;
      }

      id = R.id.address_title;
      MaterialTextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.author_address;
      MaterialTextView authorAddress = ViewBindings.findChildViewById(rootView, id);
      if (authorAddress == null) {
        break missingId;
      }

      id = R.id.author_avatar;
      CircleImageView authorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (authorAvatar == null) {
        break missingId;
      }

      id = R.id.author_card;
      MaterialCardView authorCard = ViewBindings.findChildViewById(rootView, id);
      if (authorCard == null) {
        break missingId;
      }

      id = R.id.author_name;
      MaterialTextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.author_phone;
      MaterialTextView authorPhone = ViewBindings.findChildViewById(rootView, id);
      if (authorPhone == null) {
        break missingId;
      }

      id = R.id.button_send;
      MaterialButton buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.comfort_time_radio_group;
      RadioGroup comfortTimeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (comfortTimeRadioGroup == null) {
        break missingId;
      }

      id = R.id.constraint_result;
      ConstraintLayout constraintResult = ViewBindings.findChildViewById(rootView, id);
      if (constraintResult == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.files;
      RecyclerView files = ViewBindings.findChildViewById(rootView, id);
      if (files == null) {
        break missingId;
      }

      id = R.id.job_content_edit;
      TextInputEditText jobContentEdit = ViewBindings.findChildViewById(rootView, id);
      if (jobContentEdit == null) {
        break missingId;
      }

      id = R.id.job_content_layout;
      TextInputLayout jobContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobContentLayout == null) {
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
      AppCompatImageView resultImage = ViewBindings.findChildViewById(rootView, id);
      if (resultImage == null) {
        break missingId;
      }

      id = R.id.result_text;
      MaterialTextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      AppBarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Last lookup; past this check all twenty-eight child references are non-null.
      id = R.id.top_constraint;
      ConstraintLayout topConstraint = ViewBindings.findChildViewById(rootView, id);
      if (topConstraint == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly. Several adjacent
      // parameters share a type, such as the MaterialTextView and ConstraintLayout runs, so a swap
      // would still compile and bind the wrong views to the fields.
      return new JobCreateFragmentBinding((CoordinatorLayout) rootView, addFileButton, addressCard,
          addressIcon, addressTitle, authorAddress, authorAvatar, authorCard, authorName,
          authorPhone, buttonSend, comfortTimeRadioGroup, constraintResult, content, files,
          jobContentEdit, jobContentLayout, preloaderConstraint, preloaderProgressbar,
          radioButtonAnyTime, radioButtonCurrentTime, resultButton, resultButtonClose, resultImage,
          resultText, scroll, toolbar, toolbarLayout, topConstraint);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a package:type/entry
    // string, such as one ending in id/address_card, so the message names the layout entry rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
