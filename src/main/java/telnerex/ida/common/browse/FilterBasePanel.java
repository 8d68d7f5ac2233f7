/*
 * Builds one filter row per browse field the application type supports: a check box that enables
 * its value component. The checked rows become browse criteria. The constructor adds the rows in a
 * fixed field order, then applies any preset entries by checking their rows and filling in text
 * values. Two insertion-ordered maps keyed by field keep each check box paired with its value
 * component. getCriteriaList walks the check boxes in that order, so criteria come out in row
 * order.
 */
package telnerex.ida.common.browse;

import telnerex.cte.component.calender.TimeRangePanel;
import telnerex.ida.common.CommonStringBank;
import telnerex.ida.common.GenericObject;
import telnerex.ida.common.Utils;
import telnerex.msgs.databrowse.Criteria;
import telnerex.msgs.databrowse.FilteredBrowseCriteriaValue;
import telnerex.msgs.databrowse.FilteredBrowseField;
import telnerex.msgs.databrowse.LogicalOperator;
import telnerex.net.GUIMessage;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * Filters of a filtered browse or find: one row per field the agent supports, a check box and its
 * value (a text, or a time range for dates). The checked rows give the criteria of the request.
 */
public class FilterBasePanel extends JPanel {

	private final JPanel filterPanel;
	/** The panel the rows go in: the dummy panel the dialog lays out in the filter panel, else the filter panel. */
	private final JPanel rowPanel;
	private final int appType;
	private final boolean isBrowse;
	private final int clientVersion;
	private final boolean refCopyClient;
	private final GenericObject clientProps;
	private final Map<FilteredBrowseField, JCheckBox> checks = new LinkedHashMap<FilteredBrowseField, JCheckBox>();
	private final Map<FilteredBrowseField, Component> values = new LinkedHashMap<FilteredBrowseField, Component>();

	public FilterBasePanel(JPanel filterPanel, JPanel dummyPanel, int appType, boolean isBrowse, int clientVersion, boolean refCopyClient) {
		this(filterPanel, dummyPanel, appType, isBrowse, clientVersion, refCopyClient, new GenericObject());
	}

	public FilterBasePanel(JPanel filterPanel, JPanel dummyPanel, int appType, boolean isBrowse, int clientVersion, boolean refCopyClient,
			GenericObject clientProps) {
		this(filterPanel, dummyPanel, appType, isBrowse, clientVersion, refCopyClient, clientProps,
				new ArrayList<AbstractMap.SimpleImmutableEntry<FilteredBrowseField, FilteredBrowseCriteriaValue>>());
	}

	public FilterBasePanel(JPanel filterPanel, JPanel dummyPanel, int appType, boolean isBrowse, int clientVersion, boolean refCopyClient,
			GenericObject clientProps, List<AbstractMap.SimpleImmutableEntry<FilteredBrowseField, FilteredBrowseCriteriaValue>> preset) {
		this.filterPanel = filterPanel;
		// A null dummy panel means the rows go straight into the filter panel.
		this.rowPanel = dummyPanel != null ? dummyPanel : filterPanel;
		this.appType = appType;
		this.isBrowse = isBrowse;
		this.clientVersion = clientVersion;
		this.refCopyClient = refCopyClient;
		this.clientProps = clientProps;
		for (FilteredBrowseField field : fieldsFor(appType)) {
			addRow(field);
		}
		// Presets run after all rows exist, because filterBrowsePattenPanel only finds fields
		// already in the check box map; a preset for a field this application type lacks matches
		// nothing and is ignored.
		for (AbstractMap.SimpleImmutableEntry<FilteredBrowseField, FilteredBrowseCriteriaValue> e : preset) {
			filterBrowsePattenPanel(e.getKey().name(), true, e.getValue());
		}
	}

	public int getAppType() {
		return appType;
	}

	public boolean isBrowse() {
		return isBrowse;
	}

	public int getClientVersion() {
		return clientVersion;
	}

	public boolean isRefCopyClient() {
		return refCopyClient;
	}

	public GenericObject getClientProps() {
		return clientProps;
	}

