/*
 * Swing table model showing one row per OneTouchJob, with id, start and end columns. Column titles
 * and classes come from a static array, and rows come from the list given to setTableData.
 */
package telnerex.oldschedule.restore.onetouch;

import telnerex.components.StringBank;
import telnerex.cte.common.DateSortedWrapper;
import telnerex.table.TableColumnTitleClassPair;

import java.util.List;

import javax.swing.table.AbstractTableModel;

public class OneTouchJobsTableModel extends AbstractTableModel {

  private static final String END_TIME = StringBank.END_TIME.getI18n();
  private static final String START_TIME = StringBank.START_TIME.getI18n();
  private static final String JOB_ID = StringBank.JOB_ID.getI18n();
  
  /**
   * Must be set through setTableData before the table asks for rows, because getRowCount reads its
   * size directly; the list is stored as given.
   */
  private List<OneTouchJob> jobs;

  
  public void setTableData(List<OneTouchJob> jobs) 
  {
    this.jobs = jobs;
  }



  /**
   * The order here must match the case numbers in getValueAt (0 id, 1 start, 2 end). The classes
   * tell JTable to treat the cells as Long and DateSortedWrapper values.
   */
  private final static TableColumnTitleClassPair[] columns = {
      new TableColumnTitleClassPair(JOB_ID, Long.class),
      new TableColumnTitleClassPair(START_TIME, DateSortedWrapper.class),
      new TableColumnTitleClassPair(END_TIME, DateSortedWrapper.class),
  };

  public Class<?> getColumnClass(int column) 
  {
    return columns[column].getType();
  }

  public String getColumnName(int column) 
  {
    return columns[column].getTitle();
  }

  public int getColumnCount() 
  {
    return columns.length;
  }

  public int getRowCount() 
  {
    return jobs.size();
  }

  public Object getValueAt(int rowIndex, int columnIndex) 
  {
    OneTouchJob job = jobs.get(rowIndex);
    switch (columnIndex) 
    {
      case 0:
        return job.getJobId();
      case 1:
        return job.getStartTimeForTable();
      case 2:
        return job.getEndTimeForTable();
    }
    // Any column index outside 0 to 2 yields an empty string.
    return "";
  }
}
