/*
 * Builds the dialog that sets restore options for mailbox items, on top of the shared file-system
 * restore dialog. The constructor either keeps the inherited layout or, in end-user mode, swaps it
 * for a single label naming the destination folder and a reduced button row; it then packs and
 * centers the dialog. showAdvancedDialog builds the advanced dialog through the factory, chooses
 * its tabs, calls initDialog, attaches help IDs by tab index, adds a read-only list of the
 * selected source and filter paths, and shows it.
 */
package telnerex.oldschedule.ida.xChange.mailbox.restore;

import telnerex.CX;
import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.frame.BaseFrame;
import telnerex.ida.xChange.XChangeStringBank;
import telnerex.oldschedule.ida.common.restore.FSAdvancedRestoreOptionDialog;
import telnerex.oldschedule.ida.common.restore.FSRestoreOptionDialog;
import telnerex.oldschedule.ida.common.restore.RestoreOptionFactory;
import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;
import telnerex.sys.RuntimeContext;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class XmailboxRestoreOptionDialog extends FSRestoreOptionDialog
{
	private String		title;

	/**
	 * Delegates with the wizard flag set to false.
	 */
	public XmailboxRestoreOptionDialog(RestoreOptionsArgument argument)
	{
		this(argument, false);
	}

	public XmailboxRestoreOptionDialog(RestoreOptionsArgument argument, boolean wizardTypeOfDialog)
	{
		super(argument, wizardTypeOfDialog);
		setTitle(title);

		// In end-user mode the inherited content is discarded and replaced by one message, and
		// only the buttons left after removing advanced and help stay visible.
		if (RuntimeContext.instance().isEndUserEnabled())
		{
			getContentPane().removeAll();
			setTitle(XChangeStringBank.Restoring_selected_items.getI18n());
			JPanel outerBorder = new JPanel(new BorderLayout());
			outerBorder.setBorder(BorderFactory.createEmptyBorder(30, 30, 30, 30));
			String dstFolderStr = XChangeStringBank.ida_xChange_mailbox_restore_XmailboxRestoreOptionDialog_key5.getI18n();
			// A null or empty configured folder falls back to the literal "Recovered Items" as the
			// pattern's argument, so the label always names some folder.
			if(CX.ConsoleParams.exchangeDestinationFolder != null && !CX.ConsoleParams.exchangeDestinationFolder.equalsIgnoreCase(""))
				dstFolderStr = MessageFormat.format(dstFolderStr, CX.ConsoleParams.exchangeDestinationFolder);
			else
				dstFolderStr = MessageFormat.format(dstFolderStr, "Recovered Items");
			outerBorder.add(new JSLabel(dstFolderStr));

			getContentPane().add(outerBorder);

			buttonPane.remove(advancedButton);
			buttonPane.remove(helpButton);
			// Wrapping buttonPane in a FlowLayout panel keeps the buttons at their preferred size
			// at the bottom instead of stretching across the width.
			JPanel flow = new JPanel(new FlowLayout());
			flow.add(buttonPane);
			getContentPane().add(flow, BorderLayout.SOUTH);
		}
		// pack runs after the content swap so the size fits the final components, and
		// setLocationRelativeTo comes after pack because centering uses that size.
		pack();
		setLocationRelativeTo(BaseFrame.instance());
	}

	public void showAdvancedDialog()
	{
		// The show* calls below set which tabs and panels appear, and they all come before
		// initDialog; help IDs and the extra panel are attached after it.
		advdialog = (FSAdvancedRestoreOptionDialog) RestoreOptionFactory.getRestoreAdvancedDialog(arg, this);
			
		((FSAdvancedRestoreOptionDialog) advdialog).showGeneralTab();

		// 2) copy precedence panel
		((FSAdvancedRestoreOptionDialog) advdialog).showCopyPrecedenceTab(true);
		
		// 3) MA Panel
		((FSAdvancedRestoreOptionDialog) advdialog).showMediaAgentTab(true);

		// 4) Decryption options panel
		((FSAdvancedRestoreOptionDialog) advdialog).showDecryptionTab(true);

		// 5) Pre n Post process tab
		((FSAdvancedRestoreOptionDialog) advdialog).showPrePostTab(true);
		 
		((FSAdvancedRestoreOptionDialog) advdialog).showRenamePanel(false); 

		((FSAdvancedRestoreOptionDialog) advdialog).showStartUpTab(true); 

		((FSAdvancedRestoreOptionDialog) advdialog).showStartSuspended(true); 

		((FSAdvancedRestoreOptionDialog) advdialog).showExactIndexPanel(false); 
		
		((FSAdvancedRestoreOptionDialog) advdialog).showMapTab(false);
		
		((FSAdvancedRestoreOptionDialog) advdialog).showRestoreDeviceFilesasRegularFilesPanel(false);
		
		((FSAdvancedRestoreOptionDialog) advdialog).showImpersonateUserIDPanel(false);
		
		((FSAdvancedRestoreOptionDialog) advdialog).showPathsFiltersTab(false);
		//Hide auto detect retry check box
		((FSAdvancedRestoreOptionDialog) advdialog).showAutoDetect(false);

		advdialog.initDialog();
		// i gives each help ID the next tab index in call order, so the five IDs bind to indexes 0
		// through 4.
		int i = 0;
		//attach the help keys
		advdialog.createHelpBroker( Utilities.UNIVERSALHELPMODULE);
		String prefix="universl";

		advdialog.addIDForTab( i++, "english-en-us-"+prefix+"-NO_TOCHEADINGS.txt-AdvancedRestoreOptions(Startup)");
		advdialog.addIDForTab( i++, "english-en-us-"+prefix+"-NO_TOCHEADINGS.txt-AdvancedRestoreOptions(CopyPrecedence)");
		advdialog.addIDForTab( i++, "english-en-us-"+prefix+"-NO_TOCHEADINGS.txt-AdvancedRestoreOptions(DataPath)");
		advdialog.addIDForTab( i++, "english-en-us-"+prefix+"-NO_TOCHEADINGS.txt-AdvancedRestoreOptions(Encryption)");
		advdialog.addIDForTab( i++, "english-en-us-"+prefix+"-NO_TOCHEADINGS.txt-AdvancedRestoreOptions(Paths/Filters)");

		advdialog.enableHelpKey(0);

		//show the selected source paths and filter paths
		StringBuffer sb = new StringBuffer();

		// A null or empty source list skips both its heading and its lines, and the same holds for
		// filters below. Each path is indented two spaces and ends with a newline, so two source
		// paths a and b with no filters give the heading followed by "  a\n  b\n".
		Vector spaths = arg.getSrcPaths();

		if(spaths != null && spaths.size() != 0){
			sb.append(XChangeStringBank.Source_Path3s47_.getI18n());
			Iterator iter = spaths.iterator();
			while(iter.hasNext())
				sb.append("  ").append(iter.next()).append("\n");
		}

		spaths = arg.getFilterPaths();

		if(spaths != null && spaths.size() != 0){
			sb.append(XChangeStringBank.Filter_Path3s47_.getI18n());
			Iterator iter = spaths.iterator();
			while(iter.hasNext())
				sb.append("  ").append(iter.next()).append("\n");
		}
		// The text area starts at 5 rows by 10 columns and scrolls when the list is longer.
		advdialog.addPanel(XChangeStringBank.Selected_Paths26Filters.getI18n(), new JScrollPane(new JTextArea(sb.toString(), 5, 10)));

		advdialog.setVisible(true);
	}

	public void setDialogTitle(String title)
	{
		this.title = title;
	}

	/**
	 * Logs the runtime class before the normal dispose.
	 */
	public void dispose() 
	{
		System.out.println("Disposing .............................." + getClass());
		super.dispose();
	}
}
