/*
 * Uploads the local files behind one ContainerFileV4 to a named remote container and reports the
 * outcome through the container's upload state. push gathers the API method, auth token, session
 * token and account id from the environment and refuses to start if any is missing. It then calls
 * execute, which picks a content type from the container's numeric file type and sends every file
 * that exists on disk in one RequestUploadFileV4. On a successful response with no "err" member,
 * the container is marked COMPLETE and returned; every other outcome returns null.
 */
package com.daltador.alive.servers.central.remote_files;

import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.media.IProgressListener;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.files.ContainerFileV4;
import com.daltador.alive.rest.request.RequestUploadFileV4;
import com.daltador.alive.rest.response.ResponseMPFUploadFile;
import com.daltador.alive.servers.central.remote_files.remote_atoms.RemoteFileAtom;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class RemoteBlobV4 {
    /**
     * Top-level media types sent as the upload content type, chosen in execute from the file type.
     */
    private static final String CONTENT_TYPE_IMAGE = "image";
    private static final String CONTENT_TYPE_AUDIO = "audio";
    private static final String CONTENT_TYPE_PAYLOAD = "application";
    private static final String CONTENT_TYPE_VIDEO = "video";
    private ContainerFileV4 _container;
    private String _containerName;
    /**
     * Copied from the container once at construction, so later changes to the container's type are
     * not seen here.
     */
    private int _fileType;

    //___ constructor.

    RemoteBlobV4(RemoteFileAtom remoteBlobAtomV4, String containerName) {
        this(
                new ContainerFileV4(
                        remoteBlobAtomV4, containerName
                ), containerName
        );
    }

    public RemoteBlobV4(ContainerFileV4 container, String containerName){
        _fileType = container.getFileType();
        _containerName = containerName;
        _container = container;
    }

    //_______ getters.

    private int getFileType() {
        return _fileType;
    }

    public String getFileAbsolutePath(){
        return _container != null? _container.getFileAbsolutePath(): null;
    }

    /**
     * The upload endpoint comes from the request context's file API; subclasses can override this
     * to target another method.
     */
    protected String getMethod(IHPAccountEnvironment environment){
        return environment.getRequestContext().apiFiles().getUploadFile();
    }

    private ContainerFileV4 getContainer(){
        return _container;
    }

    //______ methods.

    protected ResponseMPFUploadFile execute(IHPAccountEnvironment environment , String method, String token, String originToken, String endPointId, int platformIdentifier, IProgressListener listener){
        ResponseMPFUploadFile responseMPFUploadFile;
        List<File> files = new ArrayList<>();

        String contentType;
        switch (getFileType()) {
            case 2:
                contentType = CONTENT_TYPE_AUDIO;
                break;
            case 3:
                contentType = CONTENT_TYPE_AUDIO;
                break;
            case 4:
                contentType = CONTENT_TYPE_VIDEO;
                break;
            case 5:
                contentType = CONTENT_TYPE_PAYLOAD;
                break;
            case 1:
            default:
                contentType = CONTENT_TYPE_IMAGE;
                break;
        }
        // Container URLs are treated as local paths; entries missing on disk are skipped silently,
        // not reported.
        for (String fileName: getContainer().getUrls()) {
            File file = new File(fileName);
            if(file.exists()){
                files.add(file);
            }
        }
        if(files.size() > 0) {
            RequestUploadFileV4 request =
                    new RequestUploadFileV4(environment, getContainer().getFileName(), method, files, _containerName, contentType, listener)
                    .addBundleID(My.Application.getPackageName())
                    .addAuthorizationToken(token)
                    .addSessionToken(originToken)
                    .addEndpointID(environment.getAccount().getEndpoint())
                    .addUserId(endPointId)
                    .addApiType(platformIdentifier)
                    .setFileType(getFileType());
            try {
                responseMPFUploadFile = request.execute();
            } catch (Exception e) {
                LogWriter.e(e);
                responseMPFUploadFile = null;
            }
        }else{
            responseMPFUploadFile = null;
        }
        return responseMPFUploadFile;
    }
    public ContainerFileV4 push(IHPAccountEnvironment environment , int platformIdentifier) {
        return push(null, environment, platformIdentifier);
    }
    /**
     * Any exception while reading credentials leaves the remaining values null, and the empty
     * check below then blocks the upload.
     */
    public ContainerFileV4 push(IProgressListener listener, IHPAccountEnvironment environment , int platformIdentifier) {
        ContainerFileV4 file = null;
        String method = null;
        String token = null;
        String originToken = null;
        String endPointId = null;
        try {
            method = getMethod(environment);
            token = environment.getUserConfig().getAuthToken().getToken();
            originToken = environment.getSessionApiClient().getToken();
            endPointId = environment.getAccountID();
        } catch (Exception e) {
            LogWriter.e(e);
        }
        // All four values must be non-empty; otherwise the attempt is only logged and null is
        // returned.
        if(!StringHelper.isEmpty(method) && !StringHelper.isEmpty(token) && !StringHelper.isEmpty(endPointId) && !StringHelper.isEmpty(originToken)){
            try {
                ResponseMPFUploadFile response = execute(environment, method, token, originToken, endPointId, platformIdentifier, listener);
                if(response != null) {
                    List<JEErrorResponse> errors = getError(response);

                    // Success needs both the HTTP-level flag and the absence of an "err" member in
                    // the response body.
                    if (response.isSuccessful() && errors == null) {
                        ContainerFileV4 container = getContainer();
                        // COMPLETE returns the container to the caller. WAIT only marks it and
                        // leaves the result null.
                        if (response.getMembers().toString() != null) {
                            container.setUploadState(ContainerFileV4.UploadState.COMPLETE);
                            file = container;
                        } else {
                            container.setUploadState(ContainerFileV4.UploadState.WAIT);
                        }
                    } else {
                        // Only the first parsed error is logged; without parsed errors a generic
                        // message is written.
                        LogWriter.eL(errors != null ? errors.get(0).toString() : "Fail uploading file. See in response core");
                    }
                }
            } catch (Exception e) {
                LogWriter.e(e);
            }
        }else{
            LogWriter.e("Bad start of remote uploading");
        }
        return file;
    }

    /**
     * Returns null when the members object has no "err" key. A null members object throws here,
     * and push catches it.
     */
    private List<JEErrorResponse> getError(ResponseMPFUploadFile response) {
        List<JEErrorResponse> result = null;
        JSONObject members = response.getMembers();
        if(members.has("err")){
            result = new JEErrorResponse(members).getErrors();
        }
        return result;
    }
}
