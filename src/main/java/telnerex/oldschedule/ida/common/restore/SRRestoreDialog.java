/*
 * Dialog that collects a destination client and path, a time range and advanced options, then
 * sends a RestoreBrowseRequest when OK is pressed. The constructor stores the RestoreOptionsItem
 * before building the inner RestorePanel, which reads it. The advanced dialog is built and packed
 * once, then shown each time the Advanced button is pressed. On OK, the destination is validated,
 * a header is built from the stored options, both panels write into the request, and the request
 * is sent under a progress dialog. Both dialogs are then disposed.
 */
package telnerex.oldschedule.ida.common.restore;

import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.cte.component.calender.TimeRangePanel;
import telnerex.dialog.ProgressDialog;
import telnerex.dialog.PropertyDialogEx;
import telnerex.frame.BaseFrame;
import telnerex.ida.common.CommonStringBank;
import telnerex.ida.common.Utils;
import telnerex.ida.unixfs.OneTouchAdvancedRestoreOptionsDialog;
import telnerex.net.BrowseRequestHeaderItem;
import telnerex.net.IdNameItem;
import telnerex.net.RestoreOptionsItem;
import telnerex.oldschedule.ida.common.restore.net.RestoreBrowseRequest;
import telnerex.sys.CommCellRuntimeContext;

import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JPanel;

public class SRRestoreDialog extends PropertyDialogEx
{
	RestoreOptionsItem rstOptions = null;
	RestorePanel rstPanel;
	OneTouchAdvancedRestoreOptionsDialog advancedRestoreOptionsDialog;

	/**
	 * Inner class that reads the outer rstOptions field, so it must be created only after that
	 * field is set.
	 */
	class RestorePanel extends JPanel
	{
		private RestoreDestinationPanel rstDestPanel;
		private TimeRangePanel tzPanel;

		/**
		 * The GUI is built first so the destination panel exists before the optional client and
		 * path are applied. Null arguments leave the panel's defaults in place.
		 */
		public RestorePanel(IdNameItem dstClient, String dstPath)
		{
			super(new GridBagLayout());
			initGUI(rstOptions);

			if( dstClient != null )
				rstDestPanel.setDestinationClient(dstClient.getId());
			if( dstPath != null )
				rstDestPanel.setRestoreDestinationPath(dstPath);
		}

		private void initGUI(RestoreOptionsItem rstOptions)
		{
			// The source client ID goes both to the constructor and to setSrcClientId.
			rstDestPanel = new RestoreDestinationPanel(rstOptions.appTypeId, 1033, rstOptions.srcClientId);
			rstDestPanel.setSrcClientId(rstOptions.srcClientId);
			tzPanel = new TimeRangePanel();
			Utils.addRow(this, null, rstDestPanel, true);
			Utils.addRow(this, null, tzPanel, true);
			// use up the rest of the space
			Utils.fillRemaining(this);
		}
		
		/**
		 * Only the destination panel is checked; the time range is not validated here.
		 */
		public boolean isValidOptions()
		{
			if( !rstDestPanel.checkDataValidity() )
				return false;
			return true;
		}

		/**
		 * Overwrites the destination and time fields of the header built in
		 * okButtonActionPerformed. refTime gets the range end and fromTime the range start.
		 */
		public void fillStructure(RestoreBrowseRequest request)
		{
			BrowseRequestHeaderItem headerItem = request.getHeaderItem();
			headerItem.destClientId = rstDestPanel.getDestClientId();		

			headerItem.destPath = rstDestPanel.getDstPath();

			headerItem.refTime = tzPanel.getEndTime();
			headerItem.fromTime = tzPanel.getStartTime();
		}
		
	}
	
	public SRRestoreDialog(RestoreOptionsItem rstOptions, IdNameItem dstClient, String dstPath)
	{
		super(BaseFrame.instance(),CommonStringBank._115Touch_Restore_Options.getI18n(), true);
		// Must come before the RestorePanel is created, because initGUI dereferences rstOptions.
		// In the reverse order it would throw a NullPointerException.
		this.rstOptions = rstOptions;
		getContentPane().add(rstPanel = new RestorePanel( dstClient, dstPath ));
       	advancedRestoreOptionsDialog = new OneTouchAdvancedRestoreOptionsDialog(this,rstOptions);
        advancedRestoreOptionsDialog.pack();

        JButton advanceButton = new JButton(StringBank.ADVANCED.getI18n());
        advanceButton.addActionListener(this);
        // The button row is rebuilt so that Advanced sits between Cancel and Help.
        buttonPane.removeAll();
        buttonPane.add(okButton);
        buttonPane.add(cancelButton);
        buttonPane.add(advanceButton);
        buttonPane.add(helpButton);
        
		initHelp( "SolarisHelp" );
		createHelpLink();
		pack();
	}

	public void actionPerformed(ActionEvent e)
	{
		super.actionPerformed(e);

        // The button has no explicit action command, so Swing reports its label, which is compared
        // with the same localized text. The superclass handles the event first.
        if (e.getActionCommand().equals(StringBank.ADVANCED.getI18n()) == true)
        {
        	advancedRestoreOptionsDialog.setVisible(true);        
        }
        
	}
	
	public void okButtonActionPerformed(ActionEvent arg0)
	{		
		if( !rstPanel.isValidOptions() )
			return;
		// A new header is built on each OK. The extended option 2 has the same value as
		// RestoreTaskExtendedOptions.ER_EX_SR_RESTORE.
		BrowseRequestHeaderItem headerItem = new BrowseRequestHeaderItem();
		headerItem.commCellId = CommCellRuntimeContext.instance(rstOptions.getContext()).getCommCell().getId();
		headerItem.setExtendedOption(2, true);
		headerItem.sourceClientId = rstOptions.srcClientId;
		headerItem.appTypeId = rstOptions.appTypeId;
		headerItem.instanceId = rstOptions.instanceId;
		headerItem.backupSetId = rstOptions.backupSetId;
		RestoreBrowseRequest request = new RestoreBrowseRequest(rstOptions.getContext(), headerItem);
		rstPanel.fillStructure(request);
		advancedRestoreOptionsDialog.fillStructure(request);
		
		// The destination client ID is read back from the header, so fillStructure must run before
		// this line.
		ProgressDialog pDlg = new ProgressDialog(CommCellAware.OLD_SCHEDULE, StringBank.RESTORE_PROGRESS.getI18n(), StringBank.SEARCHING_FOR_FILES.getI18n(), 
				false, request.getHeaderItem().destClientId);

        request.send( pDlg );

        // The advanced dialog is a separate window, so it is disposed explicitly together with
        // this one.
        if (advancedRestoreOptionsDialog != null)
        {
            advancedRestoreOptionsDialog.dispose();
        }

        dispose();
	}

	private void createHelpLink()
	{
		helpId = "english-en-us-filesys-Solaris-NO_TOCHEADINGS.txt-1-TouchRecoveryRestoreOptions";
	}

}
