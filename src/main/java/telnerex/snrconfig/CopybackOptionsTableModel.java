/*
 * Exposes a list of CopybackData rows as a three-column table: an include checkbox, the source
 * display text and the destination display text. The rows are the caller's own objects, so the
 * checkbox edits, selectAll, deselectAll and setDestinationVolume write straight into them and
 * fire table events to repaint the view. Only column 0 can be edited in the table. Destinations
 * are set through code, after the dialog has checked them. The query methods walk the whole list
 * on each call.
 */
package telnerex.snrconfig;

import telnerex.components.StringBank;

import java.util.Iterator;
import java.util.List;

import javax.swing.table.AbstractTableModel;

public class CopybackOptionsTableModel extends AbstractTableModel 
{
    private List m_volList = null; // list of CopybackData objects
    
    /**
     * Titles are resolved once, when the class loads, so a later language change does not alter
     * them.
     */
    private static final String SELECT = StringBank.SELECT_1.getI18n();
    private static final String COPYBACK_SOURCE = SnrconfigStringBank.Copyback_Source.getI18n();
    private static final String COPYBACK_DESTINATION = 
        SnrconfigStringBank.Copyback_Destination.getI18n();
    
    private static final String[] m_columnNames = {
        SELECT,
        COPYBACK_SOURCE,
        COPYBACK_DESTINATION,
        };

    /**
     * Pairs each title with its value class. Declaring Boolean for column 0 makes JTable's default
     * renderer and editor show a checkbox there.
     */
    private static final TableColumnPair[] m_columns = {
        new TableColumnPair(m_columnNames[0], Boolean.class),
        new TableColumnPair(m_columnNames[1], String.class),
        new TableColumnPair(m_columnNames[2], String.class),
        };
    
    public static final String[] getColumnNames() { return m_columnNames; }

    public Class getColumnClass(int column) {
        return m_columns[column].getType();
    }

    public int getColumnCount() {
        return m_columns.length;
    }

    public String getColumnName(int column) {
        return m_columns[column].getTitle();
    }

    public int getRowCount() {
        return m_volList.size();
    }
    
    /**
     * Column 0 wraps the include flag, column 1 is the source's display text, and column 2 is the
     * destination's display text or "" when there is none. Any other column index returns null.
     */
    public Object getValueAt(int row, int col) 
    {
        CopybackData item = (CopybackData) m_volList.get(row);
        Object obj = null;
        
        switch(col) 
        {
        case 0:
            obj = new Boolean(item.includeForCopyBack);
            break;
        case 1:
            obj = item.cpbkSource.getDisplayText2();
            break;
        case 2:
            obj = "";
            
            if (item.cpbkDest != null)
            {
                obj = item.cpbkDest.getDisplayText2();
            }
            break;
        }
        
        return obj;
    }

    public boolean isCellEditable(int rowIndex, int columnIndex)
    {
        if (columnIndex == 0)
            return true;
        
        return false;
    }

    /**
     * Acts only on matching type and column pairs: a Boolean in column 0 sets the include flag,
     * and an SNRVolume in column 2 sets the destination. Any other combination is ignored without
     * a message. Table editing can only produce the first case, since column 0 is the sole
     * editable column.
     */
    public void setValueAt(Object value, int row, int col) 
    {
        // uses this for selecting
        if (value instanceof Boolean)
        {
            if (col == 0)
            {
                CopybackData item = (CopybackData) m_volList.get(row);
                item.includeForCopyBack = ((Boolean)value).booleanValue();
                fireTableCellUpdated(row, col);
            }
        }

        // used to modify destination selection
        if (value instanceof SNRVolume)
        {
            if (col == 2)
            {
                CopybackData item = (CopybackData) m_volList.get(row);
                item.cpbkDest = (SNRVolume) value;
                fireTableCellUpdated(row, col);
            }
        }
    }
    
    
    public CopybackOptionsTableModel(List volList)
    {
        super();
        m_volList = volList;
    }
    
