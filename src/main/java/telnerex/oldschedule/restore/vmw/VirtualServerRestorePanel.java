/*
 * Builds the options panel for restoring virtual-server backups and submits the chosen restore as
 * an immediate job, a scheduled job or a saved script. The user picks a restore type from radio
 * buttons bound to the shared VirtualServerRestoreOptions; a listener on that choice shows or
 * hides the volume-mapping tree table and the VM destination panel and resets the destination
 * client panel. isUserInputValid checks the inputs for the chosen type and, for volume restores,
 * builds the source-to-destination volume list that getSourcePaths later reads. performAction and
 * updateTask copy the argument, the destination panel and the restore options into a browse
 * request or a task item, with the same extended-option flags.
 */
package telnerex.oldschedule.restore.vmw;

import com.jgoodies.binding.value.AbstractValueModel;

import telnerex.client.ClientNode;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.binder.builder.UIFactory;
import telnerex.cte.binder.forms.BindingPanel;
import telnerex.cte.common.ui.BrowsePath;
import telnerex.cte.component.BasicJDialog;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.ValidationException;
import telnerex.cte.component.events.CTEAction;
import telnerex.cte.util.UTF8String;
import telnerex.databrowse.CommNetBrowseTreeNode;
import telnerex.dialog.ProgressDialog;
import telnerex.ida.SDM.ServerlessStringPath;
import telnerex.ida.idas.IdasStringBank;
import telnerex.ida.idas.vmw.UserPasswordPanel;
import telnerex.ida.idas.vmw.VMWIDAContext;
import telnerex.msgs.Common.VSVendor;
import telnerex.msgs.EVGui.RestoreOption;
import telnerex.msgs.EVGui.VMDataStoreInfo;
import telnerex.msgs.EVGui.VMHostInfo;
import telnerex.msgs.EVGui.VMNetworkInfo;
import telnerex.msgs.EVGui.VMRestoreDest;
import telnerex.msgs.EVGui.VSRestoreType;
import telnerex.msgs.EVGui.VSVolumeRestorePath;
import telnerex.msgs.EVGui.VirtaulServerInstanceInfo;
import telnerex.msgs.EVGui.VirtualServerRestoreOptions;
import telnerex.net.BrowseRequestHeaderItem;
import telnerex.net.CvEntity;
import telnerex.net.IdNameItem;
import telnerex.oldschedule.ScheduleDetailDialog;
import telnerex.oldschedule.ida.SDM.restore.ServerlessRestoreOptionsPanel;
import telnerex.oldschedule.ida.common.restore.AbstractRestoreOptionsPanel;
import telnerex.oldschedule.ida.common.restore.RestoreDestinationPanel;
import telnerex.oldschedule.ida.common.restore.RestoreOptionDialog;
import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;
import telnerex.oldschedule.ida.common.restore.net.RestoreBrowseRequest;
import telnerex.snrconfig.MountPointsCache;
import telnerex.snrconfig.RegularSNRHostsCache;
import telnerex.snrconfig.SNRHostsCache;
import telnerex.snrconfig.SelectMountPointPresenter;
import telnerex.sys.ThreadPoolManager;
import telnerex.treenode.ClientsNode;
import telnerex.treenode.FsBrowseBackupSetNode;
import telnerex.wizard.RestoreAdditionalField;
import telnerex.wizard.RestoreTaskItem;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.tree.TreeNode;

import org.jdesktop.swingx.JXTreeTable;
import org.jdesktop.swingx.treetable.AbstractTreeTableModel;

public class VirtualServerRestorePanel extends AbstractRestoreOptionsPanel {
	public VirtualServerRestorePanel(RestoreOptionsArgument arg) {
		super(arg);
		initPanel();
	}

	/**
	 * Root of the option tree; vsRestoreOptions below is read from it once, so both fields name
	 * the same restore settings that the radio buttons and the VM destination panel are bound to.
	 */
	RestoreOption restoreOptions = new RestoreOption();
	VirtualServerRestoreOptions vsRestoreOptions = restoreOptions.getVirtualServerRestoreOptions();
	/**
	 * Set by initPanel before any vendor check, so the layout and validation code can read it; it
	 * falls back to an empty object when the remote lookup fails.
	 */
	VirtaulServerInstanceInfo instanceProperty = null;
	private RestoreDestinationPanel rstDestPanel;
	private OutOfPlacePathSelection outOfPlacePathSelection;
	private CreateVMDestinationPanel vmwDestinationPanel;

	public String getOptionsSummmary(boolean detail) {
		return StringBank.SUMMARY_NOT_SET.getI18n();
	}

