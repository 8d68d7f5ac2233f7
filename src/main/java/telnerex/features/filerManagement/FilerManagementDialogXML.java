package telnerex.features.filerManagement;

import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.dock.IContext;
import telnerex.msgs.EVGui.MMSMAssocType;

import java.util.List;

import javax.swing.JCheckBox;

/**
 * The array dialog of the XML array views: besides the array's properties it sets whether the
 * array is enabled, and OK saves the array to the server.
 */
public class FilerManagementDialogXML extends FilerManagementDialog {
	private final MMSMAssocType assocType;
	private final int assocId;
	private JCheckBox enabledBox;
	/**
	 * Stays false until an OK saves the array successfully.
	 */
	private boolean saved;

	/** Edits an array of the association. */
	public FilerManagementDialogXML(IContext context, MMSMAssocType assocType, int assocId, FilerElement element, boolean modal) {
		super(context, element, modal);
		this.assocType = assocType;
		this.assocId = assocId;
	}

	/** Adds an array to the association's list. */
	public FilerManagementDialogXML(IContext context, MMSMAssocType assocType, int assocId, boolean modal, List<FilerElement> filers) {
		super(context, modal, filers);
		this.assocType = assocType;
		this.assocId = assocId;
	}

	protected void buildPanel() {
		super.buildPanel();
		// The box is created here because buildPanel runs from the super constructor. It starts
		// from the array's status, so a new array starts enabled.
		enabledBox = new JCheckBox(FilerManagementStringBank.Enabled.getI18n(), element.isArrayStatus());
		LayoutUtils.addRow(panel, enabledBox);
	}

	protected void copyToElement() {
		super.copyToElement();
		element.setArrayStatus(enabledBox.isSelected());
	}

	protected void finishCreating(FilerElement element) {
		// saved reflects the last OK. Only a successful save adds a new array to the list. The
		// service shows any error itself.
		saved = new ArrayServiceXML(getContext()).sendFilerInfo(element);
		if (saved)
			super.finishCreating(element);
	}

	/** Whether the last OK saved the array. */
	public boolean isSaved() {
		return saved;
	}

	public MMSMAssocType getAssocType() {
		return assocType;
	}

	public int getAssocId() {
		return assocId;
	}
}
