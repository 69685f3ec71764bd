/*
 * Gives typed, non-null access to five views of the profile_phone_change_fragment layout, whose
 * root is a ConstraintLayout. inflate builds the tree and passes its root to bind, which looks up
 * each ID in turn and either builds the binding or throws, naming the first ID it could not find.
 * getRoot then returns that root.
 */
package pro.ixvevex.uk_moydom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import pro.ixvevex.uk_moydom.R;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class ProfilePhoneChangeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintTop;

  /**
   * The container slot is exposed as a view only. This class adds no fragment to it.
   */
  @NonNull
  public final FragmentContainerView inputPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MaterialButton profilePhoneChangeButtonSend;

  @NonNull
  public final MaterialTextView profilePhoneChangeTextviewTitle;

  private ProfilePhoneChangeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintTop, @NonNull FragmentContainerView inputPhone,
      @NonNull ImageView ivBack, @NonNull MaterialButton profilePhoneChangeButtonSend,
      @NonNull MaterialTextView profilePhoneChangeTextviewTitle) {
    this.rootView = rootView;
    this.constraintTop = constraintTop;
    this.inputPhone = inputPhone;
    this.ivBack = ivBack;
    this.profilePhoneChangeButtonSend = profilePhoneChangeButtonSend;
    this.profilePhoneChangeTextviewTitle = profilePhoneChangeTextviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilePhoneChangeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilePhoneChangeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout's own root, not parent, reaches bind. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.profile_phone_change_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilePhoneChangeFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order. The first null jumps past the return with id still set, so only
    // the earliest missing ID is reported.
    missingId: {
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

      id = R.id.profile_phone_change_button_send;
      MaterialButton profilePhoneChangeButtonSend = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoneChangeButtonSend == null) {
        break missingId;
      }

      id = R.id.profile_phone_change_textview_title;
      MaterialTextView profilePhoneChangeTextviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoneChangeTextviewTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // five views were found.
      return new ProfilePhoneChangeFragmentBinding((ConstraintLayout) rootView, constraintTop,
          inputPhone, ivBack, profilePhoneChangeButtonSend, profilePhoneChangeTextviewTitle);
    }
    // getResourceName gives the full package:type/entry form of the missing ID for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
