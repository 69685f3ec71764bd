package pro.ixvevex.uk_moydom.bas_ip.mainWindow.viewModel

import pro.ixvevex.uk_moydom.bas_ip.core.requester.request.Request

/**
 * Объект содержит колбэки, вызываемые по результату запроса на доступ.
 * @property request Объект запроса на доступ открывания двери.
 * @property onAccepted Колбэк для удачного выполнения запроса.
 * @property onDenied Колбэк для неудачного выполнения запроса.
 */
class PermissionsAndServicesRequest(
    val request: Request, val onAccepted: () -> Unit, val onDenied: () -> Unit = {},
)