	/**
	 * Runs the checks for the selected restore type and stops at the first failure, showing a
	 * message in most cases. A volume restore rebuilds the volume path list and then asks for
	 * confirmation; a VM restore needs a destination path and a VM name, and for the VMW vendor
	 * also a confirmed overwrite, an ESX server name and the three browse-filled fields; any other
	 * type needs only a destination path.
	 */
	public boolean isUserInputValid() {
		if (vsRestoreOptions.getRetoreType() == null || vsRestoreOptions.getRetoreType() == VSRestoreType.NONE) {
			Utilities.showErrorMessage(IdasStringBank.Please_select_restore_as_option.getI18n());
			return false;
		} else {
			if (isVolumeRestore()) {
				try {
					// Has the side effect of refilling vsRestoreOptions' volume restore paths,
					// which getSourcePaths reads when the job is sent.
					outOfPlacePathSelection.model.populateSourceAndDestinatio();
				} catch (ValidationException e) {
					Utilities.showErrorMessage(e.getMessage());
					return false;
				}
				if (!ServerlessRestoreOptionsPanel.askQuestionConfirmQuestion(this)) {
					return false;
				}
			} else if (isVMRestore()) {
				// The destination path check rejects the input without a message of its own.
				if (rstDestPanel.getDstPath() == null || rstDestPanel.getDstPath().equals("")) {
					return false;
				}
				if (vsRestoreOptions.getVmRestoreDest().getVmName().trim().length() == 0) {
					Utilities.showErrorMessage(IdasStringBank.Please_enter_VM_Name.getI18n());
					return false;
				}
				if (instanceProperty.getVendor() == VSVendor.VMW) {
					// Only a return value of 0 from the confirm dialog counts as consent; any
					// other answer cancels.
					if (Utilities.showConfirmMessage(
							MessageFormat.format(IdasStringBank.ida_idas_vmw_VirtualServerRestorePanel_key17.getI18n(),
									rstDestPanel.getDstPath()), IdasStringBank.Destination_Folder_will_be_Deleted.getI18n(),
							2, 0) != 0) {
						return false;
					}
					// The ESX check comes after the overwrite confirmation, so the user can
					// confirm and still be stopped here.
					if (vsRestoreOptions.getVmRestoreDest().getEsxServerName().trim().length() == 0) {
						Utilities.showErrorMessage(IdasStringBank.Please_enter_ESX_Server_name.getI18n());
						return false;
					}
					if (vsRestoreOptions.getVmRestoreDest().getDataCenterName().trim().length() == 0
							|| vsRestoreOptions.getVmRestoreDest().getDataStore().trim().length() == 0
							|| vsRestoreOptions.getVmRestoreDest().getHostOrCluster().trim().length() == 0) {
						Utilities.showErrorMessage(IdasStringBank.Enter_VC_NAME.getI18n());
						return false;
					}
				}
			} else if (rstDestPanel.getDstPath() == null || rstDestPanel.getDstPath().equals("")) {
				return false;
			}
		}
		return true;
	}

	private boolean isVMRestore() {
		return vsRestoreOptions.getRetoreType() == VSRestoreType.VIRTUAL_MACHINE;
	}

	private boolean isVolumeRestore() {
		return vsRestoreOptions.getRetoreType() == VSRestoreType.PHYSICAL_VOLUME;
	}

	@Override
	public boolean performAction() {
		// Volume restores carry their destinations inside each source path (see getSourcePaths),
		// so the header's destination path is left empty for them.
		String dstPath = isVolumeRestore() ? UTF8String.emptyString : rstDestPanel.getDstPath();
		ProgressDialog p = new ProgressDialog(getContext(), StringBank.RESTORE_PROGRESS.getI18n(),
				StringBank.SEARCHING_FOR_FILES.getI18n(), false, arg.getDestClientID());
		RestoreAdditionalField field = new RestoreAdditionalField();
		field.encrytionPass = arg.getEncryptionPass();
		p.setRestoreAdditionalField(field);
		BrowseRequestHeaderItem header = new BrowseRequestHeaderItem();
		header.sourceClientId = arg.getSrcClientID();
		header.destClientId = rstDestPanel.getDestClientId();
		header.destPath = dstPath;
		header.option = arg.getOption();
		header.refTime = arg.getRefTime();
		header.appTypeId = arg.getAppTypeId();
		header.instanceId = arg.getInstanceId();
		header.backupSetId = arg.getBackupSetId();
		header.fromTime = arg.getFromTime();
		// preserveOrStripLevel is fixed at 0 for this panel and is not taken from the argument.
		header.preserveOrStripLevel = 0;
		header.setPreItem(arg.getPreItem());
		header.setPostItem(arg.getPostItem());
		header.setPrePostUser(arg.getM_prepostUser());
		header.setPrePostPassword(arg.getM_prepostPassword());
		header.setMediaAgentId(arg.getMediaAgent());
		header.setLibrary(arg.getLibraryID());
		header.setDrivePoolId(arg.getDrivePoolID());
		header.setExtendedOptions(arg.getExtendedOptions());
		header.setExtendedOptions(arg.getExtendedOptions().getExtendedOptions());
		// restore type flags, virtual center and power-on options
		header.setExtendedOption(71, (vsRestoreOptions.getRetoreType() == VSRestoreType.PHYSICAL_VOLUME));
		header.setExtendedOption(72, (vsRestoreOptions.getRetoreType() == VSRestoreType.VMDK_FILES));
		header.setExtendedOption(73, (vsRestoreOptions.getRetoreType() == VSRestoreType.VIRTUAL_HARD_DISKS));
		header.setExtendedOption(75, (vsRestoreOptions.getRetoreType() == VSRestoreType.VIRTUAL_MACHINE));
		header.setExtendedOption(79,
				restoreOptions.getVirtualServerRestoreOptions().getVmRestoreDest().getVirtualCenter());
		header.setExtendedOption(82,
				restoreOptions.getVirtualServerRestoreOptions().getVmRestoreDest().getPowerOnVmAfterRestore());

		RestoreBrowseRequest req = new RestoreBrowseRequest(getContext(), header);
		req.setSrcPath(getSourcePaths());
		req.setFilterPaths(new Vector());
		req.setNTUserId(arg.getNTUserId());
		req.setNTUserPassword(arg.getNTUserPassword());
		req.setCopyId(arg.getCopyID());
		// Stream count is passed as -1 rather than a count read from the argument.
		req.setRestoreStreamCount(-1);
		req.setUseDefaultPriority(arg.isM_useDefaultPriority());
		req.setNewPriority(arg.getM_newPriority());
		req.setUseExactIndex(arg.useExactIndex());
		req.setStartJobInSuspendedState(arg.isStartJobInSuspendedState());
		req.setAlertId(arg.getAlertId());
		req.setJobRetryOptions(arg.getJobRetryOptions());
		req.setSuperSearchPathsId(arg.getSuperSearchPathsId());
		req.setVirtualServerOptions(restoreOptions.getVirtualServerRestoreOptions().getVmRestoreDest());
		// The progress dialog is handed to send, which ties the request to that dialog; the method
		// reports true whatever happens after sending.
		req.send(p);
		return true;
	}

