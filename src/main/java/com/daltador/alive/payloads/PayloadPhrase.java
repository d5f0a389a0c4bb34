/*
 * Keeps a local phrase database file in step with the copy recorded in the account's cloud payload
 * map. The local markers (snapshot, current and commit counter) live in the user config. Fetch
 * compares them with the cloud marker, deletes obsolete local data, downloads the chosen version
 * into payload_phrases.db and resets the markers. Upload runs only when the local markers differ
 * and the upload is either forced or the commit counter has reached its limit. It closes the data
 * connection, sends the file under a newly generated mark, then writes the new markers to the
 * editor profile and the user config.
 */
package com.daltador.alive.payloads;

import android.text.TextUtils;

import com.daltador.alive.common.payloads.PayloadEntry;
import com.daltador.alive.data_access_layer.connection.FactoryPayloadPhrases;
import com.daltador.alive.entities.profile.EditorProfile;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.LogWriter;

import java.io.File;
import java.util.Map;

import org.apache.commons.io.FileUtils;

class PayloadPhrase extends PayloadBase implements IPayloadPhrase {

    //TODO Подбирать количество
    private static final int MAX_CHANGES = 1;
    /**
     * Set on the first call to isDataNewer; null means not yet computed, and later changes to the
     * revision are not picked up.
     */
    private Boolean _isDataNewer;

    PayloadPhrase(IHPAccountEnvironment environment){
        super(environment);
    }

    private Map<String, PayloadEntry> getProfilePayloads(){
        return getEnvironment().getAccount().getPayloads();
    }

    private PayloadsLocal getLocalPayloads(){
        return getEnvironment().getUserConfig().getPayloads();
    }

    private void saveLocalPayloads(){
        getEnvironment().getUserConfig().savePayloads();
    }

    @Override
    public boolean isDataNewer(){
        if(_isDataNewer == null){
            // A revision above 2 counts as newer. A missing cloud entry reads as revision 2, which
            // is not newer, while a failed lookup returns 3, which is.
            _isDataNewer = getUserDataRevision() > 2;
        }
        return _isDataNewer;
    }

    @Override
    public int getUserDataRevision() {
        try{
            // A missing cloud entry falls back to revision 2.
            return optPayload(getProfilePayloads(), getType(), new PayloadEntry("", 2)).getRevision();

        }
        catch (Exception e){
            LogWriter.e(e);
        }

        // Reached only when the lookup throws.
        return 3;
    }

    @Override
    public boolean isDirty(){
        // Dirty when the local current marker differs from the snapshot; getPayload creates an
        // empty entry when none exists, and that entry is not dirty.
        return getLocalPayloads().getPayload(getType()).isChanged();
    }

    private boolean isNeedUpload(){
        // With a limit of 1, any commit count of 1 or more allows an upload that is not forced.
        return getLocalPayloads().getPayload(getType()).getCommitIterator() >= MAX_CHANGES;
    }

    @Override
    public boolean isNeedFetchData() {
        // A missing cloud entry reads as an empty marker.
        PayloadEntry entryCloud = optPayload(getProfilePayloads(), getType(), new PayloadEntry("", 2));
        PayloadsLocal.PayloadEntryLocal entryLocal = getLocalPayloads().getPayload(getType());
        boolean result;

        // With no local markers, a fetch is needed only if the cloud has a marker.
        if(entryLocal.isEmpty()){
            if(entryCloud.getMarker().isEmpty()){
                return false;
            }
            result = true;
        }
        else{
            // Otherwise a fetch is needed when the cloud marker differs from the snapshot taken at
            // the last fetch or upload.
            result = !entryLocal.getSnapshotMarker().equals(entryCloud.getMarker());
        }

        // Even when the markers agree, a missing local database file forces a fetch.
        if(!result){
            result = !getCurrentFile().exists();
        }
        return result;
    }

    @Override
    public File fetch() {
        try {
            PayloadEntry entryCloud = optPayload(getProfilePayloads(), getType(), new PayloadEntry());
            PayloadsLocal.PayloadEntryLocal entryLocal = getLocalPayloads().getPayload(getType());
            String fetchMark = "";

            // Mark choice: with an empty local entry and a cloud marker, take the cloud marker;
            // when the local snapshot equals the cloud marker, take the local current marker;
            // otherwise take the cloud marker. Old local data is deleted before a cloud marker is
            // taken.
            if(entryLocal.isEmpty()){
                if(!entryCloud.getMarker().isEmpty()){
                    removeObsoleteData();
                    fetchMark = entryCloud.getMarker();
                }
            }
            else{
                if(entryLocal.getSnapshotMarker().equals(entryCloud.getMarker())){
                    fetchMark = entryLocal.getCurrentMarker();
                }
                else{
                    removeObsoleteData();
                    fetchMark = entryCloud.getMarker();
                }
            }

            getCurrentFile();
            // An empty mark means there is nothing to fetch, and the method returns null.
            if(!fetchMark.isEmpty()){
                File file = fetch(fetchMark);
                if(file != null){
                    // The markers and counter are reset only after a successful download, so
                    // snapshot and current both equal the fetched mark and the entry is no longer
                    // dirty.
                    entryLocal.setCommitIterator(0);
                    entryLocal.setSnapshotMarker(fetchMark);
                    entryLocal.setCurrentMarker(fetchMark);
                    saveLocalPayloads();
                }
                return file;
            }
        }
        catch (Exception e){
            LogWriter.e(e);
        }
        return null;
    }

