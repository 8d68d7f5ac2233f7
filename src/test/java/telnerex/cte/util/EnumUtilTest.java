/*
 * Calls EnumUtil.getI18n with no bundle and with an in-memory bundle to check which source
 * supplies each constant's text.
 */
package telnerex.cte.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ListResourceBundle;

import org.junit.jupiter.api.Test;

import telnerex.client.OSSVStringBank;
import telnerex.databrowse.DatabrowseStringBank;

/** The text a StringBank constant shows: the bundle's entry, else its @Text, else its name with spaces. */
class EnumUtilTest {

	@Test
	void aConstantShowsTheBundlesEntryElseItsTextElseItsNameWithSpaces() {
		// With a null bundle, the text has to come from the constant itself.
		assertEquals("Show Deleted Items", EnumUtil.getI18n(null, DatabrowseStringBank.Show_Deleted_Items));
		assertEquals("Create New OSSV Policy", EnumUtil.getI18n(null, OSSVStringBank.Create_New_OSSV_Policy));
		ListResourceBundle bundle = new ListResourceBundle() {
			@Override
			protected Object[][] getContents() {
				// Bundle keys are the enum's simple class name, a dot and the constant's name.
				return new Object[][] { { "OSSVStringBank.Create_Destination_Volume_Pool", "Nieuwe doelpool" } };
			}
		};
		assertEquals("Nieuwe doelpool", EnumUtil.getI18n(bundle, OSSVStringBank.Create_Destination_Volume_Pool));
		// The bundle has no key for this constant, so the text falls back to words of its name.
		assertEquals("Destination Volume Pool", EnumUtil.getI18n(bundle, OSSVStringBank.Destination_Volume_Pool));
	}
}
