/*
 * Swing panel that edits an ExportSettings message for metadata backup: how many full backups to
 * retain, the destination folder (local path or UNC share) with a browse dialog and an
 * impersonation account, a flag that uploads to the vendor cloud, a cloud library to copy to, and
 * a storage policy with VSS and wildcard options. initComponents creates the widgets and
 * listeners, binding some to the model through UIFactory. constructUI lays them out.
 * populateFields loads the data, isUserInputValid checks the input, and updateData writes it back.
 * populateFields must run before any listener fires, because the listeners use the userPassword
 * and cloudCredentials objects it assigns.
 */
package telnerex.controlpanel.drbackupxml;

import telnerex.client.clientbrowse.ClientBrowseDialog;
import telnerex.components.FSTextField;
import telnerex.components.StringBank;
import telnerex.components.UncFSTextField;
import telnerex.components.Utilities;
import telnerex.controlpanel.ControlpanelStringBank;
import telnerex.cte.binder.builder.UIFactory;
import telnerex.cte.common.ui.NetBrowsePath;
import telnerex.cte.component.JNumericTextField;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.MultilineLabel;
import telnerex.cte.component.SComboBox;
import telnerex.cte.component.SortedComboBoxModel;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.UTF8String;
import telnerex.dialog.ChangeBackupAccountDialog;
import telnerex.dialog.Dialog2StringBank;
import telnerex.dialog.DialogStringBank;
import telnerex.ida.common.Utils;
import telnerex.mediamanagement.treenode.DeviceNode;
import telnerex.mediamanagement.treenode.DevicesNode;
import telnerex.mediamanagement.treenode.LibrariesNode;
import telnerex.mediamanagement.treenode.MagneticLibraryNode;
import telnerex.msgs.App.ExportSettings;
import telnerex.msgs.Common.UserPassword;
import telnerex.msgs.CvEntities.LibraryEntity;
import telnerex.net.IdNameItem;
import telnerex.treenode.CommNetBrowserRootNode;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.UnsupportedEncodingException;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * <pre>
 * Backup Settings Panel for Export / Metadata Backup
 * </pre>
 */

public class ExportSettingsPanel extends DRBackupPanels implements NetBrowsePath {
	
	private static final long serialVersionUID = 1L;

	/* Components */

	private JNumericTextField nFullCyclesField;

	/**
	 * Grouped with the share button in constructUI so only one is selected; the choice sets the
	 * browse dialog mode and the required "\\\\" prefix in validation.
	 */
	private JRadioButton useLocalPathRadioButton;

	private JRadioButton useNetworkShareRadioButton;

	/**
	 * Built with the OS-dependent separator; a null getPath() from it counts as invalid input.
	 */
	private FSTextField dumpLocation;

	private JButton dumpLocAction;

	private JSLabel userAccountLabel;

	private JButton changeUserButton;

	/**
	 * Filled by setERCombo with the saved policy and with the allowed ER storage policies.
	 */
	private SortedComboBoxModel erComboModel;

	/**
	 * Holds one LibraryEntity per magnetic library that reports cloud storage.
	 */
	private SortedComboBoxModel cloudComboModel;
	
	private SComboBox erComboBox;

	private SComboBox cloudComboBox;
	
	private JTextField drWildCardPattern;

    private JCheckBox drUseVSS;

	private JSLabel wildCardLabel;

	private JSLabel wildCardDefaultLabel;

	/* Data */
	
	private UserPassword userPassword;

	/**
	 * Assigned from data in populateFields; the vendor-cloud checkbox listener sets or clears its
	 * user name and password.
	 */
	private UserPassword cloudCredentials;

	/**
	 * Last accepted storage policy, restored when the user declines the confirmation for switching
	 * away from an ER policy.
	 */
	private DeviceNode previouslySelectedPolicy;

	private ExportSettings data;

	private ActionListener changeNTUserAction;

