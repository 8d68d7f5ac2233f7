/*
 * Keeps an ordered list of client or client-group entities in a two-column table. The first column
 * always shows the row index plus one, so the order of the rows is the priority. Up and down
 * buttons move the selected row one step, and a blank row at the bottom takes a newly typed client
 * name. Optional buttons open a checkbox dialog of existing clients or client groups. After the
 * dialog, invokedFrom decides which kind of row is pruned, newly checked entities are appended
 * after the remaining rows, and the entry row is re-added. getSelectedList reads the final order
 * back and skips client rows with a blank name.
 */
package telnerex.client;

import com.jidesoft.swing.CheckBoxList;
import com.jidesoft.swing.SearchableUtils;

import telnerex.bizdata.ClientsUtil;
import telnerex.clientgroup.ClientGroupsNode;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.common.xml.EncoderUtil;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.PropertyDialog;
import telnerex.cte.component.SortedListModel;
import telnerex.cte.component.VerticalFlowLayout;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.NTable;
import telnerex.features.FeatureStringBank;
import telnerex.msgs.App.PriorityEntityInfo;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.CvEntities.ClientGroupEntity;
import telnerex.msgs.CvEntities.EntityLevel;
import telnerex.msgs.TMMsg.InvokedFrom;
import telnerex.sys.image.ImageManager;
import telnerex.table.MyAbstractTableModel;
import telnerex.treenode.CommNetTreeNode;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * T is the entity type held in column 1; the class is also passed as classType because the code
 * needs it at runtime for no-arg construction and as the column class.
 */
public class PriorityEntityPanel<T>  extends JPanel implements ActionListener {

    /**
     * Initial entities; the constructor replaces this with its argument, and a null argument makes
     * initUI start with a single blank row instead.
     */
    @SuppressWarnings("unchecked")
	private List<T> checkList = new ArrayList<T>(6);
    private NTable table;
    private MyAbstractTableModel model;
    private JButton prevButton = new Utilities.NonDefaultButton();
    private JButton nextButton = new Utilities.NonDefaultButton();

    private String entityColumnName = StringBank.CLIENTS.getI18n();
    private final String priority = StringBank.PRIORITY.getI18n();
    /**
     * Runtime entity class: it becomes the entity column's class, keys the default cell editor and
     * is instantiated through its no-arg constructor for every blank row made by addRow.
     */
    private final Class<?> classType;
    private JButton clientsBt = new JButton(StringBank.SelectClients.getI18n());
    private JButton clientsGroupBt = new JButton(StringBank.SelectClientGroups.getI18n());
    /**
     * Set by the selection button that was pressed last; getFilteredList reads it to decide
     * whether client rows or client-group rows get pruned.
     */
    private InvokedFrom invokedFrom = InvokedFrom.CLIENT;
    /**
     * May be null; when present it can rename the entity column and decides which selection
     * buttons are shown.
     */
    private PriorityEntityInfo priorityEntityInfo;


    /**
     * Starts from an empty table holding one blank entry row, since the null list makes initUI
     * call addRow.
     */
    public PriorityEntityPanel(IContext context, Class classType, PriorityEntityInfo priorityEntityInfo) {
      this(context, null, classType, priorityEntityInfo);
    }
    public PriorityEntityPanel(IContext context, List<T> checkList, Class classType, PriorityEntityInfo priorityEntityInfo) {
        this.context = context;
        this.classType = classType;
        this.priorityEntityInfo = priorityEntityInfo;
       
        	
        	// A blank or whitespace-only name from priorityEntityInfo keeps the default clients
        	// column title.
        	if (priorityEntityInfo != null && priorityEntityInfo.getTableEntityColumnName().trim().length() != 0)
            	entityColumnName = priorityEntityInfo.getTableEntityColumnName();
        	
            this.checkList = checkList;
            // initUI reads classType and entityColumnName, so both must be set before it runs.
            initUI();
    }

