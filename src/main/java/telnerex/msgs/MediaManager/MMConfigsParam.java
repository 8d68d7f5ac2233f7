/*
 * One named integer setting of the media manager. The value is boxed so it can be unset, yet the
 * getter reads unset as 0.
 */
package telnerex.msgs.MediaManager;

/**
 * Message class MMConfigsParam of the MediaManager subsystem.
 */
public class MMConfigsParam {
	private String name;
	private Integer value;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getValue() {
		return value != null ? value : 0;
	}

	public void setValue(int value) {
		this.value = value;
	}
}
