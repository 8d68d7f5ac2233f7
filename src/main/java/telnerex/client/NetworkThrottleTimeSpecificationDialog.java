/*
 * Modal-style editor for one throttle rule. The constructor puts a
 * NetworkThrottleTimeIntervalPanel, built from the given rule data, above the inherited button
 * holder, sets up context help and shows the dialog. On OK, the panel's checks run before the
 * panel saves its selection, and the added flag records whether a change was saved.
 */
package telnerex.client;

import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PDialog;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;

import javax.swing.JDialog;
import javax.swing.border.EmptyBorder;

public class NetworkThrottleTimeSpecificationDialog extends PDialog {
	
	private NetworkThrottleTimeIntervalPanel throttleTimeIntervalPanel = null;
	private NetworkThrottleWindowRuleData ruleData = null;
	/**
	 * Becomes true only after OK passes both panel checks with modified input; it stays false
	 * after cancel or after an OK with no changes.
	 */
	private boolean added = false;

	public boolean isAdded() {
		return added;
	}

	public void setAdded(boolean added) {
		this.added = added;
	}

	public NetworkThrottleTimeSpecificationDialog(JDialog dlg,
			NetworkThrottleWindowRuleData ruleData, IContext context) {
		super(context, dlg, ClientStringBank.Throttle_Rule.getI18n(), true);

		this.ruleData = ruleData;

		// Clears whatever the superclass placed in the content pane, so only the interval panel
		// and the button holder appear.
		getContentPane().removeAll();
		throttleTimeIntervalPanel = new NetworkThrottleTimeIntervalPanel(ruleData);
		getContentPane().add(throttleTimeIntervalPanel, BorderLayout.CENTER);
	
		btnHolder.setLayout(new FlowLayout(FlowLayout.CENTER));
		btnHolder.setBorder(new EmptyBorder(1, 1, 1, 1));
		getContentPane().add(btnHolder, BorderLayout.SOUTH);

		// Packing comes after all children are added so the size fits them, and before
		// setLocationRelativeTo, which centres using that size.
		pack();
		setLocationRelativeTo(dlg);

		// Index 0 selects the first help module, whose title and extension build the help broker
		// and the topic ID below.
		int index = 0;
        String genericHelpTitle = Utilities.getHelpModuleTitle(index);	        
        String genericHelpExtension = Utilities.getHelpModuleExtension(index);
        /** Context Sensitive Help */
        createHelpBroker(genericHelpTitle);
        setCurrentID("english-en-us-" + genericHelpExtension + "-NO_TOCHEADINGS.txt-OperationRuleDetails");

		setVisible(true);
	}

	/**
	 * @see telnerex.dialog.PDialog#okButtonActionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void okButtonActionPerformed(java.awt.event.ActionEvent e) {
		// The steps run in order: validate rates, then makeMin, then check for modification. Any
		// failed check returns and leaves the dialog open. Unchanged input is routed through
		// cancel, so added stays false.
		boolean valid = throttleTimeIntervalPanel.validateRates();
		if (valid == false)
			return;
			
		valid = throttleTimeIntervalPanel.makeMin();
		if (valid == false)
			return;
		
		boolean isModified = throttleTimeIntervalPanel.isModified();
		
		if(!isModified) {
			cancelButtonActionPerformed(e);
			return;
		}
	
		// The panel's selection is saved before the superclass OK handling runs.
		throttleTimeIntervalPanel.saveUserSelection();
		
		setFullBusyCursor();
		super.okButtonActionPerformed(e);
		added = true;
	}

	@Override
	public IContext getContext() {
		// The context comes from the rule data, not from the context passed to the constructor.
		return ruleData.getContext();
	}
}
