/*
 * Lists the kinds of entity a message can name, each with the integer the protocol uses. The
 * integers run from 0 to 40 in declaration order, and getEnumByValue maps such a number back to
 * its constant.
 */
package telnerex.msgs.CvEntities;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum EntityType of the CvEntities subsystem.
 */
public enum EntityType implements CVEnum {
	SUBCLIENT_ENTITY(0),
	BACKUPSET_ENTITY(1),
	INSTANCE_ENTITY(2),
	APPID_ENTITY(3),
	CLIENT_ENTITY(4),
	CLIENT_GROUP_ENTITY(5),
	ROOT_ENTITY(6),
	APPTYPE_ENTITY(7),
	STORAGE_POLICY_ENTITY(8),
	USER_ENTITY(9),
	USERGROUP_ENTITY(10),
	EXTERNAL_GROUP_ENTITY(11),
	COMMCELL_ENTITY(12),
	TABLE_FILTER_ENTITY(13),
	ROLE_ENTITY(14),
	WORKFLOW_ENTITY(15),
	LM_MONITORING_POLICY_ENTITY(16),
	APPGROUP_ENTITY(17),
	ALL_CLIENTS(18),
	ALL_CLIENT_GROUPS_ENTITY(19),
	SUBCLIENT_POLICY_ENTITY(20),
	CATEGORY_ENTITY(21),
	PERMISSION_ENTITY(22),
	ALL_CATEGORIES(23),
	ALL_SUBCLIENT_POLICIES(24),
	ALL_ENTITY(25),
	SMART_FOLDER_ENTITY(26),
	COMPONENT_ENTITY(27),
	MEDIAAGENT_ENTITY(28),
	USERS_ENTITY(29),
	ALL_WORKFLOW(30),
	USERGROUPS_ENTITY(31),
	LIBRARY_ENTITY(32),
	PROVIDER_ENTITY(33),
	ALL_CLIENT_COMPUTERS(34),
	VIRTUAL_MACHINE_ENTITY(35),
	STORAGE_POLICIES_ENTITY(36),
	SCHEDULE_POLICY_ENTITY(37),
	KEY_MANAGEMENT_SERVER_ENTITY(38),
	FW_TOPOLOGY_ENTITY(39),
	MOUNT_PATH_ENTITY(40);

	private final int value;

	EntityType(int value) {
		this.value = value;
	}

	@Override
	public int getEnumValue() {
		return value;
	}

	/**
	 * The constant with the given protocol value, or null when none has it.
	 */
	public static EntityType getEnumByValue(int value) {
		// Scans every constant in order; the values are unique, so the first match is the only
		// one. Example: 27 yields COMPONENT_ENTITY, while 41 or -1 run past every constant and
		// return null, so callers must check for null.
		for (EntityType e : values()) {
			if (e.value == value) {
				return e;
			}
		}
		return null;
	}
}
