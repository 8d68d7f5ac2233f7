package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class HadoopConfig of the App subsystem.
 */
public class HadoopConfig {

	/**
	 * No setter: the list is never null and is changed in place.
	 */
	private List<String> hadoopApps = new ArrayList<String>();

	public List<String> getHadoopApps() {
		return hadoopApps;
	}
}
