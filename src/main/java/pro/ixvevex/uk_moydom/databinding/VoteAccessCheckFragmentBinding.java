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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import pro.ixvevex.uk_moydom.R;

/**
 * References to the views of vote_access_check_fragment, whose root is a ConstraintLayout.
 */
public final class VoteAccessCheckFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MaterialButton voteAccessCheckBtnSend;

  @NonNull
  public final TextInputEditText voteAccessCheckEtPhone;

  @NonNull
  public final MaterialTextView voteAccessCheckTextviewInfo;

  @NonNull
  public final TextInputLayout voteAccessCheckTilPhone;

  private VoteAccessCheckFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull MaterialButton voteAccessCheckBtnSend,
      @NonNull TextInputEditText voteAccessCheckEtPhone,
      @NonNull MaterialTextView voteAccessCheckTextviewInfo,
      @NonNull TextInputLayout voteAccessCheckTilPhone) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.voteAccessCheckBtnSend = voteAccessCheckBtnSend;
    this.voteAccessCheckEtPhone = voteAccessCheckEtPhone;
    this.voteAccessCheckTextviewInfo = voteAccessCheckTextviewInfo;
    this.voteAccessCheckTilPhone = voteAccessCheckTilPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoteAccessCheckFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoteAccessCheckFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vote_access_check_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoteAccessCheckFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.vote_access_check_btn_send;
      MaterialButton voteAccessCheckBtnSend = ViewBindings.findChildViewById(rootView, id);
      if (voteAccessCheckBtnSend == null) {
        break missingId;
      }

      id = R.id.vote_access_check_et_phone;
      TextInputEditText voteAccessCheckEtPhone = ViewBindings.findChildViewById(rootView, id);
      if (voteAccessCheckEtPhone == null) {
        break missingId;
      }

      id = R.id.vote_access_check_textview_info;
      MaterialTextView voteAccessCheckTextviewInfo = ViewBindings.findChildViewById(rootView, id);
      if (voteAccessCheckTextviewInfo == null) {
        break missingId;
      }

      id = R.id.vote_access_check_til_phone;
      TextInputLayout voteAccessCheckTilPhone = ViewBindings.findChildViewById(rootView, id);
      if (voteAccessCheckTilPhone == null) {
        break missingId;
      }

      return new VoteAccessCheckFragmentBinding((ConstraintLayout) rootView, ivBack,
          voteAccessCheckBtnSend, voteAccessCheckEtPhone, voteAccessCheckTextviewInfo,
          voteAccessCheckTilPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
