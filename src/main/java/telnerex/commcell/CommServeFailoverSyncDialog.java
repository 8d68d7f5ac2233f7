/*
 * Lets the user choose the recovery mode of one failover node through CommServeFalioverSyncPanel,
 * replacing the inherited button row with its own OK button and the inherited cancel. The
 * constructor builds, packs and shows the dialog. On OK, the panel's choice is copied into the
 * given node only if a radio button was clicked.
 */
package telnerex.commcell;

import telnerex.components.StringBank;
import telnerex.cte.component.PropertyDialog;
import telnerex.cte.component.dock.IContext;
import telnerex.frame.BaseFrame;
import telnerex.msgs.App.CSDRFailoverNode;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

public class CommServeFailoverSyncDialog extends PropertyDialog {

	private IContext context;
	public boolean isOk = false;
	public boolean isDisplayable = false;
	private CSDRFailoverNode cSDRFailoverNode;
	private CommServeFalioverSyncPanel commcellFalioverSyncPanel;
	public boolean isOkPressed;

	public CommServeFailoverSyncDialog(IContext context, CSDRFailoverNode cSDRFailoverNode) {
		super(BaseFrame.instance(), CommcellStringBank.OverrideFailoverSync.getI18n(), true);
		this.context = context;
		this.cSDRFailoverNode = cSDRFailoverNode;
		init();
	}

	private void init() {
		commcellFalioverSyncPanel = new CommServeFalioverSyncPanel(context,cSDRFailoverNode);
		// The standard help, OK and cancel buttons are taken off their shared parent panel, and
		// only a new OK button plus the original cancel are put back, so OK goes through the
		// listener below.
		okButton.setActionCommand("");
		JButton localOkButton = new JButton(StringBank.OK.getI18n());
		JComponent buttonPanel = (JComponent) helpButton.getParent();
		buttonPanel.setLayout(new FlowLayout());
		buttonPanel.remove(helpButton);
		buttonPanel.remove(okButton);
		buttonPanel.remove(cancelButton);
		buttonPanel.add(localOkButton);
		buttonPanel.add(cancelButton);
		localOkButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				okButtonActionPerformed(e);
			}
		});
		getContentPane().add(commcellFalioverSyncPanel);
		setSize(new Dimension(350, 170));
		setMinimumSize(new Dimension(350, 170));
		// Centering is queued on the event thread, so it runs after pack has set the final size.
		SwingUtilities.invokeLater(() -> setLocationRelativeTo(BaseFrame.instance()));
		pack();
		setVisible(true);
	}

	@Override
	public void cancelButtonActionPerformed(ActionEvent evt) {
		super.cancelButtonActionPerformed(evt);
	}

	@Override
	public void okButtonActionPerformed(ActionEvent evt) {
		isOkPressed = true;
		if (commcellFalioverSyncPanel != null && commcellFalioverSyncPanel.isDataModified() == true) {
			commcellFalioverSyncPanel.updateData();
			isOkPressed = true;
		}
		super.okButtonActionPerformed(evt);
	}
}
