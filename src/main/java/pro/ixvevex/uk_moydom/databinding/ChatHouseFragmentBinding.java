/*
 * Collects direct references to seventeen child views of the chat_house_fragment layout under a
 * ConstraintLayout root. The root is built through inflate, or an already inflated view is handed
 * to bind. bind resolves each child by id in a fixed sequence and builds the holder only when
 * every lookup succeeds; otherwise it throws with the name of the first id it failed to find. Once
 * built, the holder is immutable: every field is final, and getRoot returns the same root view
 * each time. Code that drives the screen reads the public fields instead of searching the view
 * tree again.
 */
package pro.ixvevex.uk_moydom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import pro.ixvevex.uk_moydom.R;

public final class ChatHouseFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout chatBottomConstraint;

  @NonNull
  public final AppCompatImageButton chatButtonAddFile;

  @NonNull
  public final AppCompatImageButton chatButtonSend;

  @NonNull
  public final ConstraintLayout chatConstraintAddFiles;

  @NonNull
  public final ConstraintLayout chatConstraintReply;

  @NonNull
  public final TextInputEditText chatEtMess;

  /**
   * The binding holds only the FragmentContainerView itself; any fragment placed in it is not
   * referenced by this class.
   */
  @NonNull
  public final FragmentContainerView chatFragmentAddFiles;

  @NonNull
  public final AppCompatImageView chatImageviewReplyClose;

  @NonNull
  public final ProgressBar chatProgressbarSend;

  @NonNull
  public final RecyclerView chatRecyclerMess;

  @NonNull
  public final MaterialTextView chatTextviewReply;

  @NonNull
  public final MaterialTextView chatUkNewMessages;

  /**
   * preloaderConstraint and preloaderProgressbar are separate required views, so both ids must
   * exist under the root for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout preloaderConstraint;

  @NonNull
  public final ProgressBar preloaderProgressbar;

  @NonNull
  public final MaterialTextView textviewChangeChatType;

  /**
   * Named after the layout id title and looked up under this binding's root only.
   */
  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final ConstraintLayout topConstraint;

  /**
   * Takes the views in the same order in which bind resolves them; several parameters share a
   * type, so the order must stay aligned with the argument list in bind.
   */
  private ChatHouseFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout chatBottomConstraint,
      @NonNull AppCompatImageButton chatButtonAddFile,
      @NonNull AppCompatImageButton chatButtonSend,
      @NonNull ConstraintLayout chatConstraintAddFiles,
      @NonNull ConstraintLayout chatConstraintReply, @NonNull TextInputEditText chatEtMess,
      @NonNull FragmentContainerView chatFragmentAddFiles,
      @NonNull AppCompatImageView chatImageviewReplyClose,
      @NonNull ProgressBar chatProgressbarSend, @NonNull RecyclerView chatRecyclerMess,
      @NonNull MaterialTextView chatTextviewReply, @NonNull MaterialTextView chatUkNewMessages,
      @NonNull ConstraintLayout preloaderConstraint, @NonNull ProgressBar preloaderProgressbar,
      @NonNull MaterialTextView textviewChangeChatType, @NonNull MaterialTextView title,
      @NonNull ConstraintLayout topConstraint) {
    this.rootView = rootView;
    this.chatBottomConstraint = chatBottomConstraint;
    this.chatButtonAddFile = chatButtonAddFile;
    this.chatButtonSend = chatButtonSend;
    this.chatConstraintAddFiles = chatConstraintAddFiles;
    this.chatConstraintReply = chatConstraintReply;
    this.chatEtMess = chatEtMess;
    this.chatFragmentAddFiles = chatFragmentAddFiles;
    this.chatImageviewReplyClose = chatImageviewReplyClose;
    this.chatProgressbarSend = chatProgressbarSend;
    this.chatRecyclerMess = chatRecyclerMess;
    this.chatTextviewReply = chatTextviewReply;
    this.chatUkNewMessages = chatUkNewMessages;
    this.preloaderConstraint = preloaderConstraint;
    this.preloaderProgressbar = preloaderProgressbar;
    this.textviewChangeChatType = textviewChangeChatType;
    this.title = title;
    this.topConstraint = topConstraint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatHouseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root is left unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatHouseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater generate layout params for the root while leaving
    // attachment to the addView call below, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.chat_house_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatHouseFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is overwritten before each search, so on a break it holds the first missing id; for
    // example, if chat_et_mess is absent after the first five lookups succeed, the message names
    // chat_et_mess and the remaining eleven views are never searched.
    missingId: {
      id = R.id.chat_bottom_constraint;
      ConstraintLayout chatBottomConstraint = ViewBindings.findChildViewById(rootView, id);
      if (chatBottomConstraint == null) {
        break missingId;
      }

      id = R.id.chat_button_add_file;
      AppCompatImageButton chatButtonAddFile = ViewBindings.findChildViewById(rootView, id);
      if (chatButtonAddFile == null) {
        break missingId;
      }

      id = R.id.chat_button_send;
      AppCompatImageButton chatButtonSend = ViewBindings.findChildViewById(rootView, id);
      if (chatButtonSend == null) {
        break missingId;
      }

      id = R.id.chat_constraint_add_files;
      ConstraintLayout chatConstraintAddFiles = ViewBindings.findChildViewById(rootView, id);
      if (chatConstraintAddFiles == null) {
        break missingId;
      }

      id = R.id.chat_constraint_reply;
      ConstraintLayout chatConstraintReply = ViewBindings.findChildViewById(rootView, id);
      if (chatConstraintReply == null) {
        break missingId;
      }

      id = R.id.chat_et_mess;
      TextInputEditText chatEtMess = ViewBindings.findChildViewById(rootView, id);
      if (chatEtMess == null) {
        break missingId;
      }

      // The container is looked up like any other view; nothing is attached to it during binding.
      id = R.id.chat_fragment_add_files;
      FragmentContainerView chatFragmentAddFiles = ViewBindings.findChildViewById(rootView, id);
      if (chatFragmentAddFiles == null) {
        break missingId;
      }

      id = R.id.chat_imageview_reply_close;
      AppCompatImageView chatImageviewReplyClose = ViewBindings.findChildViewById(rootView, id);
      if (chatImageviewReplyClose == null) {
        break missingId;
      }

      id = R.id.chat_progressbar_send;
      ProgressBar chatProgressbarSend = ViewBindings.findChildViewById(rootView, id);
      if (chatProgressbarSend == null) {
        break missingId;
      }

      id = R.id.chat_recycler_mess;
      RecyclerView chatRecyclerMess = ViewBindings.findChildViewById(rootView, id);
      if (chatRecyclerMess == null) {
        break missingId;
      }

      id = R.id.chat_textview_reply;
      MaterialTextView chatTextviewReply = ViewBindings.findChildViewById(rootView, id);
      if (chatTextviewReply == null) {
        break missingId;
      }

      id = R.id.chat_uk_new_messages;
      MaterialTextView chatUkNewMessages = ViewBindings.findChildViewById(rootView, id);
      if (chatUkNewMessages == null) {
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

      id = R.id.textview_change_chat_type;
      MaterialTextView textviewChangeChatType = ViewBindings.findChildViewById(rootView, id);
      if (textviewChangeChatType == null) {
        break missingId;
      }

      // findChildViewById searches only within rootView, so views with the same id in other
      // layouts do not affect this lookup.
      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This is the last of the seventeen lookups, so the exception names top_constraint only when
      // the sixteen earlier views were all found.
      id = R.id.top_constraint;
      ConstraintLayout topConstraint = ViewBindings.findChildViewById(rootView, id);
      if (topConstraint == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ChatHouseFragmentBinding((ConstraintLayout) rootView, chatBottomConstraint,
          chatButtonAddFile, chatButtonSend, chatConstraintAddFiles, chatConstraintReply,
          chatEtMess, chatFragmentAddFiles, chatImageviewReplyClose, chatProgressbarSend,
          chatRecyclerMess, chatTextviewReply, chatUkNewMessages, preloaderConstraint,
          preloaderProgressbar, textviewChangeChatType, title, topConstraint);
    }
    // getResourceName converts the saved integer id into its package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
