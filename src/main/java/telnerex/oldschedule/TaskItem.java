/*
 * Base for scheduled task items. It carries the job metadata shared by tasks (job, user, task and
 * domain ids, computer, priority, suspended start, alert id, retry options, extended option bits)
 * plus default hooks that subclasses override. getTaskType maps the concrete subclass to a numeric
 * code, falling back to the type field, and getTaskTypeName and getJobType both switch on that
 * code. Static helpers turn Properties into a separator-prefixed key=value string and parse such a
 * string back.
 */
package telnerex.oldschedule;

import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.components.TabListenerForHelp;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.cte.util.UTF8String;
import telnerex.ida.common.Utils;
import telnerex.net.GUIMessage;
import telnerex.net.IdNameItem;
import telnerex.net.SelectiveDeletionTaskItem;
import telnerex.oldschedule.admin.AuxCopyTaskItem;
import telnerex.oldschedule.admin.ContIndexTaskItem;
import telnerex.oldschedule.admin.SnapToTapeTaskItem;
import telnerex.reports.ReportTaskItem;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.wizard.ArchCheckTaskItem;
import telnerex.wizard.ArchivePruningTaskItem;
import telnerex.wizard.BackupTaskItem;
import telnerex.wizard.CleanDrivesTaskItem;
import telnerex.wizard.DumpDRTaskItem;
import telnerex.wizard.InventoryJobTaskItem;
import telnerex.wizard.MediaExportTaskItem;
import telnerex.wizard.MediaMovementPolicyTaskItem;
import telnerex.wizard.RestoreTaskItem;
import telnerex.wizard.ScheduleConstants;

import java.util.BitSet;
import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.swing.JPanel;

public class TaskItem implements CommCellAware{

    /**
     * Fallback code from getTaskType when no subclass check matches; 0 unless the int constructor
     * sets it.
     */
    int type;
    private long jobId;
    /**
     * Taken from the runtime context's current user when the item is built.
     */
    private int userId = CommCellRuntimeContext.CURRENT_USER_ID;
    private String computer;
    private int domainId;
    protected javax.swing.JPanel displayComponent;

    /**
     * Non-null only for tasks created from a template; isFromTemplate tests exactly this.
     */
    protected TemplateItem templateItem = null;

    protected String taskDesc;

	public static final int ARCHIVE_PRUNING = 1;

    public TaskItem() {

    }

    public TaskItem(int taskType) {
        type = taskType;
    }

    public String getTaskName() {
        return getName();
    }

    public void setTemplateItem(TemplateItem templateItem)
    {
        this.templateItem = templateItem;
    }

    public String getOptionText()
    {
        return (new String());
    }

    public TemplateItem getTemplateItem() {
      return this.templateItem;
  }

  public boolean isTaskModifiable() {
      return false;
  }


    public boolean isFromTemplate() {
      if (templateItem == null) {
        return false;
      } else {
        return true;
      }
    }


    public String getTaskDesc() {
        return taskDesc;
    }

    public void setTaskDesc(String taskDesc) {
        this.taskDesc = taskDesc;
    }

    public void generateTaskDesc() {
      taskDesc = UTF8String.emptyString;
    }

    private String name = "";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setJobId(long id) {
        jobId = id;
    }
    public long getJobId() {
        return jobId;
    }
    public void setUserId(int id) {
        userId = id;
    }
    public int getUserId() {
        return userId;
    }
    public void setComputer(String comp) {
        computer = comp;
    }
    public String getComputer() {
        return computer;
    }

    public JPanel getEditComponent()
    {
      return null;
    }

    public JPanel getDisplayComponent() {
        return displayComponent;
    }

    public void setDomainId(int id) {
        domainId = id;
    }
    public int getDomainId() {
        return domainId;
    }

    public String getJobDetails(){
        return UTF8String.emptyString;
    }