	private ActionListener changeCloudCredAction;

	private ActionListener doBrowseAction;

	/**
	 * Plain-text password chosen in the account dialog, returned by getUserPassword; null until
	 * chosen or after "no user".
	 */
	private String impersonationPassword;

	/**
	 * Set and cleared together with cloudCredentials, and checked by isUserInputValid.
	 */
	private String cloudPassword;

	private JCheckBox uploadDRcopyToTelnerexCloudCB;
	
	private JCheckBox uploadDRcopyToCloudCB;
	
	/**
	 * Only hands the data to the base class; the widgets are built in initComponents.
	 */
	public ExportSettingsPanel(IContext context, ExportSettings data)
	{
		super(context, data);
	}

	protected void initComponents()
	{		
		// Calls super.getData() explicitly, because the override below returns this field, which
		// is still null at this point.
		this.data = (ExportSettings) super.getData();
		
		nFullCyclesField = UIFactory.createNumericTF(model
				.getModel("numberOfMetadata"), 1, 99);

		drWildCardPattern = UIFactory.createTextField(model
				.getModel("wildCardSetting"), true);

        // Not bound to the model; populateFields and updateData read and write its state directly.
        drUseVSS = new JCheckBox(StringBank.USE_VSS_1.getI18n());

		useLocalPathRadioButton = new JRadioButton(DialogStringBank.Use_Local_Drive.getI18n());
		useNetworkShareRadioButton = new JRadioButton(StringBank.USE_NETWORK_SHARE_1.getI18n());
		dumpLocAction = new Utilities.NonDefaultButton();
		dumpLocation = new UncFSTextField(getSeperator(), 1);

		userAccountLabel = new JSLabel(StringBank.USER_NAME.getI18n());
		changeUserButton = new JButton(StringBank.CHANGE_DOT_1.getI18n());

		erComboModel = new SortedComboBoxModel();
		erComboBox = new SComboBox(erComboModel);


		wildCardLabel = new JSLabel(DialogStringBank.DR_WildCard_Pattern_message.getI18n());
		wildCardDefaultLabel = new JSLabel(DialogStringBank.DR_WildCard_Pattern_Defaults.getI18n());

		uploadDRcopyToTelnerexCloudCB = UIFactory.createCheckBox(model.getModel("uploadBackupMetadataToCloud"), Dialog2StringBank.dialog_ExportSettingsPanel_Label1.getI18n());
		uploadDRcopyToCloudCB = UIFactory.createCheckBox(model.getModel("uploadBackupMetadataToCloudLib"), Dialog2StringBank.dialog_ExportSettingsPanel_Label2.getI18n());
		cloudComboModel = new SortedComboBoxModel();		
		cloudComboBox = new SComboBox(cloudComboModel);

		// Opens the account dialog with the current user name. Cancel changes nothing. "No user"
		// empties the name, password and impersonation password. Otherwise it stores the password
		// as UTF-8 bytes and keeps a plain copy. The label is refreshed in both non-cancel cases.
		// isUserInputValid also calls this action when the credential check fails.
		changeNTUserAction = new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ae) {
				ChangeBackupAccountDialog changeBackupAccountPanel = new ChangeBackupAccountDialog(context, userPassword.getUserName());
				changeBackupAccountPanel.setVisible(true);
				if (changeBackupAccountPanel.isCancelled()) {
					return;
				}
				if (changeBackupAccountPanel.isNoUserOptionSelected()) {
					userPassword.setUserName(UTF8String.emptyString);
					userPassword.setPassword(null);
					impersonationPassword = null;
				} else {
					userPassword.setUserName(changeBackupAccountPanel.getUserName());
					// Every Java platform must support UTF-8, so the catch below does not run in
					// practice.
					try {
						userPassword.setPassword(changeBackupAccountPanel.getPassword().getBytes("UTF-8"));
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					impersonationPassword = changeBackupAccountPanel.getPassword();
				}

				userAccountLabel.setText(StringBank.USER_NAME.getI18n() + " " + userPassword.getUserName());
			}
		};
		changeUserButton.addActionListener(changeNTUserAction);
		
