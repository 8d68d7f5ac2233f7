package telnerex.snrconfig;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.SComboBox;
import telnerex.cte.component.SortedComboBoxModel;
import telnerex.cte.component.TogglePanel;
import telnerex.cte.component.table.NTable;
import telnerex.cte.component.table.decorator.Capacity;
import telnerex.cte.net.IdIdNameItem;
import telnerex.cte.util.Logger;
import telnerex.cte.util.UTF8String;
import telnerex.net.IdNameItem;
import telnerex.snrconfig.net.EnumScratchVolumes;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ToolTipManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

public class ReplicationBackupSourceDestinationPanel extends telnerex.cte.component.TogglePanel implements ListSelectionListener, TableModel, ActionListener
{
	ReplicationSubClientData       	data;
	ReplicationBackupTaskItem       taskItem;
	NTable   				sourcePathTable;
	private boolean 					_enableSrcDestMapping;
	private boolean 					bIsSnapMirror = false;
	SortedComboBoxModel				comboModel = new SortedComboBoxModel();
	SComboBox               		volumeField = new SComboBox(comboModel);
	JSLabel                         volumeLabel = new JSLabel(StringBank.DESTINATION_VOLUME_1.getI18n());
	JButton	 						applyBt = new JButton(StringBank.APPLY_1.getI18n());
	/**
	 * Marker for a source that has no destination selected
	 */
	private static final IdNameItem U_UNSELECTED_ITEM =  new IdNameItem(-1,UTF8String.emptyString);
	
	// Vector to keep the explicit destination items, 
	// so if not selected set to U_UNSELECTED_ITEM above.
	Vector 							destination;
	
	/**
	 * A button to break the link between the source snapvault volume and the destination volume
	 */
	private JButton                 disassociateBt = new JButton(SnrconfigStringBank.Disassociate.getI18n());
	
	/**
	 * Holds the capacities of scratch volumes.  Intended to map (id => Capacity)
	 */
	private Hashtable m_destVolsSizeHt = new Hashtable();
	
	/**
	 * Holds the capacities of source volumes.  Intended to map (id => Capacity)
	 */
	private Hashtable m_srcVolsSizeHt = new Hashtable();
	
	private Set snapvaultSecondaryVolumesSet = new HashSet();
	/**
	 * Set the enabled value.
	 *
	 * @param bState <CODE>boolean</CODE> enabled state
	 */

	public void setEnabled(boolean bState)
	{
		sourcePathTable.setEnabled(bState);
		sourcePathTable.getTable().setRowSelectionAllowed(bState);
		volumeField.setEnabled(bState);
		volumeLabel.setEnabled(bState);
		applyBt.setEnabled(bState);
		
		super.setEnabled(bState);
		
		// Any selection made while disabled is cleared on enable, so Apply cannot act on a row
		// that was never picked in the enabled state.
		if(bState)
		{
			// it got switched from disabled to enabled, clear selection.
			sourcePathTable.getTable().clearSelection();
			checkList();
		}
	}

	public ReplicationBackupSourceDestinationPanel(ReplicationSubClientData data,
                                              ReplicationBackupTaskItem taskItem,
                                              JCheckBox jcheckbox)
	{
		super(jcheckbox);		
		this.data = data;
		this.taskItem = taskItem;
		int options = taskItem.getOptions();
		// Any one of these three option bits turns on source-to-destination mapping. If none is
		// set, destination stays empty, the table shows no rows and the combo stays disabled.
		_enableSrcDestMapping = ((options & 0x100000) > 0) 
								|| ((options & 0x80000) > 0) 
								|| ((options & 0x40000) > 0);
		
		init();
	}

	/**
	 * The table data changes only through explicit tableChanged calls on sourcePathTable, so
	 * listeners are not tracked here.
	 */
	public void addTableModelListener(TableModelListener listener)
	{
	}
	
	public void removeTableModelListener(TableModelListener listener)
	{
	}

	public Class getColumnClass(int columnIndex)
	{
		return Object.class;
	}

	public int getColumnCount()
	{
		return 2;
	}

	public String getColumnName(int index)
	{
		if(index == 0)
		{
	        return StringBank.SOURCE_VOLUME_1.getI18n();
		}
		else 
		{
	        return StringBank.DESTINATION_VOLUME_2.getI18n();
		}
	}

	public int getRowCount()
	{
		// Row count comes from destination, which init() fills one entry per item of
		// data.contents, or leaves empty when it aborts the mapping setup. getValueAt depends on
		// the two staying the same length.
		return this.destination.size();
	}

	public Object getValueAt(int rowIndex, int columnIndex)
	{
		switch(columnIndex)
		{
			case 0 : return data.contents.elementAt(rowIndex);
			case 1 : return destination.elementAt(rowIndex);
		}

		return null;
	}

