package telnerex.commcell.operationwindow;

import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.net.IdIdNameItem;
import telnerex.net.IdIdIdItem;

import java.util.Vector;

/**
 * One operation window rule as the operation window panel lists and edits it: the entity it is
 * set on, the operations it blocks, its date range and its time intervals (start, end, weekday
 * bitmask and week of month per interval).
 */
public class OperationWindowRuleData implements CommCellAware {
	/**
	 * The context is transient, so it is not serialized and is null on a rule read back from XML.
	 */
	private final transient IContext context;

	public int m_commCellId;
	public int schedulePolicyId;
	public int clientGroupId;
	public int m_clientId;
	public int m_appTypeId;
	public int m_instanceId;
	public int m_backupSetId;
	public int m_subclientId;
	public int m_ruleId;
	public int m_opType;
	public long m_startDate;
	public long m_endDate;
	public int m_flags;
	public int operationLevel;
	public boolean doNotSubmitJob;
	public boolean isMonthlyAndWeeklyEnabled;
	public String m_description = "";
	public String m_commcellName;
	public String m_schedulePolicyName;
	public String m_clientGroupName;
	public String m_clientName;
	public String m_agentName;
	public String m_instanceName;
	public String m_backupsetName;
	public String m_subclientName;
	public IdIdNameItem m_clientTimeZone = new IdIdNameItem();
	/** The time intervals of the rule. */
	public Vector<IdIdIdItem> m_startAndEndTime = new Vector<IdIdIdItem>();

	private static final String[] DAYS = { StringBank.SUNDAY_1.getI18n(), StringBank.MONDAY_1.getI18n(), StringBank.TUESDAY_1.getI18n(),
			StringBank.WEDNESDAY_1.getI18n(), StringBank.THURSDAY_1.getI18n(), StringBank.FRIDAY_1.getI18n(), StringBank.SATURDAY_1.getI18n() };

	private static final OperationwindowStringBank[] WEEKS = { OperationwindowStringBank.First, OperationwindowStringBank.Second,
			OperationwindowStringBank.Third, OperationwindowStringBank.Fourth, OperationwindowStringBank.Last };

	public OperationWindowRuleData(IContext context) {
		this.context = context;
	}

	/** A rule read back from the XML its request carries (the context is not sent). */
	private OperationWindowRuleData() {
		this(null);
	}

	public IContext getContext() {
		return context;
	}

	/** The operations the rule blocks (bits of the operation types). */
	public int getOperationType() {
		return m_opType;
	}

	/** A copy to edit; the intervals are copied too. */
	public OperationWindowRuleData getCopy() {
		// The copy shares this rule's context.
		OperationWindowRuleData c = new OperationWindowRuleData(context);
		c.m_commCellId = m_commCellId;
		c.schedulePolicyId = schedulePolicyId;
		c.clientGroupId = clientGroupId;
		c.m_clientId = m_clientId;
		c.m_appTypeId = m_appTypeId;
		c.m_instanceId = m_instanceId;
		c.m_backupSetId = m_backupSetId;
		c.m_subclientId = m_subclientId;
		c.m_ruleId = m_ruleId;
		c.m_opType = m_opType;
		c.m_startDate = m_startDate;
		c.m_endDate = m_endDate;
		c.m_flags = m_flags;
		c.operationLevel = operationLevel;
		c.doNotSubmitJob = doNotSubmitJob;
		c.isMonthlyAndWeeklyEnabled = isMonthlyAndWeeklyEnabled;
		c.m_description = m_description;
		c.m_commcellName = m_commcellName;
		c.m_schedulePolicyName = m_schedulePolicyName;
		c.m_clientGroupName = m_clientGroupName;
		c.m_clientName = m_clientName;
		c.m_agentName = m_agentName;
		c.m_instanceName = m_instanceName;
		c.m_backupsetName = m_backupsetName;
		c.m_subclientName = m_subclientName;
		// The time zone item is shared, not copied, so changing its fields in the copy changes the
		// original.
		c.m_clientTimeZone = m_clientTimeZone;
		// This is a new list holding the same interval objects. Adding or removing intervals
		// leaves the original alone, but changing an item changes both.
		c.m_startAndEndTime = new Vector<IdIdIdItem>(m_startAndEndTime);
		return c;
	}

	/** The days of a weekday bitmask (Sunday 1 to Saturday 64), joined with commas. */
	public String getDaysOfWeekString(int daysOfWeek) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < DAYS.length; i++) {
			// Bit i names DAYS[i], e.g. 34 (2 + 32) gives "Monday,Friday". Bits above 64 are
			// ignored.
			if ((daysOfWeek & (1 << i)) != 0) {
				if (sb.length() > 0)
					sb.append(",");
				sb.append(DAYS[i]);
			}
		}
		return sb.toString();
	}

	/**
	 * The weeks of a week-of-month bitmask (First 1, Second 2, Third 4, Fourth 8, Last 16, as
	 * WeekOfTheMonthPanel gives them), joined with commas; All (32) or none is every week.
	 */
	public String getWeekOfMonthsString(int weekOfMonth) {
		StringBuilder sb = new StringBuilder();
		// Bit 32 (All) ends the loop before any week, so the result is Every. For example, 5 gives
		// "First,Third", and 0 or 32 gives Every.
		for (int i = 0; i < WEEKS.length && (weekOfMonth & 0x20) == 0; i++) {
			if ((weekOfMonth & (1 << i)) != 0) {
				if (sb.length() > 0)
					sb.append(",");
				sb.append(WEEKS[i].getI18n());
			}
		}
		return sb.length() > 0 ? sb.toString() : OperationwindowStringBank.Every.getI18n();
	}
}