		// Checking stores the same fixed marker string as the cloud user name, the password bytes
		// and cloudPassword; unchecking clears all three. The checks at the vendor-cloud step of
		// isUserInputValid test exactly these values.
		uploadDRcopyToTelnerexCloudCB.addItemListener (new ItemListener() {	            
	        public void itemStateChanged(ItemEvent event) {
	        	boolean isSelected = (event.getStateChange() == ItemEvent.SELECTED);
	        	if(isSelected) {
	        			String credential = "drbackupEnabled";
	        			cloudCredentials.setUserName(credential);
	        			try {
	        				cloudCredentials.setPassword(credential.getBytes("UTF-8"));
	        			} catch (UnsupportedEncodingException e) {
	        				e.printStackTrace();
	        			}
	        			cloudPassword = "drbackupEnabled";
	        	}
	        	else {
	        		cloudCredentials.setUserName(UTF8String.emptyString);
	        		cloudCredentials.setPassword(null);
	        		cloudPassword = null;
	        	}	           
	        }
        });
		
		// Keeps the library combo enabled only while its checkbox is ticked; updateData requires
		// both conditions before saving a library.
		uploadDRcopyToCloudCB.addItemListener (new ItemListener() {	            
	        public void itemStateChanged(ItemEvent event) {
				boolean isSelected = (event.getStateChange() == ItemEvent.SELECTED);
	        	cloudComboBox.setEnabled(isSelected);
			}
		});

