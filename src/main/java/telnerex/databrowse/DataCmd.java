/*
 * Turns one browse response into child items on a browse node, implementing the BrowseCommand
 * callback. The response's data rows are first inspected for intermediate/final state and
 * virtual-server data, then each row is converted by getBrowseItem and fed to the node under the
 * node's lock. Paging and folder-size totals come last, from the response's aggregate results. The
 * node's itemCount, intermediate flag and paging fields carry state between successive responses
 * for the same node.
 */
package telnerex.databrowse;

import telnerex.msgs.databrowse.AggregateResult;
import telnerex.msgs.databrowse.BrowseData;
import telnerex.msgs.databrowse.BrowseResponse;
import telnerex.net.BrowseItem;
import telnerex.net.GUIMessage;
import telnerex.sys.RuntimeContext;

import java.util.List;

public class DataCmd implements BrowseCommand {
    public DataCmd() {
    }

    @Override
    public void responseComplete(AbstractBrowseNode node) {
    }

    @Override
    public void process(BrowseResponse browseResponse, AbstractBrowseNode node) {
        // Legal-hold nodes and the Notes data-migrator app type show every item as not deleted;
        // this flag makes the loop below clear the deleted bit on each item.
        boolean isCheckedOptionForVersioning = false;
        if (node.isLegalHold()
                || GUIMessage.isNotesDocDataMigrator(node.getAppTypeId())) {
            isCheckedOptionForVersioning = true;
        }
        boolean isExtendedMode = node.isExtendedModeFunction();
        int childID = 0;


        int oldFunction = 0;
        // Stays 0 for non-paged nodes, so the page-limit check below never matches for them.
        int pageSize = 0;


        boolean flushChildrenFirst = false;
        node.calculateDateTime();
        oldFunction = node.getDecodedEMFunction();
        if (node instanceof PagedBrowseNode)
            pageSize = ((PagedBrowseNode) node).getPageSize();
        if (!browseResponse.getBrowseResult().getDataResultSet().isEmpty()) {
            node.takeDownMessageDialog();
            // Only the first row's intermediate flag decides whether the whole response is partial
            // or final.
            if (getBrowseItem(browseResponse.getBrowseResult().getDataResultSet().get(0)).getFlags().getIntermediate()) {
                // A partial response that arrives after the node already holds final children is
                // ignored entirely, so it cannot overwrite complete results.
                if (!node.isIntermediate() && (node.getChildCount() > 0 || node.getChildVector().size() > 0)) {
                    return;
                }
                node.setIntermediate(true);


                if (node.getChildVector().size() > 0) {
                    // Existing children count against the page, e.g. page size 50 with 10 children
                    // already present leaves room for 40 more.
                    pageSize -= node.getChildVector().size();
                }


            } else if (node.isIntermediate() && (node.getChildCount() > 0 || node.getChildVector().size() > 0)) {
                // A final response replacing earlier partial children must clear them first,
                // otherwise both sets would be shown.
                flushChildrenFirst = true;
                node.setIntermediate(false);
            }
            if (GUIMessage.isVirtualServerIDA(node.getAppTypeId())
                    && node.getRoot() instanceof ClientRootNode2
                    && ((ClientRootNode2) node.getRoot()).getExtendedOptions().isExtendedOptionExists(
                    59)) {
                for (BrowseData k : (List<BrowseData>) (List) browseResponse.getBrowseResult().getDataResultSet()) {

                    // Only top-level paths are mapped: "\abc" splits into two parts and is stored
                    // under key "abc", and the first deeper path ends the scan.
                    if (k.getPath().split("\\\\").length > 2) {
                        break;
                    }
                    node.setvmGuidToAdvancedDataMap(k.getPath().replace("\\", ""), k.getAdvancedData());
                }
            }
        }
        // Item counting, child removal and child insertion happen under the node's lock so they
        // are seen together by other threads using the same node.
        synchronized (node) {
            if (!(node instanceof PagedBrowseNode))
                node.itemCount = 0;
            if (flushChildrenFirst) {
                node.removeAll();
            }


            boolean isVSAppType = (GUIMessage.isVirtualServerIDA(node.getAppTypeId()));
            for (BrowseData k : (List<BrowseData>) (List) browseResponse.getBrowseResult().getDataResultSet()) {
                // With extended option 98 present, directory rows that carry virtual-server
                // metadata are indexed by name on the node.
                if (isVSAppType && node.getRoot() instanceof ClientRootNode2
                        && (ClientRootNode2) node.getRoot() != null && ((ClientRootNode2) node.getRoot()).getExtendedOptions().isExtendedOptionExists(
                        98)
                        && k != null && k.getFlags().getDirectory()
                        && k.getAdvancedData(false) != null
                        && k.getAdvancedData(false).getBrowseMetaData(false) != null &&
                        k.getAdvancedData(false).getBrowseMetaData(false).getVirtualServerMetaData(false) != null) {

                    node.setVmGuidToMetaDataMap(k.getName(false), k.getAdvancedData(false).getBrowseMetaData(
                            false).getVirtualServerMetaData(false));
                }


                // Once a full page has been added, the rest of the rows are dropped, unless the
                // node has a chart panel, which takes all rows.
                if (node instanceof PagedBrowseNode && node.itemCount == pageSize && ((PagedBrowseNode) node).getPageSize() > 0 && node.chartPanel == null) {
                    break;
                }
                node.itemCount++;


                if (isExtendedMode && (oldFunction != node.getChildrenCountFunction())) {

                }

                BrowseItem browseItem = getBrowseItem(k);
                // A nonzero value from the node becomes both its bookmark and its FRN for this
                // response.
                long temp = node.getRestoreBrowseItem(browseItem);
                if (temp != 0) {

                    node.setBrowseBookMark(temp);
                    node.setFRNInResponse(temp);
                }
                if (isCheckedOptionForVersioning) {


                    browseItem.getFlags().setDeleted(false);
                }

                if (GUIMessage.isSharePointDoc(node.getAppTypeId())) {
                    node.setIs90OrUpgradedClient(browseResponse.getIs90OrUpgradedClient());
                }

                if (GUIMessage.isExchangeDBAppType(node.getAppTypeId())) {

                    node.setIsExDBBrowseFromCS(browseResponse.getIsExDBBrowseFromCS());
                }
                // The item is handed to the node only after its flags have been adjusted above.
                node.handleItem(browseItem);


                Boolean b = browseItem.getFlags().getBackedUp(false);
                if (b != null) {
                    node.setBackupOrNotFlag(b.booleanValue());
                }
                node.handleIdaResult(k);


                // Progress is a whole percentage of rows handled, e.g. 5 of 20 rows gives 25.
                RuntimeContext.setProgress((node.itemCount * 100)
                        / (browseResponse.getBrowseResult().getDataResultSet().size()));


            }


        }
        long total = 0;


        List<AggregateResult> aggrResultSet = browseResponse.getBrowseResult().getAggrResultSet();
        if (aggrResultSet != null && aggrResultSet.size() > 0) {
            // Only the first aggregate result is read; a total of zero or less leaves paging and
            // folder size untouched.
            total = aggrResultSet.get(0).getResult();
            if (total > 0) {
                // An aggregate whose query id matches the node's folder-size query is a folder
                // size, not an item count.
                if (node.getFolderSizeQueryId() != null && browseResponse.getBrowseResult().getQueryId().equalsIgnoreCase(node.getFolderSizeQueryId())) {

                    node.setTotalFolderSize(total);
                } else {
                    // Page count rounds up: 101 items at 50 per page gives 2 full pages plus 1, so
                    // 3.
                    long pagecount = total / node.getPageSize() + ((total % node.getPageSize() == 0) ? 0
                                                                                                     : 1);
                    if (node instanceof PagedBrowseNode) {

                        ((PagedBrowseNode) node).setPagingInfo(pagecount, total);
                        ((PagedBrowseNode) node).handleGettingSizeEnd();
                    }
                    node.gotTotalCnt = true;
                }
            }

        }

    }

