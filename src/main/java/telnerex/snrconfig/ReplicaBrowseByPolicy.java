/*
 * Lists the replication volumes of one replication policy in the inherited browse table and
 * submits recovery and copyback tasks for them. Loading follows the same worker-thread pattern as
 * the client browser. Text is cached per replication volume ID, roles are adjusted for snapvault
 * or snapmirror, and the full and filtered parallel lists are stored before the table is refreshed
 * on the event thread. Here the policy is fixed, so recovery and copyback group the volumes by
 * client and submit one task per client. Failed submissions let the user stop, and the list is
 * reloaded afterwards.
 */
package telnerex.snrconfig;

import telnerex.components.StringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.net.IdIdNameItem;
import telnerex.snrconfig.net.EnumReplicationVolumes;
import telnerex.snrconfig.net.EnumSNRVolumes;

import java.awt.Frame;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * This class allows the user to browse the replica configuration of a
 * replication policy.
 */
public class ReplicaBrowseByPolicy extends ReplicaBrowseDialog {

	/**
	 * The policy whose volumes are listed. It is also the policy ID of every task submitted here.
	 */
	private int _policyId;
	/**
	 * The application type, passed to each recovery and copyback task.
	 */
	private int _qrAppId;
	/**
	 * Carries the load result from the worker thread to the table update queued on the event
	 * thread.
	 */
	private boolean _result;
	
	/**
	 * Constructor.
	 * 
	 * @param parent
	 *            The parent frame
	 * @param context
	 *            The context associated with the dialog
	 * @param policyId
	 *            The Replication Policy ID for which you want to browse the
	 *            replication volumes
	 */
	public ReplicaBrowseByPolicy(Frame parent, int policyId, int qrAppId, IContext context) {
		super(parent, context);
		_policyId = policyId;
		_qrAppId = qrAppId;
	}

	/**
	 * Loads replication volumes asynchronously.
	 */
	protected void loadReplicationVolumes() {
		// Each call starts a new thread. Busy state is set on entry and cleared once the table
		// update is queued, which may be before that update runs.
		new Thread() {
			public void run() {
				setBusy();

				ArrayList<SNRVolume> volumes = new ArrayList<SNRVolume>();

				_result = EnumReplicationVolumes.getReplicationVolumesByPolicy(volumes, _policyId, getContext());
				Iterator<SNRVolume> volumeIter = volumes.iterator();
				ArrayList<String> applications = new ArrayList<String>();
				ArrayList<String> sourceVolumes = new ArrayList<String>();
				while (volumeIter.hasNext()) {
					SNRVolume volume = volumeIter.next();
					// Cache keyed by replication volume ID. A null answer from the volume is
					// stored as "" so it is not requested again on the next load.
					String application = (String) _applicationsHm
							.get(new Integer(volume.getReplicationVolumeID()));
					if (application == null) {
						application = volume.getReplicatedAppsForReplicationVolume();
						if (application == null) {
							application = "";
						}
						_applicationsHm.put(new Integer(volume.getReplicationVolumeID()), application);
					}
					applications.add(application);

					String sourceVolume = (String) _sourceVolsHm
							.get(new Integer(volume.getReplicationVolumeID()));
					if (sourceVolume == null) {
						sourceVolume = volume.getDescriptionOfSourceVolumeForReplicationVolume();
						if (sourceVolume == null) {
							sourceVolume = "";
						}
						_sourceVolsHm.put(new Integer(volume.getReplicationVolumeID()), sourceVolume);
					}
					sourceVolumes.add(sourceVolume);
					SNRVolume destinationVolume = getDestinationSNRVolume(volume);

					// Change Role to SV or SM
					if (volume.isNasSnapshotOrLocalVolume() || destinationVolume.isSnapvaultSecondaryVolume()) {
						volume.setRole(volume.getRole().getCopyForSnapvault(volume.isSnapvaultSourceSnap(),
								volume.isSnapMirror()));
					}
				}

				// The applications and sourceVolumes lists are parallel to volumes by index. The
				// filtered copies below are shallow, so filtering leaves these lists intact.
				setAllReplicationVolumes(volumes, applications, sourceVolumes);
				ArrayList<SNRVolume> filteredVolumes = new ArrayList<SNRVolume>(volumes);
				ArrayList<String> filteredApplications = new ArrayList<String>(applications);
				ArrayList<String> filteredSourceVolumes = new ArrayList<String>(sourceVolumes);
				filterSourceSnaps(filteredVolumes, filteredApplications, filteredSourceVolumes);

				setFilteredReplicationVolumes(filteredVolumes, filteredApplications, filteredSourceVolumes);

				SwingUtilities.invokeLater(new Thread() {
					public void run() {
						// Table changes are made on the event thread.
						updateTableModelWithVolumes(_result);
					}
				});

				resetBusy();
			}
		}.start();
	}

