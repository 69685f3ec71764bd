/*
 * Turns rows of a RecyclerView list into filled-in cards. `create` maps a layout resource id, used
 * as the view type, to a view holder. Each nested holder implements `Binder<T>`: its `bind` looks
 * up the card's views through the generated binding class, writes the item's fields into them, and
 * routes taps to the listener's `onClickItem`, `onClickItem2` or `onPayClick`. Holders that show a
 * nested list (chat files, meter values, statistics, vote answers) build a new inner adapter on
 * every bind. Several of them pass themselves as that adapter's click listener, so taps on inner
 * rows come back to them and are forwarded to file or answer listeners. Rows are recycled, so most
 * binds set a view property in both branches of a condition rather than only when it changes.
 */
package pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import java.math.BigDecimal
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.databinding.CardApartmentBinding
import pro.ixvevex.uk_moydom.databinding.CardApartmentTypeBinding
import pro.ixvevex.uk_moydom.databinding.CardChatLastTimeBinding
import pro.ixvevex.uk_moydom.databinding.CardChatMessBinding
import pro.ixvevex.uk_moydom.databinding.CardChatMyMessBinding
import pro.ixvevex.uk_moydom.databinding.CardComfortPayDayBinding
import pro.ixvevex.uk_moydom.databinding.CardComfortTimeBinding
import pro.ixvevex.uk_moydom.databinding.CardCountryBinding
import pro.ixvevex.uk_moydom.databinding.CardDateInCenterBinding
import pro.ixvevex.uk_moydom.databinding.CardDateInCenterForMyJobBinding
import pro.ixvevex.uk_moydom.databinding.CardFileAddRecordBinding
import pro.ixvevex.uk_moydom.databinding.CardFileRecordBinding
import pro.ixvevex.uk_moydom.databinding.CardFunctionMenuBinding
import pro.ixvevex.uk_moydom.databinding.CardIntercomBindBinding
import pro.ixvevex.uk_moydom.databinding.CardIntercomBinding
import pro.ixvevex.uk_moydom.databinding.CardJobStatusBinding
import pro.ixvevex.uk_moydom.databinding.CardMetersAddBinding
import pro.ixvevex.uk_moydom.databinding.CardMetersAddConfirmBinding
import pro.ixvevex.uk_moydom.databinding.CardMetersDataBinding
import pro.ixvevex.uk_moydom.databinding.CardMetersStatisticsMonthBinding
import pro.ixvevex.uk_moydom.databinding.CardMetersStatisticsYearBinding
import pro.ixvevex.uk_moydom.databinding.CardMetersTypeBinding
import pro.ixvevex.uk_moydom.databinding.CardOfferHomeBinding
import pro.ixvevex.uk_moydom.databinding.CardPollAnswerBinding
import pro.ixvevex.uk_moydom.databinding.CardPollAnswerRadiobuttonBinding
import pro.ixvevex.uk_moydom.databinding.CardProfileLowRatingReasonBinding
import pro.ixvevex.uk_moydom.databinding.CardReviewBinding
import pro.ixvevex.uk_moydom.databinding.CardScheduleBinding
import pro.ixvevex.uk_moydom.databinding.CardServiceBinding
import pro.ixvevex.uk_moydom.databinding.CardVideoBinding
import pro.ixvevex.uk_moydom.databinding.CardVoteAnswerBinding
import pro.ixvevex.uk_moydom.databinding.CardVoteBinding
import pro.ixvevex.uk_moydom.databinding.CardVoteQuestionBinding
import pro.ixvevex.uk_moydom.domain.country.Country
import pro.ixvevex.uk_moydom.domain.intercom.AvailableIntercomNumber
import pro.ixvevex.uk_moydom.domain.intercom.IntercomNumber
import pro.ixvevex.uk_moydom.domain.payment.Comfort_pay_day
import pro.ixvevex.uk_moydom.domain.reviews.Review
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.GenericAdapter.Binder
import pro.ixvevex.uk_moydom.utils.text.MimeTypes
import pro.ixvevex.uk_moydom.utils.validation.FunctionsValid
import pro.ixvevex.uk_moydom.utils.views.Functions_for_views
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.parser.UnderscoreDigitSlotsParser
import ru.tinkoff.decoro.slots.Slot
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

/**
 * Stateless singleton: every holder is a nested class, and the shared icon helper is a plain
 * function.
 */
object ViewHolderFactory {


    /**
     * The view type must be the id of the layout the view was inflated from, because each holder
     * binds with the binding class of one specific layout. Only these ten layouts are mapped here.
     * Any other id, including a valid layout that has a holder class below, throws, so adding a
     * new card type means adding a branch here.
     */
    fun create(view: View,viewType:Int) : RecyclerView.ViewHolder = when(viewType){

        R.layout.card_file_record ->    FileViewHolder(view)
        R.layout.card_file_add_record ->    FileAddViewHolder(view)
        R.layout.card_profile_low_rating_reason ->    ProfileRatingLowReasonViewHolder(view)
        R.layout.card_poll_answer -> PollAnswerViewHolder(view)
        R.layout.card_service -> ServiceViewHolder(view)
        R.layout.card_function_menu -> FunctionMenuViewHolder(view)
        R.layout.card_job_status -> JobStatusViewHolder(view)
        R.layout.card_schedule -> ScheduleViewHolder(view)
        R.layout.card_empty -> EmptyViewHolder(view)
        R.layout.card_comfort_time -> ComfortTimeViewHolder(view)
        else -> {
            throw java.lang.Exception("Wrong view type")
        }
    }

    /**
     * Picks a drawable for a file from either a bare extension or a MIME type string. The input is
     * lowercased, and then branches are tried top-down, so the first match wins. For example,
     * "Report.PDF" becomes "report.pdf", fails the image, Word and Excel tests, and gets the pdf
     * icon. "image/jpeg" contains "jpeg" and gets the jpg icon.
     */
    fun fileIconByType(inputType:String) : Int {
        var type = inputType.lowercase()
        return when {
            // Substring tests, so a MIME string such as "image/png" matches as well as a bare
            // "png".
            type.contains("jpg") || type.contains("png") || type.contains("jpeg") -> R.drawable.ic_file_jpg
            // Anything containing "docx" also contains "doc", so the first test already covers it.
            // The `MimeTypes` lookup catches Word MIME strings that contain neither.
            type.contains("doc") || type.contains("docx") || MimeTypes.msWordMimeType.contains(type) -> R.drawable.ic_file_doc
            type.contains("xls") || type.contains("xlsx") || MimeTypes.msExcelMimeType.contains(type) -> R.drawable.ic_file_xls
            type.contains("pdf") || MimeTypes.pdfMimeType.contains(type) -> R.drawable.ic_file_pdf
            type.contains("zip") || type.contains("rar") || type.contains("7z") || MimeTypes.msArchiveMimeType.contains(type)  -> R.drawable.ic_file_zip
            // Unlike the branches above, the video extensions are compared for exact equality, so
            // "mp4" matches but "clip.mp4" only matches if `MimeTypes.mp4MimeType` contains it.
            type == "mp4" || type == "avi" || type == "mov" || MimeTypes.mp4MimeType.contains(type)  -> R.drawable.ic_file_mp4
            else -> R.drawable.ic_file_unknown
        }
    }

    /**
     * Shows only the name and sets no click listener, so taps on this card are never reported.
     */
    class ApartmentTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Binder<Data> {

        override fun bind(data: Data,listener: OnItemClickListener<Data>?) {
            var binding_view = CardApartmentTypeBinding.bind(itemView)
            binding_view.cardApartmentTypeTextviewTitle.setText(data.name)
        }
    }

