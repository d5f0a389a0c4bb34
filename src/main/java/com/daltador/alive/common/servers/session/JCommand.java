/*
 * Session command backed by a JSON object. Getters read fixed keys with defaults, and setters
 * write them and return this so calls can be chained. The id and state are kept in plain fields
 * rather than in the JSON, and getId mixes both sources.
 */
package com.daltador.alive.common.servers.session;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONException;
import org.json.JSONObject;

public class JCommand extends JsonEntry implements ICommand
{
	/**
	 * Fallback id, used by getId only when the JSON has no positive "locid".
	 */
	private int _id;
    /**
     * Held only in memory and never put into the JSON object.
     */
    private int _state;

    public JCommand() {
        super();
    }

    public JCommand(final JSONObject json)
    {
		super(json);
	}

    @Override
	public int getId()
    {
		// A missing "locid" reads as -1 and falls back to _id, as does 0. A "locid" of 5 returns 5
		// whatever _id holds.
		final int id = getLocalId();
		return (id <= 0) ? _id : id;
	}

    @Override
    public void setId(int id)
    {
        _id = id;
    }

    @Override
    public long getGlobalId()
    {
        return optLong("id");
    }

    @Override
    public int getDataType()
    {
        return optInt("dtp");
    }

    /**
     * Each setter can throw JSONException from put.
     */
    public JCommand setDataType(final int dataType) throws JSONException {
        put("dtp", dataType);
        return this;
    }

    @Override
    public int getCommand()
    {
        return optInt("cmd");
    }

    public JCommand setCommand(final int command) throws JSONException
    {
        put("cmd", command);
        return this;
    }

    @Override
    public int getChannel()
    {
        // A command without a "channel" key is treated as channel 0.
        return optInt("channel", 0);
    }

    public JCommand setChannel(final int channel) throws JSONException
    {
        put("channel", channel);
        return this;
    }

    @Override
    public String getMemberA()
    {
        return optString("memA", "");
    }

    public JCommand setMemberA(final String memberA) throws JSONException
    {
        put("memA", memberA);
        return this;
    }

    @Override
    public String getMemberB()
    {
        return optString("memB", "");
    }

    public JCommand setMemberB(final String memberB) throws JSONException
    {
        put("memB", memberB);
        return this;
    }

    @Override
    public String getData()
    {
        return optString("data", "");
    }

    public JCommand setData(final String data) throws JSONException
    {
        put("data", data);
        return this;
    }

    @Override
    public int getVersion()
    {
        // An absent "ver" counts as version 1.
        return optInt("ver", 1);
    }

    public JCommand setVersion(int version) throws JSONException
    {
        put("ver", version);
        return this;
    }

    public int getLocalId()
    {
        // -1 when absent, which getId treats as having no local id.
        return optInt("locid", -1);
    }

    public JCommand setLocalId(final int localId) throws JSONException
    {
        put("locid", localId);
        return this;
    }

    @Override
    public int getTransactionId()
    {
        // -1 when absent, and this class has no setter for it.
        return optInt("tnid", -1);
    }

    @Override
    public int getState()
    {
        return _state;
    }

    @Override
    public void setState(int state) {
        _state = state;
    }
}
