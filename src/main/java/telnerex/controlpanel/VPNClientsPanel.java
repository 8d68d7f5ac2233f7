/*
 * Edits whether a client or group uses VPN client rules and which rules apply, working on one
 * VpnClient that the dialog reads back after saveChanges. The constructors fill the fields and
 * then call init, which adds default rules to an empty rule list, builds the on/off check box and
 * a notes area, and hands the live rule list to a VPNClientRulesPanel. The check box's listener
 * enables or disables the notes and the rules panel. At client level, init casts the parent to
 * VPNConfigDialog to get the text about groups the client inherits from.
 */
package telnerex.controlpanel;

import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.Utilities;
import telnerex.cte.component.VerticalFlowLayout;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PDialog;
import telnerex.msgs.App.VpnClient;
import telnerex.msgs.App.VpnClientRules;
import telnerex.msgs.CvEntities.ClientGroupEntity;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.treenode.NodeLevel;

import java.awt.GridBagLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * VPN Clients panel
 */
public class VPNClientsPanel extends JPanel{
    private JCheckBox vpnSwitch;
    private JTextArea vpnRulesNotes;
    
    private IContext context;
    private VPNClientRulesPanel vpnRulesPanel;
    private PDialog parent;
    /**
     * The object being edited; saveChanges writes the check box state and the rules panel's list
     * back into it, and getVPNClientsInfo returns it.
     */
    private VpnClient vpnClientsInfo;
    private final NodeLevel nodeLevel;
    /**
     * Starts from the VpnClient's config flag; at client level the listener copies the check box
     * state into it.
     */
    private boolean inheritFromClientGroup;
    /**
     * Stays null when the panel is built without a VpnClient.
     */
    private List<ClientGroupEntity> inheritedClientGroupName;
    /**
     * At client level both branches of init set this to the same switch label, and the listener
     * reapplies it after each toggle.
     */
    private String checkboxText="";
       
    public VpnClient getVPNClientsInfo() {
        return vpnClientsInfo;
    }

    //initialize default info
    public VPNClientsPanel(IContext context, PDialog dialog, NodeLevel nodeLevel) {
        this.context = context;
        this.parent = dialog;
        vpnClientsInfo = new VpnClient();
        this.vpnClientsInfo.setConfigVPNClient(false);
        this.nodeLevel = nodeLevel;
        this.inheritFromClientGroup = this.vpnClientsInfo.getConfigVPNClient();
        this.vpnClientsInfo.setVpnClientRules(new ArrayList<VpnClientRules>());
       
        init();
    }

    public VPNClientsPanel(IContext context, PDialog dialog, VpnClient vpnClientsInfo, NodeLevel nodeLevel) {
        this.context = context;
        this.parent = dialog;
        this.vpnClientsInfo = vpnClientsInfo;
        this.nodeLevel = nodeLevel;
        // Both the check box state and the inheritance text are driven by the settings passed in.
        this.inheritFromClientGroup = vpnClientsInfo.getConfigVPNClient();
        this.inheritedClientGroupName = vpnClientsInfo.getInheritedFromClientGroup();
        init();
    }  
   
