/*
 * Exposes browse option values: a reference calendar time, a setter for a from/to time range, the
 * application type, the client id and extended restore options.
 */
package telnerex.databrowse;

import telnerex.oldschedule.ida.common.restore.RestoreTaskExtendedOptions;

import java.util.GregorianCalendar;

public interface BrowseOptionInterface
{
	
	GregorianCalendar getGTime();

    void setFromTime(int fromTime, int toTime, GregorianCalendar gTime );

    int getAppType();
    int getClientId();
    
    RestoreTaskExtendedOptions getExtendedOptions();

}
