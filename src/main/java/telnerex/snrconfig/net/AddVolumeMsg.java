/*
 * Builds the payload that asks for a host's volume to be added: one message whose items carry the
 * host, the volume's device name, identity, snapshot, block-range and echoview settings, and its
 * mount points. The host and volume come from the superclass constructor, and several volume
 * accessors here take the host as an argument.
 */
package telnerex.snrconfig.net;

import telnerex.components.Utilities;
import telnerex.cte.util.Logger;
import telnerex.net.IdIdIdNameItem;
import telnerex.net.IdNameItem;
import telnerex.net.UTFOuputStream;
import telnerex.snrconfig.SNRHost;
import telnerex.snrconfig.SNRVolume;
import telnerex.snrconfig.SnrconfigStringBank;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * For protection to QR (Quick Recovery) - this message sends the request that
 * adds a volume of a host.
 */
public class AddVolumeMsg extends ManageVolumeMsg {

	public AddVolumeMsg(SNRHost host, SNRVolume volume) {
		super(host, volume);
	}

	/**
	 * @see telnerex.net.GUIMessageRequester#getRequestData()
	 */
	protected byte[] getRequestData() {
		ByteArrayOutputStream bas = new ByteArrayOutputStream();
		UTFOuputStream uts = new UTFOuputStream(bas);

		try {
			ArrayList v = _volume.getMountPoints(_host);
			// The count covers every item written below, including the end item: 25 fixed items,
			// the end item, and one per mount point. A volume with 3 mount points therefore
			// announces 29. Adding or removing a write without changing the 26 makes the count
			// disagree with the payload.
			int items = 26 + (v.size());
			uts.writeInt(items);
			uts.writeIDItem(4001, 48);
			uts.writeIDItem(4106, CommCellRuntimeContext.DEFAULT_DOMAIN_ID);
			uts.writeIDNameItem(11602, _host.getClientID(), _host.getName());
			uts.writeIDIDIDNameItem(11633, _volume.getDeviceName(_host));
			uts.writeNameItem(11615, _volume.getID());
			uts.writeIDItem(11606, _volume.getIDType().getValue());
			uts.writeNameItem(11675, _volume.getFileSystemType());
			uts.writeIDItem(11607, _volume.getLUN());
			uts.writeIDItem(11613, (_volume.useSnap() ? 1 : 0));
			uts.writeLongIDItem(11608, _volume.getLogicalBlockOffset());
			uts.writeLongIDItem(11614, _volume.getLogicalBlockCount());
			uts.writeIDItem(11619, _volume.getBlockSize());
			uts.writeIDItem(11620, (_volume.isVolumeLocked() ? 1 : 0));
			uts.writeIDItem(11684, (_volume.getUseStaticSnap() ? 1 : 0));
			uts.writeIDItem(11611, _volume.getSnapIdType().getValue());
			uts.writeNameItem(11610, _volume.getSnapId());
			uts.writeIDItem(11612, _volume.getSnapLUN());
			// Mount points are written from the last list entry to the first.
			for (int i = v.size() - 1; i >= 0; i--) {
				IdIdIdNameItem mtptItem = (IdIdIdNameItem) v.get(i);
				uts.writeIDIDIDNameItem(11653, mtptItem);
			}

			uts.writeIDItem(11703, (_volume.isDeviceConfigured() ? 1 : 0));
			uts.writeIDNameItem(11704, 0, _volume.getOsDeviceName());
			uts.writeIDItem(11712, (_volume.isEchoviewProtectedVolume() ? 1 : 0));
			uts.writeIDItem(11711, _volume.getEchoviewState());
			IdNameItem appliance = _volume.getEchoviewApplianceId();
			// A null appliance is replaced with id 0 and an empty name, so the item is still
			// written and the announced count stays right.
			if (appliance == null)
				appliance = new IdNameItem(0, "");
			uts.writeIDNameItem(11708, appliance);
			uts.writeNameItem(11724, _volume.getEchoviewGlobalHistoryName());
			uts.writeIDItem(11742, _volume.getVolumeType());
			uts.writeNameItem(11773, _volume.getDevAccessPath());
			uts.writeEndItem();
		} catch (IOException e) {
			// On a write failure the exception is logged and an error dialog shown, and the bytes
			// written so far are still returned.
			Object[] o1 = { e };
			RuntimeContext.instance();
			Logger.instance().println(o1);
			Utilities.showErrorMessage(SnrconfigStringBank.Error7_Cannot_create_add_volume_request6.getI18n());
		}

		return bas.toByteArray();
	}

	protected String getVolumeName() {
		return _volume.getID();
	}

}
