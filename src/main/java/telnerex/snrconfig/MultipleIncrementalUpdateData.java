/*
 * Decodes a byte array of separator-terminated fields into entries of source volume id,
 * destination volume id and mount point. The caller must set the bytes with setSrcDestBytesArr
 * before initSrcDestEntries, which turns every three fields into a QrSrcDestEntry. It then looks
 * up each positive id with EnumSNRVolumes and fills in display names. The applicable flag is only
 * stored and returned.
 */
package telnerex.snrconfig;

import telnerex.commcell.CommCellAware;
import telnerex.cte.component.dock.IContext;
import telnerex.snrconfig.net.EnumSNRVolumes;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MultipleIncrementalUpdateData implements CommCellAware 
{
	private IContext context;  

	/**
	 * Encoded (srcVolId, destVolId, mountPoint) triples; each value is terminated by byte 21.
	 */
	private byte[] srcDestBytesArr;	
	private List srcDestEntries ;	

	public IContext getContext() 
	{
		return context ;
	}
	
	public MultipleIncrementalUpdateData(IContext context)
	{
		this.context =context ;
		this.context=context;
	}
	
	private static final String STR_DOES_NOT_EXIST = SnrconfigStringBank.DOES_NOT_EXIST.getI18n() ;
	
	/**
	 * Requires srcDestBytesArr to be non-null. Bytes after the last separator never form a field
	 * and are dropped.
	 */
	public void initSrcDestEntries() {
		List srcDestList = new ArrayList();
		int qrValSeperator = 21 ; 
		int prevSep=-1 ;
		List elemList = new ArrayList();
		for(int i=prevSep+1; i<srcDestBytesArr.length; i++) {
			if(srcDestBytesArr[i]==qrValSeperator ) {
				// Two separators in a row give a zero-length array, and so an empty field.
				byte[] elemByteArr = new byte[i-prevSep-1] ;		
				for(int j=prevSep+1; j<i ;j++) {
					elemByteArr[j-prevSep-1]=srcDestBytesArr[j] ;
				}
				
				// Decoded with the platform default charset.
				String elem = new String(elemByteArr) ;				
				elemList.add(elem) ;
				prevSep=i ;
			}
		}
		
		
		int elemListSz = elemList.size();
		// A count that is not a multiple of three is only printed. Decoding continues, and the
		// missing fields of the last entry become "".
		if( elemListSz % 3 !=0 ) {
			System.out.println("Error: elemListSz=" + elemListSz);
		}
		srcDestEntries = new ArrayList();		
		for(Iterator srcDestListItr = elemList.iterator(); srcDestListItr.hasNext() ; ) {	
			
			String elem1 = (String)srcDestListItr.next();
			String elem2 = "";
			String elem3 ="" ;
			// Example: four fields "5","7","/mnt","9" give (5,7,"/mnt") and then ("9","",""). The
			// second entry ends up with a destination id of 0 and an empty mount point.
			if(srcDestListItr.hasNext()) {
				elem2 = (String)srcDestListItr.next() ;
				if(srcDestListItr.hasNext()) {
					elem3 = (String)srcDestListItr.next() ;
				}
			}

			
			System.out.println("elem1 ="+elem1+  ", elem2=" + elem2 + ", elem3=" + elem3);
			
			int srcVolId ;
			int destVolId;
			String mountPoint;
			 
			// An id that cannot be parsed becomes 0, which the lookup step then skips.
			try {
				srcVolId = Integer.parseInt(elem1);
			}catch(Exception exp) {
				srcVolId = 0 ;
			}			
			 try {
				destVolId = Integer.parseInt(elem2);
			}catch(Exception exp) {
				destVolId = 0 ;
			}
			 mountPoint= elem3;
			 
			 QrSrcDestEntry qrSrcDestEntry = new QrSrcDestEntry() ;
			 qrSrcDestEntry.setSrcVolId(srcVolId);
			 qrSrcDestEntry.setDestVolId(destVolId);
			 qrSrcDestEntry.setMountPoint(mountPoint);	
			 srcDestEntries.add(qrSrcDestEntry) ;
		}
		
		populateDetailsOfSourceDestEntries() ;		
	}

	private void populateDetailsOfSourceDestEntries() {
		
		for(Iterator itr = srcDestEntries.iterator(); itr.hasNext() ; ) {
			QrSrcDestEntry srcDestEntry = (QrSrcDestEntry)itr.next() ;
			int srcId  = srcDestEntry.getSrcVolId();
			int destId = srcDestEntry.getDestVolId() ;
			
			SNRVolume srcSNRVolume = null ;
			// Ids of 0 or below are never looked up, so the volume stays unset on the entry.
			if(srcId >0) {
				srcSNRVolume = EnumSNRVolumes.getSNRVolume(getContext(),srcId) ;
				srcDestEntry.setSrcSnrVol(srcSNRVolume);
			}
			
			SNRVolume destSNRVolume =null ;
			if(destId >0) {
				destSNRVolume = EnumSNRVolumes.getSNRVolume(getContext(),destId) ;
				srcDestEntry.setDestSnrVol(destSNRVolume);
			}
			
			String srcVolName  = "" ;
			if(srcSNRVolume !=null){
				srcVolName = 	srcSNRVolume.getDisplayText2();				 
			}else{
				// Used when there is no id or the lookup returned null, for example "vol_id_0-"
				// followed by the localized does-not-exist text.
				srcVolName = "vol_id_" + srcId + "-" + STR_DOES_NOT_EXIST;
			}
			srcDestEntry.setSrcVolName(srcVolName);
					
			String destVolName = "" ;
			if(destSNRVolume !=null){
				destVolName = 	destSNRVolume.getDisplayText2();
			}else{
				destVolName = "vol_id_" + destId + "-" + STR_DOES_NOT_EXIST;
			}
			 
			srcDestEntry.setDestVolName(destVolName);
			
		}
	}
	
	/**
	 * Not read or written by any code shown here other than its accessors.
	 */
	private boolean applicable ;
	

	public boolean isApplicable() {
		return applicable;
	}
	public void setApplicable(boolean applicable) {
		this.applicable = applicable;
	} 
	public byte[] getSrcDestBytesArr() {
		return srcDestBytesArr;
	}

	public void setSrcDestBytesArr(byte[] srcDestBytesArr) {
		this.srcDestBytesArr = srcDestBytesArr;
	}

	public List getSrcDestEntries() {
		return srcDestEntries;
	}

	public void setSrcDestEntries(List srcDestEntries) {
		this.srcDestEntries = srcDestEntries;
	} 
	

}
