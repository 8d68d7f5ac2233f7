package telnerex.net;

/**
 * The update (patch) status of one application: its id and name, a baseline status and the
 * installed update text.
 */
public class AppPatchStatusItem {

	private int id1;

	private String name1;

	private int id2;

	private String name2;

	public AppPatchStatusItem(int id1, String name1, int id2, String name2) {
		this.id1 = id1;
		this.name1 = name1;
		this.id2 = id2;
		this.name2 = name2;
	}

	public int getId1() {
		return id1;
	}

	public String getName1() {
		return name1;
	}

	public int getId2() {
		return id2;
	}

	public String getName2() {
		return name2;
	}

	/**
	 * Only name2 can change; the other three are fixed at construction.
	 */
	public void setName2(String name2) {
		this.name2 = name2;
	}

	@Override
	public String toString() {
		// For example, (5, "A", 2, "B") gives "5, A, 2, B"; a null name prints "null".
		return id1 + ", " + name1 + ", " + id2 + ", " + name2;
	}
}