	/**
	 * Used for Recovering the selected volumes.
	 * 
	 * @return the result of the submission
	 */
	protected int recoverSelectedVolumes() {
		SNRVolume volume = null;
		SNRHost client = null;
		IdIdNameItem item = null;
		int[] rows = getSelectedRows();
		// Groups the selected volumes by the first associated host of each volume, giving one
		// recovery task per client.
		HashMap<SNRHost, ArrayList<SNRVolume>> clientMap = new HashMap<SNRHost, ArrayList<SNRVolume>>();
		// Rows are walked from last to first. With rows 1 and 4 on host H and row 3 on host K, the
		// groups are H:[row 4, row 1] and K:[row 3].
		for (int i = rows.length - 1; i >= 0; i--) {
			volume = _repvolModel.getVolume(rows[i]);
			client = (SNRHost) volume.getAssociatedHosts().get(0);
			ArrayList<SNRVolume> volumes = clientMap.get(client);
			if (volumes == null) {
				volumes = new ArrayList<SNRVolume>();
			}
			volumes.add(volume);
			clientMap.put(client, volumes);
		}
		int result = 0;
		boolean ifGeneric = false;
		ReplicationRecoverTaskItem repItem = null;
		Vector<IdIdNameItem> volumeList = new Vector<IdIdNameItem>();
		Iterator<SNRHost> clientIter = clientMap.keySet().iterator();
		boolean isVSSSnapshot = false;
		while (clientIter.hasNext()) {
			client = clientIter.next();
			volumeList.clear();
			ArrayList<SNRVolume> volumes = clientMap.get(client);
			Iterator<SNRVolume> iter = volumes.iterator();
			// A client's task is generic only when all its volumes are generic enabler snapshots.
			// It is flagged VSS if any volume is a VSS snapshot.
			ifGeneric = true;
			isVSSSnapshot = false;
			while (iter.hasNext()) {
				volume = iter.next();
				item = new IdIdNameItem(volume.getPrimaryVolumeID().intValue(), volume.getVolumeID(),
						"");
				volumeList.add(item);
				if (!isGenericEnablerSnapshot(volume)) {
					ifGeneric = false;
				}

				if (isVssSnapshot(volume)) {
					isVSSSnapshot = true;
				}
			}
			// The task pairs each primary volume ID with its snapshot volume ID under the fixed
			// policy.
			repItem = new ReplicationRecoverTaskItem(client.getClientID(), volumeList, _policyId, _qrAppId, ifGeneric);
			repItem.setVSSSnapshot(isVSSSnapshot);
			// Overwritten for each client, so the returned value is that of the last task
			// submitted.
			result = repItem.submitTask();

			// 0 means the task could not be queued
			if (result == 0) {
				// If more clients remain, the user may continue. Cancel stops the remaining
				// submissions. The last client only gets a warning.
				if (clientIter.hasNext()) {
					int option = JOptionPane.showConfirmDialog(this,
							SnrconfigStringBank.snrconfig_ReplicaBrowseByPolicy_key2.getI18n(),
							StringBank.ERROR.getI18n(), JOptionPane.OK_CANCEL_OPTION);
					if (option != JOptionPane.OK_OPTION) {
						break;
					}
				} else {
					JOptionPane.showMessageDialog(this,
							SnrconfigStringBank.Unable_to_queue_this_QR_Volume_recovery_job6.getI18n(),
							StringBank.ERROR.getI18n(), JOptionPane.WARNING_MESSAGE);
				}

			}
		}
		// Reloads whether the submissions succeeded, failed or were stopped.
		loadReplicationVolumes();
		return result;
	}

