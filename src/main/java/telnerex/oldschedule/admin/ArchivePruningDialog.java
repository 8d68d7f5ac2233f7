/*
 * Shows a modal two-tab dialog that asks the GUI server for a pruning forecast and fills one table
 * with prunable backups and one with recycled media from the reply. It then lets the user schedule
 * the pruning, run it now or cancel. forcastAction opens a wait dialog and registers this object
 * as observer. update then handles server messages: type 8 closes the wait dialog, enables the
 * Schedule and Prune Now buttons and shows this dialog, while type 9 streams items that are
 * assembled column by column into rows through the shared newRow field. The rest maps each tab
 * index to a help ID and keeps the help key current as tabs change.
 */
package telnerex.oldschedule.admin;

import telnerex.commcell.CommCellAware;
import telnerex.components.CXFocusManager;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.calender.TimeChooser;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.NTable;
import telnerex.cte.help.HelpBroker;
import telnerex.cte.help.HelpManager;
import telnerex.cte.help.HelpSet;
import telnerex.cte.util.Logger;
import telnerex.cte.util.UTF8String;
import telnerex.dialog.BasicJDialog;
import telnerex.dialog.FocastingDialog;
import telnerex.frame.BaseFrame;
import telnerex.ida.notes.db.NotesDBInstanceNode;
import telnerex.menu.HelpInitializer;
import telnerex.net.GUIMessageIterator;
import telnerex.net.ObserverEx;
import telnerex.oldschedule.JobDurationPanel;
import telnerex.oldschedule.OldscheduleStringBank;
import telnerex.oldschedule.ScheduleDetailDialog;
import telnerex.oldschedule.ScheduleViewItem;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;
import telnerex.sys.ThreadPoolManager;
import telnerex.table.NTableModel;
import telnerex.wizard.ArchivePruningTaskItem;
import telnerex.wizard.SCDayTimeChooserWP;
import telnerex.wizard.SCDurationWP;
import telnerex.wizard.SCPatternChooserWP;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Observable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ArchivePruningDialog extends BasicJDialog 
implements ObserverEx, ChangeListener, ActionListener,
CXFocusManager.FocusManagerListener
{
	/**
	 * Set from a 2332 item in a type 9 reply.
	 */
	ScheduleViewItem schedule;
	SCPatternChooserWP patternChooser;
	SCDayTimeChooserWP dayTimeChooser;
	SCDurationWP durationChooser;
	/**
	 * Row being assembled from consecutive type 9 items; it is created by a 7201 or 7207 item and
	 * set back to null once its last column is added to a table.
	 */
	Vector newRow;

	public ArchivePruningDialog ( Frame parent )
	{
		// The null layout below means every component is placed by the absolute bounds that
		// follow.
		super( parent, StringBank.ARCHIVE_PRUNING_FORECAST_1.getI18n(), true );
		setModal(true);
		setTitle( StringBank.ARCHIVE_PRUNING_FORECAST_1.getI18n() );
		getContentPane().setLayout( null );
		getContentPane().setPreferredSize( new java.awt.Dimension( 520,567 ) ); // what pack() gives the bounds below
		SaveScheduleButton.setText( StringBank.SCHEDULE.getI18n() );
		SaveScheduleButton.setMnemonic( 'S' );
		// Schedule and Prune Now stay disabled until update receives a type 8 message, so neither
		// can act before a forecast has arrived.
		SaveScheduleButton.setEnabled( false );
		getContentPane().add( SaveScheduleButton );
		SaveScheduleButton.setBounds( 24,530,120,27 );
		PruneNowButton.setText( OldscheduleStringBank.Prune_Now.getI18n() );
		PruneNowButton.setMnemonic( 'P' );
		PruneNowButton.setEnabled( false );
		getContentPane().add( PruneNowButton );
		PruneNowButton.setBounds( 156,530,96,27 );
		CancelButton.setText( StringBank.CANCEL.getI18n() );
		getContentPane().add( CancelButton );
		CancelButton.setBounds( 310,530,84,27 );
		HelpButton.setText( StringBank.HELP.getI18n() );
		getContentPane().add( HelpButton );
		HelpButton.setBounds( 418,530,75,27 );
		// The help button is routed by this localized action command, while the other buttons are
		// routed by source in actionPerformed.
		HelpButton.setActionCommand( HELP );
		HelpButton.addActionListener( this );
		getContentPane().add( JTabbedPane );
		JTabbedPane.setBounds( 5,10,510,505 );
		PrunablePanel.setLayout( null );
		// Tab order matters: this panel becomes index 0 and SpareMediaPanel index 1, which the
		// setTitleAt calls and the help mappings rely on.
		JTabbedPane.add( PrunablePanel );
		PrunablePanel.setBounds( 10,27,500,470 );
		PrunableLabel.setText( OldscheduleStringBank.dialog_ArchivePruningDialog_key5.getI18n() );
		PrunableLabel.setLabelFor( PrunablePanel );
		PrunablePanel.add( PrunableLabel );
		PrunableLabel.setBounds( 20,21,451,24 );
		Vector columns = new Vector();
		String _name;
		_name = OldscheduleStringBank.Computer.getI18n();
		columns.add( _name );
		_name = StringBank.IDATAAGENT.getI18n();
		columns.add( _name );
		_name = StringBank.INSTANCE.getI18n();
		columns.add( _name );
		_name = StringBank.BACKUP_SET.getI18n();
		columns.add( _name );
		_name = StringBank.SUBCLIENT.getI18n();
		columns.add( _name );
		_name = StringBank.BACKUP_TIME.getI18n();
		columns.add( _name );
		// Six columns, matching the six items 7201 to 7206 that update adds to each prunable
		// backup row.
		PrunableTable = new NTable(new NTableModel( columns ,new Vector() ));
		PrunableTable.setAutoResizeMode( JTable.AUTO_RESIZE_OFF );
		PrunablePanel.add( PrunableTable );
		PrunableTable.setBounds( 20,57,450,400 );
		SpareMediaPanel.setLayout( null );
		JTabbedPane.add( SpareMediaPanel );
		SpareMediaPanel.setBounds( 10,27,500,470 );
		SpareMediaLabel.setText( OldscheduleStringBank.dialog_ArchivePruningDialog_key8.getI18n() );
		SpareMediaLabel.setLabelFor( SpareMediaPanel );
		SpareMediaPanel.add( SpareMediaLabel );
		SpareMediaLabel.setBounds( 20,21,451,24 );
		columns = new Vector();
		_name = StringBank.STORAGE_POLICY.getI18n();
		columns.add( _name );
		_name = StringBank.COPY_NAME_1.getI18n();
		columns.add( _name );
		_name = StringBank.SCRATCH_POOL_1.getI18n();
		columns.add( _name );
		_name = OldscheduleStringBank.Media_Recycled.getI18n();
		columns.add( _name );
		// Four columns, filled by items 7207 to 7210 at positions 0 to 3.
		SpareMediaTable = new NTable(new NTableModel( columns ,new Vector() ));
		SpareMediaPanel.add( SpareMediaTable );
		SpareMediaTable.setBounds( 20,57,450,400 );
		JTabbedPane.setTitleAt( 0,OldscheduleStringBank.Prunable_Backups.getI18n() );
		JTabbedPane.setTitleAt( 1,OldscheduleStringBank.Media_Recycled.getI18n() );

		CancelButton.addActionListener( this );
		SaveScheduleButton.addActionListener( this );
		PruneNowButton.addActionListener( this );

		// Keys are tab indexes; getIDForTab looks them up when help is requested or the tab
		// changes.
		addIDForTab(0,"english-en-us-main-nt-NO_TOCHEADINGS.txt-ArchivePruning(PrunableBackups)Dialog");
        addIDForTab(1,"english-en-us-main-nt-NO_TOCHEADINGS.txt-ArchivePruning(MediumRecycles)Dialog");

		// Must run before enableHelpKey(0), which returns without effect while the broker or help
		// set is null.
		createHelpBroker(Utilities.MAINHELPMODULE);
		// Registered after the tabs exist, so selecting the first tab during setup does not reach
		// stateChanged.
		JTabbedPane.addChangeListener(this);
		enableHelpKey(0);
		
		pack();
	      setLocationRelativeTo( BaseFrame.instance() );
	}

	public void forcastAction()
	{
		// The wait dialog is assigned before the request is sent because update's type 8 branch
		// disposes it without a null check.
		focastingDialog = new FocastingDialog( getContext() );
		// Passing this makes update the receiver of the forecast reply.
		CommCellRuntimeContext.instance(getContext() ).getGUIServer().forecastPruningResult(this);
		focastingDialog.setVisible( true );
	}
	
	boolean disposeOnRespond = false;
	public void pruneNowAction()
	{
		// Starts pruning with a zero first argument, an empty job duration object, empty strings
		// and three empty vectors, with this as observer for the response. The dialog is only
		// hidden here, not disposed.
		CommCellRuntimeContext.instance(getContext() ).getGUIServer().pruneArchiveData(0,new JobDurationPanel.JobDurationObject(),"",this,
				new Vector(),
				new Vector(),
				new Vector(),
				"");
		setVisible( false );
	}

	public ArchivePruningDialog()
	{
		this( (Frame) null );
	}
	
     /**
      * Packs and centres the window once, on the first peer creation; frameSizeAdjusted stops
      * later addNotify calls from resizing it again.
      */
     public void addNotify()
     {
	// Record the size of the window prior to calling parents addNotify.
	getSize();

	super.addNotify();

	if ( frameSizeAdjusted )
	    return;
	frameSizeAdjusted = true;

	pack();
	setLocationRelativeTo( BaseFrame.instance() );
     }

     /**
      * Guard for addNotify so the pack runs only once.
      */
     boolean frameSizeAdjusted = false;
     JButton SaveScheduleButton = new Utilities.DefaultCapableButton();
     JButton PruneNowButton = new Utilities.NonDefaultButton();
     JButton CancelButton = new Utilities.NonDefaultButton();
     JButton HelpButton = new Utilities.NonDefaultButton();
     JTabbedPane JTabbedPane = new JTabbedPane();
     JPanel PrunablePanel = new JPanel();
     JSLabel PrunableLabel = new JSLabel();
     NTable PrunableTable;
     JPanel SpareMediaPanel = new JPanel();
     JSLabel SpareMediaLabel = new JSLabel();
     NTable SpareMediaTable;
	/**
	 * Used as the help button's action command and compared in actionPerformed.
	 */
	final String HELP = StringBank.HELP_1.getI18n();
	/**
	 * Shared between forcastAction, which creates it, and update, which disposes it and clears it
	 * to null.
	 */
	FocastingDialog focastingDialog;

    /**
     * Hides this dialog while a schedule detail dialog for a new pruning task saves it as a
     * script. The dialog is disposed only when saving reports success; otherwise it is shown
     * again.
     */
    public void saveAsScript() {

        ScheduleDetailDialog dlg = null;
        ScheduleViewItem schObj = new ScheduleViewItem(new ArchivePruningTaskItem());
        this.setVisible(false);
        dlg = new ScheduleDetailDialog(schObj);
        if (dlg.saveAsScript()) {
            this.dispose();
        } else {
            this.setVisible(true);
        }
    }

	/**
	 * Replaces this dialog with a schedule detail dialog for a new pruning task item, then
	 * disposes this one.
	 */
	public void saveSchedule() {

		ScheduleDetailDialog dlg = null;
		ScheduleViewItem schObj = new ScheduleViewItem( new ArchivePruningTaskItem() );
		setVisible(false);
		dlg = new ScheduleDetailDialog(schObj);
		dlg.setVisible(true);
		dispose();
	}

    void CancelButton_actionPerformed(ActionEvent event) {
    	
		CancelButton_actionPerformed_Interaction1(event);
    } 

    /**
     * Hides and disposes the dialog; any exception thrown while doing so is ignored.
     */
    void CancelButton_actionPerformed_Interaction1(ActionEvent event) {
        try {
             setVisible(false);
             dispose();
        } catch (Exception e) {
        }
    } 


 
	/**
	 * Synchronized, so a second server message waits until the previous one has been handled.
	 */
	public  synchronized void update(Observable o,Object arg)
	{
		GUIMessageIterator iter = (GUIMessageIterator)arg;
		iter.getSubType();
		switch (iter.getType())
		{
			case 8:
				focastingDialog.dispose();
				focastingDialog = null;
				SaveScheduleButton.setEnabled( true );
				PruneNowButton.setEnabled( true );
     			// setVisible(true) on this modal dialog blocks until it is hidden, so it runs as a
     			// pool job and update can return and release its lock.
     			ThreadPoolManager.runJobInSharedInstance(new Runnable()
    			{
    				public void run()
    				{
    					setVisible(true);
				    }
			    }
                );
				return;
			case 9:
				try
				{
					// Only logged; the description is not stored beyond this call.
					String descString = UTF8String.emptyString;
					RuntimeContext.setResponseStatusMessage();
					int counter = 0;
					// Used only for logging and for the progress percentage below.
					final int noOfItems = iter.getNoOfItems();
					{											//for tracing
					final Object[] out = new Object[] {"noOfItems="+noOfItems};
					Logger.instance().println( out );
					}
					int parameterIndex = 0;
					int dataSize;
					while ( iter.next() )
					{
						parameterIndex = iter.getItemType();
						dataSize = iter.getItemSize();
						{											//for tracing
						Object[] out = new Object[] {"Received type="+parameterIndex+"; size="+dataSize};
						Logger.instance().println( out );
						}
						if ( parameterIndex == 2332 )
						{
							schedule = iter.getScheduleViewItem();
						}else
						if ( parameterIndex == 2333 )
						{
							// The item carries dataSize bytes of UTF-8 text.
							final byte[] dec = new byte[dataSize];
							iter.readFully( dec );
							descString = UTF8String.newString( dec );
							{											//for tracing
							Object[] out = new Object[] {"Received TaskDescItem desc="+descString};
							Logger.instance().println( out );
							}
						}
						else if( parameterIndex == 7201 )
						{
							// first column of a prunable backup row starts a new row
							newRow = new Vector(6);
							String client = null;
							final byte[] toTarget = new byte[dataSize];
							iter.readFully(toTarget);
							if ( toTarget!=null ) client = UTF8String.newString(toTarget);
							newRow.add(client);
							{							//for tracing
							final Object[] out = new Object[] {"Received client="+client};
							Logger.instance().println(out);
							}
						}
						else if ( parameterIndex == 7202 )
						{
							String appType = null;
							final byte[] fromTarget = new byte[dataSize];
							iter.readFully(fromTarget);
							if ( fromTarget!=null ) appType = UTF8String.newString(fromTarget);
							newRow.add(appType);
							{							//for tracing
							final Object[] out = new Object[] {"Received appType="+appType};
							Logger.instance().println(out);
							}
						}
						else if ( parameterIndex == 7203 )
						{
							String instance = null;
							final byte[] toTarget = new byte[dataSize];
							iter.readFully(toTarget);
							// The instance name is trimmed by NotesDBInstanceNode before display.
							if ( toTarget!=null ) instance = NotesDBInstanceNode.trimInstanceName( UTF8String.newString( toTarget ) );
							newRow.add(instance);
							{							//for tracing
							final Object[] out = new Object[] {"Received instance="+instance};
							Logger.instance().println(out);
							}
						}
						else if ( parameterIndex == 7204 )
						{
							String backupSet = null;
							final byte[] toTarget = new byte[dataSize];
							iter.readFully(toTarget);
							if ( toTarget!=null ) backupSet = UTF8String.newString(toTarget);
							newRow.add(backupSet);
							{							//for tracing
							final Object[] out = new Object[] {"Received backupSet="+backupSet};
							Logger.instance().println(out);
							}
						}
						else if ( parameterIndex == 7205 )
						{
							String subClient = null;
							final byte[] toTarget = new byte[dataSize];
							iter.readFully(toTarget);
							if ( toTarget!=null ) subClient = UTF8String.newString(toTarget);
							newRow.add(subClient);
							{							//for tracing
							final Object[] out = new Object[] {"Received subClient="+subClient};
							Logger.instance().println(out);
							}
						}
						else if ( parameterIndex == 7206 )
						{
							// backup time completes the prunable backup row
							newRow.add(TimeChooser.formatUnixTimeInHour( iter.readInt() ));
							((NTableModel)PrunableTable.getModel()).addRowNFresh(newRow);
							// Cleared so the next row starts only from a fresh 7201 item.
							newRow = null;
						}
						else if ( parameterIndex == 7207 )
						{
							// storage policy starts a new spare media row
							newRow = new Vector(4);
							String sPolicy = null;
							final byte[] fromTarget = new byte[dataSize];
							iter.readFully(fromTarget);
							if ( fromTarget!=null ) sPolicy = UTF8String.newString(fromTarget);
							newRow.add(sPolicy);
						}
						else if ( parameterIndex == 7208 )
						{
							String sCopy = null;
							final byte[] fromTarget = new byte[dataSize];
							iter.readFully(fromTarget);
							if ( fromTarget!=null ) sCopy = UTF8String.newString(fromTarget);
							newRow.add(1,sCopy);
						}
						else if ( parameterIndex == 7209 )
						{
							String spoolName = null;
							final byte[] fromTarget = new byte[dataSize];
							iter.readFully(fromTarget);
							if ( fromTarget!=null ) spoolName = UTF8String.newString(fromTarget);
							newRow.add(2,spoolName);
						}
						else if ( parameterIndex == 7210 )
						{
							// number of recycled media completes the spare media row
							newRow.add(3,new Integer(iter.readInt()));				
							((NTableModel)SpareMediaTable.getModel()).addRowNFresh(newRow);					
							// Cleared so the next spare media row starts only from a 7207 item.
							newRow = null;
						}
						else if ( parameterIndex == 2051 )
						{
							// error message: return code followed by the text
							final int retCode = iter.readInt();
							// The first four bytes held the int return code, so the text is the
							// rest; for example a dataSize of 20 leaves 16 bytes of text.
							final byte[] dec = new byte[dataSize-4];
							iter.readFully(dec);
							final String errorString = UTF8String.newString(dec);
							// The error text is shown only for a zero return code, but the dialog
							// is disposed in both cases.
							if ( retCode == 0 )
							{
								if ( focastingDialog != null )
								{
									focastingDialog.dispose();
									focastingDialog = null;
								}
								Utilities.showErrorMessage( errorString,OldscheduleStringBank.Server_Error.getI18n() );
							}
							// on the event thread: this thread holds the dialog's lock, which disposing needs there
							javax.swing.SwingUtilities.invokeLater( this::dispose );
						}
						else	iter.skip(dataSize);
						// counter is incremented after use, so with 4 items the progress reads 0,
						// 25, 50 and 75 and is then reset to 0 after the loop.
						RuntimeContext.instance().setProgress(100* counter++ / noOfItems);
					}
					RuntimeContext.instance().setProgress(0);
					RuntimeContext.resetStatusMessage();
				}
				catch (Exception e)
				{
					// A failure while reading ends the loop; rows already added stay in the
					// tables, and the progress and status reset below it are skipped.
					e.printStackTrace();
				}
				break;
		}
	}
 
	/**
	 * The help fields are filled by createHelpBroker and read by every help method below.
	 */
	protected HelpBroker broker;
	protected HelpSet currentHelpSet;
	protected String currentID;
	protected String homeID;
	protected Hashtable mappings = new Hashtable();

    public void createHelpBroker()
    {
		createHelpBroker(null);	    
    }

	
    /**
     * Selects the help set for context-sensitive help. A given name is matched case-insensitively
     * against each help set's toString, and a null name takes the first help set. If no set was
     * found, the main set is used instead, unless the broker is null, in which case the method
     * returns first and the set stays null.
     */
    public void createHelpBroker(String helpSetName)
    {
		// Cache the help set (for context-sensitivity)
		currentHelpSet = null;
	
		// Retrieve main help set
		HelpSet mainHelpSet = HelpInitializer.getInstance().getMainHelpSet();
		// Without a main help set, broker keeps its previous value and currentHelpSet stays null,
		// so the help methods below return early.
		if (mainHelpSet == null)
			return;
		
	    // Enumerate all help sets
		if (helpSetName != null)
		{
		    for (Enumeration enu = mainHelpSet.getHelpSets(); enu.hasMoreElements();)
			{
				HelpSet helpSet = (HelpSet) enu.nextElement();
				if (helpSet.toString().equalsIgnoreCase(helpSetName))
				{
					currentHelpSet = helpSet;
		    		break;
				}
			}
		}
		else	//Main help module needed
		{
			currentHelpSet = HelpInitializer.getInstance().getFirstHelpSet();
			if (currentHelpSet != null)
				currentHelpSet.toString();
		}
		broker = HelpInitializer.getInstance().getHelpBroker();
		if (broker == null)
			return;
		
		if (currentHelpSet == null)
			currentHelpSet = HelpInitializer.getInstance().getMainHelpSet();
    }
    
	public HelpBroker getHelpBroker()
	{
		return broker;
	}

	/**
	 * Opens help on the table of contents and shows the topic for the current tab when the help
	 * map resolves its ID. If it does not resolve, help is reset and shown at its default.
	 */
	public void helpButtonActionPerformed(ActionEvent ae)
	{
	  if(getHelpBroker() == null || currentHelpSet == null)
	     return;
	  // No registered help sets means there is nothing to display.
	  if (HelpInitializer.getInstance().getHelpSetCount() == 0)
		 return;
	     
	  HelpBroker hb = getHelpBroker();		    
	  hb.setCurrentView("TOC");
	     
	  String savedID = getCurrentID();
	  if(savedID == null)
	    return;
	     
	  String id = null;
	  try
	  {
	    id = HelpManager.getInstance().checkHelpMap(savedID, currentHelpSet);
	  }
	  catch(Exception e)
	  {
	    Logger.instance().println(new Object[] {"Exception e ="+e});
	  }
	     
	  if(id != null)
	  {
	     try
		 {
			hb.setCurrentID(id);
			hb.setDisplayed(true);
		 }
		catch(Exception e2)
		{
		  Logger.instance().println(new Object[] {"Exception e2 ="+e2});
		}
	  }
	  else
	  {
	    HelpInitializer.getInstance().resetHelp();
	    hb.setDisplayed(true);
	  }
	}
	
	/**
	 * Replaces the tab-to-ID map; passing null makes getIDForTab return null until addIDForTab
	 * creates a new map.
	 */
	public void setTabbedPaneMappings(Hashtable h)
	{
		mappings = h;
	}
	
	public Hashtable getTabbedPaneMappings()
	{
	    return mappings;
	}
	    
	/**
	 * Gets the currently selected tab.
	 * @return the current tab
	 */
	
	public int getSelectedTab()
	{
		return JTabbedPane.getSelectedIndex();
	}
	
	/**
	 * Gets the current home ID.
	 * @return the current HomeID tab
	 */

	public String getHomeID()
	{
		return homeID;
	}
	
	/**
	 * Sets the HomeID for the dialog.
	 */
	public void setHomeID()
	{
	    HelpBroker hb = getHelpBroker();
	    if (hb == null)
		return;
	    if (currentHelpSet == null)
			currentHelpSet = HelpInitializer.getInstance().getMainHelpSet();
	    if (currentHelpSet == null)
		return;
		
	    if (HelpInitializer.getInstance().getHelpSetCount() == 0)
			return;
		
	    String homeID = currentHelpSet.getHomeID();
	    if(homeID == null)
			return;
		
	    this.homeID = homeID;
		if(this.homeID == null)
			return;
	    hb.enableHelpKey(this, homeID, currentHelpSet);
	}
	    
	/*
	 * Enable help for the provided dialog on the given tab
	 */
	public void enableHelpKey(int tabIndex)
	{
	    HelpBroker hb = getHelpBroker();
	    if (hb == null || currentHelpSet == null)
		return;
	    String id = getIDForTab(tabIndex);
	    if (id == null)
		return;
		
	    hb.enableHelpKey(this, id, currentHelpSet);
	}

	/*
	 * Sets the given ID as the home ID for the dialog.
	 * @param The current tab ID
	 */
	public void setHomeID(String id)
	{
	    if (id == null)
			return;
	    else
			homeID = id;
	    HelpBroker hb = getHelpBroker();
	    if (hb == null)
			return;
	    if (currentHelpSet == null)
			currentHelpSet = HelpInitializer.getInstance().getMainHelpSet();
	    if (currentHelpSet == null)
			return;
	    if (HelpInitializer.getInstance().getHelpSetCount() == 0)
			return;
	    hb.enableHelpKey(this, id, currentHelpSet);
	}
	
	/**
	 * Gets the current ID of the dialog for context-sensitive help.
	 */
	public String getCurrentID()
	{ 
	    // With no tab selected the index is -1, so the first tab is selected before the lookup.
	    if (getSelectedTab() == -1 && JTabbedPane.getTabCount() >= 0)
			JTabbedPane.setSelectedIndex(0);
	    String tabHelp = getIDForTab(getSelectedTab());
	    if (tabHelp != null)
	    {
			setCurrentID(tabHelp);
			return tabHelp;
		}
	    else if (currentID != null)
		return currentID;
	    else if (getHomeID() == null)
		setHomeID();
	    if (getHomeID() != null)
	    {
			setCurrentID(getHomeID());
			return getHomeID();
	    }
	    else
			return null;
	}

	/**
	 * Sets the current ID of the dialog for context-sensitive help. 
	 * @param the current ID
	 */
	public void setCurrentID(String id)
	{
	    if (currentHelpSet == null)
			return;		
	    currentID = id;
	    HelpBroker hb = getHelpBroker();
	    if (hb == null)
		return;
	    hb.enableHelpKey(this, id, currentHelpSet);
	}

	/**
	 * Get the HelpID of the selected tab
	 * @param the index of the tab
	 */
	
	public String getIDForTab(int index)
	{
	    if (getTabbedPaneMappings() == null)
		return null;
	    // Hashtable compares Integer keys by value, so a freshly boxed index finds the entry
	    // stored by addIDForTab; an unmapped index gives null.
	    return (String) getTabbedPaneMappings().get(new Integer(index));
	}
	
	/** 
	 * Adds a a tab ID for context sensitive help 
	 * @param a new id
	 */

	public void addIDForTab(int index, String id)
	{
	    // Creates the map if it was cleared, so an ID can always be added.
	    Hashtable map = getTabbedPaneMappings();
	    
	    if (map == null)
		{
			map = new Hashtable();
			setTabbedPaneMappings(map);
		}
	    
	    map.put(new Integer(index), id);
	}

	/**
	 * Remove a tab ID
	 * @param the index of the tab to remove
	 */
	
	public void removeIDForTab(int index)
	{
	    Hashtable map = getTabbedPaneMappings();
	    if (map == null)
		return;
	    map.remove(new Integer(index));
	}
	
	/**
	 * Listen for the user selecting another tab.
	 * @param a tab panel change event
	 */
	
	public void stateChanged(ChangeEvent event)
	{
	    setHomeID(getCurrentID());
	}
	
	/**
	 * The help button is recognised by its action command and the others by event source; final so
	 * subclasses cannot reroute the buttons.
	 */
	public final void actionPerformed(ActionEvent ae)
	{
		String cmd = ae.getActionCommand();
		if (HELP.equals(cmd))
		{
			helpButtonActionPerformed(ae);
		}
		else if (ae.getSource() == SaveScheduleButton)
		{
			saveSchedule();
		}
		else if (ae.getSource() == PruneNowButton)
		{
			pruneNowAction();
		}
		else if (ae.getSource() == CancelButton)
		{
			CancelButton_actionPerformed(ae);
		}
	}


	// Implement the FocusManagerListener interface. 
    public boolean acceptChanges(Component component) {
    	SaveScheduleButton.doClick();
        return( true );
    }

    /**
     * Clicks Cancel, which hides and disposes the dialog.
     */
    public boolean rejectChanges(Component component) {
        CancelButton.doClick();
        return( true );
    }
    
    /**
     * Next and previous tab keys move between the two tabs through Utilities.moveTab.
     */
    public boolean goToNextTab(Component component)
    {
    	Utilities.moveTab( JTabbedPane , true );
    	return( true );
    }
    
    public boolean goToPreviousTab(Component component)
    {
    	Utilities.moveTab( JTabbedPane , false );
    	return( true );
    }
    
    /**
     * Both page methods return false because the dialog has no pages beyond its tabs.
     */
    public boolean goToNextPage(Component component)
    {
		return( false );
    }
    
    public boolean goToPreviousPage(Component component)
    {
    	return( false );
    }
	/**
	 * Fixed context that forcastAction and pruneNowAction use to reach the runtime context and its
	 * GUI server.
	 */
	public IContext getContext(){return CommCellAware.OLD_SCHEDULE;}
}
