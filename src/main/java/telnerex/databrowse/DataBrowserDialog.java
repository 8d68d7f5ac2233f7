/*
 * Shows a modal browser over backed-up data for one tree node, as of the latest data, one cutoff
 * time or a time range, and lets the user recover items or return a selection to a caller. The
 * constructors hand off to initDialog, which builds the title, the explorer, the menu items and
 * the buttons. If a ResultConsumer is given, the dialog keeps OK and passes the choice back
 * through it; if not, it only browses and recovers. Commands either go to the client root node, go
 * to the base dialog, or are forwarded to the explorer's selected node. modelChanged shows the
 * nested PagingPanel only while the table holds a paged model with more than one page.
 */
package telnerex.databrowse;

import com.jidesoft.grid.TableColumnChooser;

import telnerex.client.ClientNode;
import telnerex.commcell.CommCellAware;
import telnerex.components.ADPath;
import telnerex.components.BackedupDataElement;
import telnerex.components.JBrowseBExplorer;
import telnerex.components.StringBank;
import telnerex.components.StringPath;
import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.JTreeKeySearcher;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.search.FindAction;
import telnerex.cte.component.search.TreeFindAction;
import telnerex.dialog.PropertyDialog2;
import telnerex.ida.imagelevel.ImageFSApplicationNode;
import telnerex.ida.xChange.db.XdbApplicationNode;
import telnerex.msgs.databrowse.Criteria;
import telnerex.net.GUIMessage;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.ThreadPoolManager;
import telnerex.sys.image.ImageManager;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.CommNetTreeRootNode;
import telnerex.treenode.FsBrowseBackupSetNode;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.UUID;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class DataBrowserDialog extends PropertyDialog2 implements java.awt.event.ActionListener,DataBrowserInterface,CommCellAware
{
    /**
     * Context passed to CommCellRuntimeContext.instance when cleanup drops this dialog's queued
     * network commands.
     */
    private IContext context;
    public IContext getContext(){ return context; }


    /**
     * Erase mode flag; the setter also copies it onto the client root node, and on OK it decides,
     * together with the reference copy check, whether display paths are attached.
     */
    private boolean isEraseBackupData = false;
    /**
     * When set, modelChanged hides the table column whose header matches the localized selected
     * label.
     */
    private boolean isRefCopyPreview = false;

    /**
     * Receiver of the OK result: it gets the chosen elements, then the browse root node, then the
     * filter criteria, in that order.
     */
    public interface ResultConsumer
    {
        void setSelectedPaths(BackedupDataElement[] selectedPath);
        void setBrowseContext(CommNetTreeNode node);
		boolean setFilterCritieria(List<Criteria> criteiaList);
    }
    /**
     * Null when built through the frame constructor or the shorter dialog constructor; null makes
     * the dialog a recover-only browser with a Close button.
     */
    protected ResultConsumer resultConsumer;
	public static final String DEFAULT_TITLE = DatabrowseStringBank.Browse_Content.getI18n();

	JTreeKeySearcher keySearcher = null;
	JBrowseBExplorer explorer;
	/**
	 * Node being browsed; most methods cast its tree root to ClientRootNode2 without a check, so a
	 * root of another type throws ClassCastException there.
	 */
	CommNetTreeNode rootNode = null ;
	
	/**
	 * No action command is set on explore, so Swing reports its text as the command and
	 * actionPerformed forwards it to the selected node.
	 */
	JMenuItem explore = new JMenuItem(StringBank.EXPLORE.getI18n());
	JMenuItem changeTime = new JMenuItem(StringBank.NEW_BROWSE_1.getI18n());
	JMenuItem restore = new JMenuItem(DatabrowseStringBank.Restore_Current_Selected666.getI18n());
	JMenuItem restoreAll = new JMenuItem(StringBank.RECOVER_ALL_SELECTED_DOTS_1.getI18n());
	
	/**
	 * Added to the bottom panel only when there is no result consumer, and given its own listener
	 * that starts the recover on a new thread.
	 */
	JButton btnRecoverSelected = new JButton(StringBank.RECOVER_ALL_SELECTED_DOTS_1.getI18n());
	JButton btnNewBrowse = new JButton(StringBank.NEW_BROWSE_1.getI18n());
	JButton btnListMedia = new JButton(StringBank.LIST_MEDIA.getI18n());
	
	JSLabel currentSelectedLabel = new JSLabel(StringBank.CURRENT_SELECTED_1.getI18n()+" "); 
	JSLabel spacerLabel = new JSLabel();
	
	/**
	 * Short date and time format; initDialog and setRoot set its time zone before formatting the
	 * title times.
	 */
	DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT,DateFormat.SHORT);
	
	SoftBevelBorder bevelBorder = new SoftBevelBorder(BevelBorder.LOWERED);
	JPanel bottemPanel ;
	/**
	 * Placed in the bottom panel only while the table model is paged with more than one page.
	 */
	PagingPanel pagingPanel = new PagingPanel();
	
	/**
	 * Stays -1 until setApplicationType is called.
	 */
	int m_applicationType = -1 ;
	public void outRepaint() {
		explorer.outRepaint();
	}
	
	/**
	 * Appends the formatted start path to whatever title is current, so each call adds another
	 * suffix.
	 */
	public void setStartBrowsePath(String startBrowsePath) {
		String temp= MessageFormat.format(DatabrowseStringBank._3_Starting_from_10012_4.getI18n(),new Object[]{ startBrowsePath } );
		String title = getTitle();
		setTitle(title + " "+temp) ;
	}

	/**
	 * Delegates with a null consumer, which gives the recover-only layout.
	 */
	public DataBrowserDialog(JDialog parentDialog,String title,CommNetTreeNode rootNode,GregorianCalendar cutOffTime,GregorianCalendar toTime,TimeZone timeZone)
	{
	    this(parentDialog,title,rootNode,cutOffTime,toTime,timeZone, null);
	}
	
	private boolean disposed = false;
	
	/**
	 * The consumer is stored before initDialog because initDialog reads it to choose between the
	 * OK layout and the recover-only layout.
	 */
	public DataBrowserDialog(JDialog parentDialog,String title,CommNetTreeNode rootNode,GregorianCalendar cutOffTime,GregorianCalendar toTime,TimeZone timeZone,ResultConsumer resultConsumer)
	{
		super(rootNode,parentDialog,title,true);
		
		this.resultConsumer = resultConsumer;
		
		initDialog(rootNode,cutOffTime,toTime,timeZone);
		setLocationRelativeTo(parentDialog);
	}
	
    public DataBrowserDialog(JFrame parent,String title,CommNetTreeNode rootNode,GregorianCalendar cutOffTime,GregorianCalendar toTime,TimeZone timeZone)
    {
        super(rootNode,parent,title,true);
        
        initDialog(rootNode,cutOffTime,toTime,timeZone);
        setLocationRelativeTo(parent);
    }
	
	private UUID browseGUID = null;
	
	/**
	 * Builds the whole dialog once per construction; setRoot later repoints an existing dialog
	 * without rebuilding these components.
	 */
	protected void initDialog(CommNetTreeNode rootNode,GregorianCalendar cutOffTime,GregorianCalendar toTime,TimeZone timeZone) 
	{
		
		browseGUID = UUID.randomUUID();

		this.rootNode = rootNode;
		// Clears any browse id already on the node before this dialog browses it.
		this.rootNode.setBrowseGUID(null);
		bottemPanel = new JPanel(new BorderLayout()); 
		dateFormat.setTimeZone(timeZone);
		String timeString;
		// Three title forms: a null cutoff shows the latest data for the node; a cutoff with no to
		// time shows the node, the formatted cutoff and the zone id; with both times the to time
		// comes before the cutoff in the format arguments.
		if (( cutOffTime == null)) {
			timeString = MessageFormat.format(StringBank.THE_LATEST_DATA_1.getI18n(),new Object[]{this.rootNode.toString()});
			setTitle(timeString);
		}
		else if ( toTime == null) {
			timeString = dateFormat.format(cutOffTime.getTime());
			timeString = MessageFormat.format(StringBank.DATA_FOR_1.getI18n(), new Object[] {this.rootNode.toString(), timeString,timeZone.getID()});
			setTitle(timeString);
		} else {
			String beforeTimeString = dateFormat.format(cutOffTime.getTime());
			String toTimeString = dateFormat.format(toTime.getTime());
			timeString = MessageFormat.format(StringBank.DATA_FOR_2.getI18n(), new Object[] {this.rootNode.toString(), toTimeString, beforeTimeString,timeZone.getID()});
			setTitle(timeString);
		}


		JPanel centerPanel = getCenterPanel();
		centerPanel.setLayout(new BorderLayout());
		// Clears any browser set on the client root and gives it this dialog's time zone before
		// the explorer is built on it.
		ClientRootNode2 crn =(ClientRootNode2)rootNode.getRoot();
		crn.setBrowser(null);
		crn.setTimeZone(timeZone);
				
		// A backup set node is shown from its parent, so the explorer tree starts one level up;
		// setRoot follows the same rule.
		if (this.rootNode instanceof FsBrowseBackupSetNode) {
			explorer = new JBrowseBExplorer((CommNetTreeNode)this.rootNode.getParent(),this);
		}
		else {
			
			explorer = new JBrowseBExplorer(this.rootNode,this);
			
		}
		explorer.setTableSelectionMode(1);
		explorer.setPreferredSize(new Dimension(600,225));
		centerPanel.add(explorer,BorderLayout.CENTER);
		
		// Installs find support on the explorer's inner tree component.
		FindAction.install(explorer.getTree().getTree(),new Action[]{new TreeFindAction(true),new TreeFindAction(false)});
		explore.addActionListener(this);
		changeTime.addActionListener(this);
		restore.addActionListener(this);
		restoreAll.setIcon(ImageManager.getInstance().getIcon("dataBrowserTaskMenuRestoreIcon"));
		restoreAll.addActionListener(this);
        
		// The explorer must already have a selected node here, or this call throws a
		// NullPointerException.
		CommNetTreeNode temp = explorer.getSelectedNode();
		String [] tempString = (temp.getPopupStrings());
		setMenuState(tempString);
		currentSelectedLabel.setBorder(BorderFactory.createCompoundBorder(
												BorderFactory.createEmptyBorder(2,0,0,1),
												bevelBorder));
		centerPanel.add(currentSelectedLabel,BorderLayout.NORTH);
		currentSelectedLabel.setBackground(SystemColor.window);
		currentSelectedLabel.setOpaque(true);
		centerPanel.add(bottemPanel,BorderLayout.SOUTH);;
		// Recover-only layout: the recover button is added, OK is removed, Cancel is relabelled
		// Close and the explorer's popup menu is switched off.
		if(resultConsumer==null){
			JPanel currentSelectionpanel = new JPanel();
			bottemPanel.add(currentSelectionpanel,BorderLayout.CENTER);
			currentSelectionpanel.setLayout(new FlowLayout(FlowLayout.RIGHT,7,5));
			currentSelectionpanel.add(btnRecoverSelected);
			btnRecoverSelected.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					restoreActionInNewThread();
				}
			});
			m_buttonPanel.remove(okButton);
			cancelButton.setText(StringBank.CLOSE.getI18n());
			explorer.noPopupMenu = true;
		}
		btnListMedia.addActionListener(this);
		btnRecoverSelected.setMnemonic('R');
		btnNewBrowse.setMnemonic('B');
		btnNewBrowse.setMnemonic('L');
		// Commands are the localized strings that actionPerformed compares against, so each button
		// and its handler must use the same StringBank key.
		changeTime.setActionCommand(StringBank.NEW_BROWSE.getI18n());
		restore.setActionCommand(StringBank.RESTORE_CURRENT_SELECTED.getI18n());
		restoreAll.setActionCommand(StringBank.RESTORE_ALL_SELECTED.getI18n());
		btnRecoverSelected.setActionCommand(StringBank.RESTORE_ALL_SELECTED.getI18n());
		btnNewBrowse.setActionCommand(StringBank.NEW_BROWSE.getI18n());
		btnListMedia.setActionCommand(StringBank.LIST_MEDIA.getI18n());
		m_buttonPanel.remove(helpButton);
		pack();
	}
    /**
     * Reroots an open dialog: it registers the explorer as an observer of the new root, sets the
     * title with the same three cases as initDialog, points the explorer at the root or at a
     * backup set node's parent, and then resets the client root's browser and time zone.
     */
    public void setRoot(CommNetTreeNode rootNode,GregorianCalendar cutOffTime,GregorianCalendar toTime,SimpleTimeZone timeZone)
    {
        this.rootNode = rootNode;
        ((CommNetTreeRootNode)rootNode.getRoot()).addObserver(explorer);
        dateFormat.setTimeZone(timeZone);
        String timeString;
        if (( cutOffTime == null)) {
            timeString = MessageFormat.format(StringBank.THE_LATEST_DATA_1.getI18n(),new Object[]{this.rootNode.toString()});
            setTitle(timeString);
        }
        else if ( toTime == null) {
            timeString = dateFormat.format(cutOffTime.getTime());
            timeString = MessageFormat.format(StringBank.DATA_FOR_1.getI18n(), new Object[] {this.rootNode.toString(), timeString,timeZone.getID()});
            setTitle(timeString);
        } else {
            String beforeTimeString = dateFormat.format(cutOffTime.getTime());
            String toTimeString = dateFormat.format(toTime.getTime());
            timeString = MessageFormat.format(StringBank.DATA_FOR_2.getI18n(), new Object[] {this.rootNode.toString(), toTimeString, beforeTimeString,timeZone.getID()});
            setTitle(timeString);
        }
        if (rootNode instanceof FsBrowseBackupSetNode)
            explorer.setRootNode((CommNetTreeNode)this.rootNode.getParent());
        else 
            explorer.setRootNode(this.rootNode);
        ((ClientRootNode2)rootNode.getRoot()).setBrowser(null);
        ((ClientRootNode2)rootNode.getRoot()).setTimeZone(timeZone);
        this.repaint(100);
    }

	/**
	 * Releases the client root's resources if a root is still set, then removes this dialog's
	 * pending commands from the network thread's queue.
	 */
	public void cleanup() 
	{
		if(rootNode != null) {
			((ClientRootNode2)rootNode.getRoot()).cleanup();
		}
		
		CommCellRuntimeContext.instance(getContext()).getNetworkThread().commandQueueCleanup(this);
		
	}

	/**
	 * Tears down the tree and the explorer and nulls rootNode and explore; after this, methods
	 * that dereference rootNode throw, while cleanup skips its root step.
	 */
	public void clearup()
	{
		((CommNetTreeNode)rootNode.getRoot()).nodeCleanup();
		explorer.clearup();
		rootNode = null;
		explore = null;
	}
	
	public void setApplicationType(int applicationType) {
		m_applicationType = applicationType;
	}

	/**
	 * New browse runs on the shared thread pool, off the event thread. OK and Cancel go to the
	 * base dialog, and any other command, including the restore items and list media, goes to the
	 * explorer's selected node.
	 */
	public void actionPerformed(java.awt.event.ActionEvent e)
	{ 
		String command = e.getActionCommand();

		if ( command.equals(StringBank.NEW_BROWSE.getI18n()))
		{
			ThreadPoolManager.runJobInSharedInstance(new Runnable(){
				public void run() {
					changeTimeAction();
				}
			});
			
		}
		
		else if ( command.equals( CANCEL ) || command.equals(OK))
			{
			super.actionPerformed(e);
		

		} 
		else 
			explorer.getSelectedNode().menuAction(e.getActionCommand());
		
	}
		
	public void changeButtonText(String name) {
	}
	
	public void setMenuState(String []menuString)
	{
	}
	
	
	
	/**
	 * Each call starts its own thread, unlike new browse, which uses the shared pool.
	 */
	public void restoreActionInNewThread()
	{
		new Thread()
		{
			
			public void run()
			{
				restoreAction();
			}
		
		}.start();
	}
	
	/**
	 * Recovers everything selected under the client root, whatever node is focused in the
	 * explorer.
	 */
	public void restoreAction()
	{
		
		((ClientRootNode2)(rootNode.getRoot())).restoreAllAction();
		
	}
	/**
	 * Sets the label text as given, without the prefix that setCurrentSelected adds; PagingPanel
	 * passes text that already contains it.
	 */
	void setCurrentSelectedPage(String sourcePath)
	{
		currentSelectedLabel.setText(sourcePath);

	}
	
	
	
	/**
	 * Application type 41 runs the path through ADPath's comma replacement and puts no space after
	 * the prefix. Image types show only the name part when it can be split off, and other types
	 * show the plain string path.
	 */
	public void setCurrentSelected(String sourcePath,int applicationType )  {
		sourcePath = new String(sourcePath);
		String temp = "  "+ StringBank.CURRENT_SELECTED_1.getI18n()
			+ADPath.replacecvgxCommaWithComma(StringPath.getStringPath(applicationType,sourcePath,false).toString()) ;
		
		String newTemp = "  "+ StringBank.CURRENT_SELECTED_1.getI18n()
		+" "+StringPath.getStringPath(applicationType,sourcePath,false).toString() ;


		if(applicationType == 41)	
			currentSelectedLabel.setText(temp);
		else if(GUIMessage.isImageIDA(applicationType))	{
			Vector returnVector =  new Vector(2);
			String stringPath = sourcePath;
			// On success, the split puts the name at element 0; on failure the raw source path is
			// shown unchanged.
			if ( ImageFSApplicationNode.splitIntoNameAndFRN( sourcePath, returnVector ) )
				stringPath = (String) returnVector.elementAt(0);
			currentSelectedLabel.setText("  "+ StringBank.CURRENT_SELECTED_1.getI18n()
			+" "+stringPath) ;
		}
		else
			currentSelectedLabel.setText(newTemp);
	}		
	
	
	/**
	 * Locates the matching node in this dialog's own tree by id. An Xdb node is looked up directly
	 * under the client root. Any other node is found through its parent's id and then its own id,
	 * and nothing is expanded if either lookup finds no node.
	 */
	public void expand(CommNetTreeNode node) 
	{
		if (node != null)
		{
			if ( node instanceof XdbApplicationNode ) 
			{
				int archiveFileId = node.getId();
				expandNode( ((ClientRootNode2)rootNode.getRoot()).getChildOfId( archiveFileId ));
			}
			else
			{	
				int folderId = ((CommNetTreeNode)node.getParent()).getId();
				int fileId = node.getId();
			
				CommNetTreeNode folderNode = ((ClientRootNode2)rootNode.getRoot()).getChildOfId( folderId);
				node = (folderNode != null) ? folderNode.getChildOfId( fileId ) : null; 
			
				if ( node != null )
					expandNode( node );
			}
		}
	}
	
	public void expandNode(CommNetTreeNode node)
	{
		
		explorer.expandNode( node );
		
	}
	
	public void setBrowseDialog(BrowseOptionDialogBeta browseDialog) {
		((ClientRootNode2)rootNode.getRoot()).setBrowseDialog(browseDialog);
	}
	
	/**
	 * Called on a thread-pool thread from actionPerformed, not on the event thread.
	 */
	private  void changeTimeAction() 
		{
			((ClientRootNode2)rootNode.getRoot()).changeTimeAction();
		
		}
	public void updateLocationBar(){
	}
	/**
	 * Expands the path before selecting it, so the selected row is visible in the tree.
	 */
	public void setInitialSelection(TreePath treePath) {
		explorer.getTree().getTree().expandPath(treePath);
		explorer.getTree().getTree().setSelectionPath(treePath);
	}
	public void setEnableListMedia(boolean state){
		btnListMedia.setEnabled(state);
	}
	public void setEnableNewBrowse(boolean state){
		btnNewBrowse.setEnabled(state);
	}

	public void removeAllMenuItems()
	{

	}
	
	/**
	 * Row of page buttons for a paged table model. The MAX_BUTTONS buttons are created once and
	 * relabelled: a window of MAX_BUTTONS-2 numbered pages starts after lowestNum, with << and >>
	 * moving it. Clicks reach panelAction as the button's text.
	 */
	public class PagingPanel extends JPanel
	{
		PagedBrowseNode browseNode ;
		/**
		 * Count of pages before the first numbered button, so numbered labels run from lowestNum+1
		 * upward.
		 */
		int lowestNum = 0;
		Vector buttons;
		JSLabel label = new JSLabel(DatabrowseStringBank.Go_To7.getI18n());
		Font defaultFont;
		Font selectedFont = new Font("Dialog",Font.BOLD | Font.ITALIC,12);
		int MAX_BUTTONS=8;
		/**
		 * Label text to which setSelectedPage appends the page suffix.
		 */
		String selectionPath;
		public PagingPanel()
		{
			// Creates the panel without double buffering.
			super(false);
			setLayout(new GridBagLayout());
			buttons = new Vector();
			ActionListener panelActionListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					panelAction(e.getActionCommand());
				}
			};
			
			for (int loop = 0; loop < MAX_BUTTONS; loop++) {
				JButton button = new JButton();
				button.setBorderPainted(false);
				button.addActionListener(panelActionListener);
				buttons.add(button);
			}
			// Taken before any font change, so setFocus can restore it on buttons that lose the
			// highlight.
			defaultFont =((JButton) buttons.elementAt(0)).getFont();
			
		}
		
		void panelAction(String command)
		{
			// Ignores blank text, such as the empty trailing button that setPanel adds.
			if ( command == null || command.trim().length() == 0 )
				return;
			
			// Labels are 1-based and setPage is 0-based: clicking "3" calls setPage(2) and then
			// highlights "3".
			try {
				int pageNumber = Integer.parseInt(command);
				browseNode.setPage(pageNumber -1);
				setSelectedPage(pageNumber);
				setFocus();
				return;
			}
			catch ( NumberFormatException e) {}
			// With eight buttons the window is six pages. From lowestNum 0 with 20 pages, 12 is
			// not above 20, so lowestNum becomes 6, labels read 7 to 12, and >> stays because 12 <
			// 20. With 10 pages, 12 > 10 gives lowestNum 10-8+2 = 4, labels read 5 to 10, and the
			// last button is hidden.
			if ( command.equals(">>")) {
				if (( lowestNum + (MAX_BUTTONS-2) *2 )> browseNode.getNumOfPages()) {
					lowestNum= browseNode.getNumOfPages()- MAX_BUTTONS+2 ;
				} else {
					lowestNum= lowestNum +( MAX_BUTTONS-2);
				}
				JButton button = (JButton) buttons.elementAt(0) ;
				button.setText("<<");
				
				for (int loop = 0 ; loop < MAX_BUTTONS-2; loop++) {
					button = (JButton) buttons.elementAt(loop+1);
					button.setText(Integer.toString(loop + 1 +lowestNum));
				
				}
				button = (JButton) buttons.elementAt(MAX_BUTTONS-1);
 				if ( lowestNum+MAX_BUTTONS-2< browseNode.getNumOfPages()) {
					button.setVisible(true);
					button.setText(">>");
				}
				else
					button.setVisible(false);
			}
			else {
				// Moves the window back six pages but not below zero. From 4 it goes to 0, buttons
				// 0 to 5 read 1 to 6, and button 6 reads >>. From 12 it goes to 6, button 0 reads
				// <<, buttons 1 to 6 read 7 to 12, and button 7 reads >>.
				lowestNum= lowestNum - ((lowestNum -(MAX_BUTTONS-2) < 0)? lowestNum: (MAX_BUTTONS-2));
				int start = 0 ; 
				if ( lowestNum > 0 ) {
					JButton button = (JButton) buttons.elementAt(0) ;
					button.setText("<<");
					start++;
				}
				
				for (int loop = start; loop < MAX_BUTTONS-2+start; loop++) {
					JButton button = (JButton) buttons.elementAt(loop);
					button.setText(Integer.toString(loop + 1 +lowestNum-start));
				}
				JButton button = (JButton) buttons.elementAt(MAX_BUTTONS-2+start);
				button.setText(">>");
				if ( start ==1)
					button.setVisible(true);
				else
					((JButton) buttons.elementAt(MAX_BUTTONS-1)).setVisible(false);
			}
			
			setFocus();
		}
		
		void setSelectedPage(int pageNumber)
		{

			// Adds a "_PAGE n" suffix to the stored label text and shows it in the current
			// selection label.
			String temp= selectionPath +"_PAGE "+ pageNumber;
			setCurrentSelectedPage(temp);
		}
		
		/**
		 * Bolds the button whose text equals the model's current page plus one and resets every
		 * other button to the default font. Each button is then sized to its minimum size.
		 */
		void setFocus() 
		{
			for ( int loop = 0; loop < buttons.size(); loop++) {
				JButton button = (JButton) buttons.elementAt(loop);
				if ( button.getText().equals(Integer.toString(browseNode.getPage()+1))) 
					button.setFont(selectedFont);
				else
					button.setFont(defaultFont);
				button.setPreferredSize(button.getMinimumSize());
			}
			revalidate();
			repaint();
		}
		
		/**
		 * Rebuilds only when the model changes; for the same model it only refreshes the
		 * highlight. The label goes in grid column 1 and up to six page buttons in columns 2 to 7.
		 */
		public void setPanel(PagedBrowseNode node, String sourcePath)
		{
			if ( browseNode != node) {
				lowestNum= 0; 
				browseNode = node;
				selectionPath = sourcePath;
				removeAll();
				int numOfPages=browseNode.getNumOfPages();
				GridBagConstraints  constraints = new GridBagConstraints();
				add(label,Utilities.getConstraints(constraints,1,0,1,1,0.0,1.0,GridBagConstraints.CENTER,
											  GridBagConstraints.NONE,new Insets(5,10,5,10)));
				for ( int loop = 0; loop < MAX_BUTTONS-2 && loop < numOfPages; loop++) {
					
					JButton button = (JButton) buttons.elementAt(loop);
					button.setText(Integer.toString(loop+1));
						
					add(button,Utilities.getConstraints(constraints,loop+2,0,1,1,0.0,0.0,GridBagConstraints.CENTER,
											  GridBagConstraints.NONE,new Insets(5,0,5,0)));
				}
				// With more than six pages, for example ten, button 6 becomes >> in column 8 and
				// the last button goes in column 9 with empty text, which panelAction ignores
				// until a later window change relabels it.
				if ( numOfPages > (MAX_BUTTONS-2)) {
					JButton button = (JButton) buttons.elementAt(MAX_BUTTONS-2) ;
					button.setText(">>");
					add(button,Utilities.getConstraints(constraints,MAX_BUTTONS,0,1,1,0.0,0.0,GridBagConstraints.CENTER,
												  GridBagConstraints.NONE,new Insets(5,2,5,2)));
					button = (JButton) buttons.elementAt(MAX_BUTTONS-1) ;
					button.setText("");
					add(button,Utilities.getConstraints(constraints,MAX_BUTTONS+1,0,1,1,0.0,0.0,GridBagConstraints.CENTER,
												  GridBagConstraints.NONE,new Insets(5,0,5,0)));
				}
				setSelectedPage(browseNode.getPage()+1);
			}
			setFocus();
		}
	}
	
	
	/**
	 * Switches the explorer, its tree and its inner table on or off together.
	 */
	public void setEnableSelection(boolean state){
		explorer.setEnabled(state);
		explorer.getTree().setEnabled(state);
		explorer.getTable().getTable().setEnabled(state);
	}
	
	
    /**
     * Returns false when there is no root, when the tree root is not a ClientRootNode2 or when it
     * has no client node.
     */
    private boolean isReferenceCopyClient() {
        if (rootNode == null) {
            return false;
        }
        TreeNode obj = rootNode.getRoot();
        if (!(obj instanceof ClientRootNode2)) {
            return false;
        }
        ClientNode cn = ((ClientRootNode2) obj).getClientNode();
        if (cn != null && cn.isRefrenceCopyClient()) {
            return true;
        }
        return false;
    }

    /**
     * With a consumer, nodes are gathered from the client root's current scope node, using the
     * erase-specific gathering when the root is in erase mode. If there is no scope node or
     * nothing was gathered, an error is shown and the method returns, which leaves the dialog
     * open.
     */
    @Override
    public void okButtonActionPerformed(ActionEvent evt) {
        if (resultConsumer != null) {
            ClientRootNode2 root = (ClientRootNode2) rootNode.getRoot();
            CommNetBrowseTreeNode rootValue = root.getCurrentScopeNode();

            Vector selectedNodeList = new Vector();
            if (rootValue != null) {
                if (root.isEraseBackupData()) {
                    selectedNodeList = rootValue.getBrowseNodesForEraseBackupData(selectedNodeList);
                } else {
                    selectedNodeList = rootValue.getBrowseNodes(selectedNodeList);
                }
            }

            if (rootValue == null || selectedNodeList.size() == 0) {
                Utilities.showErrorMessage(DatabrowseStringBank.Please_select_folder26files_first6.getI18n());
                return;
            }

            BackedupDataElement testObj = null;

            List<BackedupDataElement> testObjs = new ArrayList<BackedupDataElement>();

            CommNetBrowseTreeNode node = null;
            for (int i = 0; i < selectedNodeList.size(); i++) {
                node = (CommNetBrowseTreeNode) selectedNodeList.get(i);
                testObj = node.getBackedupDataElement();
                // Uses this dialog's own erase flag: for a reference copy client each element gets
                // the node's display source path before it is handed over.
                if (isEraseBackupData() && isReferenceCopyClient()) {
                    testObj.setDisplayPath(node.getDisplaySourcePath());
                }
                testObjs.add(testObj);
            }

            BackedupDataElement[] selectedPath = new BackedupDataElement[testObjs.size()];
            testObjs.toArray(selectedPath);

            resultConsumer.setSelectedPaths(selectedPath);
            resultConsumer.setBrowseContext(rootNode);
			resultConsumer.setFilterCritieria(root.getCriteiaList());
        }

        // Reached with or without a consumer, once the selection, if any, has been handed over.
        super.okButtonActionPerformed(evt);
    }

    public boolean isEraseBackupData() {
        return isEraseBackupData;
    }

    /**
     * The root copy is updated only when a root is set; initDialog always sets one, so this only
     * matters after clearup.
     */
    public void setEraseBackupData(boolean isEraseBackupData) {
        this.isEraseBackupData = isEraseBackupData;

        if (rootNode != null) {
            ClientRootNode2 obj = (ClientRootNode2) rootNode.getRoot();
            obj.setEraseBackupData(isEraseBackupData());
        }
    }

    public boolean isRefCopyPreview() {
        return isRefCopyPreview;
    }

    public void setRefCopyPreview(boolean isRefCopyPreview) {
        this.isRefCopyPreview = isRefCopyPreview;
    }

	public JBrowseBExplorer getExplorer() {
		return explorer;
	}

	/**
	 * Called with the path and application type of the newly shown table content. The page suffix
	 * built by PagingPanel is added to the same prefixed path text that setCurrentSelected would
	 * show for most types.
	 */
	@Override
	public void modelChanged(String path,int applicationType) 
	{
		TableModel model = explorer.getTable().getModel();
		
		// A paged model gets the paging row only when its extended mode is on and it has more than
		// one page; a single page removes the row.
		if ( model instanceof PagedBrowseNode && ((PagedBrowseNode)model).isExtendedModeFunction() && ((PagedBrowseNode)model).getNumOfPages() > 1) {
			String tempSource = "  "+ StringBank.CURRENT_SELECTED_1.getI18n()
			+" "+StringPath.getStringPath(applicationType,path,false).toString() ;
			pagingPanel.setPanel(((PagedBrowseNode)model),tempSource);
			bottemPanel.add(pagingPanel,BorderLayout.NORTH);
			  repaint();
		}
		else {
			bottemPanel.remove(pagingPanel);
			repaint();
		}
		
		if(isRefCopyPreview()){
			TableColumnModel cm = explorer.getTable().getTable().getColumnModel();
			for (int i = 0; i < cm.getColumnCount(); i++) {
				TableColumn column = cm.getColumn(i);
				if (column.getHeaderValue().toString().equalsIgnoreCase(StringBank.SELECTED.getI18n())) {
					// The column is hidden by its model index on the actual table, so the check
					// stays correct when columns have been reordered.
					TableColumnChooser.hideColumn(explorer.getTable().getActualTable(), column.getModelIndex());
				}
			}
		}
	}

	@Override
	public void setSelectionsChanged(int applicationType) {
		
	}
}
