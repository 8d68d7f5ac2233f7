/*
 * A Swing panel for a volume-level restore. It lets the user pick how to restore (physical volume,
 * VMDK files or virtual hard disk), choose a destination client, and map each source volume to a
 * destination volume. The constructor stores the source paths and calls initPanel, which builds
 * the mapping table, the destination panel, the restore-type panel and the volume entry row.
 * Changing the destination client reloads its volumes through setPanel and setClientVolumes. Each
 * table row pairs a StringPath with a MountPointWithSize, and getSourcePaths turns the rows into
 * the path strings sent by performAction or stored by updateTask. isUserInputValid must run before
 * submission, because it writes the final option bits and destination client into arg.
 */
package telnerex.oldschedule.ida.SDM.restore;

import com.jgoodies.binding.value.AbstractValueModel;

import telnerex.bizdata.ClientsUtil;
import telnerex.client.ClientNode;
import telnerex.components.StringBank;
import telnerex.components.StringPath;
import telnerex.components.Utilities;
import telnerex.cte.binder.builder.UIFactory;
import telnerex.cte.binder.forms.BindingPanel;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.SComboBox;
import telnerex.cte.component.SortedComboBoxModel;
import telnerex.cte.component.table.NTable;
import telnerex.cte.util.Logger;
import telnerex.cte.util.UTF8String;
import telnerex.dialog.PDialog;
import telnerex.dialog.ProgressDialog;
import telnerex.frame.BaseFrame;
import telnerex.ida.SDM.SDMStringBank;
import telnerex.ida.SDM.ServerlessBrowseVolumeName;
import telnerex.ida.SDM.ServerlessStringPath;
import telnerex.ida.common.Utils;
import telnerex.msgs.EVGui.RestoreOption;
import telnerex.msgs.EVGui.VSRestoreType;
import telnerex.msgs.EVGui.VirtualServerRestoreOptions;
import telnerex.net.BrowseRequestHeaderItem;
import telnerex.net.GUIMessage;
import telnerex.net.GetSDMVolumes;
import telnerex.net.IdNameItem;
import telnerex.oldschedule.ScheduleDetailDialog;
import telnerex.oldschedule.ida.common.restore.AbstractRestoreOptionsPanel;
import telnerex.oldschedule.ida.common.restore.RestoreDestinationPanel;
import telnerex.oldschedule.ida.common.restore.RestoreOptionDialog;
import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;
import telnerex.oldschedule.ida.common.restore.net.RestoreBrowseRequest;
import telnerex.snrconfig.MountPointWithSize;
import telnerex.snrconfig.MountPointsCache;
import telnerex.snrconfig.RegularSNRHostsCache;
import telnerex.snrconfig.SNRHostsCache;
import telnerex.snrconfig.SNRVolume;
import telnerex.snrconfig.SelectMountPointPresenter;
import telnerex.sys.ThreadPoolManager;
import telnerex.treenode.ClientsNode;
import telnerex.treenode.CommNetTreeNode;
import telnerex.wizard.RestoreAdditionalField;
import telnerex.wizard.RestoreTaskItem;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

public class ServerlessRestoreOptionsPanel extends AbstractRestoreOptionsPanel implements ListSelectionListener,ActionListener 
{
	RestoreOption restoreOptions = new RestoreOption();
	/**
	 * Taken from restoreOptions once; the BindingPanel in createVSRestoreType binds its radio
	 * buttons to this object, so it holds the selected restore type.
	 */
	VirtualServerRestoreOptions vsRestoreOptions = restoreOptions.getVirtualServerRestoreOptions();
	/**
	 * Resolved once when the class loads and shown by isUserInputValid when two rows end up with
	 * the same destination.
	 */
	private static final String SOME_DESTINATION_PATHS_ARE_USED_MORE_THAN_ONCE =
		SDMStringBank.Some_destination_paths_are_used_more_than_once6.getI18n();
	/**
	 * Filled from arg at construction; getSourcePaths later clears and refills this same vector
	 * with the formatted row strings.
	 */
	protected Vector srcPaths;
	protected Vector filterPathStrings;
	DefaultTableModel srcPathModel;
	NTable sourcePathTable;
	SortedComboBoxModel comboModel = new SortedComboBoxModel();
	SComboBox volumeField = new SComboBox(comboModel);
	JSLabel volumeLabel = new JSLabel(StringBank.DESTINATION_VOLUME_1.getI18n());
	JButton applyBt = new JButton(StringBank.APPLY_1.getI18n());
	/**
	 * Set true by apply and reset when a client's volumes are loaded; setClientVolumes uses it to
	 * ask before discarding applied mappings.
	 */
	boolean isDirty =false;
	/**
	 * Zero means no client's volumes have been loaded yet.
	 */
	int clientId =0;
	/**
	 * Set by setClientVolumes; the browse action reads its IdNameItem to list mount points of that
	 * client.
	 */
	ClientNode clientNode;
	
