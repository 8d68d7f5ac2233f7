/*
 * Builds and runs a modal dialog of advanced browse settings: whether to exclude data before a
 * chosen time, which copy precedence to browse from, and, for index-based agents, a checkbox whose
 * state is kept in includeMetadata. The constructor lays out the controls, hides some of them for
 * EZ restore or end-user mode, and applies the starting copy precedence; the owner then calls
 * setTime to seed the time range. Checkbox clicks are handled on a shared worker thread to enable
 * or disable dependent controls. On OK, the chosen from-time is validated and pushed back into the
 * parent BrowseOptionInterface, and isCancelled lets the caller tell OK from cancel.
 */
package telnerex.databrowse;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.JNumericTextField;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.NumericDocument;
import telnerex.cte.component.calender.TimeChooser;
import telnerex.cte.component.calender.TimeZonePanel;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.UTF8String;
import telnerex.dialog.PropertyDialog;
import telnerex.ida.common.Utils;
import telnerex.net.CvEntity;
import telnerex.net.GUIMessage;
import telnerex.sys.RuntimeContext;
import telnerex.sys.ThreadPoolManager;
import telnerex.treenode.CommNetBrowserRootNode;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

public class BrowseOptionAdvancedDialog2 extends PropertyDialog implements ActionListener, ItemListener
{
           
    /**
     * The owning options dialog; it receives the chosen from-time on OK and provides the app type
     * for help lookups and, when it is a BrowseOptionDialog, the EZ-restore flag and the CvEntity.
     */
    BrowseOptionInterface parentDialog;
    int appTypeId; 
    
    public void initCommCellAwareFields()
    {               
        // Replaces the plain checkbox made by the field initializer; its starting state comes from
        // the root node's isUseExactIdex, but the constructor later overrides it with
        // includeMetadata.
        subBrowseAsFilesystem = new JCheckBox(DatabrowseStringBank.Browse_FileSystem.getI18n(), CommNetBrowserRootNode.instance(getContext()).isUseExactIdex());

    }
    /**
     * Upper bound of the browse range as set by setTime; -1 means none has been given, so
     * okButtonActionPerformed skips the from-before-to check.
     */
    int toTime = -1;
    /**
     * Starts true and is reset to true on every show, so only a successful OK clears it.
     */
    boolean isCancelled = true;
    
    boolean sparseCopyEnable = true;

    private JPanel mainPanel;  
    private boolean isEzRestore = false;
    
    private JCheckBox limitBrowseForRestoringCb = null;
    public JCheckBox subBrowseAsFilesystem = new JCheckBox();
    public boolean includeMetadata = false;

	final JPanel browseTimePanel;
	
