package telnerex.workflow.tasks;

import telnerex.cte.common.xml.XMLDecoder;
import telnerex.cte.component.dock.IContext;
import telnerex.msgs.Workflow.SetWorkflowRequest;
import telnerex.net.XMLServerObject;
import telnerex.workflow.Util;
import telnerex.workflow.WorkflowStringBank;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.List;

/**
 * One workflow definition file to import: decoded when made (a bad file still gives a row), and
 * the result of sending it to the CommServe.
 */
public class BulkImportRow {

	public enum ImportStatus {
		NONE, IMPORTED, SKIPPED, ERROR
	}

	private final File file;
	private final List<String> existingNames;
	private SetWorkflowRequest request;
	private String loadException;
	private ImportStatus importStatus = ImportStatus.NONE;
	private String savedException;

	/** existingNames holds the names of the CommCell's workflows in lower case. */
	public BulkImportRow(File file, List<String> existingNames) {
		this.file = file;
		this.existingNames = existingNames;
		// Any failure to read or decode is kept as the row's status instead of being thrown.
		Object imported = null;
		try (InputStream in = new FileInputStream(file)) {
			imported = XMLDecoder.decode(in, null);
		} catch (Throwable th) {
			loadException = th.getMessage();
		}
		if (imported instanceof SetWorkflowRequest) {
			request = (SetWorkflowRequest) imported;
			// id 0: the CommServe imports it as a new workflow
			request.getWorkflow().setWorkflowId(0);
		} else if (imported != null) {
			loadException = WorkflowStringBank.Invalid_Workflow_File.getI18n();
		}
	}

	public String getFileName() {
		return file.getName();
	}

	public long getSize() {
		return file.length();
	}

	public String getName() {
		return request == null || request.getWorkflow().getWorkflowName() == null ? "" : request.getWorkflow().getWorkflowName();
	}

	/** A renamed row is imported anew. */
	public void setName(String name) {
		// The name is trimmed. Setting the same name leaves the import status unchanged.
		if (request != null && !name.trim().equals(getName())) {
			request.getWorkflow().setWorkflowName(name.trim());
			importStatus = ImportStatus.NONE;
		}
	}

	public boolean isEditable() {
		return request != null;
	}

	public boolean isValid() {
		return getStatus().isEmpty();
	}

	/** An imported row stays imported (until it is renamed), so a second run does not send it again. */
	public void resetImport() {
		if (importStatus != ImportStatus.IMPORTED)
			importStatus = ImportStatus.NONE;
	}

	public void processImport(IContext context) {
		// Validity is checked again on every run, so a row renamed away from an existing name is
		// sent next time.
		if (!isValid()) {
			importStatus = ImportStatus.SKIPPED;
			return;
		}
		if (importStatus == ImportStatus.IMPORTED)
			return;
		try {
			Util.parseResponse(XMLServerObject.getInstance(context).requestServer(request));
			importStatus = ImportStatus.IMPORTED;
		} catch (Throwable th) {
			importStatus = ImportStatus.ERROR;
			// The message may be null, which shows as an empty status.
			savedException = th.getMessage();
		}
	}

	public String getImportStatus() {
		switch (importStatus) {
		case IMPORTED:
			return WorkflowStringBank.Imported.getI18n();
		case SKIPPED:
			return WorkflowStringBank.Skipped.getI18n();
		case ERROR:
			return savedException;
		default:
			return "";
		}
	}

	/** The check shown before the import. */
	public String getStatus() {
		if (request == null)
			return loadException != null ? loadException : WorkflowStringBank.Invalid_Workflow_File.getI18n();
		if (getName().length() == 0)
			return WorkflowStringBank.Invalid_Name.getI18n();
		// Only the name is lower-cased here, so existingNames must already be in lower case for
		// the check to work.
		if (existingNames.contains(getName().toLowerCase()))
			return WorkflowStringBank.Workflow_Already_Exists.getI18n();
		return "";
	}
}
