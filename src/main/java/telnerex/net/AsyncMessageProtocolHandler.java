package telnerex.net;

import telnerex.commcell.CommCellAware;
import telnerex.components.PopupWrapper;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.cte.util.UTF8String;
import telnerex.frame.BaseFrame;
import telnerex.sys.RuntimeContext;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * This will accept the list of messages as input and
 * process them as a single packet.
 * The list of messages are guaranteed by to be
 * of the same sequence number. Hence they form a single
 * packet.
 *
 */
public class AsyncMessageProtocolHandler implements CommCellAware
{
	/**
	 * Pulls the async message items out of one complete sequence and shows them to the user on the
	 * Swing event thread.
	 */
	private IContext context;

	@Override
	public IContext getContext() {
		return context;
	}
	
	public AsyncMessageProtocolHandler(IContext context)
	{
		this.context = context;
	}
	
	protected int m_dialogOptions;
	
	String m_strTitle = UTF8String.emptyString;
	String m_strMessage = UTF8String.emptyString;
	private int flag = 0;
	private boolean idleTimeMsg;
	public final static int ASYNC_IDLE_TIME = 0x1;
	// Create instance of PopupWrapper to show the ASync Messages
	PopupWrapper popupWrapper = new PopupWrapper();
	// Flag bit for the message popup
	public final static int ASYNC_POP_UP = 0x2; 
	public void processAsyncMessage(List<GUIMessage> input)
	{
		/*
		 * Need not process start,end of message.
		 */
		for (int i = input.size() - 1; i >= 0; i--)
		{
			int type = input.get(i).getType();
			if (type == 8 || type == 7)
			{
				input.remove(i);
			}
		}
		if (input.isEmpty())
		{
			/*
			 * This should never really happen as there will atleast be
			 * one packet with data, which will then have a sequence number.
			 */
			Object objMsg[] = new Object[]{"****Got a Async Message with no DATA in it"};
			Logger.instance().println(objMsg);
			return;
		}
		/*
		 * If you are a part of the AWT event queue,
		 * you can handle it directly.
		 * The job of syncing is with the calling function.
		 */
		if (SwingUtilities.isEventDispatchThread())
		{
			processAsyncMessage(new GUIMessageIterator(getContext(),input));
		}
		else
		{
			final List<GUIMessage> finalInput = input;
			// Swing components may only be used on the event dispatch thread, so the work is
			// queued there.
			SwingUtilities.invokeLater(() -> processAsyncMessage(new GUIMessageIterator(getContext(),finalInput)));

		}
	}
	
	public void processAsyncMessage(GUIMessageIterator iter)
	{
		// Only subtype 1104 with type 9 is handled; anything else is dropped silently.
		if (iter.getSubType() == 1104)
		{
			switch (iter.getType())
			{
			case 9:
				/*
				 * Process the data  
				 */
				try
				{
					while (iter.next())
					{
						int itemType = iter.getItemType();	   
						int itemSize = iter.getItemSize();
						Object objMsg1[] = new Object[]{"Type = " + itemType + " Size = " + itemSize};
						Logger.instance().println(objMsg1);
						switch (itemType)
						{
						case 8401: // async message item
							flag = iter.readInt();
							if ((flag & ASYNC_IDLE_TIME) != 0)
								idleTimeMsg = true;
							else 
								idleTimeMsg = false;
							m_dialogOptions = iter.readInt();					
							// The fields have fixed widths of 256 and 2560 and are null padded;
							// text from the first null onward is cut off.
							String title = iter.getUTFString(256);
							StringBuffer strBufferTitle = new StringBuffer(title);
							strBufferTitle.delete(Utilities.getFirstNullIndexInString(title), title.length());
							m_strTitle = strBufferTitle.toString();
							String message = iter.getUTFString(2560);
							StringBuffer strBufferMsg = new StringBuffer(message);
							strBufferMsg.delete(Utilities.getFirstNullIndexInString(message), message.length());
							m_strMessage = strBufferMsg.toString();
							Object objMsg2[] = new Object[]{"Dialog options = " + m_dialogOptions};
							Logger.instance().println(objMsg2);
							Object objMsg3[] = new Object[]{"ASYNC_MESSAGE_ITEM = " + m_strTitle + " "  + m_strMessage };
							Logger.instance().println(objMsg3);
							showAsyncMessage();
							break;
						default:		
							Object objMsg[] = new Object[]{"Unrecognized type = " + itemType + " Size = " + itemSize};
							Logger.instance().println(objMsg);
							// Unknown items are skipped by their size so the next item still
							// starts in the right place.
							iter.discard();
						}
					}
				}
				catch (IOException ioe)
				{
					Object objMsg[] = {ioe};
					Logger.instance().println(objMsg);
				}
				break;
			default:
				break;
			}
		}
	}