    public BrowseOptionAdvancedDialog2(IContext context, JDialog parent, int appTypeId, int cp, BrowseOptionInterface dlg)
    {					            	
        super(context, parent, DatabrowseStringBank.Advanced_Browse_Options, true);
        
        initCommCellAwareFields();
        
        // The parent must be assigned before its EZ-restore flag is read, because that flag
        // decides below whether the copy precedence controls are added.
        parentDialog = dlg; 
        if ( parentDialog instanceof BrowseOptionDialog ) 
        {
        			isEzRestore = ((BrowseOptionDialog)parentDialog).isEZRestore();
        }
        this.appTypeId = appTypeId; 
        
        mainPanel = new JPanel( new GridBagLayout() );
        GridBagConstraints gBC = new GridBagConstraints();
        JPanel otherPanel = new JPanel( new GridBagLayout() );
        
        Utils.addRowNoFillLeftAligned(otherPanel, null, mainPanel );
        
        setContentPane(otherPanel); 
        JPanel buttonPanel = new JPanel( new FlowLayout(FlowLayout.CENTER, 5, 5) );
        // buttonPanel is added to mainPanel again further down; in Swing, adding a component to a
        // second container removes it from the first, so it ends up inside mainPanel.
        Utils.addRowNoFillLeftAligned(otherPanel, null, buttonPanel );
                
		// add grid bag panel
		buttonPanel.add(m_gridBtPanel);

        m_gridBtPanel.add( okButton );        
        m_gridBtPanel.add( cancelButton ); 
        m_gridBtPanel.add( helpButton ); 
        
        browseCopyPrecedenceOption.addActionListener( selfActionListener );

        // The checkbox is shown only for index-based agents, but its listener and selection are
        // set up either way, so includeMetadata stays consistent even when it is hidden.
        if(GUIMessage.isIndexBasedIDA(appTypeId))
        	mainPanel.add(subBrowseAsFilesystem, Utilities.getConstraints( gBC, GridBagConstraints.RELATIVE,
        			GridBagConstraints.RELATIVE, 0, 1, 1.0, 0.0,
        			GridBagConstraints.WEST, GridBagConstraints.NONE,
        			new Insets(10, 20, 5, 5)));
        
        // includeMetadata is false at this point unless changed elsewhere, so the checkbox starts
        // unchecked whatever the root node reported.
        subBrowseAsFilesystem.setSelected(isIncludeMetadata());
        subBrowseAsFilesystem.addItemListener(this);
        
        mainPanel.add( browseFromOption, Utilities.getConstraints( gBC, GridBagConstraints.RELATIVE,
                                                                        GridBagConstraints.RELATIVE, 0, 1, 1.0, 0.0,
                                                                        GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                                        new Insets( 10, 20, 5, 5 ) ) );
        
        browseTimePanel = new JPanel(new GridBagLayout());
        browseTimePanel.setBorder(new TitledBorder(UTF8String.emptyString));
        
        //restore from time
        browseTimePanel.add(timeChooser, Utilities.getConstraints( gBC, GridBagConstraints.RELATIVE,
                    			GridBagConstraints.RELATIVE, 0, 1, 1.0, 0.0,
                    			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    			new Insets(10, 10, 5, 5)));
        
        //do not display timezone for end users
        if(!RuntimeContext.instance().isEndUserEnabled())
        {
			browseTimePanel.add(timeZoneLabel, Utilities.getConstraints( gBC, GridBagConstraints.RELATIVE,
					GridBagConstraints.RELATIVE, 0, 1, 1.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					new Insets(0, 5, 5, 5)));
			
			browseTimePanel.add(timeZoneStringLabel, Utilities.getConstraints( gBC, GridBagConstraints.RELATIVE,
					GridBagConstraints.RELATIVE, 0, 0, 1.0, 1.0,
					GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
					new Insets(0, 5, 5, 5)));
        }
        
        mainPanel.add( browseTimePanel, Utilities.getConstraints( gBC, GridBagConstraints.RELATIVE,
                                                                    GridBagConstraints.RELATIVE, 0, 1, 1.0, 0.0,
                                                                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                                                    new Insets( 0, 37, 15, 15 ) ) );
        
        // Copy precedence controls are omitted in EZ restore and in end-user mode; checkList and
        // setCopyPrecedence still update them off-screen.
        if ( !isEzRestore && !RuntimeContext.instance().isEndUserEnabled() )
        {
            mainPanel.add( browseCopyPrecedenceOption, Utilities.getConstraints( gBC, GridBagConstraints.RELATIVE,
                                                                    GridBagConstraints.RELATIVE, 0, 1, 1.0, 0.0,
                                                                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                                    new Insets( 0, 20, 5, 5 ) ) );
    
            JPanel syncPanel = new JPanel( new GridBagLayout() );
            syncPanel.setBorder( new TitledBorder( UTF8String.emptyString) );
        
            syncPanel.add( browseSyncCopyOption, Utilities.getConstraints( gBC, GridBagConstraints.RELATIVE,
                                                                            GridBagConstraints.RELATIVE, 1, 1, 0.0, 0.0,
                                                                            GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                                            new Insets( 5, 10, 5, 5 ) ) );
            syncPanel.add( syncCopyPrecedence, Utilities.getConstraints( gBC, GridBagConstraints.RELATIVE,
                                                                            GridBagConstraints.RELATIVE, 0, 1, 1.0, 0.0,
                                                                            GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                                            new Insets( 5, 5, 5, 5 ) ) );
            mainPanel.add( syncPanel, Utilities.getConstraints( gBC, GridBagConstraints.RELATIVE,
                                                                    GridBagConstraints.RELATIVE, 0, 1, 1.0, 0.0,
                                                                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                                                    new Insets( 0, 37, 0, 15 ) ) );

        }
        // An empty panel placed between the option rows and the button row, used as a spacer.
        mainPanel.add( new JPanel(), Utilities.getConstraints( gBC, GridBagConstraints.RELATIVE,
                                                               GridBagConstraints.RELATIVE, 0, 1, 1.0, 1.0,
                                                               GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                                               new Insets( 7, 1, 7, 0 ) ) );

        mainPanel.add( buttonPanel, Utilities.getConstraints( gBC, GridBagConstraints.RELATIVE,
                                                               GridBagConstraints.RELATIVE, 0, 0, 1.0, 0.0,
                                                               GridBagConstraints.SOUTH, GridBagConstraints.VERTICAL,
                                                               new Insets( 5, 5, 5, 5 ) ) );
        
        Dimension prefSize = new Dimension( 50, 24 );
        syncCopyPrecedence.setPreferredSize( prefSize );
        syncCopyPrecedence.setMinimumSize( prefSize );
        
        
        browseFromEarliestOption.setMnemonic( 'B' );
        browseFromEarliestOption.setSelected( true );
        browseFromEarliestOption.addActionListener(this);
        
        browseFromOption.setText( DatabrowseStringBank.Exclude_Data_Before7.getI18n() );        
        browseFromOption.setMnemonic( 'E' );
        browseFromOption.addActionListener(this);
        // The time chooser starts disabled because the exclude-before checkbox starts unchecked.
        setFromDialogEnabled(false);
        
        if ( !Utilities.isBrowseFromSupported(this.appTypeId) )
        {
            browseFromEarliestOption.setEnabled(false);
            browseFromOption.setEnabled(false);
            setFromDialogEnabled(false);
        }
        
        // Runs last so that checkList sees the copy precedence checkbox in its final state and
        // enables or disables the number field to match.
        setCopyPrecedence( cp );
    } 
    
