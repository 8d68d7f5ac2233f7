package telnerex.workflow.properties.comp;

import telnerex.msgs.CvEntities.LibraryEntity;
import telnerex.workflow.node.JDomNode;

/**
 * A LibraryEntity as a workflow property value; shown by its name.
 */
public class LibraryEntityWrapper extends EntityWrapper<LibraryEntity> {

	public LibraryEntityWrapper(LibraryEntity entity) {
		super(entity);
	}

	/**
	 * A fresh entity is passed in on every call, so two parsed wrappers never share one entity.
	 */
	public static LibraryEntityWrapper parse(JDomNode node) {
		return new LibraryEntityWrapper(read(node, new LibraryEntity()));
	}

	@Override
	public String toString() {
		// This text is what the combo editor shows and what its find matches against, ignoring
		// case.
		return text(getEntity().getLibraryName());
	}
}
