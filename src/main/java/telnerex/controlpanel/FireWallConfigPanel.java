/*
 * Provides an abstract base panel that shows firewall restrictions in a table with an entity
 * column and a state column. The constructor calls the subclass hooks, builds the model over the
 * given restrictions with column classes taken by index from getColumnClassesForTable, adds the
 * two reflection columns and wraps the model in an NTable. It then installs a renderer on the
 * entity column that shows a client group name in bold when the entity has a positive group id,
 * and otherwise a client name in plain font. Because the hooks run during superclass construction,
 * subclass fields are not yet initialized when they run.
 */
package telnerex.controlpanel;

import telnerex.components.Utilities;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.SortedComboBoxModel;
import telnerex.cte.component.table.CVColumn;
import telnerex.cte.component.table.CVTableModel;
import telnerex.cte.component.table.NTable;
import telnerex.cte.net.IdNameItem;
import telnerex.cte.util.EnumUtil;
import telnerex.msgs.App.RestrictionTo;
import telnerex.msgs.App.RestrictionType;
import telnerex.msgs.CvEntities.GenericEntity;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Fire wall config panels. These will create the tables instances with custom data types.
 * 
 * Abstract classes to ensure each panels are given necessary details to create fire wall
 * config panels.
 *
 */
public abstract class FireWallConfigPanel extends JPanel {
    
    /**
     * Shared with subclasses and returned by getModel; the entity renderer reads its data list by
     * model row.
     */
    protected CVTableModel<RestrictionTo> tableModel;
    
    /**
     * Given a searchable model over the selectable restriction types in the constructor.
     */
    private final JComboBox                  combo           = new JComboBox();
    
    protected NTable                         table;
    
    /**
     * The restriction types passed to the constructor, kept for subclasses.
     */
    protected RestrictionType[]              selectableItem;
    
    /**
     * List of all base column names.
     */
    protected abstract Vector<String> createColumnsForTable();
    
    /**
     * Classes of the table columns.
     */
    protected abstract Class<?>[] getColumnClassesForTable();
    
    /**
     * Mapping of column names.
     */
    protected abstract Map<String, String> getColumnNameMap();
    