		// Local mode opens the browser with arguments 0 and 0. Share mode uses 0 and 1024 plus the
		// network root node's name. The panel passes itself as the NetBrowsePath, so the chosen
		// folder returns through setSrcPath.
		doBrowseAction = new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				ClientBrowseDialog cbd = null;
				if (useLocalPathRadioButton.isSelected())
					cbd = new ClientBrowseDialog(context, false, 0, 0, StringBank.COMMCELL_BROWSE_1.getI18n(), true, ExportSettingsPanel.this);
				else
					cbd = new ClientBrowseDialog(context, false, 0, 1024, StringBank.COMMCELL_BROWSE_1.getI18n(), true, ExportSettingsPanel.this, CommNetBrowserRootNode.instance(context).toString(), 1);
				cbd.enableWriteMode();
				cbd.setVisible(true);
			}
		};
		dumpLocAction.addActionListener(doBrowseAction);
	}

	/**
	 * Backslash when the CommServe runs on Windows, forward slash otherwise; the folder field
	 * builds its paths with this separator.
	 */
	private String getSeperator()
	{
		if (Utilities.isCommServeInstalledOnWindowsOS(context))
			return "\\";
		else
			return "/";
	}

	/**
	 * Builds two titled sub-panels, export settings and backup settings, stacks them with
	 * Utils.addRow and fills the leftover space. The second fill assignment (BOTH) replaces
	 * HORIZONTAL in gc.
	 */
	protected void constructUI()
	{
		setLayout(new GridBagLayout());
		GridBagConstraints gc = new GridBagConstraints();
		gc.gridwidth = GridBagConstraints.REMAINDER;
		gc.weightx = 1;
		gc.fill = GridBagConstraints.HORIZONTAL;
		gc.insets = new Insets(5, 10, 5, 10);
		gc.weighty = 1;
		gc.fill = GridBagConstraints.BOTH;
		JPanel exportSettings;
		// Shared small size for the numeric, folder and wildcard fields; the folder field still
		// widens through its HORIZONTAL fill.
		Dimension squeezeDim = new Dimension(60, 24);

		nFullCyclesField.setPreferredSize(squeezeDim);
		nFullCyclesField.setMinimumSize(squeezeDim);
		
		cloudComboBox.setPreferredSize(new Dimension(150, 20));

		exportSettings = new JPanel(new GridBagLayout());
		exportSettings.setBorder(new TitledBorder(DialogStringBank.Export_Settings
				.getI18n()));

		int row = 0;
		JSLabel l2 = new JSLabel(
				DialogStringBank.Number_of_full_Metadata_Backups_to_be_retained7
						.getI18n());
		exportSettings.add(l2,
				Utilities.getConstraints(gc, 0, row, 1, 1, 0, 0,
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						new Insets(5, 12, 5, 10)));
		exportSettings.add(nFullCyclesField,
				Utilities.getConstraints(gc, 1, row, 1, 1, 1, 0,
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						new Insets(5, 5, 5, 5)));

		row++;
		MultilineLabel ml1 = new MultilineLabel(
				DialogStringBank.dialog_ERBackupDialog_key6.getI18n());
		exportSettings.add(ml1,
				Utilities.getConstraints(gc, 0, row, 0, 1, 1, 0,
						GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
						new Insets(10, 12, 5, 10)));

		l2.setDisplayedMnemonic('N');
		l2.setLabelFor(nFullCyclesField.getTextField());

		JSLabel l3 = new JSLabel(
				DialogStringBank.Backup_Metadata_Destination_folder_type7
						.getI18n());
		row++;

		// Makes the two destination radio buttons mutually exclusive.
		ButtonGroup bg = new ButtonGroup();

		bg.add(useLocalPathRadioButton);
		bg.add(useNetworkShareRadioButton);

		exportSettings.add(l3, Utilities.getConstraints(gc, 0, row, 1, 1, 1, 0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(3,
						12, 5, 5)));

		row++;
		exportSettings.add(useNetworkShareRadioButton,Utilities.getConstraints(gc, 0, row, 1, 1, 1, 0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(3, 22, 5, 5)));
		
		exportSettings.add(useLocalPathRadioButton,Utilities.getConstraints(gc, 1, row, 1, 1, 1, 0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(3, 0, 5, 5)));

		row++;
		
		JSLabel l4 = new JSLabel(
				DialogStringBank.Back_up_Metadata_to_this_folder7.getI18n());
		exportSettings.add(l4,
				Utilities.getConstraints(gc, 0, row, 1, 1, 1, 0,
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						new Insets(3, 12, 5, 5)));

		row++;
		exportSettings.add(dumpLocation,
				Utilities.getConstraints(gc, 0, row, 1, 1, 0, 0,
						GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
						new Insets(3, 12, 5, 10)));
		l4.setDisplayedMnemonic('U');
		l4.setLabelFor(dumpLocation);
		dumpLocation.setPreferredSize(squeezeDim);
		dumpLocation.setMinimumSize(squeezeDim);
		exportSettings.add(dumpLocAction,
				Utilities.getConstraints(gc, 1, row, 1, 1, 1, 0,
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						new Insets(0, 5, 5, 5)));
		dumpLocAction.setText(StringBank.BROWSE_DOTS_1.getI18n());

		dumpLocAction.setMnemonic('B');
		row++;

		exportSettings.add(userAccountLabel,
				Utilities.getConstraints(gc, 0, row, 1, 1, 0, 0,
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						new Insets(5, 12, 0, 5)));

		changeUserButton.setMnemonic('C');
		exportSettings.add(changeUserButton,
				Utilities.getConstraints(gc, 1, row, 1, 1, 1, 0,
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						new Insets(5, 5, 0, 5)));

		row++;
		
		exportSettings.add(uploadDRcopyToTelnerexCloudCB, Utilities.getConstraints(gc, 0, row, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(3, 12, 5, 5)));
		
		// Skips a grid row; GridBagLayout gives an empty row no height, so no visible gap results.
		row += 2;
		
		exportSettings.add(uploadDRcopyToCloudCB, Utilities.getConstraints(gc, 0, row, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(3, 12, 5, 5)));
		
		row++;
		exportSettings.add(cloudComboBox, Utilities.getConstraints(gc, 0, row, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(3, 30, 5, 5)));
		
		//second block
		JPanel backupPolicy = new JPanel(new GridBagLayout());
		backupPolicy.setBorder(new TitledBorder(DialogStringBank.Backup_Settings
				.getI18n()));
		JSLabel erBackupPolLabel = new JSLabel(
				DialogStringBank.dialog_CSParamsDialog_key21.getI18n());
		erBackupPolLabel.setDisplayedMnemonic('B');
		erBackupPolLabel.setLabelFor(erComboBox);

		Dimension dim = new Dimension();
		dim.width = 265;
		dim.height = 17;
		erBackupPolLabel.setMinimumSize(dim);

		// Sizes the combo width from this sample string instead of from the longest policy name.
		erComboBox.setPrototypeDisplayValue("ABC DEF GHI JKL MNO PQR");

		drWildCardPattern.setPreferredSize(squeezeDim);
		drWildCardPattern.setMinimumSize(squeezeDim);

        // Placeholder state; populateFields sets the stored VSS value.
        drUseVSS.setSelected(false);

        Utils.addRow(backupPolicy, drUseVSS);
		Utils.addRow(backupPolicy, erBackupPolLabel);
		Utils.addRow(backupPolicy, erComboBox);
		Utils.addRow(backupPolicy, wildCardLabel);
		Utils.addRow(backupPolicy, drWildCardPattern);
		Utils.addRow(backupPolicy, wildCardDefaultLabel);

		Utils.addRow(this, exportSettings);

		Utils.addRow(this, backupPolicy);
		Utils.fillRemaining(this);
	}

	/**
	 * Loads the data into the widgets. A folder starting with "\\\\" (for example "\\\\srv\\meta")
	 * selects the share button; any other folder selects the local button. The share option is
	 * enabled only for a Windows CommServe. An empty wildcard setting gets a default pattern. The
	 * cloud combo is built last, and its enabled state follows the upload-to-library checkbox.
	 */
	protected void populateFields()
	{
        drUseVSS.setSelected(data.getIsUseVSS());
        
        // These references are what the account and cloud listeners modify later.
        userPassword = data.getNetworkUserAccount();
        cloudCredentials = data.getCloudCredentials();
		userAccountLabel.setText(StringBank.USER_NAME.getI18n() + " " + userPassword.getUserName());
		
		setERCombo();
		dumpLocation.setText(data.getBackupMetadataFolder());
		
		if (data.getBackupMetadataFolder().startsWith("\\\\"))
			useNetworkShareRadioButton.setSelected(true);
		else
			useLocalPathRadioButton.setSelected(true);

		useNetworkShareRadioButton.setEnabled(Utilities.isCommServeInstalledOnWindowsOS(context));

		if (data.getWildCardSetting().isEmpty())
			drWildCardPattern.setText("cvd;SIDBPrune;SIDBEngine;CVMA");
		
		setCloudLibraryCombo();
	}

	/**
	 * Writes the widgets back into data. Call it only after isUserInputValid succeeds, because the
	 * selected policy is dereferenced without a null check.
	 */
	public void updateData()
	{
        data.setIsUseVSS(drUseVSS.isSelected());
        
		data.setBackupMetadataFolder(dumpLocation.getText());
		DeviceNode ei = (DeviceNode) erComboBox.getSelectedItem();
		data.getStoragePolicy().setStoragePolicyId(ei.getId());
		data.getStoragePolicy().setStoragePolicyName(ei.getName());

		// The network account is kept only when data's current account has a non-empty user name
		// and the share option is selected; otherwise it is set to null.
		if (!data.getNetworkUserAccount().getUserName().isEmpty() && !useLocalPathRadioButton.isSelected())
			data.setNetworkUserAccount(userPassword);
		else
			data.setNetworkUserAccount(null);
		
		// Changes the library only when its id differs from the saved one. Unchecked or disabled
		// resets it to id 0 and an empty name, and setCloudLibraryCombo treats id 0 as "none".
		if (uploadDRcopyToCloudCB.isSelected() && cloudComboBox.isEnabled())
		{
			LibraryEntity selectedLiberary = (LibraryEntity)cloudComboBox.getSelectedItem();
			if(data.getCloudLibrary().getLibraryId() != selectedLiberary.getLibraryId())
			{
				data.getCloudLibrary().setLibraryId(selectedLiberary.getLibraryId());
				data.getCloudLibrary().setLibraryName(selectedLiberary.getLibraryName());
			}
		}
		else
		{
			data.getCloudLibrary().setLibraryId(0);
			data.getCloudLibrary().setLibraryName("");
		}
	}

	/**
	 * Runs the checks in order. The first failure shows a message, usually focuses the field and
	 * returns false. A null getPath() returns false without a message here.
	 */
	public boolean isUserInputValid()
	{
		if (dumpLocation.getText().length() == 0) {
			Utilities.showErrorMessage(
					this,
					DialogStringBank.Please_enter_a_valid_Metadata_Backup_Location
							.getI18n());
			dumpLocation.requestFocus();
			return false;
		}

		if (dumpLocation.getPath() == null) {
			dumpLocation.requestFocus();
			return false;
		}

		// The "\\\\" prefix must match the radio choice. For example, "\\\\srv\\share" with local
		// selected fails with the local-path message.
		if (useNetworkShareRadioButton.isSelected()
				&& !dumpLocation.getPath().toString().startsWith("\\\\")) {
			Utilities
					.showErrorMessage(this,
							DialogStringBank.dialog_CSParamsDialog_key41
									.getI18n());
			dumpLocation.requestFocus();
			return false;
		} else if (useLocalPathRadioButton.isSelected()
				&& dumpLocation.getPath().toString().startsWith("\\\\")) {
			Utilities
					.showErrorMessage(this,
							DialogStringBank.dialog_CSParamsDialog_key42
									.getI18n());
			dumpLocation.requestFocus();
			return false;
		}

		// Credentials are checked only when the folder changed and is a UNC path. On failure the
		// account dialog opens and false is still returned, so the user must submit again.
		if (!(dumpLocation.getPath().toString().equals(String
				.valueOf(data.getBackupMetadataFolder())))) {
			if (dumpLocation.getPath().toString().startsWith("\\\\")) {
				if (!isValidCredentials(getUserName(), getUserPassword())) {
					Utilities
							.showErrorMessage(this,
									DialogStringBank.dialog_ERBackupDialog_key1
											.getI18n());
					this.changeNTUserAction.actionPerformed(new ActionEvent(
							this, 0, ""));
					return false;
				}
			}
		}

		DeviceNode policy = (DeviceNode) erComboBox.getSelectedItem();
		if (policy == null) {
			Utilities
					.showErrorMessage(
							this,
							ControlpanelStringBank.DR_Backup_Storagepolicy_Error_Str
									.getI18n());
			erComboBox.requestFocus();
			return false;
		}

		// Skipped when data already had vendor-cloud upload on and its stored cloud user (trimmed,
		// non-blank) equals the current one, as when the box was ticked on load and its listener
		// never fired. Otherwise the cloud user and cloudPassword must be non-blank, as the
		// checkbox listener leaves them.
		if (uploadDRcopyToTelnerexCloudCB.isSelected()) {
			if (!data.getUploadBackupMetadataToCloud()
					|| !((data.getCloudCredentials().getUserName().trim().length() > 0)
							&& (data.getCloudCredentials().getUserName().trim()
									.equals(cloudCredentials.getUserName()
											.trim())))) {
				if (cloudCredentials == null) {
					Utilities
							.showErrorMessage(
									this,
									Dialog2StringBank.dialog_ExportSettingsPanel_key1
											.getI18n());
					return false;
				}
				if (cloudCredentials.getUserName().trim().isEmpty()) {
					Utilities
							.showErrorMessage(
									this,
									Dialog2StringBank.dialog_ExportSettingsPanel_key1
											.getI18n());
					return false;
				}
				if (cloudPassword == null || cloudPassword.trim().isEmpty()) {
					Utilities
							.showErrorMessage(
									this,
									Dialog2StringBank.dialog_ExportSettingsPanel_key1
											.getI18n());
					return false;
				}
			}
		}
		
		// A ticked library upload needs a selected library; the combo can be empty when no
		// cloud-storage library exists.
		if (uploadDRcopyToCloudCB.isSelected()) {
			if(cloudComboBox.getSelectedItem() == null){
				Utilities.showErrorMessage(this,Dialog2StringBank.dialog_ExportSettingsPanel_key2.getI18n());
				return false;
			}
		}

		return true;
	}

	/**
	 * A non-blank user name returns true at once. Otherwise the result is true only when the
	 * stored account name differs from the given name (both trimmed) and the password is
	 * non-blank.
	 */
	private boolean isValidCredentials(String userName, String password) {
		if (userName != null && !userName.trim().isEmpty()) {
			return true;
		}
		return !userPassword.getUserName().trim().equals(userName.trim())
				&& password != null && !password.trim().isEmpty();
	}

	/**
	 * Narrows the return type to ExportSettings and returns the instance cast in initComponents.
	 */
	protected ExportSettings getData()
	{
		return data;
	}

	public String getPanelName()
	{
		return DialogStringBank.Export_Settings.getI18n();
	}

	/**
	 * Removes the button listeners before dropping the references, then nulls the fields; the
	 * panel cannot be used after this.
	 */
	protected void releaseResources()
	{
		super.releaseResources();
		data = null;
        drUseVSS = null;
		if (changeUserButton != null) {
			changeUserButton.removeActionListener(changeNTUserAction);
			changeUserButton = null;
			changeNTUserAction = null;
		}
		drWildCardPattern = null;
		if (dumpLocAction != null) {
			dumpLocAction.removeActionListener(doBrowseAction);
			doBrowseAction = null;
			dumpLocAction = null;
		}
		dumpLocation = null;
		erComboModel = null;
		nFullCyclesField = null;
		previouslySelectedPolicy = null;
		useLocalPathRadioButton = null;
		useNetworkShareRadioButton = null;
		userAccountLabel = null;
		userPassword = null;
		wildCardDefaultLabel = null;
		wildCardLabel = null;
		cloudComboModel = null;
	}

	/**
	 * Callback from the browse dialog; the chosen path object's text replaces the folder field.
	 */
	public void setSrcPath (Object path) {
		dumpLocation.setText(path.toString());
	}

	/**
	 * Creates an empty account when none is set, so callers get a name from an object instead of a
	 * null account.
	 */
	public String getUserName (){
		if (userPassword == null)
			userPassword = new UserPassword();
		return userPassword.getUserName();
	}

	/**
	 * Returns the plain text from the last account dialog, not the stored UTF-8 bytes.
	 */
	public String getUserPassword()
	{
		return impersonationPassword;
	}

	/**
	 * Create Storage Policy Combo Box
	 */
	private void setERCombo() {
		// Holds the saved policy; only its id is used for matching.
		IdNameItem iniFile = new IdNameItem();
		iniFile.setId(data.getStoragePolicy().getStoragePolicyId());
		iniFile.setName(data.getStoragePolicy().getStoragePolicyName());

		// Skips devices with Centera drive pools in the default copy. Next, the saved policy is
		// remembered and added if it is not an ER policy, so a saved non-ER choice still appears.
		// Devices with flag bits 0x40, 0x10000, 0x100 or 0x4000 are then skipped, and ER policies
		// are added. Example: a saved non-ER policy with id 7 is listed and selected, while any
		// other non-ER device is never listed.
		Vector v = DevicesNode.instance(context).getAllDevices();
		DeviceNode policyNode = null;
		for (int i = 0; i < v.size(); i++) {
			DeviceNode dev = (DeviceNode) v.elementAt(i);

			if (dev.getHasCenteraDrivePoolsInDefCopy())
				continue;

			if (iniFile != null && dev.getId() == iniFile.getId()) {
				policyNode = dev;
				if (!dev.isERPolicy())
					erComboModel.addElement(dev);
			}

			if ((dev.getArchiveGroupFlags() & 0x40) > 0
					|| (dev.getArchiveGroupFlags() & 0x10000) > 0
					|| (dev.getArchiveGroupFlags() & 0x100) > 0
					|| (dev.getArchiveGroupFlags() & 0x4000) > 0)
				continue;

			if (dev.isERPolicy()) {
				erComboModel.addElement(dev);
			}
		}

		// policyNode is null when no device matches the saved id, which leaves no selection, and
		// validation then reports the missing storage policy.
		erComboModel.setSelectedItem(policyNode);
		previouslySelectedPolicy = policyNode;

		// Added after the initial selection, so loading does not prompt. Moving from an ER policy
		// to a different non-ER one asks for confirmation, and an answer of 1 restores the
		// previous policy. That restore fires this listener again with the ER policy, which passes
		// straight through and is reassigned.
		erComboBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				DeviceNode plcy = (DeviceNode) erComboBox.getSelectedItem();

				if (plcy != null) {
					if (!plcy.isERPolicy()
							&& previouslySelectedPolicy != null
							&& previouslySelectedPolicy.getId() != plcy.getId()
							&& previouslySelectedPolicy.isERPolicy()
							&& Utilities.showYesNoMessage(
									ExportSettingsPanel.this,DialogStringBank.dialog_ERBackupDialog_key7.getI18n(),DialogStringBank.Storage_Policy_Confirmation.getI18n()) == 1) {
						erComboBox.setSelectedItem(previouslySelectedPolicy);
						return;
					}
					previouslySelectedPolicy = plcy;
				}
			}
		});
	}
	
	/**
	 * Create Libraries Combo Box
	 */
	private void setCloudLibraryCombo() {
		// Builds an entity from each cloud-storage magnetic library and remembers the one whose id
		// matches the saved positive library id.
		LibraryEntity selectedCloudEntity = null;

		Vector cloudLibrariesList = LibrariesNode.instance(context)
				.getAllLibraries();
		for (int i = 0; i < cloudLibrariesList.size(); i++) {

			if (!(cloudLibrariesList.get(i) instanceof MagneticLibraryNode))
				continue;

			MagneticLibraryNode cloudLibrary = (MagneticLibraryNode) cloudLibrariesList
					.get(i);

			if (!cloudLibrary.isCloudStorage())
				continue;

			LibraryEntity cloudEntity = new LibraryEntity();
			cloudEntity.setLibraryId(cloudLibrary.getId());
			cloudEntity.setLibraryName(cloudLibrary.getName());
			cloudComboModel.addElement(cloudEntity);
			
			if (data.getCloudLibrary() != null
					&& data.getCloudLibrary().getLibraryId() > 0
					&& cloudLibrary.getId() == data.getCloudLibrary().getLibraryId()) {
				selectedCloudEntity = cloudEntity;
			}
		}
		// The saved library is preselected only while the upload-to-library box is ticked, and the
		// combo's enabled state follows the same box.
		if (selectedCloudEntity != null && uploadDRcopyToCloudCB.isSelected()) {
			cloudComboBox.setSelectedItem(selectedCloudEntity);
		}
		cloudComboBox.setEnabled(uploadDRcopyToCloudCB.isSelected() ? true : false);
	}
}
