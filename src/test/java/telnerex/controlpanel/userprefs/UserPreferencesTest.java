package telnerex.controlpanel.userprefs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.jupiter.api.Test;

import telnerex.net.IdNameItem;

class UserPreferencesTest {

	@Test
	void preferencesAreKeptUnderTheUsersHomeAndReadBackAtTheNextStart() throws Exception {
		String home = System.getProperty("user.home");
		File dir = Files.createTempDirectory("home").toFile();
		System.setProperty("user.home", dir.getPath());
		try {
			UserPreferences prefs = new UserPreferences(UserPreferences.defaultFile());
			assertTrue(prefs.isSaveDialogSize());
			prefs.setSaveDialogSize(false);
			prefs.setJobRetentionTime(12);
			prefs.setUserdefinedLongDateFormat("dd MMM yyyy");
			prefs.setLookAndFeel(UserPreferences.LookAndFeelEnum.Metal);
			prefs.setDefaultEventFilter(new IdNameItem(500, "Major"));
			prefs.setJobControllerColorHighLightSettings(Map.of("Running", Color.GREEN));
			prefs.setBrowserPath(null);
			assertTrue(new File(dir, ".telnerex/userprefs.properties").isFile());

			UserPreferences reloaded = new UserPreferences(UserPreferences.defaultFile());
			assertFalse(reloaded.isSaveDialogSize());
			assertEquals(12, reloaded.getJobRetentionTime());
			assertEquals("dd MMM yyyy", reloaded.getUserdefinedLongDateFormat());
			assertEquals(UserPreferences.LookAndFeelEnum.Metal, reloaded.getLookAndFeel());
			assertEquals(500, reloaded.getDefaultEventFilter().getId());
			assertEquals("Major", reloaded.getDefaultEventFilter().getName());
			assertEquals(Color.GREEN, reloaded.getJobControllerColorHighLightSettings().get("Running"));
			assertNull(reloaded.getBrowserPath());
			assertEquals(20, reloaded.getHistorySize());
		} finally {
			System.setProperty("user.home", home);
		}
	}
}
