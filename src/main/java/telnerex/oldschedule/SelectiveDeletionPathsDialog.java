/*
 * Collects a list of backup or migrated-data paths to erase, then reports whether the user wants
 * the erase run now or scheduled. Paths reach the list model from two places: the Browse dialog's
 * result callback and the Add prompt. Both go through addPathToList, which drops case-insensitive
 * duplicates. OK and Schedule both refuse an empty list, copy the list into selectedPaths, and set
 * runImmediately to true or false. Cancel clears selectedPaths, so callers read getSelectedPaths,
 * isRunImmediately and getAlertId after the dialog closes.
 */
package telnerex.oldschedule;

import telnerex.alert.AlertJobPanel;
import telnerex.client.ClientNode;
import telnerex.commcell.CommCellAware;
import telnerex.components.BackedupDataElement;
import telnerex.components.StringBank;
import telnerex.components.StringPath;
import telnerex.components.Utilities;
import telnerex.cte.component.ListWithButtons;
import telnerex.cte.component.SList;
import telnerex.cte.component.SortedListModel;
import telnerex.cte.component.dock.IContext;
import telnerex.databrowse.BrowseOptionDialogBeta;
import telnerex.databrowse.DataBrowserDialog;
import telnerex.dialog.DialogStringBank;
import telnerex.dialog.PropertyDialog2;
import telnerex.ida.common.Utils;
import telnerex.ida.common.subclient.path.StringPathInputDialog;
import telnerex.msgs.databrowse.Criteria;
import telnerex.net.GUIMessage;
import telnerex.treenode.ClientApplicationTypeNode;
import telnerex.treenode.CommNetTreeNode;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class SelectiveDeletionPathsDialog extends PropertyDialog2{

    /**
     * As the prototype cell value, this string sets the size of every cell, so entries are not
     * measured one by one and the list width does not follow the path lengths.
     */
    private static final String PROTOTYPE_CELL_VALUE = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA";
    
    private static final int LIST_VISIBLE_ROWS = 8;
    
    AlertJobPanel alert;

    protected SList pathList;
    protected SortedListModel pathListModel;
    /**
     * Stays 0 unless the dialog was opened on an application-type node; initUI's renderer and
     * Add-button checks read it.
     */
    protected int appType;
    private ClientApplicationTypeNode appNode;
    protected ClientNode clientNode;

    protected JButton btnBrowse;
    public JButton btnAdd;
    protected JButton btnDelete;

    protected String[] selectedPaths;
    
    /**
     * An application-type node sets appType and appNode, and a client node sets clientNode. Any
     * other node leaves all three at their defaults, so getContext falls back to OLD_SCHEDULE.
     */
    public SelectiveDeletionPathsDialog(Frame parent, CommNetTreeNode node){
        super(CommCellAware.OLD_SCHEDULE, parent, StringBank.ERASE_BACKUP_MIGRATED_DATA_1.getI18n(), true);
        
        if(node instanceof ClientApplicationTypeNode){
        	appType = node.getId();
        	appNode = ((ClientApplicationTypeNode)node);
        }else if(node instanceof ClientNode){
        	clientNode = ((ClientNode)node);
        }          
        // Built once the node is set, so the alerts are those of the node's CommCell.
        alert = new AlertJobPanel(getContext(), 22);
        
        initUI();
        
        pack();        
        setLocationRelativeTo(parent);
    }

    /**
     * Opens the browse dialog for appNode in erase mode. Each picked element is added by its
     * string form through addPathToList, so paths already listed are skipped. The context callback
     * does nothing and the filter callback returns false.
     */
    protected void addBrowseButtonActionListener(JButton btn){
        btn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e){
                BrowseOptionDialogBeta browseDialog = new BrowseOptionDialogBeta(appNode,(Integer)null, true);

                DataBrowserDialog.ResultConsumer selectedData = new DataBrowserDialog.ResultConsumer() {
            		public void setSelectedPaths(BackedupDataElement[] elements) {
            			for(int i = 0; i < elements.length; i++) {				
            				addPathToList(elements[i].toString());
            			}
            		}

            		public void setBrowseContext(CommNetTreeNode treeNode){}
            		
		                public boolean setFilterCritieria(List<Criteria> l)
		                {
		                    return false;
		                }

            	};
                    
            	browseDialog.setResultConsumer(selectedData);
                    
                browseDialog.setEraseBackupData(true);
                browseDialog.setVisible(true);
            }
        });
    
    }
    
    /**
       UI Component construction
    */
    protected void initUI() {
        JPanel contentPane = getCenterPanel();
        contentPane.setLayout(new GridBagLayout());
        pathListModel = new SortedListModel();
        pathList = new SList(pathListModel);
        if (GUIMessage.isSharePointV2DocOrDataMigratorIda(appType))
        {
            pathList.setCellRenderer(new DefaultListCellRenderer() {
                public Component getListCellRendererComponent(JList list,
                                                            Object value,
                                                            int index,
                                                            boolean isSelected,
                                                            boolean cellHasFocus) {            
                    String text = "";   
                    if(value != null){        
                        text = value.toString();    
                        text = text.replace('\u0013', '/');    
                        text = text.substring(4); 
                                
                   }                
                        return super.getListCellRendererComponent(list, text, index, isSelected, cellHasFocus);
                }
            });
        }
        pathList.setPrototypeCellValue(PROTOTYPE_CELL_VALUE);
        pathList.setVisibleRowCount(LIST_VISIBLE_ROWS);
        btnBrowse = new JButton(StringBank.BROWSE.getI18n());
        addBrowseButtonActionListener(btnBrowse);
        btnAdd = new JButton(StringBank.ADD.getI18n());
        btnAdd.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent event){
                    actionAdd(event);
                }
            });
        btnDelete = new JButton(StringBank.DELETE.getI18n());
        // Starts disabled because nothing is selected yet. The selection listener below enables it
        // while one or more rows are selected.
        btnDelete.setEnabled(false);
        btnDelete.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent event){
                    // Delete selected paths
                    actionDelete();
                }
            });
        pathList.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent event) {
                    Object[] selectedPaths = pathList.getSelectedValues();
                    btnDelete.setEnabled(selectedPaths.length > 0);
                }
            });
        ListWithButtons listPane = new ListWithButtons(DialogStringBank.Selected_Paths7.getI18n(), pathList, getButtonList());
        listPane.setScrollPaneSize(new Dimension(340, 250));
        
        
        // For these app types the typed-path Add button is hidden, leaving Browse as the only way
        // to add paths.
        if(GUIMessage.isXPublicFolderAppType(appType)){
            btnAdd.setVisible(false);
        }
        
        Utils.fillRemaining(contentPane, listPane );
                
        Utils.addRow(contentPane,null,alert,true);
         
        // Utilities turns the help module number into a file extension and a title. The extension
        // goes into the topic id given to setCurrentID.
        int module = 511111;
        String moduleName  = Utilities.getHelpModuleExtension(module);
        String moduleTitle = Utilities.getHelpModuleTitle(module);
 
        createHelpBroker(moduleTitle);
        String uid="english-en-us-"+moduleName+"-NO_TOCHEADINGS.txt-EraseBackupDataDialog";
        setCurrentID(uid);
    }

    protected JButton[] getButtonList(){
        return new JButton[] {btnBrowse, btnAdd, btnDelete};
    }
    
	/**
	 * Sets the bottom row to OK, Schedule, Cancel, Help. Schedule is the only button created here,
	 * and it is wired to actionSchedule.
	 */
	protected void addButtonsToButtonPanel(){
        m_buttonPanel.add(okButton);
        JButton scheduleButton = new JButton(StringBank.SCHEDULE.getI18n());
        scheduleButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent event){
                    // Schedule selected paths deletion
                    actionSchedule();
                }
            });
        m_buttonPanel.add(scheduleButton);
        m_buttonPanel.add(cancelButton);
        m_buttonPanel.add(helpButton);
    }

    /**
     * Same empty-list check as OK, then the paths are copied with runImmediately left false. The
     * dialog then hides and disposes itself rather than going through the superclass OK handling.
     */
    protected void actionSchedule(){
        if (pathListModel.size() == 0){
            Utilities.showErrorMessage(this, DialogStringBank.Please_add_at_least_one_path6.getI18n());
            return;
        }       
        
        selectedPaths = getPathsToDelete();
        
        runImmediately = false;
        setVisible(false);
        dispose();
    }

    protected void actionDelete(){
        Object[] selectedPaths = pathList.getSelectedValues();
        for(int i=0; i< selectedPaths.length; i++){
            pathListModel.removeElement(selectedPaths[i]);
        }
    }

    /**
     * Asks for one path with wildcards allowed and ignores a null or empty answer. The StringPath
     * object itself goes into the model while browse results go in as Strings, which is why
     * comparisons and getPathsToDelete rely on toString.
     */
    protected void actionAdd(ActionEvent e){
        StringPathInputDialog dialog = StringPathInputDialog.getDialog(getContext(), appType, DialogStringBank.Path7.getI18n(), e);
        dialog.setWildCardEnabled(true);
        dialog.setCaller(this);
        StringPath item = dialog.getPath();        
        if (item == null || item.toString().length() == 0) return;

        addPathToList(item);
    }    
    
    /**
     * Scans the whole list on each add. With "C:\Data" listed, adding "c:\data" changes nothing.
     */
    protected void addPathToList(Object item){
        int size = pathListModel.size();
        for(int i = 0; i < size; i++){
            // The comparison is based on the path string.
            if(pathListModel.get(i).toString().equalsIgnoreCase(item.toString())) {
                return;
            }
        }
        pathListModel.addElement(item);
    }
    
    public String[] getSelectedPaths(){
        return this.selectedPaths;
    }
    
    /**
     * Starts false, so a cancelled dialog also reports false; callers tell a cancel apart by
     * getSelectedPaths returning null.
     */
    protected boolean runImmediately = false;
    
    public boolean isRunImmediately(){
        return this.runImmediately;
    }
    
    public void cancelButtonActionPerformed(ActionEvent event){
        this.selectedPaths = null;
        super.cancelButtonActionPerformed(event);        
    }
    
    /**
     * Returning early skips the superclass handler, so the dialog stays open behind the error.
     */
    public void okButtonActionPerformed(ActionEvent event){
        if (pathListModel.size()==0){
            Utilities.showErrorMessage(this, DialogStringBank.Please_add_at_least_one_path6.getI18n());
            return;
        }
        selectedPaths = getPathsToDelete();
        runImmediately = true;
        
        super.okButtonActionPerformed(event);
    }
    
    /**
     * Builds a new array of each entry's String.valueOf form in model order, so later edits to the
     * list do not change it. Both callers rule out an empty model first.
     */
    protected String[] getPathsToDelete(){
        ArrayList<String> paths = new ArrayList<String>();
        String path;
        for(int i = 0; i < pathListModel.size(); i++){
            path = String.valueOf(pathListModel.get(i));            
            paths.add(path);              
        }
        String[] pathStrings = new String[paths.size()];
        paths.toArray(pathStrings);
        return(pathStrings);
    }
    
    public long getAlertId(){
		return alert.getAlertId();
	}
    
    /**
     * Checks appNode first, then clientNode, else OLD_SCHEDULE. The constructor calls this before
     * initUI, so it relies only on the node fields set just before.
     */
    public IContext getContext(){
        if(appNode != null){
            return appNode.getContext();
        }else if (clientNode != null){
            return clientNode.getContext();
        }
        else{
            return CommCellAware.OLD_SCHEDULE;
        }
        
    }
}
