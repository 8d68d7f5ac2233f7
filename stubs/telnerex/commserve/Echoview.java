package telnerex.commserve;

import telnerex.net.UTFOuputStream;

import java.io.DataInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * CommServe stand-in (not the real CommServe, nor an Echoview appliance): Echoview in snapshot and
 * replication (telnerex.snrconfig). Answers the appliances and the devices of an Echoview host from
 * the CommCell data, and keeps what the console asks: appliances added, deleted and changed for a
 * client, devices configured, and the protection of a host's volumes (protect, suspend, resume,
 * terminate, a snapshot mounted and unmounted).
 */
class Echoview {

	/** Requests (plain values: the domain id first) and the sub types of their replies. */
	static final int GET_APPLIANCES = 11710, APPLIANCES_REPLY = 11707, GET_DEVICES = 11719, DEVICES_REPLY = 11720;

	/** Sections: an appliance (add, delete, a volume's, a client's changed), a device (add), a volume's protection. */
	static final int MANAGE_APPLIANCE = 11706, MANAGE_DEVICE = 11722, VOLUME_ACTION = 11714;

	static final List<Integer> SECTIONS = List.of(MANAGE_APPLIANCE, MANAGE_DEVICE, VOLUME_ACTION);

	/** Items of the requests and replies. */
	private static final int APPLIANCE = 11708, SERVER_NAME = 11715, DEVICE = 11721, CLIENT = 2009, HOST = 11602, VOLUME_ID = 11618,
			OPERATION = 4001, MOUNT_PATH = 11653, STATE = 11711, PROTECTED = 11712, FAKE_DEVICE = 11723, RESPONSE = 2051;

	/** Items of a rollback: the volume, the destination volume, differential mode, the point in time flag. */
	private static final int SOURCE_VOLUME = 11632, DESTINATION_VOLUME = 11626, DIFFERENTIAL = 11731, POINT_IN_TIME = 11627;

	/** Operations: of an appliance (add, delete, a volume's, a client's), of a volume's protection. */
	private static final int ADD = 1, DELETE = 2, UPDATE = 3, SET = 15, PROTECT = 109, TERMINATE = 110, SUSPEND = 111, RESUME = 112,
			MOUNT = 113, UNMOUNT = 114;

	/** The device lists asked for: view devices, echo devices, the configured view devices. */
	private static final int VIEW = 1, ECHO = 2, CONFIGURED = 3;

	/** States of a protected volume: connected (protected), suspended. */
	private static final int CONNECTED = 1, SUSPENDED = 2;

	private final CommCellData commCell;

	Echoview(CommCellData commCell) {
		this.commCell = commCell;
	}

	/** Writes the reply of a plain request; returns its sub type, or -1 when it is not one of these. */
	int answer(int type, DataInputStream request, UTFOuputStream out) throws IOException {
		switch (type) {
			case GET_APPLIANCES:
				for (Appliance appliance : commCell.getEchoviewAppliances())
					out.writeIDNameItem(APPLIANCE, appliance.id, appliance.name);
				return APPLIANCES_REPLY;
			case GET_DEVICES: {
				// the client, the list asked for (then an appliance name, which the console leaves empty)
				request.readInt();
				int clientId = request.readInt(), kind = request.readInt();
				for (Device device : commCell.getEchoviewDevices()) {
					if (device.clientId != clientId)
						continue;
					// a configured device: its appliance, echo device and view device, apart by character 21
					if (kind == CONFIGURED && device.applianceId != 0)
						out.writeIDNameItem(DEVICE, device.id, appliance(device.applianceId).name + '\u0015' + device.echoDevice + '\u0015' + device.name);
					else if (kind == device.kind && device.applianceId == 0 && !echoDeviceUsed(device))
						out.writeIDNameItem(DEVICE, device.id, device.name);
				}
				return DEVICES_REPLY;
			}
			default:
				return -1;
		}
	}

	/** Writes a volume's Echoview appliance and protection, as the volume lists carry them. */
	void writeProtection(int volumeId, UTFOuputStream out) throws IOException {
		Protection protection = protection(volumeId);
		if (protection == null)
			return;
		Appliance appliance = appliance(protection.applianceId);
		out.writeIDNameItem(APPLIANCE, protection.applianceId, appliance == null ? "" : appliance.name);
		out.writeIDItem(STATE, protection.state);
		out.writeIDItem(PROTECTED, protection.state != 0 ? 1 : 0);
		out.writeIDItem(FAKE_DEVICE, protection.snapshotOf != 0 ? 1 : 0);
	}

