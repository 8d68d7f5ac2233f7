/*
 * Shows the custom alert queries in a one-column table and lets the user add, edit, delete, enable
 * or disable, export and import them. The query list is loaded from the alert server object when
 * the dialog is built. That same list instance is shared by the table model, the cell renderer,
 * the button-state logic and the wizard, export and import dialogs. Delete and enable/disable send
 * a request to the server. On success, that action, a finished add or edit wizard, or an import
 * refreshes the table from the shared list. Selected view rows are converted to unsorted indexes
 * before indexing that list, because the table can be sorted.
 */
package telnerex.controlpanel;

import com.jidesoft.grid.CellStyle;
import com.jidesoft.grid.StyleModel;

import telnerex.alert.AlertServerObject;
import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.controlpanel.customquery.QueryExportDialog;
import telnerex.controlpanel.customquery.QueryImport;
import telnerex.controlpanel.customquery.QueryImportDialog;
import telnerex.controlpanel.customquery.QueryUtils;
import telnerex.cte.component.CVFrame;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.VerticalFlowLayout;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.NTable;
import telnerex.dialog.PropertyDialog2;
import telnerex.features.logMonitoring.AbstractLMTableModel;
import telnerex.features.summary.SummaryStringBank;
import telnerex.frame.BaseFrame;
import telnerex.msgs.App.GenericEntityResponse;
import telnerex.msgs.App.ListPropertyLevels;
import telnerex.msgs.App.QueryDetail;
import telnerex.msgs.App.QueryOperation;
import telnerex.msgs.App.QueryOperationRequest;
import telnerex.msgs.CvEntities.CustomQueryType;
import telnerex.net.XMLServerObject;
import telnerex.sys.RuntimeContext;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Dialog to manage the Custom Query
 *
 */
