/*
 * Holds the choices for a shadow import: the execution host, candidate hosts, flags, and a list of
 * entries pairing a source volume with a destination mount point. A dialog edits one instance in
 * place, and copy gives a separate instance whose entries can change without touching the
 * original. The entries become request data either as a NAK-delimited byte array or as a list of
 * id/id/name messages; only the byte form sends the destination volume id, and only in browse
 * mode.
 */
package telnerex.snrconfig;

import telnerex.cte.util.Logger;
import telnerex.msgs.TMMsg.IdIdName;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImportVssShadowData {
    public SNRHost executionHost;
    public String snapshot = "";  // if called from browse
    public List hostsList = null;
    public List srcDestDataList = null;
    public boolean clearReadOnly;
    private boolean importShadow = false;
    public boolean calledFromBrowse = false;
    public int executionHostId;
    public boolean snapShotWritable;

    public Map<Integer, String> sourceVolIdToDestMountpointMap = new HashMap<Integer, String>();

    public static class SrcDestData {
        public SNRVolume srcVol;
        /**
         * Read by getSrcDestArray only when calledFromBrowse is set; otherwise -1 is sent in its
         * place.
         */
        public int destVolId;  // in browse mode, only
        public String destMountPoint;
        public String srcVolDesc;


        /**
         * A new entry object, but srcVol is the same reference, so changes to the volume itself
         * are seen by both copies.
         */
        public SrcDestData copy() {
            SrcDestData data = new SrcDestData();
            data.srcVolDesc = srcVolDesc;
            data.srcVol = srcVol;
            data.destMountPoint = destMountPoint;
            return data;
        }
        public String toString() {
            return "srcVolDesc=" + srcVolDesc + ", destVolId=" + destVolId + ", destMountPoint=" + destMountPoint;
        }
    }


    /**
     * executionHost and hostsList stay shared references, while the entry list is rebuilt from
     * per-entry copies, so mount points edited in the copy stay separate from this object.
     */
    public ImportVssShadowData copy() {
        ImportVssShadowData data = new ImportVssShadowData();
        data.calledFromBrowse = calledFromBrowse;
        data.clearReadOnly = clearReadOnly;
        data.setImportShadow(importShadow);
        data.snapShotWritable = snapShotWritable;
        data.executionHost = executionHost;
        data.snapshot = snapshot;
        data.hostsList = hostsList;
        if (srcDestDataList != null) {
            List list = new ArrayList(srcDestDataList.size());
            for (SrcDestData srcDestData : (List<SrcDestData>) srcDestDataList)
            {
                list.add(srcDestData.copy());
            }
            data.srcDestDataList = list;
        } else {
            data.srcDestDataList = null;
        }
        return data;
    }


    // Fields are separated by ASCII NAK (21); the array ends with a 0 byte.
    public byte[] getSrcDestArray() {
        // Example: one entry with volume id 5, not from browse, mount point E: gives 21 "5" 21
        // "-1" 21 "E:" 21 0; each entry starts and ends with 21, so two entries meet as two 21
        // bytes in a row. srcDestDataList must not be null here.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        // The catch exists because OutputStream.write(byte[]) is declared to throw IOException; if
        // it fires, the bytes written so far are still returned.
        try {
            for (SrcDestData data : (List<SrcDestData>)srcDestDataList)
            {
                int srcVolId = data.srcVol.getVolumeID();
                bos.write(21);


                if (calledFromBrowse)
                    bos.write(Integer.toString(srcVolId).getBytes());
                else {
                    bos.write(
                              Integer.toString(srcVolId).getBytes());
                }
                bos.write(21);
                if (calledFromBrowse)
                    bos.write(Integer.toString(data.destVolId).getBytes());
                else {
                    bos.write(Integer.toString(-1).getBytes());
                }
                bos.write(21);
                // getBytes encodes the mount point with the platform default charset.
                bos.write(data.destMountPoint.getBytes());
                bos.write(21);

            }

            bos.write(0);
        } catch (IOException ex) {
            Logger.instance().println(ex);
        }
        return bos.toByteArray();
    }


    /**
     * Same pairing as getSrcDestArray, but the second id is always -1 whatever the browse mode,
     * and a null entry list yields an empty list.
     */
    public List<IdIdName> getSourceDestArrayAsListForBackupRequest() {
        List<IdIdName> list = new ArrayList<IdIdName>();

        if (srcDestDataList == null) {
            return list;
        }

        for (SrcDestData data : (List<SrcDestData>)srcDestDataList)
        {
            IdIdName entry = new IdIdName();
            entry.setId1(data.srcVol.getVolumeID());
            entry.setId2(-1);
            entry.setName(data.destMountPoint);
            list.add(entry);
        }
        return list;
    }


    /**
     * Changes only the first entry whose source volume id matches; an unknown id or a null list
     * changes nothing.
     */
    public void setDestinationMountPointForSourceVol(int sourceVolumeId, String destinationMountPoint) {
	if (srcDestDataList == null) {
	    return;
	}
	for (SrcDestData data : (List<SrcDestData>)srcDestDataList)
	{
	    if (data.srcVol.getVolumeID() == sourceVolumeId) {
                data.destMountPoint = destinationMountPoint;
                break;
	    }
	}
    }



    public void setImportShadow(boolean val)
    {
	importShadow = val;
    }


    public boolean isImportShadow()
    {
	return importShadow;
    }

}
