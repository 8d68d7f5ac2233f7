/*
 * Builds a panel holding a tree table in which each selected source database can be given a
 * destination database and, for some destinations, an out-of-place location. The choices are then
 * reported as delimited strings. DestinationPathModel shows the logical children of the browse
 * root that are not in tri-state 0 and keeps the two editable columns per node in a map. The
 * Editor puts a button beside the shared text field: in column 1 the button lists storage groups
 * discovered on the destination client, elsewhere it opens a client browse, and either way the
 * pick is written into the field. getSourcePaths first stops editing so the open cell is stored,
 * then joins each click-selected node's source path with its two values.
 */
package telnerex.oldschedule.ida.xChange.db.restore;

import com.jgoodies.binding.beans.PropertyConnector;

import telnerex.client.clientbrowse.ClientBrowseAction;
import telnerex.commcell.CommCellAware;
import telnerex.cte.component.PropertyDialog;
import telnerex.cte.component.events.CTEAction;
import telnerex.databrowse.CommNetBrowseTreeNode;
import telnerex.ida.xChange.XChangeStringBank;
import telnerex.ida.xChange.db.XdbBrowseAppTypeNode;
import telnerex.ida.xChange.db.XdbContentConfigTableModel;
import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;
import javax.swing.tree.TreeNode;

import org.jdesktop.swingx.JXTreeTable;
import org.jdesktop.swingx.treetable.AbstractTreeTableModel;

public class OutOfPlacePathSelectionOnE12 extends JPanel{
    
    private XdbBrowseAppTypeNode rootNode = null;
    /**
     * Shared by every cell edit through the Editor; the discover and browse buttons set its text,
     * which becomes the cell value when editing stops.
     */
    private JTextField editor = new JTextField();
    /**
     * Kept so the outer getSourcePaths can delegate to the model behind the tree table.
     */
    private DestinationPathModel model = null;
    /**
     * One editor serves all editable cells; getSourcePaths needs it to commit a pending edit.
     */
    Editor tableEditor = null;
    
    public OutOfPlacePathSelectionOnE12(RestoreOptionsArgument arg){
        super(new BorderLayout());
        setLayout(new BorderLayout());
        
        this.rootNode = arg.getXdbBrowseAppNode();
        
        JXTreeTable treeTable = new JXTreeTable(model = new DestinationPathModel(this.rootNode));
        
        treeTable.setExpandsSelectedPaths(true);
        // Expands every node up front, so all shown rows are visible without clicking.
        treeTable.expandAll();
        // Registered for Object.class, so cells of that class edit through the button editor.
        treeTable.setDefaultEditor(Object.class, tableEditor = new Editor(arg));
        treeTable.setPreferredScrollableViewportSize(new Dimension(200, 200));
        
        
        JScrollPane sp = new JScrollPane(treeTable);
        // The border insets are fixed at 20 on top and 10 elsewhere, which leaves room above the
        // table for the title.
        sp.setBorder(new TitledBorder(XChangeStringBank.Only_valid_for_VSS_Restores.getI18n()){
            public Insets getBorderInsets(Component component) {
                return new Insets(20, 10, 10, 10);
            }
        });
        
        add(sp, BorderLayout.SOUTH);
        
    }
    
    class DestinationPathModel extends AbstractTreeTableModel{

        /**
         * Per-node values for columns 1 and 2, stored at array index column-1; column 0 is the
         * node itself and is never stored.
         */
        private HashMap<Object, Object[]> dataMaps = new HashMap<Object, Object[]>();
        private String[] columns = new String[]{XChangeStringBank.Source_DB.getI18n(),
                                                XChangeStringBank.Destination_DB.getI18n(),
                                                XChangeStringBank.Out_of_Place_Location.getI18n()};
        
        public DestinationPathModel(Object root) {
            super(root);
        }
        
        public Object getValueAt(Object node, int column) {
            if (column == 0){
                return node;
            }
            
            Object[] values = dataMaps.get(node);
            if(values == null){
                return null;}

            // Column 1 reads index 0 and column 2 reads index 1; nodes that were never edited
            // return null.
            return values[column-1];
        }

        public void setValueAt(Object aValue, Object node, int column) {
            if (column == 0){return;}
            
            Object[] values = dataMaps.get(node);
                                                if(values == null){
                                                    // The two-slot array is created on a node's first
                                                    // edit, so setting column 2 alone leaves index 0
                                                    // null.
                                                    values = new Object[2];
                                                    dataMaps.put(node, values);
                                                }
                                                values[column-1] = aValue;
                                                        
        }

