/*
 * Shows a modal dialog with a read-only table that lists, for each entry in the data object's
 * source/destination list, its source volume, destination volume and destination mount point. The
 * constructor stores the data object first, and initDialog then builds the table model and table,
 * adds the table to the north of the center panel, runs the empty loadData step and packs. The
 * table model keeps a reference to the list it was given rather than a copy, and reads each row
 * from it by index whenever the table asks.
 */
package telnerex.snrconfig;

import telnerex.components.StringBank;
import telnerex.cte.component.table.NTable;
import telnerex.dialog.PropertyDialog2;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumnModel;

public class MultipleIncrementalUpdateSourceDestinationDialog extends PropertyDialog2 {
    /**
     * Must be assigned before initDialog runs, because initComponents reads its source/destination
     * entries to build the table model.
     */
    private MultipleIncrementalUpdateData multipleIncrementalUpdateData;

    /** UI Elements */
    private SourceDestTableModel uiSrcDestTableModel;

    private NTable uiSrcDestTable;

    public MultipleIncrementalUpdateSourceDestinationDialog(final JDialog parent, final String title, final MultipleIncrementalUpdateData multipleIncrementalUpdateData) {
        // The context comes from the data object, so a null data argument fails here before any
        // component is built.
        super(multipleIncrementalUpdateData.getContext(), parent, title, true);

        /* Set data object */
        this.multipleIncrementalUpdateData = multipleIncrementalUpdateData;

        initDialog();
        // Runs after initDialog has packed, so the dialog is centred on the parent using its final
        // size.
        setLocationRelativeTo(parent);
    }

    /**
     * Initialize the dialog into a usable state.
     */
    private void initDialog() {
        // initComponents must come before layoutDialog, which adds uiSrcDestTable and would
        // otherwise add null; pack comes last so it measures the laid-out table.
        initComponents();
        layoutDialog();
        loadData();
        pack();
    }

    /**
     * Initialize components.
     */
    private void initComponents() {
        uiSrcDestTableModel = new SourceDestTableModel(multipleIncrementalUpdateData.getSrcDestEntries());
        uiSrcDestTable = new NTable(uiSrcDestTableModel);
        // With AUTO_RESIZE_OFF the columns keep their preferred widths instead of being squeezed
        // into this 400 by 150 area: three columns at 134 pixels each come to 402 pixels.
        uiSrcDestTable.setPreferredSize(new Dimension(400, 150));
        uiSrcDestTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        // Set table column sizes
        setTableColumnSizes();
    }

    /**
     * Set the expected column widths of the Table.
     */
    private void setTableColumnSizes() {
        final int PREF_W = 134;
        // The column model is taken from getTable() rather than from uiSrcDestTable itself, and it
        // already holds the model's three columns here.
        TableColumnModel tcm = uiSrcDestTable.getTable().getColumnModel();
        int count = tcm.getColumnCount();
        for (int i = 0; i < count; i++) {
            tcm.getColumn(i).setPreferredWidth(PREF_W);
        }
    }

    /**
     * Layout the dialog.
     */
    private void layoutDialog() {
        JPanel centerPanel = getCenterPanel();
        centerPanel.setLayout(new BorderLayout());

            /* Source/Destination Volume Panel */
        JPanel volumePanel = new JPanel(new GridBagLayout());
        // Placing the panel in the NORTH region keeps the table at its preferred height rather
        // than stretching it to fill the dialog vertically.
        centerPanel.add(volumePanel, BorderLayout.NORTH);

        /* Layout Helpers */
        GridBagConstraints gbc;

        gbc = new GridBagConstraints();
        // weightx 1.0 with fill BOTH lets the table take any extra width; the insets leave 12
        // pixels above, 15 to the left, 6 below and 20 to the right.
        gbc.weightx = 1.0;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.insets = new Insets(12, 15, 6, 20);
        volumePanel.add(uiSrcDestTable, gbc);
    }

    /**
     * Load data into components.
     */
    private void loadData() {
    }

    /********************************************************************************************************************
     * INNER CLASS - TABLE MODEL
     *******************************************************************************************************************/
    private class SourceDestTableModel extends AbstractTableModel {
        /**
         * Raw list whose elements getValueAt casts to QrSrcDestEntry, so an element of another
         * type throws ClassCastException when its row is painted.
         */
        private List srcDestEntries;

        public SourceDestTableModel(List srcDestEntries) {
            this.srcDestEntries = srcDestEntries;
        }

        /* The Columns */
        private final String[] columnNames = new String[]{COLUMN_SOURCE_VOLUME, COLUMN_DESTINATION_VOLUME, COLUMN_DESTINATION_MOUNT_POINT};
        /**
         * getColumnCount returns this array's length, three. The column-name constants these
         * arrays use are static, so they are set when the outer class initializes, before any
         * model instance exists.
         */
        private final TableColumnPair[] columns = new TableColumnPair[]{new TableColumnPair(columnNames[0], String.class), new TableColumnPair(columnNames[1], String.class), new TableColumnPair(columnNames[2], String.class),};

        @Override
        public int getColumnCount() {
            return columns.length;
        }

        @Override
        public int getRowCount() {
            // The row count is read from the list on each call, so a null list throws here.
            return srcDestEntries.size();
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            // The row index goes straight into the list, so row 0 is the list's first entry.
            QrSrcDestEntry qrSrcDestEntry = (QrSrcDestEntry) srcDestEntries.get(rowIndex);
            switch (columnIndex) {
                case 0:
                    return qrSrcDestEntry.getSrcVolName();
                case 1:
                    return qrSrcDestEntry.getDestVolName();
                case 2:
                    return qrSrcDestEntry.getMountPoint();
            }
            // Any column index outside 0 to 2 shows an empty string.
            return "";
        }

        @Override
        public String getColumnName(int column) {
            // A column index outside 0 to 2 throws ArrayIndexOutOfBoundsException here.
            return columnNames[column];
        }
    }

    /**
     * Header texts are looked up once, when the class is initialized, and are not refreshed
     * afterwards.
     */
    private static final String COLUMN_SOURCE_VOLUME = StringBank.SOURCE_VOLUME_1.getI18n();
    private static final String COLUMN_DESTINATION_VOLUME = StringBank.DESTINATION_VOLUME_2.getI18n();
    private static final String COLUMN_DESTINATION_MOUNT_POINT = StringBank.DESTINATION_MOUNT_POINT_1.getI18n();

}
