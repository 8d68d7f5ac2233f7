/*
 * Builds the check-box panel for choosing which operation types an operation window covers, and
 * converts between those boxes and an int bit mask. A constructor stores the incoming mask and the
 * client id, level and client-group pruning flag. It then calls init, which picks the boxes that
 * apply to the entity and level and lays them out, and then setComponentValues, which ticks the
 * boxes from the mask and wires the listeners. getSelectedOperations rebuilds the mask from the
 * boxes, and actionPerformed keeps All Jobs in step with the other boxes.
 */
package telnerex.commcell.operationwindow;

import telnerex.client.ClientNode;
import telnerex.commcell.CommcellStringBank;
import telnerex.components.StringBank;
import telnerex.msgs.App.ClientType;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.TMMsg.PolicyType;
import telnerex.net.CvEntity;
import telnerex.treenode.ClientsNode;

import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

public class OperationTypesPanel extends JPanel implements ActionListener {
	/**
	 * Every box is created up front, even those that init later leaves out of the panel.
	 */
	JCheckBox m_allJobs                 = new JCheckBox(CommcellStringBank.All_Jobs.getI18n());
	JCheckBox m_fullDataProtection      = new JCheckBox(CommcellStringBank.Full_Data_Management.getI18n());
	JCheckBox m_nonFullDataProtection   = new JCheckBox(CommcellStringBank.Non_Full_Data_Management.getI18n());
	JCheckBox m_dataRecovery            = new JCheckBox(StringBank.DATA_RECOVERY.getI18n());
	JCheckBox m_dataAnalytics           = new JCheckBox(StringBank.DATA_ANALYTICS.getI18n());
	JCheckBox m_syntheticFull           = new JCheckBox(StringBank.SYNTHETIC_FULL.getI18n());
	JCheckBox m_auxcopy                 = new JCheckBox(StringBank.AUXILIARY_COPY.getI18n());
	JCheckBox m_erBackup                = new JCheckBox(StringBank.ER_BACKUP_1.getI18n());
	JCheckBox m_archiveCheck            = new JCheckBox(StringBank.ARCHIVE_CHECK_1.getI18n());
	JCheckBox m_tapeErase               = new JCheckBox(StringBank.ERASE_MEDIA_1.getI18n());
	JCheckBox m_eraseBackupData         = new JCheckBox(StringBank.ERASE_BACKUP_DATA_1.getI18n());
	JCheckBox m_eraseMigratedData       = new JCheckBox(StringBank.ERASE_MIGRATED_DATA.getI18n());
	JCheckBox m_offlinecontentIndex     = new JCheckBox(StringBank.OFFLINE_CONTENT_INDEXING.getI18n());
	private JCheckBox m_InfoMgmt        = new JCheckBox(CommcellStringBank.Information_Management.getI18n());
	private JCheckBox mediaRefreshOperationCb 	= new JCheckBox(CommcellStringBank.mediaRefreshing.getI18n());
	private JCheckBox dataPruningCB     = new JCheckBox(CommcellStringBank.DataPruning.getI18n());
	private JCheckBox backupCopyCB      = new JCheckBox(CommcellStringBank.BACKUPCOPY.getI18n());
	JCheckBox m_cleanupOperation        = new JCheckBox(CommcellStringBank.Operation_Window_Cleanup.getI18n());
	private JCheckBox transactionLogBbackupCb 	= new JCheckBox(CommcellStringBank.TransactionLogBackup.getI18n());
	/**
	 * When true, init keeps the data pruning box for entities other than media agents and clients.
	 */
	private boolean datapruningforClientGroup=false;
	GridBagConstraints gridBagConstraints = new GridBagConstraints();
	/**
	 * Incoming bit mask, read only by setComponentValues; getSelectedOperations rebuilds the mask
	 * from the boxes instead of updating this field.
	 */
	int m_selectedOptypes 				= 0;
	/**
	 * Used only when a level is given with a root entity; otherwise the entity's own client id is
	 * looked up.
	 */
	int m_clientId 						= 0;
	/**
	 * -1 means no level, which the single-argument constructor keeps.
	 */
	int m_operationLevel				= -1 ;