        public int getColumnCount() {
            return 3;
        }

        /**
         * Column 2 is editable only once column 1 holds text that, when trimmed, starts with
         * Restore to Non-Exchange Location. Column 1 is editable only for nodes with no logical
         * children, and column 0 never is.
         */
        public boolean isCellEditable(Object node, int column) {
            if (column == 2) {
                if(getValueAt(node,column - 1)!=null)
                {
                
                System.out.println(" restore string"+getValueAt(node,column - 1).toString().toString().trim());
                System.out.println(" restore string Runtime"+XChangeStringBank.Restore_to_Non15Exchange_Location.getI18n());
                return getValueAt(node, column - 1).toString().toString().trim().startsWith("Restore to Non-Exchange Location"); 
                }
				
				else return false;
            }
            
            else return (column != 0 &&  ((CommNetBrowseTreeNode)node).getLogicalChildCount() == 0); 
        }

        @Override
        public String getColumnName(int column) {
            return columns[column];
        }

        @Override
        public int getChildCount(Object parent) {
            // When the parent's tri-state is 2, every logical child is shown; otherwise children
            // in tri-state 0 are hidden. For example, children in states 0, 1 and 2 under a parent
            // in state 1 give a count of 2.
            CommNetBrowseTreeNode parentNode = (CommNetBrowseTreeNode) parent;
            if (parentNode.getTriState() == 2) {
                return parentNode.getLogicalChildCount();
            } else {
                int cont = 0;
                for (int i = 0; i < parentNode.getLogicalChildCount(); i++) {
                    CommNetBrowseTreeNode node = (CommNetBrowseTreeNode) parentNode.getLogicalChildAt(i);
                    if (node.getTriState() != 0) {
                        cont++;
                    }
                }
                return cont;
            }
        }

        @Override
        public Object getChild(Object parent, int index) {
            CommNetBrowseTreeNode parentNode = (CommNetBrowseTreeNode) parent;
            // Indexes count only the shown children, matching getChildCount: with children in
            // states 0, 1 and 2 under a parent in state 1, index 1 is the third child. An index
            // past the shown children gives null.
            if (parentNode.getTriState() == 2) {
                return parentNode.getLogicalChildAt(index);
            } else {
                int cont = 0;
                for (int i = 0; i < parentNode.getLogicalChildCount(); i++) {
                    CommNetBrowseTreeNode node = (CommNetBrowseTreeNode) parentNode.getLogicalChildAt(i);
                    if (node.getTriState() != 0) {
                        if (cont == index) {
                            return node;
                        }
                        cont++;
                    }
                }
                return null;
            }
        }

        /**
         * Linear search that calls getChild for each index, so every lookup rescans the children;
         * returns -1 when the child is not shown under this parent.
         */
        public int getIndexOfChild(Object parent, Object child) {
            for (int i = 0; i < getChildCount(parent); i++) {
                if (getChild(parent, i) == child) {
                    return i;
                }
            }
            return -1;
        }

        @Override
        public boolean isLeaf(Object node) {
            return false;
        }
        
        public Vector getSourcePaths()
        {
            // Commits any cell still being edited into dataMaps before they are read; without
            // this, the last typed or picked value would be missing from the result.
            tableEditor.stopCellEditing();
            List leafNodeList = new ArrayList();
            
            findLeafNodes(rootNode, leafNodeList);
            
            Iterator itr = leafNodeList.iterator();
            Vector result = new Vector();
            // Field separator placed between the three parts of each entry.
            char fs = (char)18;
            StringBuilder sb = new StringBuilder();
            CommNetBrowseTreeNode child = null;
            
            while (itr.hasNext())
            {
                sb.setLength(0);
                child = (CommNetBrowseTreeNode) itr.next();
                Object[] values = dataMaps.get(child);
                
                Object fromDatabase = values != null && values[0]!= null ? values[0]:"";
                Object toLocation = values != null && values[1]!= null ? values[1]:"";
                
                // Each entry is the source path, separator, destination database, separator,
                // location. Missing values become empty strings, so an unedited node yields its
                // path followed by two separators.
                sb.append(child.getSourcePath());sb.append(fs);sb.append(fromDatabase);sb.append(fs);sb.append(toLocation);
                
                result.add(sb.toString());
            }
            return result;
        }
        /**
         * Walks the TreeNode children and skips any in tri-state 0. For a child that reports
         * isLeaf, only its click-selected logical children are collected, and other children are
         * searched recursively. The list is filled in visiting order, which sets the order of the
         * getSourcePaths result.
         */
        private void findLeafNodes(TreeNode parentNode, List leafNodeList)
        {
             int count = parentNode.getChildCount();
             
             CommNetBrowseTreeNode child = null;
             CommNetBrowseTreeNode grandChild = null;
             
             for (int i = 0; i < count; i++)
             {
                child = (CommNetBrowseTreeNode) parentNode.getChildAt(i);
                if (child.getTriState() != 0)
                {
                    if (child.isLeaf())
                    {
                        for (int j = 0; j < child.getLogicalChildCount(); j++)
                        {
                            grandChild = (CommNetBrowseTreeNode) child.getLogicalChildAt(j);
                        
                            if (grandChild.isClickSelected())
                            {
                                leafNodeList.add(grandChild);
                            }
                        }
                    }
                    else
                    {
                        findLeafNodes(child, leafNodeList);
                    }
                }
            }
        }
    }
       
