package com.daltador.alive.common.help_classes;

import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * Ciphertext that can't be decrypted comes back as null, as from encryptMode, not as if it were plaintext.
 */
public class SecretUtilsTest {

    @Test
    public void failedDecryptionGivesNull() {
        assertNull(SecretUtils.decryptMode("not plain".getBytes()));
    }
}
