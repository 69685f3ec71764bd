/*
 * Binds a chat message card in a ConstraintLayout with a reply block, message text, time and a
 * RecyclerView of files. Its ids carry the same card_chat_mess_ names as CardChatMessBinding, but
 * it has no author view, so code that fills both cards must not expect an author field here. The
 * inflate methods and bind follow one path: inflate the layout, then bind looks up six views in
 * order and either builds the holder or throws for the first one that is missing.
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

public final class CardChatMyMessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Shares its name with the matching field of CardChatMessBinding, which lets code that fills
   * both card types use the same field names.
   */
  @NonNull
  public final ConstraintLayout cardChatMessConstraintReply;

  @NonNull
  public final MaterialTextView cardChatMessMess;

  @NonNull
  public final RecyclerView cardChatMessRecycleviewFiles;

  @NonNull
  public final MaterialTextView cardChatMessTextviewReplyText;

  @NonNull
  public final MaterialTextView cardChatMessTextviewReplyType;

  @NonNull
  public final MaterialTextView cardChatMessTime;

  private CardChatMyMessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardChatMessConstraintReply,
      @NonNull MaterialTextView cardChatMessMess,
      @NonNull RecyclerView cardChatMessRecycleviewFiles,
      @NonNull MaterialTextView cardChatMessTextviewReplyText,
      @NonNull MaterialTextView cardChatMessTextviewReplyType,
      @NonNull MaterialTextView cardChatMessTime) {
    this.rootView = rootView;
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
  public static CardChatMyMessBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the view comes back without layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardChatMyMessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the card root. With true, the inflater would return
    // parent instead and bind would search the wrong view.
    View root = inflater.inflate(R.layout.card_chat_my_mess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardChatMyMessBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so when a lookup returns null and the block is left, the
    // later message names exactly that view. Lookups run in declaration order, reply block first.
    missingId: {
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

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new CardChatMyMessBinding((ConstraintLayout) rootView, cardChatMessConstraintReply,
          cardChatMessMess, cardChatMessRecycleviewFiles, cardChatMessTextviewReplyText,
          cardChatMessTextviewReplyType, cardChatMessTime);
    }
    // Only the break paths reach here. The NullPointerException carries the resource name of the
    // first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
