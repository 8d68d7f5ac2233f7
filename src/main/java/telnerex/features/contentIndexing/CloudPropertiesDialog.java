/*
 * Read-only dialog of a content index cloud's properties, which decorateForUnityServer retitles
 * for a server. The constructor lays out four label rows on a General tab and fills only the admin
 * server. Name, id and version stay empty until showProperties is called, as
 * CloudPropertiesPresenter does with values read by CloudPropertiesHelper.
 */
package telnerex.features.contentIndexing;

import telnerex.components.StringBank;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PDialog;
import telnerex.net.IdNameItem;

import java.awt.Frame;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The properties of a content index cloud (or of a Unity server): name, id, version and the
 * admin server of the cloud.
 */
public class CloudPropertiesDialog extends PDialog {
	/**
	 * Kept as a field so that decorateForUnityServer can relabel the name row after construction.
	 */
	private final JLabel nameLabel = new JLabel(StringBank.NAME.getI18n());
	private final JLabel name = new JLabel();
	private final JLabel id = new JLabel();
	private final JLabel version = new JLabel();
	private final JLabel adminServer = new JLabel();

	public CloudPropertiesDialog(IContext context, Frame owner, IdNameItem adminServer) {
		super(context, owner, ContentIndexingStringBank.Cloud_Properties.getI18n(), true);
		// A null admin server shows an empty field instead of failing.
		this.adminServer.setText(adminServer == null ? "" : adminServer.getName());
		JPanel page = new JPanel(new GridBagLayout());
		page.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		LayoutUtils.addRow(page, nameLabel, name, true);
		LayoutUtils.addRow(page, new JLabel(ContentIndexingStringBank.ID.getI18n()), id, true);
		LayoutUtils.addRow(page, new JLabel(ContentIndexingStringBank.Version.getI18n()), version, true);
		LayoutUtils.addRow(page, new JLabel(ContentIndexingStringBank.Admin_Server.getI18n()), this.adminServer, true);
		LayoutUtils.fillRemaining(page);
		tabbedPane.addTab(StringBank.GENERAL.getI18n(), page);
		cancelButton.setVisible(false);
		helpButton.setVisible(false);
		setSize(420, 260);
		setLocationRelativeTo(owner);
	}

	/** The dialog shows a Unity server rather than a cloud. */
	public void decorateForUnityServer() {
		setTitle(ContentIndexingStringBank.Unity_Server_Properties.getI18n());
		nameLabel.setText(ContentIndexingStringBank.Server_Name.getI18n());
	}

	public void showProperties(String cloudName, int cloudId, String cloudVersion) {
		name.setText(cloudName);
		// A missing cloud, which CloudPropertiesHelper reports as id 0, shows here as "0".
		id.setText(String.valueOf(cloudId));
		version.setText(cloudVersion);
	}
}