    /**
     * Tests run top-down, so a class extending two listed types gets the first match's code. Only
     * instances outside the chain return the type field; for example, an AuxCopyTaskItem gives
     * 7330 whatever type holds.
     */
    public int getTaskType()
    {
        if (this instanceof BackupTaskItem)
        {
            return 2341;
        }
        else if (this instanceof RestoreTaskItem)
        {
            return 2343;
        }
        else if ( this instanceof AuxCopyTaskItem)
        {
            return 7330;
        }
		else if ( this instanceof SnapToTapeTaskItem)
		{
			return 7355;
		}
		else if ( this instanceof ArchCheckTaskItem)
        {
            return 7332;
        }
        else if ( this instanceof DumpDRTaskItem)
        {
            return 7320;
        }
		else if( this instanceof ArchivePruningTaskItem)
		{
			return 7300;
		}
		else if( this instanceof MediaExportTaskItem)
		{
			return 5775;
		}
        else if( this instanceof SelectiveDeletionTaskItem)
		{
			return 7302;
		}
        else if( this instanceof MediaMovementPolicyTaskItem)
        {
            return 5782;
        }
        else if( this instanceof InventoryJobTaskItem)
        {
            return 5781;
        }
        else if( this instanceof CleanDrivesTaskItem)
        {
            return 5786; 
        }
        else if( this instanceof ContIndexTaskItem)
        {
            return 7352;
        }
        else{
            return type;
        }
    }

    /**
     * Code 5783 is reachable only through the type field, since no subclass check returns it.
     * Codes without a case give the reports label for a ReportTaskItem and "" otherwise.
     */
    public String getTaskTypeName() {
    	
        switch (getTaskType()) {
            case 2341:
                return StringBank.DATA_PROTECTION.getI18n();
            case 2343:
                return StringBank.DATA_RECOVERY.getI18n();
            case 7320:
                return OldscheduleStringBank.Disaster_Recovery.getI18n();
            case 5775:
                return StringBank.EXPORT_MEDIA.getI18n();
            case 5782:
                return OldscheduleStringBank.VaultTracker_Policy.getI18n();
            case 5786:
                return StringBank.DRIVE_CLEANING.getI18n();
            case 5781:
                return OldscheduleStringBank.Inventory.getI18n();
            case 7330:
                return StringBank.AUXILIARY_COPY.getI18n();
			case 7355:
				return OldscheduleStringBank.Snap_To_Tape.getI18n();
            case 7332:
                return StringBank.ARCHIVE_CHECK.getI18n();
            case 5783:
                return StringBank.TAPE_ERASE.getI18n();
            case 7300:
                return StringBank.ARCHIVE_PRUNING_1.getI18n();
			case 7302:
			    return StringBank.ERASE_BACKUP_MIGRATED_DATA_1.getI18n();
                case 7352:
                    return StringBank.CONTENT_INDEXING_1.getI18n();
            default:
                if (this instanceof ReportTaskItem) {
                    return OldscheduleStringBank.Reports.getI18n();
                }
        }
        return "";
    }

    public void setSchedule(ScheduleViewItem item) {

    }
    /**
     * Default does nothing and reports false; subclasses override it to send the task.
     */
    public boolean submit()
    {
      return false;
    }


    /**
     * Each property becomes a separator-prefixed key=value entry, in the Properties' enumeration
     * order, which follows hashing rather than insertion. A non-String key makes the cast throw
     * ClassCastException.
     */
    protected static String convertToString(Properties options)
    {
        StringBuffer sb = new StringBuffer();
        Enumeration keys = options.keys();
        while (keys.hasMoreElements())
        {
            String key = (String)keys.nextElement();
            String value = options.getProperty(key);
            addToBuffer(sb, key, value);
        }
        removeSeparatorIfExists(sb, ScheduleConstants.TASK_DESCRIPTION_SEP_STR);
        return sb.toString();
    }

