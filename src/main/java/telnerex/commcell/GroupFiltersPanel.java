/*
 * Swing panel that edits two lists of global exclusion filters, one of backslash-separated paths
 * and one of slash-separated paths, plus a checkbox flag, all backed by a GlobalFiltersInfo
 * message. The constructor stores the message and flag, preInit creates every component, and
 * constructUI loads the message's filters into the two sorted list models and lays out the UI.
 * Add, Edit and Delete buttons all route through actionPerformed, which opens path dialogs and
 * passes the results through setSrcPath into addWindowsFilter or addUnixFilter, where overlapping
 * paths are merged. saveChanges writes both lists back into the same message, and
 * getuseClientGroupGlobalFilter reads the checkbox.
 */
package telnerex.commcell;

import telnerex.components.StringBank;
import telnerex.components.StringPath;
import telnerex.components.Utilities;
import telnerex.cte.binder.forms.BindingPanel;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.SList;
import telnerex.cte.component.SortedListModel;
import telnerex.cte.component.dock.IContext;
import telnerex.ida.common.CommonStringBank;
import telnerex.ida.common.subclient.path.StringPathInputDialog;
import telnerex.ida.common.subclient.path.StringPathsInputDialog;
import telnerex.msgs.App.FilterList;
import telnerex.msgs.App.FiltersType;
import telnerex.msgs.App.GenericGlobalFilters;
import telnerex.msgs.App.GlobalFiltersInfo;
import telnerex.msgs.App.ListOperationType;
import telnerex.wcsubclients.WCPath;

import java.awt.Component;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The panel is its own ActionListener for all six buttons, so actionPerformed tells them apart by
 * event source.
 */
public class GroupFiltersPanel extends BindingPanel implements GlobalFiltersInfo.Fields, ActionListener
{

    protected JCheckBox useGroupFilterCB;
	protected SortedListModel windowsFiltersListModel ;
    protected SList windowsFiltersList;
    protected SortedListModel unixFiltersListModel ;
    protected SList unixFiltersList;
    protected JPanel windowsFiltersContentPanel;       
    protected JPanel unixFiltersContentPanel;    
    protected JSLabel mainLabel;
    protected JScrollPane windowScrollPane,unixScrollPane;   
    protected JButton windowAddButton, windowEditButton, windowDeleteButton;    
    protected JButton unixAddButton, unixEditButton, unixDeleteButton;
    /**
     * Static, so it is shared by every instance; it is passed to each couldContain call, making
     * the overlap checks case-insensitive while it stays false.
     */
    protected static boolean isCaseSensitive=false;
    /**
     * The methods below declare their own applicationId parameters, which shadow this field and
     * receive the literals 33 or 29 directly.
     */
    int applicationId =33;
    