	private JPanel destinationVolEntryPanel;
	private JTextField destVolTf = new JTextField(25);
	private JButton destVolBrowseBt = new JButton();
	
	private RestoreDestinationPanel rstDestPanel;
	private ServerLessRestoreOptionDialog parentDialog;
	private RestoreTaskItem item; 
	/**
	 * Chooses the entry mode: true means the text field with the browse button, false means the
	 * volume combo box; apply and checkList both branch on it.
	 */
	private boolean exposeBrowseBtn = false;
	/**
	 * Last mount point picked through the browse dialog; apply reuses it only while the text field
	 * still shows its mount point, so its size details are kept.
	 */
	private MountPointWithSize mountPointToBeApplied = null;
	private JPanel tablePanel;
	private JRadioButton vmdkFiles;
	private JRadioButton virtualHardDisks;

	public ServerlessRestoreOptionsPanel(RestoreOptionsArgument arg, PDialog dialog) 
	{
		super(arg);
		// The dialog must be a ServerLessRestoreOptionDialog, or this cast throws
		// ClassCastException.
		parentDialog = (ServerLessRestoreOptionDialog) dialog;
		this.srcPaths = arg.getSrcPaths();
		this.filterPathStrings = arg.getFilterPaths();
		this.initPanel();
	}
	
