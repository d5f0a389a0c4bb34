/*
 * Supplies Alibaba OSS SDK clients with temporary credentials taken from the configuration held by
 * an OssTokenModule. getFederationToken reads the module's conf on each call and rejects it when
 * its status code is not 200. Otherwise it builds an OSSFederationToken from the access key id,
 * secret, security token and expiration.
 */
package com.daltador.alive.utils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.daltador.alive.common.retrofit.module.OssTokenModule;

public class OSSNewProvider extends OSSAuthCredentialsProvider {
    private String urlNew;
    private OssTokenModule module;

    public OSSNewProvider(String authServerUrl, OssTokenModule moduleIN) {
        super(authServerUrl);
        this.urlNew = authServerUrl;
        this.module = moduleIN;
    }

    @Override
    public OSSFederationToken getFederationToken() throws ClientException {
        // Every failure becomes a ClientException wrapping the cause, including the "Oss Error"
        // exception thrown by the status check and any error from the module.
        try {
            if (module.getConf().getStatusCode() != 200) {
                throw new ClientException("Oss Error");
            }
            String accessKeyid = module.getConf().getAccessKeyId();
            String accessKeysecrect = module.getConf().getAccessKeySecret();
            String token = module.getConf().getSecurityToken();
            String expiration = module.getConf().getExpiration();
            return new OSSFederationToken(accessKeyid, accessKeysecrect, token, expiration);
        } catch (Exception e) {
            throw new ClientException(e);
        }

    }

}
