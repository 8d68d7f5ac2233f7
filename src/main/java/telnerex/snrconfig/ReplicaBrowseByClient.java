/*
 * Lists every replication volume of one client in the inherited browse table and submits recovery
 * and copyback tasks for them. Loading runs on a worker thread. For each volume, the application
 * text and the source-volume description are cached by replication volume ID, the role is adjusted
 * for snapvault or snapmirror, and both the full and the filtered parallel lists are stored. The
 * table is then refreshed on the event thread. Recovery and copyback group the volumes by
 * replication policy and submit one task per policy. After a failed submission the user may
 * continue or stop, and the volume list is reloaded afterwards.
 */
package telnerex.snrconfig;

import telnerex.client.OSSVMigrationUtil;
import telnerex.client.OSSVStringBank;
import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.net.IdIdNameItem;
import telnerex.net.IdNameItem;
import telnerex.snrconfig.net.EnumReplicationVolumes;
import telnerex.snrconfig.net.EnumSNRVolumes;

import java.awt.Frame;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.table.TableColumnModel;

/**
 * This class allows the user to browse the replica configuration of an entire
 * client.
 */
public class ReplicaBrowseByClient extends ReplicaBrowseDialog implements CommCellAware {

	/**
	 * The client whose volumes are listed. It is also the client ID of every recovery task.
	 */
	private int _clientId;
	/**
	 * The application type. It decides the OSSV title and column labels, and it is passed to every
	 * task this dialog submits.
	 */
	private int _qrAppId;
	/**
	 * Written by the loader thread and read by the runnable queued to the event thread, carrying
	 * the load result between them.
	 */
	private boolean _result;

	/**
	 * Constructor.
	 * 
	 * @param parent
	 *            The parent frame
	 * @param context
	 *            The context associated with the dialog
	 * @param clientId
	 *            The Client ID for which you want to browse the replication
	 *            volumes
	 */
	public ReplicaBrowseByClient(Frame parent, IContext context, int clientId, int qrAppId) {
		super(parent, context);
		_clientId = clientId;
		_qrAppId = qrAppId;
		if (OSSVMigrationUtil.isOSSVAppType(_qrAppId)) {
			setTitle(OSSVStringBank.Browse_OSSV_Volumes.getI18n());

			// For OSSV the option is switched on and then hidden, so the user cannot turn it off.
			uiHideSourceSnaps.setSelected(true);
			uiHideSourceSnaps.setVisible(false);
			// Columns 3 and 4 are relabelled with the OSSV destination storage server and location
			// texts.
			TableColumnModel tcm = _repVolList.getTable().getColumnModel();
			tcm.getColumn(3).setHeaderValue(OSSVStringBank.Destination_Storage_Server.getI18n());
			tcm.getColumn(4).setHeaderValue(OSSVStringBank.Destination_Location.getI18n());
		}		
	}

