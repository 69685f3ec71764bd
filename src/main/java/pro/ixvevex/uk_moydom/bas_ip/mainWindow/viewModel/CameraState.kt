package pro.ixvevex.uk_moydom.bas_ip.mainWindow.viewModel

/**
 * Возможные состояния карусели с видео.
 */
enum class CameraState { NoInternet, Started }
