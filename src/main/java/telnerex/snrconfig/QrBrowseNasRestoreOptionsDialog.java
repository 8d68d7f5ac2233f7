/*
 * Shows a modal options dialog for restoring files from a NAS replica and collects the user's
 * choices into an InputData object. The constructor checks the recovery type, stores the volume
 * and paths, and then builds every widget in initDialog. The in-place / other-destination radio
 * pair decides, through setDestinationComponentState, whether the destination host, path and
 * browse button can be used. The Browse button opens a ClientBrowseDialog with this dialog as its
 * target, and the chosen path comes back through setSrcPath. On OK the inputs are checked and
 * copied into InputData, which the caller reads with getInputData once the dialog returns; it
 * stays null unless OK passed every check.
 */
package telnerex.snrconfig;

import telnerex.client.ClientNode;
import telnerex.client.clientbrowse.BrowseString;
import telnerex.client.clientbrowse.ClientBrowseDialog;
import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.components.SuspendJobAtStartAction;
import telnerex.components.SuspendJobAtStartListener;
import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.SComboBox;
import telnerex.cte.component.SList;
import telnerex.cte.component.SortedComboBoxModel;
import telnerex.cte.component.ToolTipListBox;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PropertyDialog2;
import telnerex.treenode.ClientsNode;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * As a BrowseString this dialog can be handed to ClientBrowseDialog as the receiver of the chosen
 * path, and the suspend action below is given this dialog as its listener.
 */
public class QrBrowseNasRestoreOptionsDialog extends PropertyDialog2 implements BrowseString, SuspendJobAtStartListener, CommCellAware {

	private SNRVolume 	sourceVolume;
	private Vector 		sourcePaths;
	private int 		recoveryType; // OSSV or ONTAP
	
	
	public static final int RECOVERY_TYPE_OSSV 	= 1;
	public static final int RECOVERY_TYPE_ONTAP = 2;
	/**
	 * Stays null until okButtonActionPerformed passes all its checks, so a null value tells the
	 * caller that nothing should be submitted.
	 */
	private InputData inputData;

	public QrBrowseNasRestoreOptionsDialog(JDialog parent, String title, 
										 SNRVolume sourceVolume,
										 Vector sourcePaths,
										 int recoveryType)
	{
		super(sourceVolume, parent, title, true);
				
		// Any value other than the two constants, for example 0 or 3, throws before a single
		// component is built.
		if (!(recoveryType == RECOVERY_TYPE_OSSV || recoveryType == RECOVERY_TYPE_ONTAP))
			throw new IllegalArgumentException("Illegal recovery type passed as argument: " + recoveryType);
			
		this.sourceVolume 	= sourceVolume;
		this.sourcePaths 	= sourcePaths;
		this.recoveryType 	= recoveryType;
		
		// initDialog ends with pack(), so the dialog already has its final size when it is centred
		// on the parent in the next step.
		initDialog();
		setLocationRelativeTo(parent);		
	}
	