	/**
	 * Carries out a section (the bodies of its messages: item count, then the items) and writes the
	 * response item; returns null, or the error to refuse it with.
	 */
	String manage(int subType, List<byte[]> bodies, UTFOuputStream out) throws IOException {
		List<byte[]> devices = new ArrayList<byte[]>();
		Map<Integer, byte[]> items = SnapAndReplication.items(bodies, DEVICE, devices);
		out.writeIDNameItem(RESPONSE, 1, "");
		int operation = number(items.get(OPERATION));
		if (subType == MANAGE_APPLIANCE)
			return manageAppliance(operation, items);
		if (subType == MANAGE_DEVICE)
			return operation == ADD ? addDevice(number(items.get(CLIENT)), text(items.get(SERVER_NAME), 0), devices)
					: "The CommServe stand-in only adds Echoview devices.";
		return protect(operation, items);
	}

	/**
	 * Rolls a protected volume back to a point in time (a rollback section, sent as a replica's, with
	 * the point in time flag): in differential mode, or onto the destination volume (the volume itself
	 * unless another is chosen); starts a restore job of the host. Returns the reply's sub type, or -1 when the section is not an Echoview rollback.
	 */
	int rollback(List<byte[]> bodies, UTFOuputStream out) throws IOException {
		Map<Integer, byte[]> items = SnapAndReplication.items(bodies, DEVICE, new ArrayList<byte[]>());
		if (number(items.get(POINT_IN_TIME)) != 1 || !items.containsKey(SOURCE_VOLUME))
			return -1;
		synchronized (commCell) {
			Protection protection = protection(number(items.get(SOURCE_VOLUME)));
			SnapAndReplication.Volume source = SnapAndReplication.find(commCell.getSnrVolumes(), number(items.get(SOURCE_VOLUME)));
			SnapAndReplication.Volume destination = SnapAndReplication.find(commCell.getSnrVolumes(), number(items.get(DESTINATION_VOLUME)));
			String error = source == null || protection == null || protection.state == 0 || protection.snapshotOf != 0
					? "The volume is not protected by Echoview."
					: number(items.get(DIFFERENTIAL)) != 1 && (destination == null || !destination.known)
							? "The destination volume does not exist." : null;
			if (error != null) {
				out.writeIDNameItem(RESPONSE, 0, error);
				return telnerex.net.GUIMessageConstants.RESPONSE_RETURN;
			}
			telnerex.msgs.CvEntities.GenericEntity entity = new telnerex.msgs.CvEntities.GenericEntity();
			entity.setClientId(source.clientId);
			entity.setApplicationId(SnapAndReplication.QR_WINDOWS);
			JobData job = new JobData(commCell.getJobs().stream().mapToLong(JobData::getId).max().orElse(0) + 1, "restore", entity,
					BackupAndRestore.RESTORE_JOB, "Restore", 0);
			job.getPaths().add(source.mountPoint.isEmpty() ? source.deviceId : source.mountPoint);
			commCell.getJobs().add(job);
			out.writeLongIDItem(telnerex.net.GUIMessageConstants.JOB_ID_ITEM, job.getId());
			return telnerex.net.GUIMessageConstants.JOB_ID_RETURN;
		}
	}