    /**
     * Copies the display fields of one response row into a new BrowseItem; the archive, backup and
     * link fields are copied only when the row has advanced data, otherwise they keep BrowseItem's
     * defaults.
     */
    private BrowseItem getBrowseItem(BrowseData browseData) {
        BrowseItem browseItem = new BrowseItem();
        browseItem.setDisplayName(browseData.getDisplayName());
        browseItem.setFlags(browseData.getFlags());
        browseItem.setName(browseData.getName());
        browseItem.setSize(browseData.getSize());
        browseItem.setVersion(browseData.getVersion());
        browseItem.setPath(browseData.getPath());
        browseItem.setDisplayPath(browseData.getDisplayPath());
        browseItem.setModificationTime(browseData.getModificationTime());
        browseItem.setProcessingInstructionInfo(browseData.getProcessingInstructionInfo());
        if (browseData.getAdvancedData(false) != null) {
            browseItem.setArchiveFileId(browseData.getAdvancedData().getArchiveFileId());
            browseItem.setArchiveGroupId(browseData.getAdvancedData().getArchiveGroupId());
            browseItem.setBackupJobId(browseData.getAdvancedData().getBackupJobId());
            browseItem.setBackupTime(browseData.getAdvancedData().getBackupTime());
            browseItem.setBrowseMetaData(browseData.getAdvancedData().getBrowseMetaData());
            browseItem.setCipId(browseData.getAdvancedData().getCipId());
            browseItem.setLinkName(browseData.getAdvancedData().getLinkName());
            browseItem.setOffset(browseData.getAdvancedData().getOffset());
            browseItem.setReferenceTime(browseData.getAdvancedData().getReferenceTime());
            browseItem.setSourceCommServer(browseData.getAdvancedData().getSourceCommServer());
            browseItem.setTRecFlags(browseData.getAdvancedData().getTRecFlags());
            browseItem.setAppid(browseData.getAdvancedData().getSubclient().getApplicationId());
        }
        return browseItem;
    }
}
