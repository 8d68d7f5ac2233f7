/*
 * Shows and saves the properties of an application node, reusing the panels built by the parent
 * dialog and adding an authentication tab. `init` fills the tabbed pane in a fixed order: general,
 * version, authentication, security (left out when `OEMType.isLittleQOem()` is true) and activity
 * control. `sendChange` reads the priority label, both index check boxes, the cache size and the
 * description into an `FSPropertyData` record and hands it to the GUI server. `actionPerformed`
 * handles the NDMP update button itself and passes every other event to the parent.
 */
package telnerex.snrconfig;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.ida.common.application.ApplicationPropertyDialog;
import telnerex.oem.OEMType;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.treenode.ApplicationNode;

import java.awt.event.ActionEvent;

import javax.swing.JPanel;

public class UnixReplicationApplicationPropertyDialog extends ApplicationPropertyDialog
{

	public UnixReplicationApplicationPropertyDialog(ApplicationNode node, boolean isBrowseOp)
	{
		super(node, isBrowseOp);
	
	}

    /**
     * Adds the panels to the tabbed pane.
     */
    protected void init (boolean isBrowseOp)
    {
		super.init(isBrowseOp);
		
		// Runs after `super.init` so the activity control panel exists; it is re-added below with
		// its replication strings.
		controlPanel.setReplicationStrings();

		/* Create OracleInstancesDisplayManager */
        OracleInstancesDisplayManager oracleMgr = new OracleInstancesDisplayManager(getContext(), app.getClientIdNameItem(),
            app.getIdNameItem(), true, this);
	 	oracleMgr.createAuthenticationPanel();
		JPanel authenticationPanel = oracleMgr.getAuthenticationPanel();
        /* Construct a dialog with tabbed panel */
        tabbedPane.removeAll();

        // Tabs are indexed in the order added, so general is 0, version 1 and authentication 2.
        addPanel(StringBank.GENERAL.getI18n(), generalPanel);

        addPanel(StringBank.VERSION.getI18n(), versionPanel);
        addPanel(StringBank.AUTHENTICATION.getI18n(), authenticationPanel);

        // Leaving out the security tab moves activity control from index 4 to 3; the
        // authentication index stays 2.
        if (!OEMType.isLittleQOem())
        {
            addPanel(StringBank.SECURITY.getI18n(), securityPanel);
        }

        addPanel(StringBank.ACTIVITY_CONTROL.getI18n(), controlPanel);
        tabbedPane.setSelectedIndex(0);

        String helpModuleExtension = Utilities.getHelpModuleExtension(app.getId());

        // Index 2 is the authentication tab added above. Adding any tab before it would attach
        // this help ID to the wrong tab.
        addIDForTab (2, "english-en-us-" + helpModuleExtension + "-NO_TOCHEADINGS.txt-FileSystemProperty(Authentication)");

        pack();
    }

	protected boolean isModified()
	{
		return super.isModified();
	}
	
    protected void sendChange()
    {
        boolean creatFullIndex;
        boolean creatFailIndex;

        // Throws `NumberFormatException` if the label text is not a whole number, and no property
        // data is sent.
        int priority = Integer.parseInt(priorityLb.getText());

        if (JCheckBox1.isSelected())
        {
            creatFullIndex = true;
        }
        else
        {
            creatFullIndex = false;
        }

        if (JCheckBox2.isSelected())
        {
            creatFailIndex = true;
        }
        else
        {
            creatFailIndex = false;
        }

        ApplicationNode.FSPropertyData propertyData = new ApplicationNode.FSPropertyData();

        propertyData.lockHandle = app.getLockHandle();
        propertyData.domainId = app.getDomainId();
        propertyData.clientId = app.getClientID();
        propertyData.appTypeId = app.getId();
        // The property record stores the check box states as int flags, 1 for selected and 0 for
        // not.
        propertyData.creatFullIndex = ((creatFullIndex == true) ? 1 : 0);
        propertyData.creatFailIndex = ((creatFailIndex == true) ? 1 : 0);
        propertyData.priority = priority;
        this.updateMaxCacheSizeInPropertyData(propertyData);
        propertyData.description = this.descriptionPanel.getDescription();

        CommCellRuntimeContext.instance(getContext()).getGUIServer().setFSProperty(propertyData, app);
    }
    
    public void actionPerformed(ActionEvent e)
    {
        // Only the NDMP update button is handled here; any other source goes to the parent's
        // handler.
        if(e.getSource() == this.updateNDMPPropBt)
        {
            updateNDMPPropertiesAction();
        }
        else
        {
            super.actionPerformed(e);
        }
    }

}
