/*
 * Runs the client side of the secure-connection handshake with the GUI server and publishes the
 * decrypted server system time. beginHandshake sends the opening request on a message queue that
 * this object observes, and update then routes each type-9 reply by subtype. Subtype 2550 goes to
 * handleKeyExchange, which hands the server public key to SecureCryptor and sends back the
 * encrypted session key; 2565 goes to handleEncryption then handleLogin; 1024 goes to
 * handleFailedHandshake, which exits. The decrypted time lives in a class-wide field guarded by
 * the class monitor, so getStartTime blocks until handleLogin stores it, and clearStartTime makes
 * later callers wait again.
 */
package telnerex.net;

import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.cte.util.SecureCryptor;
import telnerex.features.licensing.net.LicenseMessageConstants;
import telnerex.oem.OEMType;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.GalaxyGUIConsole;
import telnerex.sys.IConnectionStatusListener;
import telnerex.sys.RuntimeContext;

import java.io.IOException;
import java.util.Observable;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

public class CVKeyAgreement implements ObserverEx, GUIMessageConstants, LicenseMessageConstants
{
	private IContext context = null;

	public IContext getContext()
	{
		return this.context;
	}

	private static byte[] _systime = null;

	private NetworkThread _currNetThread;

	/**
	 * Flag read from item 17003 in handleKeyExchange; any nonzero value makes handleEncryption
	 * request socket encryption.
	 */
	private int enableEncryption;

	/**
	 * Set to null once login succeeds, which is why each use checks for null first.
	 */
	private IConnectionStatusListener connectionStatusListener;

	public CVKeyAgreement(IConnectionStatusListener listener)
	{
		// The listener must not be null, since it is dereferenced here.
		context = listener.getContext();
		connectionStatusListener = listener;
	}

	public static byte[] getStartTime()
	{
		synchronized (CVKeyAgreement.class)
		{
			// The loop re-waits when woken while the value is still null, which is what
			// clearStartTime's notifyAll leaves behind. An interrupt is only logged and waiting
			// continues.
			while (_systime == null)
			{
				try
				{
					CVKeyAgreement.class.wait();
				}
				catch (InterruptedException e)
				{
					Logger.instance().println(e);
				}
			}
			return _systime;
		}
	}

	public static void clearStartTime()
	{
		setStartTime(null);
	}

	private static void setStartTime(byte[] _systime)
	{
		synchronized (CVKeyAgreement.class)
		{
			CVKeyAgreement._systime = _systime;
			// Wakes every thread blocked in getStartTime so it can recheck the field.
			CVKeyAgreement.class.notifyAll();
		}
	}

	private static final String SEC_GENERAL_ERROR = NetStringBank.Error6_Unable_to_establish_a_secure_connection6
		.getI18n();

	public void beginHandshake()
	{
		if (connectionStatusListener != null)
			connectionStatusListener.statusChanged(2);

		GalaxyGUIConsole.showStatusMessage(NetStringBank.Establishing_secure_connection5_please_wait666.getI18n());
		MessageQueue msgq = new MessageQueue(getContext());
		// Registering this object as observer is what routes the server replies to update.
		msgq.addObserver(this);

		_currNetThread = CommCellRuntimeContext.instance(getContext()).getNetworkThread();
		_currNetThread.addMessageQueue(msgq);

		CXByteArrayOutputStream byteStream = new CXByteArrayOutputStream();
		UTFOuputStream dataStream = new UTFOuputStream(byteStream);

		try
		{
			// The count covers the four items written below: the options item, the two id-name
			// items and the end item.
			dataStream.writeInt(4); // number of information groups
			dataStream.writeGUIOptionsItem(2);

			IdNameItem applicationId =
					(RuntimeContext.isApplet() ? GUIMessage.EC_EMJA : GUIMessage.EC_EMB);
			dataStream.writeIDNameItem(2899, applicationId);
			Logger.instance().println("EVENT_APPLICATION_ITEM=" + 2899 + ", id="
				+ applicationId.getId() + ", name=" + applicationId.getName());

			String hostaddr = "";
			if (RuntimeContext.isApplet())
				hostaddr = "applet";
			else
				hostaddr = Utilities.getHostAddress(false);

			dataStream.writeIDNameItem(2009, 0, hostaddr, true);
			dataStream.writeEndItem();

			new GUIMessage(getContext(), 9, 1079, msgq.getId(),
				byteStream).sendSub(CommCellRuntimeContext.instance(getContext()).getGUIServer()
				.getSocketOutputStream());
		}
		catch (Exception e)
		{
			Logger.instance().println(e);
		}
	}

