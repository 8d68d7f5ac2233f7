/*
 * Data for one throttle window rule: a days-of-week bitmask (1 Sunday through 64 Saturday), start
 * and end times in seconds, and send and receive rates, where -1 means unlimited. When isAbsolute
 * is false, the percentage fields also apply. The other methods turn these fields into display
 * text. isContinous writes firstDay and lastDay, which getDaysOfWeekContHypen reads, so
 * getDaysOfWeekString calls it first; a direct call to getDaysOfWeekContHypen uses whatever those
 * fields last held.
 */
package telnerex.client;

import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.UTF8String;
import telnerex.sys.CommCellRuntimeContext;

public class NetworkThrottleWindowRuleData implements CommCellAware {
	private IContext context;
	@Override
	public IContext getContext() {
		return context;
	}	
	public int commCellId = CommCellRuntimeContext.DEFAULT_DOMAIN_ID;
	public  int startTime;
	public  int endTime;
	public int daysOfWeek;
	/**
	 * Rates are shown with a " Kbps" suffix in getSendReceiveRateString; -1 in either rate is
	 * displayed as unlimited.
	 */
	public long sendRate;
	public long recvRate;
	
	/**
	 * When false, sendRatePer and recvRatePer are shown as a percentage alongside the rate, for
	 * example "50% until 512 Kbps".
	 */
	public boolean isAbsolute = true;			
	public long sendRatePer;
	public long recvRatePer;
	
	/**
	 * Every list built below ends in this delimiter, and the trimming code drops a trailing space
	 * and then a trailing comma, which matches this ", " value.
	 */
	public static String delimiter = ", ";
	public static String delimiterHypen = "-";
	
	public NetworkThrottleWindowRuleData(IContext context) {
		this.context = context;
	}
	
	/**
	 * Builds a new instance sharing this object's context and copies every data field into it.
	 */
	public NetworkThrottleWindowRuleData getCopy()
	{
		NetworkThrottleWindowRuleData ruleData = new NetworkThrottleWindowRuleData(getContext());
		//copy
		ruleData.commCellId = commCellId;
		ruleData.daysOfWeek = daysOfWeek;
		ruleData.startTime = startTime;
		ruleData.endTime = endTime;
		ruleData.daysOfWeek = daysOfWeek;
		ruleData.sendRate = sendRate;
		ruleData.recvRate = recvRate;
		ruleData.isAbsolute = isAbsolute;
		ruleData.sendRatePer = sendRatePer;
		ruleData.recvRatePer = recvRatePer;
		
		return ruleData;
		
	}
	
	/**
	 * Overwrites the data fields from the given rule but keeps this object's own context.
	 */
	public void copyFrom( NetworkThrottleWindowRuleData ruleData)
	{
		//copy
		this.commCellId = ruleData.commCellId;
		this.daysOfWeek = ruleData.daysOfWeek;
		this.startTime = ruleData.startTime;
		this.endTime = ruleData.endTime;
		this.daysOfWeek = ruleData.daysOfWeek;
		this.sendRate = ruleData.sendRate;
		this.recvRate = ruleData.recvRate;
		this.isAbsolute = ruleData.isAbsolute;
		this.sendRatePer = ruleData.sendRatePer;
		this.recvRatePer = ruleData.recvRatePer;
	}

	/**
	 * Each holds a single bit from daysArray, written only by isContinous.
	 */
	private int firstDay = 0;
	private int lastDay = 0;
	/**
	 * Day bits in scan order, Sunday first; the string builders map the same bits to day names.
	 */
	private int[] daysArray = { 1,2,4,8,16,32,64 };

