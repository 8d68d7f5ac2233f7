package telnerex.alert;

import telnerex.components.StringBank;
import telnerex.cte.alert.model.Alert;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.net.IdNameItem;

import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The Alert page of a job or schedule: picks the alert (of the panel's alert type) raised for
 * the job, or none. A change of the pick fires the properties "alertId" (Long) and "alertName".
 */
public class AlertJobPanel extends JPanel {
	private static final long serialVersionUID = 1L;

	/**
	 * The one "none" entry, id 0. It is compared by identity, so "none" always reads as an empty
	 * name.
	 */
	private static final IdNameItem NONE = new IdNameItem(0, StringBank.NONE_1.getI18n());

	private final IContext context;
	private int alertType;
	private final DefaultComboBoxModel alertModel = new DefaultComboBoxModel();
	private final JComboBox alertCombo = new JComboBox(alertModel);
	/**
	 * Never null: it starts at NONE, so select always has an old item to compare.
	 */
	private IdNameItem selected = NONE;

	public AlertJobPanel(IContext context, int alertType) {
		super(new GridBagLayout());
		this.context = context;
		this.alertType = alertType;
		JButton newAlert = new JButton(StringBank.ADD_ALERT_1.getI18n());
		newAlert.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				AlertUtils utils = AlertUtils.getInstance(AlertJobPanel.this.context);
				// After ADD the new alert carries the CommServe's id; setAlert appends it to the
				// list and picks it.
				Alert alert = utils.createUpdateAlert(utils.getAlertListItem(AlertJobPanel.this.alertType), AlertUtils.ADD);
				if (alert != null) {
					IdNameItem name = alert.getAlertDetails().getAlertName();
					setAlert(name.getId(), name.getName());
				}
			}
		});
		alertCombo.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Object item = alertCombo.getSelectedItem();
				if (item instanceof IdNameItem)
					select((IdNameItem) item);
			}
		});
		LayoutUtils.addRow(this, new JLabel(StringBank.ALERT_1.getI18n()), alertCombo, newAlert, true);
		LayoutUtils.fillRemaining(this);
		loadAlerts();
	}

	/** The alerts of the type, "None" first; the current pick stays. */
	private void loadAlerts() {
		// The combo's listener may move the pick while the list is rebuilt, so the pick is copied
		// first and restored after.
		IdNameItem keep = selected;
		alertModel.removeAllElements();
		alertModel.addElement(NONE);
		for (Alert alert : AlertUtils.getInstance(context).getAlerts(alertType)) {
			alertModel.addElement(alert.getAlertDetails().getAlertName());
		}
		// A kept alert missing from the new list is appended, so a type change never drops the
		// pick.
		setAlert(keep.getId(), keep.getName());
	}

	/** The kind of alerts offered: the alerts listed are reloaded. */
	public void setAlertType(int alertType) {
		// Same type: no reload, so no server request.
		if (this.alertType == alertType)
			return;
		this.alertType = alertType;
		loadAlerts();
	}

	public int getAlertType() {
		return alertType;
	}

	/** Picks the alert (id 0: none); an alert not listed is added to the list. */
	public void setAlert(long alertId, String alertName) {
		IdNameItem item = NONE;
		for (int i = 0; i < alertModel.getSize(); i++) {
			IdNameItem listed = (IdNameItem) alertModel.getElementAt(i);
			// The loop does not stop at a match, so the last entry with the id is the one picked.
			if (listed.getId() == alertId)
				item = listed;
		}
		// Id 0, or any id not above 0, with no match, picks "none"; a positive unknown id is added
		// under its name, "" when null.
		if (item == NONE && alertId > 0) {
			item = new IdNameItem((int) alertId, alertName == null ? "" : alertName);
			alertModel.addElement(item);
		}
		alertCombo.setSelectedItem(item);
		// Also called directly; select fires only when the id changes, so a second call through
		// the combo's listener fires nothing.
		select(item);
	}

	private void select(IdNameItem item) {
		IdNameItem old = selected;
		selected = item;
		// Ids are compared, not items, so another entry for the same alert fires no change.
		if (old.getId() != item.getId()) {
			// "alertName" fires before "alertId"; "none" is given as "".
			firePropertyChange("alertName", old == NONE ? "" : old.getName(), item == NONE ? "" : item.getName());
			firePropertyChange("alertId", Long.valueOf(old.getId()), Long.valueOf(item.getId()));
		}
	}

	/** The id of the alert picked, 0 for none. */
	public long getAlertId() {
		return selected.getId();
	}

	public String getAlertName() {
		return selected == NONE ? "" : selected.getName();
	}
}
