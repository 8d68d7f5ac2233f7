package telnerex.table;

import telnerex.commcell.operationwindow.OperationWindowRuleData;
import telnerex.net.IdIdIdItem;

import java.util.Vector;

/**
 * The operation window (blackout) rules of an entity: name, operations, do-not-run intervals and
 * level; the CommCell-wide view (allEntities) puts the level first and adds the entity of each
 * rule. The rows are OperationWindowRuleData.
 */
public class OperationRuleTableModel extends NTableModel {
	private static final long serialVersionUID = 1L;

	/**
	 * Paired by index with OPERATION_NAMES: the two must keep the same length and order. A bit not
	 * listed gets no name.
	 */
	private static final int[] OPERATION_BITS = { 0x1, 0x2, 0x4, 0x8, 0x10, 0x20, 0x40, 0x80, 0x200, 0x400, 0x800, 0x2000,
			0x4000, 0x8000, 0x10000, 0x20000, 0x40000, 0x80000 };
	private static final TableStringBank[] OPERATION_NAMES = { TableStringBank.Full_Backup, TableStringBank.Non_Full_Backup,
			TableStringBank.Synthetic_Full, TableStringBank.Restore, TableStringBank.Auxiliary_Copy, TableStringBank.DR_Backup,
			TableStringBank.Data_Verification, TableStringBank.Tape_Erase, TableStringBank.Erase_Backup_Data,
			TableStringBank.Erase_Migrated_Data, TableStringBank.Offline_Content_Indexing, TableStringBank.Transaction_Log_Backup,
			TableStringBank.Information_Management, TableStringBank.Media_Refresh, TableStringBank.Data_Analytics,
			TableStringBank.Data_Aging, TableStringBank.Backup_Copy, TableStringBank.Cleanup };

	private final boolean allEntities;

	/** @param allEntities Whether the rules of every entity are shown, with the entity columns. */
	public OperationRuleTableModel(Vector columnNames, Vector rules, boolean allEntities) {
		super(columnNames, rules);
		this.allEntities = allEntities;
	}

	/** Adds a rule, on the event thread, without telling the table (fire the change after a batch). */
	public void addRow(OperationWindowRuleData rule) {
		// Blocks until the rule is added, but fires no event.
		onEventThread(() -> data.add(rule));
	}

	/** @return The rule of the row (model index). */
	public OperationWindowRuleData getSelectedRowAt(int row) {
		// Throws ClassCastException for a row that isn't a rule.
		return (OperationWindowRuleData) data.get(row);
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		return false;
	}

	@Override
	public Class<?> getColumnClass(int column) {
		return String.class;
	}

	@Override
	public Object getValueAt(int row, int column) {
		OperationWindowRuleData rule = getSelectedRowAt(row);
		// Per-entity layout has 4 columns; any column past 2 shows the level. The column names
		// given must follow the same order.
		if (!allEntities) {
			switch (column) {
			case 0:
				return rule.m_description;
			case 1:
				return operations(rule.m_opType);
			case 2:
				return intervals(rule);
			default:
				return level(rule);
			}
		}
		switch (column) {
		case 0:
			return level(rule);
		case 1:
			return rule.m_description;
		case 2:
			return operations(rule.m_opType);
		case 3:
			return intervals(rule);
		case 4:
			return rule.m_commcellName;
		case 5:
			return rule.m_schedulePolicyName;
		case 6:
			return rule.m_clientGroupName;
		case 7:
			return rule.m_clientName;
		case 8:
			return rule.m_agentName;
		case 9:
			return rule.m_instanceName;
		case 10:
			return rule.m_backupsetName;
		default:
			return rule.m_subclientName;
		}
	}

	/** @return The names of the operations of the bits, 0x100000 standing for all. */
	static String operations(int bits) {
		// The all bit overrides every other bit. 0x5 gives "Full Backup, Synthetic Full"; 0 gives
		// "".
		if ((bits & 0x100000) != 0) {
			return TableStringBank.All_Operations.getI18n();
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < OPERATION_BITS.length; i++) {
			if ((bits & OPERATION_BITS[i]) != 0) {
				sb.append(sb.length() == 0 ? "" : ", ").append(OPERATION_NAMES[i].getI18n());
			}
		}
		return sb.toString();
	}

	/** @return Each interval as its weeks (a monthly one's), its days and its hours (seconds from midnight), "; " between them. */
	static String intervals(OperationWindowRuleData rule) {
		StringBuilder sb = new StringBuilder();
		for (IdIdIdItem interval : rule.m_startAndEndTime) {
			// id4 above 0 adds the weeks; id3 is the days, id1 and id2 the start and end.
			sb.append(sb.length() == 0 ? "" : "; ").append(interval.id4 > 0 ? rule.getWeekOfMonthsString(interval.id4) + " " : "")
					.append(rule.getDaysOfWeekString(interval.id3)).append(' ')
					.append(time(interval.id1)).append('-').append(time(interval.id2));
		}
		return sb.toString();
	}

	private static String time(int seconds) {
		// Drops the seconds: 34200 gives "09:30", 86400 gives "24:00".
		return String.format("%02d:%02d", seconds / 3600, (seconds / 60) % 60);
	}

	/** @return The level of the rule: the narrowest entity it is set on. */
	static String level(OperationWindowRuleData rule) {
		// The first positive id, from narrowest to widest, decides; with all of them 0 the level
		// is CommCell.
		if (rule.m_subclientId > 0) {
			return TableStringBank.Subclient.getI18n();
		} else if (rule.m_backupSetId > 0) {
			return TableStringBank.Backup_Set.getI18n();
		} else if (rule.m_instanceId > 0) {
			return TableStringBank.Instance.getI18n();
		} else if (rule.m_appTypeId > 0) {
			return TableStringBank.Agent.getI18n();
		} else if (rule.m_clientId > 0) {
			return TableStringBank.Client.getI18n();
		} else if (rule.clientGroupId > 0) {
			return TableStringBank.Client_Group.getI18n();
		} else if (rule.schedulePolicyId > 0) {
			return TableStringBank.Schedule_Policy.getI18n();
		}
		return TableStringBank.CommCell.getI18n();
	}
}
