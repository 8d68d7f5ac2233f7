/*
 * Tests the authenticator: time-based codes, the token file that AccountsSerializer writes under
 * user.home, and the panels' countdown and refresh timers. Each file-backed test points user.home
 * at a fresh temporary directory and restores it in a finally block. Panels are built and
 * cancelled on the event thread, and their timers are cancelled or their progressTask cleared at
 * the end so none keeps running into another test. Timing checks wait through
 * ConsoleDriver.waitFor or poll a queue up to ConsoleDriver.TIMEOUT_MILLIS rather than sleeping a
 * fixed time.
 */
package telnerex.authenticator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.PosixFilePermissions;
import java.text.MessageFormat;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import org.junit.jupiter.api.Test;

import telnerex.ConsoleDriver;

class TokenTest {

	/** The account's Base32 secret through an HMAC-SHA1, as AuthenticatorBasePanel.computePin does. */
	private static String code(String secret, long seconds) throws Exception {
		Mac mac = Mac.getInstance("HMACSHA1");
		mac.init(new SecretKeySpec(Base32String.decode(secret), ""));
		// Dividing by INTERVAL gives the counter the code depends on; with the 30-second window,
		// time 59 gives counter 1 and times 60 and 89 both give counter 2.
		return new PasscodeGenerator(mac).generateResponseCode(seconds / PasscodeGenerator.INTERVAL);
	}

	@Test
	void timeBasedCodeOfAKnownSecretAndTime() throws Exception {
		// the secret "12345678901234567890" in Base32, at the times of RFC 6238's SHA-1 vectors
		String secret = "GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ";
		assertEquals("287082", code(secret, 59));
		assertEquals("081804", code(secret, 1111111109));
		// Both times fall in counter 2, so the two codes must match.
		assertEquals(code(secret, 60), code(secret, 89));
		// Text outside the Base32 alphabet must make decoding throw rather than produce a key.
		assertThrows(Base32String.DecodingException.class, () -> Base32String.decode("not base32!"));
	}

	@Test
	void accountsAreAddedToTheTokenFileAndReloaded() throws Exception {
		String home = System.getProperty("user.home");
		File dir = Files.createTempDirectory("home").toFile();
		System.setProperty("user.home", dir.getPath());
		try {
			AccountsSerializer serializer = new AccountsSerializer();
			// A fresh home has no token file yet, so loading gives an empty list.
			assertTrue(serializer.loadAccounts().isEmpty());
			serializer.saveAccount(new AccountModel("admin", "cs.example:81", "GEZDGNBV", true));
			serializer.saveAccount(new AccountModel("bob", "cs2:81", "MFRGGZDF", false));
			Path token = new File(dir, "telnerex.token").toPath();
			// the secrets are only Base64 encoded, so the file is its owner's alone
			assertEquals("rw-------", PosixFilePermissions.toString(Files.getPosixFilePermissions(token)));
			// A new serializer reads the file, so the checks cover what was written and not what
			// the first instance holds.
			List<AccountModel> accounts = new AccountsSerializer().loadAccounts();
			assertEquals(2, accounts.size());
			// Accounts load back in the order they were saved.
			assertEquals("admin", accounts.get(0).getUsername());
			assertEquals("cs.example:81", accounts.get(0).getCommserver());
			assertEquals("GEZDGNBV", accounts.get(0).getSecret());
			assertTrue(accounts.get(0).isDefault());
			assertFalse(accounts.get(1).isDefault());
			// Rewrites the file with only the accounts passed in, here just the second one.
			new AccountsSerializer().saveAccountsafterRemoval(accounts.subList(1, 2));
			assertEquals("bob", new AccountsSerializer().loadAccounts().get(0).getUsername());
			assertEquals(1, new AccountsSerializer().loadAccounts().size());
			assertEquals("rw-------", PosixFilePermissions.toString(Files.getPosixFilePermissions(token)));
			// a file that others could read, as saved before, is kept to its owner by the next save
			Files.setPosixFilePermissions(token, PosixFilePermissions.fromString("rw-r--r--"));
			// a name with '#' and an empty server stay as typed, and the accounts before them load
			serializer.saveAccount(new AccountModel("ops#1", "", "GEZDGNBV", true));
			// The third save went through the first serializer instance and is appended after
			// "bob".
			accounts = new AccountsSerializer().loadAccounts();
			assertEquals(2, accounts.size());
			assertEquals("bob", accounts.get(0).getUsername());
			assertEquals("ops#1", accounts.get(1).getUsername());
			assertEquals("", accounts.get(1).getCommserver());
			assertEquals("GEZDGNBV", accounts.get(1).getSecret());
			assertTrue(accounts.get(1).isDefault());
			assertEquals("rw-------", PosixFilePermissions.toString(Files.getPosixFilePermissions(token)));
		} finally {
			System.setProperty("user.home", home);
		}
	}