	public OperationTypesPanel(int operationTypes) {
		m_selectedOptypes = operationTypes;
		// With no entity and no level, init offers every operation type, "All Jobs" included.
		init(null);
		setComponentValues();
	}
	
	/**
	 * With a level other than -1, entity must be non-null, because init reads its type and
	 * context.
	 */
	public OperationTypesPanel(int operationTypes, CvEntity entity, boolean bdatapruningforclientgroup, int clientId, int operationWindowLevel) {
		m_selectedOptypes 			= operationTypes;
		datapruningforClientGroup 	= bdatapruningforclientgroup ;
		m_clientId					= clientId	;
		m_operationLevel			= operationWindowLevel;
		init(entity);
		setComponentValues();
	}
	
	/**
	 * Lists the boxes in display order, removes those that do not apply, and adds the rest to a
	 * four-column grid. Removed boxes still exist and still hold a selection, so
	 * setComponentValues and getSelectedOperations keep handling their bits.
	 */
	public void init(CvEntity entity) {
		this.setBorder(new TitledBorder(CommcellStringBank.Operations.getI18n()));
		
		
		ArrayList<JCheckBox> checkboxCollection = new ArrayList<JCheckBox>();
		
		// "All Jobs" is offered only at level 0, or for the root entity (or none) when no level is
		// given.
		if ( m_operationLevel == 0  || ((entity == null || entity.get_type_() == EntityType.ROOT_ENTITY) &&	(m_operationLevel==-1)))
			checkboxCollection.add(m_allJobs);
		
		checkboxCollection.add(m_fullDataProtection);
		checkboxCollection.add(m_nonFullDataProtection);
		checkboxCollection.add(transactionLogBbackupCb);
		checkboxCollection.add(backupCopyCB);
		checkboxCollection.add(m_dataRecovery);
	    checkboxCollection.add(dataPruningCB);
		checkboxCollection.add(m_dataAnalytics);
		checkboxCollection.add(m_syntheticFull);
		checkboxCollection.add(m_auxcopy);
		checkboxCollection.add(m_erBackup);
		checkboxCollection.add(m_archiveCheck);
		checkboxCollection.add(m_tapeErase);
		checkboxCollection.add(m_eraseBackupData);
		checkboxCollection.add(m_eraseMigratedData);
		checkboxCollection.add(m_offlinecontentIndex);
		checkboxCollection.add(m_InfoMgmt);
		checkboxCollection.add(mediaRefreshOperationCb);
		checkboxCollection.add(m_cleanupOperation);
		
		// With a level and a root entity, the level alone decides the list; otherwise the ids
		// carried by the entity decide it, and with no entity nothing is taken out.
		if ((m_operationLevel != -1) && (entity.get_type_() == EntityType.ROOT_ENTITY)) {
			// Data pruning stays only at levels 1 and 2; at level 2 it is shown but disabled
			// further down.
			if ( (m_operationLevel!=2  ) && (m_operationLevel!=1 ))
				checkboxCollection.remove(dataPruningCB);
	
			// Any level other than 0 drops ER backup, archive check, tape erase and media refresh;
			// synthetic full is dropped only at levels 3 to 6, as canHideSynthFull decides for a
			// root entity.
			if (m_operationLevel != 0 ) {
				if (canHideSynthFull(entity))checkboxCollection.remove(m_syntheticFull);
				checkboxCollection.remove(m_erBackup);
				checkboxCollection.remove(m_archiveCheck);
				checkboxCollection.remove(m_tapeErase);
				checkboxCollection.remove(mediaRefreshOperationCb);
			}
		
									
			// Aux copy survives only at levels 0, 1, 2 and 7.
			if( (m_operationLevel !=0 )  && (m_operationLevel !=1 )  && (m_operationLevel !=2  )
					  && (m_operationLevel !=7))	
				checkboxCollection.remove(m_auxcopy);
			
			// The looked-up client is read only at levels 2 to 6, because the conditions below
			// test the level first.
			ClientNode client = ClientsNode.instance(entity.getContext()).getClientForId(m_clientId);
			
									
			// For example, at level 2 a client that is not also a media agent loses aux copy.
			if ((m_operationLevel ==2  ) &&	(!client.isClientAlsoMediaAgent()))
				checkboxCollection.remove(m_auxcopy);

			/*
			m_cleanupOperation will be applicable only for Exchange clients
			*/
			if (((m_operationLevel==2) ||(m_operationLevel == 3 ) ||(m_operationLevel==4)
					|| (m_operationLevel==5)
					|| (m_operationLevel == 6)) && (client.getClientType() != ClientType.EXCHANGE_ONEPASS))
				checkboxCollection.remove(m_cleanupOperation);
			// Levels 4 to 6 drop the erase, offline indexing, recovery, analytics and media
			// refresh boxes.
			if (( m_operationLevel==4) || (m_operationLevel==5) || (m_operationLevel==6) ) {
				checkboxCollection.remove(m_eraseBackupData);
				checkboxCollection.remove(m_eraseMigratedData);
				checkboxCollection.remove(m_offlinecontentIndex);
				checkboxCollection.remove(m_dataRecovery);
				checkboxCollection.remove(m_dataAnalytics);
				checkboxCollection.remove(mediaRefreshOperationCb);

			}
			// Only levels 1 and 2 still have the pruning box at this point, so in effect this
			// disables it at level 2.
			if( ( m_operationLevel==2) || (m_operationLevel==3) ||
				(m_operationLevel==4) || (m_operationLevel==5) || (m_operationLevel==6) )
				dataPruningCB.setEnabled(false);
		} else if (entity != null) {
		
			// Pruning stays for media agents and clients, or for any entity when the client-group
			// flag is set.
			if(( entity.get_type_() !=  EntityType.MEDIAAGENT_ENTITY) && ( entity.get_type_() !=  EntityType.CLIENT_ENTITY ) && !datapruningforClientGroup )
				checkboxCollection.remove(dataPruningCB);
	
			// A nonzero client, client group or schedule policy id drops the same media-related
			// boxes as a nonzero level does.
			if ((entity.getClientId() != 0) || (entity.getClientGroupId() != 0) || (entity.getSchedulePolicyId()!=0)) {
				if( canHideSynthFull(entity) )checkboxCollection.remove(m_syntheticFull);
				
				checkboxCollection.remove(m_erBackup);
				checkboxCollection.remove(m_archiveCheck);
				checkboxCollection.remove(m_tapeErase);
				checkboxCollection.remove(mediaRefreshOperationCb);
			}
		
			// The client is read only for client entities or when the client id is nonzero,
			// because the later checks test those first.
			ClientNode client = ClientsNode.instance(entity.getContext()).getClientForId(entity.getClientId());
		
		
			// Aux copy is kept only for client, client group, media agent, root and schedule
			// policy entities.
			if(( entity.get_type_() != EntityType.CLIENT_ENTITY) &&
			   ( entity.get_type_() != EntityType.CLIENT_GROUP_ENTITY) &&
			   ( entity.get_type_() != EntityType.MEDIAAGENT_ENTITY) &&
			   ( entity.get_type_() != EntityType.ROOT_ENTITY) &&
			   ( entity.get_type_() != EntityType.SCHEDULE_POLICY_ENTITY) )
				checkboxCollection.remove(m_auxcopy);
		
			if (( entity.get_type_() == EntityType.CLIENT_ENTITY) && (!client.isClientAlsoMediaAgent()))
				checkboxCollection.remove(m_auxcopy);
		
		
			/*
			m_cleanupOperation will be applicable only for Exchange clients
			m_cleanupOperation view requires a client id
			 */
			if ((entity.getClientId() != 0) && (client.getClientType() != ClientType.EXCHANGE_ONEPASS))
			checkboxCollection.remove(m_cleanupOperation);
		
			// A nonzero instance id removes the same six boxes as levels 4 to 6.
			if (entity.getInstanceId()!=0) {
				checkboxCollection.remove(m_eraseBackupData);
				checkboxCollection.remove(m_eraseMigratedData);
				checkboxCollection.remove(m_offlinecontentIndex);
				checkboxCollection.remove(m_dataRecovery);
				checkboxCollection.remove(m_dataAnalytics);
				checkboxCollection.remove(mediaRefreshOperationCb);
			}
			
			// For schedule policies the cleanup box always goes, and the policy type read from
			// getEntityType picks further removals; any other policy type leaves the list as it
			// is.
			if((entity.get_type_() ==  EntityType.SCHEDULE_POLICY_ENTITY) ) {
				int policyType = entity.getEntityType();
				checkboxCollection.remove(m_cleanupOperation);
				
				switch(PolicyType.getEnumByValue(policyType)) {

				// Data protection policies keep the backup boxes and drop recovery, analytics, aux
				// copy, erase, offline indexing and information management.
				case DATA_PROTECTION:
					checkboxCollection.remove(m_dataRecovery);
					checkboxCollection.remove(m_dataAnalytics);
					checkboxCollection.remove(m_auxcopy);
					checkboxCollection.remove(m_eraseBackupData);
					checkboxCollection.remove(m_eraseMigratedData);
					checkboxCollection.remove(m_offlinecontentIndex);
					checkboxCollection.remove(m_InfoMgmt);
					break;

				// Aux copy policies keep aux copy but drop the full, non-full and backup copy
				// boxes, along with the data and erase boxes.
				case AUX_COPY:
					checkboxCollection.remove(m_fullDataProtection);
					checkboxCollection.remove(m_nonFullDataProtection);
					checkboxCollection.remove(backupCopyCB);
					checkboxCollection.remove(m_dataRecovery);
					checkboxCollection.remove(m_dataAnalytics);
					checkboxCollection.remove(m_eraseBackupData);
					checkboxCollection.remove(m_eraseMigratedData);
					checkboxCollection.remove(m_offlinecontentIndex);
					checkboxCollection.remove(m_InfoMgmt);
					break;

				// Single instancing keeps backup copy but drops aux copy; content index, below,
				// keeps offline indexing instead.
				case SINGLE_INSTANCING:
					checkboxCollection.remove(m_fullDataProtection);
					checkboxCollection.remove(m_nonFullDataProtection);
					checkboxCollection.remove(m_auxcopy);
					checkboxCollection.remove(m_dataRecovery);
					checkboxCollection.remove(m_dataAnalytics);
					checkboxCollection.remove(m_eraseBackupData);
					checkboxCollection.remove(m_eraseMigratedData);
					checkboxCollection.remove(m_offlinecontentIndex);
					checkboxCollection.remove(m_InfoMgmt);
					break;

				case CONTENT_INDEX:
					checkboxCollection.remove(m_fullDataProtection);
					checkboxCollection.remove(m_nonFullDataProtection);
					checkboxCollection.remove(backupCopyCB);
					checkboxCollection.remove(m_dataRecovery);
					checkboxCollection.remove(m_dataAnalytics);
					checkboxCollection.remove(m_eraseBackupData);
					checkboxCollection.remove(m_eraseMigratedData);
					checkboxCollection.remove(m_auxcopy);
					checkboxCollection.remove(m_InfoMgmt);
					break;

				default:
					break;
				}
			}
		}
		
		GridLayout layout = new GridLayout();		
		// Rows are the box count divided by four, rounded up: 19 boxes leave remainder 3, giving 5
		// rows. With a nonzero row count, GridLayout derives the column count from the rows, so 9
		// boxes give 3 rows of 3 even though 4 columns are set.
		layout.setRows( checkboxCollection.size()%4 == 0 ? checkboxCollection.size()/4 : (checkboxCollection.size()/4)+1);
		layout.setColumns(4);
		this.setLayout(layout);
		
		// Boxes go in list order, filling each row left to right.
		for (JCheckBox checkbox: checkboxCollection)
		     this.add(checkbox); 
		     
        // Disable for Media Agent
        if(entity != null && entity.get_type_() ==  EntityType.MEDIAAGENT_ENTITY) {
        	// For media agents every shown box except aux copy and data pruning is disabled, so
        	// those boxes show their mask state but cannot be clicked.
        	for (JCheckBox checkbox: checkboxCollection) {
        		if(!(checkbox==m_auxcopy || checkbox == dataPruningCB )){
        			checkbox.setEnabled(false);
        		}
        	}
        } else {
        	// For other entities, a nonzero client id leaves pruning visible but disabled.
        	if (entity != null && entity.getClientId()!=0)    {
    	    	dataPruningCB.setEnabled(false);

    	    }
        }
	}
	
