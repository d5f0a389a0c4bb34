/*
 * Runs a RequestGetUrls off the main thread for the reference name, type and language carried in
 * an Args object, and yields its response as the task result.
 */
package com.daltador.alive.help_classes;

import android.os.AsyncTask;

import com.daltador.alive.hp_interfaces.IHPAccountRequestContext;
import com.daltador.alive.rest.request.RequestGetUrls;
import com.daltador.alive.rest.response.ResponseGetUrls;

public class GetUrlsTask extends AsyncTask<GetUrlsTask.Args, Integer, ResponseGetUrls> {

    private IHPAccountRequestContext _requestContext;

    public GetUrlsTask(IHPAccountRequestContext requestContext) {
        super();
        this._requestContext = requestContext;
    }

    @Override
    protected ResponseGetUrls doInBackground(Args... params) {

        // Only the first Args is used, so execute must be given at least one.
        Args args = params[0];
        ResponseGetUrls response = null;
        RequestGetUrls request;
        try {
            request = new RequestGetUrls(_requestContext, args.getRefName(), args.getType(), args.getLng());
            response = request.execute();
        } catch (Exception e) {
            // Any failure, whether in building or in running the request, is logged and results in
            // a null response, so result handlers must allow null.
            LogWriter.e(e);
        }

        return response;
    }

    public static class Args {
        /**
         * Values for the type field, passed unchanged to RequestGetUrls.
         */
        public static final int TypeNews               = 1;
        public static final int TypeTutorialOrLang     = 2;

        private final String _refName;
        private final int    _type;
        private final String _lng;

        /**
         * Type comes first here, while RequestGetUrls receives the reference name first.
         */
        public Args(int type, String refName, String lng) {
            this._type = type;
            this._lng = lng;
            this._refName = refName;
        }

        public String getLng() {
            return _lng;
        }

        public int getType() {
            return _type;
        }

        public String getRefName() {
            return _refName;
        }
    }
}
