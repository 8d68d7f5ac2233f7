/*
 * Edits advanced backup options of one replication task item through a destination-volume panel, a
 * mount-point panel and a box for mounting the destination snapshot. Each of the two upper check
 * boxes is handed to its panel and turns that panel on or off through actionPerformed. The
 * mount-destination box depends on option bit 0x100000 of the task and on the policy allowing
 * destination snapshots. On OK both panels write into the task item and the snapshot choice is
 * stored before the superclass handles OK.
 */
package telnerex.snrconfig;

import telnerex.components.Utilities;
import telnerex.dialog.PropertyDialog;
import telnerex.frame.BaseFrame;
import telnerex.ida.common.Utils;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class ReplicationBackupSourceDestinationDialog extends PropertyDialog
{
    ReplicationBackupSourceDestinationPanel panel;
    ReplicationBackupSourceMountPointPanel panel2;
    JCheckBox mountPointCb;
    JCheckBox mountDestinationCB;
    JCheckBox destCb;
    ReplicationBackupTaskItem taskItem;

    /**
     * Parents the dialog on the main frame; the other constructor parents it on a given JDialog
     * instead.
     */
    public ReplicationBackupSourceDestinationDialog(ReplicationSubClientData subData, ReplicationBackupTaskItem taskItem)
    {
        super(subData.getContext(), BaseFrame.instance());
        initDialog(subData, taskItem);
    }
    
    public ReplicationBackupSourceDestinationDialog(JDialog parent, ReplicationSubClientData subData, ReplicationBackupTaskItem taskItem)
    {
    	super(subData.getContext(), parent);    	
        initDialog(subData, taskItem);
    }
    
    /**
     * The check boxes are created before the panels because each panel receives one.
     */
    private void initDialog(ReplicationSubClientData subData, ReplicationBackupTaskItem taskItem)
    {
    	setTitle(SnrconfigStringBank.snrconfig_ReplicationBackupSourceDestinationDialog_key3.getI18n());
    	
    	destCb = new JCheckBox( SnrconfigStringBank.Specify_Destination_Volume.getI18n());
    	mountPointCb = new JCheckBox( SnrconfigStringBank.Specify_Mount_Point_for_Destination_Volume.getI18n());
    	mountDestinationCB = new JCheckBox( SnrconfigStringBank.Mount_destination_Snap.getI18n());
    	
        panel = new ReplicationBackupSourceDestinationPanel(subData, taskItem, destCb);
        panel2 = new ReplicationBackupSourceMountPointPanel(subData, taskItem, mountPointCb);

        destCb.addActionListener(this);
        this.taskItem = taskItem;
        mountPointCb.addActionListener(this);
        
        // With option bit 0x40000 set, the destination box is unchecked and locked, and the
        // mount-point box starts checked.
        if ((taskItem.options & 0x40000) != 0)
        {
        	destCb.setSelected(false);
        	destCb.setEnabled(false);
        	mountPointCb.setSelected(true);
        	panel2.setEnabled(true);
        }

        // For these subclient kinds the mount-point box is forced off and locked, even after the
        // 0x40000 case above checked it.
        if (subData.isOntapOnlySubClient() || subData.isOssvSubclient()) {
            mountPointCb.setSelected(false);
            mountPointCb.setEnabled(false);
        }
        // init enables each panel from its box, so the box states must be settled before it runs.
        // The mount-destination state is set afterwards because its box is laid out by init.
        init();  
        
        initMountDestinationCBState(subData, taskItem);                
        createHelpBroker(Utilities.DATAREPLICATORHELPMODULE);
        int id = 47;
        String appName = Utilities.getHelpModuleExtension(id);
        String currId = "english-en-us-"+ appName + "-NO_TOCHEADINGS.txt-AdvancedBackupOptionsDialog";        
        setCurrentID(currId);
    }
    
    private void initMountDestinationCBState(ReplicationSubClientData data, ReplicationBackupTaskItem taskItem)
    {        
        // When disabled the box is forced off; otherwise it shows the value saved in the task
        // item.
        mountDestinationCB.setEnabled((taskItem.options & 0x100000) != 0 && data.getReplicationPolicyDetails().getAllowDestinationSnapshots());
        if (!mountDestinationCB.isEnabled())
        {
        	mountDestinationCB.setSelected(false);
        }
        else
        {
        	mountDestinationCB.setSelected(taskItem.isDestinationMounted());
        }
    }
    
    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() == destCb)
            panel.setEnabled(destCb.isSelected());
        else if (e.getSource() == mountPointCb)
        {
            panel2.setEnabled(mountPointCb.isSelected());
            // Recomputes the same rule as initMountDestinationCBState, and also requires the mount
            // point to be selected. When the box becomes disabled it is also unchecked.
            mountDestinationCB.setEnabled(mountPointCb.isSelected() && 
            	((taskItem.options & 0x100000) != 0) &&
            	panel2.data.getReplicationPolicyDetails().getAllowDestinationSnapshots());
            if (!mountDestinationCB.isEnabled())
            {
            	mountDestinationCB.setSelected(false);
            }
        }
        else
            super.actionPerformed(e);
    }

    /**
     * The button panel is wrapped in a centred flow panel. panel, panel2 and the button row are
     * added to the content pane in that order.
     */
    private void init()
    {
        JPanel bgrid = new JPanel(new FlowLayout(FlowLayout.CENTER, 5, 5));
        bgrid.add(m_gridBtPanel);
        m_gridBtPanel.add(okButton);
        m_gridBtPanel.add(cancelButton);
        m_gridBtPanel.add(helpButton);
 
        destCb.setMnemonic('S');
        mountPointCb.setMnemonic('P');

        contentPane.setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();

        contentPane.add(panel, Utilities.getConstraints(gbc, -1, -1, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
            new Insets(5, 8, 0, 8)));

        contentPane.add(panel2, Utilities.getConstraints(gbc, -1, -1, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                new Insets(5, 8, 0, 8)));
        // The mount-destination box is added as a row inside the mount-point panel, not directly
        // to the content pane.
        Utils.addRow(panel2, null, mountDestinationCB);

        contentPane.add(bgrid, Utilities.getConstraints(gbc, -1, -1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            new Insets(5, 8, 5, 8)));

        panel.setEnabled(destCb.isSelected());
        panel2.setEnabled(mountPointCb.isSelected());
        pack();
    }

    /**
     * Both panels update the task before the superclass handles OK. The snapshot flag is saved
     * even when its box is disabled, and then it is false.
     */
    @Override
	public void okButtonActionPerformed(ActionEvent event)
    {
        panel.updateTask();
        panel2.updateTask();
        taskItem.setDestinationMounted(mountDestinationCB.isSelected());
        super.okButtonActionPerformed(event);
    }
}