    /**
     * Creates the table of restrictions.
     * 
     * @param model 
     *            Class of the restriction objects.
     * @param restrictionTos
     *            List of restriction objects.
     * @param selectableItems
     *            Restriction types offered for selection.
     */
    public FireWallConfigPanel(Class<RestrictionTo> model, List<RestrictionTo> restrictionTos, RestrictionType[] selectableItems) {
        super(new GridBagLayout());
        
        this.selectableItem = selectableItems;
        
        // Runs from the superclass constructor, so a subclass implementation must not depend on
        // its own field initializers.
        createColumnsForTable();
        // The array needs an entry for every column index the table asks about, at least the two
        // added below, or getColumnClass throws ArrayIndexOutOfBoundsException.
        final Class<?>[] columnClasses = getColumnClassesForTable();
        
        List<CVColumn<RestrictionTo>> cvCol = new ArrayList<CVColumn<RestrictionTo>>();
        // The column list starts empty; both columns are added afterwards through addColumn.
        tableModel = new CVTableModel<RestrictionTo>(model, cvCol, restrictionTos) {
            @Override
            public Class<?> getColumnClass(int columnIndex) {
                return columnClasses[columnIndex];
            }
            
            @Override
            public void setValueAt(Object value, int row, int column) {
                
                super.setValueAt(value, row, column);
            }
        };
        
        // Bound by reflection to the "entity" property. It displays the group name when a positive
        // group id is present, otherwise the client name, or null when there is no entity.
        CVTableModel.ReflectionCVColumn<RestrictionTo> column = new CVTableModel.ReflectionCVColumn<RestrictionTo>(RestrictionTo.class, "entity") {
            @Override
            public Object getDisplayValue(RestrictionTo obj) {
                GenericEntity entity = obj.getEntity();
                if (entity != null && entity.getClientGroupId(false) != null && entity.getClientGroupId() > 0) {
                    return entity.getClientGroupName();
                }
                return (entity != null ? entity.getClientName() : null);
            }
        };
        tableModel.addColumn(column);
        // Displays the localized text of the state enum rather than its raw value.
        CVTableModel.ReflectionCVColumn<RestrictionTo> column1 = new CVTableModel.ReflectionCVColumn<RestrictionTo>(RestrictionTo.class, "state") {
            @Override
            public Object getDisplayValue(RestrictionTo obj) {
                return EnumUtil.getI18n(obj.getState());  
            }
        };
        tableModel.addColumn(column1);
        
        table = new NTable(tableModel);
        table.setGroupingSupported(false);
        // Allows several rows, including ones not next to each other, to be selected at once.
        table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        this.setPreferredSize(new Dimension(100, 100));

        LayoutUtils.fillRemaining(this, table);
        
        SearchableComboBoxModel mdl = new SearchableComboBoxModel(selectableItems);
        combo.setModel(mdl);
        
        // Found by the column identifier "entity". The renderer reads the restriction from the
        // model row instead of the passed value.
        table.getTable().getColumn("entity").setCellRenderer(new DefaultTableCellRenderer() {
            @Override
            public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {

                // Converts the view row to the unsorted model row; -1 leaves applyTo null, so the
                // cell falls through to default rendering of the passed value.
                final int unsortedRow = FireWallConfigPanel.this.getTable().getUnsortedRow(row);
                RestrictionTo applyTo = null;
                if (unsortedRow != -1) {
                    applyTo = FireWallConfigPanel.this.tableModel.getDatas().get(unsortedRow);
                }
                final GenericEntity entityApplicableTo;
                if (applyTo != null) {
                    entityApplicableTo = applyTo.getEntity();
                }  else {
                    entityApplicableTo = null;
                }
                
                // A group takes precedence: an entity with group id 4 and client id 9 renders its
                // group name in bold, not the client.
                if (entityApplicableTo != null && entityApplicableTo.getClientGroupId(false) != null
                        && entityApplicableTo.getClientGroupId() > 0) {
                    value = entityApplicableTo.getClientGroupName();
                    
                    final JLabel comp = (JLabel)super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                    comp.setFont(comp.getFont().deriveFont(Font.BOLD));
                    
                    return comp;
                }
                
                if (entityApplicableTo != null && entityApplicableTo.getClientId(false) != null  && entityApplicableTo.getClientId() > 0) {
                    // Uses the display name or the client name according to the global setting,
                    // rendered in plain font.
                    value = Utilities.useClientDisplayName() ? entityApplicableTo.getDisplayName() : entityApplicableTo.getClientName();
                    final JLabel comp = (JLabel)super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                    comp.setFont(comp.getFont().deriveFont(Font.PLAIN));
                    
                    return comp;
                }

                // With no entity, or with neither id positive, the value supplied by the column is
                // rendered as is.
                return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            }
        });
    }
    
    /**
     * Sorted combo model that finds restriction types by their display name.
     */
    private class SearchableComboBoxModel extends SortedComboBoxModel {
        /**
         * Maps each type's toString text to its ordinal; 20 is only the initial capacity.
         */
        Map<String, Integer> map = new HashMap<String, Integer>(20);
        
        public SearchableComboBoxModel(Object[] obj) {
            super(obj);
            // Every element must be a RestrictionType, or the cast fails.
            for (Object object : obj) {
                map.put(object.toString(), ((RestrictionType) object).ordinal());
            }
        }
        @Override
        public int getIndexOf(Object anObject) {
            // Resolves the text to the stored ordinal and searches for an IdNameItem with that id
            // and text; text unknown to the map gives a null id.
            Integer i = map.get(anObject.toString());
            return super.getIndexOf(new IdNameItem(i, anObject.toString()));
        }
    }
    
    public CVTableModel<RestrictionTo> getModel() {
        return tableModel;
    }
    
    public NTable getTable() {
        return table;
    }
}
