/*
 * An email address waiting for confirmation, read from the "addr" key, with a time read from "dtl"
 * and parsed by TimeConverter. Both values are parsed once and cached.
 */
package com.daltador.alive.entities.profile;

import android.text.TextUtils;

import com.daltador.alive.common.help_classes.TimeConverter;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.help_classes.LogWriter;

import org.json.JSONObject;

public class ProfilePendingEmail extends JsonEntry {

    private String _email;
    private Long _dtl;

     ProfilePendingEmail(){
        super();
    }

    public ProfilePendingEmail(JSONObject jo) {
        super(jo);
    }

    public String getEmail() {
        if(_email == null){
            _email = optString("addr");
        }
        return _email;
    }


    /**
     * If parsing fails, 0L is cached, so the error is logged only once and later calls return 0
     * without retrying.
     */
    public Long getDtl(){
         if(_dtl == null){
             try {
                 _dtl = TimeConverter.getParsedTime(optString("dtl"));
             } catch (Exception ex){
                 LogWriter.e(ex);
                 _dtl = 0L;
             }
         }
         return _dtl;
    }

    @Override
    public boolean isEmpty(){
         // Emptiness depends only on the address. An entry with a time but no address counts as
         // empty.
         return TextUtils.isEmpty(getEmail());
    }

}
