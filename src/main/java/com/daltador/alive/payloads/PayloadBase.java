/*
 * Shared base for payloads that uploads the local payload file to remote storage and fetches a
 * remote file by name. Subclasses supply the current local file and the user id. Upload first
 * commits an entry named after the old mark, then uploads the current file under a name built from
 * the new mark. Both methods catch exceptions, log them and report false or null. Static helpers
 * read and build the account's payload map, whose keys are the prefix followed by the payload type
 * number.
 */
package com.daltador.alive.payloads;

import com.daltador.alive.common.payloads.PayloadEntry;
import com.daltador.alive.common.servers.central.remote_files.RemoteFileArgs;
import com.daltador.alive.data_access_layer.providers.remote.ProviderFiles;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.MediaStorageHelper;
import com.daltador.alive.help_classes.files.ContainerFileV4;
import com.daltador.alive.servers.central.remote_files.remote_atoms.RemoteFileAtom;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

abstract class PayloadBase implements IPayload {

    /**
     * Put in front of the type number to form payload map keys, so type 1 gives the key pt1.
     */
    private static final String PAYLOAD_PREFIX = "pt";
    private final IHPAccountEnvironment _environment;

    PayloadBase(IHPAccountEnvironment environment) {
        _environment = environment;
    }

    protected IHPAccountEnvironment getEnvironment() {
        return _environment;
    }

    @Override
    public boolean upload(String newMark, String oldMark) {
        try {
            File fileCurrent = getCurrentFile();
            // When there is no current file nothing is sent, and the method falls through to
            // return false.
            if(fileCurrent != null && fileCurrent.exists()) {
                IHPAccountEnvironment environment = getEnvironment();
                RemoteFileAtom fileAtom = new RemoteFileAtom();
                // The first container names the file after the old mark and is committed through
                // the commit manager before the new file goes up.
                fileAtom.setName(getFileName(oldMark));
                fileAtom.setFileType(5);
                fileAtom.setApiType(3);
                ContainerFileV4 containerFile = new ContainerFileV4(fileAtom, "payload-1");
                environment.getCommitManager().addPayloadEntry(containerFile);
                HPAccountManager.commitFileV4();

                // A fresh atom for the upload itself: it points at the local file's absolute path
                // and is named after the new mark.
                fileAtom = new RemoteFileAtom();
                fileAtom.setFullUrl(fileCurrent.getAbsolutePath());
                fileAtom.setName(getFileName(newMark));
                fileAtom.setFileType(5);
                containerFile = new ContainerFileV4(fileAtom, "payload-1");
                return environment.uploadFileManager().uploadPayload(containerFile);
            }
        }
        catch (Exception e){
            LogWriter.e(e);
            return false;
        }
        return false;
    }

    @Override
    public File fetch(String fileName) {
        File file = null;
        try {
            // The remote args come from the environment's payload getter for this type and name;
            // the fetch fills in the file, which stays null if any step throws.
            RemoteFileArgs fileArgs = new RemoteFileArgs(getEnvironment().getters().payload(getType(), fileName));
            ProviderFiles.fetchFile(fileArgs);
            file = fileArgs.getFile();
        }
        catch (Exception e){
            LogWriter.e(e);
        }
        return file;
    }

    static PayloadEntry optPayload(Map<String, PayloadEntry> payLoadMap, int payloadKey, PayloadEntry def){
        // The key is the prefix plus the type, so type 1 looks up pt1; a missing entry returns
        // def, which may itself be null.
        PayloadEntry entryPayload = payLoadMap.get(String.format("%s%s", PAYLOAD_PREFIX, String.valueOf(payloadKey)));
        if(entryPayload != null){
            return entryPayload;
        }
        return  def;
    }

    static Map<String, PayloadEntry> createPayLoadLocalMap(PayloadsLocal.PayloadEntryLocal entryLocal){
        Map<String, PayloadEntry> payLoadMap = new HashMap<>();
        // The map holds only the phrase entry, keyed pt1 and built from the local current marker
        // and revision.
        payLoadMap.put(String.format("%s%s", PAYLOAD_PREFIX, String.valueOf(PayloadsLocal.PAYLOAD_PHRASE)), new PayloadEntry(entryLocal.getCurrentMarker(), entryLocal.getRevision()));
        return payLoadMap;
    }
    
    private String getFileName(String mark){
        // Builds the name from this payload's user id and the phrase type constant.
        return MediaStorageHelper.INSTANCE.generatePayloadFilesName(getUserId(), PayloadsLocal.PAYLOAD_PHRASE, mark);
    }

    protected abstract String getFileName();
    protected abstract String getPrevFileName();
    protected abstract String getUserId();
    protected abstract File getCurrentFile();
}