	public void update(Observable observable, Object arg)
	{
		GUIMessage guiMsg = ((GUIMessageIterator) arg).getGUIMessage();
		// Replies of any other type are ignored entirely, including the license scan below.
		if (guiMsg.getType() != 9)
			return;

		switch (guiMsg.getSubType())
		{
			case 2550:
				handleKeyExchange(guiMsg);
				break;
			case 2565:
				handleEncryption();
				handleLogin(guiMsg);
				break;
			case 1024:
				handleFailedHandshake(guiMsg);
				break;
			default:
		}

		// Runs for every type-9 reply after the subtype handler, so an OEM license item is picked
		// up from whichever reply carries it.
		handleLicenseType(guiMsg);
	}

	private void handleEncryption()
	{
		Logger.instance().println("Recieved MSG_ENCRYPTED_SYSTEM_TIME");
		if (enableEncryption != 0)
		{
			// The send runs on its own thread, so update and the handleLogin call after it do not
			// wait for the socket write.
			new Thread(new Runnable()
			{
				public void run()
				{
					MessageQueue msgq = new MessageQueue(getContext());
					int sqn = msgq.getId();
					CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(
						msgq);

					CXByteArrayOutputStream byteStream = new CXByteArrayOutputStream();
					UTFOuputStream dataStream = new UTFOuputStream(byteStream);

					try
					{
						// A count of 1 means the message holds only the end item.
						dataStream.writeInt(1); // number of other items;
						dataStream.writeEndItem();

						Logger.instance().println("Sending MSG_XML_SOCKET_ENCRYPTION");
						new GUIMessage(getContext(), 47,
								17004, sqn, byteStream)
								.sendSub(CommCellRuntimeContext.instance(getContext()).getGUIServer()
										.getSocketOutputStream());

						// Encryption is switched on in the runtime context only after the 17004
						// request was written; on an IOException the program exits with code 6
						// instead.
						CommCellRuntimeContext.instance(getContext()).setEnableEncryption(
							enableEncryption != 0);

					}
					catch (IOException e)
					{
						Logger.instance().println(e);
						JOptionPane.showMessageDialog(null, SEC_GENERAL_ERROR);

						RuntimeContext.instance().exit(6);
					}
				}
			}).start();
		}
	}

