package pro.ixvevex.uk_moydom.linphone.utils

import android.content.Context

import org.linphone.core.Call

import pro.ixvevex.uk_moydom.domain.intercom.findByIntercomSip
import pro.ixvevex.uk_moydom.utils.intercom.IntercomStorage

class LinphoneUtils {
    companion object {
        /**
         * A call from a registered intercom is named by the intercom's address; any other caller
         * by its display name, else by its SIP user name.
         */
        fun getDisplayName(context: Context, call: Call?): String {
            val address = call?.remoteAddress ?: return ""
            val username = address.username ?: ""
            val intercom = IntercomStorage(context).get_intercom_register_sips().findByIntercomSip(username)
            if (intercom != null && intercom.address.isNotEmpty()) return intercom.address
            return address.displayName ?: username
        }

        fun getDisplayableAddress(call: Call?): String {
            return call?.remoteAddress?.asStringUriOnly() ?: ""
        }
    }
}