    /**
     * Updates every row first and fires a single fireTableDataChanged, not one event per cell.
     */
    public void selectAll()
    {
        // set the objects to clicked and notify that cells are updated
        Iterator iter = m_volList.iterator();
        while (iter.hasNext())
        {
            CopybackData item = (CopybackData)iter.next();
            item.includeForCopyBack = true;
        }
        
        fireTableDataChanged();
    }

    public void deselectAll()
    {
        // set the objects to unclicked and notify that cells are updated
        Iterator iter = m_volList.iterator();
        while (iter.hasNext())
        {
            CopybackData item = (CopybackData)iter.next();
            item.includeForCopyBack = false;
        }
        
        fireTableDataChanged();
    }


    /**
     * Stores the volume without checks. Uniqueness and the rule that it differs from the source
     * are enforced by the caller before this is called.
     */
    public void setDestinationVolume(int row, SNRVolume vol)
    {
        CopybackData item = (CopybackData) m_volList.get(row);
        item.cpbkDest = vol;
        fireTableCellUpdated(row, 2);        
    }


    /**
     * Counts ticked rows. An empty list gives 0, which the dialog rejects.
     */
    public int getNumberOfSelections()
    {
        int ret = 0;
        Iterator iter = m_volList.iterator();
        
        while (iter.hasNext())
        {
            CopybackData item = (CopybackData)iter.next();
            
            if (item.includeForCopyBack)
                ret++;
        }
        
        return ret;
    }

    /**
     * are all items selected for copyback, have some destinations
     * @return true if all items selected for copyback have some destinations
     */
    public boolean doAllSelectionsHaveDestinations()
    {
        // Rows that are not ticked are ignored, and the method returns false at the first ticked
        // row with no destination. An empty list, or a list with nothing ticked, returns true.
        boolean ret = true;
        Iterator iter = m_volList.iterator();
        
        while (iter.hasNext())
        {
            CopybackData item = (CopybackData)iter.next();
            
            if (item.includeForCopyBack &&
                item.cpbkDest == null)
            {
                return false;
            }
        }
        
        return ret;
    }

    /**
     * These accessors index the list directly by model row, so an out-of-range row throws from
     * List.get.
     */
    public SNRVolume getDestinationVolume(int r)
    {
        return (((CopybackData)m_volList.get(r)).cpbkDest);
    }

    public SNRVolume getSourceVolume(int r)
    {
        return (((CopybackData)m_volList.get(r)).cpbkSource);
    }
    
    public SNRVolume getOriginalSourceVolume(int r)
    {
        return (((CopybackData)m_volList.get(r)).originalSourceVol);
    }
        
    /**
     * Compares by volume id, not by object identity, across every row including the one being
     * edited. Rows without a destination are skipped. For example, if row 1 has destination id 7,
     * then asking about any volume with id 7 returns true.
     */
    public boolean isSelectedAsDestination(SNRVolume vol)
    {
        int volumeId = vol.getVolumeID();
        int numRows = getRowCount();
        
        for (int i = 0; i < numRows; i++)
        {
            SNRVolume thisVol = getDestinationVolume(i);
            
            if (thisVol == null)
            {
                continue;
            }
            
            if (thisVol.getVolumeID() == volumeId)
            {
                return true;
            }

        }
        
        return false;
    }

    
    /**
     * A plain holder whose public fields the model and the caller read and write directly.
     * includeForCopyBack starts false, so every row begins unticked unless the caller sets it.
     */
    public static class CopybackData
    {
        public boolean includeForCopyBack;
        public SNRHost originalSourceHost; // before move
        public SNRVolume cpbkSource; // currently the source, including source after move
        public SNRVolume originalSourceVol; // the original source, used to match capacity on destination
        public SNRVolume cpbkDest;
        
        /**
         * Not read anywhere in this model.
         */
        public int qrPolId = 0;
        
    }
    
}
