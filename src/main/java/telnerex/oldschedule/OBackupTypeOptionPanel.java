/*
 * Lets the user choose a full or incremental backup, with an incremental level field and a
 * cumulative checkbox that are enabled only for incremental, plus a status row with a refresh
 * button and a script preview button. The constructor forces full backup and hides the incremental
 * choice when the subclient has the snap option enabled or, for SAP app types, uses a backup
 * device other than RMAN_UTIL. getOption turns the choice into option bits.
 * okButtonActionPerformed checks a status warning before handing off to the superclass. The
 * preview sends a request built from the superclass's options and shows the returned script.
 */
package telnerex.oldschedule;

import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.common.GridbagHelper;
import telnerex.cte.common.SwingWorker;
import telnerex.cte.component.JNumericTextField;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.NumericDocument;
import telnerex.dialog.CursorInterface;
import telnerex.ida.common.backup.BackupMessageOptions;
import telnerex.ida.common.backup.BackupOptionInterface;
import telnerex.ida.common.backup.BackupTypeOptionPanel;
import telnerex.ida.oracle.OInstanceNode;
import telnerex.ida.oracle.OStatus;
import telnerex.ida.oracle.OSubClientInfo;
import telnerex.ida.oracle.OSubClientNode;
import telnerex.ida.oracle.OraVersion;
import telnerex.net.GUIMessage;
import telnerex.net.IdNameItem;
import telnerex.net.ResponseReturnHandler;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.ThreadPoolManager;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.TitledBorder;

public class OBackupTypeOptionPanel extends BackupTypeOptionPanel implements BackupOptionInterface, ItemListener, ActionListener 
{
	/**
	 * Replaced by refreshAction from a pool job; okButtonActionPerformed passes it to the warning
	 * check.
	 */
	IdNameItem status;
	OSubClientInfo subclientInfo;
	
	JPanel statusPanel = new JPanel( new FlowLayout( FlowLayout.RIGHT ) );
	JSLabel uiStatusLb = new JSLabel();
    JButton uiRefreshBt = new Utilities.NonDefaultButton(StringBank.REFRESH.getI18n());
    private List<String> logDestinations = new ArrayList<String>();
    // Backup device value indicating the RMAN utility is used
    public static int RMAN_UTIL = 0;
    /**
     * Must be set through setCursorInterface before setBusyCursor or resetBusyCursor run, since
     * both dereference it, and refreshAction calls them.
     */
    CursorInterface cursorInterfaceDialog;


    public void setCursorInterface(CursorInterface cursorInterfaceDialog) {
        this.cursorInterfaceDialog = cursorInterfaceDialog;
    }

    public void setBusyCursor(){cursorInterfaceDialog.SetBusyCursor();}
    public void resetBusyCursor(){cursorInterfaceDialog.ResetBusyCursor();}

    JSLabel uiBackupLevelLb = new JSLabel(OldscheduleStringBank.Level7.getI18n());
    /**
     * Starts at 1; its document is built with bounds 1 and 4.
     */
    JNumericTextField uiBackupLevelTf = new JNumericTextField("1", new NumericDocument(1L, 4L));
    JCheckBox uiCummulativeCb = new JCheckBox(OldscheduleStringBank.Cumulative.getI18n());


    /**
     * Places the label, the field and the checkbox in one horizontal box with 4 and 25 pixel gaps;
     * the trailing glue keeps them packed to the left, and the box is added to the panel as one
     * row.
     */
    private void addCummulativeIncrLevelOptions(){


        Box lBox=Box.createHorizontalBox();
        lBox.add(uiBackupLevelLb);
         
        lBox.add(Box.createHorizontalStrut(4));
        
        lBox.add(uiBackupLevelTf);
        
        lBox.add(Box.createHorizontalStrut(25));
        
        lBox.add(uiCummulativeCb);
        
        lBox.add(Box.createHorizontalGlue());

        GridbagHelper.addPanel(this,lBox);
    }    

