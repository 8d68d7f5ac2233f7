package telnerex.commserve;

import telnerex.msgs.App.SubClientInfo;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.databrowse.BrowseRequest;
import telnerex.msgs.databrowse.BrowseResponse;
import telnerex.msgs.databrowse.PhysicalMedia;
import telnerex.msgs.databrowse.PredictionData;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * CommServe stand-in (not the real CommServe): List Media of a subclient or backup set (a browse
 * request of operation AllVersionsMediaPrediction): the media of the data holding the backup jobs
 * of the request's entity, written in its time range, of the copy of its copy precedence (0: every
 * copy), one prediction item a medium and subclient.
 */
class ListMedia {

	/**
	 * A medium: its barcode, the copy it holds data of (in the library the copy writes to), its
	 * export location (0: in its library), the size of the data and the jobs whose data it holds.
	 */
	public static class Medium {
		int id, copy, location;

		String barcode = "";

		long size;

		List<Long> jobs = new ArrayList<Long>();
	}

	/** PhysicalMedia flag of a medium in its library. */
	private static final int IN_LIBRARY = 1;

	private final CommCellData commCell;

	ListMedia(CommCellData commCell) {
		this.commCell = commCell;
	}

	BrowseResponse media(BrowseRequest request) {
		int fromTime = request.getTimeRange(false) == null ? 0 : request.getTimeRange().getFromTime();
		int toTime = request.getTimeRange(false) == null ? 0 : request.getTimeRange().getToTime();
		int precedence = request.getAdvOptions(false) == null ? 0 : request.getAdvOptions().getCopyPrecedence();
		BrowseResponse response = new BrowseResponse();
		for (Medium medium : commCell.getJobMedia()) {
			EntityData copy = BrowseJobs.entity(commCell.getCopies(), medium.copy);
			EntityData policy = copy == null ? null : BrowseJobs.entity(commCell.getStoragePolicies(), copy.getOwner());
			if (policy == null || precedence > 0 && precedence(copy) != precedence)
				continue;
			List<Integer> listed = new ArrayList<Integer>();
			for (JobData job : commCell.getJobs()) {
				SubClientInfo subclient = subclient(job.getSubclientId());
				if (!medium.jobs.contains(job.getId()) || subclient == null || !XmlRequests.matches(request.getEntity(), subclient.getSubClientEntity())
						|| fromTime > 0 && job.getStartTime() < fromTime || toTime > 0 && job.getStartTime() > toTime || listed.contains(job.getSubclientId()))
					continue;
				listed.add(job.getSubclientId());
				response.getPredictionData().add(item(medium, subclient.getSubClientEntity(), policy, copy));
			}
		}
		return response;
	}

	private PredictionData item(Medium medium, GenericEntity subclient, EntityData policy, EntityData copy) {
		PhysicalMedia media = new PhysicalMedia();
		EntityData library = BrowseJobs.entity(commCell.getLibraries(), copy.getType());
		EntityData location = BrowseJobs.entity(commCell.getExportLocations(), medium.location);
		media.setMediaId(medium.id);
		media.setBarcode(medium.barcode);
		media.setUniqueId(medium.barcode);
		media.setDataSize(medium.size);
		media.setFlags(location == null ? IN_LIBRARY : 0);
		media.setExportLocation(location == null ? "" : location.getName());
		media.setLibrary(library == null ? "" : library.getName());
		media.getSubclient().setSubclientId(subclient.getSubclientId());
		media.getSubclient().setSubclientName(subclient.getSubclientName());
		media.getStoragePolicy().setStoragePolicyId(policy.getId());
		media.getStoragePolicy().setStoragePolicyName(policy.getName());
		media.getStorageCopy().setCopyId(copy.getId());
		media.getStorageCopy().setCopyName(copy.getName());
		media.setCopyPrecedence(precedence(copy));
		PredictionData data = new PredictionData();
		data.setPhysicalMedia(media);
		return data;
	}

	/** The copy's precedence in its policy: the primary copy first, then the others in the order of the data (as BrowseJobs lists them). */
	private int precedence(EntityData copy) {
		List<EntityData> copies = new ArrayList<EntityData>();
		for (EntityData other : commCell.getCopies())
			if (other.getOwner() == copy.getOwner())
				copies.add(other);
		copies.sort(Comparator.comparing(other -> (other.getFlags() & 1) == 0));
		return copies.indexOf(copy) + 1;
	}

	private SubClientInfo subclient(int id) {
		for (SubClientInfo subclient : commCell.getSubclients())
			if (subclient.getSubClientEntity().getSubclientId() == id)
				return subclient;
		return null;
	}
}
