/*
 * Wraps one ArchiveLogOptions and converts it to and from a main item and an extra item of
 * destinations. The size methods must match exactly what the write methods emit. readFrom replaces
 * the options with a new object whose subclass comes from flag 4, and it keeps the current
 * destination list. Because of that, readExtraItemFrom can run either before or after readFrom.
 */
package telnerex.ida.oracle;

import telnerex.net.GUIMessageIterator;
import telnerex.net.UTFOuputStream;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Archive log options in the binary schedule messages. The main item is: flags (1 execute, 2
 * destinations selected, 4 backup rather than delete), select-by, from and to times, then the
 * LIKE text as length and UTF-8 bytes. The extra item is the count of destinations, then each
 * destination as length and bytes.
 */
public class ArchiveLogMessageItem {

	private ArchiveLogOptions options;
	private boolean fromGenericSchedulePolicy;

	public ArchiveLogMessageItem() {
		this(new ArchiveLogBackupOptions(false));
	}

	public ArchiveLogMessageItem(ArchiveLogOptions options) {
		this.options = options;
	}

	public ArchiveLogOptions getOptions() {
		return options;
	}

	public boolean isFromGenericSchedulePolicy() {
		return fromGenericSchedulePolicy;
	}

	public void setFromGenericSchedulePolicy(boolean fromGenericSchedulePolicy) {
		this.fromGenericSchedulePolicy = fromGenericSchedulePolicy;
	}

	private static byte[] bytes(String s) {
		return (s == null ? "" : s).getBytes(StandardCharsets.UTF_8);
	}

	private int flags() {
		// For example, with execute on, destinations selected and delete options, the flags are 1
		// | 2 | 0 = 3.
		return (options.isExecuteOperation() ? 1 : 0) | (options.isArchiveLogDestinationsSelected() ? 2 : 0) | (options.isBackup() ? 4 : 0);
	}

	public int getMessageSize() {
		// Five 4-byte ints (flags, select-by, from, to and the LIKE length) plus the UTF-8 LIKE
		// bytes; for example, LIKE text arch% gives 20 + 5 = 25.
		return 4 * 5 + bytes(options.getLikeText()).length;
	}

	public int getExtraItemMessageSize() {
		int size = 4;
		for (String d : options.getArchiveLogDestinations()) {
			// After the 4-byte count, each destination takes a 4-byte length plus its UTF-8 bytes;
			// for example, one destination /u01 gives 4 + 4 + 4 = 12.
			size += 4 + bytes(d).length;
		}
		return size;
	}

	public void writeTo(UTFOuputStream out) throws IOException {
		out.writeInt(flags());
		out.writeInt(options.getSelectBy());
		out.writeInt(options.getFromTime());
		out.writeInt(options.getToTime());
		byte[] like = bytes(options.getLikeText());
		out.writeInt(like.length);
		out.write(like);
	}

	public void writeExtraItemTo(UTFOuputStream out) throws IOException {
		out.writeInt(options.getArchiveLogDestinations().size());
		for (String d : options.getArchiveLogDestinations()) {
			byte[] b = bytes(d);
			out.writeInt(b.length);
			out.write(b);
		}
	}

	public void readFrom(GUIMessageIterator in) throws IOException {
		int flags = in.readInt();
		ArchiveLogOptions read = (flags & 4) != 0 ? new ArchiveLogBackupOptions(false) : new ArchiveLogDeleteOptions(false);
		read.setExecuteOperation((flags & 1) != 0);
		read.setArchiveLogDestinationsSelected((flags & 2) != 0);
		read.setSelectBy(in.readInt());
		read.setFromTime(in.readInt());
		read.setToTime(in.readInt());
		read.setLikeText(in.getUTFString(in.readInt()));
		// Destinations arrive in the extra item, so the new options take over the current list
		// instead of starting empty.
		read.setArchiveLogDestinations(options.getArchiveLogDestinations());
		options = read;
	}

	public void readExtraItemFrom(GUIMessageIterator in) throws IOException {
		int count = in.readInt();
		List<String> destinations = new ArrayList<String>();
		for (int i = 0; i < count; i++) {
			destinations.add(in.getUTFString(in.readInt()));
		}
		options.setArchiveLogDestinations(destinations);
	}

	public String toExtraItemString() {
		return "destinations=" + options.getArchiveLogDestinations();
	}

	public String toString() {
		return (options.isBackup() ? "backup" : "delete") + " execute=" + options.isExecuteOperation() + " selectBy=" + options.getSelectBy()
				+ " like=" + options.getLikeText() + " from=" + options.getFromTime() + " to=" + options.getToTime();
	}
}
