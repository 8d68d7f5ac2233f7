package telnerex.snrconfig;

import telnerex.components.Utilities;
import telnerex.dialog.PropertyDialog;
import telnerex.frame.BaseFrame;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * Modal dialog for choosing subclient volumes; OK is refused while any chosen volume is not one of
 * the given client volumes.
 */
public class ReplicationClientAppChooserDialog2 extends PropertyDialog
{
    // Member variables

    Vector retApp = null;
    ReplicationAddAppsPanel panel;
    ReplicationClientVolumes validVolumes;

    public ReplicationClientAppChooserDialog2(String title, List apps,ReplicationSubClientNode node, ReplicationClientVolumes snrVolumes)
    {
        // The subclient node serves as the dialog context.
        super(node, BaseFrame.instance(), title, true);
        validVolumes = snrVolumes;
        panel = new ReplicationAddAppsPanel(apps, node);
        init();
    }

    private void init()
    {
        contentPane.setLayout( new BorderLayout() );

        JPanel btnPanel;

        //  Button Panel
        btnPanel = new JPanel( new FlowLayout(FlowLayout.CENTER, 5, 5) );
        btnPanel.add( m_gridBtPanel );
        m_gridBtPanel.add( okButton );
        m_gridBtPanel.add( cancelButton );
        m_gridBtPanel.add( helpButton );
        contentPane.add( panel, BorderLayout.CENTER);
        contentPane.add( btnPanel, BorderLayout.SOUTH );

        this.pack();
        this.setLocationRelativeTo( BaseFrame.instance() );

        // The help ID and the key built from it must match an entry in the help module, or the
        // help button finds no topic.
        int helpID = 47;
        String commonFileName = Utilities.getHelpModuleTitle(helpID);
        String hmpEnd = Utilities.getHelpModuleExtension(helpID);
        createHelpBroker(commonFileName);
        String helpFileKey = "english-en-us-" + hmpEnd + "-" + "NO_TOCHEADINGS.txt-SelectApplication(s)forSubclient";
        setCurrentID(helpFileKey);
    }

    // For user ...
    public Vector getVolumeItems()
    {
        // Blocks until the modal dialog closes; returns null on cancel or when the panel gave no
        // items.
        setVisible(true);

        return retApp;

    }

    // Called from base class when Ok is pressed
    /**
     * Checks that the selected volumes belong to the replication client.
     * Volumes that don't are reported in an error message and the dialog stays open.
     */
    public void okButtonActionPerformed(ActionEvent e)
    {
        // Set before validation; cleared again if the selection is rejected.
        retApp = panel.getSubClientVolumeItems();

        // When the panel returns null, the base handler is never called and the dialog stays open.
        if ( null != retApp ) {
        	Vector vSuppliedVolumes = new Vector();
        	Iterator iterator = retApp.iterator();
        	while (iterator.hasNext()) {
        		ReplicationSubClientVolumeItem subClientVolItem = (ReplicationSubClientVolumeItem)iterator.next();
    			SNRVolume volume = validVolumes.getSNRVolume(subClientVolItem.volume);
    			if (volume == null) { // If volume object is null, means that it doesn't belong to the current replication client.
    				vSuppliedVolumes.add(subClientVolItem.volume);
    			}
        	}
        	// Any volume not found blocks closing; all unknown volumes are listed in one message.
        	if (vSuppliedVolumes.size()>0) {
        		String formatPattern = SnrconfigStringBank.snrconfig_ReplicationClientAppChooserDialog2_key1.getI18n();
        		String errorMessage = MessageFormat.format(formatPattern, vSuppliedVolumes);
        		Utilities.showErrorMessage(errorMessage);
        		retApp = null;
        		return;
        	}
    		super.okButtonActionPerformed(e);
        }
    }
}
