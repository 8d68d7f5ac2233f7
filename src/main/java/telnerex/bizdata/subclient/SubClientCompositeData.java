package telnerex.bizdata.subclient;

import telnerex.cte.component.dock.IContext;
import telnerex.ida.common.subclient.ICommonCompositeData;
import telnerex.msgs.App.SubClientCommonProp;
import telnerex.msgs.App.SubClientInfo;
import telnerex.treenode.SubClientNode;

/**
 * The properties of one subclient as the subclient panels share them: the subclient info the
 * server sent (or the template holds), with the node it belongs to when there is one.
 */
public class SubClientCompositeData implements ICommonCompositeData {
	private final IContext context;
	private final SubClientInfo info;
	private final SubClientNode node;

	public SubClientCompositeData(SubClientInfo info) {
		// With no context and no node, getContext returns null and the generic data holds no node.
		this(null, info, null);
	}

	public SubClientCompositeData(IContext context, SubClientInfo info, SubClientNode node) {
		this.context = context;
		this.info = info;
		this.node = node;
	}

	public IContext getContext() {
		// An explicit context wins; otherwise the node's context is used, and null if neither is
		// set.
		return context != null ? context : (node != null ? node.getContext() : null);
	}

	public int getClientId() {
		// Gives 0 when the info has no subclient entity.
		return info.getSubClientEntity() == null ? 0 : info.getSubClientEntity().getClientId();
	}

	public SubClientInfo getSubClientInfo() {
		return info;
	}

	/** The advanced options part, made on first use from the common properties. */
	public AdvancedOptionsPanelData getAdvancedOptionsPanelData() {
		// The new properties are stored in info so that later edits stay attached to it. Each call
		// returns a fresh wrapper over that same object.
		if (info.getCommonProperties() == null)
			info.setCommonProperties(new SubClientCommonProp());
		return new AdvancedOptionsPanelData(info.getCommonProperties());
	}

	public IGenericData getGenericData() {
		// A new object on every call, exposing only the node.
		return new IGenericData() {
			public SubClientNode getSubClientNode() {
				return node;
			}
		};
	}
}
