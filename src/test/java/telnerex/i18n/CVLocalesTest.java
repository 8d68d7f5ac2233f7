/*
 * Checks how CVLocales maps Java locale strings to id-name entries.
 */
package telnerex.i18n;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class CVLocalesTest {

	@Test
	void javaLocalesMapToTheirTableEntryByPrefixWithEnglishAsFallback() {
		CVLocales locales = new CVLocales();
		assertEquals(0, locales.getLocaleAsIdName("en_US").getId());
		assertEquals("en", locales.getLocaleAsIdName("en_US").getName());
		assertEquals(2, locales.getLocaleAsIdName("fr_CA").getId());
		// fr_CA and fr_FR get different ids, so matching is not by language alone.
		assertEquals(6, locales.getLocaleAsIdName("fr_FR").getId());
		assertEquals(13, locales.getLocaleAsIdDisplayName("zh_TW").getId());
		assertEquals(1, locales.getLocaleAsIdDisplayName("zh_CN").getId());
		// An unknown locale falls back to id 0, the en entry.
		assertEquals(0, locales.getLocaleAsIdDisplayName("xx_YY").getId());
	}
}