	private void initDialog()
	{
		jobTypeLb = new JSLabel(StringBank.JOB_TYPE.getI18n());
		jobTypeTf = new JTextField(SnrconfigStringBank.File_level_recovery_of_NAS_replica.getI18n());
		jobTypeTf.setEditable(false);
		
		sourceHostLb = new JSLabel(SnrconfigStringBank.Source_Host7.getI18n());
		// The volume must have an associated host, because that host's name, client id and context
		// are read below.
		SNRHost sourceHost  = sourceVolume.getFirstAssociatedHost();
		sourceHostTf = new JTextField(sourceHost.toString(), 25);
		sourceHostTf.setEditable(false);
		
		sourceVolumeLb = new JSLabel(SnrconfigStringBank.Source_Volume7.getI18n());
		sourceVolumeTf = new JTextField(sourceVolume.getDisplayText(sourceHost.getClientID(), false), 25);
		sourceVolumeTf.setEditable(false);
		
		sourcePathsLb = new JSLabel(SnrconfigStringBank.Source_Paths7.getI18n());				
		// The list only displays the paths; it is disabled so nothing can be selected, and the
		// prototype value fixes its width no matter how long the paths are.
		sourcePathsLst = new ToolTipListBox(this.sourcePaths);
		sourcePathsLst.setPrototypeCellValue("ABC DEF GHI JKL MNO PQR STU");
		sourcePathsLst.setVisibleRowCount(4);
		sourcePathsLst.setEnabled(false);		
		
		// Start - Execution host label and combo box
		executionHostLb = new JSLabel(StringBank.EXECUTION_HOST_1.getI18n());
		ArrayList hosts = new ArrayList();
		// Execution host candidates come only from the snapvault-capable cache for the source
		// host's context.
		SNRHostsCache.getSnapvaultCapableCache(sourceHost.getContext()).getHosts(hosts);
		executionHostModel = new SortedComboBoxModel(hosts.toArray());
		executionHostCombo = new SComboBox(executionHostModel);
		executionHostCombo.setPrototypeDisplayValue("ABC DEF GHI JKL MNO PQR STU");
		// End - Execution host label and combo box
		
		// Start - Destination host label and combo box
		destinationHostLb = new JSLabel(StringBank.DESTINATION_HOST_1.getI18n());
		hosts = new ArrayList();
		ArrayList snapvaultHosts = new ArrayList();
		
		// Every NAS host from the regular cache is a destination candidate, and the OSSV-enabler
		// hosts are appended only in the branch below.
		SNRHostsCache.getRegularCache(sourceHost.getContext()).getAllNasHosts(hosts);
		
		// a snapvault secondary source can also restore to hosts with an OSSV enabler
		if (sourceHost.isSnapvaultSecondaryHost()) {
			SNRHostsCache.getSnapvaultCapableCache(sourceHost.getContext()).getHostsWithOssvEnabler(snapvaultHosts);
			hosts.addAll(snapvaultHosts);
		}		
		
		destinationHostModel = new SortedComboBoxModel(hosts.toArray());
		destinationHostCombo = new SComboBox(destinationHostModel);
		// Starts with no selection, so an explicit choice (or setDefaultDestinationHost) is needed
		// before a restore to another location passes the OK checks.
		destinationHostCombo.setSelectedItem(null);
		// End - Destination host label and combo box
		
		destinationPathLb = new JSLabel(StringBank.DESTINATION_PATH_2.getI18n());
		destinationPathTf = new JTextField(25);
		
		browseBt = new JButton(new BrowseAction());
		
		inPlaceRb	 			= new JRadioButton(SnrconfigStringBank.Restore_In15place.getI18n());
		otherDestRb 			= new JRadioButton(SnrconfigStringBank.Restore_to_a_different_location.getI18n());		
		ButtonGroup bg =  new ButtonGroup();
		bg.add(inPlaceRb);
		bg.add(otherDestRb);
		// In-place is the default, and it is selected before the listeners are attached, so no
		// item event fires for it. That is why setDestinationComponentState is called directly
		// afterwards, to disable the destination widgets at startup.
		inPlaceRb.setSelected(true);
		RestoreDestinationItemListener il = new RestoreDestinationItemListener();
		inPlaceRb.addItemListener(il);
		otherDestRb.addItemListener(il);
		setDestinationComponentState();
		
		JPanel buttonPanel = new JPanel(new GridBagLayout());
		buttonPanel.setBorder(BorderFactory.createTitledBorder(SnrconfigStringBank.Select_Destination_Type.getI18n()));		
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridwidth 	= GridBagConstraints.REMAINDER;
		gbc.weightx 	= 1;
		gbc.anchor 		= GridBagConstraints.WEST;
		gbc.insets 		= new Insets(5,5,5,5);
		buttonPanel.add(inPlaceRb,gbc);
		buttonPanel.add(otherDestRb,gbc);
		
		JPanel basePanel = getCenterPanel();				
		basePanel.setLayout(new java.awt.BorderLayout());
		
		JPanel centerPanel = new JPanel(new GridBagLayout());
		basePanel.add(centerPanel,BorderLayout.NORTH);
		
		// Each row pairs a label placed with sgc and a field placed with ggc; ggc's REMAINDER
		// width ends the row and its weight lets the field take the spare width.
		GridBagConstraints sgc = new GridBagConstraints();	
		sgc.anchor = GridBagConstraints.WEST;
		sgc.insets = new Insets(12, 15, 6, 10);
		GridBagConstraints ggc = new GridBagConstraints();
		ggc.gridwidth = GridBagConstraints.REMAINDER;
		ggc.weightx = 1;
		ggc.fill = GridBagConstraints.HORIZONTAL;
		ggc.insets = new Insets(12, 10, 6, 20);
		
		centerPanel.add(jobTypeLb, sgc);
		centerPanel.add(jobTypeTf, ggc);
		// Only the first row gets the larger top inset of 12; every later row uses 6.
		sgc.insets = new Insets(6, 15, 6, 10);
		ggc.insets = new Insets(6, 10, 6, 20);
		
		centerPanel.add(sourceHostLb, sgc);
		centerPanel.add(sourceHostTf, ggc);
		centerPanel.add(sourceVolumeLb, sgc);
		centerPanel.add(sourceVolumeTf, ggc);
		centerPanel.add(sourcePathsLb, sgc);
		centerPanel.add(new JScrollPane(sourcePathsLst), ggc);
		centerPanel.add(executionHostLb, sgc);
		centerPanel.add(executionHostCombo, ggc);		
			
		GridBagConstraints bpgc = new GridBagConstraints();	
		bpgc.gridwidth 	= GridBagConstraints.REMAINDER;
		bpgc.weightx 	= 1;
		bpgc.fill 		= GridBagConstraints.BOTH;
		bpgc.insets 	= new Insets(6, 15, 6, 20);
		centerPanel.add(buttonPanel,bpgc);
		
		centerPanel.add(destinationHostLb, sgc);
		centerPanel.add(destinationHostCombo, ggc);	
		
		// In the destination path row the text field (dhgc) takes the spare width and the Browse
		// button (ddgc) ends the row, so the button stays beside the field.
		GridBagConstraints dhgc = new GridBagConstraints();
		dhgc.weightx = 1;
		dhgc.fill = GridBagConstraints.HORIZONTAL;
		dhgc.insets = new Insets(6, 10, 6, 10);
		GridBagConstraints ddgc = new GridBagConstraints();
		ddgc.gridwidth = GridBagConstraints.REMAINDER;
		ddgc.fill = GridBagConstraints.HORIZONTAL;
		ddgc.insets = new Insets(6, 10, 6, 20);
		centerPanel.add(destinationPathLb, sgc);
		centerPanel.add(destinationPathTf, dhgc);
		centerPanel.add(browseBt, ddgc);
		

		JPanel buttonPanel2 =  new JPanel(new FlowLayout(FlowLayout.RIGHT));
		centerPanel.add(buttonPanel2,bpgc);
		JPanel subPanel = new JPanel(new GridLayout(1, 0, 5, 5));
		buttonPanel2.add(subPanel);
				
		// The action receives this dialog both as parent and as listener, and that is how
		// startJobInSuspendedState is meant to get set.
		SuspendJobAtStartAction suspendJobAtStartAction = new SuspendJobAtStartAction(getContext(), this, SuspendJobAtStartAction.DEFAULT_TITLE, this);				
		subPanel.add(new JButton(suspendJobAtStartAction));		
		
		createHelpBroker(Utilities.UNIVERSALHELPMODULE);
		setCurrentID("english-en-us-universl-NO_TOCHEADINGS.txt-RestoreOptionsDialog");
		
		pack();
	}
	
