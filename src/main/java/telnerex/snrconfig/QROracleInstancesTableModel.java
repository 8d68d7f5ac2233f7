/*
 * Table model with one row per Oracle instance in a Vector, showing the instance name in column 0
 * and the Oracle user in column 1.
 */
package telnerex.snrconfig;

import telnerex.components.StringBank;
import telnerex.ida.oracle.OracleInstanceDataForQRAgent;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class QROracleInstancesTableModel extends AbstractTableModel
{
    /**
     * Kept by reference, so the row count follows later changes to the caller's Vector.
     */
    private Vector m_instanceList;
    private String[] m_columnNames = {SnrconfigStringBank.Oracle_Instance.getI18n(), StringBank.USER_ACCOUNT_2.getI18n() };

    public QROracleInstancesTableModel(Vector instanceList)
    {
        m_instanceList = instanceList;
    }

    public int getRowCount()
    {
        return m_instanceList.size();
    }

    public int getColumnCount()
    {
        return m_columnNames.length;
    }

    public Object getValueAt(int rowIndex, int columnIndex)
    {
        Object obj = m_instanceList.elementAt(rowIndex);

        // A null element in the list shows as empty in both columns.
        if (obj == null)
        {
            return null;
        }

        OracleInstanceDataForQRAgent orclInfo = (OracleInstanceDataForQRAgent)obj;

        if (columnIndex == 0)
        {
            return orclInfo.getInstanceIdName().getName();
        }
        else if (columnIndex == 1)
        {
            return orclInfo.getOracleUser();
        }

        // Any column other than 0 or 1 yields null.
        return null;
    }

    public String getColumnName(int column)
    {
        // Out-of-range indexes give an empty name instead of throwing.
        if (column >= m_columnNames.length || column < 0)
        {
            return "";
        }

        return m_columnNames[column];
    }

}