    /**
     * The default rules are added before the rules panel is created, so the panel starts with them
     * in its list.
     */
    private void init() {
        setLayout(new GridBagLayout());
        
        // Add GUI   
        if (this.vpnClientsInfo.getVpnClientRules().isEmpty()) {
            
            //client
            VpnClientRules initClientRule = new VpnClientRules();
            // The first default rule has no host pattern, marks the host as resolvable and
            // connects directly.
            initClientRule.setHostResolvable(true);
            initClientRule.setConnectDirectly(true);
            this.vpnClientsInfo.getVpnClientRules().add(initClientRule);
            
            //default router, Any
            if(VPNUtils.getClientOrGroupsAsRouter(this.context).size() > 0)
            {
            	VpnClientRules defaultRule = new VpnClientRules();
                // With at least one client or group that can act as a router, a second rule sends
                // any host, pattern "*", through the first such router.
                defaultRule.setHostPattern("*");                
                defaultRule.setRouter((GenericEntity) VPNUtils.getClientOrGroupsAsRouter(context).get(0));
                
                this.vpnClientsInfo.getVpnClientRules().add(defaultRule);                
            }
        }

        JPanel inheritInfoPanel = new JPanel(new GridBagLayout());        
        JTextArea inheritMsg = null;
        
         if (nodeLevel == NodeLevel.Client) {
                   // The parent must be a VPNConfigDialog here. It returns an empty string unless
                   // the flag is false and at least one group is listed.
                   String msg =((VPNConfigDialog)parent).getInheritConfigInfoMsg(inheritFromClientGroup, 
                               inheritedClientGroupName);
                
                if(!msg.isEmpty())
                {
                    this.checkboxText=ControlpanelStringBank.vpnSwitchLabel.getI18n();
                    inheritMsg=new JTextArea(msg);
                    inheritMsg.setBackground(getBackground());
                }
                else
                 {
                     this.checkboxText=ControlpanelStringBank.vpnSwitchLabel.getI18n();
                 }
                vpnSwitch = new JCheckBox(this.checkboxText);

                vpnSwitch.addItemListener(new ItemListener() {
                    @Override
                    public void itemStateChanged(ItemEvent e) {
                        if(nodeLevel == NodeLevel.Group && ((VPNConfigDialog)parent).isClientGroupInFWTopology())
                        {
                             vpnSwitch.setEnabled(false);
                        }
                        // The flag passed means disable, so an unselected box turns off both the
                        // notes and the rules panel.
                        Utilities.disableComponent(vpnRulesNotes, e.getStateChange()!= ItemEvent.SELECTED);
                        Utilities.disableComponent(vpnRulesPanel, e.getStateChange()!= ItemEvent.SELECTED);
                        inheritFromClientGroup=vpnSwitch.isSelected();
                        vpnSwitch.setText(checkboxText);                    
                            
                    }
                });

                // This runs after the listener is added, so a change in state here also runs it.
                vpnSwitch.setSelected(inheritFromClientGroup);

                if (nodeLevel == NodeLevel.Group && ((VPNConfigDialog)parent).isClientGroupInFWTopology())
                    vpnSwitch.setEnabled(false);

                LayoutUtils.addRow(inheritInfoPanel, new JComponent[] {vpnSwitch}, 0, true);
                // The inheritance text is shown only if it is non-empty and the box is clear when
                // the panel is built.
                if(inheritMsg != null && vpnSwitch.isSelected()==false)
                    LayoutUtils.addRow(inheritInfoPanel, inheritMsg);
           }
        
        else {
            // At group and other levels the box shows the saved config flag, and its listener
            // toggles only the notes and rules panel.
            vpnSwitch = new JCheckBox(ControlpanelStringBank.vpnSwitchLabel.getI18n());
            vpnSwitch.setSelected(vpnClientsInfo.getConfigVPNClient());

            vpnSwitch.addItemListener(new ItemListener() {
                @Override
                public void itemStateChanged(ItemEvent e) {
                    Utilities.disableComponent(vpnRulesNotes, e.getStateChange()!= ItemEvent.SELECTED);
                    Utilities.disableComponent(vpnRulesPanel, e.getStateChange()!= ItemEvent.SELECTED);
                }
            });
        }

        vpnRulesNotes = new JTextArea(ControlpanelStringBank.vpnRulesNotesText.getI18n());
        vpnRulesNotes.setLineWrap(false);            
        vpnRulesNotes.setBackground(getBackground());
        vpnRulesNotes.setEditable(false);

        JPanel vpnGeneralPanel = new JPanel(new VerticalFlowLayout(0, 0, 0, true, false));
        
        // At client level the box is placed inside inheritInfoPanel with the inheritance text; at
        // other levels it goes straight into the general panel.
        if(nodeLevel == NodeLevel.Client)
            vpnGeneralPanel.add(inheritInfoPanel);
        else
             LayoutUtils.addRow(vpnGeneralPanel, vpnSwitch, true, false);
         
        LayoutUtils.addRow(vpnGeneralPanel, vpnRulesNotes, true, false);
        
        // Gets the same list object the VpnClient holds, including any default rules added above.
        vpnRulesPanel = new VPNClientRulesPanel(context, parent, this.vpnClientsInfo.getVpnClientRules());

        LayoutUtils.addRow(this, vpnGeneralPanel, true, false);        
        LayoutUtils.addRow(this, vpnRulesPanel, true, true);                   
        
        //default enabled or disabled
        Utilities.disableComponent(vpnRulesNotes, !this.vpnClientsInfo.getConfigVPNClient());
        // Along with the line above, this sets the starting enabled state from the saved config
        // flag rather than from the check box.
        Utilities.disableComponent(vpnRulesPanel, !this.vpnClientsInfo.getConfigVPNClient());
    }
    
    /**
     * Rejects an enabled VPN with no rules and shows an error. A disabled VPN with no rules
     * passes.
     */
    public boolean isInputValid() {
        if (vpnSwitch.isSelected() && vpnRulesPanel.getVPNClients().isEmpty()) {
            Utilities.showErrorMessage(this, ControlpanelStringBank.vpnClientRuleEmptyMsg.getI18n());
            return false;
        }
        return true;
    }

    /**
     * The dialog calls this after isInputValid and then reads the result through
     * getVPNClientsInfo.
     */
    public void saveChanges() {
        this.vpnClientsInfo.setConfigVPNClient(vpnSwitch.isSelected());
        this.vpnClientsInfo.setVpnClientRules(vpnRulesPanel.getVPNClients());        
       
    }
}
