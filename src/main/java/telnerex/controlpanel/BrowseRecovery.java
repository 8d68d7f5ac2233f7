/*
 * Shows a dialog for CommCell-wide browse and recovery options: flag checkboxes, a default web
 * search server, a default page size and index pruning retention choices. The constructor builds
 * the form through initComponents, which ends by calling populateDefaultValues to copy the
 * BrowseRecoveryOptions held by CommCellRuntimeContext into the controls. actionPerformed keeps
 * the two retention number fields enabled in step with the selected radio button. On OK the
 * control values are written into the options object from the runtime context, wrapped in a
 * BrowseRecoveryOptionsSetReq and sent to the server; on a reported error the cached options are
 * set to null.
 */
package telnerex.controlpanel;

import telnerex.commcell.CommCellAware;
import telnerex.components.Utilities;
import telnerex.cte.component.JNumericTextField;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.NumericDocument;
import telnerex.cte.component.SComboBox;
import telnerex.cte.component.TogglePanel;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.DialogStringBank;
import telnerex.dialog.PropertyDialog;
import telnerex.frame.BaseFrame;
import telnerex.ida.common.Utils;
import telnerex.msgs.App.IndexPruningType;
import telnerex.msgs.CVGui.GenericResp;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.CvEntities.PackageEntity;
import telnerex.msgs.EVGui.BrowseRecoveryOptions;
import telnerex.msgs.EVGui.BrowseRecoveryOptionsSetReq;
import telnerex.msgs.TMMsg.GetClientsForPackage;
import telnerex.net.XMLServerObject;
import telnerex.sys.CommCellRuntimeContext;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.rmi.RemoteException;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.ComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * Builds on PropertyDialog's inherited contentPane, m_gridBtPanel and OK, Cancel and Help buttons,
 * and overrides getContext so that runtime-context and server lookups use the context given to the
 * constructor.
 */
public class BrowseRecovery extends PropertyDialog implements CommCellAware {
	private JCheckBox showAgedData;
	private JCheckBox disableConfirmForKill;
	private JCheckBox autoCopyPrecedence;
	private JCheckBox endUserRestoresInSuspendedState;
	private JCheckBox complianceUserRestoresInSuspendedState;
	private JCheckBox appleResForkData;
	private JCheckBox overwriteStubsOnRecall;
	private JCheckBox enablePointInTime;
	private JTextField daysToBrowse;
	private SComboBox webSearchServer;
	private JNumericTextField defaultPageSize;
	/**
	 * Header checkbox handed to the TogglePanel; its state is saved as 1 or 0 and decides whether
	 * the pruning type and retention counts are loaded and saved at all.
	 */
	private JCheckBox EnableIndexPruning;
	protected JPanel IndexPruningPane;
	private JRadioButton InfintePruningRadioButton,
			RetCycleRadioButton, RetDaysRadioButton;
	/**
	 * Retention counts, each starting at "2"; only the one matching the selected retention radio
	 * button is meant to be enabled.
	 */
	private JNumericTextField RetCycleToTf, RetDaysToTf;
	private JCheckBox WaitForIndex; 
	
	/**
	 * Created at field initialisation rather than in initComponents, so it already exists when
	 * initComponents adds it to the panel.
	 */
	private JCheckBox doNotShowIndexRestoreJobs = new JCheckBox(ControlpanelStringBank.DoNotShowIndexRestoreJobs.getI18n());
	
	/**
	 * Replaced by the constructor argument; getContext returns this field.
	 */
	private IContext context = CommCellAware.ASSIGNED;
	
