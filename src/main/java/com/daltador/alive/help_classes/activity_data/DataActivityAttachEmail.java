/*
 * Carries an email, a password and the ActivityAttachEmail fragment to show. toJSON flattens these
 * to a JSON string, and fromJSON rebuilds a new instance from that string.
 */
package com.daltador.alive.help_classes.activity_data;

import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.ui.activities.ActivityAttachEmail;

import org.json.JSONObject;

public class DataActivityAttachEmail {

    private static final String
        Email = "email",
            Password = "password",
            Fragment = "fragment";

    private String _email;
    private String _password;
    private ActivityAttachEmail.EFragment _fragment;

    public DataActivityAttachEmail(){}

    public ActivityAttachEmail.EFragment getFragment() {
        return _fragment;
    }

    public void setFragment(ActivityAttachEmail.EFragment fragment) {
        _fragment = fragment;
    }

    public String getEmail() {
        return _email;
    }

    public void setEmail(String email) {
        _email = email;
    }

    public String getPassword() {
        return _password;
    }

    public void setPassword(String password) {
        _password = password;
    }

    public static String toJSON(DataActivityAttachEmail model){

        JSONObject jObject = new JSONObject();
        try {
            jObject.put(Email,model._email);
            jObject.put(Password,model._password);
            // The fragment is stored as its value field. A null fragment throws here; the
            // exception is logged and the string still holds the email and password already put.
            jObject.put(Fragment,model._fragment.value);
        } catch (Exception e) {
            LogWriter.e(e);
        }

        return jObject.toString();
    }

    public static DataActivityAttachEmail fromJSON(String data){
        DataActivityAttachEmail result = new DataActivityAttachEmail();

        try {
            JSONObject jObject = new JSONObject(data);

            // optString and optInt return "" and 0 for absent keys, so a missing email reads back
            // empty, not null, and a missing fragment passes 0 to EFragment.fromInt.
            result._email = jObject.optString(Email);
            result._password = jObject.optString(Password);
            result._fragment = ActivityAttachEmail.EFragment.fromInt(jObject.optInt(Fragment));

        } catch (Exception e) {
            // Unparseable input is logged, and the instance is still returned, with whatever
            // fields were read before the failure.
            LogWriter.e(e);
        }

        return result;
    }
}
