/*
 * Binds one Job to its card by wiring four click callbacks, filling in the text fields, and
 * conditionally showing the executor block, the chat button and the payment controls. Holders are
 * recycled, so every view that can be hidden is reset on each bind before the job's own state
 * turns it back on.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.master_jobs

import android.annotation.SuppressLint
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import pro.ixvevex.uk_moydom.adv_classes.text_to_double
import pro.ixvevex.uk_moydom.databinding.CardJobMyBinding
import pro.ixvevex.uk_moydom.domain.jobs.Job
import pro.ixvevex.uk_moydom.domain.payment.PaymentType
import pro.ixvevex.uk_moydom.domain.payment.toPaymentType
import pro.ixvevex.uk_moydom.utils.views.Functions_for_views

class JobMyViewHolder(
    private val binding: CardJobMyBinding,
    private val onItemClick: (Job) -> Unit,
    private val onPayClick: (Job) -> Unit,
    private val onReceiptClick: (Job) -> Unit,
    private val onChatClick: (Job) -> Unit

    ) : RecyclerView.ViewHolder(binding.root) {

    @SuppressLint("SetTextI18n")
    fun bind(item: Job) {
        // Обработчики вьюх
        binding.root.setOnClickListener { onItemClick(item) }
        // Listeners are set again on each bind so that they capture the current item. Otherwise a
        // recycled holder would report the job it showed before.
        binding.cardJobMyButtonPayOnline.setOnClickListener { onPayClick(item) }
        binding.cardJobMyButtonReceiptOnline.setOnClickListener { onReceiptClick(item) }
        binding.cardJobMyButtonChat.setOnClickListener { onChatClick(item) }
        binding.cardJobMyTextviewContent.text = item.content
        binding.cardJobMyTextviewDate.text = item.createdAt
        //Ответственный участвует ли?
        binding.cardJobMyConstraintExecuteInfo.isVisible = (item.executor.isNotEmpty())
        binding.cardJobMyTextviewAuthorname.text = item.executor
        binding.cardJobMyTextviewDataExec.text = item.executionTime
        // The chat button appears only for a positive message count. Its title is set even while
        // it is hidden.
        binding.cardJobMyButtonChat.isVisible = item.chat>0
        binding.cardJobMyButtonChat.text = Functions_for_views().title_messages_count( item.chat)


        //Убираем все кнопки с ссылками на оплату
        binding.cardJobMyButtonPayOnline.isVisible = false
        // Without this reset, a recycled card could keep a pay or receipt button from a previous
        // job.
        binding.cardJobMyButtonReceiptOnline.isVisible = false
        binding.cardJobMyTextviewOnlinePaymentInfo.isVisible = false

        // The avatar and all payment controls depend on an executor being set. With an empty
        // executor, the payment views stay hidden.
        if (item.executor != ""){
          Functions_for_views().load_avatar(item.photo.path, binding.cardJobMyCircleimageviewAuthor)

            // Payment info is shown only when the job is marked as a payment job and its parsed
            // sum is above zero. A sum of "0" therefore shows nothing.
            if(item.paymentJob && text_to_double(item.paymentSum) > 0.0) {
                val paymentText_info = Functions_for_views().set_text_for_payment_job(
                    item.paymentType.toPaymentType(),
                    item.paymentSum,
                    item.paymentStatus
                )
                binding.cardJobMyTextviewOnlinePaymentInfo.isVisible = true
                binding.cardJobMyTextviewOnlinePaymentInfo.text = paymentText_info
                // The pay button needs a card payment that is not yet paid, has an order id, and
                // is allowed by paymentOptions. Because of the else-if, pay and receipt buttons
                // are not shown together.
                if (
                   item.paymentType.toPaymentType() == PaymentType.Card
                    && !item.paymentStatus && item.orderId.isNotEmpty()
                    && item.paymentOptions.isCanPayment){
                    binding.cardJobMyButtonPayOnline.isVisible = true
                }
                else if(item.paymentStatus && item.orderId.isNotEmpty() && item.sourceType.isNotEmpty()){
                    // A receipt is offered only for a paid job that has both an order id and a
                    // source type.
                    binding.cardJobMyButtonReceiptOnline.isVisible = true
                }
            }
        }
    }
}