	public BrowseRecovery(IContext context) {
		super(context);
		// Must be assigned before initComponents, because getWebServers and populateDefaultValues
		// both read the context while the form is built.
		this.context = context;
		initComponents();
		// Positioning is queued on the event thread, so it runs after construction and pack have
		// finished and the dialog's size is known.
		SwingUtilities.invokeLater(new Runnable(){
			public void run() {
				setLocationRelativeTo(BaseFrame.getInstance());
			}
		});
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents() {
		// Removing all components to enable drawing again
		contentPane.removeAll();

		// create a new checkbox that will be used to allow user to view the data 
		// which is deleted or aged off
		showAgedData = new JCheckBox();
		showAgedData.setText(ControlpanelStringBank.Show_aged_data_during_browse_and_recovery.getI18n());
		
		// create the enable index pruning checkbox and the panel
		EnableIndexPruning = new JCheckBox();
		EnableIndexPruning.setText(ControlpanelStringBank.Enable_IndexPruning
				.getI18n());
		EnableIndexPruning.addActionListener(this);
		// The pane is given its own GridBagLayout and the three retention rows further down.
		IndexPruningPane = new TogglePanel(EnableIndexPruning);

		InfintePruningRadioButton = new JRadioButton(
				ControlpanelStringBank.Infinite_Retention.getI18n());
		RetCycleRadioButton = new JRadioButton(
				ControlpanelStringBank.Index_Retention.getI18n());
		RetDaysRadioButton = new JRadioButton(
				ControlpanelStringBank.Index_Retention.getI18n());
		// Both fields start at "2" with bounds 2 and Integer.MAX_VALUE passed to their
		// NumericDocument.
		RetCycleToTf = new JNumericTextField("2", new NumericDocument(2L, Integer.MAX_VALUE));
		RetDaysToTf = new JNumericTextField("2", new NumericDocument(2L, Integer.MAX_VALUE));
		
		WaitForIndex = new JCheckBox();
		WaitForIndex.setText(ControlpanelStringBank.WaitForIndexToUpdate.getI18n());
		
		

		// create a new checkbox that will be used to enable/disable the Job kill
		// confirm alert message
		disableConfirmForKill = new JCheckBox();
		disableConfirmForKill
				.setText(ControlpanelStringBank.Disable_confirmation_message_for_restore_jobs.getI18n());

		// create a new checkbox that will be used to enable/disable creation of
		// secondary copy on demand
		autoCopyPrecedence = new JCheckBox();
		autoCopyPrecedence
				.setText(ControlpanelStringBank.components_BrowseRecovery_key4
						.getI18n());

		// create a new checkbox that will be used to control whether restores
		// by end user is started in suspended state
		endUserRestoresInSuspendedState = new JCheckBox();
		endUserRestoresInSuspendedState
				.setText(ControlpanelStringBank.Start_End_User_restores_in_suspended_state.getI18n());

		// create a new checkbox that will be used to control whether restores
		// by compliance search user is started in suspended state
		complianceUserRestoresInSuspendedState = new JCheckBox();
		complianceUserRestoresInSuspendedState
				.setText(ControlpanelStringBank.Start_Compliance_restores_in_suspended_state.getI18n());

		// create the enable point in time checkbox
		enablePointInTime = new JCheckBox();
		enablePointInTime
				.setText(ControlpanelStringBank.Allow_Point_in_time_for_SQL_across_cycles.getI18n());

		// create a new checkbox that will be used to control whether
		// recovery of compressed files is allowed in Apple ResourceFork
		// format
		appleResForkData = new JCheckBox();
		appleResForkData
				.setText(ControlpanelStringBank.Recover_Apple_Resource_Fork_Data.getI18n());
		
		overwriteStubsOnRecall = new JCheckBox(ControlpanelStringBank.Overwrite_Stubs_on_Recall_for_Exchange_Agents.getI18n());
		
		// Filled from the stored options and parsed on OK; text that is not an integer stops the
		// save.
		daysToBrowse = new JTextField();
		daysToBrowse.setPreferredSize(new Dimension(50,20));
		daysToBrowse.setHorizontalAlignment(SwingConstants.RIGHT);
		
		
		// create a new panel
		JPanel panel = new JPanel(new GridBagLayout());

		// add the components to the panel
		Utils.addRow(panel, null, showAgedData);
		Utils.addRow(panel, null, disableConfirmForKill);
		Utils.addRow(panel, null, autoCopyPrecedence);
		Utils.addRow(panel, null, endUserRestoresInSuspendedState);
		Utils.addRow(panel, null, complianceUserRestoresInSuspendedState);
		Utils.addRow(panel, null, appleResForkData);
		
		Utils.addRow(panel, null, WaitForIndex);
		
		// second panel
		webSearchServer = new SComboBox(getWebServers());
		webSearchServer.setPreferredSize(new Dimension(130, 20));
		
		JPanel superSearchPanel = new JPanel(new GridBagLayout());
		Utils.addRow(
				superSearchPanel,
				 new JComponent[]{ 
					new JSLabel(DialogStringBank.Default_Web_Server.getI18n()),webSearchServer },5,true);
		
		Utils.addRow(panel, superSearchPanel);
		
		//Pagesize at Commcell level
		JLabel pagesizetxt = new JLabel(ControlpanelStringBank.SetCommcellWideDefaultPageSize.getI18n());
		// Starts at "1000"; the second argument is the digit count of Integer.MAX_VALUE,
		// "2147483647".length() = 10. populateDefaultValues later replaces the text with the
		// stored global page size.
		defaultPageSize = new JNumericTextField(Integer.toString(1000), Integer
				.toString(Integer.MAX_VALUE).length(),
				new NumericDocument(1L, Integer.MAX_VALUE));
		
		
		// index pruning - Enable
		GridBagConstraints gridBagConstraints_2;

		IndexPruningPane.setLayout(new GridBagLayout());

		gridBagConstraints_2 = new GridBagConstraints();
		// REMAINDER makes the pruning pane end its row, and weightx 1 with HORIZONTAL fill
		// stretches it across the panel; insets are 7 top and bottom, 10 left, 15 right.
		gridBagConstraints_2.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraints_2.weightx = 1;
		gridBagConstraints_2.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints_2.insets = new Insets(7, 10, 7, 15);

		panel.add(IndexPruningPane, gridBagConstraints_2);

		InfintePruningRadioButton.setMnemonic('I');
		// Infinite is preselected so the group has a selection even when stored pruning is off and
		// populateDefaultValues skips the pruning block.
		InfintePruningRadioButton.setSelected(true);
		RetCycleRadioButton.setMnemonic('C');
		RetDaysRadioButton.setMnemonic('D');

		LayoutUtils.addRow(IndexPruningPane,
				new JComponent[] { InfintePruningRadioButton }, true);
		LayoutUtils.addRow(IndexPruningPane, new JComponent[] { RetCycleRadioButton,
				RetCycleToTf, new JSLabel(ControlpanelStringBank.Cycles.getI18n()) }, true);
		LayoutUtils.addRow(IndexPruningPane, new JComponent[] { RetDaysRadioButton,
				RetDaysToTf, new JSLabel(ControlpanelStringBank.Days_1.getI18n()) }, true);

		// The group lets at most one retention choice be selected, which the if/else chains in
		// actionPerformed and okButtonActionPerformed depend on.
		ButtonGroup group = new ButtonGroup();
		group.add(InfintePruningRadioButton);
		group.add(RetCycleRadioButton);
		group.add(RetDaysRadioButton);

		
		InfintePruningRadioButton.addActionListener(this);
		RetCycleRadioButton.addActionListener(this);
		RetDaysRadioButton.addActionListener(this);
		EnableIndexPruning.addActionListener(this);
		
		// Show the index pruning options only when index pruning is enabled
		Boolean showIndexPruningOptions = Utilities.enableIndexPruning();
		// Only visibility depends on Utilities.enableIndexPruning; the hidden controls are still
		// loaded and their values still saved on OK.
		IndexPruningPane.setVisible(showIndexPruningOptions);
		
		JPanel panelpagesize = new JPanel(new FlowLayout(FlowLayout.LEFT));
		Utils.addRow(panelpagesize, new JComponent[]{
				pagesizetxt,
				defaultPageSize
		},true);
		Utils.addRow(panel,panelpagesize);
		
		Utils.addRow(panel, null, enablePointInTime);
		
		Utils.addRow(panel, null, doNotShowIndexRestoreJobs);
		
		Utils.addRow(panel,null,new JSeparator(),true);
		
		// OK and Cancel Button panel
		JPanel buttonPanel = new JPanel(
				new FlowLayout(FlowLayout.CENTER, 5, 0));
		// The inherited button container is wrapped in a centred FlowLayout panel with 5 pixels
		// between components.
		buttonPanel.add(m_gridBtPanel);
		m_gridBtPanel.add(okButton);
		m_gridBtPanel.add(cancelButton);
		m_gridBtPanel.add(helpButton);

		
		
		// add the panels to the base contentPane
		contentPane.setLayout(new GridBagLayout());
		Utils.addRow(contentPane, null, panel, false);
		Utils.addRow(contentPane, null, buttonPanel, true);
		Utils.addRow(contentPane, null, new JPanel(), true);

		// pack all the components
		setTitle(ControlpanelStringBank.Browse26Search26Recovery_Options.getI18n());
		pack();
		// Runs last, after every control it sets has been created.
		populateDefaultValues();
	}

	/**
	 * Get the browse/recovery options from commcell runtime context and set
	 * default values
	 */
	private void populateDefaultValues() {
		// Each option is an int flag: only the value 1 checks a box, and any other value leaves it
		// cleared. The runtime context is looked up again for every option.
		showAgedData
				.setSelected(CommCellRuntimeContext.instance(
						getContext()).getBrowseRecoveryOptions()
						.getShowAgedData() == 1);
		disableConfirmForKill
				.setSelected(CommCellRuntimeContext.instance(
						getContext()).getBrowseRecoveryOptions()
						.getDisableConfirmForKill() == 1);
		autoCopyPrecedence
				.setSelected(CommCellRuntimeContext.instance(
						getContext()).getBrowseRecoveryOptions()
						.getAutoCopyPrecedence() == 1);
		endUserRestoresInSuspendedState
				.setSelected(CommCellRuntimeContext.instance(
						getContext())
						.getBrowseRecoveryOptions()
						.getStartEndUserRestoresInSuspendedState() == 1);
		complianceUserRestoresInSuspendedState
				.setSelected(CommCellRuntimeContext.instance(
						getContext())
						.getBrowseRecoveryOptions()
						.getStartComplianceRestoresInSuspendedState() == 1);
		appleResForkData
				.setSelected(CommCellRuntimeContext.instance(
						getContext()).getBrowseRecoveryOptions()
						.getAppleEncodedFiles() == 1);
		overwriteStubsOnRecall.setSelected(CommCellRuntimeContext.instance(
				getContext()).getBrowseRecoveryOptions()
				.getOverwriteStubsOnRecall() == 1);
		
		daysToBrowse.setText(Integer.valueOf(CommCellRuntimeContext.instance(getContext()).getBrowseRecoveryOptions()
				.getDaysToBrowse()).toString());

		EnableIndexPruning.setSelected(CommCellRuntimeContext.instance(getContext())
				.getBrowseRecoveryOptions().getEnableIndexPruning() == 1);
		
		WaitForIndex.setSelected(CommCellRuntimeContext.instance(getContext())
				.getBrowseRecoveryOptions().getWaitForIndex() == 1);
		// Reads the context field directly; it is the same object getContext returns.
		doNotShowIndexRestoreJobs.setSelected(CommCellRuntimeContext.instance(context)
				.getBrowseRecoveryOptions().getDoNotShowIndexRestoreJobsInHistory() == 1);
		
		// When pruning is disabled the radios keep Infinite selected and both number fields keep
		// their "2" text and enabled state.
		if (EnableIndexPruning.isSelected()) {

			IndexPruningType pruning = CommCellRuntimeContext.instance(getContext())
					.getBrowseRecoveryOptions().getIndexPruningType();
			switch (pruning) {
			case InfiniteRetention:
				InfintePruningRadioButton.setSelected(true);
				RetCycleRadioButton.setSelected(false);
				RetDaysRadioButton.setSelected(false);
				RetCycleToTf.setEnabled(false);
				RetDaysToTf.setEnabled(false);
				break;
			// Example: CycleBasedRetention with a stored cycle count of 5 selects the Cycles
			// button and shows "5"; the days field is disabled and keeps "2".
			case CycleBasedRetention:
				RetCycleRadioButton.setSelected(true);
				RetCycleToTf.setText(Integer.toString(CommCellRuntimeContext.instance(getContext())
						.getBrowseRecoveryOptions().getIndexRetCycle()));
				InfintePruningRadioButton.setSelected(false);
				RetDaysRadioButton.setSelected(false);
				RetDaysToTf.setEnabled(false);
				break;
			case DaysBasedRetention:
				RetDaysRadioButton.setSelected(true);
				RetDaysToTf.setText(Integer.toString(CommCellRuntimeContext.instance(getContext())
						.getBrowseRecoveryOptions().getIndexRetDays()));
				InfintePruningRadioButton.setSelected(false);
				RetCycleRadioButton.setSelected(false);
				RetCycleToTf.setEnabled(false);
				break;
			// Any other pruning type falls back to the same state as InfiniteRetention.
			default:
				InfintePruningRadioButton.setSelected(true);
				RetCycleRadioButton.setSelected(false);
				RetDaysRadioButton.setSelected(false);
				RetCycleToTf.setEnabled(false);
				RetDaysToTf.setEnabled(false);
				break;
			}
		}

		ClientEntity searchServer = CommCellRuntimeContext
				.instance(getContext()).getBrowseRecoveryOptions()
				.getWebSearchServerForSuperSearch();
		// A null server or one with client id 0 clears the selection; otherwise items are matched
		// by client id, not by object equality, and since the loop does not stop at a match, the
		// last item with that id wins.
		if (searchServer != null && searchServer.getClientId() != 0) {
			ComboBoxModel model = webSearchServer.getModel();
			if (searchServer != null) {
				for (int i = 0; i < model.getSize(); i++) {
					ClientEntity client = (ClientEntity) model.getElementAt(i);
					if (searchServer.getClientId() == client.getClientId()) {
						webSearchServer.setSelectedItem(client);
					}
				}
			}
		} else {
			webSearchServer.setSelectedItem(null);
		}

		enablePointInTime.setSelected(CommCellRuntimeContext.instance(getContext())
				.getBrowseRecoveryOptions().getPointInTime() == 1);

		// Overwrites the initial "1000".
		defaultPageSize.setInt(CommCellRuntimeContext.instance(getContext())
				.getBrowseRecoveryOptions().getGlobalPageSize());

		

	}

	/** Action handler */
	public void actionPerformed(ActionEvent e) {
		// A retention radio enables only its own number field. Checking the pruning box re-applies
		// the same rule from the current radio; unchecking it leaves the fields as they are.
		// Events from any other source go to PropertyDialog's handler.
		if (e.getSource() == InfintePruningRadioButton) {
			RetCycleToTf.setEnabled(false);
			RetDaysToTf.setEnabled(false);
		} else if (e.getSource() == RetCycleRadioButton) {
			RetCycleToTf.setEnabled(true);
			RetDaysToTf.setEnabled(false);
		} else if (e.getSource() == RetDaysRadioButton) {
			RetCycleToTf.setEnabled(false);
			RetDaysToTf.setEnabled(true);
		} else if (e.getSource() == EnableIndexPruning) {
			if (EnableIndexPruning.isSelected()) {
				if (InfintePruningRadioButton.isSelected()) {
					RetCycleToTf.setEnabled(false);
					RetDaysToTf.setEnabled(false);
				} else if (RetCycleRadioButton.isSelected()) {
					RetCycleToTf.setEnabled(true);
					RetDaysToTf.setEnabled(false);
				} else if (RetDaysRadioButton.isSelected()) {
					RetCycleToTf.setEnabled(false);
					RetDaysToTf.setEnabled(true);
				}
			}
		} else
			super.actionPerformed(e);

	}

	/**
	 * Handle the OK button action. Show any error message returned from the
	 * server when there is an error, else call super's okButtonActionPerformed
	 * to close this frame.
	 */
	public void okButtonActionPerformed(ActionEvent evt) {
		
		// Checked before any option is written, so bad text leaves the options object untouched
		// and the dialog open: "7" passes, while "", "7.5" or " 7" throw, show the error and move
		// focus to the field.
		try{
			Integer.parseInt(daysToBrowse.getText());
		}catch (NumberFormatException e) {
			e.printStackTrace();
			Utilities.showErrorMessage(ControlpanelStringBank.Default_Days_To_Browse_InValid.getI18n());
			daysToBrowse.requestFocusInWindow();
			return;
		}
		
		BrowseRecoveryOptionsSetReq bro = new BrowseRecoveryOptionsSetReq();
		// The options returned by the runtime context are updated through their setters and then
		// wrapped in the request.
		BrowseRecoveryOptions inRspBro = CommCellRuntimeContext
				.instance(getContext()).getBrowseRecoveryOptions();
		
		// AlwaysUseExactIndex and ExchangeDelegateSearch have no control in this dialog and are
		// always sent as 0.
		inRspBro.setAlwaysUseExactIndex(0);
		inRspBro.setShowAgedData((showAgedData.isSelected()) ? 1 : 0);
		inRspBro.setDisableConfirmForKill((disableConfirmForKill.isSelected()) ? 1
						: 0);
		inRspBro.setAutoCopyPrecedence((autoCopyPrecedence.isSelected()) ? 1
						: 0);
		inRspBro.setStartEndUserRestoresInSuspendedState((endUserRestoresInSuspendedState
								.isSelected()) ? 1 : 0);
		inRspBro.setStartComplianceRestoresInSuspendedState((complianceUserRestoresInSuspendedState
								.isSelected()) ? 1 : 0);
		inRspBro.setAppleEncodedFiles((appleResForkData.isSelected()) ? 1
						: 0);
		inRspBro.setExchangeDelegateSearch(0);
		inRspBro.setPointInTime((enablePointInTime.isSelected()) ? 1 : 0);
		
		// Cannot throw here, since the same text already parsed in the check above.
		inRspBro.setDaysToBrowse(Integer.parseInt(daysToBrowse.getText()));
		
		inRspBro.setOverwriteStubsOnRecall((overwriteStubsOnRecall.isSelected()) ? 1 : 0);
		
		inRspBro.setGlobalPageSize(defaultPageSize.getInt());

		inRspBro.setEnableIndexPruning(EnableIndexPruning.isSelected() ? 1 : 0);
		
		inRspBro.setWaitForIndex(WaitForIndex.isSelected() ? 1 : 0);
		
		inRspBro.setDoNotShowIndexRestoreJobsInHistory(doNotShowIndexRestoreJobs.isSelected() ? 1 : 0);
		
		// With pruning disabled the type and retention counts are not set, so the request carries
		// whatever values the options object already holds.
		if (EnableIndexPruning.isSelected()) {

			// For Infinite both counts stay -1; the chosen count is read from its field and the
			// other set to 0. Example: Days selected with "30" sends DaysBasedRetention, days 30
			// and cycles 0.
			int indexRetCycle = -1;
			int indexRetDays = -1;

			if (InfintePruningRadioButton.isSelected()) {
				inRspBro
						.setIndexPruningType(IndexPruningType.InfiniteRetention);
			} else if (RetCycleRadioButton.isSelected()) {
				inRspBro
						.setIndexPruningType(IndexPruningType.CycleBasedRetention);
				indexRetCycle = RetCycleToTf.getIntValue();
				indexRetDays = 0;
			} else if (RetDaysRadioButton.isSelected()) {
				inRspBro
						.setIndexPruningType(IndexPruningType.DaysBasedRetention);
				indexRetDays = RetDaysToTf.getIntValue();
				indexRetCycle = 0;
			}
			inRspBro.setIndexRetCycle(indexRetCycle);
			inRspBro.setIndexRetDays(indexRetDays);
		}

		ClientEntity searchServer = (ClientEntity) webSearchServer
				.getSelectedItem();
		// With no item selected the web search server already held by the options object is sent
		// unchanged.
		if (searchServer != null) {
			inRspBro.setWebSearchServerForSuperSearch(searchServer);
		}
		bro.setBro(inRspBro);

		GenericResp rsp = null;
		try {
			// An error is shown only when the reply is a GenericResp carrying a non-empty message;
			// replies of any other type are not inspected.
			Object obj = XMLServerObject.getInstance(getContext())
					.requestServer(bro);
			if (obj instanceof GenericResp) {
				rsp = (GenericResp) obj;
				if (rsp != null && rsp.getErrorMessage() != null
						&& rsp.getErrorMessage().length() > 0) {
					Utilities.showErrorMessage(rsp.getErrorMessage());
					// Set browse options to null on error, so that it is
					// refreshed in the Admin Console
					CommCellRuntimeContext.instance(getContext())
							.setBrowseRecoveryOptions(null);
				}
			}
		} catch (RemoteException re) {
			// A RemoteException without a message shows nothing and leaves the cached options in
			// place.
			if (re.getMessage() != null && re.getMessage() != "") {
				Utilities.showErrorMessage(re.getMessage());
				// Set browse options to null on error, so that it is refreshed
				// in the Admin Console
				CommCellRuntimeContext.instance(getContext())
						.setBrowseRecoveryOptions(null);
			}
		}
		
		
		// Runs whether or not the server reported an error, after any error message has been
		// shown.
		super.okButtonActionPerformed(evt);
		return;
		
		
	}

	/**
	 * Hides the dialog explicitly after PropertyDialog's own cancel handling.
	 */
	public void cancelButtonActionPerformed(ActionEvent evt) {
		super.cancelButtonActionPerformed(evt);
		setVisible(false);
	}

	/**
	 * Any checkbox is accepted without consulting PropertyDialog; all other components use the
	 * inherited rule.
	 */
	public boolean acceptChanges(Component comp) {
		if (comp instanceof JCheckBox)
			return true;
		else
			return super.acceptChanges(comp);
	}

	/**
	 * Sends one GetClientsForPackage request per package id and concatenates the clients from both
	 * replies in order, first package first, without removing duplicates. A RemoteException is
	 * printed and that call adds nothing new to the list.
	 */
	public Vector<ClientEntity> getWebServers() {
		Vector<ClientEntity> list = new Vector<ClientEntity>();
		ClientEntity defaultClnt = new ClientEntity();
		defaultClnt.setClientId(0);
		defaultClnt.setClientName("");
		GetClientsForPackage req = new GetClientsForPackage();
		PackageEntity packageEntity = new PackageEntity();

		// Collect the clients of both eligible packages
		packageEntity.setPackageId(252);
		// The PackageEntity stays attached to the request, so setting a new package id on it below
		// changes the second request without calling setPackageInfo again.
		req.setPackageInfo(packageEntity);
		GetClientsForPackage rsp = null;

		try {
			rsp = (GetClientsForPackage) XMLServerObject.getInstance(context).requestSPFromServer(req);
		} catch (RemoteException re) {
			re.printStackTrace();
		}

		if (rsp != null) {
			list.addAll(rsp.getClients());
		}

		packageEntity.setPackageId(1174);
		try {
			rsp = (GetClientsForPackage) XMLServerObject.getInstance(context).requestSPFromServer(req);
		} catch (RemoteException re) {
			re.printStackTrace();
		}

		if (rsp != null) {
			list.addAll(rsp.getClients());
		}

		return list;
	}

	/**
	 * Used by every CommCellRuntimeContext and XMLServerObject lookup in this class except the two
	 * that read the context field directly.
	 */
	@Override
	public IContext getContext() {
		return context;
	}
}
