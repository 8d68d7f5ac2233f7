/*
 * Serializes typed items into a binary message stream built on DataOutputStream, so every int and
 * long goes out big-endian. Most writers emit an int item id, an int byte length, then the
 * payload. While the static bit64Padding flag is on, the payload is usually zero-padded to a
 * multiple of 8 bytes. The static helpers getPadStringTo8 and getPaddedLength compute that
 * alignment, and writePadding emits the zero bytes, also filling fixed-width string fields. Most
 * writers finish by calling increaseItemCoint, which counts the item and, while the Logger is on,
 * logs its debug name and size. When the target is a CXByteArrayOutputStream, writeItemCount is
 * called once at the end to put that count in front of the buffered items.
 */
package telnerex.net;

import telnerex.client.ClientNode;
import telnerex.commcell.CommCellAware;
import telnerex.commcell.holidays.HolidayItem;
import telnerex.components.StringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.CryptoPacket;
import telnerex.cte.util.Logger;
import telnerex.cte.util.SecureCryptor;
import telnerex.ida.mySql.MySqlDatabase;
import telnerex.ida.postgresql.PostgresDatabase;
import telnerex.ida.sql.SqlDatabaseObject;
import telnerex.ida.sql.SqlFileGroupObject;
import telnerex.ida.sybase.SybaseBackupServerData;
import telnerex.ida.sybase.SybaseDatabase;
import telnerex.ida.sybase.SybaseIQDatabase;
import telnerex.oldschedule.ScheduleViewItem;
import telnerex.oldschedule.TemplateItem;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;
import telnerex.treenode.ClientsNode;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * <p>Title: UTFOuputStream</p>
 * <p>Description: 
 * This class extends the DataOutputStream class to leverage and extend the 
 * DataOutputStream capabilities as writeUTF function only supports the string upto length 64K.
 * Purpose of this class is to write string of any length into output packet.
 * </p>
 */
public final class UTFOuputStream extends DataOutputStream 
{
    /**
     * Byte widths of an int and a long as DataOutputStream writes them. Every length field and
     * padding calculation in this class is built from these two values.
     */
    public static final int INT_LEN             = 4;
    public static final int LONG_LEN            = 8;
    /**
     * Static and mutable, so one value is shared by every instance. When false, getPadStringTo8
     * returns its input unchanged, getPaddedLength returns 0 and writePadding writes nothing. That
     * also removes the zero fill of fixed-width string fields, so those fields shrink to the raw
     * string length.
     */
    public static boolean   bit64Padding        = true;   

    /**
     * Chunk size in bytes, read only by writeXMLNameItem. 3500 is not a multiple of 8, so each
     * full chunk is padded to 3504 bytes.
     */
    public static final int MAX_PACKET_SIZE     = 3500;
    
    /**
     * Items counted since construction. It is never reset. writeItemCount writes it into the
     * stream and getItemCount returns it.
     */
    private int itemCount = 0;
    /**
     * Buffer size recorded at the last logged item. It is updated only while logging, so the
     * logged "Item size" is the number of bytes written since the previous logged item.
     */
    int prevBufferSize = 0;
    /**
     * Classes searched for a readable constant name for an item id in debug logs. It stays null
     * until setConstantClasses is called.
     */
    private Class[] constantClasses = null;

    /**
     * Called by item writers after they write their bytes. It always increments itemCount, and
     * does the debug lookup and logging only when the Logger is on.
     */
    private void increaseItemCoint(int itemId)
    {
        // The increment comes before the logging check, so the count that writeItemCount writes
        // does not depend on whether logging is enabled.
        itemCount++;
        if(Logger.instance().isLogging())
        {
            String constantName = ClassConstantsMapsCollection.getInstance().getConstantNameForDebugging(this.constantClasses, itemId);
            // If no constant in constantClasses matches the id, the log uses the fallback text
            // "itemId".
            if(constantName == null)
            {
                constantName = "itemId";
            }
            // Buffer size figures exist only for a CXByteArrayOutputStream target. Any other
            // stream logs just the name and the index.
            if(this.out instanceof CXByteArrayOutputStream)
            {
                CXByteArrayOutputStream buffer = (CXByteArrayOutputStream) this.out;
                // Example: buffer at 24 bytes after this item with prevBufferSize 0 logs "Buffer
                // size24 Item size=24". The next 16-byte item then logs 40 and 16.
                printValue(constantName + " itemIndex =" + itemCount + " Buffer size"+ buffer.getValidBytes()+" Item size="+ (buffer.getValidBytes() - prevBufferSize) );   
                prevBufferSize = buffer.getValidBytes();
            }
            else
            {
                printValue(constantName + " itemIndex =" + itemCount);
            }
        }    
    }

    /**
     * Public wrapper that lets code writing an item's bytes directly through this stream count it
     * the same way as the built-in writers.
     */
    public void incrementItemCount(int itemId)
    {
        increaseItemCoint(itemId);
    }

    /**
     * All bytes go to the given stream. itemCount and prevBufferSize start at 0.
     */
    public UTFOuputStream(OutputStream output) {
	super(output);
    }

    /**
     * A null item writes nothing, is not counted and returns "". Otherwise its id and name go to
     * the padded three-argument form.
     */
    public final String writeIDNameItem( int id_ItemName, telnerex.cte.net.IdNameItem idNameItem ) throws IOException
    {
        if( idNameItem == null )
            return "";
        return writeIDNameItem( id_ItemName, idNameItem.getId(), idNameItem.getName() );
    }

    /**
     * Layout: item id, length, id value, name bytes rounded up to 8, then alignment padding.
     * Example: "abc" becomes 8 bytes; 4+8=12 gives padlen 4; the length field is 16; 24 bytes in
     * total.
     */
    public final String writeIDNameItem( int id_ItemName, int id_Value, String ItemNamevalue ) throws IOException
    {
        // A null name is treated as "". That gives 0 bytes, which getPadStringTo8 turns into 8
        // zero bytes, so an empty name still takes 8 bytes and the length field is 16.
        if( ItemNamevalue == null )
            ItemNamevalue = "";

        byte[] idNameBytes	= ItemNamevalue.getBytes("UTF-8");
        idNameBytes 		= getPadStringTo8(idNameBytes);
        int padlen			= getPaddedLength(INT_LEN + idNameBytes.length);

        writeInt(id_ItemName);
        // The length field counts the id value, the name bytes and the trailing padding, not the
        // 8-byte id and length header.
        writeInt(idNameBytes.length + INT_LEN + padlen);
        writeInt(id_Value);
        write(idNameBytes, 0, idNameBytes.length);
        writePadding(padlen);
        // Counting after the bytes are written makes the logged buffer size include this item.
        increaseItemCoint(id_ItemName);        
        if(canPrint())
        {
        printValue("Id =" +id_Value+ "name ="+ ItemNamevalue);
        }	  
        return ItemNamevalue;
    }

    /**
     * Only the getPadStringTo8 call depends on isTrim; the id, length, value, name and padding are
     * always written. There is no null guard, so a null name throws NullPointerException. Example
     * with isTrim false and "abc": 3 bytes, 4+3=7 gives padlen 1, and the length field is 8.
     */
    public final String writeIDNameItem( int id_ItemName, int id_Value, String ItemNamevalue, 
	    boolean isTrim )  throws IOException
    {
        String xmlStringTrimmed = null;
        byte[] xmlData = ItemNamevalue.getBytes("UTF-8");
        byte[] idNameBytes = xmlData;
        if( isTrim )
            idNameBytes = getPadStringTo8(xmlData);
            // padlen is taken over the possibly unrounded name length, so the payload still ends
            // on an 8-byte boundary when isTrim is false.
            int padlen = getPaddedLength(INT_LEN + idNameBytes.length);
            writeInt(id_ItemName);
            writeInt(idNameBytes.length + INT_LEN + padlen);
            writeInt(id_Value);
            write(idNameBytes, 0, idNameBytes.length);
            writePadding(padlen);
            increaseItemCoint(id_ItemName);            
        if(canPrint())
        {
            printValue("Id =" +id_Value+ "name ="+ ItemNamevalue);            
        }	  
        return ItemNamevalue;

    }

    /**
     * Byte-array form that always rounds the name up to 8. A null array becomes 8 zero bytes while
     * padding is on. The logged text decodes the padded bytes with the platform default charset.
     */
    public final void writeIDNameItem( int id_ItemName, int id_Value, byte[] ItemNamevalue )  throws IOException
    {
        byte[] idNameBytes 	= getPadStringTo8(ItemNamevalue);
        int padlen 		= getPaddedLength(INT_LEN+ idNameBytes.length);
        writeInt(id_ItemName);
        writeInt(idNameBytes.length + INT_LEN + padlen);
        writeInt(id_Value);
        write(idNameBytes, 0, idNameBytes.length);
        writePadding(padlen);
        increaseItemCoint(id_ItemName);                        
        if(canPrint())
        {
        printValue("Id =" +id_Value+ "name ="+ new String(idNameBytes));
        }
    }

    /**
     * Same framing as the string isTrim form. With isTrim false the raw array is written, and
     * padlen alone restores the 8-byte alignment.
     */
    public final void writeIDNameItem( int id_ItemName, int id_Value, byte[] ItemNamevalue, boolean isTrim ) throws IOException
    {
        byte[] idNameBytes = ItemNamevalue;
        if( isTrim )
            idNameBytes = getPadStringTo8(ItemNamevalue);
            int padlen = getPaddedLength(INT_LEN + idNameBytes.length);
            writeInt(id_ItemName);
            writeInt(idNameBytes.length + INT_LEN + padlen);
            writeInt(id_Value);
            write(idNameBytes, 0, idNameBytes.length);
            writePadding(padlen);
            increaseItemCoint(id_ItemName);                        
        if(canPrint())
        {
        printValue("Id =" +id_Value+ "name ="+ idNameBytes);            
        }
    }

    /**
     * Writes every int of IdValues, then the padded name. Example: two ids and "ab": 8+8=16,
     * padlen 0, length 16. Three ids and "ab": 12+8=20, padlen 4, length 24. An empty array leaves
     * just the name.
     */
    public final String writeNIDNameItem( int id_ItemName, int[] IdValues, String ItemNamevalue )  throws IOException
    {
        byte[] idNameBytes				= getPadStringTo8(ItemNamevalue.getBytes("UTF-8"));		
        writeInt(id_ItemName);
        int padlen 						= getPaddedLength((IdValues.length * INT_LEN) + idNameBytes.length);
        writeInt(IdValues.length * INT_LEN + idNameBytes.length + padlen );
        for(int i = 0 ; i < IdValues.length; i++)
        {
            writeInt(IdValues[i]);
        }
        write(idNameBytes, 0, idNameBytes.length);
        writePadding(padlen);
        increaseItemCoint(id_ItemName);                                    
        if(canPrint())
        {
            StringBuffer buffer = new StringBuffer();
            for(int i = 0 ; i < IdValues.length; i++)
            {
                buffer.append("id" + (i + 1) + " =" + IdValues[i]);
            }
            buffer.append(" name =" + ItemNamevalue);
            printValue(buffer.toString());            
        }	  
        return ItemNamevalue;
    }

    /**
     * Always returns true, so every guarded print block runs. printValue's own Logger check
     * decides whether anything is logged.
     */
    private static boolean canPrint()
    {
        return true;
    }

