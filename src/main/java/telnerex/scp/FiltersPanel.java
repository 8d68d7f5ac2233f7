/*
 * Builds the Swing panel where a subclient template's exclude filters and their "except for"
 * include filters are edited, plus a combo that controls whether CommCell global filters are
 * merged into the exclude list. Paths come in through a typed-input dialog or a browse action, and
 * they are checked before being added: an exclude path must fall under some content path from the
 * IContentProvider, and an include path must fall under some exclude entry. When content changes
 * or excludes are removed, entries that no longer qualify are pruned. initFields loads a stored
 * template, and initFromFields writes the lists back after stripping the global entries. Global
 * entries are GlobalFilterPath objects that the Delete buttons skip.
 */
package telnerex.scp;

import telnerex.bizdata.impl.scp.SubclientTemplate;
import telnerex.bizdata.scp.FileSystemType;
import telnerex.bizdata.scp.IContentProvider;
import telnerex.bizdata.scp.ISubclientPolicy;
import telnerex.bizdata.scp.ISubclientTemplate;
import telnerex.client.clientbrowse.BrowseString;
import telnerex.commcell.CommCellAware;
import telnerex.commcell.globalfilter.GlobalFilterPath;
import telnerex.components.StringBank;
import telnerex.components.StringPath;
import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.ListWithButtons;
import telnerex.cte.component.SList;
import telnerex.cte.component.SortedListModel;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.dialog.AddFilterPathWarningDialog;
import telnerex.dialog.FilterPathListCellRenderer;
import telnerex.ida.common.CommonStringBank;
import telnerex.ida.common.subclient.path.StringPathsInputDialog;
import telnerex.ida.fsdm.FsdmStringBank;
import telnerex.net.CvGuiCommError;
import telnerex.net.GUIMessage;
import telnerex.net.GetGlobalFilters;
import telnerex.table.MyAbstractTableModel;
import telnerex.wcsubclients.WCPath;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Registered as an IContentChangedListener so that content edits elsewhere can prune filters here
 * through contentChanged.
 */
final class FiltersPanel extends JPanel implements IContentChangedListener, CommCellAware {
    private static final long serialVersionUID = 1500517281879629087L;
    private IContext context;
    private static final String LBL_EXCLUDE_FILTER_LIST = StringBank.EXCLUDE_THESE_FILES_1.getI18n();
    private static final String LBL_INCLUDE_FILTER_LIST = StringBank.EXCEPT_FOR_THESE_1.getI18n();
    private static final String LBL_INCLUDE_GLOBAL_FILTERS = ScpStringBank.Include_CommCell_level_Global_Filters.getI18n();
    /**
     * JList sizes every cell from this prototype text rather than measuring each entry, so both
     * lists keep a fixed width whatever paths they hold.
     */
    private static final String PROTOTYPE_CELL_VALUE = "ABC DEF GHI JKL MNO PQR STU";
    private static final int LIST_VISIBLE_ROWS = 5;
    
    private JComboBox includeGlobalFiltersCombo;
    private SortedListModel excludeFiltersListModel;
    private SortedListModel includeFiltersListModel;
    private JButton btnDeleteExcludeFilter;
    private JButton btnDeleteIncludeFilter;
    private GetGlobalFilters globalFilters;
    private FileSystemType fsType;
    private IContentProvider contentProvider;
    private ISubclientPolicy.SubClientType type;
    /**
     * Exclude entries that edge policies may not delete. The exclude selection listener compares
     * them to selected paths after trimming both sides, ignoring case.
     */
    private static final String[] defaultfilters = new String[]{
        "**\\.edgedrive.cache", 
        "**\\LostAndFound", 
        "*.conflict*", 
        "~*", 
        "**\\AppData", 
        "*DS_Store*"};
    
    /**
     * The order is significant because code uses the index and not the text: 0 removes global
     * filters, 1 adds them, 2 follows the cell-level setting. The same index is read from and
     * written to the template as the include-global-filters value.
     */
    private String[] commcellFilterValues = new String[]{ScpStringBank.OFF.getI18n(),ScpStringBank.ON.getI18n(), ScpStringBank.Use_Cell_level_policy.getI18n()};
    /**
     * Holds lowercase names, because checkForSystemStateComponents lowercases each exclude entry
     * before looking it up.
     */
    private Set<String> systemStateComponentsSet;
    
    public IContext getContext() {
		
		
		return this.context;
		
	}
    
