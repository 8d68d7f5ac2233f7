/*
 * Mutable holder for the state the file system subclient panels share: the entity, the source
 * node, the composite data, the subclient type and the lock status, all set by callers through
 * setters. It reports the FileSystem context type. Until they are set, the entity, node and data
 * are null, the type is REGULAR and the lock counts as held.
 */
package telnerex.ida.common.subclient;

import telnerex.ida.common.ICContext;
import telnerex.net.CvEntity;
import telnerex.treenode.SubClientNode;

/**
 * Context of the file system subclient panels.
 */
public class FSCContext implements ICContext {

	private CvEntity entity;
	private SubClientNode sourceNode;
	private ICommonCompositeData compositeData;
	private SubClientType subClientType = SubClientType.REGULAR;
	private boolean lockHeld = true;

	public ContextType getContextType() {
		return ContextType.FileSystem;
	}

	public void setEntity(CvEntity entity) {
		this.entity = entity;
	}

	public CvEntity getEntity() {
		return entity;
	}

	public void setSourceNode(SubClientNode node) {
		this.sourceNode = node;
	}

	public SubClientNode getSourceNode() {
		return sourceNode;
	}

	public void setCompositeData(ICommonCompositeData data) {
		this.compositeData = data;
	}

	public ICommonCompositeData getCompositeData() {
		return compositeData;
	}

	public SubClientType getSubClientType() {
		return subClientType;
	}

	public void setSubClientType(SubClientType subClientType) {
		this.subClientType = subClientType;
	}

	/** False when the subclient could not be locked: the dialog is then read only. */
	public boolean isLockHeld() {
		return lockHeld;
	}

	public void setLockHeld(boolean lockHeld) {
		this.lockHeld = lockHeld;
	}
}