	/** Mailbox agents filter messages; the others filter files. */
	private static FilteredBrowseField[] fieldsFor(int appType) {
		if (GUIMessage.isExchangeMailboxAppType(appType)) {
			return new FilteredBrowseField[] { FilteredBrowseField.MailboxName, FilteredBrowseField.Subject, FilteredBrowseField.ReceivedTime,
					FilteredBrowseField.FolderSize };
		}
		return new FilteredBrowseField[] { FilteredBrowseField.FileName, FilteredBrowseField.FileExtension, FilteredBrowseField.FileSize };
	}

	private void addRow(FilteredBrowseField field) {
		final JCheckBox check = new JCheckBox(field.name());
		// The ReceivedTime field gets a time range panel and every other field gets a 25-column
		// text field; the component starts disabled to match the unchecked box, and the listener
		// then keeps its enabled state following the box.
		final Component value = checkForDatTimeFilters(field) ? new TimeRangePanel(true, false, true, new JRadioButton(), false, true)
				: new JTextField(25);
		value.setEnabled(false);
		check.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				value.setEnabled(check.isSelected());
			}
		});
		checks.put(field, check);
		values.put(field, value);
		Utils.addRow(rowPanel, check, value);
	}

	/** Date fields take a time range instead of a text. */
	public boolean checkForDatTimeFilters(FilteredBrowseField field) {
		// Of the fields fieldsFor returns, only the mailbox list contains ReceivedTime, so only
		// mailbox agents get a time range row.
		return field == FilteredBrowseField.ReceivedTime;
	}

	public TimeRangePanel getTimeRangePanel(FilteredBrowseField field) {
		Component c = values.get(field);
		return c instanceof TimeRangePanel ? (TimeRangePanel) c : null;
	}

	/** Checks the row of the field named and fills its value from the criterion. */
	public void filterBrowsePattenPanel(String fieldName, boolean selected, FilteredBrowseCriteriaValue criterion) {
		for (Map.Entry<FilteredBrowseField, JCheckBox> e : checks.entrySet()) {
			// Matching is by enum constant name, so fieldName must be the exact constant name,
			// such as "FileName".
			if (e.getKey().name().equals(fieldName)) {
				e.getValue().setSelected(selected);
				Component value = values.get(e.getKey());
				value.setEnabled(selected);
				// Only text fields are filled; a time range row is checked and enabled but keeps
				// its range as it was. Values are joined with commas, so the values "a" and "b"
				// give "a,b", the same form getCriteriaList splits back apart.
				if (value instanceof JTextField && criterion != null) {
					StringBuilder sb = new StringBuilder();
					for (String v : criterion.getValues()) {
						sb.append(sb.length() == 0 ? "" : ",").append(v);
					}
					((JTextField) value).setText(sb.toString());
				}
			}
		}
	}

	/** One criterion per checked row; text values may list several values separated by commas. */
	public ArrayList<Criteria> getCriteriaList() {
		ArrayList<Criteria> list = new ArrayList<Criteria>();
		for (Map.Entry<FilteredBrowseField, JCheckBox> e : checks.entrySet()) {
			if (!e.getValue().isSelected()) {
				continue;
			}
			FilteredBrowseCriteriaValue v = new FilteredBrowseCriteriaValue();
			v.setField(e.getKey());
			Component value = values.get(e.getKey());
			if (value instanceof JTextField) {
				// Parts are trimmed and blank ones dropped, so " doc, ,pdf " yields "doc" and
				// "pdf"; a checked row with empty text still adds a criterion with no values, and
				// a time range row adds one with only its field set.
				for (String part : ((JTextField) value).getText().split(",")) {
					if (part.trim().length() > 0) {
						v.getValues().add(part.trim());
					}
				}
			}
			Criteria c = new Criteria();
			c.setCriteria(v);
			// Every criterion is joined to the others with OR.
			c.setConnector(LogicalOperator.OR);
			list.add(c);
		}
		return list;
	}

	public String getTitle() {
		return CommonStringBank.Filters.getI18n();
	}
}
