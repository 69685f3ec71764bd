// Stub backend: the bill of the active property and how to pay it (PaymentApiService), receipts by
// e-mail and the paper receipt, the two payment histories and a payment's details
// (BottomSheetPaymentReceipt), and autopay (BottomSheetAutoPayCancel, BottomSheetComfortPayDay).
// No payment is taken here: the bank side is the payment SDK's stand-in, which ends unpaid.
package stubs.backend

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

internal fun registerPaymentServices(server: BackendServer) {
    val receipt = "/api/mobile/customer/payment/receipt"
    // The bill: the property's balance with the seed's payment settings of its account.
    server.service(receipt, "tinkoff_payment_data") { call, _ ->
        val (property, payment) = payment(call)
        json(
            "order_id" to "${property.str("account")}-${payment.long("order_number")}",
            "amount_coins" to property.long("balance_coins"),
            "label" to payment.str("label"),
            "payment_options" to payment.getAsJsonObject("payment_options").deepCopy().apply {
                addProperty("account", property.str("account"))
                addProperty("email", call.requireUser().str("email"))
                addProperty("phone", call.requireUser().str("phone"))
                addProperty("user_id", call.requireUser().str("id"))
                addProperty("orderID", "${property.str("account")}-${payment.long("order_number")}")
            },
            "city_payment_options" to payment.getAsJsonObject("city_payment_options"),
            "insurance" to payment.getAsJsonObject("insurance"),
            "recurrent_pay" to payment.getAsJsonObject("recurrent_pay"),
            "services_amount" to payment.array("services_amount"),
            // The seed's receipts are the server's own files, handed out over https.
            "receipts_history" to payment.array("receipts_history").deepCopy().onEach {
                it.asJsonObject.getAsJsonObject("file").apply { addProperty("path", server.httpsUrl + str("path")) }
            },
            "receipt_cancel" to payment.getAsJsonObject("receipt_cancel"),
        )
    }
    server.service(receipt, "payment_receipt") { call, _ -> JsonPrimitive(payment(call).second.str("payment_receipt")) }
    // The labels of the "configuration" components in one object, as the payment screen reads them.
    server.service(receipt, "get_components") { call, _ ->
        val store = call.store
        listOf(
            json(
                "apartment_label" to store.configuration("apartment_label"),
                "apartment_label_short" to store.configuration("apartment_label_short"),
                "city_label" to store.configuration("city_label"),
                "house_label" to store.configuration("house_label"),
                "street_label" to store.configuration("street_label"),
                "enable_insurance" to (payment(call).second.get("enable_insurance")?.asBoolean ?: false),
                "communal_rent" to json("title" to payment(call).second.str("label")),
            )
        ).toJson()
    }

    val send = "/api/mobile/customer/payment/send"
    server.service(send, "send_receipt") { call, service ->
        val links = service.attributes.filterKeys { it.startsWith("receipt_links[") }.values
        if (links.isEmpty()) throw ServiceError("Нет квитанций для отправки")
        println("[stub backend] mail to ${call.requireUser().str("email")}: receipts $links")
        null
    }
    // status "true": the paper receipt is no longer printed; "false": it is printed again.
    server.service(send, "receipt_cancel") { call, service ->
        payment(call).second.getAsJsonObject("receipt_cancel").addProperty("status", service.attr("status") == "true")
        null
    }

    server.service("/api/mobile/customer/payment/history", "my_payment_history") { call, _ ->
        payment(call).second.array("history")
    }
    server.service("/api/mobile/customer/payment/kvarplata", "my_kvarplata_history") { call, _ ->
        payment(call).second.array("kvarplata_history")
    }
    // The details of one payment of either history, or of a paid request by its order ("T-<id>"), as text.
    server.service("/api/mobile/customer/payment/detail", "payment_detail") { call, service ->
        val payment = payment(call).second
        val item = (payment.objects("history") + payment.objects("kvarplata_history")).firstOrNull {
            it.str("id") == service.attr("id") && it.str("source_type") == service.attr("source_type")
        } ?: call.store.data.objects("treatments").firstOrNull {
            "T-${it.str("id")}" == service.attr("id") && service.attr("source_type") == "tinkoff" &&
                it.str("account") == payment(call).first.str("account") && it.get("payment_status")?.asBoolean == true
        }?.let { json("title" to "Оплата заявки №${it.str("id")}", "amount" to it.str("amount"), "date" to it.str("paid_at")) }
            ?: throw ServiceError("Платёж не найден")
        JsonPrimitive(
            "${item.str("title")}\nСумма: ${item.str("amount")} ₽\nДата: ${item.str("date")} ${item.str("time")}".trim() +
                "\nЛицевой счёт: ${payment(call).first.str("account")}"
        )
    }

    val autopay = "/api/mobile/customer/payment/autopay"
    server.service(autopay, "autopay_disable") { call, service ->
        autopay(call, service.attr("id")).addProperty("status", false)
        null
    }
    // Cancels this month's autopayment (named by its own id), which must still be planned: not paid,
    // not cancelled.
    server.service(autopay, "autopay_notify_cancel") { call, service ->
        val current = autopay(call, null).getAsJsonObject("current_recurrent_pay")
        if (current == null || current.str("id") != service.attr("id")) throw ServiceError("Платёж не найден")
        if (current.str("order_id").isNotEmpty() || current.get("is_cancel")?.asBoolean == true) {
            throw ServiceError("Платёж этого месяца нельзя отменить")
        }
        current.addProperty("is_cancel", true)
        current.addProperty("cancel_reason", service.attr("reason"))
        null
    }
    server.service(autopay, "autopay_change_pay_day") { call, service ->
        val recurrent = autopay(call, service.attr("id"))
        val day = service.attr("pay_day").toIntOrNull()
        if (day == null || day < recurrent.long("min_payment_day") || day > recurrent.long("max_payment_day")) {
            throw ServiceError("День оплаты должен быть с ${recurrent.long("min_payment_day")} по ${recurrent.long("max_payment_day")}")
        }
        recurrent.addProperty("pay_day", day.toString())
        null
    }
}

/** The active property of the user and the seed's payment data of its account. */
private fun payment(call: Call): Pair<JsonObject, JsonObject> {
    val property = call.store.activeProperty(call.requireUser()) ?: throw ServiceError("Нет лицевого счёта")
    val payment = call.store.data.getAsJsonObject("payments")?.getAsJsonObject(property.str("account"))
        ?: throw ServiceError("Оплата по лицевому счёту ${property.str("account")} недоступна")
    return property to payment
}

/** The autopay of the active account; with an id, it must be the one the app names. */
private fun autopay(call: Call, id: String?): JsonObject {
    val recurrent = payment(call).second.getAsJsonObject("recurrent_pay")
    if (!recurrent.get("enable").asBoolean || (id != null && recurrent.str("id") != id)) {
        throw ServiceError("Автоплатёж не найден")
    }
    return recurrent
}