	/**
	 * Submits copyback jobs for the selected volumes to their destinations.
	 * 
	 * @param sourceVolumes
	 *            The volumes to be copied back
	 * @param destVolumes
	 *            The destination volumes pertaining to the above volumes
	 * @return the result of the submission
	 */
	public int copybackSelectedVolumes(SNRVolume[] sourceVolumes, int[] destVolumes) {
		// destVolumes[i] is the target of sourceVolumes[i], so destVolumes must be at least as
		// long. Extra entries are ignored.
		if (sourceVolumes.length > destVolumes.length) {
			throw new IllegalArgumentException("Lengths of the input arrays does not match.");
		}

		SNRVolume volume = null;
		SNRHost client = null;
		HashMap<SNRHost, ArrayList<Integer>> clientMap = new HashMap<SNRHost, ArrayList<Integer>>();
		int dest = -1;
		for (int i = 0; i < sourceVolumes.length; i++) {
			volume = sourceVolumes[i];
			// The client is the first associated host of the volume as fetched fresh by its ID,
			// not of the passed-in volume object.
			client = (SNRHost) EnumSNRVolumes.getSNRVolume(getContext(), volume.getVolumeID())
					.getAssociatedHosts().get(0);
			ArrayList<Integer> volumes = clientMap.get(client);
			if (volumes == null) {
				volumes = new ArrayList<Integer>();
			}
			volumes.add(new Integer(i));
			clientMap.put(client, volumes);
		}
		int result = 0;
		ReplicationCopybackTaskItem repItem = null;
		Vector<IdIdNameItem> volumeList = new Vector<IdIdNameItem>();
		Iterator<SNRHost> clientIter = clientMap.keySet().iterator();
		while (clientIter.hasNext()) {
			volumeList.clear();
			client = clientIter.next();
			Iterator<Integer> iter = clientMap.get(client).iterator();
			// Reset per group. After the loop it holds the destination of the group's last source.
			dest = 0;
			while (iter.hasNext()) {
				int volNum = iter.next().intValue();
				volume = sourceVolumes[volNum];
				dest = destVolumes[volNum];
				IdIdNameItem item = new IdIdNameItem(volume.getVolumeID(), dest, "");
				volumeList.add(item);
			}
			repItem = new ReplicationCopybackTaskItem(client.getClientID(), volumeList, _policyId, _qrAppId);
			// The destination client is the first host of the group's last destination volume. For
			// example, if pairs (10→20) and (11→21) share a client, volume 21 decides it.
			repItem.setDestClientId(((SNRHost) EnumSNRVolumes.getSNRVolume(getContext(), dest)
					.getAssociatedHosts().get(0)).getClientID());
			result = repItem.submitTask();
			// 0 means the task could not be queued
			if (result == 0) {
				// The same continue-or-stop choice as in recovery, using the copyback message
				// texts.
				if (clientIter.hasNext()) {
					int option = JOptionPane.showConfirmDialog(this,
							SnrconfigStringBank.snrconfig_ReplicaBrowseByPolicy_key4.getI18n(),
							StringBank.ERROR.getI18n(), JOptionPane.OK_CANCEL_OPTION);
					if (option != JOptionPane.OK_OPTION) {
						break;
					}
				} else {
					JOptionPane.showMessageDialog(this,
							SnrconfigStringBank.Unable_to_queue_this_QR_Volume_copyback_job6.getI18n(),
							StringBank.ERROR.getI18n(), JOptionPane.WARNING_MESSAGE);
				}
			}
		}
		// Refreshes the list after all submissions, including after a stop.
		loadReplicationVolumes();
		return result;

	}
	
	public int getQrAppId() {
		return _qrAppId;
	}


}
