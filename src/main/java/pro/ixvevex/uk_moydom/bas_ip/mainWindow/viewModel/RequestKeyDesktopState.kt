/*
 * Eight named states; ordinals follow declaration order, with Started at zero.
 */
package pro.ixvevex.uk_moydom.bas_ip.mainWindow.viewModel

enum class RequestKeyDesktopState {

    Started,
    Success,
    KeyTypeAlreadyExists,
    Rejected,
    NoKeyLeft,
    NoMastercard,
    Unknown,
    BluetoothPowerOff
}
