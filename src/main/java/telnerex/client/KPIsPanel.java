/*
 * Edits the key performance indicator settings held in one AdvancedClientProperties object: an
 * exclude-from-SLA checkbox plus an RPORTOPanel for RPO, RTO, copy redundancy and fallen-behind
 * days. init loads the current values from that object, and saveChanges writes the edited values
 * back into the same object only when isModified finds a difference. The object must be non-null
 * when the panel is built, since init reads from it.
 */
package telnerex.client;

import telnerex.components.RPORTOPanel;
import telnerex.controlpanel.ControlpanelStringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.ida.common.Utils;
import telnerex.msgs.App.AdvancedClientProperties;

import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class KPIsPanel extends JPanel
{
	private static final long serialVersionUID = 1L;
	private IContext context = null;
    private AdvancedClientProperties advClientProp;
    private JCheckBox excludeSLA = new JCheckBox(ClientStringBank.ExcludeFromSLA.getI18n());
    private RPORTOPanel rpoRTOPanel = null;
	
	public KPIsPanel(final IContext context, AdvancedClientProperties advClientProp)
	{
		this.context = context;
		this.advClientProp = advClientProp;
		init();
	}

	private void init() {
		setLayout(new GridBagLayout());
 		setBorder(BorderFactory.createTitledBorder(ControlpanelStringBank.KeyPerformanceIndicator.getI18n()));

 		rpoRTOPanel = new RPORTOPanel();
	             
        // The checkbox and the RPO/RTO panel start from the values already stored in
        // advClientProp.
        excludeSLA.setSelected(advClientProp.getExcludeFromSLA());
        rpoRTOPanel.updateUI(advClientProp.getRpoMinutes(),
        		advClientProp.getRtoMinutes(),
        		advClientProp.getSlaCopyRedundancy(),
        		advClientProp.getSlaCopyFallenBehindDays());
		Utils.addRow(this, excludeSLA);
		Utils.addRow(this, new JComponent[] {	rpoRTOPanel }, 10);
		Utils.fillRemaining(this);
		
	}


	/**
	 * The checkbox is compared first; the RPO/RTO fields are compared by RPORTOPanel itself
	 * against the same object.
	 */
	private boolean isModified()
	{
		if (excludeSLA.isSelected() != advClientProp.getExcludeFromSLA()) {
			return true;
		} else if (rpoRTOPanel.isModified(advClientProp) ){
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Changes go only into the object given to the constructor; this method sends nothing to a
	 * server itself.
	 */
	public void saveChanges()
	{
		if (isModified())
		{
			advClientProp.setExcludeFromSLA(excludeSLA.isSelected());
	        // The RPO/RTO panel copies its own values into advClientProp.
	        rpoRTOPanel.updateClientRequest(advClientProp);
		}
	}
}
