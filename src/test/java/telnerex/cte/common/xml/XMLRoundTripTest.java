/*
 * Checks the XML message codec and the password encryption helpers without any UI. A task creation
 * request holding text that needs escaping and two subtasks is encoded, decoded, encoded again,
 * and both its text and its fields are compared. The decoder must accept a JDK list with Integer
 * items and refuse other classes outside the project with IllegalArgumentException.
 * getEncryptedPassword must return null while no session key is set, and with one set it must
 * return bytes that decrypt back to the password's CvBstr bytes.
 */
package telnerex.cte.common.xml;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import telnerex.cte.util.SecureCryptor;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.TMMsg.CreateTaskReq;
import telnerex.msgs.TMMsg.SubTaskInfo;
import telnerex.msgs.TMMsg.TaskInfo;
import telnerex.msgs.TMMsg.TaskOperationType;
import telnerex.msgs.TMMsg.TaskType;
import telnerex.net.CvBstr;
import telnerex.net.XMLServerObject;
import telnerex.net.XMLServerObjectEx;
import telnerex.schedule.common.CommonTaskUtil;

class XMLRoundTripTest {

	@Test
	void aTaskRequestEncodesAndDecodesBackToTheSameRequest() {
		XMLServerObject.isUseBinarySerialization(); // loads the class, which registers the subsystems
		GenericEntity subclient = new GenericEntity();
		subclient.set_type_(EntityType.SUBCLIENT_ENTITY);
		subclient.setClientId(2);
		// The client name holds <, >, & and double quotes, all of which XML must escape to keep
		// the text intact.
		subclient.setClientName("cs <one> & \"two\"");
		subclient.setSubclientId(17);
		// The first subtask is reached at get(0) below, so the TaskInfo built from the subclient
		// entity has at least one.
		TaskInfo info = CommonTaskUtil.createTaskInfo(null, subclient);
		info.getTask().setTaskType(TaskType.SCHEDULE_POLICY);
		info.getTask().getTaskFlags().setDisabled(true);
		info.getSubTasks().get(0).getSubTask().setOperationType(TaskOperationType.RESTORE);
		// The embedded newline checks that line breaks in text survive the round trip.
		info.getSubTasks().get(0).getSubTask().setSubTaskName("nightly\nfull");
		// A second, empty SubTaskInfo is added; only its backup level is set, so the decoded list
		// must hold exactly 2.
		info.getSubTasks().add(new SubTaskInfo());
		info.getSubTasks().get(1).getOptions().getBackupOpts().setBackupLevel(4);
		CreateTaskReq req = new CreateTaskReq();
		req.setTaskInfo(info);

		String xml = XMLEncoder.encode(req);
		assertTrue(xml.contains("<TMMsg_CreateTaskReq"), xml);
		CreateTaskReq back = (CreateTaskReq) XMLDecoder.decode(xml);
		// Encoding the decoded request again must give the very same text, so any field that
		// decode dropped or changed would alter the XML.
		assertEquals(xml, XMLEncoder.encode(back));
		TaskInfo got = back.getTaskInfo(false);
		assertEquals(TaskType.SCHEDULE_POLICY, got.getTask().getTaskType());
		assertTrue(got.getTask().getTaskFlags().getDisabled());
		assertEquals(EntityType.SUBCLIENT_ENTITY, got.getAssociations().get(0).get_type_());
		assertEquals("cs <one> & \"two\"", got.getAssociations().get(0).getClientName());
		assertEquals(17, got.getAssociations().get(0).getSubclientId());
		assertEquals(2, got.getSubTasks().size());
		assertEquals(TaskOperationType.RESTORE, got.getSubTasks().get(0).getSubTask().getOperationType());
		assertEquals("nightly\nfull", got.getSubTasks().get(0).getSubTask().getSubTaskName());
		assertEquals(4, got.getSubTasks().get(1).getOptions().getBackupOpts().getBackupLevel());
	}

	@Test
	void aMessageMayNameTheJdksListsAndValuesButNoOtherClassOutsideTheProject() {
		// The item's _class attribute names its element class, so "3" decodes to the Integer 3
		// inside an ArrayList.
		assertEquals(java.util.List.of(3), XMLDecoder.decode("<java.util.ArrayList><item _class=\"java.lang.Integer\">3</item></java.util.ArrayList>"));
		// java.awt.Point lies outside the project and is not a list or value type, so decode
		// rejects it.
		assertThrows(IllegalArgumentException.class, () -> XMLDecoder.decode("<java.awt.Point x=\"3\" y=\"4\"/>"));
	}

	@Test
	void aPasswordIsEncryptedWithTheSessionKeyAndNeverPassedOnPlainWithoutOne() throws Exception {
		// no session established: the password cannot be encrypted
		assertNull(XMLServerObject.getEncryptedPassword("Secret12"));
		assertNull(XMLServerObjectEx.getEncryptedPassword("Secret12"));
		// A 16-byte session key is installed so that encryption can proceed; the finally block
		// resets it, so later tests see no session again.
		SecureCryptor.instance().setSessionKey(new byte[16]);
		try {
			byte[] sent = XMLServerObject.getEncryptedPassword("Secret12");
			// The bytes to be sent must decrypt to the same bytes that a CvBstr built from the
			// password's characters yields.
			assertArrayEquals(new CvBstr("Secret12".toCharArray()).toByteArray(), SecureCryptor.instance().decrypt(sent));
		} finally {
			SecureCryptor.instance().resetSessionKey();
		}
	}
}