     /**
      * Delegates to the model, which also stops any active cell edit before reading values.
      */
     public Vector getSourcePaths(){
         return model.getSourcePaths(); 
     }

     private class Editor extends DefaultCellEditor{
         RestoreOptionsArgument arg;
        public Editor(RestoreOptionsArgument arg) {
            super(editor);
            this.arg = arg;
        }
        /**
         * Cache of the last discovery, reused while the destination client id still equals
         * clientId.
         */
        Vector discoveredStorageGroup = null;
        int clientId = 0;
        /**
         * Wraps the default text field in a panel with a ... button on its east side. The button's
         * action depends only on the column, and a fresh action is built for each edit.
         */
        public Component getTableCellEditorComponent(final JTable table, Object value, boolean isSelected, final int row, final int column) {
            Component parent = super.getTableCellEditorComponent(table, value, isSelected, row, column);
            JPanel panel = new JPanel(new BorderLayout());
            panel.add(parent);
            // destination column picks a discovered storage group, the location column browses the client
            final Action DiscoverDestination = (column == 1? new CTEAction("...",new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // Discovers again only on first use or after the destination client has
                    // changed; otherwise the cached list is shown.
                    if (discoveredStorageGroup == null || clientId != arg.getM_destinationClient().getId())
                    {
                        XdbContentConfigTableModel tempModel = new XdbContentConfigTableModel(CommCellAware.OLD_SCHEDULE,new Vector<Vector>(),null);
                        discoveredStorageGroup = tempModel.discover(arg.getM_destinationClient().getId(),rootNode.getAppTypeId(), 0, 0, true);
						clientId = arg.getM_destinationClient().getId();
                        }
					
					JPanel temp = new JPanel();
					temp.setLayout(new BorderLayout());
					final JList infoList = new JList(discoveredStorageGroup);
					infoList.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);					
					temp.add(new JScrollPane(infoList));
					// Shows the list in a property dialog, and the selection is read once this
					// call returns.
					PropertyDialog.showInDialog(OutOfPlacePathSelectionOnE12.this,temp,XChangeStringBank.Out_of_place_restore_options.getI18n(),
                        "english-en-us-main-nt-NO_TOCHEADINGS.txt-ChooseStorageGroupDialog");
					Object sg = infoList.getSelectedValue();
					// With no selection, the field keeps its current text.
					if(sg != null){
					editor.setText(sg.toString());}
                }
            }) : new CTEAction("...",new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							ClientBrowseAction browseAction = new ClientBrowseAction(CommCellAware.OLD_SCHEDULE,
                               arg.getM_destinationClient().getId(),arg.getM_destinationClient().toString());
                  
                             // Binds the browse action's srcPath property to the field text, so a
                             // path chosen in the browse lands in the cell editor.
                             PropertyConnector.connect(browseAction, "srcPath", editor, "text");
                             // Starts the browse at once, without an event.
                             browseAction.actionPerformed(null);
                             }
                        }));
            
           
            JButton button = new JButton(DiscoverDestination);
            
            // Removes the button border so the button sits flush beside the field.
            button.setBorder(BorderFactory.createEmptyBorder());
            panel.add(button,BorderLayout.EAST);
            return panel;
        }
    }
}
