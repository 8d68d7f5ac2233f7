package telnerex.features.misc;

import telnerex.client.ClientNode;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.net.IdNameItem;

import javax.swing.JOptionPane;

/**
 * The "Deconfigure <license>" entries of a client: one per license configured on it; running one
 * releases that license after a confirmation.
 */
public class DeconfigureLicensesManager {
	private final IdNameItem[] licenses;

	public DeconfigureLicensesManager(IdNameItem[] licenses) {
		// A null list gives no entries at all.
		this.licenses = licenses == null ? new IdNameItem[0] : licenses;
	}

	private static String menuOf(IdNameItem license) {
		// The entry's text is also its command, so licenseOf matches on it exactly; with two
		// licenses of one name the first wins.
		return StringBank.DECONFIGURE.getI18n() + " " + license.getName();
	}

	private IdNameItem licenseOf(String command) {
		for (IdNameItem license : licenses) {
			if (menuOf(license).equals(command))
				return license;
		}
		return null;
	}

	public boolean isMenuAvailable(String command) {
		return licenseOf(command) != null;
	}

	/** Asks, then releases the license of the entry from the client. */
	public void executeMenu(String command, ClientNode client) {
		IdNameItem license = licenseOf(command);
		if (license == null)
			return;
		// Any answer but Yes leaves the license as it is.
		if (Utilities.showYesNoMessage(StringBank.CONFIRM_DECONFIGURE.getI18n() + ": " + license.getName() + " (" + client.getName() + ")?",
				StringBank.CONFIRM_DECONFIGURE.getI18n(), JOptionPane.QUESTION_MESSAGE) != JOptionPane.YES_OPTION)
			return;
		client.deConfigureApptypeLicense(license.getId(), license.getName());
		client.refresh();
	}
}
