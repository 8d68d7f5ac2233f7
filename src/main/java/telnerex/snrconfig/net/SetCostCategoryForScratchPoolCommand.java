/*
 * Builds the payload that assigns a cost category to one scratch pool. sendCommand hands it to the
 * inherited sendRequest, while getCommandSubType, getOperationType and getOperationDescription
 * supply the base class with the scratch pool sub type, operation 13 and the localized
 * description.
 */
package telnerex.snrconfig.net;

import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.net.IdNameItem;
import telnerex.net.UTFOuputStream;
import telnerex.snrconfig.SnrconfigStringBank;
import telnerex.sys.CommCellRuntimeContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Gives a scratch pool a cost category: the pool and the category under sub type 11636 (scratch
 * pool command), operation type 13.
 */
public class SetCostCategoryForScratchPoolCommand extends ManageGalaxyResourceCommand {

	private final IdNameItem pool;
	/**
	 * Sent by id and name; the name is written as given.
	 */
	private final IdNameItem category;

	public static boolean sendCommand(IContext context, IdNameItem pool, IdNameItem category, List errors) {
		return new SetCostCategoryForScratchPoolCommand(context, pool, category, errors).sendRequest();
	}

	private SetCostCategoryForScratchPoolCommand(IContext context, IdNameItem pool, IdNameItem category, List errors) {
		super(context, errors);
		this.pool = pool;
		this.category = category;
	}

	protected int getCommandSubType() {
		return SCRATCH_VOLUME_POOL_COMMAND;
	}

	protected String getOperationDescription() {
		return SnrconfigStringBank.Set_Cost_Category.getI18n();
	}

	protected int getOperationType() {
		// The same value is written into the payload as item 4001, so the operation type and that
		// item always match.
		return 13;
	}

	protected byte[] getRequestData() {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		UTFOuputStream buffer = new UTFOuputStream(bytes);
		try {
			// Five counts operation, CommCell, pool, category and the end item.
			buffer.writeInt(5);
			// Here the operation item comes before the CommCell item, the reverse of the Echoview
			// requests.
			buffer.writeIDItem(4001, getOperationType());
			buffer.writeIDItem(4106, CommCellRuntimeContext.DEFAULT_DOMAIN_ID);
			// The pool goes by id and name, while the volume variant sends only a scratch volume
			// id.
			buffer.writeIDNameItem(SCRATCH_VOLUME_POOL_ITEM, pool.getId(), pool.getName());
			buffer.writeIDNameItem(QR_COST_CATEGORY_ITEM, category.getId(), category.getName());
			buffer.writeEndItem();
		} catch (IOException e) {
			Logger.instance().println(e);
			// Encoding errors go into the caller's error list as well as the log, and the bytes
			// written so far are still returned.
			errors.add(e.getMessage());
		}
		return bytes.toByteArray();
	}
}