    /**
     * Copies the panel's current zone into the chooser and registers the chooser as a listener, so
     * later zone changes in that panel follow automatically; the text label is cleared because the
     * panel now represents the zone.
     */
    public void setTimeZonePanel(TimeZonePanel panel)
    {
    	timeChooser.setTimeZone(panel.getSelectedTimeZone());
    	panel.addTimZoneListener(timeChooser);
    	timeZoneStringLabel.setText("");
    }

    public void setTimeZoneString(String timeZoneStr )
    {
	// The label shows the zone with two leading spaces, and the tooltip holds the full text in
	// case the label is cut off.
	timeZoneStringLabel.setText("  " + timeZoneStr ); //$NON-NLS-1$
	timeZoneStringLabel.setToolTipText(timeZoneStr );
    }
    
    public void updateHelp(boolean isListMedia)
    {
    	if(isListMedia){
    		createHelpBroker2(Utilities.getHelpModuleTitle(511111));
    		setCurrentID2("english-en-us-universl-NO_TOCHEADINGS.txt-AdvancedListMedia");
    	}else{
    		// The help module and topic id are built from the parent's app type, so help follows
    		// the agent being browsed.
    		createHelpBroker2(Utilities.getHelpModuleTitle(parentDialog.getAppType()));
    		setCurrentID2("english-en-us-" + Utilities.getHelpModuleExtension(parentDialog.getAppType()) + "-NO_TOCHEADINGS.txt" + "-AdvancedBrowseOptionsDialog");
    	}
    }

     
    void setFromDialogEnabled(boolean enabled)
    {
		timeChooser.setEnabled(enabled);
		timeZoneLabel.setEnabled(enabled);
		timeZoneStringLabel.setEnabled(enabled);
    }
    
    /**
     * Seeds the range from the caller. Example: toTime=500, fromTime=0 selects the earliest
     * option, keeps both options enabled and leaves the chooser disabled. With toTime=0,
     * fromTime=1000, the checkbox is first checked and then forced off, both options are disabled
     * and the chooser stays disabled.
     */
    public void setTime(int toTime, int fromTime)
    {
        this.toTime = toTime;
        // Values of zero or below are not pushed into the chooser, so it keeps its current time.
        if ( fromTime > 0 )
        {
        	timeChooser.setTime(fromTime);
        }
        if ( Utilities.isBrowseFromSupported(appTypeId) )
        {
            if ( fromTime == 0 )
            {
              browseFromEarliestOption.setSelected( true );
              browseFromOption.setSelected( false );
            }
            else
            {
                browseFromOption.setSelected( true );
                timeChooser.setTime(fromTime);
            }

            // disable Browse from option when the to time is 0
            boolean enabled = this.toTime != 0;
            if ( !enabled ){
                browseFromEarliestOption.setSelected( true );//when enabled=false, force browseFromEarliestOption to be selected
                browseFromOption.setSelected( false );
            }
            browseFromEarliestOption.setEnabled( enabled );
            browseFromOption.setEnabled( enabled );
            setFromDialogEnabled(enabled && browseFromOption.isSelected());
        }
    }
    
