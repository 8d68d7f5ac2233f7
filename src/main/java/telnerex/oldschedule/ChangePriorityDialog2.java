/*
 * Dialog showing a PrioritySelectionPanel2 seeded with the default priority and the current
 * choice. Pressing OK copies the panel's use-default flag and priority into the fields the getters
 * return, so callers read the result after setVisible returns. Help is set up for module 0 with a
 * ChangePriority topic id.
 */
package telnerex.oldschedule;

import telnerex.commcell.CommCellAware;
import telnerex.components.PrioritySelectionPanel2;
import telnerex.components.Utilities;
import telnerex.dialog.PropertyDialog2;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;

import javax.swing.JDialog;
import javax.swing.JPanel;

public class ChangePriorityDialog2 extends PropertyDialog2
{
	private int m_defaultPriority;
	private boolean m_useDefaultPriority;
	private int m_newPriority;


	public ChangePriorityDialog2( JDialog parent, String title, boolean useDefaultPriority, int defaultPriority,
								int newPriority )
	{
		super( CommCellAware.OLD_SCHEDULE, parent, title, true );
		m_useDefaultPriority = useDefaultPriority;
		m_defaultPriority  = defaultPriority;
		m_newPriority  = newPriority;
		initDialog();
		// initDialog has already packed the dialog, so it is centred on the parent at its final
		// size.
		setLocationRelativeTo( parent );

		int helpModuleNo = 0;
		String helpModuleTitle = Utilities.getHelpModuleTitle(helpModuleNo);
        String helpModuleExtension = Utilities.getHelpModuleExtension(helpModuleNo);
		
        createHelpBroker( helpModuleTitle);
		
		// The topic id embeds the extension of help module 0.
		setCurrentID("english-en-us-" + helpModuleExtension +"-NO_TOCHEADINGS.txt-ChangePriority");
	}

	PrioritySelectionPanel2 prioPanel;

	private void initDialog()
	{
		JPanel panel = getCenterPanel();
		prioPanel = new PrioritySelectionPanel2( m_useDefaultPriority, m_defaultPriority, m_newPriority );

		panel.setLayout( new BorderLayout( 5, 5 ));
		panel.add( prioPanel );
		pack();
	}

	public void okButtonActionPerformed( ActionEvent evt ) {
		// The panel is read before the base OK handling runs; without OK the fields keep their
		// constructor values.
		m_useDefaultPriority = prioPanel.useDefaultPriority();
		m_newPriority = prioPanel.getNewPriority();
		super.okButtonActionPerformed( evt );
	}

	public boolean useDefaultPriority()
	{
		return m_useDefaultPriority;
	}

	public int getNewPriority()
	{
		return m_newPriority;
	}
}
