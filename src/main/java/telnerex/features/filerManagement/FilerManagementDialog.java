/*
 * Edits one array record through a form and writes the form's values back into that same record
 * object. The constructor sets the record, the mode and the list before it calls buildPanel,
 * because buildPanel reads them. In edit mode the form is filled from the record and the vendor is
 * locked. OK runs the input checks first, then copyToElement, then finishCreating. The dialog
 * closes only when isSaved returns true, so a subclass can keep it open after a failed save while
 * the record already holds the new values.
 */
package telnerex.features.filerManagement;

import telnerex.components.StringBank;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PDialog;
import telnerex.frame.BaseFrame;
import telnerex.net.IdNameItem;
import telnerex.net.XMLServerObject;
import telnerex.snrconfig.SnapEngine;
import telnerex.snrconfig.SnapEngineMgr;

import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * Adds an array (with the list of the arrays already there) or edits one: name, control host,
 * snap vendor, user account and description. OK validates and hands the array to
 * finishCreating, which callers extend to save it; the dialog closes once it is saved.
 */
public class FilerManagementDialog extends PDialog {
	/**
	 * The record the form writes into; in add mode it is a fresh FilerElement.
	 */
	protected final FilerElement element;
	protected final boolean isNew;
	/**
	 * Used for the duplicate-name check and, in add mode, appended to; a non-null list from the
	 * caller is used as is, not copied.
	 */
	protected final List<FilerElement> filers;
	protected final JPanel panel = new JPanel(new GridBagLayout());
	protected final JTextField nameField = new JTextField(25);
	protected final JTextField hostField = new JTextField(25);
	protected final JComboBox vendorCombo = new JComboBox();
	protected final JTextField userField = new JTextField(25);
	protected final JPasswordField passwordField = new JPasswordField(25);
	protected final JPasswordField confirmField = new JPasswordField(25);
	protected final JTextField descriptionField = new JTextField(25);

	/** Edits an array. */
	public FilerManagementDialog(IContext context, FilerElement element, boolean modal) {
		// Edit mode gets an empty list, so the duplicate-name loop has nothing to compare against
		// and finishCreating adds nothing.
		this(context, element, false, new ArrayList<FilerElement>(), modal);
	}

	/** Adds an array to the list. */
	public FilerManagementDialog(IContext context, boolean modal, List<FilerElement> filers) {
		// A null list becomes an empty one, so the loop in validateUserInput and the contains call
		// in finishCreating always have a list to work on.
		this(context, new FilerElement(), true, filers == null ? new ArrayList<FilerElement>() : filers, modal);
	}

	private FilerManagementDialog(IContext context, FilerElement element, boolean isNew, List<FilerElement> filers, boolean modal) {
		super(context, BaseFrame.instance(), isNew ? FilerManagementStringBank.Add_Array.getI18n() : FilerManagementStringBank.Edit_Array.getI18n(), modal);
		this.element = element;
		this.isNew = isNew;
		this.filers = filers;
		buildPanel();
		tabbedPane.addTab(StringBank.GENERAL.getI18n(), panel);
		helpButton.setVisible(false);
		pack();
		setLocationRelativeTo(BaseFrame.instance());
	}

