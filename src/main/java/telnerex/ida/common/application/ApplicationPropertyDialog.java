package telnerex.ida.common.application;

import telnerex.commcell.ActivityControlPanel;
import telnerex.commcell.SecurityPanel;
import telnerex.commcell.VersionPanel;
import telnerex.components.StringBank;
import telnerex.cte.component.DescriptionPanel;
import telnerex.dialog.PDialog;
import telnerex.ida.common.CommonStringBank;
import telnerex.ida.common.Utils;
import telnerex.ida.nas.NDMPCapabilities;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.treenode.ApplicationNode;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Properties of an agent through the binary protocol: general settings (priority, index
 * creation, description), version, security and activity control. Subclasses may rebuild the tabs
 * in init and send more in sendChange.
 */
public class ApplicationPropertyDialog extends PDialog implements ActionListener, java.util.Observer {

	protected ApplicationNode app;
	protected final boolean lockHeld;
	protected JPanel generalPanel;
	protected VersionPanel versionPanel;
	protected SecurityPanel securityPanel;
	protected ActivityControlPanel controlPanel;
	protected DescriptionPanel descriptionPanel = new DescriptionPanel();
	protected JLabel priorityLb = new JLabel();
	protected JCheckBox JCheckBox1 = new JCheckBox(CommonStringBank.Create_new_index_on_full_backup.getI18n());
	protected JCheckBox JCheckBox2 = new JCheckBox(CommonStringBank.Convert_to_full_backup_on_indexing_failures.getI18n());
	/** The rows of an accounts table a subclass shows (the dialog can be its table model). */
	protected java.util.Vector data = new java.util.Vector();
	/** The accounts table of a subclass, and its edit button. */
	protected telnerex.cte.component.table.NTable table;
	protected JButton editBt;
	protected JButton updateNDMPPropBt = new JButton(CommonStringBank.Update_NDMP_Properties.getI18n());
	private String initialDescription;
	private boolean initialFull;
	private boolean initialFail;

	public ApplicationPropertyDialog(ApplicationNode app, boolean lockHeld) {
		super(app.getContext());
		this.app = app;
		this.lockHeld = lockHeld;
		setTitle(CommonStringBank.Agent_Properties_of.getI18n() + " " + app.toString());
		// init is overridable and runs from this constructor, before subclass field initializers
		// run.
		init(lockHeld);
		// Without the lock, OK is disabled, and okButtonActionPerformed sends nothing either.
		if (!lockHeld) {
			okButton.setEnabled(false);
		}
		setLocationRelativeTo(getOwner());
	}

	/** Builds the panels and the tabs. */
	protected void init(boolean lockHeld) {
		generalPanel = new JPanel();
		generalPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		Utils.addRow(generalPanel, new JLabel(StringBank.CLIENT_COMPUTER.getI18n()), new JLabel(app.getClientName()));
		Utils.addRow(generalPanel, new JLabel(StringBank.AGENT_TYPE_1.getI18n()), new JLabel(app.toString()));
		priorityLb.setText(String.valueOf(app.getPriority()));
		Utils.addRow(generalPanel, new JLabel(StringBank.PRIORITY.getI18n()), priorityLb);
		JCheckBox1.setSelected(app.getCreatIndex());
		JCheckBox2.setSelected(app.getCreatFailIndex());
		Utils.addRow(generalPanel, null, JCheckBox1);
		Utils.addRow(generalPanel, null, JCheckBox2);
		Utils.addRow(generalPanel, descriptionPanel);
		Utils.fillRemaining(generalPanel);
		// A null description becomes "", the same value put in the panel, so isModified sees no
		// change until the user edits.
		initialDescription = app.getDescription() == null ? "" : app.getDescription();
		descriptionPanel.setDescription(initialDescription);
		// Taken after the boxes are set from the agent, so isModified reports only the user's
		// changes.
		initialFull = JCheckBox1.isSelected();
		initialFail = JCheckBox2.isSelected();
		versionPanel = new VersionPanel(getContext(), app.getClientID(), app.getId(), app.getVersion());
		securityPanel = new SecurityPanel(app);
		controlPanel = new ActivityControlPanel(app.getController());
		updateNDMPPropBt.addActionListener(this);
		addPanel(StringBank.GENERAL.getI18n(), generalPanel);
		addPanel(StringBank.VERSION.getI18n(), versionPanel);
		addPanel(StringBank.SECURITY.getI18n(), securityPanel);
		addPanel(StringBank.ACTIVITY_CONTROL.getI18n(), controlPanel);
		// The general tab is index 0; disableTabsifUninstalled relies on that.
		tabbedPane.setSelectedIndex(0);
		pack();
	}