	/**
	 * For a volume restore, each path is joined with its destination volume by
	 * ServerlessStringPath.DELIMITER, so a source S with destination D becomes S, the delimiter,
	 * then D; any other restore type passes the argument's source paths through unchanged.
	 */
	private Vector getSourcePaths() {
		if (isVolumeRestore()) {
			// The raw double cast turns the untyped list into VSVolumeRestorePath elements; any
			// other element type would fail in the loop below.
			List<VSVolumeRestorePath> paths = (List<VSVolumeRestorePath>) (List) vsRestoreOptions.getVolumeRestorePaths();
			Vector sourcePaths = new Vector();
			for (VSVolumeRestorePath p : paths) {
				sourcePaths.add(p.getSourcePath() + ServerlessStringPath.DELIMITER + p.getDestVolume());
			}
			return sourcePaths;
		}
		return arg.getSrcPaths();
	}

	@Override
	public boolean submitRunImmediatelyJob(JDialog owner) {
		// The owner dialog is disposed only when the request was sent; the shared isReadyToDispose
		// flag is set first so RestoreOptionDialog sees the disposal as expected.
		boolean ret = performAction();
		if (ret == true) {
			if (!RestoreOptionDialog.isReadyToDispose) {
				RestoreOptionDialog.isReadyToDispose = true;
			}
			owner.dispose();
		}
		return ret;
	}

	/**
	 * Builds the task item used by the schedule and save-as-script paths from the same argument
	 * values as performAction. Here a destination path is sent only when the type is neither
	 * volume nor VM restore; both of those send an empty path.
	 */
	private RestoreTaskItem updateTask() {
		String dstPath = !(isVolumeRestore() || isVMRestore()) ? rstDestPanel.getDstPath() : UTF8String.emptyString;
		CvEntity subClient = new CvEntity(getContext(), arg.getSrcClientID(), arg.getAppTypeId(), arg.getInstanceId(), arg.getBackupSetId(),
				0).generateNodeNames();
		// The destination client is cast to ClientNode, so a destination client of any other kind
		// would throw here.
		RestoreTaskItem item = new RestoreTaskItem(arg.getOption(), subClient, ((ClientNode) rstDestPanel.getDestClient()).getIdNameItem(),
				arg.getRefTime(), arg.getFromTime(), 0, dstPath, getSourcePaths(), new Vector(), null, null, arg.getCopyID());
		item.setPreItem(arg.getPreItem());
		item.setPostItem(arg.getPostItem());
		item.setPrePostUser(arg.getM_prepostUser());
		item.setPrePostPassword(arg.getM_prepostPassword());
		item.setUseDefaultPriority(arg.isM_useDefaultPriority());
		item.setNewPriority(arg.getM_newPriority());
		item.setStartJobInSuspendedState(arg.isStartJobInSuspendedState());
		item.setMediaAgentId(arg.getMediaAgent());
		item.setDrivePool(arg.getDrivePoolID());
		item.setLibrary(arg.getLibraryID());
		item.setAlertId(arg.getAlertId());
		item.setSuperSearchPathsId(arg.getSuperSearchPathsId());
		item.setJobRetryOptions(arg.getJobRetryOptions());
		item.setDescription(arg.getDescription());
		// Extended options are copied from the argument first so the restore-type flags set below
		// are placed on top of them.
		item.setExtendedOptions(arg.getExtendedOptions().getExtendedOptions());
		item.setVirtualServerOptions(restoreOptions.getVirtualServerRestoreOptions().getVmRestoreDest());
		// restore type flags, virtual center and power-on options
		item.setExtendedOption(71, (vsRestoreOptions.getRetoreType() == VSRestoreType.PHYSICAL_VOLUME));
		item.setExtendedOption(72, (vsRestoreOptions.getRetoreType() == VSRestoreType.VMDK_FILES));
		item.setExtendedOption(73, (vsRestoreOptions.getRetoreType() == VSRestoreType.VIRTUAL_HARD_DISKS));
		item.setExtendedOption(75, (vsRestoreOptions.getRetoreType() == VSRestoreType.VIRTUAL_MACHINE));
		item.setExtendedOption(79,
				restoreOptions.getVirtualServerRestoreOptions().getVmRestoreDest().getVirtualCenter());
		item.setExtendedOption(82,
				restoreOptions.getVirtualServerRestoreOptions().getVmRestoreDest().getPowerOnVmAfterRestore());
		return item;
	}

