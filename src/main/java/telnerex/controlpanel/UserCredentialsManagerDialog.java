/*
 * Shows a modal dialog titled from ManageUserCredentials that holds one UserCredentialsPanel. The
 * panel gets this dialog as its owner. The dialog is sized 350 by 300, at least that size, and
 * centred on the main frame once layout is queued. OK and Cancel only pass through to the base
 * dialog.
 */
package telnerex.controlpanel;

import telnerex.components.StringBank;
import telnerex.cte.component.PropertyDialog;
import telnerex.cte.component.dock.IContext;
import telnerex.frame.BaseFrame;
import telnerex.msgs.App.GetCredentialRecordResp;

import java.awt.Dimension;
import java.awt.event.ActionEvent;

import javax.swing.SwingUtilities;

public class UserCredentialsManagerDialog extends PropertyDialog {

	private IContext context;
	private UserCredentialsPanel userCredentialsPanel;
	private GetCredentialRecordResp resp;
	
	
	public UserCredentialsManagerDialog(IContext context) {
		
		super(BaseFrame.instance(),StringBank.ManageUserCredentials.getI18n(),true);
		
		this.context = context;
		
		initUI();
		
	}
	
	private void initUI()
	{
		// The panel gets this dialog so it can act as owner of the dialogs it opens.
		userCredentialsPanel = new UserCredentialsPanel(this.context, this);
		
		//add to the dialog
		this.getContentPane().add(userCredentialsPanel);
		
		this.setSize(new Dimension(350, 300));
		this.setMinimumSize(new Dimension(350, 300));
		
		SwingUtilities.invokeLater(
				() -> setLocationRelativeTo(BaseFrame.instance()));
		
		this.pack();
		
	}
	
	@Override
    public void cancelButtonActionPerformed(ActionEvent evt)
    {
        super.cancelButtonActionPerformed(evt);
    }

    public void okButtonActionPerformed(ActionEvent evt)
    {
    	super.okButtonActionPerformed(evt);        
    }

}
