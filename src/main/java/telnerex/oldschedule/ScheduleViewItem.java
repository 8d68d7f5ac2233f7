/*
 * Holds one schedule for a task and turns it into display text or a server request. The `type`
 * word keeps the frequency in its low three bits (1 one-time through 5 yearly), plus an
 * end-by-date flag (8) and an end-by-count flag (0x10). Ten ints in `values` hold the times,
 * intervals and masks that `toString`, `getTimeInfo` and `getDurationInfo` read to build localized
 * text. `loadTask` asks the GUI server for task details and blocks on this object's monitor.
 * `update` builds a task item from the reply and wakes it, and also passes save responses to the
 * registered `ScheduleUpdateListener`s.
 */
package telnerex.oldschedule;

import telnerex.components.ScheduleAdvancedOptions;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.calender.ChangeTimeZoneInterface;
import telnerex.cte.component.calender.HourChooser;
import telnerex.cte.component.calender.TimeZonePanel;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.net.IdIdNameItem;
import telnerex.cte.util.Application;
import telnerex.cte.util.Logger;
import telnerex.cte.util.UTF8String;
import telnerex.features.finmonths.CalendarCache;
import telnerex.ida.notes.db.NotesDBInstanceNode;
import telnerex.ida.recdir.WfScheduleTaskItem;
import telnerex.net.GUIMessage;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdNameItem;
import telnerex.net.LongIdNameItem;
import telnerex.net.MessageStruct;
import telnerex.net.ObserverEx;
import telnerex.net.SelectiveDeletionTaskItem;
import telnerex.net.SortedIdNameItemOnName;
import telnerex.net.UTFOuputStream;
import telnerex.schedule.CVTask;
import telnerex.snrconfig.ReplicationBackupTaskItem;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;
import telnerex.wizard.BackupTaskItem;
import telnerex.wizard.RestoreTaskInterface;
import telnerex.wizard.RestoreTaskItem;

import java.io.IOException;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.EventListener;
import java.util.GregorianCalendar;
import java.util.Observable;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import javax.swing.event.EventListenerList;

public class ScheduleViewItem implements ObserverEx, ChangeTimeZoneInterface
{
    /**
     * Script credentials are set together by `setScriptUserName` and are not carried over by the
     * copy constructor.
     */
    private String scriptUser, scriptPassword;
    /**
     * When non-null, `writeToStream` writes only this structure instead of the time zone item and
     * the schedule.
     */
    private MessageStruct scriptName = null;
    private LongIdNameItem alert;
    private SortedIdNameItemOnName owner;
    private ScheduleAdvancedOptions advancedOptions = null;
    /**
     * Unit selectors for `getSeconds(String,int)` and `getSeconds(int,int)`; any other value makes
     * them return 0.
     */
    public final static int HOURS = 20;
    public final static int MINS = 21;
    /**
     * Read and written through `getMode`/`setMode`; the copy constructor copies it.
     */
    public int operation = 1;
    private int time, type;
    public GregorianCalendar startDate, endDate;
    /**
     * Slot meanings as read by the formatting code: 0 is the one-time epoch seconds or the "every
     * N" interval; 1 is a day or month bitmask; 2 is the day of the month; 3 and 4 are indexes
     * into `occurance` and `day`; 5 is the start in seconds after midnight; 6 is a repeat interval
     * in seconds; 7 is the end date or count; 8 is the start date in epoch seconds; 9 is passed to
     * `HourChooser.getCalendar`.
     */
    public int values[] = new int[10];

    /**
     * These int flags are stored as given; only `canBeEdited` is bit-tested, in `isEnabled`.
     */
    public int fireIfMissed = 1;
    public int canBeDeleted = 1;
    public int canBeEdited  = 1;
    public int isReported   = 1;
    public int isSingleton  = 0;
    /**
     * Holds `ScheduleUpdateListener`s; they are told about changes by `notifyAllUpdateListeners`
     * and by successful save responses in `update`.
     */
    private EventListenerList listeners = new EventListenerList();
    public String pattern;
    private int id, taskId, taskType, count, errors;
    /**
     * Starts as an item with id 0 and an empty name, so the copy constructor normally deep-copies
     * a non-null value.
     */
    private IdNameItem m_nextScheduleTime = new IdNameItem(0,"");
    /**
     * A two-argument `SimpleTimeZone` carries only the raw offset and id of the default zone, with
     * no daylight-saving rules.
     */
    private TimeZone timeZone = new SimpleTimeZone(TimeZone.getDefault().getRawOffset(), TimeZone.getDefault().getID());
    /**
     * Localized marker that `cludgeParse` looks for to find where the time zone text inside
     * `pattern` ends.
     */
    private String SearchStr =   OldscheduleStringBank.occurrence3s4.getI18n();
    /**
     * Left null until `getCustomCalendar` fills it from the calendar cache.
     */
    private IdNameItem customCalendar = null;
    private String schedueName = "";

    /**
     * Keeps the zone, its panel item and its text in step, so `getTimeZoneString` returns this
     * text without parsing `pattern`. A later `getPattern2` call that still finds `pattern2` null
     * runs `cludgeParse`, which replaces `timeZoneString`.
     */
    public void setTimeZone(TimeZone zone)
    {
        this.timeZone = zone;
        timeZoneItem = TimeZonePanel.getTimeZoneItem(zone);
        timeZoneString = timeZone.toString();
    }

    public void notifyAllUpdateListeners()
    {
        if ( listeners != null )
        {
            // `EventListenerList` stores class and listener entries side by side in one array, so
            // the `instanceof` test skips the class entries. Listeners get null here, while
            // `update` passes this item.
            Object obj[] = listeners.getListenerList();
            for ( int i = 0; i < obj.length; i ++ )
            {
                if ( obj[i] instanceof ScheduleUpdateListener )
                {
                    ScheduleUpdateListener l = (ScheduleUpdateListener)obj[i];
                    l.updateScheduleView(null);
                }
            }
        }
    }

    /**
     * Shown in parentheses after times by `getAppendTimeZoneString` and written as item 2626 by
     * `writeToStream`.
     */
    private IdIdNameItem timeZoneItem = new IdIdNameItem();

    /**
     * Set by the constructors and replaced by `update` when the task-details reply ends.
     */
    public TaskItem task;
    public CVTask cvtask;
    /**
     * Built up item by item while `update` reads a task-details reply, then moved into `task` on
     * message type 8.
     */
    private TaskItem lastReceivedTask;

    /**
     * Indexed by `values[3]` through `getOccurance`; valid indexes are 0 to 4.
     */
    public static final String occurance[] =
    {
        StringBank.FIRST_2.getI18n(),
        StringBank.SECOND_1.getI18n(),
        StringBank.THIRD_1.getI18n(),
        StringBank.FOURTH_1.getI18n(),
        StringBank.LAST_2.getI18n()
    };

    /**
     * Indexed by `values[4]` through `getDay`: 0 is Monday through 6 Sunday, and 7 to 9 are the
     * group entries. This order differs from the bitmask order of `getDays`, which starts at
     * Sunday.
     */
    public static final String day[] =
    {
        StringBank.MONDAY_1.getI18n(),
        StringBank.TUESDAY_1.getI18n(),
        StringBank.WEDNESDAY_1.getI18n(),
        StringBank.THURSDAY_1.getI18n(),
        StringBank.FRIDAY_1.getI18n(),
        StringBank.SATURDAY_1.getI18n(),
        StringBank.SUNDAY_1.getI18n(),
        StringBank.WEEKDAY_1.getI18n(),
        StringBank.DAY_1.getI18n(),
        StringBank.WEEKEND_DAY_1.getI18n()
    };