	private String manageAppliance(int operation, Map<Integer, byte[]> items) {
		String name = text(items.get(APPLIANCE), 4).trim();
		switch (operation) {
			case ADD: {
				if (name.isEmpty())
					return "An Echoview appliance needs a name.";
				if (appliance(name) != null)
					return "An Echoview appliance named " + name + " exists already.";
				Appliance appliance = new Appliance();
				appliance.id = commCell.getEchoviewAppliances().stream().mapToInt(a -> a.id).max().orElse(0) + 1;
				appliance.name = name;
				commCell.getEchoviewAppliances().add(appliance);
				return null;
			}
			case DELETE: {
				Appliance appliance = appliance(number(items.get(APPLIANCE)));
				if (appliance == null)
					return "The Echoview appliance " + name + " does not exist.";
				if (commCell.getEchoviewDevices().stream().anyMatch(d -> d.applianceId == appliance.id)
						|| commCell.getEchoviewProtections().stream().anyMatch(p -> p.applianceId == appliance.id))
					return "The Echoview appliance " + name + " still has devices or volumes.";
				commCell.getEchoviewAppliances().remove(appliance);
				return null;
			}
			case UPDATE: {
				// the appliance of a volume
				Appliance appliance = appliance(number(items.get(APPLIANCE)));
				if (appliance == null || SnapAndReplication.find(commCell.getSnrVolumes(), number(items.get(VOLUME_ID))) == null)
					return "The volume or the Echoview appliance " + name + " does not exist.";
				Protection protection = protection(number(items.get(VOLUME_ID)));
				if (protection == null) {
					protection = new Protection();
					protection.volumeId = number(items.get(VOLUME_ID));
					commCell.getEchoviewProtections().add(protection);
				}
				protection.applianceId = appliance.id;
				return null;
			}
			case SET: {
				// the client's devices and volumes go from its current appliance (the server name) to the new one
				int clientId = number(items.get(CLIENT));
				Appliance current = appliance(text(items.get(SERVER_NAME), 0)), next = appliance(name);
				if (current == null || next == null)
					return "Choose the current and the new Echoview appliance.";
				int moved = 0;
				for (Device device : commCell.getEchoviewDevices()) {
					if (device.clientId == clientId && device.applianceId == current.id) {
						device.applianceId = next.id;
						moved++;
					}
				}
				for (Protection protection : commCell.getEchoviewProtections()) {
					SnapAndReplication.Volume volume = SnapAndReplication.find(commCell.getSnrVolumes(), protection.volumeId);
					if (volume != null && volume.clientId == clientId && protection.applianceId == current.id) {
						protection.applianceId = next.id;
						moved++;
					}
				}
				return moved == 0 ? "The client uses no devices or volumes of the Echoview appliance " + current.name + "." : null;
			}
			default:
				return "The CommServe stand-in does not serve the appliance operation " + operation + ".";
		}
	}

	/** Configures a view device of the client (with an echo device, or none) on the appliance. */
	private String addDevice(int clientId, String applianceName, List<byte[]> devices) {
		Device view = null, echo = null;
		String echoName = "";
		for (byte[] data : devices) {
			int kind = number(data);
			String name = text(data, 4);
			Device device = commCell.getEchoviewDevices().stream().filter(d -> d.clientId == clientId && d.kind == kind && d.name.equals(name))
					.findFirst().orElse(null);
			if (device == null && !(kind == ECHO && name.isEmpty()))
				return "The client has no " + (kind == VIEW ? "view" : "echo") + " device " + name + ".";
			if (kind == VIEW)
				view = device;
			else if (device != null) {
				echo = device;
				echoName = name;
			}
		}
		Appliance appliance = appliance(applianceName);
		if (view == null || appliance == null)
			return "A view device and an Echoview appliance are needed.";
		if (view.applianceId != 0)
			return "The view device " + view.name + " is configured already.";
		if (echo != null && echoDeviceUsed(echo))
			return "The echo device " + echo.name + " is used already.";
		view.applianceId = appliance.id;
		view.echoDevice = echoName;
		return null;
	}

