/*
 * Holds one lazily created shared instance of itself, and on it one Google and one Facebook
 * authorizer. Each getter builds its object on the first call and returns that same object
 * afterwards, so the listener and callback state stored inside an authorizer carries over between
 * callers.
 */
package com.daltador.alive.authorize;

public class AuthorizeUtil {
    private static AuthorizeUtil _instance;
    private GoogleSignInAuthorize _googlePlusAuthorize;
    private FacebookAuthorize _faceBookAuthorize;


    public static AuthorizeUtil getInstance() {
        if (_instance == null) {
            _instance = new AuthorizeUtil();
        }
        return _instance;
    }

    public GoogleSignInAuthorize getGooglePlusAuthorize() {
        if (_googlePlusAuthorize == null) {
            _googlePlusAuthorize = new GoogleSignInAuthorize();
        }
        return _googlePlusAuthorize;
    }

    public FacebookAuthorize getFaceBookAuthorize() {
        if (_faceBookAuthorize == null) {
            _faceBookAuthorize = new FacebookAuthorize();
        }
        return _faceBookAuthorize;
    }

}
