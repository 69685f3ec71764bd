/*
 * Checks FunctionsValid: an email passes with surrounding spaces but fails when incomplete, empty
 * or null, and a URL passes only with a scheme such as https.
 */
package pro.ixvevex.uk_moydom.utils.validation

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FunctionsValidTest {
    private val valid = FunctionsValid()

    @Test
    fun emailIsTrimmedAndEmptyIsRefused() {
        assertTrue(valid.isValidEmail(" user@example.ru "))
        assertFalse(valid.isValidEmail("user@"))
        assertFalse(valid.isValidEmail(""))
        assertFalse(valid.isValidEmail(null))
    }

    @Test
    fun urlNeedsAScheme() {
        assertTrue(valid.isValidUrl("https://example.ru/doc.pdf"))
        assertFalse(valid.isValidUrl("example.ru"))
        assertFalse(valid.isValidUrl(""))
    }
}