    /**
     * Null gives an empty Properties. StringTokenizer treats each character of the separator
     * string as a delimiter and skips empty tokens. Tokens without '=' are dropped and the rest
     * split at the first '=', so "b=x=y" yields key "b" with value "x=y". A repeated key keeps its
     * last value.
     */
    protected static Properties convertToProperties(String optionString)
    {
        Properties prop = new Properties();
        if (optionString == null)
        {
            return prop;
        }
        StringTokenizer st =
            new StringTokenizer(optionString, ScheduleConstants.TASK_DESCRIPTION_SEP_STR);
        while (st.hasMoreTokens())
        {
            String option = st.nextToken();
            int equalIndex = option.indexOf("=");
            if (equalIndex == -1)
            {
                continue;
            }

            prop.put(option.substring(0, equalIndex), option.substring(equalIndex + 1));
        }
        return prop;
    }

    protected static void addToBuffer(StringBuffer sb, String key, String value)
    {
        // The separator precedes each entry, so the result starts with one: keys a and b give sep
        // a=1 sep b=2.
        sb.append('\u0013');
        sb.append(key);
        sb.append("=");
        sb.append(value);
    }

    /**
     * Returns the text with one leading c removed; sb itself is unchanged, and an empty buffer
     * returns "".
     */
    protected static String removeSeparatorIfExists(
        StringBuffer sb,
        char     c)
    {
        String buf = sb.toString();
        if (buf.length() > 0 && buf.charAt(0)==c)
        {
            buf = buf.substring(1); //remove first char
        }
        return buf;
    }

    /**
     * An empty separator leaves the text as is, and only one leading copy is removed.
     */
    protected static String removeSeparatorIfExists(
        StringBuffer sb,
        String   separator)
    {
        String buf = sb.toString();
        if (separator.length() != 0 && buf.startsWith(separator))
        {
            buf = buf.substring(separator.length()); //remove leading separator
        }
        return buf;
    }

	/**To set the setDefaultPriority variable in false if Priority has changed else leave the variable as is.
	*/
	private boolean m_useDefaultPriority = true;
	public void setUseDefaultPriority(boolean val)
	{
		m_useDefaultPriority = val;
	}
	private int m_newPriority;
	public void setNewPriority(int val)
	{
		m_newPriority = val;
	}
	public boolean useDefaultPriority() { return m_useDefaultPriority;}
	public int getNewPriority(){return m_newPriority;}

	private boolean startJobInSuspendedState = false;
	public void setStartJobInSuspendedState(boolean flag)
	{
		this.startJobInSuspendedState = flag;
	}
	public boolean startJobInSuspendedState()
	{
		return this.startJobInSuspendedState;
	}

	/**
	 * Logs the concrete class and type field, then returns a fixed help topic id unless a subclass
	 * overrides it.
	 */
	public String getHelpIdForJobSummaryTab()
	{
		Object[] debugMsg = {"TaskItem class="+ this.getClass() +", task type="+ this.type};
		Logger.instance().println(debugMsg);
		return "english-en-us-main-nt-NO_TOCHEADINGS.txt-ScheduleDetails(JobSummary)";
	}

	/**
	 * One bit per option position. getBitSetOptions returns this same instance, so changes made
	 * through it affect the item.
	 */
	private BitSet extendedOptions = new BitSet();

	private TabListenerForHelp m_tabListener;

	/**
	 * Sets tab listener
	 * @param listener
	 */
	public void setTabListenerForHelp(TabListenerForHelp listener)
	{
		this.m_tabListener = listener;
	}

	public TabListenerForHelp getTabListenerForHelp()
	{
		return m_tabListener;
	}


	private int taskId;
	public int getTaskId(){return taskId;}
	public void setTaskId(int taskId){this.taskId = taskId;}