	/** Protects, suspends, resumes or terminates the protection of a volume, mounts or unmounts its snapshot. */
	private String protect(int operation, Map<Integer, byte[]> items) {
		int volumeId = number(items.get(VOLUME_ID));
		SnapAndReplication.Volume volume = SnapAndReplication.find(commCell.getSnrVolumes(), volumeId);
		Protection protection = protection(volumeId);
		if (volume == null || !volume.known)
			return "The volume " + volumeId + " does not exist.";
		boolean isProtected = protection != null && protection.state != 0 && protection.snapshotOf == 0;
		switch (operation) {
			case PROTECT: {
				Appliance appliance = appliance(text(items.get(SERVER_NAME), 0));
				if (appliance == null)
					return "The Echoview appliance " + text(items.get(SERVER_NAME), 0) + " does not exist.";
				if (isProtected || (protection != null && protection.snapshotOf != 0))
					return "The volume is protected already.";
				if (protection == null) {
					protection = new Protection();
					protection.volumeId = volumeId;
					commCell.getEchoviewProtections().add(protection);
				}
				protection.applianceId = appliance.id;
				protection.state = CONNECTED;
				return null;
			}
			case SUSPEND:
			case RESUME:
				if (!isProtected || protection.state != (operation == SUSPEND ? CONNECTED : SUSPENDED))
					return "The volume is not " + (operation == SUSPEND ? "protected." : "suspended.");
				protection.state = operation == SUSPEND ? SUSPENDED : CONNECTED;
				return null;
			case TERMINATE:
				if (!isProtected)
					return "The volume is not protected.";
				protection.state = 0;
				return null;
			case MOUNT: {
				// the snapshot becomes a volume of the host, mounted at the path
				int hostId = number(items.get(CLIENT));
				String path = text(items.get(MOUNT_PATH), 0).trim();
				if (!isProtected)
					return "The volume is not protected.";
				if (path.isEmpty() || commCell.getSnrVolumes().stream().anyMatch(v -> v.known && v.clientId == hostId && v.mountPoint.equalsIgnoreCase(path)))
					return "The mount point " + path + " is empty or used by another volume.";
				SnapAndReplication.Volume snapshot = new SnapAndReplication.Volume();
				snapshot.id = commCell.getSnrVolumes().stream().mapToInt(v -> v.id).max().orElse(0) + 1;
				snapshot.clientId = hostId;
				snapshot.deviceId = volume.deviceId + "-snapshot";
				snapshot.blockCount = volume.blockCount;
				snapshot.fileSystem = volume.fileSystem;
				snapshot.mountPoint = path;
				commCell.getSnrVolumes().add(snapshot);
				Protection mounted = new Protection();
				mounted.volumeId = snapshot.id;
				mounted.applianceId = protection.applianceId;
				mounted.snapshotOf = volumeId;
				commCell.getEchoviewProtections().add(mounted);
				return null;
			}
			case UNMOUNT:
				if (protection == null || protection.snapshotOf == 0)
					return "The volume is not a mounted snapshot.";
				commCell.getSnrVolumes().remove(volume);
				commCell.getEchoviewProtections().remove(protection);
				return null;
			default:
				return "The CommServe stand-in does not serve the Echoview operation " + operation + ".";
		}
	}

	private boolean echoDeviceUsed(Device echo) {
		return echo.kind == ECHO && commCell.getEchoviewDevices().stream()
				.anyMatch(d -> d.clientId == echo.clientId && d.applianceId != 0 && d.echoDevice.equals(echo.name));
	}

	private Appliance appliance(int id) {
		return commCell.getEchoviewAppliances().stream().filter(a -> a.id == id).findFirst().orElse(null);
	}

	private Appliance appliance(String name) {
		return commCell.getEchoviewAppliances().stream().filter(a -> a.name.equalsIgnoreCase(name.trim())).findFirst().orElse(null);
	}

	private Protection protection(int volumeId) {
		return commCell.getEchoviewProtections().stream().filter(p -> p.volumeId == volumeId).findFirst().orElse(null);
	}

	private static int number(byte[] data) {
		return data == null || data.length < 4 ? 0 : ByteBuffer.wrap(data).getInt();
	}

	/** The text of an item from the byte given (0: a name item, 4: an id-name item), without its padding. */
	private static String text(byte[] data, int from) {
		if (data == null || data.length < from)
			return "";
		int end = data.length;
		while (end > from && data[end - 1] == 0)
			end--;
		return new String(data, from, end - from, StandardCharsets.UTF_8);
	}

	/** An Echoview appliance of the CommCell. */
	public static class Appliance {
		int id;

		String name = "";
	}

	/**
	 * A device of an Echoview host: a view (1) or echo (2) device; a view device configured has its
	 * appliance and the echo device paired with it.
	 */
	public static class Device {
		int id, clientId, kind = VIEW, applianceId;

		String name = "", echoDevice = "";
	}

	/**
	 * A volume's Echoview appliance and protection state (0 unprotected, 1 protected, 2 suspended);
	 * for a mounted snapshot, the volume it was taken of.
	 */
	public static class Protection {
		int volumeId, applianceId, state, snapshotOf;
	}
}
