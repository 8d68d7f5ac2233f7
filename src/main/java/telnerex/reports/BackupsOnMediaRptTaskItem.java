package telnerex.reports;

import telnerex.net.IdNameItem;

/**
 * A report of the backups on media (data retention and compliance, or data on media and aging
 * forecast): the report item gives its type and name.
 */
public class BackupsOnMediaRptTaskItem extends ReportTaskItem {

	public BackupsOnMediaRptTaskItem(IdNameItem report) {
		// The item's id becomes the report type; a null item throws.
		super(report.getId());
		setName(report.getName());
	}

}
