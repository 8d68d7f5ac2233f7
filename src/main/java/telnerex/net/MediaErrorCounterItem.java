/*
 * Holds soft and hard error counts for sides A and B, copies them field by field and formats them
 * as one localized line.
 */
package telnerex.net;

public final class MediaErrorCounterItem
{

	public int numberOfSoftErrors_A = 0; 
	public int numberOfHardErrors_A = 0;
	public int numberOfSoftErrors_B = 0;
	public int numberOfHardErrors_B = 0;

	public MediaErrorCounterItem()
    {
	}

	public void copy(MediaErrorCounterItem obj_src)
	{
	    this.numberOfSoftErrors_A = obj_src.numberOfSoftErrors_A;
	    this.numberOfHardErrors_A = obj_src.numberOfHardErrors_A;
	    this.numberOfSoftErrors_B = obj_src.numberOfSoftErrors_B;
	    this.numberOfHardErrors_B = obj_src.numberOfHardErrors_B;

	}

	/**
	 * getfirstId through getfourthId return, in order, the soft A, hard A, soft B and hard B
	 * counts.
	 */
	public int getfirstId()
	{
		return(numberOfSoftErrors_A);
	}
	public int getsecondId()
	{
		return(numberOfHardErrors_A);
	}
	public int getthirdId()
	{
		return(numberOfSoftErrors_B);
	}
	public int getfourthId()
	{
		return(numberOfHardErrors_B);
	}

    public String toString()
	{
		String sRet = null;
		// Hard errors (A then B) come first, then soft errors; the soft label follows the side B
		// hard count directly, with no separator added here.
		sRet =  NetStringBank.Hard_Errors715_Side_A7.getI18n() +  " " +
				getsecondId() +
				" " + NetStringBank.Side_B7.getI18n() +  " " + getfourthId() +
				NetStringBank.__Soft_Errors715_Side_A7.getI18n() +  " " +
				getfirstId() +
				" " + NetStringBank.Side_B7.getI18n() +  " " + getthirdId();
			
		return(sRet);
	}

}