    /**
     * Apartment row with a check mark. The whole card reports `onClickItem` with the bound item.
     */
    class ApartmentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        Binder<Apartment_data> {

        override fun bind(data: Apartment_data,listener: OnItemClickListener<Apartment_data>?) {
            var binding_view = CardApartmentBinding.bind(itemView)
            binding_view.text.setText(data.house)
            // Both states are set explicitly so a recycled row never keeps the check mark of the
            // apartment it showed before.
            binding_view.iconSelected.visibility = when{
                data.checked -> VISIBLE
                else -> GONE
            }
            binding_view.root.setOnClickListener {
                listener?.onClickItem(data)
            }

        }
    }

    class ChatLastActivityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Binder<Chat_last_activity> {

        override fun bind(data: Chat_last_activity,listener: OnItemClickListener<Chat_last_activity>?) {
            var binding_view = CardChatLastTimeBinding.bind(itemView)
            // The status line is built by plain concatenation of the name, a fixed Russian phrase
            // and `last_activity`, with no formatting of the time value.
            binding_view.cardChatLastTime.setText(data.name + " был(а) в сети " + data.last_activity)
        }
    }

    /**
     * Message bubble for other participants. The holder is also an `OnItemClickListener<SomeData>`
     * so it can serve as the click target of the nested file list. `file_listener` receives the
     * file taps that come back through `onClickItem` and `onClickItem2`.
     */
    class ChatViewHolder(itemView: View,file_listener: OnFileClickListener<SomeData>) : RecyclerView.ViewHolder(itemView), Binder<Chat_mess>, OnItemClickListener<SomeData> {
        private val filelistener = file_listener
        override fun bind(data: Chat_mess,listener: OnItemClickListener<Chat_mess>?) {
            var binding_view = CardChatMessBinding.bind(itemView)


            binding_view.cardChatMessAuthor.setText(data.author)
            // An empty message body hides the text view entirely. This lets a message that carries
            // only files show no blank line.
            if (data.message.length > 0) {
                binding_view.cardChatMessMess.setText(data.message)
                binding_view.cardChatMessMess.visibility = View.VISIBLE
            } else{
                binding_view.cardChatMessMess.visibility = View.GONE
            }
            binding_view.cardChatMessTime.setText(data.time)
            // A non-empty `text` means the message quotes something. In that case the author name
            // turns blue and the quoted block is shown with a type label from `chat_reply_label`.
            if (data.text.length > 0){
                binding_view.cardChatMessAuthor.setTextColor(itemView.resources.getColor(R.color.so_blue))
                binding_view.cardChatMessConstraintReply.visibility = View.VISIBLE
                binding_view.cardChatMessTextviewReplyType.setText(Functions_for_views().chat_reply_label(data.type))
                binding_view.cardChatMessTextviewReplyText.setText(data.text)
                // The quote is tappable only when `reply` is non-empty and the label is not the
                // discussion label. The tap goes out as `onClickItem2`, separate from the
                // whole-bubble `onClickItem`.
                if (data.reply.length>0 && !Functions_for_views().chat_reply_label(data.type).equals("Обсуждение")){
                    binding_view.cardChatMessConstraintReply.setOnClickListener {
                        listener?.onClickItem2(data)
                    }
                } else{
                    // An empty listener replaces any handler left from the message this recycled
                    // row showed before, so a tap here does nothing.
                    binding_view.cardChatMessConstraintReply.setOnClickListener {  }
                }
            }else{
                binding_view.cardChatMessAuthor.setTextColor(itemView.resources.getColor(R.color.elephant))
                binding_view.cardChatMessConstraintReply.visibility = View.GONE
            }
            // A fresh `ChatFilesAdapter` is created on each bind with this holder as its listener.
            // Taps on file rows therefore arrive at `onClickItem` and `onClickItem2` below instead
            // of at the chat listener.
            if (data.file.size != 0){
                val files_adapter = ChatFilesAdapter(this)
                binding_view.cardChatMessRecycleviewFiles.visibility = View.VISIBLE
                binding_view.cardChatMessRecycleviewFiles.apply {
                    layoutManager = LinearLayoutManager(context)
                    adapter = files_adapter
                }
                // Copies the files one by one into a new `MutableList<SomeData>`, so the adapter
                // receives a list typed as the common base type rather than the message's own file
                // list.
                var loadList = mutableListOf<SomeData>()
                for (i in 0 until data.file.size)
                    loadList.add(data.file[i])
                files_adapter.update(loadList)
            } else{
                binding_view.cardChatMessRecycleviewFiles.visibility = View.GONE
            }

            // Tapping anywhere else on the bubble reports the whole message.
            itemView.setOnClickListener {
                listener?.onClickItem(data)
            }

        }

        /**
         * Only `File_data` rows are forwarded. A plain tap opens the file, and any other
         * `SomeData` from the inner list is ignored.
         */
        override fun onClickItem(data: SomeData) {
            if(data is File_data){
                filelistener?.onFileClick(data)
            }
        }

        /**
         * The second tap kind from a file row, its download control, is forwarded as a download
         * request.
         */
        override fun onClickItem2(data: SomeData) {
            if(data is File_data){
                filelistener?.onFileDownload(data)
            }
        }

    }

    /**
     * Bubble for the user's own messages. It follows the same rules as `ChatViewHolder`, but
     * without an author line or author colour change, and it uses `ChatMyFilesAdapter` for
     * attachments.
     */
    class ChatMyViewHolder(itemView: View,file_listener: OnFileClickListener<SomeData>) : RecyclerView.ViewHolder(itemView), Binder<Chat_mess>, OnItemClickListener<SomeData> {
        private val filelistener = file_listener
        override fun bind(data: Chat_mess,listener: OnItemClickListener<Chat_mess>?) {
            var binding_view = CardChatMyMessBinding.bind(itemView)

            if (data.message.length > 0) {
                binding_view.cardChatMessMess.setText(data.message)
                binding_view.cardChatMessMess.visibility = View.VISIBLE
            } else{
                binding_view.cardChatMessMess.visibility = View.GONE
            }
            binding_view.cardChatMessTime.setText(data.time)
            if (data.text.length > 0){
                binding_view.cardChatMessConstraintReply.visibility = View.VISIBLE
                binding_view.cardChatMessTextviewReplyType.setText(Functions_for_views().chat_reply_label(data.type))
                binding_view.cardChatMessTextviewReplyText.setText(data.text)
                // Same condition as in `ChatViewHolder`: the quote reacts only when `reply` is set
                // and the label is not the discussion label. Otherwise, an empty listener clears
                // any click left from a previous binding.
                if (data.reply.length>0 && !Functions_for_views().chat_reply_label(data.type).equals("Обсуждение")){
                    binding_view.cardChatMessConstraintReply.setOnClickListener {
                        listener?.onClickItem2(data)
                    }
                } else{
                    binding_view.cardChatMessConstraintReply.setOnClickListener {  }
                }

            }else{
                binding_view.cardChatMessConstraintReply.visibility = View.GONE
            }
            // Uses `size > 0` where the other chat holder uses `size != 0`. For a list size the
            // two are equivalent.
            if (data.file.size > 0){
                val files_adapter = ChatMyFilesAdapter(this)
                binding_view.cardChatMessRecycleviewFiles.visibility = View.VISIBLE
                binding_view.cardChatMessRecycleviewFiles.apply {
                    layoutManager = LinearLayoutManager(context)
                    adapter = files_adapter
                }
                var loadList = mutableListOf<SomeData>()
                for (i in 0 until data.file.size)
                    loadList.add(data.file[i])

                files_adapter.update(loadList)
            } else{
                binding_view.cardChatMessRecycleviewFiles.visibility = View.GONE
            }
            itemView.setOnClickListener {
                listener?.onClickItem(data)
            }

        }

