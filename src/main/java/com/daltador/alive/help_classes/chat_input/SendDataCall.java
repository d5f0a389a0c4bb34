/*
 * Holds call data for an outgoing message: call type, limit, device id, guid, provider type and a
 * voip value. Each is set by its own setter after construction and read back through the interface
 * getters. Until its setter runs, every int field stays 0 and every string stays null.
 */
package com.daltador.alive.help_classes.chat_input;

import com.daltador.chat.interfaces.senddata.ISendDataCall;
import com.daltador.chat.servers.chat.MessageProducer;

public class SendDataCall extends SendData implements ISendDataCall
{
    private int _callType;
    private int _limit;
    private String _devId;
    private String _guid;
    private int _providerType;
    private int _voipRest;

    /**
     * The chat id is stored through the base class setter; this class has no field of its own for
     * it.
     */
    public SendDataCall(String chatId, MessageProducer producer)
    {
        super(producer);
        setChatId(chatId);
    }

    public void setCallType(int callType)
    {
        this._callType = callType;
    }

    public void setDevId(String devId)
    {
        this._devId = devId;
    }

    public void setGuid(String guid)
    {
        this._guid = guid;
    }

    @Override
    public String getGuid()
    {
        return _guid;
    }

    @Override
    public String getDevId()
    {
        return _devId;
    }

    public void setLimit(int limit)
    {
        this._limit = limit;
    }

    @Override
    public int getLimit()
    {
        return this._limit;
    }


    @Override
    public int getCallType()
    {
        return _callType;
    }

    @Override
    public int getProviderType() { return _providerType; }
    public void setProviderType(int value) { _providerType = value; }

    @Override
    public int getVoipRest() { return _voipRest; }
    public void setVoipRest(int value) { _voipRest = value; }
}