	@Override
	public boolean submitSaveAsScriptJob(final JDialog owner) {
		// The task is built and the schedule dialog opened on a shared pool thread, so this method
		// returns true at once, before the user has saved or cancelled.
		ThreadPoolManager.runJobInSharedInstance(new Runnable() {
			public void run() {
				RestoreTaskItem item = updateTask();
				if (item != null) {
					ScheduleDetailDialog d = new ScheduleDetailDialog(item, owner);
					d.saveAsScript();
					// The owner is closed only when the user confirmed and no other path has
					// already set the dispose flag, which keeps the owner from being disposed
					// twice.
					if (d.isOkButtonClicked() && !RestoreOptionDialog.isReadyToDispose) {
						RestoreOptionDialog.isReadyToDispose = true;
						owner.dispose();
					}
				}
			}
		});
		return true;
	}

	@Override
	public boolean submitScheduleJob(final JDialog owner) {
		// Same flow as submitSaveAsScriptJob, except the schedule dialog is shown for editing
		// instead of saving a script directly.
		ThreadPoolManager.runJobInSharedInstance(new Runnable() {
			public void run() {
				RestoreTaskItem item = updateTask();
				if (item != null) {
					ScheduleDetailDialog d = new ScheduleDetailDialog(item, owner);
					d.setVisible(true);
					if (d.isOkButtonClicked() && !RestoreOptionDialog.isReadyToDispose) {
						RestoreOptionDialog.isReadyToDispose = true;
						owner.dispose();
					}
				}
			}
		});
		return true;
	}

	@Override
	public void updateRestoreOptionsWithUserInput() {

	}

	/**
	 * Builds all sub-panels before the layout. The destination panel and table panel must exist
	 * before the user changes the restore type, because the listener added in createVSRestoreType
	 * calls into both.
	 */
	@Override
	protected void initPanel() {
		try {
			// On RemoteException an empty instance info is used, so later vendor checks still have
			// an object to read.
			instanceProperty = VMWIDAContext.getInstanceProperty(arg.getAppIdItem());
		} catch (RemoteException e) {
			instanceProperty = new VirtaulServerInstanceInfo();
			e.printStackTrace();
		}
		JPanel vsRestoreAs = createVSRestoreType();
		vsRestoreAs.setBorder(BorderFactory.createTitledBorder(IdasStringBank.Restore_as.getI18n()));
		JPanel tablePanel = createTablePanel();
		createDestinationPanel();

		setLayout(new GridBagLayout());
		LayoutUtils.addRow(this, null, vsRestoreAs, true);
		LayoutUtils.addRow(this, null, rstDestPanel, true);
		// Disk browsing shows the VM destination panel instead of the volume table. The table is
		// still created and only left out of the layout, so the listener can always call
		// setVisible on it.
		if (!isDiskBrowse())
			LayoutUtils.addRow(this, null, tablePanel, true);
		else
			LayoutUtils.addRow(this, vmwDestinationPanel = new CreateVMDestinationPanel(), true);
		LayoutUtils.fillRemaining(this);
	}