    IContext        			    	context;
    GlobalFiltersInfo globalFiltersInfo;
    boolean useClientGroupGlobalFilter;
	/**
	 * Fields must be assigned before preInit and constructUI run, because setFilterData reads
	 * globalFiltersInfo and useClientGroupGlobalFilter.
	 */
	public GroupFiltersPanel(IContext ct, GlobalFiltersInfo globalFiltersInfo,boolean useClientGroupGlobalFilter)
	{
		super(globalFiltersInfo);
		this.context=ct; 
		this.globalFiltersInfo=globalFiltersInfo;
		this.useClientGroupGlobalFilter=useClientGroupGlobalFilter;
		preInit();
		constructUI();

	}
    /**
     * Creates every component; this must run before constructUI, which only configures existing
     * objects. setEditable(true) enables all six buttons here, but constructUI then disables the
     * Edit and Delete buttons until a selection exists.
     */
    public void preInit()
    {

    	windowsFiltersListModel = new SortedListModel();
        windowsFiltersList = new SList(windowsFiltersListModel);
        unixFiltersListModel = new SortedListModel();
        unixFiltersList = new SList(unixFiltersListModel);
        windowsFiltersContentPanel = new JPanel();
        unixFiltersContentPanel = new JPanel();
        useGroupFilterCB= new JCheckBox();
        mainLabel= new JSLabel();
        windowScrollPane =new  JScrollPane();
        unixScrollPane= new JScrollPane();
        windowAddButton = new Utilities.NonDefaultButton();
        windowEditButton = new Utilities.NonDefaultButton();
        windowDeleteButton = new Utilities.NonDefaultButton();
        unixAddButton = new Utilities.NonDefaultButton();
        unixEditButton = new Utilities.NonDefaultButton();
        unixDeleteButton = new Utilities.NonDefaultButton();
        setEditable(true);
    }
	public void constructUI()
	{								
		// The models are filled first, so the lists show the message's existing filters when the
		// panel appears.
		setFilterData();
		useGroupFilterCB.setText(CommonStringBank.Use_group_filters_on_all_subclients.getI18n());
        mainLabel.setText(CommonStringBank.dialog_SubClientPropertyDialog_key219.getI18n() + ":");
        windowsFiltersContentPanel.setLayout(new GridBagLayout());  
        windowsFiltersContentPanel.setBorder(BorderFactory.createTitledBorder(StringBank.WINDOWS_1.getI18n()));		
        windowsFiltersList.setVisibleRowCount(10);
        windowScrollPane.getViewport().add(windowsFiltersList);
        windowsFiltersList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION | ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        windowsFiltersList.setCellRenderer(new DefaultListCellRenderer());

        // Delete rule: enabled when the selection is non-empty and every selected item is a
        // StringPath, e.g. two StringPaths selected gives enabled; an empty selection disables it.
        windowsFiltersList.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {

                // Skips the intermediate events of a drag selection, so the button state is
                // computed once, on the final selection.
                if(e.getValueIsAdjusting() == true) {
                    return;
                }

                java.util.List list = windowsFiltersList.getSelectedValuesList();
                if (list == null)
                    return;

                if(list != null && list.size() == 0) {
                    windowDeleteButton.setEnabled(false);
                    return;
                }
                boolean bStringPath = true;

                for (Iterator iter = list.iterator(); iter.hasNext();) {
                    if ( !( (iter.next()) instanceof StringPath)) {
                        bStringPath = false;
                        break;
                    }
                }
                windowDeleteButton.setEnabled(bStringPath);

            }
        });

        // Edit rule: enabled only when exactly one item is selected and it is a StringPath;
        // selecting two items disables it, because the edit dialog handles a single path.
        windowsFiltersList.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                if(e.getValueIsAdjusting() == true) {
                    return;
                }

                java.util.List list = windowsFiltersList.getSelectedValuesList();
                if (list == null)
                    return;
                if(list != null && list.size() == 0) {
                    windowEditButton.setEnabled(false);
                    return;
                }

                if(list.size() > 1) {
                    windowEditButton.setEnabled(false);
                    return;
                }

                boolean bStringPath = false;
                Iterator iter = list.iterator();                
                if (iter.hasNext())
                {                
                if ( !( (iter.next()) instanceof StringPath)) {
                    windowEditButton.setEnabled(bStringPath);
                }
                else
                {
                    windowEditButton.setEnabled(true);
                }
                }
               }
        });

        windowAddButton.setText(StringBank.ADD.getI18n());
        windowAddButton.addActionListener(this);

        windowDeleteButton.setText(StringBank.DELETE.getI18n());
        windowDeleteButton.addActionListener(this);
        // Starts disabled; the selection listeners above enable it once a suitable selection
        // exists.
        windowDeleteButton.setEnabled(false);

        windowEditButton.setText(StringBank.EDIT.getI18n());
        windowEditButton.addActionListener(this);
        windowEditButton.setEnabled(false);
        
        unixFiltersContentPanel.setLayout(new GridBagLayout());
        unixFiltersContentPanel.setBorder(BorderFactory.createTitledBorder(StringBank.UNIX.getI18n()));		
        unixFiltersList.setVisibleRowCount(10);
        unixScrollPane.getViewport().add(unixFiltersList);
        unixFiltersList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION | ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        unixFiltersList.setCellRenderer(new DefaultListCellRenderer());

        // Same Delete rule as the Windows list, applied to the Unix list and its button.
        unixFiltersList.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {

                if(e.getValueIsAdjusting() == true) {
                    return;
                }

                java.util.List list = unixFiltersList.getSelectedValuesList();
                if (list == null)
                    return;

                if(list != null && list.size() == 0) {
                    unixDeleteButton.setEnabled(false);
                    return;
                }
                boolean bStringPath = true;

                for (Iterator iter = list.iterator(); iter.hasNext();) {
                    if ( !( (iter.next()) instanceof StringPath)) {
                        bStringPath = false;
                        break;
                    }
                }
                unixDeleteButton.setEnabled(bStringPath);

            }
        });

        // Same single-StringPath Edit rule as the Windows list.
        unixFiltersList.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                if(e.getValueIsAdjusting() == true) {
                    return;
                }

                java.util.List list = unixFiltersList.getSelectedValuesList();
                if (list == null)
                    return;
                if(list != null && list.size() == 0) {
                    unixEditButton.setEnabled(false);
                    return;
                }

                if(list.size() > 1) {
                    unixEditButton.setEnabled(false);
                    return;
                }

                boolean bStringPath = false;
                Iterator iter = list.iterator();                
                if (iter.hasNext())
                {                
                if ( !( (iter.next()) instanceof StringPath)) {
                    unixEditButton.setEnabled(bStringPath);
                }
                else
                {
                    unixEditButton.setEnabled(true);
                }
                }
               }
        });

        unixAddButton.setText(StringBank.ADD.getI18n());
        unixAddButton.addActionListener(this);

        unixDeleteButton.setText(StringBank.DELETE.getI18n());
        unixDeleteButton.addActionListener(this);
        unixDeleteButton.setEnabled(false);

        unixEditButton.setText(StringBank.EDIT.getI18n());
        unixEditButton.addActionListener(this);
        unixEditButton.setEnabled(false);
        
        // Each group box gets its scroll pane with its three buttons in one row.
        LayoutUtils.addRow(windowsFiltersContentPanel,
        		windowScrollPane,new JComponent[] { windowAddButton , windowEditButton , windowDeleteButton});
        
    	LayoutUtils.addRow(unixFiltersContentPanel,
    			unixScrollPane,new JComponent[] { unixAddButton , unixEditButton , unixDeleteButton});
        
        // Panel rows top to bottom: checkbox, label, Windows group, Unix group.
        LayoutUtils.addRow(GroupFiltersPanel.this,new JComponent[] {useGroupFilterCB},10,true);
        
        LayoutUtils.addRow(GroupFiltersPanel.this, new JComponent[] {mainLabel},true);        
        LayoutUtils.addRow(GroupFiltersPanel.this, windowsFiltersContentPanel,true);
        LayoutUtils.addRow(GroupFiltersPanel.this, unixFiltersContentPanel,true);
        LayoutUtils.fillRemaining(GroupFiltersPanel.this);
        
        setMnemonic();
	}
	
	 /**
	  * Copies each GenericGlobalFilters entry's filter strings into the model matching its
	  * operating system type, wrapping each as a wildcard StringPath with "\\" or "/" as
	  * separator; entries of other types are ignored. A null message leaves both lists empty. The
	  * checkbox always mirrors the constructor flag.
	  */
	 private void setFilterData() 
	{
		 if(globalFiltersInfo!=null)
		 {
				 java.util.List<GenericGlobalFilters> globalFilterInfosList= globalFiltersInfo.getGlobalFiltersInfoList();
				 for(GenericGlobalFilters GlobalFilterInfo:globalFilterInfosList)
				 {
					 if(GlobalFilterInfo.getOperatingSystemType()== FiltersType.WINDOWS_GLOBAL_FILTER)
					 {
						 for(String filterPath:GlobalFilterInfo.getGlobalFilters().getFilters())
						 {
							 windowsFiltersListModel.addElement(new StringPath(filterPath,"\\",1,true));
						 }
					 }
					 if(GlobalFilterInfo.getOperatingSystemType()== FiltersType.UNIX_GLOBAL_FILTER)
					 {
						 for(String filterPath:GlobalFilterInfo.getGlobalFilters().getFilters())
						 {
							 unixFiltersListModel.addElement(new StringPath(filterPath,"/",1,true));
						 }
					 }

				 }
				
		 }
		 if (useClientGroupGlobalFilter) {
			 
			 useGroupFilterCB.setSelected(true);
		 }
		 else
		 {
			 useGroupFilterCB.setSelected(false);
		 }
	}
	 
	/**
	 * Add opens the multi-path dialog, Edit opens the single-path dialog prefilled with the
	 * current selection, and Delete removes every selected entry.
	 */
	public void actionPerformed(ActionEvent e) {

    	java.util.List list;
        Vector vStringPaths;
        if(e.getSource() == windowAddButton) {
            
            // The literal 33 selects the backslash branch in the dialog helpers and in setSrcPath;
            // 29, like any other value, selects the slash branch.
            vStringPaths = showStringPathsDialog(CommonStringBank.dialog_SubClientPropertyDialog_key219.getI18n(), e, true, "", 33);
            // A null result means the dialog produced no paths, so nothing changes.
            if (vStringPaths == null)
                return;

            setFilters(vStringPaths, 33);

        } else if(e.getSource() == windowEditButton) {
        	
        	StringPath fileFolder;
        	String sDefaultPath = "";
        	Object selectedWindowFilter = windowsFiltersList.getSelectedValue();
        	
        	if(selectedWindowFilter != null)
        	  sDefaultPath = selectedWindowFilter.toString();
        	fileFolder = showStringPathDialog(context, StringBank.PLEASE_ENTER_FILE_FOLDER.getI18n(), e, true, sDefaultPath, 33, this);
        	if(fileFolder == null)
                return;                
        	// The old entry is removed before the new one is added, so the entry being replaced
        	// cannot itself block the new path as already covering it.
        	if(selectedWindowFilter != null)
        		windowsFiltersListModel.removeElement(selectedWindowFilter);  
            fileFolder.setWildCard(true);
            setSrcPath(fileFolder, 33); 
            // If the new path was not added, because a remaining filter covers it or it was
            // rejected as root, the original entry is put back, so a failed edit never just drops
            // it.
            if(selectedWindowFilter != null && !windowsFiltersListModel.contains(fileFolder))
                windowsFiltersListModel.addElement(selectedWindowFilter);
            
        } else if(e.getSource() == windowDeleteButton) {

        	// The selection is a separate list, so removing entries from the model does not
        	// disturb this iteration.
        	list = windowsFiltersList.getSelectedValuesList();
            if(list == null || list.size() == 0)
                return;

            for (Iterator iter = list.iterator(); iter.hasNext();) {
            	windowsFiltersListModel.removeElement(iter.next());
            } 
            
        } else if(e.getSource() == unixAddButton) {
            
            vStringPaths = showStringPathsDialog(CommonStringBank.dialog_SubClientPropertyDialog_key219.getI18n(), e, true, "", 29);
            if (vStringPaths == null)
                return;

            setFilters(vStringPaths, 29);

        } else if(e.getSource() == unixEditButton) {
        	
        	StringPath fileFolder;
        	String sDefaultPath = "";
        	Object selectedUnixFilter = unixFiltersList.getSelectedValue();
        	
        	if(selectedUnixFilter != null)
        	  sDefaultPath = selectedUnixFilter.toString();
        	fileFolder = showStringPathDialog(context, StringBank.PLEASE_ENTER_FILE_FOLDER.getI18n(), e, true, sDefaultPath, 29, this);
        	if(fileFolder == null)
                return;                
        	// Same remove-then-restore sequence as the Windows edit, without the root check.
        	if(selectedUnixFilter != null)
        		unixFiltersListModel.removeElement(selectedUnixFilter);
            fileFolder.setWildCard(true);
            setSrcPath(fileFolder, 29);
            if(selectedUnixFilter != null && !unixFiltersListModel.contains(fileFolder))
                unixFiltersListModel.addElement(selectedUnixFilter);
            
        } else if(e.getSource() == unixDeleteButton) {

        	list = unixFiltersList.getSelectedValuesList();
            if(list == null || list.size() == 0)
                return;

            for (Iterator iter = list.iterator(); iter.hasNext();) {
            	unixFiltersListModel.removeElement(iter.next());
            } 
            
        } 
    }
		
	/**
	 * Paths are added one at a time, so each is checked against the list including paths added
	 * earlier from the same dialog result.
	 */
	private void setFilters(Vector<StringPath> vSourcePaths, int applicationId) {
				
		for(int nI = 0; nI < vSourcePaths.size(); nI++) {

			StringPath srcPath = vSourcePaths.get(nI);
			srcPath.setWildCard(true);
            setSrcPath(srcPath, applicationId);
		}
	}
    /**
     * Wraps the path in a one-element Vector for checkForRoot; only the 33 branch checks for root,
     * and the other branch adds directly.
     */
    private void setSrcPath(StringPath srcPath, int applicationId) {

        srcPath.toString();
        Vector vSrcPath = new Vector();
        vSrcPath.addElement(srcPath);

        if(applicationId == 33) {
            if(!checkForRoot(vSrcPath))
                return;

            addWindowsFilter(srcPath);

        } else {
            addUnixFilter(srcPath);
        }
    }
    /**
     * Returns silently for null or an exact duplicate. Otherwise parses the new path into a WCPath
     * and compares it with each existing StringPath: if an existing filter could contain it, an
     * error is shown and nothing is added; every existing filter the new path could contain is
     * removed, then the new path is appended.
     */
    private void addWindowsFilter(StringPath path)
	 {
		 if(path==null)
			 return;
		 if(windowsFiltersListModel.contains(path))
			 return;

		 StringPath newPath =  path;
		 String sServerPath = newPath.getPath();

		 WCPath nPath = new WCPath(newPath.isWildCard());
		 nPath.parse(sServerPath, true);
		 int nSize = windowsFiltersListModel.getSize();
		 // removed entries shift the remaining ones down, so the index is corrected by nRemoved
		 int nRemoved = 0;
		 for(int i = 0; i < nSize; i++) {

			 // Example: with nSize 3 and the entry at i=1 removed, the next pass i=2 reads index
			 // 1, where the former third entry now sits.
			 Object nObj = windowsFiltersListModel.getElementAt(i-nRemoved);
			 if (nObj instanceof StringPath) {
				 StringPath windowsFilterPath = (StringPath) nObj;
				 String sIter = windowsFilterPath.getPath();

				 WCPath nNewPath = new WCPath(windowsFilterPath.isWildCard());
				 nNewPath.parse(sIter, true);
				 //if an existing filter already covers nPath, report it and return
				 if(nNewPath.couldContain(nPath,isCaseSensitive)){
					 Utilities.showErrorMessage(CommonStringBank.Path_already_exists6.getI18n());
					 return;
				 }
				 //if nPath covers an existing filter, delete that filter
				 if (nPath.couldContain(nNewPath,isCaseSensitive)){
					 windowsFiltersListModel.removeElement(windowsFilterPath);
					 nRemoved++;
				 }
			 }
		 }
		 windowsFiltersListModel.addElement(path);
	 }
	 /**
	  * Same merge rules as addWindowsFilter, applied to the Unix model: a covered path is rejected
	  * with an error, covered existing filters are removed, then the path is added.
	  */
	 private void addUnixFilter(StringPath path)
	 {
		 if(path==null)
			 return;
		 if(unixFiltersListModel.contains(path))
			 return;

		 StringPath newPath =  path;
		 String sServerPath = newPath.getPath();

		 WCPath nPath = new WCPath(newPath.isWildCard());
		 nPath.parse(sServerPath, true);
		 int nSize = unixFiltersListModel.getSize();
		 // removed entries shift the remaining ones down, so the index is corrected by nRemoved
		 int nRemoved = 0;
		 for(int i = 0; i < nSize; i++) {

			 Object nObj = unixFiltersListModel.getElementAt(i-nRemoved);
			 if (nObj instanceof StringPath) {
				 StringPath unixFilterPath = (StringPath) nObj;
				 String sIter = unixFilterPath.getPath();

				 WCPath nNewPath = new WCPath(unixFilterPath.isWildCard());
				 nNewPath.parse(sIter, true);
				 //if an existing filter already covers nPath, report it and return
				 if(nNewPath.couldContain(nPath,isCaseSensitive)){
					 Utilities.showErrorMessage(CommonStringBank.Path_already_exists6.getI18n());
					 return;
				 }
				 //if nPath covers an existing filter, delete that filter
				 if (nPath.couldContain(nNewPath,isCaseSensitive)){
					 unixFiltersListModel.removeElement(unixFilterPath);
					 nRemoved++;
				 }
			 }
		 }
		 unixFiltersListModel.addElement(path);
	 }
    /**
     * Only a one-element vector is inspected; it fails, with an error dialog, when the path equals
     * exactly "\\". Vectors of any other size always pass.
     */
    private boolean checkForRoot(Vector vSource) {

        if(vSource.size() == 1) {

            StringPath srcPath = (StringPath) vSource.elementAt(0);
            if(srcPath.getPath().equals("\\")) {

                Utilities.showErrorMessage(this, CommonStringBank.Cannot_select_root_as_an_exclusion6.getI18n());
                return false;
            }
        }
        return true;
    }

    /**
     * Builds a multi-path dialog whose separator is "\\" for 33 and "/" otherwise, prefills sText,
     * enables wildcards with this panel as caller when asked, and sets an allowed-pattern string
     * for that branch. The callers treat a null return as no input.
     */
    private Vector<StringPath> showStringPathsDialog(String sTitle, EventObject event, boolean bWildCard, String sText, int applicationId) {

        StringPathsInputDialog spid = null;

        if(applicationId == 33) {

            spid = new StringPathsInputDialog(sTitle, "\\", 1, event);
            spid.setText(sText);
            if (bWildCard) {
                spid.setWildCardEnabled(true);
                spid.setCaller(this);
            }

            spid.setAllowedPattern("/^((<P:e=.>){0,1}([a-zA-Z*?]:{1})|\\*|\\?)((\\|[*?]?)[^<>:\"/\\|]+)*\\?$/");
            spid.setAllowedPatternError(null);
            
        } else {

            spid = new StringPathsInputDialog(sTitle, "/", 1, event);
            spid.setText(sText);
            if (bWildCard) {
                spid.setWildCardEnabled(true);
                spid.setCaller(this);
            }
            spid.setAllowedPattern("/^[/*?]([^\\0]+\\/?)*$|^[a-zA-Z*?]([^\\/0]+)*$/");
            spid.setAllowedPatternError(null);
        }

        return spid.getValidPaths();
    }
    /**
     * Static single-path counterpart of showStringPathsDialog; it also takes the dock context and
     * an explicit caller component, and returns one path instead of a vector.
     */
    public static StringPath showStringPathDialog(IContext context, String sTitle, EventObject event, boolean bWildCard, String sText, int applicationId,
            Component caller) {

        StringPathInputDialog spid = null;      

        if(applicationId == 33) {

            spid = new StringPathInputDialog(context, sTitle, "\\", 1, event);
            spid.setText(sText);
            if (bWildCard) {
                spid.setWildCardEnabled(true);
                spid.setCaller(caller);
            }

            spid.setAllowedPattern("/^((<P:e=.>){0,1}([a-zA-Z*?]:{1})|\\*|\\?)((\\|[*?]?)[^<>:\"/\\|]+)*\\?$/");
            spid.setAllowedPatternError(null);
            
        } else {

            spid = new StringPathInputDialog(context, sTitle, "/", 1, event);
            spid.setText(sText);
            if (bWildCard) {
                spid.setWildCardEnabled(true);
                spid.setCaller(caller);
            }
            spid.setAllowedPattern("/^[/*?]([^\\0]+\\/?)*$|^[a-zA-Z*?]([^\\/0]+)*$/");
            spid.setAllowedPatternError(null);
        }

        return spid.getPath();
    }
    /**
     * Applies one flag to all six buttons; preInit calls it with true before constructUI narrows
     * Edit and Delete.
     */
    private void setEditable(boolean bFlag){
    	 windowAddButton.setEnabled(bFlag);
         windowEditButton.setEnabled(bFlag);
         windowDeleteButton.setEnabled(bFlag);         
         unixAddButton.setEnabled(bFlag);
         unixEditButton.setEnabled(bFlag);
         unixDeleteButton.setEnabled(bFlag);
         
    }
    /**
     * Six distinct letters, so each button has its own keyboard shortcut across both groups.
     */
    private void setMnemonic(){
        windowAddButton.setMnemonic('A');
        windowEditButton.setMnemonic('I');
        windowDeleteButton.setMnemonic('E');
        unixAddButton.setMnemonic('D');
        unixEditButton.setMnemonic('T');
        unixDeleteButton.setMnemonic('L');

    }
    /**
     * Clears the component references, then runs the base class dispose. Afterwards
     * getuseClientGroupGlobalFilter returns false, and the filter getters return null because
     * getPath receives null models.
     */
    public void releaseUIResources()
    {
    	useGroupFilterCB = null;
        windowsFiltersListModel = null;
        windowsFiltersList = null;
        windowsFiltersContentPanel= null;
        unixFiltersListModel = null;
        unixFiltersList = null;
        unixFiltersContentPanel= null;
        windowScrollPane= null;
        windowAddButton= null;
        windowEditButton= null;
        windowDeleteButton= null;
        unixAddButton= null;
        unixEditButton= null;
        unixDeleteButton= null;
        unixScrollPane= null;
        super.dispose();
    }


	/**
	 * Does nothing when the message is null. Otherwise it replaces the message's whole list with
	 * exactly two entries, Windows then Unix, each marked OVERWRITE. An empty list yields null
	 * filters, because getPath returns null for an empty model. The checkbox state is not written
	 * here.
	 */
	public void saveChanges() {
		if (globalFiltersInfo != null) {
			//create list of GenericGlobalFilters
			List<GenericGlobalFilters> globalFiltersList = new ArrayList<GenericGlobalFilters>(2);

			//windows filterlist data
			GenericGlobalFilters windowGenericFilterList = new GenericGlobalFilters();
			FilterList windowFilterList = new FilterList();
			windowFilterList.setFilters(getWindowsFilterData());
			windowFilterList.setOpType(ListOperationType.OVERWRITE);
			windowGenericFilterList.setGlobalFilters(windowFilterList);
			windowGenericFilterList.setOperatingSystemType(FiltersType.WINDOWS_GLOBAL_FILTER);


			//unix  filterlist  data
			GenericGlobalFilters unixGenericFilterList = new GenericGlobalFilters();
			FilterList unixFilterList = new FilterList();
			unixFilterList.setFilters(getUnixFilterData());
			unixFilterList.setOpType(ListOperationType.OVERWRITE);
			unixGenericFilterList.setGlobalFilters(unixFilterList);
			unixGenericFilterList.setOperatingSystemType(FiltersType.UNIX_GLOBAL_FILTER);

			globalFiltersList.add(windowGenericFilterList);
			globalFiltersList.add(unixGenericFilterList);
			
			globalFiltersInfo.setGlobalFiltersInfoList(globalFiltersList);

		}
		
	}
	 
	/**
	 * Returns false once releaseUIResources has cleared the checkbox.
	 */
	public boolean getuseClientGroupGlobalFilter() {
		 return ((useGroupFilterCB != null) && (useGroupFilterCB.isSelected())) ? true : false; 
	 }
	 
	 public java.util.List<String> getWindowsFilterData()
	 {
		 return getPath(windowsFiltersListModel);
	 }
	 
	 public java.util.List<String> getUnixFilterData()
	 {
		 return getPath(unixFiltersListModel);
	 }
	 public void clearFilterData()
	 {
		 windowsFiltersListModel.removeAllElements();
		 unixFiltersListModel.removeAllElements();
	 }
	 /**
	  * Converts entries with toString in model order, e.g. two entries give a two-string list.
	  * Returns null, not an empty list, when the model is null or empty.
	  */
	 public java.util.List<String> getPath(SortedListModel listModel)
	 {
		java.util.List<String> path = null;	 
		if(listModel!=null && listModel.size() > 0) {			
			path=new ArrayList<String>(listModel.size());

			for(int nI = 0; nI < listModel.size(); nI++) {
				 String p=listModel.get(nI).toString();			 
				 
				 path.add(p);
			}
		}
 
		return path;
	 }
	/**
	 * Delegates to releaseUIResources, which itself calls super.dispose, so base cleanup runs
	 * after the fields are cleared.
	 */
	@Override
	public void dispose() {		
			releaseUIResources();		
	}

}