	/**
	 * Validation runs in a fixed order: destination host, then destination path, then execution
	 * host. The first failure shows an error, focuses the offending field and returns without
	 * closing. The destination checks apply only to a restore elsewhere, so an in-place restore
	 * may carry a null host and an empty path.
	 */
	public void okButtonActionPerformed(ActionEvent ae)
	{
		String errMsg = "";
		boolean inPlaceRestore = inPlaceRb.isSelected();
		SNRHost destinationHost = (SNRHost) destinationHostCombo.getSelectedItem();
		if (!inPlaceRestore && destinationHost == null)			
		{
			Utilities.showErrorMessage(this, SnrconfigStringBank.You_must_select_a_destination_host6.getI18n());
			destinationHostCombo.requestFocus();
			return;
		}
		
		// Trimming makes a path of only spaces count as empty, so "   " is rejected when restoring
		// elsewhere.
		String destinationPath = destinationPathTf.getText().trim();
		if (!inPlaceRestore && destinationPath.length() == 0)
		{
			Utilities.showErrorMessage(this, SnrconfigStringBank.You_must_enter_a_valid_destination_path6.getI18n());
			destinationPathTf.requestFocus();
			return;
		}
		
		SNRHost executionHost = (SNRHost) executionHostCombo.getSelectedItem();
		if (executionHost == null)
		{
			Utilities.showErrorMessage(this, SnrconfigStringBank.You_must_select_an_execution_host6.getI18n());
			executionHostCombo.requestFocus();
			return;			
		}
		
		inputData = new InputData();
		inputData.inPlaceRestore 	= inPlaceRestore; 
		inputData.destinationHost 	= destinationHost;
		inputData.destinationPath 	= destinationPath;
		inputData.executionHost 	= executionHost;
		// Copies the flag the suspend action may have set, so it has to be set before OK is
		// pressed.
		inputData.startSuspended 	= startJobInSuspendedState();
		
		// Reached only after all checks pass, so inputData is never null when the superclass OK
		// handling runs.
		super.okButtonActionPerformed(ae);				
	}	
	
	/**
	 * Receives the path chosen in the browse dialog; the object's toString() replaces whatever was
	 * typed in the destination path field.
	 */
	public void setSrcPath(Object sourcePathObj) 
	{
		String sourcePath = sourcePathObj.toString();
		destinationPathTf.setText(sourcePath);
	}
	
	private class BrowseAction extends AbstractAction 
	{		
		public BrowseAction()
		{	
			super(StringBank.BROWSE.getI18n());
		}
		