	/**
	 * Returns true for a root entity at levels 3 to 6, and for a client group when any subclient,
	 * backup set, application or instance id is nonzero. For other entities it returns true at
	 * levels 3 to 6, or for instance, app type, backup set and subclient entities.
	 */
	private boolean canHideSynthFull(CvEntity entity){

		EntityType _type = entity.get_type_();
		if( _type == EntityType.ROOT_ENTITY ) {
			return ((m_operationLevel==4)||(m_operationLevel==5)
										|| (m_operationLevel == 3) || (m_operationLevel == 6));
		} else if (_type == EntityType.CLIENT_GROUP_ENTITY) {
			return ((entity.getSubclientId() != 0) || (entity.getBackupsetId() != 0)||(entity.getApplicationId()!=0) || (entity.getInstanceId()!=0));
		}

		return (((m_operationLevel != -1) &&
				((m_operationLevel == 4)|| (m_operationLevel == 5)
					|| (m_operationLevel == 3) || (m_operationLevel == 6)))
						|| (_type == EntityType.INSTANCE_ENTITY) || (_type == EntityType.APPTYPE_ENTITY)|| (_type == EntityType.BACKUPSET_ENTITY)||(_type == EntityType.SUBCLIENT_ENTITY));
        
	}
	
	/**
	 * Ticks each box when its own bit or the all bit is set: mask 0x5 ticks full and synthetic
	 * full. Boxes that init removed are ticked too.
	 */
	public void setComponentValues() {
		// bit 0x100000 stands for all operations
		m_fullDataProtection.setSelected(((m_selectedOptypes & 0x1) == 0x1) || ((m_selectedOptypes & 0x100000) == 0x100000));
		m_nonFullDataProtection.setSelected(((m_selectedOptypes & 0x2) == 0x2) || ((m_selectedOptypes & 0x100000) == 0x100000));
		m_syntheticFull.setSelected(((m_selectedOptypes & 0x4) == 0x4) || ((m_selectedOptypes & 0x100000) == 0x100000));
		m_dataRecovery.setSelected(((m_selectedOptypes & 0x8) == 0x8) || ((m_selectedOptypes & 0x100000) == 0x100000));
		m_dataAnalytics.setSelected(((m_selectedOptypes & 0x10000) == 0x10000) || ((m_selectedOptypes & 0x100000) == 0x100000));
		m_auxcopy.setSelected(((m_selectedOptypes & 0x10) == 0x10) || ((m_selectedOptypes & 0x100000) == 0x100000));
		m_erBackup.setSelected(((m_selectedOptypes & 0x20) == 0x20) || ((m_selectedOptypes & 0x100000) == 0x100000));
		m_archiveCheck.setSelected(((m_selectedOptypes & 0x40) == 0x40) || ((m_selectedOptypes & 0x100000) == 0x100000));
		m_tapeErase.setSelected(((m_selectedOptypes & 0x80) == 0x80) || ((m_selectedOptypes & 0x100000) == 0x100000));
		m_eraseBackupData.setSelected(((m_selectedOptypes & 0x200) == 0x200) || ((m_selectedOptypes & 0x100000) == 0x100000));
		m_eraseMigratedData.setSelected(((m_selectedOptypes & 0x400) == 0x400) || ((m_selectedOptypes & 0x100000) == 0x100000));
		m_offlinecontentIndex.setSelected(((m_selectedOptypes & 0x800) == 0x800) || ((m_selectedOptypes & 0x100000) == 0x100000));
		m_InfoMgmt.setSelected(((m_selectedOptypes & 0x4000) == 0x4000) || ((m_selectedOptypes & 0x100000) == 0x100000));
		mediaRefreshOperationCb.setSelected(((m_selectedOptypes & 0x8000)  == 0x8000) || ((m_selectedOptypes & 0x100000) == 0x100000));
		backupCopyCB.setSelected(((m_selectedOptypes & 0x40000)  == 0x40000) || ((m_selectedOptypes & 0x100000) == 0x100000));
		m_cleanupOperation.setSelected(((m_selectedOptypes & 0x80000)==0x80000) || ((m_selectedOptypes & 0x100000) == 0x100000));

		// Data pruning follows only its own bit; the all bit does not cover it.
		dataPruningCB.setSelected(((m_selectedOptypes & 0x20000)  == 0x20000));

		m_allJobs.setSelected((m_selectedOptypes & 0x100000) == 0x100000);
		transactionLogBbackupCb.setSelected(((m_selectedOptypes & 0x2000) == 0x2000)|| ((m_selectedOptypes & 0x100000) == 0x100000));

		// Listeners go on All Jobs and the seventeen operation boxes but not on data pruning, so
		// pruning never changes All Jobs. Each call adds another listener to each box; each
		// constructor calls this once.
		m_allJobs.addActionListener(this);
		m_fullDataProtection.addActionListener(this);
		m_nonFullDataProtection.addActionListener(this);
		backupCopyCB.addActionListener(this);
		m_dataRecovery.addActionListener(this);
		m_dataAnalytics.addActionListener(this);
		m_syntheticFull.addActionListener(this);
		m_auxcopy.addActionListener(this);
		m_erBackup.addActionListener(this);
		m_archiveCheck.addActionListener(this);
		m_tapeErase.addActionListener(this);
		m_eraseBackupData.addActionListener(this);
		m_eraseMigratedData.addActionListener(this);
		m_offlinecontentIndex.addActionListener(this);
		m_InfoMgmt.addActionListener(this);
		mediaRefreshOperationCb.addActionListener(this);
		m_cleanupOperation.addActionListener(this);
		transactionLogBbackupCb.addActionListener(this);
	}
	
