package telnerex.net;

/**
 * Two ids with a display name, as the lists and combo boxes of the console hold them.
 */
public class IdIdNameItem extends telnerex.cte.net.IdIdNameItem {

	private static final long serialVersionUID = 1L;

	public IdIdNameItem() {
	}

	public IdIdNameItem(int id1, int id2, String name) {
		super(id1, id2, name);
	}

	@Override
	public telnerex.cte.net.IdIdNameItem copy() {
		return new IdIdNameItem(id1, id2, name);
	}
}