	@Test
	void theCodesAreRefreshedOnTheEventThreadWhenTheCountdownEnds() throws Exception {
		String home = System.getProperty("user.home");
		File dir = Files.createTempDirectory("home").toFile();
		System.setProperty("user.home", dir.getPath());
		// A one-element array lets the event-thread lambda hand the panel back to the test thread.
		AuthenticatorBasePanel[] panel = new AuthenticatorBasePanel[1];
		try {
			new AccountsSerializer().saveAccount(new AccountModel("admin", "cs.example:81", "GEZDGNBV", true));
			// The home is restored right after construction, so the panel must have read its
			// accounts while being built.
			SwingUtilities.invokeAndWait(() -> panel[0] = new AuthenticatorBasePanel());
		} finally {
			System.setProperty("user.home", home);
		}
		// Each list event records whether it was fired on the event thread.
		LinkedBlockingQueue<Boolean> onEdt = new LinkedBlockingQueue<Boolean>();
		SwingUtilities.invokeAndWait(() -> panel[0].dlm.addListDataListener(new ListDataListener() {
			public void intervalAdded(ListDataEvent e) {
				onEdt.add(SwingUtilities.isEventDispatchThread());
			}

			public void intervalRemoved(ListDataEvent e) {
				onEdt.add(SwingUtilities.isEventDispatchThread());
			}

			public void contentsChanged(ListDataEvent e) {
				onEdt.add(SwingUtilities.isEventDispatchThread());
			}
		}));
		try {
			// the countdown of 30 seconds ends in a refresh of the list
			assertEquals(Boolean.TRUE, onEdt.poll(ConsoleDriver.TIMEOUT_MILLIS, TimeUnit.MILLISECONDS));
			assertEquals(Boolean.TRUE, onEdt.poll(ConsoleDriver.TIMEOUT_MILLIS, TimeUnit.MILLISECONDS));
			// After the refresh the list holds the single account again.
			assertEquals(1, panel[0].dlm.size());
		} finally {
			SwingUtilities.invokeAndWait(() -> panel[0].timer.cancel());
		}
	}

	@Test
	void theCountdownEndsWithTheWindowOfTheCodeShown() throws Exception {
		// opened well inside a code's 30 s window, not at its start
		ConsoleDriver.waitFor(() -> System.currentTimeMillis() / 1000 % PasscodeGenerator.INTERVAL >= 3
				&& System.currentTimeMillis() / 1000 % PasscodeGenerator.INTERVAL <= 20 ? true : null);
		String home = System.getProperty("user.home");
		File dir = Files.createTempDirectory("home").toFile();
		System.setProperty("user.home", dir.getPath());
		DefaultTokenPanel[] token = new DefaultTokenPanel[1];
		AuthenticatorBasePanel[] accounts = new AuthenticatorBasePanel[1];
		try {
			new AccountsSerializer().saveAccount(new AccountModel("admin", "cs.example:81", "GEZDGNBV", true));
			SwingUtilities.invokeAndWait(() -> {
				token[0] = new DefaultTokenPanel();
				accounts[0] = new AuthenticatorBasePanel();
			});
		} finally {
			System.setProperty("user.home", home);
		}
		// each label counts the seconds left in the window (the second just begun, or the one before)
		JLabel[] labels = { ConsoleDriver.find(token[0].accountPanel, JLabel.class).get(2), ConsoleDriver.find(accounts[0].bottomPanel, JLabel.class).get(0) };
		try {
			for (JLabel label : labels) {
				ConsoleDriver.waitFor(() -> {
					// For example, at second 47 of a minute, 47 % 30 is 17, so 13 seconds are
					// left; the label may still show 14 if it has not ticked yet.
					long left = PasscodeGenerator.INTERVAL - System.currentTimeMillis() / 1000 % PasscodeGenerator.INTERVAL;
					String text = label.getText();
					return text.equals(MessageFormat.format(AuthenticatorStringBank.token_timer_text.getI18n(), left))
							|| text.equals(MessageFormat.format(AuthenticatorStringBank.token_timer_text.getI18n(), left + 1)) ? true : null;
				});
			}
		} finally {
			SwingUtilities.invokeAndWait(() -> accounts[0].timer.cancel());
			// the token panel's countdown ends at its next second, with no reload of the accounts of another home
			java.lang.reflect.Field task = DefaultTokenPanel.class.getDeclaredField("progressTask");
			task.setAccessible(true);
			// The private progressTask is reached by reflection and set to null.
			task.set(token[0], null);
		}
	}