    /**
     * Reads the public fields id1, id2, id3 and string directly. Example: a 5-byte string pads to
     * 8; 12+8=20 gives padlen 4; the length field is 24.
     */
    public final String writeIDIDIDNameItem( int id_ItemName, IdIdIdNameItem idIdIDNameItem ) throws IOException
    {
        byte[] idNameBytes	= idIdIDNameItem.string.getBytes("UTF-8");
        idNameBytes 		= getPadStringTo8(idNameBytes);
        writeInt(id_ItemName);
        int padlen		  	= getPaddedLength((INT_LEN*3) + idNameBytes.length);
        writeInt((INT_LEN*3)+ idNameBytes.length + padlen );
        writeInt(idIdIDNameItem.id1);
        writeInt(idIdIDNameItem.id2);
        writeInt(idIdIDNameItem.id3);
        write(idNameBytes, 0, idNameBytes.length);
        writePadding(padlen);
        increaseItemCoint(id_ItemName);                                            
        if(canPrint())
        {
            printValue("firstId =" +idIdIDNameItem.id1+ " scondId=" +idIdIDNameItem.id2+ " thirdId=" +idIdIDNameItem.id3+ "name =" + idIdIDNameItem.string);
        }
        return idIdIDNameItem.string;
    }

    /**
     * Delegates to the padded four-argument form, so the name is always rounded up to 8 bytes
     * here.
     */
    public final String writeIDIDNameItem( int id_ItemName, telnerex.cte.net.IdIdNameItem idIdIDNameItem ) throws IOException
    {
        return writeIDIDNameItem(id_ItemName, idIdIDNameItem.getFirstId(), idIdIDNameItem.getSecondId(), idIdIDNameItem.getName());
    }

    /**
     * Only padding of the name depends on isTrim. Example with false and "abcde": 8+5=13 gives
     * padlen 3, and the length field is 16. A null name throws NullPointerException.
     */
    public final String writeIDIDNameItem( int id_ItemName, int id_Value1, int id_Value2, String ItemNamevalue,
	    boolean isTrim  )  throws IOException
    {
        String xmlStringTrimmed = null;
        byte[] xmlData = ItemNamevalue.getBytes("UTF-8");
        byte[] idNameBytes = xmlData;
        if( isTrim )
            idNameBytes = getPadStringTo8(xmlData);
            writeInt(id_ItemName);
            int padlen = getPaddedLength((INT_LEN*2) + idNameBytes.length);
            writeInt((INT_LEN*2)+ idNameBytes.length + padlen );
            writeInt(id_Value1);
            writeInt(id_Value2);
            write(idNameBytes, 0, idNameBytes.length);
            writePadding(padlen);
            increaseItemCoint(id_ItemName);                                            
        if(canPrint())
        {        
            printValue("firstId =" +id_Value1+ " scondId=" +id_Value2+ " name=" + new String(idNameBytes));
        }	  
        return ItemNamevalue;

    }

    /**
     * Example: "abc" pads to 8 bytes; 8+8=16 gives padlen 0; the length field is 16. A null name
     * throws NullPointerException.
     */
    public final String writeIDIDNameItem( int id_ItemName, int id_Value1, int id_Value2, String ItemNamevalue )
    throws IOException
    {
        byte[] idNameBytes = ItemNamevalue.getBytes("UTF-8");
        idNameBytes = getPadStringTo8(idNameBytes);
        writeInt(id_ItemName);
        int padlen = getPaddedLength((INT_LEN*2) + idNameBytes.length);
        writeInt((INT_LEN*2)+ idNameBytes.length + padlen );

        writeInt(id_Value1);
        writeInt(id_Value2);
        write(idNameBytes, 0, idNameBytes.length);
        writePadding(padlen);
        increaseItemCoint(id_ItemName);                                                    
        if(canPrint())
        {
            printValue("firstId =" +id_Value1+ " scondId=" +id_Value2+ " name" + new String(idNameBytes));
        }	  
        return ItemNamevalue;
    }

    /**
     * Unpacks the two ids and writes them with the int form.
     */
    public final void writeIDIDItem( int id_ItemName, IdIdItem idIdItem ) throws IOException
    {
        writeIDIDItem(id_ItemName, idIdItem.getFirstId(), idIdItem.getSecondId() );
    }

    /**
     * Two ints are already 8 bytes, so no padding is computed and the length field is always 8.
     */
    public final void writeIDIDItem(int id_ItemName, int id_Value1, int id_Value2)  throws IOException
    {
        writeInt(id_ItemName);
        writeInt((INT_LEN*2));
        writeInt(id_Value1);
        writeInt(id_Value2);
        increaseItemCoint(id_ItemName);                                                    
        if(canPrint())
        {
           printValue("firstId =" +id_Value1+ " scondId=" +id_Value2);
        }
    }

    /**
     * Three ints are 12 bytes, so padlen is 4 and the length field is 16; with padding off it is
     * 12.
     */
    public final void writeIDIDIDItem(int id_ItemName, int id_Value1, int id_Value2,
	    int id_Value3)  throws IOException
    {
        writeInt(id_ItemName);
        int padlen = getPaddedLength((INT_LEN*3));
        writeInt((INT_LEN*3) + padlen );
        writeInt(id_Value1);
        writeInt(id_Value2);
        writeInt(id_Value3);
        writePadding(padlen);
        increaseItemCoint(id_ItemName);                                                            
        if(canPrint())
        {
        printValue("firstId =" +id_Value1+ " scondId=" +id_Value2+ " thirdId=" +id_Value3);
        }
    }

    public final void writeIDIDIDItem( int id_ItemName, IdIdIdItem idIdIDItem ) throws IOException
    {
        writeIDIDIDItem( id_ItemName, idIdIDItem.getFirstId(), idIdIDItem.getSecondId(), idIdIDItem.getThirdId() );
    }

    /**
     * A null password writes nothing and is not counted. Otherwise the characters are wrapped in a
     * CvBstr and sent encrypted.
     */
    public final void writePasswordItem( int id_ItemName, String ItemNamevalue )
    throws IOException, SecurityException
    {
        if(ItemNamevalue == null)
            return;
        writeSecureBSTRNameItem(id_ItemName, ItemNamevalue.toCharArray());
    }

    /**
     * Encrypts the bytes with the shared SecureCryptor. It writes the IV and cipher text each
     * behind its own length int. No 8-byte padding is added, so the item size depends only on what
     * the cryptor returns.
     */
    public final void writeSecureNameItem(int id_ItemName, byte[] idNameBytes)
    throws IOException, SecurityException
    {
        SecureCryptor secureCryptor = SecureCryptor.instance();
        CryptoPacket packet = secureCryptor.encrypt(idNameBytes);
        writeInt(id_ItemName);
        int ivLen = packet.getIV().length;
        int cipherLen =  packet.getCipherData().length;
        // The extra 8 covers the two length ints. Example: a 16-byte IV and 32-byte cipher text
        // give a length field of 56.
        int len = ivLen + cipherLen + 8;
        writeInt(len);
        writeInt(ivLen);
        write(packet.getIV(),0,ivLen);
        writeInt(cipherLen);
        write(packet.getCipherData(), 0, cipherLen);
        increaseItemCoint(id_ItemName);                                                            
        if(canPrint())
        {
            printValue("size =" +(len) + " ivsize=" +ivLen + " packet"+ getHexString(packet.getIV()) + " cipherSize=" +cipherLen+ " cipher="+getHexString(packet.getCipherData()));
        }        
    }

