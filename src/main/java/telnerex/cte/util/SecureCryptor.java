package telnerex.cte.util;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The session's encryption: the console makes a random AES session key and sends it to the
 * CommServe encrypted with the CommServe's RSA public key (RSA/OAEP); secure items, the login
 * time and, when the CommServe asks for it, whole messages are then AES/CBC encrypted with it.
 */
public class SecureCryptor {

	public static final String SESSION_CIPHER = "AES/CBC/PKCS5Padding";

	/**
	 * The CommServe must decrypt with the same OAEP parameters; changing this changes the session
	 * key's wire form.
	 */
	public static final String KEY_CIPHER = "RSA/ECB/OAEPWithSHA-256AndMGF1Padding";

	private static final SecureCryptor instance = new SecureCryptor();

	private final SecureRandom random = new SecureRandom();

	private PublicKey commServPublicKey;

	private SecretKey sessionKey;

	private SecureCryptor() {
	}

	public static SecureCryptor instance() {
		return instance;
	}

	/** Takes the CommServe's public key, X.509 encoded as it comes in the key-exchange reply. */
	public synchronized void setCommServPublicKey(byte[] encodedKey) throws GeneralSecurityException {
		if (encodedKey == null)
			throw new GeneralSecurityException("No public key received from the CommServe");
		// Bytes that are not an X.509 RSA key throw here and leave the earlier key in place.
		commServPublicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encodedKey));
	}

	/** A new session key, encrypted with the CommServe's public key for sending. */
	public synchronized byte[] getEncryptedSessionKey() throws GeneralSecurityException {
		if (commServPublicKey == null)
			throw new GeneralSecurityException("The CommServe's public key is not known");
		KeyGenerator generator = KeyGenerator.getInstance("AES");
		// A new 128-bit key on every call, replacing any earlier session key.
		generator.init(128, random);
		sessionKey = generator.generateKey();
		Cipher cipher = Cipher.getInstance(KEY_CIPHER);
		cipher.init(Cipher.ENCRYPT_MODE, commServPublicKey);
		// Only the raw key bytes are encrypted; the result is as long as the RSA modulus, e.g. 256
		// bytes for a 2048-bit key.
		return cipher.doFinal(sessionKey.getEncoded());
	}

	/** Sets the session key directly, as the receiving end does once it has decrypted it. */
	public synchronized void setSessionKey(byte[] key) {
		// The key length decides the AES variant: 16, 24 or 32 bytes.
		sessionKey = new SecretKeySpec(key, "AES");
	}

	/** Forgets the session so that the next connection makes a new one. */
	public synchronized void resetSessionKey() {
		sessionKey = null;
		// Both go, so the next getEncryptedSessionKey needs setCommServPublicKey first.
		commServPublicKey = null;
	}

	public byte[] getRandomBytes(int count) {
		byte[] bytes = new byte[count];
		random.nextBytes(bytes);
		return bytes;
	}

	public CryptoPacket encrypt(byte[] plain) throws SecurityException {
		// A new random IV for every packet, 16 bytes as AES/CBC needs; it travels with the cipher
		// text.
		byte[] iv = getRandomBytes(16);
		try {
			Cipher cipher = Cipher.getInstance(SESSION_CIPHER);
			cipher.init(Cipher.ENCRYPT_MODE, getSessionKey(), new IvParameterSpec(iv));
			return new CryptoPacket(cipher.doFinal(plain), iv);
		} catch (GeneralSecurityException e) {
			// Every failure, no session key included, comes out as the unchecked SecurityException
			// with its cause kept.
			throw new SecurityException(e.getMessage(), e);
		}
	}

	public byte[] decrypt(byte[] cipherData, byte[] iv) throws IOException, SecurityException {
		try {
			Cipher cipher = Cipher.getInstance(SESSION_CIPHER);
			cipher.init(Cipher.DECRYPT_MODE, getSessionKey(), new IvParameterSpec(iv));
			// A wrong key, IV or damaged data usually fails the padding check here.
			return cipher.doFinal(cipherData);
		} catch (GeneralSecurityException e) {
			throw new SecurityException(e.getMessage(), e);
		}
	}

	/** Decrypts a secure item's body: IV length, IV, cipher length, cipher. */
	public byte[] decrypt(byte[] item) throws IOException, SecurityException {
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(item));
		// Lengths are 4-byte big-endian ints, e.g. 00 00 00 10 then 16 IV bytes; a body shorter
		// than its lengths throws EOFException.
		byte[] iv = new byte[in.readInt()];
		in.readFully(iv);
		byte[] cipherData = new byte[in.readInt()];
		in.readFully(cipherData);
		return decrypt(cipherData, iv);
	}

	/**
	 * The login proof of a password: an HMAC-SHA256 over the password, keyed with the user name,
	 * the CommServe's time from the handshake and the request's random stream key, so it is
	 * good for this one request only. The CommServe computes the same from its stored password.
	 */
	public byte[] getEncodedPassword(byte[] user, byte[] serverTime, byte[] streamKey, byte[] password)
			throws SecurityException {
		try {
			Mac mac = Mac.getInstance("HmacSHA256");
			// The key is user, server time and stream key in that order, e.g. 5 + 8 + 16 bytes
			// gives 29; a null server time adds nothing.
			byte[] key = new byte[user.length + (serverTime == null ? 0 : serverTime.length) + streamKey.length];
			System.arraycopy(user, 0, key, 0, user.length);
			int at = user.length;
			if (serverTime != null) {
				System.arraycopy(serverTime, 0, key, at, serverTime.length);
				at += serverTime.length;
			}
			System.arraycopy(streamKey, 0, key, at, streamKey.length);
			// SecretKeySpec throws IllegalArgumentException for an empty array, so an empty
			// concatenation is replaced by a one-byte array.
			mac.init(new SecretKeySpec(key.length == 0 ? new byte[1] : key, "HmacSHA256"));
			return mac.doFinal(password);
		} catch (GeneralSecurityException e) {
			throw new SecurityException(e.getMessage(), e);
		}
	}

	/**
	 * Synchronized, so encrypt and decrypt see the key last set or reset.
	 */
	private synchronized SecretKey getSessionKey() throws GeneralSecurityException {
		if (sessionKey == null)
			throw new GeneralSecurityException("No secure session is established");
		return sessionKey;
	}
}
