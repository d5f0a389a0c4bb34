package com.prirovel.mobile.verification;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.security.GeneralSecurityException;
import java.security.PublicKey;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;
import javax.security.cert.CertificateException;
import javax.security.cert.X509Certificate;

/**
 * The DebugLogger class is used to store messages while debug logging is
 * enabled.
 * On flush, the logged messages are encrypted and saved to 2 files in
 * {@link android.os.Environment#DIRECTORY_DOWNLOADS DIRECTORY_DOWNLOADS}:
 * <ul>
 * <li><code>encrypted.key</code></li>
 * <li><code>encrypted.log</code></li>
 * </ul>
 * The debug logger will do nothing if it isn't enabled.
 */
class DebugLogger {
    /**
     * Created lazily and never released. Not synchronized, so two threads arriving first could
     * build two instances.
     */
    private static DebugLogger instance;

    /**
     * Logger tag constants in this package are single letters.
     */
    private static final String TAG = "d";
    private static String lastTag;

    // Formats the GMT time stamps of the log entries.
    private static final SimpleDateFormat dateFormat;

    static {
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        // Time stamps are written in GMT so entries don't depend on the device's time zone.
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
    }

    /**
     * When false, appendLine and flush do nothing. The instance and its certificate are still
     * built on the first call.
     */
    static boolean enabled = false;

    /**
     * Retrieves the DebugLogger instance.
     *
     * @return a DebugLogger instance.
     * @throws IOException
     * @throws CertificateException
     */
    private static DebugLogger getInstance()
            throws IOException, CertificateException {

        if (null == instance) {
            instance = new DebugLogger();
        }
        return instance;
    }

    /**
     * Turns debug logging on or off.
     *
     * @param enabled true to enable debug logging.
     */
    protected static void setEnabled(Boolean enabled) {
        DebugLogger.enabled = enabled;
    }

    /**
     * Appends a debug message to the log buffer.
     *
     * @param tag     a tag to distinguish the log message.
     * @param message message to be appended.
     */
    protected static void debug(String tag, String message) {
        try {
            // Null messages are written as empty text. Failures to build the instance are
            // swallowed, so logging never throws.
            getInstance().appendLine(tag, null == message ? "" : message, "DEBUG");
        } catch (CertificateException | IOException ex) {
            // Do nothing
        }
    }

    /**
     * Appends a debug message to the log buffer.
     *
     * @param tag     a tag to distinguish the log message.
     * @param message message to be appended.
     * @param cause   a cause exception to be appended.
     */
    protected static void debug(String tag, String message, Throwable cause) {
        try {
            getInstance().appendLineWithError(tag, null == message ? "" : message, "DEBUG", cause);
        } catch (CertificateException | IOException ex) {
            // Do nothing
        }
    }

    /**
     * Appends an error message to the log buffer.
     *
     * @param tag     a tag to distinguish the error message.
     * @param message message to be appended.
     */
    protected static void error(String tag, String message) {
        try {
            getInstance().appendLine(tag, null == message ? "" : message, "ERROR");
        } catch (CertificateException | IOException ex) {
            // Do nothing
        }
    }

    /**
     * Appends an error message to the log buffer.
     *
     * @param tag     a tag to distinguish the error message.
     * @param message message to be appended.
     * @param cause   a cause exception to be appended.
     */
    protected static void error(String tag, String message, Throwable cause) {
        try {
            getInstance().appendLineWithError(tag, null == message ? "" : message, "ERROR", cause);
        } catch (IOException | CertificateException ex) {
            // Do nothing
        }
    }