	/**
	 * Binds the restore-type radio buttons to the "retoreType" property and sets a default first.
	 * Disk browsing defaults to VIRTUAL_MACHINE and anything else to PHYSICAL_VOLUME. The
	 * remaining buttons depend on the vendor: VMW with volume browsing adds VHD and VMDK, VMW
	 * without it adds VMDK under the container-files label, and other vendors add
	 * VIRTUAL_HARD_DISKS under that same label.
	 */
	private JPanel createVSRestoreType() {
		BindingPanel vsRestoreAs = new BindingPanel(vsRestoreOptions);
		AbstractValueModel model = vsRestoreAs.getBindingModel().getModel("retoreType");
		if (isDiskBrowse()) {
			vsRestoreOptions.setRetoreType(VSRestoreType.VIRTUAL_MACHINE);
			LayoutUtils.addRow(vsRestoreAs, UIFactory.createRadioButton(model, VSRestoreType.VIRTUAL_MACHINE,
					IdasStringBank.Virtual_Machines.getI18n()));
		} else {
			vsRestoreOptions.setRetoreType(VSRestoreType.PHYSICAL_VOLUME);
			LayoutUtils.addRow(vsRestoreAs, UIFactory.createRadioButton(model, VSRestoreType.PHYSICAL_VOLUME,
					IdasStringBank.Physical_volume.getI18n()));
		}
		if (instanceProperty.getVendor() == VSVendor.VMW) {
			if (isVolumeBrowse()) {
				LayoutUtils.addRow(vsRestoreAs, UIFactory.createRadioButton(model, VSRestoreType.VIRTUAL_HARD_DISKS,
						IdasStringBank.VHD_files.getI18n()));

				LayoutUtils.addRow(vsRestoreAs,
						UIFactory.createRadioButton(model, VSRestoreType.VMDK_FILES, IdasStringBank.VMDK_files.getI18n()));
			} else {
				LayoutUtils.addRow(vsRestoreAs, UIFactory.createRadioButton(model, VSRestoreType.VMDK_FILES,
						IdasStringBank.Container_Files.getI18n()));
			}
		} else {
			LayoutUtils.addRow(vsRestoreAs,
					UIFactory.createRadioButton(model, VSRestoreType.VIRTUAL_HARD_DISKS, IdasStringBank.Container_Files.getI18n()));
		}

		LayoutUtils.fillRemaining(vsRestoreAs);
		// The listener is added only after the default type is set, so setting that default does
		// not run it while rstDestPanel and the table panel are still null.
		model.addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				boolean isVMRestore = isVMRestore();
				if (vmwDestinationPanel != null) {
					vmwDestinationPanel.setVisible(isVMRestore);
				}
				// The destination client list and selection are reset on every type change because
				// getRestoreClientsList depends on the current restore type.
				rstDestPanel.setClientListId(arg.getAppTypeId());
				rstDestPanel.setDestinationClient(arg.getSrcClientID());
				outOfPlacePathSelection.setVisible(isVolumeRestore());
				// Display options are 1 for a volume restore and 1 | 2 = 3 for every other type,
				// the same rule createDestinationPanel uses at start-up.
				rstDestPanel.setDisplayOptions(1 | (isVolumeRestore() ? 0 : 2));
				// invalidate, validate and doLayout run in that order so the panel reflows after
				// sub-panels are shown or hidden.
				VirtualServerRestorePanel.this.invalidate();
				VirtualServerRestorePanel.this.validate();
				VirtualServerRestorePanel.this.doLayout();
			}
		});
		return vsRestoreAs;
	}

	private boolean isDiskBrowse() {
		return arg.getExtendedOptions().isExtendedOptionExists(60);
	}

	private boolean isVolumeBrowse() {
		return arg.getExtendedOptions().isExtendedOptionExists(61);
	}

	private JPanel createTablePanel() {
		outOfPlacePathSelection = new OutOfPlacePathSelection(arg);
		return outOfPlacePathSelection;
	}

	private void createDestinationPanel() {
		System.out.println("APPTYPE HERE IS = " + arg.getAppTypeId());
		// The anonymous subclass picks the client list at call time. App types 76 and 87 get the
		// proxy-host list; otherwise a VIRTUAL_MACHINE restore asks for restore clients with the
		// extra argument 8, and every other type asks without it.
		rstDestPanel = new RestoreDestinationPanel(1, arg.getAppTypeId(), arg.getSrcClientID()) {
			@Override
			protected Vector getRestoreClientsList(int appTypeId) {
				if ((VirtualServerRestorePanel.this.arg.getAppTypeId() == 76) || (VirtualServerRestorePanel.this.arg.getAppTypeId() == 87)) {
					return ClientsNode.instance(getContext()).getProxyHosts(VirtualServerRestorePanel.this.arg.getAppTypeId());
				}
				if (VirtualServerRestorePanel.this.vsRestoreOptions.getRetoreType() == VSRestoreType.VIRTUAL_MACHINE)
					return ClientsNode.instance(getContext()).getRestoreClients(VirtualServerRestorePanel.this.arg.getAppTypeId(),
							VirtualServerRestorePanel.this.arg.getDestClientID(), Integer.valueOf(8));
				else
					return ClientsNode.instance(getContext()).getRestoreClients(VirtualServerRestorePanel.this.arg.getAppTypeId(),
							VirtualServerRestorePanel.this.arg.getDestClientID());
			}
		};

		rstDestPanel.setDisplayOptions(1 | (isVolumeRestore() ? 0 : 2));
		rstDestPanel.setSrcClientId(arg.getSrcClientID());
		rstDestPanel.setBorder(null);
		// Turns off restoring to the same path in the destination panel.
		rstDestPanel.setRestoreToSamePathSupported(false);
	}

	/**
	 * Tree table mapping each selected source volume from the backup browse tree to a typed
	 * destination volume. The model keeps the entries that populateSourceAndDestinatio later turns
	 * into VSVolumeRestorePath objects.
	 */
	public class OutOfPlacePathSelection extends JPanel {
		private FsBrowseBackupSetNode rootNode = null;
		private JTextField editor = new JTextField();
		private DestinationPathModel model = null;
		Editor tableEditor = null;

		public OutOfPlacePathSelection(RestoreOptionsArgument arg) {
			super(new BorderLayout());
			setLayout(new BorderLayout());
			rootNode = arg.getFsBrowseBackupSetNode();
			// expandAll is called right after the model is built so every selected volume row is
			// visible and editable without manual expansion.
			final JXTreeTable table = new JXTreeTable(model = new DestinationPathModel(rootNode));
			table.setExpandsSelectedPaths(true);
			table.expandAll();
			// One Editor is installed for all Object columns and kept in tableEditor, so
			// validation can stop an edit that is still in progress.
			table.setDefaultEditor(Object.class, tableEditor = new Editor(arg));
			table.setPreferredScrollableViewportSize(new Dimension(200, 200));
			add(new JScrollPane(table), BorderLayout.SOUTH);
		}

		class DestinationPathModel extends AbstractTreeTableModel {
			/**
			 * Maps each tree node to a two-slot array holding its non-first column values; column
			 * c is stored at index c - 1, so the destination column 1 lands in slot 0. A node gets
			 * an entry only on its first edit.
			 */
			private HashMap<Object, Object[]> dataMaps = new HashMap<Object, Object[]>();
			private String[] columns = new String[] { StringBank.SOURCE_VOLUME_1.getI18n(), StringBank.DESTINATION_VOLUME_2.getI18n() };

			public DestinationPathModel(Object root) {
				super(root);
			}

			/**
			 * Column 0 returns the node itself; other columns return the stored value, or null
			 * when the node has never been edited.
			 */
			public Object getValueAt(Object node, int column) {
				if (column == 0) {
					return node;
				}
				Object[] data = dataMaps.get(node);
				if (data == null) {
					return null;
				}
				return data[column - 1];
			}

			public void setValueAt(Object value, Object node, int column) {
				if (column == 0) {
					return;
				}

				Object data[] = dataMaps.get(node);
				if (data == null) {
					data = new Object[2];
					dataMaps.put(node, data);
				}
				data[column - 1] = value;
			}

			public int getColumnCount() {
				return columns.length;
			}

			/**
			 * Only the destination column of nodes with no logical children can be edited, so
			 * volume names are entered only on the bottom-level rows.
			 */
			public boolean isCellEditable(Object node, int column) {
				return column != 0 ? ((CommNetBrowseTreeNode) node).getLogicalChildCount() == 0 : false;
			}

			public String getColumnName(int column) {
				return columns[column];
			}

			/**
			 * Populates the parent before counting. A fully selected parent (tri-state 2) shows
			 * all its logical children; otherwise only children whose tri-state is not 0 count, so
			 * children in states 0, 1 and 2 give a count of 2.
			 */
			public int getChildCount(Object parent) {
				CommNetBrowseTreeNode node = ((CommNetBrowseTreeNode) parent);
				node.populate();
				// tri-state 2: fully selected, 0: cleared
				if (node.getTriState() == 2) {
					return node.getLogicalChildCount();
				} else {
					int count = 0;
					for (int x = 0; x < node.getLogicalChildCount(); x++) {
						CommNetBrowseTreeNode child = ((CommNetBrowseTreeNode) node.getLogicalChildAt(x));
						// Each child is populated here because getChild reads child tri-states
						// without populating them.
						child.populate();
						if (child.getTriState() != 0) {
							count++;
						}
					}
					return count;
				}
			}

			/**
			 * Uses the same filter as getChildCount: the index counts only children with a
			 * non-zero tri-state, so with children in states 0, 1, 2, index 0 is the second child
			 * and index 1 the third. An index past the filtered children returns null.
			 */
			@Override
			public Object getChild(Object parent, int index) {
				CommNetBrowseTreeNode node = ((CommNetBrowseTreeNode) parent);
				if (node.getTriState() == 2) {
					return node.getLogicalChildAt(index);
				}
				int count = 0;
				for (int x = 0; x < node.getLogicalChildCount(); x++) {
					CommNetBrowseTreeNode child = ((CommNetBrowseTreeNode) node.getLogicalChildAt(x));
					if (child.getTriState() != 0) {
						if (count == index) {
							return child;
						}
						count++;
					}
				}
				return null;
			}

			/**
			 * Linear search by identity through the filtered children, which calls getChildCount
			 * on each pass; it returns -1 when the child is not found.
			 */
			public int getIndexOfChild(Object parent, Object child) {
				for (int i = 0; i < getChildCount(parent); i++) {
					if (getChild(parent, i) == child) {
						return i;
					}
				}
				return -1;
			}

			/**
			 * Every row is reported as a non-leaf, so the tree never treats a node as a leaf
			 * without asking for its children.
			 */
			@Override
			public boolean isLeaf(Object node) {
				return false;
			}

			/**
			 * Stops any active cell edit first, so a value still in the text field reaches
			 * dataMaps before it is read. The volume path list is then cleared and rebuilt in tree
			 * order. The first selected node without a destination throws, and the paths added
			 * before it stay in the list.
			 */
			public void populateSourceAndDestinatio() throws ValidationException {
				tableEditor.stopCellEditing();
				List<CommNetBrowseTreeNode> selectedNodes = new ArrayList<CommNetBrowseTreeNode>();
				findLeafNodes(rootNode, selectedNodes);
				Iterator<CommNetBrowseTreeNode> selected = selectedNodes.iterator();
				vsRestoreOptions.getVolumeRestorePaths().clear();
				while (selected.hasNext()) {
					CommNetBrowseTreeNode node = selected.next();
					Object data[] = dataMaps.get(node);
					if (data == null || data[0] == null || data[0].equals("")) {
						throw new ValidationException("All source volumes should have destination volume specified for successful restore");
					}
					Object destVolume = data != null && data[0] != null ? data[0] : "";
					VSVolumeRestorePath path = new VSVolumeRestorePath();
					path.setSourcePath(node.getSourcePath());
					path.setDestVolume((String) destVolume);
					vsRestoreOptions.getVolumeRestorePaths().add(path);
				}
			}

			/**
			 * Walks the TreeNode children, skipping any branch with tri-state 0. When it reaches a
			 * TreeNode leaf, it collects that node's logical children that were click-selected, so
			 * the result holds the individually chosen volumes beneath the browse leaves.
			 */
			private void findLeafNodes(TreeNode parent, List<CommNetBrowseTreeNode> nodes) {
				int childCount = parent.getChildCount();
				for (int x = 0; x < childCount; x++) {
					CommNetBrowseTreeNode node = (CommNetBrowseTreeNode) parent.getChildAt(x);
					if (node.getTriState() != 0) {
						if (node.isLeaf()) {
							for (int i = 0; i < node.getLogicalChildCount(); i++) {
								CommNetBrowseTreeNode child = (CommNetBrowseTreeNode) node.getLogicalChildAt(i);
								if (child.isClickSelected()) {
									nodes.add(child);
								}
							}
						} else {
							findLeafNodes(node, nodes);
						}
					}
				}
			}
		}

		/**
		 * Wraps the default text-field editor in a panel with a "..." button. All Editor instances
		 * share the panel's single editor field, so a mount point picked with the button is
		 * written to the cell being edited.
		 */
		private class Editor extends DefaultCellEditor {
			RestoreOptionsArgument arg;

			public Editor(RestoreOptionsArgument arg) {
				super(editor);
				this.arg = arg;
			}

			public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
				// The text component from the superclass keeps its value handling, so
				// stopCellEditing still reads the value from the shared field.
				Component comp = super.getTableCellEditorComponent(table, value, isSelected, row, column);
				JPanel panel = new JPanel(new BorderLayout());
				panel.add(comp);
				JButton button = new JButton(new CTEAction("...", new ActionListener() {

					// Each call to getTableCellEditorComponent builds a new listener, and with it
					// new host and mount point caches, so caches are not shared between edits.
					RegularSNRHostsCache snrHostsCache = SNRHostsCache.getRegularCache(getContext());
					MountPointsCache mountPointsCache = new MountPointsCache(getContext());

					public void actionPerformed(ActionEvent e) {
						// The mount point dialog lists the destination client chosen in
						// rstDestPanel at the moment the button is pressed.
						IdNameItem client = ((ClientNode) rstDestPanel.getDestClient()).getIdNameItem();
						SelectMountPointPresenter mountPointPresenter = new SelectMountPointPresenter(getContext(), client,
								(BasicJDialog) Utilities.getActiveWindow(), snrHostsCache, mountPointsCache);
						mountPointPresenter.showDialog();
						if (mountPointPresenter.isOkClicked()) {
							String selectedMountPoint = mountPointPresenter.getSelectedMountPoint();
							if (editor != null) {
								// The choice is only placed in the text field; it reaches the
								// model when editing stops.
								editor.setText(selectedMountPoint);
							}
						}
					}
				}));
				button.setBorder(BorderFactory.createEmptyBorder());
				panel.add(button, BorderLayout.EAST);
				return panel;
			}
		}
	}

	/**
	 * Form bound to the VM restore destination. For the VMW vendor it shows server, logon,
	 * browse-filled location fields and network choice; for the MICROSOFT vendor only the name and
	 * power-on fields; for any other vendor nothing but the filler. It acts as the BrowsePath
	 * callback for the destination browse dialog.
	 */
	private class CreateVMDestinationPanel extends BindingPanel implements VMRestoreDest.Fields, BrowsePath {
		private JButton vmdestSelection;
		private JTextField dataCenter;
		private JTextField dataStore;
		private JTextField hostCluster;
		private JTextField vmFolderName;
		private JComboBox networkSettings;
		/**
		 * The same listener instance is removed and re-added around repopulation in setSrcPath.
		 */
		private NetworkSettingsItemListener listener = new NetworkSettingsItemListener();

		public CreateVMDestinationPanel() {
			super(VirtualServerRestorePanel.this.vsRestoreOptions.getVmRestoreDest());
			setBorder(BorderFactory.createTitledBorder(IdasStringBank.Virtual_Machine_Restore_Options.getI18n()));
			JPanel vmConfiguration = new JPanel(new GridBagLayout());
			LayoutUtils.addRow(vmConfiguration, new JSLabel(IdasStringBank.New_virtual_machine_name.getI18n()),
					UIFactory.createTextField(model.getModel("vmName")), true);
			LayoutUtils.addRow(vmConfiguration, UIFactory.createCheckBox(model.getModel("powerOnVmAfterRestore"), IdasStringBank.Power_on_VM.getI18n()));
			if (VirtualServerRestorePanel.this.instanceProperty.getVendor() == VSVendor.VMW) {
				JPanel vmDestination = new JPanel(new GridBagLayout());
				JTextField esxServer = UIFactory.createTextField(model.getModel("esxServerName"));
				LayoutUtils.addRow(vmDestination, new JSLabel(IdasStringBank.Virtual_Center.getI18n()), esxServer, true);
				UserPasswordPanel userPassword = new UserPasswordPanel(VirtualServerRestorePanel.this.vsRestoreOptions.getVmRestoreDest()
						.getUserPassword(), true);
				LayoutUtils.addRow(vmDestination, new JSLabel(IdasStringBank.Server_logon_account.getI18n()), userPassword);
				vmdestSelection = new JButton(IdasStringBank.VC_NAME.getI18n());
				LayoutUtils.addRow(vmDestination, createRightAlignedComponent(vmdestSelection));
				LayoutUtils.addRow(this, vmDestination);
				vmdestSelection.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						browseActionPerformed();
					}
				});
				JPanel vmFolder = new JPanel(new GridBagLayout());
				vmFolder.setBorder(BorderFactory.createTitledBorder(IdasStringBank.VM_DESTINATION.getI18n()));
				dataCenter = UIFactory.createTextField(model.getModel("dataCenterName"));
				LayoutUtils.addRow(vmFolder, new JSLabel(IdasStringBank.Data_Center.getI18n()), dataCenter, true);
				dataStore = UIFactory.createTextField(model.getModel("dataStore"));
				LayoutUtils.addRow(vmFolder, new JSLabel(IdasStringBank.Virtual_machine_Datastore.getI18n()), dataStore, true);
				hostCluster = UIFactory.createTextField(model.getModel("hostOrCluster"));
				LayoutUtils.addRow(vmFolder, new JSLabel(IdasStringBank.Host_Cluster.getI18n()), hostCluster, true);
				LayoutUtils.addRow(this, vmFolder);
				vmFolderName = UIFactory.createTextField(model.getModel("vmFolderName"));
				JPanel vmName = new JPanel(new GridBagLayout());
				vmName.setBorder(BorderFactory.createTitledBorder(IdasStringBank.VM_CONFIG.getI18n()));
				LayoutUtils.addRow(vmName, vmConfiguration);
				// These three fields are read-only and are filled only by setSrcPath after a
				// browse; validation still requires them to be non-empty.
				dataCenter.setEditable(false);
				dataStore.setEditable(false);
				hostCluster.setEditable(false);
				// The folder field is hidden but still bound, so a browse result still sets
				// vmFolderName on the model.
				vmFolderName.setVisible(false);
				JPanel networkSetting = new JPanel(new GridBagLayout());
				networkSetting.setBorder(BorderFactory.createTitledBorder(IdasStringBank.Network_Settings.getI18n()));
				networkSettings = new JComboBox(new String[] { StringBank.NONE_1.getI18n() });
				networkSettings.addItemListener(listener);
				// Selecting index 0 after the listener is attached stores the initial "none" entry
				// as the network setting.
				networkSettings.setSelectedIndex(0);
				LayoutUtils.addRow(networkSetting, new JSLabel(IdasStringBank.Choose_Network.getI18n()), networkSettings, true);
				LayoutUtils.addRow(this, vmName);
				LayoutUtils.addRow(this, networkSetting);
			} else if (VirtualServerRestorePanel.this.instanceProperty.getVendor() == VSVendor.MICROSOFT) {
				LayoutUtils.addRow(this, vmConfiguration);
			}
			LayoutUtils.fillRemaining(this);
		}

		private class NetworkSettingsItemListener implements ItemListener {

			/**
			 * Writes the selected network name to the destination only when it is a non-empty
			 * String; a null or empty selection keeps the previous setting.
			 */
			public void itemStateChanged(ItemEvent e) {
				String itemValue = (String) networkSettings.getSelectedItem();
				if (itemValue != null && !itemValue.equals("")) {
					vsRestoreOptions.getVmRestoreDest().setNetworkSettings(itemValue);
				}
			}
		}

		/**
		 * The browse button is disabled before the dialog opens and turned back on only in
		 * setSrcPath, so only one browse can run at a time.
		 */
		private void browseActionPerformed() {
			if (isUserInputValidForBrowse()) {
				vmdestSelection.setEnabled(false);
				new VMWBrowseDestinationDialog(VirtualServerRestorePanel.this.arg.getAppIdItem(),
						IdasStringBank.Browse_for_ESX_Server.getI18n(), this, VirtualServerRestorePanel.this.arg.getSrcClientID(),
						VirtualServerRestorePanel.this.vsRestoreOptions.getVmRestoreDest()).setVisible(true);
			}
		}

		/**
		 * Copies a chosen host into the form. Only the first data store is used, together with its
		 * total and free sizes; with no data stores those fields are left as they were. The
		 * network list is rebuilt as "none" followed by each network name. The button is
		 * re-enabled even when val is null or not a VMHostInfo, so a cancelled browse unlocks it.
		 */
		public void setSrcPath(Object val) {
			if (val != null && val instanceof VMHostInfo) {
				VMHostInfo info = (VMHostInfo) val;
				dataCenter.setText(info.getDataCenterName());
				if (info.getDataStore().size() > 0) {
					VMDataStoreInfo dataStoreInfo = info.getDataStore().get(0);
					dataStore.setText(dataStoreInfo.getDataStoreName());
					VirtualServerRestorePanel.this.vsRestoreOptions.getVmRestoreDest().setDataStoreTotalSize(
							dataStoreInfo.getTotalSizeInBytes());
					VirtualServerRestorePanel.this.vsRestoreOptions.getVmRestoreDest().setDataStoreAvailableSize(
							dataStoreInfo.getFreeSpaceInBytes());
				}
				hostCluster.setText(info.getEsxServerName());
				vmFolderName.setText(info.getVmFolderPath());
				// Detaching the listener while the items are replaced stops the changing selection
				// from overwriting the stored network setting; the user's next pick sets it.
				networkSettings.removeItemListener(listener);
				networkSettings.removeAllItems();
				networkSettings.addItem(StringBank.NONE_1);
				for (VMNetworkInfo network : (List<VMNetworkInfo>) (List) info.getNetworkSettings()) {
					networkSettings.addItem(network.getNetworkName());
				}
				networkSettings.addItemListener(listener);
			}
			vmdestSelection.setEnabled(true);
		}
	}

	/**
	 * Only the ESX server name is needed before browsing, because the browse dialog starts from
	 * that server.
	 */
	private boolean isUserInputValidForBrowse() {
		if (vsRestoreOptions.getVmRestoreDest().getEsxServerName().trim().length() == 0) {
			Utilities.showErrorMessage(IdasStringBank.Please_enter_ESX_Server_name.getI18n());
			return false;
		}
		return true;
	}

	/**
	 * BorderLayout EAST pins the component to the right edge at its preferred width.
	 */
	private JPanel createRightAlignedComponent(JComponent comp) {
		JPanel panel = new JPanel(new BorderLayout());
		panel.add(comp, BorderLayout.EAST);
		return panel;
	}

}