	// Checks whether the selected days form one unbroken run; also records its first and last day
	private boolean isContinous()
	{
		boolean cont = false;
		boolean isContinous=false;
		boolean isDiscontinous=false;
		
		// Trace for 2|4|8: firstDay becomes 2, the unset bit 16 sets lastDay to 8 and marks a gap,
		// and true is returned. For 2|8, the gap at 4 sets lastDay to 2, and bit 8 after the gap
		// returns false. Saturday plus Sunday (1|64) also returns false because the scan does not
		// wrap.
		for(int day : daysArray)
		{			
			if((daysOfWeek & day) == day)
			{
				if(!isContinous)
				{
					firstDay = day ;
				}
				if(isDiscontinous)
				{
					cont = false;
					break;
				}
				isContinous = true;
				cont = true;
			}
			else if(isContinous)
			{
				if(!isDiscontinous)
				{
					// Shifting right by one gives the previous bit, which is the last selected day
					// of the run.
					lastDay = (day >> 1);
				}
				isDiscontinous = true;
			}
		}
		// No gap after the run means it lasts through Saturday; with no bits set, lastDay also
		// becomes 64.
		if( !isDiscontinous)
		{
			lastDay = daysArray[daysArray.length -1];
		}
		return cont;
	}
	
	/**
	 * Counts only the seven day bits; higher bits in daysOfWeek are ignored.
	 */
	public int getDaysSelectionCount()
	{
		int count = 0;
		if (daysOfWeek == 0) 
		{
			return count;
		}
		for(int day : daysArray)
		{			
			if((daysOfWeek & day) == day)
			{
				count++;
			}
		}	
		
		return count;
	}
	
	/**
	 * No days gives an empty string. One or two days give full names separated by commas. Three or
	 * more consecutive days give "first-last" in full names, for example Monday to Wednesday.
	 * Three or more with a gap give short names separated by commas.
	 */
	public String getDaysOfWeekString() {

		int count = getDaysSelectionCount();
		boolean cont = isContinous();
		if( 0 == count)
		{
			return "";
		}
		else if( count < 3)
		{
			return getDaysOfWeekDelimLong(true);
		}
		else if( count >= 3 && cont == true)
		{
			
			return getDaysOfWeekContHypen();		
			
		}
		else if( count >= 3 && cont == false)
		{
			return getDaysOfWeekDelimLong(false);			
		}
		return "";
	}

	
	public String getDaysOfWeekContHypen() {
		
		if (daysOfWeek == 0) 
		{
			return UTF8String.emptyString;
		}
	
		// firstDay and lastDay are single bits, so each buffer receives at most one day name.
		StringBuffer firstDayStr = new StringBuffer();
		StringBuffer lastDayStr = new StringBuffer();
		
		if((firstDay & 1) == 1)
		{
			firstDayStr.append(StringBank.SUNDAY_1.getI18n() );
		}
		if((lastDay & 1) == 1)
		{
			lastDayStr.append(StringBank.SUNDAY_1.getI18n() );
		}
		if((firstDay & 2) == 2)
		{
			firstDayStr.append(StringBank.MONDAY_1.getI18n() );
		}
		if((lastDay & 2) == 2)
		{
			lastDayStr.append(StringBank.MONDAY_1.getI18n() );
		}
		if((firstDay & 4) == 4)
		{
			firstDayStr.append(StringBank.TUESDAY_1.getI18n() );
		}
		if((lastDay & 4) == 4)
		{
			lastDayStr.append(StringBank.TUESDAY_1.getI18n() );
		}
		if((firstDay & 8) == 8)
		{
			firstDayStr.append(StringBank.WEDNESDAY_1.getI18n() );
		}
		if((lastDay & 8) == 8)
		{
			lastDayStr.append(StringBank.WEDNESDAY_1.getI18n() );
		}
		if((firstDay & 16) == 16)
		{
			firstDayStr.append(StringBank.THURSDAY_1.getI18n() );
		}
		if((lastDay & 16) == 16)
		{
			lastDayStr.append(StringBank.THURSDAY_1.getI18n() );
		}
		if((firstDay & 32) == 32)
		{
			firstDayStr.append(StringBank.FRIDAY_1.getI18n() );
		}
		if((lastDay & 32) == 32)
		{
			lastDayStr.append(StringBank.FRIDAY_1.getI18n() );
		}
		if((firstDay & 64) == 64)
		{
			firstDayStr.append(StringBank.SATURDAY_1.getI18n() );
		}
		if((lastDay & 64) == 64)
		{
			lastDayStr.append(StringBank.SATURDAY_1.getI18n() );
		}
		
		// Strips a trailing space and comma if a localized name ends with them, before the two
		// names are joined with a hyphen.
		if( firstDayStr.charAt( firstDayStr.length() -1 ) == ' ')
		{
			firstDayStr.deleteCharAt(firstDayStr.length() -1);
		}
		if( firstDayStr.charAt( firstDayStr.length() -1 ) == ',')
		{
			firstDayStr.deleteCharAt(firstDayStr.length() -1);
		}
		if( lastDayStr.charAt( lastDayStr.length() -1 ) == ' ')
		{
			lastDayStr.deleteCharAt(lastDayStr.length() -1);
		}
		if( lastDayStr.charAt( lastDayStr.length() -1 ) == ',')
		{
			lastDayStr.deleteCharAt(lastDayStr.length() -1);
		}				
	
		return firstDayStr.toString() + delimiterHypen + lastDayStr.toString();
	}
	
