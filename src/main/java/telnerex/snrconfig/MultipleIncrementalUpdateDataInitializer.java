/*
 * Fetches the incremental-update source and destination map for an application type and hands the
 * decoded result to the given interface. A busy cursor is shown on the parent while the request
 * runs. If the send fails, the first error message, if any, is shown. On success, only the first
 * returned byte array is decoded into a MultipleIncrementalUpdateData and passed to incrInterface.
 */
package telnerex.snrconfig;

import telnerex.components.Utilities;
import telnerex.cte.component.BasicJDialog;
import telnerex.frame.BaseFrame;
import telnerex.ida.recdir.QRMultipleIncrementalUpdateInterface;
import telnerex.snrconfig.net.GetIncrementalUpdateSourceDestMapMsg;

import java.awt.Cursor;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MultipleIncrementalUpdateDataInitializer {


public static void init(Window parent,int appTypeForClient, QRMultipleIncrementalUpdateInterface incrInterface) {
		setBusyCursor(parent) ;
		
		List outList = new ArrayList();
		List errorList = new ArrayList();
		boolean status = GetIncrementalUpdateSourceDestMapMsg.send(incrInterface.getContext(),appTypeForClient, outList, errorList);
		
		if (!status) { 
			// A failed send that returns no error text shows nothing.
			if(errorList.size()>0) {
				Utilities.showErrorMessage(parent, (String)errorList.get(0));	}
		} else if(outList.size()!=0) {
			// The loop breaks after the first element, so any further byte arrays are ignored.
			for (Iterator itr = outList.iterator(); itr.hasNext(); ) {
				byte[] byteArray = (byte[])itr.next() ;
				createMultipleIncrementalUpdateData(byteArray,incrInterface);
				break;
			}
		}   
		// Reached after both branches, so the cursor is restored whether the send succeeded or
		// failed.
		resetBusyCursor(parent) ;
	}

/**
 * The bytes must be set before initSrcDestEntries, which reads them. The interface receives the
 * data only after decoding and name lookup finish.
 */
private static void createMultipleIncrementalUpdateData(byte[] byteArr, QRMultipleIncrementalUpdateInterface incrInterface) {
	MultipleIncrementalUpdateData multipleIncrementalUpdateData = new MultipleIncrementalUpdateData(incrInterface.getContext());
	multipleIncrementalUpdateData.setSrcDestBytesArr(byteArr);
	multipleIncrementalUpdateData.initSrcDestEntries();
	incrInterface.setMultipleIncrementalUpdateData(multipleIncrementalUpdateData);
}


/**
 * Dialogs and frames of the application's own types use their busy-cursor helpers; any other
 * window gets the standard AWT wait cursor.
 */
private static void setBusyCursor(Window window) {
	if (window instanceof BasicJDialog)
		((BasicJDialog) window).setBusyCursor();
	else if (window instanceof BaseFrame)
		((BaseFrame) window).setBusyCursor();
	else
		window.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
}

/**
 * Mirrors setBusyCursor, so each window type is reset by the same mechanism that set its cursor.
 */
private static void resetBusyCursor(Window window) {
	if (window instanceof BasicJDialog)
		((BasicJDialog) window).resetCursor();
	else if (window instanceof BaseFrame)
		((BaseFrame) window).resetCursor();
	else
		window.setCursor(Cursor.getDefaultCursor());
}
 

}