	private void handleLicenseType(GUIMessage guiMsg)
	{
		try
		{
			GUIMessageIterator iter = new GUIMessageIterator(guiMsg);
			while (iter.next())
			{
				if (iter.getItemType() == 2568)
				{
					int oemType = iter.readInt();
					Logger.instance().println("OEM_LICENSE_TYPE_ITEM, id = " + oemType);
					OEMType.setOemType(oemType);
					try
					{
						// The express flag and mini type are read in their own try; if they are
						// absent, the throwable is printed and the OEM type set above stays in
						// effect.
						OEMType.setExpressOem(iter.readInt() > 0);
						OEMType.setOemMiniType(iter.readInt());
					}
					catch (Throwable t)
					{
						t.printStackTrace();
					}
				}
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	private void handleKeyExchange(GUIMessage guiMsg)
	{
		int eType = 0, itmSz = 0;
		byte[] pubKey = null;

		GalaxyGUIConsole.showStatusMessage(NetStringBank.Establishing_secure_connection5_please_wait666
				.getI18n());
		GUIMessageIterator gmi = new GUIMessageIterator(guiMsg);
		try
		{
			while (gmi.next())
			{
				eType = gmi.getItemType();
				itmSz = gmi.getItemSize();

				Logger.instance().println("Type=", eType, ";Size=", itmSz);

				if (eType == 2551)
				{
					// The buffer is sized from the item's declared size, so readFully consumes
					// exactly that item's payload.
					pubKey = new byte[itmSz];
					gmi.readFully(pubKey);
					Logger.instance().println("Received ENCODED_PUBLIC_KEY_ITEM=" + eType);
				}
				else if (eType == 2569)
				{
					int id = gmi.readInt();
					Logger.instance().println(
						"BROWSER_SESSION_ID_ITEM=" + eType + ", id=" + id);
					CommCellRuntimeContext.instance(getContext()).setBrowserSessionId(id);
				}
				else if (eType == 17003)
				{
					this.enableEncryption = gmi.readInt();
					Logger.instance().println(
						"ENABLE_SOCKET_ENCRYPTION_ITEM=" + eType + ", id=" + enableEncryption); //$NON-NLS-1$
				}
			}
		}
		catch (IOException e)
		{
			Logger.instance().println(e);
			JOptionPane.showMessageDialog(null, SEC_GENERAL_ERROR);
			RuntimeContext.instance().exit(6);
		}

		byte[] sessionKeyEnc = null;
		try
		{
			SecureCryptor.instance().setCommServPublicKey(pubKey);
			sessionKeyEnc = SecureCryptor.instance().getEncryptedSessionKey();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			JOptionPane.showMessageDialog(null, SEC_GENERAL_ERROR);
			RuntimeContext.instance().exit(6);
		}

		// The session key is sent only if the network thread is still the one captured in
		// beginHandshake; otherwise the handshake is just logged as aborted and nothing is sent.
		if (_currNetThread == CommCellRuntimeContext.instance(getContext()).getNetworkThread())
		{
			MessageQueue msgq = new MessageQueue(getContext());
			// A fresh observed queue, so the server's 2565 reply to this request reaches update.
			msgq.addObserver(this);
			_currNetThread.addMessageQueue(msgq);

			CXByteArrayOutputStream byteStream = new CXByteArrayOutputStream();
			UTFOuputStream dataStream = new UTFOuputStream(byteStream);

			try
			{
				// The count covers the session key item plus the end item.
				dataStream.writeInt(2); // number of information groups
				dataStream.writeNameItem(2556, sessionKeyEnc, false);
				dataStream.writeEndItem();

				new GUIMessage(getContext(), 47, 2555,
					msgq.getId(), byteStream).sendSub(CommCellRuntimeContext.instance(getContext())
					.getGUIServer().getSocketOutputStream());
			}
			catch (IOException e)
			{
				Logger.instance().println(e);

				JOptionPane.showMessageDialog(null, SEC_GENERAL_ERROR);
				RuntimeContext.instance().exit(6);
			}
		}
		else
		{
			final String abortMsg = "#### Sockets switched during handshake.";
			Logger.instance().println(abortMsg);
			Logger.instance().println("#### aborting current handshake.");
		}
	}

	private void handleFailedHandshake(GUIMessage guiMsg)
	{
		GUIMessageIterator iter = new GUIMessageIterator(guiMsg);
		try
		{
			// The first item holds a response id, read and discarded, followed by the error text.
			iter.next();
			iter.getResponseID();
			final String errStr = iter.getString();
			System.out.println(errStr);
			if (connectionStatusListener != null)
				connectionStatusListener.statusChanged(4);
			Runnable r = new Runnable()
			{
				public void run()
				{
					JOptionPane.showMessageDialog(null, errStr);
				}
			};
			try
			{
				// invokeAndWait blocks until the dialog is dismissed on the event thread, so the
				// exit below follows the user's acknowledgement.
				SwingUtilities.invokeAndWait(r);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}

		}
		catch (IOException e)
		{
			Logger.instance().println(e);
			JOptionPane.showMessageDialog(null, SEC_GENERAL_ERROR);
		}
		// Reached on both the normal path and the IOException path, so any failed handshake ends
		// the program with code 6.
		RuntimeContext.instance().exit(6);
	}

	private void handleLogin(GUIMessage guiMsg)
	{
		GUIMessageIterator iter = new GUIMessageIterator(guiMsg);

		byte[] sysTimeEcy = null;
		byte[] sysTime = null;

		try
		{
			// The first item carries an int length and the encrypted time bytes, then an int
			// length and the IV bytes; for example, lengths 16 and 16 read 16 ciphertext bytes and
			// then a 16-byte IV.
			iter.next();
			sysTimeEcy = new byte[iter.readInt()];
			iter.readFully(sysTimeEcy);

			byte[] iv = new byte[iter.readInt()];
			iter.readFully(iv);

			sysTime = SecureCryptor.instance().decrypt(sysTimeEcy, iv);

			iter.next();
			// The user name is taken only from an item 9358 whose decrypted id is 1.
			if (iter.getItemType() == 9358)
			{
				IdNameItem item = iter.getDecryptedIdNameItem();
				if (item.getId() == 1)
					CommCellRuntimeContext.instance(getContext()).setUserName(item.getName());
			}
		}
		catch (Exception e)
		{
			Logger.instance().println(e);
			JOptionPane.showMessageDialog(null, SEC_GENERAL_ERROR);
			RuntimeContext.instance().exit(6);
		}

		// Publishing the time releases every thread blocked in getStartTime.
		setStartTime(sysTime);

		if (connectionStatusListener != null)
		{
			connectionStatusListener.statusChanged(3);
			// Clearing the listener makes status 3 report once, and later handlers skip their
			// status calls.
			connectionStatusListener = null;
		}
	}
}
