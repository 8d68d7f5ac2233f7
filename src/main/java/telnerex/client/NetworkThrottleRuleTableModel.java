/*
 * Table model for the network throttle rules, where every row is a NetworkThrottleWindowRuleData
 * object. getValueAt builds the four visible columns from the rule's string getters. Only
 * setValueAt and addRowNFresh send table events. addRow and insertRow change the data silently, so
 * a caller that uses them must fire the event itself.
 */
package telnerex.client;

import telnerex.table.NTableModel;

import java.util.Vector;

/**
 *  This class extends the NTableModel to provide display and updation specific methods
 *  for the Network Throttling Table in the Throttling Screen
 */

public class NetworkThrottleRuleTableModel extends NTableModel {

    public NetworkThrottleRuleTableModel() {
      super();
    }
    
    public NetworkThrottleRuleTableModel(Vector<String> columnNames,Vector<NetworkThrottleWindowRuleData> data) {
      super(columnNames,data);
    }

    public Object getValueAt(int row,int col) {
        // Columns 0 to 3 map to days, time intervals, send rate and receive rate text; any other
        // column falls through to the base model.
        NetworkThrottleWindowRuleData tData = (NetworkThrottleWindowRuleData)data.elementAt(row);

        switch(col) {

            case 0:
                  return tData.getDaysOfWeekString();

            case 1:
                  return tData.getTimeIntervalsString();

            case 2:
                  return tData.getSendRateString();

            case 3:
                  return tData.getRecvRateString();                	
        }
        return super.getValueAt(row,col);
    }

    public void setValueAt(Object value,int row,int col) {
        // The column is ignored: the whole rule passed as value is copied into the stored object,
        // so the row keeps the same instance and only its fields change.
        NetworkThrottleWindowRuleData tData = (NetworkThrottleWindowRuleData)data.get(row);
        tData.copyFrom(((NetworkThrottleWindowRuleData)value));
        this.fireTableRowsUpdated(row,row);
    }

    public void addRow(NetworkThrottleWindowRuleData networkRuleData) {
      // Fires no event; setThrottleResponse appends a batch this way and then fires one insert for
      // all rows.
      data.addElement(networkRuleData);
    }

    public void addRowNFresh(NetworkThrottleWindowRuleData networkRuleData) {
      data.addElement(networkRuleData);
      // The insert event covers only the new last index, e.g. size 4 after adding gives rows 3 to
      // 3.
      this.fireTableRowsInserted(data.size()-1,data.size()-1);
    }

    public void insertRow(NetworkThrottleWindowRuleData networkRuleData) {
      // Puts the rule at index 0, shifting all other rows down by one, and fires no event.
      data.insertElementAt(networkRuleData,0);
    }

    public NetworkThrottleWindowRuleData getSelectedRowAt(int row) {
        return (NetworkThrottleWindowRuleData)data.elementAt(row);
    }

    public Class getColumnClass(int col) {
      // JTable uses the class reported here to choose a renderer and comparator for the column.
      switch(col) {
            case 0:
            case 1:
            	return String.class;
            case 2:
            case 3:            	
                return Integer.class;
      }  
   	  return String.class;
    }

    public Vector getData() {
     // Returns the model's own vector, so changes made through it change the table's rows.
     return this.data;
    }
}
