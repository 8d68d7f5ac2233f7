package telnerex.workflow.properties.comp;

import telnerex.msgs.CvEntities.MediaAgentEntity;
import telnerex.workflow.node.JDomNode;

/**
 * A MediaAgentEntity as a workflow property value; shown by its name.
 */
public class MediaAgentEntityWrapper extends EntityWrapper<MediaAgentEntity> {

	public MediaAgentEntityWrapper(MediaAgentEntity entity) {
		super(entity);
	}

	/**
	 * A fresh entity is passed in on every call, so two parsed wrappers never share one entity.
	 */
	public static MediaAgentEntityWrapper parse(JDomNode node) {
		return new MediaAgentEntityWrapper(read(node, new MediaAgentEntity()));
	}

	@Override
	public String toString() {
		// This text is what the combo editor shows and what its find matches against, ignoring
		// case.
		return text(getEntity().getMediaAgentName());
	}
}