	public void showAsyncMessage()
	{		
		if (idleTimeMsg)
			
		{
			// The timer calls exit after 120 seconds unless a Yes answer has already cleared
			// idleTimeMsg. It is stopped as soon as the dialog is answered.
			Timer timer = new Timer(120000, new ActionListener()
					{
				public void actionPerformed(ActionEvent ae)
				{
					if(idleTimeMsg)
					{
						RuntimeContext.instance().exit(1);
					}
				}
					});
			timer.start();
			int choice = Utilities.showYesNoMessage(NetStringBank.net_AsyncMessageProtocolHandler_key1.getI18n(), StringBank.WARNING.getI18n(), JOptionPane.YES_NO_OPTION);
			timer.stop();
			// A choice of 0 is Yes; No, or closing the dialog, exits at once.
			if (choice == 0)
				idleTimeMsg = false;			
			else
				RuntimeContext.instance().exit(1);
		}
		else if((flag & ASYNC_POP_UP) > 0)
		{	  
			// Show the old popup message
			popupWrapper.popupMessageDialog(m_strMessage);
		}
		else if ( (flag & 4) > 0 )
		{
			// Take down the popup message with the help of popupWrapper
			popupWrapper.takeDownMessageDialog();	
		}
		else if (getDialogOptions(m_dialogOptions) == 0)
		{
			Utilities.showInfoMessage(Utilities.insertHtmlBreaks(Utilities.getHtmlWrappedString(Utilities.HTMLEntityEncode(m_strMessage,false))),m_strTitle);
		}
		else
			Utilities.showConfirmMessage(BaseFrame.instance(),m_strMessage, m_strTitle, getMessageType(m_dialogOptions),getDialogOptions(m_dialogOptions));
	}

	public int getMessageType(int option)
	{
		// 0x30 must be checked first, since it includes the 0x10 bit that would otherwise select
		// ERROR_MESSAGE.
		if ((option & 0x30) == 0x30)
			return JOptionPane.WARNING_MESSAGE;
		if ((option & 0x10) == 0x10)
			return JOptionPane.ERROR_MESSAGE;
		if ((option & 0x40) == 0x40)
			return JOptionPane.INFORMATION_MESSAGE;

		return JOptionPane.INFORMATION_MESSAGE;
	}


	public int getDialogOptions(int option)
	{
		Object objMsg[] = new Object[]{"getDialogOptions = " + option};
		Logger.instance().println(objMsg);
		// option & 0 is always 0, so this branch always returns 0 and the checks below are never
		// reached. As a result showAsyncMessage always takes the info-message path.
		if ((option & 0) == 0)
		{
			Object objMsg1[] = new Object[]{"Dialog option = ASYNC_DIALOG_OK"};
			Logger.instance().println(objMsg1);
			return 0;
		}
		if ((option & 1) == 1)
		{
			Object objMsg1[] = new Object[]{"Dialog option = ASYNC_DIALOG_OKCANCEL"};
			Logger.instance().println(objMsg1);
			return JOptionPane.OK_CANCEL_OPTION;
		}
		if ((option & 3) == 3)
		{
			Object objMsg1[] = new Object[]{"Dialog option = ASYNC_DIALOG_YESNOCANCEL"};
			Logger.instance().println(objMsg1);
			return JOptionPane.YES_NO_CANCEL_OPTION;
		}
		if ((option & 4) == 4)
		{
			Object objMsg1[] = new Object[]{"Dialog option = ASYNC_DIALOG_YESNO"};
			Logger.instance().println(objMsg1);
			return JOptionPane.YES_NO_OPTION;
		}

		Object objMsg1[] = new Object[]{"Dialog option = OK_OPTION"};
		Logger.instance().println(objMsg1);
		return JOptionPane.OK_OPTION;
	}

}
