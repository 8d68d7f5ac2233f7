/*
 * Shows a dialog that asks for a secret value twice in masked fields and accepts it only when both
 * entries match. The constructor builds two labelled rows, removes the help button and packs the
 * window. getText makes the dialog visible and then returns text. text holds the constructor's
 * item until okButtonActionPerformed accepts a matching pair, stores it and hands over to the
 * parent's OK handling.
 */
package telnerex.controlpanel;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PropertyDialog2;
import telnerex.frame.BaseFrame;

import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.text.MessageFormat;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

public class ReTypeConfirmationDialog extends PropertyDialog2
{
	JSLabel typeLbl = new JSLabel();

	JSLabel retypeLbl = new JSLabel();

	JPasswordField typeTf = new JPasswordField();

	JPasswordField retypeTf = new JPasswordField();

	/**
	 * Starts as the item passed to the constructor and is replaced only by a confirmed entry, so
	 * cancelling leaves the original value for getText to return.
	 */
	String text = null;

	String type = "";

	public ReTypeConfirmationDialog(IContext context, String item, String type)
	{
		super(context, BaseFrame.instance(), StringBank.EDIT.getI18n() + type,
				true);
		text = item;
		this.type = type;
		JPanel mainPanel = getCenterPanel();
		mainPanel.setLayout(new GridBagLayout());

		typeLbl.setText(type);
		typeLbl.setDisplayedMnemonic('N');
		typeLbl.setLabelFor(typeTf);
		typeTf.setColumns(25);

		retypeLbl.setText(StringBank.CONFIRM.getI18n() + " " + type);
		retypeLbl.setDisplayedMnemonic('C');
		retypeLbl.setLabelFor(retypeTf);
		retypeTf.setColumns(25);

		LayoutUtils.addRow(mainPanel, new JComponent[] { typeLbl, typeTf },
				true);
		LayoutUtils.addRow(mainPanel, new JComponent[] { retypeLbl, retypeTf },
				true);

		m_buttonPanel.remove(this.helpButton);
		pack();
	}

	public void okButtonActionPerformed(ActionEvent actionEvent)
	{
		String temp = new String(typeTf.getPassword());
		// Compares the full strings: an empty first field with an empty second field counts as a
		// match.
		if (!temp.equals(new String(retypeTf.getPassword())))
		{
			Utilities.showErrorMessage(this, MessageFormat
					.format(ControlpanelStringBank.PLEASE_RETYPE.getI18n(),
							type));
			// Only the confirmation field is cleared and focus goes back to the first field, so
			// the user re-enters both values in order.
			retypeTf.setText("");
			typeTf.requestFocus();
			return;
		}
		text = temp;
		super.okButtonActionPerformed(actionEvent);
	}

	public void setFirstFocus()
	{
		typeTf.requestFocus();
	}

	public String getText()
	{
		// The value is read right after setVisible returns, so it reflects whatever
		// okButtonActionPerformed stored while the dialog was shown.
		setVisible(true);
		return text;
	}

}