    @Override
    public void okButtonActionPerformed( ActionEvent evt )
    {
        // Runs before the time checks, so an invalid number blocks OK even when the time settings
        // are fine.
        if (syncCopyPrecedence.isEnabled() && syncCopyPrecedence.isInvalidValue())
        {
            Utilities.showErrorMessage(StringBank.PLEASE_GIVE_VALID_SYNCHRONOUS_COPY_1.getI18n() );
            return;
        }
        if ( browseFromOption.isSelected() )
        {        
            // Example: with toTime=1000 and a chosen time of 1500, the error is shown and the
            // dialog stays open; with toTime=-1 any time is accepted.
            int fromTime = timeChooser.getUnixTime();
            if ( (toTime != -1) && (fromTime > toTime) )
            {
                    Utilities.showErrorMessage(StringBank.THE_FROM_TIME_MUST_BE_EARLIER_THAN_THE_TO_TIME.getI18n() );
                    

                    return;
            }
            
            if(parentDialog instanceof BrowseOptionDialog)
            {
            	((BrowseOptionDialog)parentDialog).setFromTime2(fromTime, 0, timeChooser.getTime());
            }
            else
            {
                parentDialog.setFromTime(fromTime, 0, timeChooser.getTime());
            }
        }
        else
        {
        	// When the checkbox is unchecked, 0 is sent as the from-time, meaning no lower bound,
        	// while the chooser's current time is still passed along.
        	if(parentDialog instanceof BrowseOptionDialog){
        		((BrowseOptionDialog)parentDialog).setFromTime2(0, 0, timeChooser.getTime());
        	}else{
	            parentDialog.setFromTime(0, 0, timeChooser.getTime());
        	}
        }
                
        // Set before super closes the dialog, so the caller reading isCancelled after the modal
        // call returns sees false.
        isCancelled = false;
        super.okButtonActionPerformed( evt );  
    }
		
    /**
     * Enables the synchronous copy field and its label only while the precedence checkbox is
     * checked; for apps without copy precedence support, the checkbox itself is also disabled.
     */
    public void checkList()
    {
        if ( Utilities.isCopyPrecedenceSupported(appTypeId) )
        {
            if ( browseCopyPrecedenceOption.isSelected() )
            {
                browseSyncCopyOption.setEnabled(true);
                syncCopyPrecedence.setEnabled(true);
            }
            else
            {
                browseSyncCopyOption.setEnabled(false);
                syncCopyPrecedence.setEnabled(false);
            }
        }
        else
        {
            browseCopyPrecedenceOption.setEnabled(false);
            browseSyncCopyOption.setEnabled(false);
            syncCopyPrecedence.setEnabled(false);
    }

    }
    
    
    /**
     * Holds the event being handled on the worker thread; while it is non-null, new action events
     * are dropped rather than queued.
     */
    private ActionEvent evt = null ;
    public void actionPerformed( final ActionEvent evt )
    {
        if ( this.evt != null )
        {
            return;
        }

        this.evt = evt;

        // The handling runs on the shared thread pool; the field is cleared only after
        // actionPerformed2 finishes, so rapid clicks during that time are ignored.
        ThreadPoolManager.runJobInSharedInstance(new Runnable() 
        		{
        			public void run() 
        			{
        				actionPerformed2();
        				BrowseOptionAdvancedDialog2.this.evt = null; 
        			}
        		});
    }
    
    private void actionPerformed2()
    {
        Object obj = evt.getSource();
        
        // Both time options lead to the same check: the chooser is enabled only while the
        // exclude-before checkbox is checked.
        if ( obj == browseFromEarliestOption )
        {
            setFromDialogEnabled(browseFromOption.isSelected());
        }
        else if ( obj == browseFromOption )
        {
        	setFromDialogEnabled(browseFromOption.isSelected());
        }
        else if ( obj == browseCopyPrecedenceOption )
        {
            checkList();
        }
        else
        {
            // Any other source, such as the OK, Cancel and Help buttons, goes to the
            // PropertyDialog handling.
            super.actionPerformed(evt);
    }
    }     
    
