/*
 * Names the five bottom navigation tabs configured in NavbarList.
 */
package pro.ixvevex.uk_moydom.domain.configuration

enum class Navbar {
    Main,
    Job,
    MarketPlace,
    Chat,
    Contacts
}
