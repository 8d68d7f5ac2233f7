/*
 * Holds one backup job's id and start and end times. The times are exposed two ways: as
 * DateSortedWrapper values for table cells, and as whole seconds since the epoch for protocol use.
 * The wrappers are built once in the constructor from the same Date objects.
 */
package telnerex.oldschedule.restore.onetouch;

import telnerex.components.StringBank;
import telnerex.cte.common.DateSortedWrapper;

import java.util.Date;

public class OneTouchJob {

  private static final String END_TIME = StringBank.END_TIME.getI18n();
  private static final String START_TIME = StringBank.START_TIME.getI18n();
  private static final String JOB_ID = StringBank.JOB_ID.getI18n();

  private long jobId;
  
  private Date startTime;
  
  private Date endTime;

  private DateSortedWrapper startTimeWrapper;
  
  private DateSortedWrapper endTimeWrapper;




  public OneTouchJob(long jobId, Date startTime, Date endTime) 
  {
    this.jobId = jobId;
    this.startTime = startTime;
    this.endTime = endTime;
    this.startTimeWrapper = new DateSortedWrapper(startTime);
    this.endTimeWrapper = new DateSortedWrapper(endTime);
  }


  public long getJobId() 
  {
    return jobId;
  }
  
  public DateSortedWrapper getStartTimeForTable() 
  {
    return startTimeWrapper;
  }
  
  public DateSortedWrapper getEndTimeForTable() 
  {
    return endTimeWrapper;
  }

  /**
   * Integer division truncates milliseconds to seconds before the cast to int; for example,
   * 1,700,000,000,500 ms gives 1,700,000,000.
   */
  public int getStartTimeForProtocol() 
  {
    return (int)(startTime.getTime()/1000);
  }

  public int getEndTimeForProtocol() 
  {
    return (int)(endTime.getTime()/1000);
  }

    
  /**
   * Produces "job id label: id, start label: start, end label: end" from the wrappers' text, which
   * the wizard summary uses as its first line.
   */
  public String toString() 
  {
    StringBuffer s = new StringBuffer();
    s.append(JOB_ID).append(": ");
    s.append(jobId);
    s.append(", ");
    s.append(START_TIME).append(": ");
    s.append(startTimeWrapper.toString());
    s.append(", ");
    s.append(END_TIME).append(": ");
    s.append(endTimeWrapper.toString());
    return s.toString();
  }
}
