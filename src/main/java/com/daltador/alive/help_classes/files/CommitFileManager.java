/*
 * Batches file descriptions and reports them to the server in one request. Callers queue
 * ICommitFile objects through addEntry or addPayloadEntry, and each call adds one or two entries
 * holding name, container, type and apitype. commitEntry then passes the whole batch to
 * addObsolete on a RequestCommitFileV4, executes it and empties the queue.
 */
package com.daltador.alive.help_classes.files;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.hp_interfaces.HPContext;
import com.daltador.alive.rest.request.RequestCommitFileV4;
import com.daltador.alive.rest.response.ResponseCommitV4;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class CommitFileManager extends HPContext
{
    /**
     * Pending entries, filled by the add methods and emptied only by commitEntry.
     */
    private List<FileEntry> _entryArray = new ArrayList<>();

    public CommitFileManager(IHPAccountEnvironment environment){
        super(environment);
    }

    private void addEntry(FileEntry fileEntry){
        if (fileEntry != null) _entryArray.add(fileEntry);
    }

    /**
     * Queues a single entry keyed by getName rather than by the full or small file name.
     */
    public void addPayloadEntry(ICommitFile file){
        addEntry(createEntry(file.getName(), file.getContainer(), file.getFileType(), file.getApiType()));
    }

    /**
     * Queues the thumbnail entry first, and only when its name is non-empty, then always the
     * full-file entry; a file with a thumbnail therefore adds two entries.
     */
    public void addEntry(ICommitFile file){
        String smallFileName = file.getSmallFileName();
        if (!StringHelper.isEmpty(smallFileName)) addEntry(createEntry(smallFileName, file.getContainer(), file.getFileType(), file.getApiType()));
        addEntry(createEntry(file.getFullFileName(), file.getContainer(), file.getFileType(), file.getApiType()));
    }

    private FileEntry createEntry(String fileName, String container, int fileType, int apiType ){
        FileEntry fileEntry = new FileEntry();
        fileEntry.addName(fileName);
        fileEntry.addContainer(container);
        fileEntry.addType(fileType);
        fileEntry.addApiType(apiType);

        return fileEntry;
    }

    private JSONArray getArray(){
        JSONArray jsonArray = new JSONArray();
        for(FileEntry fileEntry: _entryArray)
            jsonArray.put(fileEntry);
        return jsonArray;
    }

    /**
     * When the queue is empty, no request is sent.
     */
    public void commitEntry(){
        if (_entryArray.size() > 0){
            RequestCommitFileV4 requestCommitFile = new RequestCommitFileV4(getEnvironment(), getEnvironment().getRequestContext());

            requestCommitFile.addObsolete(getArray());

            try {
                ResponseCommitV4 response = requestCommitFile.execute();
                if (response != null && response.isSuccessful()){
                    LogWriter.eL("FILES WAS DELETED");
                }
            } catch (Exception e) {
                LogWriter.e(e);
            }

            // Runs after a success, a failed response or a caught exception alike, so a failed
            // batch is dropped rather than kept for another try.
            _entryArray.clear();

        }
    }

}