	@Test
	void anAccountAddedAfterTheLastWasRemovedHasItsCodeCountedDownAndRefreshed() throws Exception {
		String home = System.getProperty("user.home");
		File dir = Files.createTempDirectory("home").toFile();
		System.setProperty("user.home", dir.getPath());
		AuthenticatorBasePanel[] panel = new AuthenticatorBasePanel[1];
		try {
			new AccountsSerializer().saveAccount(new AccountModel("admin", "cs.example:81", "GEZDGNBV", true));
			JLabel label = ConsoleDriver.onEdt(() -> {
				// AccountsList.get() gives a shared list, and reloading makes it read this test's
				// home.
				AccountsList.get().reloadedAccounts();
				panel[0] = new AuthenticatorBasePanel();
				panel[0].accountsJList.setSelectedIndex(0);
				// Removes the only account, which leaves the countdown with nothing to show.
				ConsoleDriver.button(panel[0], AuthenticatorStringBank.remove_account.getI18n()).doClick();
				return ConsoleDriver.find(panel[0].bottomPanel, JLabel.class).get(0);
			});
			// the countdown that ran when the last account was removed has ended
			String ended = MessageFormat.format(AuthenticatorStringBank.token_timer_text.getI18n(), 0);
			ConsoleDriver.waitFor(() -> label.getText().equals(ended) ? true : null);
			// invokeLater means the test thread does not wait for the click to return and can look
			// for the dialog it opens.
			SwingUtilities.invokeLater(() -> ConsoleDriver.button(panel[0], AuthenticatorStringBank.add_account.getI18n()).doClick());
			AddAccountDialog add = ConsoleDriver.waitFor(() -> ConsoleDriver.showing(AddAccountDialog.class, null));
			ConsoleDriver.onEdt(() -> {
				// The three text fields, in order, are the username, the server and the secret.
				List<javax.swing.JTextField> fields = ConsoleDriver.find(add, javax.swing.JTextField.class);
				fields.get(0).setText("bob");
				fields.get(1).setText("cs2:81");
				fields.get(2).setText("MFRGGZDF");
				ConsoleDriver.button(add, AuthenticatorStringBank.add_account.getI18n()).doClick();
				return null;
			});
			ConsoleDriver.closed(add);
			// the new account's countdown is shown, and its code is refreshed when the window ends
			ConsoleDriver.waitFor(() -> label.isVisible() && !label.getText().equals(ended) ? true : null);
			LinkedBlockingQueue<String> refreshed = new LinkedBlockingQueue<String>();
			SwingUtilities.invokeAndWait(() -> panel[0].dlm.addListDataListener(new ListDataListener() {
				public void intervalAdded(ListDataEvent e) {
					// Element 1 of an entry is its code text.
					refreshed.add(((String[]) panel[0].dlm.get(0))[1]);
				}

				public void intervalRemoved(ListDataEvent e) {
				}

				public void contentsChanged(ListDataEvent e) {
				}
			}));
			String shown = refreshed.poll(ConsoleDriver.TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
			// The expected code is worked out at the current time, which assumes no window
			// boundary fell between the refresh and this line.
			assertEquals(code("MFRGGZDF", System.currentTimeMillis() / 1000), shown);
		} finally {
			System.setProperty("user.home", home);
			SwingUtilities.invokeAndWait(() -> {
				// Clearing progressTask before cancelling the timer keeps a pending tick from
				// reloading accounts after the home is restored.
				panel[0].progressTask = null;
				panel[0].timer.cancel();
			});
		}
	}

	@Test
	void aSecretMistypedLeavesOnlyItsOwnCodeBlank() throws Exception {
		String home = System.getProperty("user.home");
		File dir = Files.createTempDirectory("home").toFile();
		System.setProperty("user.home", dir.getPath());
		AuthenticatorBasePanel[] panel = new AuthenticatorBasePanel[1];
		try {
			// The '!' is outside the Base32 alphabet, so this secret cannot be decoded.
			new AccountsSerializer().saveAccount(new AccountModel("admin", "cs.example:81", "GEZDGNB!", true));
			new AccountsSerializer().saveAccount(new AccountModel("bob", "cs2:81", "MFRGGZDF", false));
			String shown = ConsoleDriver.onEdt(() -> {
				AccountsList.get().reloadedAccounts();
				panel[0] = new AuthenticatorBasePanel();
				// Entry 1 is "bob", whose secret is valid.
				return ((String[]) panel[0].dlm.get(1))[1];
			});
			assertEquals(code("MFRGGZDF", System.currentTimeMillis() / 1000), shown);
			// The account whose secret fails shows an empty code, while the other account above
			// still gets its code.
			assertEquals("", ConsoleDriver.onEdt(() -> ((String[]) panel[0].dlm.get(0))[1]));
		} finally {
			System.setProperty("user.home", home);
			SwingUtilities.invokeAndWait(() -> {
				panel[0].progressTask = null;
				panel[0].timer.cancel();
			});
		}
	}
}