    @Override
    public File fetch(String actualMark) {
        File file = null;
        int count = 0;
        // Tries the remote fetch up to three times and stops at the first non-null file.
        do{
            count++;
            file = super.fetch(generateFileName(actualMark));
        }while(file == null && count < 3);

        File currentFile = getCurrentFile();
        // The downloaded file is copied over payload_phrases.db and then deleted; a failure while
        // copying or deleting returns null.
        if(file != null && file.exists()){
            try {
                FileUtils.copyFile(file, currentFile);
                FileUtils.forceDelete(file);
                return currentFile;
            } catch (Exception e) {
                LogWriter.e(e);
                return null;
            }
        }
        return null;
    }

    @Override
    protected File getCurrentFile() {
        // The path is built anew on each call under the user database catalog.
        return new File(getEnvironment().getPathProvider().getUserDatabaseCatalog(), "payload_phrases.db");
    }

    @Override
    protected String getFileName() {
        // Named after the local current marker.
        return generateFileName(getLocalPayloads().getPayload(getType()).getCurrentMarker());
    }

    @Override
    protected String getPrevFileName() {
        PayloadEntry entryCloud = optPayload(getProfilePayloads(), getType(), new PayloadEntry());
        // Returns an empty string when the cloud entry has no marker.
        if(TextUtils.isEmpty(entryCloud.getMarker())){
            return "";
        }
        else{
            return generateFileName(entryCloud.getMarker());
        }
    }

    @Override
    protected String getUserId() {
        return getEnvironment().getAccountID();
    }

    private String generateFileName(String mark){
        // For example, user 42 with mark M and type 1 gives u42_M_1.
        return String.format("u%s_%s_%s", getUserId(), mark, String.valueOf(getType()));
    }

    @Override
    public boolean upload(boolean isForce, EditorProfile editorProfile) {
        try {
            // Uploads only when there are local changes and the upload is either forced or the
            // commit counter has reached the limit; any exception returns false.
            if(isDirty() && (isForce || isNeedUpload())){
                return executeUpload(editorProfile);
            }
        }
        catch (Exception e){
            LogWriter.e(e);
        }
        return false;
    }

    private void closeConnection(){
        getEnvironment().getDataContext().closeConnection(-8);
    }

    /**
     * Выгружает текущий файл фраз под новым маркером и обновляет локальные маркеры.
     */
    private boolean executeUpload(EditorProfile editorProfile){
        boolean result = false;
        File file = getCurrentFile();

        if(file.exists()) {
            closeConnection();//закрываем соединение перед публикацией
            String marker = PayloadsLocal.PayloadEntryLocal.generateMark();
            PayloadsLocal.PayloadEntryLocal entryLocal = getLocalPayloads().getPayload(getType());
            // The local current marker is passed as the old mark, so the committed entry uses the
            // name from the previous upload or fetch.
            result = super.upload(marker, entryLocal.getCurrentMarker());
            if (result) {
                // Local state changes only after a successful upload, and the editor profile
                // receives a map built from the updated entry.
                entryLocal.setCurrentMarker(marker);
                editorProfile.setPayloads(createPayLoadLocalMap(entryLocal));
                try {
                    entryLocal.setSnapshotMarker(entryLocal.getCurrentMarker());
                    entryLocal.setCommitIterator(0);
                    saveLocalPayloads();
                } catch (Exception e) {
                    // A failure while saving the local markers reports false even though the
                    // upload succeeded.
                    result = false;
                    LogWriter.e(e);
                }
            }
        }
        return result;
    }

    /**
     * Удаляю старую фразеологию, чтобы её не обрабатывать
     */
    private boolean removeObsoleteData(){
        boolean result = true;
        try {
            File file = getCurrentFile();
            // With no file nothing is deleted and the result stays true; otherwise the result is
            // whatever the database delete returns.
            if(file.exists()) {
                result = new FactoryPayloadPhrases(getEnvironment()).createConnection(file.getAbsolutePath()).deleteDatabase();
            }
        }
        catch (Exception e){
            LogWriter.e(e);
            result = false;
        }
        return result;
    }

    @Override
    public int getType() {
        return PayloadsLocal.PAYLOAD_PHRASE;
    }
}