    /**
     * Encrypts and flushes log buffers of the DebugLogger to files.
     * Flushing only runs if debug logging is enabled
     * and the debug logging permissions have been granted.
     *
     * The 2 files generated are:
     * DIRECTORY_DOWNLOADS -> /encrypted.key and /encrypted.log respectively
     * The key file holds a fresh AES key encrypted with the RSA public key;
     * the log file holds the log buffer encrypted with that AES key.
     *
     * @param context The Android Context
     */
    protected static void flush(Context context) {
        DebugLogger logger;
        String logFileName = "encrypted.log";
        String keyFileName = "encrypted.key";
        String dirName;
        Cipher cipher;
        SecretKeySpec secretKey;
        KeyGenerator keyGenerator;
        File fKeyFile;
        File fLogFile;

        FileOutputStream foutKeyFile;
        CipherOutputStream coutKeyFile;
        RandomAccessFile randomKeyFile;
        FileOutputStream foutLogFile;
        CipherOutputStream coutLogFile;
        RandomAccessFile randomLogFile;

        try {
            logger = getInstance();
            // getInstance() runs before this check, so the certificate is parsed even when
            // flushing is disabled.
            if (!(enabled && PermissionsUtil.hasDebugLoggingPermissions(context))) {
                return;
            }

            // Set up AES cipher
            cipher = Cipher.getInstance("AES");
            keyGenerator = KeyGenerator.getInstance("AES");
            // Every flush uses a new 256-bit AES key. Only the copy encrypted with RSA is kept, so
            // only the holder of the private key can read the log.
            keyGenerator.init(256);
            byte[] keyGeneratorByteArr = keyGenerator.generateKey().getEncoded();
            secretKey = new SecretKeySpec(keyGeneratorByteArr, "AES");

            cipher.init(Cipher.ENCRYPT_MODE, secretKey);

            // Create log encryption key file. To ensure the key is empty,
            // first check whether the file already exists.
            dirName = Environment.DIRECTORY_DOWNLOADS;
            fKeyFile = new File(Environment.getExternalStoragePublicDirectory(dirName), keyFileName);

            // Existing files are truncated to zero length before being rewritten. If a new file
            // can't be created, the flush stops quietly.
            if (fKeyFile.exists()) {
                randomKeyFile = new RandomAccessFile(fKeyFile, "rw");
                randomKeyFile.setLength(0);
                randomKeyFile.close();
            } else if (!fKeyFile.createNewFile()) {
                return;
            }

            // Encrypt the AES secret key with the RSA public key and write to file
            Cipher rsaCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsaCipher.init(Cipher.ENCRYPT_MODE, logger.publicKey);
            foutKeyFile = null;
            coutKeyFile = null;
            try {
                foutKeyFile = new FileOutputStream(fKeyFile);
                coutKeyFile = new CipherOutputStream(foutKeyFile, rsaCipher);
                coutKeyFile.write(keyGeneratorByteArr);
            } finally {
                if (coutKeyFile != null) {
                    // The cipher stream is closed first so the final cipher block is written.
                    // Closing the file stream afterwards does no harm.
                    coutKeyFile.close();
                }
                if (foutKeyFile != null) {
                    foutKeyFile.close();
                }
            }

            // Create empty log file
            fLogFile = new File(Environment.getExternalStoragePublicDirectory(dirName), logFileName);
            if (fLogFile.exists()) {
                randomLogFile = new RandomAccessFile(fLogFile, "rw");
                randomLogFile.setLength(0);
                randomLogFile.close();
            } else if (!fLogFile.createNewFile()) {
                // This return comes after the key file is written. The key file can then be left
                // with no log file to go with it.
                return;
            }

            // Encrypt logger buffer and write to file
            foutLogFile = null;
            coutLogFile = null;
            try {
                foutLogFile = new FileOutputStream(fLogFile);
                coutLogFile = new CipherOutputStream(foutLogFile, cipher);
                // The buffer is written but not cleared, so later flushes write the same entries
                // again along with new ones.
                coutLogFile.write(logger.buffer.toString().getBytes("UTF-8"));
            } finally {
                if (coutLogFile != null) {
                    coutLogFile.close();
                }
                if (foutLogFile != null) {
                    foutLogFile.close();
                }
            }

        } catch (GeneralSecurityException | IOException | CertificateException ex) {
            // Do nothing
        }
    }

    private final PublicKey publicKey;
    private StringBuffer buffer;

