/*
 * Builds a titled panel with a browse-from-dump checkbox. Below it sits either one dump file path
 * field or, for SharePoint, configuration database, SQL instance, user and password fields,
 * enabled only while the box is checked. isUserInputValid checks those fields, and
 * updateRemoteBrowse copies them into the RemoteBrowse made in the constructor.
 * updatebrowseRequest fills the BrowseRequest that only offline mining creates.
 */
package telnerex.features.remotebrowse;

import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.msgs.databrowse.ApplicationMining;
import telnerex.msgs.databrowse.BrowseAdvConfig;
import telnerex.msgs.databrowse.BrowseAdvancedOptions;
import telnerex.msgs.databrowse.BrowseRequest;
import telnerex.msgs.databrowse.SharepointBrowseType;
import telnerex.net.GUIMessage;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * The "browse from a dump file" part of the browse options dialogs. It holds the
 * {@link RemoteBrowse} of the dialog: the dump file (a path on the client) or, for SharePoint
 * documents, the configuration database to mine, and for SharePoint offline mining the
 * browse request carrying the application mining options.
 */
public class DumpFilePanel {
	/** Active Directory: browsing a dump is announced to the user first. */
	public static final int ACTIVE_DIRECTORY_APP_TYPE = 41;
	/** SharePoint documents. */
	public static final int SHAREPOINT_DOC_APP_TYPE = 78;

	private final RemoteBrowse remoteBrowse;
	private final Component parent;
	private final boolean offlineMining;
	private final boolean sharePoint;

	private final JPanel panel = new JPanel(new GridBagLayout());
	private final JCheckBox browseDumpCb = new JCheckBox(RemotebrowseStringBank.Browse_from_a_dump_file.getI18n());
	private final JTextField dumpFileField = new JTextField(30);
	private final JTextField configDbField = new JTextField(20);
	private final JTextField sqlInstanceField = new JTextField(20);
	private final JTextField userField = new JTextField(20);
	private final JPasswordField passwordField = new JPasswordField(20);

	private BrowseRequest browseRequest;
	/**
	 * Stays -1 until setSharePointAgentVersion is called; updatebrowseRequest sends whatever value
	 * it holds.
	 */
	private int sharePointAgentVersion = -1;

	public DumpFilePanel(int clientId, int appType, int instanceId, int backupSetId, boolean isMiningSetForSubclient,
			Component parent, IContext context) {
		this(clientId, appType, instanceId, backupSetId, isMiningSetForSubclient, parent, context, false);
	}

