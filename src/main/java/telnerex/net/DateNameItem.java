/*
 * Holds a time in seconds with a display string and matches or orders items by calendar fields in
 * the default time zone rather than by raw value. equals and compareTo turn both times into
 * GregorianCalendar values and compare year, month and day, then hour, minute and second unless
 * this item's ignoreTime is set. getStringToSaveInFile and getObjectFromString turn an item into
 * text joined by the inherited separator and back again.
 */
package telnerex.net;

import telnerex.cte.component.table.decorator.SortableValue;

import java.io.Serializable;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class DateNameItem extends telnerex.cte.net.DateNameItem implements Serializable, SortableValue<Integer>, Comparable<telnerex.cte.net.DateNameItem>
{

    private static final long serialVersionUID = 1L;

    /**
     * Read only from the object equals or compareTo is called on; the argument's own flag has no
     * effect.
     */
    private boolean ignoreTime = false;
    private boolean ignoreSeconds = false;
    
    public DateNameItem()
    {
    }

    public DateNameItem(final long plUtcTime, final String lString)
    {
	this(plUtcTime, lString, false);
    }

    /**
     * plUtcTime is treated as seconds: equals and compareTo multiply it by 1000 before setting the
     * calendar.
     */
    public DateNameItem(final long plUtcTime, final String lString, final boolean ignoreTime)
    {
	super();
	utcTime = plUtcTime;
	dateString = lString;
        this.ignoreTime = ignoreTime;
    }

    /**
     * Parses the text before the first separator as the time and the rest as the date string; with
     * no separator indexOf gives -1 and substring throws, and a time outside int range makes
     * Integer.parseInt throw. The result never has ignoreTime set.
     */
    public Object getObjectFromString(final String obj)
    {
        int utc = Integer.parseInt(obj.substring(0,obj.indexOf(separator)));
        String lString = obj.substring(obj.indexOf(separator)+1,obj.length());
        return (Object)new DateNameItem(utc,lString);

    }

    /**
     * Inverse of getObjectFromString, for example time 1000 and text X become 1000, then the
     * separator, then X.
     */
    public String getStringToSaveInFile()
    {
        return this.utcTime+separator+this.dateString;
    }
      
    @Override
    public boolean equals(final Object obj)
    {
	if (!(obj instanceof DateNameItem))
	{
	    return false;
	}

        final DateNameItem ftpDateNameItem = (DateNameItem) obj;
        
        // Each anonymous subclass sets its time in its initializer, giving a calendar in the
        // default time zone for that instant.
        GregorianCalendar utcTimeTempCal1 = new GregorianCalendar() 
        {
          {
            setTimeInMillis(DateNameItem.this.utcTime * ((long)1000));
          }
        }; 
        
        GregorianCalendar utcTimeTempCal2 = new GregorianCalendar() 
        {
          {
            setTimeInMillis(ftpDateNameItem.utcTime * ((long)1000));
          }
        }; 

        if(utcTimeTempCal1.get(Calendar.YEAR) != utcTimeTempCal2.get(Calendar.YEAR))
        {
            return false;
        }
        

        if(utcTimeTempCal1.get(Calendar.MONTH) != utcTimeTempCal2.get(Calendar.MONTH))
        {
            return false;
        }

        if(utcTimeTempCal1.get(Calendar.DATE) != utcTimeTempCal2.get(Calendar.DATE))
        {
            return false;
        }

        // With ignoreTime set, any two times on the same calendar day are equal.
        if(!ignoreTime)
        {
            if(utcTimeTempCal1.get(Calendar.SECOND) != utcTimeTempCal2.get(Calendar.SECOND))
            {
                return false;
            }

            if(utcTimeTempCal1.get(Calendar.MINUTE) != utcTimeTempCal2.get(Calendar.MINUTE))
            {
                return false;
            }
            
            if(utcTimeTempCal1.get(Calendar.HOUR_OF_DAY) != utcTimeTempCal2.get(Calendar.HOUR_OF_DAY))
            {
                return false;
            }
        }
        
	return true;
    }
    
    @Override
    public int compareTo(telnerex.cte.net.DateNameItem arg0) 
    {
        // The argument must be this subclass; a plain base class instance makes the cast throw
        // ClassCastException.
        DateNameItem ftpDateNameItem = (DateNameItem)arg0;
        
        GregorianCalendar utcTimeTempCal1 = new GregorianCalendar() 
        {
          {
            setTimeInMillis(DateNameItem.this.utcTime * ((long)1000));
          }
        }; 
        
        GregorianCalendar utcTimeTempCal2 = new GregorianCalendar() 
        {
          {
            setTimeInMillis(ftpDateNameItem.utcTime * ((long)1000));
          }
        }; 

        // Returns the difference at the first field that differs, most significant first; for
        // example 10:05:00 against 10:07:00 on the same day gives 5 - 7 = -2 from the minute
        // field.
        if(utcTimeTempCal1.get(Calendar.YEAR) != utcTimeTempCal2.get(Calendar.YEAR))
        {
            return utcTimeTempCal1.get(Calendar.YEAR) - utcTimeTempCal2.get(Calendar.YEAR);
        }
        

        if(utcTimeTempCal1.get(Calendar.MONTH) != utcTimeTempCal2.get(Calendar.MONTH))
        {
            return utcTimeTempCal1.get(Calendar.MONTH) - utcTimeTempCal2.get(Calendar.MONTH);
        }

        if(utcTimeTempCal1.get(Calendar.DATE) != utcTimeTempCal2.get(Calendar.DATE))
        {
            return utcTimeTempCal1.get(Calendar.DATE) - utcTimeTempCal2.get(Calendar.DATE);
        }

        if(!ignoreTime)
        {

            if(utcTimeTempCal1.get(Calendar.HOUR_OF_DAY) != utcTimeTempCal2.get(Calendar.HOUR_OF_DAY))
            {
                return utcTimeTempCal1.get(Calendar.HOUR_OF_DAY) - utcTimeTempCal2.get(Calendar.HOUR_OF_DAY);
            }

            if(utcTimeTempCal1.get(Calendar.MINUTE) != utcTimeTempCal2.get(Calendar.MINUTE))
            {
                return utcTimeTempCal1.get(Calendar.MINUTE) - utcTimeTempCal2.get(Calendar.MINUTE);
            }
            return utcTimeTempCal1.get(Calendar.SECOND) - utcTimeTempCal2.get(Calendar.SECOND);
    
        }
        

        // Reached only with ignoreTime set, so two times on the same day compare as 0.
        return 0;
    }
}