    /**
     * Compares paths without regard to case, so "C:\Temp" counts as a duplicate of "c:\temp". A
     * null model, entries that are not StringPath, and entries with a null path never match.
     */
    private boolean isDuplicate(StringPath newPath, SortedListModel excObj) {
    	if (excObj != null) {
	    	int excObjSize = excObj.size();
	    	for (int i = 0; i < excObjSize; i++) {
	    		Object p = excObj.get(i);
	    		if (p instanceof StringPath) {
		    		final StringPath existingPath = (StringPath) p;
		    		if (existingPath.getPath() != null 
		    		&& existingPath.getPath().equalsIgnoreCase(newPath.getPath())) {
		    			return true;
		    		}
	    		}
	    	}
    	}
    	return false;
    }
    
    /**
     * isArchiverRun only controls whether the note about filters added after an archive job is
     * shown. The rest of the layout depends on fsType and type.
     */
    public FiltersPanel(IContext context, FileSystemType fsType, IContentProvider contentProvider, ISubclientPolicy.SubClientType type, boolean isArchiverRun) {
    	this.context = context;
    	this.fsType = fsType;
    	this.contentProvider = contentProvider;
    	this.type = type;
    	// If the fetch fails, globalFilters stays null. The error is logged and shown, and
    	// addGlobalFilters later returns without adding anything.
    	try {
			globalFilters = GetGlobalFilters.getGlobalFilters(getContext());
		} catch (CvGuiCommError e) {
			Object[] msgs1 = new Object[]{e};
            Logger.instance().println(msgs1);
			Utilities.showErrorMessage(ScpStringBank.Failed_to_retrieve_global_filters.getI18n());
		}
    	
    	setLayout(new GridBagLayout());
    	// Fills the system-state name set up front so that checkForSystemStateComponents has names
    	// to compare against.
    	loadSystemStateComponents();
    	GridBagConstraints gbc = new GridBagConstraints();
    	gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.weightx = 1.0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(10, 15, 0, 20);
        
        // The note row appears only for file-system IDA agents when isArchiverRun is false.
        if( GUIMessage.isFileSystemIDA(fsType.getRepresentativeAppType()) && !isArchiverRun) {
        	add(new JLabel(

                    CommonStringBank.Note_Adding_Filters_After_Archive_Job_Is_Run_Can_Cause_Files_To_Be_Dropped.
                        getI18n()), gbc);
        }
        
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.weightx = 0.0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets (15, 10, 5, 20);
        includeGlobalFiltersCombo = new JComboBox(commcellFilterValues);
        
        JPanel commcellFilterPanel = new JPanel();
        final JLabel lblIncludeGblFilter = new JSLabel(ScpStringBank.Include_Global_Filters.getI18n());
        commcellFilterPanel.add(lblIncludeGblFilter);
        commcellFilterPanel.add(includeGlobalFiltersCombo);
        // Every action on the combo adds or removes the global entries. This includes the
        // setSelectedIndex call in initFields.
        includeGlobalFiltersCombo.addActionListener(new ActionListener(){     
        	public void actionPerformed(ActionEvent e)    
        	{    
        		includeOrExcludeCommCellFilters();
        	}    
        }); 
        // For edge policies the combo panel is not added, but the combo still exists, so
        // initFields and initFromFields keep reading and writing its index.
        if(ISubclientPolicy.SubClientType.EDGE_POLICY != this.type) {
            add(commcellFilterPanel, gbc);	
        }
        
        // Both list rows share these constraints, so they fill the panel and split any extra
        // vertical space.
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(0, 15, 10, 20);
        gbc.fill = GridBagConstraints.BOTH;

        final FilterPathListCellRenderer listRenderer = new FilterPathListCellRenderer();
        
        // manage exclude filter list
        excludeFiltersListModel = new SortedListModel();
        final SList excludeFiltersList = new SList(excludeFiltersListModel);
        excludeFiltersList.setPrototypeCellValue(PROTOTYPE_CELL_VALUE);
        excludeFiltersList.setVisibleRowCount(LIST_VISIBLE_ROWS);
        excludeFiltersList.setCellRenderer(listRenderer);
        
        // Turns Delete on when at least one selected entry is not a global filter, because global
        // entries can only leave through removeGlobalFilters.
        excludeFiltersList.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
            	Object[] objs = excludeFiltersList.getSelectedValues();
            	boolean isEnableDeleteButton = false;
            	for (int i = 0; i < objs.length; i++) {
            		if (! (objs[i] instanceof telnerex.commcell.globalfilter.GlobalFilterPath))
            		{
            			isEnableDeleteButton = true;
            			break;
            		}
            	}
            	btnDeleteExcludeFilter.setEnabled(isEnableDeleteButton);           
            	// Edge policies must not allow deleting the default filters
            	if((isEnableDeleteButton)) {
            		if((ISubclientPolicy.SubClientType.EDGE_POLICY == type)) {
            			objs = excludeFiltersList.getSelectedValues();
            			if((objs != null) && (objs.length > 0))
            			{
	                        Object obj = null;
	                        String strFilter = null;
	                        boolean isDefaultFilter = false;
	                        for(int i = 0; i < objs.length; ++i)
	                        {
	                            obj = objs[i]; 
	                            if((null != obj) && (obj instanceof StringPath)) {
	                                strFilter = ((StringPath)obj).getPath();
	                                
	                                if((null != strFilter)) {
	                                    strFilter = strFilter.trim();
	                                }
	                                
	                                // For example, selecting "~*" together with a user path turns
	                                // Delete off, because the loop stops at the first default
	                                // match.
	                                for(String strDefaultFilter:defaultfilters) {
	                                    if((null != strDefaultFilter) && strDefaultFilter.trim().equalsIgnoreCase(strFilter)) {
	                                        isDefaultFilter = true;
	                                        break;
	                                    }
	                                }
	                				if(isDefaultFilter) {
	                					isEnableDeleteButton = false;
	                		        	break;
	                		        }
	                            }     
	                        }
	                        
		                    // This step can only turn the button off. Turning it on was already
		                    // decided by the first loop.
		                    if(!isEnableDeleteButton) {
		                    	btnDeleteExcludeFilter.setEnabled(isEnableDeleteButton);
		                    }
            			}
            		}
            	}
            }
        });
        
        JButton btnAddExcludeFilter = new JButton(StringBank.ADD.getI18n());
        btnAddExcludeFilter.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {            
            	// Rejected paths are collected so that all of them appear in a single warning
            	// dialog after the loop.
            	Vector invalidWCPaths = new Vector(10);
                Vector<StringPath> vPaths = actionAddFilterString(e);
                for (Iterator iter = vPaths.iterator(); iter.hasNext();) {
                    StringPath path = (StringPath) iter.next();
                    if (path !=  null) {
                    	// An exclude path is kept only if it falls under the subclient content, or
                    	// if it starts with a wildcard or operator character. After each add,
                    	// every include filter is checked again against the updated exclude list.
                    	if (isValidExcludeFilter(path, false)) {
	                        excludeFiltersListModel.addElement(path);
	                        cleanUpIncludeFilters();                     
                    	}
                    	else {
                    		invalidWCPaths.addElement(path);
                    	}
                    }                    
                }
                if (!invalidWCPaths.isEmpty()) {
                	String sTitle = StringBank.ADD_FILTER_PATH_WARNING.getI18n();
                	String sMessage = Utilities.wrapStringInHtml(Utilities.insertHtmlBreaks(CommonStringBank.dialog_SubClientPropertyDialog_key233.getI18n()));
                	// Lets the user choose, among the rejected paths, which ones to add to the
                	// exclude list anyway.
                	showDialog(sTitle, sMessage, invalidWCPaths, excludeFiltersListModel);
                }
            }
        });
        
        JButton btnBrowseExcludeFilter = new JButton(StringBank.BROWSE.getI18n());
        // The browse action hands each chosen path to ExcludeFilterBrowseString.setSrcPath, which
        // applies the duplicate, root and content checks.
        btnBrowseExcludeFilter.addActionListener(new BrowseActionListener(getContext(),
                            new ExcludeFilterBrowseString(), 
                            fsType,
                            ScpStringBank.Browsing_for_filters.getI18n(),true,false,false));
        
        // Starts disabled. Only the selection listener turns it on.
        btnDeleteExcludeFilter = new JButton(StringBank.DELETE.getI18n());
        btnDeleteExcludeFilter.setEnabled(false);
        btnDeleteExcludeFilter.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {        	     	
            	Object[] objs = excludeFiltersList.getSelectedValues();
            	for (int i = 0; i < objs.length; i++) {
            		// Global entries are skipped here and stay in the list until the combo or
            		// initFromFields removes them.
            		if (objs[i] instanceof GlobalFilterPath) {
            			// Non-Delete-able path
            		} else {
            			// Removing an exclude can leave include filters with no exclude above
            			// them, so include pruning runs after each removal.
            			excludeFiltersListModel.removeElement(objs[i]);
            			cleanUpIncludeFilters();                    
            		}
            	}        	
            }
        });
        
        ListWithButtons excludeFilterList = new ListWithButtons(LBL_EXCLUDE_FILTER_LIST, 
                                                                excludeFiltersList, 
                                                                new JButton[] {btnAddExcludeFilter, btnBrowseExcludeFilter, btnDeleteExcludeFilter });
        
        add(excludeFilterList, gbc);
        
        // browsing is not available for OpenVMS
        if( fsType == FileSystemType.OPEN_VMS)
        {
        	btnBrowseExcludeFilter.setVisible(false);
        }
          
        // manage include filter list
        includeFiltersListModel = new SortedListModel();
        final SList includeFiltersList = new SList(includeFiltersListModel);
        includeFiltersList.setPrototypeCellValue(PROTOTYPE_CELL_VALUE);
        includeFiltersList.setVisibleRowCount(LIST_VISIBLE_ROWS);
        includeFiltersList.setCellRenderer(listRenderer);
        
        // Unlike the exclude list, this listener has no default-filter rule, so any selection
        // containing a non-global entry enables Delete.
        includeFiltersList.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
            	Object[] objs = includeFiltersList.getSelectedValues();
            	boolean isEnableDeleteButton = false;
            	for (int i = 0; i < objs.length; i++) {
            		if (! (objs[i] instanceof telnerex.commcell.globalfilter.GlobalFilterPath))
            		{
            			isEnableDeleteButton = true;
            			break;
            		}
            	}
            	btnDeleteIncludeFilter.setEnabled(isEnableDeleteButton);
            }
        });
        
        JButton btnAddIncludeFilter = new JButton(StringBank.ADD.getI18n());
        btnAddIncludeFilter.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                Vector<StringPath> vPaths = actionAddFilterString(e);
                Vector invalidWCPaths = new Vector(10);
                for (Iterator<StringPath> iter = vPaths.iterator(); iter.hasNext();) {
                    StringPath path = iter.next();
                    if (path !=  null) {
                    	
                    	// An include path needs both checks: it must fall under an exclude entry,
                    	// and it must also fall under the content, just as an exclude path must.
                    	boolean valid1 = isValidIncludeFilter(path, false);
                    	boolean valid2 = isValidExcludeFilter(path, false);
                    	
                    	if (valid1 && valid2) {
                    		includeFiltersListModel.addElement(path);
                    	}
                    	else {
                    		invalidWCPaths.addElement(path);
                    	}
                    }
                }
                
                
                if (!invalidWCPaths.isEmpty()) {
                	String sTitle = StringBank.ADD_EXCEPT_FILTER_PATH_WARNING.getI18n();
                	String sMessage = Utilities.wrapStringInHtml(Utilities.insertHtmlBreaks(CommonStringBank.dialog_SubClientPropertyDialog_key235.getI18n()));
                	showDialog(sTitle, sMessage, invalidWCPaths, includeFiltersListModel);
                }
            }
        });

        final JButton btnBrowseIncludeFilter = new JButton(StringBank.BROWSE.getI18n());
        // The final flag differs from the exclude browse listener. Chosen paths go to
        // IncludeFilterBrowseString.setSrcPath.
        btnBrowseIncludeFilter.addActionListener(new BrowseActionListener(getContext(),
                            new IncludeFilterBrowseString(),
                            fsType,ScpStringBank.Browsing_for_filters.getI18n(),true,false,true));
        
        btnDeleteIncludeFilter = new JButton(StringBank.DELETE.getI18n());
        btnDeleteIncludeFilter.setEnabled(false);
        btnDeleteIncludeFilter.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            	
            	
            	Object[] objs = includeFiltersList.getSelectedValues();
            	for (int i = 0; i < objs.length; i++) {
            		if (objs[i] instanceof GlobalFilterPath) {
            			// Non-Delete-able path
            		} else {
            			// Removing an include cannot invalidate anything else, so no pruning
            			// follows.
            			includeFiltersListModel.removeElement(objs[i]);
            		}
            	}
            	
            	
            }
        });
        
        ListWithButtons includeFilterList = new ListWithButtons(LBL_INCLUDE_FILTER_LIST, 
                                                                includeFiltersList, 
                                                                new JButton[] {btnAddIncludeFilter, btnBrowseIncludeFilter, btnDeleteIncludeFilter});
        
        add(includeFilterList, gbc);
        // browsing is not available for OpenVMS
        if( fsType == FileSystemType.OPEN_VMS) {
        	btnBrowseIncludeFilter.setVisible(false);
        }
          
    }
    

    
    /**
     * Matches are collected first and removed afterwards, so removals do not shift the indexes
     * that the scan still has to visit.
     */
    protected void removeGlobalFilters() {
    	ArrayList<Object> itemsToBeRemoved = new ArrayList<Object>();
    	for (int i = 0; i < excludeFiltersListModel.getSize(); i++) {
    		Object lstObject = excludeFiltersListModel.get(i);
    		if (lstObject instanceof GlobalFilterPath) {
    			itemsToBeRemoved.add(lstObject);
    		}
    	}
    	for(int j = 0; j < itemsToBeRemoved.size(); j++) {
    		excludeFiltersListModel.removeElement(itemsToBeRemoved.get(j));
    	}
    }
    
    /**
     * Returns at once when the global filters could not be fetched in the constructor.
     */
    protected void addGlobalFilters() {
    	if (globalFilters == null) {
    		return;
    	}
    	String[] newStrings = null;
    	
    	// Unix agents take the Unix list and Windows file-system IDAs take the Windows list. Every
    	// other agent falls through to the NetWare list.
    	if (GUIMessage.isUnixAppType(fsType.getRepresentativeAppType())) {
    	    newStrings = globalFilters.getUnixExcludeFilters();
    		
    	} else if (GUIMessage.isWindowsFileSystemIDA(fsType.getRepresentativeAppType())) {
    		newStrings = globalFilters.getWindowsExcludeFilters();
    	} else {
    		newStrings = globalFilters.getNetwareExcludeFilters();
    	}
    	
    	for (int i = 0; i < newStrings.length; i++) {
    		for(final String globalFilter : newStrings) {
    			GlobalFilterPath newFilter = new GlobalFilterPath(newStrings[i]);
    			// The contains check means that choosing "on" again, or switching between 1 and 2,
    			// does not add a second copy of an entry already shown.
    			if (!excludeFiltersListModel.contains(newFilter)) {
    				excludeFiltersListModel.addElement(newFilter);
    			}
    		}
    	}
    }
    
    /**
     * Opens the path input dialog for the agent type with wildcards allowed. It returns the paths
     * the dialog accepts, and the callers then validate them.
     */
    protected Vector<StringPath> actionAddFilterString(final EventObject e) {
        final StringPathsInputDialog pathsInputDialog = 
            StringPathsInputDialog.getDialog(fsType.getRepresentativeAppType(), 
                                             StringBank.PLEASE_ENTER_FILE_1.getI18n(), e);        
        
        pathsInputDialog.setWildCardEnabled(true);
        
        //set path validation pattern depends on the agent
        if( GUIMessage.isW2KFileSystemAppType(fsType.getRepresentativeAppType())) {
        	//enable validation to support WC operator path
        	pathsInputDialog.setAllowedPattern("[%\\{].*[%\\}]");
        }
        else if( GUIMessage.isUnixFileSystem(fsType.getRepresentativeAppType())) {
        	//enable validation to support WC operator path
        	pathsInputDialog.setAllowedPattern("%.*%");
        }
        pathsInputDialog.setCaller(this);       
        return pathsInputDialog.getValidPaths();
    }
    
    /**
     * Values starting with a wildcard or operator character return true without any check.
     * Otherwise the include is valid if any exclude entry is a GlobalFilterPath, or if its WCPath
     * could contain the include. For example, exclude "C:\Data" accepts include "C:\Data\keep" but
     * not "D:\keep". With an empty exclude list the result is false.
     */
    private boolean isValidIncludeFilter(StringPath include, boolean showWarningMessage) {
    
    	WCPath incPath = new WCPath(true);
    	incPath.parse(include.getPath(), true);
    	boolean valid = false;
    	
    	//wild card options are not checked against the exclude filters
    	if( !isValidWindowsWildCardChar(include.toString()) && !isValidUnixWildCardChar(include.toString()))
    	{
    		
	    	
	    	Object o;
	    	for (int i = 0; i < excludeFiltersListModel.size(); i++) {
	    		o = excludeFiltersListModel.get(i);
	    		if (o instanceof GlobalFilterPath) {
	    			valid = true;
	    		}
	    		if (o instanceof StringPath) {
	    		
		    		StringPath exclude = (StringPath) o;
					WCPath excPath = new WCPath(exclude.isWildCard());
		    		excPath.parse(exclude.getPath(), true);
		    		// Case sensitivity follows the file system type, so on a case-insensitive type
		    		// "C:\DATA" also contains "c:\data\x".
		    		if (excPath.couldContain(incPath, fsType.isCaseSensitive())) {
		    			valid = true;
		    		}
	    		}
	    	}
	    	// Callers pass true only for single browsed paths. Typed paths and pruning pass false,
	    	// so their failures are handled silently or through the warning dialog.
	    	if (!valid && showWarningMessage) {
	    		Utilities.showWarningMessage(SwingUtilities.getWindowAncestor(this), StringBank.INVALID_EXCEPTION_1.getI18n());
	    	}
	    	return valid;
    	}
    	return true;    	
    }
    
    /**
     * Rejects the case where exactly one path was chosen and it equals the file system separator.
     * Flag 1 shows the exclusion message and flag 2 shows the exception message. It returns false
     * after the error is shown and true in every other case, including when fsType or its
     * separator is null.
     */
    private boolean checkForRoot(Vector vPaths, int flag) {
        if (fsType != null && fsType.getSeparator() != null && 
            vPaths.size() == 1 && ((StringPath)vPaths.elementAt(0)).getPath().equals(fsType.getSeparator())) {
            String sError = "";
            switch(flag) {
                case 1 :
                    sError = CommonStringBank.Cannot_select_root_as_an_exclusion6.getI18n();
                    break;
                case 2 :
                    sError = CommonStringBank.Cannot_select_root_as_an_exception_over_exclusion.getI18n();
                    break;
            }
            Utilities.showErrorMessage(this, sError);
            return false;
        }
        return true;
    }
    
    /**
     * This is true only for the Windows file system type or agents and only when the value starts with one of
     * the listed wildcard or operator prefixes, either bare or after a leading backslash. For
     * example, "*.tmp" and "\{registry}" both qualify.
     */
    private boolean isValidWindowsWildCardChar(String value)
    {
    	boolean isValid = false;
    	
    	if( fsType == FileSystemType.Windows || GUIMessage.isWindowsFileSystemIDA(fsType.getRepresentativeAppType()))
    	{
    	  	isValid = (value.startsWith("{") || value.startsWith("\\{")
	    	        || value.startsWith("[")
	    	        || value.startsWith("%") || value.startsWith("\\%")
	    	        || value.startsWith("*")
	    	        || value.startsWith("<")
	    	        || value.startsWith("\\[")
	    	        || value.startsWith("?"));
    	}
    	
    	return isValid;   	
    }
    
    /**
	 * Checks if the value starts with a Unix wild card character
	 * @param value
	 * @return true or false
	 */
    private boolean isValidUnixWildCardChar(String value)
    {
    	// Mirrors the Windows check but with "/" in place of the backslash, and applies to Mac or
    	// Unix file systems. For example, "/{x}" qualifies here but "\{x}" does not.
    	boolean isValid = false;
    	
    	if( fsType == FileSystemType.Mac || GUIMessage.isUnixFileSystem(fsType.getRepresentativeAppType()))
    	{
    	  	isValid = (value.startsWith("{") || value.startsWith("/{")
	    	        || value.startsWith("[")
	    	        || value.startsWith("%") || value.startsWith("/%")
	    	        || value.startsWith("*")
	    	        || value.startsWith("<")
	    	        || value.startsWith("/[")
	    	        || value.startsWith("?"));
    	}
    	
    	return isValid;   	
    }
   
    
    
    /**
     * Content made of the single root path accepts every exclude. Otherwise, values starting with
     * a wildcard or operator character pass, and any other value must lie under at least one
     * content path. For example, content "/home" accepts "/home/a/tmp" but rejects "/var/log".
     * Empty content rejects every non-wildcard value.
     */
    private boolean isValidExcludeFilter(StringPath exclude, boolean showWarningMessage) {
    	
    	boolean valid = false;
    	StringPath[] content = contentProvider.getContent();
        if (content.length == 1 && content[0].isRoot()) {
			return true;
		}
		
    	if( !isValidWindowsWildCardChar(exclude.toString()) && !isValidUnixWildCardChar(exclude.toString()))
    	{
    		// The candidate is parsed as a wildcard path, while each content path keeps its own
    		// wildcard flag.
    		WCPath excPath = new WCPath(true);
	    	excPath.parse(exclude.getPath(), true);
	    	WCPath cntPath;
	    	for (int i = 0; i < content.length; i++) {
	    		StringPath include = content[i];
	    		cntPath = new WCPath(include.isWildCard());
				cntPath.parse(include.getPath());
				if (cntPath.couldContain(excPath, fsType.isCaseSensitive())) {
					valid = true;
				}
	    	}
	    	if (!valid && showWarningMessage) {
	    		Utilities.showWarningMessage(SwingUtilities.getWindowAncestor(this), ScpStringBank.Invalid_exclude_path_from_content6.getI18n());
	    	}
	    	return valid;
    	}
    	return true;
    }
    
    /**
     * The combo index is set first, and its action may add global entries before the stored
     * filters are loaded. Stored filters are converted to StringPath objects and added without
     * validation.
     */
    public void initFields(final ISubclientTemplate  existing) {
        includeGlobalFiltersCombo.setSelectedIndex(existing.getIncludeGlobalFilters());
        String[] exFilters = existing.getExclusionFilter();
        for (int i = 0; i < exFilters.length; ++i) {
            excludeFiltersListModel.addElement(toStringPath(exFilters[i]));
        }
        String[] inFilters = existing.getInclusionFilter();
        for (int i = 0; i < inFilters.length; ++i) {
            includeFiltersListModel.addElement(toStringPath(inFilters[i]));
        }
    }

    /**
     * Builds the StringPath for the agent type with the wildcard flag set, matching how typed
     * filters are treated.
     */
    private StringPath toStringPath(String path) {
        return StringPath.getStringPath(fsType.getRepresentativeAppType(), path, true);
    }

    /**
     * Global entries are removed before the lists are read, so the saved exclusion filters never
     * contain them. As a side effect, the panel no longer shows them after the call.
     */
    public void initFromFields(final SubclientTemplate  populate) {
    	removeGlobalFilters();
        String[] inFilters = new String[includeFiltersListModel.size()];
        for (int i = 0; i < inFilters.length; ++i) {
            // Each entry is saved as its toString text, which is the same text that initFields
            // turns back into a StringPath.
            inFilters[i] = String.valueOf(includeFiltersListModel.getElementAt(i));
        }
        populate.setInclusionFilter(inFilters);
        String[] exFilters = new String[excludeFiltersListModel.size()];
        for (int i = 0; i < exFilters.length; ++i) {
            exFilters[i] = String.valueOf(excludeFiltersListModel.getElementAt(i));
        }
        populate.setExclusionFilter(exFilters);
        populate.setIncludeGlobalFilters(includeGlobalFiltersCombo.getSelectedIndex());
    }

    /**
     * Notifications from other providers are ignored. Excludes are pruned before includes because
     * an include's validity depends on the excludes that remain.
     */
    public void contentChanged(final IContentProvider source) {
        if (contentProvider == source) {
            cleanUpExcludeFilters();
            cleanUpIncludeFilters();
        }
    }
    
    private void cleanUpExcludeFilters() {
    	// The loop walks backwards so that removing index i does not shift the entries it has not
    	// visited yet.
    	for (int i = excludeFiltersListModel.getSize() - 1; i >= 0; i--) {
    		Object lstObject = excludeFiltersListModel.get(i);
    		if (lstObject instanceof StringPath) {
        		if (!isValidExcludeFilter((StringPath) lstObject, false)) {
        			excludeFiltersListModel.remove(i);
        		}
    		}
    	}
    }
    
    private void cleanUpIncludeFilters() {
		// Walks backwards for the same reason as the exclude cleanup. Global entries are never
		// removed here.
		for (int i = includeFiltersListModel.getSize() - 1; i >= 0; i--) {
    		Object lstObject = includeFiltersListModel.get(i);
    		if (lstObject instanceof StringPath) {
        		if (!isValidIncludeFilter((StringPath) lstObject, false)) {
        			includeFiltersListModel.remove(i);
        		}
    		}
    	}
	}
    
    /**
     * Index 2 fetches the global filters again to read the cell-level flag, and it adds or removes
     * entries according to that flag. A communication error is swallowed, which leaves the list
     * unchanged.
     */
    private void includeOrExcludeCommCellFilters() {
    	try {
    		if (includeGlobalFiltersCombo.getSelectedIndex() == 1) {
    			addGlobalFilters();
    		}
    		else if (includeGlobalFiltersCombo.getSelectedIndex() == 0) {
				removeGlobalFilters();
			}
			else if (includeGlobalFiltersCombo.getSelectedIndex() == 2) {
				if (GetGlobalFilters.getGlobalFilters(getContext()).isUseGlobalFilterForAllSubClients()) {
	    			addGlobalFilters();
	    		}
				else {
					removeGlobalFilters();
				}
			}
		} catch (CvGuiCommError e) {
			
		}
    }
    
    /**
     * The dialog's OK action adds the checked rows to whichever model is passed in, before the
     * dialog's own OK handling runs.
     */
    private void showDialog(String sTitle, String sMessage, Vector invalidWCPaths, SortedListModel listModel) {
    	final AddFilterPathWarningDialog dialog = new AddFilterPathWarningDialog(getContext(), sTitle, sMessage, invalidWCPaths ){
    		public void okButtonActionPerformed(ActionEvent e) {
            	addFilters(this.filterTableModel, listModel);
                super.okButtonActionPerformed(e);
            }
    	};
    }
    
    /**
     * Column 0 of the table holds the Boolean check mark and column 1 holds the StringPath.
     * Checked paths are added without any validation or duplicate check.
     */
    private void addFilters(MyAbstractTableModel filterTableModel, SortedListModel excObj) {
    	for (int i = 0; i < filterTableModel.getRowCount(); i++) {
			if ((((Boolean) filterTableModel.getValueAt(i, 0)).booleanValue()) == true) {
				excObj.addElement((StringPath) filterTableModel.getValueAt(i, 1));						
			}
		}
    }
    
    /**
     * Receives browsed exclude paths. Duplicates are dropped without a message, the root is
     * rejected with flag 1, and the content check runs with its warning turned on.
     */
    private class ExcludeFilterBrowseString implements BrowseString {
        public void setSrcPath(final Object path) {
            if (path != null && path instanceof StringPath) {
            	if (FiltersPanel.this.isDuplicate((StringPath) path,FiltersPanel.this.excludeFiltersListModel)) {
            		return;
            	}
            	Vector vPaths = new Vector();
                vPaths.addElement((StringPath)path);
                if (checkForRoot(vPaths, 1)) {
                	if (FiltersPanel.this.isValidExcludeFilter((StringPath) path, true)) {
	                	excludeFiltersListModel.addElement(path);
	                    cleanUpIncludeFilters();
                	}
                }
        	}
            // Logged for every result except duplicates, which return before reaching this point.
            Object[] msgs = new Object[]{"Browse result: " + path};
            Logger.instance().println(msgs);
        }
        
        public void repaint() { }
    }
    
    /**
     * Receives browsed include paths. It uses the same steps as the exclude browser, but with root
     * flag 2 and the include check.
     */
    private class IncludeFilterBrowseString implements BrowseString {
        public void setSrcPath(final Object path) {
            if (path != null &&  path instanceof StringPath) {
            	if (FiltersPanel.this.isDuplicate((StringPath) path,FiltersPanel.this.includeFiltersListModel)) {
            		return;
            	}
            	Vector vPaths = new Vector();
                vPaths.addElement((StringPath)path);
                if (checkForRoot(vPaths, 2)) {
                	if (FiltersPanel.this.isValidIncludeFilter((StringPath) path, true)) {
                		includeFiltersListModel.addElement(path);
                	}
                }
            }
            Object[] msgs = new Object[]{"Browse result: " + path};
            Logger.instance().println(msgs);
        }
        public void repaint() { }
    }
    
    /**
     * Fills the set only once. Later calls do nothing because the set is already non-null.
     */
    private void loadSystemStateComponents() {
		if(systemStateComponentsSet == null) {
			systemStateComponentsSet = new HashSet<String>();
			systemStateComponentsSet.add("{active directory}");
			systemStateComponentsSet.add("{asr}");
			systemStateComponentsSet.add("{cluster database}");
			systemStateComponentsSet.add("{registry}");
			systemStateComponentsSet.add("{system info archive}");
			systemStateComponentsSet.add("{system protected files}");
			systemStateComponentsSet.add("{system volume}");
			systemStateComponentsSet.add("{offline files}");
			systemStateComponentsSet.add("{one touch files}");
		}	
	}
	    
    /**
     * Returns false and shows an error at the first exclude entry whose lowercased text is a
     * system-state name, so "{Registry}" matches "{registry}". An empty exclude list returns true.
     */
    public boolean checkForSystemStateComponents() {

		Object excObj = null;
		
		if ((excludeFiltersListModel != null) && (excludeFiltersListModel.getSize() > 0)) {
			if (systemStateComponentsSet != null) {
				for (int i = 0; i < excludeFiltersListModel.getSize(); i++) {
					excObj = excludeFiltersListModel.get(i);

					if ((excObj instanceof StringPath || excObj instanceof GlobalFilterPath)
					&& (systemStateComponentsSet.contains(excObj.toString().toLowerCase()))) {
						Utilities.showErrorMessage(FsdmStringBank.No_Critical_System_State_Filter_For_System_State.getI18n());
						return false;
					}
				}
			}
		}

		return true;
	}
    
}
