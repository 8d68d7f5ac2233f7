/*
 * Shows a table with one row per client: the client, the CommServe name taken from the parent root
 * node, and a Disabled flag that starts false. Only the Disabled column is editable. Clicking a
 * row enables the modify button and records the selected row indexes and their data. The button
 * opens a nested dialog that writes a new name into the name column of those rows.
 * putDiasbledClntsInHashTable copies every cell into the caller's hashtable under hashKey, so the
 * dialog's OK handler can read them back.
 */
package telnerex.client;

import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.NTable;
import telnerex.dialog.PropertyDialog2;
import telnerex.ida.common.Utils;
import telnerex.table.NTableModel;
import telnerex.table.SelectionSnapshotInterface;
import telnerex.treenode.ClientsNode;
import telnerex.treenode.CommNetTreeRootNode;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;

/**
 * ClientInformationPanel
  *
  * This is the JPanel,which contains the JButton for modifying the client information. <br>
  * There are constant String Variables declared which are used to indicate Client Name,CS Name,Disabled Column Title
 */
public class ClientInformationPanel extends JPanel implements MouseListener,SelectionSnapshotInterface,ActionListener, CommCellAware
{
    private IContext context;
    public IContext getContext()
    {
        return context;
    }
  /**
   * Key under which the flattened row values are stored in the hashtable passed in.
   */
  public Object hashKey = "DISABLED_CLIENTS";
  private final String CLIENT_NAME = StringBank.CLIENT_NAME.getI18n();
  private final String CS_NAME = ClientStringBank.CommServe_Name.getI18n();
  private final String DISABLED_COLUMN_NAME = StringBank.DISABLE_1.getI18n();
  private JButton changeCSNameButton;
  private Box box;
  private JPanel buttonPanel;
  NTable table;
  private ClntInfoPanelTableModel newTableModel;
  private ClientsNode clientComputersNode;
  private Hashtable hashtable;
  /**
   * Row data vectors of the last snapshot, without duplicates; passed to the modify dialog.
   */
  private Vector selectedRowsVector;
  Vector Column_Names;

  /**
      * Constructor for the ClientInformationPanel object
          *
          *@param clientComputersNode The clients node passed.
      */
  public ClientInformationPanel(ClientsNode clientComputersNode)
  {
    super(new BorderLayout());
      // The context is set before init runs.
      context = clientComputersNode.getContext();
    this.clientComputersNode = clientComputersNode;
    // init must run first: it creates buttonPanel and the button, which initializePanel adds to
    // the layout.
    init();
    initializePanel();
  }

  private void init()
  {
    selectedRowsVector = new Vector();
    buttonPanel = new JPanel(new GridBagLayout());
    buttonPanel.setBorder(new EmptyBorder(1,5,1,1));
    changeCSNameButton = new JButton(ClientStringBank.Modify_CommServe_Name.getI18n());
    changeCSNameButton.setPreferredSize(new Dimension(120,22));
    changeCSNameButton.addActionListener(this);
    changeCSNameButton.setEnabled(false);
    Utils.addRow(buttonPanel,null,changeCSNameButton,true);
  }

  private void initializePanel()
  {
    createData();
    table = new NTable(newTableModel);
    table.getTable().addMouseListener(this);
    table.getCVJViewPort().addMouseListener(this);
    // An empty client list shows the unavailable message in the viewport instead of blank rows.
    if (newTableModel.getRowCount() == 0)
    {
      table.getCVJViewPort().setDisplayParams(true,ClientStringBank.Data_unavailable_for_Display.getI18n());
    }
    table.setAutoscrolls(true);
    table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
    table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    setBorder(new EmptyBorder(20,20,20,20));
    // Columns 0 and 1 get no cell editor; the model lets only column index 2 be edited.
    table.getTable().getColumnModel().getColumn(0).setCellEditor(null);
    table.getTable().getColumnModel().getColumn(1).setCellEditor(null);
    JPanel buttonWrapperPanel = new JPanel();
    buttonWrapperPanel.add(buttonPanel,BorderLayout.EAST);
    add(buttonWrapperPanel,BorderLayout.EAST);
    add(table,BorderLayout.CENTER);
  }

  /**
          *@return The columns value
      */
  public Vector getColumns()
  {
    Vector column = new Vector();
    column.add(new String(CLIENT_NAME));
    column.add(new String(CS_NAME));
    column.add(new String(DISABLED_COLUMN_NAME));
    return column;
  }