	/**
	 * Pins preferred, minimum, maximum and current size to 35x26, so the horizontal box, which
	 * honours maximum size, does not stretch the field across the row.
	 */
	private void setDimensionsOfNumericField(JNumericTextField panel){
	    panel.setPreferredSize(new Dimension(35,26));
	    panel.setMinimumSize(new Dimension(35,26));
	    panel.setMaximumSize(new Dimension(35,26));
	    panel.setSize(new Dimension(35,26));
	}

	private OraVersion ver;
	private Box statusBox;
	
	public OBackupTypeOptionPanel(int option, IdNameItem client, IdNameItem appId, IdNameItem instanceId, IdNameItem option4, IdNameItem option5, OSubClientInfo subclientInfo, IdNameItem status ) 
	{
		super(CommCellAware.OLD_SCHEDULE , option, client, appId, instanceId, option4, option5);
		this.subclientInfo = subclientInfo;
		this.status = status;
		String statusMsg = MessageFormat.format(StringBank.STATUS_OF_SID_1.getI18n() ,new Object[]{ instanceId.toString(), status.toString() });
		uiStatusLb.setText(" " + statusMsg + "   ");
		
		uiBackupLevelTf.setColumns(3);
	    setDimensionsOfNumericField(uiBackupLevelTf);

	    addCummulativeIncrLevelOptions();
		if(this.subclientInfo!=null)
		{
			// Requires subclientInfo to be an OSubClientNode whose parent is an OInstanceNode,
			// otherwise the casts throw; ver stays null when no subclient info is given.
			OInstanceNode instance = (OInstanceNode)((OSubClientNode)subclientInfo).getParent();
				ver = instance.getVersion();
		}
		
		// No status row is built for app id 80, so uiStatusLb and uiRefreshBt exist but are never
		// shown; the refresh listener below is still attached.
		if( appId.getId() != 80 )
		{
			statusBox = Box.createHorizontalBox();
			statusBox.add( uiStatusLb );
			statusBox.add( Box.createHorizontalGlue() );
			statusBox.add( uiRefreshBt );
			GridbagHelper.addPanel( this, statusBox );
			// Hidden while the status text is empty.
			statusBox.setVisible( status.toString().length() > 0 );
	    }
		uiRefreshBt.addActionListener( this ); 
		uiRefreshBt.setMnemonic( 'R' );

		// Brings the level controls in line with the radio button selected at this point.
		initializeIncrementalOptions();
		
		JButton jb = new JButton(new ScriptPreviewAction());
		// No script preview for SAP
		if( !GUIMessage.isSAPApptype( appId.getId() ) )
			GridbagHelper.addButtons(this, new JComponent[]{jb});

		// SAP without RMAN only supports full backups
		if( GUIMessage.isSAPApptype( this.appId.getId() ) ) {
			// Forces full backup and hides the incremental button; because incremental is now
			// deselected, disableIncrementalOptions also hides the level controls.
			if( (this.subclientInfo != null) && this.subclientInfo.getBackupDevice() != RMAN_UTIL ) {
				JRadioButton2.setVisible( false );
				JRadioButton1.setSelected( true );
				JRadioButton2.setSelected( false );
				disableIncrementalOptions();
			}
		}
		// Snap-enabled subclients get the same treatment regardless of app type.
		if( (this.subclientInfo != null) && this.subclientInfo.isSnapOptionEnabled() )
		{
			JRadioButton1.setSelected( true );
			JRadioButton2.setVisible( false );
			JRadioButton2.setSelected( false );
			disableIncrementalOptions();
		}
		
	}

	/**
	 * Clears the panel and rebuilds the two radio buttons. Incremental is selected by default, and
	 * both buttons report to actionPerformed so the level controls follow the choice.
	 */
	protected void init() 
	{
		this.removeAll();
		this.setLayout( new GridBagLayout() );
		this.setBorder(new TitledBorder(StringBank.SELECT_BACKUP_TYPE_1.getI18n()));

		JRadioButton1.setText(StringBank.FULL.getI18n());
		JRadioButton1.setMnemonic('F');
		GridbagHelper.addGapOnTop(this);
		GridbagHelper.addCheckBox(this, JRadioButton1);

		JRadioButton2.setText( StringBank.INCREMENTAL.getI18n() );
		JRadioButton2.setMnemonic('I');
		GridbagHelper.addCheckBox(this, JRadioButton2);
	
		ButtonGroup group = new ButtonGroup();
		group.add(JRadioButton1);
		group.add(JRadioButton2);
		JRadioButton2.setSelected(true);
		JRadioButton2.addActionListener( this );
		JRadioButton1.addActionListener( this );
	}