    /**
     * 0 means no copy precedence; the number field keeps its previous value. Example: cp=3 checks
     * the box and shows 3 in the field, which checkList then enables if the app supports copy
     * precedence.
     */
    public void setCopyPrecedence(int cp)
    {
        if ( cp == 0 )
            this.browseCopyPrecedenceOption.setSelected( false );
        else
        {
            browseCopyPrecedenceOption.setSelected( true );
            this.syncCopyPrecedence.setInt(cp );
        }
        checkList();        
    }
    /**
     * Returns 0 whenever the checkbox is unchecked, whatever the field holds, so the value
     * round-trips with setCopyPrecedence.
     */
    public int getCopyPrecedence()
    {
        if ( browseCopyPrecedenceOption.isSelected() )
        {
            return syncCopyPrecedence.getInt();
        }
        else
            return 0;
         
    }
    
    /**
     * Every time the dialog is shown, the result is reset to cancelled, so closing it any way
     * other than OK reports cancel.
     */
    public void setVisible( boolean visible )
    {
        if ( visible )
            isCancelled = true;
        
        super.setVisible(visible);
    }
    
    public boolean isCancelled()
    {
        return isCancelled;
    }
    public void SetEnableSparceCopy(boolean value)
    {
        this.sparseCopyEnable = value;
    }
    
    JRadioButton browseFromEarliestOption = new JRadioButton( DatabrowseStringBank.Browse_From_the_Earliest_Possible_Full_Backup.getI18n() );
    JCheckBox browseFromOption = new JCheckBox();
    JCheckBox browseCopyPrecedenceOption = new JCheckBox( DatabrowseStringBank.Browse_from_copy_precedence7.getI18n() );
    JSLabel browseSyncCopyOption = new JSLabel(StringBank.SYNCHRONOUS_COPY_PRECEDENCE_1.getI18n());
    /**
     * Starts at "1" and accepts only 1 to Integer.MAX_VALUE, so 0 never comes back from the field;
     * 0 is reserved for an unchecked box.
     */
    JNumericTextField syncCopyPrecedence = new JNumericTextField("1", new NumericDocument(1L, 2147483647L), 2); //$NON-NLS-1$

    /**
     * Fields declared here are initialised before the constructor body runs, so the constructor
     * can use them despite their position in the file.
     */
    TimeChooser timeChooser = new TimeChooser();
    JSLabel timeZoneLabel = new JSLabel(StringBank.TIME_ZONE_COLON_1.getI18n());
    JSLabel timeZoneStringLabel = new JSLabel();

    public boolean isUseExactIndex() {
    	return false;
    }

    /**
    mainpanel
    */
    public JPanel getMainPanel()
    {
    	return mainPanel;
    }

	@Override
	public String getDialogClassName()
	{
		String superName = super.getDialogClassName();
		// When the title is the list-media title, a fixed class name is reported instead of the
		// inherited one, so the list-media variant of this dialog is identified separately.
		if(getTitle().equals(DatabrowseStringBank.Advanced_List_Media_Options.getI18n())){
			superName = "AdvancedListMediaDialog"; //$NON-NLS-1$
		}
		return superName;
	}
	
	public boolean isLimitBrowseForRestoring(){
		// Returns false whenever the checkbox has not been created.
		return limitBrowseForRestoringCb != null && limitBrowseForRestoringCb.isSelected();
	}
	
	/**
	 * Keeps includeMetadata equal to the checkbox on every toggle, whether it comes from the user
	 * or from setIncludeMetadata.
	 */
	public void itemStateChanged(ItemEvent evt) {
		includeMetadata = subBrowseAsFilesystem.isSelected();
	}
	
	public boolean isIncludeMetadata() {
		return includeMetadata;
	}

	public void setIncludeMetadata(boolean includeMetadata) {
		this.includeMetadata = includeMetadata;
		// Changing the selection here fires itemStateChanged, which re-reads the same value into
		// the field.
		subBrowseAsFilesystem.setSelected(this.includeMetadata);
	}
	
	@Override
	public CvEntity getCvEntity()
	{
		// Uses the parent's entity when the parent is a BrowseOptionDialog, so both dialogs refer
		// to the same entity.
		if ( parentDialog instanceof BrowseOptionDialog ) 
		{
			return ((BrowseOptionDialog)parentDialog).getCvEntity();
		}
		else
		{
			return super.getCvEntity();
		}
	}
	
	
	public boolean isAppIdBasedDialog()
	{
	    return true;
	}
		
	/**
	 * The exclude-before checkbox and the time panel are shown or hidden together; the earliest
	 * option and the copy precedence controls are not affected.
	 */
	public void showTimeRange(boolean bflag)
	{
		browseFromOption.setVisible(bflag);
		browseTimePanel.setVisible(bflag);
				
	}

}
