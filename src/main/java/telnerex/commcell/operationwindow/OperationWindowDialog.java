/*
 * Shows an operation window panel for one entity in a modal dialog with only Close and Help
 * buttons, and handles observer updates whose subtype is 1024. A response item with id 0 shows its
 * name as an error and keeps the dialog open; any other id hides and disposes the dialog.
 */
package telnerex.commcell.operationwindow;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.dialog.PDialog;
import telnerex.frame.BaseFrame;
import telnerex.net.CvEntity;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdNameItem;
import telnerex.net.ObserverEx;
import telnerex.sys.RuntimeContext;

import java.awt.BorderLayout;
import java.util.Observable;

import javax.swing.SwingUtilities;

public class OperationWindowDialog extends PDialog implements ObserverEx	{

	OperationWindowPanel		m_operationWindowPanel		=	null;
	private IContext context;
	public OperationWindowDialog(IContext context) {
		// Delegates with a new entity built from the context and zero ids; the other constructor
		// already sets the context field.
		this(new CvEntity(context, 0, 0, 0, 0, 0));
		this.context = context;
	}

	public OperationWindowDialog(CvEntity m_selectedCvEntity)	{
		super(m_selectedCvEntity.getContext(), BaseFrame.instance(), (StringBank.OPERATION_WINDOW.getI18n()), true);
		context = m_selectedCvEntity.getContext();
		this.getContentPane().removeAll();
		m_operationWindowPanel = new OperationWindowPanel(this, m_selectedCvEntity);
		this.getContentPane().add(m_operationWindowPanel, BorderLayout.CENTER);
	
		// The inherited button row is emptied and refilled with just cancel, relabelled Close, and
		// help.
		btnHolder.removeAll();
		btnHolder.add(cancelButton);	
		btnHolder.add(helpButton);
		cancelButton.setText( StringBank.CLOSE.getI18n());
		this.getContentPane().add(btnHolder, BorderLayout.SOUTH);
	
		pack();
		// Centering on the main frame is queued on the event thread, so it runs after this
		// constructor returns.
		SwingUtilities.invokeLater
			(
				new Runnable()
				{
					public void run() {setLocationRelativeTo(BaseFrame.getInstance());}
				}
			);
	
		// Help module index 0 supplies both the help title and the extension wrapped into the
		// context id.
		int lIndex = 0 ;
		String sHelpName = Utilities.getHelpModuleTitle(lIndex) ;		
		String sHelpContext= Utilities.getHelpModuleExtension(lIndex) ;
		createHelpBroker(sHelpName);
		sHelpContext = "english-en-us-" +  sHelpContext + "-NO_TOCHEADINGS.txt-OperationWindow";
		setCurrentID(sHelpContext);	
	}
	
	public synchronized void update(Observable observable, Object obj)	{
		GUIMessageIterator		msg		=	(GUIMessageIterator) obj;
		// operation window messages
		if(msg.getSubType()==1024)
		{
			// Type 8 clears progress and the busy cursor without reading items, while type 9 walks
			// the items.
			switch(msg.getType())
			{
				case 8:
					RuntimeContext.instance().setProgress(0);
					resetFullBusyCursor();
					return;
				case 9:
					try {
						while (msg.next()) {
							int type				=	msg.getItemType();
							int size				=	msg.getItemSize();
							
							Logger.instance().println("Item Type = "+ type+" Size = "+size);

							switch	(type)	{
								case 2051:
								{
									IdNameItem rspItem		=	msg.getIdNameItem();
									Logger.instance().println("RESPONSE_ITEM Id = "+ rspItem.getId() +" Name = "+rspItem.getName());												
									resetFullBusyCursor();
									if (rspItem.getId() == 0)	{
										Utilities.showErrorMessage(rspItem.getName());
									}
									else	{
										// close the dialog unless we had an error
										setVisible(false);
										dispose();
									}
								}//RESPONSE_ITEM
								break;
									
								default:
									Logger.instance().println("Unrecognized item = "+type);
									// Unrecognized items are discarded so that iteration can move
									// on to the next item.
									msg.discard();
									break;
								}
							}
						}
					 catch (Exception e) {
						// Any exception while reading items ends processing of this message
						// without a report.
						break;
					}
						}
					}
	}
	@Override
	public IContext getContext() {
		// The context comes from the panel, not from the context field.
		return m_operationWindowPanel.getContext();
	}
	
}
