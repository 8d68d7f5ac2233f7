/*
 * Shows one check box for generating signatures on the IBM i client and keeps it in step with the
 * FsSubClientProp of the composite data's SubClientInfo. The box is loaded in the constructor, and
 * each click writes the value at once, so there is no separate update step.
 */
package telnerex.ida.common.subclient.control;

import telnerex.bizdata.subclient.AdvancedOptionsPanelData;
import telnerex.bizdata.subclient.SubClientCompositeData;
import telnerex.ida.common.CommonStringBank;
import telnerex.ida.common.Utils;
import telnerex.ida.common.subclient.ICommonCompositeData;
import telnerex.msgs.App.FsSubClientProp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * Advanced options of an IBM i subclient: signatures for deduplication generated on the IBM i
 * client itself.
 */
public class ISeriesAdvanceOptionPanel extends JPanel {

	private final AdvancedOptionsPanelData data;
	private final ICommonCompositeData compositeData;
	private final JCheckBox genSignatureCb = new JCheckBox(CommonStringBank.Generate_signature_on_IBM_i.getI18n());

	public ISeriesAdvanceOptionPanel(AdvancedOptionsPanelData data, boolean readOnly, boolean showSignature, ICommonCompositeData compositeData) {
		this.data = data;
		this.compositeData = compositeData;
		// The property is an int: 1 means on, and any other value shows as unchecked.
		genSignatureCb.setSelected(props().getGenSignatureOnIBMi() == 1);
		genSignatureCb.setEnabled(!readOnly);
		// Read-only disables the box; showSignature set to false hides it and leaves the stored
		// value untouched.
		genSignatureCb.setVisible(showSignature);
		genSignatureCb.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				props().setGenSignatureOnIBMi(genSignatureCb.isSelected() ? 1 : 0);
			}
		});
		Utils.addRow(this, null, genSignatureCb);
	}

	public AdvancedOptionsPanelData getData() {
		return data;
	}

	private FsSubClientProp props() {
		return ((SubClientCompositeData) compositeData).getSubClientInfo().getFsSubClientProp(true);
	}

	public boolean isUserInputValid() {
		return true;
	}

	public ICommonCompositeData getCompositeData() {
		return compositeData;
	}
}