	/**
	 * Example: with this.option 0x40000001, not suspended and full selected, OR then XOR clears
	 * bit 0x40000000 to give 0x1, and |1 keeps 0x1; from 0, suspended with incremental gives
	 * 0x40000002. Only bit 0x40000000 is cleared; the type bit is ORed onto whatever this.option
	 * already holds.
	 */
	protected int getOption() 
	{ 
		int option = this.option;
		// Bit 0x40000000 marks a job to be started in suspended state
		if( startJobInSuspendedState() == true )
			option |= 0x40000000;
		else
			option = (option | 0x40000000 ) ^ 0x40000000;
		// 1 = full, 2 = incremental
		if( JRadioButton1.isSelected() == true ) {
			option |= 1;
		} else {
			option |= 2;
		}
		return option;
	}
	
	/**
	 * Returns false without calling the superclass when the user declines a warning (id 1 answered
	 * No, id 2 cancelled) or when id 3 blocks the backup; any other id passes through. SAP app
	 * types use a separate warning helper, and the helper's result is dereferenced, so it must not
	 * be null.
	 */
	public boolean okButtonActionPerformed(ActionEvent e, long commCellId) 
	{
		//check for status
		IdNameItem warn = null;
		if( GUIMessage.isSAPApptype( appId.getId() ) )
			warn = OStatus.getBackupWarningForSapIda( status, subclientInfo );
		else
			warn = OStatus.getBackupWarning( status, subclientInfo, null );
		
		if(warn.getId() == 1 )
		{
			int ans = Utilities.showYesNoMessage( warn.toString(), StringBank.WARNING.getI18n() );
				if(ans == JOptionPane.NO_OPTION) {
					return false;
				}
		} else if( warn.getId() == 2 ) {
			if( Utilities.showOKCancelMessage( warn.toString(), StringBank.WARNING.getI18n(), JOptionPane.CANCEL_OPTION)==JOptionPane.CANCEL_OPTION ) 
				return false;
		} else if( warn.getId() == 3 ) {
			Utilities.showErrorMessage( warn.toString(), StringBank.CANT_PERFORM_BACKUP_1.getI18n() );
			return false;
		}
		super.okButtonActionPerformed(e , commCellId);
		return true;
	}

	/** 
	 *	Listener for the refresh button and the backup type radio buttons
	 */
	public void actionPerformed(ActionEvent e) 
	{
		// Radio button clicks only update which level controls are enabled; events from any other
		// source go to the superclass.
		if( e.getSource() == uiRefreshBt ) {
			refreshAction();
		} else if( e.getSource() == JRadioButton1 || e.getSource() == JRadioButton2 ){
			initializeIncrementalOptions();
		}else {
			super.actionPerformed( e );
		}
	}
	
	public void initializeIncrementalOptions() {
		// Only enabled state changes here; visibility is left as it is.
		uiBackupLevelLb.setEnabled(JRadioButton2.isSelected());
		uiBackupLevelTf.setEnabled(JRadioButton2.isSelected());
		uiCummulativeCb.setEnabled(JRadioButton2.isSelected());
	}
	
	public void disableIncrementalOptions() {
		// Changes visibility rather than enabled state: the label, field and checkbox are shown
		// only while incremental is selected.
		uiBackupLevelLb.setVisible(JRadioButton2.isSelected());
		uiBackupLevelTf.setVisible(JRadioButton2.isSelected());
		uiCummulativeCb.setVisible(JRadioButton2.isSelected());
	}
	