		public void actionPerformed(ActionEvent ae) 
		{
			// Browsing needs a destination host to pick the client, so the button silently does
			// nothing until one is selected.
			SNRHost destinationHost = (SNRHost) destinationHostCombo.getSelectedItem();
			if (destinationHost == null)
				return;
			
			// Start Browse according to the destination host captured
			int clientId = destinationHost.getClientID();
			// The client node is looked up by the selected host's client id among the clients
			// under this dialog's context.
			ClientNode clientNode = (ClientNode) ClientsNode.instance(getContext()).getChildOfId(clientId);			
		
			String dialogTitle = MessageFormat.format(SnrconfigStringBank.Browse_host_10012.getI18n(), destinationHost.getName());
			
			// The browse type flag starts at 1 and is overridden in two steps. The Unix check runs
			// last and wins, so a Unix client that also matched the first condition ends at 19,
			// not 13.
			int blTypeFlag = 1;			
			if (destinationHost.isSnapvaultPrimaryHost() || destinationHost.isSnapvaultSecondaryHost()
				 || clientNode.isNAS_OS())
				blTypeFlag = 13;
			
			if (clientNode.isUnixOS())
				blTypeFlag = 19;
			
			boolean readProps = false, showArchive = false;			
			// This dialog is passed in as the BrowseString target, which makes the browse dialog's
			// selection arrive in setSrcPath.
			ClientBrowseDialog dlg = new ClientBrowseDialog(readProps, QrBrowseNasRestoreOptionsDialog.this, clientNode, 0, 1025, 0, dialogTitle, showArchive, blTypeFlag);
			dlg.setVisible(true);
		}			
	}			
	
	/**
	 * Plain holder filled only by okButtonActionPerformed; for an in-place restore destinationHost
	 * may be null and destinationPath empty.
	 */
	public static class InputData
	{
		public boolean 	inPlaceRestore;
		public SNRHost 	executionHost;
		public SNRHost 	destinationHost;
		public String	destinationPath;
		public boolean	startSuspended;
	}
	
	public InputData getInputData()
	{
		return inputData;
	}
	
	/**
	 * Matches on client id rather than object identity, selects the first match and stops; with no
	 * match the selection stays as it was (none, after initDialog).
	 */
	public void setDefaultDestinationHost(SNRHost defaultDestHost)
	{
		int numItems = destinationHostCombo.getItemCount();
		for (int i = 0; i < numItems; i++)
		{
			SNRHost host = (SNRHost) destinationHostCombo.getItemAt(i);
			if (host.getClientID() == defaultDestHost.getClientID())
			{
				destinationHostCombo.setSelectedIndex(i);
				return;
			}
		}		
	}	
		
	public class RestoreDestinationItemListener implements ItemListener
	{
		/**
		 * Fires for both selection and deselection of either button, so one click usually triggers
		 * two calls; both recompute the same state from otherDestRb.
		 */
		public void itemStateChanged(ItemEvent ie)
		{
			setDestinationComponentState();
		}			
	}
	
	/**
	 * The five destination widgets are enabled only while "different location" is selected, and
	 * disabled for an in-place restore.
	 */
	private void setDestinationComponentState()
	{
		boolean otherDestSelected = otherDestRb.isSelected();
		
		JComponent[] components = {destinationHostLb, destinationHostCombo,
									destinationPathLb, destinationPathTf,
									browseBt};
		
		for (int i = 0; i < components.length; i++)
			components[i].setEnabled(otherDestSelected);		
	}
	
	/**
	 * False by default, so the job starts normally unless the suspend action calls the setter.
	 */
	private boolean startJobInSuspendedState = false; 
	
	public void setStartJobInSuspendedState(boolean suspend)
	{
		startJobInSuspendedState = suspend;
	}	
	
	public boolean startJobInSuspendedState()
	{
		return startJobInSuspendedState;
	}		
	
	// GUI Components	
	private JSLabel jobTypeLb;
	private JSLabel sourceHostLb;
	private JSLabel sourceVolumeLb;
	private JSLabel sourcePathsLb;	
	private JSLabel executionHostLb;
	private JSLabel destinationHostLb;
	private JSLabel destinationPathLb;
	
	private JTextField jobTypeTf;
	private JTextField sourceHostTf;
	private JTextField sourceVolumeTf;
	private JTextField destinationPathTf;
	
	private SList sourcePathsLst;
	private SortedComboBoxModel executionHostModel;
	private SortedComboBoxModel destinationHostModel;	
	private SComboBox executionHostCombo;
	private SComboBox destinationHostCombo;	
	
	private JButton browseBt;
	private JRadioButton inPlaceRb;
	private JRadioButton otherDestRb;
	
	/**
	 * The context comes from the source volume; the suspend action and the client lookup in
	 * BrowseAction both rely on it.
	 */
	public IContext getContext()
	{
		return sourceVolume.getContext();
	}	
}