	protected void buildPanel() {
		panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		// Each engine becomes an id/name item, and the item whose id equals the record's engine id
		// is remembered; if several engines share that id, the last one wins.
		SnapEngine[] engines = SnapEngineMgr.getSnapEngineList(getContext(), true);
		IdNameItem selected = null;
		for (SnapEngine engine : engines) {
			IdNameItem item = new IdNameItem(engine.getSnapEngineId(), engine.getSnapEngineName());
			vendorCombo.addItem(item);
			if (engine.getSnapEngineId() == element.getSnapEngineIdName().getId())
				selected = item;
		}
		// In edit mode with no matching engine, the record's own vendor item is appended so it can
		// still be shown. In add mode nothing is appended and the combo keeps its first item
		// selected.
		if (selected != null)
			vendorCombo.setSelectedItem(selected);
		else if (!isNew)
			vendorCombo.addItem(element.getSnapEngineIdName());
		if (!isNew) {
			vendorCombo.setSelectedItem(selected != null ? selected : element.getSnapEngineIdName());
			vendorCombo.setEnabled(false);
			nameField.setText(element.getArrayId());
			hostField.setText(element.getHostname());
			// The password fields stay empty when editing; copyToElement keeps the stored password
			// unless a new one is typed.
			userField.setText(element.getUserPassword().getUserName());
			descriptionField.setText(element.getDescription());
		}
		LayoutUtils.addRow(panel, new JLabel(FilerManagementStringBank.Snap_Vendor_Name.getI18n()), vendorCombo, true);
		LayoutUtils.addRow(panel, new JLabel(StringBank.NAME.getI18n()), nameField, true);
		LayoutUtils.addRow(panel, new JLabel(FilerManagementStringBank.Control_Host.getI18n()), hostField, true);
		LayoutUtils.addRow(panel, new JLabel(FilerManagementStringBank.User_Name.getI18n()), userField, true);
		LayoutUtils.addRow(panel, new JLabel(FilerManagementStringBank.Password.getI18n()), passwordField, true);
		LayoutUtils.addRow(panel, new JLabel(FilerManagementStringBank.Confirm_Password.getI18n()), confirmField, true);
		LayoutUtils.addRow(panel, new JLabel(FilerManagementStringBank.Description.getI18n()), descriptionField, true);
	}

	/**
	 * The checks run in order and stop at the first failure with its message: name, vendor,
	 * matching passwords, a password for a new array, then a unique name. Names are compared
	 * ignoring case, so "Filer1" is rejected when "filer1" exists.
	 */
	public boolean validateUserInput() {
		String name = nameField.getText().trim();
		if (name.length() == 0) {
			Utilities.showErrorMessage(this, FilerManagementStringBank.Enter_Array_Name.getI18n());
			return false;
		}
		if (vendorCombo.getSelectedItem() == null) {
			Utilities.showErrorMessage(this, FilerManagementStringBank.Select_Snap_Vendor.getI18n());
			return false;
		}
		// Two empty fields compare equal, so an edit that leaves both empty passes this check and
		// the next one.
		if (!Arrays.equals(passwordField.getPassword(), confirmField.getPassword())) {
			Utilities.showErrorMessage(this, FilerManagementStringBank.Passwords_Do_Not_Match.getI18n());
			return false;
		}
		if (isNew && passwordField.getPassword().length == 0) {
			Utilities.showErrorMessage(this, FilerManagementStringBank.Enter_Password.getI18n());
			return false;
		}
		for (FilerElement other : filers) {
			// The identity test skips the record being edited, so keeping its own name is not a
			// duplicate.
			if (other != element && name.equalsIgnoreCase(other.getArrayId())) {
				Utilities.showErrorMessage(this, FilerManagementStringBank.Array_Already_Exists.getI18n());
				return false;
			}
		}
		return true;
	}

	public void okButtonActionPerformed(java.awt.event.ActionEvent e) {
		if (!validateUserInput())
			return;
		// Values are copied into the record before finishCreating, so the record is changed even
		// when the later save fails.
		copyToElement();
		finishCreating(element);
		if (isSaved())
			super.okButtonActionPerformed(e);
	}

	/** Whether the last OK saved the array: here it is only kept in the list. */
	public boolean isSaved() {
		return true;
	}

	/** Puts the entered values into the array. */
	protected void copyToElement() {
		element.setArrayId(nameField.getText().trim());
		element.setHostname(hostField.getText().trim());
		element.setSnapEngineIdName((IdNameItem) vendorCombo.getSelectedItem());
		element.getUserPassword().setUserName(userField.getText().trim());
		// An empty field leaves the stored password untouched; a typed one is stored only in its
		// encrypted form.
		if (passwordField.getPassword().length > 0)
			element.getUserPassword().setPassword(XMLServerObject.getEncryptedPassword(new String(passwordField.getPassword())));
		element.setDescription(descriptionField.getText().trim());
	}

	/** The array is complete: a new one joins the list of arrays. */
	protected void finishCreating(FilerElement element) {
		// The contains check stops a repeated OK, for example after a failed save, from appending
		// the same record twice.
		if (isNew && !filers.contains(element))
			filers.add(element);
	}
}