	public String getDaysOfWeekDelimLong(boolean longForm) {

		if (daysOfWeek == 0) 
		{
			return UTF8String.emptyString;
		}
	
		// Each set bit appends its full or short name followed by the delimiter. For 1|32 in long
		// form, the result is Sunday's name, ", ", then Friday's name.
		StringBuffer str = new StringBuffer();
		
		if((daysOfWeek & 1) == 1)
		{
			if( longForm)
			{
				str.append(StringBank.SUNDAY_1.getI18n() );
			}
			else
			{
				str.append(StringBank.SUN_1.getI18n() );
			}
			str.append(delimiter );
		}
		if((daysOfWeek & 2) == 2)
		{
			if( longForm)
			{
				str.append(StringBank.MONDAY_1.getI18n() );
			}
			else
			{
				str.append(StringBank.MON_1.getI18n() );
			}
			str.append(delimiter );
		}
		if((daysOfWeek & 4) == 4)
		{
			if( longForm)
			{
				str.append(StringBank.TUESDAY_1.getI18n() );
			}
			else
			{
				str.append(StringBank.TUE_1.getI18n() );
			}
			str.append(delimiter );
		}
		if((daysOfWeek & 8) == 8)
		{
			if( longForm)
			{
				str.append(StringBank.WEDNESDAY_1.getI18n() );
			}
			else
			{
				str.append(StringBank.WED_1.getI18n() );
			}
			str.append(delimiter );
		}
		if((daysOfWeek & 16) == 16)
		{
			if( longForm)
			{
				str.append(StringBank.THURSDAY_1.getI18n() );
			}
			else
			{
				str.append(StringBank.THU_1.getI18n() );
			}
			str.append(delimiter );
		}
		if((daysOfWeek & 32) == 32)
		{
			if( longForm)
			{
				str.append(StringBank.FRIDAY_1.getI18n() );
			}
			else
			{
				str.append(StringBank.FRI_1.getI18n() );
			}
			str.append(delimiter );
		}
		if((daysOfWeek & 64) == 64)
		{
			if( longForm)
			{
				str.append(StringBank.SATURDAY_1.getI18n() );
			}
			else
			{
				str.append(StringBank.SAT_1.getI18n() );
			}
			str.append(delimiter );
		}
		// Removes the trailing ", " left by the last appended day.
		if( str.charAt( str.length() -1 ) == ' ')
		{
			str.deleteCharAt(str.length() -1);
		}
		if( str.charAt( str.length() -1 ) == ',')
		{
			str.deleteCharAt(str.length() -1);
		}
		return str.toString();
	}
	
