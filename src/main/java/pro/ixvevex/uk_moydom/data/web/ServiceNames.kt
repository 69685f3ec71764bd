/*
 * Maps Kotlin constant names to the string service identifiers they hold; a value need not match
 * its name, as documents_get_documents_and_sections holds a differently worded identifier.
 */
package pro.ixvevex.uk_moydom.data.web

object ServiceNames {
    const val customer_income_screen: String = "customer_income_screen"
    const val documents_get_documents_and_sections: String = "get_sections_and_docs"
    const val intercom_available_sips_service: String = "intercom_available_sip"
    const val intercom_bind_service: String = "intercom_sip_bind_service"
    const val intercom_open_door_service: String = "intercom_open_door"
    const val intercom_register_sips_service: String = "intercom_register_sip"
    const val intercom_unbind_service: String = "intercom_sip_unbind_service"
    const val intercom_video_list_service: String = "intercom_video_list"
}
