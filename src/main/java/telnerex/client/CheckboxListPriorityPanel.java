/*
 * Shows items as a table of a checkbox and the item, with up and down buttons that move the
 * selected row to reorder them. The table model is the result: getSelectedList returns checked
 * items in current row order. setSelectedList rebuilds the rows with the given items first,
 * checked and in the given order, followed by the remaining items unchecked in their original
 * order. Items are compared and displayed through getValue, which turns an EntityLevel into the
 * result of the getter of one of its String fields.
 */
package telnerex.client;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.common.xml.EncoderUtil;
import telnerex.cte.component.VerticalFlowLayout;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.NTable;
import telnerex.msgs.CvEntities.EntityLevel;
import telnerex.sys.image.ImageManager;
import telnerex.table.MyAbstractTableModel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class CheckboxListPriorityPanel<T> extends JPanel implements ActionListener {

    /**
     * One wrapper per constructor item, in the same order; option marks whether the item appeared
     * in the last setSelectedList call.
     */
    private List<CheckListObject> checkList = new ArrayList<CheckListObject>(6);

    private NTable table;

    private MyAbstractTableModel model;

    private JButton prevButton = new Utilities.NonDefaultButton();

    private JButton nextButton = new Utilities.NonDefaultButton();

    private String entry = StringBank.CLIENTS.getI18n();
    private final String option = "";
    private IContext context;

    public CheckboxListPriorityPanel(IContext context, List<T> systemList) {
        this(context, systemList, null);
    }

    public CheckboxListPriorityPanel(IContext context, List<T> systemList, String entry) {
        // Wrappers are built before initUI because initUI creates one row per wrapper; all start
        // unchecked since option defaults to false.
        createCheckListObjects(systemList);
        if (entry != null) this.entry = entry;
        initUI();
    }

    private void createCheckListObjects(List<T> systemList) {
        for (Iterator it = systemList.iterator(); it.hasNext();) {
            checkList.add(new CheckListObject(it.next()));
        }
    }

    public void initUI() {
        setLayout(new BorderLayout());
        // The checkbox column has a blank header; entry is the item column's header and is also
        // how that column is found for its renderer.
        String[] columns = { option, entry };
        model = new MyAbstractTableModel(columns, 0);
        Class[] columnsClasses = { Boolean.class, String.class };
        model.setColumnClassArray(columnsClasses);
        table = new NTable(model);
        // Only the checkbox column can be edited.
        int[] editiableCols = { 0 };
        model.setEditableColumns(editiableCols);
        for (Iterator it = checkList.iterator(); it.hasNext();) {
            Vector<Object> row = new Vector<Object>();
            CheckListObject cl = (CheckListObject) it.next();
            row.add(cl.getOption());
            row.add(cl.getObject());
            model.addRow(row);
        }
        table = new NTable(model, 2);
        // Sorting is off so view row indexes equal model row indexes, which moveNext and movePrev
        // depend on.
        table.setSorting(false);
        table.getTable().getColumn(entry).setCellRenderer(new EntityRenderer());
        table.getTable().getColumnModel().getColumn(0).setMaxWidth(20);

        JPanel btnPanel = new JPanel(new VerticalFlowLayout(0, 10, 0, true, false));
        
        if(table.getSelectedRowIndexFromView()== -1) {
            int selectedRow = 0;
        }
        prevButton.setIcon( ImageManager.getInstance().getIcon("upIcon12") );
        prevButton.setPreferredSize(new Dimension(32, 32));
        prevButton.addActionListener(this);
        nextButton.setIcon( ImageManager.getInstance().getIcon("downIcon12") );
        nextButton.setPreferredSize(new Dimension(32, 32));
        nextButton.addActionListener(this);

        btnPanel.add(prevButton);
        JLabel deleteSpace1 = new JLabel();
        btnPanel.add(deleteSpace1);
        deleteSpace1.setPreferredSize(new Dimension(32, 10));
        btnPanel.add(nextButton);

        add(table);
        add(btnPanel, BorderLayout.EAST);
    }

    /**
     * Walks rows in display order, so the result reflects any reordering by the buttons.
     */
    public List<T> getSelectedList() {
        List<T> list = new ArrayList<T>();
        for (int i = 0; i < model.getRowCount(); i++) {
            boolean visible = ((Boolean) model.getValueAt(i, 0)).booleanValue();
            if (visible) list.add((T) model.getValueAt(i, 1));
        }
        return list;
    }

    class CheckListObject {

        public boolean option = false;
        public Object obj;

        CheckListObject(Object obj) {
            this.obj = obj;
        }

        public boolean getOption() {
            return option;
        }

        public void setOption(boolean value) {
            option = value;
        }

        public Object getObject() {
            return obj;
        }
    }

    public void actionPerformed(ActionEvent ae) {
        Object source = ae.getSource();
        if (source == prevButton) 
            movePrev();
        else if (source == nextButton) 
            moveNext();
      
    }


    private IContext getContext() {
        return context;
    }

    /**
     * Moves the selected row down one; nothing happens with no selection or on the last row. The
     * selection follows the row, so repeated clicks keep moving it: row 2 of 5 goes to 3.
     */
    private void moveNext() {
        int fromView = table.getSelectedRow();
        if (fromView < 0) return;
        int row = fromView;
        int moveTo = row + 1;
        if (moveTo >= 0 && moveTo < model.getRowCount()) {

            model.moveRow(row, fromView, moveTo);
            table.getTable().setRowSelectionInterval(moveTo, moveTo);
        }
    }

    private void movePrev() {
        int fromView = table.getSelectedRow();
        if (fromView < 0) return;
        int row = fromView;
        int moveTo = row - 1;
        if (moveTo >= 0 && moveTo < model.getRowCount()) {
            model.moveRow(row, fromView, moveTo);
            table.getTable().setRowSelectionInterval(moveTo, moveTo);
        }

    }

    /**
     * Renders the string from getValue instead of the item's toString.
     */
    public class EntityRenderer extends DefaultTableCellRenderer {

        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            value = getValue(value);
            return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        }

    }

    /**
     * For an EntityLevel, scans declared fields and, for the first String field with a public
     * getter named get plus the capitalised field name ("name" gives getName), returns its result.
     * A failed call is printed and the scan continues; other values are returned unchanged.
     */
    private Object getValue(Object value) {

        if (value instanceof EntityLevel) {
            if (value == null) return value;
            final Class cls = value.getClass();
            Field[] fields = (Field[]) AccessController.doPrivileged(new PrivilegedAction() {
                public Object run() {
                    return cls.getDeclaredFields();
                }
            });
            for (int i = 0; i < fields.length; i++) {
                EncoderUtil.setAccessible(fields[i]);
                if (fields[i].getType() == String.class) {
                    String fieldName = fields[i].getName();
                    String methodName = (fieldName.substring(0, 1).toUpperCase()).concat(fieldName.substring(1, fieldName.length()));
                    method: {
                        try {
                            Method method = cls.getMethod("get" + methodName);
                            value = (String) method.invoke(value);
                            return value;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break method;

                    }
                }
            }
        }

        return value;
    }

    public void setSelectedList(List<T> selectedList) {
        model.removeAllRows();
        for (CheckListObject cl : checkList) cl.setOption(false);
        for (Iterator it = selectedList.iterator(); it.hasNext();) {            
            Vector<Object> row = new Vector<Object>();
            T t = (T) it.next();
            row.add(true);
            row.add(t);
            model.addRow(row);
            // For items that are not EntityLevel this cast is of the item itself, so they must be
            // Strings.
            String systName = (String) getValue(t);
            for (int i = 0; i < checkList.size(); i++) {
                Object name = getValue(checkList.get(i).getObject());
                // Display strings are compared with equals, and only the first matching wrapper is
                // marked.
                if (systName.equals(name)) {
                    // Options are reset to false above, so only items in this list are left out of
                    // the unchecked rows.
                    checkList.get(i).setOption(true);
                    break;
                }
            }
        }

        // Appends every item not named in selectedList, unchecked and in original order.
        for (Iterator it = checkList.iterator(); it.hasNext();) {
            CheckListObject cl = (CheckListObject) it.next();
            if (cl.getOption() == false) {
                Vector<Object> row = new Vector<Object>();
                row.add(false);
                row.add(cl.getObject());
                model.addRow(row);
            }
        }
        
    }

    public void setTableSize(Dimension size) {
        table.getScroller().setPreferredSize(size);
    }

    /**
     * True once any row is checked; an empty table gives false.
     */
    public boolean isUserInputValid() {
        boolean isValid = false;
        for (int i = 0; i < model.getRowCount(); i++) {
            boolean visible = ((Boolean) model.getValueAt(i, 0)).booleanValue();
            if (visible) {
                isValid = true;
                break;
            }
        }
        return isValid;
    }
}
