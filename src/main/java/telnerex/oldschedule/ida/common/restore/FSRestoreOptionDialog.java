/*
 * Builds a restore options dialog with a General tab from RestoreOptionFactory and a Job
 * Initiation tab from JobInitiationPanel, which reports radio choices back through
 * selectionChanged so the OK button icon follows the chosen mode. On OK, sendToServer checks both
 * panels in turn, copies their input into the shared RestoreOptionsArgument, and then submits
 * according to the mode flag now stored in that argument. dispose either only hides the dialog or,
 * once isReadyToDispose is set, clears references and releases both panels. getDialogClassName
 * maps application type IDs to a dialog name.
 */
package telnerex.oldschedule.ida.common.restore;

import telnerex.components.StringBank;
import telnerex.cte.component.events.CTEAction;
import telnerex.dialog.MediaForJobInfoDialog;
import telnerex.frame.BaseFrame;
import telnerex.ida.common.CommonStringBank;
import telnerex.jobmanager.CXJob;
import telnerex.net.GUIMessage;
import telnerex.net.IdNameItem;
import telnerex.oem.OEMType;
import telnerex.sys.RuntimeContext;
import telnerex.sys.image.ImageManager;

import java.awt.event.ActionEvent;
import java.lang.reflect.Field;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class FSRestoreOptionDialog extends RestoreOptionDialog
{
	/**
	 * Exposed only through isImmediateDispose and setImmediateDispose; dispose in this class
	 * decides by isReadyToDispose instead.
	 */
	private boolean immediateDispose = false;
	/**
	 * Set only by the two-argument constructor and forwarded to RestoreOptionFactory when the
	 * General panel is built.
	 */
	protected boolean isEz = false; 

	public FSRestoreOptionDialog(RestoreOptionsArgument argument)
	{
		// Delegates with inEz false.
		this(argument,false);
	}

	public FSRestoreOptionDialog(RestoreOptionsArgument arg,boolean inEz)
	{
		super(arg.getContext());

		this.isEz = inEz;

		if (arg == null) { throw new NullPointerException("Restore Options Argument cannot be null"); }
		try{
			// For file-system, proxy-host-only or workstation-agent app types, or ID 1000, the
			// argument is marked path-editable before the panels are built, so the General panel
			// sees the flag. Exceptions from these type checks are swallowed and leave the flag
			// unchanged.
			if (GUIMessage.isFileSystemIDA(arg.getAppTypeId()) || GUIMessage.isProxyHostOnlyAppType(arg.getAppTypeId()) || GUIMessage.isWorkstationAgent(arg.getAppTypeId())|| arg.getAppTypeId() == 1000)
			{
				arg.setPathEditable(true);
			}
		}catch(Exception e){}
		// arg must be assigned before initDialog, which reads it to build both panels and to
		// choose the title.
		this.arg = arg;
		initDialog();
		pack();

		// Centred on the main frame after pack, so the final size is known.
		setLocationRelativeTo(BaseFrame.instance());
	}

	private void initDialog()
	{
		restorePanel = RestoreOptionFactory.getRestoreOptionPanel(arg, this,this.isEz);
		jobInitPanel = new JobInitiationPanel(arg);
		// From here on the panel calls selectionChanged on every radio selection. Its constructor
		// already clicked Run Immediately before this listener existed, so the icon below is set
		// from the current state instead.
		jobInitPanel.addScheduleSelectionListener(this);
		
		// selection values: 1 = schedule, 2 = run immediately, 8 = save as script
		if(jobInitPanel.isScheduleSelected())
		{
			okButton.setIcon(getIcon(1));
		}
		else if(jobInitPanel.isRunImmediateJobSelected())
		{
			okButton.setIcon(getIcon(2));
		}
		else if(jobInitPanel.isSaveAsSelected())
		{
			okButton.setIcon(getIcon(8));
		}
		
		advancedButton.addActionListener(advancedActionListener);
		setTitle("");
		tabbedPane.addTab(StringBank.GENERAL.getI18n(), restorePanel);

		// In end-user mode the Job Initiation tab and the Advanced button are left out, but
		// jobInitPanel is still validated and read in sendToServer, so its default Run Immediately
		// choice applies.
		if(RuntimeContext.instance().isEndUserEnabled())
		{}
		else
		{
			tabbedPane.addTab(StringBank.JOB_INITATION.getI18n(), jobInitPanel);	
		}

		// The help button is removed and added back last so it stays at the end, after the
		// optional Media and Advanced buttons.
		JComponent parent = (JComponent)helpButton.getParent();
		parent.remove(helpButton);

		//if the request is from backup jobs summary dialog then have the media button with restore options dialog.  				
		if(arg.isRestoringFromJob() && !OEMType.isLittleQOem()) {
			// The action's command is this localized label, which actionPerformed compares against
			// to open the media dialog.
			parent.add(new JButton(new CTEAction(StringBank.QUICK_LIST_MEDIA.getI18n(),this)));
		}
		
		if(RuntimeContext.instance().isEndUserEnabled())
		{}
		else
		{
			parent.add(advancedButton);	
		}
		
		parent.add(helpButton);

		setDialogTitle();
		// Packed again because the added tabs and buttons change the preferred size.
		pack();
	}



	private void setDialogTitle()
	{
		// DMA app types take precedence over the granular option bit; anything else gets the
		// default restore title.
		if (GUIMessage.isDMA(arg.getAppTypeId()))
		{
			setTitle(CommonStringBank.Recover_Options_for_All_Selected_Items7.getI18n());
		}
		// granular media prediction option bit
		else if((arg.getOption() & 0x4000000000L)>0)
		{
			setTitle(CommonStringBank.Granular_Media_Prediction_Option.getI18n());
		}
		else
		{
			setTitle(StringBank.RESTORE_OPTIONS_2.getI18n());
		}
	}


	@Override
	public void showAdvancedDialog()
	{
		// Each call builds a new advanced dialog, and advdialog keeps only the latest for cleanup
		// in dispose. The cast throws ClassCastException if the factory returns another type.
		advdialog =(FSAdvancedRestoreOptionDialog) RestoreOptionFactory.getRestoreAdvancedDialog(arg, this);
		// This dialog is shared for actual restore job and also for granular media prediction option (GMPO)
		if((arg.getOption() & 0x4000000000L)>0)
		{
			advdialog.setTitle(CommonStringBank.Advanced_Granular_Media_Prediction_Option.getI18n());
		}
		
		advdialog.showAllTabs(true);            
		advdialog.setVisible(true);
	}
	
	private void addHelpForAdvancedDialog(){
	}

	/**
	 * Goes straight to the base OK handling without running sendToServer, so no validation or
	 * submission happens here.
	 */
	public void OkAction(ActionEvent e)
	{
		super.okButtonActionPerformed(e);
	}
	@Override
	public void actionPerformed(ActionEvent e)
	{
		// Any other command is passed to the base handler.
		if (e.getActionCommand() == StringBank.QUICK_LIST_MEDIA.getI18n()) {
			Vector paths = arg.getSrcPaths();
			long[] jobArr = new long[paths.size()];
			for(int i=0;i<jobArr.length;i++){
				// Each source path is expected to be a CXJob here; two jobs give a two-element ID
				// array, passed with the copy ID to MediaForJobInfoDialog.
				jobArr[i] = ((CXJob)paths.get(i)).getJobId();
			}
			new MediaForJobInfoDialog(getContext(), this, jobArr, arg.getCopyID()).setVisible(true);
		}
		else
		{
			super.actionPerformed(e);
		}
	}
	/*
	 * General Tab: restorePanel & JobInititation Tab: jobInitPanel
	 */
	public void okButtonActionPerformed(ActionEvent e)
	{
		// Base OK handling runs only when validation and submission succeed.
		if(!sendToServer())	{ return; }
		super.okButtonActionPerformed(e);
	}

	public boolean sendToServer()
	{

		// General is checked before Job Initiation; the first failing tab is brought forward and
		// nothing is written to arg.
		if(!restorePanel.isUserInputValid())
		{
			tabbedPane.setSelectedComponent(restorePanel);
			return false;
		}
		if(!jobInitPanel.isUserInputValid())
		{
			tabbedPane.setSelectedComponent(jobInitPanel);
			return false;
		}

		// The mode flags are written into arg first, because the branches below read the mode from
		// arg rather than from the panel.
		restorePanel.updateRestoreOptionsWithUserInput();
		jobInitPanel.updateRestoreArgumentsWithUserInput();

		if (arg.isRunImmediateJobSelected())
		{
			// This path leaves isReadyToDispose as it is, so the dialog can be fully disposed
			// after a successful submit.
			if (!restorePanel.submitRunImmediatelyJob(this)) { return false; }
		}
		else if (arg.isScheduleSelected())
		{
			//isReadyToDispose is made false so that the dialog won't be disposed.
			isReadyToDispose = false;
			if (!restorePanel.submitScheduleJob(this)) { return false; }
		}
		else if (arg.isSaveAsSelected())
		{
			//isReadyToDispose is made false so that the dialog won't be disposed.
			isReadyToDispose = false;
			if (!restorePanel.submitSaveAsScriptJob(this)) { return false; }
		}
		// Also returns true, with nothing submitted, when none of the three mode flags is set.
		return true;
	}

	public void cancelButtonActionPerformed(ActionEvent event)
	{
		// Cancel forces full disposal even after the schedule or save-as path has cleared the
		// flag.
		isReadyToDispose=true;
		super.cancelButtonActionPerformed(event);
	}

	public void dispose()
	{
		// When not ready, the dialog is only hidden, keeping its panels and arg.
		if(!isReadyToDispose){
			setVisible(false);
			return;
		}
		System.out.println("Disposing .............................."+getClass());
		System.out.println("Disposing ..............................");
		System.out.println("Disposing ..............................");
		if (advdialog != null) advdialog.collectGarbageFromAllPanels();
		try
		{
			// Only fields declared directly on the runtime class are nulled; inherited ones such
			// as restorePanel and jobInitPanel keep their values for the calls below. Any
			// exception stops the loop and is ignored.
			Field[] declaredFields = getClass().getDeclaredFields();

			for (int i=0;i<declaredFields.length;i++)
			{
				if(!declaredFields[i].getType().isPrimitive()){
					declaredFields[i].set(this, null);
				}
			}
		}catch(Exception e){}

		restorePanel.collectGarbage();
		jobInitPanel.collectGarbage();

		super.dispose();
	}

	public void selectionChanged(int selection)
	{
		// The selection code comes from JobInitiationPanel: 1, 2 or 8.
		okButton.setIcon(getIcon(selection));
	}

	// selection bits: 2 = run immediately, 1 = schedule, 8 = save as script
	public static ImageIcon getIcon(int selection)
	{
		ImageIcon icon = null;
		// Bits are tested in the order 2, 1, 8. For example, 8 fails 8&2 and 8&1 and then passes
		// 8&8, giving the save-as icon; -1 has every bit set and gets the backup icon; 4 gets
		// null.
		if((selection & 2) != 0)
		{
			icon = ImageManager.getInstance().getIcon("backupIcon12");
		}
		else if((selection & 1) != 0)
		{
			icon = ImageManager.getInstance().getIcon("schedulerIcon12");
		}
		else if((selection & 8) != 0)
		{
			icon = ImageManager.getInstance().getIcon("saveAsScript");
		}
		return icon;
	}
	public IdNameItem getMapFileItem()
	{
		IdNameItem item = null;
		// Returns the map item only when its name has non-blank text, so a name of only spaces
		// yields null.
		if(arg.getM_mapFileItem().getName() != null && arg.getM_mapFileItem().getName().trim().length() > 0){
			item = arg.getM_mapFileItem();
		}
		return item;

	}
	public AbstractRestoreOptionsPanel getRestorePanel()
	{
		return this.restorePanel;
	}
	public JPanel getJobInitiationPanel()
	{
		return this.jobInitPanel;
	}
	public boolean isImmediateDispose()
	{
		return immediateDispose;
	}
	public void setImmediateDispose(boolean immediateDispose)
	{
		this.immediateDispose = immediateDispose;
	}

	public String getDialogClassName()
	{
		// Starts from the base class name and replaces it on the first matching ID test, with
		// literal IDs checked before the GUIMessage family tests. For example, ID 65 gives
		// "FileLevelRestoreOptionDialog", and an unmatched ID keeps the base name.
		String dialogClassName =  super.getDialogClassName();

		if(arg.getAppTypeId() == 10){
			dialogClassName = "NDSRestoreOptionDialog";
		}
		else if(arg.getAppTypeId() == 13){
			dialogClassName = "NASRestoreOptionDialog";
		}
		else if(arg.getAppTypeId() == 67){
			dialogClassName = "ExchangeArchiverRestoreOptionDialog";
		}
		else if(arg.getAppTypeId() == 73){
			dialogClassName = "NTAPDataArchiverRestoreOptionDialog";
		}
		else if(arg.getAppTypeId() == 56){
			dialogClassName = "MailBoxArchiverRestoreOptionDialog";
		}
		else if(arg.getAppTypeId() == 82){
			dialogClassName = "ExchangePFArchiverRestoreOptionDialog";
		}
		else if(arg.getAppTypeId() == 25){
			dialogClassName = "ProxyHostRestoreOptionDialog";
		}
		else if(arg.getAppTypeId() == 41){
			dialogClassName = "ADRestoreOptionDialog";
		}
		else if(arg.getAppTypeId() == 63){
			dialogClassName = "MacFSRestoreOptionDialog";
		}
		else if(arg.getAppTypeId() == 86){
			dialogClassName = "LinuxNetWareRestoreOptionDialog";
		}
		else if(GUIMessage.isUnixFileSystem(arg.getAppTypeId())){
			dialogClassName = "UnixFSRestoreOptionDialog";
		}
		else if(GUIMessage.isNetwareFileSystem(arg.getAppTypeId())){
			dialogClassName = "NetwareFSRestoreOptionDialog";
		}
		else if(GUIMessage.isSharePointDataMigratorIda(arg.getAppTypeId()))
		{
			dialogClassName = "SPDMRestoreOptionDialog";
		}
		else if(GUIMessage.isNetwareFSDataMigrator(arg.getAppTypeId())){
			dialogClassName = "NetwareFSDMRestoreOptionDialog";
		}
		else if(arg.getAppTypeId() == 66)
		{
			dialogClassName = "UnixFSDMRestoreOptionDialog";
		}
		else if(arg.getAppTypeId() == 7){
			dialogClassName = "LotusNotesDocRestoreOptionDialog";
		}
		else if(arg.getAppTypeId() == 6){
			dialogClassName = "LotusNotesDBRestoreOptionDialog";
		}
		else if(arg.getAppTypeId() == 59){
			dialogClassName = "NotesDBRestoreOptionDialog";
		}
		else if(arg.getAppTypeId() == 60){
			dialogClassName = "NotesDocRestoreOptionDialog";
		}
		else if(arg.getAppTypeId() == 90)
		{
			dialogClassName = "DMNotesDocRestoreOptionDialog";
		}
		else if(arg.getAppTypeId() == 75 || arg.getAppTypeId() == 87 || arg.getAppTypeId() == 65 || arg.getAppTypeId() == 76)
		{
			dialogClassName = "FileLevelRestoreOptionDialog";
		}
		else if(arg.getAppTypeId() == 75)
		{
			dialogClassName = "ImageLevelUnixRestoreOptionDialog";
		}
		else if(arg.getAppTypeId() == 87)
		{
			dialogClassName = "ImageProxyHostUnixRestoreOptionDialog";
		}
		
		return dialogClassName;
	}
}