	/**
	 * Codes 2341 and 2343 cast this to BackupTaskItem or RestoreTaskItem and choose by
	 * GUIMessage.isDMA on the application id, so those codes must come from those subclasses. For
	 * example, a non-DMA backup gives 1. Codes 7330 and 7355 share 128, and 9288 is reachable only
	 * through the type field. Every unlisted code, including 5775 and 7302, gets 1024.
	 */
	public int getJobType()
	{
		int retVal = 0;
		switch(getTaskType())
		{
			case 2341:
				int appType = ((BackupTaskItem)this).getApplication().getId();
                if (GUIMessage.isDMA(appType)) {
                    retVal = 2;
                } else {
                    retVal = 1;
                }
                break;
            case 2343:
                appType = ((RestoreTaskItem)this).getApplication().getId();
                if (GUIMessage.isDMA(appType)) {
                    retVal = 56;
                } else {
                    retVal = 8;
                }
				break;
			case 7330:
				retVal = 128;
				break;
			case 7355:
				retVal = 128;
				break;			
			case 7332:
				retVal = 512;
				break;
			case 7300:
				retVal = 256;
				break;
            case 7352:
                retVal = 2048;
                break;
			case 7320:
				retVal = 64;
				break;
            case 9288:
                retVal = 8192;
                break;
			default:
				retVal = 1024;
				break;
		}
		return retVal;
	}

	private long alertId;

	public void setAlertId(long id){
		alertId = id;
	}

	public long getAlertId(){
		return alertId;
	}

    /**
     * Starts as a default object, so getJobRetryOptions returns null only after a caller sets
     * null.
     */
    private JobDurationPanel.JobDurationObject jobRetryOptions = new JobDurationPanel.JobDurationObject();

    /**
     * Returns the jobRetryOption
     */
    public JobDurationPanel.JobDurationObject getJobRetryOptions()
	{
		return this.jobRetryOptions;
	}

    /**
     * Sets the jobRetryOptions
     */
    public void setJobRetryOptions(JobDurationPanel.JobDurationObject j)
	{
		this.jobRetryOptions = j;
	}
	
	/**
	 * Null, empty or over 1025 characters leaves the bits unchanged. Each character sets bit i
	 * when it is '1' and clears it otherwise, and bits past the string's end keep old values:
	 * "101" sets bits 0 and 2 and clears bit 1. Call clearExtendedOptions first to replace the set
	 * outright.
	 */
	public void setExtendedOptions(String options)
	{
		if (options == null || options.length() == 0 || options.length() > 1025) {
            return;
        }

        char[] tmp = options.toCharArray();
		for (int i=0; i<tmp.length; i++)
		{
			extendedOptions.set(i, tmp[i] == '1');
		}
	}

    public void clearExtendedOptions() {
        extendedOptions.clear();
    }

	public String getExtendedOptions()
	{
		return Utils.convertBitSetToString(extendedOptions);
	}

	/**
	 * A negative index makes BitSet throw IndexOutOfBoundsException.
	 */
	public void setExtendedOption(int optionIdx, boolean val)
	{
		extendedOptions.set(optionIdx, val);
	}

	public boolean isExtendedOptionSet(int optionIdx)
	{
		return extendedOptions.get(optionIdx);
	}

	public BitSet getBitSetOptions()
    {
        return extendedOptions;
    }

	private int deSpoolInterval;
	
	public void setDeSpoolInterval(int value){deSpoolInterval = value;}
	public int getDeSpoolInterval(){return deSpoolInterval;}
	
	/** Tells if the name/description of the task is editable. */
	public boolean isAllowModificationInScheduleDetails()
	{
		return false;
	}
	
	private String description = "";
	
	public String getDescription() {
        return description;
    }
	public void setDescription(String description) {
        this.description = description;    
    }
	
	private boolean isForRMANScriptPreview = false;
	public boolean isForRMANScriptPreview() {
        return isForRMANScriptPreview;
    }
	public void setForRMANScriptPreview(boolean isForRMANScriptPreview) {
        this.isForRMANScriptPreview = isForRMANScriptPreview;    
    }
	
	private IdNameItem snapProxyHost;
	
	public IdNameItem getSnapProxyHost()
    {
        return snapProxyHost;
    }

    public void setSnapProxyHost(IdNameItem proxyHost)
    {
        this.snapProxyHost = proxyHost;
    }

	  /**
	   * Reports the CommCellAware DEFAULT context unless a subclass overrides it.
	   */
	  @Override
	    public IContext getContext() {
	        return DEFAULT;
	    }


}
