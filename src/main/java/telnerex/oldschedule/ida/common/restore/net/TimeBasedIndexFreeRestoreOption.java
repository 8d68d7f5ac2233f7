/*
 * Holds a time window and three job filters for a time-based restore, and serialises them to a
 * UTFOuputStream. The fields are write-only through the setters. Any field that is never set keeps
 * its default of zero or false and is sent as such.
 */
package telnerex.oldschedule.ida.common.restore.net;

import telnerex.net.MessageStruct;
import telnerex.net.UTFOuputStream;

import java.io.IOException;

public class TimeBasedIndexFreeRestoreOption
{
  private int startTime;
  private int endTime;
  private int jobStatus;
  private int backupLevel;
  private boolean useAgedData;
  
  public void setStartTime(int startTime)
  {
    this.startTime = startTime;
  }
  
  public void setEndTime(int endTime)
  {
    this.endTime = endTime;
  }
  
  public void setJobStatus(int jobStatus)
  {
    this.jobStatus = jobStatus;
  }
  
  public void setBackupLevel(int backupLevel)
  {
    this.backupLevel = backupLevel;
  }
  
  public void setUseAgedData(boolean useAgedData)
  {
    this.useAgedData = useAgedData;
  }
  
  public void writeToStream(UTFOuputStream os) throws IOException
  {
    // The start/end pair is written first as one ID item, then a structure with job status, backup
    // level and the aged-data flag. The flag is encoded as 1 for true and 0 for false.
    os.writeIDIDItem(2591, startTime, endTime);
    os.writeStructure(new MessageStruct(6611,
                                        new Object[] {new Integer(jobStatus),
                                                      new Integer(backupLevel),
                                                      new Integer(useAgedData ? 1 : 0)
                                        }));
  }
}