    /**
     * Indexes 0 to 11 are the months; index 12 is used by `getMonth` when all twelve month bits
     * are set.
     */
    public static final String month[] =
    {
        StringBank.JANUARY_1.getI18n(),
        StringBank.FEBRUARY_1.getI18n(),
        StringBank.MARCH_1.getI18n(),
        StringBank.APRIL_1.getI18n(),
        StringBank.MAY_1.getI18n(),
        StringBank.JUNE_1.getI18n(),
        StringBank.JULY_1.getI18n(),
        StringBank.AUGUST_1.getI18n(),
        StringBank.SEPTEMBER_1.getI18n(),
        StringBank.OCTOBER_1.getI18n(),
        StringBank.NOVEMBER_1.getI18n(),
        StringBank.DECEMBER_1.getI18n(),
        StringBank.MONTH_1.getI18n()
    };

public ScheduleViewItem()
{
    // The cast picks the `TaskItem` constructor, since a bare null would be ambiguous between the
    // object-typed constructors.
    this( (TaskItem)null );
}

public ScheduleViewItem( TaskItem item )
{
    // This must come first: the dump check below reads the `task` field, not the parameter.
    setTaskItem( item );

    if ( item != null )
    {
        boolean isDump = false;
        // Bit 1 of the backup options selects the dump variant of the defaults for task type 2341.
        if ( item instanceof BackupTaskItem )
            isDump = (( ((BackupTaskItem)task).getOptions() & 1 ) != 0 );
        initDefaultValues(item.getTaskType(),isDump);
    }
    else
    {
        // With no task this defaults to daily at 8*60*60 = 28800 seconds after midnight, which
        // `getTime` shows as 08:00 AM.
        type = 2;
        values[5] = (8*60*60);
    }
}

public ScheduleViewItem( CVTask task )
{
    // With a null task the item keeps `type` 0 and all-zero `values`.
    setCVTaskItem( task );

    if ( task != null )
    {
        type = 2;
        values[5] = (8*60*60);
    }
}

/**
 * Picks a frequency and start time from the task type number. `values[5]` is seconds after
 * midnight, so 20*60*60 = 72000 is 8 PM. In the 5784/4308/4309 branch, mask 0x1 is the bit
 * `getDays` shows as Sunday. Unlisted types, including 13, get daily at 08:00.
 */
private void initDefaultValues(int type2, boolean isDump )
{
    switch ( type2 )
    {
        case 7300:
            type = 2;
            values[5] = (12*60*60);
            break;
        case 2343:
            type = 1;
            break;
        case 5784:
        case 4308:
        case 4309:
            type = 3;
            values[1] = 0x00000001;
            values[5] = (20*60*60);
            break;
        case 5785:
            type = 3;
            Calendar now = Calendar.getInstance(Application.commServerTimeZone);
            // `Calendar.SUNDAY` is 1, so this lines up with the `getDays` bits. On a Wednesday,
            // `DAY_OF_WEEK` is 4, giving 1<<3 = 0x8, which is WED.
            values[1] = 1 << (now.get(Calendar.DAY_OF_WEEK) - 1);
            // The current server-zone time, with seconds dropped; at 14:30 this gives 14*3600 +
            // 30*60 = 52200.
            values[5] = (now.get(Calendar.HOUR_OF_DAY)*60*60)+(now.get(Calendar.MINUTE)*60);
            break;
        case 7302:
        case 7301:
        case 7332:
            type = 2;
            values[5] = (8*60*60);
            break;
        case 7320:
            type = 2;
            values[5] = (10*60*60);
            break;
        case 2341:
            type = 3;
            // dump: Friday only; otherwise Sunday through Thursday
            if ( isDump )
                values[1] = 0x20;
            else
                values[1] = 0x1F;
            values[5] = (21*60*60);
            break;
        case 5782:
            type = 2;
            values[5] = (9*60*60);
            break;
        case 13:
            type = 2;
            values[5] = (8*60*60);
            break;
        default:
            type = 2;
            values[5] = (8*60*60);
            break;
    }
}

public ScheduleViewItem( int type )
{
    // Only the type is set; `values` stays all zero and no task is attached.
    super();
    this.type = type;
}

public ScheduleViewItem( int id, int taskId, int taskType, int type, int count, int errors, int fireIfMissed, int canBeDeleted, int canBeEdited, int values[], String pattern )
{
    this.id = id;
    this.taskId = taskId;
    this.taskType = taskType;
    this.type = type;
    this.count = count;
    this.errors = errors;
    this.fireIfMissed = fireIfMissed;
    this.canBeDeleted = canBeDeleted;
    this.canBeEdited = canBeEdited;
    // The caller's array is kept, not copied, so later changes through either reference are seen
    // by both.
    this.values = values;
    this.pattern = pattern;
}

/**
 * Copy constructor.
 * @param s  ScheduleViewItem
 */
public ScheduleViewItem(ScheduleViewItem s)
{
    super();
    // Calendars, the `values` array, the next-schedule time, the owner, the alert and the custom
    // calendar are copied. The task, `lastReceivedTask`, the time zone item, the advanced options
    // and the listeners are shared. `cvtask`, `scheduleFlag`, the script fields and both names are
    // not carried over.
    taskType = s.taskType;
    task = s.task;
    type = s.type;
    taskId = s.taskId;
    pattern = s.pattern;
    operation = s.operation;
    type = s.type;
    if ( s.m_nextScheduleTime != null ) {
        m_nextScheduleTime = s.m_nextScheduleTime.copy();
    }
    // `copyCalendar` returns null for null, so an unset start or end date stays unset.
    startDate = copyCalendar(s.startDate);
    endDate = copyCalendar(s.endDate);
    values = copyValues(s.values);
    fireIfMissed = s.fireIfMissed;
    canBeDeleted = s.canBeDeleted;
    canBeEdited = s.canBeEdited;
    isReported = s.isReported;
    time = s.time;
    id = s.id;
    count = s.count;
    errors = s.errors;
    lastReceivedTask = s.lastReceivedTask;
    // The same `IdIdNameItem` object is shared with the source, not copied.
    this.setTimeZoneItem(s.getTimeZoneItem());
    // `getAdvancedOptions` creates options on the source when it has none, so the copy always ends
    // up with a non-null, shared options object.
    this.setAdvancedOptions(s.getAdvancedOptions());
    // `getCustomCalendar` may first load the default calendar into the source, so this copy never
    // starts from null.
    this.customCalendar = s.getCustomCalendar().copy();
    if ( s.getOwner() != null )
        owner = (SortedIdNameItemOnName)s.getOwner().copy();
    if ( s.getAlertName() != null )
        alert = s.getAlertName().copy();
    // Each listener registered on the source is registered again here, so both items notify the
    // same listeners.
    if ( s.listeners != null )
        {
            Object[] obj = s.listeners.getListenerList();
            for ( int i = 0; i < obj.length; i ++ )
            {
                if ( obj[i] instanceof ScheduleUpdateListener )
                    listeners.add(ScheduleUpdateListener.class,(ScheduleUpdateListener)obj[i] );
            }
        }
}

/**
 * Return the id property value.
 * @return int
 */
public int getId()
{
    return id;
}

/**
 * Return the basicType property value.
 * @return int
 */
public int getBasicType()
{
    // the low three bits hold the frequency type
    return type & 7;
}

public void setBasicType ( int basicType )
{
    // Setting all three low bits and then subtracting 7 clears exactly those bits. Example: type
    // 0x0A with basicType 3 becomes 0x0F, then 0x08, then 0x0B. A basicType above 7 would also set
    // the end flags.
    type |= 7;
    type -= 7;
    type |= basicType;
}

/**
 * Return the type property value.
 * @return int
 */
public int getType()
{
    return type;
}

/**
 * Sets the type property value.
 * @param type The new value for the property.
 */
public void setType(int type)
{
    this.type = type;
}

/**
 * Bit 8 makes `getDurationInfo` show a start and an end date from `values[8]` and `values[7]`.
 */
public boolean isEndDateType() {
     return ((8 & type) > 0);
}

public void setEndDateType() {
     // Subtracting 0x10 is only valid because the bit is known to be set; this keeps the two end
     // flags mutually exclusive.
     if ( isEndCountType())
         type -= 0x10;
     type |= 8;

        Logger.instance().println("Inside setEndDateType: type="+type);
}

/**
 * Bit 0x10; `getDurationInfo` does not test it directly and falls through to its non-date
 * branches.
 */
public boolean isEndCountType() {

    return (( 0x10 & type ) > 0 );
}

public void setEndCountType() {

     // The mirror of `setEndDateType`: clears bit 8 if set, then sets 0x10, so at most one end
     // flag is ever on.
     if ( isEndDateType() )
         type -= 8;
     type |= 0x10;
}

/**
 * Sets the id property value.
 * @param id The new value for the property.
 */
public void setId(int id)
{
    this.id = id;
}

public int[] copyValues(int _values[])
{
    // Makes a new array of the same length, so a null argument throws rather than returning null.
    int values[] = new int[_values.length];
    for ( int i = 0; i < _values.length; i++)
    {
        values[i] = _values[i];
    }
    return values;
}

/**
 * Returns a copy of the given calendar's date and time fields.
 * @return GregorianCalendar
 */
public GregorianCalendar copyCalendar(GregorianCalendar s)
{
    if( s != null)
    {
        // Only fields down to seconds are read. The copy is built in the default time zone, so the
        // source's zone and milliseconds are not kept.
        int year = s.get(Calendar.YEAR);
        int month = s.get(Calendar.MONTH);
        int day = s.get(Calendar.DATE);
        int hour = s.get(Calendar.HOUR_OF_DAY);
        int min = s.get(Calendar.MINUTE);
        int sec = s.get(Calendar.SECOND);

        return new GregorianCalendar(year, month, day, hour, min, sec);
    }
    else
    {
        return s;
    }
}

/**
 * Joins the full date text and the 12-hour time through a localized pattern that takes two
 * arguments.
 */
public static String getDateTime(Calendar c) {
    return MessageFormat.format(OldscheduleStringBank._10012_at_10112.getI18n(), new Object[]{getDate(c), getTime(c)});
}

public static String getDate(Calendar c) {
    // Formats `c.getTime()`, so the text uses the formatter's default time zone, not the
    // calendar's.
    return DateFormat.getDateInstance(DateFormat.FULL).format(c.getTime());
}

public static String getTime(Calendar c) {
    // A 12-hour clock with AM/PM, in the default time zone; for example 14:05 shows as 02:05 PM.
    return (new SimpleDateFormat("hh:mm aa")).format(c.getTime());
}

public static int getSeconds(java.util.Calendar c)
{
    // A null calendar yields 0 rather than throwing.
    long milliseconds = 0;
    if (c != null)
        milliseconds= c.getTime().getTime();

    // Epoch milliseconds to whole seconds, then cast to int; the `values` slots hold dates in this
    // form.
    long longseconds = milliseconds/1000;
    int seconds = (int)longseconds;
    return seconds;
}

public static int getSecondsFromMidnight(java.util.Calendar c)
{

    // Seconds are ignored; 09:15:40 gives 9*3600 + 15*60 = 33300.
    return c.get(Calendar.HOUR_OF_DAY)*60*60+c.get(Calendar.MINUTE)*60;
}
public static int getSeconds(String value, int type)
{

    int i = 0;
    try
    {
        // A value that does not parse, including null, goes to the catch and returns 0. For
        // example "3" with HOURS gives 10800.
        i = Integer.parseInt(value);
        Logger.instance().println("value="+value);
        if ( type == HOURS )
            return (i*60*60);
        if ( type == MINS )
            return (i*60);
        return 0;
    }
    catch (Exception ex) { return 0; }
}
public static int getSeconds(int i, int type)
{

    // Same conversion as the String form without parsing; 45 with MINS gives 2700.
    if ( type == HOURS )
        return (i*60*60);
    if ( type == MINS )
        return (i*60);
    return 0;
}

public static int getHours( int value )
{
    int i = 0;
    try
    {
        // Whole hours only; 33300 gives 9.
        i =  value/(60*60);
    }
    catch (Exception ex) {}
    return i;
}

public static int getMins( int value )
{
    int i = 0;
    try
    {
        // Minutes left after whole hours; 33300 % 3600 is 900, and 900/60 gives 15.
        i = (value%(60*60))/60;
    }
    catch (Exception ex) {}
    return i;
}

/**
 * Returns a calendar in the given time zone set to the given epoch seconds.
 * @return Calendar
 */
public static Calendar getCalendarTime( int seconds, TimeZone tz )
{
     // The int is widened before multiplying, so seconds past about 2.1 million still give the
     // correct milliseconds.
     Date date = new Date(((long)seconds)*1000);
     GregorianCalendar  cal = new GregorianCalendar(tz);
     cal.setTime( date );
     return cal;
}
/**
 * Returns a calendar set to the given epoch seconds.
 * @return Calendar
 */
public static Calendar getCalendarTime( int seconds )
{
     Date date = new Date(((long)seconds)*1000);
     // Same as the zoned form, but in the default time zone; `toString` and `getDurationInfo` use
     // it for `values[0]`, `values[7]` and `values[8]`.
     GregorianCalendar  cal = new GregorianCalendar();
     cal.setTime( date );
     return cal;
}

public static Calendar getCalendarTime( GregorianCalendar cal, int seconds )
{
   // Keeps the date of `cal` and takes the hour and minute from seconds-after-midnight, in the
   // default zone. For example `cal` on any day with 52200 gives 14:30 that day.
   return ( new GregorianCalendar( cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                                    cal.get(Calendar.DATE), getHours(seconds), getMins(seconds) ) );
}

String getAppendTimeZoneString()
{
    // Wraps the time zone item text in parentheses for appending after a time.
    return "("+timeZoneItem.toString()+")";
}

public String getSummary()
{
   // `values[1]` is read as a day bitmask; a zero mask gives empty text and the "not set" message.
   String s = getDays(values[1]);
   // Only the time of day from `values[5]` matters here, so today's date is used.
   Calendar cal = getCalendarTime(new GregorianCalendar(), values[5]);
   if ( s != null && !s.trim().equals("") )
   {
      String buf = OldscheduleStringBank.Runs_at.getI18n()+" "+getTime(cal)+ " "+
         OldscheduleStringBank.every.getI18n()+" "+
         s;
        return buf;
  }

  return OldscheduleStringBank.Not_set6.getI18n();
}

public  String toString()
{
    String buf = "";
    // One-time schedules return early without the time and duration parts; every other basic type,
    // including 0, 6 and 7, gets "Recurring" plus those parts.
    int bt = getBasicType();
    if ( bt == 1 ) // one time
    {
        Object paramObjects[] = new Object[1];
        String format = OldscheduleStringBank.One_Time7_on_10012.getI18n();
        // `values[0]` holds the run time in epoch seconds for a one-time schedule.
        String text = getDateTime(getCalendarTime(values[0])) + getAppendTimeZoneString();
        paramObjects[0] = text;
        String result = MessageFormat.format(format,paramObjects);
        return buf+result;
    }

    buf += OldscheduleStringBank.Recurring7.getI18n();

    switch ( bt )
    {
        case 2: // daily
            buf += OldscheduleStringBank.Daily7.getI18n();
            // A positive `values[0]` means every N days; otherwise the day bitmask in `values[1]`
            // is listed.
            if (values[0] > 0)
            {
                Object paramObjects2[] = new Object[1];
                paramObjects2[0] = new Integer(values[0]);
                String text2 = MessageFormat.format(OldscheduleStringBank.Every_10012_Days3s4.getI18n(),paramObjects2);
                buf += " "+text2;
            }
            else
            {
                buf += getDays(values[1]);
            }
            break;
        case 3: // weekly
            buf += OldscheduleStringBank.Weekly7.getI18n();
            {
                Object paramObjects3[] = new Object[1];
                paramObjects3[0] = new Integer(values[0]);
                String text3 = MessageFormat.format(OldscheduleStringBank.Every_10012_Weeks3s4.getI18n(),paramObjects3);
                buf += " "+text3;
            }
            buf += getDays(values[1]);

            break;
        case 4: // monthly
            buf += OldscheduleStringBank.Monthly7.getI18n();
            {
                // Every 1 Month On day 1
                Object paramObjects4[] = new Object[1];
                String format4 = OldscheduleStringBank.Every_10012_Month3s4.getI18n();
                paramObjects4[0] = new Integer(values[0]);
                String text4 = MessageFormat.format(format4,paramObjects4);
                buf += " "+text4;

                // A positive day of the month in `values[2]` wins; otherwise the text is built
                // from the occurrence index `values[3]` and the day index `values[4]`.
                if ( values[2] > 0 )
                {
                    Object paramObjects5[] = new Object[1];
                    String format5 = OldscheduleStringBank.On_day_10012.getI18n();
                    paramObjects5[0] = new Integer(values[2]);
                    String text5 = MessageFormat.format(format5,paramObjects5);
                    buf += " "+text5;
                }
                else
                {
                    Object paramObjects6[] = new Object[1];
                    String format6 = OldscheduleStringBank.On_10012.getI18n();
                    paramObjects6[0] = getOccurance(values[3]) + " "+getDay(values[4]);
                    String text6 = MessageFormat.format(format6,paramObjects6);
                    buf += " "+text6;
                }
            }
            break;
        case 5: // yearly
            buf += OldscheduleStringBank.Yearly7.getI18n();
            {
                String format7 = "", text7 = "";
                Object paramObjects7[] = new Object[2];

                // For yearly schedules `values[1]` is a month bitmask, and only the month found
                // first by `getMonth` is named.
                if ( values[2] > 0 )
                {
                    format7 = OldscheduleStringBank.Every_10012_On_Day_10112.getI18n();
                    paramObjects7[0] = getMonth(values[1]);
                    paramObjects7[1] = new Integer(values[2]);
                    text7 = MessageFormat.format(format7,paramObjects7);
                    buf += " "+text7;
                }
                else
                {
                    paramObjects7[0] = getOccurance(values[3]) + " "+getDay(values[4]);
                    paramObjects7[1] = getMonth(values[1]);
                    format7 = OldscheduleStringBank.On_10012_of_10112.getI18n();
                    text7 = MessageFormat.format(format7,paramObjects7);
                    buf += " "+text7;
                }
            }
            break;
        default: break;
    }
    // Appends the time window and then the duration part, which always starts with "; ".
    String s = getTimeInfo();
    s += getDurationInfo();
    buf += s;
    return buf;
}

public String getTimeInfo()
{
    String buf = "";
    String res = "";
    Object[] paramObjects = null;
    // A zero repeat interval in `values[6]` picks the two-argument format; otherwise the interval
    // is also passed as hours and minutes.
    if ( values[6] == 0 )
    {
        Date date = new Date();
        GregorianCalendar cal = new GregorianCalendar();
        cal.setTime(date);
        // The start time from `values[5]` is placed on today's date and followed by the time zone
        // item text; the end of the window comes from `values[9]`.
        String fromStr = getTime(getCalendarTime(cal, values[5]) ) + getAppendTimeZoneString();
        String toStr = getTime(HourChooser.getCalendar( values[9] ));
        paramObjects = new Object[2];
        paramObjects[0] = fromStr;
        paramObjects[1] = toStr;
        String format = OldscheduleStringBank.at_10012_until_10112.getI18n();
        res = MessageFormat.format(format,paramObjects);
        return buf+" "+res;
    }

    String format = OldscheduleStringBank.wizard_ScheduleViewItem_key81.getI18n();

    Date date = new Date();
    GregorianCalendar cal = new GregorianCalendar();
    cal.setTime(date);
    String fromStr = getTime(getCalendarTime(cal, values[5]) ) + getAppendTimeZoneString();
    // For example `values[6]` = 5400 passes 1 hour and 30 minutes.
    Integer hours = new Integer(getHours(values[6]));
    Integer mins = new Integer(getMins(values[6]));
    String toStr = getTime(HourChooser.getCalendar( values[9] ));
    paramObjects = new Object[4];
    paramObjects[0] = fromStr;
    paramObjects[1] = hours;
    paramObjects[2] = mins;
    paramObjects[3] = toStr;
    res = MessageFormat.format( format, paramObjects );

    return buf+" "+res;
}

public String getDurationInfo()
{
    String buf = "", res = "";
    Object[] paramObjects = null;
    String format = "";
    // With the end-date flag set, `values[8]` and `values[7]` are both epoch seconds shown as
    // dates.
    if ( isEndDateType() )
    {
        format = OldscheduleStringBank.wizard_ScheduleViewItem_key82.getI18n();
        String start = getDate(getCalendarTime(values[8])) ;
        String end = getDate(getCalendarTime(values[7]));
        paramObjects = new Object[2];
        paramObjects[0] = start;
        paramObjects[1] = end;
        res = MessageFormat.format( format, paramObjects );
    }
    else
    {
        // When not end-by-date, a negative `values[7]` picks the one-argument format with only the
        // start date; otherwise `values[7]` is shown as a plain number.
        if ( values[7] < 0 )
        {
            format = OldscheduleStringBank.wizard_ScheduleViewItem_key83.getI18n();
            String start = getDate(getCalendarTime(values[8]));
            paramObjects = new Object[1];
            paramObjects[0] = start;
            res = MessageFormat.format( format, paramObjects );
        }
        else
        {
            format = OldscheduleStringBank.wizard_ScheduleViewItem_key84.getI18n();
            String start = getDate(getCalendarTime(values[8]));
            Integer end = new Integer(values[7]);
            paramObjects = new Object[2];
            paramObjects[0] = start;
            paramObjects[1] = end;
            res = MessageFormat.format( format, paramObjects );
        }
    }
    return ("; "+res);
}

/**
 * @return java.lang.String
 * @param occ int
 */
public String getOccurance(int occ)
{
    String s = "";
    try
    {
         // An index outside 0 to 4 throws, and the catch turns that into an empty string.
         s = occurance[occ];
    }
    catch ( Exception ex)
    {
    }
    return s;
}

/**
 * @return java.lang.String
 * @param day int
 */
public String getDay(int day)
{
    String s = "";
    try
    {
         // An index outside 0 to 9 gives an empty string the same way.
         s = this.day[day];
    }
    catch ( Exception ex)
    {
    }
    return s;
}

/**
 * @return java.lang.String
 * @param month int
 */
public String getMonth(int month)
{
    int m = 0;
    // All twelve low bits set picks the generic month entry. Otherwise the lowest set bit wins,
    // with bit 0x1 as January; 0x24 gives March. A mask with none of these bits falls back to
    // January.
    if ( (month&0xFFF) == 0xFFF ) m = 12;
    else if ( (month&0x1) == 1 ) m = 0;
    else if ( (month&0x2) == 2 ) m = 1;
    else if ( (month&0x4) == 4 ) m = 2;
    else if ( (month&0x8) == 8 ) m = 3;
    else if ( (month&0x10) == 0x10 ) m = 4;
    else if ( (month&0x20) == 0x20 ) m = 5;
    else if ( (month&0x40) == 0x40 ) m = 6;
    else if ( (month&0x80) == 0x80 ) m = 7;
    else if ( (month&0x100) == 0x100 ) m = 8;
    else if ( (month&0x200) == 0x200 ) m = 9;
    else if ( (month&0x400) == 0x400 ) m = 10;
    else if ( (month&0x800) == 0x800 ) m = 11;
    return this.month[m];
}

/**
 * @return java.lang.String
 * @param day int
 */
public String getDays(int day)
{
    // Lists the set day bits from Sunday (0x1) to Saturday (0x40), joined by commas without
    // spaces; 0x22 gives MON,FRI, and 0 gives an empty string.
    String tmp = "";
    boolean commaNeeded = false;
    if ( (day&0x1) == 1 )
    {
        tmp += OldscheduleStringBank.SUN.getI18n();
        commaNeeded = true;
    }
    if ( (day&0x2) == 2 )
    {
        if ( commaNeeded )
            tmp += ",";
        tmp += OldscheduleStringBank.MON.getI18n();
        commaNeeded = true;
    }
    if ( (day&0x4) == 4 )
    {
        if ( commaNeeded )
            tmp += ",";
        tmp += OldscheduleStringBank.TUE.getI18n();
        commaNeeded = true;
    }
    if ( (day&0x8) == 8 )
    {
        if ( commaNeeded )
            tmp += ",";
        tmp += OldscheduleStringBank.WED.getI18n();
        commaNeeded = true;
    }
    if ( (day&0x10) == 0x10 )
    {
        if ( commaNeeded )
            tmp += ",";
        tmp += OldscheduleStringBank.THU.getI18n();
        commaNeeded = true;
    }
    if ( (day&0x20) == 0x20 )
    {
        if ( commaNeeded )
            tmp += ",";
        tmp += OldscheduleStringBank.FRI.getI18n();
        commaNeeded = true;
    }
    if ( (day&0x40) == 0x40 )
    {
        if ( commaNeeded )
            tmp += ",";
        tmp += OldscheduleStringBank.SAT.getI18n();
        commaNeeded = true;
    }
    return tmp;
}

/**
 * @param time int
 */
public void setOccurenceTime(int time)
{
 // Stored in `time`, which only the copy constructor and `getOccurenceTime` read.
 this.time = time;
}

public int getOccurenceTime()
{
 return time;
}

/**
 * Return the value property value.
 * @return int
 * @param index int
 */
public int getValue(int index)
{
    // Out-of-range indexes return 0 instead of throwing.
    if ( index >= 0 && index < values.length )
        return values[index];
    return 0;
}

/**
 * Sets the task property value.
 * @param task TaskItem
 */
public void setTaskItem (TaskItem task )
{
    this.task = task;
}

/**
 * Return the task property value.
 * @return TaskItem
 */
public TaskItem getTaskItem ()
{
    return task;
}

/**
 * Sets the cvtask property value.
 * @param cvtask CVTask
 */
public void setCVTaskItem (CVTask cvtask )
{
    this.cvtask = cvtask;
}

/**
 * Return the cvtask property value.
 * @return CVTask
 */
public CVTask getCVTaskItem ()
{
    return cvtask;
}

/**
 * Return the fireIfMissed property value.
 * @return int
 */
public int getFireIfMissedProperty()
{
    return fireIfMissed;
}

/**
 * Return the canBeDeleted property value.
 * @return int
 */
public int getCanBeDeletedProperty()
{
    return canBeDeleted;
}

/**
 * Return the canBeEdited property value.
 * @return int
 */
public int getReadWriteProperty()
{
    return canBeEdited;
}

/**
 * Sets the canBeEdited property value.
 * @param canBeEdited The new value for the property.
 */
public void setReadWriteProperty(int canBeEdited)
{
    this.canBeEdited = canBeEdited;
}

/**
 * Returns false when the no-execute bit is set in the canBeEdited property.
 * @return boolean
 */
public boolean isEnabled()
{
    // The mask leaves either 0 or 0x100000, and 1048576 equals 0x100000, so this is a plain test
    // of that bit.
    if( (getReadWriteProperty() & 0x100000 ) == 1048576 )
    {
        return false;
    }
    return true;
}

public boolean isClientDeleted()
{
    // Bit 0x400 of the public `scheduleFlag`, which is set from outside this class.
    return( (scheduleFlag & 0x400 ) != 0 );
}

public String isEnabledString()
{
    if( isEnabled() )
    {
        return StringBank.ENABLED_1.getI18n();
    }
    else
    {
        return StringBank.DISABLED.getI18n();
    }
}

/**
 * Return the task name property value.
 * @return String
 */
public String getTaskName()
{
    // Needs a task to be set; with a null task this call throws.
    return getTaskItem().getTaskName();
}

/**
 * Return the isReported property value.
 * @return int
 */
public int getIsReportedProperty()
{
    return isReported;
}

/**
 * Return the isSingleton property value.
 * @return int
 */
public int getIsSingletonProperty()
{
    return isSingleton;
}

/**
 * Sends the request with this item as the receiver and then waits on its own monitor. `wait`
 * releases the lock, so the synchronized `update` can run. The wait has no timeout and ends when
 * `update` handles message type 8. Any exception from the wait, including an interrupt, is
 * swallowed.
 */
public synchronized void loadTask()
{
    RuntimeContext.setRequestStatusMessage();
    // This item is passed twice, once as the schedule being asked about and once as the observer
    // whose `update` gets the reply.
    CommCellRuntimeContext.instance(getContext()).getGUIServer().getTaskDetails(this, this);
    try{ wait(); } catch (Exception ex) { }
}

public synchronized void update(Observable o, Object arg)
{
    // These locals shadow the `type` field, so reading a reply never changes the schedule type.
    int type, size;
    GUIMessageIterator ic = (GUIMessageIterator)arg;
    switch ( ic.getType() )
    {
        // Type 8 ends a reply: the task built from earlier type 9 items replaces `task`, and the
        // thread blocked in `loadTask` is woken.
        case 8:
            task = lastReceivedTask;
            try {
                notify();
            } catch (Exception e) { }
            break;

        case 9:
            try {
                int result;
                String message = null;
                int noOfItems = ic.getNoOfItems();
                Logger.instance().println("noOfItems="+noOfItems);

                // Subtype 1024 is a save response and is handled apart from the task-details items
                // below.
                if (ic.getSubType() == 1024) {
                    Logger.instance().println("Inside ScheduleViewItem.update.ResponseReturn");
                    while ( ic.next() )
                    {
                        type = ic.getItemType();
                        size = ic.getItemSize();
                        if ( type == 2051 )
                        {
                            Logger.instance().println("GUIMessage.RESPONSE_RETURN type="+type+"; size="+size);
                            result = ic.readInt();
                            // Item 2051 is a 4-byte result followed by the message text, so the
                            // text length is the item size minus 4.
                            byte b[] = new byte[size-4];
                            ic.readFully(b);
                            message = UTF8String.newString( b, 0, size-4 );

                            // A non-zero result tells every listener with this item; zero shows
                            // the message in an error dialog.
                            if ( result != 0 )
                            {
                                Logger.instance().println("success");
                                Object obj[] = listeners.getListenerList();
                                Logger.instance().println("obj.length = "+obj.length);
                                for ( int i = 0; i < obj.length; i ++ )
                                {
                                    if ( obj[i] instanceof ScheduleUpdateListener )
                                    {
                                        ScheduleUpdateListener l = (ScheduleUpdateListener)obj[i];
                                        l.updateScheduleView(this);
                                        Logger.instance().println("obj = "+obj[i]);
                                    }
                                }
                            }
                            else
                            {
                                Logger.instance().println("failure");
                                Utilities.showErrorMessage(message, StringBank.SAVE_ERROR_1.getI18n() );
                            }
                        }
                        else
                        {
                            // Unread items must be discarded so that the next `next()` starts at
                            // the right place.
                            ic.discard();
                        }
                    }
                }
                else
                {
                    // Each item here is read in full or skipped, so the stream stays aligned. The
                    // cases that build a task (2360, 2341, 2343) must come before those that fill
                    // its fields, since those read `lastReceivedTask`.
                    while ( ic.next() )
                    {
                        int itemtype = ic.getItemType ();
                        int itemsize = ic.getItemSize();
                        Logger.instance().println("Received type="+itemtype+"; size="+itemsize);
                        switch ( itemtype )
                        {
                            case 2360 :
                            {
                                long id = 0;
                                int taskType = 0;
                                int ascOrder = 0;
                                String jobName = null;

                                id = ic.readLong();
                                taskType = ic.readInt();
                                ascOrder = ic.readInt();
                                // An 8-byte id and two 4-byte ints take 16 bytes; the rest of the
                                // item is the UTF-8 job name.
                                byte b[] = new byte[itemsize-16];
                                ic.readFully(b);
                                jobName = UTF8String.newString( b, 0, itemsize-16 );

                                lastReceivedTask = new AdminTaskItem( id, taskType, ascOrder, jobName );
                            }
                            break;

                            case 2701 :
                            {
                                int streamCount = ic.readInt();
                                // Exact class checks mean subclasses of `RestoreTaskItem` or
                                // `ReplicationBackupTaskItem` do not get these values.
                                if ( lastReceivedTask.getClass() == RestoreTaskItem.class )
                                {
                                    ((RestoreTaskItem)lastReceivedTask).setRestoreStreamCount(streamCount);
                                }
                                break;
                            }
                            case 2670:
                            {
                                String optionString = ic.getUTFString();
                                if ( lastReceivedTask.getClass() == ReplicationBackupTaskItem.class )
                                {
                                    ((ReplicationBackupTaskItem)lastReceivedTask).setOptionString(optionString);
                                }
                                break;
                            }

                            case 2341 :
                            {
                                long id = 0;
                                int ascOrder = 0, opearation = 0, idaid = 0;
                                id = ic.readLong();
                                ascOrder = ic.readInt();
                                opearation = ic.readInt();
                                idaid = ic.readInt();
                                // The int after the operation decides between a replication backup
                                // item and a plain backup item.
                                if ( GUIMessage.isReplicationIDA(idaid))
                                    lastReceivedTask = new ReplicationBackupTaskItem( id, ascOrder, opearation );
                                else
                                    lastReceivedTask = new BackupTaskItem( id, ascOrder, opearation  );
                                break;
                            }

                            case 2343 :
                            {
                                long id = 0;
                                long baseOptions = 0;
                                int size2 = 0;
                                int ascOrder = 0, opearation = 0;

                                id = ic.readLong();
                                baseOptions = ic.readLong();
                                ascOrder = ic.readInt();
                                opearation = ic.readInt();
                                size2 = ic.readInt();

                                // After the fixed fields come two 20-byte text fields of fixed
                                // length, read regardless of the item size.
                                byte b[] = new byte[20];
                                ic.readFully(b);
                                String options = UTF8String.newString( b, 0, 20 );

                                byte b2[] = new byte[20];
                                ic.readFully(b2);
                                String decryptPassPhrase = UTF8String.newString( b2, 0, 20 );

                                lastReceivedTask = new RestoreTaskItem( id, ascOrder, opearation, baseOptions, size2,  options, decryptPassPhrase );
                                break;
                            }

                            case 2018 :
                            {
                                int ascOrder = 0;
                                String name = null;
                                ascOrder = ic.readInt();
                                byte b[] = new byte[itemsize-4];
                                ic.readFully(b);
                                name = UTF8String.newString( b, 0, itemsize-4 );

                                // Name items are an int id plus UTF-8 text of item size minus 4
                                // bytes. `BackupTaskItem` is matched with `instanceof`, so its
                                // subclasses match too, while admin and restore items are matched
                                // by exact class.
                                if ( lastReceivedTask.getClass() == AdminTaskItem.class ) {
                                    // nothing to update for admin tasks
                                }
                                else if ( lastReceivedTask instanceof BackupTaskItem )
                                {
                                    ((BackupTaskItem)lastReceivedTask).setDomain( new IdNameItem( ascOrder, name ) );
                                }
                                else if ( lastReceivedTask.getClass() == RestoreTaskItem.class )
                                {
                                    ((RestoreTaskItem)lastReceivedTask).setDomain( new IdNameItem( ascOrder, name ) );
                                }
                                break;
                            }

                            case 2009 :
                            {
                                int ascOrder = 0;
                                String name = null;
                                ascOrder = ic.readInt();
                                byte b[] = new byte[itemsize-4];
                                ic.readFully(b);
                                name = UTF8String.newString( b, 0, itemsize-4 );

                                if ( lastReceivedTask.getClass() == AdminTaskItem.class ) {
                                    // nothing to update for admin tasks
                                }
                                else if ( lastReceivedTask instanceof BackupTaskItem )
                                {
                                    ((BackupTaskItem)lastReceivedTask).setClient( new IdNameItem( ascOrder, name ) );
                                }
                                break;
                            }

                            case 2230 :
                            {
                                int ascOrder = 0;
                                String name = null;
                                ascOrder = ic.readInt();
                                byte b[] = new byte[itemsize-4];
                                ic.readFully(b);
                                name = UTF8String.newString( b, 0, itemsize-4 );

                                if ( lastReceivedTask.getClass() == AdminTaskItem.class ) {
                                    // nothing to update for admin tasks
                                }
                                else if ( lastReceivedTask instanceof BackupTaskItem )
                                {
                                    ((BackupTaskItem)lastReceivedTask).setApplication( new IdNameItem( ascOrder, name ) );
                                }
                                else if ( lastReceivedTask.getClass() == RestoreTaskItem.class )
                                {
                                    ((RestoreTaskItem)lastReceivedTask).setApplication( new IdNameItem( ascOrder, name ) );
                                }
                                break;
                            }

                        case 2361 :
                            {
                                // This item is read in full to keep the stream aligned, but its
                                // values are not kept.
                                ic.readInt();
                                byte b[] = new byte[itemsize-4];
                                ic.readFully(b);
                                UTF8String.newString( b, 0, itemsize-4 );
                                break;
                            }

                        case 2011 :
                            {
                                int ascOrder = 0;
                                String name = null;
                                ascOrder = ic.readInt();
                                byte b[] = new byte[itemsize-4];
                                ic.readFully(b);
                                name = UTF8String.newString( b, 0, itemsize-4 );

                                if ( lastReceivedTask.getClass() == AdminTaskItem.class ) {
                                    // nothing to update for admin tasks
                                }
                                else if ( lastReceivedTask instanceof BackupTaskItem )
                                {
                                    ((BackupTaskItem)lastReceivedTask).setInstance( new IdNameItem( ascOrder, name ) );
                                }
                                else if ( lastReceivedTask.getClass() == RestoreTaskItem.class )
                                {
                                    ((RestoreTaskItem)lastReceivedTask).setInstance( new IdNameItem( ascOrder, name ) );
                                }
                                break;
                            }

                        case 2012 :
                            {
                                int ascOrder = 0;
                                String name = null;
                                ascOrder = ic.readInt();
                                byte b[] = new byte[itemsize-4];
                                ic.readFully(b);
                                name = UTF8String.newString( b, 0, itemsize-4 );

                                if ( lastReceivedTask.getClass() == AdminTaskItem.class ) {
                                    // nothing to update for admin tasks
                                }
                                else if ( lastReceivedTask instanceof BackupTaskItem )
                                {
                                    ((BackupTaskItem)lastReceivedTask).setBackupSet( new IdNameItem( ascOrder, name ) );
                                }
                                else if ( lastReceivedTask.getClass() == RestoreTaskItem.class )
                                {
                                    ((RestoreTaskItem)lastReceivedTask).setBackupSet( new IdNameItem( ascOrder, name ) );
                                }
                                break;
                            }

                        case 2013 :
                            {
                                int ascOrder = 0;
                                String name = null;
                                ascOrder = ic.readInt();
                                byte b[] = new byte[itemsize-4];
                                ic.readFully(b);
                                name = UTF8String.newString( b, 0, itemsize-4 );

                                if ( ( lastReceivedTask.getClass() == AdminTaskItem.class ) ) {
                                    // nothing to update for admin tasks
                                }
                                else if ( lastReceivedTask instanceof BackupTaskItem )
                                {
                                    ((BackupTaskItem)lastReceivedTask).setSubClient( new IdNameItem( ascOrder, name ) );
                                }
                                break;
                            }

                        case 2352 :
                            {
                                int ascOrder = 0;
                                String name = null;
                                ascOrder = ic.readInt();
                                byte b[] = new byte[itemsize-4];
                                ic.readFully(b);
                                name = UTF8String.newString( b, 0, itemsize-4 );

                                // The source and destination client items are applied only to
                                // exact `RestoreTaskItem` instances; any other task ignores them.
                                if ( lastReceivedTask.getClass() == RestoreTaskItem.class )
                                {
                                    ((RestoreTaskItem)lastReceivedTask).setSrcClient( new IdNameItem( ascOrder, name ) );
                                }
                                break;
                            }

                        case 2351 :
                            {
                                int ascOrder = 0;
                                String name = null;
                                ascOrder = ic.readInt();
                                byte b[] = new byte[itemsize-4];
                                ic.readFully(b);
                                name = UTF8String.newString( b, 0, itemsize-4 );

                                if ( lastReceivedTask.getClass() == RestoreTaskItem.class )
                                {
                                    ((RestoreTaskItem)lastReceivedTask).setDstClient( new IdNameItem( ascOrder, name ) );
                                }
                                break;
                            }

                        default :
                        {
                                // Unknown item types are skipped by reading `itemsize` bytes. An
                                // `IOException` anywhere above is printed, and the rest of the
                                // message is dropped.
                                byte b[] = new byte[itemsize];
                                ic.readFully(b);
                                break;
                            }
                        }
                    }
                }
            } catch (IOException e) { e.printStackTrace(); }
            break;

            default : break;
    }
}

/**
 * Return the Client property value.
 * @return String
 */
public String getClient()
{
    // The client comes from a different accessor for each task kind; a missing task or an unlisted
    // kind gives an empty string.
    String clientName = UTF8String.emptyString;
    if ( task != null )
    {
        if ( task instanceof BackupTaskItem )
            clientName = ((BackupTaskItem)task).getClient().getName();
        else if ( task instanceof RestoreTaskInterface )
            clientName = ((RestoreTaskInterface)task).getSrcClient().getName();
        else if ( task instanceof SelectiveDeletionTaskItem )
            clientName = ((SelectiveDeletionTaskItem)task).getClientName();
        else if ( task instanceof WfScheduleTaskItem ) {
            IdNameItem inm = ((WfScheduleTaskItem)task).getClientItem();
            if ( inm != null )
                clientName = inm.getName();
        }
    }
    return clientName;
}



/**
 * Return the ClientGroup property value.
 * @return String
 */
public String getClientGroup()
{
    String clientGroup = UTF8String.emptyString;
    // Only backup tasks have a client group; a null group gives an empty string.
    if ( task != null && task instanceof BackupTaskItem )
    {
        IdNameItem item = ((BackupTaskItem)task).getClientGroup();
        if ( item != null )
            clientGroup = item.getName();
    }
    return clientGroup;
}


/**
 * Return the AppType property value.
 * @return String
 */
public String getAppType()
{
    // The branches for `RestoreTaskInterface` and `SelectiveDeletionTaskItem` call the accessor
    // without the null check used for backup tasks.
    if ( task != null )
    {
        if ( task instanceof BackupTaskItem )
        {
            IdNameItem app = ((BackupTaskItem)task).getApplication();
            if ( app != null )
                return app.getName();
            else
                return UTF8String.emptyString;
        }
        else if ( task instanceof RestoreTaskInterface )
            return ((RestoreTaskInterface)task).getApplication().getName();
        else if ( task instanceof SelectiveDeletionTaskItem )
            return ((SelectiveDeletionTaskItem)task).getAppTypeName();
    }
    return UTF8String.emptyString;
}

/**
 * Return the AppType id property value.
 * @return int
 */
public int getAppTypeId()
{
    if ( task != null )
    {
        if ( task instanceof BackupTaskItem )
        {
            IdNameItem app = ((BackupTaskItem)task).getApplication();
            if ( app != null )
                return app.getId();
            else
                return 0;
        }
        else if ( task instanceof RestoreTaskInterface )
            return ((RestoreTaskInterface)task).getApplication().getId();
        else if ( task instanceof SelectiveDeletionTaskItem )
            return ((SelectiveDeletionTaskItem)task).getAppTypeId();
    }
    return 0;
}

/**
 * Return the Instance property value.
 * @return String
 */
public String getInstance()
{
    // The app type id decides both whether an instance is shown at all and whether Notes instance
    // names are trimmed.
    int appTypeId = getAppTypeId();
    if ( !Utilities.isInstanceSupported(getContext(), appTypeId ))
        return UTF8String.emptyString;

    String instance = UTF8String.emptyString;
    if ( task != null )
    {
        if ( task instanceof BackupTaskItem )
        {
            instance = ((BackupTaskItem)task).getInstanceStr();
        }
        else if ( task instanceof RestoreTaskInterface )
            instance = ((RestoreTaskInterface)task).getInstanceStr();
    }

    if (GUIMessage.isNotesDb(appTypeId) || GUIMessage.isNotesDoc(appTypeId)) {
        instance = NotesDBInstanceNode.trimInstanceName(instance);
    }

    return instance;
}

/**
 * Return the BackupSet property value.
 * @return String
 */
public String getBackupSet()
{
    // An empty string is returned when the app type does not support backup sets, whatever the
    // task holds.
    if ( !Utilities.isBackupsetSupported(getAppTypeId() ))
        return UTF8String.emptyString;

    if ( task != null )
    {
        if ( task instanceof BackupTaskItem )
            return (((BackupTaskItem)task).getBackupSetStr());
        else if ( task instanceof RestoreTaskInterface )
            return (((RestoreTaskInterface)task).getBackupSetStr());

    }
    return UTF8String.emptyString;
}

/**
 * Return the SubClient property value.
 * @return String
 */
public String getSubclient()
{
    // Only backup tasks have a subclient; all others give an empty string.
    if ( task != null && task instanceof BackupTaskItem ) {
        return (((BackupTaskItem)task).getSubClientStr());
    }

    return UTF8String.emptyString;
}

/**
 * Return the Task Id property value.
 * @return int
 */
public int getTaskId()
{
    return taskId;
}

/**
 * Return the Task Type property value.
 * @return int
 */
public int getTaskType()
{
    return taskType;
}

public int getMode()
{
    return operation;
}

public void setMode(int operation)
{
    this.operation = operation;
}

public String getPattern()
{
    return pattern;
}

/**
 * Both are filled lazily by `cludgeParse`. Once set, they are not recomputed if `pattern` changes
 * later.
 */
private String timeZoneString = null;
private String pattern2 = null;

/**
 * Splits `pattern` into the time zone text inside the outer parentheses and the rest (`pattern2`).
 * For "X (A(B)) Y", the first "(" is at 2 and "))" is at 6. That gives the time zone "A(B)" and
 * the rest "X " + " Y".
 */
private void cludgeParse()
{
    if ( pattern == null )
        return;

    int indexOfFirstBrace = pattern.indexOf( "(" );
    // Looking for "))" first lets time zone text that itself ends in ")" keep that brace.
    int indexOfLastBrace = pattern.lastIndexOf ( "))" );

    if ( indexOfLastBrace < 0 )
        indexOfLastBrace = pattern.lastIndexOf(")");

    // The time zone text may itself contain braces; when SearchStr follows it,
    // the closing brace before SearchStr ends the time zone part.

    int occurenceOfBraceAfterSearchString = occurenceOfString(pattern.substring( indexOfFirstBrace+1, (indexOfLastBrace+1)), SearchStr);

    // When `SearchStr` follows the time zone, `occurenceOfString` returns the index of the ")"
    // before it. That index is relative to the text after the first "(", so the substrings below
    // add `indexOfFirstBrace+1` to it.
    boolean newStyle = false;
    if ( occurenceOfBraceAfterSearchString > 0 ) {
        indexOfLastBrace = occurenceOfBraceAfterSearchString;
        newStyle = true;
    }
    // With no usable braces, the whole pattern is kept and the server's time zone text is used
    // instead.
    if ( !newStyle && !(indexOfFirstBrace >=0 && indexOfLastBrace>=0 && indexOfFirstBrace < indexOfLastBrace+1) )
    {
        pattern2 = pattern;
        timeZoneString = Application.commServerTimeZone.toString();
        return;
    }

    if ( newStyle ) {
        // This ends just before that ")", and `pattern2` resumes just after it.
        timeZoneString = pattern.substring( indexOfFirstBrace+1, (indexOfFirstBrace+indexOfLastBrace+1) );
        pattern2 = pattern.substring( 0, indexOfFirstBrace )+pattern.substring( indexOfFirstBrace+indexOfLastBrace+2 );
    }
    else {
        timeZoneString = pattern.substring( indexOfFirstBrace+1, (indexOfLastBrace+1) );
        // Skips two characters after the closing position, which covers the "))" pair found above.
        pattern2 = pattern.substring( 0, indexOfFirstBrace )+pattern.substring( indexOfLastBrace+2 );
    }
}

public String getTimeZoneString()
{
    // A null `pattern` leaves both values null, so every call tries to parse again.
    if ( timeZoneString == null )
        cludgeParse();
    return timeZoneString;
}

public String getPattern2()
{
    if ( pattern2 == null )
        cludgeParse();
    return pattern2;
}

public String getShortPattern()
{

    // Only basic types 1 to 5 have a label; any other gives an empty string.
    switch ( getBasicType() )
    {
        case 1 : {
                return (OldscheduleStringBank.Once.getI18n());
                }
        case 2:
                return (StringBank.DAILY_1.getI18n());
        case 3:
            return ( StringBank.WEEKLY_1.getI18n());
        case 4:
            return (StringBank.MONTHLY_1.getI18n());
        case 5:
            return (OldscheduleStringBank.Yearly.getI18n());
        default : return UTF8String.emptyString;
    }
}

/**
 * Listeners are kept in the shared `EventListenerList`, so adding the same listener twice makes it
 * get each notice twice.
 */
public void addUpdateListener( ScheduleUpdateListener l )
{
    Logger.instance().println(" add listener = "+l);
    listeners.add(ScheduleUpdateListener.class, l );
}

public void removeUpdateListener( ScheduleUpdateListener l )
{
    listeners.remove( ScheduleUpdateListener.class, l );
}

/**
 * Gets this item after a successful save response, or null from `notifyAllUpdateListeners`.
 */
public interface ScheduleUpdateListener extends EventListener
{
    public void updateScheduleView( ScheduleViewItem item );
}

public void setAlert( LongIdNameItem alert ) {
    this.alert = alert;
}

public LongIdNameItem getAlertName() {
    return alert;
}

public void writeToStream(UTFOuputStream st)
{
    try {
        MessageStruct struct = getScriptName();
        // The script structure and the schedule are exclusive: with a script set, neither the time
        // zone item nor this schedule is written. Write errors are only printed.
        if ( struct !=  null )
            st.writeStructure(struct);
        else {
            IdIdNameItem tno = getTimeZoneItem();
            // The time zone item goes out under item type 2626, just before the schedule itself.
            st.writeIDIDNameItem(2626, tno);
            st.writeScheduleViewItem(this);
        }
    }catch (IOException e) { e.printStackTrace(); }
}

public IdIdNameItem getTimeZoneItem() {
    return timeZoneItem;
}

public void setTimeZoneItem(IdIdNameItem timeZoneItem) {
    this.timeZoneItem = timeZoneItem;
}

public void setScriptName(MessageStruct scriptName) {
    this.scriptName = scriptName;
}

public MessageStruct getScriptName() {
    return scriptName;
}

public void setNextScheduleTime(IdNameItem m_nextScheduleTime) {
    this.m_nextScheduleTime = m_nextScheduleTime;
}

public IdNameItem getNextScheduleTime() {
    return m_nextScheduleTime;
}

public void setScriptUserName(String scriptUserName, String scriptPassword) {
    this.scriptUser = scriptUserName;
    this.scriptPassword = scriptPassword;
}

public String getScriptUser() {
    return scriptUser;
}

public String getScriptPassword() {
    return scriptPassword;
}

/**
 * Bits read by `isClientDeleted` (0x400) and `isRunnable` (0x800); the class never sets it.
 */
public int scheduleFlag;

public IdNameItem getCustomCalendar() {
    // Loads the context's default calendar once; later calls return the same item until
    // `setCustomCalendar` changes it.
    if (customCalendar == null)
        customCalendar = CalendarCache.getInstance(getContext()).getDefaultCalendarIdName();
    return customCalendar;
}

public void setCustomCalendar(IdNameItem customCalendar) {
    this.customCalendar = customCalendar;
}

public boolean isRunnable() {
    // Runnable unless bit 0x800 of `scheduleFlag` is set.
    return ((scheduleFlag & 0x800)==0?true:false);
}

public void setOwner(SortedIdNameItemOnName owner) {
    this.owner = owner;
}

public SortedIdNameItemOnName getOwner() {
    return owner;
}

public ScheduleAdvancedOptions getAdvancedOptions() {
    // Created on first use, so callers always get an options object.
    if (advancedOptions == null) {
        advancedOptions = new ScheduleAdvancedOptions();
    }

    return advancedOptions;
}

public void setAdvancedOptions(ScheduleAdvancedOptions advancedOptions) {
    this.advancedOptions = advancedOptions;
}

private int occurenceOfString(String s, String s2) {
    // Returns the index of the last ")" before the last occurrence of `s2`. It returns 0 when `s2`
    // is missing or sits at index 0, and -1 when no ")" comes before it. `cludgeParse` treats only
    // values above 0 as a match.
    int index = s.lastIndexOf( s2 );
    if ( index > 0 )
        return s.substring(0, index).lastIndexOf(")");
    return 0;
}


    private String name;

   /**
    * Set Name property value
    * @param name schedule name
    */
   public void setName (String name)
   {
    this.name = name;
   }

   /**
    * Return Name property value
    * @return schedule name
    */
    public String getName ()
    {
    return name;
    }
    
    public String getSchedueName()
    {
    	return schedueName;
    }
    
    public void setSchedueName( String schedueName)
    {
    	this.schedueName = schedueName;
    }

	public IContext getContext() {
		// This context is used by `loadTask`, `getInstance` and `getCustomCalendar` to reach the
		// server, instance support and the calendar cache.
		return OLD_SCHEDULE;
	}
}