    @SuppressWarnings("unchecked")
	private void createCheckListObjects(List<T> objectList) {
        for(Object object : objectList) {
            Vector<Object> row = new Vector<Object>();
            // Column 0 stores the current row count, but the model's getValueAt replaces column 0
            // with row+1, so only the position of the appended row matters.
            row.add(model.getRowCount());
            row.add(object);
            model.addRow(row);
        }
    }

    public void initUI() {

        setLayout(new BorderLayout());
        String[] columnNames = {priority, entityColumnName};
        // Column 0 is derived from the row index: row 0 shows 1 and row 3 shows 4, so moving a row
        // changes its priority without touching stored data.
        model = new MyAbstractTableModel(columnNames,  0) {
            public Object getValueAt(int row, int col) {
              if (col == 0)
                  return row+1;
              else 
                 return super.getValueAt(row, col);
            }

            public void setValueAt(Object aValue, int row, int col) {
		            
		            //a typed name is stored as a client entity
		            if(aValue instanceof String) {
		            	ClientEntity entity = new ClientEntity();
		            	entity.setClientName((String)aValue);
		            	aValue = entity;
		            }
	                ((Vector<Object>)
	                        dataVector.elementAt(row)).setElementAt(aValue, col);
	                fireTableCellUpdated(row, col);
             }
           };

           Class[] types = {
                     Integer.class, classType
           };
          model.setColumnClassArray(types);
	      // Only the entity column is editable; a priority changes only by moving rows.
	      int[] editable={1};
	      model.setEditableColumns(editable);
        
        table = new NTable(model, ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        
        PriorityEntityPanelCellEditor editor = new PriorityEntityPanelCellEditor(classType, this);
        // Registered by class, so this editor serves the entity column whose class was set to
        // classType above.
        table.getTable().setDefaultEditor(classType, editor);

        table.setSorting(false);
        table.getTable().getColumn(entityColumnName).setCellRenderer(new EntityRenderer());
        // Caps the priority column at its header text width plus 15 pixels, leaving the rest of
        // the width to the entity column.
        int preferredWidth = (int) new JLabel(priority).getPreferredSize().getWidth() + 15;
        table.getTable().getColumnModel().getColumn(0).setMaxWidth(preferredWidth);
        
        // setSelectedList also appends the blank entry row, so both branches end with one blank
        // row at the bottom.
        if(checkList != null) {
            setSelectedList(checkList);
        } else {
        	addRow();
        }

        
        JPanel panel = new JPanel(new VerticalFlowLayout(0, 10, 0, true, false));

        int row = table.getSelectedRowIndexFromView();
        if(row == -1) {
            row = 0;
        }

        prevButton.setIcon(ImageManager.getInstance().getIcon("upIcon12"));
        prevButton.setPreferredSize(new Dimension(32, 32));
        // Both arrow buttons share this panel as listener; actionPerformed tells them apart by
        // event source.
        prevButton.addActionListener(this);

        nextButton.setIcon(ImageManager.getInstance().getIcon("downIcon12"));
        nextButton.setPreferredSize(new Dimension(32, 32));
        nextButton.addActionListener(this);



        panel.add(prevButton);
        JLabel label = new JLabel();
        panel.add(label);
        label.setPreferredSize(new Dimension(32, 10));
        panel.add(nextButton);

        JPanel outerPanel = new JPanel(new VerticalFlowLayout(0, 10, 5, true, false));
        // Each selection button appears only if priorityEntityInfo supports it; with a null info
        // neither appears.
        if (priorityEntityInfo != null && priorityEntityInfo.getSupportsClient())
        	outerPanel.add(clientsBt);
        if (priorityEntityInfo != null && priorityEntityInfo.getSupportsClientGroup())
        	outerPanel.add(clientsGroupBt);
        clientsBt.setHorizontalAlignment(SwingConstants.LEFT);
        clientsGroupBt.setHorizontalAlignment(SwingConstants.LEFT);
        JPanel combinedPanel = new JPanel(new GridBagLayout());
        
        // The button column is laid out only when it holds at least one button.
        if (outerPanel.getComponents().length > 0)
        	LayoutUtils.addRowWithoutInsets(combinedPanel, null, outerPanel, false);
        
        LayoutUtils.addRowWithoutInsets(combinedPanel, null, panel, false);
        
        LayoutUtils.fillRemaining(combinedPanel, new JPanel());
        
        add(table);
        add(combinedPanel, BorderLayout.EAST);

        clientsBt.setToolTipText(FeatureStringBank.Select_from_existing_clients
				.getI18n());
		clientsGroupBt
				.setToolTipText(FeatureStringBank.Select_from_existing_ClientGroups
						.getI18n());

		clientsBt.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// invokedFrom must be set before the dialog opens, because getFilteredList reads
				// it to choose which rows to prune.
				invokedFrom = InvokedFrom.CLIENT;
				selectFromExistingClients();

			}
		});

		clientsGroupBt.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				invokedFrom = InvokedFrom.CLIENTGROUP;
				selectFromExistingClientGroups();

			}
		});
		
    }

    @SuppressWarnings("unchecked")
	public List<T> getSelectedList() {

        List list = new ArrayList();
        // Walks the rows top to bottom, so the returned list is in priority order.
        for(int i = 0; i < model.getRowCount(); i++) {
            Object obj = model.getValueAt(i, 1);
            // Client rows whose name reads blank, such as the trailing entry row, are left out;
            // client groups and other values are kept.
            if(obj instanceof ClientEntity) {
              if(((String) getValue(obj)).trim().length() == 0)
                continue;
            }

            list.add(obj);
        }
        return list;
    }

    @SuppressWarnings({"unchecked", "boxing"})
	public void addRow() {

        Vector<Object> rowData = new Vector();
        // Placeholder for column 0; the shown priority comes from the row index.
        rowData.add(false);
        try {
            // On failure the stack trace is printed and the row is still added, holding only the
            // placeholder.
            rowData.add(classType.newInstance());
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        model.addRow(rowData);      
        ((MyAbstractTableModel)table.getModel()).fireTableDataChanged();
    }

    public void actionPerformed(ActionEvent e) {
        Object obj = e.getSource();
        if(obj == prevButton) {
            movePrev();
        } else if(obj == nextButton) {
            moveNext();
        }

    }

    private IContext getContext() {
      return context;
    }
    
    
    /**
     * move selected row to next row
     */
    private void moveNext() {
        // Example: with 4 rows and row 1 selected, the row moves to index 2 and shows priority 3;
        // with the last row selected the target index 4 is out of range and nothing happens.
        int selRow = table.getSelectedRow();
        if(selRow < 0)
            return;

        int newRow = selRow + 1;
        if(newRow >= 0 && newRow < model.getRowCount()) {
            model.moveRow(selRow, selRow, newRow);
            // Re-selecting the moved row lets repeated clicks keep moving the same entity.
            table.getTable().setRowSelectionInterval(newRow, newRow);
        }
    }

    /**
     * move selected row to previous row
     */
    private void movePrev() {
        // With row 0 selected the target index is -1, which fails the check below, so the first
        // row stays put.
        int selRow = table.getSelectedRow();
        if(selRow < 0)
            return;

        int newRow = selRow - 1;
        if(newRow >= 0 && newRow < model.getRowCount()) {
            model.moveRow(selRow, selRow, newRow);
            table.getTable().setRowSelectionInterval(newRow, newRow);
        }
    }

    /**
     * Used only to load the existing clients and client groups.
     */
    private IContext context;
    //renderer for the entity column
    public class EntityRenderer extends DefaultTableCellRenderer {

        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {

            // The name comes from the first String field that getValue can read through its
            // getter.
            String strValue = (String) getValue(value);
            Component c = super.getTableCellRendererComponent(table, strValue, isSelected, hasFocus, row, column);

            if(value instanceof ClientEntity){
              // The blank client in the entry row is drawn as a grey label with the hint text
              // instead of an empty cell.
              if(strValue.trim().length() == 0 ) {
                  c = new JSLabel(getDisplayToolTipText());
                  c.setForeground(Color.gray);
                  return c;
              }
            }
            else if(value instanceof ClientGroupEntity){
            	// Client groups are drawn in bold to set them apart from clients in the same list.
            	Font f = c.getFont().deriveFont(Font.BOLD);
                c.setFont(f);
                return c;
            }

            // Other cells, named clients included, are rendered again from the raw value rather
            // than from strValue.
            return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        }

    }

    /**
     * get the value of the first String field of an entity
     * @param obj object
     * @return value, or the object itself if it is no entity
     */
    
	private Object getValue(Object obj) {
		String value = "";
		if (obj instanceof EntityLevel) {
			if (obj == null) {
				return value;
			}
			final Class<?> cls = obj.getClass();
			
			// doPrivileged lets getDeclaredFields run where a security manager restricts
			// reflection.
			Field fields[] = AccessController
					.doPrivileged(new PrivilegedAction<Field[]>() {
						public Field[] run() {
							// the fields of the entity classes it extends first: a client entity's name is its GenericEntity's
							List<Field> all = new ArrayList<Field>();
							// The walk stops at EntityLevel, and each class's fields are inserted
							// at the front, so superclass fields are tried before subclass fields.
							for (Class<?> k = cls; k != EntityLevel.class; k = k.getSuperclass())
								all.addAll(0, Arrays.asList(k.getDeclaredFields()));
							return all.toArray(new Field[0]);
						}
					});

			for (int i = 0; i < fields.length; i++) {
				Field fld = fields[i];

				EncoderUtil.setAccessible(fld);
				Class<?> clsType = fld.getType();
				if (clsType == String.class) {
					String name = fld.getName();
					// Example: a field named clientName gives the getter getClientName; getMethod
					// finds public getters only, inherited ones included.
					String fName = name.substring(0, 1).toUpperCase()
							+ name.substring(1);
					try {
						Method md = cls.getMethod("get" + fName);
						String val = (String) md.invoke(obj);
						// The first String field whose getter succeeds decides the result, and a
						// null result becomes the empty string.
						return val == null ? value : val;
					} catch (Exception e) {
						// A missing or failing getter only prints its trace, and the loop moves on
						// to the next String field.
						e.printStackTrace();
					}
				}

			}
		}
		// Values that are not entities, such as Strings, come back unchanged.
		return obj;
	}




    public String getDisplayToolTipText() {
        // Only client panels get a hint; any other entity type gets empty text.
        if (classType == ClientEntity.class) return ClientStringBank.Enter_Client_Name.getI18n();
        return "";
    }

    @SuppressWarnings("unchecked")
	public void setSelectedList(List<T> objectList) {
        // Replaces every row; column 0 gets a placeholder because its shown value comes from the
        // row index.
        model.removeAllRows();
        for(Object obj : objectList) {
            Vector<Object> rowData = new Vector<Object>();
            rowData.add(true);
            rowData.add(obj);
            model.addRow(rowData);
        }
        // The blank entry row always follows the given entities.
        addRow();
    }

    public void setTableSize(Dimension dim) {
        // Sets the size of the table's scroller, which is what the layout sees.
        table.getScroller().setPreferredSize(dim);
    }

    public boolean isUserInputValid() {
        // Counts rows only, so a table holding just the blank entry row is rejected.
        if (model.getRowCount() <= 1) return false;
        return true;
    }

    public NTable getTable() {
        return table;
    }
    
    /**
     * Text editor for the entity column; a typed client name is committed when the text field
     * loses focus, not on Enter.
     */
    public class PriorityEntityPanelCellEditor extends  DefaultCellEditor implements FocusListener {
       
    	private PriorityEntityPanel checkboxListPriorityPanel;
        /**
         * The field's text when focus arrived, used to tell a cleared entry from one that was
         * blank to begin with.
         */
        private String value = "";
        private Class<?> classType;

        public PriorityEntityPanelCellEditor(Class classType, PriorityEntityPanel checkboxListPriorityPanel) {
          super(new JTextField());
          this.classType = classType;
          // Focus changes on the text field drive updateEntry.
          this.getComponent().addFocusListener(this);
          this.checkboxListPriorityPanel = checkboxListPriorityPanel;
        }

        public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {

            JTextField tf = (JTextField) super.getTableCellEditorComponent(table, value, isSelected, row, column);
            // Only a client whose id is 0 gets the editable field; clients with another id and all
            // other values, client groups included, get a label with the same text and cannot be
            // retyped.
            if(value instanceof ClientEntity) {
              if(((ClientEntity)value).getClientId() == 0) {
                return tf;
              }
            }

            JSLabel label = new JSLabel(tf.getText());
            return label;
        }

        @SuppressWarnings("unchecked")
		private void updateEntry(JTextField tf) {
            String text = tf.getText();
            // Strips every run of commas and whitespace, so "web 01, " becomes "web01".
            Pattern pattern = Pattern.compile("[,\\s]+");
            Matcher matcher = pattern.matcher(text);

            NTable table = checkboxListPriorityPanel.getTable();

            // The row is found from the editor's position in the table, since this editor does not
            // keep the row it edits.
            int row = table.getRowAtPoint(tf.getLocation());
            
            String filteredText = matcher.replaceAll("");
            if(filteredText.length() == 0) {
                // Cleared text removes the row only if the field held text when focus arrived, and
                // never removes the last row, which stays as the entry row.
                if(!value.trim().isEmpty() ) {
                    if(((MyAbstractTableModel)table.getModel()).getRowCount() - 1 == row) {
                        return;
                    }
                    ((MyAbstractTableModel)table.getModel()).removeRow(row);
                    ((MyAbstractTableModel)table.getModel()).fireTableDataChanged();
                }
            } else {
                // Only client panels turn text into a new entity; for other entity types non-empty
                // text is ignored here.
                if(classType == ClientEntity.class) {
                ClientEntity entity = new ClientEntity();
                entity.setClientName(filteredText);
                ((MyAbstractTableModel)table.getModel()).setValueAt(entity , row, 1);
                this.stopCellEditing();
                // After the typed client is stored, a fresh blank row is appended for the next
                // name.
                checkboxListPriorityPanel.addRow();
                table.getTable().getModel();
               }
            }

        }

        public void focusGained(FocusEvent e) {
             value = ((JTextField)this.getComponent()).getText();

        }

        public void focusLost(FocusEvent e) {
            updateEntry((JTextField)this.getComponent());

        }
    }
    

	private void selectFromExistingClients() {
		List ipList = ClientsUtil.getVmwareInstalledClientList(getContext());
		
		// The trailing entry row is dropped before new rows are appended, but only when the source
		// list has entries and the table is not empty.
		if (ipList.size() > 0 && model.getRowCount() != 0) {
			model.removeRow(model.getRowCount()-1);
			model.fireTableDataChanged();
			
		}
		final CheckBoxList objList1 = new CheckBoxList();
		SortedListModel lm = new SortedListModel(ipList.toArray());
		objList1.setModel(lm);
		objList1.setSelectedObjects(getSelectedList().toArray());
		// Enables type-to-find in the checkbox list.
		SearchableUtils.installSearchable(objList1);
		final JScrollPane sp = new JScrollPane(objList1);
		sp.setPreferredSize(new Dimension(400, 400));
		
		String result = PropertyDialog
				.showInDialog(
						this,
						sp,
						FeatureStringBank.Select_from_existing_clients
								.getI18n(),
						"english-en-us-main-nt-NO_TOCHEADINGS.txt-ClientSelectionPage(ClientSelection)");
		// Both outcomes end with addRow, restoring the entry row dropped above.
		if (result.equals(PropertyDialog.OK)) {

			if (objList1.getCheckBoxListSelectedValues().length >= 0) {				

				// getFilteredList prunes unchecked rows of this kind and returns only new
				// entities; appending them after the surviving rows keeps the earlier priorities.
				createCheckListObjects(getFilteredList(Arrays.asList(objList1.getCheckBoxListSelectedValues())));				
				this.addRow();
			}
		}else{
		    this.addRow();			
		}
	}
	/**
	 * Two passes. First, rows of the kind named by invokedFrom are removed when they are not among
	 * checkedItemList, matching clients by name and groups by group name; rows of the other kind
	 * are never removed. Second, the checked entities whose name is not already in the table are
	 * returned. Example: the table holds clients A and B and group G, and the client dialog
	 * returns B and C; A is removed, B and G stay, and C is returned to be appended, giving B, G,
	 * C.
	 */
	@SuppressWarnings("unchecked")
	private List<T> getFilteredList(List checkedItemList) {
		List  ignoreList = new ArrayList();
		List  ignoreList1 = new ArrayList();

		// With nothing checked, every row of the invoking kind goes, except clients whose id is 0.
		if (checkedItemList.size() == 0 ) {			
			for (int i = 0; i < model.getRowCount(); i++) {
				Object data = model.getValueAt(i, 1);
				if ((data instanceof ClientEntity && ((ClientEntity) data).getClientId() == 0)){					
					
				}else{
					if (invokedFrom == InvokedFrom.CLIENT && data instanceof ClientEntity) {
						ignoreList.add(model.getDataVector().get(i));
					}else if (invokedFrom == InvokedFrom.CLIENTGROUP && data instanceof ClientGroupEntity) {
						ignoreList.add(model.getDataVector().get(i));
					}
				}
			}

		}
		if (checkedItemList.size() != 0) {
			for (int i = 0; i < model.getRowCount(); i++) {
				Object data = model.getValueAt(i, 1);

				if (data instanceof EntityLevel) {
					boolean isExisting = false;
					for (Object mObj : checkedItemList) {
						if (mObj instanceof ClientEntity  && data instanceof ClientEntity ) {
							// A client with id 0 counts as existing whatever its name, so it
							// survives the pruning.
							if (((ClientEntity) data).getClientId() == 0 || ((ClientEntity) data).getClientName().equals(((ClientEntity) mObj).getClientName())){
								isExisting = true;
								break;
							}
						}else if(mObj instanceof ClientGroupEntity  && data instanceof ClientGroupEntity ) {
							if(data instanceof ClientGroupEntity){
								if(((ClientGroupEntity)data).getClientGroupName().equals(((ClientGroupEntity)mObj).getClientGroupName())){
									isExisting = true;
									break;
								}
							}
						}
					}
					
					// Holds the row's entity when the row has a second element, else the row
					// vector itself, which matches neither entity type and so is never removed.
					Object obj = model.getDataVector().get(i);
					if(model.getDataVector().get(i).size() > 1){
					
					   obj = model.getDataVector().get(i).get(1);}
					if (!isExisting && ((invokedFrom == InvokedFrom.CLIENT && obj instanceof ClientEntity) || (invokedFrom == InvokedFrom.CLIENTGROUP && obj instanceof ClientGroupEntity))) {
						ignoreList.add(model.getDataVector().get(i));
					}				
				}
			}
		}

		// Removals are collected first and applied after the scan, because removing inside the
		// index loop would shift rows and skip the one after each removal.
		Iterator itr = ignoreList.iterator();
		while (itr.hasNext()) {
			// Vector.remove(Object) deletes the first row that is equal element by element.
			model.getDataVector().remove(itr.next());
		}			

		((MyAbstractTableModel)table.getModel()).fireTableDataChanged();
		model.fireTableRowsUpdated(0, model.getDataVector().size());
		
		// Checked items that are not entities are skipped, so they are never returned.
		for (Object mObj : checkedItemList) {
			if(mObj instanceof EntityLevel)	{
		
			boolean isExisting = false;
			for (int i = 0; i < model.getRowCount(); i++) {
				Object obj = model.getValueAt(i, 1);
				if (obj instanceof ClientEntity && mObj instanceof ClientEntity) {
					if (((ClientEntity) obj).getClientName().equals(((ClientEntity) mObj).getClientName())) {
						isExisting = true;
						break;
					}
				}
				else if(obj instanceof ClientGroupEntity && mObj instanceof ClientGroupEntity ){
					if(((ClientGroupEntity)obj).getClientGroupName().equals(((ClientGroupEntity)mObj).getClientGroupName())){						
						isExisting = true;
						break;
					}
				}
			}
			
			// Only entities with no same-named row of the same kind are returned for appending.
			if (!isExisting)
				ignoreList1.add(mObj);
		}
	   }		
		
		return ignoreList1;
	}
	
	private void selectFromExistingClientGroups() {  

		// Same flow as the client dialog, but the choices are built from the client group tree.
		List ipList = (List)loadClientGroups();
		// The trailing entry row is dropped only when groups exist and the table is not empty,
		// before the checked groups are appended.
		if (ipList.size() > 0 && model.getRowCount() != 0) {
			model.removeRow(model.getRowCount()-1);
			model.fireTableDataChanged();
		}
		final CheckBoxList objList = new CheckBoxList();
		SortedListModel lm = new SortedListModel(ipList.toArray());
		objList.setModel(lm);
		objList.setSelectedObjects(getSelectedList().toArray());
		SearchableUtils.installSearchable(objList);
		final JScrollPane sp = new JScrollPane(objList);
		sp.setPreferredSize(new Dimension(400, 400));
		
		String result = PropertyDialog
				.showInDialog(
						this,
						sp,		
						ClientStringBank.Select_from_existing_clientgroups.getI18n(),
						"english-en-us-main-nt-NO_TOCHEADINGS.txt-ClientSelectionPage(ClientGroupSelection)");
		// Both outcomes end with addRow, restoring the entry row removed above.
		if (result.equals(PropertyDialog.OK)) {
			if (objList.getCheckBoxListSelectedValues().length >= 0) {
				createCheckListObjects(getFilteredList(Arrays.asList(objList.getCheckBoxListSelectedValues())));				
				this.addRow();
			}
		}
		else{
		    this.addRow();			
		}
	}
	/**
	 * Loads the client groups as entities.
	 */
	  public List<ClientGroupEntity> loadClientGroups(){
		 List clientGroupsList = new ArrayList();
		 	
		 	ClientGroupsNode clientGroupsNode = ClientGroupsNode.instance(this.getContext());
		 	// The children are read only after populate, so the loop sees the groups it loaded.
		 	clientGroupsNode.populate();
	    	
			// Each logical child becomes a new entity with the node's actual id as its id and its
			// display text as its name.
			for (int i = 0; i < clientGroupsNode.getLogicalChildCount(); i++){
				CommNetTreeNode ctNode = ClientGroupsNode.instance(this.getContext()).getLogicalChildAt(i);
				ClientGroupEntity clientGroup = new ClientGroupEntity();
				clientGroup.setClientGroupId(ctNode.getActualId());
				clientGroup.setClientGroupName(ctNode.toString());
				clientGroupsList.add(clientGroup);
			}
			return clientGroupsList;
		
	 }

}
