package pro.ixvevex.uk_moydom.bas_ip.mainWindow.viewModel

/**
 * Результат запроса электроного ключа с бумажного.
 */
enum class RequestKeyViaQrState {

    /**
     * Renaming a constant changes its name() and valueOf() string.
     */
    Valid,
    KeyTypeAlreadyExists,
    Success,
    RejectedQrUsed,
    RejectedQeUsedSaved,
    NoInternet,
    UnknownServerResponse,
    Error
}