	/**
	 * Loads replication volumes asynchronously.
	 */
	protected void loadReplicationVolumes() {
		// Each call starts a new thread. resetBusy runs right after the table update is queued, so
		// it may run before that update executes.
		new Thread() {
			public void run() {
				setBusy();

				ArrayList<SNRVolume> volumes = new ArrayList<SNRVolume>();

				_result = EnumReplicationVolumes.getReplicationVolumesByClient(volumes, _clientId, getContext());
				
				Iterator<SNRVolume> volumeIter = volumes.iterator();
				ArrayList<String> applications = new ArrayList<String>();
				ArrayList<String> sourceVolumes = new ArrayList<String>();
				while (volumeIter.hasNext()) {
					SNRVolume volume = volumeIter.next();
					// The text is looked up by replication volume ID, and only a miss asks the
					// volume. A null answer is stored as an empty string so later loads hit the
					// cache. For example, if volume ID 7 returns null once, "" is cached and the
					// volume is not asked again.
					String application = (String) _applicationsHm.get(new Integer(volume.getReplicationVolumeID()));
					if (application == null) {
						application = volume.getReplicatedAppsForReplicationVolume();
						if (application == null) {
							application = "";
						}
						_applicationsHm.put(new Integer(volume.getReplicationVolumeID()), application);
					}
					applications.add(application);

					String sourceVolume = (String) _sourceVolsHm.get(new Integer(volume.getReplicationVolumeID()));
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
						volume.setRole(volume.getRole().getCopyForSnapvault(volume.isSnapvaultSourceSnap(), volume.isSnapMirror()));
					}

				}

				// The three lists are parallel: index i of applications and sourceVolumes
				// describes volumes[i].
				setAllReplicationVolumes(volumes, applications, sourceVolumes);
				// Shallow copies let filterSourceSnaps drop entries without shrinking the lists
				// already handed to setAllReplicationVolumes.
				ArrayList<SNRVolume> filteredVolumes = new ArrayList<SNRVolume>(volumes);
				ArrayList<String> filteredApplications = new ArrayList<String>(applications);
				ArrayList<String> filteredSourceVolumes = new ArrayList<String>(sourceVolumes);
				filterSourceSnaps(filteredVolumes, filteredApplications, filteredSourceVolumes);

				setFilteredReplicationVolumes(filteredVolumes, filteredApplications, filteredSourceVolumes);

				SwingUtilities.invokeLater(new Thread() {
					public void run() {
						// Runs on the event thread because it updates the Swing table model.
						updateTableModelWithVolumes(_result);
					}
				});

				resetBusy();
			}
		}.start();
	}

	/**
	 * Allows subclasses to specify the client.
	 * 
	 * @return The client
	 */
	public SNRHost getClient() {

		return SNRHost.getInstance(getContext(), _clientId);
	}

	/**
	 * Used for Recovering the selected volumes.
	 * 
	 * @return the result of the submission
	 */
	protected int recoverSelectedVolumes() {
		SNRVolume volume = null;
		IdNameItem policy = null;
		IdIdNameItem item = null;
		int[] rows = getSelectedRows();
		// Groups the selected volumes by their replication policy item, so one recovery task is
		// submitted per policy.
		HashMap<IdNameItem, ArrayList<SNRVolume>> policyMap = new HashMap<IdNameItem, ArrayList<SNRVolume>>();
		// Rows are walked from last to first. With rows 2, 5 and 9 on policies A, B and A, the
		// groups become A:[row 9, row 2] and B:[row 5].
		for (int i = rows.length - 1; i >= 0; i--) {
			volume = _repvolModel.getVolume(rows[i]);
			policy = volume.getReplicationPolicyID();
			ArrayList<SNRVolume> volumes = policyMap.get(policy);
			if (volumes == null) {
				volumes = new ArrayList<SNRVolume>();
			}
			volumes.add(volume);
			policyMap.put(policy, volumes);
		}
		int result = 0;
		boolean ifGeneric = false;
		ReplicationRecoverTaskItem repItem = null;
		boolean isVSSSnapshot = false;
		Vector<IdIdNameItem> volumeList = new Vector<IdIdNameItem>();
		Iterator<IdNameItem> iterator = policyMap.keySet().iterator();
		while (iterator.hasNext()) {
			volumeList.clear();
			policy = iterator.next();
			ArrayList<SNRVolume> volumes = policyMap.get(policy);
			Iterator<SNRVolume> iter = volumes.iterator();
			// A group counts as generic only if every volume in it is a generic enabler snapshot.
			// It is marked VSS if at least one volume is a VSS snapshot.
			ifGeneric = true;
			isVSSSnapshot = false;
			while (iter.hasNext()) {
				volume = iter.next();
				// Each entry pairs the primary volume ID with the snapshot volume ID.
				item = new IdIdNameItem(volume.getPrimaryVolumeID().intValue(), volume.getVolumeID(), "");
				volumeList.add(item);

				if (!isGenericEnablerSnapshot(volume)) {
					ifGeneric = false;
				}

				if (isVssSnapshot(volume)) {
					isVSSSnapshot = true;
				}

			}

			repItem = new ReplicationRecoverTaskItem(_clientId, volumeList, policy.getId(), _qrAppId, ifGeneric);
			repItem.setVSSSnapshot(isVSSSnapshot);
			// result is overwritten on each group, so the returned value belongs to the last task
			// submitted, not to all of them.
			result = repItem.submitTask();
			// 0 means the task could not be queued
			if (result == 0) {
				// If more policies remain, the user chooses whether to continue. Cancel skips the
				// rest. A failure on the last group only shows a warning.
				if (iterator.hasNext()) {
					int option = JOptionPane.showConfirmDialog(this,
							SnrconfigStringBank.snrconfig_ReplicaBrowseByClient_key2.getI18n(),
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
		// Reloads even after a break or a failure, so the table reflects the current server state.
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
		// destVolumes must be at least as long as sourceVolumes. Extra destination entries are
		// ignored, and destVolumes[i] is the target of sourceVolumes[i].
		if (sourceVolumes.length > destVolumes.length) {
			throw new IllegalArgumentException("Lengths of the input arrays does not match.");
		}

		SNRVolume volume = null;
		IdNameItem policy = null;
		IdIdNameItem item = null;
		// Indices, not volumes, are grouped so each source can be matched to its destination entry
		// at the same index.
		HashMap<IdNameItem, ArrayList<Integer>> policyMap = new HashMap<IdNameItem, ArrayList<Integer>>();
		int dest = -1;
		for (int i = 0; i < sourceVolumes.length; i++) {
			volume = sourceVolumes[i];
			policy = volume.getReplicationPolicyID();
			ArrayList<Integer> volumes = policyMap.get(policy);
			if (volumes == null) {
				volumes = new ArrayList<Integer>();
			}
			volumes.add(new Integer(i));
			policyMap.put(policy, volumes);
		}
		int result = 0;
		int sourceClientId = -1;
		int destClientId = -1;
		ReplicationCopybackTaskItem repItem = null;
		Vector<IdIdNameItem> volumeList = new Vector<IdIdNameItem>();
		Iterator<IdNameItem> iterator = policyMap.keySet().iterator();
		while (iterator.hasNext()) {
			volumeList.clear();
			policy = iterator.next();
			Iterator<Integer> iter = policyMap.get(policy).iterator();
			dest = 0;
			while (iter.hasNext()) {
				int volNum = iter.next().intValue();
				volume = sourceVolumes[volNum];
				dest = destVolumes[volNum];
				item = new IdIdNameItem(volume.getVolumeID(), dest, "");
				volumeList.add(item);
			}
			// Both client IDs come from the group's last pair: the host of that source volume and
			// the host of its destination volume. For example, if pairs (10→20) and (11→21) share
			// a policy, volumes 11 and 21 decide both clients.
			sourceClientId = (((SNRHost) EnumSNRVolumes.getSNRVolume(getContext(), volume.getVolumeID())
					.getAssociatedHosts().get(0)).getClientID());
			destClientId = (((SNRHost) EnumSNRVolumes.getSNRVolume(getContext(), dest).getAssociatedHosts().get(0))
					.getClientID());
			repItem = new ReplicationCopybackTaskItem(sourceClientId, volumeList, policy.getId(), _qrAppId);
			repItem.setDestClientId(destClientId);
			result = repItem.submitTask();
			// 0 means the task could not be queued
			if (result == 0) {
				// Same continue-or-stop choice as in recovery, using the copyback message texts.
				if (iterator.hasNext()) {
					int option = JOptionPane.showConfirmDialog(this,
							SnrconfigStringBank.snrconfig_ReplicaBrowseByClient_key4.getI18n(),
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
		loadReplicationVolumes();
		return result;

	}

	public int getQrAppId() {
		return _qrAppId;
	}
	
}
