/*
 * Maps a payload type number to a new payload instance; only the phrase type is handled, and any
 * other type returns null.
 */
package com.daltador.alive.payloads;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;

class PayloadFactory {

    IPayload createPayload(int typePayload, IHPAccountEnvironment environment){
        IPayload payload = null;
        switch (typePayload){
            case PayloadsLocal.PAYLOAD_PHRASE:
                payload = new PayloadPhrase(environment);
                break;
        }
        return payload;
    }
}