    /**
     * Builds the plaintext in a separate buffer: a big-endian id value followed by the name padded
     * to 8. It then encrypts that buffer as one secure item. Example: id plus "ab" is 4+8=12
     * plaintext bytes.
     */
    public final void writeSecureIDNameItem(int id_ItemName, int id_Value, byte[] idNameBytes)
    throws IOException, SecurityException
    {
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bout);
        idNameBytes 	= getPadStringTo8(idNameBytes);
        out.writeInt(id_Value);
        out.write(idNameBytes);
        writeSecureNameItem(id_ItemName, bout.toByteArray());
    }

    /**
     * A null name writes nothing and is not counted. Otherwise the CvBstr form of the string is
     * encrypted together with the id value.
     */
    public final void writeIDPasswordItem( int id_ItemName, int id_Value, String ItemNamevalue)
    throws IOException, SecurityException
    {
        if(ItemNamevalue == null)
            return;
            writeSecureIDNameItem(id_ItemName, id_Value, new CvBstr(ItemNamevalue).toByteArray());
    }

    /**
     * Always uses item id 11687. appTypeId is the clear id value inside the encrypted plaintext.
     */
    public final void writeAppTypeCredentialsItem(int appTypeId, String accountName, String password)
    throws IOException, SecurityException
    {
        byte[] accountBStr = new CvBstr(accountName).toByteArray();
        byte[] passwordBStr = new CvBstr(password).toByteArray();
        // The initial capacity equals the exact combined size. The account bytes come first, then
        // the password bytes, with no separator added here.
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream(
        accountBStr.length + passwordBStr.length);
        byteOut.write(accountBStr);
        byteOut.write(passwordBStr);
        writeSecureIDNameItem(11687, appTypeId, byteOut.toByteArray());
    }

    /**
     * Rounds a byte array up to a multiple of 8 with trailing zeros. Null or empty input gives 8
     * zero bytes. Already-aligned input gives a new copy of the same length. With bit64Padding
     * off, the same array comes back, even if it is null.
     */
    public static byte[] getPadStringTo8(byte[] bytes)
    {
        if (!bit64Padding)
            return bytes;
        if(bytes == null || bytes.length == 0)
        {
            int pln = 8;
            byte[] str = new byte[pln];
            for (int i = 0; i < pln; i++)
            {
                str[i] = 0;
            }
            return str;
        }

        int len = bytes.length;
        int pln = len % 8;
        // Example: 13 bytes, 13 % 8 = 5, so 3 pad bytes and a 16-byte result. 16 bytes gives
        // remainder 0 and no pad.
        pln = pln == 0 ? 0 : 8 - pln;
        // Java zero-fills new arrays, so copying only the first len bytes leaves the pad bytes as
        // zeros.
        byte[] str = new byte[len+pln];
        for (int i = 0; i < len; i++)
        {		
            str[i] = bytes[i];
        }
        return str;
    }

    /**
     * Same output as writeNameItem; the name adds no extra behavior.
     */
    public final String writePadNameItem(int itemId, String itemData)
    throws IOException
    {
        return writeNameItem(itemId, itemData);
    }

    /**
     * The name is rounded up to 8, so the length field is already aligned and no trailing padlen
     * is written. Example: "hello" gives a length of 8. A null name becomes 8 zero bytes.
     */
    public final String writeNameItem(int id_ItemName, String ItemNamevalue)
    throws IOException
    {
        if( ItemNamevalue == null )
            ItemNamevalue = "";

        byte[] idNameBytes	= ItemNamevalue.getBytes("UTF-8");
        idNameBytes 		= getPadStringTo8(idNameBytes);	
        writeInt(id_ItemName);
        writeInt(idNameBytes.length);
        write(idNameBytes, 0, idNameBytes.length);
        increaseItemCoint(id_ItemName);                                                                    
        // Called without the canPrint guard; the effect is the same because canPrint always
        // returns true.
        printValue(ItemNamevalue);        
        return ItemNamevalue;
    }

    public final String writeXMLNameItem(int id_ItemName, String ItemNamevalue)
    throws IOException
    {
        if( ItemNamevalue == null )
            ItemNamevalue = "";

        byte[] idNameBytes	= ItemNamevalue.getBytes("UTF-8");

        // Long data is split into several items of at most MAX_PACKET_SIZE bytes
        while( idNameBytes.length > MAX_PACKET_SIZE )
        {
            // Each full chunk becomes its own item with the same id and is counted separately.
            // 3500 bytes pad to 3504. The split is by byte count, not by character.
            byte[] buff = new byte[MAX_PACKET_SIZE];
            System.arraycopy(idNameBytes, 0, buff, 0, MAX_PACKET_SIZE);
            byte[] paddedBuff = getPadStringTo8(buff);	
            writeInt(id_ItemName);
            writeInt(paddedBuff.length);
            write(paddedBuff, 0, paddedBuff.length);
            increaseItemCoint(id_ItemName);                                    
            // The remainder is copied into a new array on each pass. Example: 8000 bytes leave
            // 4500, then 1000.
            buff = new byte[idNameBytes.length - MAX_PACKET_SIZE];
            System.arraycopy(idNameBytes, MAX_PACKET_SIZE, buff, 0, buff.length);
            idNameBytes = buff;
        }

        // The last piece has at most 3500 bytes. Example: a remaining 1000 bytes stay 1000. An
        // empty or null string yields a single 8-zero-byte item.
        idNameBytes = getPadStringTo8(idNameBytes);	
        writeInt(id_ItemName);
        writeInt(idNameBytes.length);
        write(idNameBytes, 0, idNameBytes.length);
        increaseItemCoint(id_ItemName);                                    
        printValue(ItemNamevalue);                
        return ItemNamevalue;
    }

    /**
     * No trailing padlen is computed. With isTrim false the length field is the raw UTF-8 byte
     * count (5 for "hello"), and the next item starts off the 8-byte grid. A null name throws
     * NullPointerException.
     */
    public final String writeNameItem( int id_ItemName, String ItemNamevalue, boolean isTrim )
    throws IOException
    {
        String xmlStringTrimmed = null;
        byte[] idNameBytes = ItemNamevalue.getBytes("UTF-8");
        if( isTrim )
            idNameBytes = getPadStringTo8(idNameBytes);
            writeInt(id_ItemName);
            writeInt(idNameBytes.length);
            write(idNameBytes, 0, idNameBytes.length);
            increaseItemCoint(id_ItemName);                                    
        if(canPrint())
        {
            printValue(new String(idNameBytes));                        
        }
        return ItemNamevalue;
    }

    /**
     * The bytes are always padded to 8, so no extra alignment is needed. A null array becomes 8
     * zero bytes while padding is on.
     */
    public final void writeNameItem( int id_ItemName, byte[] ItemNamevalue) throws IOException
    {
        byte[] idNameBytes	= getPadStringTo8(ItemNamevalue);
        writeInt(id_ItemName);
        writeInt(idNameBytes.length);
        write(idNameBytes, 0, idNameBytes.length);
        increaseItemCoint(id_ItemName);                                    
        if(canPrint())
        {
            printValue(new String(idNameBytes));
        }	  
    }

    /**
     * With isTrim false the array is written exactly as given, with no alignment padding.
     */
    public final void writeNameItem( int id_ItemName, byte[] ItemNamevalue, boolean isTrim )
    throws IOException
    {
        if( isTrim )
            ItemNamevalue = getPadStringTo8(ItemNamevalue);
            writeInt(id_ItemName);
            writeInt(ItemNamevalue.length);
            write(ItemNamevalue, 0, ItemNamevalue.length);
            increaseItemCoint(id_ItemName);                                            
        if(canPrint())
        {
        printValue(new String(ItemNamevalue));
        }  
    }

    /**
     * Never pads, whatever bit64Padding says: the length field equals the array length. A null
     * array throws NullPointerException.
     */
    public final void writeBinaryNameItem( int id_ItemName, byte[] ItemNamevalue )
    throws IOException
    {
        writeInt(id_ItemName);
        writeInt(ItemNamevalue.length);
        write(ItemNamevalue, 0, ItemNamevalue.length);
        increaseItemCoint(id_ItemName);                            
        if(canPrint())
        {
            printValue(new String(ItemNamevalue));
        }	  
    }

    /**
     * One int is 4 bytes, so padlen is 4 and the length field is 8, with four zero bytes after the
     * value. With padding off, the length is 4. Returns the value it wrote.
     */
    public final int writeIDItem(int id_ItemName, int id_Value)  throws IOException
    {
        writeInt(id_ItemName);
        int padlen = getPaddedLength(INT_LEN);
        writeInt(INT_LEN + padlen );
        writeInt(id_Value);
        writePadding(padlen);
        increaseItemCoint(id_ItemName);                            
        if(canPrint())
        {
            printValue(""+id_Value);
        }
        return id_Value;

    }

    /**
     * A long is exactly 8 bytes, so the length field is always 8 and no padding follows.
     */
    public final long writeLongIDItem(int id_ItemName, long id_Value)
    throws IOException
    {
        writeInt(id_ItemName);
        writeInt(LONG_LEN);
        writeLong(id_Value);
        increaseItemCoint(id_ItemName);                                    
        if(canPrint())
        {
            printValue(""+id_Value);
        }
        return id_Value;
    }

    /**
     * Marks the end with item id 2052 and value 0. Going through writeIDItem means it is padded
     * and counted like any other item.
     */
    public final void writeEndItem() throws IOException
    {
	writeIDItem(2052, 0);
    }

    /**
     * Item 2581 carries a 1/0 default flag and the value. 8 bytes need no padding, so the length
     * field is 8.
     */
    public final void writeTaskPriorityItem( boolean useDefault, int value ) throws IOException
    {
        int defaultFlag = 0;
        if( useDefault )
            defaultFlag = 1;
            int LEN = INT_LEN + INT_LEN;
            int padlen = getPaddedLength(LEN);
            writeInt( 2581 );
            writeInt( LEN + padlen );
            writeInt( defaultFlag );
            writeInt( value );
            writePadding( padlen );
            increaseItemCoint( 2581 );                                
        if(canPrint())
        {
        printValue("TASK_PRIORITY_ITEM=2581, useDefault="+defaultFlag+", new val="+value);   
        }
    }

    /**
     * Item 3320. The length field is the value of getItemSize plus alignment padding. The field
     * order must match what the reader expects: option long, ids and times, destPath, then the
     * four extended media management ints.
     */
    public final void writeBrowseRequestHeaderItem2( BrowseRequestHeaderItem browseItem) 
    throws IOException
    {
	Object[] obj = {"Sending RESTORE_HEADER_ITEM2=3320"};
	Logger.instance().println(obj);
			 
        writeInt(3320);
        int padlen 						= getPaddedLength(browseItem.getItemSize());
        writeInt(browseItem.getItemSize() + padlen);
        writeLong(browseItem.option);
        writeInt(browseItem.commCellId);
        writeInt(browseItem.sourceClientId);
        writeInt(browseItem.backupSetId);
        writeInt(browseItem.destClientId);
        writeInt(browseItem.refTime);
        writeInt(browseItem.fromTime);

        writeInt(browseItem.appTypeId);
        writeInt(browseItem.instanceId);
        writeInt(browseItem.userId);
        writeInt(browseItem.preserveOrStripLevel);
        // destPath is written by AbstractGUIServer.addToStream with a size argument of 1024.
        AbstractGUIServer.addToStream(1024, browseItem.destPath, this);

	     /*+	EXTENDED MEDIA MANAGEMENT	*/
        writeInt( browseItem.getEMFunctionWithHighPartOfFirstNode() );
        writeInt( browseItem.getLowPartOfFirstNode() );
        writeInt( browseItem.emSkipNodeCnt );
        writeInt( browseItem.emPageSize );

        writePadding(padlen);
        increaseItemCoint(3320);                                
        if(canPrint()) {
        printValue(browseItem.toString() );   	
        }
    }

    /**
     * Item 9706 has the same layout as 3320 plus clientName at the end. Its size comes from
     * getItemSizeRemoteClient instead of getItemSize.
     */
    public final void writeBrowseRequestHeaderItemRemoteClient( BrowseRequestHeaderItem browseItem) 
    throws IOException
    {
        Object[] obj = {"Sending RESTORE_HEADER_ITEM4=9706"};
	Logger.instance().println(obj);
			 
	writeInt(9706);
        int padlen = getPaddedLength(browseItem.getItemSizeRemoteClient());
        writeInt(browseItem.getItemSizeRemoteClient() + padlen);
        writeLong(browseItem.option);
        writeInt(browseItem.commCellId);
        writeInt(browseItem.sourceClientId);
        writeInt(browseItem.backupSetId);
        writeInt(browseItem.destClientId);
        writeInt(browseItem.refTime);
        writeInt(browseItem.fromTime);

        writeInt(browseItem.appTypeId);
        writeInt(browseItem.instanceId);
        writeInt(browseItem.userId);
        writeInt(browseItem.preserveOrStripLevel);
        AbstractGUIServer.addToStream(1024, browseItem.destPath, this);

	     /*+	EXTENDED MEDIA MANAGEMENT	*/
        writeInt( browseItem.getEMFunctionWithHighPartOfFirstNode() );
        writeInt( browseItem.getLowPartOfFirstNode() );
        writeInt( browseItem.emSkipNodeCnt );
        writeInt( browseItem.emPageSize );
	// clientName is written last, after the media management ints and before the alignment
	// padding.
	AbstractGUIServer.addToStream(1024, browseItem.clientName, this);

        writePadding(padlen);
        increaseItemCoint(9706);                                
        if(canPrint()) {
        printValue(browseItem.toString() );   	
        }
    }


    /**
     * Uses CommCellAware.DEFAULT as the context for the client lookup.
     */
    public void writeBrowseRequestHeaderItem( BrowseRequestHeaderItem browseItem) 
    throws IOException
    {
	 writeBrowseRequestHeaderItem(browseItem, CommCellAware.DEFAULT);
    }

    /**
     * Picks one of three header items. If option bit 0x400 is set, the source client is looked up:
     * a remote-CommCell restore client gets 9706, anything else gets 3320. If the bit is clear,
     * 3322 is written.
     */
    public final void writeBrowseRequestHeaderItem( BrowseRequestHeaderItem browseItem, IContext ctx) 
    throws IOException
    {
	 // Masking with 0x400 leaves 1024 exactly when that bit is set, whatever the other option bits
	 // are.
	 if( (browseItem.option & 0x400L) == 1024L )
	{
		ClientNode remoteClient = null;
		// A null context skips the lookup, leaving remoteClient null, so 3320 is written.
		if( ctx != null )
		{
			ClientsNode clientsNode = ClientsNode.instance(ctx);
			remoteClient = clientsNode.getClientForId(browseItem.sourceClientId);
		}

		// A client of a remote CommCell needs the header that carries the client name
		if( remoteClient != null && remoteClient.isRemoteCommcellClientForRestore() )
		{
			// Sets clientName on the caller's browseItem before writing, so the object keeps the
			// name afterwards.
			browseItem.clientName = remoteClient.getClientName();
			writeBrowseRequestHeaderItemRemoteClient( browseItem );
		}
		else
			writeBrowseRequestHeaderItem2( browseItem );

		// Returning here stops the 3322 header from also being written.
		return;	
	}
	
			 
	Object[] obj = {"Sending RESTORE_HEADER_ITEM3=3322"};
	Logger.instance().println(obj);

	// Item 3322 has the same fields as 3320 plus one extra long. Its padding is still based on
	// getItemSize.
	writeInt(3322);
	int padlen = getPaddedLength(browseItem.getItemSize());
	writeInt(browseItem.getItemSize() + padlen);
	writeLong(browseItem.option);
	writeInt(browseItem.commCellId);
	writeInt(browseItem.sourceClientId);
	writeInt(browseItem.backupSetId);
	writeInt(browseItem.destClientId);
	writeInt(browseItem.refTime);
	writeInt(browseItem.fromTime);

	writeInt(browseItem.appTypeId);
	writeInt(browseItem.instanceId);
	writeInt(browseItem.userId);
	writeInt(browseItem.preserveOrStripLevel);
	AbstractGUIServer.addToStream(1024, browseItem.destPath, this);

	     /*+	EXTENDED MEDIA MANAGEMENT	*/
	writeInt( browseItem.getEMFunctionWithHighPartOfFirstNode() );

	writeInt( browseItem.getLowPartOfFirstNode() );
	writeInt( browseItem.emSkipNodeCnt );
	writeInt( browseItem.emPageSize );

	// The extra 8-byte field that only the 3322 header carries.
	writeLong( browseItem.getEmFirstNode() );

	writePadding(padlen);
	increaseItemCoint(3322);
	if(canPrint())
	{
		printValue(browseItem.toString() );
	}
    }

    /**
     * Writes item 2631 with 13 ints, or item 9242 with 16 ints when extended. The UTF-8
     * description and alignment padding follow the ints.
     */
    public final void writeHolidayItem(HolidayItem holiday,	boolean extended ) throws IOException
    {
        int messageType = 2631;
        // 13 ints are 52 bytes. The extended form adds groupId, clientId and vtId for 64 bytes.
        int len = 13 * 4; //Number of 'int' fields
        if( extended )
        {
            messageType = 9242;
            len = 16 * 4;
        }
        writeInt(messageType);
        // The description is not rounded to 8; padlen over the whole payload does the alignment.
        // Example: a 10-byte description, not extended: 62 bytes, padlen 2, length 64. A null
        // description throws NullPointerException.
        byte[] tmp = holiday.discription.getBytes("UTF-8");
        int payloadLen = tmp.length + len;
        int padlen = getPaddedLength(payloadLen);
        writeInt( payloadLen + padlen );
        writeInt( holiday.startYear );
        writeInt( holiday.startMonth );
        writeInt( holiday.startDay );
        writeInt( holiday.startHour );
        writeInt( holiday.startMinute );
        writeInt( holiday.startSecond );
        writeInt( holiday.endYear );
        writeInt( holiday.endMonth );
        writeInt( holiday.endDay );
        writeInt( holiday.endHour );
        writeInt( holiday.endMinute );
        writeInt( holiday.endSecond );
        writeInt( holiday.isAnnual );
        if( extended )
        {
           writeInt( holiday.groupId );
           writeInt( holiday.clientId );
           writeInt( holiday.vtId );
        }
        write( tmp, 0, tmp.length );
        writePadding( padlen );
        increaseItemCoint(messageType)    ;                                                
        // This item is always reported through the Logger directly, apart from the canPrint and
        // printValue path.
        Object[] obj = {"Holiday Item sent=" + holiday.toString() };
	Logger.instance().println(obj);
    }


    /**
     * Item 7124. The length field 36 (4 + 4*8) matches the nine ints written. No alignment padding
     * is added.
     */
    public final void writeMediaExpirationItem( MediaExpirationItem eItem ) throws IOException
    {
        writeInt( 7124 );
        writeInt( 4 + 4*8 );
        writeInt( eItem.nMounts );
        writeInt( eItem.nSoftErrors );
        writeInt( eItem.nYears );
        writeInt( eItem.nHardErrors );
        writeInt( eItem.nReUse );
        writeInt( eItem.nWrites );
        writeInt( eItem.nReads );
        writeInt( eItem.shortLengthDurability );
        writeInt( eItem.mediaTypeId );
        increaseItemCoint(7124);                            
        if(canPrint())
        {
        printValue( eItem.toString() );
        }
    }

    /**
     * Item 8363 holds five ints: 20 bytes, padlen 4, length 24.
     */
    public final void writeLibraryCleanUpItem( LibraryCleanUpItem lcuItem ) throws IOException
    {
        writeInt( 8363 );
        int msgLen 	= 5 * INT_LEN;
        int padlen 	= getPaddedLength( msgLen );
        writeInt( msgLen + padlen );
        writeInt( lcuItem.m_numberOfSoftErrorSinceClean );
        writeInt( lcuItem.m_numberOfSoftErrorLifeTime );
        writeInt( lcuItem.m_numberOfHardErrorSinceClean );
        writeInt( lcuItem.m_numberOfHardErrorLifeTime );
        // The fifth int is the id of value 1, cast to IdNameItem. Any other type throws
        // ClassCastException; null throws NullPointerException.
        writeInt( ((telnerex.cte.net.IdNameItem)lcuItem.getValueAsObject(1)).getId() );
        writePadding( padlen );
        increaseItemCoint(8363);                            
        if(canPrint())
        {
        printValue( lcuItem.toString() );
        }
    }

    /**
     * Item 7990 holds four ints, 16 bytes, which is already aligned. It is counted but not passed
     * to printValue.
     */
    public final void writeEnableSubclientActivityAfterDelayItem( EnableSubclientActivityAfterDelay esaadItem ) throws IOException
    {
        writeInt( 7990 );
        int msgLen = 4 * INT_LEN;
        writeInt( msgLen );
        writeInt( esaadItem.cvOpType );
        writeInt( esaadItem.enableAfterDelay );
        writeInt( esaadItem.timeZone );
        writeInt( esaadItem.enableTime );
        increaseItemCoint(7990);                
    }

    /**
     * Item 7125 holds eleven ints: 44 bytes, padlen 4, length 48. Values 2 to 6, 8, 10, 11, 12 and
     * 13 are written in that order, then the id of object 14. Indexes 7 and 9 are not sent.
     */
    public final void writeDriveCleanUpItem( DriveCleanUpItem dcuItem ) throws IOException
    {
        writeInt( 7125 );
        //Number of 'int' fields in the Drive Cleanup item
        int msgLen 		= 11 * INT_LEN;
        int padlen 		= getPaddedLength( msgLen );
        writeInt( msgLen + padlen );
        writeInt( dcuItem.getValue(2) );
        writeInt( dcuItem.getValue(3) );
        writeInt( dcuItem.getValue(4) );
        writeInt( dcuItem.getValue(5) );
        writeInt( dcuItem.getValue(6) );
        writeInt( dcuItem.getValue(8) );
        writeInt( dcuItem.getValue(10) );
        // the two interval values are sent multiplied by 60
        int v1 = dcuItem.getValue(11);
        // Only positive values are multiplied: 5 becomes 300, while 0 and negatives pass through
        // unchanged.
        if( v1 > 0 )
            v1 *= 60;
        writeInt( v1 );
        v1 = dcuItem.getValue(12);
        if( v1 > 0 )
            v1 *= 60;
        writeInt( v1 );
        writeInt( dcuItem.getValue(13) );
        // Like the library clean-up item, the last int is the id of an IdNameItem value; another
        // type throws ClassCastException.
        writeInt( ((telnerex.cte.net.IdNameItem)dcuItem.getValueAsObject(14)).getId() );
        writePadding( padlen );
        increaseItemCoint(7125);                    
        if(canPrint())
        {
        printValue( dcuItem.toString() );
        }   
    }

    /**
     * Item 2409 with guiOption and the build number as the two ids, and the GUI version string
     * unpadded. Example: a 5-byte version gives 8+5=13, padlen 3, length 16.
     */
    public final void writeGUIOptionsItem( int guiOption ) throws IOException
    {
        writeIDIDNameItem( 2409, guiOption, RuntimeContext.instance().getVersionInfo().getBuild(),
                RuntimeContext.instance().getVersionInfo().getGuiVersionString(), false );
    }

    public final void writeBSTRNameItem( int id_ItemName, char[] password ) throws IOException
    {
        // Sends the CvBstr bytes in clear through the padded byte-array writeNameItem.
        CvBstr bstr 			= new CvBstr(password);
        writeNameItem(id_ItemName, bstr.toByteArray());
    }

    /**
     * Same CvBstr conversion as writeBSTRNameItem, but the bytes are encrypted with
     * writeSecureNameItem.
     */
    public final void writeSecureBSTRNameItem(int id_ItemName, char[] password )
    throws IOException, SecurityException
    {
        CvBstr bstr 			= new CvBstr(password);
        writeSecureNameItem( id_ItemName, bstr.toByteArray() );
    }

    /**
     * Takes a CvBstr the caller already built and encrypts its bytes.
     */
    public final void writeSecureBSTRNameItem( int id_ItemName,
	    CvBstr bstr )
    throws IOException, SecurityException
    {
        writeSecureNameItem( id_ItemName, bstr.toByteArray() );
    }
    /**
     * A null string writes nothing. Otherwise the raw UTF-8 bytes are encrypted, with no CvBstr
     * wrapping and no id value.
     */
    public final void writeSecureNameItem(int id_ItemName, String ItemNamevalue)
    throws IOException, SecurityException
    {
        if(ItemNamevalue == null)
            return;
            writeSecureNameItem(id_ItemName, ItemNamevalue.getBytes("UTF-8"));
    }

    /**
     * Encodes the string as UTF-8 before encrypting it together with the id value.
     */
    public final void writeSecureIDNameItem(int id_ItemName, int id_Value, String ItemNamevalue)
    throws IOException, SecurityException
    {
        writeSecureIDNameItem(id_ItemName, id_Value, ItemNamevalue, "UTF-8");
    }
    /**
     * The charset name must be supported, or getBytes throws UnsupportedEncodingException, an
     * IOException. A null string throws NullPointerException.
     */
    public final void writeSecureIDNameItem(int id_ItemName, int id_Value, String ItemNamevalue, String charset)
    throws IOException, SecurityException
    {
	writeSecureIDNameItem(id_ItemName, id_Value, ItemNamevalue.getBytes(charset));
    }
    /**
     * The plaintext is only the 4-byte big-endian id value. The IV and cipher framing matches
     * writeSecureNameItem: lengths are 8 plus the IV and cipher sizes, with no padding.
     */
    public final void writeSecureIDItem( int id_ItemName, int id_Value )
    throws IOException, SecurityException
    {
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bout);
        out.writeInt(id_Value);
        byte[] writebytes =bout.toByteArray();
        SecureCryptor secureCryptor = SecureCryptor.instance();
        CryptoPacket packet = secureCryptor.encrypt(writebytes);
        writeInt(id_ItemName);
        int ivLen = packet.getIV().length;
        int cipherLen =  packet.getCipherData().length;
        int len = ivLen + cipherLen + 8;
        writeInt(len);
        writeInt(ivLen);
        write(packet.getIV(),0,ivLen);
        writeInt(cipherLen);
        write(packet.getCipherData(), 0, cipherLen);
        increaseItemCoint(id_ItemName);                            
        if(canPrint())
        {        
        printValue("size =" +(len) + " ivsize=" +ivLen + " packet"+ getHexString(packet.getIV()) + " cipherSize=" +cipherLen+ " cipher="+getHexString(packet.getCipherData()));
        }
    }

    /**
     * Writes the domain id, host, status and interface type, then the interface name padded to 8.
     */
    public final void writePipelineInterfaceItem( int id_ItemName, int hostId, int status, String interfaceName, int interfaceType ) throws IOException
    {
        byte[] interfaceNameBytes	= interfaceName.getBytes("UTF-8");
        interfaceNameBytes 			= getPadStringTo8(interfaceNameBytes);

        int len						= INT_LEN + INT_LEN + INT_LEN + interfaceNameBytes.length;
        int padlen                  = getPaddedLength(len);

        writeInt(id_ItemName);
        // Because the name is a multiple of 8, len % 8 is always 4 when padding is on, so padlen
        // is 4. Example: "eth0" gives 8 name bytes, len 20, length field 28, and exactly 28
        // payload bytes.
        writeInt(len + INT_LEN + padlen );
        // The first int is always CommCellRuntimeContext.DEFAULT_DOMAIN_ID, not a caller value.
        writeInt( CommCellRuntimeContext.DEFAULT_DOMAIN_ID );
        writeInt( hostId );
        writeInt( status );
        writeInt( interfaceType );
        write(interfaceNameBytes, 0, interfaceNameBytes.length);
        writePadding(padlen);
        increaseItemCoint(id_ItemName);                                    
        if(canPrint())
        {
        printValue("hostId="+hostId+" status="+status+" interface name="+interfaceName);
        }	  
    }

    /**
     * Bytes needed to reach the next multiple of 8. Example: 12 gives 4, 13 gives 3, and 16 gives
     * 0. With bit64Padding off, it always returns 0.
     */
    public final static int getPaddedLength(int len)
    {
        if (!bit64Padding)
            return 0;
            int remainder = len%8;
            return remainder==0 ? 0 : 8-remainder;
    }

    /**
     * Writes len zero bytes. Zero or negative len writes nothing, so a fixed-width field whose
     * string is longer than the width is left at the string's length. Any exception is printed and
     * not thrown.
     */
    public final void writePadding(int len)
    {
        try
        {
            if (!bit64Padding)
                return;
            if( len == 0 )
                return;
                if(len < 0)
                    return ;		

                // A new byte array is zero-filled, so the padding is zeros.
                byte[] arr = new byte[len];
            write( arr, 0, len );
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    // Returns how many UTF-8 bytes one character takes
    private int getByteToCharFactor() throws IOException
    {
        // A space encodes to one UTF-8 byte, so the factor is 1 and the widths below are 32 and
        // 261 bytes.
        return " ".getBytes("UTF-8").length;
    }

    /**
     * Writes the raw UTF-8 bytes with no item id, length or count.
     */
    public void writeString(String str) throws IOException
    {
        byte[] strbyte = str.getBytes("UTF-8");
        write(strbyte);
    }

    /**
     * Writes an int 1, a 32-byte mode field holding "a+", then a 261-byte path field: 297 bytes in
     * all. There is no length field and no increaseItemCoint call.
     */
    public final void writeOpenCommServFileItem( String apendPath ) throws IOException
    {
        writeInt( 1 );
        String accessibility =  "a+";
        byte[] byteAccessibility    = accessibility.getBytes("UTF-8");
        byte[] byteApendPath        = apendPath.getBytes("UTF-8");
        int get_byte_size           = getByteToCharFactor();
        // for accessblity part is fixed
        // for Path part include the trailing zeros
        write(byteAccessibility);
        // "a+" is 2 bytes, so 30 zero bytes complete the 32-byte field.
        writePadding( (32*get_byte_size) - byteAccessibility.length );
        write(byteApendPath);
        // A path longer than 261 bytes gets no fill, so the field is longer than 261.
        writePadding( (261*get_byte_size) - byteApendPath.length );
    }

    /**
     * Only the 261-byte zero-filled path field, with no id, length or count.
     */
    public final void writeFileName( String apendPath ) throws IOException
    {
        byte[] byteAppendPath = apendPath.getBytes("UTF-8");
        int get_byte_size = getByteToCharFactor();
        write(byteAppendPath);
        writePadding( (261*get_byte_size) - byteAppendPath.length );
    }

    /**
     * Item 14322: 8+4+4+64 = 80 bytes, already aligned, so padlen is 0. Exceptions, such as a null
     * associated subclient, are printed and not thrown, leaving whatever was written in the
     * stream.
     */
    public final void writePostgreSQLDatabaseItem( PostgresDatabase postgreDatabase )
    {
        int lenWithoutPadding	= LONG_LEN + INT_LEN + INT_LEN + 64;
        int padlen 			 	= getPaddedLength( lenWithoutPadding );
        try{
            byte[] byteDatabaseName       = (postgreDatabase.getName()).getBytes("UTF-8");

            writeInt( 14322 );
            writeInt( lenWithoutPadding + padlen );
            writeLong( postgreDatabase.getDataBaseSize() ); //int64m_databaseSize;
            writeInt( postgreDatabase.getAssociatedSubclient().getId() ); // int associatedSubClientId;
            writeInt( postgreDatabase.getCreationTimeInt()); //int creationTimeInt;
            write(byteDatabaseName, 0, byteDatabaseName.length);
            // The name occupies a 64-byte field. A longer name gets no fill and lengthens the item
            // past its length field.
            writePadding( 64 - byteDatabaseName.length );
            writePadding( padlen );               
            increaseItemCoint(14322);            
        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Item 14222 has the same 80-byte layout as the PostgreSQL item, with the size, subclient,
     * creation time and a 64-byte name. Failures are printed, not thrown.
     */
    public final void writeMySqlDatabaseItem( MySqlDatabase mySqlDatabase )
    {
        int lenWithoutPadding   = LONG_LEN + INT_LEN + INT_LEN + 64;
        try
        {
            int padlen              = getPaddedLength( lenWithoutPadding );
            byte[] byteDatabaseName       = (mySqlDatabase.m_databaseId.getName()).getBytes("UTF-8");

            writeInt( 14222 );
            writeInt( lenWithoutPadding + padlen );
            writeLong( mySqlDatabase.m_databaseSize ); 						//int64 m_databaseSize;
            writeInt( mySqlDatabase.m_associatedSubClientId.getId() ); 		// int associatedSubClientId;
            writeInt( mySqlDatabase.m_creationTimeInt ); 			//int creationTimeInt;
            write(byteDatabaseName, 0, byteDatabaseName.length);
            writePadding( 64 - byteDatabaseName.length );
            writePadding( padlen );
            increaseItemCoint(14222);
            if(canPrint())
            {
                StringBuffer buffer = new StringBuffer();
                buffer.append("m_databaseSize=" + mySqlDatabase.m_databaseSize);
                buffer.append("  associatedSubClientId=" + mySqlDatabase.m_associatedSubClientId.getId());
                buffer.append("  creationTimeInt =" + mySqlDatabase.m_creationTimeInt);
                buffer.append(" databaseName=" + byteDatabaseName);
                printValue(buffer.toString());                
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

	 /**
	  * Item 14022: one long, ten ints and two 64-byte strings make 176 bytes, so padlen is 0.
	  * Exceptions are printed and not thrown.
	  */
	 public final void writeSybaseDatabaseItem( SybaseDatabase sybaseDatabase ) 
	{
	    int lenWithoutPadding   = LONG_LEN + (INT_LEN * 10) + 64 + 64;
		try
		{
		    int padlen              = getPaddedLength( lenWithoutPadding );
		    byte[] byteDatabaseName       = (sybaseDatabase.m_databaseId.getName()).getBytes("UTF-8");
		    byte[] byteOwnerName       = (sybaseDatabase.m_owner).getBytes("UTF-8");

		    writeInt( 14022 );
		    writeInt( lenWithoutPadding + padlen );
		    writeLong( sybaseDatabase.m_databaseSize );  //long m_databaseSize;
		    writeInt( sybaseDatabase.m_associatedSubClientId.getId() );// int associatedSubClientId;
		    writeInt( sybaseDatabase.m_databaseId.getId() );  //  int databaseId;
			writeInt( sybaseDatabase.m_creationTimeInt );   //int creationTimeInt;
			writeInt( sybaseDatabase.m_systemFlags );    //  int systemFlags;
		        writeInt( sybaseDatabase.m_status );
		        writeInt( sybaseDatabase.m_status2 );
		        writeInt( sybaseDatabase.m_options );
		        writeInt( sybaseDatabase.m_options2 );
		        writeInt( sybaseDatabase.m_dbRecoveryOrder );
		        // The tenth int is always 0.
		        writeInt( 0 );  //Reserved

		        write(byteDatabaseName, 0, byteDatabaseName.length);
		        writePadding( 64 - byteDatabaseName.length );
		       write(byteOwnerName, 0, byteOwnerName.length);
		        writePadding( 64 - byteOwnerName.length );

		        writePadding( padlen );
		        increaseItemCoint(14022);
		        if(canPrint())
		        {
		 StringBuffer buffer = new StringBuffer();
		            buffer.append("m_databaseSize=" + sybaseDatabase.m_databaseSize);
		            buffer.append("  associatedSubClientId=" + sybaseDatabase.m_associatedSubClientId.getId());
		            buffer.append(" databaseId =" + sybaseDatabase.m_databaseId.getId());
		            buffer.append("  creationTimeInt =" + sybaseDatabase.m_creationTimeInt);
		            buffer.append("  systemFlags=" + sybaseDatabase.m_systemFlags);
		            buffer.append(" status =" + sybaseDatabase.m_status);
		            buffer.append(" status2=" + sybaseDatabase.m_status2);
		            buffer.append(" options =" + sybaseDatabase.m_options);
		            buffer.append(" options2=" + sybaseDatabase.m_options2);
		            buffer.append(" dbRecoveryOrder=" +sybaseDatabase.m_dbRecoveryOrder);
		            buffer.append(" databaseName=" + byteDatabaseName);
		            buffer.append(" databaseOwner=" + byteOwnerName);
		            printValue(buffer.toString());
		        }
		}
		catch(Exception e)
		{
		    e.printStackTrace();
		}
	}

	/**
	 * Item 14017: 4+4+64+4+64+64 = 204 bytes, padlen 4, length 208. The ints and 64-byte strings
	 * are interleaved in this fixed order.
	 */
	public final void writeSybaseBackupServerItem( SybaseBackupServerData sybaseBackupServerData )
	  {
	     try
	     {
	        int lenWithoutPadding   = INT_LEN + INT_LEN + 64 + INT_LEN + 64 +64 ;
	         int padlen              = getPaddedLength( lenWithoutPadding );

                 byte[] byteServerIdName       = (sybaseBackupServerData.getServerId().getName()).getBytes("UTF-8");
                 byte[] byteServerNetName       = (sybaseBackupServerData.getServerNetName()).getBytes("UTF-8");
                 byte[] byteServerAliasName       = (sybaseBackupServerData.getServerAliasName()).getBytes("UTF-8");

                 writeInt( 14017 );
                 writeInt( lenWithoutPadding + padlen );
                 writeInt( sybaseBackupServerData.getServerId().getId() );
                 writeInt( sybaseBackupServerData.getServerStatus() );
                 write(byteServerIdName, 0, byteServerIdName.length);
                 writePadding( 64 - byteServerIdName.length );
                 writeInt( sybaseBackupServerData.getServerClass() );
                 write(byteServerNetName, 0, byteServerNetName.length);
                 writePadding( 64 - byteServerNetName.length );

                 write(byteServerAliasName, 0, byteServerAliasName.length);
                 writePadding( 64 - byteServerAliasName.length );

               writePadding( padlen );
	     }
	     catch(Exception e)
	     {
	     	e.printStackTrace();
	     }
               // Counted outside the try block, so the item is counted even when writing it failed
               // partway.
               increaseItemCoint(14017);                   
	 }

	/**
	 * Item 8486: five ints and eleven strings, each written into a zero-filled 256-byte field.
	 * 20+2816 = 2836 bytes, padlen 4, length 2840. The item is counted even if an exception is
	 * caught.
	 */
	public final void writeBarcodePatternItem( BarcodePatternItem patternItem )
	  {
	     try
	     {
	        // 5 int fields and 11 fixed-size string fields of 256 bytes
	        int lenWithoutPadding   = (INT_LEN * 5) + (256 * 11);

	         int padlen              = getPaddedLength( lenWithoutPadding );

                 byte[] patternNameBytes       = (patternItem.patternName).getBytes("UTF-8");
                 byte[] descriptionBytes       = (patternItem.descript).getBytes("UTF-8");
                 byte[] patternParamBeginsWithBytes       = (patternItem.patternParamBeginsWith).getBytes("UTF-8");
                 byte[] patternParamEndsWithBytes       = (patternItem.patternParamEndsWith).getBytes("UTF-8");
                 byte[] patternParamContainsBytes       = (patternItem.patternParamContains).getBytes("UTF-8");
                 byte[] patternParamExcludesBytes       = (patternItem.patternParamExcludes).getBytes("UTF-8");
                 byte[] patternParamRangeFromBytes       = (patternItem.patternParamRangeFrom).getBytes("UTF-8");
                 byte[] patternParamRangeToBytes       = (patternItem.patternParamRangeTo).getBytes("UTF-8");
                 byte[] patternParamExcludeRangeFromBytes       = (patternItem.patternParamExcludeRangeFrom).getBytes("UTF-8");
                 byte[] patternParamExcludeRangeToBytes       = (patternItem.patternParamExcludeRangeTo).getBytes("UTF-8");
                 byte[] stdAlnMediaLabelBytes       = (patternItem.stdAlnMediaLabel).getBytes("UTF-8");


                 // The eleven string fields follow the five ints in the order pattern name,
                 // description, begins-with, ends-with, contains, excludes, range from/to, exclude
                 // range from/to, then media label.
                 writeInt( 8486 );
                 writeInt( lenWithoutPadding + padlen );
                 writeInt( patternItem.patternId );
                 writeInt( patternItem.patternType );
                 writeInt( patternItem.isSelected );
                 writeInt( patternItem.flag );
                 writeInt( patternItem.operationId );

                 write(patternNameBytes, 0, patternNameBytes.length);
                 writePadding( 256 - patternNameBytes.length );

                 write(descriptionBytes, 0, descriptionBytes.length);
                 writePadding( 256 - descriptionBytes.length );

                 write(patternParamBeginsWithBytes, 0, patternParamBeginsWithBytes.length);
                 writePadding( 256 - patternParamBeginsWithBytes.length );

                 write(patternParamEndsWithBytes, 0, patternParamEndsWithBytes.length);
                 writePadding( 256 - patternParamEndsWithBytes.length );

                 write(patternParamContainsBytes, 0, patternParamContainsBytes.length);
                 writePadding( 256 - patternParamContainsBytes.length );

                 write(patternParamExcludesBytes, 0, patternParamExcludesBytes.length);
                 writePadding( 256 - patternParamExcludesBytes.length );

                 write(patternParamRangeFromBytes, 0, patternParamRangeFromBytes.length);
                 writePadding( 256 - patternParamRangeFromBytes.length );

                 write(patternParamRangeToBytes, 0, patternParamRangeToBytes.length);
                 writePadding( 256 - patternParamRangeToBytes.length );

                 write(patternParamExcludeRangeFromBytes, 0, patternParamExcludeRangeFromBytes.length);
                 writePadding( 256 - patternParamExcludeRangeFromBytes.length );

                 write(patternParamExcludeRangeToBytes, 0, patternParamExcludeRangeToBytes.length);
                 writePadding( 256 - patternParamExcludeRangeToBytes.length );

                 write(stdAlnMediaLabelBytes, 0, stdAlnMediaLabelBytes.length);
                 writePadding( 256 - stdAlnMediaLabelBytes.length );

               writePadding( padlen );
	     }
	     catch(Exception e)
	     {
	     	e.printStackTrace();
	     }
                 increaseItemCoint(8486);                                        
                 if(canPrint())
                 {
                 printValue(patternItem.getDebugString() );
                 }
	 }

	/**
	 * Item 8180: eight ints and a 256-byte alias field make 288 bytes, so padlen is 0. The item is
	 * counted even after a caught exception.
	 */
	public final void writeShelfLibraryItem( ShelfLibraryItem shelfLibItem )
	  {
	     try
	     {
	        int lenWithoutPadding   = (INT_LEN * 8) + 256;

	         int padlen              = getPaddedLength( lenWithoutPadding );

                 byte[] aliasNameBytes       = (shelfLibItem.aliasName).getBytes("UTF-8");

                 writeInt( 8180 );
                 writeInt( lenWithoutPadding + padlen );

                 writeInt( shelfLibItem.libraryId );
                 writeInt( shelfLibItem.libraryType );
                 writeInt( shelfLibItem.libraryEnabled );
                 writeInt( shelfLibItem.libraryBroken );
                 writeInt( shelfLibItem.libraryAttributes );
                 writeInt( shelfLibItem.librarySoftState );
                 writeInt( shelfLibItem.installTime );
                 writeInt( shelfLibItem.numTotalMedia );

                 write(aliasNameBytes, 0, aliasNameBytes.length);
                 writePadding( 256 - aliasNameBytes.length );

               writePadding( padlen );
	     }
	     catch(Exception e)
	     {
	     	e.printStackTrace();
	     }
               increaseItemCoint(8180);                   
               if(canPrint()) {
               printValue(shelfLibItem.toString());
               }
	 }

	/**
	 * Item 8182: seven ints and a 256-byte name field make 284 bytes, padlen 4, length 288.
	 */
	public final void writeSpareGroupItem( SpareGroupItem spareGrpItem )
	  {
	     try
	     {
	        int lenWithoutPadding   = (INT_LEN * 7) + 256;

	         int padlen              = getPaddedLength( lenWithoutPadding );

                 byte[] aliasNameBytes       = (spareGrpItem.SpareGroupName).getBytes("UTF-8");

                 writeInt( 8182 );
                 writeInt( lenWithoutPadding + padlen );

                 writeInt( spareGrpItem.SpareGroupId );
                 writeInt( spareGrpItem.LibraryId );
                 writeInt( spareGrpItem.LowWaterMark );
                 writeInt( spareGrpItem.SpareGroupType );
                 writeInt( spareGrpItem.HighWaterMark );
                 writeInt( spareGrpItem.Attributes );
                 writeInt( spareGrpItem.MediaTypeId );

                 write(aliasNameBytes, 0, aliasNameBytes.length);
                 writePadding( 256 - aliasNameBytes.length );

               writePadding( padlen );
	     }
	     catch(Exception e)
	     {
	     	e.printStackTrace();
	     }
             increaseItemCoint(8182);                   
        if(canPrint())
        {
            printValue(spareGrpItem.toString());
        }
	 }
	
	/**
	 * Moves itemCount in front of everything buffered so far. It does this only when the target is
	 * a CXByteArrayOutputStream; for any other stream it does nothing. A second call would put a
	 * second count in front.
	 */
	public void writeItemCount()
	{
	    try{
	      if(this.out instanceof CXByteArrayOutputStream)
	      {
            CXByteArrayOutputStream buffer = (CXByteArrayOutputStream) this.out;
            // The bytes are taken before reset, because reset empties the buffer.
            byte[] buff = buffer.toByteArray();
            // size() is the number of valid bytes, which limits the re-write to the bytes actually
            // written.
            int nValidBytes = buffer.size();
            // Emptying the buffer first puts the count at offset 0.
            buffer.reset();
            // item count is placed in front of the items already written
            this.writeInt(itemCount);
            // Example: three items totalling 72 bytes become 76 bytes starting with the int 3.
            // This write is not counted as an item.
            this.write(buff, 0, nValidBytes);
            if(Logger.instance().isLogging())
            {
                Object[] obj = {"Number of item count =" + itemCount+ " BufferSize="  + buffer.getValidBytes() };
                Logger.instance().println(obj);  
            }
	      }
        }catch(Exception e)
        {
            e.printStackTrace();
        }	    
	}
	
	/**
	 * Writes the message type and the declared size, then each value as its data type says.
	 * Padding is based on getStructureSize, not on the bytes actually written. Exceptions are
	 * printed, and the item is still counted.
	 */
	public void writeStructure(MessageStruct structureToSend)
	{
	    try
	    {
	        int dataType[]  = structureToSend.getDataTypes();
	        this.writeInt(structureToSend.getMessageType());
	        int len = structureToSend.getStructureSize();
            int padlen              = getPaddedLength( len ); 
            this.writeInt(len + padlen);
	        for(int i = 0; i < dataType.length;i++)
	        {
	          
	            // Code 0 writes an int and code 1 a long. Codes 3 and 4 write raw UTF-8 with no
	            // length or fill. Any other code writes nothing.
	            switch(dataType[i])
	            {
	                case 0 : // int
	                    this.writeInt(structureToSend.getIntValue(i));
	                    break;
	                case 1 : // long
	                    this.writeLong(structureToSend.getLongValue(i));
	                    break;
	                case 3 :
	                    String data = structureToSend.getStringValue(i);
	                    byte buff[] = data.getBytes("UTF-8");
	                    this.write(buff);
	                    break;
	                case 4 :
	                    data = structureToSend.getStringValue(i);
	                    buff = data.getBytes("UTF-8");
	                    this.write(buff);
	                    break;
	                default :
	                    break;
	            }
	        }	
	        writePadding( padlen );
	    }catch(Exception e)
	    {
	        e.printStackTrace();
	    }
        increaseItemCoint(structureToSend.getMessageType());                   
	    if(canPrint())
	    {
	        StringBuffer buffer = new StringBuffer();
	        Object allValue[] = structureToSend.getValues();
	        for (int i = 0 ; i< allValue.length; i++)
	        {
	            buffer.append("value["+i+"]="+allValue[i]);
	        }
	        printValue(structureToSend.toString());
	    }
	}
	
	/**
	 * Item 8196: six ints, five 256-byte strings and a 1024-byte error string. 24+1280+1024 = 2328
	 * bytes, already aligned, so padlen is 0.
	 */
	public final void writeExportViewItem( ExportViewItem exportViewItem )
	  {
	     try
	     {
			int lenWithoutPadding   = (INT_LEN * 6) + (256 * 5) + 1024;
	         int padlen = getPaddedLength( lenWithoutPadding );

                 byte[] mediaBarCodeBytes       = exportViewItem.MediaBarCode.getBytes("UTF-8");
                 byte[] currentPhaseNameBytes       = exportViewItem.CurrentPhaseName.getBytes("UTF-8");
                 byte[] exportLocationNameBytes       = exportViewItem.ExportLocationName.getBytes("UTF-8");
                 byte[] MAHostNameBytes       = exportViewItem.MAHostName.getBytes("UTF-8");
                 byte[] srcSlotNameBytes       = exportViewItem.srcSlotName.getBytes("UTF-8");
                 byte[] ErrorStringBytes       = exportViewItem.ErrorString.getBytes("UTF-8");

                 writeInt( 8196 );
                 writeInt( lenWithoutPadding + padlen );

                 writeInt( exportViewItem.MMRequestId );
                 writeInt( exportViewItem.srcSlotElementAddress);
                 writeInt( exportViewItem.MMHostId );
                 writeInt( exportViewItem.MediaId );
                 writeInt( exportViewItem.LibCtrlId );
                 writeInt( exportViewItem.PhaseId );

                 write(mediaBarCodeBytes, 0, mediaBarCodeBytes.length);
                 writePadding( 256 - mediaBarCodeBytes.length );

                 write(currentPhaseNameBytes, 0, currentPhaseNameBytes.length);
                 writePadding( 256 - currentPhaseNameBytes.length );

                 write(exportLocationNameBytes, 0, exportLocationNameBytes.length);
                 writePadding( 256 - exportLocationNameBytes.length );

                 write(MAHostNameBytes, 0, MAHostNameBytes.length);
                 writePadding( 256 - MAHostNameBytes.length );

                 write(srcSlotNameBytes, 0, srcSlotNameBytes.length);
                 writePadding( 256 - srcSlotNameBytes.length );

                 write(ErrorStringBytes, 0, ErrorStringBytes.length);
                 writePadding( 1024 - ErrorStringBytes.length );

				writePadding( padlen );
	     }
	     catch(Exception e)
	     {
		e.printStackTrace();
	     }
             increaseItemCoint(8196);                   
        if(canPrint())
        {
        printValue(exportViewItem.toString() );
        }
	 }

	/**
	 * Item 8197: six ints and three 256-byte strings make 792 bytes, so padlen is 0.
	 */
	public final void writeSlotViewItem( SlotViewItem slotViewItem )
	  {
	     try
	     {
			int lenWithoutPadding   = (INT_LEN * 6) + (256 * 3);
	         int padlen = getPaddedLength( lenWithoutPadding );

                 byte[] SlotNameBytes       = slotViewItem.SlotName.getBytes("UTF-8");
                 byte[] MediaBarCodeBytes       = slotViewItem.MediaBarCode.getBytes("UTF-8");
                 byte[] DriveNameBytes       = slotViewItem.DriveName.getBytes("UTF-8");

                 writeInt( 8197 );
                 writeInt( lenWithoutPadding + padlen );
                 writeInt( slotViewItem.SlotId );
                 writeInt( slotViewItem.MediaId );
                 writeInt( slotViewItem.SlotElementAddress );
                 writeInt( slotViewItem.IsOccupied );
                 writeInt( slotViewItem.SlotType );
                 writeInt( slotViewItem.DriveId );

                 write(SlotNameBytes, 0, SlotNameBytes.length);
                 writePadding( 256 - SlotNameBytes.length );

                 write(MediaBarCodeBytes, 0, MediaBarCodeBytes.length);
                 writePadding( 256 - MediaBarCodeBytes.length );

                 write(DriveNameBytes, 0, DriveNameBytes.length);
                 writePadding( 256 - DriveNameBytes.length );

				writePadding( padlen );
	     }
	     catch(Exception e)
	     {
		e.printStackTrace();
	     }
             increaseItemCoint(8197);                   
        if(canPrint())
        {
        printValue(slotViewItem.toString() );
        }
	 }
        
	/**
	 * Item 4060 declares a fixed 84 bytes (padlen 4, length 88), whatever the advanced options
	 * write. The order is eight property ints, ten values, the advanced options, then the calendar
	 * id.
	 */
	public void writeScheduleViewItem( ScheduleViewItem schedViewItem) throws IOException
	{
	    writeInt( 4060 );
	    int msgLen = 84;
	    int padlen 		= getPaddedLength( msgLen );
	    writeInt( msgLen + padlen );

	    writeInt( schedViewItem.getId() );
	    writeInt( schedViewItem.getMode() );
	    writeInt( schedViewItem.getType() );
	    writeInt( schedViewItem.getFireIfMissedProperty() );
	    writeInt( schedViewItem.getCanBeDeletedProperty() );
	    writeInt( schedViewItem.getReadWriteProperty() );

	    writeInt(schedViewItem.getIsReportedProperty());
	    writeInt(schedViewItem.getIsSingletonProperty());

	    // The ten ints come from getValue(0) to getValue(9).
	    for (int i = 0; i< 10;i++) {
		writeInt(schedViewItem.getValue(i));
	    }

	    // The advanced options write their own bytes into this stream, between the values and the
	    // calendar id.
	    schedViewItem.getAdvancedOptions().writeToStream(this);

	    // fall back to the standard calendar when none is set
	    if(schedViewItem.getCustomCalendar().getId() < 0) {
		// Changes the caller's item to calendar id 1 with the localized standard name whenever its
		// id is negative. The sent id and the log both show the replacement.
		schedViewItem.setCustomCalendar(new IdNameItem(1, StringBank.STANDARD_1.getI18n()));
	    }

	    writeInt(schedViewItem.getCustomCalendar().getId());

	    writePadding( padlen );
	    increaseItemCoint(4060);	
	    if(canPrint())
	    {
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i< 10;i++) {
		    buffer.append("Sent value["+i+"]: " + schedViewItem.getValue(i));
		}
		buffer.append("SCHEDULE_VIEW_SET_ITEM");
		buffer.append("Sent Size: " + msgLen);
		buffer.append("Sent id: " + schedViewItem.getId());
		buffer.append("Sent mode: " + schedViewItem.getMode());
		buffer.append("Sent type: " + schedViewItem.getType());
		buffer.append("Sent fireIfMissed: " + schedViewItem.getFireIfMissedProperty());
		buffer.append("Sent canBeDeleted: " + schedViewItem.getCanBeDeletedProperty());
		buffer.append("Sent canBeEdited: " + schedViewItem.getReadWriteProperty());
		buffer.append("Sent isReported: " + schedViewItem.getIsReportedProperty());
		buffer.append("Sent isSingleton: " + schedViewItem.getIsSingletonProperty());
		buffer.append( "Sent custom calendar: " + ", id=" + schedViewItem.getCustomCalendar().getId() + ", name=" + schedViewItem.getCustomCalendar().getName());
		printValue(buffer.toString());
            }
	}
        
	/**
	 * Item 8515: domain id, client and app type make 12 bytes, padlen 4, length 16.
	 */
	public void writeApptypePropertyHeaderItem( int clientId, int appTypeId) 
	throws IOException
	{
            writeInt( 8515 );
            int msgLen = 3 * INT_LEN;
            int padlen                  = getPaddedLength( msgLen );
            writeInt( msgLen + padlen );
            writeInt( CommCellRuntimeContext.DEFAULT_DOMAIN_ID );
            writeInt( clientId );
            writeInt( appTypeId );
            writePadding( padlen );
            increaseItemCoint(8515);                            
        if(canPrint())
        {
            StringBuffer buffer = new StringBuffer();
            buffer.append( "Domain Id=" + CommCellRuntimeContext.DEFAULT_DOMAIN_ID );
            buffer.append("Client Id=" + clientId);
            buffer.append("Apptype Id=" + appTypeId);
            printValue(buffer.toString());
        }
	}
	
        /**
         * Item 6999: five ints make 20 bytes, padlen 4, length 24.
         */
        public void writeInstancePropertyHeaderItem( int clientId, int appTypeId,int instanceId, int subclientId ) throws IOException
	{
            writeInt( 6999 );
            int msgLen = 5 * INT_LEN;
            int padlen                  = getPaddedLength( msgLen );
            writeInt( msgLen + padlen );
            writeInt( CommCellRuntimeContext.DEFAULT_DOMAIN_ID );
            writeInt( clientId );
            writeInt( appTypeId );
            writeInt( instanceId );
            writeInt( subclientId );

            writePadding( padlen );

            increaseItemCoint(6999);                            
            if(canPrint()){
            printValue("SET_INSTANCE_PROPERTIES_HEADER_ITEM=6999" +
                           ", context=" + CommCellRuntimeContext.DEFAULT_DOMAIN_ID +
						   ", clientId=" + clientId +
                           ", appTypeId=" + appTypeId +
                           ", instanceId=" + instanceId);
            }
	}

        /**
         * Sends subclientId 0.
         */
        public void writeInstancePropertyHeaderItem( int clientId,
		int appTypeId,int instanceId)
	throws IOException
	{
	    writeInstancePropertyHeaderItem(clientId, appTypeId, instanceId, 0);
	}

	/**
	 * An 8-byte long id plus the name padded to 8 is always aligned, so padlen is 0 while padding
	 * is on. Example: "abc" gives a length field of 16.
	 */
	public void writeLongIDNameItem( int id_ItemName, LongIdNameItem longIdName) throws IOException
	{
            byte[] idNameBytes	= longIdName.getName().getBytes("UTF-8");
            idNameBytes 		= getPadStringTo8(idNameBytes);
            int padlen			= getPaddedLength( LONG_LEN + idNameBytes.length);
            writeInt(id_ItemName);
            writeInt(LONG_LEN + idNameBytes.length + padlen );
            writeLong(longIdName.getId());
            write(idNameBytes, 0, idNameBytes.length);
            writePadding(padlen);
            increaseItemCoint(id_ItemName);
        if(canPrint())
        {
            printValue("id1=" + longIdName.id + " name=" + longIdName.name);
        }
	}
	
	/**
	 * Item 8379: six ints make 24 bytes, so padlen is 0.
	 */
	public void writeAppToDataPathItem( AppToDataPathItems.AppToDataPathItem appToDataPathItem) throws IOException
	{
            writeInt(8379);
            int msgLen = (6 * INT_LEN);
            int padlen = getPaddedLength(msgLen);
            writeInt(msgLen + padlen);
            writeInt(appToDataPathItem.operation);
            writeInt(appToDataPathItem.dataPathId);
            writeInt(appToDataPathItem.dataType);
            writeInt(appToDataPathItem.backupType);
            writeInt(appToDataPathItem.precedence);
            writeInt(appToDataPathItem.flags);
            writePadding(padlen);
            increaseItemCoint(8379);                                        
            printValue(appToDataPathItem.toString());
	}

    /**
     * Returns at once unless the shared Logger reports logging on, so the stack-trace walk only
     * happens while logging.
     */
    private static final void printValue(String logMessage)
    {
        if(!Logger.instance().isLogging())
        {
            return;
        }
        StackTraceElement stack[] = Thread.currentThread().getStackTrace();
        int index = 0 ;
        for( StackTraceElement element :stack)
        {
            if(index != 0)
            {
                index++;
                if(stack[index].getClassName().equals(UTFOuputStream.class.getName()))
                {
                    continue;
                }
                else
                {
                    Logger.instance().log(Logger.INFO, element.getClassName(), 
                        element.getMethodName(), new Object[]{logMessage});
                    return;
                }
            }
        }
    }
    
    /**
     * Item 15260: four ints, a 1024-byte name field and a 256-byte version field make 1296 bytes,
     * so padlen is 0. A name longer than 1024 bytes makes the fill array size negative and throws
     * NegativeArraySizeException.
     */
    public void writeSqlDatabaseItem( SqlDatabaseObject sqlDatabaseObject) throws IOException
    {
        byte[] byteDatabaseName       = (sqlDatabaseObject.m_databaseId.getName()).getBytes("UTF-8");
        
        byte[] byteDatabaseNamePadded       = getPadStringTo8(byteDatabaseName);
        
        byte[] byteVersion = sqlDatabaseObject.m_version.getBytes("UTF-8");
        byte[] byteVersionPadded       = getPadStringTo8(byteVersion);
        
        int lenWithoutPadding = 1024 + 256 + 4 + 4 + 4 + 4;
        int padlen                  = getPaddedLength( lenWithoutPadding );
        
        writeInt( 15260 );
        writeInt( lenWithoutPadding + padlen );
        writeInt(sqlDatabaseObject.m_databaseId.getId());
        writeInt( sqlDatabaseObject.m_creationTimeInt );
	writeInt( sqlDatabaseObject.m_status );
	writeInt( sqlDatabaseObject.m_options );
        
        write(byteDatabaseNamePadded, 0, byteDatabaseNamePadded.length);
        // Example: "master" is 6 bytes, pads to 8, and 1016 zero bytes complete the 1024-byte
        // field.
        byte[] emptyBuffer = new byte[1024 - byteDatabaseNamePadded.length];
        write(emptyBuffer, 0, emptyBuffer.length);
        
        write(byteVersionPadded, 0, byteVersionPadded.length);
        emptyBuffer = new byte[256 - byteVersionPadded.length];
        write(emptyBuffer, 0, emptyBuffer.length);
        
        writePadding( padlen );
        increaseItemCoint(15260);
    }
    
    /**
     * Item 15265: two ints and 1024- and 256-byte fields make 1288 bytes, so padlen is 0. With no
     * associated subclient, the 256-byte field is 8 padded zero bytes plus 248 more.
     */
    public void writeSqlFileGroupItem( SqlFileGroupObject sqlFileGroupObject) throws IOException
    {
        byte[] byteFileGroupName       = (sqlFileGroupObject.fileGroupId.getName()).getBytes("UTF-8");
        
        byte[] byteDatabaseNamePadded       = getPadStringTo8(byteFileGroupName);
        
        byte[] associateSubclientBuffer = null;
        if(sqlFileGroupObject.associateSubclient != null)
        {
            associateSubclientBuffer = sqlFileGroupObject.associateSubclient.getName().getBytes("UTF-8");
            associateSubclientBuffer = getPadStringTo8(associateSubclientBuffer);
        }
        else
        {
            associateSubclientBuffer = ("").getBytes("UTF-8");
            associateSubclientBuffer = getPadStringTo8(associateSubclientBuffer);
        }
        
        
        int lenWithoutPadding = 1024 + 256 + 4 + 4;
        int padlen                  = getPaddedLength( lenWithoutPadding );
        
        writeInt( 15265 );
        writeInt( lenWithoutPadding + padlen );
        writeInt(sqlFileGroupObject.fileGroupId.getId());
        // The system group flag is always sent as 0.
        writeInt( 0 ); //systemGroup
        
        write(byteDatabaseNamePadded, 0, byteDatabaseNamePadded.length);
        byte[] emptyBuffer = new byte[1024 - byteDatabaseNamePadded.length];
        write(emptyBuffer, 0, emptyBuffer.length);
        
        write(associateSubclientBuffer, 0, associateSubclientBuffer.length);
        emptyBuffer = new byte[256 - associateSubclientBuffer.length];
        write(emptyBuffer, 0, emptyBuffer.length);
        
        writePadding( padlen );
        increaseItemCoint(15265);
    }
    
    /**
     * Item 15264: five ints, two 1024-byte fields and one 256-byte field make 2324 bytes, padlen
     * 4, length 2328.
     */
    public void writeSqlFileItem( SqlFileGroupObject.SqlDbFileObject sqlFileObject) throws IOException
    {
        int lenWithoutPadding = 1024 + 1024 + 256 + 4 + 4 + 4 + 4 + 4;
        int padlen                  = getPaddedLength( lenWithoutPadding );
        
        byte[] byteFileId = getPadStringTo8(sqlFileObject.fileId.getName().getBytes("UTF-8") );
        
        byte[] byteAssociateSubclient = null;
        if(sqlFileObject.associateSubclient != null)
        {
            byteAssociateSubclient = getPadStringTo8(sqlFileObject.associateSubclient.getName().getBytes("UTF-8") );
        }
        else
        {
            byteAssociateSubclient = getPadStringTo8(("").getBytes("UTF-8") );
        }
        byte[] byteMasterName = getPadStringTo8(sqlFileObject.logicalFileName.getBytes("UTF-8") );
        
        writeInt( 15264 );
        writeInt( lenWithoutPadding + padlen );
        writeInt( sqlFileObject.fileId.getId() );
	writeInt( sqlFileObject.fileSize );
	writeInt( sqlFileObject.fileMaxSize );
        writeInt(sqlFileObject.systemDbFlags);
        // 0 stands for no associated subclient.
        writeInt( (sqlFileObject.associateSubclient!=null) ?  sqlFileObject.associateSubclient.getId() : 0 );
        
        write(byteFileId, 0, byteFileId.length);
        byte[] emptyBuffer = new byte[1024 - byteFileId.length];
        write(emptyBuffer, 0, emptyBuffer.length);
        
        write(byteMasterName, 0, byteMasterName.length);
        emptyBuffer = new byte[1024 - byteMasterName.length];
        write(emptyBuffer, 0, emptyBuffer.length);
        
        write(byteAssociateSubclient, 0, byteAssociateSubclient.length);
        emptyBuffer = new byte[256 - byteAssociateSubclient.length];
        write(emptyBuffer, 0, emptyBuffer.length);       
        
        writePadding( padlen );
        increaseItemCoint(15264);
    }
    /**
     * Decodes the bytes with the platform default charset. No hex conversion takes place.
     */
    private static String getHexString(byte[] packet)
    {
        return new String(packet);
    }


    /**
     * Item 6996: domain id and five entity ids make 24 bytes, so padlen is 0.
     */
    public void writeAppIdItem( CvEntity entity) throws IOException
    {
        writeInt( 6996 );
        int lenWithoutPadding = 6 * 4;
        int padlen                  = getPaddedLength( lenWithoutPadding );
	
	
        writeInt( lenWithoutPadding + padlen );   
	  
	writeInt( CommCellRuntimeContext.DEFAULT_DOMAIN_ID );
	writeInt( entity.getClientId() );
	writeInt( entity.getApplicationId() );
	writeInt( entity.getInstanceId() );
	writeInt( entity.getBackupsetId() );
	writeInt( entity.getSubclientId() );

        writePadding( padlen );
        increaseItemCoint(6996);                               
        if(canPrint())
        {
            printValue(entity.toDebugString());
        }
    }

    /**
     * Item 4092 with two ints, 8 bytes; no padding is computed.
     */
    public void writeCopyPrecedence( int arCopyPrecedenceId, int standardCopy) throws IOException
    {
        writeInt( 4092 );
        int lenWithoutPadding = 2 * 4;
        writeInt( lenWithoutPadding  );
	
	
	writeInt( arCopyPrecedenceId );
	writeInt( standardCopy );
        increaseItemCoint(4092);                                
        if(canPrint())
        {
        printValue("subclientId ="+ arCopyPrecedenceId + " copyId="+ standardCopy);
        }
    }

    
	/**
	 * Item 3809. The size uses description.length(), a character count, plus 1. Example: "abc"
	 * gives 80+3+1 = 84, padlen 4, length 88. No increaseItemCoint call is made, so this item does
	 * not add to itemCount.
	 */
	public void writeTemplateitem(TemplateItem template,int nBuild)
		throws IOException
	{
	writeInt(3809);
	
	int lenWithoutPadding = 20 * 4 + template.description.length() + 1;
        int padlen              = getPaddedLength( lenWithoutPadding );

	writeInt( lenWithoutPadding + padlen );   
	writeInt( template.templateIdName.getId() );
	writeInt( template.getType() );
	writeInt( nBuild );
	if(template.appTypeIdName != null)
		writeInt( template.appTypeIdName.getId() );
	else
		writeInt(0);	
        // The template's toString text is written by addToStream with a size argument of 64.
        AbstractGUIServer.addToStream(64, template.toString(), this);
	
	AbstractGUIServer.addToStream(template.description.length() + 1,
					template.description, this);
        writePadding( padlen );

	}

	/**
	 * Item 15261: two ints and a 1024-byte name field make 1032 bytes, so padlen is 0. The name is
	 * padded to 8 and then zero-filled to 1024.
	 */
	public void writeFFGItem(telnerex.cte.net.IdIdNameItem idIdNameItem) throws IOException
	{
		 byte[] nameBuffer = idIdNameItem.getName().getBytes("UTF-8");
		 nameBuffer = getPadStringTo8(nameBuffer);
		 int lenWithoutPadding = 1024 + 4 + 4;
		 int padlen = getPaddedLength(lenWithoutPadding);
		 
		 //Let send the item header
		 writeInt(15261);
		 writeInt(lenWithoutPadding + padlen);
		 
		 //Let send the data
		writeInt(idIdNameItem.getFirstId()); //isFile

		writeInt(idIdNameItem.getSecondId());
		
		write(nameBuffer, 0, nameBuffer.length);
		byte[] emptyBuffer = new byte[1024 - nameBuffer.length];
		write(emptyBuffer, 0, emptyBuffer.length);
		
		writePadding( padlen );		 
		increaseItemCoint(15261);	     
		 if(canPrint())
		 {
		 printValue("isFile ="+ idIdNameItem.getFirstId() + " id ="+ idIdNameItem.getSecondId() + " Name = " + idIdNameItem.getName() );
		 }
	}
	
	/**
	 * The same count writeItemCount writes: items counted by increaseItemCoint since construction.
	 */
	public int getItemCount()
	{
	    return this.itemCount;
	}

	/**
	 * Only valid for a CXByteArrayOutputStream target. Any other stream throws
	 * UnsupportedOperationException.
	 */
	public byte[] getBuffer(){
		if(this.out instanceof CXByteArrayOutputStream)
		{
            CXByteArrayOutputStream xbuffer = (CXByteArrayOutputStream) this.out;
            return xbuffer.getRawByteArray();
		}	

		throw new UnsupportedOperationException("getBuffer function is suppose to be used if out is CXByteArrayOutputStream");
	}

    /**
     * Same item 3809 layout as writeTemplateitem, but it sends template.status where that one
     * sends the build number, and it counts the item.
     */
    public void writeSchTemplateItem(TemplateItem template) throws IOException
	{
        writeInt(3809);
    	
    	int lenWithoutPadding = 20 * 4 + template.description.length() + 1;
        int padlen              = getPaddedLength( lenWithoutPadding );
    
    	writeInt( lenWithoutPadding + padlen );   
    	writeInt( template.templateIdName.getId() );
    	writeInt( template.getType() );
        writeInt(template.status);
        if(template.appTypeIdName != null)
    		writeInt( template.appTypeIdName.getId() );
    	else
    		writeInt(0);	
        AbstractGUIServer.addToStream(64, template.toString(), this);
    	AbstractGUIServer.addToStream(template.description.length() + 1,
    					template.description, this);
        writePadding( padlen );
        this.increaseItemCoint(3809);
	}
    
    /**
     * The entity writes its own bytes as item 3807; this method only adds the count.
     */
    public void writeSchDeAssocItem(CvEntity entity, int nDefaultSubclient)
	{
		entity.writeToStream(this, 3807, nDefaultSubclient);
		this.increaseItemCoint(3807);
	}

	/**
	 * The entity writes its own bytes as item 3808; this method only adds the count.
	 */
	public void writeSchAssocItem(CvEntity entity, int nDefaultSubclient)
	{
		entity.writeToStream(this, 3808, nDefaultSubclient);
		this.increaseItemCoint(3808);
	}
	/**
	 * Writes item 3808 itself as eight ints (length 32), all 0 except the domain id, the client id
	 * and, last, the group id. nTemplateId is not written; it appears only in the log text.
	 */
	public void writeGroupAssociation(int nGroupID, int nTemplateId, int nClientID) throws IOException
	{
		writeInt(3808);
		
		int lenWithoutPadding  = 8 * 4; 
		
		writeInt( lenWithoutPadding );   	
		writeInt( 0 );
		writeInt( CommCellRuntimeContext.DEFAULT_DOMAIN_ID );
		writeInt( 0 );
		writeInt( nClientID );
		writeInt( 0 );
		writeInt( 0 );
		writeInt( 0 );
		writeInt(nGroupID);
		
		increaseItemCoint(3808);	
            	if(canPrint())
            	{
                	printValue("groupId =" +nGroupID+ " templateid ="+ nTemplateId +" appId = "+ nClientID );
            	}
	}
	
	/**
	 * Sets the classes increaseItemCoint searches for debug names. Passing null returns the logs
	 * to the "itemId" fallback.
	 */
	public void setConstantClasses(Class[] constantClasses)
    {
        this.constantClasses = constantClasses;
    }
	
	/**
	 * Sends true as 1 and false as 0 through writeIDItem, so padding and counting match any int
	 * item.
	 */
	public void writeBooleanItem(int messageType,boolean value) throws IOException
    {
        writeIDItem(messageType, value == true ? 1 :0);
    }
         
          /**
           * Item 14238: two ints, three 64-byte strings and a trailing size int make 204 bytes,
           * padlen 4, length 208. Exceptions are printed and not thrown.
           */
          public final void writeSybaseIQDatabaseItem(SybaseIQDatabase sybaseIQDatabase)
    {
        try
        {
            int lenWithoutPadding = 3 * 4 + 3 * 64;
            int padlen = getPaddedLength(lenWithoutPadding);

            byte[] nameBytes       = sybaseIQDatabase.getName().getBytes("UTF-8");
            byte[] pathBytes       = sybaseIQDatabase.getPath().getBytes("UTF-8");
            byte[] fileTypeBytes       = sybaseIQDatabase.getSegmentType().getBytes("UTF-8");

            writeInt(14238);
            writeInt(lenWithoutPadding + padlen);

            writeInt(sybaseIQDatabase.getAssociatedSubclient().getId());
            writeInt(sybaseIQDatabase.getField());

            write(nameBytes, 0, nameBytes.length);
            writePadding(64 - nameBytes.length);

            write(pathBytes, 0, pathBytes.length);
            writePadding(64 - pathBytes.length);

            write(fileTypeBytes, 0, fileTypeBytes.length);
            writePadding(64 - fileTypeBytes.length);
            
            // The database size comes after the three string fields, as the last int before the
            // padding.
            writeInt(sybaseIQDatabase.getDbSize());

            writePadding(padlen);
            increaseItemCoint(14238);                
            if(canPrint())
            {
            StringBuffer buffer = new StringBuffer();
            buffer.append("Database Name"+sybaseIQDatabase.getName());
            buffer.append("  associatedSubClientId=" +sybaseIQDatabase.getAssociatedSubclient().getId());
            buffer.append("Database Size ="+sybaseIQDatabase.getDbSize());
            buffer.append("Path ="+sybaseIQDatabase.getPath());
            buffer.append("Segment Type="+sybaseIQDatabase.getSegmentType());            
            buffer.append("Field=="+sybaseIQDatabase.getField());  
            printValue(buffer.toString());
            }
        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }
   

}