	/**
	 * @param offlineMining SharePoint offline mining: the panel asks for the configuration
	 *            database and {@link #getbrowseRequest()} returns the mining browse request.
	 */
	public DumpFilePanel(int clientId, int appType, int instanceId, int backupSetId, boolean isMiningSetForSubclient,
			Component parent, IContext context, boolean offlineMining) {
		this.parent = parent;
		this.offlineMining = offlineMining;
		// Offline mining is always treated as SharePoint; otherwise an app type of 0 is never
		// SharePoint, and GUIMessage decides for the rest.
		this.sharePoint = offlineMining || (appType != 0 && GUIMessage.isSharePointDoc(appType));
		remoteBrowse = new RemoteBrowse(context, clientId, appType, instanceId, backupSetId);
		// The flag is true for offline mining, or for a subclient with mining set on a non-zero
		// client that is SharePoint or Active Directory. For example, client 5 with mining set and
		// app type 41 gives true, while client 0 gives false outside offline mining.
		remoteBrowse.setShowDumpPanel(offlineMining
				|| (clientId != 0 && isMiningSetForSubclient && (sharePoint || appType == ACTIVE_DIRECTORY_APP_TYPE)));
		// Only offline mining gets a request; in every other case getbrowseRequest returns null
		// and updatebrowseRequest does nothing.
		if (offlineMining)
			browseRequest = new BrowseRequest();
		layoutPanel();
		browseDumpCb.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				updateEnabled();
			}
		});
		// Sets the fields' starting state, since the listener fires only on later changes; the box
		// starts unchecked, so all fields start disabled.
		updateEnabled();
	}

	/**
	 * Places the label in column 0 and the field, stretched to take the spare width, in column 1
	 * of the given row.
	 */
	private void addRow(int row, String label, JComponent field) {
		GridBagConstraints c = new GridBagConstraints();
		c.gridy = row;
		c.insets = new Insets(2, 4, 2, 4);
		c.anchor = GridBagConstraints.WEST;
		c.gridx = 0;
		panel.add(new JLabel(label), c);
		c.gridx = 1;
		c.weightx = 1;
		c.fill = GridBagConstraints.HORIZONTAL;
		panel.add(field, c);
	}

	private void layoutPanel() {
		panel.setBorder(BorderFactory.createTitledBorder(RemotebrowseStringBank.Offline_Browse.getI18n()));
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 0;
		// The checkbox spans both columns of row 0, above the label and field rows.
		c.gridwidth = 2;
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(2, 4, 2, 4);
		panel.add(browseDumpCb, c);
		if (sharePoint) {
			addRow(1, RemotebrowseStringBank.Configuration_Database7.getI18n(), configDbField);
			addRow(2, RemotebrowseStringBank.SQL_Instance7.getI18n(), sqlInstanceField);
			addRow(3, RemotebrowseStringBank.User_Name7.getI18n(), userField);
			addRow(4, RemotebrowseStringBank.Password7.getI18n(), passwordField);
		} else {
			addRow(1, RemotebrowseStringBank.File_Path7.getI18n(), dumpFileField);
		}
	}

	/**
	 * All five fields follow the box, including the ones not laid out for this mode, which makes
	 * no visible difference.
	 */
	private void updateEnabled() {
		boolean on = browseDumpCb.isSelected();
		dumpFileField.setEnabled(on);
		configDbField.setEnabled(on);
		sqlInstanceField.setEnabled(on);
		userField.setEnabled(on);
		passwordField.setEnabled(on);
	}

	public JPanel getPanel() { return panel; }
	public RemoteBrowse getRemoteBrowse() { return remoteBrowse; }

	/**
	 * Disabling also unchecks the box, so a later enable starts unchecked and the fields stay off.
	 */
	public void enableBrowseDumpCb(boolean enable) {
		browseDumpCb.setEnabled(enable);
		if (!enable)
			browseDumpCb.setSelected(false);
		updateEnabled();
	}

	public void selectBrowseDumpCb(boolean select) {
		browseDumpCb.setSelected(select);
		updateEnabled();
	}

	/**
	 * The box must be both checked and enabled, so a box disabled while checked counts as not
	 * selected.
	 */
	public boolean isBrowseDumpSelected() { return browseDumpCb.isSelected() && browseDumpCb.isEnabled(); }

	/** An unchecked box is always valid; a checked one needs its file or configuration database. */
	public boolean isUserInputValid() {
		if (!isBrowseDumpSelected())
			return true;
		if (sharePoint) {
			// Only the configuration database and SQL instance are required; user and password may
			// stay empty.
			if (configDbField.getText().trim().length() == 0 || sqlInstanceField.getText().trim().length() == 0) {
				Utilities.showErrorMessage(parent, RemotebrowseStringBank.Enter_the_configuration_database_and_the_SQL_instance6.getI18n());
				return false;
			}
		} else if (dumpFileField.getText().trim().length() == 0) {
			Utilities.showErrorMessage(parent, RemotebrowseStringBank.Enter_the_path_of_the_dump_file6.getI18n());
			return false;
		}
		return true;
	}

	/** Copies the panel into the remote browse. */
	public void updateRemoteBrowse() {
		boolean on = isBrowseDumpSelected();
		if (sharePoint) {
			// For SharePoint the dump file is also set to the configuration database name; an
			// unchecked box clears every value to null.
			remoteBrowse.setDumpFile(on ? configDbField.getText().trim() : null);
			remoteBrowse.setSpdocConfigDb(on ? configDbField.getText().trim() : null);
			remoteBrowse.setSpdocSQLInstance(on ? sqlInstanceField.getText().trim() : null);
			remoteBrowse.setSpdocUserName(on ? userField.getText().trim() : null);
			remoteBrowse.setSpdocPassword(on ? new String(passwordField.getPassword()) : null);
		} else {
			remoteBrowse.setDumpFile(on ? dumpFileField.getText().trim() : null);
		}
	}

	/** The SharePoint offline mining browse request, or null for the other browses. */
	public BrowseRequest getbrowseRequest() { return browseRequest; }

	public void setSharePointAgentVersion(int version) { sharePointAgentVersion = version; }

	/** Puts the application mining options (offline mining of the agent version) in the request. */
	public void updatebrowseRequest() {
		if (browseRequest == null)
			return;
		ApplicationMining mining = new ApplicationMining();
		// An app type of 0 falls back to SharePoint documents (78).
		mining.setAppType(remoteBrowse.getApptype() != 0 ? remoteBrowse.getApptype() : SHAREPOINT_DOC_APP_TYPE);
		mining.setAgentVersion(sharePointAgentVersion);
		mining.setIsApplicationMiningReq(true);
		mining.getBrowseReq(true).getSpBrowseReq(true).setSpBrowseType(SharepointBrowseType.OfflineMining);
		BrowseAdvConfig config = new BrowseAdvConfig();
		config.setApplicationMining(mining);
		BrowseAdvancedOptions adv = new BrowseAdvancedOptions();
		adv.setAdvConfig(config);
		// Each call builds new options and replaces the request's advanced options, so only the
		// last call counts.
		browseRequest.setAdvOptions(adv);
	}
}