	/**
	 * ORs in the bit of each ticked box, the inverse of setComponentValues, so full and non-full
	 * ticked give 0x3. Ticked boxes that init left out still add their bits.
	 */
	public int getSelectedOperations() {
		int operations = 0;
		
		if(m_fullDataProtection.isSelected()) operations	|=	0x1;
		if(m_nonFullDataProtection.isSelected()) operations	|=	0x2;
		if(m_syntheticFull.isSelected()) operations	|=	0x4;
		if(m_dataRecovery.isSelected()) operations	|=	0x8;
		if(m_auxcopy.isSelected()) operations	|=	0x10;
		if(m_erBackup.isSelected()) operations	|=	0x20;
		if(m_archiveCheck.isSelected()) operations	|=	0x40;
		if(m_tapeErase.isSelected()) operations	|=	0x80;
		if(m_eraseBackupData.isSelected()) operations	|=	0x200;
		if(m_eraseMigratedData.isSelected()) operations	|=	0x400;
		if(m_offlinecontentIndex.isSelected()) operations	|=	0x800;
		if(m_InfoMgmt.isSelected()) operations	|=	0x4000;
		if(mediaRefreshOperationCb.isSelected()) operations	|=	0x8000;
		if(m_dataAnalytics.isSelected()) operations	|=	0x10000;
		if(dataPruningCB.isSelected())  operations	|=0x20000;
		if(backupCopyCB.isSelected()) operations	|=	0x40000;
		if(m_cleanupOperation.isSelected()) operations	|=	0x80000;
		if(transactionLogBbackupCb.isSelected()) operations		|=	0x2000;

		// "All Jobs" replaces the mask with 0x100000, keeping only the data pruning bit, which it
		// does not cover.
		if(m_allJobs.isSelected()) operations 	= 	0x100000 | (operations & 0x20000);

		// For example, All Jobs ticked together with data pruning returns 0x120000.
		return operations;
	}