  private Vector getAllClients()
  {
    return clientComputersNode.getAllClients();
  }

  public void createData()
  {
    Vector vectorOfClients = getAllClients();

    // The 2D array is filled and then copied into one Vector per row, because the model is built
    // from the row vectors. For example, three clients give three rows of client, root node name
    // and Boolean false.
    Object data1[][] = new Object[vectorOfClients.size()][getColumns().size()];
    Vector clientVector = new Vector();
    for(int nLoop = 0; nLoop < vectorOfClients.size(); nLoop++)
    {
      Vector vector = new Vector();
      data1[nLoop][0] = vectorOfClients.get(nLoop);
      // Assumes the clients node's parent is a CommNetTreeRootNode; any other parent fails the
      // cast.
      data1[nLoop][1] =  ((CommNetTreeRootNode)clientComputersNode.getParent()).getIdNameItem().getName();
      data1[nLoop][2] = new Boolean(false);
      vector.addElement(data1[nLoop][0]);
      vector.addElement(data1[nLoop][1]);
      vector.addElement(data1[nLoop][2]);
      clientVector.addElement(vector);
    }

    newTableModel = new ClntInfoPanelTableModel(getColumns(),clientVector);

  }

  /**
          *@return The disabledClients value
      */
  public Vector getDisabledClients()
  {
    // Every row is collected, not only rows marked disabled, as three values per row in table view
    // order. Two rows give six elements: name, CS name, flag, name, CS name, flag.
    Vector disabledClientVector = new Vector();
    int nLoop = 0;
    while(nLoop < table.getTable().getRowCount())
    {
      disabledClientVector.addElement(table.getTable().getValueAt(nLoop,0));
      disabledClientVector.addElement(table.getTable().getValueAt(nLoop,1));
      disabledClientVector.addElement(table.getTable().getValueAt(nLoop,2));
      nLoop++;
    }

    return disabledClientVector;
  }

  /**
          *@param hashtable The hashtable passed.
      */
  public void putDiasbledClntsInHashTable(Hashtable hashtable)
  {
    this.hashtable = hashtable;
    this.hashtable.put(hashKey,getDisabledClients());
  }

  /**
          *@return The diasbledClntsFromHashTable value
      */
  public Hashtable getDiasbledClntsFromHashTable()
  {
    return this.hashtable;
  }

  public void mouseClicked(MouseEvent e)
  {
    // A click on the empty viewport area clears the selection and disables the button.
    if(e.getComponent().equals(table.getCVJViewPort()))
    {
      if(table != null)
        table.getTable().clearSelection();
      changeCSNameButton.setEnabled(false);
      return;
    }

    // A row must be selected before the button is enabled and the selection is recorded.
    if((table.getTable().getSelectedColumnCount() >= 0) && (table.getTable().getSelectedRow() >= 0))
    {
      changeCSNameButton.setEnabled(true);
      takeSnapshot();
      applySnapshot();
    }
  }

  public void mouseEntered(MouseEvent e){}

  public void mouseExited(MouseEvent e){}

  public void mousePressed(MouseEvent e){}

  public void mouseReleased(MouseEvent e){}

  /**
   * Indexes from the last snapshot, in selection order; the modify dialog reads index 0 for the
   * old name and pairs later entries with its loop counter.
   */
  Vector rowIndex  = new Vector();

  public void takeSnapshot()
  {
    // These indexes are used directly with the model's getRowDataAt and setValueAt.
    int[] unsorted = table.getUnsortedSelectedRows();
    selectedRowsVector.clear();
    rowIndex.clear();
    for(int i = 0; i < unsorted.length; i++)
    {
      rowIndex.addElement(new Integer(unsorted[i]));
    }
    for(int i = 0; i < unsorted.length; i++)
    {
      Vector vector = newTableModel.getRowDataAt(unsorted[i]);
      // contains compares by equals, so two rows with equal values are kept once in
      // selectedRowsVector while rowIndex still lists both.
      if(!selectedRowsVector.contains(vector))
      {
        selectedRowsVector.add(vector);
      }
    }
  }

  public void applySnapshot()
  {
    // Re-adds the current lead selected row to the selection model.
    table.getTable().getSelectionModel().addSelectionInterval(table.getTable().getSelectedRow(),table.getTable().getSelectedRow());
  }

  public void actionPerformed(ActionEvent e)
  {
    // The button is the only component this listener is registered on.
    modifyClientNameOfSelectedClients(selectedRowsVector);
  }