	void refreshAction() {
		// Shows the busy cursor, then through ThreadPoolManager.runJobInSharedInstance fetches the
		// status, replaces the status field, rewrites the label text and restores the cursor;
		// statusBox visibility is not recomputed.
		setBusyCursor();
		ThreadPoolManager.runJobInSharedInstance( new Runnable() {
			public void run() {
				status = OStatus.instance(getContext()).getOStatus( clientId, appId, instanceId );
				String statusMsg = MessageFormat.format(StringBank.STATUS_OF_SID_1.getI18n(),new Object[]{ instanceId.toString(), status.toString() });
				uiStatusLb.setText(" " + statusMsg + "   ");
				resetBusyCursor();
				
			}
		});
	}

	public int getIncrementalLevel() {
		return uiBackupLevelTf.getInt();
	} 
	public int getCummulativeOption() {
		// Encodes the checkbox as 1 or 0; setCummulativeOption treats only 1 as checked and any
		// other value as unchecked.
		return uiCummulativeCb.isSelected() ? 1 : 0;
	} 
	
	public void setIncrementalLevel( int backupLevel ) {
        uiBackupLevelTf.setInt( backupLevel );
	}

	public void setCummulativeOption( int option ) {
        uiCummulativeCb.setSelected( option==1 );
	} 


    public OraVersion getOraVersion() {
		return ver;
	}
	
	public void setLogDestinations( List<String> lst ) {
		// Stores the list before calling the superclass initialization, so getLogDestinations
		// already returns the new list when that call runs.
		logDestinations = lst;
		super.initOracleArchiveLogOptionsManager();
	}
	
	protected List<String> getLogDestinations() {
		return logDestinations;
	}
	
	protected OSubClientInfo getOracleSubclientInfo() {
		return subclientInfo;
	}
	
    protected boolean showOracleOptions() {
		// False for SAP app types, true otherwise.
		if( GUIMessage.isSAPApptype( appId.getId() ) )
			return false;
		return true;
	}
    
    /**
     * Button action that asks the backend for the script a backup with the current settings would
     * produce and shows it in a read-only 20 by 80 text area.
     */
    private class ScriptPreviewAction extends AbstractAction {
		public ScriptPreviewAction() {
			super( OldscheduleStringBank.Script_Preview.getI18n() );
		}
		public void actionPerformed( ActionEvent e ) {
			scriptPreview();
		}
		
		private void scriptPreview() {
			SwingWorker w = new SwingWorker() {
				public Object construct() {
					// The options are marked as a script preview and given the panel's level and
					// cumulative values; the request blocks in fetchScriptFromBackend, and its
					// result reaches finished through get().
					clearBitsSetInThisPanel();
					BackupMessageOptions options = createBackupMessageOptions( 0L );
					options.isForRMANScriptPreview = true;
					options.incrementalLevel = getIncrementalLevel();
					options.cummulativeOption = getCummulativeOption();
					return fetchScriptFromBackend( options );
				}
				public void finished() {
					String script = null;
					script = (String)get();
					// Null means the backend reported an error, which fetchScriptFromBackend has
					// already shown, so no dialog appears.
					if( script != null ){
						JTextArea area = new JTextArea( script, 20, 80 );
						area.setEditable( false );
				    	JOptionPane.showMessageDialog( OBackupTypeOptionPanel.this, new JScrollPane(area), 
				    			OldscheduleStringBank.Rman_Script_For_Backup_Job.getI18n() , 
								JOptionPane.PLAIN_MESSAGE, null );
					}
				}
			};
			w.start();
		}

		private String fetchScriptFromBackend( BackupMessageOptions opts ) {
			// Sends the options as a backup request with a response handler and waits for the
			// reply; returns the response text, or null after showing the error text when an error
			// was received.
			String script = "";
			ResponseReturnHandler response = new ResponseReturnHandler(getContext());
			CommCellRuntimeContext.instance(getContext()).getGUIServer().backup( opts, response );
			response.waitForResponse();
			if( response.isErrorReceived() ) {
				Utilities.showErrorMessage( OBackupTypeOptionPanel.this, response.getResponseText() );
				script = null;
			} else {
				script = response.getResponseText();
			}
			return script;
		}	
    }
}
