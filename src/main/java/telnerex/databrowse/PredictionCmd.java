/*
 * Turns the prediction entries of a browse response into media prediction records and hands them
 * to the node to run media prediction. getPredictionItem copies each entry's physical media fields
 * into a MediaPredictionReturnData, the records are gathered in a set, and the set is passed with
 * the raw entry count.
 */
package telnerex.databrowse;

import telnerex.components.MediaPredictionReturnData;
import telnerex.cte.util.RuntimeContext;
import telnerex.msgs.databrowse.BrowseResponse;
import telnerex.msgs.databrowse.PredictionData;
import telnerex.net.IdNameItem;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PredictionCmd implements BrowseCommand {

	@Override
	public void process(BrowseResponse resp, AbstractBrowseNode abstractBrowseNode) {
		Set<MediaPredictionReturnData> predictMediaset = new HashSet<MediaPredictionReturnData>();
        List<PredictionData> data = resp.getPredictionData();
        for (PredictionData info : data) {
            predictMediaset.add(getPredictionItem(info));
        }
        // The count comes from the list, not the set, so it can exceed the set's size if the set
        // treats two records as equal.
        long predictionDataCnt = data.size();
        // With no entries nothing runs; the set is left empty and is discarded.
        if (predictionDataCnt == 0) {
            return;
        }
        // In the non-GUI runtime, the node's prediction flag is replaced with a fixed value before
        // the run.
        if (RuntimeContext.isNonGUIVersion()){
            abstractBrowseNode.mediaPredictFlag = 549755813888L;
        }
        abstractBrowseNode.runMediaPrediction((HashSet<MediaPredictionReturnData>) predictMediaset, predictionDataCnt);
	}

	@Override
	public void responseComplete(AbstractBrowseNode abstractBrowseNode) {
		
	}
	
	private MediaPredictionReturnData getPredictionItem(PredictionData data) {
        MediaPredictionReturnData result = new MediaPredictionReturnData();

        // The int casts narrow long fields and keep only the low 32 bits of values outside the int
        // range.
        result.flag = (int) data.getPhysicalMedia().getFlags();
        result.mediagent = (int) data.getPhysicalMedia().getMediaTypeId();
        result.dataSize = data.getPhysicalMedia().getDataSize();
        result.uniqueId = data.getPhysicalMedia().getUniqueId();
        result.barcode = data.getPhysicalMedia().getBarcode();
        // The export location is wrapped in the result's inner BooleanNameIcon with flag true and
        // then given the result's own icon.
        result.exportLocation = result.new BooleanNameIcon(true, data.getPhysicalMedia().getExportLocation());
        result.exportLocation.setIcon(result.getIcon());
        result.library = data.getPhysicalMedia().getLibrary();
        // Subclient, container, storage policy and copy are each reduced to an id and name pair.
        result.subclient = new IdNameItem(data.getPhysicalMedia().getSubclient().getSubclientId(), data.getPhysicalMedia().getSubclient().getSubclientName());
        result.container = new IdNameItem((int) data.getPhysicalMedia().getContainerId(), data.getPhysicalMedia().getContainerName());
        result.storagePolicy = new IdNameItem(data.getPhysicalMedia().getStoragePolicy().getStoragePolicyId(), data.getPhysicalMedia().getStoragePolicy().getStoragePolicyName());
        result.copyPrecedence = (int) data.getPhysicalMedia().getCopyPrecedence();
        result.copy =new IdNameItem(data.getPhysicalMedia().getStorageCopy().getCopyId(), data.getPhysicalMedia().getStorageCopy().getCopyName());
        result.mediaId = data.getPhysicalMedia().getMediaId();

        return result;
    }

}