  private void modifyClientNameOfSelectedClients(Vector vector)
  {
    new ModifyClientInformationDialog(getContext(), vector).setVisible(true);
  }

  class  ModifyClientInformationDialog extends PropertyDialog2
  {
    Vector selectedClientList;
    JTextField newCSNameTextField,oldCSNameTextField;
    JSLabel newCSNameLabel,oldCSNameLabel;
    JPanel inputPanel;
    String newCSName;
    int index;
    String oldCS;

    public ModifyClientInformationDialog(final IContext context, Vector vec)
    {
      super(context);
      selectedClientList = vec;
      initializeDialog();
    }

    private void initializeDialog()
    {
      this.setTitle(ClientStringBank.CommServe_Name.getI18n());

      JPanel panel = new JPanel();
      JPanel panel1 = new JPanel();

      panel1.setLayout(new BoxLayout(panel1,BoxLayout.X_AXIS));
      panel.setLayout(new BoxLayout(panel,BoxLayout.X_AXIS));

      oldCSNameLabel = new JSLabel(ClientStringBank.Old_CommServe_Name.getI18n());
      newCSNameLabel = new JSLabel(ClientStringBank.New_CommServe_Name.getI18n());
      oldCSNameTextField = new JTextField(20);
      oldCSNameTextField.setEditable(false);
      newCSNameTextField = new JTextField(20); 
      newCSNameTextField.requestFocus();

      inputPanel = new JPanel(new GridBagLayout());

      panel1.add(oldCSNameLabel);
      panel1.add(Box.createHorizontalStrut(45));
      panel1.add(oldCSNameTextField);

      panel.add(newCSNameLabel);
      panel.add(Box.createHorizontalStrut(38));
      panel.add(newCSNameTextField);

      // Needs at least one recorded index; the button is enabled only after mouseClicked takes a
      // snapshot.
      index = new Integer(rowIndex.get(0).toString()).intValue();

      // The old name is read from column 1 of the first selected row and shown read-only.
      oldCS = newTableModel.getValueAt(index,1).toString();
      
      oldCSNameTextField.setText(oldCS);
      
      Utils.addRow(inputPanel,null,panel1,true);
      Utils.addRow(inputPanel,null,panel,true);

      getCenterPanel().setLayout(new BorderLayout());
      getCenterPanel().add(inputPanel,BorderLayout.CENTER);

      setSize(new Dimension(286,160));
      setResizable(false);

    }

    public void okButtonActionPerformed(ActionEvent e)
    {
       newCSName = newCSNameTextField.getText().trim();
       // A blank entry after trimming leaves the table unchanged; the dialog still closes through
       // the super call below.
       if(newCSName == null || newCSName == "" || newCSName.equals("") || newCSName.equals(null))
       {
           
       }
       else
       {
           // The loop runs selectedClientList.size() times and takes row numbers from rowIndex by
           // position. For example, with rows 0 and 2 and the name X, it writes X to (0,1) and
           // then (2,1).
           for(int nLoop = 0; nLoop < selectedClientList.size(); nLoop++)
           {  
              newTableModel.setValueAt(newCSName,
                                       new Integer(rowIndex.get(nLoop).toString()).intValue(),
                                       1);
           }
           table.getTable().repaint();   
       }
        super.okButtonActionPerformed(e);
    }

    public void cancelButtonActionPerformed(ActionEvent e)
    {
        super.cancelButtonActionPerformed(e);
    }

    public void helpButtonActionPerformed(ActionEvent e)
    {
        super.helpButtonActionPerformed(e);
    }
    } //Endof ModifyClientInormationDialog

  /**
   * Table model built from the column names and per-row vectors of createData; it keeps the first
   * two columns read-only.
   */
  class ClntInfoPanelTableModel extends NTableModel
  {

    /**
        * Constructor for the ClntInfoPanelTableModel object
            *
            *
            */
    public ClntInfoPanelTableModel()
    {
      super();
    }

    /**
        * Constructor for the ClntInfoPanelTableModel object
            *
            *@param vector2 The column names.
        *@param vector3 The row data.
        */
    public ClntInfoPanelTableModel(Vector vector2,Vector vector3)
    {
      super(vector2,vector3);
    }

    /**
        * Only columns after the first two are editable.
        *
            *@param x The row.
        *@param y The column.
        *@return The cellEditable value
        */
    public boolean isCellEditable(int x,int y)
    {
      if(y > 1)
      {
        return true;
      }
      else
      {
        return false;
      }
    }
  } // End Of ClntInfoPanelTableModel
}
