/*
 * Carries the recovery wizard's state between pages: the chosen job, three volume-group and reboot
 * flags, one backup-selection mode stored as an int code with a cutoff time in seconds, and the
 * restore option and request objects shared with the advanced dialog. EnterRecoverOptionsPage
 * fills most fields when it is deactivated. getSummaryDescription turns them into text using that
 * page's labels.
 */
package telnerex.oldschedule.restore.onetouch;

import telnerex.ida.unixfs.UnixfsStringBank;
import telnerex.msgs.ResponseFile.ResponseFileBean;
import telnerex.net.RestoreOptionsItem;
import telnerex.oldschedule.ida.common.restore.net.RestoreBrowseRequest;

import java.text.DateFormat;
import java.util.Date;

public class OneTouchRecoveryWizardData {
  private OneTouchJob selectedJob;
  private boolean isRecoverAllVolumeGroups;
  private boolean isPreserveExistingVolumeGroups;
  private boolean isAutomaticClientReboot;

  /**
   * Starts at 0, so a fresh object reports restore-from-latest until a setter picks another mode;
   * each of the three codes makes exactly one of the matching is-methods true.
   */
  private int backupSelectionOption;
  private static final int RESTORE_FROM_LATEST_BACKUP = 0;
  private static final int RESTORE_FROM_BACKUP_BEFORE_DATE = 1;
  private static final int DO_NOT_RESTORE_DATA_OTHER_THAN_ON_ROOT = 2;
  /**
   * Seconds since the epoch, kept as an int.
   */
  private int unixTimeForBackupSelection = 0;

  /**
   * The item is handed to the advanced dialog when it is built, and the browse request receives
   * that dialog's values through fillStructure.
   */
  private RestoreOptionsItem restoreOptionsItem;                                                                        
  private RestoreBrowseRequest restoreBrowseRequest;                                                                    
  private ResponseFileBean responseFileBean;

  

  public OneTouchRecoveryWizardData() 
  {
  }

  public OneTouchJob getSelectedJob() 
  {
    return selectedJob;
  }

  public void setSelectedJob(OneTouchJob selectedJob) 
  {
    this.selectedJob = selectedJob;
  }

  public boolean isAutomaticClientReboot() 
  {
    return isAutomaticClientReboot;
  }

  public void setAutomaticClientReboot( boolean isAutomaticClientReboot) 
  {
    this.isAutomaticClientReboot = isAutomaticClientReboot;
  }

  public boolean isPreserveExistingVolumeGroups() 
  {
    return isPreserveExistingVolumeGroups;
  }

  public void setPreserveExistingVolumeGroups( boolean isPreserveExistingVolumeGroups) 
  {
    this.isPreserveExistingVolumeGroups = isPreserveExistingVolumeGroups;
  }

  public boolean isRecoverAllVolumeGroups() 
  {
    return isRecoverAllVolumeGroups;
  }

  public void setRecoverAllVolumeGroups( boolean isRecoverAllVolumeGroups) 
  {
    this.isRecoverAllVolumeGroups = isRecoverAllVolumeGroups;
  }

  public boolean isRestoreFromLatestBackup() 
  {
    return backupSelectionOption == RESTORE_FROM_LATEST_BACKUP;
  }

  public void setRestoreFromLatestBackup() 
  {
    backupSelectionOption = RESTORE_FROM_LATEST_BACKUP;
  }

  public boolean isRestoreFromBackupBeforeDate() 
  {
    return backupSelectionOption == RESTORE_FROM_BACKUP_BEFORE_DATE;
  }
    
  public void setRestoreFromBackupBeforeDate()    
  {
    backupSelectionOption = RESTORE_FROM_BACKUP_BEFORE_DATE;
  }

  public boolean isDoNotRestoreDataOtherThanOnRoot() 
  {
    return backupSelectionOption == DO_NOT_RESTORE_DATA_OTHER_THAN_ON_ROOT;
  }

  public void setDoNotRestoreDataOtherThanOnRoot() 
  {
    backupSelectionOption = DO_NOT_RESTORE_DATA_OTHER_THAN_ON_ROOT;
  }

  public int getUnixTimeForBackupSelection() 
  {
    return unixTimeForBackupSelection;
  }

    /**
     * Widened to long before multiplying by 1000 so the millisecond value does not overflow int;
     * for example, 1,700,000,000 becomes 1,700,000,000,000 ms. It is then formatted with
     * DateFormat's default short date-time style.
     */
    public String getUnixTimeForBackupSelectionAsString()
    {
        long unix = (long)(unixTimeForBackupSelection);
        Date date = new Date(unix*1000);
        return DateFormat.getInstance().format(date);
    }

  public void setUnixTimeForBackupSelection(int unixTime)
  {
    unixTimeForBackupSelection = unixTime;
  }

  /**
   * Needs selectedJob set, since its text is read first. The output has the job line, a header,
   * one tab-indented line per flag that is set, and then exactly one backup line. Code 1 falls to
   * the else branch, which appends the formatted cutoff time. With all flags on and latest backup
   * chosen, the result has six lines.
   */
  public String getSummaryDescription() 
  {
    StringBuffer buffer = new StringBuffer();
    buffer.append(selectedJob.toString());
    buffer.append("\n");
    buffer.append(UnixfsStringBank.Recovery_Options7.getI18n());
    buffer.append("\n");
    if (isRecoverAllVolumeGroups() ) 
    {
      buffer.append("\t");
        buffer.append(EnterRecoverOptionsPage.RECOVER_ALL_VOLUME_GROUPS).append("\n");
    }
    if (isPreserveExistingVolumeGroups() ) 
    {
      buffer.append("\t");
        buffer.append(EnterRecoverOptionsPage.PRESERVE_EXISTING_VOLUME_GROUPS).append("\n");
    }
    if (isAutomaticClientReboot() ) 
    {
      buffer.append("\t");
        buffer.append(EnterRecoverOptionsPage.AUTOMATIC_CLIENT_REBOOT).append("\n");
    }
    if (isRestoreFromLatestBackup() ) 
    {
      buffer.append("\t");
        buffer.append(EnterRecoverOptionsPage.RESTORE_DATA_FROM_THE_LATEST_BACKUP).append("\n");
    } 
    else if (isDoNotRestoreDataOtherThanOnRoot()) 
    {
      buffer.append("\t");
        buffer.append(EnterRecoverOptionsPage.DO_NOT_RESTORE_DATA_OTHER_THAN_ON_ROOT_VOLUME_GROUP).append("\n");
    } 
    else 
    {
      buffer.append("\t");
        buffer.append(EnterRecoverOptionsPage.RESTORE_DATA_FROM_THE_BACKUP_THAT_OCCURRED_BEFORE_THIS_DATE);
        buffer.append(": " + getUnixTimeForBackupSelectionAsString());
        buffer.append("\n");
    }
    return buffer.toString();
  }

  public RestoreOptionsItem getRestoreOptionsItem() 
  {
      return restoreOptionsItem;
  }

  public void setRestoreOptionsItem(RestoreOptionsItem restoreOptionsItem) 
  {
      this.restoreOptionsItem = restoreOptionsItem;
  }

  public RestoreBrowseRequest getRestoreBrowseRequest() 
  {
      return restoreBrowseRequest;
  }

  public void setRestoreBrowseRequest(RestoreBrowseRequest restoreBrowseRequest)
  {
      this.restoreBrowseRequest=restoreBrowseRequest;
  }    
  public ResponseFileBean getResponseFileBean() {
		return responseFileBean;
	}

	public void setResponseFileBean(ResponseFileBean responseFileBean) {
		this.responseFileBean = responseFileBean;
	}



}
