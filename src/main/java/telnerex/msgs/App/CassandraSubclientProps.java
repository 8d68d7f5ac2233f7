package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class CassandraSubclientProps of the App subsystem.
 */
public class CassandraSubclientProps {

	/**
	 * Never null, because it starts empty and has no setter.
	 */
	private List<CassandraContent> contentList = new ArrayList<CassandraContent>();

	public List<CassandraContent> getContentList() {
		return contentList;
	}
}