	public String getTimeIntervalsString() {

		StringBuffer str = new StringBuffer();

		// Only one interval is appended, so after trimming the delimiter the result equals
		// getOneIntervalString.
		str.append(getOneIntervalString());
		str.append(delimiter );
		
		if (str.length() == 0) {
			return str.toString();
		}
		if( str.charAt( str.length() -1 ) == ' ')
		{
			str.deleteCharAt(str.length() -1);
		}
		if( str.charAt( str.length() -1 ) == ',')
		{
			str.deleteCharAt(str.length() -1);
		}
		
		return str.toString();
	}		

	public String getOneIntervalString() {

		// A rule with start and end both 0 is shown as the whole day.
		if((startTime == 0) && (endTime == 0))
		{
			return ClientStringBank.Whole_Day.getI18n();
		}
		String s = Utilities.formatInHrsMinsAmPm(startTime);
		// An end of 86400 seconds is formatted as 0, i.e. midnight; for example, 3600 to 86400
		// shows the start formatted from 3600, a hyphen, then the end formatted from 0.
		String e = Utilities.formatInHrsMinsAmPm(endTime == (24*60*60)?0:endTime);
		s = s + "-" + e;
		
		return s;
	}
	
	/**
	 * Absolute mode gives the bare rate, such as "512". Otherwise the percentage follows an "@",
	 * such as "512@50". -1 gives the unlimited text in both modes.
	 */
	public String getSendRateString() {
		if(this.isAbsolute == true)
		{
			if(sendRate == -1)
			{
				return ClientStringBank.Throttle_Unlimited.getI18n();
			}
			return Long.toString(sendRate);
		}
		else
		{
			if(sendRate == -1)
			{
				return ClientStringBank.Throttle_Unlimited.getI18n();
			}
			return Long.toString(sendRate) + "@" + Long.toString(sendRatePer);			
		}
	}

	/**
	 * Examples: absolute mode with send 512 and receive -1 gives the send label, "512 Kbps, ", the
	 * receive label, then the unlimited text. Percentage mode with sendRatePer 50 shows "50% until
	 * 512 Kbps".
	 */
	public String getSendReceiveRateString() {
		StringBuilder rateString = new StringBuilder();
		
		rateString.append(ClientStringBank.Send_Colon.getI18n() );
		
		if(this.isAbsolute == true)
		{
			if(sendRate == -1)
			{
				rateString.append (ClientStringBank.Throttle_Unlimited.getI18n());
			}
			else
			{
				rateString.append(Long.toString(sendRate)).append(" Kbps" );
			}			
			
			rateString.append(", ").append(ClientStringBank.Recv_Colon.getI18n());
			if(recvRate == -1)
			{
				rateString.append(ClientStringBank.Throttle_Unlimited.getI18n());
			}
			else
			{
				rateString.append(Long.toString(recvRate)).append( " Kbps" );
			}				
		}
		else
		{
			if(sendRate == -1)
			{
				rateString.append(ClientStringBank.Throttle_Unlimited.getI18n());
			}
			else
			{
				rateString.append(sendRatePer).append("%").append(" until ").append(Long.toString(sendRate)).append( " Kbps" );
			}
			
			rateString.append(", ").append(ClientStringBank.Recv_Colon.getI18n());
			if(recvRate == -1)
			{
				rateString.append(ClientStringBank.Throttle_Unlimited.getI18n());
			}
			else
			{
				rateString.append(recvRatePer).append("%").append(" until ").append(Long.toString(recvRate)).append( " Kbps" );
			}
		}
		
		return rateString.toString();
	}
	
	/**
	 * Mirrors getSendRateString, using the receive fields.
	 */
	public String getRecvRateString() {
		if(this.isAbsolute == true)
		{
			if(recvRate == -1)
			{
				return ClientStringBank.Throttle_Unlimited.getI18n();
			}
			return Long.toString(recvRate);
		}
		else
		{
			if(recvRate == -1)
			{
				return ClientStringBank.Throttle_Unlimited.getI18n();
			}
			return Long.toString(recvRate) + "@" + Long.toString(recvRatePer);
		}		
	}

}