	public boolean isCellEditable(int rowIndex, int columnIndex)
	{
		return false;
	}

	public void setValueAt(Object value, int row, int col)
	{
	}

	private void init()
	{
		destination = new Vector();
		
		try
		{
			if(_enableSrcDestMapping)
			{
				// The scratch list is copied because the combo-filling loop below empties it by
				// removing its head. The mapping pass and the capacity pass must both run before
				// that loop.
				Vector results = new Vector(getScratchVolumes());
				Vector pairs = taskItem.sourceDestinationPairs;
				
				// go through each content to complete the data mapping
				// And figure out original source / destination mappings.
				for(int i=0;i<data.contents.size();i++) {
					// Every source row starts unmapped, so destination stays the same length and
					// order as data.contents. A pair keeps its destination only if that volume is
					// still returned from the scratch pool.
					destination.addElement(U_UNSELECTED_ITEM);
					if(pairs != null)
					{
						ReplicationSubClientVolumeItem item = (ReplicationSubClientVolumeItem)data.contents.elementAt(i);
						
						// Compare the IDs.
						for(int j=0; j < pairs.size(); j++)
						{
							IdIdNameItem pair = (IdIdNameItem) pairs.elementAt(j);
							if(item.getId() == pair.getFirstId())
							{
								// Figure out if the destination still exists.
								// (i.e. you have to go through the destination list).
								for(int k=0; k < results.size(); k++)
								{
									SNRVolume vol = (SNRVolume) results.elementAt(k);
									if(pair.getSecondId() == vol.getVolumeID()) {
										int clientId = data.getClientId();
										IdNameItem idNameItem = new IdNameItem(vol.getVolumeID(),vol.getDisplayText2());
										destination.set(i,idNameItem);
										break;
									}
								}
							// First match, discards the rest.
							break;
							}
						}
					}
				}
				

				
				Vector sourceVol = data.contents;
				for(int i = 0; i<sourceVol.size(); i++)
				{
					ReplicationSubClientVolumeItem srcItem = (ReplicationSubClientVolumeItem)sourceVol.elementAt(i); 
					int id = srcItem.getId();
					Capacity cap = srcItem.getCapacity();
					m_srcVolsSizeHt.put(new Integer(id),cap);
				}
				
				// Record the capacities of the scratch volumes.
				for(int i=0; i < results.size() ; i++) {
										
						SNRVolume vol = (SNRVolume) results.elementAt(i);

						int id = vol.getVolumeID();
						Capacity cap = vol.getCapacity();
						m_destVolsSizeHt.put(new Integer(id), cap);						
				}
				
				//Now fill in the combo in the mandatory UI
				comboModel.removeAllElements();
				final int NumResult=results.size();
				for(int i=0; i < NumResult ;i++) {
					
					// Each pass removes the head of the list, so the loop count is captured first
					// in NumResult; reading results.size() in the condition would stop halfway.
					// Once this loop ends, results is empty.
					SNRVolume vol = (SNRVolume) results.remove(0); //Every time remove one and only process once
					Object[] msg = new Object[]{"Scratch Volume="+vol.getDisplayText2()+", locked="+vol.isVolumeLocked()+", allocated="+vol.isAllocVolume()};
					Logger.instance().println(msg);
					// bIsSnapMirror is only set by getScratchVolumes(), which runs earlier in
					// init(). Only SnapMirror-only pools list locked or allocated volumes.
					if(!bIsSnapMirror)
					{
						
						// For the SnapMirror case we want all of the volumes even if locked. Otherwise, if the volume is locked or allocated then we ignore it
						if( vol.isVolumeLocked() || vol.isAllocVolume() )
						{
							continue;
						}
					}
						
					try {				
						int clientId = data.getClientId();
						String tmpVol = vol.getDisplayText2();
						// A locked volume can only get this far in the SnapMirror case. Its
						// display text gets a prefix, so its IdNameItem differs in name from the
						// one built for the table.
						if( vol.isVolumeLocked() ) {
							tmpVol = SnrconfigStringBank._3Locked4.getI18n() + tmpVol;
						}
						comboModel.addElement(new IdNameItem(vol.getVolumeID(),tmpVol));
						if(vol.isSnapvaultSecondaryVolume())
						{
							snapvaultSecondaryVolumesSet.add(new Integer(vol.getVolumeID()));
						}
					} catch(Exception e) {
					}
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			Utilities.showErrorMessage(e.toString());

		}

		Dimension d = new Dimension(180, 23);
        volumeField.setMinimumSize(d);
        volumeField.setPreferredSize(d);

        volumeLabel.setLabelFor(volumeField);
        volumeLabel.setDisplayedMnemonic('D');

		setLayout(new GridBagLayout());

		sourcePathTable = new NTable(this);
		sourcePathTable.setPreferredSize(new Dimension(400,120));
		JTable jtable = sourcePathTable.getTable();
		ListSelectionModel lsm = jtable.getSelectionModel();
		lsm.addListSelectionListener(this);
		sourcePathTable.getTable().clearSelection();
		jtable.getColumnModel().getColumn(1).setPreferredWidth(200);

		GridBagConstraints grid = new GridBagConstraints();


		Dimension btDim = new Dimension(88,24);
		applyBt.addActionListener(this);
		applyBt.setMnemonic('A');
		
		
        add(sourcePathTable, Utilities.getConstraints(grid, -1, -1, 0, 1, 1, 1, GridBagConstraints.EAST, 1, new Insets(5,10,5,10)));
        add(disassociateBt, Utilities.getConstraints(grid, -1, -1, 0, 1, 1, 0, GridBagConstraints.EAST, 0, new Insets(5,10,5,10)));

        JPanel disvolumePanel = new JPanel(new GridBagLayout());
		disvolumePanel.add(volumeLabel, Utilities.getConstraints(grid, -1, -1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,10,5,5)));
		disvolumePanel.add(volumeField, Utilities.getConstraints(grid, -1, -1, GridBagConstraints.RELATIVE, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(5,0,5,5)));
		disvolumePanel.add(applyBt, Utilities.getConstraints(grid, -1, -1, 0, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(5,0,5,10)));

		add( disvolumePanel , Utilities.getConstraints(grid, -1, -1, 0, 1, 1, 0, GridBagConstraints.CENTER, 2, new Insets(5,10,5,10)));

		getToggleButton().setSelected(taskItem.isDestinationVolumeSelected);
		
		// Keep tool tips visible longer than the default.
		 ToolTipManager.sharedInstance().setDismissDelay(10*1000);
		 volumeField.setRenderer(new ToolTipComboRenderer());
		 volumeField.addItemListener(new ItemListener()
				 {
			 public void itemStateChanged(ItemEvent ev)
			 {
				 Object obj = volumeField.getSelectedItem(); 
				 if(obj != null) {
					 volumeField.setToolTipText(obj.toString());
				 }
				 
				 checkList();
			 }
				 });

		 sourcePathTable.addListSelectionListener(new ListSelectionListener()
				 {

			public void valueChanged(ListSelectionEvent event) {
				if(event.getValueIsAdjusting()) {
					return;
				}
				int y = sourcePathTable.getUnsortedSelectedRow();
				if(y < 0) {
					return;
				}
				// Unmapped rows hold the shared U_UNSELECTED_ITEM instance, so a reference
				// comparison is enough to find them.
				if(destination.elementAt(y) == U_UNSELECTED_ITEM) {
					disassociateBt.setEnabled(false);
					return;
				}
				disassociateBt.setEnabled(true);
			}
			 
			 
				 }
		 );

		 disassociateBt.addActionListener(new ActionListener() {
			 public void actionPerformed(ActionEvent ev) {
				 int y = sourcePathTable.getUnsortedSelectedRow();
					if(y < 0) {
						return;
					}
				 // Now clear it in the vector.
					Object temp = destination.elementAt(y);
					// The old destination is put back in the combo after the row is cleared, so it
					// can be chosen again. A snapvault secondary volume is never added back.
					destination.set(y,U_UNSELECTED_ITEM);
					// Now update the table so that the cleared destination shows.
					sourcePathTable.tableChanged(new TableModelEvent(ReplicationBackupSourceDestinationPanel.this));
					// Clear selection.
					sourcePathTable.getTable().clearSelection();
					// Have to add it to the combo model sorted position.
					addVolumeToComboModel((IdNameItem)temp);
					checkList();
			 }
		 });
	}

	public void updateTask()
	{
		// The destination vector is passed in data.contents order, with U_UNSELECTED_ITEM in every
		// row that has no mapping. When init() aborted the mapping setup, destination holds no
		// rows, and the task keeps the mappings it has.
		if (destination.size() == data.contents.size())
			taskItem.setDestionationVolume(destination, data.contents, getToggleButton().isSelected());
	}

	public void checkList()
	{
		boolean selected = false;
		if (sourcePathTable.getTable().getSelectedRowCount() > 0 && sourcePathTable.isEnabled())
			selected = true;

		boolean newState = (selected && _enableSrcDestMapping);
		// The combo follows the table selection. Apply also needs a chosen volume, because apply()
		// does nothing when the combo has no selection.
		volumeField.setEnabled(newState);
		volumeLabel.setEnabled(newState);
		if (volumeField.getSelectedIndex() < 0)
			newState = false;
		applyBt.setEnabled(newState);
	}

	public void valueChanged(ListSelectionEvent E)
	{
		checkList();
	}
	public void apply() {
		
		Object source = volumeField.getSelectedItem();
		if(source == null)
		{
			return;
		}
		
		int destId = ((IdNameItem)source).getId();
		// Any combo entry comes from the scratch list, so its id was recorded in m_destVolsSizeHt
		// during init().
		Capacity destSize = (Capacity)m_destVolsSizeHt.get(new Integer(destId));

		int idx = sourcePathTable.getUnsortedSelectedRow();
		
		if(idx < 0)
		{
			return; // This should never happen as the action gets enabled only when the selection exists.
		}
		Object src = data.contents.elementAt(idx);
		int srcId = ((ReplicationSubClientVolumeItem) src).getId();
		
		Capacity srcSize = (Capacity)m_srcVolsSizeHt.get(new Integer(srcId));
	
		// The chosen destination must be at least as large as the source. If the two capacities
		// print the same text but still compare smaller, a different message is shown, because the
		// displayed sizes alone would not explain the refusal.
		if(destSize.compareTo(srcSize) < 0)
		{
			String msg = "";
			if((destSize.toString()).equals(srcSize.toString()))
			{
				msg = SnrconfigStringBank.snrconfig_ReplicationBackupSourceDestinationPanel_key8.getI18n(); 
			}
			else
			{
				msg = SnrconfigStringBank.snrconfig_ReplicationBackupSourceDestinationPanel_key6.getI18n(); 
			}
			
			Utilities.showErrorMessage(Utilities.getModalDialogWithCurrentFocus(),msg);
			return;
		}
		
		// yes, remove the selected item.
		removeVolumeFromComboModel((IdNameItem)source);
		
		// then find the destination item.
		int i = sourcePathTable.getUnsortedSelectedRow();
		Object dest = this.destination.elementAt(i);
		// if exists, add it back to list.
		if(dest != U_UNSELECTED_ITEM) {
			addVolumeToComboModel((IdNameItem)dest);
		}
		
		this.destination.set(i, source);
		sourcePathTable.tableChanged(new TableModelEvent(this));
		sourcePathTable.getTable().clearSelection();
	}
	
	public void actionPerformed(ActionEvent e) {
		if(e.getSource() == this.applyBt) {
			apply();
			checkList();
		}

	}
	
	private List getScratchVolumes() 
	{
		ArrayList outVector = new ArrayList();
		ReplicationPolicy rPolicy = data.getReplicationPolicyDetails();
		// A missing policy, or a scratch volume list that cannot be read, aborts the mapping setup
		// in init(), which shows the exception text as an error. A missing scratch pool just gives
		// an empty list.
		if(rPolicy == null)
			throw new IllegalArgumentException("An illegal QR policy is associated with this QR subclient.");
		RVScratchPool scratchPool = rPolicy.getScratchPool();
		if (scratchPool == null)
			return outVector;
		bIsSnapMirror = scratchPool.isSnapmirrorOnly();
		// If the scratch volumes cannot be listed, no mapping can be checked against them: the
		// mapping setup is aborted, so the task's mappings are not taken for unmapped ones.
		if (!EnumScratchVolumes.getScratchVolumes(data.getContext(), outVector, scratchPool))
		{
			Logger.instance().println(new Object[]{"Error cannot get scratch volumes for scratch volume pool: "
													,scratchPool.getScratchPoolName()});
			throw new IllegalStateException("Error cannot get scratch volumes for scratch volume pool: " + scratchPool.getScratchPoolName());
		}
		return outVector;
	}
	
    private static class ToolTipComboRenderer extends DefaultListCellRenderer 
     { 
        public Component getListCellRendererComponent(JList 
                               list, Object value, int index, boolean 
                               isSelected, boolean cellHasFocus) 
        { 
            Component c = super.getListCellRendererComponent(list, 
                         value, index, isSelected, cellHasFocus); 
            if (c != null && (c instanceof JComponent)) 
            { 
                JComponent jc = (JComponent) c; 
                if(value != null) {
                	jc.setToolTipText(value.toString());
                }
            } 
            return c; 
        } 
    }

    
    private void removeVolumeFromComboModel(IdNameItem item)
    {
    	// Snapvault secondary volumes are never taken out of or put back in the combo, so one of
    	// them can be mapped to more than one source.
    	if(this.isSnapvaultSecondaryVolume(item))
    	{
    		return;
    	}
    	this.comboModel.removeElement(item);
    }
    
    private void addVolumeToComboModel(IdNameItem item)
    {
    	if(this.isSnapvaultSecondaryVolume(item))
    	{
    		return;
    	}
    	this.comboModel.addElement(item);
    }
    
    private boolean isSnapvaultSecondaryVolume(IdNameItem item)
    {
    	int id = item.getId();
    	if(this.snapvaultSecondaryVolumesSet.contains(new Integer(id)))
    	{
    		return true;
    	}
    	return false;
    }
}
