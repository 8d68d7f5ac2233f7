/*
 * Two int IDs and a name. Each ID is boxed, so an unset ID reads as 0 through its getter, while
 * the name reads null until set.
 */
package telnerex.msgs.TMMsg;

/**
 * Message class IdIdName of the TMMsg subsystem.
 */
public class IdIdName {
	private Integer id1;
	private Integer id2;
	private String name;

	public int getId1() {
		return id1 != null ? id1 : 0;
	}

	public void setId1(int id1) {
		this.id1 = id1;
	}

	public int getId2() {
		return id2 != null ? id2 : 0;
	}

	public void setId2(int id2) {
		this.id2 = id2;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
