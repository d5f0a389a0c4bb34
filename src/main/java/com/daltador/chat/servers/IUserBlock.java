/*
 * Mutable record of a block applied to a user: integer state, reason and type codes, the user
 * identified by a string id, a timestamp kept as a string, and free-form data.
 */
package com.daltador.chat.servers;

public abstract interface IUserBlock
{
	public abstract int getState();

	public abstract void setState(int state);

	public abstract int getReason();

	public abstract void setReason(int reason);

	public abstract String getUserId();

	public abstract void setUserId(String userid);

	public abstract int getType();

	public abstract void setType(int type);

	public abstract String getTimeStamp();

	public abstract void setTimeStamp(String time);

	public abstract String getData();

	public abstract void setData(String data);
}
