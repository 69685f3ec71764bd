/*
 * Binds the forgot_password_activity layout and exposes eleven of its views as final fields. The
 * views are two ConstraintLayout sections (constraint_top and constraint_result), a login edit
 * text with its TextInputLayout, two MaterialButtons, three text views, and two image views. Both
 * inflate overloads create the tree and pass its root to bind. bind resolves the eleven views in a
 * fixed order and constructs the binding only if all are present; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package pro.ixvevex.uk_moydom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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

public final class ForgotPasswordActivityBinding implements ViewBinding {
  /**
   * Always the exact view given to bind, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintResult;

  @NonNull
  public final ConstraintLayout constraintTop;

  @NonNull
  public final MaterialButton forgotPassBtnSend;

  @NonNull
  public final MaterialButton forgotPassBtnSendOk;

  @NonNull
  public final TextInputEditText forgotPassEtLogin;

  @NonNull
  public final ImageView forgotPassIvMail;

  @NonNull
  public final TextInputLayout forgotPassTilLogin;

  /**
   * Declared as TextView while the title field is MaterialTextView; the declared type is the class
   * bind expects to find under that ID.
   */
  @NonNull
  public final TextView forgotPassTvInfo;

  @NonNull
  public final TextView forgotPassTvMailSend;

  @NonNull
  public final MaterialTextView forgotPassTvTitle;

  @NonNull
  public final ImageView ivBack;

  /**
   * Private, so the only way to obtain an instance is through bind, which guarantees every
   * argument is non-null.
   */
  private ForgotPasswordActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintResult, @NonNull ConstraintLayout constraintTop,
      @NonNull MaterialButton forgotPassBtnSend, @NonNull MaterialButton forgotPassBtnSendOk,
      @NonNull TextInputEditText forgotPassEtLogin, @NonNull ImageView forgotPassIvMail,
      @NonNull TextInputLayout forgotPassTilLogin, @NonNull TextView forgotPassTvInfo,
      @NonNull TextView forgotPassTvMailSend, @NonNull MaterialTextView forgotPassTvTitle,
      @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.constraintResult = constraintResult;
    this.constraintTop = constraintTop;
    this.forgotPassBtnSend = forgotPassBtnSend;
    this.forgotPassBtnSendOk = forgotPassBtnSendOk;
    this.forgotPassEtLogin = forgotPassEtLogin;
    this.forgotPassIvMail = forgotPassIvMail;
    this.forgotPassTilLogin = forgotPassTilLogin;
    this.forgotPassTvInfo = forgotPassTvInfo;
    this.forgotPassTvMailSend = forgotPassTvMailSend;
    this.forgotPassTvTitle = forgotPassTvTitle;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgotPasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgotPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent serves only for layout params and the root is
    // added at most once, by the addView below.
    View root = inflater.inflate(R.layout.forgot_password_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgotPasswordActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The order is constraint_result through iv_back as written; each step overwrites id before
    // searching, so on a break id names the view that was just missed.
    missingId: {
      id = R.id.constraint_result;
      // findChildViewById returns the declared type by unchecked cast, so a view with the right ID
      // but a different class fails at this assignment with ClassCastException, not through the
      // missing-view path.
      ConstraintLayout constraintResult = ViewBindings.findChildViewById(rootView, id);
      if (constraintResult == null) {
        break missingId;
      }

      id = R.id.constraint_top;
      ConstraintLayout constraintTop = ViewBindings.findChildViewById(rootView, id);
      if (constraintTop == null) {
        break missingId;
      }

      id = R.id.forgot_pass_btn_send;
      MaterialButton forgotPassBtnSend = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassBtnSend == null) {
        break missingId;
      }

      id = R.id.forgot_pass_btn_send_ok;
      MaterialButton forgotPassBtnSendOk = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassBtnSendOk == null) {
        break missingId;
      }

      id = R.id.forgot_pass_et_login;
      TextInputEditText forgotPassEtLogin = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassEtLogin == null) {
        break missingId;
      }

      id = R.id.forgot_pass_iv_mail;
      ImageView forgotPassIvMail = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassIvMail == null) {
        break missingId;
      }

      id = R.id.forgot_pass_til_login;
      TextInputLayout forgotPassTilLogin = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassTilLogin == null) {
        break missingId;
      }

      id = R.id.forgot_pass_tv_info;
      TextView forgotPassTvInfo = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassTvInfo == null) {
        break missingId;
      }

      id = R.id.forgot_pass_tv_mail_send;
      TextView forgotPassTvMailSend = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassTvMailSend == null) {
        break missingId;
      }

      id = R.id.forgot_pass_tv_title;
      MaterialTextView forgotPassTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassTvTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; a root that is not a
      // ConstraintLayout throws ClassCastException at this cast.
      return new ForgotPasswordActivityBinding((ConstraintLayout) rootView, constraintResult,
          constraintTop, forgotPassBtnSend, forgotPassBtnSendOk, forgotPassEtLogin, forgotPassIvMail,
          forgotPassTilLogin, forgotPassTvInfo, forgotPassTvMailSend, forgotPassTvTitle, ivBack);
    }
    // E.g. if every view but iv_back is present, id still holds R.id.iv_back and the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