    private DebugLogger() throws IOException, CertificateException {
        String encodedCert =
                "-----BEGIN CERTIFICATE-----\n" +
                "MIIDRzCCAi+gAwIBAgIJAKdtgB9sOKzsMA0GCSqGSIb3DQEBCwUAMDoxCzAJBgNV\n" +
                "BAYTAlVTMQswCQYDVQQIDAJDQTELMAkGA1UEBwwCTEExETAPBgNVBAoMCFRlbGVT\n" +
                "aWduMB4XDTE1MDYwODE4NDY1NFoXDTI1MDYwNTE4NDY1NFowOjELMAkGA1UEBhMC\n" +
                "VVMxCzAJBgNVBAgMAkNBMQswCQYDVQQHDAJMQTERMA8GA1UECgwIVGVsZVNpZ24w\n" +
                "ggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAwggEKAoIBAQC2JpiygSt+AIBYuGc1YYtt\n" +
                "sWGq/a1kBZVHWwzOK5URpt7QUJ76zH7ad82Eri9OownBz1o/LOhpIErcSuq1nf1o\n" +
                "iMpvuIzxsHdoRMrpIA0cFII+RNOchVb3IH61HzSs3Wc/a+pNy35Z0PQ3Wu/J01On\n" +
                "Q4THg/zUjEWXyTr/ERoe99LAkJOX1hJtqGt9wTHUi4Vwq//DpjzVBzisTBWG8OtH\n" +
                "eSoXOuQetU+e5TSLPFnkTYxZ36fKtO4BrUG+fsCpax/suJB/dLLx/zjiJ+cj+kcA\n" +
                "TEG+eMs/F9TLWBfcLGYtwwj9T5hErqpeH2lrDyX7bZFVkW3ce0rHRVRgw7FIc1CX\n" +
                "AgMBAAGjUDBOMB0GA1UdDgQWBBSuSZaXKPxEGzQfOAg/zI3rU26xnDAfBgNVHSME\n" +
                "GDAWgBSuSZaXKPxEGzQfOAg/zI3rU26xnDAMBgNVHRMEBTADAQH/MA0GCSqGSIb3\n" +
                "DQEBCwUAA4IBAQCaSqedSUAGkU/GHdFUZnh1BXpGYLbUZ2XWz/3CVi9nJQ4n3zSk\n" +
                "J91O6Gl0mLnPYj02SXeRMx6iqCS6YL441s1Zpcq4PwUrACGf3nTSbwAQ8Er5yLJ3\n" +
                "iJ/evalwRiZc919Jc0519RatpIoA3P3+zTs+j5mfI+XSNxJq5S6lAPszUKF9hCu3\n" +
                "I/Mh6pgS7qmkzqs7r7GDfUSVo2xBeq2zO+W03+ECDPhlpgEFKiWbeJdrVUocQN/L\n" +
                "b/GbtXg1tE3LtiurXiuWlOua8/v1vuaVNwP2ybJ9nm2tjZTkkkPoaHG2DbTeaNm2\n" +
                "GyEgWoU4on+ZMf6KoeVvfXaKZGGqYjRkgwgy\n" +
                "-----END CERTIFICATE-----\n";

        // The public key comes from a certificate embedded in the code. Any IO or certificate
        // error here stops every logging call.
        X509Certificate certificate = X509Certificate.getInstance(encodedCert.getBytes("UTF-8"));
        publicKey = certificate.getPublicKey();
        buffer = new StringBuffer();
    }

    private void appendLine(String tag, String message, String severity) {
        if (!enabled) {
            return;
        }

        String timestamp = dateFormat.format(new Date());
        // Each entry takes two lines: "timestamp tag", then "SEVERITY: message".
        buffer.append(String.format("%s %s", timestamp, tag));
        buffer.append("\n");
        buffer.append(String.format("%s: %s", severity, message));
        buffer.append("\n");
    }

    private void appendLineWithError(String tag, String message, String severity, Throwable cause) {
        if (!enabled) {
            return;
        }

        appendLine(tag, message, severity);
        // cause must not be null, or this throws a NullPointerException that the catch blocks in
        // the callers don't catch.
        buffer.append(cause.toString());
        buffer.append("\n");
    }

    public static void setTag(String newTag) {
        try {
            // Changing the tag, or a null on either side, clears the buffer. Setting the same tag
            // again keeps the entries collected so far.
            if (lastTag == null || newTag == null || !lastTag.equals(newTag)) {
                getInstance().buffer = new StringBuffer();
            }
            lastTag = newTag;
        } catch (IOException | CertificateException ex) {
            // Do nothing.
        }
    }
}
