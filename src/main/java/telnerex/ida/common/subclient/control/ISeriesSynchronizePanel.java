/*
 * Edits the custom-subclient flag of the composite data's FsSubClientProp through a check box that
 * shows its inverse. The box is loaded in init and written back only in updateCVTask.
 */
package telnerex.ida.common.subclient.control;

import telnerex.bizdata.subclient.SubClientCompositeData;
import telnerex.components.StringBank;
import telnerex.ida.common.CommonStringBank;
import telnerex.ida.common.GenericPanel;
import telnerex.ida.common.ICContext;
import telnerex.ida.common.Utils;
import telnerex.msgs.App.FsSubClientProp;

import javax.swing.JCheckBox;

/**
 * Whether an IBM i subclient keeps its content synchronized with its subclient policy (a
 * subclient with custom content is not).
 */
public class ISeriesSynchronizePanel extends GenericPanel {

	private final JCheckBox synchronizeCb = new JCheckBox(CommonStringBank.Synchronize_content_with_the_subclient_policy.getI18n());

	public ISeriesSynchronizePanel(ICContext context, StringBank title) {
		super(context, title.getI18n());
	}

	private FsSubClientProp props() {
		return ((SubClientCompositeData) context.getCompositeData()).getSubClientInfo().getFsSubClientProp(true);
	}

	public void init() {
		// Checked means not custom: a flag of true shows an unchecked box, and unchecking the box
		// writes true back.
		synchronizeCb.setSelected(!props().getCustomSubclientFlag());
		Utils.addRow(this, null, synchronizeCb);
		Utils.fillRemaining(this);
	}

	public void updateCVTask() {
		props().setCustomSubclientFlag(!synchronizeCb.isSelected());
	}
}