	/**
	 * Builds the bordered group of restore-type radio buttons bound to vsRestoreOptions. It reacts
	 * to a type change by showing or hiding the mapping table and changing the destination panel's
	 * options. It needs rstDestPanel to exist already.
	 */
	private JPanel createVSRestoreType(){
		
		final BindingPanel panel = new BindingPanel(vsRestoreOptions);
		// The instance initializer decides editability from the clientId current at construction
		// time; actionPerformed re-evaluates it for the newly chosen destination client.
		rstDestPanel.addClientChangeListener( new ActionListener() {
			{
				Utils.setEditable(panel, clientId <=0 || ClientsUtil.getInstance(getContext()).is80OrMoreRecentClient(clientId));
			}

			public void actionPerformed(ActionEvent e) {
				int destId = rstDestPanel.getDestClientId();
				Utils.setEditable(panel, destId <=0 || ClientsUtil.getInstance(getContext()).is80OrMoreRecentClient(destId));
			}
		});
		
		 
		panel.setBorder(BorderFactory.createTitledBorder(SDMStringBank.Restore_as.getI18n()));
		// The key matches the spelling of the getRetoreType/setRetoreType accessors, which is the
		// property the radio buttons read and write.
		AbstractValueModel restoreAs = panel.getBindingModel().getModel("retoreType");
		// Set before the buttons are created, so physical volume is the starting choice.
		vsRestoreOptions.setRetoreType(VSRestoreType.PHYSICAL_VOLUME);
		LayoutUtils.addRow( panel, UIFactory.createRadioButton(restoreAs, VSRestoreType.PHYSICAL_VOLUME, SDMStringBank.Physical_volume.getI18n()));
		LayoutUtils.addRow( panel, vmdkFiles = UIFactory.createRadioButton(restoreAs, VSRestoreType.VMDK_FILES, SDMStringBank.VMDK_files.getI18n()));
		LayoutUtils.addRow( panel, virtualHardDisks = UIFactory.createRadioButton(restoreAs, VSRestoreType.VIRTUAL_HARD_DISKS, SDMStringBank.Virtual_Hard_Disk_file.getI18n()));
		LayoutUtils.fillRemaining(panel);
		
		restoreAs.addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent arg0) {
				tablePanel.setVisible(isVolumeRestore());
				// Physical volume gives display option 1; any other type gives 1|2 = 3, adding bit
				// 2 to the base option set in createDestinationPanel.
				rstDestPanel.setDisplayOptions(1| (isVolumeRestore() ? 0 : 2));
				// Hiding or showing the table changes the panel's size, so layout is forced again
				// here and the component tree is refreshed.
				ServerlessRestoreOptionsPanel.this.invalidate();
				ServerlessRestoreOptionsPanel.this.validate();
				ServerlessRestoreOptionsPanel.this.doLayout();
				SwingUtilities.updateComponentTreeUI(ServerlessRestoreOptionsPanel.this);
			
			}
		});
		// Must come after vmdkFiles and virtualHardDisks are assigned above, because the method
		// enables or disables them.
		changeOptionsAccordingToDestinationComputer();
		return panel;
	}
	
	
	
	private boolean isVolumeRestore(){
		return vsRestoreOptions.getRetoreType() == VSRestoreType.PHYSICAL_VOLUME;
	}
	
	/**
	 * The primary and secondary client ids are both the client whose volumes are currently loaded.
	 */
	public int getPrimaryClientId() {
		return getDestClientId();
	}

	public int getSecondaryClientId() {
		return getDestClientId();
	}
	
	public int getDestClientId()
	{
		return this.clientId;
	}
	
	/**
	 * Loads the destination volumes of clientId into the combo box and returns false only when the
	 * user declines to drop applied mappings. Example: client 5 loaded with a mapping applied,
	 * request for 7, user answers no → returns false and clientId stays 5.
	 */
	public boolean setClientVolumes(int clientId) {
		// The same client is already loaded, so its volumes and the existing mappings are kept.
		if(this.clientId !=0 && this.clientId == clientId) return true;		
		if( this.clientId !=0 && this.clientId != clientId && isDirty) {
			// The prompt appears only when switching away from a loaded client after apply has
			// changed a row.
			if(Utilities.showYesNoMessage( SDMStringBank.components_ServerlessRestoreOptionPanel_key3.getI18n(),StringBank.WARNING.getI18n()) != JOptionPane.OK_OPTION) 
			{
				return false;
			}
		}
		this.clientId =clientId;		
		this.clientNode = (ClientNode) ClientsNode.instance( getContext() ).getChildOfId( clientId );
		comboModel.removeAllElements();
		Vector vt =( new GetSDMVolumes( getContext() ) ).getSNRVolumesForSDM(clientId);
		// The size is read before the loop because remove(0) shrinks vt. For 3 volumes, the loop
		// moves elements 0, 0, 0 into the model in their original order.
		int size = vt.size();
		for( int i = 0; i < size; ++i )
			comboModel.addElement( vt.remove(0) );

		// Clearing the selection, together with checkList, leaves the entry controls disabled
		// until a row is picked again.
		sourcePathTable.getTable().clearSelection();	
	    isDirty =false;
	    checkList();
	    return true;
	}
	
	@Override
	protected void initPanel() {
		this.setLayout(new GridBagLayout());		
		tablePanel = createTablePanel();
		createDestinationPanel();
		Utils.addRow( this, null, createVSRestoreType(), true);		
		Utils.addRow( this, null, rstDestPanel, true);
		JPanel extra = new JPanel(new BorderLayout());
		extra.add(tablePanel);
		Utils.fillRemaining(this,extra);
	
	}
	
	/**
	 * Builds the two-column table of source volume and destination, with the entry row and Apply
	 * button below it. Every initial row starts with an empty destination, which means restore in
	 * place.
	 */
	private JPanel createTablePanel() {
		JPanel panel = new JPanel(new GridBagLayout());		
		volumeLabel.setDisplayedMnemonic('V');
		panel.setBorder ( new TitledBorder( SDMStringBank.Restore_Paths_14_Destinations.getI18n() ) );
		Vector columns = new Vector(2);
		columns.add(StringBank.VOLUME_1.getI18n());
		columns.add(StringBank.DESTINATION_VOLUME_2.getI18n());
		this.srcPathModel = new DefaultTableModel(columns, 0);	
		this.sourcePathTable = new NTable(srcPathModel);
		sourcePathTable.setPreferredSize(new Dimension(500, 200));
		JTable table = sourcePathTable.getTable();
			// With no default editor, cells cannot be edited in place; destinations change only
			// through Apply.
			table.setDefaultEditor( Object.class, null );
			table.getSelectionModel().addListSelectionListener(this);
			table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			table.getColumnModel().getColumn(1).setPreferredWidth(130);
			for(int i=0;i<this.srcPaths.size();i++) {
				// Each initial source path is wrapped in a ServerlessStringPath and added without
				// a duplicate check.
				ServerlessStringPath sp = new ServerlessStringPath(this.srcPaths.elementAt(i).toString(), "", 0,false);
				addSourcePath(sp, false);
			}		
		GridBagConstraints gbc = new GridBagConstraints();
		applyBt.addActionListener(this);		
		Utils.fillRemaining(panel,sourcePathTable);
		createDestinationVolumeEntryPanel();
		Utils.addRow(panel, null, destinationVolEntryPanel, true);
		JPanel temp = new JPanel(new GridBagLayout());
		temp.add(applyBt, Utilities.getConstraints(gbc, -1, -1, 0,0,0d,0d,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0,0,5,10)));
		applyBt.setMnemonic('P');
		Utils.addRow(panel, null, temp, GridBagConstraints.EAST);	
		// No row is selected yet, so this disables the entry controls and Apply.
		checkList();
		return panel;
	}
	
	/**
	 * Builds the row used to choose a destination volume: a text field plus browse button for the
	 * app types named in the comment below, otherwise the combo box filled by setClientVolumes.
	 */
	private void createDestinationVolumeEntryPanel(){
		destinationVolEntryPanel = new JPanel(new GridBagLayout());
		// app types 65 and 76 pick the destination volume through a browse dialog
		if(arg.getAppTypeId() == 65 || arg.getAppTypeId() == 76){
			exposeBrowseBtn = true;
			// Replaces the field-initializer instance; checkList and apply then use this new
			// field.
			destVolTf = new JTextField(25);
		
			BrowseDestinationVolumeAction action = new BrowseDestinationVolumeAction();
			destVolBrowseBt = new JButton(action);
			GridBagConstraints c = new GridBagConstraints();
			c.anchor = GridBagConstraints.WEST;
			c.insets = new Insets(6, 15, 6, 10);
			destinationVolEntryPanel.add(volumeLabel, c);
			
			c.weightx = 1.0;
			c.fill = GridBagConstraints.HORIZONTAL;
			c.insets = new Insets(6, 10, 6, 10);
			destinationVolEntryPanel.add(destVolTf, c);
			
			c.weightx = 0.0;
			c.gridwidth = GridBagConstraints.REMAINDER;
			c.insets = new Insets(6, 10, 6, 20);
			destinationVolEntryPanel.add(destVolBrowseBt, c);
		} else {
			GridBagConstraints c = new GridBagConstraints();
			c.anchor = GridBagConstraints.WEST;
			c.insets = new Insets(6, 15, 6, 10);
			destinationVolEntryPanel.add(volumeLabel, c);
			
			c.weightx = 1.0;
			c.gridwidth = GridBagConstraints.REMAINDER;
			c.fill = GridBagConstraints.HORIZONTAL;
			c.insets = new Insets(6, 10, 6, 20);
			destinationVolEntryPanel.add(volumeField, c);
		}
	}
	
	private void createDestinationPanel() {
		 System.out.println("APPTYPE HERE IS = "+arg.getAppTypeId());
		 rstDestPanel = new RestoreDestinationPanel(1, arg.getAppTypeId(), arg.getSrcClientID());
		 rstDestPanel.setDisplayOptions(1);
		 rstDestPanel.setSrcClientId(arg.getSrcClientID());
		 // Loads volumes for whatever client the destination panel starts with; setPanel does
		 // nothing when that id is 0 or less.
		 setPanel(rstDestPanel.getDestClientId());
		 rstDestPanel.setBorder(null);
		 rstDestPanel.setRestoreToSamePathSupported(false);
		 
		 // Destination changes have two effects: the first listener reloads that client's volumes,
		 // and the second updates which restore types are allowed.
		 rstDestPanel.addActionListener(new RestoreDestinationActionListener());
		 
		 rstDestPanel.addActionListener(new ActionListener() {			
			public void actionPerformed(ActionEvent arg0) {
				changeOptionsAccordingToDestinationComputer();				
			}
		});
	}
	
	/**
	 * When the destination client fails is80OrMoreRecentClient, this forces the type back to
	 * physical volume and disables the two file-based choices. Otherwise it re-enables them but
	 * does not revert a choice forced earlier.
	 */
	private void changeOptionsAccordingToDestinationComputer(){
	
		
		if( !ClientsUtil.getInstance(getContext()).is80OrMoreRecentClient(rstDestPanel.getDestClientId())){
			vsRestoreOptions.setRetoreType(VSRestoreType.PHYSICAL_VOLUME);
			vmdkFiles.setEnabled(false);
			virtualHardDisks.setEnabled(false);
		} else {
			vmdkFiles.setEnabled(true);
			virtualHardDisks.setEnabled(true);
		}
	}
	
	/**
	 * Ignores ids of 0 or less. If the user refuses to switch, it pushes the still-loaded client
	 * back into the destination panel, so the panel and the loaded volumes stay in step.
	 */
	public void setPanel( final int destClientId )
	{
		if( destClientId <= 0 )return;
		
		if( !setClientVolumes( destClientId ) ) {
			rstDestPanel.setDestinationClient( getDestClientId() );
		}
	}
	
	public long getOptions() {
		return arg.getOption();
	}
	
	/**
	 * Rebuilds srcPaths from the table rows. For a volume restore, each entry is source, delimiter
	 * and destination. Example: trimmed source "D:" mapped to "E:" gives "D:\" + DELIMITER + "E:".
	 * For other types, each entry is just the source with its size part removed.
	 */
	public Vector getSourcePaths() {
		if (isVolumeRestore()) {
			this.srcPaths.clear();
			for (int i = 0; i < srcPathModel.getRowCount(); i++) {

				StringPath sourcePath = (StringPath) srcPathModel
						.getValueAt(i, 0);

				String trimmedVal = ServerlessBrowseVolumeName.getPathWithSizeRemoved(sourcePath.getPath());
				// A trailing backslash is added unless the app type is 48, the type is Unix
				// image-level-like, or the value already ends with one.
				if (arg.getAppTypeId() != 48 &&
						!GUIMessage.isUnixImageLevelLikeIDA(arg.getAppTypeId())&& !trimmedVal.endsWith("\\")) {
					trimmedVal += "\\";
				}
				
				String mpoint = ((MountPointWithSize) srcPathModel.getValueAt(i, 1)).getMpoint();
				String destinationPath ="";
				String lastOne="";
				
				// An empty mount point means the row was never applied, so the destination falls
				// back to the source volume itself.
				if(mpoint.length() != 0) {
					destinationPath = trimmedVal + ServerlessStringPath.DELIMITER + mpoint;
				} else {
					lastOne = calculateDestinationPathForInPlaceRestore(sourcePath);
					destinationPath = trimmedVal + ServerlessStringPath.DELIMITER + lastOne;
				}
				Object[] msg = new Object[] { "sourcePath="+destinationPath };
				Logger.instance().println(msg);
				this.srcPaths.add(destinationPath);
				
			}
			return this.srcPaths;
		} else {
			this.srcPaths.clear();
			for (int i = 0; i < srcPathModel.getRowCount(); i++) {
				StringPath sourcePath = (StringPath) srcPathModel
						.getValueAt(i, 0);
				this.srcPaths.add(ServerlessBrowseVolumeName
						.getPathWithSizeRemoved(sourcePath.getPath()));
		}
		return this.srcPaths;
		}
	}
	
	/**
	 * Gives the in-place destination for a row: the source volume without its size part, formatted
	 * by ServerlessStringPath.toString.
	 */
	private String calculateDestinationPathForInPlaceRestore(StringPath sourcePath) {
		String volumePath = ServerlessBrowseVolumeName.getPathWithSizeRemoved(sourcePath.getPath());	
		return new ServerlessStringPath(volumePath, "", 0,false).toString();
	}
	
	/**
	 * Returns one destination per row, in row order. A mount point that is blank after trimming is
	 * replaced by the in-place destination computed from that row's source.
	 */
	private String[] getAllDestinationPaths() {
		String[] destinationPaths = new String[srcPathModel.getRowCount()];
		
		for (int i = 0; i < srcPathModel.getRowCount(); i++) {
			destinationPaths[i] = ((MountPointWithSize)srcPathModel.getValueAt(i, 1)).getMpoint();
			if (destinationPaths[i].trim().length() == 0) {
				destinationPaths[i] = calculateDestinationPathForInPlaceRestore((StringPath)srcPathModel.getValueAt(i, 0));
			}
		}
		
		return destinationPaths;
	}
	
	/**
	 * Compares every pair of destinations. Rows A→X and B→X return true, as does an unmapped row A
	 * next to a row mapped to A's in-place path.
	 */
	private boolean isDestinationPathUsedMoreThanOnce() {
		String[] destinationPaths = getAllDestinationPaths();
		if (destinationPaths.length < 2) {
			return false;
		}
		
		for (int i = 0; i < destinationPaths.length; i++) {
			for (int j = i + 1; j < destinationPaths.length; j++) {
				if (destinationPaths[i].equals(destinationPaths[j])) {
					return true;
				}
			}
		}
		return false;
	}
	
	public int getSourcePathCount(){
		return srcPathModel.getRowCount();
	}
	/**
	 * Dis/enables entry components according to the volume selection.
	 *
	 */
	public void checkList() {
		// A row must be selected; in combo mode, Apply also needs a chosen volume, while browse
		// mode accepts any text.
		boolean flag = !(sourcePathTable.getTable().getSelectedRowCount()==0);
		volumeField.setEnabled(flag);
		this.volumeLabel.setEnabled(flag);	
		destVolTf.setEnabled(flag);
		destVolBrowseBt.setEnabled(flag);	
		if(!exposeBrowseBtn)applyBt.setEnabled(flag && volumeField.getSelectedIndex()>=0);
		else applyBt.setEnabled(flag);
	}
	
	/**
	 * On a settled row selection, this preselects the first combo entry and then moves the combo
	 * to the row's current mount point, matched by toString. checkList runs again at the end so
	 * Apply reflects the new combo selection.
	 */
	public void valueChanged( ListSelectionEvent e ) {
		// Skips intermediate events while the selection is still being dragged, so the work runs
		// once per final selection.
		if( e.getValueIsAdjusting() )return;
		checkList();
		int row = sourcePathTable.getTable().getSelectedRow();
		if( row == -1 )volumeField.setSelectedIndex(-1);
		else {
			volumeField.setSelectedIndex(0);
			MountPointWithSize so = (MountPointWithSize) srcPathModel.getValueAt( row, 1 );
			String mpoint = null;
			if(so != null ) {
				mpoint = so.getMpoint();
			}
		
			if (mpoint != null && mpoint.length()>0){
				for(int i=0; i<comboModel.getSize(); i++) {
					if (mpoint.equals (comboModel.getElementAt(i).toString())) 
					{
						comboModel.setSelectedItem( comboModel.getElementAt(i) );
						break;
					}			
				}
			}
		}
		checkList();
	}
	
	/**
	 * Removes only the selected row; if nothing is selected, it just refreshes the control states.
	 */
	public void delete() {
		int row = sourcePathTable.getTable().getSelectedRow();
		if( row >= 0 ) {
			srcPathModel.removeRow(row);
			sourcePathTable.getTable().clearSelection();
		}
		checkList();
	}
	
	/**
	 * Writes the chosen destination into column 1 of the selected row, marks the panel dirty and
	 * clears the selection. It relies on checkList enabling Apply only while a row is selected.
	 */
	public void apply() {

		String userDestination = "";
		MountPointWithSize mp = null;
		if(exposeBrowseBtn) {
			userDestination = destVolTf.getText().trim();
			// A typed value that differs from the browsed mount point becomes a new
			// MountPointWithSize without size details.
			if(mountPointToBeApplied != null && userDestination.equals(mountPointToBeApplied.getMpoint())) {
				mp = mountPointToBeApplied;
			} else {
				mp = new MountPointWithSize(userDestination);
			}
		} else {
			SNRVolume volume = (SNRVolume) volumeField.getSelectedItem();// a volume object
			// No volume is chosen in combo mode, so the row is left unchanged.
			if(volume == null )return;
			userDestination = volume.toString();
			mp = new MountPointWithSize(userDestination);			
			// Copies the volume's capacity, which the browse path gets from mountPointToBeApplied
			// instead.
			mp.setCapacity(volume.getCapacity());
		}		 
		int row = sourcePathTable.getTable().getSelectedRow();		
		srcPathModel.setValueAt( mp , row, 1 );
		isDirty =true;
		sourcePathTable.getTable().clearSelection();
	}
	
	public void actionPerformed( ActionEvent e ) {
		if( e.getSource() == applyBt) {
			apply();
			checkList();
		} 			
	}
	
	/**
	 * Public entry that refuses duplicates: returns false when a row already has a source whose
	 * toString equals the path's.
	 */
	public boolean addSourcePath(StringPath path) {
		return addSourcePath(path, true);
	}
	
	/**
	 * Appends a row with an empty MountPointWithSize, meaning in place until Apply sets a
	 * destination.
	 */
	private boolean addSourcePath(StringPath path, boolean checkForDups) {
		if(checkForDups) {
			for(int i=0; i<srcPathModel.getRowCount(); i++) {
				if(srcPathModel.getValueAt(i, 0).toString().equals(path.toString())) {
					return false;
				}
			}
		}
		Vector vp = new Vector(4);
		vp.add(path);
		vp.add(new MountPointWithSize());
		srcPathModel.addRow(vp);
		if(!checkForDups) checkList();
		return true;
	}
	
	/**
	 * Asks the user to confirm a physical volume restore. A null parent falls back to the main
	 * frame, and the result is true only when the answer is OK.
	 */
	public static boolean askQuestionConfirmQuestion(Component parentFrame){
		if( parentFrame == null ) parentFrame = BaseFrame.instance();
		
		int returnCode= Utilities.showYesNoMessage(parentFrame, 
								SDMStringBank.dialog_ServerlessRestoreOptionDialog_key3.getI18n() +SDMStringBank.Are_you_sure_that_you_want_to_continue9.getI18n(),
								StringBank.WARNING.getI18n(),
								2);
		return (returnCode == JOptionPane.OK_OPTION);
	}
	
	/**
	 * Builds the RestoreTaskItem used by the schedule and script paths. Client, agent and
	 * backup-set names start from generic labels and are replaced by tree-node names when those
	 * nodes are found. Lookup exceptions are printed and do not stop the build.
	 */
	private boolean updateTask () {
		// A physical volume restore carries its destinations inside the source path strings, so
		// the destination path is empty.
		String dstPath = isVolumeRestore()?UTF8String.emptyString: rstDestPanel.getDstPath();
		
		CommNetTreeNode node = ClientsNode.instance(getContext()).getChildOfId(arg.getSrcClientID());
		IdNameItem srcClientItem = new IdNameItem(arg.getSrcClientID(), node.toString());
		
		IdNameItem destClientItem = new IdNameItem(arg.getDestClientID(), ClientsNode.instance(getContext()).getChildOfId(arg.getDestClientID()).toString());
		
		IdNameItem appTypeItem = new IdNameItem(arg.getAppTypeId(), StringBank.IDATAAGENT.getI18n() + " " + arg.getAppTypeId());
		IdNameItem srcInstItem = new IdNameItem(arg.getBackupSetId(), ""); 
		try{
			final CommNetTreeNode clientNode = node;
			CommNetTreeNode iNode = null;
			if (clientNode != null) {
				iNode = clientNode.getChildOfId(arg.getAppTypeId());
			}
			if (iNode != null) {
				appTypeItem.setName(iNode.toString());
			}
			CommNetTreeNode bNode = null;
			if (iNode != null) {
				bNode = iNode.getChildOfId(arg.getBackupSetId());
			}
			if (bNode != null) {
				srcInstItem.setName(bNode.toString());
			}
		}
		catch (Exception e) {
			e.printStackTrace(); 
		}
		
		Vector srcPaths = getSourcePaths();
		Object[] msg = new Object[] { "Source Paths BEGIN:"};
		Logger.instance().println(msg);
		for (Iterator it = srcPaths.iterator(); it.hasNext();) {
			msg = new Object[] { "\t"+it.next()};
			Logger.instance().println(msg);
		}
		msg = new Object[] { "Source Paths END"};
		Logger.instance().println(msg);
		// Calls getSourcePaths a second time, which rebuilds the same vector that was just logged.
		item = new RestoreTaskItem(arg.getOption(), srcClientItem, srcInstItem, destClientItem, arg.getRefTime(), arg.getFromTime(), appTypeItem, 
				new IdNameItem(arg.getInstanceId(), StringBank.NOT_APPLICABLE.getI18n()), 0, dstPath, getSourcePaths(), filterPathStrings, null, null, arg.getCopyID());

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
		// Each flag is true only when its restore type is selected, so at most one of the four is
		// set.
		item.setExtendedOption(71,	vsRestoreOptions.getRetoreType() == VSRestoreType.PHYSICAL_VOLUME);
		item.setExtendedOption(72, 		vsRestoreOptions.getRetoreType() == VSRestoreType.VMDK_FILES);
		item.setExtendedOption(73, 		vsRestoreOptions.getRetoreType() == VSRestoreType.VIRTUAL_HARD_DISKS);
		item.setExtendedOption(75, 		vsRestoreOptions.getRetoreType() == VSRestoreType.VIRTUAL_MACHINE);
		
		return true; 
	}
	
	
	@Override
	public String getOptionsSummmary(boolean forDetailsPanel) {
		return StringBank.SUMMARY_NOT_SET.getI18n(); //Not implemented for normal restore op.
	}
	
	@Override
	public boolean isUserInputValid() {
		if(!isVolumeRestore() && !rstDestPanel.checkDataValidity()){
			return false;
		}
		if (isDestinationPathUsedMoreThanOnce()) {
			Utilities.showErrorMessage(this, SOME_DESTINATION_PATHS_ARE_USED_MORE_THAN_ONCE);
			return false;
		}
		if(isVolumeRestore() && !askQuestionConfirmQuestion(this)){
			return false;
		}
		// The option is written before the destination-client check, so a later false return still
		// leaves arg updated.
		long newoption = rstDestPanel.getOption() | this.getOptions();
		this.arg.getRestoreOptionsItem().option = newoption;
	
		final int id = this.arg.getAppTypeId();
		// The two conditions are complementary, so exactly one of the two bits is ORed in.
		if(!GUIMessage.isServerlessIda(id))
			this.arg.getRestoreOptionsItem().option |= 0x4000000000000L;
		if(GUIMessage.isServerlessIda(id))
			this.arg.getRestoreOptionsItem().option |= 0x10L;
		this.arg.setDestinationClientID(rstDestPanel.getDestClientId());	
		if (this.arg.getDestClientID() < 0) 
		{
			Utilities.showErrorMessage(this, StringBank.PLEASE_SELECT_DESTINATION_CLIENT_2.getI18n());
			return false;
		}
		if (this.arg.getDestClientID() <= 0) 
		{
			this.arg.setDestinationClientID(this.arg.getSrcClientID());
		}
		return true;
	}
	
	@Override
	public void updateRestoreOptionsWithUserInput() {
	}
	
	@Override
	public boolean performAction(){

		
		String dstPath = this.isVolumeRestore()?UTF8String.emptyString: this.rstDestPanel.getDstPath();
		
		ProgressDialog progress = new ProgressDialog(this.getContext(), StringBank.RESTORE_PROGRESS.getI18n(), StringBank.SEARCHING_FOR_FILES.getI18n(),
				false,  arg.getDestClientID());
		
			RestoreAdditionalField rAdditionalField=new RestoreAdditionalField();
			rAdditionalField.encrytionPass=arg.getEncryptionPass();
			progress.setRestoreAdditionalField(rAdditionalField);
			
			BrowseRequestHeaderItem reqHeaderItem = new BrowseRequestHeaderItem();
			reqHeaderItem.sourceClientId = arg.getSrcClientID();
			reqHeaderItem.destClientId = arg.getDestClientID();
			reqHeaderItem.destPath = dstPath;	
			reqHeaderItem.option = arg.getOption();
			reqHeaderItem.refTime = arg.getRefTime();
			reqHeaderItem.appTypeId = arg.getAppTypeId();		
			reqHeaderItem.instanceId = arg.getInstanceId();
			reqHeaderItem.backupSetId = arg.getBackupSetId();
			reqHeaderItem.fromTime = arg.getFromTime();
			reqHeaderItem.preserveOrStripLevel = 0;
			
			reqHeaderItem.setPreItem(arg.getPreItem());
			reqHeaderItem.setPostItem(arg.getPostItem());
			reqHeaderItem.setPrePostUser(arg.getM_prepostUser());
			reqHeaderItem.setPrePostPassword(arg.getM_prepostPassword());
			reqHeaderItem.setMediaAgentId(arg.getMediaAgent());
			reqHeaderItem.setLibrary(arg.getLibraryID());
			reqHeaderItem.setDrivePoolId(arg.getDrivePoolID());
			
			reqHeaderItem.setExtendedOption(71,	vsRestoreOptions.getRetoreType() == VSRestoreType.PHYSICAL_VOLUME);
			reqHeaderItem.setExtendedOption(72, 	vsRestoreOptions.getRetoreType() == VSRestoreType.VMDK_FILES);
			reqHeaderItem.setExtendedOption(73, 		vsRestoreOptions.getRetoreType() == VSRestoreType.VIRTUAL_HARD_DISKS);
			reqHeaderItem.setExtendedOption(75, 	vsRestoreOptions.getRetoreType() == VSRestoreType.VIRTUAL_MACHINE);
			RestoreBrowseRequest req = new RestoreBrowseRequest(getContext(), reqHeaderItem);
			req.setSrcPath(getSourcePaths());
			req.setFilterPaths(filterPathStrings);
			req.setNTUserId(arg.getNTUserId());
			req.setNTUserPassword(arg.getNTUserPassword());
			req.setCopyId(arg.getCopyID());
			req.setRestoreStreamCount(-1);
			req.setUseDefaultPriority(arg.isM_useDefaultPriority());
			req.setNewPriority(arg.getM_newPriority());
			req.setUseExactIndex(arg.useExactIndex());
			req.setStartJobInSuspendedState(arg.isStartJobInSuspendedState());
			req.setAlertId(arg.getAlertId());
			req.setJobRetryOptions(arg.getJobRetryOptions());
			req.setSuperSearchPathsId(arg.getSuperSearchPathsId());
			req.send(progress);
			
			return true;

	}
	
 	@Override
	public boolean submitRunImmediatelyJob(JDialog dialog) {
		if(performAction()){
			if(!RestoreOptionDialog.isReadyToDispose)RestoreOptionDialog.isReadyToDispose = true; 
			parentDialog.dispose();			
			return true;
		}
		return false;
	}

	
	@Override
	public boolean submitScheduleJob(JDialog dialog) {
		ThreadPoolManager.runJobInSharedInstance(new Runnable () {
			public void run() {
				if (updateTask()) {
					ScheduleDetailDialog scheduleDialog = new ScheduleDetailDialog(item, parentDialog);
					scheduleDialog.setVisible(true);
					if(scheduleDialog.isOkButtonClicked() && !RestoreOptionDialog.isReadyToDispose) {
						RestoreOptionDialog.isReadyToDispose = true;
						parentDialog.dispose();
					}
				}
			}
		});		
		return true;
	}

	@Override
	public boolean submitSaveAsScriptJob(JDialog dialog) {
		ThreadPoolManager.runJobInSharedInstance(new Runnable() {
			public void run() {
				if (updateTask()) {
					ScheduleDetailDialog scheduleDialog = new ScheduleDetailDialog(item,parentDialog);
					scheduleDialog.saveAsScript();
					if(scheduleDialog.isOkButtonClicked() && !RestoreOptionDialog.isReadyToDispose) {
						RestoreOptionDialog.isReadyToDispose = true;
						parentDialog.dispose();
					}
				}
			}
		});
		return true;
	}
	
	
	@Override
	public void collectGarbage() {
		System.out.println("Disposing .............................."+this.getClass());
		try {
			Field f[] = getClass().getDeclaredFields();
			for (int i = 0; i < f.length; ++i) {
				if (!f[i].getType().isPrimitive()) {
					f[i].set(this, null);
				}
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * Opens the mount-point chooser for the loaded destination client. Its caches are created once
	 * per action instance.
	 */
	private class BrowseDestinationVolumeAction extends AbstractAction{
				
		RegularSNRHostsCache snrHostsCache = SNRHostsCache.getRegularCache(ServerlessRestoreOptionsPanel.this.getContext());
		MountPointsCache mountPointsCache = new MountPointsCache(ServerlessRestoreOptionsPanel.this.getContext());

		public BrowseDestinationVolumeAction(){
			super(StringBank.BROWSE.getI18n());
		}
		
		public void actionPerformed(ActionEvent e) {
			// The chooser runs on a new thread rather than the event thread, so the button handler
			// returns at once.
			new Thread(){
				public void run(){
					actionPerformedInNewThread();
				}
			}.start();
		}
		
		public void actionPerformedInNewThread(){
			// clientNode comes from the last setClientVolumes call.
			IdNameItem clientInfo = clientNode.getIdNameItem();
			SelectMountPointPresenter p = new SelectMountPointPresenter(getContext(), clientInfo, parentDialog, snrHostsCache, mountPointsCache);
			p.showDialog();
			if(!p.isOkClicked())return;
			
			// Stored for apply, which reuses it while the text field still holds this mount point.
			mountPointToBeApplied = p.getSelectedMountPointWithSize();
			if(destVolTf != null)destVolTf.setText( mountPointToBeApplied.getMpoint());
			
		}
	}
		
	/**
	 * Reloads volumes whenever the destination client changes; a refused switch is rolled back by
	 * setPanel.
	 */
	private class RestoreDestinationActionListener implements ActionListener{
		public void actionPerformed(ActionEvent e) {
			setPanel(rstDestPanel.getDestClientId());
		}
	}
	
}