public class ManageCustomColums extends PropertyDialog2 implements
    CommCellAware {

/** Custom Query Table */
NTable             customQueryTable;

/** Custom Query creation button */
JButton            customQueryAdd       = new JButton (StringBank.ADD.getI18n ());
/** Custom Query edition button according to the selected query */
JButton            customQueryEdit      = new JButton (StringBank.EDIT.getI18n ());
/** Custom Query deletion button */
JButton            customQueryDelete    = new JButton (StringBank.DELETE.getI18n ());

/** Enable Button text */
private static final String ENABLE              = StringBank.ENABLE_1.getI18n();
/** Disable Button text */
private static final String DISABLE             = StringBank.DISABLE_1.getI18n();
/** Disable/Enable Button */
JButton            alertEnableDisable      = new JButton(DISABLE);

/** Custom Query export and import buttons */
JButton            customQueryExport    = new JButton (StringBank.EXPORT_1.getI18n ());
JButton                customQueryImport    = new JButton (StringBank.IMPORT_1.getI18n ());

/**
 * Wraps the same list object as queryDeatils, so the table shows whatever that list holds once
 * refresh is called.
 */
CustomQueryTableModel              customQueryTableModel;
IContext    context;
/**
 * Only ever mutated in place (clear/addAll) after construction; reassigning it would leave the
 * table model and renderer reading a stale list.
 */
List<QueryDetail> queryDeatils;
/**
 * Set in initComponents before the list is first loaded; reused for every later fetch.
 */
AlertServerObject aso;

/**
 * Constructor
 * 
 * @param context
 * @param win parent dialog
 * @param modal dialog title
 */
public ManageCustomColums (IContext context, JDialog win, String modal) {
    super (context, win, modal, true);

    this.context = context;
    initComponents ();
    // Centering is deferred to the event queue, so it runs after the constructor has returned and
    // the dialog has been packed to its final size.
    SwingUtilities.invokeLater (new Runnable () {
        @Override
        public void run () {
            setLocationRelativeTo(BaseFrame.getInstance());
        }
    });
}

/**
 * Method to initialize the container
 */
private void initComponents () {

    JPanel cp = getCenterPanel ();
    cp.setLayout (new GridBagLayout ());
    JPanel querytablepanel = new JPanel (new BorderLayout ());

    // Must be assigned before the list fetch below, which goes through it.
    aso = AlertServerObject.getInstance (context);

    List<String> columnName = new ArrayList<String> ();
    columnName.add (ControlpanelStringBank.Query_Name.getI18n());
    queryDeatils = new ArrayList<> ();

    // Fetches only the list-level properties of every query; editCustomQuery later fetches all
    // properties for the single query being edited.
    queryDeatils.addAll (aso.getQueryListForCustomAlerts (getContext(), ListPropertyLevels.ListOnly, false));

    customQueryTableModel = new CustomQueryTableModel (columnName, queryDeatils);
    customQueryTable = new NTable (customQueryTableModel);
    customQueryTable.setPreferredSize (new Dimension (400, 370));
    customQueryTable.setMinimumSize (new Dimension (400, 370));
    customQueryTable.setSelectionMode (ListSelectionModel.SINGLE_SELECTION);

    // Called once before any row is selected, so Edit, Delete, Enable/Disable and Export start
    // disabled; Add and Import are never disabled here.
    enableDisableButtons();
    customQueryTable.getSelectionModel ().addListSelectionListener(new ListSelectionListener() {
        @Override
        public void valueChanged (ListSelectionEvent e) {
            enableDisableButtons();
        }
    });

    // The table may be sorted, so the view row is mapped back to the list index before the query's
    // disabled flag is read; disabled queries render as disabled components.
    customQueryTable.getTable().setDefaultRenderer(Object.class, new DefaultTableCellRenderer(){
        @Override
        public Component getTableCellRendererComponent (JTable table,
                Object value,
                boolean isSelected,
                boolean hasFocus,
                int row,
                int column) {
            Component renderer =
                    super.getTableCellRendererComponent (table, value, isSelected, hasFocus,
                            row, column);

            // Guards against rows outside the table's current row count.
            if (row >= 0 && row < table.getRowCount ()) {
                int actualRow = customQueryTable.getUnsortedRow (row);
                QueryDetail detail = queryDeatils.get (actualRow);
                renderer.setEnabled (!detail.getIsDisabled ());
            }
            return renderer;
        }
    });

    // A double click anywhere on the table opens the editor for the selected query.
    customQueryTable.getTable ().addMouseListener (new MouseAdapter () {
        @Override
        public void mouseClicked (MouseEvent ev)
        {
            if (ev.getClickCount () == 2) {
                editCustomQuery();
            }
        }
    });

    JPanel up = new JPanel (new VerticalFlowLayout (0, 15, 5, true,
            false));
    JLabel jlUp = new JSLabel ("");
    up.add (jlUp);

    JPanel right = new JPanel (new VerticalFlowLayout(0, 10, 10, true, false));
    // adding the button to the panel
    for (final JButton b : Arrays.asList (customQueryAdd,customQueryEdit, customQueryDelete, alertEnableDisable, customQueryExport, customQueryImport)) {
        right.add (b);
        b.addActionListener (this);
    }

    JPanel south = new JPanel ();
    JLabel jlWest = new JLabel ("");
    jlWest.setPreferredSize (new Dimension (20, 4));
    south.add (jlWest);
    querytablepanel.add (up, BorderLayout.NORTH);
    querytablepanel.add (customQueryTable);
    querytablepanel.add (right, BorderLayout.EAST);
    querytablepanel.add (south, BorderLayout.SOUTH);

    // The workflow store link is shown only to a master user when the software store is enabled
    // for this context.
    if (RuntimeContext.instance ().isMasterUser () && Utilities.isSoftwareStoreEnabled(getContext())) {
        JPanel jpWorkflow = new JPanel (new BorderLayout ());
        JEditorPane jlWorkflow = new JEditorPane ();
            jlWorkflow.setContentType("text/html");
            jlWorkflow.setEditable (false);
            jlWorkflow.setOpaque (false);
            jlWorkflow.setBorder (BorderFactory.createEmptyBorder ());

        // With a web console URL the link is live and opens through the console; otherwise it is
        // underlined text only, with a tooltip about the failed check.
        if (RuntimeContext.getWebConsoleURL() != null) {
            jlWorkflow.setText("<html><a href=" + Utilities.getSoftwareStoreURL(Utilities.StoreCategoryType.ALERT) + ">" +
                    "<font size = 2 face='verdana'>"+ SummaryStringBank.Workflow_Store.getI18n() + "</font> </a>" +"</html>");
            jlWorkflow.addHyperlinkListener(event -> {
                if(event.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
                    Utilities.launchWebConsoleUrl(event.getURL().toString(), getContext());
                }
            });
        } else {
            jlWorkflow.setText("<html><a><u>"+
                    "<font size = 2 face='verdana'>"+ SummaryStringBank.Workflow_Store.getI18n() + "</font></u></a>" +"</html>");
            jlWorkflow.setToolTipText(SummaryStringBank.Workflow_Check_Failed.getI18n());
        }
        jpWorkflow.add (jlWorkflow, BorderLayout.EAST);
        jpWorkflow.setBorder (BorderFactory.createEmptyBorder ());
            jpWorkflow.add (new JSLabel (""), BorderLayout.CENTER);
        LayoutUtils.addRow (cp, jpWorkflow, true);
    }
    LayoutUtils.addRow (cp, null, querytablepanel, true);
    LayoutUtils.fillRemaining (cp);

    // The dialog keeps only the base dialog's remaining buttons; Cancel is detached from its
    // parent panel.
    cancelButton.getParent ().remove(cancelButton);

    // Selecting the first row fires the selection listener, so the row buttons become enabled
    // whenever at least one query exists.
    if (customQueryTableModel.getRowCount()>0){
        customQueryTable.setRowSelectionInterval(0, 0);
    }

    pack();
}

/**
 * Method to enable and disable the buttons according to the selection in the dialog
 * 
 */
private void enableDisableButtons ()
{
    if (customQueryTable.getSelectionModel ().isSelectionEmpty ()) {
        customQueryDelete.setEnabled(false);
        customQueryEdit.setEnabled (false);
        alertEnableDisable.setEnabled(false);
        customQueryExport.setEnabled(false);
    } else {
        // Uses the unsorted index so it matches the list; if the index falls outside the list, the
        // buttons keep the state they already had.
        int entity = customQueryTable.getUnsortedSelectedRow();
        if (entity > -1 && entity < queryDeatils.size ()) {
            QueryDetail detail = queryDeatils.get (entity);
            customQueryEdit.setEnabled (true);
            customQueryDelete.setEnabled(true);
            customQueryExport.setEnabled(true);
            // A disabled query shows ENABLE and an enabled one shows DISABLE; disableCustomQuery
            // reads this label to choose the operation.
            alertEnableDisable.setText(detail.getIsDisabled() ? ENABLE: DISABLE);
            alertEnableDisable.setEnabled(true);
        }
    }
}

/**
 * Method to take actions for custom query buttons
 */
@Override
public void actionPerformed (final ActionEvent valueChange) {
    // Dispatches by comparing the event source with each button.
    if (valueChange.getSource() == customQueryAdd) {
        addCustomQuery ();
    } else if (valueChange.getSource () == customQueryEdit) {
        editCustomQuery ();
    } else if (valueChange.getSource () == customQueryDelete) {
        // The delete runs synchronously on the event thread, so the wait cursor covers the
        // confirmation and the server round trip.
        setCursor (Cursor.getPredefinedCursor (Cursor.WAIT_CURSOR));
        deleteCustomQuery ();
        setCursor (Cursor.getDefaultCursor ());
    }else if (valueChange.getSource () == alertEnableDisable) {
        disableCustomQuery();
    }else if (valueChange.getSource () == customQueryExport) {
        new QueryExportDialog (queryDeatils, getContext()).setVisible (true);
    }else if(valueChange.getSource() == customQueryImport) {
        importAlertRules();
    }
    // The base dialog's handling runs for every event, including the buttons handled above.
    super.actionPerformed (valueChange);
}

/**
 * Method to delete the selected custom query
 */
private void deleteCustomQuery () {
    // Converts the selected view row to the list index before looking up the query.
    int entity = customQueryTable.getUnsortedSelectedRow();
    QueryDetail detail = queryDeatils.get (entity);
    int selection = Utilities.showYesNoMessage (BaseFrame.instance (),  MessageFormat.format(ControlpanelStringBank.custom_rule_delete_confirm_message.getI18n(),detail.getQueryEntity ().getQueryName()),
            ControlpanelStringBank.delete_custom_rule.getI18n());
    // A result of 1 is taken as the user declining, so nothing is sent.
    if (selection == 1) {
        return;
    }
    QueryOperationRequest request = new QueryOperationRequest ();
    request.setQueryEntity (detail.getQueryEntity ());
    request.setQueryOp (QueryOperation.DELETE);
    Object response = null;
    try {
        response =
                XMLServerObject.getInstance (getContext()).requestServer
                        (request);
    } catch (RemoteException e) {
        Utilities.showErrorMessage (BaseFrame.instance (),
                e.getMessage ());
        return;
    }
    // Success requires both a GenericEntityResponse and error code 0; the refresh passes true so
    // the server object's cached details are also cleared.
    if (response instanceof GenericEntityResponse && ((GenericEntityResponse) response).getErrorCode() == 0) {
        refreshCustomQueryTable(true);
        return;
    }
    // Any other response is cast to GenericEntityResponse to show its error string.
    Utilities.showErrorMessage (BaseFrame.instance (),
            ((GenericEntityResponse) response).getErrorString());
}

/**
 * Method to add the custom query
 */
private void addCustomQuery () {
    QueryDetail detail = new QueryDetail ();
    // Mode 1 starts the wizard on a new, empty QueryDetail; the current list is passed along with
    // it.
    QueryUtils.createCustomQueryWizard (getContext(), detail, queryDeatils, 1).setVisible(true);
    // The wizard's finish state is read from QueryUtils after the wizard call returns; without a
    // finish nothing is refreshed.
    if(QueryUtils.isFinishClicked())
        createAlertPopup(true);
}

/**
 * Method to edit the custom query
 */
private void editCustomQuery () {
    int entity = customQueryTable.getUnsortedSelectedRow ();
    // Re-fetches the selected query by id with all properties, because the table list holds only
    // list-level data.
    List<QueryDetail> list = aso.getQueryListForCustomAlerts(getContext(), ListPropertyLevels.AllProperties, false, Arrays.asList(queryDeatils.get(entity).getQueryEntity().getQueryId()));
    // If the server returns no match, the edit is silently skipped.
    if(list == null || list.size() <= 0)
        return;
    // The wizard works on a new QueryDetail built from the fetched one; mode 2 is the edit mode.
    QueryDetail detail = new QueryDetail(list.get(0));
    QueryUtils.createCustomQueryWizard(getContext(), detail, queryDeatils, 2).setVisible(true);
    if(QueryUtils.isFinishClicked())
        refreshCustomQueryTable(true);
}

/**
 * Enabling/Disabling the custom query
 */
private void disableCustomQuery() {
    int entity = customQueryTable.getUnsortedSelectedRow();
    QueryDetail detail = queryDeatils.get (entity);
    QueryOperationRequest request = new QueryOperationRequest ();
    request.setQueryEntity(detail.getQueryEntity ());
    // The operation is chosen from the button label set by enableDisableButtons: label ENABLE
    // sends ENABLE, anything else sends DISABLE.
    if ((alertEnableDisable.getText()).equals(StringBank.ENABLE_1.getI18n()))
        request.setQueryOp(QueryOperation.ENABLE);
    else
        request.setQueryOp(QueryOperation.DISABLE);

    Object response = null;
    try {
        response = XMLServerObject.getInstance(getContext()).requestServer(request);
    } catch (RemoteException e) {
        Utilities.showErrorMessage (BaseFrame.instance(), e.getMessage());
        return;
    }

    if (response instanceof GenericEntityResponse && ((GenericEntityResponse)response).getErrorCode() == 0) {
        // Refreshes without clearing the server object's cached details, unlike add and delete.
        refreshCustomQueryTable(false);
        return;
    }
    Utilities.showErrorMessage (BaseFrame.instance (), ((GenericEntityResponse)response).getErrorString());
}

private void refreshCustomQueryTable(boolean isAddOrDelete){
    // Clears and refills in place so the model and renderer, which hold this same list, see the
    // new rows.
    queryDeatils.clear ();
    List<QueryDetail> temp=aso.getQueryListForCustomAlerts (getContext(), ListPropertyLevels.ListOnly, false);
    queryDeatils.addAll(temp);
    // Add and delete change the set of queries, so the server object's stored details are reset to
    // null.
    if(isAddOrDelete)
        aso.setQueryDetails(null);
    customQueryTableModel.refresh();
}

/**
 * Refreshes the table and shows an information popup when the first custom rule has been created.
 * @param isAdd
 */
private void createAlertPopup(final boolean isAdd) {
    refreshCustomQueryTable(isAdd);
    // Exactly one query after an add means the first custom rule was just created.
    if(queryDeatils.size() == 1) {
        for(final QueryDetail customQueryDetail : queryDeatils) {
            final CustomQueryType type = customQueryDetail.getAdditionalQueryDetails().getExternalQueryEntity().getQueryType();
            // The information message is shown when the external query type is null or has enum
            // value 0 or 1.
            if (type == null || (type != null && (type.getEnumValue() == 0 || type.getEnumValue() == 1))) {
                final String msg = ControlpanelStringBank.creation_custom_rule.getI18n();
                    Utilities.showMessage(this, msg, StringBank.INFORMATION.getI18n(), JOptionPane.INFORMATION_MESSAGE);
            }
        }
    }
}

/**
 * Imports alert rules from xml files
 */
private void importAlertRules() {

    JFileChooser chooser = new JFileChooser();
    // Several rule files can be chosen at once; each becomes its own QueryImport.
    chooser.setMultiSelectionEnabled(true);
    // Adds a filter labelled "xml (*.xml)" that matches the xml extension.
    chooser.addChoosableFileFilter(new FileNameExtensionFilter(
            String.format("%1$s (*.%1$s)", "xml"), "xml"));
    int ret = chooser.showOpenDialog(CVFrame.getInstance());
    if (ret == JFileChooser.APPROVE_OPTION && chooser.getSelectedFiles()!=null && chooser.getSelectedFiles().length>0)
    {
        // Existing query names are collected in lower case and handed to each QueryImport.
        List<String> currentQueryNames = new ArrayList<>();
        Vector<QueryImport> queryImports = new Vector<>();
        for(final QueryDetail customQueryDetail : queryDeatils) {
            currentQueryNames.add(customQueryDetail.getQueryEntity().getQueryName().toLowerCase());
        }
        for(File f: chooser.getSelectedFiles())
            queryImports.add(new QueryImport(context, f, currentQueryNames));

        // The import dialog gets the shared list; afterwards only the model is refreshed, with no
        // new fetch from the server.
        new QueryImportDialog(getContext(), queryImports, queryDeatils).setVisible(true);

        customQueryTableModel.refresh();
    }
}

/**
 * Reads rows straight from the dialog's shared list and styles disabled queries through the
 * StyleModel interface.
 */
class CustomQueryTableModel extends AbstractLMTableModel implements StyleModel
{
private final List<QueryDetail> queryDetailList;
/**
 * @param columnNameVec
 * @param dataVec
 */
public CustomQueryTableModel(List<String> columnNameVec,
        List<QueryDetail> dataVec) {
    super(columnNameVec, dataVec);
    this.queryDetailList = dataVec;
}

@Override
public Object getValueAt (int row, int col){
    // Column 0 is the query name; any other column yields an empty string.
    QueryDetail detail = queryDetailList.get (row);
    switch(col)
    {
    case 0:
        return detail.getQueryEntity().getQueryName();
    default:
        return new String();
    }
}

public CellStyle getCellStyleAt(int row, int column)
{
    QueryDetail detail = queryDetailList.get (row);
    // Disabled queries get gray italic text; returning null leaves other rows with the default
    // style.
    if(detail.getIsDisabled())
    {
        CellStyle style = new CellStyle();
        style.setForeground(Color.gray);
        style.setFontStyle(Font.ITALIC);
        return style;
    }
    return null;
}

public boolean isCellStyleOn()
{
    // Always true, so the table always consults getCellStyleAt.
    return true;
}
}

/**
 * Replaces each "<name,...>" token with "$%name%$" and copies the text between tokens unchanged.
 * For "a<x,1>b": '<' is at 1, so "a" is appended, and the name is the text from 2 up to the comma
 * at 3, giving "x". Scanning resumes after '>' at 5, and the tail "b" is appended, yielding
 * "a$%x%$b". An input with no '<' is returned unchanged.
 */
private String parseCriteria (String input)
{
String strReturn = "";
StringBuilder filterCriteria = new StringBuilder ();

int i = 0;
int j;

while (i >= 0)
{
    j = input.indexOf ('<', i);

    if (j < 0)
    {
        filterCriteria.append (input.substring (i));
        // The result is set only on this path, which is reached once no '<' remains after the
        // current position.
        strReturn = filterCriteria.toString ();
        break;
    }

    if (j != i)
    {
        filterCriteria.append (input.substring (i, j));
    }

    i = j;
    j = input.indexOf ('>', i);
    // The variable name ends at the first comma after '<'; the text from that comma to '>' is
    // dropped.
    String var = input.substring(i + 1, input.indexOf(',', i));
    filterCriteria.append("$%"+var+"%$");


    i = j + 1;
}

return strReturn;
}

@Override
public IContext getContext () {
return this.context;
}

}