	/** Adds a tab. */
	protected void addPanel(String title, JPanel panel) {
		tabbedPane.addTab(title, panel);
	}

	/** An agent that is uninstalled keeps only its general tab usable. */
	public void disableTabsifUninstalled() {
		// Starts at 1 to keep tab 0, the general tab.
		for (int i = 1; i < tabbedPane.getTabCount(); i++) {
			tabbedPane.setEnabledAt(i, false);
		}
	}

	protected boolean isModified() {
		// Priority is not compared; it is shown in a label.
		return JCheckBox1.isSelected() != initialFull || JCheckBox2.isSelected() != initialFail
				|| !descriptionPanel.getDescription().equals(initialDescription);
	}

	/** Copies the cache sizes of the agent into the property data. */
	protected void updateMaxCacheSizeInPropertyData(ApplicationNode.FSPropertyData propertyData) {
		propertyData.qsnapMaxCacheSize = app.getQsnapMaxCacheSize();
		propertyData.qsnapMinCacheSize = app.getQsnapMinCacheSize();
	}

	/** Drops the cached NDMP capabilities of the agent's filer and reads them again. */
	protected void updateNDMPPropertiesAction() {
		NDMPCapabilities.invalidate(app.getClientID());
		NDMPCapabilities.getNDMPCapabilities(getContext(), app.getClientID());
	}

	/** Sends the general settings with the agent's lock. */
	protected void sendChange() {
		ApplicationNode.FSPropertyData propertyData = new ApplicationNode.FSPropertyData();
		propertyData.lockHandle = app.getLockHandle();
		propertyData.domainId = app.getDomainId();
		propertyData.clientId = app.getClientID();
		propertyData.appTypeId = app.getId();
		// The flags are sent as 1 or 0.
		propertyData.creatFullIndex = JCheckBox1.isSelected() ? 1 : 0;
		propertyData.creatFailIndex = JCheckBox2.isSelected() ? 1 : 0;
		// Read back from the label set in init; text that is not a number throws
		// NumberFormatException.
		propertyData.priority = Integer.parseInt(priorityLb.getText().trim());
		updateMaxCacheSizeInPropertyData(propertyData);
		propertyData.description = descriptionPanel.getDescription();
		CommCellRuntimeContext.instance(getContext()).getGUIServer().setFSProperty(propertyData, app);
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == updateNDMPPropBt) {
			updateNDMPPropertiesAction();
		} else {
			// Other sources go to the base dialog's handler.
			super.actionPerformed(e);
		}
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		// The node is updated only after the settings were sent, so it holds what was sent.
		if (lockHeld && isModified()) {
			sendChange();
			app.setCreateIndexOnFull(JCheckBox1.isSelected());
			app.setCreateIndexWhenFail(JCheckBox2.isSelected());
			app.setDescription(descriptionPanel.getDescription());
		}
		// the activities changed on the Activity control tab, as the CommCell's properties send theirs
		if (lockHeld && controlPanel.hasChanged())
			controlPanel.controlActivity();
		// the groups moved on the Security tab, as the CommCell's properties save theirs
		if (lockHeld && securityPanel.hasChanged())
			securityPanel.saveChanges();
		// Closes in every case, including without the lock.
		super.okButtonActionPerformed(e);
	}

	/**
	 * A reply of the GUI server to a request of the dialog; the base dialog sends its changes
	 * through XML requests and reads nothing here (subclasses that use GUI server calls do).
	 */
	public void update(java.util.Observable source, Object eventData) {
	}
}
