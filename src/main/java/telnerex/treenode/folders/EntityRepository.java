/*
 * Maps an entity class to the NodeRepository that builds its tree nodes; an unregistered class
 * yields null.
 */
package telnerex.treenode.folders;

import java.util.HashMap;
import java.util.Map;

public class EntityRepository {

	private static final Map<Class, NodeRepository> respository = new HashMap<Class, NodeRepository>();

	public static NodeRepository getRepository(Class clazz) {
		return respository.get(clazz);
	}

}
