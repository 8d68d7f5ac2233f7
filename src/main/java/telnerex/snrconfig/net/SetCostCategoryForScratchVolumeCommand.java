/*
 * Builds the payload that assigns a cost category to one scratch volume. sendCommand hands it to
 * the inherited sendRequest, with the scratch volume sub type, operation 13 and the localized
 * description supplied through the overridden getters. The context comes from the volume itself,
 * so callers pass no separate context.
 */
package telnerex.snrconfig.net;

import telnerex.cte.util.Logger;
import telnerex.net.IdNameItem;
import telnerex.net.UTFOuputStream;
import telnerex.snrconfig.SNRVolume;
import telnerex.snrconfig.SnrconfigStringBank;
import telnerex.sys.CommCellRuntimeContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Gives a scratch volume a cost category: the volume and the category under sub type 11639
 * (scratch volume command), operation type 13.
 */
public class SetCostCategoryForScratchVolumeCommand extends ManageGalaxyResourceCommand {

	private final SNRVolume volume;
	private final IdNameItem category;

	public static boolean sendCommand(SNRVolume volume, IdNameItem category, List errors) {
		return new SetCostCategoryForScratchVolumeCommand(volume, category, errors).sendRequest();
	}

	private SetCostCategoryForScratchVolumeCommand(SNRVolume volume, IdNameItem category, List errors) {
		// volume must be non-null, since its context is taken before the fields are set.
		super(volume.getContext(), errors);
		this.volume = volume;
		this.category = category;
	}

	protected int getCommandSubType() {
		// This differs from the pool command, which uses SCRATCH_VOLUME_POOL_COMMAND with an
		// otherwise matching payload.
		return SCRATCH_VOLUME_COMMAND;
	}

	protected String getOperationDescription() {
		return SnrconfigStringBank.Set_Cost_Category.getI18n();
	}

	protected int getOperationType() {
		return 13;
	}

	protected byte[] getRequestData() {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		UTFOuputStream buffer = new UTFOuputStream(bytes);
		try {
			// Five counts operation, CommCell, scratch volume, category and the end item.
			buffer.writeInt(5);
			buffer.writeIDItem(4001, getOperationType());
			buffer.writeIDItem(4106, CommCellRuntimeContext.DEFAULT_DOMAIN_ID);
			// Only the scratch volume id is sent, with no name, unlike the pool variant's id and
			// name item.
			buffer.writeIDItem(SCRATCH_VOLUME_ID_ITEM, volume.getScratchVolumeID());
			buffer.writeIDNameItem(QR_COST_CATEGORY_ITEM, category.getId(), category.getName());
			buffer.writeEndItem();
		} catch (IOException e) {
			Logger.instance().println(e);
			// The failure is added to the caller's errors and logged, and the partly written bytes
			// are still returned.
			errors.add(e.getMessage());
		}
		return bytes.toByteArray();
	}
}
