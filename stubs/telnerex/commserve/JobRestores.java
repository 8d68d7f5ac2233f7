package telnerex.commserve;

import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.net.GUIMessageConstants;
import telnerex.net.UTFOuputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * CommServe stand-in (not the real CommServe): a restore by jobs (Restore By Job's Restore Selected
 * Jobs, RestoreOptionDialog), whose paths name the backup jobs as "commcell:job"; the restore job
 * restores the files those jobs backed up.
 */
class JobRestores {

	private final CommCellData commCell;

	JobRestores(CommCellData commCell) {
		this.commCell = commCell;
	}

	/** Records the restore job of the files the named backup jobs hold, of their subclient; the reply carries its id, or the error. */
	int restore(GenericEntity entity, List<String> jobIds, UTFOuputStream out) throws IOException {
		List<String> paths = new ArrayList<String>();
		for (String name : jobIds) {
			long id = Long.parseLong(name.substring(name.indexOf(':') + 1));
			JobData backup = commCell.getJobs().stream().filter(job -> job.getId() == id && "backup".equals(job.getCategory())).findFirst().orElse(null);
			if (backup == null)
				return error(out, "No backup job " + id + ".");
			entity.setSubclientId(backup.getSubclientId());
			for (FileData file : commCell.getFiles())
				if (file.getJobId() == id && !paths.contains(file.getPath()))
					paths.add(file.getPath());
		}
		if (paths.isEmpty())
			return error(out, "The jobs " + jobIds + " backed up nothing to restore.");
		JobData job = new JobData(BackupAndRestore.nextJobId(commCell), "restore", entity, BackupAndRestore.RESTORE_JOB, "Restore", 0);
		job.getPaths().addAll(paths);
		commCell.getJobs().add(job);
		out.writeLongIDItem(GUIMessageConstants.JOB_ID_ITEM, job.getId());
		return GUIMessageConstants.JOB_ID_RETURN;
	}

	private static int error(UTFOuputStream out, String message) throws IOException {
		out.writeNameItem(GUIMessageConstants.ERROR_ITEM, message);
		return GUIMessageConstants.ERROR_RETURN;
	}
}