	/**
	 * Invoked when an action occurs.
	 */
	public void actionPerformed(ActionEvent e) {
		// select all
		if (e.getSource() == m_allJobs) {
			// Clicking All Jobs copies its new state to all seventeen operation boxes, hidden ones
			// included, and leaves data pruning alone.
			boolean selected = m_allJobs.isSelected();
			m_fullDataProtection.setSelected(selected);
			m_nonFullDataProtection.setSelected(selected);
			backupCopyCB.setSelected(selected);
			m_dataRecovery.setSelected(selected);
			m_dataAnalytics.setSelected(selected);
			m_syntheticFull.setSelected(selected);
			m_auxcopy.setSelected(selected);
			m_erBackup.setSelected(selected);
			m_archiveCheck.setSelected(selected);
			m_tapeErase.setSelected(selected);
			m_eraseBackupData.setSelected(selected);
			m_eraseMigratedData.setSelected(selected);
			m_offlinecontentIndex.setSelected(selected);
			m_InfoMgmt.setSelected(selected);
			mediaRefreshOperationCb.setSelected(selected);
			m_cleanupOperation.setSelected(selected);
			transactionLogBbackupCb.setSelected(selected);
		} else if (m_fullDataProtection.isSelected() && m_nonFullDataProtection.isSelected() && backupCopyCB.isSelected()
				&& m_dataRecovery.isSelected() && m_dataAnalytics.isSelected() && m_syntheticFull.isSelected()
				&& m_auxcopy.isSelected() && m_erBackup.isSelected() && m_archiveCheck.isSelected()
				&& m_tapeErase.isSelected() && m_eraseBackupData.isSelected() && m_eraseMigratedData.isSelected()
				&& m_offlinecontentIndex.isSelected() && m_InfoMgmt.isSelected() && mediaRefreshOperationCb.isSelected()
				&& m_cleanupOperation.isSelected() && transactionLogBbackupCb.isSelected()) {
			// Reached when any operation box is clicked and all seventeen are then ticked. Hidden
			// boxes count too, so a hidden box that is not ticked keeps All Jobs from turning on.
			m_allJobs.setSelected(true);
		} else if (e.getSource() == m_fullDataProtection || e.getSource() == m_nonFullDataProtection || e.getSource() == backupCopyCB
					|| e.getSource() == m_dataRecovery || e.getSource() == m_dataAnalytics
					|| e.getSource() == m_syntheticFull || e.getSource() == m_auxcopy || e.getSource() == m_erBackup
					|| e.getSource() == m_archiveCheck || e.getSource() == m_tapeErase
					|| e.getSource() == m_eraseBackupData || e.getSource() == m_eraseMigratedData
					|| e.getSource() == m_offlinecontentIndex || e.getSource() == m_InfoMgmt
					|| e.getSource() == mediaRefreshOperationCb || e.getSource() == m_cleanupOperation
					|| e.getSource() == transactionLogBbackupCb) {
			// Otherwise the clicked box leaves at least one box unticked, so All Jobs is cleared.
			m_allJobs.setSelected(false);
		}
	}// end actionPerformed


}
