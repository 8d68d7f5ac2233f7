package telnerex.commserve;

/**
 * CommServe stand-in (not the real CommServe): one parameter of the CommServe, sent as an item of
 * the CommServe parameters reply: a number, a text, or both (an id-name item).
 */
public class CsParam {

	/** The item type of the parameter. */
	private int item;

	private Integer number;

	private String text;

	public CsParam() {
	}

	CsParam(int item, Integer number, String text) {
		this.item = item;
		this.number = number;
		this.text = text;
	}

	public int getItem() {
		return item;
	}

	public Integer getNumber() {
		return number;
	}

	public String getText() {
		return text;
	}
}
