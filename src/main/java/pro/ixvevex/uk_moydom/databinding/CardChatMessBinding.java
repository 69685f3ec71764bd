/*
 * Binds a chat message card laid out in a ConstraintLayout: author, message text, time, a reply
 * block with its own text and type views, and a RecyclerView for attached files. inflate and bind
 * share one path, with bind resolving the seven child views in declaration order before any field
 * is assigned. The holder is only built after every lookup succeeds, so code that reads the public
 * fields can assume each one is non-null.
 */
package pro.ixvevex.uk_moydom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import pro.ixvevex.uk_moydom.R;

public final class CardChatMessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView cardChatMessAuthor;

  /**
   * Exposed as a ConstraintLayout rather than a plain View, so callers get its layout type without
   * a cast.
   */
  @NonNull
  public final ConstraintLayout cardChatMessConstraintReply;

  @NonNull
  public final MaterialTextView cardChatMessMess;

  /**
   * The binding only holds the reference to this RecyclerView; the caller has to set an adapter
   * before it shows any items.
   */
  @NonNull
  public final RecyclerView cardChatMessRecycleviewFiles;

  @NonNull
  public final MaterialTextView cardChatMessTextviewReplyText;

  @NonNull
  public final MaterialTextView cardChatMessTextviewReplyType;

  @NonNull
  public final MaterialTextView cardChatMessTime;

  private CardChatMessBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView cardChatMessAuthor,
      @NonNull ConstraintLayout cardChatMessConstraintReply,
      @NonNull MaterialTextView cardChatMessMess,
      @NonNull RecyclerView cardChatMessRecycleviewFiles,
      @NonNull MaterialTextView cardChatMessTextviewReplyText,
      @NonNull MaterialTextView cardChatMessTextviewReplyType,
      @NonNull MaterialTextView cardChatMessTime) {
    this.rootView = rootView;
    this.cardChatMessAuthor = cardChatMessAuthor;
    this.cardChatMessConstraintReply = cardChatMessConstraintReply;
    this.cardChatMessMess = cardChatMessMess;
    this.cardChatMessRecycleviewFiles = cardChatMessRecycleviewFiles;
    this.cardChatMessTextviewReplyText = cardChatMessTextviewReplyText;
    this.cardChatMessTextviewReplyType = cardChatMessTextviewReplyType;
    this.cardChatMessTime = cardChatMessTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardChatMessBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers without a container, such as code that will add the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardChatMessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attachment is done separately so that bind always receives the
    // inflated root rather than the parent, which the inflater would return if it attached.
    View root = inflater.inflate(R.layout.card_chat_mess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardChatMessBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is a single exit for all seven misses: any null lookup breaks out with id
    // set to that view. For example, if the author is found but the reply block is not, id is
    // card_chat_mess_constraint_reply when the block ends.
    missingId: {
      id = R.id.card_chat_mess_author;
      MaterialTextView cardChatMessAuthor = ViewBindings.findChildViewById(rootView, id);
      if (cardChatMessAuthor == null) {
        break missingId;
      }

      id = R.id.card_chat_mess_constraint_reply;
      ConstraintLayout cardChatMessConstraintReply = ViewBindings.findChildViewById(rootView, id);
      if (cardChatMessConstraintReply == null) {
        break missingId;
      }

      id = R.id.card_chat_mess_mess;
      MaterialTextView cardChatMessMess = ViewBindings.findChildViewById(rootView, id);
      if (cardChatMessMess == null) {
        break missingId;
      }

      id = R.id.card_chat_mess_recycleview_files;
      RecyclerView cardChatMessRecycleviewFiles = ViewBindings.findChildViewById(rootView, id);
      if (cardChatMessRecycleviewFiles == null) {
        break missingId;
      }

      id = R.id.card_chat_mess_textview_reply_text;
      MaterialTextView cardChatMessTextviewReplyText = ViewBindings.findChildViewById(rootView, id);
      if (cardChatMessTextviewReplyText == null) {
        break missingId;
      }

      id = R.id.card_chat_mess_textview_reply_type;
      MaterialTextView cardChatMessTextviewReplyType = ViewBindings.findChildViewById(rootView, id);
      if (cardChatMessTextviewReplyType == null) {
        break missingId;
      }

      id = R.id.card_chat_mess_time;
      MaterialTextView cardChatMessTime = ViewBindings.findChildViewById(rootView, id);
      if (cardChatMessTime == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views. The root cast requires the layout root
      // to be a ConstraintLayout.
      return new CardChatMessBinding((ConstraintLayout) rootView, cardChatMessAuthor,
          cardChatMessConstraintReply, cardChatMessMess, cardChatMessRecycleviewFiles,
          cardChatMessTextviewReplyText, cardChatMessTextviewReplyType, cardChatMessTime);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message identifies
    // the view by name instead of by a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