        override fun onClickItem(data: SomeData) {
            if(data is File_data){
                filelistener?.onFileClick(data)
            }
        }

        override fun onClickItem2(data: SomeData) {
            if(data is File_data){
                filelistener?.onFileDownload(data)
            }
        }
    }


    class CountryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),Binder<Country> {

        override fun bind(data: Country,listener: OnItemClickListener<Country>?) {
            var binding_view = CardCountryBinding.bind(itemView)
            // The flag drawable id comes from the country itself, resolved against this row's
            // context.
            binding_view.flag.setImageResource(data.getResId(itemView.context))

            binding_view.name.setText(data.name)
            // `dialCode` is shown as its `toString()` form, with no prefix added here.
            binding_view.dialCode.setText(data.dialCode.toString())
            itemView.setOnClickListener {
                listener?.onClickItem(data)
            }

        }
    }

    class ComfortPayDayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        Binder<Comfort_pay_day> {

        override fun bind(data: Comfort_pay_day,listener: OnItemClickListener<Comfort_pay_day>?) {
            var binding_view = CardComfortPayDayBinding.bind(itemView)
            binding_view.comfortDay.setText(data.day)
            // A selected day gets the gradient background with white text. Otherwise it gets the
            // grey shape with dark text. Both branches set both properties so recycling cannot mix
            // the two looks.
            if (data.flag_select) {
                binding_view.comfortDay.setBackgroundResource(R.drawable.shape_for_corner_rectangle_with_gradient)
                binding_view.comfortDay.setTextColor(Color.WHITE)
            }
            else {
                binding_view.comfortDay.setBackgroundResource(R.drawable.shape_for_corner_rectangle_grey)
                binding_view.comfortDay.setTextColor(itemView.resources.getColor(R.color.deep_ocean))
            }
            itemView.setOnClickListener {
                listener?.onClickItem(data)
            }
        }
    }

    class ComfortTimeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        Binder<Comfort_times> {

        override fun bind(data: Comfort_times,listener: OnItemClickListener<Comfort_times>?) {
            var binding_view = CardComfortTimeBinding.bind(itemView)
            binding_view.cardComfortTimeTextviewTime.setText(data.time)
            // Same selected and unselected scheme as the pay-day card. The unselected state uses a
            // plain white background colour instead of a drawable, which replaces the gradient set
            // by an earlier selected binding.
            if (data.flag_select) {
                binding_view.cardComfortTimeTextviewTime.setBackgroundResource(R.drawable.shape_for_corner_rectangle_with_gradient)
                binding_view.cardComfortTimeTextviewTime.setTextColor(Color.WHITE)
            }
            else {
                binding_view.cardComfortTimeTextviewTime.setBackgroundColor(Color.WHITE)
                binding_view.cardComfortTimeTextviewTime.setTextColor(itemView.resources.getColor(R.color.deep_ocean))
            }
            itemView.setOnClickListener {
                listener?.onClickItem(data)
            }
        }
    }

    /**
     * Date header for the job list. It sets text only, with no click handling.
     */
    class DateForMyJobViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Binder<Date> {

        override fun bind(data: Date,listener: OnItemClickListener<Date>?) {
            var binding_view = CardDateInCenterForMyJobBinding.bind(itemView)
            binding_view.cardDateTextview.setText(data.date)
        }
    }

    /**
     * Same as `DateForMyJobViewHolder` but bound to the other centred-date layout.
     */
    class DateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Binder<Date> {

        override fun bind(data: Date, listener: OnItemClickListener<Date>?) {
            var binding_view = CardDateInCenterBinding.bind(itemView)
            binding_view.cardDateTextview.setText(data.date)

        }
    }


    /**
     * `bind` does nothing, so the row shows its layout exactly as inflated. `create` maps
     * `card_empty` to this holder.
     */
    class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Binder<EmptyData> {

        override fun bind(data: EmptyData,listener: OnItemClickListener<EmptyData>?) {

        }
    }

    /**
     * The card itself has no click listener. Only the file name (open, via `onClickItem`) and the
     * download icon (`onClickItem2`) react to taps.
     */
    class FileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Binder<File_data> {
        override fun bind(data: File_data,listener: OnItemClickListener<File_data>?) {
            val binding_view = CardFileRecordBinding.bind(itemView)

            binding_view.cardFileRecordTextviewFilename.setText(data.name)
            // The icon comes from the extension string through `fileIconByType`.
            binding_view.cardFileRecordImageviewIcon.setImageResource(fileIconByType(data.extension))
            binding_view.cardFileRecordImageviewDownloadFile.setOnClickListener {
                listener?.onClickItem2(data)
            }
            binding_view.cardFileRecordTextviewFilename.setOnClickListener {
                listener?.onClickItem(data)
            }

        }
    }

    /**
     * Row for a file picked for upload. Tapping the name reports `onClickItem`, and the delete
     * icon reports `onClickItem2`.
     */
    class FileAddViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        Binder<File_data_add> {
        override fun bind(data: File_data_add, listener: OnItemClickListener<File_data_add>?) {
            val binding_view = CardFileAddRecordBinding.bind(itemView)

            binding_view.cardFileRecordTextviewFilename.setText(data.file_name)
            binding_view.cardFileRecordImageviewDeleteFile.setOnClickListener {
                listener?.onClickItem2(data)
            }
            binding_view.cardFileRecordTextviewFilename.setOnClickListener {
                listener?.onClickItem(data)
            }
            // Here the icon is chosen from `file_type`, which `fileIconByType` accepts whether it
            // is an extension or a MIME type.
            binding_view.cardFileRecordImageviewIcon.setImageResource(fileIconByType(data.file_type))
            // With `chat_flag` set, the row draws no background of its own. Otherwise it uses the
            // file-add background colour. Both branches run so a recycled row always matches its
            // current item.
            if (data.chat_flag) {
                binding_view.cardFileRecordAddRootConstraint.setBackgroundColor(Color.TRANSPARENT)
            } else {
                binding_view.cardFileRecordAddRootConstraint
                    .setBackgroundColor(itemView.resources.getColor(R.color.file_add_background_color))
            }

        }
    }

    /**
     * Menu tile whose icon is a drawable resource id carried by the item itself. The whole tile
     * reports `onClickItem`.
     */
    class FunctionMenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Binder<Function_menu> {
        override fun bind(data: Function_menu, listener: OnItemClickListener<Function_menu>?) {
            var binding_view = CardFunctionMenuBinding.bind(itemView)

            binding_view.cardFunctionMenuTextviewTitle.setText(data.title)
            binding_view.cardFunctionMenuTextviewContent.setText(data.content)
            binding_view.cardFunctionMenuImageviewIcon.setImageResource(data.image_res_id)
            itemView.setOnClickListener {
                listener?.onClickItem(data)
            }
        }
    }

    /**
     * Intercom that can be connected. Three controls report different events: the pay button goes
     * to `onPayClick`, the bind button to `onClickItem2`, and the terms link to `onClickItem`.
     */
    class IntercomAvailableViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        Binder<AvailableIntercomNumber> {


        override fun bind(data: AvailableIntercomNumber,listener: OnItemClickListener<AvailableIntercomNumber>?) {
            var binding_view = CardIntercomBindBinding.bind(itemView)
            binding_view.apply {
                // The terms link starts hidden on every bind and is shown only in the paid branch
                // below, so a free intercom never shows a link left over from a recycled paid row.
                termsLink.visibility = GONE
                address.setText(data.address)
                // A positive connection price shows the pay button and the price text and hides
                // bind. A price of zero or less shows only the bind button. For example,
                // `priceForConnect` 0 leads to bind visible and pay and price hidden.
                if (data.priceForConnect > 0) {
                    pay.visibility = VISIBLE
                    bind.visibility = GONE
                    priceInfo.visibility = VISIBLE
                    priceInfo.setText(Functions_for_views().set_text_for_pay_intercom(data.priceForConnect))
                    // The link is shown only when the terms address passes `isValidUrl`. A paid
                    // intercom with an invalid address shows the price without a terms link.
                    if (FunctionsValid().isValidUrl(data.linkToTheTermsOfPurchase)) {
                        termsLink.visibility = VISIBLE
                        termsLink.setOnClickListener {
                            listener?.onClickItem(data)
                        }
                    }
                } else {
                    pay.visibility = GONE
                    bind.visibility = VISIBLE
                    priceInfo.visibility = GONE
                }

                // The preview image is loaded through Picasso only for a valid `video_url`, with
                // the gray intercom icon shown while it loads. Otherwise the image view is hidden.
                if (FunctionsValid().isValidUrl(data.video_url)) {
                    Picasso.get()
                        .load(data.video_url)
                        .placeholder(R.drawable.icon_intercom_gray)
                        .into(image)
                    image.visibility = VISIBLE
                } else {
                    image.visibility = GONE
                }



                pay.setOnClickListener {
                    listener?.onPayClick(data)
                }
                bind.setOnClickListener {
                    listener?.onClickItem2(data)
                }
            }
        }
    }

    /**
     * Intercom in the user's list. The selected one is drawn larger with a border and without the
     * set icon.
     */
    class IntercomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Binder<IntercomNumber> {
        override fun bind(data: IntercomNumber, listener: OnItemClickListener<IntercomNumber>?) {
            val binding_view = CardIntercomBinding.bind(itemView)

            binding_view.intercomAddress.setText(data.address)
            // `density` converts the dp sizes below to pixels. At density 2.0, a checked item is
            // 434×244 px with an 8 px stroke, and an unchecked one is 360×200 px with no stroke.
            val scale: Float = itemView.resources.displayMetrics.density

            // The size fields are changed in place on the existing layout params.
            if (data.checked){
                binding_view.intercomSet.visibility = View.INVISIBLE
                binding_view.placeholder.strokeWidth =  scale * 4
                binding_view.placeholder.layoutParams.height = (scale * 122).toInt()
                binding_view.placeholder.layoutParams.width = (scale * 217).toInt()
            } else{
                binding_view.intercomSet.visibility = View.VISIBLE
                binding_view.placeholder.strokeWidth =  0f
                binding_view.placeholder.layoutParams.height = (scale * 100).toInt()
                binding_view.placeholder.layoutParams.width = (scale * 180).toInt()
            }

            // With no valid URL, the pending Picasso request for this view is cancelled first.
            // This stops a load started for the previous item on this recycled view from replacing
            // the gray icon when it finishes.
            if (FunctionsValid().isValidUrl(data.video_url)){
                Picasso.get()
                    .load(data.video_url)
                    .placeholder(R.drawable.icon_intercom_gray)
                    .into(binding_view.placeholder)
            } else {
                Picasso.get().cancelRequest(binding_view.placeholder)
                binding_view.placeholder.setImageResource(R.drawable.icon_intercom_gray)
            }
            itemView.setOnClickListener {
                listener?.onClickItem(data)
            }
        }
    }

    /**
     * One step in a job's status history. The icon comes from `get_image_res_for_status_code`
     * using the status code.
     */
    class JobStatusViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Binder<Job_status> {
        override fun bind(data: Job_status, listener: OnItemClickListener<Job_status>?) {
            val binding_view = CardJobStatusBinding.bind(itemView)

            // The executor block is hidden at the start of every bind and shown only for the
            // "assigned_time" code. Other statuses therefore never inherit it from a recycled row.
            binding_view.cardJobStatusConstraintExecutor.visibility = GONE
            binding_view.cardJobStatusTextviewTime.setText(data.time)
            binding_view.cardJobStatusTextviewStatusEvent.setText(data.event)
            binding_view.cardJobStatusTextviewStatus.setText(data.status)
            binding_view.cardJobStatusImageviewStatus.setImageResource(
                Functions_for_views().get_image_res_for_status_code(
                    data.status_code
                )
            )
            if (data.status_code == "assigned_time") {
                binding_view.cardJobStatusConstraintExecutor.visibility = VISIBLE
                binding_view.cardJobStatusTextviewAuthorname.setText(data.executor)
                // The executor's avatar is loaded from `executor_photo.path` through the shared
                // `load_avatar` helper.
                Functions_for_views().load_avatar(
                    data.executor_photo.path,
                    binding_view.cardJobStatusCircleimageviewAuthor
                )
                binding_view.cardJobStatusTextviewDataExec.setText(data.execution_time)

                // The GPS icon needs both coordinates to be non-empty and neither to be exactly
                // "0". For example, x = "55.7" with y = "0" hides it. When hidden, the icon is
                // INVISIBLE rather than GONE, so the layout keeps its space.
                if (data.gps.x.length > 0 && data.gps.y.length > 0 &&
                    !data.gps.x.equals("0") && !data.gps.y.equals("0")){
                    binding_view.cardJobStatusImageviewGps.visibility = VISIBLE
                    // A GPS tap reports the status item through `onClickItem2`.
                    binding_view.cardJobStatusImageviewGps.setOnClickListener {
                        listener?.onClickItem2(data)
                    }
                } else {
                    binding_view.cardJobStatusImageviewGps.visibility = INVISIBLE
                }
            }

        }
    }

    /**
     * Plain name and value pair for one meter reading. It has no click handling.
     */
    class MetersDataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Binder<Meters_pribor_data> {

        override fun bind(data: Meters_pribor_data, listener: OnItemClickListener<Meters_pribor_data>?) {
            val binding_view = CardMetersDataBinding.bind(itemView)
            binding_view.cardMetersDataTextviewPriborName.setText(data.name)
            binding_view.cardMetersDataTextviewPriborValue.setText(data.value)
        }
    }

    /**
     * History card for one meter kind, containing a nested list of its values.
     */
    class MetersHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Binder<Meters_history_data> {

        override fun bind(data: Meters_history_data, listener: OnItemClickListener<Meters_history_data>?) {
            val binding_view = CardMetersTypeBinding.bind(itemView)

            binding_view.cardMetersTextviewTitle.setText(data.label)
            // Only these four type strings set an icon. Any other type leaves the image view as it
            // was.
            when (data.type) {
                "gas" -> binding_view.cardMetersImageviewIcon.setImageResource(R.drawable.icon_meters_gas_simple)
                "heat" -> binding_view.cardMetersImageviewIcon.setImageResource(R.drawable.icon_meters_warm_simple)
                "water" -> binding_view.cardMetersImageviewIcon.setImageResource(R.drawable.icon_meters_water_simple)
                "electricity" -> binding_view.cardMetersImageviewIcon.setImageResource(R.drawable.icon_meters_electro_simple)
            }
            // A new `MetersHistoryAdapter` is created on every bind, and the values are copied
            // into a `SomeData` list before `update`.
            val data_adapter = MetersHistoryAdapter()

            binding_view.cardMetersTypeRecycleviewPriborData.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = data_adapter
            }
            var loadList = mutableListOf<SomeData>()
            for (i in 0 until data.values.size)
                loadList.add(data.values[i])
            data_adapter.update(loadList)
        }
    }

    /**
     * Confirmation row comparing the previous reading with the one just entered and showing the
     * difference.
     */
    class MetersLastIndicationsDiffViewHolder(
        itemView: View
    ): RecyclerView.ViewHolder(itemView), Binder<Meters_last_indications> {

        override fun bind(data: Meters_last_indications, listener: OnItemClickListener<Meters_last_indications>?) {
            val binding_view = CardMetersAddConfirmBinding.bind(itemView)

            binding_view.cardMetersAddTextviewMeterName.setText(data.name)
            // Maps the short meter codes to icons: G, H, W1, W2, E1, E2 and E3. An unknown code
            // leaves the icon unchanged.
            when (data.type) {
                "G"  -> binding_view.cardMetersAddImageviewIco.setImageResource(R.drawable.image_meters_gas)
                "H"  -> binding_view.cardMetersAddImageviewIco.setImageResource(R.drawable.image_meters_warm)
                "W1" -> binding_view.cardMetersAddImageviewIco.setImageResource(R.drawable.image_meters_cold_water)
                "W2" -> binding_view.cardMetersAddImageviewIco.setImageResource(R.drawable.image_meters_hot_water)
                "E1" -> binding_view.cardMetersAddImageviewIco.setImageResource(R.drawable.image_meters_electro_day)
                "E2" -> binding_view.cardMetersAddImageviewIco.setImageResource(R.drawable.image_meters_electro_night)
                "E3" -> binding_view.cardMetersAddImageviewIco.setImageResource(R.drawable.image_meters_electro_3)
            }

            binding_view.cardMetersAddConfirmTextviewPrevious.setText(data.value)
            binding_view.cardMetersAddConfirmTextviewNext.setText(data.edit_value)

            // Both readings accept a decimal comma, which is swapped for a dot before parsing to
            // `BigDecimal`, so there is no float rounding. For example, value "123,5" and
            // edit_value "130.25" give a difference of 6.75 in `data.measure`. A smaller new
            // reading yields a negative difference.
            var diff:BigDecimal? = null
            var n1 = data.value.replace(",",".").toBigDecimalOrNull()
            var n2 = data.edit_value.replace(",",".").toBigDecimalOrNull()
            if ((n1 != null) && (n2 != null)) {
                diff = n2.subtract(n1)
                binding_view.cardMetersAddConfirmTextviewDiff.visibility = VISIBLE
                binding_view.cardMetersAddConfirmTextviewDiff.setText("Будет начислено ${diff} ${data.measure}")
            } else {
                binding_view.cardMetersAddConfirmTextviewDiff.visibility = INVISIBLE
            }

        }
    }

    /**
     * Input row for a new monthly reading. It applies a digit mask to the EditText, writes every
     * change into `data.edit_value`, and shows inline errors against the previous value.
     */
    class MetersLastIndicationsMonthViewHolder(
        itemView: View
    ): RecyclerView.ViewHolder(itemView), Binder<Meters_last_indications> {

        /**
         * The watchers from the last bind are kept so they can be removed before new ones are
         * attached. Without this, a recycled row's EditText would collect watchers that keep
         * writing into earlier items.
         */
        private var maskWatcher: MaskFormatWatcher? = null
        private var valueWatcher: TextWatcher? = null

        override fun bind(data: Meters_last_indications, listener: OnItemClickListener<Meters_last_indications>?) {

            val binding_view = CardMetersAddBinding.bind(itemView)

            binding_view.cardMetersAddTextviewMeterName.setText(data.name)
            binding_view.cardMetersAddTil.setHint("Пред. показания ${data.value}")
            // Clears any error left on this row by the item it showed before.
            binding_view.cardMetersAddTil.setError(null)

            // Each underscore is one digit slot. The default pattern allows 5 integer and 3
            // fraction digits. Heat ("H") allows 7 and 3, and the electricity codes allow 7 and 1.
            // Any code not listed keeps the 5.3 default.
            var slots: Array<Slot> = UnderscoreDigitSlotsParser().parseSlots("_____.___")
            when (data.type) {
                "G"  -> {binding_view.cardMetersAddImageviewIco.setImageResource(R.drawable.image_meters_gas)
                         slots = UnderscoreDigitSlotsParser().parseSlots("_____.___")}
                "H"  -> {binding_view.cardMetersAddImageviewIco.setImageResource(R.drawable.image_meters_warm)
                    slots = UnderscoreDigitSlotsParser().parseSlots("_______.___")}
                "W1" -> {binding_view.cardMetersAddImageviewIco.setImageResource(R.drawable.image_meters_cold_water)
                    slots = UnderscoreDigitSlotsParser().parseSlots("_____.___")}
                "W2" -> {binding_view.cardMetersAddImageviewIco.setImageResource(R.drawable.image_meters_hot_water)
                    slots = UnderscoreDigitSlotsParser().parseSlots("_____.___")}
                "E1" -> {binding_view.cardMetersAddImageviewIco.setImageResource(R.drawable.image_meters_electro_day)
                    slots = UnderscoreDigitSlotsParser().parseSlots("_______._")}
                "E2" -> {binding_view.cardMetersAddImageviewIco.setImageResource(R.drawable.image_meters_electro_night)
                    slots = UnderscoreDigitSlotsParser().parseSlots("_______._")}
                "E3" -> {binding_view.cardMetersAddImageviewIco.setImageResource(R.drawable.image_meters_electro_3)
                    slots = UnderscoreDigitSlotsParser().parseSlots("_______._")}
            }
            // A terminated mask accepts no characters beyond its slots. Empty slots are displayed
            // as '0'.
            val mask = MaskImpl.createTerminated(slots)
            mask.placeholder = '0'
            mask.isShowingEmptySlots = true
            // The old watchers are removed before the new mask watcher is installed, so only one
            // mask formats the field.
            maskWatcher?.let { binding_view.cardMetersAddEdittext.removeTextChangedListener(it) }
            valueWatcher?.let { binding_view.cardMetersAddEdittext.removeTextChangedListener(it) }
            val formatWatcher = MaskFormatWatcher(mask)
            formatWatcher.installOn(binding_view.cardMetersAddEdittext)
            maskWatcher = formatWatcher
            // These `setText` calls run after the old value watcher was removed and before the new
            // one is added. The field is reset without writing into `edit_value` or calling the
            // listener, and any typed value from an earlier binding is not shown again.
            binding_view.cardMetersAddEdittext.setText("0")
            binding_view.cardMetersAddEdittext.setText("")
            binding_view.cardMetersAddEdittext.setSelection(0)

            // Sets the same icons as the mask branch above, with the same codes.
            when (data.type) {
                "G"  -> binding_view.cardMetersAddImageviewIco.setImageResource(R.drawable.image_meters_gas)
                "H"  -> binding_view.cardMetersAddImageviewIco.setImageResource(R.drawable.image_meters_warm)
                "W1" -> binding_view.cardMetersAddImageviewIco.setImageResource(R.drawable.image_meters_cold_water)
                "W2" -> binding_view.cardMetersAddImageviewIco.setImageResource(R.drawable.image_meters_hot_water)
                "E1" -> binding_view.cardMetersAddImageviewIco.setImageResource(R.drawable.image_meters_electro_day)
                "E2" -> binding_view.cardMetersAddImageviewIco.setImageResource(R.drawable.image_meters_electro_night)
                "E3" -> binding_view.cardMetersAddImageviewIco.setImageResource(R.drawable.image_meters_electro_3)
            }

            // This flag is local to the bind, so each new watcher has its own flag. It is set just
            // before every change and read by `onTextChanged`.
            var isBackspace = false
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // Text got shorter: the user is deleting characters
                    isBackspace = after < count
                }

                // Runs on every edit, including mask reformatting. It stores the raw text in
                // `edit_value`, clears the error, and reports the item through `onClickItem`. If
                // the previous value cannot be parsed it counts as 0.
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    var n1 = data.value.replace(",",".").toFloatOrNull()?:0f //n1 = Предыдущие
                    var n2 = text?.toString()?.replace(",",".")?.toFloatOrNull() //n2 = Текущие

                    data.edit_value = text?.toString() ?: ""
                    binding_view.cardMetersAddTil.setError(null)
                    // The "equal to previous" error appears only while typing forward, for a
                    // non-zero entry. For example, previous "15,2" and typed "15.2" both parse to
                    // 15.2f, so the error is shown. Deleting back to "15.2" shows no error.
                    if ((n2 != null) && (n2!=0f) && !isBackspace) {
                        if (n2 == n1){
                            binding_view.cardMetersAddTil.setError("показания равны предыдущим")
                        }
                    }
                    listener?.onClickItem(data)
                }

                override fun afterTextChanged(s: Editable?) {
                }
            }
            valueWatcher = watcher
            binding_view.cardMetersAddEdittext.addTextChangedListener(watcher)
            // Unlike the text watchers, this listener is replaced, not added, on each bind. The
            // "less than previous" check runs only when focus leaves the field and only for a
            // positive entry. For example, previous 100 and entered 95.5 show the error.
            binding_view.cardMetersAddEdittext.setOnFocusChangeListener { _, hasFocus ->


                if (!hasFocus) {
                    var n1 = data.value.replace(",",".").toFloatOrNull()?:0f //n1 = Предыдущие
                    var n2 = data.edit_value.replace(",",".").toFloatOrNull() //n2 = Текущие
                    if ((n2 != null) && (n2 > 0f)) {
                        if (n2 < n1) {
                            binding_view.cardMetersAddTil.setError("показания меньше предыдущих")
                        }
                    }
                }
            }

        }



    }

    /**
     * Year header followed by a horizontal list of that year's statistics, using a new adapter on
     * every bind.
     */
    class MetersStatisticYearViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Binder<Meters_statistics_year> {

        override fun bind(data: Meters_statistics_year, listener: OnItemClickListener<Meters_statistics_year>?) {
            val binding_view = CardMetersStatisticsYearBinding.bind(itemView)

            binding_view.cardMetersStatisticsYearTextviewYear.setText(data.year.toString() + " год")
            val data_adapter = MetersStatisticYearAdapter()
            binding_view.cardMetersStatisticsYearRecycleview.apply {
                layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
                adapter = data_adapter
            }
            var loadList = mutableListOf<SomeData>()
            for (i in 0 until data.statistics.size)
                loadList.add(data.statistics.get(i))
            data_adapter.update(loadList)
        }
    }

    /**
     * One month column of a stacked three-part bar chart. Each part is tinted by its meter type
     * through `meters_color`.
     */
    class MetersStatisticsMonthViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Binder<Meters_statistics_month> {

        override fun bind(data: Meters_statistics_month, listener: OnItemClickListener<Meters_statistics_month>?) {
            val binding_view = CardMetersStatisticsMonthBinding.bind(itemView)
            // The full bar height is four times the gap between chart axes. The value fields scale
            // this height.
            var max_length = itemView.resources.getDimension(R.dimen.chart_height_beetween_axis) * 4
            val params = binding_view.cardMetersStatisticsMonthViewValue1.layoutParams
            params.height = (max_length * data.value1).toInt()
            binding_view.cardMetersStatisticsMonthViewValue1.setLayoutParams(params)
            binding_view.cardMetersStatisticsMonthViewValue1.imageTintList = ColorStateList.valueOf(itemView.resources.getColor(Functions_for_views().meters_color(data.type1)))
            val params2 = binding_view.cardMetersStatisticsMonthViewValue2.layoutParams
            // The heights are cumulative: each later view's height includes the ones before it.
            // With a full height of 200 px and values 0.25, 0.1 and 0.2, the heights are 50, 70
            // and 110 px. `toInt` truncates each part before it is added.
            params2.height = (max_length * data.value2).toInt() + params.height
            binding_view.cardMetersStatisticsMonthViewValue2.setLayoutParams(params2)
            binding_view.cardMetersStatisticsMonthViewValue2.imageTintList = ColorStateList.valueOf(itemView.resources.getColor(Functions_for_views().meters_color(data.type2)))
            val params3 = binding_view.cardMetersStatisticsMonthViewValue3.layoutParams
            params3.height = (max_length * data.value3).toInt() + params2.height
            binding_view.cardMetersStatisticsMonthViewValue3.setLayoutParams(params3)
            binding_view.cardMetersStatisticsMonthViewValue3.imageTintList = ColorStateList.valueOf(itemView.resources.getColor(Functions_for_views().meters_color(data.type3)))
            binding_view.cardMetersStatisticsMonthTextviewMonth.setText(data.month)

        }
    }

    /**
     * Offer card showing the date, the text, the support count and the author's avatar. Tapping
     * anywhere on it reports the offer.
     */
    class OfferHomeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Binder<Offer_home> {

        override fun bind(data:Offer_home,listener: OnItemClickListener<Offer_home>?) {
            var binding_view = CardOfferHomeBinding.bind(itemView)
            binding_view.cardOfferTextviewDate.setText(data.date)
            binding_view.cardOfferTextviewContent.setText(data.content)
            binding_view.cardOfferTextviewLikeCount.setText(data.supported_by.toString())
            binding_view.cardOfferHomeTextviewAuthorName.setText(data.user)
            Functions_for_views().load_avatar(data.photo.path, binding_view.cardOfferHomeCircleimageviewAvatar)
            // The like icon and its background are both switched together, filled or empty,
            // according to whether the current user supports the offer.
            if (data.supported_by_me) {
                binding_view.cardOfferImageviewLike.setImageResource(R.drawable.icon_like)
                binding_view.cardOfferConstraintLike.setBackgroundResource(R.drawable.shape_for_offer_like)
            }
            else {
                binding_view.cardOfferImageviewLike.setImageResource(R.drawable.icon_like_empty)
                binding_view.cardOfferConstraintLike.setBackgroundResource(R.drawable.shape_for_offer_like_empty)
            }
            itemView.setOnClickListener {
                listener?.onClickItem(data)
            }
        }
    }

    /**
     * Radio-button answer inside a vote question. Both a check and a tap on the row report the
     * choice through `onClickItem`.
     */
    class PollAnswerChoiseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Binder<Poll_answer_choise> {
        override fun bind(data: Poll_answer_choise, listener: OnItemClickListener<Poll_answer_choise>?) {
            var binding_view = CardPollAnswerRadiobuttonBinding.bind(itemView)

            binding_view.cardPollAnswerRadiobuttonRb.setText(data.label)
            // The old listener is detached before `isChecked` is set. Otherwise, setting the state
            // for a recycled row would fire the previous item's listener and report a choice
            // nobody made.
            binding_view.cardPollAnswerRadiobuttonRb.setOnCheckedChangeListener(null)
            if (data.select){
                binding_view.cardPollAnswerRadiobuttonRb.isChecked = true
            }else {
                binding_view.cardPollAnswerRadiobuttonRb.isChecked = false
            }


            // Only a transition to checked is reported. Unchecking, for example when another
            // answer is chosen, stays silent.
            binding_view.cardPollAnswerRadiobuttonRb.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked)
                    listener?.onClickItem(data)
            }
            itemView.setOnClickListener {
                listener?.onClickItem(data)
            }
        }
    }

    /**
     * Poll result row showing the answer, its percentage bar, the vote count with a correctly
     * inflected Russian noun, and a marker for the user's own answer.
     */
    class PollAnswerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Binder<Poll_answer> {

        override fun bind(data: Poll_answer,listener: OnItemClickListener<Poll_answer>?) {
            var binding_view = CardPollAnswerBinding.bind(itemView)

            val result_indicator_color = itemView.resources.getColor(R.color.progress_vote_result_indicator_background)
            val result_indicator_gray_color = itemView.resources.getColor(R.color.light_grey)
            var text = "голосов"
            // Chooses the noun form from the last one and two digits. Counts whose last two digits
            // fall in 10 to 20 keep the default form. Otherwise a last digit of 1 gives the
            // singular, 2 to 4 give the second form, and 0 or 5 to 9 the default. Examples: 21
            // gives "голос", 12 gives "голосов", 3 gives "голоса".
            var ost10 = data.choices_count %10
            var ost100 = data.choices_count %100
            if (ost100 <10 || ost100 > 20){
                if (ost10 == 0|| (5<=ost10 && ost10 <10)){
                    text = "голосов"
                }else{
                    if (ost10 == 1){
                        text = "голос"
                    }else{
                        if (2<=ost10 && ost10<5){
                            text = "голоса"
                        }
                    }
                }
            }

            binding_view.cardPollAnswerTextviewAnswer.setText(data.choice)
            // The same percentage drives both the label and the progress indicator.
            binding_view.cardPollAnswerTextviewPercentResult.setText(data.choices_percent.toString() + "%")
            binding_view.cardPollAnswerProgressIndicatorResult.setProgress(data.choices_percent)
            binding_view.cardPollAnswerTextviewAnswerResult.setText(data.choices_count.toString() + " " + text)

            // Highlighted answers get the accent bar colour and dark text. All other answers get a
            // grey bar and lighter text.
            if (!data.highlight) {
                binding_view.cardPollAnswerProgressIndicatorResult.setIndicatorColor(result_indicator_gray_color)
                binding_view.cardPollAnswerTextviewAnswer.setTextColor(itemView.resources.getColor(R.color.stormy))
                binding_view.cardPollAnswerTextviewPercentResult.setTextColor(itemView.resources.getColor(R.color.stormy))
            }
            else {
                binding_view.cardPollAnswerProgressIndicatorResult.setIndicatorColor(result_indicator_color)
                binding_view.cardPollAnswerTextviewAnswer.setTextColor(itemView.resources.getColor(R.color.deep_ocean))
                binding_view.cardPollAnswerTextviewPercentResult.setTextColor(itemView.resources.getColor(R.color.deep_ocean))
            }
            if (data.selected){
                binding_view.cardPollQuestionImageviewMyAnswer.visibility = VISIBLE
            } else{
                binding_view.cardPollQuestionImageviewMyAnswer.visibility = GONE
            }
            // Calls `show()` on the indicator at the end of every bind, after its progress and
            // colour are set.
            binding_view.cardPollAnswerProgressIndicatorResult.show()

        }
    }

    /**
     * Name of a low-rating reason with its count. The card is not clickable.
     */
    class ProfileRatingLowReasonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Binder<Profile_Rating_Low_Reason> {

        override fun bind(data: Profile_Rating_Low_Reason,listener: OnItemClickListener<Profile_Rating_Low_Reason>?) {
            var binding_view = CardProfileLowRatingReasonBinding.bind(itemView)
            binding_view.cardProfileLowRatingReasonTextviewTitle.setText(data.name)
            binding_view.cardProfileLowRatingReasonTextviewQuality.setText(data.count.toString())
        }
    }

    /**
     * Review card. The score is converted to a float for the rating bar, and the avatar is loaded
     * through `load_avatar`.
     */
    class PsServiceReviewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Binder<Review> {

        override fun bind(data: Review,listener: OnItemClickListener<Review>?) {
            var binding_view = CardReviewBinding.bind(itemView)

            binding_view.content.setText(data.text)
            binding_view.authorName.setText(data.fio)
            binding_view.date.setText(data.dateCreateTz)
            binding_view.ratingbar.rating = data.score.toFloat()
            Functions_for_views().load_avatar(data.photo, binding_view.circleimageviewAvatar)
            // The reply block is shown only when a reply text exists, and it is hidden again
            // otherwise so a recycled card drops an earlier reply.
            if (data.reply.length > 0){
                binding_view.replyUkDate.setText(data.dateReplyTz)
                binding_view.replyUkContent.setText(data.reply)
                binding_view.replyUkConstraint.visibility = VISIBLE
            } else{
                binding_view.replyUkConstraint.visibility = GONE
            }

        }


    }

    /**
     * Weekday row. The icon marks whether this entry is today, and both cases set an icon.
     */
    class ScheduleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Binder<Schedule> {
        override fun bind(data: Schedule, listener: OnItemClickListener<Schedule>?) {
            var binding_view = CardScheduleBinding.bind(itemView)
            binding_view.cardScheduleTextviewDayOfWeek.setText(data.name)
            binding_view.cardScheduleTextviewTimePeriod.setText(data.time)
            if (data.today) binding_view.cardScheduleImageviewToday.setImageResource(R.drawable.icon_schedule_today)
            else binding_view.cardScheduleImageviewToday.setImageResource(R.drawable.icon_schedule_not_today)
        }
    }

    /**
     * Service tile using the item's own icon resource. The whole tile reports `onClickItem`.
     */
    class ServiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Binder<Service_title> {
        override fun bind(data: Service_title, listener: OnItemClickListener<Service_title>?) {
            var binding_view = CardServiceBinding.bind(itemView)

            binding_view.cardServiceTextviewTitle.setText(data.mess)
            binding_view.cardServiceImageviewIcon.setImageResource(data.icon)
            itemView.setOnClickListener {
                listener?.onClickItem(data)
            }
        }
    }

    /**
     * Video thumbnail. The active video is enlarged and bordered with its play icon hidden, using
     * the same pixel sizes as the intercom preview.
     */
    class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Binder<Video_data> {

        override fun bind(data: Video_data,listener: OnItemClickListener<Video_data>?) {
            val binding_view = CardVideoBinding.bind(itemView)

            binding_view.cardVideoTextviewDescription.setText(data.description)
            val scale: Float = itemView.resources.displayMetrics.density
            if (data.active){
                binding_view.cardVideoImageviewPlay.visibility = View.INVISIBLE
                binding_view.cardVideoImageview.strokeWidth =  scale * 4
                binding_view.cardVideoImageview.layoutParams.height = (scale * 122).toInt()
                binding_view.cardVideoImageview.layoutParams.width = (scale * 217).toInt()
            } else{
                binding_view.cardVideoImageviewPlay.visibility = View.VISIBLE
                binding_view.cardVideoImageview.strokeWidth =  0f
                binding_view.cardVideoImageview.layoutParams.height = (scale * 100).toInt()
                binding_view.cardVideoImageview.layoutParams.width = (scale * 180).toInt()
            }

            // A missing or invalid link cancels any pending Picasso load on this view before the
            // placeholder is set, so a late image from a previous item cannot appear.
            if (FunctionsValid().isValidUrl(data.link)){
                Picasso.get()
                    .load(data.link)
                    .placeholder(R.drawable.icon_imageview_video_load)
                    .into(binding_view.cardVideoImageview)
            } else {
                Picasso.get().cancelRequest(binding_view.cardVideoImageview)
                binding_view.cardVideoImageview.setImageResource(R.drawable.icon_imageview_video_load)
            }
            itemView.setOnClickListener {
                listener?.onClickItem(data)
            }
        }
    }

    /**
     * Result row for a vote answer. It mirrors `PollAnswerViewHolder`, but shows `area` instead of
     * a vote count and uses `winner` and `my` for the highlight and the own-answer marker.
     */
    class VoteAnswerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Binder<Vote_answer> {

        override fun bind(data: Vote_answer,listener: OnItemClickListener<Vote_answer>?) {
            var binding_view = CardVoteAnswerBinding.bind(itemView)

            val result_indicator_color = itemView.resources.getColor(R.color.progress_vote_result_indicator_background)
            val result_indicator_gray_color = itemView.resources.getColor(R.color.light_grey)
            binding_view.cardVoteQuestionTextviewAnswer.setText(data.label)
            binding_view.cardVoteQuestionTextviewAnswerPercentResult.setText(data.percent.toString() + "%")
            binding_view.cardVoteQuestionProgressIndicatorAnswerResult.setProgress(data.percent)
            binding_view.cardVoteQuestionTextviewAnswerResult.setText(data.area)

            if (!data.winner) {
                binding_view.cardVoteQuestionProgressIndicatorAnswerResult.setIndicatorColor(result_indicator_gray_color)
                binding_view.cardVoteQuestionTextviewAnswer.setTextColor(itemView.resources.getColor(R.color.stormy))
                binding_view.cardVoteQuestionTextviewAnswerPercentResult.setTextColor(itemView.resources.getColor(R.color.stormy))
            }
            else {
                binding_view.cardVoteQuestionProgressIndicatorAnswerResult.setIndicatorColor(result_indicator_color)
                binding_view.cardVoteQuestionTextviewAnswer.setTextColor(itemView.resources.getColor(R.color.deep_ocean))
                binding_view.cardVoteQuestionTextviewAnswerPercentResult.setTextColor(itemView.resources.getColor(R.color.deep_ocean))
            }
            if (data.my){
                binding_view.cardVoteQuestionImageviewMyAnswer.visibility = VISIBLE
            } else{
                binding_view.cardVoteQuestionImageviewMyAnswer.visibility = GONE
            }
            binding_view.cardVoteQuestionProgressIndicatorAnswerResult.show()

        }
    }

    /**
     * Vote question card with a nested list holding an optional attachment followed by three
     * answer rows. The holder is the inner adapter's listener: file taps go to `file_listener`,
     * and answer taps go to `OnChoise_listener`.
     */
    class VoteQuestionViewHolder(itemView: View,
                                 file_listener: OnFileClickListener<SomeData>,
                                 OnChoise_listener: OnAnswerChoiseListener<SomeData>
    ) : RecyclerView.ViewHolder(itemView), Binder<Vote_question>, OnItemClickListener<SomeData> {
        /**
         * Assigned on each bind. `onClickItem` refreshes it, so answer taps rely on a bind having
         * happened first, which is always true because the inner rows only exist after bind.
         */
        lateinit var data_adapter :GenericAdapter<SomeData>
        private val filelistener = file_listener
        private val choiselistener = OnChoise_listener
        /**
         * The holder owns this list and reuses it across binds, clearing it on every bind.
         * `onClickItem` hands the same list back to the adapter after changing a selection.
         */
        val dataList = mutableListOf<SomeData>()
        /**
         * The three answers belong to the holder, not to the question. Their ids are overwritten
         * with the question id each time an active question is bound, and their `select` flags are
         * changed only by `onClickItem`.
         */
        var yes_answer = Poll_answer_choise(id = "1", label = itemView.resources.getString(R.string.vote_yes), select = false, name = "Yes")
        var no_answer = Poll_answer_choise(id = "2", label = itemView.resources.getString(R.string.vote_no), select = false, name = "No")
        var neutral_answer = Poll_answer_choise(id = "3", label = itemView.resources.getString(R.string.vote_neutral), select = false, name = "Abstained")

        override fun bind(data: Vote_question,listener: OnItemClickListener<Vote_question>?) {
            val binding_view = CardVoteQuestionBinding.bind(itemView)

            binding_view.cardVoteQuestionTextviewQuestionNumber.setText(data.number)
            binding_view.cardVoteQuestionTextviewQuestionContent.setText(data.question)

            data_adapter = VoteQuestionAdapter(this)
            binding_view.cardVoteQuestionRecycleviewFiles.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = data_adapter
            }

            dataList.clear()
            // The attachment, if present, goes first, so it appears above the answers.
            if (data.attachment != null) {
                dataList.add(data.attachment)
            }

            // An active question shows the three selectable answers tagged with its id. A closed
            // question shows the yes, no and abstained results from `data.answers` instead.
            if (data.active){
                yes_answer.id = data.id
                no_answer.id = data.id
                neutral_answer.id = data.id
                dataList.add(yes_answer)
                dataList.add(no_answer)
                dataList.add(neutral_answer)
            } else {

                dataList.add(data.answers.yes)
                dataList.add(data.answers.no)
                dataList.add(data.answers.abstained)
            }

            data_adapter.update(dataList)

        }

        /**
         * Tells an answer apart by comparing its label with the three vote strings, not by
         * identity. The matching answer becomes the only selected one, and the list is refreshed.
         */
        override fun onClickItem(data: SomeData) {
            if(data is File_data){
                filelistener?.onFileClick(data)
            } else{
                if(data is Poll_answer_choise){
                    var label = data.label
                    if (label == itemView.resources.getString(R.string.vote_yes)){
                        yes_answer.select = true
                        no_answer.select = false
                        neutral_answer.select = false
                        data_adapter.update(dataList)
                    } else{
                        if (label == itemView.resources.getString(R.string.vote_no)){
                            yes_answer.select = false
                            no_answer.select = true
                            neutral_answer.select = false
                            data_adapter.update(dataList)

                        } else{
                            if (label == itemView.resources.getString(R.string.vote_neutral)) {
                                yes_answer.select = false
                                no_answer.select = false
                                neutral_answer.select = true
                                data_adapter.update(dataList)
                            }
                        }
                    }
                    // The choice is reported for every `Poll_answer_choise` tap, even when its
                    // label matched none of the three strings and no selection changed.
                    choiselistener.OnAnswerChoise(data)
                }
            }
        }

        /**
         * A download tap on the attachment row is forwarded to the file listener. Other row types
         * are ignored.
         */
        override fun onClickItem2(data: SomeData) {
            if(data is File_data){
                filelistener?.onFileDownload(data)
            }
        }

    }

    /**
     * Vote summary card with period, theme, answer count and up to three participant avatars
     * loaded through `load_poll_avatars`.
     */
    class VoteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Binder<Vote> {
        override fun bind(data: Vote,listener: OnItemClickListener<Vote>?) {
            var binding_view = CardVoteBinding.bind(itemView)

            binding_view.voteTextviewPeriod.setText(data.period)
            binding_view.voteTextviewTheme.setText(data.theme)
            binding_view.voteTextviewVotesCount.setText(data.answers)
            // The avatar strip is shown only when there is at least one photo, and it is hidden
            // again for items without photos.
            if (data.photo.size>0) {
                Functions_for_views().load_poll_avatars(
                    binding_view.voteImageviewAvatar1,
                    binding_view.voteImageviewAvatar2,
                    binding_view.voteImageviewAvatar3,
                    data.photo
                )
                binding_view.voteConstraintAvatars.visibility = VISIBLE
            } else{
                binding_view.voteConstraintAvatars.visibility = GONE
            }
            // The join button appears only when the user has not voted and the status is exactly
            // "active". It reports the same `onClickItem` as a tap on the card, so the listener
            // receives the same call from either.
            if (!data.IVoted && data.status.equals("active")){
                binding_view.cardVoteButtonJoin.visibility = VISIBLE
                binding_view.cardVoteButtonJoin.setOnClickListener {
                    listener?.onClickItem(data)
                }
            } else{
                binding_view.cardVoteButtonJoin.visibility = GONE
            }
            itemView.setOnClickListener {
                listener?.onClickItem(data)
            }
        }
    }

}
