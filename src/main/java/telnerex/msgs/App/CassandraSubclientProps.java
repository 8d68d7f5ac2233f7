package telnerex.msgs.App;

/**
 * Message class CassandraSubclientProps of the App subsystem.
 */
public class CassandraSubclientProps {

	private Object contentList;

	public Object getContentList() {
		return contentList;
	}

	public void setContentList(Object contentList) {
		this.contentList = contentList;
	}
}
