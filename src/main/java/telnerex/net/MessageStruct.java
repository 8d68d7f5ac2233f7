/*
 * Pairs an array of values with parallel type codes (INTEGER, LONG, STRING, CHARS) and a message
 * type, offering typed getters and a byte size. Type codes come from the caller or are inferred
 * from each value's class. getStructureSize counts 4 bytes per int, 8 per long and the UTF-8
 * length of each string or char array.
 */
package telnerex.net;

/**
 * This Object help creates the entire message structure for all messages. It takes data
 * types and the corresponding values to work on a message structure.
 *
 */
public class MessageStruct {

    public static final int  INTEGER = 0;
    public static final int  LONG = 1;
	public static final int  STRING = 3;
	public static final int  CHARS= 4;
	
    public static final int UNKNOWN = -1;

    private Object[] values;
    private int[] dataTypes; 
    private int messageType;
	   
    public MessageStruct(int[] types, Object[] values){
		// The message type defaults to INTEGER, which is 0.
		this(INTEGER, types, values);
    }
    public MessageStruct(Object[] values){
		this(INTEGER, values);
    }
	
    public MessageStruct(int messageType, int[] types, Object[] values){
    	// Both arrays are stored as given, so later changes by the caller or through setValueAt
    	// show up in the getters and the size.
    	this.values = values;
		this.messageType = messageType;
		this.dataTypes = types;
    }

	/**
	 * Takes the values and figures out their types.
	 */
    public MessageStruct(int messageType, Object[] values){
		this.messageType = messageType;
		this.values = values;
		this.dataTypes = new int[values.length];
		// A value of another class, or null, keeps the default code 0, which equals INTEGER; a
		// Short would then be counted as 4 bytes.
		for(int i=0; i< dataTypes.length; i++){
			if(values[i] instanceof Integer)
				dataTypes[i] = INTEGER; 
			if(values[i] instanceof Long)
				dataTypes[i] = LONG; 
			if(values[i] instanceof char[])
				dataTypes[i] = CHARS; 
			if(values[i] instanceof String)
				dataTypes[i] = STRING; 
		}
	}
    
    public void setValueAt(int i, Object val){
    	this.values[i] = val;
    }

	
    public int getIntValue(int index){
    	// A null array or null entry yields 0; a value of another class throws ClassCastException.
    	if(checkNull(index)) return 0;
    	return ((Integer)values[index]).intValue();
    }
    
    public long getLongValue(int index){
    	if(checkNull(index)) return 0l;
    	return ((Long)values[index]).longValue();
    }

    public String getStringValue(int index){
    	if(checkNull(index)) return "";
    	// A char array becomes a String, so STRING and CHARS entries are read the same way.
    	if(values[index] instanceof char[]){
    		return new String((char[])values[index]);
    	}
    	return (String)values[index];
    }
    
    private boolean checkNull(int index){
    	if(values == null){
    		return true;
    	}
    	if(values[index] == null){
    		return true;
    	}
    	return false;
    }

    public Object[] getValues(){
		return this.values;
    }

    public int[] getDataTypes(){
		return this.dataTypes;
    }
	
    public int getMessageType(){
		return messageType;
    }

    public int getStructureSize() {
    	int size = 0 ;
    	try{
    		for(int i=0;i<dataTypes.length;++i) {
    			switch (dataTypes[i]) {
    			case LONG:
    				size += 8;
    				break;
    			case INTEGER:
    				size += 4;
    				break;
    			case STRING:
    				// A String "é" adds 2, since UTF-8 needs two bytes for it; a null entry adds 0
    				// because getStringValue returns the empty string.
    				size += getStringValue(i).getBytes("UTF-8").length;
    				break;
    			case CHARS:
    				size += getStringValue(i).getBytes("UTF-8").length;
    				break;
    			default:
    				throw new RuntimeException("Not supporting" + dataTypes[i]);
    			}
    		}
    	}catch(Exception ex) {
    		// An unknown type code ends the loop, the exception is printed, and the total summed
    		// so far is returned.
    		ex.printStackTrace();
    	}
    	return size;

    }

    public String toString(){
    	StringBuffer buff = new StringBuffer();
    	// Lists each index and value, tab-separated, e.g. "0=5\t1=abc\t".
    	for(int i=0; i< values.length; i++){
    		buff.append(i).append("=").append(values[i]).append("\t");
    	}
    	return buff.toString();
	}

}
