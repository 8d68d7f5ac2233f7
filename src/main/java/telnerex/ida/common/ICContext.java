package telnerex.ida.common;

import telnerex.ida.common.subclient.ICommonCompositeData;
import telnerex.net.CvEntity;
import telnerex.treenode.SubClientNode;

/**
 * What a subclient control panel works on: the entity, the tree node it came from and the
 * composite data the panels read and fill.
 */
public interface ICContext {

	/** The kind of agent the context serves. */
	enum ContextType {
		/**
		 * FileSystem is the only kind of context.
		 */
		FileSystem
	}

	ContextType getContextType();

	void setEntity(CvEntity entity);

	/**
	 * Entity and source node are set separately, and nothing here keeps them in step.
	 */
	CvEntity getEntity();

	void setSourceNode(SubClientNode node);

	SubClientNode getSourceNode();

	void setCompositeData(ICommonCompositeData data);

	ICommonCompositeData getCompositeData();
}
