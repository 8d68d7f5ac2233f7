/*
 * Schedule pattern with a frequency type, a time zone entity, an interval and start values, a zone
 * ID and a description. Int fields are boxed and their getters default to 0. The time zone entity
 * is created on demand. The copy constructor clones another Pattern by encoding it to XML and
 * decoding the result into the new instance.
 */
package telnerex.msgs.TMMsg;

import telnerex.cte.common.xml.XMLDecoder;
import telnerex.cte.common.xml.XMLEncoder;
import telnerex.msgs.CvEntities.CVTimeZone;

/**
 * Message class Pattern of the TMMsg subsystem.
 */
public class Pattern {
	private FreqType freq_type;
	private CVTimeZone timeZone;
	private Integer freq_interval;
	private Integer active_start_date;
	private Integer active_start_time;
	private Integer freq_subday_interval;
	private Integer tzId;
	private String description;

	/**
	 * Every field starts null, which is also the state the copy constructor begins from before
	 * decoding fills it.
	 */
	public Pattern() {
	}

	/**
	 * A deep copy of other, made through its XML form.
	 */
	public Pattern(Pattern other) {
		XMLDecoder.decode(XMLEncoder.encode(other), this);
	}

	/**
	 * Unlike the int fields, the frequency type has no default and reads null until set.
	 */
	public FreqType getFreq_type() {
		return freq_type;
	}

	public void setFreq_type(FreqType freq_type) {
		this.freq_type = freq_type;
	}

	public CVTimeZone getTimeZone() {
		return getTimeZone(true);
	}

	/**
	 * With create set to false, this returns null for an unset zone; with true, it creates and
	 * stores one.
	 */
	public CVTimeZone getTimeZone(boolean create) {
		if (create && timeZone == null) {
			timeZone = new CVTimeZone();
		}
		return timeZone;
	}

	public void setTimeZone(CVTimeZone timeZone) {
		this.timeZone = timeZone;
	}

	public int getFreq_interval() {
		return freq_interval != null ? freq_interval : 0;
	}

	public void setFreq_interval(int freq_interval) {
		this.freq_interval = freq_interval;
	}

	public int getActive_start_date() {
		return active_start_date != null ? active_start_date : 0;
	}

	public void setActive_start_date(int active_start_date) {
		this.active_start_date = active_start_date;
	}

	public int getActive_start_time() {
		return active_start_time != null ? active_start_time : 0;
	}

	public void setActive_start_time(int active_start_time) {
		this.active_start_time = active_start_time;
	}

	public int getFreq_subday_interval() {
		return freq_subday_interval != null ? freq_subday_interval : 0;
	}

	public void setFreq_subday_interval(int freq_subday_interval) {
		this.freq_subday_interval = freq_subday_interval;
	}

	/**
	 * This int is separate from the timeZone entity; the two are set independently, and nothing
	 * here keeps them in step.
	 */
	public int getTzId() {
		return tzId != null ? tzId : 0;
	}

	public void setTzId(int tzId) {
		this.tzId = tzId;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
