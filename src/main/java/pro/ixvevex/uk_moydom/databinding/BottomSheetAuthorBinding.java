/*
 * Holds typed references to the views of the bottom_sheet_author layout: three name inputs with
 * their TextInputLayouts, a title, a send button, nested ConstraintLayouts and a
 * FragmentContainerView for phone input. A caller gets an instance from an inflate method, which
 * builds the view tree from the layout and passes its root to bind, or from bind directly when the
 * tree already exists. bind looks up each required child by id and then calls the private
 * constructor. If any child is absent, bind throws a NullPointerException naming it, so no
 * instance ever has a null field.
 */
package pro.ixvevex.uk_moydom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

/**
 * All references are fixed at construction and point into a single view tree whose top is
 * rootView.
 */
public final class BottomSheetAuthorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton authorButtonSend;

  @NonNull
  public final TextInputEditText authorEtLastname;

  @NonNull
  public final TextInputEditText authorEtName;

  @NonNull
  public final TextInputEditText authorEtThirdname;

  @NonNull
  public final TextInputLayout authorTilLastname;

  @NonNull
  public final TextInputLayout authorTilName;

  @NonNull
  public final TextInputLayout authorTilThirdname;

  @NonNull
  public final MaterialTextView authorTitle;

  @NonNull
  public final ConstraintLayout contantAuthorConstraint;

  /**
   * Refers to the layout root itself, not to a child; bind fills it by cast, so it is the same
   * object that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout fragmentAuthor;

  /**
   * Only the container view is held here; any fragment placed in it is not reachable through this
   * binding.
   */
  @NonNull
  public final FragmentContainerView inputPhone;

  @NonNull
  public final ConstraintLayout topConstraint;

  /**
   * Private, so bind is the only way in; it stores the references without checking them and relies
   * on bind having rejected nulls.
   */
  private BottomSheetAuthorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton authorButtonSend, @NonNull TextInputEditText authorEtLastname,
      @NonNull TextInputEditText authorEtName, @NonNull TextInputEditText authorEtThirdname,
      @NonNull TextInputLayout authorTilLastname, @NonNull TextInputLayout authorTilName,
      @NonNull TextInputLayout authorTilThirdname, @NonNull MaterialTextView authorTitle,
      @NonNull ConstraintLayout contantAuthorConstraint, @NonNull ConstraintLayout fragmentAuthor,
      @NonNull FragmentContainerView inputPhone, @NonNull ConstraintLayout topConstraint) {
    this.rootView = rootView;
    this.authorButtonSend = authorButtonSend;
    this.authorEtLastname = authorEtLastname;
    this.authorEtName = authorEtName;
    this.authorEtThirdname = authorEtThirdname;
    this.authorTilLastname = authorTilLastname;
    this.authorTilName = authorTilName;
    this.authorTilThirdname = authorTilThirdname;
    this.authorTitle = authorTitle;
    this.contantAuthorConstraint = contantAuthorConstraint;
    this.fragmentAuthor = fragmentAuthor;
    this.inputPhone = inputPhone;
    this.topConstraint = topConstraint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout's top-level view, which is the one a caller attaches to a window or
    // parent.
    return rootView;
  }

  @NonNull
  public static BottomSheetAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes have no container to produce layout params
    // from, so it gets none until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, because inflating with true would return parent
    // instead of the new root, and bind needs the root; parent is passed only so its layout params
    // apply.
    View root = inflater.inflate(R.layout.bottom_sheet_author, parent, false);
    // The root is attached by hand instead, so parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAuthorBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // id is set before each search, so when a break leaves the block it still holds the view that
    // was not found. If author_et_name and top_constraint are both absent, the checks stop at
    // author_et_name, and only that id appears in the message.
    missingId: {
      id = R.id.author_button_send;
      MaterialButton authorButtonSend = ViewBindings.findChildViewById(rootView, id);
      if (authorButtonSend == null) {
        break missingId;
      }

      id = R.id.author_et_lastname;
      TextInputEditText authorEtLastname = ViewBindings.findChildViewById(rootView, id);
      if (authorEtLastname == null) {
        break missingId;
      }

      id = R.id.author_et_name;
      TextInputEditText authorEtName = ViewBindings.findChildViewById(rootView, id);
      if (authorEtName == null) {
        break missingId;
      }

      id = R.id.author_et_thirdname;
      TextInputEditText authorEtThirdname = ViewBindings.findChildViewById(rootView, id);
      if (authorEtThirdname == null) {
        break missingId;
      }

      id = R.id.author_til_lastname;
      TextInputLayout authorTilLastname = ViewBindings.findChildViewById(rootView, id);
      if (authorTilLastname == null) {
        break missingId;
      }

      id = R.id.author_til_name;
      TextInputLayout authorTilName = ViewBindings.findChildViewById(rootView, id);
      if (authorTilName == null) {
        break missingId;
      }

      id = R.id.author_til_thirdname;
      TextInputLayout authorTilThirdname = ViewBindings.findChildViewById(rootView, id);
      if (authorTilThirdname == null) {
        break missingId;
      }

      id = R.id.author_title;
      MaterialTextView authorTitle = ViewBindings.findChildViewById(rootView, id);
      if (authorTitle == null) {
        break missingId;
      }

      id = R.id.contant_author_constraint;
      ConstraintLayout contantAuthorConstraint = ViewBindings.findChildViewById(rootView, id);
      if (contantAuthorConstraint == null) {
        break missingId;
      }

      // The root is taken by cast, not looked up, because ViewBindings.findChildViewById searches
      // only below the view it is given and would never match the root. A root that is not a
      // ConstraintLayout fails here with ClassCastException, not with the missing-view message.
      ConstraintLayout fragmentAuthor = (ConstraintLayout) rootView;

      id = R.id.input_phone;
      FragmentContainerView inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.top_constraint;
      ConstraintLayout topConstraint = ViewBindings.findChildViewById(rootView, id);
      if (topConstraint == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded; rootView is cast a second time for the
      // private root field.
      return new BottomSheetAuthorBinding((ConstraintLayout) rootView, authorButtonSend,
          authorEtLastname, authorEtName, authorEtThirdname, authorTilLastname, authorTilName,
          authorTilThirdname, authorTitle, contantAuthorConstraint, fragmentAuthor, inputPhone,
          topConstraint);
    }
    // Turns the numeric id into its full resource name, for example
    // pro.ixvevex.uk_moydom:id/input_phone, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // This line runs only after a break, since a full pass returns inside the block; the message
    // names a single view, the first missing one in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
