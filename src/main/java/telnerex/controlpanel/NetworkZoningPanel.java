/*
 * Shows a checkbox for automatic traffic restriction above two FirewallSecurityPanel lists, seeded
 * from a NetworkZoningInfo, and reads the user's choices back out. The constructor stores the seed
 * and then init builds the widgets. The checkbox listener switches both list panels together
 * whenever the box changes. getNetworkZoningInfo and isInputValid both read live widget state, so
 * they only work once construction has finished.
 */
package telnerex.controlpanel;

import telnerex.components.Utilities;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.dock.IContext;
import telnerex.msgs.CvEntities.GenericEntity;

import java.awt.BorderLayout;
import java.awt.GridBagLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

public class NetworkZoningPanel extends JPanel {
        
    private JCheckBox restricTraffic;
    private FirewallSecurityPanel whiteListPanel;
    private FirewallSecurityPanel blackListPanel;
    
    private IContext context;
    
    NetworkZoningInfo networkZoningInfo;
    
    /**
     * Plain holder of the three settings; the getters return the stored list references
     * themselves.
     */
    public static class NetworkZoningInfo {

        private boolean restrictAutomatically;
        
        private List<GenericEntity> whiteList;

        private List<GenericEntity> blackList;

        public boolean isRestrictAutomatically() {
            return restrictAutomatically;
        }

        public List<GenericEntity> getWhiteList() {
            return whiteList;
        }

        public List<GenericEntity> getBlackList() {
            return blackList;
        }

        public NetworkZoningInfo(boolean restrictAutomatically,
                List<GenericEntity> whiteList, List<GenericEntity> blackList) {
            super();
            this.restrictAutomatically = restrictAutomatically;
            this.whiteList = whiteList;
            this.blackList = blackList;
        }
    }

    public NetworkZoningPanel(IContext context) {
        super();
        this.context = context;
        // Default seed: restriction on and two empty lists.
        this.networkZoningInfo = new NetworkZoningInfo (true, new ArrayList<GenericEntity>(), new ArrayList<GenericEntity>());
        init();
    }
    
    public NetworkZoningPanel(IContext context, NetworkZoningInfo networkZoningInfo) {
        super();
        this.context = context;
        this.networkZoningInfo = networkZoningInfo;
        init();
    }

    /**
     * Builds a fresh snapshot from the widgets rather than returning the seed field, so edits made
     * in the panel are included.
     */
    public NetworkZoningInfo getNetworkZoningInfo () {
        return new NetworkZoningInfo(restricTraffic.isSelected(), whiteListPanel.getSelectedEntities(), blackListPanel.getSelectedEntities());
    }

    private void init() {
        
        setLayout(new GridBagLayout ());
        
        JPanel firstRow = new JPanel(new BorderLayout ());
        restricTraffic = new JCheckBox (ControlpanelStringBank.restrictTrafficAutomatically.getI18n());
        restricTraffic.addItemListener(new ItemListener() {
            
            @SuppressWarnings("deprecation")
            @Override
            public void itemStateChanged(ItemEvent e) {
                
                // Both panels get the same flag, which is true when the box has just become
                // selected, so they always change together.
                Utilities.disableComponent(whiteListPanel, e.getStateChange() == ItemEvent.SELECTED);
                
                Utilities.disableComponent(blackListPanel, e.getStateChange() == ItemEvent.SELECTED);
            }
        });
        firstRow.add (restricTraffic, BorderLayout.WEST);
        LayoutUtils.addRow(this, firstRow, true, false);
        whiteListPanel = new FirewallSecurityPanel(context, 1, networkZoningInfo.getWhiteList());
        LayoutUtils.addRow(this, whiteListPanel, true, true);
        blackListPanel = new FirewallSecurityPanel(context, 0, networkZoningInfo.getBlackList());
        LayoutUtils.addRow(this, blackListPanel, true, true);
        // Done last because it can fire the listener, which touches both list panels; selecting
        // earlier would hand the listener null panels. Only a real change fires: the box starts
        // unselected, so a seed of true runs the listener, while a seed of false leaves the panels
        // as built.
        restricTraffic.setSelected(networkZoningInfo.isRestrictAutomatically());
    }
    
    /**
     * Rejects input where automatic restriction is off yet both lists are empty; shows an error
     * and returns false in that case.
     */
    public boolean isInputValid () {
        
        // Example: the box cleared with zero entries in both lists fails; one entry in either list
        // passes, and so does the box selected with both lists empty.
        if (!restricTraffic.isSelected() && whiteListPanel.getSelectedEntities().isEmpty() && blackListPanel.getSelectedEntities().isEmpty()) {
            
            Utilities.showErrorMessage(ControlpanelStringBank.NetworkZoningInputErrorMsg.getI18n());
            
            return false;
        }
        
        return true;
    }
}
